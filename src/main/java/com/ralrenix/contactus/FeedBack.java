/*
 * Collects a free-text message for a business enquiry or a feedback note and passes it on to
 * SendAllDetails. onCreate reads the enquiry choice from several SharedPreferences files, sets the
 * title and subtitle from it, and wires the send, back and touch handlers. sendMessage stores the
 * typed text under TextKEY in SHARED_PREFS before it starts SendAllDetails, which reads that same
 * key, so the write must come before the start. onStart reloads the same preference values each
 * time the screen becomes visible.
 */
package com.ralrenix.contactus;

import ads.AdBannerHelper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

public class FeedBack extends AppCompatActivity {

    /**
     * Top-level enquiry type read from Choosekey; 1 selects the business titles below, and any
     * other value, including the default 0, falls through to the feedback title.
     */
    int choice;
    int supportChoice;
    SharedPreferences choosePrefs;
    SharedPreferences supportPrefs;
    /**
     * Business sub-choice read from Businesskey; only 1, 2 and 3 change the subtitle, and only
     * together with choice 1.
     */
    int businessChoice;
    SharedPreferences businessPrefs;
    TextView titleView;
    TextView subtitleView;
    RelativeLayout sendButton;
    RelativeLayout backButton;
    EditText messageInput;
    SharedPreferences textPrefs;

    SharedPreferences issuePrefs;
    SharedPreferences paymentPrefs;
   /**
    * Read from stop_add with a default of true, so the banner is loaded when the key has never
    * been written.
    */
   boolean stopAds;
   FrameLayout adContainer;
   LinearLayout adPlaceholder;
    String messageText;
    String issueText;
    String orderText;
    RelativeLayout sectionLayout;
    NestedScrollView scrollView;

    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    /**
     * Blocks sending when the field is empty; otherwise it stores the text and moves on to the
     * summary screen.
     */
    private void sendMessage(View view) {
        // Only the exact empty string is rejected, so a message made only of spaces passes and is
        // sent as typed.
        if (messageInput.getText().toString().equals("")) {
            showEmptyMessageDialog();
        } else {
            messageText=messageInput.getText().toString();
            textPrefs = getSharedPreferences("SHARED_PREFS", MODE_PRIVATE);
            SharedPreferences.Editor editor = textPrefs.edit();
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so SendAllDetails, which reads TextKEY in onCreate, already sees this
            // text.
            editor.putString("TextKEY",messageText);
            editor.apply();
            Intent intent = new Intent(FeedBack.this, SendAllDetails.class);
            startActivity(intent);
        }
    }

    private void onBackLayoutClick(View view) {
        onBackPressed();
    }

