/*
 * Shows one of fifteen numbered song lessons as a picture and a title, and lets the user step
 * forward and back through them without leaving the screen. onCreate reads the starting number
 * from the launching Intent, draws that lesson and records it in the static currentLesson. The two
 * pairs of next and previous buttons call nextLesson and previousLesson, which move currentLesson
 * by one and redraw through showLesson. Stepping past lesson 15 or before lesson 1 closes this
 * screen and opens Case1 or Case2 instead. The back button reads a rating state from the "My Pref"
 * preferences, reloaded in onStart, to choose between finishing and showing a rating dialog whose
 * handlers write that state back.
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

public class Lesson extends AppCompatActivity {

    TextView songTitle;
    ImageView songImage,backButton;
    /**
     * Lesson number taken from the Intent extra "value"; read only in onCreate, after which
     * navigation tracks currentLesson instead.
     */
    int songNumber;
    SharedPreferences paymentPrefs,prefs;
    /**
     * Copy of the "stop_add" flag from the "payment" preferences; when true the banner ad is
     * loaded, and an unset flag defaults to true, so ads load unless the flag has been written as
     * false.
     */
    Boolean stopAds;
    String appName;
    ImageButton stopAdsButton;
    public ImageButton nextDocButton;
    public ImageButton  prevDocButton;
    public ImageButton nextDocButton2;
    public ImageButton  prevDocButton2;
    public ImageButton mainMenuButton;
    public ImageButton pianoBookButton;
    public ImageButton mainMenuButton2;
    public ImageButton pianoBookButton2;
    /**
     * Rating state mirrored from "My Pref" under "key". Only the value 2 makes the back button
     * show the rating dialog; the dialog handlers here write 3 or 0.
     */
    int rateStatus;

    /**
     * Static, so it is shared by every Lesson instance and survives this activity finishing. When
     * a new instance gets a number outside 1 to 15, onCreate leaves whatever value an earlier
     * instance stored, and the next and previous buttons act from that value.
     */
    public static int currentLesson;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson);

        // Both preference files are read again in onStart, which runs after onCreate, so these
        // first reads are replaced before the screen is shown.
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        stopAds = paymentPrefs.getBoolean("stop_add", true);


        prefs = getSharedPreferences("My Pref", MODE_PRIVATE);
        rateStatus = prefs.getInt("key", 0);
        appName = this.getResources().getString(R.string.app_name);


        nextDocButton = findViewById(R.id.next_doc);
        prevDocButton = findViewById(R.id.prev_doc);
        nextDocButton2 = findViewById(R.id.next_doc2);
        prevDocButton2 = findViewById(R.id.prev_doc2);
        mainMenuButton = findViewById(R.id.main_menu);
        pianoBookButton = findViewById(R.id.pianoBook);
        mainMenuButton2 = findViewById(R.id.main_menu2);
        pianoBookButton2 = findViewById(R.id.pianoBook2);

        stopAdsButton = findViewById(R.id.lesson_stopads);

        songTitle = findViewById(R.id.song);
        songImage = findViewById(R.id.img1);

        // The launching Intent must carry extras, since getExtras can return null and it is used
        // directly; getInt gives 0 when "value" is absent, and 0 matches no case below.
        Bundle extras = getIntent().getExtras();
        songNumber = extras.getInt("value");

        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(this::goBack);


        // For a number in 1 to 15 this sets the same picture and title as showLesson and also
        // records currentLesson. Any other number leaves the layout's own picture and title and
        // does not touch currentLesson.
        switch (songNumber) {

            case 1:
                songImage.setImageResource(R.drawable.twinkle);
                songTitle.setText("Twinkle Twinkle Little Star");
                currentLesson = 1;
                break;
            case 2:
                songImage.setImageResource(R.drawable.birthday);
                songTitle.setText("Happy birthday to you");
                currentLesson = 2;
                break;
            case 3:
                songImage.setImageResource(R.drawable.baba);
                songTitle.setText("Baa Baa Black Sheep");
                currentLesson = 3;
                break;
            case 4:
                songImage.setImageResource(R.drawable.ilu);
                songTitle.setText("I love you");
                currentLesson = 4;
                break;
            case 5:
                songImage.setImageResource(R.drawable.its);
                songTitle.setText("The its-bitsy spider");
                currentLesson = 5;
                break;
            case 6:
                songImage.setImageResource(R.drawable.london);
                songTitle.setText("London bridge is falling down");
                currentLesson = 6;
                break;
            case 7:
                songImage.setImageResource(R.drawable.mary);
                songTitle.setText("Ma-ry had a lit-tle lamb");
                currentLesson = 7;
                break;
            case 8:
                songImage.setImageResource(R.drawable.old);
                songTitle.setText("Old macdonald had a farm");
                currentLesson = 8;
                break;
            case 9:
                songImage.setImageResource(R.drawable.onelove);
                songTitle.setText("One love One heart");
                currentLesson = 9;
                break;
            case 10:
                songImage.setImageResource(R.drawable.row);
                songTitle.setText("Row, row, row your boat");
                currentLesson = 10;
                break;
            case 11:
                songImage.setImageResource(R.drawable.jingle);
                songTitle.setText("Jingle Bells");
                currentLesson = 11;
                break;
            case 12:
                songImage.setImageResource(R.drawable.sunshine);
                songTitle.setText("You are my sun-shine");
                currentLesson = 12;
                break;
            case 13:
                songImage.setImageResource(R.drawable.yankeedoodle);
                songTitle.setText("Yankee Doodle went to town");
                currentLesson = 13;
                break;
            case 14:
                songImage.setImageResource(R.drawable.snowglow);
                songTitle.setText("Let It Go - Indina Menzel");
                currentLesson = 14;
                break;
            case 15:
                songImage.setImageResource(R.drawable.sorockabye);
                songTitle.setText("Rockabye baby");
                currentLesson = 15;
                break;
        }

        // Both button pairs go to the same two methods, so the top and bottom controls behave the
        // same.
        nextDocButton.setOnClickListener(this::onNextDocClick);
        prevDocButton.setOnClickListener(this::onPrevDocClick);
        nextDocButton2.setOnClickListener(this::onNextDoc2Click);
        prevDocButton2.setOnClickListener(this::onPrevDoc2Click);
        mainMenuButton.setOnClickListener(this::openMainMenu);
        pianoBookButton.setOnClickListener(this::closeScreen);
        mainMenuButton2.setOnClickListener(this::openMainMenu2);
        pianoBookButton2.setOnClickListener(this::closeScreen2);


        // The ad container starts hidden and is handed to AdBannerHelper together with the
        // placeholder; when stopAds is false nothing touches it again and it stays hidden.
        LinearLayout linear = findViewById(R.id.linearads3);
        linear.setVisibility(View.GONE);
        FrameLayout flBanner = findViewById(R.id.fl_adplaceholder1);
        if (stopAds) {
            AdBannerHelper.loadAd(this, flBanner, linear);
        }
    }
    /**
     * Routes the on-screen back arrow through onBackPressed, so it gets the same rating check as
     * the system back button.
     */
    private void goBack(View view) {
        onBackPressed();
    }
    private void onNextDocClick(View view) {
        nextLesson();
    }
    private void onPrevDocClick(View view) {
        previousLesson();
    }
    private void onNextDoc2Click(View view) {
        nextLesson();
    }
    private void onPrevDoc2Click(View view) {
        previousLesson();
    }
    /**
     * FLAG_ACTIVITY_CLEAR_TOP makes an existing MainActivity in the task come to the top with the
     * activities above it removed; finish then closes this screen in case it is not one of them.
     */
    private void openMainMenu(View view) {
        Intent openmain=new Intent(Lesson.this,MainActivity.class);
        openmain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        openmain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(openmain);
        finish();
    }
    /**
     * Returns to whatever screen is below this one without changing currentLesson.
     */
    private void closeScreen(View view) {
        finish();
    }
    private void openMainMenu2(View view) {
        Intent openmain=new Intent(Lesson.this,MainActivity.class);
        openmain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        openmain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(openmain);
        finish();
    }
    private void closeScreen2(View view) {
        finish();
    }

    /**
     * Writes rating state 3 before opening the store link from R.string.applink, so even if the
     * view activity fails to start, this dialog will not come back on later back presses.
     */
    private void onRateYesClick(AlertDialog dialog, View view) {
        dialog.dismiss();
        rateStatus = 3;
        SharedPreferences.Editor editor = getSharedPreferences("My Pref", MODE_PRIVATE).edit();
        editor.putInt("key", rateStatus);
        editor.apply();
        String url = getString(R.string.applink);
        Uri uri = Uri.parse(url);
        Intent startDecompile = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(startDecompile);
    }

    /**
     * Stores 3 like the yes handler but opens no link; with 3 stored, back presses finish the
     * screen directly.
     */
    private void onRateLaterClick(AlertDialog dialog, View view) {
        dialog.dismiss();
        rateStatus = 3;
        SharedPreferences.Editor editor = getSharedPreferences("My Pref", MODE_PRIVATE).edit();
        editor.putInt("key", rateStatus);
        editor.apply();
    }

    /**
     * Resets the stored state to 0 rather than 3; 0 also differs from 2, so the dialog is still
     * not shown on the next back press.
     */
    private void onRateNoClick(AlertDialog dialog, View view) {
        dialog.dismiss();
        rateStatus = 0;
        prefs = getSharedPreferences("My Pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("key", rateStatus);
        editor.apply();
    }

    private void onRateStarsClick(AlertDialog dialog, View view) {
        dialog.dismiss();
        rateStatus = 3;
        SharedPreferences.Editor editor = getSharedPreferences("My Pref", MODE_PRIVATE).edit();
        editor.putInt("key", rateStatus);
        editor.apply();
        String url = getString(R.string.applink);
        Uri uri = Uri.parse(url);
        Intent startDecompile = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(startDecompile);
    }

    /**
     * Only a stored rating state of exactly 2 opens the dialog. That press does not finish the
     * screen; the user leaves it through a dialog button and a further back press, which now
     * finishes because every handler writes 3 or 0.
     */
    @Override
    public void onBackPressed() {
        if (rateStatus == 2) showRateDialog();
        else finish();
    }

    /**
     * Builds the rating dialog from the rateus layout and wires its four clickable views to the
     * handlers above, each of which dismisses the dialog first.
     */
    private void showRateDialog() {
        try {
            AlertDialog rateDialog = new AlertDialog.Builder(Lesson.this).create();
            // Window features must be requested before the dialog is shown, so this comes before
            // show.
            rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            rateDialog.show();
            // Called after show because AlertDialog installs its own content while being shown;
            // setting the layout afterward replaces that content.
            rateDialog.setContentView(R.layout.rateus);
            // Back and outside touches no longer close the dialog, so only the four wired views
            // can dismiss it.
            rateDialog.setCancelable(false);
            Button btnYes = rateDialog.findViewById(R.id.bawesome);
            Button btnNo = rateDialog.findViewById(R.id.breason);
            Button btnLater = rateDialog.findViewById(R.id.blater);
            LinearLayout starLinear = rateDialog.findViewById(R.id.StarLinear);


            starLinear.setOnClickListener(view -> onRateStarsClick(rateDialog, view));
            btnYes.setOnClickListener(view -> onRateYesClick(rateDialog, view));
            btnNo.setOnClickListener(view -> onRateLaterClick(rateDialog, view));

            btnLater.setOnClickListener(view -> onRateNoClick(rateDialog, view));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rereads the rating state and the ad flag each time the screen becomes visible, so values
     * changed by other screens while this one was stopped take effect; the ad itself is requested
     * only in onCreate.
     */
    @Override
    protected void onStart() {
        prefs = getSharedPreferences("My Pref", MODE_PRIVATE);
        rateStatus = prefs.getInt("key", 0);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        stopAds = paymentPrefs.getBoolean("stop_add", true);
        super.onStart();
    }
    @SuppressLint("SetTextI18n")
    public void showLesson(int currentDoc) {
        switch (currentDoc) {
            case 1:
                songImage.setImageResource(R.drawable.twinkle);
                songTitle.setText("Twinkle Twinkle Little Star");
                break;
            case 2:
                songImage.setImageResource(R.drawable.birthday);
                songTitle.setText("Happy birthday to you");
                break;
            case 3:
                songImage.setImageResource(R.drawable.baba);
                songTitle.setText("Baa Baa Black Sheep");
                break;
            case 4:
                songImage.setImageResource(R.drawable.ilu);
                songTitle.setText("I love you");
                break;
            case 5:
                songImage.setImageResource(R.drawable.its);
                songTitle.setText("The its-bitsy spider");
                break;
            case 6:
                songImage.setImageResource(R.drawable.london);
                songTitle.setText("London bridge is falling down");
                break;
            case 7:
                songImage.setImageResource(R.drawable.mary);
                songTitle.setText("Ma-ry had a lit-tle lamb");
                break;
            case 8:
                songImage.setImageResource(R.drawable.old);
                songTitle.setText("Old macdonald had a farm");
                break;
            case 9:
                songImage.setImageResource(R.drawable.onelove);
                songTitle.setText("One love One heart");
                break;
            case 10:
                songImage.setImageResource(R.drawable.row);
                songTitle.setText("Row, row, row your boat");
                break;
            case 11:
                songImage.setImageResource(R.drawable.jingle);
                songTitle.setText("Jingle Bells");
                break;
            case 12:
                songImage.setImageResource(R.drawable.sunshine);
                songTitle.setText("You are my sun-shine");
                break;
            case 13:
                songImage.setImageResource(R.drawable.yankeedoodle);
                songTitle.setText("Yankee Doodle went to town");
                break;
            case 14:
                songImage.setImageResource(R.drawable.snowglow);
                songTitle.setText("Let It Go - Indina Menzel");
                break;
            case 15:
                songImage.setImageResource(R.drawable.sorockabye);
                songTitle.setText("Rockabye baby");
                break;
        }
    }
    /**
     * Advances by one lesson, for example currentLesson 4 becomes 5 and lesson 5 is drawn. Any
     * value outside 1 to 15 matches no case and the click does nothing.
     */
    public void nextLesson(){
        switch (currentLesson) {
            case 1:
                currentLesson = 2;
                showLesson(2);
                break;
            case 2:
                currentLesson = 3;
                showLesson(3);
                break;
            case 3:
                currentLesson = 4;
                showLesson(4);
                break;
            case 4:
                currentLesson = 5;
                showLesson(5);
                break;
            case 5:
                currentLesson = 6;
                showLesson(6);
                break;
            case 6:
                currentLesson = 7;
                showLesson(7);
                break;
            case 7:
                currentLesson = 8;
                showLesson(8);
                break;
            case 8:
                currentLesson = 9;
                showLesson(9);
                break;
            case 9:
                currentLesson = 10;
                showLesson(10);
                break;
            case 10:
                currentLesson = 11;
                showLesson(11);
                break;
            case 11:
                currentLesson = 12;
                showLesson(12);
                break;
            case 12:
                currentLesson = 13;
                showLesson(13);
                break;
            case 13:
                currentLesson = 14;
                showLesson(14);
                break;
            case 14:
                currentLesson = 15;
                showLesson(15);
                break;
            // Last lesson: this screen closes and Case1 opens, while currentLesson stays 15.
            case 15:
                finish();
                Intent startDecompile = new Intent(Lesson.this, Case1.class);
                startActivity(startDecompile);
        }
    }
    /**
     * Steps back by one lesson, for example currentLesson 5 becomes 4 and lesson 4 is drawn;
     * values outside 1 to 15 do nothing.
     */
    public void previousLesson(){
        switch (currentLesson) {
            // First lesson: this screen closes and Case2 opens, while currentLesson stays 1.
            case 1:
                finish();
                Intent startDecompile = new Intent(Lesson.this, Case2.class);
                startActivity(startDecompile);
                break;
            case 2:
                currentLesson = 1;
                showLesson(1);
                break;
            case 3:
                currentLesson = 2;
                showLesson(2);
                break;
            case 4:
                currentLesson = 3;
                showLesson(3);
                break;
            case 5:
                currentLesson = 4;
                showLesson(4);
                break;
            case 6:
                currentLesson = 5;
                showLesson(5);
                break;
            case 7:
                currentLesson = 6;
                showLesson(6);
                break;
            case 8:
                currentLesson = 7;
                showLesson(7);
                break;
            case 9:
                currentLesson = 8;
                showLesson(8);
                break;
            case 10:
                currentLesson = 9;
                showLesson(9);
                break;
            case 11:
                currentLesson = 10;
                showLesson(10);
                break;
            case 12:
                currentLesson = 11;
                showLesson(11);
                break;
            case 13:
                currentLesson = 12;
                showLesson(12);
                break;
            case 14:
                currentLesson = 13;
                showLesson(13);
                break;
            case 15:
                currentLesson = 14;
                showLesson(14);
                break;
        }
    }
}
