/*
 * Shows a list of instrument sound categories, and tapping a row starts the matching keyboard
 * activity and closes this screen behind a spinner dialog. Layout inflation, ad setup and listener
 * wiring all happen in onStart, not onCreate, so they run again each time the screen becomes
 * visible. The "stop_add" flag in the "payment" preferences decides whether a banner is requested.
 * It defaults to true, so ads show unless a false value has been written, as TechnicianActivity
 * does. onClick creates the dialog and onStop dismisses it, so the spinner lasts only until this
 * activity stops after finish().
 */
package com.ralrenix;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdBannerHelper;

import com.Piano.Keyboard.Classic_Music.R;

/**
 * Registers itself as the click listener for every row, so all navigation goes through the single
 * onClick switch on view id.
 */
public class PianoCategoryActivity extends AppCompatActivity implements View.OnClickListener {

    SharedPreferences preferences;
    /**
     * True means a banner should be requested. It is refreshed from "stop_add" on every onStart,
     * so a change saved by another screen takes effect when this one is shown again.
     */
    boolean showAds;
    /**
     * Rows mapped in order to ll0 through ll13. backLayout (ll0) acts as a back button and the
     * other thirteen each open one sound screen.
     */
    LinearLayout backLayout, sixtyElectricLayout, coupledHarpsichordLayout, clavisLayout, electricPianoLayout, fmElectricLayout,
                 classicRockOrganLayout, harpsichordLayout, harpsichordStringLayout, heavyMetalLayout, honkyTonkLayout, smoothClevLayout,
                 soulOrganLayout, whirlyLayout;
    ImageButton stopAdsButton;
    /**
     * A new dialog is created on every click. It is kept in a field only so that onStop can
     * dismiss the most recent one.
     */
    ProgressDialog loadingDialog;
    private Context context;

