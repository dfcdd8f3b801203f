/*
 * Plays a sixty-note organ keyboard: onTouch turns each key view into a note number from 1 to 60,
 * starts that note's SoundPool sample and swaps the key between pressed and released drawables.
 * Besides playing, the screen records the microphone into a Piano folder once recording is bought
 * and permitted, opens other screens, and scrolls the keys with a seek bar. onCreate inflates the
 * layout, then InitTask binds views, loads samples and attaches listeners while LoadingTask shows
 * status text. A static five-minute CountDownTimer, started in onStart unless the saved rating
 * status is 3, opens a rating dialog whose buttons store that status.
 */
package com.ralrenix;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import com.Piano.Keyboard.Classic_Music.R;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own listener for four sources: SoundPool load completion, touches on every key part
 * and on seven control buttons, the seek bar that scrolls the keyboard, and purchase updates from
 * the BillingClient that launchPurchaseFlow builds. One onTouch serves all those views and tells
 * them apart only by view ID. A new key or button view therefore needs a case there, a lookup in
 * bindViews and a listener in bindKeyTouchListeners, or it will be silent.
 */
public class SoulOrganPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, PurchasesUpdatedListener
{

    public static final String logTag = FMElectricPiano.class.getSimpleName();
    public static Bitmap backgroundBitmap = null;
    public static String sharedAudioPath = null;
    public static String sharedAudioName = null;
    public static String sharedAudioMime = null;
    Context context;
    int selectedIndex = 0;
    Boolean pedalDown = false;
    /**
     * Holds one SoundPool sound ID per note: playSound reads index n - 1 for note n. loadSounds
     * fills it in five spans of twelve, each span being seven natural samples followed by five
     * sharp samples. So note 13 reads soundIds[12], the soul_c2_slow sample, and note 8 reads
     * soundIds[7], soul_c1_hash_slow. The length of 60 matches the note range onTouch accepts; a
     * wider range would need this array and the switch in playSound to grow together.
     */
    int[] soundIds = new int[60];
    /**
     * Loaded from the "My Pref" file under "key" in onCreate and again in onStart, and written by
     * the four rating-dialog handlers. Only the value 3 is tested anywhere: it keeps onStart from
     * starting the session timer and keeps stopRecording, onBackPressed and onDocumentationClick
     * from cancelling it. Any other stored value, including the default 0 on a fresh install, lets
     * the countdown run.
     */
    int rateStatus;
    /**
     * recordPrefs points at "MyPref" (no space), which holds the "record" unlock flag and the
     * "deny" flag; appPrefs points at "My Pref" (with a space), which holds the rating status
     * under "key". They are two separate files, so a key read through the other name quietly
     * returns its default. activityPrefs is the activity's own file from getPreferences and holds
     * the PIANO_COUNTER value that toggleRecording increments.
     */
    SharedPreferences appPrefs, recordPrefs, pianoPrefs, otherPrefs, activityPrefs;
    /**
     * streamId is the stream returned by the last soundPool.play; onTouch stops it before the next
     * press and when its own note is released. scrollStep is the number of pixels per seek-bar
     * unit, set by updateScrollUnit from the screen width, so the keyboard's scroll offset is
     * progress times scrollStep: progress 56 with a step of 20 gives 1120 pixels. While it is
     * still 0 every scroll lands on 0.
     */
    int layoutMode = 1, streamId = 0, scrollStep = 0;
    /**
     * Note number, from 1 to 60, whose sample started the stream in streamId. The release branch
     * of onTouch compares the lifted key's note with it, so only the key that owns the current
     * stream can stop it.
     */
    int streamNote = 0;
    Handler uiHandler = new Handler();
    /**
     * Horizontal container holding all the key views. onCreate turns its lock flag off, and the
     * ACTION_MOVE branch of onTouch reads that flag through isScrollingEnabled. Next, previous and
     * the seek bar move it with scrollTo.
     */
    MainActivity.LockableScrollView scrollView;
    /**
     * Created in onCreate with room for ten simultaneous streams on the music stream, before
     * InitTask queues loadSounds; released in onDestroy, after which it cannot play or load again.
     */
    SoundPool soundPool;
    int noteIndex = 0, maxVelocity = 90;
    String appName;
    String instrumentTag = "piano";
    private MediaRecorder recorder;
    private String recordDirectory;
    private String recordFilePath;
    ImageView learnPianoButton;
    MediaPlayer mediaPlayer;
    BillingClient billingClient;
    boolean isLoaded;
    /**
     * Status lines shown by LoadingTask. Its onPreExecute adds 21 entries and onProgressUpdate
     * reads indexes 1 to 20, one per half-second step, so entry 0 is never displayed and the
     * highest index read, 20, is the 21st entry.
     */
    ArrayList<String> instrumentNames = new ArrayList<String>();
    /**
     * Physical screen diagonal in inches, computed once in onCreate from pixel size and dpi.
     * onTouch uses a diagonal above 7 to pick the xxx_ drawables when a key is released and the
     * g_xxx_ black drawable when a black key is pressed.
     */
    double screenDiagonal;
    public static int timerState;
    Button giftButton;
    /**
     * True from the moment toggleRecording begins building a recorder until the recording is
     * stopped or aborted. stopRecording returns at once when it is false, which lets every
     * navigation path call it without first checking whether anything is being recorded.
     */
    boolean isRecording = false;
    /**
     * Store listing opened with ACTION_VIEW by both store handlers of the rating dialog.
     */
    String storeUrl = "https://play.google.com/store/apps/details?id=com.Piano.Keyboard.Classic_Music";
    long elapsedMillis;
    /**
     * A plain Dialog tied to the activity lifecycle: onPause and onStop dismiss it and drop the
     * reference when it is showing, and onRestart, onResume and onStart build a new one whenever
     * the field is null, so after onResume the field is set again.
     */
    Dialog currentDialog;
    /**
     * Static, so the countdown belongs to the class rather than to one activity instance. Null
     * means no timer is held: onStart starts one only when the field is null, and the cancel paths
     * in stopRecording, onBackPressed and onDocumentationClick set it back to null. onFinish does
     * not clear it, so once the dialog has appeared, later starts leave it alone until one of
     * those cancel paths runs.
     */
    public static CountDownTimer countDownTimer;
    private static String[] requiredPermissions =
            {Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO,};
    private int currentIndex = 1;
    int rateState = 0;
    /**
     * Mirrors the "record" flag from "MyPref", read in onCreate and again in onStart.
     * onRecordButtonClick treats true as the recording feature being unlocked and false as the cue
     * to launch the "unlock.recording" purchase. It says nothing about runtime permissions;
     * hasAudioPermissions checks those separately before each recording.
     */
    boolean audioPermissionGranted = false;
    SeekBar seekBar;
    /**
     * Control buttons, found in bindViews by view ID: controlImage4 is record_button,
     * controlImage5 play_button, backgroundImage saveList_button, controlImage3 next_button and
     * controlImage7 piano_category_button; controlImage6, declared further down, is
     * previous_button. Starting a recording disables backgroundImage and controlImage4, and the
     * stop and abort paths enable them again.
     */
    ImageView backgroundImage, extraImage, stopAdsButton, controlImage3, controlImage4, controlImage5, controlImage7, aboutButton;
    boolean hasPendingPurchase = false;
    /**
     * Action to resume after a permission prompt: 1 means toggle recording, 2 means open the
     * recordings list. It is set before the permission check, because the result arrives later in
     * onRequestPermissionsResult, which reads it to decide what to run once both permissions are
     * granted.
     */
    int pendingAction = 0;
    /**
     * Each white key is made of two or three image views, named Key/Overlay or Left/Right/Overlay
     * after their _1, _2 and _3 view IDs, and each black key is one Sharp overlay. onTouch maps
     * every part of a key to the same note, so pressing any part plays it and repaints all of its
     * parts. Each of the five spans has 22 such views.
     */
    private ImageView a3Left;
    private ImageView e4Left;
    private ImageView a3Right;
    private ImageView e4Right;
    private ImageView a3Overlay;
    private ImageView d4Left;
    private ImageView g2Left;
    private ImageView d4Right;
    private ImageView g2Right;
    private ImageView d4Overlay;
    private ImageView g2Overlay;
    private ImageView c4Key;
    private ImageView f2Key;
    private ImageView c4Overlay;
    private ImageView f2Overlay;
    private ImageView aSharp5Overlay;
    private ImageView e2Left;
    private ImageView gSharp4Overlay;
    private ImageView e2Right;
    private ImageView fSharp4Overlay;
    private ImageView d2Left;
    private ImageView dSharp4Overlay;
    private ImageView d2Right;
    private ImageView cSharp4Overlay;
    private ImageView d2Overlay;
    private ImageView b6Key;
    private ImageView c2Key;
    private ImageView b6Overlay;
    private ImageView c2Overlay;
    private ImageView a6Left;
    private ImageView aSharp3Overlay;
    private ImageView a6Right;
    private ImageView gSharp2Overlay;
    private ImageView a6Overlay;
    private ImageView fSharp2Overlay;
    private ImageView g5Left;
    private ImageView dSharp2Overlay;
    private ImageView g5Right;
    private ImageView cSharp2Overlay;
    private ImageView g5Overlay;
    private ImageView b4Key;
    private ImageView f5Key;
    private ImageView b4Overlay;
    private ImageView f5Overlay;
    private ImageView a4Left;
    private ImageView e5Left;
    private ImageView a4Right;
    private ImageView e5Right;
    private ImageView a4Overlay;
    private ImageView d5Left;
    private ImageView g3Left;
    private ImageView d5Right;
    private ImageView g3Right;
    private ImageView d5Overlay;
    private ImageView g3Overlay;
    private ImageView c5Key;
    private ImageView b2Key;
    private ImageView f3Key;
    private ImageView c5Overlay;
    private ImageView b2Overlay;
    private ImageView f3Overlay;
    private ImageView aSharp6Overlay;
    private ImageView a2Left;
    private ImageView e3Left;
    private ImageView gSharp5Overlay;
    private ImageView a2Right;
    private ImageView e3Right;
    private ImageView fSharp5Overlay;
    private ImageView a2Overlay;
    private ImageView d3Left;
    private ImageView dSharp5Overlay;
    private ImageView g1Left;
    private ImageView d3Right;
    private ImageView cSharp5Overlay;
    private ImageView g1Right;
    private ImageView d3Overlay;
    private ImageView g1Overlay;
    private ImageView c3Key;
    private ImageView f1Key;
    private ImageView c3Overlay;
    private ImageView f1Overlay;
    private ImageView aSharp4Overlay;
    private ImageView e1Left;
    private ImageView gSharp3Overlay;
    private ImageView e1Right;
    private ImageView fSharp3Overlay;
    private ImageView d1Left;
    private ImageView dSharp3Overlay;
    private ImageView d1Right;
    private ImageView cSharp3Overlay;
    private ImageView d1Overlay;
    private ImageView b5Key;
    private ImageView c1Key;
    private ImageView b5Overlay;
    private ImageView c1Overlay;
    private ImageView a5Left;
    private ImageView aSharp2Overlay;
    private ImageView a5Right;
    private ImageView gSharp1Overlay;
    private ImageView a5Overlay;
    private ImageView fSharp1Overlay;
    private ImageView g4Left;
    private ImageView dSharp1Overlay;
    private ImageView g4Right;
    private ImageView cSharp1Overlay;
    private ImageView g4Overlay;
    private ImageView b3Key;
    private ImageView f4Key;
    private ImageView b3Overlay;
    private ImageView f4Overlay;
    ImageView titleImage;
    ImageView controlImage6;

    /**
     * Ends an active recording before the screen hands control elsewhere: the about, gift,
     * category and saved-list buttons, the documentation button, openRecordings and the back key
     * all call it first. Unlike the stop branch of toggleRecording it also enables the record
     * button again. A RuntimeException from the recorder, which MediaRecorder.stop raises when no
     * valid audio was captured, sends the cleanup to abortRecording so the flag and icons still
     * reset.
     */
    private void stopRecording() {
        if (isRecording == true) {
            try {
                // With rateStatus 3 the session timer is left alone; the store and "later" choices of the
                // rating dialog store that status.
                if(rateStatus != 3){
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                controlImage4.setImageResource(com.Piano.Keyboard.Classic_Music.R.drawable.soul_record);
                // stop must come before release; once released the recorder cannot be reused, so
                // the field is cleared and the next toggleRecording builds a fresh MediaRecorder.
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
                abortRecording();
            }
        }
    }

    /**
     * Fallback cleanup for a failed start or stop: it releases the recorder without calling stop,
     * so it works whether or not the recorder ever started, then puts the flag, the record icon
     * and the two buttons back to their idle state. It accepts a null recorder, which is the state
     * when setup fails before the recorder is assigned.
     */
    private void abortRecording() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        isRecording = false;
        controlImage4.setImageResource(R.drawable.soul_record);
        backgroundImage.setEnabled(true);
        controlImage4.setEnabled(true);
    }

