/*
 * Plays a scrolling 60-note on-screen keyboard of sampled sounds, records the microphone once a
 * one-time in-app product is bought, and asks for a store rating after five minutes. onCreate
 * reads stored flags, inflates the layout and starts InitializeTask, which binds the key views,
 * loads the samples and registers this activity as their touch listener. onTouch maps a key view
 * to a 1-based note number, swaps pressed and normal images, and plays or stops sound through the
 * shared streamId and streamNote fields. The seek bar and arrow buttons scroll in steps of
 * scrollIndex pixels. onStart rereads the purchase and rating flags and starts the static rating
 * timer.
 */
package com.ralrenix;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.Piano.Keyboard.Classic_Music.R;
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
 * Registers itself as the SoundPool load listener, as the touch listener of the key and toolbar
 * views, as the seek bar listener and as the billing client's purchase listener, so all of those
 * callbacks land in the methods of this class rather than in separate listener objects.
 */
public class WhirlyPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, PurchasesUpdatedListener {
    /**
     * Log tag taken from the simple name of FMElectricPiano, not of this class, so log lines
     * written from here appear under that name.
     */
    public static final String TAG = FMElectricPiano.class.getSimpleName();
    public static Bitmap cachedBitmap = null;
    public static String[] requiredPermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};
    public static String cachedText = null;
    public static String cachedTextSecond = null;
    public static String cachedTextThird = null;
    /**
     * Static, so one timer is shared by all instances of this activity and outlives any single
     * instance. onStart starts a new one only when this is null, and stopRecording and
     * onBackPressed cancel it and set it to null while the rating is still unanswered.
     */
    public static CountDownTimer countdownTimer;
    /**
     * Set to 2 when the rating timer finishes; static like countdownTimer, so the value survives a
     * new instance of the activity.
     */
    public static int timeoutState;
    /**
     * Horizontal container of the key images. It is moved only through scrollTo calls from the
     * seek bar callbacks, the arrow buttons and scrollToKey, and onCreate turns its own scrolling
     * setting off.
     */
    MainActivity.LockableScrollView scrollView;
    /**
     * Range 0 to 100, starting at 56; its progress multiplied by scrollIndex is the keyboard's
     * horizontal scroll offset in pixels.
     */
    SeekBar seekBar;
    /**
     * Status labels for the loading overlay, filled by LoadingProgressTask.onPreExecute and read
     * by progress value divided by 5.
     */
    ArrayList<String> loadingSteps = new ArrayList<>();
    /**
     * Product id passed to startPurchase when the record button is tapped before the recording
     * purchase flag is stored.
     */
    String recordUnlockSku = "unlock.recording";
    Button giftButton;
    ImageView aboutButton;
    ImageView learnPianoButton;
    /**
     * Used as the log tag when handlePurchaseResult logs the billing debug message.
     */
    String instrumentName = "piano";
    /**
     * Opened on the "piano" preferences file in onCreate.
     */
    SharedPreferences pianoPrefs;
    /**
     * Opened on the "MyPref" file; its "record" key holds the stored recording purchase, and its
     * "deny" key is read into billingReady.
     */
    SharedPreferences myPrefs;
    /**
     * Read from key "stop_add" of the "payment" preferences, defaulting to true when that key is
     * absent.
     */
    boolean recordingUnlocked;
    /**
     * Built anew by each startPurchase call; handlePurchase later consumes through whichever
     * client was built last.
     */
    BillingClient billingClient;
    boolean billingReady = false;
    /**
     * Loaded from "record" in onCreate and again in onStart. When true, the record button goes on
     * to the permission check and recording; when false, it starts the purchase flow for
     * recordUnlockSku instead.
     */
    boolean purchasePending = false;
    /**
     * Remembers what a permission request was made for, 1 to start or stop recording and 2 to open
     * the recordings screen, so onRequestPermissionsResult can resume that action after the user
     * answers. It stays 0 until either button is tapped.
     */
    int pendingAction = 0;
    int selectedIndex = 0;
    /**
     * Activity-private preferences from getPreferences, holding the "PIANO_COUNTER" recording
     * count.
     */
    SharedPreferences counterPrefsHolder;
    ImageView playButton;
    ImageView recordButton;
    /**
     * While non-null, recording, the category screen, the save list and the gift screen are
     * refused with a "Stop Playing Music" toast; onBackPressed stops and releases it.
     */
    MediaPlayer mediaPlayer;
    /**
     * Set to TRUE by onLoadComplete when the sample with sound id 60 has finished loading.
     */
    Boolean isPlaying = false;
    /**
     * Stream id returned by the most recent soundPool.play; a new key press stops this stream
     * before starting its own note.
     */
    int streamId = 0;
    /**
     * Note number of the key that started streamId, so releasing a different key does not cut that
     * stream off.
     */
    int streamNote = 0;
    /**
     * SoundPool sound ids, one per note, in five blocks of twelve: slots 0 to 6 hold the naturals
     * C, D, E, F, G, A, B and slots 7 to 11 the sharps C#, D#, F#, G#, A#, then the next block
     * starts at slot 12. Note number n from the KEY_DOWN constants plays slot n - 1.
     */
    int[] soundIds = new int[60];
    /**
     * 1 below a six-inch screen diagonal and 2 at six inches or more, set by detectScreenSize.
     */
    int pianoMode = 1;
    /**
     * Pixels scrolled per seek bar unit, picked from the screen width by computeScrollUnit; 0
     * until that method runs.
     */
    int scrollIndex = 0;
    ImageView helpImage;
    ImageView menuImage;
    ImageView instrumentImage;
    ImageView bannerImage;
    /**
     * Each white key is drawn by two or three ImageViews (First, Second and sometimes Third) that
     * play one note together; each sharp key is a single ImageView.
     */
    private ImageView keyC1First;
    private ImageView keyC1Second;
    private ImageView keyD1First;
    private ImageView keyD1Second;
    private ImageView keyD1Third;
    private ImageView keyE1First;
    private ImageView keyE1Second;
    private ImageView keyF1First;
    private ImageView keyF1Second;
    private ImageView keyG1First;
    private ImageView keyG1Second;
    private ImageView keyG1Third;
    private ImageView keyA2First;
    private ImageView keyA2Second;
    private ImageView keyA2Third;
    private ImageView keyB2First;
    private ImageView keyB2Second;
    private ImageView keyCSharp1;
    private ImageView keyDSharp1;
    private ImageView keyFSharp1;
    private ImageView keyGSharp1;
    private ImageView keyASharp2;
    private ImageView keyC2First;
    private ImageView keyC2Second;
    private ImageView keyD2First;
    private ImageView keyD2Second;
    private ImageView keyD2Third;
    private ImageView keyE2First;
    private ImageView keyE2Second;
    private ImageView keyF2First;
    private ImageView keyF2Second;
    private ImageView keyG2First;
    private ImageView keyG2Second;
    private ImageView keyG2Third;
    private ImageView keyA3First;
    private ImageView keyA3Second;
    private ImageView keyA3Third;
    private ImageView keyB3First;
    private ImageView keyB3Second;
    private ImageView keyCSharp2;
    private ImageView keyDSharp2;
    private ImageView keyFSharp2;
    private ImageView keyGSharp2;
    private ImageView keyASharp3;
    private ImageView keyC3First;
    private ImageView keyC3Second;
    private ImageView keyD3First;
    private ImageView keyD3Second;
    private ImageView keyD3Third;
    private ImageView keyE3First;
    private ImageView keyE3Second;
    private ImageView keyF3First;
    private ImageView keyF3Second;
    private ImageView keyG3First;
    private ImageView keyG3Second;
    private ImageView keyG3Third;
    private ImageView keyA4First;
    private ImageView keyA4Second;
    private ImageView keyA4Third;
    private ImageView keyB4First;
    private ImageView keyB4Second;
    private ImageView keyCSharp3;
    private ImageView keyDSharp3;
    private ImageView keyFSharp3;
    private ImageView keyGSharp3;
    private ImageView keyASharp4;
    private ImageView keyC4First;
    private ImageView keyC4Second;
    private ImageView keyD4First;
    private ImageView keyD4Second;
    private ImageView keyD4Third;
    private ImageView keyE4First;
    private ImageView keyE4Second;
    private ImageView keyF4First;
    private ImageView keyF4Second;
    private ImageView keyG4First;
    private ImageView keyG4Second;
    private ImageView keyG4Third;
    private ImageView keyA5First;
    private ImageView keyA5Second;
    private ImageView keyA5Third;
    private ImageView keyB5First;
    private ImageView keyB5Second;
    private ImageView keyCSharp4;
    private ImageView keyDSharp4;
    private ImageView keyFSharp4;
    private ImageView keyGSharp4;
    private ImageView keyASharp5;
    private ImageView keyC5First;
    private ImageView keyC5Second;
    private ImageView keyD5First;
    private ImageView keyD5Second;
    private ImageView keyD5Third;
    private ImageView keyE5First;
    private ImageView keyE5Second;
    private ImageView keyF5First;
    private ImageView keyF5Second;
    private ImageView keyG5First;
    private ImageView keyG5Second;
    private ImageView keyG5Third;
    private ImageView keyA6First;
    private ImageView keyA6Second;
    private ImageView keyA6Third;
    private ImageView keyB6First;
    private ImageView keyB6Second;
    private ImageView keyCSharp5;
    private ImageView keyDSharp5;
    private ImageView keyFSharp5;
    private ImageView keyGSharp5;
    private ImageView keyASharp6;

    /**
     * 1-based note numbers shared by onTouch and playNote. Each block of twelve numbers runs C, D,
     * E, F, G, A, B for its first seven and the sharps after, so C2 is 12 + 1 = 13 and C#2 is 12 +
     * 8 = 20; playNote turns 13 into soundIds[12].
     */
    private static final int KEY_DOWN_A2 = 6;
    private static final int KEY_DOWN_B2 = 7;
    private static final int KEY_DOWN_C1 = 1;
    private static final int KEY_DOWN_D1 = 2;
    private static final int KEY_DOWN_E1 = 3;
    private static final int KEY_DOWN_F1 = 4;
    private static final int KEY_DOWN_G1 = 5;
    private static final int KEY_DOWN_A3 = 18;
    private static final int KEY_DOWN_B3 = 19;
    private static final int KEY_DOWN_C2 = 13;
    private static final int KEY_DOWN_D2 = 14;
    private static final int KEY_DOWN_E2 = 15;
    private static final int KEY_DOWN_F2 = 16;
    private static final int KEY_DOWN_G2 = 17;
    private static final int KEY_DOWN_A4 = 30;
    private static final int KEY_DOWN_B4 = 31;
    private static final int KEY_DOWN_C3 = 25;
    private static final int KEY_DOWN_D3 = 26;
    private static final int KEY_DOWN_E3 = 27;
    private static final int KEY_DOWN_F3 = 28;
    private static final int KEY_DOWN_G3 = 29;
    private static final int KEY_DOWN_A5 = 42;
    private static final int KEY_DOWN_B5 = 43;
    private static final int KEY_DOWN_C4 = 37;
    private static final int KEY_DOWN_D4 = 38;
    private static final int KEY_DOWN_E4 = 39;
    private static final int KEY_DOWN_F4 = 40;
    private static final int KEY_DOWN_G4 = 41;
    private static final int KEY_DOWN_A6 = 54;
    private static final int KEY_DOWN_B6 = 55;
    private static final int KEY_DOWN_C5 = 49;
    private static final int KEY_DOWN_D5 = 50;
    private static final int KEY_DOWN_E5 = 51;
    private static final int KEY_DOWN_F5 = 52;
    private static final int KEY_DOWN_G5 = 53;
    /**
     * Sharp note numbers take the last five places of each block: C# at 8, D# at 9, F# at 10, G#
     * at 11 and A# at 12, plus 12 for each later block, ending at A#6 = 60.
     */
    private static final int KEY_DOWN_A_HASH_2 = 12;
    private static final int KEY_DOWN_C_HASH_1 = 8;
    private static final int KEY_DOWN_D_HASH_1 = 9;
    private static final int KEY_DOWN_F_HASH_1 = 10;
    private static final int KEY_DOWN_G_HASH_1 = 11;
    private static final int KEY_DOWN_A_HASH_3 = 24;
    private static final int KEY_DOWN_C_HASH_2 = 20;
    private static final int KEY_DOWN_D_HASH_2 = 21;
    private static final int KEY_DOWN_F_HASH_2 = 22;
    private static final int KEY_DOWN_G_HASH_2 = 23;
    private static final int KEY_DOWN_A_HASH_4 = 36;
    private static final int KEY_DOWN_C_HASH_3 = 32;
    private static final int KEY_DOWN_D_HASH_3 = 33;
    private static final int KEY_DOWN_F_HASH_3 = 34;
    private static final int KEY_DOWN_G_HASH_3 = 35;
    private static final int KEY_DOWN_A_HASH_5 = 48;
    private static final int KEY_DOWN_C_HASH_4 = 44;
    private static final int KEY_DOWN_D_HASH_4 = 45;
    private static final int KEY_DOWN_F_HASH_4 = 46;
    private static final int KEY_DOWN_G_HASH_4 = 47;
    private static final int KEY_DOWN_A_HASH_6 = 60;
    private static final int KEY_DOWN_C_HASH_5 = 56;
    private static final int KEY_DOWN_D_HASH_5 = 57;
    private static final int KEY_DOWN_F_HASH_5 = 58;
    private static final int KEY_DOWN_G_HASH_5 = 59;

    /**
     * Both arrow buttons move the seek bar by 2 units, handled in onTouch on ACTION_DOWN.
     */
    ImageView previousButton;
    ImageView nextButton;
    ImageView pianoCategoryButton;
    ImageView pianoImageView;
    ArrayList<String> skuList = new ArrayList<>();
    ImageView keyImage;
    private ImageView keyImageY;
    /**
     * Diagonal in inches computed in onCreate. Above 7.0, onTouch uses the xxx_ drawables when a
     * key is released and the g_xxx_ sharp drawable when a sharp is pressed.
     */
    double screenSizeInches;
    /**
     * Plain Dialog recreated in onStart, onResume and onRestart when null, and dismissed and set
     * to null in onPause and onStop.
     */
    Dialog dialog;
    /**
     * True from the start of a recording until it is stopped or aborted; stopRecording does
     * nothing while this is false.
     */
    boolean isRecording = false;
    /**
     * Opened on the "payment" preferences file.
     */
    SharedPreferences counterPrefs;
    /**
     * Created in onCreate with up to 10 simultaneous streams on the music stream. It is released
     * and set to null when the category screen opens, then rebuilt and reloaded by onRestart.
     */
    SoundPool soundPool;
    Context appContext;
    /**
     * The "My Pref" file, whose "key" entry stores rateStatus.
     */
    SharedPreferences keyPrefs;
    /**
     * Rating state from "My Pref": 3 once the user has answered the rating dialog with any choice
     * except later, 0 otherwise. onStart starts the rating timer only while this is not 3.
     */
    int rateStatus;
    String appName;
    /**
     * Store page opened by the awesome and star choices of the rating dialog.
     */
    String storeUrl = "https://play.google.com/store/apps/details?id=com.Piano.Keyboard.Classic_Music";

    /**
     * Starts the purchase of one in-app product. It builds a billing client with this activity as
     * the purchase listener, connects, queries details for productId and, if the query returns OK
     * with a list, opens the purchase screen for the first entry. The purchase result reaches
     * onPurchasesUpdated, not this method.
     */
    private void startPurchase(final String productId) {
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();

        // startConnection is asynchronous; the product query runs only from the setup-finished
        // callback, once the client can accept requests.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Local list holding just the requested product; it hides the skuList field of the
                // same name.
                List<String> skuList = new ArrayList<> ();
                skuList.add(productId);

                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();

                // "inapp" asks for one-time products rather than subscriptions.
                params.setSkusList(skuList).setType("inapp");

                // Also asynchronous; the response listener runs later with the matching details.
                billingClient.querySkuDetailsAsync(params.build(),
                        new SkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(@NonNull BillingResult billingResult,
                                                             List<SkuDetails> skuDetailsList) {
                                // Process the result.

                                if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null){

                                    // Only the first detail entry is used, since the query asked
                                    // for a single product.
                                    BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0))
                                            .build();

                                    // Shows the store's purchase screen over this activity; the
                                    // outcome is delivered to onPurchasesUpdated.
                                    billingClient.launchBillingFlow(WhirlyPianoActivity.this, flowParams);
                                }

                            }
                        });
            }

            // A lost connection is not retried here; the next record tap made without the purchase
            // flag builds a fresh client and connects again.
            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    /**
     * Ends a running recording and resets the recording controls, for callers that leave this
     * screen or open another one; does nothing unless isRecording is true. If MediaRecorder.stop
     * throws, as it does when no valid audio was captured, abortRecording releases the recorder
     * instead.
     */
    private void stopRecording() {
        if (isRecording) {
            try {
                // rateStatus 3 means the rate dialog was already answered (awesome, stars or never),
                // so the timer is not cancelled here in that case. For any other rateStatus the
                // timer is cancelled and the field cleared.
                if (rateStatus != 3) {
                    // Cancelling here and setting the static field to null lets the next onStart
                    // begin a fresh five-minute countdown.
                    countdownTimer.cancel();
                    countdownTimer = null;
                }
                recordButton.setImageResource(R.drawable.silver_record);

                // stop finishes writing the file, release frees the microphone, and clearing the
                // field keeps abortRecording from releasing the same recorder again.
                recorderHolder.stop();
                recorderHolder.release();
                recorderHolder = null;
                // The controls turned off when recording began are turned back on, along with the
                // play button.
                playButton.setEnabled(true);
                saveListButton.setEnabled(true);
                isRecording = false;
                recordButton.setEnabled(true);
                Toast.makeText(getApplicationContext(), "Audio recorded successfully", Toast.LENGTH_LONG).show();

            } catch (RuntimeException e7) {
                e7.printStackTrace();
                // Falls back to releasing without stop and leaves the controls idle.
                abortRecording();
            }
        }
    }

    /**
     * Failure path shared by the recording methods: releases the recorder without calling stop,
     * clears isRecording and puts the record and save list buttons back into their idle state. A
     * null recorder is skipped, so this also works after the recorder was never created.
     */
    private void abortRecording() {
        if (recorderHolder != null) {
            recorderHolder.release();
            recorderHolder = null;
        }
        isRecording = false;
        recordButton.setImageResource(R.drawable.silver_record);
        recordButton.setEnabled(true);
        saveListButton.setEnabled(true);
    }

    // Audio recorder
    private MediaRecorder recorderHolder;
    /**
     * Full path of the current recording, built in toggleRecording from pianoDirectoryPath and a
     * timestamp.
     */
    private String recordingFilePath;
    /**
     * Folder for recordings, set at the end of onCreate: the public Music folder plus "/Piano" on
     * API 30 and later, the external storage root plus "/Piano" before that.
     */
    private String pianoDirectoryPath;
    /**
     * Recording count read from "PIANO_COUNTER" with a default of 1000 and saved back plus one
     * after each successful start; the file name uses a timestamp, not this count.
     */
    long recordingCounter;


    /**
     * Disabled while a recording starts and re-enabled when it stops or is aborted.
     */
    ImageView saveListButton;

    /**
     * Reports whether both permissions needed for recording and for listing recordings are
     * granted, using the same pairs that requestRecordPermissions asks for. API 33 and above check
     * RECORD_AUDIO with READ_MEDIA_AUDIO; 30 and 31 check RECORD_AUDIO with READ_EXTERNAL_STORAGE;
     * all other levels, 32 included because VERSION_CODES.S is 31, check WRITE_EXTERNAL_STORAGE
     * with RECORD_AUDIO. Either permission denied makes the result false.
     */
    private boolean hasRecordPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int firstResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
            int secondResult = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_MEDIA_AUDIO");

            if (firstResult != PERMISSION_GRANTED || secondResult != PERMISSION_GRANTED) {
                return false;
            } else {
                return true;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
            int firstResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
            int secondResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);

            if (firstResult != PERMISSION_GRANTED || secondResult != PERMISSION_GRANTED) {
                return false;
            } else {
                return true;
            }

        } else {
            // Reached below API 30 and at API 32.
            int firstResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int secondResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);

            if (firstResult != PERMISSION_GRANTED || secondResult != PERMISSION_GRANTED) {
                return false;
            } else {
                return true;
            }
        }
    }


    /**
     * Starts the five-minute rating countdown and stores it in the static countdownTimer. It ticks
     * once a second without changing anything on screen, and when it finishes it sets timeoutState
     * to 2 and shows the rating dialog. onFinish does not clear countdownTimer, so after it fires
     * the field stays non-null until stopRecording or onBackPressed sets it to null.
     */
    private void startCountdownTimer() {
        // 5 minutes
        countdownTimer = new CountDownTimer(5 * 60000, 1000) { // 60000 milliseconds = 1 minutes
            @Override
            public void onTick(long millisUntilFinished) {
                DecimalFormat df = new DecimalFormat("00");
                // The tick splits the remaining time into fields; with 125000 ms left this gives 0
                // hours, 125000 / 60000 = 2 minutes and 125 % 60 = 5 seconds.
                long hours = (millisUntilFinished / (1000 * 60 * 60)) % 24;
                long minutes = (millisUntilFinished / (1000 * 60)) % 60;
                long seconds = (millisUntilFinished / 1000) % 60;

            }

            @Override
            public void onFinish() {
                // Countdown finished
                timeoutState = 2;
                // CountDownTimer calls back on the looper of the thread that created it, here the
                // main thread through onStart, so the dialog can be built directly.
                showRateDialog();
            }
        }.start();
    }

    /**
     * Called from the consume listener in handlePurchase with the consume result; the productId
     * parameter receives the purchase token. Logs the billing debug message and, when the result
     * is OK and purchasePending is true, writes "record" = true into myPrefs.
     */
    private void handlePurchaseResult(BillingResult billingResult, final String productId) {
        Log.i(instrumentName, billingResult.getDebugMessage());

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchasePending) {
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putBoolean("record", true);
            editor.apply();

            purchasePending = true;
        }
    }

    /**
     * Sets the keyboard's starting position to match the seek bar's initial progress of 56 under
     * the same progress-times-scrollIndex rule; a scrollIndex of 20, for example, puts the
     * keyboard 1120 pixels in. onCreate posts it so that it runs after layout.
     */
    private void scrollToKey() {
        scrollView.scrollTo(scrollIndex * 56, 0);
        Log.d(TAG, "Progress- " + seekBar.getProgress());
    }

    /**
     * Bound to the learn button. Finishes a running recording before the documentation screen
     * covers this one.
     */
    private void openDocumentation(View v) {
        stopRecording();
        Intent doc = new Intent(this, Documentation.class);
        this.startActivity(doc);
    }


    /**
     * Opens the system details page of the package named in the URI, where permissions can be
     * granted by hand, then closes the permission dialog. The view argument is ignored.
     */
    private void openAppSettings(AlertDialog alert, View ignored) {
        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.Piano.Keyboard.Classic_Music"));
        this.startActivity(i);
        alert.dismiss();

    }

    /**
     * Handler for the awesome button of the rating dialog.
     */
    private void onRateAwesome(AlertDialog alert, View ignored) {
        alert.dismiss();
        // rateStatus 3, stored under "key" in "My Pref", records that the dialog was answered. It is
        // saved before the store page opens, so the choice holds even if the user never comes
        // back.
        rateStatus = 3;
        // Writes to the same "My Pref" entry that onCreate and onStart read into rateStatus; apply
        // saves in the background.
        SharedPreferences.Editor editor = getSharedPreferences("My Pref", MODE_PRIVATE).edit();
        editor.putInt("key", rateStatus);
        editor.apply();
        // Store page of the app
        Uri playStoreUri = Uri.parse(storeUrl);
        // Main action of this dialog

        Intent goToMarket = new Intent(Intent.ACTION_VIEW, playStoreUri);
        // ACTION_VIEW on the store URL lets the system choose which app opens the page.
        this.startActivity(goToMarket);

    }

    /**
     * Handler for the reason button of the rating dialog: saves rateStatus 3 without opening
     * anything, so onStart no longer starts the timer.
     */
    private void onRateNever(AlertDialog alert, View ignored) {
        // Main action of this dialog
        alert.dismiss();
        rateStatus = 3;
        SharedPreferences.Editor editor = getSharedPreferences("My Pref", MODE_PRIVATE).edit();
        editor.putInt("key", rateStatus);
        editor.apply();
    }

    /**
     * Handler for the later button: with 0 saved, the next onStart that finds countdownTimer null
     * starts another five-minute countdown.
     */
    private void onRateLater(AlertDialog alert, View ignored) {
        // Secondary action of this dialog
        alert.dismiss();
        // rateStatus 0 records "later", so the dialog is not treated as answered.
        rateStatus = 0;
        // Reassigns keyPrefs to the same "My Pref" file it was already opened on.
        keyPrefs = getSharedPreferences("My Pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = keyPrefs.edit();
        editor.putInt("key", rateStatus);
        editor.apply();
    }

    /**
     * Handler for tapping the star row; saves rateStatus 3 and opens the store page, the same
     * steps the awesome button takes.
     */
    private void onRateStars(AlertDialog alert, View ignored) {
        alert.dismiss();
        rateStatus = 3;
        SharedPreferences.Editor editor = getSharedPreferences("My Pref", MODE_PRIVATE).edit();
        editor.putInt("key", rateStatus);
        editor.apply();
        Uri playStoreUri = Uri.parse(storeUrl);
        // Main action of this dialog

        Intent goToMarket = new Intent(Intent.ACTION_VIEW, playStoreUri);
        this.startActivity(goToMarket);
    }

    /**
     * Bound to the record button. When the stored purchase flag is set, it saves pendingAction 1
     * and either asks for permissions or toggles recording at once; otherwise it starts the
     * purchase of recordUnlockSku.
     */
    private void onRecordClick(View v) {

        if (purchasePending) {
            // Set before the permission request so onRequestPermissionsResult knows to call
            // toggleRecording after a grant.
            pendingAction = 1;

            if (!hasRecordPermissions()) {
                requestRecordPermissions();
            } else {
                toggleRecording();
            }

        } else {
            // Any exception from building or connecting the billing client is printed and the tap
            // does nothing more.
            try {
                startPurchase(recordUnlockSku);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Bound to the play button and not gated by the purchase flag: sets pendingAction 2, then
     * opens the recordings screen when both permissions are held, or asks for them first.
     */
    private void onPlayRecordingClick(View v) {
        pendingAction = 2;

        if (!hasRecordPermissions()) {
            requestRecordPermissions();
        } else {
            openRecordings();
        }
    }

    /**
     * Asks for the same permission pair that hasRecordPermissions checks. In each branch the
     * storage or media permission comes first and RECORD_AUDIO second, which
     * onRequestPermissionsResult relies on when it reads index 0 as storage and index 1 as audio.
     * Request code 100 is used for API 33 and up and for 30 to 31, and 200 for all other levels.
     */
    private void requestRecordPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and up ask for READ_MEDIA_AUDIO and RECORD_AUDIO under code 100.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_MEDIA_AUDIO", Manifest.permission.RECORD_AUDIO}, 100);
        } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 100);
        } else {
            // Below API 30 and at 32: WRITE_EXTERNAL_STORAGE and RECORD_AUDIO under code 200.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 200);
        }

    }

    /**
     * Shows the rating dialog with the rateus layout and four choices, each of which saves a
     * rateStatus and dismisses. It is not cancelable, so back or an outside tap does not close it
     * and one of the choices must be picked. Exceptions while building it are printed.
     */
    private void showRateDialog() {
        try {
            AlertDialog alert = new AlertDialog.Builder(this).create();
            // A window feature has to be requested before the dialog is shown.
            alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alert.show();
            // Set after show so the custom layout replaces the alert's built-in content.
            alert.setContentView(R.layout.rateus);
            alert.setCancelable(false);
            // Buttons
            Button bawesome = alert.findViewById(R.id.bawesome);
            Button breason = alert.findViewById(R.id.breason);
            Button blater = alert.findViewById(R.id.blater);
            LinearLayout StarLinear = alert.findViewById(R.id.StarLinear);
            // The star row is a LinearLayout, so the whole row is the tap target.
            StarLinear.setOnClickListener(v -> onRateStars(alert, v));

            bawesome.setOnClickListener(v -> onRateAwesome(alert, v));

            breason.setOnClickListener(v -> onRateNever(alert, v));

            blater.setOnClickListener(v -> onRateLater(alert, v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Inflates whirly_piano as the content view; onCreate calls it before any findViewById, which
     * would otherwise find nothing.
     */
    private void setInstrumentLayout() {
        try {
            setContentView(R.layout.whirly_piano);
        } catch (Exception wpe) {
            wpe.printStackTrace();
        }
    }

    /**
     * Classifies the screen into pianoMode 1 or 2 by its diagonal in inches. For 1080 by 2340
     * pixels at 400 dpi on both axes the sides are 2.7 and 5.85 inches and the diagonal about
     * 6.44, so pianoMode becomes 2.
     */
    public void detectScreenSize() {
        // detect screen size // pianoMode = 1 (small screen), pianoMode = 2 (large screen)
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Pixels divided by dots per inch on each axis give the side lengths in inches.
        float yInches = metrics.heightPixels / metrics.ydpi;
        float xInches = metrics.widthPixels / metrics.xdpi;
        // This local hides the screenSizeInches field, so the field keeps the value computed in
        // onCreate.
        double screenSizeInches = Math.sqrt((xInches * xInches) + (yInches * yInches));

        // screen size check
        if (screenSizeInches >= 6) {
            // Six inches is the boundary; exactly 6.0 counts as large.
            pianoMode = 2;
        } else {
            pianoMode = 1;
        }
    }


    /**
     * Starts or stops microphone recording, refusing while mediaPlayer is set. Stopping finishes
     * and releases the recorder and re-enables play and save list. Starting disables the record
     * and save list buttons, creates the folder if needed, builds a timestamped path, configures
     * and starts a MediaRecorder, and re-enables the record button two seconds later. Any failure
     * during start calls abortRecording and returns before the toast, timer and counter update.
     */
    public void toggleRecording() {
        if (mediaPlayer != null) {
            // A non-null MediaPlayer blocks both starting and stopping a recording.
            Toast.makeText(appContext, "Stop Playing Music", Toast.LENGTH_LONG).show();
        } else {
            // Unlike stopRecording, this stop path leaves countdownTimer running and does not
            // change the record button's enabled state.
            if (isRecording) {
                try {
                    recordButton.setImageResource(R.drawable.silver_record);
                    // stop can throw RuntimeException when nothing valid was captured; the catch
                    // then releases through abortRecording.
                    recorderHolder.stop();
                    recorderHolder.release();
                    recorderHolder = null;
                    playButton.setEnabled(true);
                    saveListButton.setEnabled(true);
                    isRecording = false;
                    Toast.makeText(getApplicationContext(), "Audio recorded successfully", Toast.LENGTH_LONG).show();
                } catch (RuntimeException e7) {
                    e7.printStackTrace();
                    abortRecording();
                }
            } else if (mediaPlayer == null) {
                try {
                    // The flag and icon are set before setup so abortRecording has a recording
                    // state to reset if anything below throws.
                    isRecording = true;
                    recordButton.setImageResource(R.drawable.silver_recording);

                    try {
                        saveListButton.setEnabled(false);
                        // The record button stays disabled until the timer below re-enables it, so
                        // a recording cannot be stopped during its first two seconds.
                        recordButton.setEnabled(false);
                        // mkdirs also creates any parent folders that do not exist yet; its result
                        // is not checked, and a failure shows up later when prepare cannot open
                        // the file.
                        if (recordingDirExists() == false) {
                            File diretory = new File(pianoDirectoryPath);
                            diretory.mkdirs();
                        }
                        recordingCounter = counterPrefsHolder.getLong("PIANO_COUNTER", 1000);
                        Long timeNow = System.currentTimeMillis();
                        // The pattern puts dots between date parts and between time parts with one
                        // space between the two, so names sort by start time.
                        String timeString = new SimpleDateFormat("yyyy.MM.dd HH.mm.ss").format(new Date(timeNow));
                        // The name ends in .mp3 while the recorder below writes an MPEG-4
                        // container with AAC audio.
                        String recordSounds = "/whirly_recording_" + timeString + ".mp3";
                        recordingFilePath = pianoDirectoryPath + recordSounds;

                        // MediaRecorder needs this order: audio source, then output format, then
                        // encoder and output file, then prepare and start.
                        recorderHolder = new MediaRecorder();
                        recorderHolder.setAudioSource(MediaRecorder.AudioSource.MIC);
                        recorderHolder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                        recorderHolder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                        recorderHolder.setOutputFile(recordingFilePath);
                    } catch (NullPointerException n) {
                        // A NullPointerException during setup is only printed here; if
                        // recorderHolder is still null, prepare below throws again and the outer
                        // handler aborts.
                        n.printStackTrace();
                    }

                    // prepare opens the output file and can throw IOException, for example when
                    // the folder could not be created.
                    recorderHolder.prepare();
                    recorderHolder.start();
                } catch (IllegalStateException e) {
                    // IllegalStateException and NullPointerException extend RuntimeException, so
                    // they are caught before the final RuntimeException clause. Each clause aborts
                    // and returns, so the success toast, timer and counter update run only after
                    // start succeeds.
                    e.printStackTrace();
                    abortRecording();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    e.printStackTrace();
                    abortRecording();
                    return;
                } catch (NullPointerException e) {
                    Log.d("A", "B" + e);
                    e.printStackTrace();
                    abortRecording();
                    return;
                } catch (RuntimeException e7) {
                    Log.d("A", "B");
                    e7.printStackTrace();
                    abortRecording();
                    return;
                }

                Toast.makeText(getApplicationContext(), "Recording started", Toast.LENGTH_LONG).show();

                // Timer runs the task on its own background thread, so the view change is handed
                // to the UI thread.
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        WhirlyPianoActivity.this.runOnUiThread(() -> recordButton.setEnabled(true));
                    }
                };
                Timer timer = new Timer();
                int delay = 2000;   // delay in milliseconds
                // One-shot schedule: the task runs once, 2000 ms after this call.
                timer.schedule(timerTask, delay);

                // store last piano recording # in preferences
                recordingCounter++;
                // The counter advances only for recordings that actually started; on a first
                // recording the default 1000 becomes 1001 and is saved for the next start.
                SharedPreferences.Editor editor = counterPrefsHolder.edit();
                editor.putLong("PIANO_COUNTER", recordingCounter);
                editor.apply();
            }
        }
    }

    /**
     * True only when pianoDirectoryPath names an existing directory; an absent path or a plain
     * file at that path gives false. pianoDirectoryPath must already be set by onCreate, since new
     * File with a null path throws NullPointerException.
     */
    public boolean recordingDirExists() {
        boolean exists = false;
        File file = new File(pianoDirectoryPath);
        if (file.exists()) {
            if (file.isDirectory()) {
                exists = true;
            }
        }
        return exists;
    }

    /**
     * Receives the result of the purchase screen opened by startPurchase. Codes follow
     * BillingResponseCode: 0 is OK, 1 the user cancelling and 7 an item already owned. On OK with
     * purchasePending set, "record" is written true, and each returned purchase goes to
     * handlePurchase for consuming. Cancelling only logs; already owned writes "record" true when
     * purchasePending is set.
     */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() == 0) {
            if (purchasePending) {
                myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor = myPrefs.edit();
                editor.putBoolean("record", true);
                editor.apply();
                purchasePending = true;
            }
            // The purchase list can be null even on success, so it is checked before the loop.
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            }
        } else if (result.getResponseCode() == 1) {
            Log.d("A", "Null");
        } else if (result.getResponseCode() == 7 && purchasePending) {
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putBoolean("record", true);
            editor.apply();
            purchasePending = true;
        }
    }

    /**
     * Consumes a purchase through the billing client built by startPurchase, which makes the
     * one-time product buyable again, and hands the consume result to handlePurchaseResult.
     */
    void handlePurchase(Purchase purchase) {
        // Only completed purchases are consumed
        if (purchase.getPurchaseState() == 1) {
            // State 1 is PURCHASED in Purchase.PurchaseState, so pending (2) and unspecified (0)
            // purchases are left alone.
            ConsumeParams request = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            ConsumeResponseListener listener = (result, token) -> handlePurchaseResult(result, token);
            // Asynchronous; the listener runs when the store answers.
            billingClient.consumeAsync(request, listener);
        }
    }

    /**
     * Sets up the screen. Order matters: preferences are read first, the layout is inflated before
     * any findViewById, the SoundPool exists before InitializeTask loads into it,
     * computeScrollUnit runs before scrollToKey is posted, and pianoDirectoryPath is set last,
     * before any tap can reach the recording code.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity itself serves as the context for the dialog, toasts and tasks.
        appContext = this;
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The stored recording purchase decides what the record button does.
        purchasePending = myPrefs.getBoolean("record", false);
        billingReady = myPrefs.getBoolean("deny", false);

        keyPrefs = getSharedPreferences("My Pref", MODE_PRIVATE);
        // 0 when nothing is stored, which lets onStart start the rating timer.
        rateStatus = keyPrefs.getInt("key", 0);

        appName = getResources().getString(R.string.app_name);

        // getPreferences opens a file private to this activity, separate from the named files
        // opened above.
        counterPrefsHolder = getPreferences(MODE_PRIVATE);

        dialog = new Dialog(appContext);
        pianoMode = 1;
        setInstrumentLayout();
        seekBar = findViewById(R.id.seek_bar);

        // Volume keys adjust the music stream, the one SoundPool plays on, while this screen is in
        // front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        learnPianoButton = findViewById(R.id.learnpiano);

        // Load the sounds
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        // Registered before any sample is loaded, so onLoadComplete is called for each load.
        soundPool.setOnLoadCompleteListener(this);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        double x = Math.pow(metrics.widthPixels / metrics.xdpi, 2);
        double y = Math.pow(metrics.heightPixels / metrics.ydpi, 2);
        // Stores the diagonal in the field that onTouch compares with 7.0. For 1600 by 2560 pixels
        // at 320 dpi the sides are 5 and 8 inches and the diagonal is sqrt(89), about 9.43, so the
        // large drawables are used.
        screenSizeInches = Math.sqrt(x + y);

        // Binds the views, loads the samples and attaches the touch listeners behind a spinner;
        // until it has run, the key and button fields are null.
        new InitializeTask(appContext).execute();
        detectScreenSize();
        pianoPrefs = getSharedPreferences("piano", MODE_PRIVATE);

        counterPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        recordingUnlocked = counterPrefs.getBoolean("stop_add", true);

        helpImage = findViewById(R.id.stopads);
        // The stopads view is hidden on this screen.
        helpImage.setVisibility(View.GONE);
        Log.d(TAG, "In on create");

        try {
            // If the lookup or call fails with a NullPointerException, it is printed and setup
            // continues.
            scrollView = findViewById(R.id.hsv2);
            scrollView.setScrollingEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Must run before the seek bar and scrollToKey use scrollIndex; with 0 they would not move
        // the keyboard.
        computeScrollUnit();
        Log.d(TAG, "Instance Created");

        try {
            seekBar.setMax(100);
            // Progress is set before the listener is attached, so this initial value triggers no
            // scroll; scrollToKey applies it instead.
            seekBar.setProgress(56);
            seekBar.setOnSeekBarChangeListener(this);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        try {
            // post delays the scroll until after the first layout, when the content has a width
            // that scrollTo can move within.
            scrollView.post(() -> scrollToKey());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        learnPianoButton.setOnClickListener(view -> openDocumentation(view));

        // Runs the timed overlay alongside InitializeTask; the two tasks do not wait for each
        // other.
        new LoadingProgressTask().execute();

        // API 30 and later use the public Music folder; earlier levels use the external storage
        // root.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            pianoDirectoryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/Piano";
        } else {
            pianoDirectoryPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Piano";
        }
    }


    /**
     * Inflates menu_main; returning true shows it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        return true;
    }

    /**
      * Dismiss the dialog when the activity is paused.
      */
    @Override
    protected void onPause() {
        super.onPause();

        if(dialog!=null && dialog.isShowing()) {
            // Clearing the field lets onStart and onResume create a fresh Dialog.
            dialog.dismiss();
            dialog = null;
        }
    }



    /** Marks the sounds as loaded once the sample with id 60 has finished loading.
      */
    @Override
    public void onLoadComplete(SoundPool pool, int soundID, int status) {

        // Loads complete asynchronously with one callback per sample; only the callback for sound
        // id 60 sets the flag, and the status argument is not examined.
        if (soundID == 60) {
            isPlaying = Boolean.TRUE;
            Log.d("MainActivity", "All sounds loaded");

        }
    }

    /**
      * Scrolls the keyboard along with the seek bar.
      */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {
        Log.d(TAG, "Progress- " + this.seekBar.getProgress());
        // Also fires for setProgress calls from the arrow buttons, so the final position after an
        // arrow tap is progress times scrollIndex. For example, progress 58 with scrollIndex 20
        // scrolls to 1160 pixels.
        scrollView.scrollTo(seekBar.getProgress() * scrollIndex, 0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Log.d(TAG, "Progress- " + this.seekBar.getProgress());

        Log.d(TAG, "Tracking on");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Log.d(TAG, "Progress- " + this.seekBar.getProgress());
        Log.d(TAG, "Tracking off");

        // Reapplies the same position when the finger lifts, after the last progress change.
        scrollView.scrollTo(seekBar.getProgress() * scrollIndex, 0);
    }

    @Override
    public void onBackPressed()
    {
        //Release the media player when leaving
        if(mediaPlayer!=null)
        {
            // Stopping before releasing ends playback, and the null assignment lets the other
            // screens' checks see that nothing is playing.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // stopRecording may already cancel the timer and set it to null, which is why the check
        // below tests for null.
        stopRecording();
        if(rateStatus!=3 && countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Rereads the purchase flag at each start, so a purchase saved while another screen was in
        // front takes effect here.
        purchasePending = myPrefs.getBoolean("record",false);
        keyPrefs = getSharedPreferences("My Pref",MODE_PRIVATE);
        rateStatus = keyPrefs.getInt("key",0);
        // Starts the countdown only when the rating is unanswered and no timer object exists. A
        // timer that has already finished stays in the field, so no new one starts until
        // stopRecording or onBackPressed clears it.
        if (rateStatus!=3&&countdownTimer==null) startCountdownTimer();
        if(dialog == null)
        {
            dialog = new Dialog(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            if(dialog == null)
            {
                dialog = new Dialog(this);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // soundPool is null after the category button released it; a new pool hands out new sound
        // ids, so loadSounds refills soundIds.
        if (soundPool == null) {
            soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
            soundPool.setOnLoadCompleteListener(this);
            loadSounds();
        }
        if(dialog == null)
        {
            dialog = new Dialog(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }



    /**
      * Dismiss the dialog once the activity is stopped
      */
    @Override
    protected void onStop() {
        super.onStop();
        if(dialog!=null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
      * Release the key images once the activity is destroyed
      */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops each key view's drawable after super.onDestroy. These fields are assigned in
        // bindViews; if InitializeTask never ran it, the first call here throws
        // NullPointerException.
        keyB2First.setImageDrawable(null);
        keyB2Second.setImageDrawable(null);
        keyA2First.setImageDrawable(null);
        keyA2Second.setImageDrawable(null);
        keyA2Third.setImageDrawable(null);
        keyG1First.setImageDrawable(null);
        keyG1Second.setImageDrawable(null);
        keyG1Third.setImageDrawable(null);
        keyF1First.setImageDrawable(null);
        keyF1Second.setImageDrawable(null);
        keyE1First.setImageDrawable(null);
        keyE1Second.setImageDrawable(null);
        keyD1First.setImageDrawable(null);
        keyD1Second.setImageDrawable(null);
        keyD1Third.setImageDrawable(null);
        keyC1First.setImageDrawable(null);
        keyC1Second.setImageDrawable(null);
        keyASharp2.setImageDrawable(null);
        keyGSharp1.setImageDrawable(null);
        keyFSharp1.setImageDrawable(null);
        keyDSharp1.setImageDrawable(null);
        keyCSharp1.setImageDrawable(null);
        keyB3First.setImageDrawable(null);
        keyB3Second.setImageDrawable(null);
        keyA3First.setImageDrawable(null);
        keyA3Second.setImageDrawable(null);
        keyA3Third.setImageDrawable(null);
        keyG2First.setImageDrawable(null);
        keyG2Second.setImageDrawable(null);
        keyG2Third.setImageDrawable(null);
        keyF2First.setImageDrawable(null);
        keyF2Second.setImageDrawable(null);
        keyE2First.setImageDrawable(null);
        keyE2Second.setImageDrawable(null);
        keyD2First.setImageDrawable(null);
        keyD2Second.setImageDrawable(null);
        keyD2Third.setImageDrawable(null);
        keyC2First.setImageDrawable(null);
        keyC2Second.setImageDrawable(null);
        keyASharp3.setImageDrawable(null);
        keyGSharp2.setImageDrawable(null);
        keyFSharp2.setImageDrawable(null);
        keyDSharp2.setImageDrawable(null);
        keyCSharp2.setImageDrawable(null);
        keyB4First.setImageDrawable(null);
        keyB4Second.setImageDrawable(null);
        keyA4First.setImageDrawable(null);
        keyA4Second.setImageDrawable(null);
        keyA4Third.setImageDrawable(null);
        keyG3First.setImageDrawable(null);
        keyG3Second.setImageDrawable(null);
        keyG3Third.setImageDrawable(null);
        keyF3First.setImageDrawable(null);
        keyF3Second.setImageDrawable(null);
        keyE3First.setImageDrawable(null);
        keyE3Second.setImageDrawable(null);
        keyD3First.setImageDrawable(null);
        keyD3Second.setImageDrawable(null);
        keyD3Third.setImageDrawable(null);
        keyC3First.setImageDrawable(null);
        keyC3Second.setImageDrawable(null);
        keyASharp4.setImageDrawable(null);
        keyGSharp3.setImageDrawable(null);
        keyFSharp3.setImageDrawable(null);
        keyDSharp3.setImageDrawable(null);
        keyCSharp3.setImageDrawable(null);
        keyB5First.setImageDrawable(null);
        keyB5Second.setImageDrawable(null);
        keyA5First.setImageDrawable(null);
        keyA5Second.setImageDrawable(null);
        keyA5Third.setImageDrawable(null);
        keyG4First.setImageDrawable(null);
        keyG4Second.setImageDrawable(null);
        keyG4Third.setImageDrawable(null);
        keyF4First.setImageDrawable(null);
        keyF4Second.setImageDrawable(null);
        keyE4First.setImageDrawable(null);
        keyE4Second.setImageDrawable(null);
        keyD4First.setImageDrawable(null);
        keyD4Second.setImageDrawable(null);
        keyD4Third.setImageDrawable(null);
        keyC4First.setImageDrawable(null);
        keyC4Second.setImageDrawable(null);
        keyASharp5.setImageDrawable(null);
        keyGSharp4.setImageDrawable(null);
        keyFSharp4.setImageDrawable(null);
        keyDSharp4.setImageDrawable(null);
        keyCSharp4.setImageDrawable(null);
        keyB6First.setImageDrawable(null);
        keyB6Second.setImageDrawable(null);
        keyA6First.setImageDrawable(null);
        keyA6Second.setImageDrawable(null);
        keyA6Third.setImageDrawable(null);
        keyG5First.setImageDrawable(null);
        keyG5Second.setImageDrawable(null);
        keyG5Third.setImageDrawable(null);
        keyF5First.setImageDrawable(null);
        keyF5Second.setImageDrawable(null);
        keyE5First.setImageDrawable(null);
        keyE5Second.setImageDrawable(null);
        keyD5First.setImageDrawable(null);
        keyD5Second.setImageDrawable(null);
        keyD5Third.setImageDrawable(null);
        keyC5First.setImageDrawable(null);
        keyC5Second.setImageDrawable(null);
        keyASharp6.setImageDrawable(null);
        keyGSharp5.setImageDrawable(null);
        keyFSharp5.setImageDrawable(null);
        keyDSharp5.setImageDrawable(null);
        keyCSharp5.setImageDrawable(null);
    }


    /**
     * Request code used for API 33 and up and for API 30 and 31.
     */
    static final int PERMISSION_REQUEST_CODE_SAVE_RECORDING = 100;
    /**
     * Request code used for all other API levels.
     */
    static final int PERMISSION_REQUEST_CODE_SAVE_RECORD = 200;

    /**
     * Resumes the action saved in pendingAction once both requested permissions are granted; the
     * two request codes are handled alike. On a denial it only logs when the system would show a
     * rationale; otherwise, the case of a permission denied for good, it shows the dialog that
     * leads to the app's settings page.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE_SAVE_RECORDING) {
            // An interrupted request delivers an empty grantResults and is ignored here.
            if (grantResults.length > 0) {
                // Index 0 is the storage or media permission and index 1 RECORD_AUDIO, matching
                // the order in requestRecordPermissions.
                boolean storagePermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean audioPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                if (storagePermission && audioPermission) {
                    // pendingAction 0, or any other value besides 1 and 2, resumes nothing.
                    if (pendingAction == 1) {
                        toggleRecording();
                    } else if (pendingAction == 2) {
                        openRecordings();
                    }
                } else {
                    // shouldShowRequestPermissionRationale is false after the user chose not to be
                    // asked again, which is when the settings dialog is shown instead.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,  Manifest.permission.READ_EXTERNAL_STORAGE) ||
                            ActivityCompat.shouldShowRequestPermissionRationale(this,  Manifest.permission.RECORD_AUDIO)) {
                        Log.d("A","B");
                    } else {
                        // User checked "Don't ask again"
                        showPermissionDialog();
                    }
                }
            }
        } else if (requestCode == PERMISSION_REQUEST_CODE_SAVE_RECORD) {
            // Same handling for the request code used below API 30 and at API 32.
            if (grantResults.length > 0) {
                // Same index order as the code-100 branch.
                boolean storagePermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean audioPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                if (storagePermission && audioPermission) {
                    if (pendingAction == 1) {
                        toggleRecording();
                    } else if (pendingAction == 2) {
                        openRecordings();
                    }
                } else {
                    // Checks the rationale for the storage permission requested under code 200.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,  Manifest.permission.WRITE_EXTERNAL_STORAGE)||
                            ActivityCompat.shouldShowRequestPermissionRationale(this,  Manifest.permission.RECORD_AUDIO)) {
                        Log.d("A","B");
                    }
                    else{
                        showPermissionDialog();
                    }
                }
            }
        }
    }

    /**
     * Fills soundIds in the block order described at its declaration. soundPool must already
     * exist. SoundPool loads asynchronously, so the returned IDs can arrive before their sounds
     * are ready to play.
     */
    public void loadSounds() {
        /*
         Load 60 different keyboard sounds.
       */
        try {
            // Each load returns an id at once while decoding continues in the background; the last
            // argument is a priority, 1 for each sample. Slots 0 to 6 take the first block's
            // naturals.
            soundIds[0] = (soundPool.load(this, R.raw.whirly_c1_slow, 1));
            soundIds[1] = (soundPool.load(this, R.raw.whirly_d1_slow, 1));
            soundIds[2] = (soundPool.load(this, R.raw.whirly_e1_slow, 1));
            soundIds[3] = (soundPool.load(this, R.raw.whirly_f1_slow, 1));
            soundIds[4] = (soundPool.load(this, R.raw.whirly_g1_slow, 1));
            soundIds[5] = (soundPool.load(this, R.raw.whirly_a2_slow, 1));
            soundIds[6] = (soundPool.load(this, R.raw.whirly_b2_slow, 1));

            // Slots 7 to 11 take the first block's sharps, reached by note numbers 8 to 12.
            soundIds[7] = (soundPool.load(this, R.raw.whirly_c1_hash_slow, 1));
            soundIds[8] = (soundPool.load(this, R.raw.whirly_d1_hash_slow, 1));
            soundIds[9] = (soundPool.load(this, R.raw.whirly_f1_hash_slow, 1));
            soundIds[10] = (soundPool.load(this, R.raw.whirly_g1_hash_slow, 1));
            soundIds[11] = (soundPool.load(this, R.raw.whirly_a2_hash_slow, 1));

            // Second block: naturals in slots 12 to 18 for note numbers 13 to 19.
            soundIds[12] = (soundPool.load(this, R.raw.whirly_c2_slow, 1));
            soundIds[13] = (soundPool.load(this, R.raw.whirly_d2_slow, 1));
            soundIds[14] = (soundPool.load(this, R.raw.whirly_e2_slow, 1));
            soundIds[15] = (soundPool.load(this, R.raw.whirly_f2_slow, 1));
            soundIds[16] = (soundPool.load(this, R.raw.whirly_g2_slow, 1));
            soundIds[17] = (soundPool.load(this, R.raw.whirly_a3_slow, 1));
            soundIds[18] = (soundPool.load(this, R.raw.whirly_b3_slow, 1));

            // Second block sharps, slots 19 to 23 for note numbers 20 to 24.
            soundIds[19] = (soundPool.load(this, R.raw.whirly_c2_hash_slow, 1));
            soundIds[20] = (soundPool.load(this, R.raw.whirly_d2_hash_slow, 1));
            soundIds[21] = (soundPool.load(this, R.raw.whirly_f2_hash_slow, 1));
            soundIds[22] = (soundPool.load(this, R.raw.whirly_g2_hash_slow, 1));
            soundIds[23] = (soundPool.load(this, R.raw.whirly_a3_hash_slow, 1));

            // Third block from slot 24; each later block starts 12 slots after the one before it.
            soundIds[24] = (soundPool.load(this, R.raw.whirly_c3_slow, 1));
            soundIds[25] = (soundPool.load(this, R.raw.whirly_d3_slow, 1));
            soundIds[26] = (soundPool.load(this, R.raw.whirly_e3_slow, 1));
            soundIds[27] = (soundPool.load(this, R.raw.whirly_f3_slow, 1));
            soundIds[28] = (soundPool.load(this, R.raw.whirly_g3_slow, 1));
            soundIds[29] = (soundPool.load(this, R.raw.whirly_a4_slow, 1));
            soundIds[30] = (soundPool.load(this, R.raw.whirly_b4_slow, 1));

            soundIds[31] = (soundPool.load(this, R.raw.whirly_c3_hash_slow, 1));
            soundIds[32] = (soundPool.load(this, R.raw.whirly_d3_hash_slow, 1));
            soundIds[33] = (soundPool.load(this, R.raw.whirly_f3_hash_slow, 1));
            soundIds[34] = (soundPool.load(this, R.raw.whirly_g3_hash_slow, 1));
            soundIds[35] = (soundPool.load(this, R.raw.whirly_a4_hash_slow, 1));

            // Fourth block starts at slot 36, note number 37.
            soundIds[36] = (soundPool.load(this, R.raw.whirly_c4_slow, 1));
            soundIds[37] = (soundPool.load(this, R.raw.whirly_d4_slow, 1));
            soundIds[38] = (soundPool.load(this, R.raw.whirly_e4_slow, 1));
            soundIds[39] = (soundPool.load(this, R.raw.whirly_f4_slow, 1));
            soundIds[40] = (soundPool.load(this, R.raw.whirly_g4_slow, 1));
            soundIds[41] = (soundPool.load(this, R.raw.whirly_a5_slow, 1));
            soundIds[42] = (soundPool.load(this, R.raw.whirly_b5_slow, 1));

            soundIds[43] = (soundPool.load(this, R.raw.whirly_c4_hash_slow, 1));
            soundIds[44] = (soundPool.load(this, R.raw.whirly_d4_hash_slow, 1));
            soundIds[45] = (soundPool.load(this, R.raw.whirly_f4_hash_slow, 1));
            soundIds[46] = (soundPool.load(this, R.raw.whirly_g4_hash_slow, 1));
            soundIds[47] = (soundPool.load(this, R.raw.whirly_a5_hash_slow, 1));

            // Fifth block starts at slot 48; its sharps end at slot 59, note number 60.
            soundIds[48] = (soundPool.load(this, R.raw.whirly_c5_slow, 1));
            soundIds[49] = (soundPool.load(this, R.raw.whirly_d5_slow, 1));
            soundIds[50] = (soundPool.load(this, R.raw.whirly_e5_slow, 1));
            soundIds[51] = (soundPool.load(this, R.raw.whirly_f5_slow, 1));
            soundIds[52] = (soundPool.load(this, R.raw.whirly_g5_slow, 1));
            soundIds[53] = (soundPool.load(this, R.raw.whirly_a6_slow, 1));
            soundIds[54] = (soundPool.load(this, R.raw.whirly_b6_slow, 1));

            soundIds[55] = (soundPool.load(this, R.raw.whirly_c5_hash_slow, 1));
            soundIds[56] = (soundPool.load(this, R.raw.whirly_d5_hash_slow, 1));
            soundIds[57] = (soundPool.load(this, R.raw.whirly_f5_hash_slow, 1));
            soundIds[58] = (soundPool.load(this, R.raw.whirly_g5_hash_slow, 1));
            soundIds[59] = (soundPool.load(this, R.raw.whirly_a6_hash_slow, 1));
        } catch (NullPointerException np) {
            // A NullPointerException, as when soundPool is null, stops loading partway; slots not
            // reached keep their earlier ids.
            np.printStackTrace();
        }
    }

    public void playNote(int keyIndex) {
        // keyIndex is 1-based: case n plays soundIds[n - 1]. For example, 13 plays slot 12
        // (whirly_c2_slow) and 8 plays slot 7 (whirly_c1_hash_slow).
        switch (keyIndex) {
            case 1:
                // Arguments after the sound id: left and right volume 1, priority 0, loop 0 for a
                // single play, rate 1 for normal speed. play returns 0 when it fails, and that 0
                // is stored like any other stream id.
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
            // Values outside 1 to 60, including 0 and negatives, play nothing and leave streamId
            // unchanged.
            default:
                break;
        }
    }

    /**
     * Explains why a permission is needed and offers a button to the app's settings page; shown
     * when onRequestPermissionsResult finds a denial for which no rationale is due. The layout is
     * set after show so it replaces the alert's own content, and the dialog keeps the default
     * cancelable behaviour, so back also closes it.
     */
    public void showPermissionDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setContentView(R.layout.permissiondialog);
        TextView bodyTextView = dialog.findViewById(R.id.permissiontextview);
        Button settingButton = dialog.findViewById(R.id.permissionButton);
        // msg1 is read as HTML so its markup renders in the text view.
        bodyTextView.setText(Html.fromHtml(getString(R.string.msg1)));
        settingButton.setOnClickListener(view -> WhirlyPianoActivity.this.openAppSettings(dialog, view));

    }

    /**
     * Reached from onPlayRecordingClick and from the permission result. Finishes any recording
     * before opening the RecordedFile screen.
     */
    public void openRecordings() {
        // Operation for open the folder where recorded files are saved.
        try {
            stopRecording(); // stop recording method call.
            Intent recordIntent = new Intent(this, RecordedFile.class);
            startActivity(recordIntent);
        } catch (NullPointerException np) {
            np.printStackTrace();
        }
    }

	// Looks up the toolbar buttons and every key image and stretches the keys to fill their bounds
	public void bindViews(){
		try{
	    	// Needs the layout from setContentView. If a lookup returns null, the first call made
	    	// on that view throws, the catch below prints it, and every step after that one is
	    	// skipped.
	    	aboutButton = findViewById(R.id.about_button);
			giftButton = findViewById(R.id.gift_button);
	    	previousButton = findViewById(R.id.previous_button);
	    	nextButton = findViewById(R.id.next_button);
	    	recordButton = findViewById(R.id.record_button);
	    	playButton = findViewById(R.id.play_button);
	    	saveListButton = findViewById(R.id.saveList_button);	    	
	    	pianoCategoryButton = findViewById(R.id.piano_category_button);
	    	// White keys of the first block; C, E, F and B use two image slices, while D, G and A
	    	// use three.
	    	keyB2First = findViewById(R.id.b2_1);
	    	keyB2Second = findViewById(R.id.b2_2);
			keyA2First = findViewById(R.id.a2_1);
			keyA2Second = findViewById(R.id.a2_2);
			keyA2Third = findViewById(R.id.a2_3);
			keyG1First = findViewById(R.id.g1_1);
			keyG1Second = findViewById(R.id.g1_2);
			keyG1Third = findViewById(R.id.g1_3);
			keyF1First = findViewById(R.id.f1_1);
			keyF1Second = findViewById(R.id.f1_2);
			keyE1First = findViewById(R.id.e1_1);
			keyE1Second = findViewById(R.id.e1_2);
			keyD1First = findViewById(R.id.d1_1);
			keyD1Second = findViewById(R.id.d1_2);
			keyD1Third = findViewById(R.id.d1_3);
			keyC1First = findViewById(R.id.c1_1);
			keyC1Second = findViewById(R.id.c1_2);

			// Sharps of the first block, one view each.
			keyASharp2 = findViewById(R.id.a_hash_2);
			keyGSharp1 = findViewById(R.id.g_hash_1);
			keyFSharp1 = findViewById(R.id.f_hash_1);
			keyDSharp1 = findViewById(R.id.d_hash_1);
			keyCSharp1 = findViewById(R.id.c_hash_1);

			// Second block with the same shape; the later blocks repeat it with their own ids.
			keyB3First = findViewById(R.id.b3_1);
			keyB3Second = findViewById(R.id.b3_2);
			keyA3First = findViewById(R.id.a3_1);
			keyA3Second = findViewById(R.id.a3_2);
			keyA3Third = findViewById(R.id.a3_3);
			keyG2First = findViewById(R.id.g2_1);
			keyG2Second = findViewById(R.id.g2_2);
			keyG2Third = findViewById(R.id.g2_3);
			keyF2First = findViewById(R.id.f2_1);
			keyF2Second = findViewById(R.id.f2_2);
			keyE2First = findViewById(R.id.e2_1);
            keyE2Second = findViewById(R.id.e2_2);
			keyD2First = findViewById(R.id.d2_1);
			keyD2Second = findViewById(R.id.d2_2);
			keyD2Third = findViewById(R.id.d2_3);
			keyC2First = findViewById(R.id.c2_1);
			keyC2Second = findViewById(R.id.c2_2);

			keyASharp3 = findViewById(R.id.a_hash_3);
			keyGSharp2 = findViewById(R.id.g_hash_2);
			keyFSharp2 = findViewById(R.id.f_hash_2);
			keyDSharp2 = findViewById(R.id.d_hash_2);
			keyCSharp2 = findViewById(R.id.c_hash_2);

			keyB4First = findViewById(R.id.b4_1);
			keyB4Second = findViewById(R.id.b4_2);
			keyA4First = findViewById(R.id.a4_1);
			keyA4Second = findViewById(R.id.a4_2);
			keyA4Third = findViewById(R.id.a4_3);
			keyG3First = findViewById(R.id.g3_1);
			keyG3Second = findViewById(R.id.g3_2);
			keyG3Third = findViewById(R.id.g3_3);
			keyF3First = findViewById(R.id.f3_1);
			keyF3Second = findViewById(R.id.f3_2);
			keyE3First = findViewById(R.id.e3_1);
			keyE3Second = findViewById(R.id.e3_2);
			keyD3First = findViewById(R.id.d3_1);
			keyD3Second = findViewById(R.id.d3_2);
			keyD3Third = findViewById(R.id.d3_3);
			keyC3First = findViewById(R.id.c3_1);
			keyC3Second = findViewById(R.id.c3_2);

			keyASharp4 = findViewById(R.id.a_hash_4);
			keyGSharp3 = findViewById(R.id.g_hash_3);
			keyFSharp3 = findViewById(R.id.f_hash_3);
			keyDSharp3 = findViewById(R.id.d_hash_3);
			keyCSharp3 = findViewById(R.id.c_hash_3);

			keyB5First = findViewById(R.id.b5_1);
			keyB5Second = findViewById(R.id.b5_2);
			keyA5First = findViewById(R.id.a5_1);
			keyA5Second = findViewById(R.id.a5_2);
			keyA5Third = findViewById(R.id.a5_3);
			keyG4First = findViewById(R.id.g4_1);
			keyG4Second = findViewById(R.id.g4_2);
			keyG4Third = findViewById(R.id.g4_3);
			keyF4First = findViewById(R.id.f4_1);
			keyF4Second = findViewById(R.id.f4_2);
			keyE4First = findViewById(R.id.e4_1);
			keyE4Second = findViewById(R.id.e4_2);
			keyD4First = findViewById(R.id.d4_1);
			keyD4Second = findViewById(R.id.d4_2);
			keyD4Third = findViewById(R.id.d4_3);
			keyC4First = findViewById(R.id.c4_1);
			keyC4Second = findViewById(R.id.c4_2);

			keyASharp5 = findViewById(R.id.a_hash_5);
			keyGSharp4 = findViewById(R.id.g_hash_4);
			keyFSharp4 = findViewById(R.id.f_hash_4);
			keyDSharp4 = findViewById(R.id.d_hash_4);
			keyCSharp4 = findViewById(R.id.c_hash_4);

			keyB6First = findViewById(R.id.b6_1);
			keyB6Second = findViewById(R.id.b6_2);
			keyA6First = findViewById(R.id.a6_1);
			keyA6Second = findViewById(R.id.a6_2);
			keyA6Third = findViewById(R.id.a6_3);
			keyG5First = findViewById(R.id.g5_1);
			keyG5Second = findViewById(R.id.g5_2);
			keyG5Third = findViewById(R.id.g5_3);
			keyF5First = findViewById(R.id.f5_1);
			keyF5Second = findViewById(R.id.f5_2);
			keyE5First = findViewById(R.id.e5_1);
			keyE5Second = findViewById(R.id.e5_2);
			keyD5First = findViewById(R.id.d5_1);
			keyD5Second = findViewById(R.id.d5_2);
			keyD5Third = findViewById(R.id.d5_3);
			keyC5First = findViewById(R.id.c5_1);
			keyC5Second = findViewById(R.id.c5_2);

			keyASharp6 = findViewById(R.id.a_hash_6);
			keyGSharp5 = findViewById(R.id.g_hash_5);
			keyFSharp5 = findViewById(R.id.f_hash_5);
			keyDSharp5 = findViewById(R.id.d_hash_5);
			keyCSharp5 = findViewById(R.id.c_hash_5);

			// FIT_XY stretches each key drawable to fill its view's bounds exactly, ignoring the
			// drawable's aspect ratio.
			keyC1First.setScaleType(ImageView.ScaleType.FIT_XY);
            keyC1Second.setScaleType(ImageView.ScaleType.FIT_XY);
		
			
			keyB2First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyB2Second.setScaleType(ImageView.ScaleType.FIT_XY);
		
			keyA2First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA2Second.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA2Third.setScaleType(ImageView.ScaleType.FIT_XY);

			keyG1First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG1Second.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG1Third.setScaleType(ImageView.ScaleType.FIT_XY);

			keyF1First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyF1Second.setScaleType(ImageView.ScaleType.FIT_XY);

			keyE1First.setScaleType(ImageView.ScaleType.FIT_XY);
            keyE1Second.setScaleType(ImageView.ScaleType.FIT_XY);

			keyD1First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD1Second.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD1Third.setScaleType(ImageView.ScaleType.FIT_XY);

			keyC1First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyC1Second.setScaleType(ImageView.ScaleType.FIT_XY);

			// Sharps get the same scaling.
			keyASharp2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyCSharp1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyDSharp1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyFSharp1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyGSharp1.setScaleType(ImageView.ScaleType.FIT_XY);

			keyB3First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyB3Second.setScaleType(ImageView.ScaleType.FIT_XY);
			
			keyA3First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA3Second.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA3Third.setScaleType(ImageView.ScaleType.FIT_XY);

			keyG2First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG2Second.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG2Third.setScaleType(ImageView.ScaleType.FIT_XY);

			keyF2First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyF2Second.setScaleType(ImageView.ScaleType.FIT_XY);

			keyE2First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyE2Second.setScaleType(ImageView.ScaleType.FIT_XY);

			keyD2First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD2Second.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD2Third.setScaleType(ImageView.ScaleType.FIT_XY);

			keyC2First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyC2Second.setScaleType(ImageView.ScaleType.FIT_XY);

			keyASharp3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyCSharp2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyDSharp2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyFSharp2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyGSharp2.setScaleType(ImageView.ScaleType.FIT_XY);

			keyB4First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyB4Second.setScaleType(ImageView.ScaleType.FIT_XY);
			
			keyA4First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA4Second.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA4Third.setScaleType(ImageView.ScaleType.FIT_XY);

			keyG3First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG3Second.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG3Third.setScaleType(ImageView.ScaleType.FIT_XY);

			keyF3First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyF3Second.setScaleType(ImageView.ScaleType.FIT_XY);

			keyE3First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyE3Second.setScaleType(ImageView.ScaleType.FIT_XY);

			keyD3First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD3Second.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD3Third.setScaleType(ImageView.ScaleType.FIT_XY);

			keyC3First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyC3Second.setScaleType(ImageView.ScaleType.FIT_XY);

			keyASharp4.setScaleType(ImageView.ScaleType.FIT_XY);
			keyCSharp3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyDSharp3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyFSharp3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyGSharp3.setScaleType(ImageView.ScaleType.FIT_XY);

			keyB5First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyB5Second.setScaleType(ImageView.ScaleType.FIT_XY);
			
			keyA5First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA5Second.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA5Third.setScaleType(ImageView.ScaleType.FIT_XY);

			keyG4First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG4Second.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG4Third.setScaleType(ImageView.ScaleType.FIT_XY);

			keyF4First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyF4Second.setScaleType(ImageView.ScaleType.FIT_XY);

			keyE4First.setScaleType(ImageView.ScaleType.FIT_XY);
            keyE4Second.setScaleType(ImageView.ScaleType.FIT_XY);

			keyD4First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD4Second.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD4Third.setScaleType(ImageView.ScaleType.FIT_XY);

			keyC4First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyC4Second.setScaleType(ImageView.ScaleType.FIT_XY);

			keyASharp5.setScaleType(ImageView.ScaleType.FIT_XY);
			keyCSharp4.setScaleType(ImageView.ScaleType.FIT_XY);
			keyDSharp4.setScaleType(ImageView.ScaleType.FIT_XY);
			keyFSharp4.setScaleType(ImageView.ScaleType.FIT_XY);
			keyGSharp4.setScaleType(ImageView.ScaleType.FIT_XY);

			keyB6First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyB6Second.setScaleType(ImageView.ScaleType.FIT_XY);
			
			keyA6First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA6Second.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA6Third.setScaleType(ImageView.ScaleType.FIT_XY);

			keyG5First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG5Second.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG5Third.setScaleType(ImageView.ScaleType.FIT_XY);

			keyF5First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyF5Second.setScaleType(ImageView.ScaleType.FIT_XY);

			keyE5First.setScaleType(ImageView.ScaleType.FIT_XY);
            keyE5Second.setScaleType(ImageView.ScaleType.FIT_XY);

			keyD5First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD5Second.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD5Third.setScaleType(ImageView.ScaleType.FIT_XY);

			keyC5First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyC5Second.setScaleType(ImageView.ScaleType.FIT_XY);

			keyASharp6.setScaleType(ImageView.ScaleType.FIT_XY);
			keyCSharp5.setScaleType(ImageView.ScaleType.FIT_XY);
			keyDSharp5.setScaleType(ImageView.ScaleType.FIT_XY);
			keyFSharp5.setScaleType(ImageView.ScaleType.FIT_XY);
			keyGSharp5.setScaleType(ImageView.ScaleType.FIT_XY);
} catch (NullPointerException e){
	// Views bound before the exception stay bound, and the fields after it stay null.
	e.printStackTrace();
}

    }

    /**
     * Attaches the handlers: record and play through click listeners, and the toolbar buttons and
     * key views through this activity's onTouch. Must run after bindViews; a null field throws,
     * the catch prints it, and the listeners after that point are not attached.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void bindTouchListeners() {

        WhirlyPianoActivity s = this;
        try {
            // The purchase and permission checks live in onRecordClick.
            recordButton.setOnClickListener(view -> s.onRecordClick(view));

            playButton.setOnClickListener(view -> s.onPlayRecordingClick(view));

            // These buttons are handled by the early cases of onTouch and do not reach the note
            // code.
            aboutButton.setOnTouchListener(s);
            giftButton.setOnTouchListener(s);
            previousButton.setOnTouchListener(s);
            previousButton.setOnTouchListener(s);
            nextButton.setOnTouchListener(s);
            saveListButton.setOnTouchListener(s);
            pianoCategoryButton.setOnTouchListener(s);
            // Key views: onTouch maps each one's id to its note number.
            keyB2First.setOnTouchListener(s);
            keyB2Second.setOnTouchListener(s);
            keyA2First.setOnTouchListener(s);
            keyA2Second.setOnTouchListener(s);
            keyA2Third.setOnTouchListener(s);
            keyG1First.setOnTouchListener(s);
            keyG1Second.setOnTouchListener(s);
            keyG1Third.setOnTouchListener(s);
            keyF1First.setOnTouchListener(s);
            keyF1Second.setOnTouchListener(s);
            keyE1First.setOnTouchListener(s);
            keyE1Second.setOnTouchListener(s);
            keyD1First.setOnTouchListener(s);
            keyD1Second.setOnTouchListener(s);
            keyD1Third.setOnTouchListener(s);
            keyC1First.setOnTouchListener(s);
            keyC1Second.setOnTouchListener(s);
            keyASharp2.setOnTouchListener(s);
            keyCSharp1.setOnTouchListener(s);
            keyDSharp1.setOnTouchListener(s);
            keyFSharp1.setOnTouchListener(s);
            keyGSharp1.setOnTouchListener(s);
            keyB3First.setOnTouchListener(s);
            keyB3Second.setOnTouchListener(s);
            keyA3First.setOnTouchListener(s);
            keyA3Second.setOnTouchListener(s);
            keyA3Third.setOnTouchListener(s);
            keyG2First.setOnTouchListener(s);
            keyG2Second.setOnTouchListener(s);
            keyG2Third.setOnTouchListener(s);
            keyF2First.setOnTouchListener(s);
            keyF2Second.setOnTouchListener(s);
            keyE2First.setOnTouchListener(s);
            keyE2Second.setOnTouchListener(s);
            keyD2First.setOnTouchListener(s);
            keyD2Second.setOnTouchListener(s);
            keyD2Third.setOnTouchListener(s);
            keyC2First.setOnTouchListener(s);
            keyC2Second.setOnTouchListener(s);
            keyASharp3.setOnTouchListener(s);
            keyGSharp2.setOnTouchListener(s);
            keyCSharp2.setOnTouchListener(s);
            keyDSharp2.setOnTouchListener(s);
            keyFSharp2.setOnTouchListener(s);
            keyGSharp5.setOnTouchListener(s);
            keyB4First.setOnTouchListener(s);
            keyB4Second.setOnTouchListener(s);
            keyA4First.setOnTouchListener(s);
            keyA4Second.setOnTouchListener(s);
            keyA4Third.setOnTouchListener(s);
            keyG3First.setOnTouchListener(s);
            keyG3Second.setOnTouchListener(s);
            keyG3Third.setOnTouchListener(s);
            keyF3First.setOnTouchListener(s);
            keyF3Second.setOnTouchListener(s);
            keyE3First.setOnTouchListener(s);
            keyE3Second.setOnTouchListener(s);
            keyD3First.setOnTouchListener(s);
            keyD3Second.setOnTouchListener(s);
            keyD3Third.setOnTouchListener(s);
            keyC3First.setOnTouchListener(s);
            keyC3Second.setOnTouchListener(s);
            keyASharp4.setOnTouchListener(s);
            keyCSharp3.setOnTouchListener(s);
            keyDSharp3.setOnTouchListener(s);
            keyFSharp3.setOnTouchListener(s);
            keyGSharp3.setOnTouchListener(s);
            keyB5First.setOnTouchListener(s);
            keyB5Second.setOnTouchListener(s);
            keyA5First.setOnTouchListener(s);
            keyA5Second.setOnTouchListener(s);
            keyA5Third.setOnTouchListener(s);
            keyG4First.setOnTouchListener(s);
            keyG4Second.setOnTouchListener(s);
            keyG4Third.setOnTouchListener(s);
            keyF4First.setOnTouchListener(s);
            keyF4Second.setOnTouchListener(s);
            keyE4First.setOnTouchListener(s);
            keyE4Second.setOnTouchListener(s);
            keyD4First.setOnTouchListener(s);
            keyD4Second.setOnTouchListener(s);
            keyD4Third.setOnTouchListener(s);
            keyC4First.setOnTouchListener(s);
            keyC4Second.setOnTouchListener(s);
            keyASharp5.setOnTouchListener(s);
            keyCSharp4.setOnTouchListener(s);
            keyDSharp4.setOnTouchListener(s);
            keyFSharp4.setOnTouchListener(s);
            keyGSharp4.setOnTouchListener(s);
            keyB6First.setOnTouchListener(s);
            keyB6Second.setOnTouchListener(s);
            keyA6First.setOnTouchListener(s);
            keyA6Second.setOnTouchListener(s);
            keyA6Third.setOnTouchListener(s);
            keyG5First.setOnTouchListener(s);
            keyG5Second.setOnTouchListener(s);
            keyG5Third.setOnTouchListener(s);
            keyF5First.setOnTouchListener(s);
            keyF5Second.setOnTouchListener(s);
            keyE5First.setOnTouchListener(s);
            keyE5Second.setOnTouchListener(s);
            keyD5First.setOnTouchListener(s);
            keyD5Second.setOnTouchListener(s);
            keyD5Third.setOnTouchListener(s);
            keyC5First.setOnTouchListener(s);
            keyC5Second.setOnTouchListener(s);
            keyASharp6.setOnTouchListener(s);
            keyFSharp5.setOnTouchListener(s);
            keyDSharp5.setOnTouchListener(s);
            keyCSharp5.setOnTouchListener(s);
        }
        catch(NullPointerException e){
            e.printStackTrace();
        }


    }

    // Picks the scroll step from the screen width.
    public void computeScrollUnit(){

        Log.i("", " name == " + android.os.Build.VERSION.SDK_INT);
        Display display_activity = getWindowManager().getDefaultDisplay();

        Point point = new Point();
        // getSize reports the app's display area in pixels, which can leave out system bars.
        display_activity.getSize(point);
        int SCREEN_WIDTH   = point.x;
        Log.d(TAG, "if---------------------------------------= =>" + SCREEN_WIDTH);

        // Width bands and steps: above 1920 gives 33; 1836 to 1919 gives 52; exactly 1920 or 1281
        // to 1835 gives 35; 801 to 1280 gives 19; 400 to 800 gives 20; below 400 gives 12. A
        // 1080-pixel width gets 19, so the seek bar's full travel of 100 units covers 1900 pixels.
        if (SCREEN_WIDTH > 1920) {
            scrollIndex = 33;
            Log.d(TAG, "Unit Scroll Value = " + scrollIndex);
        }
        else{
            // Tested only for widths of 1920 or less; 1920 itself fails this test and falls into
            // the 35 band.
            if (SCREEN_WIDTH < 1920 && SCREEN_WIDTH >= 1836 ) {

                scrollIndex = 52;
                Log.d(TAG, "Unit Scroll Value = " + scrollIndex);
            }

            else{
                if (SCREEN_WIDTH <= 1920 && SCREEN_WIDTH > 1280) {
                    scrollIndex = 35;


                    Log.d(TAG, "Unit Scroll Value = " + scrollIndex);
                }

                else {

                    if (SCREEN_WIDTH <= 1280 && SCREEN_WIDTH > 800) {
                        scrollIndex = 19;
                        Log.d(TAG, "Unit Scroll Value = " + scrollIndex);
                    }

                    else {
                        if (SCREEN_WIDTH <= 800 && SCREEN_WIDTH >= 400) {
                            scrollIndex = 20;
                            Log.d(TAG, "Unit Scroll Value = " + scrollIndex);
                        }
                        else {

                            // Widths below 400 pixels take the smallest step.
                            scrollIndex = 12;
                            Log.d(TAG, "Unit Scroll Value = " + scrollIndex);
                        }

                    }
                }
            }
        }
    }

    /**
     * Drives the loading overlay on a fixed schedule paced by sleeps rather than by the actual
     * loading: twenty half-second sleeps, each publishing the next multiple of 5, about ten
     * seconds in all, after which the overlay frame is hidden.
     */
    private class LoadingProgressTask extends AsyncTask<Void, Integer, Void>{


        ProgressBar progressBar ;
        TextView progressText ;
        FrameLayout progressFrame ;


        @Override
        protected Void doInBackground(Void... voids) {


            // Iteration i publishes (i + 1) * 5, so the values run 5, 10, and so on up to 100.
            for(int i=0; i< 20;i++){

                try {
                    // The sleep runs on the background thread, so the UI keeps responding.
                    Thread.sleep(500);

                    publishProgress((i+1) * 5);

                } catch (InterruptedException e) {
                    // An interruption ends the loop early; onPostExecute still runs and hides the
                    // overlay.
                    e.printStackTrace();
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    e.printStackTrace();
                    break;
                }
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Hides the whole frame, taking the bar and text with it.
            progressFrame.setVisibility(View.GONE);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

            // Value v shows label v / 5: 5 shows index 1, "Loading Graphics", and 100 shows index
            // 20, so the label at index 0 is not displayed.
            progressText.setText("" + loadingSteps.get(values[0] / 5));
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Runs on the UI thread before the background loop, so the views are found and the
            // list is filled before the first progress update.
            progressText = findViewById(R.id.tvp);
            progressBar = findViewById(R.id.progressBar);
            progressFrame = findViewById(R.id.frame);
            progressFrame.setVisibility(View.VISIBLE);

            progressBar.setVisibility(View.VISIBLE);

            // Twenty-one labels, indexes 0 to 20, so progress 100 maps to a valid index.
            loadingSteps.add("Intialize Graphics");
            loadingSteps.add("Loading Graphics");
            loadingSteps.add("Intialize Tone");
            loadingSteps.add("Loading Graphics");
            loadingSteps.add("Set Voice ");
            loadingSteps.add("Set 1st octave");
            loadingSteps.add("Set 2nd octave");
            loadingSteps.add("Set 3rd octave");
            loadingSteps.add("Set 4th octave");
            loadingSteps.add("Set 5th octave");
            loadingSteps.add("Load 1st octave tone");
            loadingSteps.add("Load 2nd octave tone");
            loadingSteps.add("Load 3rd octave tone");
            loadingSteps.add("Load 4th octave tone");
            loadingSteps.add("Load 5th octave tone");
            loadingSteps.add("Loading 1st Listener");
            loadingSteps.add("Loading 2nd Listener");
            loadingSteps.add("Loading 3rd Listener");
            loadingSteps.add("Loading 4th Listener");
            loadingSteps.add("Loading 5th Listener");
            loadingSteps.add("Loading 5th Listener");


        }
    }


    /**
     * Performs view binding, sample loading and listener setup behind a non-cancelable spinner.
     * doInBackground does no work of its own: it posts initializeAll to the UI thread and returns,
     * so the setup runs on the main thread. That Runnable is queued before the task's result is
     * posted, so the spinner is dismissed after setup has run.
     */
    public class InitializeTask extends AsyncTask<Void,Void,Void> {
        ProgressDialog loadingDialog;
        Context context;

        public InitializeTask(Context context) {
            // Context used to build the spinner dialog; the activity passes itself.
            this.context = context;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // View calls have to run on the UI thread, so the work is posted there instead of
            // running on this background thread.
            runOnUiThread(() -> {

                initializeAll();
            });

            return null;
        }

        /**
         * Order matters: bindViews assigns the fields that bindTouchListeners uses, and loadSounds
         * needs the soundPool created in onCreate.
         */
        private void initializeAll() {

            bindViews();
            loadSounds();
            bindTouchListeners();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if(loadingDialog!=null)
                loadingDialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


            Log.d(TAG, "In onPreExecute");
            // Styled with MyDialog and not cancelable, so back does not close it before setup is
            // done.
            loadingDialog = new ProgressDialog(context,R.style.MyDialog);
            loadingDialog.setMessage("Loading....");
            loadingDialog.setIndeterminate(false);
            loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }
    }

    /**
     * Handles touches on the key and toolbar views. Toolbar ids act on ACTION_DOWN and consume the
     * gesture. Key ids set a note number from 1 to 60: ACTION_DOWN shows the pressed images, stops
     * the current stream and plays the note; ACTION_UP or ACTION_CANCEL restores the normal images
     * and stops the stream if this key started it; ACTION_MOVE may restore images. Other ids
     * return false.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Stays 0 for ids not listed below, which makes the method return false at the end.
        int graphicPinNo = 0;        //this variable is used for playing sample note with touch
        switch(v.getId()) {
            // All slices of one white key map to the same note, so touching any part of it plays
            // that note.
            case R.id.c1_1:
            case R.id.c1_2:
                graphicPinNo = KEY_DOWN_C1;
                break;
            case R.id.d1_1:
            case R.id.d1_2:
            case R.id.d1_3:
                graphicPinNo = KEY_DOWN_D1;
                break;
            case R.id.e1_1:
            case R.id.e1_2:
                graphicPinNo = KEY_DOWN_E1;
                break;
            case R.id.f1_1:
            case R.id.f1_2:
                graphicPinNo = KEY_DOWN_F1;
                break;
            case R.id.g1_1:
            case R.id.g1_2:
            case R.id.g1_3:
                graphicPinNo = KEY_DOWN_G1;
                break;
            case R.id.a2_1:
            case R.id.a2_2:
            case R.id.a2_3:
                graphicPinNo = KEY_DOWN_A2;
                break;
            case R.id.b2_1:
            case R.id.b2_2:
                graphicPinNo = KEY_DOWN_B2;
                break;
            case R.id.c2_1:
            case R.id.c2_2:
                graphicPinNo = KEY_DOWN_C2;
                break;
            case R.id.d2_1:
            case R.id.d2_2:
            case R.id.d2_3:
                graphicPinNo = KEY_DOWN_D2;
                break;
            case R.id.e2_1:
            case R.id.e2_2:
                graphicPinNo = KEY_DOWN_E2;
                break;
            case R.id.f2_1:
            case R.id.f2_2:
                graphicPinNo = KEY_DOWN_F2;
                break;
            case R.id.g2_1:
            case R.id.g2_2:
            case R.id.g2_3:
                graphicPinNo = KEY_DOWN_G2;
                break;
            case R.id.a3_1:
            case R.id.a3_2:
            case R.id.a3_3:
                graphicPinNo = KEY_DOWN_A3;
                break;
            case R.id.b3_1:
            case R.id.b3_2:
                graphicPinNo = KEY_DOWN_B3;
                break;
            case R.id.c3_1:
            case R.id.c3_2:
                graphicPinNo = KEY_DOWN_C3;
                break;
            case R.id.d3_1:
            case R.id.d3_2:
            case R.id.d3_3:
                graphicPinNo = KEY_DOWN_D3;
                break;
            case R.id.e3_1:
            case R.id.e3_2:
                graphicPinNo = KEY_DOWN_E3;
                break;
            case R.id.f3_1:
            case R.id.f3_2:
                graphicPinNo = KEY_DOWN_F3;
                break;
            case R.id.g3_1:
            case R.id.g3_2:
            case R.id.g3_3:
                graphicPinNo = KEY_DOWN_G3;
                break;
            case R.id.a4_1:
            case R.id.a4_2:
            case R.id.a4_3:
                graphicPinNo = KEY_DOWN_A4;
                break;
            case R.id.b4_1:
            case R.id.b4_2:
                graphicPinNo = KEY_DOWN_B4;
                break;
            case R.id.c4_1:
            case R.id.c4_2:
                graphicPinNo = KEY_DOWN_C4;
                break;
            case R.id.d4_1:
            case R.id.d4_2:
            case R.id.d4_3:
                graphicPinNo = KEY_DOWN_D4;
                break;
            case R.id.e4_1:
            case R.id.e4_2:
                graphicPinNo = KEY_DOWN_E4;
                break;
            case R.id.f4_1:
            case R.id.f4_2:
                graphicPinNo = KEY_DOWN_F4;
                break;
            case R.id.g4_1:
            case R.id.g4_2:
            case R.id.g4_3:
                graphicPinNo = KEY_DOWN_G4;
                break;
            case R.id.a5_1:
            case R.id.a5_2:
            case R.id.a5_3:
                graphicPinNo = KEY_DOWN_A5;
                break;
            case R.id.b5_1:
            case R.id.b5_2:
                graphicPinNo = KEY_DOWN_B5;
                break;
            case R.id.c5_1:
            case R.id.c5_2:
                graphicPinNo = KEY_DOWN_C5;
                break;
            case R.id.d5_1:
            case R.id.d5_2:
            case R.id.d5_3:
                graphicPinNo = KEY_DOWN_D5;
                break;
            case R.id.e5_1:
            case R.id.e5_2:
                graphicPinNo = KEY_DOWN_E5;
                break;
            case R.id.f5_1:
            case R.id.f5_2:
                graphicPinNo = KEY_DOWN_F5;
                break;
            case R.id.g5_1:
            case R.id.g5_2:
            case R.id.g5_3:
                graphicPinNo = KEY_DOWN_G5;
                break;
            case R.id.a6_1:
            case R.id.a6_2:
            case R.id.a6_3:
                graphicPinNo = KEY_DOWN_A6;
                break;
            case R.id.b6_1:
            case R.id.b6_2:
                graphicPinNo = KEY_DOWN_B6;
                break;
            // Sharp keys have one view and one id each.
            case R.id.a_hash_2:
                graphicPinNo = KEY_DOWN_A_HASH_2;
                break;
            case R.id.c_hash_1:
                graphicPinNo = KEY_DOWN_C_HASH_1;
                break;
            case R.id.d_hash_1:
                graphicPinNo = KEY_DOWN_D_HASH_1;
                break;
            case R.id.f_hash_1:
                graphicPinNo = KEY_DOWN_F_HASH_1;
                break;
            case R.id.g_hash_1:
                graphicPinNo = KEY_DOWN_G_HASH_1;
                break;
            case R.id.a_hash_3:
                graphicPinNo = KEY_DOWN_A_HASH_3;
                break;
            case R.id.c_hash_2:
                graphicPinNo = KEY_DOWN_C_HASH_2;
                break;
            case R.id.d_hash_2:
                graphicPinNo = KEY_DOWN_D_HASH_2;
                break;
            case R.id.f_hash_2:
                graphicPinNo = KEY_DOWN_F_HASH_2;
                break;
            case R.id.g_hash_2:
                graphicPinNo = KEY_DOWN_G_HASH_2;
                break;
            case R.id.a_hash_4:
                graphicPinNo = KEY_DOWN_A_HASH_4;
                break;
            case R.id.c_hash_3:
                graphicPinNo = KEY_DOWN_C_HASH_3;
                break;
            case R.id.d_hash_3:
                graphicPinNo = KEY_DOWN_D_HASH_3;
                break;
            case R.id.f_hash_3:
                graphicPinNo = KEY_DOWN_F_HASH_3;
                break;
            case R.id.g_hash_3:
                graphicPinNo = KEY_DOWN_G_HASH_3;
                break;
            case R.id.a_hash_5:
                graphicPinNo = KEY_DOWN_A_HASH_5;
                break;
            case R.id.c_hash_4:
                graphicPinNo = KEY_DOWN_C_HASH_4;
                break;
            case R.id.d_hash_4:
                graphicPinNo = KEY_DOWN_D_HASH_4;
                break;
            case R.id.f_hash_4:
                graphicPinNo = KEY_DOWN_F_HASH_4;
                break;
            case R.id.g_hash_4:
                graphicPinNo = KEY_DOWN_G_HASH_4;
                break;
            case R.id.a_hash_6:
                graphicPinNo = KEY_DOWN_A_HASH_6;
                break;
            case R.id.c_hash_5:
                graphicPinNo = KEY_DOWN_C_HASH_5;
                break;
            case R.id.d_hash_5:
                graphicPinNo = KEY_DOWN_D_HASH_5;
                break;
            case R.id.f_hash_5:
                graphicPinNo = KEY_DOWN_F_HASH_5;
                break;
            case R.id.g_hash_5:
                graphicPinNo = KEY_DOWN_G_HASH_5;
                break;

            // Moves right by 2 seek bar units. The local scrollIndex of 2 hides the field;
            // this.scrollIndex is the pixel step. With a step of 20, scrollX 1120 becomes 1160 and
            // progress 56 becomes 58, and the seek bar callback then scrolls to 58 * 20 = 1160.
            case R.id.next_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    int scrollIndex = 2;
                    scrollView.scrollTo(scrollView.getScrollX() + (this.scrollIndex * scrollIndex), scrollView.getScrollY());
                    seekBar.setProgress(seekBar.getProgress() + scrollIndex);
                }
                // Returning true for each action on the button keeps the rest of the gesture with
                // it.
                return true;

            // Moves left by 2 units; setProgress clamps at 0, so the bar does not go below its
            // start.
            case R.id.previous_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    int scrollIndex = 2;
                    scrollView.scrollTo(scrollView.getScrollX() - (this.scrollIndex * scrollIndex), scrollView.getScrollY());
                    seekBar.setProgress(seekBar.getProgress() - scrollIndex);
                }
                return true;

            // Opens the category screen. A running recording is finished first, then the SoundPool
            // is released and set to null before leaving, and onRestart rebuilds it when the user
            // comes back.
            case R.id.piano_category_button:
                if(event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopRecording();
                    //While music is playing, ask the user to stop it first
                    if(mediaPlayer != null) {
                        Toast.makeText(appContext, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            //Release the sound pool before leaving
                            soundPool.release();
                            soundPool = null;
                            //Then open the piano category screen
                            Intent pianoCategoryIntent = new Intent(WhirlyPianoActivity.this, PianoCategoryActivity.class);
                            startActivity(pianoCategoryIntent);
                        } catch (NullPointerException npe) {
                            npe.printStackTrace();
                        }
                    }
                }
                return true;

            case R.id.saveList_button:
                if(event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    //While music is playing, ask the user to stop it first
                    if(mediaPlayer != null) {
                        Toast.makeText(appContext, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            // A null pianoDirectoryPath makes new File throw, which the catch
                            // below prints.
                            File pianoDirectory =  new File(pianoDirectoryPath);
                            // listFiles returns null when the path does not exist or is not a
                            // directory, and an empty array for an empty folder.
                            File[] pianoFiles = pianoDirectory.listFiles();
                            if(pianoFiles == null) {
                                Toast.makeText(this, "No Sound File Saved Yet", Toast.LENGTH_LONG).show();
                            } else if(new String[pianoFiles.length].length == 0) {
                                // Reached when new String[n].length is 0, that is when n is 0: the
                                // folder exists but holds nothing.
                                Toast.makeText(getApplicationContext(), "No Sound File Saved Yet", Toast.LENGTH_LONG).show();
                            } else {
                                // Opens the list only when the folder holds at least one entry.
                                Intent viewSaveListIntent = new Intent(WhirlyPianoActivity.this, UserSaveListActivity.class);
                                startActivity(viewSaveListIntent);
                            }
                        } catch (NullPointerException npe) {
                            //thrown when the directory path has not been set
                            npe.printStackTrace();
                        }

                    }
                }
                return true;

            // Opens the gift screen after finishing any recording, unless music is playing.
            case R.id.gift_button:
                if(event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopRecording();
                    //While music is playing, ask the user to stop it first
                    if(mediaPlayer != null) {
                        Toast.makeText(appContext, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    } else {
                        Intent giftIntent = new Intent(appContext, GiftActivity.class);
                        startActivity(giftIntent);
                    }
                }
                return true;

            // Opens the about screen after finishing any recording; unlike the gift button, it
            // does not check mediaPlayer.
            case R.id.about_button:
                if(event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopRecording();
                    Intent giftIntent = new Intent(WhirlyPianoActivity.this, AboutUs.class);
                    startActivity(giftIntent);
                }
                return true;
        }
        // Only key ids reach here with a value in range, since the toolbar ids have already
        // returned.
        if(graphicPinNo >= 1 && graphicPinNo <=60) {
            int actionMasked = event.getActionMasked();

            //Key released: show the normal key image and stop the sound
            if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
                // Normal images come in two sizes: xxx_ drawables above 7.0 inches, plain ones
                // otherwise. White keys follow a slice pattern by note: C and F take _2 then _02;
                // D, G and A take _01, _3, _02; E and B take _01 then _1.
                switch (graphicPinNo) {
                    case KEY_DOWN_B2:
                        if(this.screenSizeInches > 7.0) {
                            keyB2First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyB2Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            keyB2First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyB2Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case KEY_DOWN_C1:
                        if(this.screenSizeInches > 7.0) {
                            keyC1First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            keyC1Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyC1First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyC1Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_D1:
                        if(this.screenSizeInches > 7.0) {
                            keyD1First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyD1Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            keyD1Third.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyD1First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyD1Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyD1Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_E1:
                        if(this.screenSizeInches > 7.0) {
                            keyE1First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyE1Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            keyE1First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyE1Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case KEY_DOWN_F1:
                        if(this.screenSizeInches > 7.0) {
                            keyF1First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            keyF1Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyF1First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyF1Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_G1:
                        if(this.screenSizeInches > 7.0) {
                            keyG1First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyG1Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            keyG1Third.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyG1First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyG1Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyG1Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_A2:
                        if(this.screenSizeInches > 7.0) {
                            keyA2First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyA2Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            keyA2Third.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyA2First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyA2Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyA2Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    // Sharps have a single image, xxx_black_button or black_button.
                    case KEY_DOWN_A_HASH_2:
                        if(this.screenSizeInches > 7.0) keyASharp2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyASharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_C_HASH_1:
                        if(this.screenSizeInches > 7.0) keyCSharp1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyCSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_D_HASH_1:
                        if(this.screenSizeInches > 7.0) keyDSharp1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyDSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_F_HASH_1:
                        if(this.screenSizeInches > 7.0) keyFSharp1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyFSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_G_HASH_1:
                        if(this.screenSizeInches > 7.0) keyGSharp1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyGSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    // The second block repeats the first block's pattern with its own views.
                    case KEY_DOWN_B3:
                        if(this.screenSizeInches > 7.0) {
                            keyB3First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyB3Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            keyB3First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyB3Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case KEY_DOWN_C2:
                        if(this.screenSizeInches > 7.0) {
                            keyC2First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            keyC2Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyC2First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyC2Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_D2:
                        if(this.screenSizeInches > 7.0) {
                            keyD2First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyD2Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            keyD2Third.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyD2First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyD2Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyD2Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_E2:
                        if(this.screenSizeInches > 7.0) {
                            keyE2First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyE2Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            keyE2First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyE2Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case KEY_DOWN_F2:
                        if(this.screenSizeInches > 7.0) {
                            keyF2First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            keyF2Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyF2First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyF2Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_G2:
                        if(this.screenSizeInches > 7.0) {
                            keyG2First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyG2Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            keyG2Third.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyG2First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyG2Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyG2Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_A3:
                        if(this.screenSizeInches > 7.0) {
                            keyA3First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyA3Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            keyA3Third.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyA3First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyA3Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyA3Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_A_HASH_3:
                        if(this.screenSizeInches > 7.0) keyASharp3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyASharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_C_HASH_2:
                        if(this.screenSizeInches > 7.0) keyCSharp2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyCSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_D_HASH_2:
                        if(this.screenSizeInches > 7.0) keyDSharp2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyDSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_F_HASH_2:
                        if(this.screenSizeInches > 7.0) keyFSharp2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyFSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_G_HASH_2:
                        if(this.screenSizeInches > 7.0) keyGSharp2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyGSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_A4:
                        if(this.screenSizeInches > 7.0) {
                            keyA4First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyA4Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            keyA4Third.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyA4First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyA4Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyA4Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_B4:
                        if(this.screenSizeInches > 7.0) {
                            keyB4First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyB4Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            keyB4First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyB4Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case KEY_DOWN_C3:
                        if(this.screenSizeInches > 7.0) {
                            keyC3First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            keyC3Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyC3First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyC3Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_D3:
                        if(this.screenSizeInches > 7.0) {
                            keyD3First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyD3Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            keyD3Third.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyD3First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyD3Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyD3Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_E3:
                        if(this.screenSizeInches > 7.0) {
                            keyE3First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyE3Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            keyE3First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyE3Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case KEY_DOWN_F3:
                        if(this.screenSizeInches > 7.0) {
                            keyF3First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            keyF3Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyF3First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyF3Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_G3:
                        if(this.screenSizeInches > 7.0) {
                            keyG3First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyG3Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            keyG3Third.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyG3First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyG3Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyG3Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_A_HASH_4:
                        if(this.screenSizeInches > 7.0) keyASharp4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyASharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_C_HASH_3:
                        if(this.screenSizeInches > 7.0) keyCSharp3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyCSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_D_HASH_3:
                        if(this.screenSizeInches > 7.0) keyDSharp3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyDSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_F_HASH_3:
                        if(this.screenSizeInches > 7.0) keyFSharp3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyFSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_G_HASH_3:
                        if(this.screenSizeInches > 7.0) keyGSharp3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyGSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_A5:
                        if(this.screenSizeInches > 7.0) {
                            keyA5First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyA5Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            keyA5Third.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyA5First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyA5Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyA5Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_B5:
                        if(this.screenSizeInches > 7.0) {
                            keyB5First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyB5Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            keyB5First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyB5Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case KEY_DOWN_C4:
                        if(this.screenSizeInches > 7.0) {
                            keyC4First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            keyC4Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyC4First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyC4Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_D4:
                        if(this.screenSizeInches > 7.0) {
                            keyD4First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyD4Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            keyD4Third.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyD4First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyD4Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyD4Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_E4:
                        if(this.screenSizeInches > 7.0) {
                            keyE4First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyE4Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            keyE4First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyE4Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case KEY_DOWN_F4:
                        if(this.screenSizeInches > 7.0) {
                            keyF4First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            keyF4Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyF4First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyF4Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_G4:
                        if(this.screenSizeInches > 7.0) {
                            keyG4First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyG4Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            keyG4Third.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyG4First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyG4Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyG4Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_A_HASH_5:
                        if(this.screenSizeInches > 7.0) keyASharp5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyASharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_C_HASH_4:
                        if(this.screenSizeInches > 7.0) keyCSharp4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyCSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_D_HASH_4:
                        if(this.screenSizeInches > 7.0) keyDSharp4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyDSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_F_HASH_4:
                        if(this.screenSizeInches > 7.0) keyFSharp4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyFSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_G_HASH_4:
                        if(this.screenSizeInches > 7.0) keyGSharp4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyGSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_A6:
                        if(this.screenSizeInches > 7.0) {
                            keyA6First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyA6Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            keyA6Third.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyA6First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyA6Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyA6Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_B6:
                        if(this.screenSizeInches > 7.0) {
                            keyB6First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyB6Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            keyB6First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyB6Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case KEY_DOWN_C5:
                        if(this.screenSizeInches > 7.0) {
                            keyC5First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            keyC5Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyC5First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyC5Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_D5:
                        if(this.screenSizeInches > 7.0) {
                            keyD5First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyD5Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            keyD5Third.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyD5First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyD5Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyD5Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_E5:
                        if(this.screenSizeInches > 7.0) {
                            keyE5First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyE5Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            keyE5First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyE5Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case KEY_DOWN_F5:
                        if(this.screenSizeInches > 7.0) {
                            keyF5First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            keyF5Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyF5First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyF5Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_G5:
                        if(this.screenSizeInches > 7.0) {
                            keyG5First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyG5Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            keyG5Third.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyG5First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyG5Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyG5Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_A_HASH_6:
                        if(this.screenSizeInches > 7.0) keyASharp6.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyASharp6.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_C_HASH_5:
                        if(this.screenSizeInches > 7.0) keyCSharp5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyCSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_D_HASH_5:
                        if(this.screenSizeInches > 7.0) keyDSharp5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyDSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_F_HASH_5:
                        if(this.screenSizeInches > 7.0) keyFSharp5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyFSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_G_HASH_5:
                        if(this.screenSizeInches > 7.0) keyGSharp5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyGSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                }
                // Runs after the images are reset and stops the stream whose id is in streamId,
                // but only when this key started it, so lifting another key leaves that stream
                // playing. SoundPool ignores stop on a stream that is not playing.
                if (graphicPinNo == streamNote) soundPool.stop(streamId);
            } else if(actionMasked == MotionEvent.ACTION_MOVE) {
                //Only reset the key image while the keyboard is being scrolled
                if(!scrollView.isScrollingEnabled()) {
                    return false;
                }
                // Move resets use the plain drawables only, whatever the screen size, and nothing
                // is stopped or played.
                switch (graphicPinNo) {
                    case KEY_DOWN_C1:
                        keyC1First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        keyC1Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_D1:
                        keyD1First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyD1Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        keyD1Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_E1:
                        keyE1First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyE1Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case KEY_DOWN_F1:
                        keyF1First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        keyF1Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_G1:
                        keyG1First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyG1Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        keyG1Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_A2:
                        keyA2First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyA2Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        keyA2Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_B2:
                        keyB2First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyB2Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case KEY_DOWN_C2:
                        keyC2First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        keyC2Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_D2:
                        keyD2First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyD2Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        keyD2Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_E2:
                        keyE2First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyE2Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case KEY_DOWN_F2:
                        keyF2First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        keyF2Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_G2:
                        keyG2First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyG2Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        keyG2Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_A3:
                        keyA3First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyA3Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        keyA3Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_B3:
                        keyB3First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyB3Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case KEY_DOWN_C3:
                        keyC3First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        keyC3Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_D3:
                        keyD3First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyD3Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        keyD3Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_E3:
                        keyE3First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyE3Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case KEY_DOWN_F3:
                        keyF3First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        keyF3Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_G3:
                        keyG3First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyG3Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        keyG3Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_A4:
                        keyA4First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyA4Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        keyA4Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_B4:
                        keyB4First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyB4Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case KEY_DOWN_C4:
                        keyC4First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        keyC4Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_D4:
                        keyD4First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyD4Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        keyD4Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_E4:
                        keyE4First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyE4Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case KEY_DOWN_F4:
                        keyF4First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        keyF4Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_G4:
                        keyG4First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyG4Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        keyG4Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_A5:
                        keyA5First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyA5Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        keyA5Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_B5:
                        keyB5First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyB5Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case KEY_DOWN_C5:
                        keyC5First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        keyC5Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_D5:
                        keyD5First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyD5Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        keyD5Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_E5:
                        keyE5First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyE5Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case KEY_DOWN_F5:
                        keyF5First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        keyF5Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_G5:
                        keyG5First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyG5Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        keyG5Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_A6:
                        keyA6First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyA6Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        keyA6Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_B6:
                        keyB6First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyB6Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case KEY_DOWN_A_HASH_2:
                        keyASharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_C_HASH_1:
                        keyCSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_D_HASH_1:
                        keyDSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_F_HASH_1:
                        keyFSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_G_HASH_1:
                        keyGSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_A_HASH_3:
                        keyASharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_C_HASH_2:
                        keyCSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_D_HASH_2:
                        keyDSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_F_HASH_2:
                        keyFSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_G_HASH_2:
                        keyGSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_A_HASH_4:
                        keyASharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_C_HASH_3:
                        keyCSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_D_HASH_3:
                        keyDSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_F_HASH_3:
                        keyFSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_G_HASH_3:
                        keyGSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_A_HASH_5:
                        keyASharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_C_HASH_4:
                        keyCSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_D_HASH_4:
                        keyDSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_F_HASH_4:
                        keyFSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_G_HASH_4:
                        keyGSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_A_HASH_6:
                        keyASharp6.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_C_HASH_5:
                        keyCSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_D_HASH_5:
                        keyDSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_F_HASH_5:
                        keyFSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_G_HASH_5:
                        keyGSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                }
            } else if(actionMasked == MotionEvent.ACTION_DOWN) {
                    //Key pressed: show the pressed key image and play its note
                    switch(graphicPinNo) {
                        // Pressed white keys use the g_ drawables at every screen size; only the
                        // sharp cases below choose between g_xxx_black_button and g_black_button
                        // by the 7.0-inch threshold.
                        case KEY_DOWN_C1:
                            keyC1First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC1Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_D1:
                            keyD1First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD1Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD1Third.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_E1:
                            keyE1First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE1Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case KEY_DOWN_F1:
                            keyF1First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF1Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_G1:
                            keyG1First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG1Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG1Third.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_A2:
                            keyA2First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA2Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA2Third.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_B2:
                            keyB2First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB2Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case KEY_DOWN_C2:
                            keyC2First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC2Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_D2:
                            keyD2First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD2Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD2Third.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_E2:
                            keyE2First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE2Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case KEY_DOWN_F2:
                            keyF2First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF2Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_G2:
                            keyG2First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG2Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG2Third.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_A3:
                            keyA3First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA3Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA3Third.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_B3:
                            keyB3First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB3Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case KEY_DOWN_C3:
                            keyC3First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC3Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_D3:
                            keyD3First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD3Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD3Third.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_E3:
                            keyE3First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE3Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case KEY_DOWN_F3:
                            keyF3First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF3Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_G3:
                            keyG3First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG3Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG3Third.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_A4:
                            keyA4First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA4Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA4Third.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_B4:
                            keyB4First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB4Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case KEY_DOWN_C4:
                            keyC4First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC4Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_D4:
                            keyD4First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD4Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD4Third.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_E4:
                            keyE4First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE4Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case KEY_DOWN_F4:
                            keyF4First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF4Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_G4:
                            keyG4First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG4Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG4Third.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_A5:
                            keyA5First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA5Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA5Third.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_B5:
                            keyB5First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB5Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case KEY_DOWN_C5:
                            keyC5First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC5Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_D5:
                            keyD5First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD5Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD5Third.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_E5:
                            keyE5First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE5Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case KEY_DOWN_F5:
                            keyF5First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF5Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_G5:
                            keyG5First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG5Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG5Third.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_A6:
                            keyA6First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA6Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA6Third.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_B6:
                            keyB6First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB6Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case KEY_DOWN_A_HASH_2:
                            if(this.screenSizeInches > 7.0) keyASharp2.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyASharp2.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_C_HASH_1:
                            if(this.screenSizeInches > 7.0) keyCSharp1.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyCSharp1.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_D_HASH_1:
                            if(this.screenSizeInches > 7.0) keyDSharp1.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyDSharp1.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_F_HASH_1:
                            if(this.screenSizeInches > 7.0) keyFSharp1.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyFSharp1.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_G_HASH_1:
                            if(this.screenSizeInches > 7.0) keyGSharp1.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyGSharp1.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_A_HASH_3:
                            if(this.screenSizeInches > 7.0) keyASharp3.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyASharp3.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_C_HASH_2:
                            if(this.screenSizeInches > 7.0) keyCSharp2.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyCSharp2.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_D_HASH_2:
                            if(this.screenSizeInches > 7.0) keyDSharp2.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyDSharp2.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_F_HASH_2:
                            if(this.screenSizeInches > 7.0) keyFSharp2.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyFSharp2.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_G_HASH_2:
                            if(this.screenSizeInches > 7.0) keyGSharp2.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyGSharp2.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_A_HASH_4:
                            if(this.screenSizeInches > 7.0) keyASharp4.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyASharp4.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_C_HASH_3:
                            if(this.screenSizeInches > 7.0) keyCSharp3.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyCSharp3.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_D_HASH_3:
                            if(this.screenSizeInches > 7.0) keyDSharp3.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyDSharp3.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_F_HASH_3:
                            if(this.screenSizeInches > 7.0) keyFSharp3.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyFSharp3.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_G_HASH_3:
                            if(this.screenSizeInches > 7.0) keyGSharp3.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyGSharp3.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_A_HASH_5:
                            if(this.screenSizeInches > 7.0) keyASharp5.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyASharp5.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_C_HASH_4:
                            if(this.screenSizeInches > 7.0) keyCSharp4.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyCSharp4.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_D_HASH_4:
                            if(this.screenSizeInches > 7.0) keyDSharp4.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyDSharp4.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_F_HASH_4:
                            if(this.screenSizeInches > 7.0) keyFSharp4.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyFSharp4.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_G_HASH_4:
                            if(this.screenSizeInches > 7.0) keyGSharp4.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyGSharp4.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_A_HASH_6:
                            if(this.screenSizeInches > 7.0) keyASharp6.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyASharp6.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_C_HASH_5:
                            if(this.screenSizeInches > 7.0) keyCSharp5.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyCSharp5.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_D_HASH_5:
                            if(this.screenSizeInches > 7.0) keyDSharp5.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyDSharp5.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_F_HASH_5:
                            if(this.screenSizeInches > 7.0) keyFSharp5.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyFSharp5.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_G_HASH_5:
                            if(this.screenSizeInches > 7.0) keyGSharp5.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyGSharp5.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                    }
                    // Any stream still held in streamId is stopped before the new note, so a
                    // fresh press cuts off the previous one.
                    soundPool.stop(streamId);
                    // Recorded before playing so that the matching ACTION_UP can tell this key
                    // owns the stream in streamId.
                    streamNote = graphicPinNo;
                    // playNote stores the new stream id in streamId for that later stop.
                    this.playNote(graphicPinNo);

            } else {
                // Any other action, including extra-pointer events, changes no
                // image, stops no sound and is not consumed.
                return false;
            }
            // Returning true on ACTION_DOWN keeps the later events of the gesture, including the
            // ACTION_UP that stops the sound, coming to this view.
            return true;
        }
        // Ids matched by no case are not consumed.
        return false;
    }
}
