package com.ralrenix;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import billing.BillingSetupListener;
import billing.KeyTouchHandler;
import billing.SkuDetailsListener;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Soul organ keyboard screen. It also handles recording, the rating prompt and the recording
 * unlock purchase.
 */
public class SoulOrganPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler
{

    public static final String logTag = FMElectricPiano.class.getSimpleName();
    public static Bitmap backgroundBitmap = null;
    public static String sharedAudioPath = null;
    public static String sharedAudioName = null;
    public static String sharedAudioMime = null;
    Context context;
    int selectedIndex = 0;
    Boolean pedalDown = false;
    int[] keyVelocities = new int[60];
    int mode;
    SharedPreferences appPrefs, recordPrefs, pianoPrefs, otherPrefs, activityPrefs;
    int layoutMode = 1, currentSoundId = 0, scrollStep = 0;
    Handler uiHandler = new Handler();
    MainActivity.LockableScrollView scrollView;
    SoundPool soundPool;
    int noteIndex = 0, maxVelocity = 90;
    private ImageView keyImage1, keyImage2, keyImage3, keyImage4, keyImage5, keyImage6, keyImage7,
            keyImage8, keyImage9, keyImage10, keyImage11, keyImage12, keyImage13, keyImage14,
            keyImage15, keyImage16, keyImage17, keyImage18, keyImage19, keyImage20, keyImage21,
            keyImage22, keyImage23, keyImage24, keyImage25, keyImage26, keyImage27, keyImage28,
            keyImage29, keyImage30, keyImage31, keyImage32, keyImage33, keyImage34, keyImage35,
            keyImage36, keyImage37, keyImage38, keyImage39, keyImage40, keyImage41, keyImage42,
            keyImage43, keyImage44, keyImage45, keyImage46, keyImage47, keyImage48, keyImage49,
            keyImage50, keyImage51, keyImage52;
    private ImageView keyOverlay1, keyOverlay2, keyOverlay3, keyOverlay4, keyOverlay5, keyOverlay6,
            keyOverlay7, keyOverlay8, keyOverlay9, keyOverlay10, keyOverlay11, keyOverlay12,
            keyOverlay13, keyOverlay14, keyOverlay15, keyOverlay16, keyOverlay17, keyOverlay18,
            keyOverlay19, keyOverlay20, keyOverlay21, keyOverlay22, keyOverlay23, keyOverlay24,
            keyOverlay25, keyOverlay26, keyOverlay27, keyOverlay28, keyOverlay29, keyOverlay30,
            keyOverlay31, keyOverlay32, keyOverlay33, keyOverlay34, keyOverlay35, keyOverlay36,
            keyOverlay37, keyOverlay38, keyOverlay39, keyOverlay40, keyOverlay41, keyOverlay42,
            keyOverlay43, keyOverlay44, keyOverlay45, keyOverlay46, keyOverlay47, keyOverlay48,
            keyOverlay49, keyOverlay50, keyOverlay51, keyOverlay52, keyOverlay53, keyOverlay54,
            keyOverlay55, keyOverlay56, keyOverlay57, keyOverlay58;
    String appName;
    String instrumentTag = "piano";
    private MediaRecorder recorder;
    private String recordDirectory;
    private String recordFilePath;
    ImageView learnPianoButton;
    MediaPlayer mediaPlayer;
    BillingClient billingClient;
    boolean isLoaded;
    ArrayList<String> instrumentNames = new ArrayList<String>();
    double screenDiagonal;
    /**
     * Static and shared by all instances. It is set to 2 once the session countdown finishes.
     */
    public static int timerState;
    Button giftButton;
    boolean isRecording = false;
    String storeUrl = "https://play.google.com/store/apps/details?id=com.Piano.Keyboard.Classic_Music";
    long elapsedMillis;
    Dialog currentDialog;
    public static CountDownTimer countDownTimer;
    private static String[] requiredPermissions =
            {Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO,};
    private int currentIndex = 1;
    int rateState = 0;
    boolean audioPermissionGranted = false;
    SeekBar seekBar;
    ImageView backgroundImage, extraImage, stopAdsButton, controlImage3, controlImage4, controlImage5, controlImage7, aboutButton;
    boolean hasPendingPurchase = false;
    int pendingAction = 0;

