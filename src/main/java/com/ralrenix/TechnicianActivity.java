/*
 * Runs a two-step unlock screen. A fixed unlock code reveals the key field, and each of two fixed
 * keys is then accepted. One key sets "record" to true in "MyPref" and restarts MainActivity with
 * an EXIT extra. The other sets "stop_add" to false in "payment", the flag PianoCategoryActivity
 * reads before loading banners, and restarts MainActivity in a new task. Wrong input at either
 * step shows a non-cancelable error dialog.
 */
package com.ralrenix;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import helpers.MessageHelper;

import com.Piano.Keyboard.Classic_Music.R;

public class TechnicianActivity extends AppCompatActivity {

    EditText codeInput, mailInput;
    Button submitButton, validateButton;
    LinearLayout codeLayout, unlockLayout;
    SharedPreferences preferences;
    /**
     * A local copy of the "stop_add" preference, set to false when the ad key is accepted.
     */
    boolean stopAdsFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_technician);
        submitButton = findViewById(R.id.submit);
        validateButton = findViewById(R.id.validate);
        codeInput = findViewById(R.id.code);
        mailInput = findViewById(R.id.mail);
        codeLayout = findViewById(R.id.ll1);
        unlockLayout = findViewById(R.id.ll);
        // The key section stays hidden until the unlock code is accepted.
        unlockLayout.setVisibility(View.GONE);

        preferences = getSharedPreferences("payment", MODE_PRIVATE);
        stopAdsFlag = preferences.getBoolean("stop_add", true);

        validateButton.setOnClickListener(this::checkUnlockCode);
        submitButton.setOnClickListener(this::checkLicenseKey);
    }

    private void checkUnlockCode(View view) {
        // An exact, case-sensitive comparison with no trimming, so extra spaces make the code
        // fail.
        if (codeInput.getText().toString().equals("6953832")) {
            unlockLayout.setVisibility(View.VISIBLE);
            codeLayout.setVisibility(View.GONE);
            MessageHelper.showMessage(this, "", "Now, Enter the key, you received from our support team.", "");
        } else {
            final AlertDialog.Builder builder = new AlertDialog.Builder(TechnicianActivity.this);
            builder.setCancelable(false);
            builder.setTitle(Html.fromHtml("<font color='#000000'>Error</font>"));
            builder.setMessage("The unlock code that you entered is invalid. Please make sure that you have entered the code exactly same as received from our support team.");
            builder.setPositiveButton("OK", (dialog, which) -> dialog.cancel());
            final AlertDialog alert = builder.create();
            alert.show();
            // The button is fetched only after show(), because getButton returns null until the
            // dialog has been created and shown.
            Button okBT = alert.getButton(DialogInterface.BUTTON_POSITIVE);
            okBT.setTextColor(Color.BLUE);
        }
    }

    private void checkLicenseKey(View view) {
        Intent enable;
        // The key is trimmed and compared case-insensitively. The first key that matches decides
        // the branch.
        if (mailInput.getText().toString().trim().equalsIgnoreCase("DL8FC2NDF592") && !mailInput.getText().toString().equals("")) {
            preferences = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("record", true);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so the restarted screens read the new value.
            editor.apply();
            finish();
            enable = new Intent(getApplicationContext(), MainActivity.class);
            enable.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            enable.putExtra("EXIT", true);
            startActivity(enable);
        } else if (mailInput.getText().toString().trim().equalsIgnoreCase("EK9CF2CD5D3A") && !mailInput.getText().toString().equals("")) {
            preferences = getSharedPreferences("payment", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("stop_add", false);
            editor.apply();
            stopAdsFlag = false;
            finish();
            enable = new Intent(getApplicationContext(), MainActivity.class);
            // Clearing the whole task rebuilds MainActivity and everything after it from scratch,
            // so every screen rereads "stop_add".
            enable.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(enable);
        } else {
            final AlertDialog.Builder builder = new AlertDialog.Builder(TechnicianActivity.this);
            builder.setCancelable(false);
            builder.setTitle(Html.fromHtml("<font color='#000000'>Error</font>"));
            builder.setMessage("The key that you entered is invalid. Please make sure that you have entered the key exactly same as received from our support team.");
            builder.setPositiveButton("OK", (dialog, which) -> dialog.cancel());
            final AlertDialog alert = builder.create();
            alert.show();
            Button okBT = alert.getButton(DialogInterface.BUTTON_POSITIVE);
            okBT.setTextColor(Color.BLUE);
        }
    }

}