    /**
     * Touching the scroll area focuses the message field and asks for the soft keyboard. Returning
     * true consumes the ACTION_DOWN event, while other actions return false and get default
     * handling.
     */
    private boolean showKeyboardOnTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            messageInput.requestFocus();
            InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            keyboard.showSoftInput(messageInput, InputMethodManager.SHOW_IMPLICIT);
            return true;
        }
        return false;
    }


    private void dismissDialog(Dialog dialog, View v1) {
        messageInput.getText();
        dialog.dismiss();
    }

    /**
     * Reuses the app_exit_popup layout as a one-button notice and replaces its text with a prompt
     * to type a message.
     */
    private void showEmptyMessageDialog() {
        Dialog dialog1 = new AlertDialog.Builder(this).create();

        dialog1.requestWindowFeature(1);
        // setContentView comes after show() because an AlertDialog installs its own layout when it
        // is first shown and would otherwise replace this one.
        dialog1.show();
        dialog1.setContentView(R.layout.app_exit_popup);
        // The dialog is not cancelable, so back presses and outside taps do nothing and only the
        // close view dismisses it.
        dialog1.setCancelable(false);

        TextView textBrokenFile1 = dialog1.findViewById(R.id.text);
        TextView textBroken3 = dialog1.findViewById(R.id.close);

        textBrokenFile1.setText("Please type your message");

        textBroken3.setOnClickListener(vt1 -> dismissDialog(dialog1, vt1));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_enquiry);

        sendButton = findViewById(R.id.submitButeon);
        messageInput = findViewById(R.id.editText);
        subtitleView = findViewById(R.id.subtitleText);
        titleView = findViewById(R.id.titleText);
        backButton = findViewById(R.id.backButton);
        sectionLayout = findViewById(R.id.bottomSecond);
        scrollView = findViewById(R.id.scrollView);

        findViewById(R.id.backIcon).setOnClickListener(view -> onBackButtonClick(view));

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        stopAds = paymentPrefs.getBoolean("stop_add", true);
        choosePrefs = getSharedPreferences("Choose", MODE_PRIVATE);
        choice = choosePrefs.getInt("Choosekey", 0);
        supportPrefs = getSharedPreferences("Support", MODE_PRIVATE);
        supportChoice= supportPrefs.getInt("Supportkey", 0);
        businessPrefs = getSharedPreferences("Business", MODE_PRIVATE);
        businessChoice= businessPrefs.getInt("Businesskey", 0);
        textPrefs = getSharedPreferences("SHARED_PREFS", MODE_PRIVATE);
        messageText= textPrefs.getString("TextKEY", "");
        issuePrefs = getSharedPreferences("SHARED_PREFS1", MODE_PRIVATE);
        issueText= issuePrefs.getString("IssueTextKEY", "");
        orderText= issuePrefs.getString("OrderTextKEY", "");
        // For example, choice 1 with businessChoice 2 gives the reseller subtitle, while choice 1
        // with businessChoice 0 reaches the else branch and shows the feedback title.
        if (businessChoice== 1 && choice==1) {
            titleView.setText("Business Enquiry ");
            subtitleView.setText("I want to sell your products and want to earn commission");
        } else if (businessChoice== 2 && choice==1) {
            titleView.setText("Business Enquiry ");
            subtitleView.setText("I am interested in Reseller partnership opportunities");
        } else if (businessChoice== 3 && choice==1) {
            titleView.setText("Business Enquiry ");
            subtitleView.setText("Enquiry details");
        }
        else {
            titleView.setText("Feedback or suggestion");
            subtitleView.setText("Feedback or suggestion");
        }
        sendButton.setOnClickListener(vd -> sendMessage(vd));
        backButton.setOnClickListener(vd -> onBackLayoutClick(vd));
        // The banner is loaded only when the flag is true; the placeholder is hidden first and
        // then passed to the helper along with the ad container.
        if(stopAds== true){
            adPlaceholder= findViewById(R.id.ad_placeholder);
            adPlaceholder.setVisibility(View.GONE);
            AdBannerHelper.loadAd(this,adContainer= findViewById(R.id.refreshFrame),adPlaceholder);}


        scrollView.setOnTouchListener((view, event) -> showKeyboardOnTouch(view, event));
    }

    @Override
    protected void onStart() {
        // Reloads the stored choices and texts so the fields match what other screens wrote while
        // this one was stopped; the title and subtitle set in onCreate are not recomputed here.
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        stopAds = paymentPrefs.getBoolean("stop_add", true);
        choosePrefs = getSharedPreferences("Choose", MODE_PRIVATE);
        choice = choosePrefs.getInt("Choosekey", 0);
        supportPrefs = getSharedPreferences("Support", MODE_PRIVATE);
        supportChoice= supportPrefs.getInt("Supportkey", 0);
        businessPrefs = getSharedPreferences("Business", MODE_PRIVATE);
        businessChoice= businessPrefs.getInt("Businesskey", 0);
        textPrefs = getSharedPreferences("SHARED_PREFS", MODE_PRIVATE);
        messageText= textPrefs.getString("TextKEY", "");

        issuePrefs = getSharedPreferences("SHARED_PREFS1", MODE_PRIVATE);
        issueText= issuePrefs.getString("IssueTextKEY", "");
        orderText= issuePrefs.getString("OrderTextKEY", "");
        super.onStart();
    }
}