    /**
     * Only acts while a recording is running. If recorder.stop() throws (MediaRecorder does this
     * when it captured no data), the rest of the block is skipped, so isRecording stays true and
     * the buttons stay disabled.
     */
    private void stopRecording() {
        if (isRecording == true) {
            try {
                // In mode 3 the session timer is left alone; the store and "later" choices of the
                // rating dialog put the activity in that mode.
                if(mode != 3){
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                controlImage4.setImageResource(com.Piano.Keyboard.Classic_Music.R.drawable.soul_record);
                // stop() must come before release(), and the recorder is nulled so a stale
                // instance is never reused.
                recorder.stop();
                recorder.release();
                recorder = null;
                controlImage5.setEnabled(true);
                backgroundImage.setEnabled(true);
                isRecording = false;
                controlImage4.setEnabled(true);
                Toast.makeText(getApplicationContext(), "Audio recorded successfully", Toast.LENGTH_LONG).show();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks the same three API bands that requestAudioPermissions asks for. If the bands or
     * permission sets drift apart, a granted request can still fail this check.
     */
    private boolean hasAudioPermissions() {
        int sdk = Build.VERSION.SDK_INT;

        if (sdk >= Build.VERSION_CODES.TIRAMISU) {
            int recordCheck = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
            int readAudioCheck = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_MEDIA_AUDIO);

            return (recordCheck == PackageManager.PERMISSION_GRANTED) &&
                    (readAudioCheck == PackageManager.PERMISSION_GRANTED);

        } else if (sdk >= Build.VERSION_CODES.R && sdk <= Build.VERSION_CODES.S) {
            int recordCheck = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
            int readCheck = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);

            return (recordCheck == PackageManager.PERMISSION_GRANTED) &&
                    (readCheck == PackageManager.PERMISSION_GRANTED);

        } else { // all other API levels
            int writeCheck = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int recordCheck = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);

            return (writeCheck == PackageManager.PERMISSION_GRANTED) &&
                    (recordCheck == PackageManager.PERMISSION_GRANTED);
        }
    }

    private void startSessionTimer() {
        // 5 * 60 * 1000 = 300000 ms, a five-minute countdown with one-second ticks. The timer is
        // static, so there is a single timer across instances of this activity.
        countDownTimer = new CountDownTimer(5 * 60 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                DecimalFormat f = new DecimalFormat("00");
                long hour = (millisUntilFinished / 3600000) % 24;
                long min = (millisUntilFinished / 60000) % 60;
                long sec = (millisUntilFinished / 1000) % 60;
            }

            // When the countdown ends, timerState becomes 2 and the rating dialog is shown.
            public void onFinish() {
                timerState = 2;
                showRateUsDialog();
                rateState = 0;
            }
        }.start();
    }

    /**
     * Response code 0 is BillingResponseCode.OK. The "record" flag is persisted only when
     * audioPermissionGranted is already true.
     */
    private void handleBillingResult(BillingResult e, String skuName) {
        Log.i(instrumentTag, e.getDebugMessage());
        if (e.getResponseCode() == 0) {
            if (audioPermissionGranted == true) {
                SharedPreferences.Editor prefsEditor = recordPrefs.edit();
                prefsEditor.putBoolean("record", true);
                prefsEditor.apply();
                audioPermissionGranted = true;
            }
        }
    }

