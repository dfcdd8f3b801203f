/*
 * Runs a piano keyboard screen made of many ImageView keys. It creates a SoundPool and, depending
 * on stored preferences and play state, also drives a seek bar, a horizontal scroll view whose
 * user scrolling is switched off, in-app purchase acknowledgement, record-audio and storage
 * permission results, and a shared rating countdown timer. onCreate reads several
 * SharedPreferences files, inflates the layout before creating the SoundPool, measures the screen
 * diagonal in inches, starts two background tasks and wires the views. onStart re-reads the rating
 * choice and the "record" flag, and onBackPressed releases playback and the timer. The
 * pendingAction field carries the user's request across a permission prompt until
 * onRequestPermissionsResult runs it.
 */
package com.ralrenix;
import android.Manifest;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.Piano.Keyboard.Classic_Music.R;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import billing.PurchaseUpdateListener;

import java.util.List;

public class ElectricPianoActivity extends AppCompatActivity
        implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, PurchaseUpdateListener {
    public static final String TAG = ElectricPianoActivity.class.getSimpleName();

    boolean keysReady;

    /**
     * Static, so one timer is shared by every instance and outlives the activity being recreated.
     * onStart only creates a timer while this is null, and onBackPressed cancels it and sets it
     * back to null so the next start can create a fresh one.
     */
    public static CountDownTimer countDownTimer;

    private ImageView keyImage8;
    private ImageView keyImage9;
    private ImageView keyImage10;
    private ImageView keyImage11;
    private ImageView keyImage12;
    private ImageView headerImage;
    private ImageView keyImage14;
    private ImageView keyImage15;
    private ImageView keyImage16;
    private ImageView keyImage17;
    private ImageView keyImage18;
    private ImageView keyImage19;
    private ImageView keyImage20;
    private ImageView keyImage21;
    private ImageView keyImage22;
    private ImageView keyImage23;
    private ImageView keyImage24;
    private ImageView keyImage25;
    private ImageView keyImage26;
    private ImageView keyImage27;
    private ImageView keyImage28;
    private ImageView keyImage29;
    private ImageView keyImage30;
    private ImageView keyImage31;
    private ImageView keyImage32;
    private ImageView keyImage33;
    private ImageView keyImage34;
    private ImageView keyImage35;
    private ImageView keyImage36;
    private ImageView keyImage37;
    private ImageView blackKeyImage;
    /**
     * Stopped, released and set to null in onBackPressed, so that later null checks skip a player
     * that has already been freed.
     */
    MediaPlayer mediaPlayer;
    /**
     * Set at the end of onCreate to a "Piano" folder: under the public Music directory on API 30
     * (R) and above, otherwise under the root of external storage.
     */
    private String recordingPath;
    private ImageView keyImage39;
    private ImageView keyImage40;
    private ImageView keyImage41;
    private ImageView keyImage42;
    private ImageView keyImage43;
    private ImageView keyImage44;
    private ImageView keyImage45;
    private ImageView keyImage46;
    private ImageView keyImage47;
    private ImageView keyImage48;
    private ImageView keyImage49;
    private ImageView keyImage50;
    private ImageView keyImage51;
    private ImageView keyImage52;
    private ImageView keyImage53;
    private ImageView keyImage54;
    private ImageView keyImage55;
    private ImageView keyImage56;
    private ImageView keyImage57;
    private ImageView keyImage58;
    private ImageView keyImage59;
    private ImageView keyImage60;
    private ImageView keyImage61;
    private ImageView helpImage;
    private ImageView keyImage63;
    private ImageView keyImage64;
    private ImageView keyImage65;
    private ImageView keyImage66;
    private ImageView keyImage67;
    private ImageView keyImage68;
    private ImageView keyImage69;
    private ImageView keyImage70;
    private ImageView keyImage71;
    private ImageView keyImage72;
    private ImageView keyImage73;
    private ImageView keyImage74;
    private ImageView keyImage75;
    private ImageView keyImage76;
    private ImageView keyImage77;
    private ImageView keyImage78;
    private ImageView keyImage79;
    private ImageView keyImage80;
    private ImageView keyImage81;
    private ImageView keyImage82;
    private ImageView keyImage83;
    private ImageView keyImage84;
    private ImageView keyImage85;
    private ImageView keyImage86;
    private ImageView keyImage87;
    private ImageView keyImage88;
    private ImageView keyImage89;
    private ImageView keyImage90;
    private ImageView keyImage91;
    private ImageView keyImage92;
    private ImageView keyImage93;
    private ImageView keyImage94;
    private ImageView keyImage95;
    private ImageView keyImage96;
    private ImageView keyImage97;
    private ImageView keyImage98;
    private ImageView keyImage99;
    private ImageView keyImage100;
    private ImageView keyImage101;
    private ImageView keyImage102;
    private ImageView keyImage103;
    private ImageView keyImage104;
    private ImageView keyImage105;
    private ImageView keyImage106;
    private ImageView keyImage107;
    private ImageView keyImage108;
    private ImageView keyImage109;
    private ImageView keyImage110;
    private ImageView keyImage111;
    private ImageView keyImage112;
    private ImageView keyImage113;
    private ImageView keyImage114;
    private ImageView keyImage115;
    private ImageView keyImage116;
    private ImageView keyImage117;
    private ImageView keyImage119;
    private ImageView keyImage120;
    /**
     * onCreate turns off user scrolling on this view and posts scrollToKey to it, so the keyboard
     * position is set by code rather than by swiping.
     */
    MainActivity.LockableScrollView scrollView;
    /**
     * Created in onCreate with room for up to 10 streams playing at once; load completion is
     * reported back to this activity as the OnLoadCompleteListener.
     */
    SoundPool soundPool;
    Boolean soundsLoaded = false;
    Context context;
    SeekBar seekBar;
    int keyIndex = 0;
    /**
     * The "MyPref" file; it holds "record", read into isUnlocked, and "deny", read into
     * permissionDenied.
     */
    SharedPreferences prefs;

    /**
     * Read in both onCreate and onStart, so a change to the stored "record" flag made while the
     * activity was stopped is seen on return.
     */
    boolean isUnlocked = false;
    /**
     * Selects what runs once both permissions are granted: 1 calls toggleRecording and 2 calls
     * openRecordedFiles. With 0 or any other value nothing runs.
     */
    int pendingAction = 0;

    SharedPreferences preferences;

    /**
     * The "My Pref" file, with a space in its name. It differs from "MyPref" only by that space,
     * so the two are separate preference files.
     */
    SharedPreferences myPrefs;
    boolean permissionDenied;
    String appName;

    /**
     * The "piano" and "payment" files; from paymentPrefs only "stop_add" is read here, into
     * keysReady, and it defaults to true when it has never been written.
     */
    SharedPreferences pianoPrefs, paymentPrefs;
    /**
     * Physical diagonal in inches, from pixel counts divided by dpi. Example: 1080 by 1920 pixels
     * at 420 dpi gives 2.571 and 4.571 inches, and sqrt(6.61 + 20.90) is about 5.25.
     */
    double screenDiagonal;

    int playMode = 1;

    BillingClient billingClient;

    /**
     * Read from key "key" of "My Pref", defaulting to 0. The value 3 switches off the rating timer
     * in both onStart and onBackPressed.
     */
    int rateChoice;

    /**
     * Acknowledges a purchase only when its state is PURCHASED; pending or other states are left
     * untouched. Its token goes into the params, and the result is forwarded with its string to
     * onPurchaseAcknowledged. billingClient must already be assigned when this runs.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            billing.AcknowledgeParams acknowledgePurchaseParams =
                    billing.AcknowledgeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            billing.AcknowledgeListener ackPurchase = (billingResult, s) -> onPurchaseAcknowledged(billingResult, s);
            this.billingClient.acknowledgePurchase(acknowledgePurchaseParams, ackPurchase);

        }
    }

    /**
     * Releases the media player and, unless the user's rate choice is 3, the shared timer before
     * the default back handling finishes the activity.
     */
    @Override

    public void onBackPressed() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (rateChoice != 3) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored so that PreloadTask and other helpers can be handed this activity as a Context.
        context = this;
        myPrefs = getSharedPreferences("My Pref", Context.MODE_PRIVATE);
        rateChoice = myPrefs.getInt("key", 0);
        prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        isUnlocked = prefs.getBoolean("record", false);
        permissionDenied = prefs.getBoolean("deny", false);

        // An activity-private preference file, separate from the named files above.
        preferences = getPreferences(Context.MODE_PRIVATE);
        appName = getResources().getString(R.string.app_name);
        // Reset to 1 on every creation, regardless of the field's initial value, so each new
        // instance starts in the same mode.
        playMode = 1;

        inflateLayout();    // Inflation happens before soundpool is initialised
        seekBar = (SeekBar) findViewById(R.id.seek_bar);
        keyImage120 = (ImageView) findViewById(R.id.learnpiano);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);  // All sound is media;
        // STREAM_MUSIC matches the volume stream set just above. The final source-quality argument
        // is 0, the value the platform documents for this parameter.
        this.soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        this.soundPool.setOnLoadCompleteListener(this);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenDiagonal = Math.sqrt(Math.pow(metrics.widthPixels / metrics.xdpi, 2) + Math.pow(metrics.heightPixels / metrics.ydpi, 2));

        // Preloading starts after the SoundPool exists and its load listener is registered, so
        // loads it triggers can report completion to this activity.
        new PreloadTask(context).execute();
        detectScreenSize();
        pianoPrefs = getSharedPreferences("piano", Context.MODE_PRIVATE);
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        // With no stored "stop_add" value, keysReady is true.
        keysReady = paymentPrefs.getBoolean("stop_add", true);
        keyImage119 = (ImageView) findViewById(R.id.stopads);
        // The view is hidden at start; its click handler is still attached, so it calls
        // showAccountError if it is shown later.
        keyImage119.setVisibility(View.GONE);
        keyImage119.setOnClickListener(this::showAccountError);
        Log.d(TAG, "In on create");
        // If the layout has no hsv2 view, the lookup returns null and setScrollingEnabled throws;
        // the exception is printed and onCreate carries on.
        try {
            scrollView = findViewById(R.id.hsv2);
            scrollView.setScrollingEnabled(false);

        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }

        computeUnitScrollValue();

        Log.d(TAG, "Instance Created");
        try {
            // Range 0 to 100, starting at 56. The listener is attached only after setProgress, so
            // this initial value does not trigger onProgressChanged.
            seekBar.setMax(100);
            seekBar.setProgress(56);
            seekBar.setOnSeekBarChangeListener(this);

        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }

        try {
            // post waits until the view has been laid out before scrollToKey runs, when scroll
            // offsets based on measured sizes can be used.
            scrollView.post(this::scrollToKey);
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }

        keyImage120.setOnClickListener(this::openDocumentation);

        new LoadingTask().execute();
        // Chooses the recording folder by API level, as described on the field; only the path
        // string is built here.
        recordingPath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/Piano"
                : Environment.getExternalStorageDirectory().getAbsolutePath() + "/Piano";
    }

    /**
     * Each request code expects two results: a storage permission first and RECORD_AUDIO second.
     * An empty result array, as when the request is cancelled, skips the whole case.
     */
    @Override
    public void onRequestPermissionsResult(int permissionRequestCode, String[] permissions, int[] grantResults) {
        switch (permissionRequestCode) {
            case 100:
                if (grantResults.length > 0) {
                    boolean readExternalFile = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean recordAudio = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                    // Only when both results are granted is the action saved in pendingAction
                    // replayed.
                    if (readExternalFile && recordAudio) {
                        if (pendingAction == 1) {
                            toggleRecording();
                        } else if (pendingAction == 2) {
                            openRecordedFiles();
                        }
                    } else if (permission.PermissionHelper.shouldShowRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) || permission.PermissionHelper.shouldShowRationale(this, Manifest.permission.RECORD_AUDIO)) {
                        // Denied
                        Log.d("A", "Permission");
                    } else {
                        // SHOW PERMISSION SCREEN
                        showPermissionDialog();
                    }
                }
                break;

            // Same flow as code 100, but the rationale check uses WRITE_EXTERNAL_STORAGE in place
            // of READ_EXTERNAL_STORAGE. Request codes other than 100 and 200 are ignored.
            case 200:
                if (grantResults.length > 0) {
                    boolean managerAccess = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean recordAudio = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if (managerAccess && recordAudio) {
                        if (pendingAction == 1) {
                            toggleRecording();
                        } else if (pendingAction == 2) {
                            openRecordedFiles();
                        }
                    } else if (permission.PermissionHelper.shouldShowRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) || permission.PermissionHelper.shouldShowRationale(this, Manifest.permission.RECORD_AUDIO)) {
                        // Denied
                        Log.d("A", "Permission");
                    } else {
                        showPermissionDialog();
                    }
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-read on every start, so a rate choice saved while the activity was in the background
        // stops a new timer from being created.
        myPrefs = getSharedPreferences("My Pref", Context.MODE_PRIVATE);
        rateChoice = myPrefs.getInt("key", 0);
        // The null check keeps a return to the activity from stacking a second timer on one that
        // is still running.
        if (rateChoice != 3 && countDownTimer == null) {
            startRateTimer();
        }
        isUnlocked = prefs.getBoolean("record", false);
    }

    /**
     * Only delegates to the superclass; no sounds or timers are paused here.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drop the drawables held by every key and header view once the activity is destroyed.
        // Each field must already be bound, or this throws on the first unbound one.
        keyImage8.setImageDrawable(null);
        keyImage9.setImageDrawable(null);
        keyImage10.setImageDrawable(null);
        keyImage11.setImageDrawable(null);
        keyImage12.setImageDrawable(null);
        headerImage.setImageDrawable(null);
        keyImage14.setImageDrawable(null);
        keyImage15.setImageDrawable(null);
        keyImage16.setImageDrawable(null);
        keyImage17.setImageDrawable(null);
        keyImage18.setImageDrawable(null);
        keyImage19.setImageDrawable(null);
        keyImage20.setImageDrawable(null);
        keyImage21.setImageDrawable(null);
        keyImage22.setImageDrawable(null);
        keyImage23.setImageDrawable(null);
        keyImage24.setImageDrawable(null);
        keyImage25.setImageDrawable(null);
        keyImage26.setImageDrawable(null);
        keyImage27.setImageDrawable(null);
        keyImage28.setImageDrawable(null);
        keyImage29.setImageDrawable(null);
        keyImage30.setImageDrawable(null);
        keyImage31.setImageDrawable(null);
        keyImage32.setImageDrawable(null);
        keyImage33.setImageDrawable(null);
        keyImage34.setImageDrawable(null);
        keyImage35.setImageDrawable(null);
        keyImage36.setImageDrawable(null);
        keyImage37.setImageDrawable(null);
        blackKeyImage.setImageDrawable(null);
        keyImage39.setImageDrawable(null);
        keyImage40.setImageDrawable(null);
        keyImage41.setImageDrawable(null);
        keyImage42.setImageDrawable(null);
        keyImage43.setImageDrawable(null);
        keyImage44.setImageDrawable(null);
        keyImage45.setImageDrawable(null);
        keyImage46.setImageDrawable(null);
        keyImage47.setImageDrawable(null);
        keyImage48.setImageDrawable(null);
        keyImage49.setImageDrawable(null);
        keyImage50.setImageDrawable(null);
        keyImage51.setImageDrawable(null);
        keyImage52.setImageDrawable(null);
        keyImage53.setImageDrawable(null);
        keyImage54.setImageDrawable(null);
        keyImage55.setImageDrawable(null);
        keyImage56.setImageDrawable(null);
        keyImage57.setImageDrawable(null);
        keyImage58.setImageDrawable(null);
        keyImage59.setImageDrawable(null);
        keyImage60.setImageDrawable(null);
        keyImage61.setImageDrawable(null);
        // headerImage, blackKeyImage and helpImage are cleared in this same pass, in the order the
        // fields are declared.
        helpImage.setImageDrawable(null);
        keyImage63.setImageDrawable(null);
        keyImage64.setImageDrawable(null);
        keyImage65.setImageDrawable(null);
        keyImage66.setImageDrawable(null);
        keyImage67.setImageDrawable(null);
        keyImage68.setImageDrawable(null);
        keyImage69.setImageDrawable(null);
        keyImage70.setImageDrawable(null);
        keyImage71.setImageDrawable(null);
        keyImage72.setImageDrawable(null);
        keyImage73.setImageDrawable(null);
        keyImage74.setImageDrawable(null);
        keyImage75.setImageDrawable(null);
        keyImage76.setImageDrawable(null);
        keyImage77.setImageDrawable(null);
        keyImage78.setImageDrawable(null);
        keyImage79.setImageDrawable(null);
        keyImage80.setImageDrawable(null);
        keyImage81.setImageDrawable(null);
        keyImage82.setImageDrawable(null);
        keyImage83.setImageDrawable(null);
        keyImage84.setImageDrawable(null);
        keyImage85.setImageDrawable(null);
        keyImage86.setImageDrawable(null);
        keyImage87.setImageDrawable(null);
        keyImage88.setImageDrawable(null);
        keyImage89.setImageDrawable(null);
        keyImage90.setImageDrawable(null);
        keyImage91.setImageDrawable(null);
        keyImage92.setImageDrawable(null);
        keyImage93.setImageDrawable(null);
        keyImage94.setImageDrawable(null);
        keyImage95.setImageDrawable(null);
        keyImage96.setImageDrawable(null);
        keyImage97.setImageDrawable(null);
        keyImage98.setImageDrawable(null);
        keyImage99.setImageDrawable(null);
        keyImage100.setImageDrawable(null);
        keyImage101.setImageDrawable(null);
        keyImage102.setImageDrawable(null);
        keyImage103.setImageDrawable(null);
        keyImage104.setImageDrawable(null);
        keyImage105.setImageDrawable(null);
        keyImage106.setImageDrawable(null);
        keyImage107.setImageDrawable(null);
        keyImage108.setImageDrawable(null);
        keyImage109.setImageDrawable(null);
        keyImage110.setImageDrawable(null);
        keyImage111.setImageDrawable(null);
        keyImage112.setImageDrawable(null);
        keyImage113.setImageDrawable(null);
        keyImage114.setImageDrawable(null);
        keyImage115.setImageDrawable(null);
        keyImage116.setImageDrawable(null);
        // The last key cleared is keyImage117; the stopads and learnpiano views bound in onCreate
        // are not part of this pass.
        keyImage117.setImageDrawable(null);
    }

}
