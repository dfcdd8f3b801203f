/*
 * Shows a lesson screen that explains the app's controls with six images and five text blocks. Its
 * buttons go to Lesson (with an int extra "value" of 1), back to Octaves, to the main menu, or
 * close the screen. An int under "key" in "My Pref" is read in onCreate and again in onStart, and
 * onBackPressed shows a rate dialog only when it equals 2. The dialog handlers write 3 or 0 back
 * for the next back press to read. Ads go to AdBannerHelper from onCreate only while "stop_add" in
 * "payment" reads true.
 */
package com.ralrenix;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdBannerHelper;

import com.Piano.Keyboard.Classic_Music.R;

public class Case2 extends AppCompatActivity {
    TextView lb1, lb2, lb3, lb4, lb5;
    ImageView back, i1, i2, i3, i4, i5, i6;
    public ImageButton lesson1, piano2b, mainscreen2, back2, songbooks;
    ImageButton stopads;
    public ImageButton activity2, songbook2, pianoBook2;

    /**
     * Mirrors "key" from "My Pref". A value of 2 triggers the rate dialog on back, and the
     * handlers replace it with 3 or 0.
     */
    int rateStatus;
    String appname;
    SharedPreferences prefs;
    SharedPreferences prefs2;
    /**
     * Holds "stop_add" from "payment", true when absent, and is checked only in onCreate.
     */
    Boolean paid;

    /**
     * Loads the rating state, binds and fills the views, wires navigation, then reads the payment
     * flag that decides whether ads load.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case2);

        prefs = getSharedPreferences("My Pref", MODE_PRIVATE);
        rateStatus= prefs.getInt("key", 0);
        lesson1 = findViewById(R.id.next_doc);
        piano2b = findViewById(R.id.prev_doc);
        mainscreen2 = findViewById(R.id.next_doc2);
        back2 = findViewById(R.id.prev_doc2);
        songbooks = findViewById(R.id.main_menu);
        activity2 = findViewById(R.id.pianoBook);
        songbook2 = findViewById(R.id.main_menu2);
        pianoBook2 = findViewById(R.id.pianoBook2);
        stopads=findViewById(R.id.case2_stopads);
        i1 = findViewById(R.id.img1);
        i2 = findViewById(R.id.img2);
        i3 = findViewById(R.id.img3);
        i4 = findViewById(R.id.img4);
        i5 = findViewById(R.id.img5);
        i6=findViewById(R.id.img6);
        lb1 = findViewById(R.id.tv1);
        lb2 = findViewById(R.id.tv2);
        lb3 = findViewById(R.id.tv3);
        lb4 = findViewById(R.id.tv4);
        lb5 = findViewById(R.id.tv5);
        i1.setImageResource(R.drawable.scr19);
        i2.setImageResource(R.drawable.menusmall);
        i3.setImageResource(R.drawable.strip);
        i4.setImageResource(R.drawable.back_next);
        i5.setImageResource(R.drawable.record_mix);
        i6.setImageResource(R.drawable.seen);
        lb1.setText("You can change the piano type or visit the menu, just tap on this button and choose your Piano.");
        lb2.setText("If you want to shift from one octave to another, move the slider and change the octave");
        lb3.setText("If you want to change the pitch or move from higher to lower pitch or lower to higher use the next or previous button ");
        lb4.setText("You can record the played piano tunes by using start/stop recording button of Piano App.");
        lb5.setText(" And you can view the recorded tunes in PRO Edition by this button.");
        
        back = findViewById(R.id.back);
        back.setOnClickListener(this::onBackClicked);

        prefs2 = getSharedPreferences("payment", MODE_PRIVATE);
        paid = prefs2.getBoolean("stop_add", true);
        appname = getResources().getString(R.string.app_name);

        // The two navigation rows are paired. Next opens Lesson, previous opens Octaves, menu
        // opens MainActivity, and close finishes.
        lesson1.setOnClickListener(this::openLesson);
        piano2b.setOnClickListener(this::openOctaves);
        mainscreen2.setOnClickListener(this::openLesson2);
        back2.setOnClickListener(this::openOctaves2);
        songbooks.setOnClickListener(this::openMainMenu);
        activity2.setOnClickListener(this::closeScreen);
        songbook2.setOnClickListener(this::openMainMenu2);
        pianoBook2.setOnClickListener(this::closeScreen2);
        
        // The stop-ads button gets a handler that takes no action.
        stopads.setOnClickListener(Case2::onEmptyClick);

        // advertisement section

        LinearLayout adlayout1 = findViewById(R.id.linearads3);
        // Starts GONE so that, with "stop_add" false, the ad row takes no space; only the paid
        // branch passes it to AdBannerHelper.
        adlayout1.setVisibility(View.GONE);
        FrameLayout adplaceholder1 = findViewById(R.id.fl_adplaceholder1);
        // "stop_add" defaults to true; ads load while it is set
        if(paid){
            // Unlike Case1, no AdView is loaded here, so the helper is the only ad path.
            AdBannerHelper.loadAd(this, adplaceholder1, adlayout1);
        }
    }

    /**
     * Refreshes both values on every start, so a "key" written while this screen was stopped
     * decides the next back press. A changed paid value has no effect until the activity is
     * recreated.
     */
    @Override
    protected void onStart() {
        prefs=getSharedPreferences("My Pref", MODE_PRIVATE);
        rateStatus= prefs.getInt("key", 0);
        prefs2 = getSharedPreferences("payment", MODE_PRIVATE);
        paid = prefs2.getBoolean("stop_add", true);
        super.onStart();
    }