    /**
     * Recording is stopped before leaving, so the recorder does not keep running behind the
     * Documentation screen.
     */
    private void onDocumentationClick(View clickedView) {
        stopRecording();
        if(mode != 3 && countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        Intent documentationActivity = new Intent(this, Documentation.class);
        startActivity(documentationActivity);
    }

    /**
     * Mode is saved under "key" in "My Pref" before the store opens, so it is written even if this
     * activity is stopped afterwards. apply() writes asynchronously.
     */
    private void openStoreReview(AlertDialog parentDialog, View clickedView) {
        parentDialog.dismiss();
        mode = 3;
        SharedPreferences.Editor prefsEditor = getSharedPreferences("My Pref", MODE_PRIVATE).edit();
		prefsEditor.putInt("key", mode);
        prefsEditor.apply();
        android.net.Uri link = android.net.Uri.parse(storeUrl);
        startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, link));
    }

    private void openStoreReviewFromAlt(AlertDialog parentDialog, View clickedView) {
        parentDialog.dismiss();
        mode = 3;
        SharedPreferences.Editor prefsEditor = getSharedPreferences("My Pref", MODE_PRIVATE).edit();
        prefsEditor.putInt("key", mode);
        prefsEditor.apply();
        android.net.Uri link = android.net.Uri.parse(storeUrl);
        startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, link));
    }

    /**
     * Stores mode 3, like the store buttons, so later flows skip cancelling the session timer.
     */
    private void dismissRateLater(AlertDialog parentDialog, View clickedView) {
        parentDialog.dismiss();
        mode = 3;
        SharedPreferences.Editor prefsEditor = getSharedPreferences("My Pref", MODE_PRIVATE).edit();
		prefsEditor.putInt("key", mode);
        prefsEditor.apply();
        rateState = 2;
    }

    private void dismissRateNever(AlertDialog parentDialog, View clickedView) {
        parentDialog.dismiss();
        // This handler stores mode 0, while the other three rating handlers store 3.
        mode = 0;
        appPrefs = getSharedPreferences("My Pref", MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = appPrefs.edit();
        prefsEditor.putInt("key", mode);
        prefsEditor.apply();
        rateState = 2;
    }

    /**
     * Here audioPermissionGranted acts as the unlock flag. When it is false, tapping record starts
     * the purchase of "unlock.recording" instead of asking for permissions.
     */
    private void onRecordButtonClick(View clickedView) {
        if (audioPermissionGranted == true) {
            // Set before the permission request, so it already holds 1 when the result comes back.
            pendingAction = 1;
            if (hasAudioPermissions() == false) {
                requestAudioPermissions();
            } else {
                updateScrollUnit();
            }
        } else if (audioPermissionGranted == false) {
            try {
                String productSku = "unlock.recording";
                launchPurchaseFlow(productSku);
            }
            catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Permission sets must match hasAudioPermissions band for band. The two newer bands use
     * request code 100 and the oldest uses 200, so a result handler can tell them apart by code.
     */
    private void requestAudioPermissions() {
        int osVersion = Build.VERSION.SDK_INT;

        if (osVersion >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 and above (API level 33+)
            permission.PermissionHelper.requestPermissions(
                    this,
                    new String[]{
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.RECORD_AUDIO
                    },
                    100
            );

        } else if (osVersion >= Build.VERSION_CODES.R && osVersion <= Build.VERSION_CODES.S) {
            // Android 11 (API level 30) to Android 12 (API level 31)
            permission.PermissionHelper.requestPermissions(
                    this,
                    new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO
                    },
                    100
            );

        } else {
            // All other API levels — require WRITE permission
            permission.PermissionHelper.requestPermissions(
                    this,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO
                    },
                    200
            );
        }
    }

    /**
     * The window feature has to be requested before show(). The layout is set after show() so it
     * replaces the AlertDialog's default content. The dialog is not cancelable, so it closes only
     * through its buttons.
     */
    private void showRateUsDialog() {
        try {
            AlertDialog alert = new AlertDialog.Builder(SoulOrganPianoActivity.this).create();
            alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alert.show();
            alert.setContentView(com.Piano.Keyboard.Classic_Music.R.layout.rateus);
            alert.setCancelable(false);
            Button blater = (Button) alert.findViewById(com.Piano.Keyboard.Classic_Music.R.id.blater);
            Button bawesome = (Button) alert.findViewById(com.Piano.Keyboard.Classic_Music.R.id.bawesome);
            Button breason = (Button) alert.findViewById(com.Piano.Keyboard.Classic_Music.R.id.breason);
            LinearLayout StarLinear = (LinearLayout) alert.findViewById(com.Piano.Keyboard.Classic_Music.R.id.StarLinear);

            // The star row and the "awesome" button both open the store listing and store mode 3.
            StarLinear.setOnClickListener(view -> openStoreReview(alert, view));

            bawesome.setOnClickListener(view -> openStoreReviewFromAlt(alert, view));

            breason.setOnClickListener(view -> dismissRateLater(alert, view));

            blater.setOnClickListener(view -> dismissRateNever(alert, view));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An inflation failure is only logged, and the activity keeps whatever content view it had.
     */
    private void loadSoulOrganLayout() {
        try {
            setContentView(com.Piano.Keyboard.Classic_Music.R.layout.soul_organ_piano);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new BillingClient on every call. "inapp" queries a one-time product. Only the first
     * returned SkuDetails is used. With a non-OK result or an empty list, nothing is shown to the
     * user.
     */
    private void launchPurchaseFlow(String skuId) {
        billingClient = BillingClient.newBuilder(SoulOrganPianoActivity.this).enablePendingPurchases().setListener(SoulOrganPianoActivity.this).build();
        billingClient.startConnection(new BillingSetupListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                java.util.List<String> skuList = new java.util.ArrayList<>();
                skuList.add(skuId);
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();

                params.setSkusList(skuList).setType("inapp");
                billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        if (billingResult.getResponseCode() == 0) {
                            if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
                                BillingFlowParams billingFlow = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();
                                billingClient.launchBillingFlow(SoulOrganPianoActivity.this, billingFlow);
                            }
                        }
                    }
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Returns false when the path exists but is a file. recordDirectory must be set first, since
     * new File(null) throws NullPointerException.
     */
    public boolean isRecordingDirectoryReady() {
        File dir = new File(recordDirectory);
        return dir.exists() && dir.isDirectory();
    }

}
