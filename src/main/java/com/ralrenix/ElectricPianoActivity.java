/*
 * Runs a five-octave, 60-key electric piano screen. onCreate inflates the layout, reads the stored
 * flags and starts PreloadTask, which binds every key view, loads one SoundPool sample per key and
 * registers this activity as the touch listener. onTouch turns a touched view id into a note
 * number 1-60, swaps that key's pressed or released artwork and starts or stops its stream through
 * playNote; the same handler runs the toolbar buttons that scroll the keyboard and open other
 * screens. Recording with MediaRecorder needs the stored "record" unlock flag plus runtime
 * permissions, and a shared five-minute CountDownTimer raises a rate dialog.
 */
package com.ralrenix;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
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
import com.Piano.Keyboard.Classic_Music.R;

import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.android.billingclient.api.BillingClientStateListener;
import androidx.core.app.ActivityCompat;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Point;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

/**
 * Registers itself as the listener for sample loading, for touches on every key and toolbar
 * button, for seek bar movement and for purchase updates. All these callbacks therefore run on
 * this one object and share its fields: soundIds, streamId and streamNote for audio, keyIndex and
 * the seek bar for scrolling, and isUnlocked, pendingAction, isRecording and the recorder for
 * recording.
 */
public class ElectricPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener,
        View.OnTouchListener, SeekBar.OnSeekBarChangeListener, PurchasesUpdatedListener {

    /**
     * Static, so it outlives a single activity instance. onStart creates a timer only while this
     * is null, so a timer started by an earlier instance blocks a new one. The field is cleared
     * only by stopRecording during a recording or by onBackPressed, and a timer that has finished
     * stays referenced here.
     */
    public static CountDownTimer rateTimer;
    /**
     * Static; set to 2 by the rate timer's onFinish just before the rate dialog is shown.
     */
    public static int rateTimerState;
    public static final String TAG = ElectricPianoActivity.class.getSimpleName();
    public static Bitmap cachedBitmap = null;
    public static String lastPath = null;
    public static String lastDirectory = null;
    public static String lastFileName = null;
    public static String[] requiredPermissions = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};
    /**
     * Counts recordings that started without error. toggleRecording reads it from the activity's
     * own preferences under PIANO_COUNTER, defaulting to 1000, and writes back the value plus one
     * after a successful start, so the first recording stores 1001.
     */
    long recordingCounter;
    /**
     * Horizontal container for all key views. onCreate passes false to its setScrollingEnabled, so
     * the keyboard position changes through the scrollTo calls driven by the seek bar and the next
     * and previous buttons. The ACTION_MOVE branch of onTouch reads isScrollingEnabled on it.
     */
    MainActivity.LockableScrollView scrollView;
    /**
     * Range 0-100 with start value 56. Its progress times keyIndex is the scroll x used by
     * onProgressChanged and onStopTrackingTouch, and the next and previous buttons step it by 2.
     */
    SeekBar seekBar;
    /**
     * Bound to gift_button; a press stops any recording and opens GiftActivity unless mediaPlayer
     * is set.
     */
    Button actionButton;
    /**
     * Bound to record_button. It is the one toolbar view handled by a click listener rather than
     * onTouch. Its image switches between the record and recording drawables, and it is disabled
     * for the first 2000 ms of each recording.
     */
    ImageView recordButton;
    /**
     * Bound to saveList_button; disabled while a recording is starting or running and enabled
     * again by stopRecording, by the stop path of toggleRecording or by abortRecording.
     */
    ImageView listButton;
    /**
     * Non-null only from recording setup until a stop or a failure; every stop path and
     * abortRecording release it and set it back to null, so a released recorder is not reused.
     */
    private MediaRecorder recorder;
    /**
     * Full path of the file being recorded: recordingPath, then "/electric_recording_", the start
     * time formatted as yyyy.MM.dd HH.mm.ss, and the ".mp3" ending.
     */
    private String recordFile;
    /**
     * The "MyPref" file: "record" holds the unlock flag read into isUnlocked and "deny" the stored
     * permission denial. onPurchasesUpdated reassigns the same file to this field before writing.
     */
    SharedPreferences prefs;
    SharedPreferences pianoPrefs;
    /**
     * Loaded from "stop_add" in the "payment" preferences in onCreate, true when the key is
     * absent.
     */
    boolean keysReady;
    // 3 means the user has answered the rate prompt for good
    int rateStatus;
    /**
     * Rebuilt by every launchPurchase call; handlePurchase consumes through whichever client was
     * built last. It stays null until the first purchase attempt.
     */
    BillingClient billingClient;
    /**
     * Checked before recording and before opening the category, list and gift screens: while it is
     * non-null those actions show a "Stop Playing Music" toast instead. onBackPressed stops and
     * releases it and sets it back to null.
     */
    MediaPlayer mediaPlayer;
    /**
     * Preferences private to this activity, from getPreferences; in this class they hold
     * PIANO_COUNTER.
     */
    SharedPreferences preferences;
    /**
     * Created in onCreate with room for 10 simultaneous streams on the music stream and released
     * in onDestroy; no load, play or stop call may follow that release.
     */
    SoundPool soundPool;
    Context context;
    int activeKey = 0;
    /**
     * Becomes true in onLoadComplete once the callback reports sample id 60.
     */
    Boolean soundsLoaded = Boolean.FALSE;
    /**
     * One SoundPool sample id per key: key n (1-60) uses slot n - 1. loadSounds fills the slots in
     * the order that playNote expects.
     */
    int[] soundIds = new int[60];
    /**
     * 1 for screens whose diagonal is below 6 inches and 2 otherwise, as set by detectScreenSize.
     */
    int playMode = 1;
    /**
     * Stream id returned by the most recent SoundPool.play. A new key press stops it first, and
     * releasing the key that started it stops it too. It is 0 before any note, and stopping id 0
     * has no effect.
     */
    int streamId = 0;
    /**
     * Note number (1-60) of the press that started streamId, so a release stops the stream only
     * when it belongs to the released key.
     */
    int streamNote = 0;
    /**
     * True from the moment a start is attempted until a stop or abort; stopRecording does nothing
     * while it is false.
     */
    boolean isRecording = false;
    /**
     * Loaded from "record" in "MyPref" in onCreate and again in every onStart. While false, the
     * record button launches the purchase flow instead of recording.
     */
    boolean isUnlocked = false;
    /**
     * What to resume after a permission grant: 1 means start or stop recording, 2 means open the
     * recorded files screen. It is set before the permissions are checked, so
     * onRequestPermissionsResult can continue the action that asked for them.
     */
    int pendingAction = 0;
    /**
     * Loading-screen messages, filled by LoadingTask.onPreExecute and indexed by progress / 5 in
     * onProgressUpdate, so it needs at least 21 entries before the first progress update arrives.
     */
    ArrayList<String> keyNames = new ArrayList<>();
    /**
     * Store page opened through ACTION_VIEW by the two rate handlers that accept rating.
     */
    String appUrl = "https://play.google.com/store/apps/details?id=com.Piano.Keyboard.Classic_Music";
    /**
     * Set to 2 by the reason and later rate handlers and back to 0 when the rate timer finishes.
     */
    int exitState = 0;
    /**
     * Bound to about_button; a press stops recording and opens AboutUs.
     */
    ImageView aboutButton;
    /**
     * Bound to previous_button; a press scrolls the keyboard left by two seek bar steps.
     */
    ImageView keyImage2;
    /**
     * Bound to next_button; a press scrolls the keyboard right by two seek bar steps.
     */
    ImageView keyImage3;
    /**
     * Bound to play_button; a press opens the recorded files screen after the permission check. It
     * is re-enabled whenever a recording stops.
     */
    ImageView keyImage5;
    /**
     * Bound to piano_category_button; a press opens PianoCategoryActivity.
     */
    ImageView keyImage7;
    /**
     * The "My Pref" file, with a space, holding the rate answer under "key". It is a different
     * file from "MyPref", which prefs refers to.
     */
    SharedPreferences myPrefs;
    /**
     * Bound to learnpiano; a click stops recording and opens Documentation.
     */
    ImageView keyImage120;
    String appName;
    /**
     * Bound to stopads; hidden in onCreate and wired to onPaymentClick.
     */
    ImageView keyImage119;
    /**
     * Loaded from "deny" in "MyPref" in onCreate, false when absent.
     */
    boolean permissionDenied = false;
    /**
     * The "payment" preferences, read once in onCreate for keysReady.
     */
    SharedPreferences paymentPrefs;

    /**
     * Folder for recordings, assigned at the end of onCreate: on API 30 and above a Piano folder
     * inside the public Music directory, below that a Piano folder at the external storage root.
     * toggleRecording creates it when missing and the list button lists its contents.
     */
    private String recordingPath;

    /**
     * Each white key is drawn by two or three stacked ImageViews (Part1 to Part3) that onTouch
     * maps to one note, so all parts light and play together; each sharp is a single view. The
     * digits follow the layout ids: A and B carry the next number, so C1 to G1 plus A2, B2 and the
     * sharps C#1 to A#2 form notes 1-12.
     */
    private ImageView keyC1Part1, keyC1Part2;
    private ImageView keyD1Part1, keyD1Part2, keyD1Part3;
    private ImageView keyE1Part1, keyE1Part2;
    private ImageView keyF1Part1, keyF1Part2;
    private ImageView keyG1Part1, keyG1Part2, keyG1Part3;
    private ImageView keyA2Part1, keyA2Part2, keyA2Part3;
    private ImageView keyB2Part1, keyB2Part2;
    private ImageView keyCSharp1, keyDSharp1, keyFSharp1, keyGSharp1, keyASharp2;

    /**
     * Second block, notes 13-24: C2 to G2, A3, B3 and the sharps C#2 to A#3.
     */
    private ImageView keyC2Part1, keyC2Part2;
    private ImageView keyD2Part1, keyD2Part2, keyD2Part3;
    private ImageView keyE2Part1, keyE2Part2;
    private ImageView keyF2Part1, keyF2Part2;
    private ImageView keyG2Part1, keyG2Part2, keyG2Part3;
    private ImageView keyA3Part1, keyA3Part2, keyA3Part3;
    private ImageView keyB3Part1, keyB3Part2;
    private ImageView keyCSharp2, keyDSharp2, keyFSharp2, keyGSharp2, keyASharp3;

    /**
     * Third block, notes 25-36: C3 to G3, A4, B4 and the sharps C#3 to A#4.
     */
    private ImageView keyC3Part1, keyC3Part2;
    private ImageView keyD3Part1, keyD3Part2, keyD3Part3;
    private ImageView keyE3Part1, keyE3Part2;
    private ImageView keyF3Part1, keyF3Part2;
    private ImageView keyG3Part1, keyG3Part2, keyG3Part3;
    private ImageView keyA4Part1, keyA4Part2, keyA4Part3;
    private ImageView keyB4Part1, keyB4Part2;
    private ImageView keyCSharp3, keyDSharp3, keyFSharp3, keyGSharp3, keyASharp4;

    /**
     * Fourth block, notes 37-48: C4 to G4, A5, B5 and the sharps C#4 to A#5.
     */
    private ImageView keyC4Part1, keyC4Part2;
    private ImageView keyD4Part1, keyD4Part2, keyD4Part3;
    private ImageView keyE4Part1, keyE4Part2;
    private ImageView keyF4Part1, keyF4Part2;
    private ImageView keyG4Part1, keyG4Part2, keyG4Part3;
    private ImageView keyA5Part1, keyA5Part2, keyA5Part3;
    private ImageView keyB5Part1, keyB5Part2;
    private ImageView keyCSharp4, keyDSharp4, keyFSharp4, keyGSharp4, keyASharp5;

    /**
     * Fifth block, notes 49-60: C5 to G5, A6, B6 and the sharps C#5 to A#6, which is note 60.
     */
    private ImageView keyC5Part1, keyC5Part2;
    private ImageView keyD5Part1, keyD5Part2, keyD5Part3;
    private ImageView keyE5Part1, keyE5Part2;
    private ImageView keyF5Part1, keyF5Part2;
    private ImageView keyG5Part1, keyG5Part2, keyG5Part3;
    private ImageView keyA6Part1, keyA6Part2, keyA6Part3;
    private ImageView keyB6Part1, keyB6Part2;
    private ImageView keyCSharp5, keyDSharp5, keyFSharp5, keyGSharp5, keyASharp6;

    /**
     * Screen diagonal in inches, computed in onCreate. Above 7 the key art switches to the xxx_
     * drawables. For example 1600 by 2560 pixels at 320 dpi is 5 by 8 inches, a diagonal of about
     * 9.4, while 1080 by 1920 at 480 dpi gives about 4.6 and keeps the standard art.
     */
    double sensitivity;
    /**
     * Pixels scrolled per seek bar step, chosen by computeUnitScrollValue from the screen width.
     * It is 0 until that runs, and every progress × keyIndex scroll would then land on x = 0.
     */
    int keyIndex = 0;

    /**
     * Starts a one-time product purchase. A fresh client is built and connected on each call; when
     * setup finishes, the single product id is queried and, if details come back, the billing
     * screen is launched for the first result. The outcome arrives later in onPurchasesUpdated.
     */
    private void launchPurchase(String productId) {
        // The builder enables pending purchases and sets this activity as the purchases listener,
        // so every purchase result of this client is delivered to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                List<String> skuList = new ArrayList<>();
                skuList.add(productId);
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                // "inapp" is the library's type string for one-time products, as opposed to
                // subscriptions.
                params.setSkusList(skuList).setType("inapp");
                billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetailsList) {
                        // Response code 0 is BillingResponseCode.OK. A null or empty details list,
                        // such as for a product id the store does not know, launches nothing and
                        // shows the user no message.
                        if (result.getResponseCode() == 0 && skuDetailsList != null && !skuDetailsList.isEmpty()) {
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList.get(0))
                                    .build();
                            // launchBillingFlow takes the activity that hosts the purchase screen,
                            // hence the qualified outer this.
                            billingClient.launchBillingFlow(ElectricPianoActivity.this, flowParams);
                        }
                    }
                });
            }

            // No reconnect is attempted here; the next launchPurchase call builds and connects a
            // new client.
            @Override
            public void onBillingServiceDisconnected() {}
        });
    }

    /**
     * Finishes an active recording and does nothing otherwise. The navigation paths (about,
     * category, gift, documentation, recorded files and back) call it first, so the file is
     * finalized before the screen changes. While the rate prompt is unanswered it also cancels the
     * rate timer and clears the field, which lets onStart start a new one.
     */
    private void stopRecording() {
        if (isRecording) {
            try {
                // The timer is cancelled and cleared only while the rate prompt is still
                // unanswered; the dialog handlers set rateStatus to 3 once it is answered for
                // good.
                if (rateStatus != 3) {
                    rateTimer.cancel();
                    rateTimer = null;
                }
                // The image is reset before stop() so the button shows the idle state even when
                // stop throws.
                recordButton.setImageResource(R.drawable.record);
                // MediaRecorder.stop throws a RuntimeException when nothing was captured; the
                // catch then releases the recorder and resets the button and flag.
                recorder.stop();
                recorder.release();
                recorder = null;
                // The play and list buttons are re-enabled only after the recorder has been
                // released.
                keyImage5.setEnabled(true);
                listButton.setEnabled(true);
                isRecording = false;
                recordButton.setEnabled(true);
                Toast.makeText(getApplicationContext(), "Audio recorded successfully", Toast.LENGTH_LONG).show();
            } catch (RuntimeException exception) {
                exception.printStackTrace();
                // Any RuntimeException from stop or release ends here: abortRecording clears the
                // flag and restores the buttons, and the success toast is skipped.
                abortRecording();
            }
        }
    }

    /**
     * Common cleanup after a failed start or stop: releases the recorder if one exists, clears
     * isRecording, restores the record image and enables the list and record buttons. With
     * recorder already null, as after a failed setup, it skips the release and still resets the
     * state.
     */
    private void abortRecording() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        isRecording = false;
        recordButton.setImageResource(R.drawable.record);
        listButton.setEnabled(true);
        recordButton.setEnabled(true);
    }

    /**
     * Reports whether the permissions for recording and for reading recordings are granted, by API
     * level: 33 and above need RECORD_AUDIO and READ_MEDIA_AUDIO, 30 and 31 need RECORD_AUDIO and
     * READ_EXTERNAL_STORAGE, and every other level, 32 and anything below 30 included, needs
     * WRITE_EXTERNAL_STORAGE and RECORD_AUDIO. requestRecordPermission asks for the same pairs, so
     * both methods must change together.
     */
    private boolean hasRecordPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            // On 33 and above, reading audio files is granted through READ_MEDIA_AUDIO rather than
            // the storage permissions.
            int audioRead =
                    ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.RECORD_AUDIO");

            int mediaRead =
                    ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_MEDIA_AUDIO");

            // Both permissions must be granted; one missing sends the callers to
            // requestRecordPermission.
            return audioRead == PackageManager.PERMISSION_GRANTED &&
                    mediaRead == PackageManager.PERMISSION_GRANTED;

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {

            // Levels 30 and 31 only; level 32 falls through to the last branch.
            int audioRecord =
                    ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.RECORD_AUDIO");

            int storageRead =
                    ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE");

            return audioRecord == PackageManager.PERMISSION_GRANTED &&
                    storageRead == PackageManager.PERMISSION_GRANTED;

        } else {
            // Every remaining level, that is 32 and anything below 30.
            int storageWrite =
                    ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE");

            int recordAudio =
                    ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.RECORD_AUDIO");

            return storageWrite == PackageManager.PERMISSION_GRANTED &&
                    recordAudio == PackageManager.PERMISSION_GRANTED;
        }
    }

    // Shows the rate dialog after five minutes
    private void startRateTimer() {
        // 300000 ms is five minutes, ticking every 1000 ms; when it finishes, rateTimerState
        // becomes 2 and exitState is reset to 0.
        rateTimer = new CountDownTimer(300000L, 1000L) {
            // Runs on the main thread because onStart creates the timer there. It shows the
            // non-cancelable rate dialog and resets exitState; rateTimer keeps pointing at this
            // finished timer.
            @Override
            public void onFinish() {
                ElectricPianoActivity.rateTimerState = 2;
                // showRateDialog catches its own exceptions, so exitState is reset even when the
                // dialog cannot be built.
                showRateDialog();
                exitState = 0;
            }

            @Override
            public void onTick(long millisUntilFinished) {
                new DecimalFormat("00");
                // Remaining time split into hours, minutes and seconds; with 125000 ms left this
                // gives 0, 2 and 5.
                long hours = millisUntilFinished / 3600000L % 24L;
                long minutes = millisUntilFinished / 60000L % 60L;
                long seconds = millisUntilFinished / 1000L % 60L;
            }
        }.start();
    }

    /**
     * Callback for consumeAsync. It logs the library's debug message and, when the response is OK
     * (code 0) and isUnlocked is already true, writes "record" = true to whichever file prefs
     * currently refers to, which is "MyPref" after onCreate.
     */
    private void handlePurchaseResult(BillingResult billingResult, String sku) {
        Log.i("Payment", billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == 0 && isUnlocked) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("record", true);
            editor.apply();
            isUnlocked = true;
        }
    }

    /**
     * Click handler of the stop-ads view, which onCreate hides; it writes a log line.
     */
    private void onPaymentClick(View view) {
        try {
            Log.d("A", "Payment");
        } catch (IllegalStateException exception) {
            exception.printStackTrace();
            Toast.makeText(this, "Please add your google account", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posted from onCreate. With keyIndex 20, the value for widths 400-800, the start position is
     * 56 × 20 = 1120 pixels; later scrolls keep the same progress × keyIndex rule.
     */
    private void scrollToKey() {
        // Scrolls to the seek bar's start progress, 56, times keyIndex, e.g. keyIndex 3 scrolls to x = 168.
        scrollView.scrollTo(keyIndex * 56, 0);
        Log.d(TAG, "Progress- " + seekBar.getProgress());
    }

    /**
     * Stops any recording before opening Documentation, so the file is finalized first.
     */
    private void openDocumentation(View view) {
        stopRecording();
        startActivity(new Intent(this, Documentation.class));
    }

    /**
     * Opens the system app-details settings page for this app's package, where the user can grant
     * permissions the system no longer asks for, then dismisses the permission dialog.
     */
    private void openAppSettings(AlertDialog dialog, View view) {
        startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.parse("package:com.Piano.Keyboard.Classic_Music")));
        dialog.dismiss();
    }

    /**
     * Positive answer: stores status 3, the answered state, so onStart starts no new timer and
     * stopRecording and onBackPressed leave rateTimer alone; then it opens the store listing.
     */
    private void onRateAwesome(AlertDialog dialog, View view) {
        dialog.dismiss();
        rateStatus = 3;
        // All rate handlers write rateStatus under "key" in the private "My Pref" file; mode 0 is
        // MODE_PRIVATE.
        SharedPreferences.Editor editor = getSharedPreferences("My Pref", MODE_PRIVATE).edit();
        editor.putInt("key", rateStatus);
        editor.apply();
        // apply() writes in the background, so the store page opens without waiting for the disk
        // write.
        Uri uri = Uri.parse(appUrl);
        startActivity(new Intent("android.intent.action.VIEW", uri));
    }

    /**
     * Stores status 3 like the accepting answers but opens nothing; it only sets exitState to 2.
     */
    private void onRateReason(AlertDialog dialog, View view) {
        dialog.dismiss();
        rateStatus = 3;
        SharedPreferences.Editor editor = getSharedPreferences("My Pref", MODE_PRIVATE).edit();
        editor.putInt("key", rateStatus);
        editor.apply();
        exitState = 2;
    }

    /**
     * Stores status 0, so the prompt counts as unanswered again. onStart starts a new timer only
     * once rateTimer has been cleared, which happens in onBackPressed or in stopRecording during a
     * recording; until then the finished timer blocks a restart.
     */
    private void onRateLater(AlertDialog dialog, View view) {
        dialog.dismiss();
        rateStatus = 0;
        // Reassigns myPrefs to the same "My Pref" file that onCreate and onStart read.
        myPrefs = getSharedPreferences("My Pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = myPrefs.edit();
        editor.putInt("key", rateStatus);
        editor.apply();
        exitState = 2;
    }

    /**
     * Click on the star row: same effect as the awesome button, status 3 stored and the store
     * listing opened.
     */
    private void onRateStars(AlertDialog dialog, View view) {
        dialog.dismiss();
        rateStatus = 3;
        SharedPreferences.Editor editor = getSharedPreferences("My Pref", MODE_PRIVATE).edit();
        editor.putInt("key", rateStatus);
        editor.apply();
        Uri uri = Uri.parse(appUrl);
        startActivity(new Intent("android.intent.action.VIEW", uri));
    }

    /**
     * Record button click. When unlocked it sets pendingAction to 1 first, so a permission grant
     * can resume recording, then either requests permissions or toggles at once. When locked it
     * starts the purchase of "unlock.recording" instead; isUnlocked itself only changes in
     * onCreate, onStart and the purchase callbacks.
     */
    private void onRecordClick(View view) {
        if (isUnlocked) {
            pendingAction = 1;
            if (!hasRecordPermission()) {
                requestRecordPermission();
            } else {
                toggleRecording();
            }
        } else {
            launchPurchase("unlock.recording");
        }
    }

    /**
     * Requests the same permission pair that hasRecordPermission checks for this API level.
     * Request code 100 covers 30-31 and 33 and above, code 200 every other level.
     * onRequestPermissionsResult reads index 0 as the storage or media permission and index 1 as
     * RECORD_AUDIO, so the array order must stay as it is.
     */
    private void requestRecordPermission() {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 33) {
            ActivityCompat.requestPermissions(this,
                    new String[]{"android.permission.READ_MEDIA_AUDIO", "android.permission.RECORD_AUDIO"}, 100);
        } else if (sdk >= 30 && sdk <= 31) {
            ActivityCompat.requestPermissions(this,
                    new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"}, 100);
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"}, 200);
        }
    }

    /**
     * Builds the rate dialog from the rateus layout and wires its three buttons and the star row
     * to the rate handlers, each of which dismisses it and stores an answer.
     */
    private void showRateDialog() {
        try {
            AlertDialog dialog = new AlertDialog.Builder(this).create();
            // The no-title feature is requested before show(), since window features cannot change
            // once the content is installed.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // show() comes before setContentView because the dialog installs its own content when
            // first shown; the custom layout set afterwards replaces it, and findViewById then
            // searches rateus.
            dialog.show();
            dialog.setContentView(R.layout.rateus);
            // Not cancelable, so back or an outside tap cannot close it; one of the four answers
            // is needed.
            dialog.setCancelable(false);
            // The ids bawesome, breason, blater and StarLinear must exist in rateus; a missing one
            // makes the listener calls below throw into the catch.
            Button awesomeButton = dialog.findViewById(R.id.bawesome);
            Button reasonButton = dialog.findViewById(R.id.breason);
            Button laterButton = dialog.findViewById(R.id.blater);
            ((LinearLayout) dialog.findViewById(R.id.StarLinear))
                    .setOnClickListener(v -> onRateStars(dialog, v));
            awesomeButton.setOnClickListener(v -> onRateAwesome(dialog, v));
            reasonButton.setOnClickListener(v -> onRateReason(dialog, v));
            laterButton.setOnClickListener(v -> onRateLater(dialog, v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the electric_piano layout; a failure is only printed, and the findViewById calls that
     * follow in onCreate can then find none of the views.
     */
    private void inflateLayout() {
        try {
            setContentView(R.layout.electric_piano);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Derives the diagonal from the pixel counts divided by the physical dpi on each axis. A 1080
     * by 1920 screen at 480 dpi is 2.25 by 4 inches, a diagonal of about 4.59, so playMode becomes
     * 1; 6 inches or more gives 2.
     */
    public void detectScreenSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float yInches = metrics.heightPixels / metrics.ydpi;
        float xInches = metrics.widthPixels / metrics.xdpi;
        double diagonalInches = Math.sqrt(xInches * xInches + yInches * yInches);
        if (diagonalInches >= 6)
            playMode = 2;
        else
            playMode = 1;
    }

    /**
     * Starts a recording when none is running and stops the running one otherwise; while
     * mediaPlayer is set it only shows a toast. A start either completes, with the toast, the
     * delayed re-enable of the record button and the counter update, or ends in abortRecording and
     * returns early.
     */
    public void toggleRecording() {
        if (mediaPlayer != null) {
            Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
            return;
        }
        if (isRecording) {
            try {
                // Stop path: the same steps as stopRecording, except that the rate timer is left
                // alone and the record button's enabled state is not touched.
                recordButton.setImageResource(R.drawable.record);
                recorder.stop();
                recorder.release();
                recorder = null;
                keyImage5.setEnabled(true);
                listButton.setEnabled(true);
                isRecording = false;

                Toast.makeText(getApplicationContext(), "Audio recorded successfully", Toast.LENGTH_LONG).show();
            } catch (RuntimeException exception) {
                exception.printStackTrace();
                abortRecording();
            }
        } else {
            try {
                // The flag and the recording image are set before setup, so a failure in any later
                // step can be rolled back by abortRecording.
                isRecording = true;
                recordButton.setImageResource(R.drawable.recording);

                try {
                    // Both buttons stay disabled during setup; the record button comes back after
                    // 2000 ms, the list button only when the recording ends.
                    listButton.setEnabled(false);
                    recordButton.setEnabled(false);
                    // Creates the folder and any missing parents. A folder that cannot be made
                    // shows up later as an exception from prepare or start, which leads to
                    // abortRecording.
                    if (!recordDirExists()) {
                        File dir = new File(recordingPath);
                        dir.mkdirs();
                    }

                    // Read here, incremented only after a successful start.
                    recordingCounter = preferences.getLong("PIANO_COUNTER", 1000L);

                    Long tsLong = System.currentTimeMillis();
                    // The pattern uses dots rather than colons or slashes, so the formatted time
                    // can sit inside a file name.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH.mm.ss");

                    String date = sdf.format(new Date(tsLong));
                    recordFile = recordingPath + "/electric_recording_" + date + ".mp3";

                    // MediaRecorder takes its calls in this order: audio source, output format,
                    // encoder, output file, then prepare and start. The result is an MPEG-4
                    // container holding AAC audio from the microphone.
                    recorder = new MediaRecorder();
                    recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                    recorder.setOutputFile(recordFile);

                } catch (NullPointerException ex) {
                    // A NullPointerException in setup is only printed; if it left recorder null,
                    // prepare() below throws again and the outer NullPointerException handler
                    // aborts.
                    ex.printStackTrace();
                }

                // prepare can throw IOException when the output file cannot be opened, and start
                // can throw IllegalStateException or another RuntimeException when recording
                // cannot begin. Each handler below aborts and returns, so no success toast, timer
                // or counter change follows.
                recorder.prepare();
                recorder.start();

            } catch (IllegalStateException ex) {
                ex.printStackTrace();
                abortRecording();
                return;
            } catch (IOException ex) {
                ex.printStackTrace();
                ex.printStackTrace();
                abortRecording();
                return;
            } catch (NullPointerException exception) {
                Log.d("A", "Permission" + exception);
                exception.printStackTrace();
                abortRecording();
                return;
            } catch (RuntimeException exception) {
                Log.e("A", "Permission");
                exception.printStackTrace();
                abortRecording();
                return;
            }

            Toast.makeText(getApplicationContext(), "Recording started", Toast.LENGTH_LONG).show();

            // A java.util.Timer runs its task on a background thread, so the task switches to the
            // UI thread with runOnUiThread before touching the button. With record disabled for
            // 2000 ms, a stop cannot be requested right after a start.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                private void enableRecord() {
                    recordButton.setEnabled(true);
                }

                @Override
                public void run() {
                    runOnUiThread(this::enableRecord);
                }
            }, 2000L);

            // A stored 1000 becomes 1001 and is written back with apply().
            recordingCounter += 1L;
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong("PIANO_COUNTER", recordingCounter);
            editor.apply();
        }
    }

    /**
     * True only when recordingPath names an existing directory; a regular file at that path counts
     * as missing.
     */
    public boolean recordDirExists() {
        File file = new File(recordingPath);
        return (file.exists() && file.isDirectory());
    }

    /**
     * Consumes the purchase once its state is PURCHASED; pending and other states are skipped.
     * Consuming, rather than acknowledging, lets the same product be bought again. The consume
     * result goes to handlePurchaseResult together with the purchase token.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            ConsumeParams acknowledgePurchaseParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            ConsumeResponseListener ackPurchase = (billingResult, s) -> handlePurchaseResult(billingResult, s);
            this.billingClient.consumeAsync(acknowledgePurchaseParams, ackPurchase);

        }
    }

    /**
     * Purchase callback for the client built in launchPurchase. On OK it writes the unlock flag
     * when isUnlocked is already true and then consumes each purchase; on USER_CANCELED it only
     * logs; on ITEM_ALREADY_OWNED it writes the flag under the same condition; other codes change
     * nothing. purchases may be null, which the loop guards against.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            if (isUnlocked) {
                // prefs is pointed at "MyPref", the file onCreate and onStart read "record" from.
                prefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("record", true);
                editor.apply();
                isUnlocked = true;
            }
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            }
        } else {
            if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                Log.d("A", "Null");
            } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                if (isUnlocked) {
                    prefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("record", true);
                    editor.apply();
                    isUnlocked = true;
                }
            }
        }
    }

    /**
     * Stops the recording first so the file is finalized, then stops and releases the player and,
     * while the prompt is unanswered, cancels and clears the rate timer before the default back
     * handling finishes the activity.
     */
    @Override

    public void onBackPressed() {
        stopRecording();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // onStart creates the timer whenever rateStatus is not 3, but stopRecording above may
        // already have cancelled and cleared it.
        if (rateStatus != 3 && rateTimer != null) {
            rateTimer.cancel();
            rateTimer = null;
        }
        super.onBackPressed();
    }

    /**
     * Order matters here: the layout is set before any findViewById; computeUnitScrollValue runs
     * before the seek bar start value and the posted scrollToKey use keyIndex; both tasks rely on
     * views of the inflated layout. Key binding, sample loading and listener wiring happen after
     * this method returns, on a main-thread pass queued by PreloadTask.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field so listeners and tasks can reach the activity as a Context.
        context = this;
        myPrefs = getSharedPreferences("My Pref", Context.MODE_PRIVATE);
        // 0 when nothing has been stored; 3 means answered, which keeps onStart from creating the
        // rate timer.
        rateStatus = myPrefs.getInt("key", 0);
        prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // Both flags default to false on first run.
        isUnlocked = prefs.getBoolean("record", false);
        permissionDenied = prefs.getBoolean("deny", false);

        preferences = getPreferences(Context.MODE_PRIVATE);
        appName = getResources().getString(R.string.app_name);
        playMode = 1;

        inflateLayout();    // Inflation happens before soundpool is initialised
        seekBar = findViewById(R.id.seek_bar);
        keyImage120 = findViewById(R.id.learnpiano);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);  // All sound is media;
        // Up to 10 streams at once on the music stream; the last argument is the
        // sample-rate-converter quality, passed as 0.
        this.soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        // The listener is set before any load starts, so onLoadComplete sees every sample.
        this.soundPool.setOnLoadCompleteListener(this);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Same diagonal formula as detectScreenSize, kept as a double for the art choice in
        // onTouch.
        sensitivity = Math.sqrt(Math.pow(metrics.widthPixels / metrics.xdpi, 2) + Math.pow(metrics.heightPixels / metrics.ydpi, 2));

        // The task's background step only queues findViews, loadSounds and setupKeyListeners on
        // the main thread, so the key fields are still null when onCreate returns and are filled
        // on a later pass.
        new PreloadTask(context).execute();
        detectScreenSize();
        pianoPrefs = getSharedPreferences("piano", Context.MODE_PRIVATE);
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        keysReady = paymentPrefs.getBoolean("stop_add", true);
        keyImage119 = findViewById(R.id.stopads);
        // Hidden at once; its click handler only logs.
        keyImage119.setVisibility(View.GONE);
        keyImage119.setOnClickListener(this::onPaymentClick);
        Log.d(TAG, "In on create");
        try {
            scrollView = findViewById(R.id.hsv2);
            scrollView.setScrollingEnabled(false);

        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }

        // Runs before the seek bar setup and the posted scroll below, since both multiply by
        // keyIndex.
        computeUnitScrollValue();

        Log.d(TAG, "Instance Created");
        try {
            // setProgress runs before the listener is attached, so onProgressChanged does not fire
            // for the start value 56; the posted scrollToKey applies it instead.
            seekBar.setMax(100);
            seekBar.setProgress(56);
            seekBar.setOnSeekBarChangeListener(this);

        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }

        try {
            // post() defers the scroll until after onCreate has returned, instead of scrolling a
            // view that has not been laid out yet.
            scrollView.post(this::scrollToKey);
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }

        // Opening Documentation stops any recording first.
        keyImage120.setOnClickListener(this::openDocumentation);

        // Shows the loading overlay for about ten seconds: 20 steps of 500 ms, each updating the
        // message.
        new LoadingTask().execute();
        // Assigned last; it is only read by user actions, which come after onCreate.
        recordingPath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/Piano"
                : Environment.getExternalStorageDirectory().getAbsolutePath() + "/Piano";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Called once per finished sample. SoundPool assigns the sample ids; the flag is set when the
     * callback reports id 60, whatever the status value.
     */
    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        if (sampleId == 60) {
            soundsLoaded = true;
            Log.d("MainActivity", "All sounds loaded");
        }
    }

    /**
     * Leaves item handling to the default implementation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Scroll x = progress × keyIndex; with keyIndex 35 and progress 58 the keyboard moves to x =
     * 2030. It fires for user drags and also for the setProgress calls of the next and previous
     * buttons.
     */
    @Override
    public void onProgressChanged(SeekBar bar, int i, boolean b) {
        Log.d(TAG, "Progress- " + seekBar.getProgress());
        scrollView.scrollTo(bar.getProgress() * keyIndex, 0);
    }

    /**
     * Resumes pendingAction when both requested permissions are granted; codes 100 and 200 share
     * the logic. Index 0 is the storage or media permission and index 1 RECORD_AUDIO, matching
     * requestRecordPermission. An empty result, as from an interrupted request, does nothing. On
     * denial the rationale check decides: true only logs, false, which also follows a denial the
     * user asked not to be asked about again, shows the dialog that leads to app settings.
     */
    @Override
    public void onRequestPermissionsResult(int permissionRequestCode, String[] permissions, int[] grantResults) {
        switch (permissionRequestCode) {
            case 100:
                if (grantResults.length > 0) {
                    boolean readExternalFile = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean recordAudio = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                    if (readExternalFile && recordAudio) {
                        if (pendingAction == 1) {
                            toggleRecording();
                        } else if (pendingAction == 2) {
                            openRecordedFiles();
                        }
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
                        // Denied
                        Log.d("A", "Permission");
                    } else {
                        // SHOW PERMISSION SCREEN
                        showPermissionDialog();
                    }
                }
                break;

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
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
                        // Denied
                        Log.d("A", "Permission");
                    } else {
                        showPermissionDialog();
                    }
                }
                break;
        }
    }

    /**
     * Re-reads the rate answer on every start and creates the timer only when the answer is not 3
     * and no timer exists. isUnlocked is refreshed from prefs as well, so an unlock stored while
     * the activity was in the background takes effect on return.
     */
    @Override
    protected void onStart() {
        super.onStart();
        myPrefs = getSharedPreferences("My Pref", Context.MODE_PRIVATE);
        rateStatus = myPrefs.getInt("key", 0);
        if (rateStatus != 3 && rateTimer == null) {
            startRateTimer();
        }
        isUnlocked = prefs.getBoolean("record", false);
    }

    /**
     * Only logs; the scrolling happens in onProgressChanged and onStopTrackingTouch.
     */
    @Override
    public void onStartTrackingTouch(SeekBar bar) {

        Log.d(TAG, "Progress- " + seekBar.getProgress());
        Log.d(TAG, "Tracking on");
    }

    /**
     * super.onDestroy runs first; then the SoundPool is released, freeing all samples, and every
     * key view drops its drawable.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        soundPool.release();
        // Drop the drawables held by every key and header view once the activity is destroyed.
        // Each field must already be bound, or this throws on the first unbound one.
        keyB2Part1.setImageDrawable(null);
        keyB2Part2.setImageDrawable(null);
        keyA2Part1.setImageDrawable(null);
        keyA2Part2.setImageDrawable(null);
        keyA2Part3.setImageDrawable(null);
        keyG1Part1.setImageDrawable(null);
        keyG1Part2.setImageDrawable(null);
        keyG1Part3.setImageDrawable(null);
        keyC3Part1.setImageDrawable(null);
        keyF1Part1.setImageDrawable(null);
        keyC3Part2.setImageDrawable(null);
        keyF1Part2.setImageDrawable(null);
        keyASharp4.setImageDrawable(null);
        keyE1Part1.setImageDrawable(null);
        keyGSharp3.setImageDrawable(null);
        keyE1Part2.setImageDrawable(null);
        keyFSharp3.setImageDrawable(null);
        keyD1Part1.setImageDrawable(null);
        keyDSharp3.setImageDrawable(null);
        keyD1Part2.setImageDrawable(null);
        keyCSharp3.setImageDrawable(null);
        keyD1Part3.setImageDrawable(null);
        keyB5Part1.setImageDrawable(null);
        keyC1Part1.setImageDrawable(null);
        keyB5Part2.setImageDrawable(null);
        keyC1Part2.setImageDrawable(null);
        keyA5Part1.setImageDrawable(null);
        keyASharp2.setImageDrawable(null);
        keyA5Part2.setImageDrawable(null);
        keyGSharp1.setImageDrawable(null);
        keyA5Part3.setImageDrawable(null);
        keyFSharp1.setImageDrawable(null);
        keyG4Part1.setImageDrawable(null);
        keyDSharp1.setImageDrawable(null);
        keyG4Part2.setImageDrawable(null);
        keyCSharp1.setImageDrawable(null);
        keyG4Part3.setImageDrawable(null);
        keyB3Part1.setImageDrawable(null);
        keyF4Part1.setImageDrawable(null);
        keyB3Part2.setImageDrawable(null);
        keyF4Part2.setImageDrawable(null);
        keyA3Part1.setImageDrawable(null);
        keyE4Part1.setImageDrawable(null);
        keyA3Part2.setImageDrawable(null);
        keyE4Part2.setImageDrawable(null);
        keyA3Part3.setImageDrawable(null);
        keyD4Part1.setImageDrawable(null);
        keyG2Part1.setImageDrawable(null);
        keyD4Part2.setImageDrawable(null);
        keyG2Part2.setImageDrawable(null);
        keyD4Part3.setImageDrawable(null);
        keyG2Part3.setImageDrawable(null);
        keyC4Part1.setImageDrawable(null);
        keyF2Part1.setImageDrawable(null);
        keyC4Part2.setImageDrawable(null);
        keyF2Part2.setImageDrawable(null);
        keyASharp5.setImageDrawable(null);
        keyE2Part1.setImageDrawable(null);
        keyGSharp4.setImageDrawable(null);
        keyE2Part2.setImageDrawable(null);
        keyFSharp4.setImageDrawable(null);
        keyD2Part1.setImageDrawable(null);
        keyDSharp4.setImageDrawable(null);
        keyD2Part2.setImageDrawable(null);
        keyCSharp4.setImageDrawable(null);
        keyD2Part3.setImageDrawable(null);
        keyB6Part1.setImageDrawable(null);
        keyC2Part1.setImageDrawable(null);
        keyB6Part2.setImageDrawable(null);
        keyC2Part2.setImageDrawable(null);
        keyA6Part1.setImageDrawable(null);
        keyASharp3.setImageDrawable(null);
        keyA6Part2.setImageDrawable(null);
        keyGSharp2.setImageDrawable(null);
        keyA6Part3.setImageDrawable(null);
        keyFSharp2.setImageDrawable(null);
        keyG5Part1.setImageDrawable(null);
        keyDSharp2.setImageDrawable(null);
        keyG5Part2.setImageDrawable(null);
        keyCSharp2.setImageDrawable(null);
        keyG5Part3.setImageDrawable(null);
        keyB4Part1.setImageDrawable(null);
        keyF5Part1.setImageDrawable(null);
        keyB4Part2.setImageDrawable(null);
        keyF5Part2.setImageDrawable(null);
        keyA4Part1.setImageDrawable(null);
        keyE5Part1.setImageDrawable(null);
        keyA4Part2.setImageDrawable(null);
        keyE5Part2.setImageDrawable(null);
        keyA4Part3.setImageDrawable(null);
        keyD5Part1.setImageDrawable(null);
        keyG3Part1.setImageDrawable(null);
        keyD5Part2.setImageDrawable(null);
        keyG3Part2.setImageDrawable(null);
        keyD5Part3.setImageDrawable(null);
        keyG3Part3.setImageDrawable(null);
        keyC5Part1.setImageDrawable(null);
        keyF3Part1.setImageDrawable(null);
        keyC5Part2.setImageDrawable(null);
        keyF3Part2.setImageDrawable(null);
        keyASharp6.setImageDrawable(null);
        keyE3Part1.setImageDrawable(null);
        keyGSharp5.setImageDrawable(null);
        keyE3Part2.setImageDrawable(null);
        keyFSharp5.setImageDrawable(null);
        keyD3Part1.setImageDrawable(null);
        keyDSharp5.setImageDrawable(null);
        keyD3Part2.setImageDrawable(null);
        keyCSharp5.setImageDrawable(null);
        keyD3Part3.setImageDrawable(null);
    }

    /**
     * Applies the final progress once more, with the same progress × keyIndex rule as
     * onProgressChanged.
     */
    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        Log.d(TAG, "Progress- " + seekBar.getProgress());
        Log.d(TAG, "Tracking off");
        scrollView.scrollTo(bar.getProgress() * keyIndex, 0);
    }

    // Binds the control buttons and key views, then stretches the key images to fill their bounds.
    public void findViews() {
        // findViewById returns null for a missing id without throwing, so every binding runs; a
        // NullPointerException can only come from the setScaleType calls, and the first null view
        // stops every call after it.
        try {
            aboutButton = findViewById(R.id.about_button);
            actionButton = findViewById(R.id.gift_button);
            keyImage2 = findViewById(R.id.previous_button);
            keyImage3 = findViewById(R.id.next_button);
            recordButton = findViewById(R.id.record_button);
            keyImage5 = findViewById(R.id.play_button);
            listButton = findViewById(R.id.saveList_button);
            keyImage7 = findViewById(R.id.piano_category_button);
            // Ids follow letter, digit, underscore, part number, so d1_3 is the third part of D1;
            // sharps use the x_hash_n form.
            keyB2Part1 = findViewById(R.id.b2_1);
            keyB2Part2 = findViewById(R.id.b2_2);
            keyA2Part1 = findViewById(R.id.a2_1);
            keyA2Part2 = findViewById(R.id.a2_2);
            keyA2Part3 = findViewById(R.id.a2_3);
            keyG1Part1 = findViewById(R.id.g1_1);
            keyG1Part2 = findViewById(R.id.g1_2);
            keyG1Part3 = findViewById(R.id.g1_3);
            keyF1Part1 = findViewById(R.id.f1_1);
            keyF1Part2 = findViewById(R.id.f1_2);
            keyE1Part1 = findViewById(R.id.e1_1);
            keyE1Part2 = findViewById(R.id.e1_2);
            keyD1Part1 = findViewById(R.id.d1_1);
            keyD1Part2 = findViewById(R.id.d1_2);
            keyD1Part3 = findViewById(R.id.d1_3);
            keyC1Part1 = findViewById(R.id.c1_1);
            keyC1Part2 = findViewById(R.id.c1_2);

            keyASharp2 = findViewById(R.id.a_hash_2);
            keyGSharp1 = findViewById(R.id.g_hash_1);
            keyFSharp1 = findViewById(R.id.f_hash_1);
            keyDSharp1 = findViewById(R.id.d_hash_1);
            keyCSharp1 = findViewById(R.id.c_hash_1);
            keyB3Part1 = findViewById(R.id.b3_1);
            keyB3Part2 = findViewById(R.id.b3_2);
            keyA3Part1 = findViewById(R.id.a3_1);
            keyA3Part2 = findViewById(R.id.a3_2);
            keyA3Part3 = findViewById(R.id.a3_3);
            keyG2Part1 = findViewById(R.id.g2_1);
            keyG2Part2 = findViewById(R.id.g2_2);
            keyG2Part3 = findViewById(R.id.g2_3);
            keyF2Part1 = findViewById(R.id.f2_1);
            keyF2Part2 = findViewById(R.id.f2_2);
            keyE2Part1 = findViewById(R.id.e2_1);
            keyE2Part2 = findViewById(R.id.e2_2);
            keyD2Part1 = findViewById(R.id.d2_1);
            keyD2Part2 = findViewById(R.id.d2_2);
            keyD2Part3 = findViewById(R.id.d2_3);
            keyC2Part1 = findViewById(R.id.c2_1);
            keyC2Part2 = findViewById(R.id.c2_2);

            keyASharp3 = findViewById(R.id.a_hash_3);
            keyGSharp2 = findViewById(R.id.g_hash_2);
            keyFSharp2 = findViewById(R.id.f_hash_2);
            keyDSharp2 = findViewById(R.id.d_hash_2);
            keyCSharp2 = findViewById(R.id.c_hash_2);
            keyB4Part1 = findViewById(R.id.b4_1);
            keyB4Part2 = findViewById(R.id.b4_2);
            keyA4Part1 = findViewById(R.id.a4_1);
            keyA4Part2 = findViewById(R.id.a4_2);
            keyA4Part3 = findViewById(R.id.a4_3);
            keyG3Part1 = findViewById(R.id.g3_1);
            keyG3Part2 = findViewById(R.id.g3_2);
            keyG3Part3 = findViewById(R.id.g3_3);
            keyF3Part1 = findViewById(R.id.f3_1);
            keyF3Part2 = findViewById(R.id.f3_2);
            keyE3Part1 = findViewById(R.id.e3_1);
            keyE3Part2 = findViewById(R.id.e3_2);
            keyD3Part1 = findViewById(R.id.d3_1);
            keyD3Part2 = findViewById(R.id.d3_2);
            keyD3Part3 = findViewById(R.id.d3_3);
            keyC3Part1 = findViewById(R.id.c3_1);
            keyC3Part2 = findViewById(R.id.c3_2);

            keyASharp4 = findViewById(R.id.a_hash_4);
            keyGSharp3 = findViewById(R.id.g_hash_3);
            keyFSharp3 = findViewById(R.id.f_hash_3);
            keyDSharp3 = findViewById(R.id.d_hash_3);
            keyCSharp3 = findViewById(R.id.c_hash_3);
            keyB5Part1 = findViewById(R.id.b5_1);
            keyB5Part2 = findViewById(R.id.b5_2);
            keyA5Part1 = findViewById(R.id.a5_1);
            keyA5Part2 = findViewById(R.id.a5_2);
            keyA5Part3 = findViewById(R.id.a5_3);
            keyG4Part1 = findViewById(R.id.g4_1);
            keyG4Part2 = findViewById(R.id.g4_2);
            keyG4Part3 = findViewById(R.id.g4_3);
            keyF4Part1 = findViewById(R.id.f4_1);
            keyF4Part2 = findViewById(R.id.f4_2);
            keyE4Part1 = findViewById(R.id.e4_1);
            keyE4Part2 = findViewById(R.id.e4_2);
            keyD4Part1 = findViewById(R.id.d4_1);
            keyD4Part2 = findViewById(R.id.d4_2);
            keyD4Part3 = findViewById(R.id.d4_3);
            keyC4Part1 = findViewById(R.id.c4_1);
            // keyC4Part2 holds the c4_2 key view. It is set to FIT_XY at the end of this octave's
            // run.
            keyC4Part2 = findViewById(R.id.c4_2);

            keyASharp5 = findViewById(R.id.a_hash_5);
            keyGSharp4 = findViewById(R.id.g_hash_4);
            keyFSharp4 = findViewById(R.id.f_hash_4);
            keyDSharp4 = findViewById(R.id.d_hash_4);
            keyCSharp4 = findViewById(R.id.c_hash_4);
            keyB6Part1 = findViewById(R.id.b6_1);
            keyB6Part2 = findViewById(R.id.b6_2);
            keyA6Part1 = findViewById(R.id.a6_1);
            keyA6Part2 = findViewById(R.id.a6_2);
            keyA6Part3 = findViewById(R.id.a6_3);
            keyG5Part1 = findViewById(R.id.g5_1);
            keyG5Part2 = findViewById(R.id.g5_2);
            keyG5Part3 = findViewById(R.id.g5_3);
            keyF5Part1 = findViewById(R.id.f5_1);
            keyF5Part2 = findViewById(R.id.f5_2);
            keyE5Part1 = findViewById(R.id.e5_1);
            keyE5Part2 = findViewById(R.id.e5_2);
            keyD5Part1 = findViewById(R.id.d5_1);
            keyD5Part2 = findViewById(R.id.d5_2);
            keyD5Part3 = findViewById(R.id.d5_3);
            keyC5Part1 = findViewById(R.id.c5_1);
            keyC5Part2 = findViewById(R.id.c5_2);


            keyASharp6 = findViewById(R.id.a_hash_6);
            keyGSharp5 = findViewById(R.id.g_hash_5);
            keyFSharp5 = findViewById(R.id.f_hash_5);
            keyDSharp5 = findViewById(R.id.d_hash_5);
            keyCSharp5 = findViewById(R.id.c_hash_5);

            // FIT_XY scales each image to the view's exact width and height, ignoring aspect
            // ratio, so key art fills its layout slot on any screen shape. keyC1Part1 and
            // keyC1Part2 come first. If either is null, no key view gets FIT_XY.
            keyC1Part1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyC1Part2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyB2Part1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyB2Part2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyA2Part1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyA2Part2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyA2Part3.setScaleType(ImageView.ScaleType.FIT_XY);
            keyG1Part1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyG1Part2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyG1Part3.setScaleType(ImageView.ScaleType.FIT_XY);
            keyF1Part1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyF1Part2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyE1Part1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyE1Part2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyD1Part1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyD1Part2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyD1Part3.setScaleType(ImageView.ScaleType.FIT_XY);
            keyC1Part1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyC1Part2.setScaleType(ImageView.ScaleType.FIT_XY);


            // Sharps are scaled the same way, so black key art fills its slot too.
            keyASharp2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyCSharp1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyDSharp1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyFSharp1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyGSharp1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyB3Part1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyB3Part2.setScaleType(ImageView.ScaleType.FIT_XY);

            keyA3Part1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyA3Part2.setScaleType(ImageView.ScaleType.FIT_XY);

            keyA3Part3.setScaleType(ImageView.ScaleType.FIT_XY);

            keyG2Part1.setScaleType(ImageView.ScaleType.FIT_XY);

            keyG2Part2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyG2Part3.setScaleType(ImageView.ScaleType.FIT_XY);
            keyF2Part1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyF2Part2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyE2Part1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyE2Part2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyD2Part1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyD2Part2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyD2Part3.setScaleType(ImageView.ScaleType.FIT_XY);
            keyC2Part1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyC2Part2.setScaleType(ImageView.ScaleType.FIT_XY);

            keyASharp3.setScaleType(ImageView.ScaleType.FIT_XY);
            keyCSharp2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyDSharp2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyFSharp2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyGSharp2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyB4Part1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyB4Part2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyA4Part1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyA4Part2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyA4Part3.setScaleType(ImageView.ScaleType.FIT_XY);
            keyG3Part1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyG3Part2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyG3Part3.setScaleType(ImageView.ScaleType.FIT_XY);
            keyF3Part1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyF3Part2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyE3Part1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyE3Part2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyD3Part1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyD3Part2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyD3Part3.setScaleType(ImageView.ScaleType.FIT_XY);
            keyC3Part1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyC3Part2.setScaleType(ImageView.ScaleType.FIT_XY);


            keyASharp4.setScaleType(ImageView.ScaleType.FIT_XY);

            keyCSharp3.setScaleType(ImageView.ScaleType.FIT_XY);

            keyDSharp3.setScaleType(ImageView.ScaleType.FIT_XY);

            keyFSharp3.setScaleType(ImageView.ScaleType.FIT_XY);

            keyGSharp3.setScaleType(ImageView.ScaleType.FIT_XY);

            keyB5Part1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyB5Part2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyA5Part1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyA5Part2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyA5Part3.setScaleType(ImageView.ScaleType.FIT_XY);
            keyG4Part1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyG4Part2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyG4Part3.setScaleType(ImageView.ScaleType.FIT_XY);
            keyF4Part1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyF4Part2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyE4Part1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyE4Part2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyD4Part1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyD4Part2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyD4Part3.setScaleType(ImageView.ScaleType.FIT_XY);
            keyC4Part1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyC4Part2.setScaleType(ImageView.ScaleType.FIT_XY);


            keyASharp5.setScaleType(ImageView.ScaleType.FIT_XY);

            keyCSharp4.setScaleType(ImageView.ScaleType.FIT_XY);

            keyDSharp4.setScaleType(ImageView.ScaleType.FIT_XY);

            keyFSharp4.setScaleType(ImageView.ScaleType.FIT_XY);

            keyGSharp4.setScaleType(ImageView.ScaleType.FIT_XY);

            keyB6Part1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyB6Part2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyA6Part1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyA6Part2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyA6Part3.setScaleType(ImageView.ScaleType.FIT_XY);
            keyG5Part1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyG5Part2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyG5Part3.setScaleType(ImageView.ScaleType.FIT_XY);
            keyF5Part1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyF5Part2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyE5Part1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyE5Part2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyD5Part1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyD5Part2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyD5Part3.setScaleType(ImageView.ScaleType.FIT_XY);
            keyC5Part1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyC5Part2.setScaleType(ImageView.ScaleType.FIT_XY);

            keyASharp6.setScaleType(ImageView.ScaleType.FIT_XY);
            keyCSharp5.setScaleType(ImageView.ScaleType.FIT_XY);
            keyDSharp5.setScaleType(ImageView.ScaleType.FIT_XY);
            keyFSharp5.setScaleType(ImageView.ScaleType.FIT_XY);
            keyGSharp5.setScaleType(ImageView.ScaleType.FIT_XY);


        }
        catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Single touch handler for all keys and every toolbar button except record. The view id first
     * picks a note number, or for a toolbar button an action that returns true at once. For notes
     * the action type then chooses between pressed art plus playNote, released art plus stopping
     * the stream, or an art reset on move. Returning true on ACTION_DOWN keeps later events of the
     * gesture coming to this view; unlisted ids return false.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent event) {
        int note_Id = view.getId();
        // 0 means the view is not a key; only 1-60 reach the sound code below.
        int noteIndex = 0;
        // Keys map to note indexes 1-60; the remaining ids are toolbar buttons.
        switch (note_Id) {
            // Within each block of 12 the naturals C to B take the first seven numbers and the
            // sharps C#, D#, F#, G#, A# the last five, matching the slot order of loadSounds;
            // every part of a key shares its number.
            case R.id.c1_1:
            case R.id.c1_2:
                noteIndex = 1;
                break;
            case R.id.d1_1:
            case R.id.d1_2:
            case R.id.d1_3:
                noteIndex = 2;
                break;
            case R.id.e1_1:
            case R.id.e1_2:
                noteIndex = 3;
                break;
            case R.id.f1_1:
            case R.id.f1_2:
                noteIndex = 4;
                break;
            case R.id.g1_1:
            case R.id.g1_2:
            case R.id.g1_3:
                noteIndex = 5;
                break;
            case R.id.a2_1:
            case R.id.a2_2:
            case R.id.a2_3:
                noteIndex = 6;
                break;
            case R.id.b2_1:
            case R.id.b2_2:
                noteIndex = 7;
                break;
            // Sharps are single views, so one id each.
            case R.id.c_hash_1:
                noteIndex = 8;
                break;
            case R.id.d_hash_1:
                noteIndex = 9;
                break;
            case R.id.f_hash_1:
                noteIndex = 10;
                break;
            case R.id.g_hash_1:
                noteIndex = 11;
                break;
            case R.id.a_hash_2:
                noteIndex = 12;
                break;
            // The next block starts at 13; each block adds 12 to the matching note of the block
            // before.
            case R.id.c2_1:
            case R.id.c2_2:
                noteIndex = 13;
                break;
            case R.id.d2_1:
            case R.id.d2_2:
            case R.id.d2_3:
                noteIndex = 14;
                break;
            case R.id.e2_1:
            case R.id.e2_2:
                noteIndex = 15;
                break;
            case R.id.f2_1:
            case R.id.f2_2:
                noteIndex = 16;
                break;
            case R.id.g2_1:
            case R.id.g2_2:
            case R.id.g2_3:
                noteIndex = 17;
                break;
            case R.id.a3_1:
            case R.id.a3_2:
            case R.id.a3_3:
                noteIndex = 18;
                break;
            case R.id.b3_1:
            case R.id.b3_2:
                noteIndex = 19;
                break;
            case R.id.c_hash_2:
                noteIndex = 20;
                break;
            case R.id.d_hash_2:
                noteIndex = 21;
                break;
            case R.id.f_hash_2:
                noteIndex = 22;
                break;
            case R.id.g_hash_2:
                noteIndex = 23;
                break;
            case R.id.a_hash_3:
                noteIndex = 24;
                break;
            case R.id.c3_1:
            case R.id.c3_2:
                noteIndex = 25;
                break;
            case R.id.d3_1:
            case R.id.d3_2:
            case R.id.d3_3:
                noteIndex = 26;
                break;
            case R.id.e3_1:
            case R.id.e3_2:
                noteIndex = 27;
                break;
            case R.id.f3_1:
            case R.id.f3_2:
                noteIndex = 28;
                break;
            case R.id.g3_1:
            case R.id.g3_2:
            case R.id.g3_3:
                noteIndex = 29;
                break;
            case R.id.a4_1:
            case R.id.a4_2:
            case R.id.a4_3:
                noteIndex = 30;
                break;
            case R.id.b4_1:
            case R.id.b4_2:
                noteIndex = 31;
                break;
            case R.id.c_hash_3:
                noteIndex = 32;
                break;
            case R.id.d_hash_3:
                noteIndex = 33;
                break;
            case R.id.f_hash_3:
                noteIndex = 34;
                break;
            case R.id.g_hash_3:
                noteIndex = 35;
                break;
            case R.id.a_hash_4:
                noteIndex = 36;
                break;
            case R.id.c4_1:
            case R.id.c4_2:
                noteIndex = 37;
                break;
            case R.id.d4_1:
            case R.id.d4_2:
            case R.id.d4_3:
                noteIndex = 38;
                break;
            case R.id.e4_1:
            case R.id.e4_2:
                noteIndex = 39;
                break;
            case R.id.f4_1:
            case R.id.f4_2:
                noteIndex = 40;
                break;
            case R.id.g4_1:
            case R.id.g4_2:
            case R.id.g4_3:
                noteIndex = 41;
                break;
            case R.id.a5_1:
            case R.id.a5_2:
            case R.id.a5_3:
                noteIndex = 42;
                break;
            case R.id.b5_1:
            case R.id.b5_2:
                noteIndex = 43;
                break;
            case R.id.c_hash_4:
                noteIndex = 44;
                break;
            case R.id.d_hash_4:
                noteIndex = 45;
                break;
            case R.id.f_hash_4:
                noteIndex = 46;
                break;
            case R.id.g_hash_4:
                noteIndex = 47;
                break;
            case R.id.a_hash_5:
                noteIndex = 48;
                break;
            case R.id.c5_1:
            case R.id.c5_2:
                noteIndex = 49;
                break;
            case R.id.d5_1:
            case R.id.d5_2:
            case R.id.d5_3:
                noteIndex = 50;
                break;
            case R.id.e5_1:
            case R.id.e5_2:
                noteIndex = 51;
                break;
            case R.id.f5_1:
            case R.id.f5_2:
                noteIndex = 52;
                break;
            case R.id.g5_1:
            case R.id.g5_2:
            case R.id.g5_3:
                noteIndex = 53;
                break;
            case R.id.a6_1:
            case R.id.a6_2:
            case R.id.a6_3:
                noteIndex = 54;
                break;
            case R.id.b6_1:
            case R.id.b6_2:
                noteIndex = 55;
                break;
            case R.id.c_hash_5:
                noteIndex = 56;
                break;
            case R.id.d_hash_5:
                noteIndex = 57;
                break;
            case R.id.f_hash_5:
                noteIndex = 58;
                break;
            case R.id.g_hash_5:
                noteIndex = 59;
                break;
            case R.id.a_hash_6:
                noteIndex = 60;
                break;


            // On touch down the view moves by two steps and the seek bar gains 2, whose change
            // callback then sets x to the new progress × keyIndex. With keyIndex 20 and progress
            // 56, the bar moves to 58 and x ends at 1160. setProgress clamps its value to 0-100.
            case R.id.next_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    scrollView.scrollTo(scrollView.getScrollX() + (keyIndex * 2), scrollView.getScrollY());
                    seekBar.setProgress(seekBar.getProgress() + 2);

                }

                // True for every action, so the button keeps receiving the gesture; only
                // ACTION_DOWN acts, so one tap moves once.
                return true;


            // Mirror of next: two steps left and progress minus 2, e.g. 56 to 54 and x = 1080 with
            // keyIndex 20.
            case R.id.previous_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    scrollView.scrollTo(scrollView.getScrollX() - keyIndex * 2, scrollView.getScrollY());
                    seekBar.setProgress(seekBar.getProgress() - 2);
                }

                return true;


            // Stops recording before leaving for the about screen.
            case R.id.about_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {

                    stopRecording();

                    startActivity(new Intent(ElectricPianoActivity.this, AboutUs.class));
                }
                return true;


            // Stops recording first, then either shows a toast (mediaPlayer set) or opens the
            // category screen.
            case R.id.piano_category_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopRecording();
                    if (mediaPlayer != null) {

                        Toast.makeText(context, "Stop Playing Music",
                                Toast.LENGTH_LONG).show();
                    } else {


                        // soundPool is kept loaded so the keys still sound on return; it is
                        // released in onDestroy.
                        try {
                            startActivity(new Intent(ElectricPianoActivity.this, PianoCategoryActivity.class));
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return true;


            // pendingAction 2 lets a permission grant continue into openRecordedFiles; with the
            // permissions present it opens at once.
            case R.id.play_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    pendingAction = 2;
                    if (!hasRecordPermission()) {
                        requestRecordPermission();
                    } else {
                        openRecordedFiles();
                    }
                }


                return true;
            // Lists the recording folder before opening the saved list. listFiles returns null
            // when the folder does not exist or cannot be read, and an empty array when it holds
            // nothing; both give the "No Sound File Saved Yet" toast. Recording is not stopped on
            // this path.
            case R.id.saveList_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    if (mediaPlayer != null) {

                        Toast.makeText(context, "Stop Playing Music",
                                Toast.LENGTH_LONG).show();
                    } else {


                        try {

                            File direct = new File(recordingPath);

                            File[] file = direct.listFiles();
                            if (file == null) {
                                Toast.makeText(ElectricPianoActivity.this, "No Sound File Saved Yet", Toast.LENGTH_LONG).show();
                            } else {

                                // Sized to the file count; only its length is tested.
                                String dir[] = new String[file.length];


                                if (dir.length != 0) {
                                    startActivity(new Intent(ElectricPianoActivity.this, UserSaveListActivity.class));
                                } else {

                                    Toast.makeText(getApplicationContext(), "No Sound File Saved Yet", Toast.LENGTH_LONG).show();

                                }
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return true;

            // Stops any recording, then opens GiftActivity unless mediaPlayer is set.
            case R.id.gift_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopRecording();
                    if (mediaPlayer != null) {

                        Toast.makeText(context, "Stop Playing Music",
                                Toast.LENGTH_LONG).show();
                    } else {
                        startActivity(new Intent(context, GiftActivity.class));
                    }
                }
                return true;


            // Ids not listed keep noteIndex 0 and fall through to the final return false.
            default:
                break;

        }

        // Only views mapped to a note above pass this check.
        if (noteIndex >= 1 && noteIndex <= 60) {
            switch (event.getActionMasked()) {
                // Pressed art: white keys use the g_ images whatever the screen size, while sharps
                // use g_xxx_black_button when sensitivity is above 7 and g_black_button otherwise.
                case MotionEvent.ACTION_DOWN:
                    // Show the pressed key, then play its note.
                    switch (noteIndex) {
                        // Part images follow the key shape: C and F take _2 and _02, E and B take
                        // _01 and _1, and the three-part D, G and A take _01, _3 and _02; the
                        // release and move branches keep the same pattern.
                        case 1:
                            keyC1Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC1Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 2:
                            keyD1Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD1Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD1Part3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 3:
                            keyE1Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE1Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 4:
                            keyF1Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF1Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 5:
                            keyG1Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG1Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG1Part3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 6:
                            keyA2Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA2Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA2Part3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 7:
                            keyB2Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB2Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        // First sharp; the sensitivity test picks the large-screen or standard
                        // pressed image.
                        case 8:
                            if (sensitivity > 7) {
                                keyCSharp1.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyCSharp1.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 9:
                            if (sensitivity > 7) {
                                keyDSharp1.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyDSharp1.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 10:
                            if (sensitivity > 7) {
                                keyFSharp1.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyFSharp1.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 11:
                            if (sensitivity > 7) {
                                keyGSharp1.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyGSharp1.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 12:
                            if (sensitivity > 7) {
                                keyASharp2.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyASharp2.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        // Second block: the same pressed images as the first, applied to the C2
                        // views.
                        case 13:
                            keyC2Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC2Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 14:
                            keyD2Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD2Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD2Part3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 15:
                            keyE2Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE2Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 16:
                            keyF2Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF2Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 17:
                            keyG2Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG2Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG2Part3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 18:
                            keyA3Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA3Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA3Part3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 19:
                            keyB3Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB3Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 20:
                            if (sensitivity > 7) {
                                keyCSharp2.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyCSharp2.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 21:
                            if (sensitivity > 7) {
                                keyDSharp2.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyDSharp2.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 22:
                            if (sensitivity > 7) {
                                keyFSharp2.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyFSharp2.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 23:
                            if (sensitivity > 7) {
                                keyGSharp2.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyGSharp2.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 24:
                            if (sensitivity > 7) {
                                keyASharp3.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyASharp3.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 25:
                            keyC3Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC3Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 26:
                            keyD3Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD3Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD3Part3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 27:
                            keyE3Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE3Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 28:
                            keyF3Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF3Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 29:
                            keyG3Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG3Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG3Part3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 30:
                            keyA4Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA4Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA4Part3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 31:
                            keyB4Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB4Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 32:
                            if (sensitivity > 7) {
                                keyCSharp3.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyCSharp3.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 33:
                            if (sensitivity > 7) {
                                keyDSharp3.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyDSharp3.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 34:
                            if (sensitivity > 7) {
                                keyFSharp3.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyFSharp3.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 35:
                            if (sensitivity > 7) {
                                keyGSharp3.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyGSharp3.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 36:
                            if (sensitivity > 7) {
                                keyASharp4.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyASharp4.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 37:
                            keyC4Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC4Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 38:
                            keyD4Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD4Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD4Part3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 39:
                            keyE4Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE4Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 40:
                            keyF4Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF4Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 41:
                            keyG4Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG4Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG4Part3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 42:
                            keyA5Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA5Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA5Part3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 43:
                            keyB5Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB5Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 44:
                            if (sensitivity > 7) {
                                keyCSharp4.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyCSharp4.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 45:
                            if (sensitivity > 7) {
                                keyDSharp4.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyDSharp4.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 46:
                            if (sensitivity > 7) {
                                keyFSharp4.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyFSharp4.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 47:
                            if (sensitivity > 7) {
                                keyGSharp4.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyGSharp4.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 48:
                            if (sensitivity > 7) {
                                keyASharp5.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyASharp5.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 49:
                            keyC5Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC5Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 50:
                            keyD5Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD5Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD5Part3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 51:
                            keyE5Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE5Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 52:
                            keyF5Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF5Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 53:
                            keyG5Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG5Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG5Part3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 54:
                            keyA6Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA6Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA6Part3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 55:
                            keyB6Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB6Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 56:
                            if (sensitivity > 7) {
                                keyCSharp5.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyCSharp5.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 57:
                            if (sensitivity > 7) {
                                keyDSharp5.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyDSharp5.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 58:
                            if (sensitivity > 7) {
                                keyFSharp5.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyFSharp5.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 59:
                            if (sensitivity > 7) {
                                keyGSharp5.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyGSharp5.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 60:
                            if (sensitivity > 7) {
                                keyASharp6.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyASharp6.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        default:
                            break;
                    }

                    // The stream in streamId is stopped before playNote starts the next note. A new
                    // press therefore cuts off the earlier sound instead of layering on it, as
                    // long as streamId holds that earlier stream id.
                    this.soundPool.stop(this.streamId);
                    // streamNote is set before playNote so the later release of this key can
                    // recognize the stream as its own.
                    this.streamNote = noteIndex;
                    // playNote stores the new stream id in streamId.
                    playNote(noteIndex);
                    // Consuming the down event keeps the rest of the gesture, including the
                    // release, on this view.
                    return true;
                // CANCEL is handled like UP, so a gesture taken away by a parent still restores
                // the key art and stops the note.
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // Restore the released key; the xxx_ images are used above a sensitivity of 7.
                    switch (noteIndex) {
                        case 1:
                            if (sensitivity > 7) {
                                keyC1Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyC1Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyC1Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC1Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 2:
                            if (sensitivity > 7) {
                                keyD1Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyD1Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyD1Part3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyD1Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD1Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD1Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 3:
                            if (sensitivity > 7) {
                                keyE1Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyE1Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            } else {
                                keyE1Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE1Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 4:
                            if (sensitivity > 7) {
                                keyF1Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyF1Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyF1Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF1Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 5:
                            if (sensitivity > 7) {
                                keyG1Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyG1Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyG1Part3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyG1Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG1Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG1Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 6:
                            if (sensitivity > 7) {
                                keyA2Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyA2Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyA2Part3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyA2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA2Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 7:
                            if (sensitivity > 7) {
                                keyB2Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyB2Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            } else {
                                keyB2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        // Sharps go back to xxx_black_button on screens above 7 inches and to
                        // black_button otherwise.
                        case 8:
                            if (sensitivity > 7) {
                                keyCSharp1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyCSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 9:
                            if (sensitivity > 7) {
                                keyDSharp1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyDSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 10:
                            if (sensitivity > 7) {
                                keyFSharp1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyFSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 11:
                            if (sensitivity > 7) {
                                keyGSharp1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyGSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 12:
                            if (sensitivity > 7) {
                                keyASharp2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyASharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        // Second block release: same choice between xxx_ and standard images as
                        // the first block.
                        case 13:
                            if (sensitivity > 7) {
                                keyC2Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyC2Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyC2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 14:
                            if (sensitivity > 7) {
                                keyD2Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyD2Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyD2Part3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyD2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD2Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 15:
                            if (sensitivity > 7) {
                                keyE2Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyE2Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            } else {
                                keyE2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 16:
                            if (sensitivity > 7) {
                                keyF2Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyF2Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyF2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 17:
                            if (sensitivity > 7) {
                                keyG2Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyG2Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyG2Part3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyG2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG2Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 18:
                            if (sensitivity > 7) {
                                keyA3Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyA3Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyA3Part3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyA3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA3Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 19:
                            if (sensitivity > 7) {
                                keyB3Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyB3Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            } else {
                                keyB3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 20:
                            if (sensitivity > 7) {
                                keyCSharp2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyCSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 21:
                            if (sensitivity > 7) {
                                keyDSharp2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyDSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 22:
                            if (sensitivity > 7) {
                                keyFSharp2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyFSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 23:
                            if (sensitivity > 7) {
                                keyGSharp2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyGSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 24:
                            if (sensitivity > 7) {
                                keyASharp3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyASharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 25:
                            if (sensitivity > 7) {
                                keyC3Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyC3Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyC3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 26:
                            if (sensitivity > 7) {
                                keyD3Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyD3Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyD3Part3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyD3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD3Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 27:
                            if (sensitivity > 7) {
                                keyE3Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyE3Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            } else {
                                keyE3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 28:
                            if (sensitivity > 7) {
                                keyF3Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyF3Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyF3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 29:
                            if (sensitivity > 7) {
                                keyG3Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyG3Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyG3Part3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyG3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG3Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 30:
                            if (sensitivity > 7) {
                                keyA4Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyA4Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyA4Part3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyA4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA4Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 31:
                            if (sensitivity > 7) {
                                keyB4Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyB4Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            } else {
                                keyB4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 32:
                            if (sensitivity > 7) {
                                keyCSharp3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyCSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 33:
                            if (sensitivity > 7) {
                                keyDSharp3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyDSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 34:
                            if (sensitivity > 7) {
                                keyFSharp3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyFSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 35:
                            if (sensitivity > 7) {
                                keyGSharp3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyGSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 36:
                            if (sensitivity > 7) {
                                keyASharp4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyASharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 37:
                            if (sensitivity > 7) {
                                keyC4Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyC4Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyC4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 38:
                            if (sensitivity > 7) {
                                keyD4Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyD4Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyD4Part3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyD4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD4Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 39:
                            if (sensitivity > 7) {
                                keyE4Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyE4Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            } else {
                                keyE4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 40:
                            if (sensitivity > 7) {
                                keyF4Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyF4Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyF4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 41:
                            if (sensitivity > 7) {
                                keyG4Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyG4Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyG4Part3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyG4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG4Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 42:
                            if (sensitivity > 7) {
                                keyA5Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyA5Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyA5Part3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyA5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA5Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 43:
                            if (sensitivity > 7) {
                                keyB5Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyB5Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            } else {
                                keyB5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 44:
                            if (sensitivity > 7) {
                                keyCSharp4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyCSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 45:
                            if (sensitivity > 7) {
                                keyDSharp4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyDSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 46:
                            if (sensitivity > 7) {
                                keyFSharp4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyFSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 47:
                            if (sensitivity > 7) {
                                keyGSharp4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyGSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 48:
                            if (sensitivity > 7) {
                                keyASharp5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyASharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 49:
                            if (sensitivity > 7) {
                                keyC5Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyC5Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyC5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 50:
                            if (sensitivity > 7) {
                                keyD5Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyD5Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyD5Part3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyD5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD5Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 51:
                            if (sensitivity > 7) {
                                keyE5Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyE5Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            } else {
                                keyE5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 52:
                            if (sensitivity > 7) {
                                keyF5Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyF5Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyF5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 53:
                            if (sensitivity > 7) {
                                keyG5Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyG5Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyG5Part3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyG5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG5Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 54:
                            if (sensitivity > 7) {
                                keyA6Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyA6Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyA6Part3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyA6Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA6Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA6Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 55:
                            if (sensitivity > 7) {
                                keyB6Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyB6Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            } else {
                                keyB6Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB6Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 56:
                            if (sensitivity > 7) {
                                keyCSharp5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyCSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 57:
                            if (sensitivity > 7) {
                                keyDSharp5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyDSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 58:
                            if (sensitivity > 7) {
                                keyFSharp5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyFSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 59:
                            if (sensitivity > 7) {
                                keyGSharp5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyGSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 60:
                            if (sensitivity > 7) {
                                keyASharp6.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyASharp6.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        default:
                            break;
                    }

                    // Releasing a key stops the stream whose id is in streamId only when this key
                    // started it. No other stream is stopped here.
                    if (noteIndex == this.streamNote)
                        this.soundPool.stop(this.streamId);
                    return true;
                // With scrolling locked, as onCreate leaves it, a move returns false at once and
                // changes nothing. With scrolling on, the key art is reset and the note keeps
                // sounding until a release.
                case MotionEvent.ACTION_MOVE:
                    if (!scrollView.isScrollingEnabled())
                        return false;

                    // The move branch uses the standard white_button and black_button images
                    // without the sensitivity test of the release branch.
                    switch (noteIndex) {
                        case 1:
                            keyC1Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyC1Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 2:
                            keyD1Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyD1Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyD1Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 3:
                            keyE1Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyE1Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 4:
                            keyF1Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyF1Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 5:
                            keyG1Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyG1Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyG1Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 6:
                            keyA2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyA2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyA2Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 7:
                            keyB2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyB2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 8:
                            keyCSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 9:
                            keyDSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 10:
                            keyFSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 11:
                            keyGSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 12:
                            keyASharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 13:
                            keyC2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyC2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 14:
                            keyD2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyD2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyD2Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 15:
                            keyE2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyE2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 16:
                            keyF2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyF2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 17:
                            keyG2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyG2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyG2Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 18:
                            keyA3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyA3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyA3Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 19:
                            keyB3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyB3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 20:
                            keyCSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 21:
                            keyDSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 22:
                            keyFSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 23:
                            keyGSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 24:
                            keyASharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 25:
                            keyC3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyC3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 26:
                            keyD3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyD3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyD3Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 27:
                            keyE3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyE3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 28:
                            keyF3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyF3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 29:
                            keyG3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyG3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyG3Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 30:
                            keyA4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyA4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyA4Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 31:
                            keyB4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyB4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 32:
                            keyCSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 33:
                            keyDSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 34:
                            keyFSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 35:
                            keyGSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 36:
                            keyASharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 37:
                            keyC4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyC4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 38:
                            keyD4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyD4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyD4Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 39:
                            keyE4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyE4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 40:
                            keyF4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyF4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 41:
                            keyG4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyG4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyG4Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 42:
                            keyA5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyA5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyA5Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 43:
                            keyB5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyB5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 44:
                            keyCSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 45:
                            keyDSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 46:
                            keyFSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 47:
                            keyGSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 48:
                            keyASharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 49:
                            keyC5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyC5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 50:
                            keyD5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyD5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyD5Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 51:
                            keyE5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyE5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 52:
                            keyF5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyF5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 53:
                            keyG5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyG5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyG5Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 54:
                            keyA6Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyA6Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyA6Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 55:
                            keyB6Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyB6Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 56:
                            keyCSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 57:
                            keyDSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 58:
                            keyFSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 59:
                            keyGSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 60:
                            keyASharp6.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        default:
                            break;
                    }

                    // True keeps the move consumed by this key view.
                    return true;
                // ACTION_POINTER_DOWN, ACTION_POINTER_UP and any other action
                // return false without changing images or sound.
                default:
                    return false;
            }
        }
        // Reached by ids that matched no key or button; returning false leaves the event to the
        // view's own handling.
        return false;
    }

    /**
     * Fills soundIds with one sound id per sample. The index order is fixed: each block of 12
     * holds seven naturals (C D E F G A B) and then five sharps (C# D# F# G# A#). For example,
     * slot 7 is the first C sharp and slot 19 (12 + 7) is the next C sharp. playNote depends on
     * this order, so adding, removing or reordering samples must keep both methods in step.
     */
    public void loadSounds() {
        // SoundPool.load returns a sample id at once and decodes in the background, reporting each
        // completion through onLoadComplete, so a key pressed before its sample is ready may play
        // nothing. The last argument, 1, is the priority value given to each load.
        try {
            // Slots 0-6: the first block's naturals C1 to G1, A2 and B2, for keys 1-7.
            soundIds[0] = soundPool.load(this, R.raw.electric_c1_slow, 1);
            soundIds[1] = soundPool.load(this, R.raw.electric_d1_slow, 1);
            soundIds[2] = soundPool.load(this, R.raw.electric_e1_slow, 1);
            soundIds[3] = soundPool.load(this, R.raw.electric_f1_slow, 1);
            soundIds[4] = soundPool.load(this, R.raw.electric_g1_slow, 1);
            soundIds[5] = soundPool.load(this, R.raw.electric_a2_slow, 1);
            soundIds[6] = soundPool.load(this, R.raw.electric_b2_slow, 1);
            // Slots 7-11: the first block's sharps, for keys 8-12.
            soundIds[7] = soundPool.load(this, R.raw.electric_c1_hash_slow, 1);
            soundIds[8] = soundPool.load(this, R.raw.electric_d1_hash_slow, 1);
            soundIds[9] = soundPool.load(this, R.raw.electric_f1_hash_slow, 1);
            soundIds[10] = soundPool.load(this, R.raw.electric_g1_hash_slow, 1);
            soundIds[11] = soundPool.load(this, R.raw.electric_a2_hash_slow, 1);
            // Slots 12-23: second block, keys 13-24, naturals then sharps.
            soundIds[12] = soundPool.load(this, R.raw.electric_c2_slow, 1);
            soundIds[13] = soundPool.load(this, R.raw.electric_d2_slow, 1);
            soundIds[14] = soundPool.load(this, R.raw.electric_e2_slow, 1);
            soundIds[15] = soundPool.load(this, R.raw.electric_f2_slow, 1);
            soundIds[16] = soundPool.load(this, R.raw.electric_g2_slow, 1);
            soundIds[17] = soundPool.load(this, R.raw.electric_a3_slow, 1);
            soundIds[18] = soundPool.load(this, R.raw.electric_b3_slow, 1);
            soundIds[19] = soundPool.load(this, R.raw.electric_c2_hash_slow, 1);
            soundIds[20] = soundPool.load(this, R.raw.electric_d2_hash_slow, 1);
            soundIds[21] = soundPool.load(this, R.raw.electric_f2_hash_slow, 1);
            soundIds[22] = soundPool.load(this, R.raw.electric_g2_hash_slow, 1);
            soundIds[23] = soundPool.load(this, R.raw.electric_a3_hash_slow, 1);
            // Slots 24-35: third block, keys 25-36.
            soundIds[24] = soundPool.load(this, R.raw.electric_c3_slow, 1);
            soundIds[25] = soundPool.load(this, R.raw.electric_d3_slow, 1);
            soundIds[26] = soundPool.load(this, R.raw.electric_e3_slow, 1);
            soundIds[27] = soundPool.load(this, R.raw.electric_f3_slow, 1);
            soundIds[28] = soundPool.load(this, R.raw.electric_g3_slow, 1);
            soundIds[29] = soundPool.load(this, R.raw.electric_a4_slow, 1);
            soundIds[30] = soundPool.load(this, R.raw.electric_b4_slow, 1);
            soundIds[31] = soundPool.load(this, R.raw.electric_c3_hash_slow, 1);
            soundIds[32] = soundPool.load(this, R.raw.electric_d3_hash_slow, 1);
            soundIds[33] = soundPool.load(this, R.raw.electric_f3_hash_slow, 1);
            soundIds[34] = soundPool.load(this, R.raw.electric_g3_hash_slow, 1);
            soundIds[35] = soundPool.load(this, R.raw.electric_a4_hash_slow, 1);
            // Slots 36-47: fourth block, keys 37-48.
            soundIds[36] = soundPool.load(this, R.raw.electric_c4_slow, 1);
            soundIds[37] = soundPool.load(this, R.raw.electric_d4_slow, 1);
            soundIds[38] = soundPool.load(this, R.raw.electric_e4_slow, 1);
            soundIds[39] = soundPool.load(this, R.raw.electric_f4_slow, 1);
            soundIds[40] = soundPool.load(this, R.raw.electric_g4_slow, 1);
            soundIds[41] = soundPool.load(this, R.raw.electric_a5_slow, 1);
            soundIds[42] = soundPool.load(this, R.raw.electric_b5_slow, 1);
            soundIds[43] = soundPool.load(this, R.raw.electric_c4_hash_slow, 1);
            soundIds[44] = soundPool.load(this, R.raw.electric_d4_hash_slow, 1);
            soundIds[45] = soundPool.load(this, R.raw.electric_f4_hash_slow, 1);
            soundIds[46] = soundPool.load(this, R.raw.electric_g4_hash_slow, 1);
            soundIds[47] = soundPool.load(this, R.raw.electric_a5_hash_slow, 1);
            // Slots 48-59: fifth block, keys 49-60; slot 59, A#6, is the last.
            soundIds[48] = soundPool.load(this, R.raw.electric_c5_slow, 1);
            soundIds[49] = soundPool.load(this, R.raw.electric_d5_slow, 1);
            soundIds[50] = soundPool.load(this, R.raw.electric_e5_slow, 1);
            soundIds[51] = soundPool.load(this, R.raw.electric_f5_slow, 1);
            soundIds[52] = soundPool.load(this, R.raw.electric_g5_slow, 1);
            soundIds[53] = soundPool.load(this, R.raw.electric_a6_slow, 1);
            soundIds[54] = soundPool.load(this, R.raw.electric_b6_slow, 1);
            soundIds[55] = soundPool.load(this, R.raw.electric_c5_hash_slow, 1);
            soundIds[56] = soundPool.load(this, R.raw.electric_d5_hash_slow, 1);
            soundIds[57] = soundPool.load(this, R.raw.electric_f5_hash_slow, 1);
            soundIds[58] = soundPool.load(this, R.raw.electric_g5_hash_slow, 1);
            soundIds[59] = soundPool.load(this, R.raw.electric_a6_hash_slow, 1);



        } catch (NullPointerException e) {
            // A NullPointerException, as a null soundPool would cause, skips the remaining loads,
            // and the slots not reached stay 0.
            e.printStackTrace();
        }
    }

    // plays the key numbered 1..60; each key stores the stream id from play in streamId
    public void playNote(int note) {
        // Key n plays soundIds[n - 1]. With the layout from loadSounds, key 8 plays slot 7, the
        // first C sharp, and key 13 plays slot 12, the second C.
        switch (note) {
            // play arguments: left and right volume 1.0, priority 0, loop 0 for a single playback
            // without repeat, and rate 1 for normal speed. The returned stream id, 0 when playback
            // fails, replaces streamId.
            case 1:
                streamId = soundPool.play(soundIds[0], 1f, 1f, 0, 0, 1);
                break;
            case 2:
                streamId = soundPool.play(soundIds[1], 1f, 1f, 0, 0, 1);
                break;
            case 3:
                streamId = soundPool.play(soundIds[2], 1f, 1f, 0, 0, 1);
                break;
            case 4:
                streamId = soundPool.play(soundIds[3], 1f, 1f, 0, 0, 1);
                break;
            case 5:
                streamId = soundPool.play(soundIds[4], 1f, 1f, 0, 0, 1);
                break;
            case 6:
                streamId = soundPool.play(soundIds[5], 1f, 1f, 0, 0, 1);
                break;
            case 7:
                streamId = soundPool.play(soundIds[6], 1f, 1f, 0, 0, 1);
                break;
            case 8:
                streamId = soundPool.play(soundIds[7], 1f, 1f, 0, 0, 1);
                break;
            case 9:
                streamId = soundPool.play(soundIds[8], 1f, 1f, 0, 0, 1);
                break;
            case 10:
                streamId = soundPool.play(soundIds[9], 1f, 1f, 0, 0, 1);
                break;
            case 11:
                streamId = soundPool.play(soundIds[10], 1f, 1f, 0, 0, 1);
                break;
            case 12:
                streamId = soundPool.play(soundIds[11], 1f, 1f, 0, 0, 1);
                break;
            case 13:
                streamId = soundPool.play(soundIds[12], 1f, 1f, 0, 0, 1);
                break;
            case 14:
                streamId = soundPool.play(soundIds[13], 1f, 1f, 0, 0, 1);

                break;
            case 15:
                streamId = soundPool.play(soundIds[14], 1f, 1f, 0, 0, 1);
                break;
            case 16:
                streamId = soundPool.play(soundIds[15], 1f, 1f, 0, 0, 1);
                break;
            case 17:
                streamId = soundPool.play(soundIds[16], 1f, 1f, 0, 0, 1);
                break;
            case 18:
                streamId = soundPool.play(soundIds[17], 1f, 1f, 0, 0, 1);
                break;
            case 19:
                streamId = soundPool.play(soundIds[18], 1f, 1f, 0, 0, 1);
                break;
            // Key 20 plays slot 19, the second C sharp.
            case 20:
                streamId = soundPool.play(soundIds[19], 1f, 1f, 0, 0, 1);
                break;
            case 21:
                streamId = soundPool.play(soundIds[20], 1f, 1f, 0, 0, 1);
                break;
            case 22:
                streamId = soundPool.play(soundIds[21], 1f, 1f, 0, 0, 1);
                break;
            case 23:
                streamId = soundPool.play(soundIds[22], 1f, 1f, 0, 0, 1);
                break;
            case 24:
                streamId = soundPool.play(soundIds[23], 1f, 1f, 0, 0, 1);
                break;
            case 25:
                streamId = soundPool.play(soundIds[24], 1f, 1f, 0, 0, 1);
                break;
            case 26:
                streamId = soundPool.play(soundIds[25], 1f, 1f, 0, 0, 1);
                break;
            case 27:
                streamId = soundPool.play(soundIds[26], 1f, 1f, 0, 0, 1);
                break;
            case 28:
                streamId = soundPool.play(soundIds[27], 1f, 1f, 0, 0, 1);
                break;
            case 29:
                streamId = soundPool.play(soundIds[28], 1f, 1f, 0, 0, 1);
                break;
            case 30:
                streamId = soundPool.play(soundIds[29], 1f, 1f, 0, 0, 1);
                break;
            case 31:
                streamId = soundPool.play(soundIds[30], 1f, 1f, 0, 0, 1);
                break;
            case 32:
                streamId = soundPool.play(soundIds[31], 1f, 1f, 0, 0, 1);
                break;
            case 33:
                streamId = soundPool.play(soundIds[32], 1f, 1f, 0, 0, 1);
                break;
            case 34:
                streamId = soundPool.play(soundIds[33], 1f, 1f, 0, 0, 1);
                break;
            case 35:
                streamId = soundPool.play(soundIds[34], 1f, 1f, 0, 0, 1);
                break;
            case 36:
                streamId = soundPool.play(soundIds[35], 1f, 1f, 0, 0, 1);
                break;
            // Key 37 plays slot 36, the fourth C, which opens the fourth block.
            case 37:
                streamId = soundPool.play(soundIds[36], 1f, 1f, 0, 0, 1);
                break;
            case 38:
                streamId = soundPool.play(soundIds[37], 1f, 1f, 0, 0, 1);
                break;
            case 39:
                streamId = soundPool.play(soundIds[38], 1f, 1f, 0, 0, 1);
                break;
            case 40:
                streamId = soundPool.play(soundIds[39], 1f, 1f, 0, 0, 1);
                break;
            case 41:
                streamId = soundPool.play(soundIds[40], 1f, 1f, 0, 0, 1);
                break;
            case 42:
                streamId = soundPool.play(soundIds[41], 1f, 1f, 0, 0, 1);
                break;
            case 43:
                streamId = soundPool.play(soundIds[42], 1f, 1f, 0, 0, 1);
                break;

            case 44:
                streamId = soundPool.play(soundIds[43], 1f, 1f, 0, 0, 1);
                break;
            case 45:
                streamId = soundPool.play(soundIds[44], 1f, 1f, 0, 0, 1);
                break;
            case 46:
                streamId = soundPool.play(soundIds[45], 1f, 1f, 0, 0, 1);
                break;
            case 47:
                streamId = soundPool.play(soundIds[46], 1f, 1f, 0, 0, 1);
                break;
            case 48:
                streamId = soundPool.play(soundIds[47], 1f, 1f, 0, 0, 1);
                break;
            case 49:
                streamId = soundPool.play(soundIds[48], 1f, 1f, 0, 0, 1);
                break;
            case 50:
                streamId = soundPool.play(soundIds[49], 1f, 1f, 0, 0, 1);
                break;
            case 51:
                streamId = soundPool.play(soundIds[50], 1f, 1f, 0, 0, 1);
                break;
            case 52:
                streamId = soundPool.play(soundIds[51], 1f, 1f, 0, 0, 1);
                break;
            case 53:
                streamId = soundPool.play(soundIds[52], 1f, 1f, 0, 0, 1);
                break;
            case 54:
                streamId = soundPool.play(soundIds[53], 1f, 1f, 0, 0, 1);
                break;
            case 55:
                streamId = soundPool.play(soundIds[54], 1f, 1f, 0, 0, 1);
                break;
            case 56:
                streamId = soundPool.play(soundIds[55], 1f, 1f, 0, 0, 1);
                break;
            case 57:
                streamId = soundPool.play(soundIds[56], 1f, 1f, 0, 0, 1);
                break;
            case 58:
                streamId = soundPool.play(soundIds[57], 1f, 1f, 0, 0, 1);
                break;
            case 59:
                streamId = soundPool.play(soundIds[58], 1f, 1f, 0, 0, 1);
                break;
            // Key 60 plays slot 59, the highest sample.
            case 60:
                streamId = soundPool.play(soundIds[59], 1f, 1f, 0, 0, 1);
                break;

            // Any number outside 1..60 plays nothing and leaves streamId unchanged.
            default:
                // do nothing
        }
    }

    /**
     * Shown after a denial with no rationale. The same show-then-setContentView order as the rate
     * dialog installs the permissiondialog layout; its text comes from the msg1 string parsed as
     * HTML, and its button opens the app settings page. Cancelable stays at its default, so back
     * dismisses it.
     */
    public void showPermissionDialog() {
        final AlertDialog permissionAlertDialog = new AlertDialog.Builder(this).create();
        permissionAlertDialog.show();
        permissionAlertDialog.setContentView(R.layout.permissiondialog);

        final TextView permissiontextview = permissionAlertDialog.findViewById(R.id.permissiontextview);
        final Button permissionOkbtn = permissionAlertDialog.findViewById(R.id.permissionButton);

        permissiontextview.setText(Html.fromHtml(getString(R.string.msg1)));


        permissionOkbtn.setOnClickListener(v -> openAppSettings(permissionAlertDialog, v));

    }
    /**
     * Stops any recording first, so the file is finalized, then opens RecordedFile. It is reached
     * from the play button directly or through onRequestPermissionsResult with pendingAction 2.
     */
    public void openRecordedFiles() {
        try {
            stopRecording();
            Intent recordedFileIntent = new Intent(ElectricPianoActivity.this, RecordedFile.class);
            startActivity(recordedFileIntent);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers this activity as the touch listener for every key part and the toolbar buttons,
     * and gives the record button a click listener instead. A view left null by findViews throws
     * here, and every registration after it is skipped; the catch only prints.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setupKeyListeners() {
        // Local alias for the activity, captured by the record lambda.
        ElectricPianoActivity context = this;
        try {
            // recordButton records on a click rather than playing through onTouch.
            recordButton.setOnClickListener(v -> context.onRecordClick(v));
            aboutButton.setOnTouchListener(this);
            actionButton.setOnTouchListener(this);
            keyImage2.setOnTouchListener(this);
            keyImage3.setOnTouchListener(this);
            keyImage5.setOnTouchListener(this);
            listButton.setOnTouchListener(this);
            keyImage7.setOnTouchListener(this);
            keyB2Part1.setOnTouchListener(this);
            keyB2Part2.setOnTouchListener(this);
            keyA2Part1.setOnTouchListener(this);
            keyA2Part2.setOnTouchListener(this);
            keyA2Part3.setOnTouchListener(this);
            keyG1Part1.setOnTouchListener(this);
            keyG1Part2.setOnTouchListener(this);
            keyG1Part3.setOnTouchListener(this);
            keyF1Part1.setOnTouchListener(this);
            keyF1Part2.setOnTouchListener(this);
            keyE1Part1.setOnTouchListener(this);
            keyE1Part2.setOnTouchListener(this);
            keyD1Part1.setOnTouchListener(this);
            keyD1Part2.setOnTouchListener(this);
            keyD1Part3.setOnTouchListener(this);
            keyC1Part1.setOnTouchListener(this);
            keyC1Part2.setOnTouchListener(this);
            keyASharp2.setOnTouchListener(this);
            keyCSharp1.setOnTouchListener(this);
            keyDSharp1.setOnTouchListener(this);
            keyFSharp1.setOnTouchListener(this);
            keyGSharp1.setOnTouchListener(this);
            keyB3Part1.setOnTouchListener(this);
            keyB3Part2.setOnTouchListener(this);
            keyA3Part1.setOnTouchListener(this);
            keyA3Part2.setOnTouchListener(this);
            keyA3Part3.setOnTouchListener(this);
            keyG2Part1.setOnTouchListener(this);
            keyG2Part2.setOnTouchListener(this);
            keyG2Part3.setOnTouchListener(this);
            keyF2Part1.setOnTouchListener(this);
            keyF2Part2.setOnTouchListener(this);
            keyE2Part1.setOnTouchListener(this);
            keyE2Part2.setOnTouchListener(this);
            keyD2Part1.setOnTouchListener(this);
            keyD2Part2.setOnTouchListener(this);
            keyD2Part3.setOnTouchListener(this);
            keyC2Part1.setOnTouchListener(this);
            keyC2Part2.setOnTouchListener(this);
            keyASharp3.setOnTouchListener(this);
            keyCSharp2.setOnTouchListener(this);
            keyDSharp2.setOnTouchListener(this);
            keyFSharp2.setOnTouchListener(this);
            keyGSharp2.setOnTouchListener(this);
            keyB4Part1.setOnTouchListener(this);
            keyB4Part2.setOnTouchListener(this);
            keyA4Part1.setOnTouchListener(this);
            keyA4Part2.setOnTouchListener(this);
            keyA4Part3.setOnTouchListener(this);
            keyG3Part1.setOnTouchListener(this);
            keyG3Part2.setOnTouchListener(this);
            keyG3Part3.setOnTouchListener(this);
            keyF3Part1.setOnTouchListener(this);
            keyF3Part2.setOnTouchListener(this);
            keyE3Part1.setOnTouchListener(this);
            keyE3Part2.setOnTouchListener(this);
            keyD3Part1.setOnTouchListener(this);
            keyD3Part2.setOnTouchListener(this);
            keyD3Part3.setOnTouchListener(this);
            keyC3Part1.setOnTouchListener(this);
            keyC3Part2.setOnTouchListener(this);
            keyASharp4.setOnTouchListener(this);
            keyCSharp3.setOnTouchListener(this);
            keyDSharp3.setOnTouchListener(this);
            keyFSharp3.setOnTouchListener(this);
            keyGSharp3.setOnTouchListener(this);
            keyB5Part1.setOnTouchListener(this);
            keyB5Part2.setOnTouchListener(this);
            keyA5Part1.setOnTouchListener(this);
            keyA5Part2.setOnTouchListener(this);
            keyA5Part3.setOnTouchListener(this);
            keyG4Part1.setOnTouchListener(this);
            keyG4Part2.setOnTouchListener(this);
            keyG4Part3.setOnTouchListener(this);
            keyF4Part1.setOnTouchListener(this);
            keyF4Part2.setOnTouchListener(this);
            keyE4Part1.setOnTouchListener(this);
            keyE4Part2.setOnTouchListener(this);
            keyD4Part1.setOnTouchListener(this);
            keyD4Part2.setOnTouchListener(this);
            keyD4Part3.setOnTouchListener(this);
            keyC4Part1.setOnTouchListener(this);
            keyC4Part2.setOnTouchListener(this);
            keyASharp5.setOnTouchListener(this);
            keyCSharp4.setOnTouchListener(this);
            keyDSharp4.setOnTouchListener(this);
            keyFSharp4.setOnTouchListener(this);
            keyGSharp4.setOnTouchListener(this);
            keyB6Part1.setOnTouchListener(this);
            keyB6Part2.setOnTouchListener(this);
            keyA6Part1.setOnTouchListener(this);
            keyA6Part2.setOnTouchListener(this);
            keyA6Part3.setOnTouchListener(this);
            keyG5Part1.setOnTouchListener(this);
            keyG5Part2.setOnTouchListener(this);
            keyG5Part3.setOnTouchListener(this);
            keyF5Part1.setOnTouchListener(this);
            keyF5Part2.setOnTouchListener(this);
            keyE5Part1.setOnTouchListener(this);
            keyE5Part2.setOnTouchListener(this);
            keyD5Part1.setOnTouchListener(this);
            keyD5Part2.setOnTouchListener(this);
            keyD5Part3.setOnTouchListener(this);
            keyC5Part1.setOnTouchListener(this);
            keyC5Part2.setOnTouchListener(this);
            keyASharp6.setOnTouchListener(this);
            keyCSharp5.setOnTouchListener(this);
            keyDSharp5.setOnTouchListener(this);
            keyFSharp5.setOnTouchListener(this);
            keyGSharp5.setOnTouchListener(this);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    // Picks the unit scroll value from the screen width
    public void computeUnitScrollValue() {
        Log.i("", " name == " + Build.VERSION.SDK_INT);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // getSize fills the display size in pixels for the current orientation; only the width is
        // used.
        display.getSize(size);
        int width = size.x;
        Log.d(TAG, "if---------------------------------------= =>" + width);
        // Width ranges and values: above 1920 gives 33, 1836-1919 gives 52, 1281-1835 gives 35,
        // 801-1280 gives 19, 400-800 gives 20, and anything else gives 12. Exactly 1920 fails
        // every test (not above 1920, not below it, not at most 1919) and so also takes 12. For
        // example 1280 gives 19 and 2560 gives 33.
        if (width > 1920) {
            keyIndex = 33;
            Log.d(TAG, "Unit Scroll Value = " + keyIndex);
        } else if (width < 1920 && width >= 1836) {
            keyIndex = 52;
            Log.d(TAG, "Unit Scroll Value = " + keyIndex);
        } else if (width <= 1919 && width > 1280) {
            keyIndex = 35;
            Log.d(TAG, "Unit Scroll Value = " + keyIndex);
        } else if (width <= 1280 && width > 800) {
            keyIndex = 19;
            Log.d(TAG, "Unit Scroll Value = " + keyIndex);
        } else if (width <= 800 && width >= 400) {
            keyIndex = 20;
            Log.d(TAG, "Unit Scroll Value = " + keyIndex);
        } else {
            keyIndex = 12;
            Log.d(TAG, "Unit Scroll Value = " + keyIndex);
        }

    }

    /**
     * Shows a non-cancelable spinner dialog, queues view binding, sound loading and listener
     * wiring onto the main thread, then dismisses the dialog. The queued work is posted to the
     * main thread before the task's completion message, so it normally runs before onPostExecute.
     */
    public class PreloadTask extends AsyncTask<Void, Void, Void> {
        /**
         * Created in onPreExecute and dismissed in onPostExecute.
         */
        ProgressDialog progressDialog;

        /**
         * The activity passed in from onCreate, used to build the dialog.
         */
        Context context;

        public PreloadTask(Context context) {
            this.context = context;
        }

        /**
         * Finds the views, loads the sounds and sets up the key listeners.
         */

        private void runInitSteps() {
            // findViews comes first, since setupKeyListeners registers on the views it binds;
            // loadSounds fills soundIds on its own.
            findViews();
            loadSounds();
            setupKeyListeners();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // All three steps touch views or the activity, so they run on the UI thread; the
            // background thread returns right after posting them.
            ElectricPianoActivity.this.runOnUiThread(this :: runInitSteps);
            return null;
        }

        /**
         * The system calls this to perform work in the UI thread and delivers
         * the result from doInBackground()
         */

        @Override
        protected void onPostExecute(Void result) {
            if (progressDialog != null) {
                //Dismiss Progress Bar Dialog
                progressDialog.dismiss();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d(TAG, "In onPreExecute");
            //Create new Progress Dialog
            progressDialog = new ProgressDialog(context, R.style.MyDialog);
            // Set Prograss Dialog Text
            progressDialog.setMessage("Loading....");
            // No progress values are sent to this dialog; the spinner only shows that setup has
            // not finished.
            progressDialog.setIndeterminate(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Set Cancelable as False
            progressDialog.setCancelable(false);
            // Show Prograss Dialog
            progressDialog.show();
        }
    }

    /**
     * Drives the loading overlay: onPreExecute shows the frame and fills keyNames, doInBackground
     * sleeps 500 ms twenty times and publishes 5, 10 and so on up to 100, onProgressUpdate shows
     * the matching message, and onPostExecute hides the frame.
     */
    private class LoadingTask extends AsyncTask<Void, Integer, Void> {

        //Layout holding the loading screen
        FrameLayout frameLayout;
        //Shows the current loading step
        TextView messageView;
        //Shows the loading animation
        ProgressBar progressBar;

        @Override
        protected Void doInBackground(Void... params) {
            //Steps through the 20 loading messages, one every half second
            for (int i = 0; i < 20; i++) {
                try {
                    Thread.sleep(500);
                    // The value is 5 × (step + 1), so step 0 publishes 5 and step 19 publishes
                    // 100; onProgressUpdate divides by 5 again, giving indexes 1 to 20.
                    publishProgress(5 * (i + 1));
                }catch (InterruptedException e) {
                    e.printStackTrace();
                    // An interruption ends the loop early; onPostExecute still runs and hides the
                    // overlay.
                    break;
                }catch (Exception e) {
                    // Any other exception also stops the steps early, with the same hiding
                    // afterwards.
                    e.printStackTrace();
                    e.printStackTrace();
                    break;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the main thread after the last step or after an early stop.
            super.onPostExecute(result);
            //Hide the loading screen once loading is done
            frameLayout.setVisibility(View.GONE);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // values[0] / 5 picks the entry: 5 shows index 1, the second message, and 100 shows
            // index 20, the twenty-first; the first entry is not reached.
            super.onProgressUpdate(values);

            //Show the message of the current loading step
            messageView.setText("" + keyNames.get(values[0] / 5));
        }

        @Override
        protected void onPreExecute() {
            // Binds the overlay views and fills the message list on the main thread before any
            // progress can be published.
            super.onPreExecute();

            //Get the ID of the Screen Loading TextView
            messageView = findViewById(R.id.tvp);
            //Get The Id Of the Animation Icons For Representation Of Loading Screen
            progressBar = findViewById(R.id.progressBar);
            //Assessing the FrameLayout for Progress Bar
            frameLayout = findViewById(R.id.frame);
            //Setting the Visibility of the FrameLayout to Display
            frameLayout.setVisibility(View.VISIBLE);
            //Setting the Visibility of the ProgressBar to Display
            progressBar.setVisibility(View.VISIBLE);
            //Messages shown for each loading step
            keyNames.add("Intialize Graphics");
            keyNames.add("Loading Graphics");
            keyNames.add("Intialize Tone");
            keyNames.add("Loading Graphics");
            keyNames.add("Set Voice ");
            keyNames.add("Set 1st octave");
            keyNames.add("Set 2nd octave");
            keyNames.add("Set 3rd octave");
            keyNames.add("Set 4th octave");
            keyNames.add("Set 5th octave");
            keyNames.add("Load 1st octave tone");
            keyNames.add("Load 2nd octave tone");
            keyNames.add("Load 3rd octave tone");
            keyNames.add("Load 4th octave tone");
            keyNames.add("Load 5th octave tone");
            keyNames.add("Loading 1st Listener");
            keyNames.add("Loading 2nd Listener");
            keyNames.add("Loading 3rd Listener");
            keyNames.add("Loading 4th Listener");
            keyNames.add("Loading 5th Listener");
            // A twenty-first entry, so that progress 100, index 20, has a message.
            keyNames.add("Loading 5th Listener");
        }
    }

}
