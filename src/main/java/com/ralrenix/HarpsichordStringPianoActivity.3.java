/*
 * Sets up a scrollable piano keyboard screen that plays sounds through a SoundPool, and also
 * acknowledges purchases, resumes actions after permission requests, and clears the key images
 * when the activity is destroyed. onCreate reads stored purchase, key-mode and ad flags from
 * several preference files, wires the keyboard views, seek bar and scroll view, measures the
 * physical screen size, and starts two tasks with execute(). The activity is its own listener for
 * sound loading, touches and seek bar changes. Permission results resume whichever action
 * pendingAction recorded before the request was made.
 */
package com.ralrenix;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.Piano.Keyboard.Classic_Music.R;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import billing.AcknowledgeListener;
import billing.AcknowledgeParams;
import billing.KeyTouchHandler;
import permission.PermissionHelper;

import java.util.List;

/**
 * Because the activity implements all four listener interfaces, the SoundPool, the key views and
 * the seek bar call back into this same instance, so they all share its fields.
 */
public class HarpsichordStringPianoActivity extends AppCompatActivity
        implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler  {


    /**
     * Acknowledges a purchase only when purchase.b() returns 1; for any other value it does
     * nothing, so calling it again with the same purchase in another state sends no request.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.b() == 1) {
            // Builds the acknowledge request from the token that purchase.c() returns; build()
            // runs only after the token is set.
            AcknowledgeParams acknowledgeParams =
                    AcknowledgeParams.newBuilder()
                            .setPurchaseToken(purchase.c())
                            .build();

            // The lambda passes both callback values straight to handlePurchaseResult, so all
            // handling of the outcome lives there.
            AcknowledgeListener listener = (result, message) -> handlePurchaseResult(result, message);

            // Requires billingClient to be assigned before this call; onCreate never assigns it.
            billingClient.a(acknowledgeParams, listener);
        }
    }

    /**
     * Static, so one timer is shared by every instance of this activity and outlives any single
     * one.
     */
    public static CountDownTimer countDownTimer;
    public static final String TAG = HarpsichordStringPianoActivity.class.getSimpleName();
    MainActivity.LockableScrollView scrollView;
    String appName;
    SeekBar seekBar;
    SoundPool soundPool;

    boolean adsDenied = false;

    /**
     * Set to this in onCreate before any use, so the Dialog and other code can take it as a
     * Context.
     */
    Context context;
    int scrollIndex = 0;

    private ImageView keyImageX, keyImageY, keyImageZ;
    private ImageView a2KeyRight, a2Highlight;
    private ImageView altKeyImageC0, altKeyImageD0, altKeyImageE0, altKeyImageF0, altKeyImageG0, altKeyImageH0,
            altKeyImageI0, altKeyImageJ0, altKeyImageK0, altKeyImageL0, altKeyImageM0, altKeyImageN0;
    private ImageView aSharp2Highlight;
    private ImageView altKeyImageP0, altKeyImageQ0, altKeyImageR0, altKeyImageS0, altKeyImageT0, altKeyImageU0;
    private ImageView a3KeyLeft, a3KeyRight, a3Highlight;
    private ImageView altKeyImageY0, altKeyImageZ0;
    private ImageView g2Highlight, f2Key, f2Highlight, e2KeyLeft, e2Highlight, d2KeyLeft, d2KeyRight, d2Highlight,
            c2Key, c2Highlight;
    private ImageView aSharp3Highlight, gSharp2Highlight, fSharp2Highlight, dSharp2Highlight, cSharp2Highlight;
    private ImageView b4Key, b4Highlight, a4KeyLeft, a4KeyRight, a4Highlight;
    private ImageView g3KeyLeft, g3KeyRight, g3Highlight, f3Key, f3Highlight, e3Key;
    private ImageView altKeyImageA1, altKeyImageB1, altKeyImageC1, altKeyImageD1v4, altKeyImageE1, altKeyImageF1;
    private ImageView aSharp4Highlight;
    private ImageView altKeyImageH1, altKeyImageI1, altKeyImageJ1, altKeyImageK1, altKeyImageL1, altKeyImageM1;
    private ImageView a5KeyLeft, a5KeyRight, a5Highlight;
    private ImageView altKeyImageQ1, altKeyImageR1, altKeyImageS1, altKeyImageT1, altKeyImageU1, altKeyImageV1,
            altKeyImageW1, altKeyImageX1, altKeyImageY1, altKeyImageZ1;
    private ImageView c4Key, c4Highlight, aSharp5Highlight, gSharp4Highlight, fSharp4Highlight, dSharp4Highlight,
            cSharp4Highlight;
    private ImageView b6Key, b6Highlight, a6KeyLeft, a6KeyRight, a6Highlight;
    private ImageView g5KeyLeft, g5KeyRight, g5Highlight, f5Key, f5Highlight, e5Key, e5Highlight, d5KeyLeft,
            d5KeyRight, d5Highlight, c5Key, c5Highlight;
    private ImageView aSharp6Highlight, gSharp5Highlight;
    private ImageView altKeyImageA2, altKeyImageB2, altKeyImageC2;



    /**
     * Always reset to 1 in onCreate.
     */
    int screenScale = 1;
    SharedPreferences prefs, adPrefs, counterPrefs;
    SharedPreferences paymentPrefs;
    SharedPreferences purchasePrefs;
    /**
     * Read by onRequestPermissionsResult: 1 resumes toggleRecording and 2 resumes openRecordedFile
     * once permissions are granted; any other value means nothing is resumed.
     */
    int pendingAction = 0;
    int keyMode;
    boolean hasPurchasedRecording = false;
    boolean adsStopped;
    double screenDiagonal;
    BillingClient billingClient;

    private String recordDirectory;

    Boolean flag = false; // loading resources completed
    MediaPlayer mediaPlayer;
    Dialog progressDialog;
    ImageView keyImagee2;
    ImageView keyImagen2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // "MyPref" and "My Pref" are two separate preference files, so "record" and "deny" must be
        // read from purchasePrefs and "key" from prefs.
        purchasePrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        hasPurchasedRecording = purchasePrefs.getBoolean("record", false);
        prefs = getSharedPreferences("My Pref", Context.MODE_PRIVATE);
        keyMode = prefs.getInt("key", 0);
        adsDenied = purchasePrefs.getBoolean("deny", false);

        // getPreferences gives a file private to this activity, separate from the named files
        // above.
        counterPrefs = getPreferences(Context.MODE_PRIVATE);
        // Needs context, so it must follow the assignment of context.
        progressDialog = new Dialog(context);
        screenScale = 1;
        appName = getResources().getString(R.string.app_name);
        initAllKeysAndSetListener();
        seekBar = (SeekBar) findViewById(R.id.seek_bar);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Allows up to 10 notes to sound at once on the music stream; older ones are cut off when
        // more are started.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        keyImagee2 = (ImageView) findViewById(R.id.learnpiano);
        // The listener is registered after construction, so onLoadComplete of this activity runs
        // for each sample as it finishes loading.
        soundPool.setOnLoadCompleteListener(this);

        DisplayMetrics tmpdm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(tmpdm);
        // Dividing pixels by dots per inch gives inches; for example, 1080 px at 400 dpi is 2.7 in
        // across and 1920 px is 4.8 in down.
        float dx = tmpdm.widthPixels / tmpdm.xdpi;
        float dy = tmpdm.heightPixels / tmpdm.ydpi;
        // By Pythagoras the example gives sqrt(2.7² + 4.8²) = sqrt(30.33), about 5.5 inches
        // diagonal.
        screenDiagonal = Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2));
        new InitTask(this).execute();
        computeScreenSize();
        paymentPrefs = getSharedPreferences("piano", Context.MODE_PRIVATE);
        adPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        // Defaults to true when the "stop_add" key has never been written.
        adsStopped = adPrefs.getBoolean("stop_add", true);
        keyImagen2 = (ImageView) findViewById(R.id.stopads);
        // The stop-ads button starts hidden; its click handler is still attached below in case it
        // is shown later.
        keyImagen2.setVisibility(View.GONE);

        keyImagen2.setOnClickListener(this::onStopAdsClick);
        Log.d(TAG, "In on create");
        // If R.id.hsv2 is missing from the layout, findViewById returns null and the call throws
        // NullPointerException; the catch lets onCreate continue with scrollView left null.
        try {
            scrollView = (MainActivity.LockableScrollView) findViewById(R.id.hsv2);
            // User scrolling starts disabled, so the view moves only through code such as the seek
            // bar listener.
            scrollView.setScrollingEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        setScrollUnitForScreen();

        Log.d(TAG, "Instance Created");
        try {
            seekBar.setMax(100);
            // Integer arithmetic gives 7400 / 132 = 56, so the thumb starts at 56 of 100.
            seekBar.setProgress((100 * 74 / 132));
            // The listener is attached after setProgress, so setting the starting position does
            // not reach onProgressChanged.
            seekBar.setOnSeekBarChangeListener(this);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        try {
            // post defers scrollToNote until the view has run layout, so any scroll position it
            // sets applies to measured sizes.
            scrollView.post(this::scrollToNote);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        keyImagee2.setOnClickListener(this::openDocumentation);
        final LoadingProgressTask loadingProgressTask = new HarpsichordStringPianoActivity.LoadingProgressTask();
        loadingProgressTask.execute();

        // From API 30 (R) recordings go under the public Music folder, on older releases under the
        // external storage root; both end in "/Piano".
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            recordDirectory = Environment.getExternalStoragePublicDirectory( Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/Piano";
        } else {
            recordDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Piano";
        }

    }










    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        boolean a, b, c;

        // Request 100 pairs read-storage with record-audio and request 200 pairs write-storage
        // with record-audio; both branches resume the same pending action.
        if (requestCode == 100) {
            // An empty result array, as when the request is cancelled, returns without acting or
            // showing a dialog.
            if (grantResults.length <= 0) {
                return;
            }

            b = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            c = grantResults[1] == PackageManager.PERMISSION_GRANTED;

            if (b && c) {
                if (pendingAction == 1) {
                    toggleRecording();
                } else if (pendingAction == 2) {
                    openRecordedFile();
                }
            } else {
                // shouldShowRationale is false for both permissions when the user has chosen not
                // to be asked again, so the app shows its own dialog instead of requesting again.
                boolean dontAskAgain = !PermissionHelper.shouldShowRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                        !PermissionHelper.shouldShowRationale(this, Manifest.permission.RECORD_AUDIO);

                if (dontAskAgain) {
                    showPermissionDialog();
                } else {
                    // When a rationale could still be shown, the denial is only logged and
                    // pendingAction is left unchanged.
                    Log.d("A", "Permission");
                }
            }
        } else if (requestCode == 200) {
            if (grantResults.length <= 0) {
                return;
            }

            a = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            b = grantResults[1] == PackageManager.PERMISSION_GRANTED;

            // Both entries must be granted; one granted and one denied falls through to the
            // rationale check.
            if (a && b) {
                if (pendingAction == 1) {
                    toggleRecording();
                } else if (pendingAction == 2) {
                    openRecordedFile();
                }
            } else {
                boolean dontAskAgain = !PermissionHelper.shouldShowRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                        !PermissionHelper.shouldShowRationale(this, Manifest.permission.RECORD_AUDIO);

                if (dontAskAgain) {
                    showPermissionDialog();
                } else {
                    Log.d("A", "Permission");
                }
            }
        }



    }









    @Override
    protected void onStop() {
        super.onStop();

        // Dismissing before the window goes away avoids showing a dialog for a stopped activity;
        // the field is then null, and onCreate is the only place that creates it again.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // release the key images
        keyImageX.setImageDrawable(null);
        // Removing each drawable drops the view's reference to its image, so the bitmaps can be
        // reclaimed even while the view objects themselves are still held.
        keyImageY.setImageDrawable(null);
        keyImageZ.setImageDrawable(null);
        a2KeyRight.setImageDrawable(null);
        a2Highlight.setImageDrawable(null);

        altKeyImageC0.setImageDrawable(null);
        altKeyImageD0.setImageDrawable(null);
        altKeyImageE0.setImageDrawable(null);
        altKeyImageF0.setImageDrawable(null);
        altKeyImageG0.setImageDrawable(null);
        altKeyImageH0.setImageDrawable(null);
        altKeyImageI0.setImageDrawable(null);
        altKeyImageJ0.setImageDrawable(null);
        altKeyImageK0.setImageDrawable(null);
        altKeyImageL0.setImageDrawable(null);
        altKeyImageM0.setImageDrawable(null);
        altKeyImageN0.setImageDrawable(null);

        aSharp2Highlight.setImageDrawable(null);

        altKeyImageP0.setImageDrawable(null);
        altKeyImageQ0.setImageDrawable(null);
        altKeyImageR0.setImageDrawable(null);
        altKeyImageS0.setImageDrawable(null);
        altKeyImageT0.setImageDrawable(null);
        altKeyImageU0.setImageDrawable(null);

        a3KeyLeft.setImageDrawable(null);
        a3KeyRight.setImageDrawable(null);
        a3Highlight.setImageDrawable(null);

        altKeyImageY0.setImageDrawable(null);
        altKeyImageZ0.setImageDrawable(null);

        g2Highlight.setImageDrawable(null);
        f2Key.setImageDrawable(null);
        f2Highlight.setImageDrawable(null);
        e2KeyLeft.setImageDrawable(null);
        e2Highlight.setImageDrawable(null);
        d2KeyLeft.setImageDrawable(null);
        d2KeyRight.setImageDrawable(null);
        d2Highlight.setImageDrawable(null);
        c2Key.setImageDrawable(null);
        c2Highlight.setImageDrawable(null);

        aSharp3Highlight.setImageDrawable(null);

        gSharp2Highlight.setImageDrawable(null);
        fSharp2Highlight.setImageDrawable(null);
        dSharp2Highlight.setImageDrawable(null);
        cSharp2Highlight.setImageDrawable(null);

        b4Key.setImageDrawable(null);
        b4Highlight.setImageDrawable(null);

        a4KeyLeft.setImageDrawable(null);
        a4KeyRight.setImageDrawable(null);
        a4Highlight.setImageDrawable(null);

        g3KeyLeft.setImageDrawable(null);
        g3KeyRight.setImageDrawable(null);
        g3Highlight.setImageDrawable(null);
        f3Key.setImageDrawable(null);
        f3Highlight.setImageDrawable(null);
        e3Key.setImageDrawable(null);

        altKeyImageA1.setImageDrawable(null);
        altKeyImageB1.setImageDrawable(null);
        altKeyImageC1.setImageDrawable(null);
        altKeyImageD1v4.setImageDrawable(null);
        altKeyImageE1.setImageDrawable(null);
        altKeyImageF1.setImageDrawable(null);

        aSharp4Highlight.setImageDrawable(null);

        altKeyImageH1.setImageDrawable(null);
        altKeyImageI1.setImageDrawable(null);
        altKeyImageJ1.setImageDrawable(null);
        altKeyImageK1.setImageDrawable(null);
        altKeyImageL1.setImageDrawable(null);
        altKeyImageM1.setImageDrawable(null);

        a5KeyLeft.setImageDrawable(null);
        a5KeyRight.setImageDrawable(null);
        a5Highlight.setImageDrawable(null);

        altKeyImageQ1.setImageDrawable(null);
        altKeyImageR1.setImageDrawable(null);
        altKeyImageS1.setImageDrawable(null);
        altKeyImageT1.setImageDrawable(null);
        altKeyImageU1.setImageDrawable(null);
        altKeyImageV1.setImageDrawable(null);
        altKeyImageW1.setImageDrawable(null);
        altKeyImageX1.setImageDrawable(null);
        altKeyImageY1.setImageDrawable(null);
        altKeyImageZ1.setImageDrawable(null);

        c4Key.setImageDrawable(null);
        c4Highlight.setImageDrawable(null);

        aSharp5Highlight.setImageDrawable(null);

        gSharp4Highlight.setImageDrawable(null);
        fSharp4Highlight.setImageDrawable(null);
        dSharp4Highlight.setImageDrawable(null);
        cSharp4Highlight.setImageDrawable(null);

        b6Key.setImageDrawable(null);
        b6Highlight.setImageDrawable(null);

        a6KeyLeft.setImageDrawable(null);
        a6KeyRight.setImageDrawable(null);
        a6Highlight.setImageDrawable(null);
        g5KeyLeft.setImageDrawable(null);
        g5KeyRight.setImageDrawable(null);
        g5Highlight.setImageDrawable(null);
        f5Key.setImageDrawable(null);
        f5Highlight.setImageDrawable(null);
        e5Key.setImageDrawable(null);
        e5Highlight.setImageDrawable(null);
        d5KeyLeft.setImageDrawable(null);
        d5KeyRight.setImageDrawable(null);
        d5Highlight.setImageDrawable(null);
        c5Key.setImageDrawable(null);
        c5Highlight.setImageDrawable(null);

        // The clearing order does not matter, since each call only touches its own view.
        aSharp6Highlight.setImageDrawable(null);
        gSharp5Highlight.setImageDrawable(null);
        altKeyImageA2.setImageDrawable(null);
        altKeyImageB2.setImageDrawable(null);

        altKeyImageC2.setImageDrawable(null);
    }



}
