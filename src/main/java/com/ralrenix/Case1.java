/*
 * Shows a lesson screen that fills three images and three text blocks about white and black key
 * names, then wires its buttons to the Octaves screen, the main menu, or closing. Both onCreate
 * and onStart read an int under "key" in "My Pref" and a boolean under "stop_add" in "payment".
 * onBackPressed uses that int to decide between showing a rate dialog and finishing. The four
 * dialog handlers each dismiss the dialog and write a new int back, and the next back press reads
 * it from the field. Ads load from onCreate only while "stop_add" reads true.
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Case1 extends AppCompatActivity {
    TextView lbtitle, lb1, lb2, lb3;
    ImageView OctaveLesson, OctaveLessonKeyboard, OctaveLesson3, back;
    public ImageButton nextLesson, piano2, mainscreen2, back2, songbooks;
    ImageButton stopads;
    public ImageButton activity2, songbook2, pianoBook2;
    AdView mAdView;
    /**
     * Mirrors the int stored under "key" in "My Pref". Only 2 makes back presses show the rate
     * dialog, and the rate handlers set it to 3 or 0.
     */
    int rateStatus;
    String appname;
    SharedPreferences prefs;
    SharedPreferences prefs2;
    /**
     * Holds the "stop_add" value from the "payment" file, true when absent. It gates ad loading,
     * and only in onCreate.
     */
    Boolean paid;

    /**
     * Reads both preference files before touching views, fills the lesson content, wires the
     * listeners, and leaves ad loading for last because it depends on paid.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case1);
        prefs = getSharedPreferences("My Pref", MODE_PRIVATE);
        rateStatus = prefs.getInt("key", 0);
        prefs2 = getSharedPreferences("payment", MODE_PRIVATE);
        paid = prefs2.getBoolean("stop_add", true);
        lbtitle = findViewById(R.id.tvb1);
        nextLesson = findViewById(R.id.next_doc);
        piano2 = findViewById(R.id.prev_doc);
        mainscreen2 = findViewById(R.id.next_doc2);
        back2 = findViewById(R.id.prev_doc2);
        songbooks = findViewById(R.id.main_menu);
        activity2 = findViewById(R.id.pianoBook);
        songbook2 = findViewById(R.id.main_menu2);
        pianoBook2 = findViewById(R.id.pianoBook2);
        stopads = findViewById(R.id.case1_stopads);
        lb1 = findViewById(R.id.tv1);
        lb2 = findViewById(R.id.tv2);
        lb3 = findViewById(R.id.tv3);
        OctaveLesson = findViewById(R.id.learn);
        OctaveLessonKeyboard=findViewById(R.id.keyboard);
        OctaveLesson3=findViewById(R.id.img3);
        OctaveLesson.setImageResource(R.drawable.scr1);
        OctaveLessonKeyboard.setImageResource(R.drawable.scr2);
        OctaveLesson3.setImageResource(R.drawable.scr3);
        lbtitle.setText("Learning Keys");
        lb1.setText("Locate the pattern of black and white keys on your Piano keyboard (as marked on the image below). Here you will see the two white keys and next to these white keys there are two black keys the second white key on the keyboard is known as C.");
        lb2.setText("First we are going to talk about only white keys: The key next to C is D, then E, F, G, A and B. Then again back to C.");
        lb3.setText("Now we will learn about Black Keys in the keyboard: The key just above the white “C” key is C# (and also called as Db or D flat) and next black Key is D# (Eb), then F# (Gb), G# (Ab) and A# (Bb). And Again Back to C#.");

        back = findViewById(R.id.back);
        prefs2 = getSharedPreferences("payment", MODE_PRIVATE);
        paid = prefs2.getBoolean("stop_add", true);
        appname = getResources().getString(R.string.app_name);
        back.setOnClickListener(this::onBackClicked);
        // The two previous-lesson buttons get the back_dis drawable and no click listener in this
        // activity, so tapping them does nothing.
        piano2.setBackgroundResource(R.drawable.back_dis);
        back2.setBackgroundResource(R.drawable.back_dis);


        // The top and bottom navigation rows are paired. Both next buttons open Octaves and finish
        // this screen, both menu buttons open MainActivity, and both close buttons only finish.
        nextLesson.setOnClickListener(this::openOctavesNext);
        mainscreen2.setOnClickListener(this::openOctavesNext2);
        songbooks.setOnClickListener(this::openMainMenu);
        activity2.setOnClickListener(this::closeScreen);
        songbook2.setOnClickListener(this::openMainMenu2);
        pianoBook2.setOnClickListener(this::closeScreen2);

        LinearLayout adlayout1 = findViewById(R.id.linearads3);
        // Hidden up front so the ad row stays gone when "stop_add" is false; only the paid branch
        // hands it to AdBannerHelper.
        adlayout1.setVisibility(View.GONE);

        FrameLayout adplaceholder1 = findViewById(R.id.fl_adplaceholder1);
        // "stop_add" defaults to true; ads load while it is set
        if(paid){
        // Hands the placeholder and the hidden row to AdBannerHelper; this banner path is separate
        // from the AdView loaded just below.
        AdBannerHelper.loadAd(this, adplaceholder1, adlayout1);
        mAdView = findViewById(R.id.adView);
        // The AdView starts hidden and becomes visible only when the listener's onAdLoaded() callback below
        // runs.
        mAdView.setVisibility(View.GONE);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The listener only reveals the view, and AdListener's default failure callback does
        // nothing, so a failed load leaves the AdView GONE.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }
        });
        }


    }

    /**
     * For example, a stored 2 shows the dialog and keeps the activity open. Once the user picks
     * any option the field becomes 3 or 0, so the next back press finishes.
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










    /**
     * Re-reads both values each time the activity becomes visible, so the next back press sees any
     * "key" written while this screen was stopped. A changed paid value neither loads nor hides
     * ads, because ads are handled only in onCreate.
     */
    @Override
    protected void onStart() {
        prefs=getSharedPreferences("My Pref", MODE_PRIVATE);
        rateStatus= prefs.getInt("key", 0);
        prefs2 = getSharedPreferences("payment", MODE_PRIVATE);
        paid = prefs2.getBoolean("stop_add", true);
        super.onStart();
    }

    private void openOctavesNext(View v){
        Intent intent = new Intent(Case1.this, Octaves.class);
        startActivity(intent);
        finish();
    }
    private void openOctavesNext2(View v){
        Intent intent = new Intent(Case1.this, Octaves.class);
        startActivity(intent);
        finish();
    }

    /**
     * If MainActivity is already in the task, CLEAR_TOP with NEW_TASK brings it forward and
     * removes the activities above it. Unlike the Octaves handlers, this one does not call finish
     * itself.
     */
    private void openMainMenu(View v){
        Intent intent = new Intent(Case1.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    private void closeScreen(View v) {
        finish();
    }
    private void openMainMenu2(View v){
        Intent intent = new Intent(Case1.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    private void closeScreen2(View v) {
        finish();
    }


    /**
     * Routes the back image through onBackPressed so that it follows the same rate-dialog check as
     * the system back key.
     */
    private void onBackClicked(View v) {
        onBackPressed();
    }





    /**
     * Persists 3 so later back presses here finish directly, then opens the R.string.applink URI
     * with ACTION_VIEW. The local prefs2 shadows the field and points at "My Pref", not "payment".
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
     * Does exactly what the stars handler does: persists 3 and opens the applink URI.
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
     * Persists 3 like the stars handler but opens no link.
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
     * Writes 0, so back presses finish directly until a 2 is stored again. apply() updates the
     * in-memory preferences at once and writes to disk in the background.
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
     * Builds a no-title dialog from R.layout.rateus; requestWindowFeature must come before show().
     * The layout is set after show() because AlertDialog installs its own content when first
     * shown, which would replace a layout set earlier. The dialog is not cancelable, so back and
     * outside taps cannot close it and only the four handlers can. An exception while building it
     * is printed and not rethrown, which leaves the activity open.
     */
    private void showRateDialog() {
        try {

            final AlertDialog rateDialog = new AlertDialog.Builder(Case1.this).create();
            rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            Button reason = rateDialog.findViewById(R.id.bawesome);
            Button reasonbtn = rateDialog.findViewById(R.id.breason);
            Button later = rateDialog.findViewById(R.id.blater);

            // The whole star row is one click target, so a tap anywhere on it counts as a star
            // rating.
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