    /**
     * Sends 1 under the extra "value" to Lesson, as openLesson2 does, and finishes so this screen
     * is not left behind Lesson.
     */
    private void openLesson(View v) {
        Intent intent = new Intent(Case2.this, Lesson.class);
        int value=1;
        intent.putExtra("value",value);
        startActivity(intent);
        finish();
    }
    /**
     * Returns to Octaves by starting a new instance and finishing this screen, rather than popping
     * back to an earlier one.
     */
    private void openOctaves(View v) {
        Intent intent = new Intent(Case2.this, Octaves.class);

        startActivity(intent);
        finish();
    }
    private void openLesson2(View v) {
        Intent intent = new Intent(Case2.this, Lesson.class);
        int value=1;
        intent.putExtra("value",value);
        startActivity(intent);
        finish();
    }
    private void openOctaves2(View v) {
        Intent intent = new Intent(Case2.this, Octaves.class);

        startActivity(intent);
        finish();
    }

    /**
     * Unlike Case1's menu handler, this also finishes the screen after starting MainActivity with
     * CLEAR_TOP and NEW_TASK.
     */
    private void openMainMenu(View v) {
        Intent intent = new Intent(Case2.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
    private void closeScreen(View v) {
        finish();
    }
    private void openMainMenu2(View v) {
        Intent intent = new Intent(Case2.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
    private void closeScreen2(View v) {
        finish();
    }
    /**
     * Sends the back image through onBackPressed so that it honours the rate-dialog check.
     */
    private void onBackClicked(View v) {
        onBackPressed();
    }
    /**
     * For example, a stored 2 shows the dialog and leaves the activity open. After any choice the
     * field is 3 or 0, so the following back press finishes.
     */
    @Override
    public void onBackPressed() {
        // state 2: ask for a rating before leaving
        if(rateStatus==2){
            showRateDialog();
        }else{
            finish();
        }

    }

    private static void onEmptyClick(View v) {
    }

    /**
     * Persists 3 in "My Pref" through a local prefs2 that shadows the "payment" field, then opens
     * the applink URI with ACTION_VIEW.
     */
    private void onRateStars(AlertDialog rateDialog, View v) {
        rateDialog.dismiss();
        rateStatus=3;
        SharedPreferences prefs2 = getSharedPreferences("My Pref", MODE_PRIVATE);
        SharedPreferences.Editor spe2= prefs2.edit();
        spe2.putInt("key", rateStatus);
        spe2.apply();
        Uri uri = Uri.parse(getString(R.string.applink));
        startActivity(new Intent(Intent.ACTION_VIEW,uri));
    }

    /**
     * Does the same as the stars handler.
     */
    private void onRateAwesome(AlertDialog rateDialog, View v) {
        rateDialog.dismiss();
        rateStatus=3;
        SharedPreferences prefs2 = getSharedPreferences("My Pref", MODE_PRIVATE);
        SharedPreferences.Editor spe2= prefs2.edit();
        spe2.putInt("key", rateStatus);
        spe2.apply();
        Uri uri = Uri.parse(getString(R.string.applink));
        startActivity(new Intent(Intent.ACTION_VIEW,uri));
    }

    /**
     * Persists 3 without opening the link.
     */
    private void onRateReason(AlertDialog rateDialog, View v) {
        rateDialog.dismiss();
        rateStatus=3;
        SharedPreferences prefs2 = getSharedPreferences("My Pref", MODE_PRIVATE);
        SharedPreferences.Editor spe2= prefs2.edit();
        spe2.putInt("key", rateStatus);
        spe2.apply();
    }

    /**
     * Resets the stored value to 0. Later back presses finish directly until a 2 is written again.
     */
    private void onRateLater(AlertDialog rateDialog, View v) {
        rateDialog.dismiss();
        rateStatus=0;
        prefs = getSharedPreferences("My Pref", MODE_PRIVATE);
        SharedPreferences.Editor spe1= prefs.edit();
        spe1.putInt("key", rateStatus);
        spe1.apply();
    }

    /**
     * requestWindowFeature is called before show(), and the rateus layout after it, because
     * AlertDialog installs its own content on first show. The dialog is not cancelable, so only
     * the four handlers close it. Setup exceptions are printed and swallowed, leaving the activity
     * open.
     */
    private void showRateDialog() {
        try {

            final AlertDialog rateDialog = new AlertDialog.Builder(Case2.this).create();
            rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            Button reason = rateDialog.findViewById(R.id.bawesome);
            Button reasonbtn = rateDialog.findViewById(R.id.breason);
            Button later = rateDialog.findViewById(R.id.blater);

            // The whole star row acts as a single click target.
            LinearLayout stars = rateDialog.findViewById(R.id.StarLinear);
            stars.setOnClickListener(v-> onRateStars(rateDialog,v));
            reason.setOnClickListener(v->onRateAwesome(rateDialog,v));
            reasonbtn.setOnClickListener(v->onRateReason(rateDialog,v));
            later.setOnClickListener(v->onRateLater(rateDialog,v));




        }
        catch (Exception e) {
            e.printStackTrace();

        }
    }
}
