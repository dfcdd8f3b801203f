/*
 * Displays a fixed page of text and pictures about keyboard octaves and the C major pattern, with
 * buttons that leave for neighbouring pages or the main menu. All text and images are set once in
 * onCreate, and nothing on the page changes afterward. The next buttons finish this screen and
 * open Case2; the previous buttons open Case1. Banner ads are requested only when the "stop_add"
 * flag in the "payment" preferences is true, which is also its default. The back button reads a
 * rating state from "My Pref", reloaded in onStart, and shows a rating dialog only when that state
 * equals 2.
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

public class Octaves extends AppCompatActivity {
    ImageView backButton,octaveImage1,octaveImage2,octaveImage3,octaveImage4,octaveImage5;
    public ImageButton nextDocButton;
    public ImageButton  prevDocButton;
    public ImageButton nextDocButton2;
    public ImageButton  prevDocButton2;
    public ImageButton mainMenuButton;
    public ImageButton pianoBookButton;
    public ImageButton mainMenuButton2;
    public ImageButton pianoBookButton2;
    /**
     * Rating state mirrored from "My Pref" under "key". The value 2 makes back presses show the
     * dialog; the dialog handlers write 3 or 0.
     */
    int rateStatus;
    SharedPreferences paymentPrefs,prefs;
    TextView titleText,keyboardLabel,noteIntroText,c1Text,c2Text,cMajorText,patternNoteText,blackKeyPatternText;
    ImageButton stopAdsButton;
    /**
     * Copy of "stop_add" from the "payment" preferences; ads load when it is true, and it defaults
     * to true when unset.
     */
    Boolean stopAds;
    /**
     * Second banner, separate from the one AdBannerHelper fills; kept as a field so the load
     * listener can make it visible.
     */
    AdView adView;
    String appName;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_octaves);

        // Read again in onStart, which runs after onCreate, so this value only matters until then.
        prefs = getSharedPreferences("My Pref", MODE_PRIVATE);
        rateStatus = prefs.getInt("key", 0);
        titleText = findViewById(R.id.tvb2);
        keyboardLabel = findViewById(R.id.tvb3);

        nextDocButton = findViewById(R.id.next_doc);
        prevDocButton = findViewById(R.id.prev_doc);
        nextDocButton2 = findViewById(R.id.next_doc2);
        prevDocButton2 = findViewById(R.id.prev_doc2);
        mainMenuButton = findViewById(R.id.main_menu);
        pianoBookButton = findViewById(R.id.pianoBook);
        mainMenuButton2 = findViewById(R.id.main_menu2);
        pianoBookButton2 = findViewById(R.id.pianoBook2);
        stopAdsButton = findViewById(R.id.octavs_stopads);

        noteIntroText = findViewById(R.id.tv4);
        c1Text = findViewById(R.id.tv5);
        c2Text = findViewById(R.id.tv6);
        cMajorText = findViewById(R.id.tv7);
        blackKeyPatternText = findViewById(R.id.tv8);
        patternNoteText = findViewById(R.id.tv9);

        octaveImage1 = findViewById(R.id.img4);
        octaveImage2 = findViewById(R.id.img5);
        octaveImage3 = findViewById(R.id.img6);
        octaveImage4 = findViewById(R.id.img7);
        octaveImage5 = findViewById(R.id.img8);
        octaveImage1.setImageResource(R.drawable.scr4);
        octaveImage2.setImageResource(R.drawable.scr5);
        octaveImage3.setImageResource(R.drawable.scr6);
        octaveImage4.setImageResource(R.drawable.scr6);
        octaveImage5.setImageResource(R.drawable.scr8);
        titleText.setText("Learning Octaves");
        keyboardLabel.setText("Learning Keyboard:");
        // The page text is fixed in code, so changing its wording means editing these strings
        // rather than resources.
        noteIntroText.setText("The set of seven white Keys and Five Black keys (12 Notes) combine together represents an Octave as we have shown in the Image.");
        c1Text.setText("First 12 Notes on the keyboard screen (including black and white keys) is known as C1.");
        c2Text.setText("The next set is known as C2, then C3, C4 and C5. And the remaining last white key on the keyboard is of C6 octave.");
        cMajorText.setText("First find the note \"C\" on your keyboard screen. The first note of the C Major scale is: C, D, E, F, G, A, B, and again back to C.\nThe pattern of white keys on the keyboard: There are three white keys which enclose the two black keys, and four white keys are enclosing three black keys.");
        blackKeyPatternText.setText("Here you can also see: The black keys on the keyboard are repeating a five key pattern of two black keys separated by the one white key, then two white keys, then three black keys separated by one white key, then two white keys.");
        patternNoteText.setText("This pattern is constant on all keyboards of Piano. Every note on the keyboard is represented in this single 12 Note octave. They are just higher or lower in pitch.");


        backButton = findViewById(R.id.back);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        stopAds = paymentPrefs.getBoolean("stop_add", true);
        appName = this.getResources().getString(R.string.app_name);
        // The helper's container starts hidden and is passed to AdBannerHelper with the
        // placeholder; with ads off it stays hidden.
        LinearLayout linear = findViewById(R.id.linearads3);
        linear.setVisibility(View.GONE);
        FrameLayout flBanner = findViewById(R.id.fl_adplaceholder1);
        if (stopAds) {
            AdBannerHelper.loadAd(this, flBanner, linear);
            // This view stays hidden until onAdLoaded fires, so a failed or slow request leaves no
            // empty banner space.
            adView = findViewById(R.id.adView);
            adView.setVisibility(View.GONE);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adView.setVisibility(View.VISIBLE);
                }
            });
        }
        backButton.setOnClickListener(this::goBack);
        nextDocButton.setOnClickListener(this::onNextDocClick);
        prevDocButton.setOnClickListener(this::onPrevDocClick);
        nextDocButton2.setOnClickListener(this::onNextDoc2Click);
        prevDocButton2.setOnClickListener(this::onPrevDoc2Click);
        mainMenuButton.setOnClickListener(this::openMainMenu);
        pianoBookButton.setOnClickListener(this::closeScreen);
        mainMenuButton2.setOnClickListener(this::openMainMenu2);
        pianoBookButton2.setOnClickListener(this::closeScreen2);

        // A static method reference is used because the handler needs no instance state.
        stopAdsButton.setOnClickListener(Octaves::onStopAdsClick);
    }
    private void goBack(View view) {
        onBackPressed();
    }
    /**
     * The next buttons finish this screen before opening Case2, so back from Case2 does not return
     * here.
     */
    private void onNextDocClick(View view) {
        finish();
        Intent startDecompile2 = new Intent(Octaves.this, Case2.class);
        startActivity(startDecompile2);
    }
    /**
     * The previous buttons open Case1 the same way.
     */
    private void onPrevDocClick(View view) {
        finish();
        Intent startDecompile2 = new Intent(Octaves.this, Case1.class);
        startActivity(startDecompile2);
    }
    private void onNextDoc2Click(View view) {
        finish();
        Intent startDecompile2 = new Intent(Octaves.this, Case2.class);
        startActivity(startDecompile2);
    }
    private void onPrevDoc2Click(View view) {
        finish();
        Intent startDecompile2 = new Intent(Octaves.this, Case1.class);
        startActivity(startDecompile2);
    }
    /**
     * CLEAR_TOP makes an existing MainActivity in the task come to the top with the activities
     * above it removed; finish closes this screen in case it is not one of them.
     */
    private void openMainMenu(View view) {
        Intent openmain=new Intent(Octaves.this,MainActivity.class);
        openmain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        openmain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(openmain);
        finish();
    }
    /**
     * Returns to the screen below without opening anything new.
     */
    private void closeScreen(View view) {
        finish();
    }
    private void openMainMenu2(View view) {
        Intent openmain=new Intent(Octaves.this,MainActivity.class);
        openmain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        openmain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(openmain);
        finish();
    }
    private void closeScreen2(View view) {
        finish();
    }

    private static void onStopAdsClick(View view) {
        // Intentionally does nothing.
    }

    /**
     * Writes rating state 3 before opening the store link from R.string.applink, so the dialog is
     * not offered again on later back presses.
     */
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
     * Stores 3 without opening a link; later back presses finish directly.
     */
    private void onRateLaterClick(AlertDialog dialog, View view) {
        dialog.dismiss();
        rateStatus = 3;
        SharedPreferences.Editor editor = getSharedPreferences("My Pref", MODE_PRIVATE).edit();
        editor.putInt("key", rateStatus);
        editor.apply();
    }

    /**
     * Stores 0, which still differs from 2, so back presses finish directly afterward.
     */
    private void onRateNoClick(AlertDialog dialog, View view) {
        dialog.dismiss();
        rateStatus = 0;
        prefs = getSharedPreferences("My Pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("key", rateStatus);
        editor.apply();
    }

    /**
     * Builds the rating dialog from the rateus layout. The title feature is requested before show,
     * the layout is set after show because AlertDialog installs its own content while showing, and
     * the dialog is not cancelable, so only the four wired views dismiss it.
     */
    private void showRateDialog() {
        try {
            AlertDialog rateDialog = new AlertDialog.Builder(Octaves.this).create();
            rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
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
            // If any view lookup returns null the listener call throws, the exception is printed,
            // and the back press leaves the screen open.
            e.printStackTrace();
        }
    }

    /**
     * The on-screen back arrow also lands here through goBack. Only state 2 shows the dialog
     * instead of finishing.
     */
    @Override
    public void onBackPressed() {
        if (rateStatus == 2) showRateDialog();
        else finish();
    }

    /**
     * Rereads the rating state whenever the screen becomes visible so a value written elsewhere
     * takes effect; unlike the lesson screen, the ad flag is not reread here.
     */
    @Override
    protected void onStart() {
        prefs = getSharedPreferences("My Pref", MODE_PRIVATE);
        rateStatus = prefs.getInt("key", 0);
        super.onStart();
    }
}