    /**
     * Does nothing beyond the super call, because all setup is done in onStart.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Runs on every start, so returning to this screen inflates a fresh view tree and the
            // fields and listeners below are re-bound to the new views.
            setContentView(R.layout.piano_categoty_list);
            context = this;

            // The preferences are reread here rather than cached once, so a flag written elsewhere
            // while this screen was stopped is seen on return.
            preferences = getSharedPreferences("payment", MODE_PRIVATE);
            showAds = preferences.getBoolean("stop_add", true);

            backLayout = findViewById(R.id.ll0);
            sixtyElectricLayout = findViewById(R.id.ll1);
            coupledHarpsichordLayout = findViewById(R.id.ll2);
            clavisLayout = findViewById(R.id.ll3);
            electricPianoLayout = findViewById(R.id.ll4);
            fmElectricLayout = findViewById(R.id.ll5);
            classicRockOrganLayout = findViewById(R.id.ll6);
            harpsichordLayout = findViewById(R.id.ll7);
            harpsichordStringLayout =findViewById(R.id.ll8);
            heavyMetalLayout = findViewById(R.id.ll9);
            honkyTonkLayout = findViewById(R.id.ll10);
            smoothClevLayout = findViewById(R.id.ll11);
            soulOrganLayout = findViewById(R.id.ll12);
            whirlyLayout = findViewById(R.id.ll13);
            stopAdsButton = findViewById(R.id.pianoListStopads);

            // The ad row is hidden before any request is made. When showAds is false it is never
            // passed to the helper, so it stays hidden.
            LinearLayout fb = findViewById(R.id.linearads3);
            fb.setVisibility(View.GONE);
            FrameLayout adContainerView = findViewById(R.id.fl_adplaceholder1);
            if(showAds){
                AdBannerHelper.loadAd(this, adContainerView, fb);
            }
            
            // Listeners are attached only after every view lookup succeeds. If any earlier line
            // throws, none of these are set and the rows do nothing.
            backLayout.setOnClickListener(this);
            sixtyElectricLayout.setOnClickListener(this);
            coupledHarpsichordLayout.setOnClickListener(this);
            clavisLayout.setOnClickListener(this);
            electricPianoLayout.setOnClickListener(this);
            fmElectricLayout.setOnClickListener(this);
            classicRockOrganLayout.setOnClickListener(this);
            harpsichordLayout.setOnClickListener(this);
            harpsichordStringLayout.setOnClickListener(this);
            heavyMetalLayout.setOnClickListener(this);
            honkyTonkLayout.setOnClickListener(this);
            smoothClevLayout.setOnClickListener(this);
            soulOrganLayout.setOnClickListener(this);
            whirlyLayout.setOnClickListener(this);
            stopAdsButton.setOnClickListener(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Every launch case calls finish(), which leads here. Dismissing the dialog at this point
     * keeps it from outliving the window that owns it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    /**
     * Dispatches on the tapped view's id. Every launch case runs the same order: start the target
     * with CLEAR_TOP, show a non-cancelable spinner, then finish this activity so that pressing
     * back from the keyboard does not return here. The dialog is built even for ll0, where it is
     * never shown.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        loadingDialog = new ProgressDialog(context, R.style.MyDialog);
        switch (v.getId()) {
            // The ll0 row behaves like the system back key.
            case R.id.ll0:
                this.onBackPressed();
                break;
            // The steps here are the template that every case below repeats with a different
            // target class.
            case R.id.ll1:
                intent = new Intent(context, SixtyElectricPiano.class);
                // If an instance of the target is already in the task, the activities above it are
                // cleared and that instance is brought forward rather than a second one being
                // stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                loadingDialog.setMessage("Loading....");
                loadingDialog.setIndeterminate(false);
                loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                // Because the dialog cannot be cancelled, the back key cannot dismiss it. Only
                // onStop removes it.
                loadingDialog.setCancelable(false);
                loadingDialog.show();
                // Called after show(), so the spinner stays visible while the new activity comes
                // up. The onStop that follows then dismisses it.
                finish();
                break;
            // Same launch sequence as ll1, for the coupled harpsichord screen.
            case R.id.ll2:
                intent = new Intent(context, CoupledHarpsichordPianoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                loadingDialog.setMessage("Loading....");
                loadingDialog.setIndeterminate(false);
                loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
                finish();
                break;
            case R.id.ll3:
                intent = new Intent(context, ClavisPianoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                loadingDialog.setMessage("Loading....");
                loadingDialog.setIndeterminate(false);
                loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
                finish();
                break;
            case R.id.ll4:
                intent = new Intent(context, ElectricPianoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                loadingDialog.setMessage("Loading....");
                loadingDialog.setIndeterminate(false);
                loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
                finish();
                break;
            // Same launch sequence, for the FM electric screen.
            case R.id.ll5:
                intent = new Intent(context, FMElectricPiano.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                loadingDialog.setMessage("Loading....");
                loadingDialog.setIndeterminate(false);
                loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
                finish();
                break;
            case R.id.ll6:
                intent = new Intent(context, ClassicRockOrganPianoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                loadingDialog.setMessage("Loading....");
                loadingDialog.setIndeterminate(false);
                loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
                finish();
                break;
            case R.id.ll7:
                intent = new Intent(context, HarpsichordPianoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                loadingDialog.setMessage("Loading....");
                loadingDialog.setIndeterminate(false);
                loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
                finish();
                break;
            case R.id.ll8:
                intent = new Intent(context, HarpsichordStringPianoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                loadingDialog.setMessage("Loading....");
                loadingDialog.setIndeterminate(false);
                loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
                finish();
                break;
            case R.id.ll9:
                intent = new Intent(context, HeavyMetalPianoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                loadingDialog.setMessage("Loading....");
                loadingDialog.setIndeterminate(false);
                loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
                finish();
                break;
            case R.id.ll10:
                intent = new Intent(context, HonkyTonkpianoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                loadingDialog.setMessage("Loading....");
                loadingDialog.setIndeterminate(false);
                loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
                finish();
                break;
            case R.id.ll11:
                intent = new Intent(context, SmoothClevPianoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                loadingDialog.setMessage("Loading....");
                loadingDialog.setIndeterminate(false);
                loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
                finish();
                break;
            case R.id.ll12:
                intent = new Intent(context, SoulOrganPianoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                loadingDialog.setMessage("Loading....");
                loadingDialog.setIndeterminate(false);
                loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
                finish();
                break;
            // The last row. Like every other case, it starts its target, shows the spinner and
            // finishes.
            case R.id.ll13:
                intent = new Intent(context, WhirlyPianoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                loadingDialog.setMessage("Loading....");
                loadingDialog.setIndeterminate(false);
                loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
                finish();
                break;
        }
    }
}