    /**
     * Reports whether the permissions needed for recording and listing files are held, split by
     * API level the same way as requestAudioPermissions, so a request that is granted makes this
     * check pass afterwards. API 33 and up needs RECORD_AUDIO and READ_MEDIA_AUDIO; API 30 and 31
     * need RECORD_AUDIO and READ_EXTERNAL_STORAGE. Every other level, which includes API 32
     * because it is above S, needs WRITE_EXTERNAL_STORAGE and RECORD_AUDIO.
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

    /**
     * Starts the session countdown and stores it in the static field: 5 * 60 * 1000 gives 300000
     * milliseconds, ticking once a second. onStart calls this only when the field is null and the
     * rating status is not 3, so that path starts at most one countdown at a time.
     */
    private void startSessionTimer() {
        countDownTimer = new CountDownTimer(5 * 60 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                DecimalFormat f = new DecimalFormat("00");
                long hour = (millisUntilFinished / 3600000) % 24;
                long min = (millisUntilFinished / 60000) % 60;
                long sec = (millisUntilFinished / 1000) % 60;
            }

            // Runs after 300000 milliseconds without a cancel. CountDownTimer delivers its
            // callbacks on the thread that created it, here the main thread from onStart, so the
            // dialog can be built directly.
            public void onFinish() {
                timerState = 2;
                showRateUsDialog();
                rateState = 0;
            }
        }.start();
    }

    /**
     * Receives the outcome of consuming a purchase from the listener in handlePurchase, together
     * with the token string that listener passes as its second argument. The debug message is
     * logged under the "piano" tag for every result; a response code of 0, the library's OK code,
     * is the only case that can write the "record" flag to recordPrefs.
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
     * Opens the documentation screen. Recording is stopped first, and the countdown is cancelled
     * and cleared unless the status is 3, so it does not fire while the other screen is in front
     * and the onStart on return begins a fresh 300000-millisecond countdown.
     */
    private void onDocumentationClick(View clickedView) {
        stopRecording();
        if(rateStatus != 3 && countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        Intent documentationActivity = new Intent(this, Documentation.class);
        startActivity(documentationActivity);
    }

    /**
     * Handler for the star row. The dialog is dismissed first, then status 3 is written to the
     * same file and key that onCreate and onStart read; apply updates the in-memory value at once
     * and saves in the background. Only then is the store listing opened, and a later onStart
     * reads 3 and starts no countdown.
     */
    private void openStoreReview(AlertDialog parentDialog, View clickedView) {
        parentDialog.dismiss();
        rateStatus = 3;
        SharedPreferences.Editor prefsEditor = getSharedPreferences("My Pref", MODE_PRIVATE).edit();
		prefsEditor.putInt("key", rateStatus);
        prefsEditor.apply();
        android.net.Uri link = android.net.Uri.parse(storeUrl);
        startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, link));
    }

    /**
     * Handler for the "awesome" button; it does exactly what openStoreReview does, so the two
     * store paths have to be changed together to keep both buttons alike.
     */
    private void openStoreReviewFromAlt(AlertDialog parentDialog, View clickedView) {
        parentDialog.dismiss();
        rateStatus = 3;
        SharedPreferences.Editor prefsEditor = getSharedPreferences("My Pref", MODE_PRIVATE).edit();
        prefsEditor.putInt("key", rateStatus);
        prefsEditor.apply();
        android.net.Uri link = android.net.Uri.parse(storeUrl);
        startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, link));
    }

    /**
     * Stores rateStatus 3, like the store buttons, so later flows skip cancelling the session timer.
     */
    private void dismissRateLater(AlertDialog parentDialog, View clickedView) {
        parentDialog.dismiss();
        rateStatus = 3;
        SharedPreferences.Editor prefsEditor = getSharedPreferences("My Pref", MODE_PRIVATE).edit();
		prefsEditor.putInt("key", rateStatus);
        prefsEditor.apply();
        rateState = 2;
    }

    /**
     * Handler for the blater button. Storing 0 keeps the countdown eligible: after this choice,
     * onStart starts a new timer whenever the static field is null, which happens once a back
     * press or another cancel path clears the finished one.
     */
    private void dismissRateNever(AlertDialog parentDialog, View clickedView) {
        parentDialog.dismiss();
        // This handler stores rateStatus 0, while the other three rating handlers store 3.
        rateStatus = 0;
        // appPrefs is reassigned to the same "My Pref" file onCreate opened, so the field and the
        // editor below point at the file onStart reads.
        appPrefs = getSharedPreferences("My Pref", MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = appPrefs.edit();
        prefsEditor.putInt("key", rateStatus);
        prefsEditor.apply();
        rateState = 2;
    }

    /**
     * Click handler for the record button. When the feature is unlocked it records pendingAction 1
     * and either asks for permissions, resuming later in onRequestPermissionsResult, or toggles
     * recording straight away. When locked it starts the purchase flow for "unlock.recording"; any
     * exception from building the billing client is printed and the tap does nothing else. The
     * else-if tests the only other value a boolean can have.
     */
    private void onRecordButtonClick(View clickedView) {
        if (audioPermissionGranted == true) {
            pendingAction = 1;
            if (hasAudioPermissions() == false) {
                requestAudioPermissions();
            } else {
                toggleRecording();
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
     * Asks for the storage or media permission and RECORD_AUDIO in one prompt; the answer arrives
     * asynchronously in onRequestPermissionsResult. The permission order in each array fixes the
     * grantResults indexes there: index 0 is the storage or media permission and index 1 is
     * RECORD_AUDIO. Request code 100 covers API 33 and up and API 30 and 31; 200 covers every
     * other level, matching the branches of hasAudioPermissions.
     */
    private void requestAudioPermissions() {
        int osVersion = Build.VERSION.SDK_INT;

        if (osVersion >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 and above (API level 33+)
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.RECORD_AUDIO
                    },
                    100
            );

        } else if (osVersion >= Build.VERSION_CODES.R && osVersion <= Build.VERSION_CODES.S) {
            // Android 11 (API level 30) to Android 12 (API level 31)
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO
                    },
                    100
            );

        } else {
            // All other API levels — require WRITE permission
            ActivityCompat.requestPermissions(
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
     * Builds the rating dialog that the countdown's onFinish opens. Because setCancelable(false)
     * is called, back presses and outside taps do not close it; only the star row and its three
     * buttons do, each by dismissing it in its handler. Any exception while building it, such as a
     * view ID missing from the rateus layout making a lookup return null, is printed and the
     * dialog stays as far as it got.
     */
    private void showRateUsDialog() {
        try {
            AlertDialog alert = new AlertDialog.Builder(SoulOrganPianoActivity.this).create();
            // The no-title feature must be requested before the dialog adds its content, which
            // happens on the first show; asking later throws.
            alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alert.show();
            // The layout is set after show: AlertDialog installs its own content while showing for
            // the first time, so a layout set earlier would be replaced.
            alert.setContentView(com.Piano.Keyboard.Classic_Music.R.layout.rateus);
            alert.setCancelable(false);
            Button blater = alert.findViewById(com.Piano.Keyboard.Classic_Music.R.id.blater);
            Button bawesome = alert.findViewById(com.Piano.Keyboard.Classic_Music.R.id.bawesome);
            Button breason = alert.findViewById(com.Piano.Keyboard.Classic_Music.R.id.breason);
            LinearLayout StarLinear = alert.findViewById(com.Piano.Keyboard.Classic_Music.R.id.StarLinear);

            // The star row and the "awesome" button both open the store listing and store rateStatus 3.
            StarLinear.setOnClickListener(view -> openStoreReview(alert, view));

            bawesome.setOnClickListener(view -> openStoreReviewFromAlt(alert, view));

            // breason calls dismissRateLater and blater calls dismissRateNever; this wiring, not
            // the button names, decides which status each button stores.
            breason.setOnClickListener(view -> dismissRateLater(alert, view));

            blater.setOnClickListener(view -> dismissRateNever(alert, view));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates the screen layout. It must run before every findViewById in onCreate, bindViews and
     * LoadingTask; if inflation throws, the error is printed and those lookups return null
     * instead.
     */
    private void loadSoulOrganLayout() {
        try {
            setContentView(com.Piano.Keyboard.Classic_Music.R.layout.soul_organ_piano);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a purchase for one in-app product. Each call builds a new BillingClient with pending
     * purchases enabled and this activity as the purchases listener, and replaces the field, so
     * handlePurchase later consumes through the client built most recently. Connecting, querying
     * and launching all happen in callbacks, so this method returns before any of them runs.
     */
    private void launchPurchaseFlow(String skuId) {
        billingClient = BillingClient.newBuilder(SoulOrganPianoActivity.this).enablePendingPurchases().setListener(SoulOrganPianoActivity.this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Runs once the connection attempt ends; the setup result is not checked here, so
                // the details query is sent either way. The list holds the single product ID
                // passed in, queried as type "inapp", a one-time product rather than a
                // subscription.
                java.util.List<String> skuList = new java.util.ArrayList<>();
                skuList.add(skuId);
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();

                params.setSkusList(skuList).setType("inapp");
                billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        // Code 0 is the library's OK code. The flow launches only for that code
                        // and a non-empty list, using the first details entry; an error code or an
                        // empty list ends here with no message to the user.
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
     * True only when recordDirectory names an existing directory; a regular file at that path
     * counts as not ready. recordDirectory is assigned at the end of onCreate, and new File throws
     * on a null path.
     */
    public boolean isRecordingDirectoryReady() {
        File dir = new File(recordDirectory);
        return dir.exists() && dir.isDirectory();
    }


    /**
     * Consumes a purchase whose state is 1, the library's purchased state, which makes the product
     * buyable again; other states, such as pending, are left alone. The outcome is reported
     * asynchronously to handleBillingResult.
     */
    void handlePurchase(Purchase purchases) {
        if (purchases.getPurchaseState() == 1) {
            ConsumeParams acknowledgePurchaseParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchases.getPurchaseToken())
                            .build();
            ConsumeResponseListener acknowledgePurchaseResponseListener = (billingResult, s) -> {
                handleBillingResult(billingResult, s);
            };
            billingClient.consumeAsync(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
        }
    }

    /**
     * Called by the BillingClient built in launchPurchaseFlow when a purchase flow finishes or
     * purchases change. Code 0 (OK) may save the "record" flag and then passes each purchase to
     * handlePurchase; code 1, the user cancelling, only logs; code 7, item already owned, may save
     * the flag. Any other code is ignored, so a failed flow leaves the stored flag as it was.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

        if (billingResult.getResponseCode() == 0) {
            if (audioPermissionGranted) {

                recordPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);

                SharedPreferences.Editor editor = recordPrefs.edit();
                editor.putBoolean("record", true);
                editor.apply();
                audioPermissionGranted = true;
            }

            // Purchases can be null even with an OK code, so the loop is skipped rather than
            // dereferencing it.
            if (null != purchases) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            }
        } else if (billingResult.getResponseCode() == 1) {
            Log.d("A", "Null");
        } else if (billingResult.getResponseCode() == 7) {
            if (audioPermissionGranted) {
                recordPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);

                SharedPreferences.Editor editor = recordPrefs.edit();
                editor.putBoolean("record", true);
                editor.apply();
                audioPermissionGranted = true;
            }

        }
    }

    /**
     * Queues all sixty samples on the SoundPool. load returns an ID immediately and decodes in the
     * background, reporting each finish to onLoadComplete, so a key pressed before its sample is
     * ready plays nothing. onLoadComplete treats ID 60 as the last sample, which relies on exactly
     * these sixty calls in this order. A null soundPool makes the first call throw, and the catch
     * leaves every ID at 0.
     */
    public void loadSounds() {
        try {
            soundIds[0] = soundPool.load(this, R.raw.soul_c1_slow, 1);
            soundIds[1] = soundPool.load(this, R.raw.soul_d1_slow, 1);
            soundIds[2] = soundPool.load(this, R.raw.soul_e1_slow, 1);
            soundIds[3] = soundPool.load(this, R.raw.soul_f1_slow, 1);
            soundIds[4] = soundPool.load(this, R.raw.soul_g1_slow, 1);
            soundIds[5] = soundPool.load(this, R.raw.soul_a2_slow, 1);
            soundIds[6] = soundPool.load(this, R.raw.soul_b2_slow, 1);

            // Indexes 7 to 11 hold the five sharps of the first span, which onTouch maps from
            // notes 8 to 12.
            soundIds[7] = soundPool.load(this, R.raw.soul_c1_hash_slow, 1);
            soundIds[8] = soundPool.load(this, R.raw.soul_d1_hash_slow, 1);
            soundIds[9] = soundPool.load(this, R.raw.soul_f1_hash_slow, 1);
            soundIds[10] = soundPool.load(this, R.raw.soul_g1_hash_slow, 1);
            soundIds[11] = soundPool.load(this, R.raw.soul_a2_hash_slow, 1);

            // The remaining spans repeat the pattern twelve indexes apart: naturals at 12–18,
            // 24–30, 36–42 and 48–54, sharps at 19–23, 31–35, 43–47 and 55–59.
            soundIds[12] = soundPool.load(this, R.raw.soul_c2_slow, 1);
            soundIds[13] = soundPool.load(this, R.raw.soul_d2_slow, 1);
            soundIds[14] = soundPool.load(this, R.raw.soul_e2_slow, 1);
            soundIds[15] = soundPool.load(this, R.raw.soul_f2_slow, 1);
            soundIds[16] = soundPool.load(this, R.raw.soul_g2_slow, 1);
            soundIds[17] = soundPool.load(this, R.raw.soul_a3_slow, 1);
            soundIds[18] = soundPool.load(this, R.raw.soul_b3_slow, 1);
            soundIds[19] = soundPool.load(this, R.raw.soul_c2_hash_slow, 1);
            soundIds[20] = soundPool.load(this, R.raw.soul_d2_hash_slow, 1);
            soundIds[21] = soundPool.load(this, R.raw.soul_f2_hash_slow, 1);
            soundIds[22] = soundPool.load(this, R.raw.soul_g2_hash_slow, 1);
            soundIds[23] = soundPool.load(this, R.raw.soul_a3_hash_slow, 1);
            soundIds[24] = soundPool.load(this, R.raw.soul_c3_slow, 1);
            soundIds[25] = soundPool.load(this, R.raw.soul_d3_slow, 1);
            soundIds[26] = soundPool.load(this, R.raw.soul_e3_slow, 1);
            soundIds[27] = soundPool.load(this, R.raw.soul_f3_slow, 1);
            soundIds[28] = soundPool.load(this, R.raw.soul_g3_slow, 1);
            soundIds[29] = soundPool.load(this, R.raw.soul_a4_slow, 1);
            soundIds[30] = soundPool.load(this, R.raw.soul_b4_slow, 1);
            soundIds[31] = soundPool.load(this, R.raw.soul_c3_hash_slow, 1);
            soundIds[32] = soundPool.load(this, R.raw.soul_d3_hash_slow, 1);
            soundIds[33] = soundPool.load(this, R.raw.soul_f3_hash_slow, 1);
            soundIds[34] = soundPool.load(this, R.raw.soul_g3_hash_slow, 1);
            soundIds[35] = soundPool.load(this, R.raw.soul_a4_hash_slow, 1);
            soundIds[36] = soundPool.load(this, R.raw.soul_c4_slow, 1);
            soundIds[37] = soundPool.load(this, R.raw.soul_d4_slow, 1);
            soundIds[38] = soundPool.load(this, R.raw.soul_e4_slow, 1);
            soundIds[39] = soundPool.load(this, R.raw.soul_f4_slow, 1);
            soundIds[40] = soundPool.load(this, R.raw.soul_g4_slow, 1);
            soundIds[41] = soundPool.load(this, R.raw.soul_a5_slow, 1);
            soundIds[42] = soundPool.load(this, R.raw.soul_b5_slow, 1);
            soundIds[43] = soundPool.load(this, R.raw.soul_c4_hash_slow, 1);
            soundIds[44] = soundPool.load(this, R.raw.soul_d4_hash_slow, 1);
            soundIds[45] = soundPool.load(this, R.raw.soul_f4_hash_slow, 1);
            soundIds[46] = soundPool.load(this, R.raw.soul_g4_hash_slow, 1);
            soundIds[47] = soundPool.load(this, R.raw.soul_a5_hash_slow, 1);
            soundIds[48] = soundPool.load(this, R.raw.soul_c5_slow, 1);
            soundIds[49] = soundPool.load(this, R.raw.soul_d5_slow, 1);
            soundIds[50] = soundPool.load(this, R.raw.soul_e5_slow, 1);
            soundIds[51] = soundPool.load(this, R.raw.soul_f5_slow, 1);
            soundIds[52] = soundPool.load(this, R.raw.soul_g5_slow, 1);
            soundIds[53] = soundPool.load(this, R.raw.soul_a6_slow, 1);
            soundIds[54] = soundPool.load(this, R.raw.soul_b6_slow, 1);
            soundIds[55] = soundPool.load(this, R.raw.soul_c5_hash_slow, 1);
            soundIds[56] = soundPool.load(this, R.raw.soul_d5_hash_slow, 1);
            soundIds[57] = soundPool.load(this, R.raw.soul_f5_hash_slow, 1);
            soundIds[58] = soundPool.load(this, R.raw.soul_g5_hash_slow, 1);
            soundIds[59] = soundPool.load(this, R.raw.soul_a6_hash_slow, 1);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
    }

    /**
     * Starts the sample for a note number from 1 to 60, carried in keyVelocity, and keeps the new
     * stream in streamId so onTouch can stop it. Each case plays soundIds[n - 1]: note 37 plays
     * soundIds[36], the soul_c4_slow sample. If that sample is not loaded yet, play returns 0 and
     * streamId becomes 0, which later stop calls ignore.
     */
    public void playSound(int keyVelocity) {
        switch (keyVelocity) {
            case 1:
                // The arguments are full left and right volume, priority 0, no looping and normal
                // playback rate, so each note plays its sample once at its recorded pitch until it
                // ends or is stopped.
                streamId = soundPool.play(soundIds[0], 1, 1, 0, 0, 1);
                break;
            case 2:
                streamId = soundPool.play(soundIds[1], 1, 1, 0, 0, 1);
                break;
            case 3:
                streamId = soundPool.play(soundIds[2], 1, 1, 0, 0, 1);
                break;
            case 4:
                streamId = soundPool.play(soundIds[3], 1, 1, 0, 0, 1);
                break;
            case 5:
                streamId = soundPool.play(soundIds[4], 1, 1, 0, 0, 1);
                break;
            case 6:
                streamId = soundPool.play(soundIds[5], 1, 1, 0, 0, 1);
                break;
            case 7:
                streamId = soundPool.play(soundIds[6], 1, 1, 0, 0, 1);
                break;
            case 8:
                streamId = soundPool.play(soundIds[7], 1, 1, 0, 0, 1);
                break;
            case 9:
                streamId = soundPool.play(soundIds[8], 1, 1, 0, 0, 1);
                break;
            case 10:
                streamId = soundPool.play(soundIds[9], 1, 1, 0, 0, 1);
                break;
            case 11:
                streamId = soundPool.play(soundIds[10], 1, 1, 0, 0, 1);
                break;
            case 12:
                streamId = soundPool.play(soundIds[11], 1, 1, 0, 0, 1);
                break;
            case 13:
                streamId = soundPool.play(soundIds[12], 1, 1, 0, 0, 1);
                break;
            case 14:
                streamId = soundPool.play(soundIds[13], 1, 1, 0, 0, 1);
                break;
            case 15:
                streamId = soundPool.play(soundIds[14], 1, 1, 0, 0, 1);
                break;
            case 16:
                streamId = soundPool.play(soundIds[15], 1, 1, 0, 0, 1);
                break;
            case 17:
                streamId = soundPool.play(soundIds[16], 1, 1, 0, 0, 1);
                break;
            case 18:
                streamId = soundPool.play(soundIds[17], 1, 1, 0, 0, 1);
                break;
            case 19:
                streamId = soundPool.play(soundIds[18], 1, 1, 0, 0, 1);
                break;
            case 20:
                streamId = soundPool.play(soundIds[19], 1, 1, 0, 0, 1);
                break;
            case 21:
                streamId = soundPool.play(soundIds[20], 1, 1, 0, 0, 1);
                break;
            case 22:
                streamId = soundPool.play(soundIds[21], 1, 1, 0, 0, 1);
                break;
            case 23:
                streamId = soundPool.play(soundIds[22], 1, 1, 0, 0, 1);
                break;
            case 24:
                streamId = soundPool.play(soundIds[23], 1, 1, 0, 0, 1);
                break;
            case 25:
                streamId = soundPool.play(soundIds[24], 1, 1, 0, 0, 1);
                break;
            case 26:
                streamId = soundPool.play(soundIds[25], 1, 1, 0, 0, 1);
                break;
            case 27:
                streamId = soundPool.play(soundIds[26], 1, 1, 0, 0, 1);
                break;
            case 28:
                streamId = soundPool.play(soundIds[27], 1, 1, 0, 0, 1);
                break;
            case 29:
                streamId = soundPool.play(soundIds[28], 1, 1, 0, 0, 1);
                break;
            case 30:
                streamId = soundPool.play(soundIds[29], 1, 1, 0, 0, 1);
                break;
            case 31:
                streamId = soundPool.play(soundIds[30], 1, 1, 0, 0, 1);
                break;
            case 32:
                streamId = soundPool.play(soundIds[31], 1, 1, 0, 0, 1);
                break;
            case 33:
                streamId = soundPool.play(soundIds[32], 1, 1, 0, 0, 1);
                break;
            case 34:
                streamId = soundPool.play(soundIds[33], 1, 1, 0, 0, 1);
                break;
            case 35:
                streamId = soundPool.play(soundIds[34], 1, 1, 0, 0, 1);
                break;
            case 36:
                streamId = soundPool.play(soundIds[35], 1, 1, 0, 0, 1);
                break;
            case 37:
                streamId = soundPool.play(soundIds[36], 1, 1, 0, 0, 1);
                break;
            case 38:
                streamId = soundPool.play(soundIds[37], 1, 1, 0, 0, 1);
                break;
            case 39:
                streamId = soundPool.play(soundIds[38], 1, 1, 0, 0, 1);
                break;
            case 40:
                streamId = soundPool.play(soundIds[39], 1, 1, 0, 0, 1);
                break;
            case 41:
                streamId = soundPool.play(soundIds[40], 1, 1, 0, 0, 1);
                break;
            case 42:
                streamId = soundPool.play(soundIds[41], 1, 1, 0, 0, 1);
                break;
            case 43:
                streamId = soundPool.play(soundIds[42], 1, 1, 0, 0, 1);
                break;
            case 44:
                streamId = soundPool.play(soundIds[43], 1, 1, 0, 0, 1);
                break;
            case 45:
                streamId = soundPool.play(soundIds[44], 1, 1, 0, 0, 1);
                break;
            case 46:
                streamId = soundPool.play(soundIds[45], 1, 1, 0, 0, 1);
                break;
            case 47:
                streamId = soundPool.play(soundIds[46], 1, 1, 0, 0, 1);
                break;
            case 48:
                streamId = soundPool.play(soundIds[47], 1, 1, 0, 0, 1);
                break;
            case 49:
                streamId = soundPool.play(soundIds[48], 1, 1, 0, 0, 1);
                break;
            case 50:
                streamId = soundPool.play(soundIds[49], 1, 1, 0, 0, 1);
                break;
            case 51:
                streamId = soundPool.play(soundIds[50], 1, 1, 0, 0, 1);
                break;
            case 52:
                streamId = soundPool.play(soundIds[51], 1, 1, 0, 0, 1);
                break;
            case 53:
                streamId = soundPool.play(soundIds[52], 1, 1, 0, 0, 1);
                break;
            case 54:
                streamId = soundPool.play(soundIds[53], 1, 1, 0, 0, 1);
                break;
            case 55:
                streamId = soundPool.play(soundIds[54], 1, 1, 0, 0, 1);
                break;
            case 56:
                streamId = soundPool.play(soundIds[55], 1, 1, 0, 0, 1);
                break;
            case 57:
                streamId = soundPool.play(soundIds[56], 1, 1, 0, 0, 1);
                break;
            case 58:
                streamId = soundPool.play(soundIds[57], 1, 1, 0, 0, 1);
                break;
            case 59:
                streamId = soundPool.play(soundIds[58], 1, 1, 0, 0, 1);
                break;
            case 60:
                streamId = soundPool.play(soundIds[59], 1, 1, 0, 0, 1);
                break;
            // Numbers outside 1 to 60 return without playing, leaving streamId unchanged.
            default:
                return;
        }
    }

    /**
     * Looks up the control buttons and all key part views and stretches the key images. It needs
     * the layout already inflated, and InitTask runs it on the UI thread before
     * bindKeyTouchListeners, which uses these fields. If a lookup returns null, the first
     * setScaleType on that field throws and the catch skips every line after it, leaving the later
     * keys unscaled.
     */
    public void bindViews() {
        try {
            aboutButton = this.findViewById(R.id.about_button);
            giftButton = this.findViewById(R.id.gift_button);
            controlImage6 = this.findViewById(R.id.previous_button);
            controlImage3 = this.findViewById(R.id.next_button);
            controlImage4 = this.findViewById(R.id.record_button);
            controlImage5 = this.findViewById(R.id.play_button);
            backgroundImage = this.findViewById(R.id.saveList_button);
            controlImage7 = this.findViewById(R.id.piano_category_button);
            b2Key = findViewById(R.id.b2_1);
            b2Overlay = findViewById(R.id.b2_2);
            a2Left = findViewById(R.id.a2_1);
            a2Right = findViewById(R.id.a2_2);
            a2Overlay = findViewById(R.id.a2_3);
            g1Left = findViewById(R.id.g1_1);
            g1Right = findViewById(R.id.g1_2);
            g1Overlay = findViewById(R.id. g1_3);
            f1Key = findViewById(R.id.f1_1);
            f1Overlay = findViewById(R.id.f1_2);
            e1Left = findViewById(R.id.e1_1);
            e1Right = findViewById(R.id.e1_2);
            d1Left = findViewById(R.id.d1_1);
            d1Right = findViewById(R.id.d1_2);
            d1Overlay = findViewById(R.id.d1_3);
            c1Key = findViewById(R.id.c1_1);
            c1Overlay = findViewById(R.id.c1_2);
            aSharp2Overlay = findViewById(R.id.a_hash_2);
            gSharp1Overlay = findViewById(R.id.g_hash_1);
            fSharp1Overlay = findViewById(R.id.f_hash_1);
            dSharp1Overlay = findViewById(R.id.d_hash_1);
            cSharp1Overlay = findViewById(R.id.c_hash_1);
            b3Key = findViewById(R.id.b3_1);
            b3Overlay = findViewById(R.id.b3_2);
            a3Left = findViewById(R.id.a3_1);
            a3Right = findViewById(R.id.a3_2);
            a3Overlay = findViewById(R.id.a3_3);
            g2Left = findViewById(R.id.g2_1);
            g2Right = findViewById(R.id.g2_2);
            g2Overlay = findViewById(R.id.g2_3);
            f2Key = findViewById(R.id.f2_1);
            f2Overlay = findViewById(R.id.f2_2);
            e2Left = findViewById(R.id.e2_1);
            e2Right = findViewById(R.id.e2_2);
            d2Left = findViewById(R.id.d2_1);
            d2Right = findViewById(R.id.d2_2);
            d2Overlay = findViewById(R.id.d2_3);
            c2Key = findViewById(R.id.c2_1);
            c2Overlay = findViewById(R.id.c2_2);
            aSharp3Overlay = findViewById(R.id.a_hash_3);
            gSharp2Overlay = findViewById(R.id.g_hash_2);
            fSharp2Overlay = findViewById(R.id.f_hash_2);
            dSharp2Overlay = findViewById(R.id.d_hash_2);
            cSharp2Overlay = findViewById(R.id.c_hash_2);
            b4Key = findViewById(R.id.b4_1);
            b4Overlay = findViewById(R.id.b4_2);
            a4Left = findViewById(R.id.a4_1);
            a4Right = findViewById(R.id.a4_2);
            a4Overlay = findViewById(R.id.a4_3);
            g3Left = findViewById(R.id.g3_1);
            g3Right = findViewById(R.id.g3_2);
            g3Overlay = findViewById(R.id.g3_3);
            f3Key = findViewById(R.id.f3_1);
            f3Overlay = findViewById(R.id.f3_2);
            e3Left = findViewById(R.id.e3_1);
            e3Right = findViewById(R.id.e3_2);
            d3Left = findViewById(R.id.d3_1);
            d3Right = findViewById(R.id.d3_2);
            d3Overlay = findViewById(R.id.d3_3);
            c3Key = findViewById(R.id.c3_1);
            c3Overlay = findViewById(R.id.c3_2);
            aSharp4Overlay = findViewById(R.id.a_hash_4);
            gSharp3Overlay = findViewById(R.id.g_hash_3);
            fSharp3Overlay = findViewById(R.id.f_hash_3);
            dSharp3Overlay = findViewById(R.id.d_hash_3);
            cSharp3Overlay = findViewById(R.id.c_hash_3);
            b5Key = findViewById(R.id.b5_1);
            b5Overlay = findViewById(R.id.b5_2);
            a5Left = findViewById(R.id.a5_1);
            a5Right = findViewById(R.id.a5_2);
            a5Overlay = findViewById(R.id.a5_3);
            g4Left = findViewById(R.id.g4_1);
            g4Right = findViewById(R.id.g4_2);
            g4Overlay = findViewById(R.id.g4_3);
            f4Key = findViewById(R.id.f4_1);
            f4Overlay = findViewById(R.id.f4_2);
            e4Left = findViewById(R.id.e4_1);
            e4Right = findViewById(R.id.e4_2);
            d4Left = findViewById(R.id.d4_1);
            d4Right = findViewById(R.id.d4_2);
            d4Overlay = findViewById(R.id.d4_3);
            c4Key = findViewById(R.id.c4_1);
            c4Overlay = findViewById(R.id.c4_2);
            aSharp5Overlay = findViewById(R.id.a_hash_5);
            gSharp4Overlay = findViewById(R.id.g_hash_4);
            fSharp4Overlay = findViewById(R.id.f_hash_4);
            dSharp4Overlay = findViewById(R.id.d_hash_4);
            cSharp4Overlay = findViewById(R.id.c_hash_4);
            b6Key = findViewById(R.id.b6_1);
            b6Overlay = findViewById(R.id.b6_2);
            a6Left = findViewById(R.id.a6_1);
            a6Right = findViewById(R.id.a6_2);
            a6Overlay = findViewById(R.id.a6_3);
            g5Left = findViewById(R.id.g5_1);
            g5Right = findViewById(R.id.g5_2);
            g5Overlay = findViewById(R.id.g5_3);
            f5Key = findViewById(R.id.f5_1);
            f5Overlay = findViewById(R.id.f5_2);
            e5Left = findViewById(R.id.e5_1);
            e5Right = findViewById(R.id.e5_2);
            d5Left = findViewById(R.id.d5_1);
            d5Right = findViewById(R.id.d5_2);
            d5Overlay = findViewById(R.id.d5_3);
            c5Key = findViewById(R.id.c5_1);
            c5Overlay = findViewById(R.id.c5_2);
            aSharp6Overlay = findViewById(R.id.a_hash_6);
            gSharp5Overlay = findViewById(R.id.g_hash_5);
            fSharp5Overlay = findViewById(R.id.f_hash_5);
            dSharp5Overlay = findViewById(R.id.d_hash_5);
            cSharp5Overlay = findViewById(R.id.c_hash_5);

            // FIT_XY scales width and height independently, so each key image fills its view
            // exactly instead of keeping its aspect ratio.
            c1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            c1Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            b2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            b2Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            a2Left.setScaleType(ImageView.ScaleType.FIT_XY);
            a2Right.setScaleType(ImageView.ScaleType.FIT_XY);
            a2Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            g1Left.setScaleType(ImageView.ScaleType.FIT_XY);
            g1Right.setScaleType(ImageView.ScaleType.FIT_XY);
            g1Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            f1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            f1Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            e1Left.setScaleType(ImageView.ScaleType.FIT_XY);
            e1Right.setScaleType(ImageView.ScaleType.FIT_XY);
            d1Left.setScaleType(ImageView.ScaleType.FIT_XY);
            d1Right.setScaleType(ImageView.ScaleType.FIT_XY);
            d1Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            c1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            c1Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            aSharp2Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            cSharp1Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            dSharp1Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            fSharp1Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            gSharp1Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            b3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            b3Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            a3Left.setScaleType(ImageView.ScaleType.FIT_XY);
            a3Right.setScaleType(ImageView.ScaleType.FIT_XY);
            a3Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            g2Left.setScaleType(ImageView.ScaleType.FIT_XY);
            g2Right.setScaleType(ImageView.ScaleType.FIT_XY);
            g2Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            f2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            f2Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            e2Left.setScaleType(ImageView.ScaleType.FIT_XY);
            e2Right.setScaleType(ImageView.ScaleType.FIT_XY);
            d2Left.setScaleType(ImageView.ScaleType.FIT_XY);
            d2Right.setScaleType(ImageView.ScaleType.FIT_XY);
            d2Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            c2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            c2Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            aSharp3Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            cSharp2Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            dSharp2Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            fSharp2Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            gSharp2Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            b4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            b4Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            a4Left.setScaleType(ImageView.ScaleType.FIT_XY);
            a4Right.setScaleType(ImageView.ScaleType.FIT_XY);
            a4Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            g3Left.setScaleType(ImageView.ScaleType.FIT_XY);
            g3Right.setScaleType(ImageView.ScaleType.FIT_XY);
            g3Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            f3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            f3Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            e3Left.setScaleType(ImageView.ScaleType.FIT_XY);
            e3Right.setScaleType(ImageView.ScaleType.FIT_XY);
            d3Left.setScaleType(ImageView.ScaleType.FIT_XY);
            d3Right.setScaleType(ImageView.ScaleType.FIT_XY);
            d3Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            c3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            c3Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            aSharp4Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            cSharp3Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            dSharp3Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            fSharp3Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            gSharp3Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            b5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            b5Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            a5Left.setScaleType(ImageView.ScaleType.FIT_XY);
            a5Right.setScaleType(ImageView.ScaleType.FIT_XY);
            a5Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            g4Left.setScaleType(ImageView.ScaleType.FIT_XY);
            g4Right.setScaleType(ImageView.ScaleType.FIT_XY);
            g4Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            f4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            f4Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            e4Left.setScaleType(ImageView.ScaleType.FIT_XY);
            e4Right.setScaleType(ImageView.ScaleType.FIT_XY);
            d4Left.setScaleType(ImageView.ScaleType.FIT_XY);
            d4Right.setScaleType(ImageView.ScaleType.FIT_XY);
            d4Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            c4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            c4Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            aSharp5Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            cSharp4Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            dSharp4Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            fSharp4Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            gSharp4Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            b6Key.setScaleType(ImageView.ScaleType.FIT_XY);
            b6Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            a6Left.setScaleType(ImageView.ScaleType.FIT_XY);
            a6Right.setScaleType(ImageView.ScaleType.FIT_XY);
            a6Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            g5Left.setScaleType(ImageView.ScaleType.FIT_XY);
            g5Right.setScaleType(ImageView.ScaleType.FIT_XY);
            g5Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            f5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            f5Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            e5Left.setScaleType(ImageView.ScaleType.FIT_XY);
            e5Right.setScaleType(ImageView.ScaleType.FIT_XY);
            d5Left.setScaleType(ImageView.ScaleType.FIT_XY);
            d5Right.setScaleType(ImageView.ScaleType.FIT_XY);
            d5Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            c5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            c5Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            aSharp6Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            cSharp5Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            dSharp5Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            fSharp5Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            gSharp5Overlay.setScaleType(ImageView.ScaleType.FIT_XY);

        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * Shown when a permission was denied and the system will not show a rationale, which includes
     * the case where the user chose not to be asked again. Its button opens this app's settings
     * page, where the permissions can be granted by hand, and then closes the dialog.
     */
    public void showPermissionDialog() {
        final AlertDialog permissionDialog = new AlertDialog.Builder(this).create();
        // show comes before setContentView for the same reason as in showRateUsDialog: the custom
        // layout must replace the content the dialog installs on its first show.
        permissionDialog.show();
        permissionDialog.setContentView(R.layout.permissiondialog);

        TextView permissionText = permissionDialog.findViewById(R.id.permissiontextview);
        Button permissionButton = permissionDialog.findViewById(R.id.permissionButton);

        // msg1 is read as HTML, so its markup is rendered as formatting in the dialog text.
        permissionText.setText(Html.fromHtml(getString(R.string.msg1)));
        permissionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_APPLICATION_DETAILS_SETTINGS with a package: URI opens the system
                // settings page of that package; the dialog is dismissed only after the intent is
                // sent.
                startActivity(new Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:com.Piano.Keyboard.Classic_Music")
                ));
                permissionDialog.dismiss();
            }
        });
    }

    /**
     * Opens the recordings list. Recording is stopped first, so the file being written is finished
     * before the list can show it. Reached from the play button once permissions are held and from
     * onRequestPermissionsResult when pendingAction is 2; a NullPointerException is printed and
     * the screen stays as it is.
     */
    public void openRecordings() {
        try {
            stopRecording();
            Intent recordListIntent = new Intent(this, RecordedFile.class);
            startActivity(recordListIntent);
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Tears down before leaving: recording stops, a present media player is stopped and released,
     * and the countdown is cancelled unless the status is 3, all before super.onBackPressed closes
     * the screen. Clearing the static timer here is what lets a later onStart start a new one.
     */
    @Override
    public void onBackPressed() {
        stopRecording();
        if (mediaPlayer != null)
        {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if(rateStatus!=3 && countDownTimer != null) {
            // Mode 3 never starts the session timer in onStart, so it is also never cancelled for
            // that status.
            countDownTimer.cancel();
            countDownTimer=null;
        }
        super.onBackPressed();

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        // The unlock flag and the "deny" flag come from "MyPref", without a space; the flag is
        // read before any listener is attached, since onRecordButtonClick branches on it.
        recordPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        audioPermissionGranted = recordPrefs.getBoolean("record", false);
        hasPendingPurchase = recordPrefs.getBoolean("deny", false);
        appName = getResources().getString(R.string.app_name);
        activityPrefs = getPreferences(MODE_PRIVATE);
        // context was just set to this activity, so the placeholder dialog is bound to it.
        currentDialog = new Dialog(this.context);
        layoutMode = 1;
        // The layout is inflated before the seek bar and documentation button lookups that follow;
        // done later, those lookups would return null.
        loadSoulOrganLayout();
        this.seekBar = findViewById(R.id.seek_bar);
        learnPianoButton = findViewById(R.id.learnpiano);
        // Makes the hardware volume keys adjust the music stream, the same stream the SoundPool
        // below plays on, while this screen is in front.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

        this.appPrefs = getSharedPreferences("My Pref", this.MODE_PRIVATE);
        // Defaults to 0 when no rating choice has been stored, so a fresh install runs the
        // five-minute countdown.
        this.rateStatus = appPrefs.getInt("key", 0);

        // Up to ten streams can sound at once; srcQuality 0 is the default. The pool must exist
        // before InitTask queues loadSounds, or every load throws.
        this.soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

        // The diagonal in inches is the hypotenuse of width and height in inches, each being
        // pixels divided by dots per inch. Example: 1080 by 2340 pixels at 400 dpi both ways gives
        // 2.7 and 5.85 inches, and sqrt(7.29 + 34.22) is about 6.44, which is not above 7, so the
        // plain drawables are used.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        double x = Math.pow(displayMetrics.widthPixels / displayMetrics.xdpi, 2);
        double y = Math.pow(displayMetrics.heightPixels / displayMetrics.ydpi, 2);
        screenDiagonal = Math.sqrt(x + y);

        // The load listener is registered before InitTask queues any load, so no completion
        // callback, including the one for ID 60, arrives before a listener is in place.
        this.soundPool.setOnLoadCompleteListener(this);

        // InitTask shows its loading spinner immediately and then queues bindViews, loadSounds and
        // bindKeyTouchListeners on the UI thread, where they run after onCreate returns.
        InitTask init = new InitTask(this.context);
        init.execute();
        // Overwrites the layoutMode of 1 set above with a value based on a 6-inch diagonal
        // threshold.
        updateLayoutMode();

        pianoPrefs = getSharedPreferences("piano", Context.MODE_PRIVATE);
        otherPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        isLoaded = otherPrefs.getBoolean("stop_add", true);

        stopAdsButton = findViewById(R.id.stopads);
        stopAdsButton.setVisibility(View.GONE);
        stopAdsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        Log.d(logTag, "In on create");

        try {
            // Turning the lock flag off here means the ACTION_MOVE branch of onTouch returns false
            // without repainting while the flag stays off. A missing view is printed and
            // scrollView stays null.
            scrollView = findViewById(R.id.hsv2);
            scrollView.setScrollingEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // scrollStep must be set before the seek bar and the posted scroll use it; with its
        // initial 0 every offset would be 0.
        updateScrollUnit();
        Log.d(logTag, "Instance Created");

        try {
            // Progress runs from 0 to 100 and starts at 56. It is set before the listener is
            // attached, so onProgressChanged does not fire for the starting value; the posted
            // runnable below performs the first scroll instead.
            seekBar.setMax(100);
            seekBar.setProgress(56);
            seekBar.setOnSeekBarChangeListener(this);
        }
        catch (NullPointerException e) {
            e.printStackTrace();
        }

        try {
            // Posting delays the first scroll until the queued layout work has run; a scrollTo
            // before the keys are measured would be clamped to 0. With a scrollStep of 19 the
            // keyboard opens at 56 × 19 = 1064 pixels.
            scrollView.post(new Runnable() {
                public void run() {
                    scrollView.scrollTo(scrollStep * 56, 0);
                    Log.d(logTag, "Progress- " + seekBar.getProgress());
                }
            });
        } catch (NullPointerException exception) {
            exception.printStackTrace();
            exception.getMessage();
        }

        // The documentation button uses a click listener rather than onTouch, so it fires once on
        // a completed tap.
        learnPianoButton.setOnClickListener(v -> onDocumentationClick(v));
        // LoadingTask's onPreExecute runs right away on this thread and shows the status overlay;
        // its background loop starts once InitTask's background step has finished, because execute
        // runs tasks one after another.
        LoadingTask task = new LoadingTask();
        task.execute();

        // Recordings live in a Piano folder: at the external storage root below API 30, and under
        // the public Music directory from API 30 on. toggleRecording, isRecordingDirectoryReady
        // and the saved-list button all build their paths from this value.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            recordDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Piano";
        } else {
            recordDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/Piano";
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Called once per finished load. Only ID 60 is acted on: it sets pedalDown and logs. The
     * status argument, 0 on success, is not checked, so a failed last load is reported the same
     * way as a good one.
     */
    public void onLoadComplete(SoundPool soundPool, int soundId, int status) {
        switch (soundId) {

            case 60: // sample 60 is the last one, so loading is complete
                this.pedalDown = true;
                Log.d("MainActivity", "All sounds loaded");
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    /**
     * If the placeholder dialog is showing it is dismissed and dropped; onResume builds a new one
     * when the screen returns.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
            currentDialog = null;
        }
    }

    /**
     * Maps seek-bar progress straight to a scroll offset: x = progress × scrollStep, y = 0. It
     * fires for user drags and for the setProgress calls made by the next and previous buttons, so
     * those buttons end at the same absolute offset. Example: progress 58 with a step of 19
     * scrolls to 1102 pixels.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Log.d(logTag, "Progress- " + this.seekBar.getProgress());
        scrollView.scrollTo(seekBar.getProgress() * scrollStep, 0);
    }

    /**
     * Resumes the action stored in pendingAction once both permissions are granted. If either is
     * denied and the system would still show a rationale, it returns quietly and the user can tap
     * again; otherwise it opens the settings dialog. Request codes 100 and 200 differ only in
     * which permission sits at index 0.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean storagePermissionGranted = false;
        boolean readPermissionGranted = false;
        boolean audioPermission = false;
        if (requestCode == 100) {
            // An empty result array means the request was interrupted before the user answered, so
            // nothing is resumed.
            if (grantResults.length <= 0) {
                return;
            }
            // Index 0 is READ_MEDIA_AUDIO on API 33 and up and READ_EXTERNAL_STORAGE on API 30 and
            // 31, following the arrays in requestAudioPermissions.
            readPermissionGranted = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
            audioPermission = (grantResults[1] == PackageManager.PERMISSION_GRANTED);
            if (!readPermissionGranted || !audioPermission) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
                    return;
                }
                showPermissionDialog();
            } else if (pendingAction == 1) {
                toggleRecording();
            } else if (pendingAction == 2) {
                openRecordings();
            }
        } else if (requestCode == 200) {
            if (grantResults.length <= 0) {
                return;
            }
            // Index 0 here is WRITE_EXTERNAL_STORAGE, the first entry of the code-200 array.
            storagePermissionGranted = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
            audioPermission = (grantResults[1] == PackageManager.PERMISSION_GRANTED);
            if (!storagePermissionGranted || !audioPermission) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
                    return;
                }
                showPermissionDialog();
            } else if (pendingAction == 1) {
                toggleRecording();
            } else if (pendingAction == 2) {
                openRecordings();
            }
        }
    }

    /**
     * Recreates the placeholder dialog if onStop dropped it; onStart and onResume make the same
     * check, so whichever runs first builds it.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (currentDialog == null) {
            currentDialog = new Dialog(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (currentDialog == null) {
            currentDialog = new Dialog(this);
        }
    }

    /**
     * Runs on every return to the screen as well as after onCreate. The unlock flag is re-read
     * from recordPrefs so a value saved while the screen was stopped is used by the next record
     * tap.
     */
    @Override
    protected void onStart() {
        super.onStart();

        audioPermissionGranted = recordPrefs.getBoolean("record", false);

        this.appPrefs = getSharedPreferences("My Pref", this.MODE_PRIVATE);
        // rateStatus is re-read on every start so a value changed while this screen was stopped takes
        // effect before deciding on the timer.
        this.rateStatus = appPrefs.getInt("key", 0);

        // Worked case: on a fresh install the status is 0 and the static timer is null, so a
        // 300000-millisecond countdown starts; returning from the documentation screen, which
        // cleared the timer, starts another full one. A status of 3 skips this block on every
        // start.
        if(rateStatus!=3) {
            if(countDownTimer == null) {
                startSessionTimer();
            }
        }

        if (currentDialog == null) {
            currentDialog = new Dialog(this);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Log.d(logTag, "Progress- " + this.seekBar.getProgress());
        Log.d(logTag, "Tracking on");
    }

    /**
     * Same dismissal as onPause; when onPause already dropped the dialog this does nothing.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
            currentDialog = null;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the pool frees the sixty loaded samples and stops any sounding stream; the
        // pool cannot be used afterwards.
        soundPool.release();
        // Key images are released once the activity is destroyed. Every field below must
        // already be assigned when onDestroy runs, or this throws.
        this.b2Key.setImageDrawable(null);
        this.b2Overlay.setImageDrawable(null);

        this.a2Left.setImageDrawable(null);
        this.a2Right.setImageDrawable(null);
        this.a2Overlay.setImageDrawable(null);

        this.g1Left.setImageDrawable(null);
        this.g1Right.setImageDrawable(null);
        this.g1Overlay.setImageDrawable(null);
        this.f1Key.setImageDrawable(null);
        this.f1Overlay.setImageDrawable(null);
        this.e1Left.setImageDrawable(null);
        this.e1Right.setImageDrawable(null);

        this.d1Left.setImageDrawable(null);
        this.d1Right.setImageDrawable(null);
        this.d1Overlay.setImageDrawable(null);

        this.c1Key.setImageDrawable(null);
        this.c1Overlay.setImageDrawable(null);

        this.aSharp2Overlay.setImageDrawable(null);
        this.gSharp1Overlay.setImageDrawable(null);
        this.fSharp1Overlay.setImageDrawable(null);
        this.dSharp1Overlay.setImageDrawable(null);
        this.cSharp1Overlay.setImageDrawable(null);


        this.b3Key.setImageDrawable(null);
        this.b3Overlay.setImageDrawable(null);

        this.a3Left.setImageDrawable(null);
        this.a3Right.setImageDrawable(null);
        this.a3Overlay.setImageDrawable(null);
        this.g2Left.setImageDrawable(null);
        this.g2Right.setImageDrawable(null);
        this.g2Overlay.setImageDrawable(null);
        this.f2Key.setImageDrawable(null);
        this.f2Overlay.setImageDrawable(null);
        this.e2Left.setImageDrawable(null);
        this.e2Right.setImageDrawable(null);
        this.d2Left.setImageDrawable(null);
        this.d2Right.setImageDrawable(null);
        this.d2Overlay.setImageDrawable(null);
        this.c2Key.setImageDrawable(null);
        this.c2Overlay.setImageDrawable(null);
        this.aSharp3Overlay.setImageDrawable(null);
        this.gSharp2Overlay.setImageDrawable(null);
        this.fSharp2Overlay.setImageDrawable(null);
        this.dSharp2Overlay.setImageDrawable(null);
        this.cSharp2Overlay.setImageDrawable(null);
        this.b4Key.setImageDrawable(null);
        this.b4Overlay.setImageDrawable(null);
        this.a4Left.setImageDrawable(null);
        this.a4Right.setImageDrawable(null);
        this.a4Overlay.setImageDrawable(null);
        this.g3Left.setImageDrawable(null);

        this.g3Right.setImageDrawable(null);
        this.g3Overlay.setImageDrawable(null);

        this.f3Key.setImageDrawable(null);
        this.f3Overlay.setImageDrawable(null);

        this.e3Left.setImageDrawable(null);
        this.e3Right.setImageDrawable(null);

        this.d3Left.setImageDrawable(null);
        this.d3Right.setImageDrawable(null);
        this.d3Overlay.setImageDrawable(null);

        this.c3Key.setImageDrawable(null);
        this.c3Overlay.setImageDrawable(null);

        this.aSharp4Overlay.setImageDrawable(null);
        this.gSharp3Overlay.setImageDrawable(null);
        this.fSharp3Overlay.setImageDrawable(null);
        this.dSharp3Overlay.setImageDrawable(null);
        this.cSharp3Overlay.setImageDrawable(null);

        this.b5Key.setImageDrawable(null);
        this.b5Overlay.setImageDrawable(null);
        this.d5Left.setImageDrawable(null);
        this.d5Right.setImageDrawable(null);
        this.a5Left.setImageDrawable(null);
        this.a5Right.setImageDrawable(null);
        this.a5Overlay.setImageDrawable(null);

        this.g4Left.setImageDrawable(null);
        this.g4Right.setImageDrawable(null);
        this.g4Overlay.setImageDrawable(null);
        this.f4Key.setImageDrawable(null);
        this.f4Overlay.setImageDrawable(null);

        this.e4Left.setImageDrawable(null);
        this.e4Right.setImageDrawable(null);
        this.d4Left.setImageDrawable(null);
        this.d4Right.setImageDrawable(null);
        this.d4Overlay.setImageDrawable(null);
        this.c4Key.setImageDrawable(null);
        this.c4Overlay.setImageDrawable(null);
        this.aSharp5Overlay.setImageDrawable(null);
        this.gSharp4Overlay.setImageDrawable(null);
        this.fSharp4Overlay.setImageDrawable(null);
        this.dSharp4Overlay.setImageDrawable(null);
        this.cSharp4Overlay.setImageDrawable(null);
        this.b6Key.setImageDrawable(null);
        this.b6Overlay.setImageDrawable(null);
        this.a6Left.setImageDrawable(null);
        this.a6Right.setImageDrawable(null);
        this.a6Overlay.setImageDrawable(null);
        this.g5Left.setImageDrawable(null);
        this.g5Right.setImageDrawable(null);
        this.g5Overlay.setImageDrawable(null);
        this.f5Key.setImageDrawable(null);
        this.f5Overlay.setImageDrawable(null);
        this.e5Left.setImageDrawable(null);
        this.e5Right.setImageDrawable(null);

        this.d5Overlay.setImageDrawable(null);

        this.c5Key.setImageDrawable(null);
        this.c5Overlay.setImageDrawable(null);

        this.aSharp6Overlay.setImageDrawable(null);
        this.gSharp5Overlay.setImageDrawable(null);
        this.fSharp5Overlay.setImageDrawable(null);
        this.dSharp5Overlay.setImageDrawable(null);
        this.cSharp5Overlay.setImageDrawable(null);

    }

    /**
     * Applies the final offset when the finger leaves the seek bar, using the same progress ×
     * scrollStep rule as onProgressChanged.
     */
    public void onStopTrackingTouch(SeekBar seekBar) {
        Log.d(logTag, "Progress- " + this.seekBar.getProgress());
        Log.d(logTag, "Tracking off");
        scrollView.scrollTo(seekBar.getProgress() * scrollStep, 0);
    }

    /**
     * Single touch handler for every key part and seven control buttons. The first switch turns
     * the view ID into a note number from 1 to 60 or handles a button; button cases act only on
     * ACTION_DOWN but return true for every action, consuming the whole gesture. Note events then
     * pass through a second switch on the action: down repaints and plays, up or cancel restores
     * images and may stop the stream, and move repaints only when scrolling is enabled.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        int sound_id = 0;
        switch (id) {
            // White key parts share a note: both C1 views give 1, and the three D1 views give 2.
            // Within each span the naturals come first and the sharps after, matching the order
            // loadSounds uses.
            case R.id.c1_1:
            case R.id.c1_2:
                sound_id = 1;
                break;
            case R.id.d1_1:
            case R.id.d1_2:
            case R.id.d1_3:
                sound_id = 2;
                break;
            case R.id.e1_1:
            case R.id.e1_2:
                sound_id = 3;
                break;
            case R.id.f1_1:
            case R.id.f1_2:
                sound_id = 4;
                break;
            case R.id.g1_1:
            case R.id.g1_2:
            case R.id.g1_3:
                sound_id = 5;
                break;
            case R.id.a2_1:
            case R.id.a2_2:
            case R.id.a2_3:
                sound_id = 6;
                break;
            case R.id.b2_1:
            case R.id.b2_2:
                sound_id = 7;
                break;
            // Black keys are single views; the first span's sharps are notes 8 to 12, which read
            // soundIds 7 to 11.
            case R.id.c_hash_1:
                sound_id = 8;
                break;
            case R.id.d_hash_1:
                sound_id = 9;
                break;
            case R.id.f_hash_1:
                sound_id = 10;
                break;
            case R.id.g_hash_1:
                sound_id = 11;
                break;
            case R.id.a_hash_2:
                sound_id = 12;
                break;

            // Each following span starts twelve notes higher: C2 is 13, C3 25, C4 37 and C5 49.
            // Touching d_hash_2 gives 21, which plays soundIds[20], the soul_d2_hash_slow sample.
            case R.id.c2_1:
            case R.id.c2_2:
                sound_id = 13;
                break;
            case R.id.d2_1:
            case R.id.d2_2:
            case R.id.d2_3:
                sound_id = 14;
                break;
            case R.id.e2_1:
            case R.id.e2_2:
                sound_id = 15;
                break;
            case R.id.f2_1:
            case R.id.f2_2:
                sound_id = 16;
                break;
            case R.id.g2_1:
            case R.id.g2_2:
            case R.id.g2_3:
                sound_id = 17;
                break;
            case R.id.a3_1:
            case R.id.a3_2:
            case R.id.a3_3:
                sound_id = 18;
                break;
            case R.id.b3_1:
            case R.id.b3_2:
                sound_id = 19;
                break;
            case R.id.c_hash_2:
                sound_id = 20;
                break;
            case R.id.d_hash_2:
                sound_id = 21;
                break;
            case R.id.f_hash_2:
                sound_id = 22;
                break;
            case R.id.g_hash_2:
                sound_id = 23;
                break;
            case R.id.a_hash_3:
                sound_id = 24;
                break;

            case R.id.c3_1:
            case R.id.c3_2:
                sound_id = 25;
                break;
            case R.id.d3_1:
            case R.id.d3_2:
            case R.id.d3_3:
                sound_id = 26;
                break;
            case R.id.e3_1:
            case R.id.e3_2:
                sound_id = 27;
                break;
            case R.id.f3_1:
            case R.id.f3_2:
                sound_id = 28;
                break;
            case R.id.g3_1:
            case R.id.g3_2:
            case R.id.g3_3:
                sound_id = 29;
                break;
            case R.id.a4_1:
            case R.id.a4_2:
            case R.id.a4_3:
                sound_id = 30;
                break;
            case R.id.b4_1:
            case R.id.b4_2:
                sound_id = 31;
                break;
            case R.id.c_hash_3:
                sound_id = 32;
                break;
            case R.id.d_hash_3:
                sound_id = 33;
                break;
            case R.id.f_hash_3:
                sound_id = 34;
                break;
            case R.id.g_hash_3:
                sound_id = 35;
                break;
            case R.id.a_hash_4:
                sound_id = 36;
                break;

            case R.id.c4_1:
            case R.id.c4_2:
                sound_id = 37;
                break;
            case R.id.d4_1:
            case R.id.d4_2:
            case R.id.d4_3:
                sound_id = 38;
                break;
            case R.id.e4_1:
            case R.id.e4_2:
                sound_id = 39;
                break;
            case R.id.f4_1:
            case R.id.f4_2:
                sound_id = 40;
                break;
            case R.id.g4_1:
            case R.id.g4_2:
            case R.id.g4_3:
                sound_id = 41;
                break;
            case R.id.a5_1:
            case R.id.a5_2:
            case R.id.a5_3:
                sound_id = 42;
                break;
            case R.id.b5_1:
            case R.id.b5_2:
                sound_id = 43;
                break;
            case R.id.c_hash_4:
                sound_id = 44;
                break;
            case R.id.d_hash_4:
                sound_id = 45;
                break;
            case R.id.f_hash_4:
                sound_id = 46;
                break;
            case R.id.g_hash_4:
                sound_id = 47;
                break;
            case R.id.a_hash_5:
                sound_id = 48;
                break;

            case R.id.c5_1:
            case R.id.c5_2:
                sound_id = 49;
                break;
            case R.id.d5_1:
            case R.id.d5_2:
            case R.id.d5_3:
                sound_id = 50;
                break;
            case R.id.e5_1:
            case R.id.e5_2:
                sound_id = 51;
                break;
            case R.id.f5_1:
            case R.id.f5_2:
                sound_id = 52;
                break;
            case R.id.g5_1:
            case R.id.g5_2:
            case R.id.g5_3:
                sound_id = 53;
                break;
            case R.id.a6_1:
            case R.id.a6_2:
            case R.id.a6_3:
                sound_id = 54;
                break;
            case R.id.b6_1:
            case R.id.b6_2:
                sound_id = 55;
                break;
            case R.id.c_hash_5:
                sound_id = 56;
                break;
            case R.id.d_hash_5:
                sound_id = 57;
                break;
            case R.id.f_hash_5:
                sound_id = 58;
                break;
            case R.id.g_hash_5:
                sound_id = 59;
                break;
            case R.id.a_hash_6:
                sound_id = 60;
                break;

            // Opens the about screen on the first touch, after stopping any recording; the return
            // below consumes every later event of the gesture, so the screen opens once per press.
            case R.id.about_button: {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopRecording();
                    Intent intent = new Intent(this, AboutUs.class);
                    startActivity(intent);
                }
            }
            return true;

            // While a media player exists, the gift screen is refused with a toast; otherwise it
            // opens after recording stops.
            case R.id.gift_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopRecording();

                    if (mediaPlayer != null) {
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    } else {
                        Intent intent = new Intent(context, GiftActivity.class);
                        startActivity(intent);
                    }
                }
                return true;

            // Moves two seek units right. The direct scrollTo shifts by 2 × scrollStep, then
            // setProgress(+2) fires onProgressChanged, which scrolls to the new absolute position.
            // Example: at progress 56 with a step of 20 the first call moves 40 pixels from the
            // current offset and the second lands on 58 × 20 = 1160.
            case R.id.next_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    scrollView.scrollTo(scrollView.getScrollX() + scrollStep * 2, scrollView.getScrollY());
                    seekBar.setProgress(seekBar.getProgress() + 2);
                }
                return true;

            // Leaves for the category screen. The sound pool is kept, because this screen stays
            // on the back stack and its keys must still play on return.
            case R.id.piano_category_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopRecording();

                    if (mediaPlayer != null) {
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            // The sound pool is released in onDestroy, not here.

                            Intent intent = new Intent(SoulOrganPianoActivity.this, PianoCategoryActivity.class);
                            startActivity(intent);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return true;
            // pendingAction 2 is stored before the check so that, if a prompt is needed, a grant
            // in onRequestPermissionsResult goes on to open the recordings list.
            case R.id.play_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    pendingAction = 2;
                    if (!hasAudioPermissions())
                        requestAudioPermissions();
                    else openRecordings();
                }
                return true;
            // Mirror of next: two units left. setProgress keeps the value within 0 to 100, so from
            // progress 1 it stops at 0 rather than going negative.
            case R.id.previous_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    scrollView.scrollTo(scrollView.getScrollX() - scrollStep * 2, scrollView.getScrollY());
                    seekBar.setProgress(seekBar.getProgress() - 2);
                }
                return true;

            // Opens the saved-recordings list only when the Piano folder has at least one entry;
            // while a media player exists it shows a toast instead.
            case R.id.saveList_button: {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopRecording();
                    if (mediaPlayer != null) {
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            // listFiles returns null when the folder does not exist or cannot be
                            // read, which the first toast covers; an existing empty folder gives
                            // length 0 and the second toast.
                            File[] sounds = new File(recordDirectory).listFiles();
                            if (sounds == null) {
                                Toast.makeText(SoulOrganPianoActivity.this, "No Sound File Saved Yet", Toast.LENGTH_LONG).show();
                            } else {
                                String names[] = new String[sounds.length];
                                if (names.length != 0) {
                                    Intent intent = new Intent(SoulOrganPianoActivity.this, UserSaveListActivity.class);
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(getApplicationContext(), "No Sound File Saved Yet", Toast.LENGTH_LONG).show();
                                }
                            }
                        } catch (NullPointerException e) {
                            e.getMessage();
                            e.printStackTrace();
                        }
                    }
                }
            }
            return true;

            // Any other view gets note 0, which the range check below rejects.
            default:
                sound_id = 0;
        }

        // Rejected events are returned unconsumed, so the view's own handling sees them.
        if (sound_id < 1 || sound_id > 60)
            return false;

        // screens with a diagonal above 7 inches use the xxx_ drawables
        switch (event.getActionMasked()) {
            // Pressed images: white key parts use the g_white drawables on every screen size,
            // while black keys choose between g_xxx_black_button and g_black_button by the 7-inch
            // rule.
            case MotionEvent.ACTION_DOWN:
                switch (sound_id) {
                    // Each white key repaints all of its parts: C and F set Key and Overlay from
                    // _2 and _02; D, G and A set Left, Right and Overlay from _01, _3 and _02; E
                    // and B set two parts from _01 and _1. The release and move branches follow
                    // the same part pattern.
                    case 1:// C1
                        c1Key.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_2));
                        c1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 2:// D1
                        d1Left.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        d1Right.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_3));
                        d1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 3:// E1
                        e1Left.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        e1Right.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 4:// F1
                        f1Key.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_2));
                        f1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 5:// G1
                        g1Left.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        g1Right.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_3));
                        g1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 6:// A2
                        a2Left.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        a2Right.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_3));
                        a2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 7:// B2
                        b2Key.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        b2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    // Black keys have one view, repainted with the pressed black drawable that
                    // suits the screen size.
                    case 8:// C# 1
                        if (screenDiagonal > 7)
                            cSharp1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            cSharp1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 9:// D# 1
                        if (screenDiagonal > 7)
                            dSharp1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            dSharp1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 10:// F# 1
                        if (screenDiagonal > 7)
                            fSharp1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            fSharp1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 11:// G# 1
                        if (screenDiagonal > 7)
                            gSharp1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            gSharp1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 12:// A# 2
                        if (screenDiagonal > 7)
                            aSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            aSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 13:// C2
                        c2Key.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_2));
                        c2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 14:// D2
                        d2Left.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        d2Right.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_3));
                        d2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 15:// E2
                        e2Left.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        e2Right.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 16:// F2
                        f2Key.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_2));
                        f2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 17:// G2
                        g2Left.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        g2Right.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_3));
                        g2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 18:// A3
                        a3Left.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        a3Right.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_3));
                        a3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 19:// B3
                        b3Key.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        b3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 20:// C# 2
                        if (screenDiagonal > 7)
                            cSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            cSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 21:// D# 2
                        if (screenDiagonal > 7)
                            dSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            dSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 22:// F# 2
                        if (screenDiagonal > 7)
                            fSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            fSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 23:// G# 2
                        if (screenDiagonal > 7)
                            gSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            gSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 24:// A# 3
                        if (screenDiagonal > 7)
                            aSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            aSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 25:// C3
                        c3Key.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_2));
                        c3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 26:// D3
                        d3Left.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        d3Right.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_3));
                        d3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 27:// E3
                        e3Left.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        e3Right.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 28:// F3
                        f3Key.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_2));
                        f3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 29:// G3
                        g3Left.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        g3Right.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_3));
                        g3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 30:// A4
                        a4Left.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        a4Right.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_3));
                        a4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 31:// B4
                        b4Key.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        b4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 32:// C# 3
                        if (screenDiagonal > 7)
                            cSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            cSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 33:// D# 3
                        if (screenDiagonal > 7)
                            dSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            dSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 34:// F# 3
                        if (screenDiagonal > 7)
                            fSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            fSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 35:// G# 3
                        if (screenDiagonal > 7)
                            gSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            gSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 36:// A# 4
                        if (screenDiagonal > 7)
                            aSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            aSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 37:// C4
                        c4Key.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_2));
                        c4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 38:// D4
                        d4Left.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        d4Right.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_3));
                        d4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 39:// E4
                        e4Left.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        e4Right.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 40:// F4
                        f4Key.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_2));
                        f4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 41:// G4
                        g4Left.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        g4Right.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_3));
                        g4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 42:// A5
                        a5Left.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        a5Right.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_3));
                        a5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 43:// B5
                        b5Key.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        b5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 44:// C# 4
                        if (screenDiagonal > 7)
                            cSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            cSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 45:// D# 4
                        if (screenDiagonal > 7)
                            dSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            dSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 46:// F# 4
                        if (screenDiagonal > 7)
                            fSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            fSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 47:// G# 4
                        if (screenDiagonal > 7)
                            gSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            gSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 48:// A# 5
                        if (screenDiagonal > 7)
                            aSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            aSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 49:// C5
                        c5Key.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_2));
                        c5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 50:// D5
                        d5Left.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        d5Right.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_3));
                        d5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 51:// E5
                        e5Left.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        e5Right.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 52:// F5
                        f5Key.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_2));
                        f5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 53:// G5
                        g5Left.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        g5Right.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_3));
                        g5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 54:// A6
                        a6Left.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        a6Right.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_3));
                        a6Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 55:// B6
                        b6Key.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        b6Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 56:// C# 5
                        if (screenDiagonal > 7)
                            cSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            cSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 57:// D# 5
                        if (screenDiagonal > 7)
                            dSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            dSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 58:// F# 5
                        if (screenDiagonal > 7)
                            fSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            fSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 59:// G# 5
                        if (screenDiagonal > 7)
                            gSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            gSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 60:// A# 6
                        if (screenDiagonal > 7)
                            aSharp6Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            aSharp6Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                }
                // The stream held in streamId is stopped before the new note starts, so a
                // fresh press cuts off the previous note instead of layering over it. Only one
                // note at a time sounds through this path.
                soundPool.stop(streamId);
                // Recording the note lets the release branch tell whether the lifted key still
                // owns the stream. Example: hold C1 (note 1), then press D1 (note 2) with another
                // finger; C1's stream stops, streamNote becomes 2, and lifting C1 later leaves D1
                // sounding.
                streamNote = sound_id;
                playSound(sound_id);
                break;

            // Cancel is handled like a release, so a gesture that is taken away from the key still
            // restores the released images.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                switch (sound_id) {
                    // Released images follow the 7-inch rule: above 7 inches the xxx_ white
                    // drawables, otherwise the plain ones, with the same part pattern as the press
                    // branch.
                    case 1:// C1
                        if (screenDiagonal > 7) {
                            c1Key.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_2));
                            c1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            c1Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_2));
                            c1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 2:// D1
                        if (screenDiagonal > 7) {
                            d1Left.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            d1Right.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_3));
                            d1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            d1Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            d1Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                            d1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 3:// E1
                        if (screenDiagonal > 7) {
                            e1Left.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            e1Right.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            e1Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            e1Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 4:// F1
                        if (screenDiagonal > 7) {
                            f1Key.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_2));
                            f1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            f1Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_2));
                            f1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 5:// G1
                        if (screenDiagonal > 7) {
                            g1Left.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            g1Right.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_3));
                            g1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            g1Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            g1Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                            g1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 6:// A2
                        if (screenDiagonal > 7) {
                            a2Left.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            a2Right.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_3));
                            a2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            a2Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            a2Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                            a2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 7:// B2
                        if (screenDiagonal > 7) {
                            b2Key.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            b2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            b2Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            b2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 8:// C# 1
                        if (screenDiagonal > 7)
                            cSharp1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            cSharp1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 9:// D# 1
                        if (screenDiagonal > 7)
                            dSharp1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            dSharp1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 10:// F# 1
                        if (screenDiagonal > 7)
                            fSharp1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            fSharp1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 11:// G# 1
                        if (screenDiagonal > 7)
                            gSharp1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            gSharp1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 12:// A# 2
                        if (screenDiagonal > 7)
                            aSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            aSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 13:// C2
                        if (screenDiagonal > 7) {
                            c2Key.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_2));
                            c2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            c2Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_2));
                            c2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 14:// D2
                        if (screenDiagonal > 7) {
                            d2Left.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            d2Right.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_3));
                            d2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            d2Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            d2Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                            d2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 15:// E2
                        if (screenDiagonal > 7) {
                            e2Left.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            e2Right.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            e2Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            e2Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 16:// F2
                        if (screenDiagonal > 7) {
                            f2Key.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_2));
                            f2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            f2Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_2));
                            f2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 17:// G2
                        if (screenDiagonal > 7) {
                            g2Left.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            g2Right.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_3));
                            g2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            g2Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            g2Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                            g2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 18:// A3
                        if (screenDiagonal > 7) {
                            a3Left.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            a3Right.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_3));
                            a3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            a3Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            a3Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                            a3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 19:// B3
                        if (screenDiagonal > 7) {
                            b3Key.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            b3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            b3Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            b3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 20:// C# 2
                        if (screenDiagonal > 7)
                            cSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            cSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 21:// D# 2
                        if (screenDiagonal > 7)
                            dSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            dSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 22:// F# 2
                        if (screenDiagonal > 7)
                            fSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            fSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 23:// G# 2
                        if (screenDiagonal > 7)
                            gSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            gSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 24:// A# 3
                        if (screenDiagonal > 7)
                            aSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            aSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 25:// C3
                        if (screenDiagonal > 7) {
                            c3Key.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_2));
                            c3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            c3Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_2));
                            c3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 26:// D3
                        if (screenDiagonal > 7) {
                            d3Left.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            d3Right.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_3));
                            d3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            d3Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            d3Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                            d3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 27:// E3
                        if (screenDiagonal > 7) {
                            e3Left.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            e3Right.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            e3Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            e3Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 28:// F3
                        if (screenDiagonal > 7) {
                            f3Key.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_2));
                            f3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            f3Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_2));
                            f3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 29:// G3
                        if (screenDiagonal > 7) {
                            g3Left.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            g3Right.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_3));
                            g3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            g3Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            g3Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                            g3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 30:// A4
                        if (screenDiagonal > 7) {
                            a4Left.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            a4Right.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_3));
                            a4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            a4Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            a4Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                            a4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 31:// B4
                        if (screenDiagonal > 7) {
                            b4Key.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            b4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            b4Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            b4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 32:// C# 3
                        if (screenDiagonal > 7)
                            cSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            cSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 33:// D# 3
                        if (screenDiagonal > 7)
                            dSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            dSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 34:// F# 3
                        if (screenDiagonal > 7)
                            fSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            fSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 35:// G# 3
                        if (screenDiagonal > 7)
                            gSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            gSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 36:// A# 4
                        if (screenDiagonal > 7)
                            aSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            aSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 37:// C4
                        if (screenDiagonal > 7) {
                            c4Key.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_2));
                            c4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            c4Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_2));
                            c4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 38:// D4
                        if (screenDiagonal > 7) {
                            d4Left.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            d4Right.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_3));
                            d4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            d4Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            d4Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                            d4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 39:// E4
                        if (screenDiagonal > 7) {
                            e4Left.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            e4Right.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            e4Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            e4Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 40:// F4
                        if (screenDiagonal > 7) {
                            f4Key.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_2));
                            f4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            f4Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_2));
                            f4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 41:// G4
                        if (screenDiagonal > 7) {
                            g4Left.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            g4Right.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_3));
                            g4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            g4Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            g4Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                            g4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 42:// A5
                        if (screenDiagonal > 7) {
                            a5Left.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            a5Right.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_3));
                            a5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            a5Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            a5Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                            a5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 43:// B5
                        if (screenDiagonal > 7) {
                            b5Key.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            b5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            b5Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            b5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 44:// C# 4
                        if (screenDiagonal > 7)
                            cSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            cSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 45:// D# 4
                        if (screenDiagonal > 7)
                            dSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            dSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 46:// F# 4
                        if (screenDiagonal > 7)
                            fSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            fSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 47:// G# 4
                        if (screenDiagonal > 7)
                            gSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            gSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 48:// A# 5
                        if (screenDiagonal > 7)
                            aSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            aSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 49:// C5
                        if (screenDiagonal > 7) {
                            c5Key.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_2));
                            c5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            c5Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_2));
                            c5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 50:// D5
                        if (screenDiagonal > 7) {
                            d5Left.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            d5Right.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_3));
                            d5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            d5Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            d5Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                            d5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 51:// E5
                        if (screenDiagonal > 7) {
                            e5Left.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            e5Right.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            e5Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            e5Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 52:// F5
                        if (screenDiagonal > 7) {
                            f5Key.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_2));
                            f5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            f5Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_2));
                            f5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 53:// G5
                        if (screenDiagonal > 7) {
                            g5Left.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            g5Right.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_3));
                            g5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            g5Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            g5Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                            g5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 54:// A6
                        if (screenDiagonal > 7) {
                            a6Left.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            a6Right.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_3));
                            a6Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            a6Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            a6Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                            a6Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 55:// B6
                        if (screenDiagonal > 7) {
                            b6Key.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            b6Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            b6Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            b6Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 56:// C# 5
                        if (screenDiagonal > 7)
                            cSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            cSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 57:// D# 5
                        if (screenDiagonal > 7)
                            dSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            dSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 58:// F# 5
                        if (screenDiagonal > 7)
                            fSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            fSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 59:// G# 5
                        if (screenDiagonal > 7)
                            gSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            gSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 60:// A# 6
                        if (screenDiagonal > 7)
                            aSharp6Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            aSharp6Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                }
                // Lifting a key stops the stream in streamId only when that key started it,
                // so a later note keeps sounding. There is no sustain after release.
                if (sound_id == streamNote) {
                    // stop on a stream that has already ended has no effect, so a tap on a short
                    // sample needs no extra check.
                    soundPool.pause(streamId);
                    soundPool.stop(streamId);
                }
                break;

            // Runs only while the scroll view's flag allows scrolling; with the flag as onCreate
            // leaves it, this returns false and a finger moving across a key changes nothing. When
            // it does run, it resets the key to the plain released drawables whatever the screen
            // size, and the sound is left playing.
            case MotionEvent.ACTION_MOVE:
                boolean canScroll = scrollView.isScrollingEnabled();
                if (!canScroll)
                    return false;

                switch (sound_id) {
                    case 1:// C1
                        c1Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_2));
                        c1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 2:// D1
                        d1Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        d1Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                        d1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 3:// E1
                        e1Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        e1Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 4:// F1
                        f1Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_2));
                        f1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 5:// G1
                        g1Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        g1Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                        g1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 6:// A2
                        a2Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        a2Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                        a2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 7:// B2
                        b2Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        b2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 8:// C# 1
                        cSharp1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 9:// D# 1
                        dSharp1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 10:// F# 1
                        fSharp1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 11:// G# 1
                        gSharp1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 12:// A# 2
                        aSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 13:// C2
                        c2Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_2));
                        c2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 14:// D2
                        d2Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        d2Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                        d2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 15:// E2
                        e2Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        e2Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 16:// F2
                        f2Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_2));
                        f2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 17:// G2
                        g2Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        g2Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                        g2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 18:// A3
                        a3Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        a3Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                        a3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 19:// B3
                        b3Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        b3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 20:// C# 2
                        cSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 21:// D# 2
                        dSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 22:// F# 2
                        fSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 23:// G# 2
                        gSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 24:// A# 3
                        aSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 25:// C3
                        c3Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_2));
                        c3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 26:// D3
                        d3Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        d3Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                        d3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 27:// E3
                        e3Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        e3Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 28:// F3
                        f3Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_2));
                        f3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 29:// G3
                        g3Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        g3Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                        g3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 30:// A4
                        a4Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        a4Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                        a4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 31:// B4
                        b4Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        b4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 32:// C# 3
                        cSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 33:// D# 3
                        dSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 34:// F# 3
                        fSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 35:// G# 3
                        gSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 36:// A# 4
                        aSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 37:// C4
                        c4Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_2));
                        c4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 38:// D4
                        d4Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        d4Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                        d4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 39:// E4
                        e4Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        e4Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 40:// F4
                        f4Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_2));
                        f4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 41:// G4
                        g4Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        g4Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                        g4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 42:// A5
                        a5Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        a5Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                        a5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 43:// B5
                        b5Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        b5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 44:// C# 4
                        cSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 45:// D# 4
                        dSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 46:// F# 4
                        fSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 47:// G# 4
                        gSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 48:// A# 5
                        aSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 49:// C5
                        c5Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_2));
                        c5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 50:// D5
                        d5Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        d5Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                        d5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 51:// E5
                        e5Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        e5Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 52:// F5
                        f5Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_2));
                        f5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 53:// G5
                        g5Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        g5Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                        g5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 54:// A6
                        a6Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        a6Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                        a6Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 55:// B6
                        b6Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        b6Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 56:// C# 5
                        cSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 57:// D# 5
                        dSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 58:// F# 5
                        fSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 59:// G# 5
                        gSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 60:// A# 6
                        aSharp6Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    default:
                        return true;
                }
                break;

            // Any other action, such as the pointer actions of extra fingers, changes no image or
            // sound and is not consumed.
            default:
                return false;
        }
        // Consuming the note events keeps the rest of the gesture, including its release, coming
        // to this listener.
        return true;
    }

	/**
	 * Attaches the handlers after bindViews has filled the fields. The lint suppression covers
	 * touch listeners on views that do not call performClick. A null field makes its call throw,
	 * and the catch skips every listener after it, leaving those keys silent.
	 */
	@SuppressLint("ClickableViewAccessibility")
	public void bindKeyTouchListeners() {
		try {
			// The record button uses a click listener, so onRecordButtonClick runs on a completed
			// tap rather than on touch down, and it is the one control not routed through onTouch.
			controlImage4.setOnClickListener(v -> onRecordButtonClick(v));
			aboutButton.setOnTouchListener(this);
			giftButton.setOnTouchListener(this);
			controlImage6.setOnTouchListener(this);
			controlImage3.setOnTouchListener(this);
			controlImage5.setOnTouchListener(this);
			backgroundImage.setOnTouchListener(this);
			controlImage7.setOnTouchListener(this);
			// Every part of every key shares the same listener; onTouch tells the parts apart by
			// view ID.
			b2Key.setOnTouchListener(this);
			b2Overlay.setOnTouchListener(this);
			a2Left.setOnTouchListener(this);
			a2Right.setOnTouchListener(this);
			a2Overlay.setOnTouchListener(this);
			g1Left.setOnTouchListener(this);
			g1Right.setOnTouchListener(this);
			g1Overlay.setOnTouchListener(this);
			f1Key.setOnTouchListener(this);
			f1Overlay.setOnTouchListener(this);
			e1Left.setOnTouchListener(this);
			e1Right.setOnTouchListener(this);
			d1Left.setOnTouchListener(this);
			d1Right.setOnTouchListener(this);
			d1Overlay.setOnTouchListener(this);
			c1Key.setOnTouchListener(this);
			c1Overlay.setOnTouchListener(this);
			aSharp2Overlay.setOnTouchListener(this);
			gSharp1Overlay.setOnTouchListener(this);
			fSharp1Overlay.setOnTouchListener(this);
			dSharp1Overlay.setOnTouchListener(this);
			cSharp1Overlay.setOnTouchListener(this);
			b3Key.setOnTouchListener(this);
			b3Overlay.setOnTouchListener(this);
			a3Left.setOnTouchListener(this);
			a3Right.setOnTouchListener(this);
			a3Overlay.setOnTouchListener(this);
			g2Left.setOnTouchListener(this);
			g2Right.setOnTouchListener(this);
			g2Overlay.setOnTouchListener(this);
			f2Key.setOnTouchListener(this);
			f2Overlay.setOnTouchListener(this);
			e2Left.setOnTouchListener(this);
			e2Right.setOnTouchListener(this);
			d2Left.setOnTouchListener(this);
			d2Right.setOnTouchListener(this);
			d2Overlay.setOnTouchListener(this);
			c2Key.setOnTouchListener(this);
			c2Overlay.setOnTouchListener(this);
			aSharp3Overlay.setOnTouchListener(this);
			gSharp2Overlay.setOnTouchListener(this);
			fSharp2Overlay.setOnTouchListener(this);
			dSharp2Overlay.setOnTouchListener(this);
			cSharp2Overlay.setOnTouchListener(this);
			b4Key.setOnTouchListener(this);
			b4Overlay.setOnTouchListener(this);
			a4Left.setOnTouchListener(this);
			a4Right.setOnTouchListener(this);
			a4Overlay.setOnTouchListener(this);
			g3Left.setOnTouchListener(this);
			g3Right.setOnTouchListener(this);
			g3Overlay.setOnTouchListener(this);
			f3Key.setOnTouchListener(this);
			f3Overlay.setOnTouchListener(this);
			e3Left.setOnTouchListener(this);
			e3Right.setOnTouchListener(this);
			d3Left.setOnTouchListener(this);
			d3Right.setOnTouchListener(this);
			d3Overlay.setOnTouchListener(this);
			c3Key.setOnTouchListener(this);
			c3Overlay.setOnTouchListener(this);
			aSharp4Overlay.setOnTouchListener(this);
			gSharp3Overlay.setOnTouchListener(this);
			fSharp3Overlay.setOnTouchListener(this);
			dSharp3Overlay.setOnTouchListener(this);
			cSharp3Overlay.setOnTouchListener(this);
			b5Key.setOnTouchListener(this);
			b5Overlay.setOnTouchListener(this);
			a5Left.setOnTouchListener(this);
			a5Right.setOnTouchListener(this);
			a5Overlay.setOnTouchListener(this);
			g4Left.setOnTouchListener(this);
			g4Right.setOnTouchListener(this);
			g4Overlay.setOnTouchListener(this);
			f4Key.setOnTouchListener(this);
			f4Overlay.setOnTouchListener(this);
			e4Left.setOnTouchListener(this);
			e4Right.setOnTouchListener(this);
			d4Left.setOnTouchListener(this);
			d4Right.setOnTouchListener(this);
			d4Overlay.setOnTouchListener(this);
			c4Key.setOnTouchListener(this);
			c4Overlay.setOnTouchListener(this);
			aSharp5Overlay.setOnTouchListener(this);
			gSharp4Overlay.setOnTouchListener(this);
			fSharp4Overlay.setOnTouchListener(this);
			dSharp4Overlay.setOnTouchListener(this);
			cSharp4Overlay.setOnTouchListener(this);
			b6Key.setOnTouchListener(this);
			b6Overlay.setOnTouchListener(this);
			a6Left.setOnTouchListener(this);
			a6Right.setOnTouchListener(this);
			a6Overlay.setOnTouchListener(this);
			g5Left.setOnTouchListener(this);
			g5Right.setOnTouchListener(this);
			g5Overlay.setOnTouchListener(this);
			f5Key.setOnTouchListener(this);
			f5Overlay.setOnTouchListener(this);
			e5Left.setOnTouchListener(this);
			e5Right.setOnTouchListener(this);
			d5Left.setOnTouchListener(this);
			d5Right.setOnTouchListener(this);
			d5Overlay.setOnTouchListener(this);
			c5Key.setOnTouchListener(this);
			c5Overlay.setOnTouchListener(this);
			aSharp6Overlay.setOnTouchListener(this);
			gSharp5Overlay.setOnTouchListener(this);
			fSharp5Overlay.setOnTouchListener(this);
			dSharp5Overlay.setOnTouchListener(this);
			cSharp5Overlay.setOnTouchListener(this);

		} catch (NullPointerException e) {

			e.printStackTrace();
		}

	}

	/**
	 * Sets scrollStep, the pixels per seek-bar unit, from the display width in pixels; onCreate
	 * calls it before the first scroll and before the seek bar listener is attached.
	 */
	public void updateScrollUnit() {
		Log.i("", " name == " + Build.VERSION.SDK_INT);
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		// getSize fills the Point with the display's width and height in pixels; only the width is
		// used.
		display.getSize(size);
		int width = size.x;

		Log.d(logTag, "if---------------------------------------= =>" + width);

		// Traced: above 1920 gives 33; 1836 to 1919 gives 52; exactly 1920 fails the first two
		// tests and gives 35, as does 1281 to 1835; 801 to 1280 gives 19; 400 to 800 gives 20;
		// below 400 gives 12. Example: a width of 1080 gives 19, so progress 56 opens at 1064
		// pixels.
		if (width > 1920) {
			scrollStep = 33;
			Log.d(logTag, "Unit Scroll Value = " + scrollStep);
		} else if (width < 1920 && width >= 1836) {
			scrollStep = 52;
			Log.d(logTag, "Unit Scroll Value = " + scrollStep);
		} else if (width <= 1920 && width > 1280) {
			scrollStep = 35;
			Log.d(logTag, "Unit Scroll Value = " + scrollStep);
		}
		else if (width <= 1280 && width > 800) {
			scrollStep = 19;
			Log.d(logTag, "Unit Scroll Value = " + scrollStep);
		}
		else if (width <= 800 && width >= 400) {
			scrollStep = 20;
			Log.d(logTag, "Unit Scroll Value = " + scrollStep);
		}
		else {
			scrollStep = 12;
			Log.d(logTag, "Unit Scroll Value = " + scrollStep);
		}

	}

	/**
	 * Sets layoutMode from the physical diagonal: 6 inches or more gives 2, anything smaller gives
	 * 1. It uses a 6-inch cut while onTouch's drawables use 7, so the 6.44-inch example from
	 * onCreate gets layoutMode 2 with the plain key drawables.
	 */
	public void updateLayoutMode() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Height
		float y = dm.heightPixels / dm.ydpi;
		// Width
		float x = dm.widthPixels / dm.xdpi;
		// Screen diagonal in inches
		double diagonal = Math.sqrt((x * x + y * y));
		if (diagonal >= 6)
			layoutMode = 2;
		else
			layoutMode = 1;

	}

	/*
	 * Enable/Disable Audio Recording
	 */

	public void toggleRecording() {
		// Starts a recording when none is running and stops the current one otherwise; a present
		// media player blocks both directions with a toast. Reached from onRecordButtonClick when
		// the feature is unlocked and permitted, and from onRequestPermissionsResult when
		// pendingAction is 1.
		if (mediaPlayer != null) {
			Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
			return;
		}
		if (!isRecording)
		{
			try
			{
				// The flag is set before the recorder is built, and abortRecording clears it
				// again if setup or start throws.
				isRecording = true;
				controlImage4.setImageResource(R.drawable.soul_recording);

				try
				{
                    // The saved-list and record buttons are disabled while the recorder starts;
                    // the record button comes back after two seconds and the saved-list button
                    // when recording stops or aborts.
                    backgroundImage.setEnabled(false);
                    controlImage4.setEnabled(false);

					// mkdirs also creates any missing parent folders.
					if (!isRecordingDirectoryReady())
					{
						File file = new File(recordDirectory);
						file.mkdirs();
					}
					// The counter defaults to 1000 and is written back one higher after a
					// successful start, so the first recording stores 1001.
					elapsedMillis = activityPrefs.getLong("PIANO_COUNTER", 1000L);
					Long tsLong = System.currentTimeMillis();
					// The file name carries the start time to the second, in year.month.day
					// hour.minute.second order; two starts within the same second would build the
					// same path.
					String ts = new SimpleDateFormat("yyyy.MM.dd HH.mm.ss").format(new Date(tsLong));
					recordFilePath = recordDirectory + "/soul_organ_recording_" + ts + ".mp3";

					// MediaRecorder accepts these calls only in this order: audio source, output
					// format, encoder, output file, then prepare and start. A call out of order
					// throws IllegalStateException, which the catch below turns into
					// abortRecording.
					recorder = new MediaRecorder();
					recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
					recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
					recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
					recorder.setOutputFile(recordFilePath);
				}
				catch (NullPointerException e)
				{
					e.printStackTrace();
				}
				recorder.prepare();
				recorder.start();
			} catch (IllegalStateException | IOException | NullPointerException e) {
				e.printStackTrace();
				abortRecording();
				return;
			}
			catch (RuntimeException e)
			{
				e.printStackTrace();
				abortRecording();
				return;
			}

			Toast.makeText(getApplicationContext(), "Recording started", Toast.LENGTH_LONG).show();

            // Re-enables the record button after 2000 milliseconds, so a stop tap cannot arrive
            // within the first two seconds of a recording.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    // java.util.Timer runs its task on its own background thread, and views may
                    // only be changed on the UI thread, hence the hand-off.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            controlImage4.setEnabled(true);
                        }
                    });
                }
            }, 2000);

			elapsedMillis = elapsedMillis + 1;
			// commit writes the counter synchronously before the method returns.
			SharedPreferences.Editor editor = activityPrefs.edit();

			editor.putLong("PIANO_COUNTER", elapsedMillis);
			editor.commit();

		} else {
			// Stop branch as reached from the record button, which is clickable again only after
			// the two-second delay. It re-enables the play and saved-list buttons but, unlike
			// stopRecording, leaves the countdown untouched. A RuntimeException, which stop raises
			// when no valid audio was captured, falls back to abortRecording.
			try {
				controlImage4.setImageResource(R.drawable.soul_record);
				recorder.stop();
				recorder.release();
				recorder = null;
				controlImage5.setEnabled(true);
                backgroundImage.setEnabled(true);
				isRecording = false;

				Toast.makeText(getApplicationContext(), "Audio recorded successfully", Toast.LENGTH_LONG).show();
			}
			catch (RuntimeException e)
			{
				e.printStackTrace();
				abortRecording();
			}
		}
	}

	/**
	 * Shows a progress overlay for about ten seconds while the screen starts: twenty half-second
	 * sleeps, each publishing a step whose status line appears in tvp, then the frame is hidden.
	 * It does no loading of its own; the setup itself is done by InitTask.
	 */
	private class LoadingTask extends AsyncTask<Void, Integer, Void> {

		/**
		 * The three views are looked up in onPreExecute, so they hold values only after it has
		 * run.
		 */
		TextView tvp;
		ProgressBar progressBar;
		FrameLayout frame;

		@Override
		protected Void doInBackground(Void... params) {

			// Steps 1 to 20 are published as 5, 10 and so on up to 100, values that
			// onProgressUpdate divides back by 5.
			int[] counterArray = new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20 };

			for (int i : counterArray) {
				try {
					// 20 sleeps of 500 milliseconds give roughly ten seconds before onPostExecute
					// hides the overlay. An interruption or other exception breaks out early, and
					// the overlay hides sooner.
					Thread.sleep(500);
					publishProgress(i * 5);
				} catch (InterruptedException e) {
					e.printStackTrace();
					break;
				} catch (Exception e) {
					e.printStackTrace();
					break;
				}
			}
			return null;
		}

		/**
		 * Runs on the UI thread after the loop, whether it finished or broke early, and hides the
		 * whole overlay frame.
		 */
		@Override
		protected void onPostExecute(Void result) {

			super.onPostExecute(result);
			frame.setVisibility(View.GONE);

		}

		/**
		 * Turns the published value back into a step: 15 / 5 = 3 shows entry 3, "Loading
		 * Graphics", and the final 100 / 5 = 20 shows entry 20, the 21st line added in
		 * onPreExecute. Integer division is exact here because every published value is a multiple
		 * of 5.
		 */
		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
			int currentPercent = values[0] / 5;
			tvp.setText(instrumentNames.get(currentPercent) + "");
		}

		/**
		 * Runs on the UI thread at the moment execute is called in onCreate, after the layout is
		 * inflated, so the three lookups succeed. It adds 21 status lines because onProgressUpdate
		 * reads indexes up to 20.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			tvp = findViewById(R.id.tvp);
			progressBar = findViewById(R.id.progressBar);
			frame = findViewById(R.id.frame);
			frame.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.VISIBLE);
			instrumentNames.add("Intialize Graphics");
			instrumentNames.add("Loading Graphics");
			instrumentNames.add("Intialize Tone");
			instrumentNames.add("Loading Graphics");
			instrumentNames.add("Set Voice ");
			instrumentNames.add("Set 1st octave");
			instrumentNames.add("Set 2nd octave");
			instrumentNames.add("Set 3rd octave");
			instrumentNames.add("Set 4th octave");
			instrumentNames.add("Set 5th octave");
			instrumentNames.add("Load 1st octave tone");
			instrumentNames.add("Load 2nd octave tone");
			instrumentNames.add("Load 3rd octave tone");
			instrumentNames.add("Load 4th octave tone");
			instrumentNames.add("Load 5th octave tone");
			instrumentNames.add("Loading 1st Listener");
			instrumentNames.add("Loading 2nd Listener");
			instrumentNames.add("Loading 3rd Listener");
			instrumentNames.add("Loading 4th Listener");
			instrumentNames.add("Loading 5th Listener");
			instrumentNames.add("Loading 5th Listener");
		}
	}

	/**
	 * Performs the real setup of the screen. Its background step only posts bindViews, loadSounds
	 * and bindKeyTouchListeners to the UI thread, in that order, because views may be touched only
	 * there and the listeners need the fields bindViews assigns. The spinner from onPreExecute is
	 * dismissed in onPostExecute.
	 */
	public class InitTask extends AsyncTask<Void, Void, Void> {

		ProgressDialog progressDialog;
		Context context;

		/**
		 * The context passed from onCreate is the activity itself, which the ProgressDialog needs
		 * as the owner of its window.
		 */
		public InitTask(Context context) {
			this.context = context;
		}

		@Override
		protected Void doInBackground(Void... params) {

			// runOnUiThread from this background thread queues the runnable on the main thread;
			// doInBackground then returns without waiting for it.
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					bindViews();
					loadSounds();
					bindKeyTouchListeners();

				}
			});

			return null;
		}

		/**
		 * Dismisses the spinner shown by onPreExecute once the background step has returned.
		 */
		@Override
		protected void onPostExecute(Void result) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		}

		/**
		 * Runs on the UI thread when execute is called: a non-cancelable spinner styled with
		 * MyDialog, so the user cannot dismiss it while setup is queued.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Log.d(logTag, "In onPreExecute");
			progressDialog = new ProgressDialog(context, R.style.MyDialog);
			progressDialog.setMessage("Loading....");
			progressDialog.setIndeterminate(false);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

	}
}
