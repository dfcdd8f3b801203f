/*
 * Builds the screen for a horizontally scrolled keyboard of 110 key image views, played through a
 * SoundPool, with a seek bar that sets the keyboard's position. onCreate reads stored flags from
 * several SharedPreferences files, sets up audio and screen measurements, starts two background
 * tasks and wires the listeners. The shared pendingAction field carries the user's requested
 * action (record or open files) across a runtime permission request, so onRequestPermissionsResult
 * can resume it once access is granted. handlePurchase acknowledges a purchase through the billing
 * client. onStop and onDestroy release the dialog and the key drawables in turn.
 */
package com.ralrenix;
import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.Menu;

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
 * The activity is its own SoundPool load-complete listener and seek bar listener, both registered
 * in onCreate. It also implements the touch listener and KeyTouchHandler interfaces.
 */
public class ClavisPianoActivity extends AppCompatActivity
        implements android.media.SoundPool.OnLoadCompleteListener, android.view.View.OnTouchListener,
        android.widget.SeekBar.OnSeekBarChangeListener, KeyTouchHandler {

    /**
     * Screen diagonal in inches, set in onCreate from the display's pixel size divided by its dpi
     * on each axis.
     */
    double scaleFactor;
    public static final String TAG = ClavisPianoActivity.class.getSimpleName();

    /**
     * Static, so one timer reference is shared by every instance of this activity and outlives any
     * single instance.
     */
    public static android.os.CountDownTimer countDownTimer;

    /**
     * Directory for recordings, chosen in onCreate by API level; the "/Piano" subfolder is
     * appended in both branches.
     */
    private String recordingPath;
    MediaPlayer mediaPlayer;
    private android.widget.ImageView keyImage1;
    private android.widget.ImageView keyImage2;
    private android.widget.ImageView keyImage3;
    private android.widget.ImageView keyImage4;
    private android.widget.ImageView keyImage5;
    private android.widget.ImageView keyImage6;
    private android.widget.ImageView keyImage7;
    private android.widget.ImageView keyImage8;
    private android.widget.ImageView keyImage9;
    private android.widget.ImageView keyImage10;
    private android.widget.ImageView keyImage11;
    private android.widget.ImageView keyImage12;
    private android.widget.ImageView keyImage13;
    private android.widget.ImageView keyImage14;
    private android.widget.ImageView keyImage15;
    private android.widget.ImageView keyImage16;
    private android.widget.ImageView keyImage17;
    private android.widget.ImageView keyImage18;
    private android.widget.ImageView keyImage19;
    private android.widget.ImageView keyImage20;
    private android.widget.ImageView keyImage21;
    private android.widget.ImageView keyImage22;
    private android.widget.ImageView keyImage23;
    private android.widget.ImageView keyImage24;
    private android.widget.ImageView keyImage25;
    private android.widget.ImageView keyImage26;
    private android.widget.ImageView keyImage27;
    private android.widget.ImageView keyImage28;
    private android.widget.ImageView keyImage29;
    private android.widget.ImageView keyImage30;
    private android.widget.ImageView keyImage31;
    private android.widget.ImageView keyImage32;
    private android.widget.ImageView keyImage33;
    private android.widget.ImageView keyImage34;
    private android.widget.ImageView keyImage35;
    private android.widget.ImageView keyImage36;
    private android.widget.ImageView keyImage37;
    private android.widget.ImageView keyImage38;
    private android.widget.ImageView keyImage39;
    private android.widget.ImageView keyImage40;
    private android.widget.ImageView keyImage41;
    private android.widget.ImageView keyImage42;
    private android.widget.ImageView keyImage43;
    private android.widget.ImageView keyImage44;
    private android.widget.ImageView keyImage45;
    private android.widget.ImageView keyImage46;
    private android.widget.ImageView keyImage47;
    private android.widget.ImageView keyImage48;
    private android.widget.ImageView keyImage49;
    private android.widget.ImageView keyImage50;
    private android.widget.ImageView keyImage51;
    private android.widget.ImageView keyImage52;
    private android.widget.ImageView keyImage53;
    private android.widget.ImageView keyImage54;
    private android.widget.ImageView keyImage55;
    private android.widget.ImageView keyImage56;
    private android.widget.ImageView keyImage57;
    private android.widget.ImageView keyImage58;
    private android.widget.ImageView keyImage59;
    private android.widget.ImageView keyImage60;
    private android.widget.ImageView keyImage61;
    private android.widget.ImageView keyImage62;
    private android.widget.ImageView keyImage63;
    private android.widget.ImageView keyImage64;
    private android.widget.ImageView keyImage65;
    private android.widget.ImageView keyImage66;
    private android.widget.ImageView keyImage67;
    private android.widget.ImageView keyImage68;
    private android.widget.ImageView keyImage69;
    private android.widget.ImageView keyImage70;
    private android.widget.ImageView keyImage71;
    private android.widget.ImageView keyImage72;
    private android.widget.ImageView keyImage73;
    private android.widget.ImageView keyImage74;
    private android.widget.ImageView keyImage75;
    private android.widget.ImageView keyImage76;
    private android.widget.ImageView keyImage77;
    private android.widget.ImageView keyImage78;
    private android.widget.ImageView keyImage79;
    private android.widget.ImageView keyImage80;
    private android.widget.ImageView keyImage81;
    private android.widget.ImageView keyImage82;
    private android.widget.ImageView keyImage83;
    private android.widget.ImageView keyImage84;
    private android.widget.ImageView keyImage85;
    private android.widget.ImageView keyImage86;
    private android.widget.ImageView keyImage87;
    private android.widget.ImageView keyImage88;
    private android.widget.ImageView keyImage89;
    private android.widget.ImageView keyImage90;
    private android.widget.ImageView keyImage91;
    private android.widget.ImageView keyImage92;
    private android.widget.ImageView keyImage93;
    private android.widget.ImageView keyImage94;
    private android.widget.ImageView keyImage95;
    private android.widget.ImageView keyImage96;
    private android.widget.ImageView keyImage97;
    private android.widget.ImageView keyImage98;
    private android.widget.ImageView keyImage99;
    private android.widget.ImageView keyImage100;
    private android.widget.ImageView keyImage101;
    private android.widget.ImageView keyImage102;
    private android.widget.ImageView keyImage103;
    private android.widget.ImageView keyImage104;
    private android.widget.ImageView keyImage105;
    private android.widget.ImageView keyImage106;
    private android.widget.ImageView keyImage107;
    private android.widget.ImageView keyImage108;
    private android.widget.ImageView keyImage109;
    private android.widget.ImageView keyImage110;

    android.widget.SeekBar seekBar;
    int keyIndex = 0; // scroll offset per seek bar step
    /**
     * Loaded from the "record" key of the "MyPref" file, defaulting to false.
     */
    boolean recordEnabled = false;

    android.widget.ImageView bannerImage;

    android.widget.ImageView learnPianoButton;

    /**
     * Loaded from the "deny" key of the same "MyPref" file as recordEnabled.
     */
    boolean adsDenied = false;

    SoundPool soundPool;

    Boolean boolFlag = false;
    String appName;
    Dialog dialog;
    /**
     * Reset to 1 in onCreate just before loadPianoLayout() runs.
     */
    int mode = 1;

    MainActivity.LockableScrollView keyboardScrollView;

    android.content.SharedPreferences paymentPrefs2;
    /**
     * Read from "stop_add" in the "payment" file; it defaults to true when the key was never
     * written.
     */
    boolean adsDisabled;

    /**
     * The "MyPref" file. It is a separate file from the "My Pref" file held by myPrefs; the two
     * names differ only by a space.
     */
    android.content.SharedPreferences paymentPrefs;

    int pendingAction = 0; // 1 = record, 2 = files

    android.content.SharedPreferences defaultPrefs;

    /**
     * Read from the "key" int in "My Pref", defaulting to 0.
     */
    int rateStatus;
    android.content.SharedPreferences myPrefs;

    android.content.SharedPreferences pianoPrefs;
    android.content.Context context;

    /* .... Billing ...... */

    BillingClient billingClient;

    /**
     * Builds acknowledge parameters only when purchases.b() returns 1, passing purchases.c() as
     * the purchase token. Any other value returns without a call. The result arrives
     * asynchronously through the lambda, which forwards both arguments unchanged to
     * handlePurchaseResult, so follow-up handling belongs there rather than after the billing
     * call.
     */
    void handlePurchase(Purchase purchases) {
        if (purchases.b() == 1) {
            AcknowledgeParams acknowledgeParams = AcknowledgeParams.newBuilder()
                    .setPurchaseToken(purchases.c()).build();
            AcknowledgeListener acknowledgeListener = (billingResult, debugMessage) ->
                handlePurchaseResult(billingResult, debugMessage);

            billingClient.a(acknowledgeParams, acknowledgeListener);

        }
    }

    /**
     * The steps run in a fixed order. Preferences and the dialog come first, then
     * loadPianoLayout(), then the view lookups that depend on the hierarchy in place once it
     * returns. Audio setup and screen measurement follow, then the listeners, and two background
     * tasks start, one before and one after the remaining setup. The scroll view and seek bar
     * steps sit in try blocks that catch NullPointerException, so a missing view logs a stack
     * trace and onCreate carries on. The learn-button and banner lookups have no such guard.
     */
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        context = this;

        paymentPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        recordEnabled = paymentPrefs.getBoolean("record", false);

        myPrefs = getSharedPreferences("My Pref", MODE_PRIVATE);
        rateStatus = myPrefs.getInt("key", 0);

        adsDenied = paymentPrefs.getBoolean("deny", false);

        appName = getResources().getString(R.string.app_name);
        // Unlike the named files above, getPreferences opens the file private to this activity
        // class.
        defaultPrefs = getPreferences(MODE_PRIVATE);
        dialog = new Dialog(context);

        // Set before loadPianoLayout() so the layout step sees mode 1.
        mode = 1;
        loadPianoLayout();

        seekBar = findViewById(R.id.seek_bar);

        learnPianoButton = findViewById(R.id.learnpiano);

        setVolumeControlStream(android.media.AudioManager.STREAM_MUSIC);

        // Allows up to 10 sounds at once on the music stream. The last argument is the
        // sample-rate-conversion quality, passed as 0.
        soundPool = new android.media.SoundPool(10,
                android.media.AudioManager.STREAM_MUSIC, 0);

        // Registered before any sounds are loaded, so every load completion reaches this
        // activity's callback.
        soundPool.setOnLoadCompleteListener(this);

        android.util.DisplayMetrics dm = new android.util.DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Pixels divided by dots per inch gives inches per axis. For example, 1080 px at 400 dpi
        // is 2.7 in and 2400 px at 400 dpi is 6 in. The squares are 7.29 and 36, so the diagonal
        // below is sqrt(43.29), about 6.58 in.
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        scaleFactor = Math.sqrt(x + y); // diagonal

        new InitTask(context).execute();

        computeScreenScale();

        paymentPrefs2 = getSharedPreferences("payment", MODE_PRIVATE);
        // A first run with no stored value yields true here.
        adsDisabled = paymentPrefs2.getBoolean("stop_add", true);

        bannerImage = findViewById(R.id.stopads);
        // The banner starts hidden whatever the stored flags say; the click listener is attached
        // even while it is hidden.
        bannerImage.setVisibility(android.widget.ImageView.GONE);
        bannerImage.setOnClickListener(v -> stopAds(v));
        pianoPrefs = getSharedPreferences("piano", MODE_PRIVATE);

        android.util.Log.d(TAG, "In on create");
        // If hsv2 is not in the current layout, keyboardScrollView stays null. The
        // NullPointerException is caught here, and the post call below then throws and is caught
        // as well.
        try {
            keyboardScrollView = findViewById(R.id.hsv2);
            keyboardScrollView.setScrollingEnabled(false);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }

        computeScrollUnit();

        android.util.Log.d(TAG, "Instance Created");

        try {

            // The range is 0 to 100, starting at 56. The listener is attached only after
            // setProgress, so this initial value does not reach onProgressChanged.
            seekBar.setMax(100);
            seekBar.setProgress(56);
            seekBar.setOnSeekBarChangeListener(this);

        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }

        try {

            // View.post queues the scroll onto the UI thread's message queue. It runs after
            // onCreate returns, once the scroll view is attached and can scroll to a position.
            keyboardScrollView.post(() -> scrollToCurrentKey());
        } catch (NullPointerException ex) {
            ex.printStackTrace();
            ex.getMessage();
        }

        learnPianoButton.setOnClickListener(v -> openDocumentation(v));

        // On API 30 and above the public Music directory is used; older versions use the external
        // storage root. Both branches add "/Piano".
        recordingPath = android.os.Build.VERSION.SDK_INT >= 30 ? android.os.Environment
                .getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/Piano"
                : android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/Piano";

        new LoadingTask().execute();

    }


    /**
     * Request codes 100 and 200 get the same handling except for the storage permission passed to
     * the rationale check (read for 100, write for 200). Both require the first two results to be
     * granted. pendingAction then picks the resumed action: 1 toggles recording, 2 opens the
     * recorded files, and any other value does nothing. Other request codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case 100: {
                // An empty result array, which can happen when the request is interrupted, skips
                // all handling.
                if (grantResults.length > 0) {
                    boolean cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean writeExternalAccepted =
                            grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if (cameraAccepted && writeExternalAccepted) {
                        if (pendingAction == 1)
                            toggleRecording();
                        else if (pendingAction == 2)
                            openRecordedFiles();
                    } else {
                        // The dialog is shown only when both rationale checks return false. If
                        // either returns true, the denial is just logged.
                        if (!PermissionHelper.shouldShowRationale(this,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                                && !PermissionHelper.shouldShowRationale(this,
                                Manifest.permission.RECORD_AUDIO)) {
                            showPermissionDialog();

                        } else {
                            android.util.Log.d("A", "Permission");
                        }
                    }
                }
                break;
            }
            case 200: {
                if (grantResults.length > 0) {
                    boolean cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean writeExternalAccepted =
                            grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if (cameraAccepted && writeExternalAccepted) {
                        if (pendingAction == 1)
                            toggleRecording();
                        else if (pendingAction == 2)
                            openRecordedFiles();
                    } else {
                        if (!PermissionHelper.shouldShowRationale(this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) && !PermissionHelper.shouldShowRationale(this,
                                Manifest.permission.RECORD_AUDIO)) {
                            showPermissionDialog();
                        } else {
                            android.util.Log.d("A", "Permission");
                        }

                    }
                }
                break;
            }
        }
    }

    /**
     * The dialog is dismissed and its reference cleared only if it is showing; a hidden dialog
     * keeps its reference. After this runs, dialog can be null, so any later use must allow for
     * that.
     */
    @Override
    protected void onStop() {
        super.onStop();

        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        }

    }

    /**
     * Clears the drawable on every key image view after super.onDestroy(). It returns early when
     * keyImage1 was never assigned; otherwise all 110 fields are dereferenced in order.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (keyImage1 == null) return;
        keyImage1.setImageDrawable(null);
        keyImage2.setImageDrawable(null);
        keyImage3.setImageDrawable(null);
        keyImage4.setImageDrawable(null);
        keyImage5.setImageDrawable(null);
        keyImage6.setImageDrawable(null);
        keyImage7.setImageDrawable(null);
        keyImage8.setImageDrawable(null);
        keyImage9.setImageDrawable(null);
        keyImage10.setImageDrawable(null);
        keyImage11.setImageDrawable(null);
        keyImage12.setImageDrawable(null);
        keyImage13.setImageDrawable(null);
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
        keyImage38.setImageDrawable(null);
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
        keyImage62.setImageDrawable(null);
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

    }

}
