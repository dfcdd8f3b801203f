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
import android.widget.ImageView.ScaleType;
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
 * Registered as its own listener in four roles: SoundPool load completion in onCreate, raw touches
 * for the keys and most buttons in bindKeyListeners, seek bar changes for scrolling, and purchase
 * updates from the BillingClient built in launchPurchase.
 */
public class HonkyTonkpianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener,
        View.OnTouchListener, SeekBar.OnSeekBarChangeListener, PurchasesUpdatedListener {
    String appName;
    /**
     * Owned by the recording paths. toggleRecording creates and starts it, and stopRecording, the
     * stop branch of toggleRecording and abortRecording release it and set it back to null, so a
     * non-null value means a recorder that has not been released yet.
     */
    private MediaRecorder recorder;
    /**
     * Key views, all filled by initViews and all bound to onTouch by bindKeyListeners. A white key
     * is split over two or three ImageViews, three for D, G and A, and each sharp is a single
     * view. The declaration order here is mixed, so initViews is the place to read the grouping.
     */
    private ImageView f2KeyPart1;
    private ImageView c4KeyPart2;
    private ImageView f2KeyPart2;
    private ImageView aSharp5Key;
    private ImageView e2KeyPart1;
    private ImageView gSharp4Key;
    private ImageView e2KeyPart2;
    private ImageView fSharp4Key;
    private ImageView d2KeyPart1;
    private ImageView dSharp4Key;
    private ImageView d2KeyPart2;
    private ImageView cSharp4Key;
    private ImageView d2KeyPart3;
    private ImageView b6KeyPart1;
    private ImageView c2KeyPart1;
    private ImageView b6KeyPart2;
    private ImageView c2KeyPart2;
    private ImageView a6KeyPart1;
    private ImageView aSharp3Key;
    private ImageView a6KeyPart2;
    private ImageView gSharp2Key;
    private ImageView a6KeyPart3;
    private ImageView fSharp2Key;
    private ImageView g5KeyPart1;
    private ImageView dSharp2Key;
    private ImageView g5KeyPart2;
    private ImageView cSharp2Key;
    private ImageView g5KeyPart3;
    private ImageView b4KeyPart1;
    private ImageView f5KeyPart1;
    private ImageView b4KeyPart2;
    private ImageView f5KeyPart2;
    private ImageView a4KeyPart1;
    private ImageView e5KeyPart1;
    private ImageView a4KeyPart2;
    private ImageView e5KeyPart2;
    private ImageView a4KeyPart3;
    private ImageView d5KeyPart1;
    private ImageView g3KeyPart1;
    private ImageView d5KeyPart2;
    private ImageView g3KeyPart2;
    private ImageView d5KeyPart3;
    private ImageView g3KeyPart3;
    private ImageView c5KeyPart1;
    private ImageView b2KeyPart1;
    private ImageView f3KeyPart1;
    private ImageView c5KeyPart2;
    private ImageView b2KeyPart2;
    private ImageView f3KeyPart2;
    private ImageView aSharp6Key;
    private ImageView a2KeyPart1;
    private ImageView e3KeyPart1;
    private ImageView gSharp5Key;
    private ImageView a2KeyPart2;
    private ImageView e3KeyPart2;
    private ImageView fSharp5Key;
    private ImageView a2KeyPart3;
    private ImageView d3KeyPart1;
    private ImageView dSharp5Key;
    private ImageView g1KeyPart1;
    private ImageView d3KeyPart2;
    private ImageView cSharp5Key;
    private ImageView g1KeyPart2;
    private ImageView d3KeyPart3;
    private ImageView g1KeyPart3;
    private ImageView c3KeyPart1;
    private ImageView f1KeyPart1;
    private ImageView c3KeyPart2;
    private ImageView f1KeyPart2;
    private ImageView aSharp4Key;
    private ImageView e1KeyPart1;
    private ImageView gSharp3Key;
    private ImageView e1KeyPart2;
    private ImageView fSharp3Key;
    private ImageView d1KeyPart1;
    private ImageView dSharp3Key;
    private ImageView d1KeyPart2;
    private ImageView cSharp3Key;
    private ImageView d1KeyPart3;
    private ImageView b5KeyPart1;
    private ImageView c1KeyPart1;
    private ImageView b5KeyPart2;
    private ImageView c1KeyPart2;
    private ImageView a5KeyPart1;
    private ImageView aSharp2Key;
    private ImageView a5KeyPart2;
    private ImageView gSharp1Key;
    private ImageView a5KeyPart3;
    private ImageView fSharp1Key;
    private ImageView g4KeyPart1;
    private ImageView dSharp1Key;
    private ImageView g4KeyPart2;
    private ImageView cSharp1Key;
    private ImageView g4KeyPart3;
    private ImageView b3KeyPart1;
    private ImageView f4KeyPart1;
    private ImageView b3KeyPart2;
    private ImageView f4KeyPart2;
    private ImageView a3KeyPart1;
    private ImageView e4KeyPart1;
    private ImageView a3KeyPart2;
    private ImageView e4KeyPart2;
    private ImageView a3KeyPart3;
    private ImageView d4KeyPart1;
    private ImageView g2KeyPart1;
    private ImageView d4KeyPart2;
    private ImageView g2KeyPart2;
    private ImageView d4KeyPart3;
    private ImageView g2KeyPart3;
    private ImageView c4KeyPart1;
    /**
     * Declared as Button while the other controls are ImageView, so the view with id gift_button
     * must be a Button or a subclass of it for the assignment in initViews to succeed.
     */
    Button giftButton;
    /**
     * Plain Dialog that onCreate creates and that onResume, onRestart and onStart create again
     * whenever onPause or onStop has dismissed and cleared it. It is a different object from the
     * ProgressDialog field of the same name inside SetupTask.
     */
    Dialog progressDialog;
    SharedPreferences preferences;
    /**
     * Set to this activity in onCreate; used for toasts and for the Intent that opens
     * GiftActivity.
     */
    Context context;
    /**
     * Filled by initViews. The record button gets a click listener, while about, gift, previous,
     * next, play and save list send raw touches to onTouch, where each one acts only on
     * ACTION_DOWN.
     */
    ImageView learnPianoButton, playButton, recordButton, saveListButton, nextButton,
            previousButton, aboutButton;
    /**
     * Rebuilt by every launchPurchase call, so it always refers to the client of the latest
     * purchase attempt. consumePurchase uses this field when onPurchasesUpdated delivers
     * purchases.
     */
    BillingClient billingClient;
    /**
     * Opened on the preference file "MyPref", which holds the "record" unlock flag and the "deny"
     * flag. That is a different file from "My Pref", with a space, behind myPrefs, which stores
     * the rating status; mixing up the two names reads or writes the wrong file.
     */
    SharedPreferences purchasePrefs;
    MainActivity.LockableScrollView scrollView;
    /**
     * Range 0..100 with an initial value of 56, both set in onCreate. The keyboard's horizontal
     * scroll position follows progress * keyScrollStep, so a change to either the range or the
     * step changes how far the keyboard can travel.
     */
    SeekBar progressSeekBar;
    /**
     * Becomes TRUE in onLoadComplete when the callback reports sample id 60.
     */
    Boolean soundsLoaded = Boolean.FALSE;
    private String recordFilePath;
    private String recordDirPath;

    /**
     * Sample ids returned by soundPool.load and filled by loadSounds. Note index n, from 1 to 60,
     * plays entry n - 1; an entry stays 0 when its load never ran.
     */
    int[] soundIds = new int[60];
    /**
     * Set to 1 in onCreate and then to 1 or 2 by detectTabletSize from the physical screen
     * diagonal.
     */
    int currentKey = 1;
    /**
     * Stream id of the most recent note started by playNote. Only this one id is kept, so onTouch
     * stops it on every new press before the next note starts.
     */
    int streamId = 0;
    /**
     * Note index, 1..60, of the key that started streamId. On release onTouch stops streamId only
     * when the lifted key's index equals this value, so lifting an older key does not silence a
     * newer note.
     */
    int streamNote = 0;

    /**
     * Count kept in the "piano" file under PIANO_COUNTER. toggleRecording reads it, using 1000
     * when it is absent, adds one for each recording that starts and commits it.
     */
    long pianoCounter;
    boolean showAds;

    /**
     * True from the moment toggleRecording begins setting up a recorder until a stop or
     * abortRecording. stopRecording does nothing while it is false.
     */
    boolean isRecording = false;
    SharedPreferences paymentPrefs;
    /**
     * Loaded from the "record" flag in MyPref in onCreate and loaded again in onStart.
     * onRecordClick goes to recording only when it is true and opens the purchase flow otherwise.
     */
    boolean hasRecordUnlock = false;

    SharedPreferences pianoPrefs;
    /**
     * Read from the "deny" flag of MyPref in onCreate.
     */
    boolean pendingFlag = false;
    /**
     * Action to carry out once permissions arrive: 1 means toggleRecording, set by onRecordClick,
     * and 2 means openRecordedFile, set by the play button. onRequestPermissionsResult reads it; 0
     * or any other value does nothing.
     */
    int pendingPermissionAction = 0;
    /**
     * Set to 0 when the countdown finishes and to 2 by the "later" and "reason" buttons of the
     * rate dialog.
     */
    int rateDialogState = 0;

    /**
     * Rating status stored under "key" in "My Pref": 3 after the star, awesome or reason choice, 0
     * after "later". While it is 3, onStart starts no countdown, and stopRecording and
     * onBackPressed leave the static timer alone.
     */
    int rateStatus;
    /**
     * Physical diagonal in inches, computed once in onCreate and 0.0 before that. onTouch compares
     * it with 7.0 to choose between the plain and the xxx_ key images.
     */
    double screenDiagonalInches;
    SharedPreferences myPrefs;
    String TAG_PIANO = "piano";
    /**
     * Product id passed to launchPurchase while recording is still locked.
     */
    String unlockRecordingKey = "unlock.recording";
    /**
     * Status lines shown by ProgressLoader; its onPreExecute appends 21 entries each time the task
     * runs.
     */
    ArrayList<String> loadingSteps = new ArrayList<>();
    /**
     * Created in onCreate with room for 10 simultaneous streams on the music stream, filled by
     * loadSounds and released in onDestroy.
     */
    SoundPool soundPool;
    /**
     * Checked by toggleRecording and by the gift, piano category and save list buttons; a non-null
     * value blocks them with a toast. onBackPressed stops, releases and clears it.
     */
    MediaPlayer mediaPlayer;
    ImageView pianoCategoryButton, stopAdsButton;

    public static final String TAG = HonkyTonkpianoActivity.class
            .getSimpleName();
    public static Bitmap mBitmap = null;
    public static String mCachedPathA = null;
    public static String mCachedPathB = null;
    public static String mCachedPathC = null;
    /**
     * Static, so a single timer is shared by every instance of this activity and outlives the
     * instance that started it. A null value means no countdown is held; onStart starts one only
     * in that case.
     */
    public static CountDownTimer countDownTimer;

    /**
     * Pixels the keyboard scrolls per unit of seek bar progress, set by setScrollUnitFromWidth in
     * onCreate. It stays 0 until then, and every scroll computed from it lands at x = 0.
     */
    int keyScrollStep = 0;
    /**
     * Store page opened by the star row and the awesome button of the rate dialog.
     */
    String storeUrl = "https://play.google.com/store/apps/details?id=com.Piano.Keyboard.Classic_Music";
    /**
     * Static value set to 2 when the countdown finishes.
     */
    public static int exitState;

    /**
     * Stops an active recording and restores the record controls; called before navigation and on
     * back. Unlike the stop branch of toggleRecording, it also cancels the rating countdown while
     * the rating status is not 3 and re-enables the record button explicitly.
     */
    private void stopRecording() {
        // The whole body, try included, runs only while isRecording is true, so calling it with
        // nothing recording has no effect.
        if (isRecording) try {
            // countDownTimer is static and may already be null here. The resulting
            // NullPointerException is a RuntimeException, so it reaches the catch below and
            // abortRecording completes the cleanup without the success toast.
            if (rateStatus != 3) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            recordButton.setImageResource(R.drawable.fm_record);
            // MediaRecorder.stop throws a RuntimeException when no valid audio has been captured,
            // for example when stop follows start very closely; the catch below then releases the
            // recorder through abortRecording.
            recorder.stop();
            recorder.release();
            recorder = null;
            playButton.setEnabled(true);
            saveListButton.setEnabled(true);
            isRecording = false;
            recordButton.setEnabled(true);
            Toast.makeText(getApplicationContext(), "Audio recorded successfully", Toast.LENGTH_LONG).show();
        } catch (RuntimeException e) {
            // Reached on any RuntimeException from the block, whichever step threw. abortRecording
            // releases the recorder if it is still set and resets isRecording and the record and
            // save list buttons.
            e.printStackTrace();
            abortRecording();
        }
    }

    /**
     * Fallback cleanup after a failed start or stop. It releases without calling stop, so it can
     * be used on a recorder that never started, and it leaves the rate countdown and the play
     * button as they are.
     */
    private void abortRecording() {
        // recorder can already be null when the failure came before the recorder was created, or
        // after an earlier release in the failing path.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        isRecording = false;
        recordButton.setImageResource(R.drawable.fm_record);
        saveListButton.setEnabled(true);
        recordButton.setEnabled(true);
    }

    /**
     * Checks, per API level, the same permission pair that requestRecordPermissions asks for. The
     * two methods must keep identical version ranges, or the check and the request disagree and a
     * granted request can still fail this test. Both permissions of the pair must be granted for
     * true.
     */
    private boolean hasRecordPermission() {
        // API 33 and up: microphone plus READ_MEDIA_AUDIO, the media permission that covers
        // reading audio files from that level on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+
            boolean hasRecord = ContextCompat.checkSelfPermission(
                    getApplicationContext(), android.Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED;
            boolean hasReadMedia = ContextCompat.checkSelfPermission(
                    getApplicationContext(), android.Manifest.permission.READ_MEDIA_AUDIO
            ) == PackageManager.PERMISSION_GRANTED;

            return hasRecord && hasReadMedia;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
            // Android 11–12
            boolean hasRecord = ContextCompat.checkSelfPermission(
                    getApplicationContext(), android.Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED;
            // API 30 and 31 take READ_EXTERNAL_STORAGE. S is 31, so API 32 does not match this
            // range and falls through to the last branch.
            boolean hasReadStorage = ContextCompat.checkSelfPermission(
                    getApplicationContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED;

            return hasRecord && hasReadStorage;
        } else {
            // Android 10 and below, and Android 12L
            boolean hasWriteStorage = ContextCompat.checkSelfPermission(
                    getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED;
            // This branch pairs the microphone with WRITE_EXTERNAL_STORAGE, matching the request
            // code 200 branch of requestRecordPermissions.
            boolean hasRecord = ContextCompat.checkSelfPermission(
                    getApplicationContext(), android.Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED;

            return hasWriteStorage && hasRecord;
        }
    }

    /**
     * Starts the rating countdown and stores it in the static countDownTimer. onStart calls this
     * only when the field is null, so at most one countdown is held through the field at a time.
     */
    private void startCountdownTimer() {
        // 300000 ms is five minutes, ticking every 1000 ms, so onFinish follows after 300 ticks
        // unless stopRecording or onBackPressed cancels the timer first.
        countDownTimer = new CountDownTimer(300000, 1000) {
            @Override
            public void onFinish() {
                // When the countdown ends the rate dialog opens. The static field still refers to
                // this finished timer, so onStart does not start another one until a cancel path
                // sets the field back to null.
                HonkyTonkpianoActivity.exitState = 2;
                showRateDialog();
                rateDialogState = 0;
            }

            @Override
            public void onTick(long millisUntilFinished) {
                DecimalFormat decimalFormat = new DecimalFormat("00");
                long hours = (millisUntilFinished / 3600000) % 24;
                long minutes = (millisUntilFinished / 60000) % 60;
                long seconds = (millisUntilFinished / 1000) % 60;
            }
        }.start();
    }

    /**
     * Callback for consumeAsync in consumePurchase; its second argument carries the purchase
     * token. A result other than OK returns without any change.
     */
    private void handlePurchaseResult(BillingResult billingResult, String sku) {
        Log.i(TAG_PIANO, billingResult.getDebugMessage());
        int responseCode = billingResult.getResponseCode();
        // 0 is BillingResponseCode.OK.
        if (responseCode != 0) {
            return;
        }
        // The "record" unlock is written to MyPref only when hasRecordUnlock is already true, so
        // this path alone never turns a locked state into an unlocked one.
        if (hasRecordUnlock) {
            SharedPreferences.Editor edit = purchasePrefs.edit();
            edit.putBoolean("record", true);
            edit.apply();
            hasRecordUnlock = true;
        }
    }

    /**
     * Posted from onCreate to set the starting scroll. The factor 56 equals the initial seek bar
     * progress, so the view matches what onProgressChanged would compute. Example: keyScrollStep
     * 35 gives x = 1960.
     */
    private void scrollToProgress() {
        scrollView.scrollTo(keyScrollStep * 56, 0);
        Log.d(TAG, "Progress- " + progressSeekBar.getProgress());
    }

    /**
     * Click handler of the learn piano button. stopRecording runs before the Documentation screen
     * opens, so a recording in progress ends, either with the success toast or through
     * abortRecording.
     */
    private void onDocumentationClick(View view) {
        stopRecording();
        startActivity(new Intent(this, Documentation.class));
    }

    /**
     * Button handler of the permission dialog. The package in the Uri is a fixed string, so the
     * settings page opened is the one for that package name whatever package the running build
     * has.
     */
    private void onOpenSettingsClick(AlertDialog alertDialog, View view) {
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.Piano.Keyboard.Classic_Music")));
        alertDialog.dismiss();
    }

    /**
     * The "later" choice stores rating status 0, so onStart starts a fresh five-minute countdown
     * on a later start once the static timer field is null.
     */
    private void onRateLaterClick(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
        rateStatus = 0;
        // Reassigns myPrefs to the same "My Pref" file it was opened on in onCreate.
        myPrefs = getSharedPreferences("My Pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = myPrefs.edit();
        editor.putInt("key", rateStatus);
        editor.apply();
        rateDialogState = 2;
    }

    /**
     * Tapping the star row stores status 3 and opens the store page. With 3 stored, onStart starts
     * no more countdowns, so the dialog does not come back.
     */
    private void onStarClick(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
        rateStatus = 3;
        SharedPreferences.Editor edit = getSharedPreferences("My Pref", MODE_PRIVATE).edit();
        edit.putInt("key", rateStatus);
        edit.apply();
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(storeUrl)));
    }

    /**
     * Same effect as the star row: status 3 is saved with apply, which writes in the background,
     * and the store page is opened with a VIEW intent.
     */
    private void onRateAwesomeClick(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
        rateStatus = 3;
        SharedPreferences.Editor edit = getSharedPreferences("My Pref", MODE_PRIVATE).edit();
        edit.putInt("key", rateStatus);
        edit.apply();
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(storeUrl)));
    }

    /**
     * Stores status 3 like the other positive choices but opens no store page; it also sets
     * rateDialogState to 2, as the later button does.
     */
    private void onRateReasonClick(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
        rateStatus = 3;
        SharedPreferences.Editor edit = getSharedPreferences("My Pref", MODE_PRIVATE).edit();
        edit.putInt("key", rateStatus);
        edit.apply();
        rateDialogState = 2;
    }

    /**
     * Click handler bound to the record button in bindKeyListeners. The unlock flag decides
     * between recording and buying; permissions are checked only when recording is unlocked.
     */
    private void onRecordClick(View view) {
        if (hasRecordUnlock) {
            // Stored before the check, so that when a permission request is needed
            // onRequestPermissionsResult knows to call toggleRecording once both grants arrive.
            pendingPermissionAction = 1;
            if (!hasRecordPermission()) {
                requestRecordPermissions();
            } else {
                toggleRecording();
            }
        } else try {
            // Opens the in-app purchase flow for the recording unlock. Exceptions while building
            // or connecting the client are printed, and the tap does nothing else.
            launchPurchase(unlockRecordingKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for the same pair hasRecordPermission checks. The storage or media permission is always
     * first and RECORD_AUDIO second, which onRequestPermissionsResult relies on when it reads
     * grantResults[0] and grantResults[1].
     */
    private void requestRecordPermissions() {
        // Request code 100 is shared by this API 33+ branch and the API 30–31 branch below; code
        // 200 marks the branch with the write permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.RECORD_AUDIO
                    }, 100);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO
                    }, 100);
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO
                    }, 200);
        }
    }

    /**
     * Shown when the countdown finishes. Each of the four choices dismisses the dialog through its
     * own handler; exceptions while building it, such as a missing view in the rateus layout, are
     * printed and swallowed.
     */
    private void showRateDialog() {
        try {
            final AlertDialog alertDialog = new AlertDialog.Builder(
                    HonkyTonkpianoActivity.this).create();
            // Called before show, while the window feature can still be changed.
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.show();
            // Content is replaced after show, as in showPermissionDialog, so the default dialog
            // layout does not overwrite it.
            alertDialog.setContentView(R.layout.rateus);
            // Not cancelable, so the back key and outside taps do not close it; only the four
            // handlers below do.
            alertDialog.setCancelable(false);
            Button bawsome = alertDialog.findViewById(R.id.bawesome);
            Button breason = alertDialog.findViewById(R.id.breason);
            Button blater = alertDialog.findViewById(R.id.blater);
            // The star row is a LinearLayout with its own click listener, separate from the three
            // buttons, and leads to the same result as the awesome button.
            LinearLayout linearLayout = alertDialog.findViewById(R.id.StarLinear);
            linearLayout.setOnClickListener(view -> {
                onStarClick(alertDialog, view);
            });
            bawsome.setOnClickListener(view -> {
                onRateAwesomeClick(alertDialog, view);
            });
            breason.setOnClickListener(view -> {
                onRateReasonClick(alertDialog, view);
            });
            blater.setOnClickListener(view -> {
                onRateLaterClick(alertDialog, view);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wrapped so that an inflation error is printed instead of thrown. onCreate then continues
     * without a content view, and every later findViewById returns null.
     */
    private void inflateMainLayout() {
        try {
            setContentView(R.layout.honky_tonk_piano);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a fresh BillingClient for each purchase attempt, connects it, queries the details of
     * the one given in-app product and launches the purchase screen. Results come back through
     * onPurchasesUpdated, because this activity is set as the client's listener.
     */
    private void launchPurchase(String sku) {
        // enablePendingPurchases must be called before build in this Billing Library API. Pending
        // purchases then arrive with a state other than 1, which consumePurchase skips.
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        billingClient.startConnection(new BillingClientStateListener() {

            // Launches the flow for the first returned entry, and only when the query result is OK
            // and a list came back; otherwise nothing is shown to the user.
            private void onSkuDetails(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                        && skuDetailsList != null) {
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(skuDetailsList.get(0))
                            .build();

                    billingClient.launchBillingFlow(HonkyTonkpianoActivity.this, flowParams);
                }
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                List<String> skuList = new ArrayList<>();
                skuList.add(sku);
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                // One sku is requested, as an in-app product, and the callback passes its result
                // straight to onSkuDetails.
                billingClient.querySkuDetailsAsync(params.build(), (br, skuDetailsList) -> {
                    onSkuDetails(br, skuDetailsList);
                });
            }

            @Override
            public void onBillingServiceDisconnected() {

            }

        });
    }

    /**
     * Starts a recording when none is running and stops the current one otherwise. Stopping here,
     * unlike stopRecording, leaves the rating countdown running. A non-null mediaPlayer blocks
     * both directions with a toast.
     */
    public void toggleRecording() {
        if (mediaPlayer != null) {
            Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
        } else if (isRecording) {
            // Stop branch: the button image is restored first, then stop and release. A
            // RuntimeException from stop sends the cleanup to abortRecording.
            try {
                recordButton.setImageResource(R.drawable.fm_record);
                recorder.stop();
                recorder.release();
                recorder = null;
                playButton.setEnabled(true);
                saveListButton.setEnabled(true);
                isRecording = false;
                Toast.makeText(getApplicationContext(), "Audio recorded successfully", Toast.LENGTH_LONG).show();
            } catch (RuntimeException e) {
                e.printStackTrace();
                abortRecording();
            }
        } else {
            try {
                // Set before anything can fail, so abortRecording in the outer catch has a
                // consistent flag to reset.
                isRecording = true;
                SimpleDateFormat simpleDateFormat = null;
                recordButton.setImageResource(R.drawable.fm_recording);
                try {
                    // Both buttons are disabled during setup. Save list comes back only on a stop
                    // or an abort; the record button comes back after the 2 s timer below.
                    saveListButton.setEnabled(false);
                    recordButton.setEnabled(false);
                    // Creates the target folder, with any missing parents, when recordDirPath does
                    // not name an existing directory.
                    if (!recordDirExists())
                        (new File(recordDirPath)).mkdirs();
                    // The counter is read before the recorder exists but incremented and saved
                    // only after the recorder has started, so a failed start leaves the stored
                    // value unchanged.
                    pianoCounter = pianoPrefs.getLong("PIANO_COUNTER", 1000);
                    Long time = Long.valueOf(System.currentTimeMillis());
                    simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH.mm.ss");
                    String timestamp = simpleDateFormat.format(new Date(time.longValue()));
                    // The path is recordDirPath, then "/honky_tonk_recording_", then a timestamp
                    // in yyyy.MM.dd HH.mm.ss form with one-second resolution, then ".mp3". Dots in
                    // the time part keep colons out of the file name.
                    recordFilePath = recordDirPath + "/honky_tonk_recording_" + timestamp + ".mp3";
                    // The setter calls must follow this order: audio source, output format,
                    // encoder, output file, then prepare and start. MediaRecorder throws
                    // IllegalStateException when they are called out of order.
                    recorder = new MediaRecorder();
                    recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                    recorder.setOutputFile(recordFilePath);
                } catch (NullPointerException nullPointerException1) {
                    nullPointerException1.printStackTrace();
                }
                // prepare can throw IOException for an output file it cannot open. That and any
                // RuntimeException go to abortRecording, and the method returns before the success
                // toast and the counter update.
                recorder.prepare();
                recorder.start();
            } catch (IOException | RuntimeException exception) {
                exception.printStackTrace();
                abortRecording();
                return;
            }
            Toast.makeText(getApplicationContext(), "Recording started", Toast.LENGTH_LONG).show();
            // java.util.Timer runs its task on its own thread, so the button is re-enabled through
            // runOnUiThread. For the first 2000 ms of a recording the record button cannot be
            // tapped to stop it.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(() -> {
                        recordButton.setEnabled(true);
                    });
                }
            }, 2000);
            pianoCounter++;
            SharedPreferences.Editor edit = pianoPrefs.edit();
            edit.putLong("PIANO_COUNTER", pianoCounter);
            // commit writes synchronously on the UI thread, unlike the apply calls elsewhere in
            // this activity.
            edit.commit();
        }
    }

    /**
     * False when the path is missing or names a regular file. A null recordDirPath makes the File
     * constructor throw a NullPointerException.
     */
    public boolean recordDirExists() {
        File file = new File(recordDirPath);
        return file.exists() && file.isDirectory();
    }

    /**
     * Billing listener for results of the flow started in launchPurchase. In BillingResponseCode,
     * 0 is OK, 1 is USER_CANCELED and 7 is ITEM_ALREADY_OWNED.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        if (billingResult.getResponseCode() == 0) {
            // As in handlePurchaseResult, the "record" flag is written only when hasRecordUnlock
            // is already true; from a locked state no branch here changes it.
            if (hasRecordUnlock) {
                purchasePrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor purchaseEditor = purchasePrefs.edit();
                purchaseEditor.putBoolean("record", true);
                purchaseEditor.apply();
                hasRecordUnlock = true;
            }
            // Every delivered purchase goes to consumePurchase, which consumes only those in the
            // purchased state. Consuming an in-app product lets the same product be bought again.
            if (list != null) {
                for (Purchase purchase : list) {
                    consumePurchase(purchase);
                }
            }
        } else if (billingResult.getResponseCode() == 1) {
            // User cancelled: only a debug log, no state change.
            Log.d("A", "Null");
        } else if (billingResult.getResponseCode() == 7) {
            // Already owned: the same write rule as for OK, without consuming anything.
            if (hasRecordUnlock) {
                purchasePrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor purchaseEditor = purchasePrefs.edit();
                purchaseEditor.putBoolean("record", true);
                purchaseEditor.apply();
                hasRecordUnlock = true;
            }
        }
    }

    /**
     * Consumes a purchase through the billingClient built by the latest launchPurchase. State 1 is
     * Purchase.PurchaseState.PURCHASED; pending and unspecified purchases are left alone.
     */
    void consumePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == 1) {

            ConsumeParams consumeRequest =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();

            ConsumeResponseListener consumeCallback =
                    (billingResult, purchaseToken) -> handlePurchaseResult(billingResult, purchaseToken);

            // Asynchronous; the result reaches handlePurchaseResult through the lambda above.
            billingClient.consumeAsync(consumeRequest, consumeCallback);
        }
    }

    /**
     * Called by soundPool once for each load started in loadSounds.
     */
    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Only the callback for sample id 60 sets the flag. The status argument is not examined,
        // so the flag is set even when that load reports an error.
        if ((sampleId == 60)) {
            this.soundsLoaded = Boolean.TRUE;
            Log.d("MainActivity", "All sounds loaded");
        }
    }

    /**
     * Leaving through back ends any recording, releases mediaPlayer and, while not rated, cancels
     * and clears the static countdown so that onStart of a later instance can start a fresh one.
     */
    @Override
    public void onBackPressed() {
        stopRecording();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // stopRecording already clears the timer when a recording was running; this null check
        // covers the case where nothing was recording.
        if (rateStatus != 3 && countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onBackPressed();
    }

    /**
     * Setup order matters: preferences first, then the layout, then lookups from it. The key views
     * are not found here; SetupTask posts initViews, loadSounds and bindKeyListeners to the UI
     * thread, and that runnable can run only after onCreate returns, because onCreate itself
     * occupies the UI thread.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        context = this;
        // The unlock flag and the "deny" flag come from MyPref; the rating status below comes from
        // the separate "My Pref" file.
        purchasePrefs = this.getSharedPreferences("MyPref",
                MODE_PRIVATE);
        hasRecordUnlock = purchasePrefs.getBoolean("record", false);
        myPrefs = getSharedPreferences("My Pref", MODE_PRIVATE);
        // 0 when no rating choice has been saved yet; 3 turns the countdown off.
        rateStatus = myPrefs.getInt("key", 0);
        pendingFlag = purchasePrefs.getBoolean("deny", false);

        appName = getResources().getString(R.string.app_name);
        // getPreferences opens the preference file private to this activity class.
        preferences = getPreferences(MODE_PRIVATE);
        // Built from context, which was set to this activity just above.
        progressDialog = new Dialog(context);
        currentKey = 1;
        // Must come before every findViewById below; without a content view they all return null.
        inflateMainLayout();
        progressSeekBar = findViewById(R.id.seek_bar);
        // The hardware volume keys then adjust the music stream, which is the stream the SoundPool
        // plays on.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        learnPianoButton = findViewById(R.id.learnpiano);
        // Three-argument constructor: at most 10 streams at once, the music stream, and a
        // sample-rate quality of 0.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Physical size per axis in inches is pixels divided by dots per inch; the float dpi makes
        // this a floating-point division. Example: 1600 x 2560 px at 320 dpi gives 5 and 8 inches
        // and a diagonal of about 9.43, above 7.0, so onTouch uses the xxx_ images.
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        screenDiagonalInches = Math.sqrt(x + y);
        // Registered before SetupTask can call loadSounds, so no load-complete callback arrives
        // without a listener.
        soundPool.setOnLoadCompleteListener(this);

        // execute uses AsyncTask's serial executor, so ProgressLoader, started below, does not
        // begin its background work until this task's doInBackground has returned.
        new SetupTask(context).execute();
        // Computes the diagonal again with a 6-inch cut-off into currentKey; screenDiagonalInches
        // above keeps its own 7.0 cut-off for images.
        detectTabletSize();
        // Files used by the recording counter and the ad flag.
        pianoPrefs = getSharedPreferences("piano", Context.MODE_PRIVATE);
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        // true when no value is stored.
        showAds = paymentPrefs.getBoolean("stop_add", true);
        stopAdsButton = findViewById(R.id.stopads);

        // Hidden in every case, whatever showAds holds.
        stopAdsButton.setVisibility(View.GONE);

        Log.d(TAG, "In on create");
        try {
            scrollView = findViewById(R.id.hsv2);
            // With this set to false, onTouch's ACTION_MOVE branch returns false for every key.
            scrollView.setScrollingEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Sets keyScrollStep before the seek bar gets its listener, because onProgressChanged
        // multiplies by it.
        setScrollUnitFromWidth();
        Log.d(TAG, "Instance Created");
        try {
            progressSeekBar.setMax(100);
            // setProgress runs before the listener is registered, so it triggers no scroll; the
            // posted scrollToProgress below applies the matching position.
            progressSeekBar.setProgress(56);
            progressSeekBar.setOnSeekBarChangeListener(this);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        try {
            // post defers the scroll until the current UI-thread work is done and the view is
            // attached, so it is not applied to a view that has not been laid out.
            scrollView.post(
                    () -> scrollToProgress()
            );
        } catch (NullPointerException e) {
            e.printStackTrace();
            e.getMessage();
        }

        // The learn piano button is bound here, not in bindKeyListeners, so it does not depend on
        // SetupTask's runnable.
        learnPianoButton.setOnClickListener(view -> onDocumentationClick(view));

        // Starts the label-and-bar overlay, which runs on its own timing rather than following the
        // sound loads.
        new ProgressLoader().execute();

        // API 30 and up store recordings under the public Music folder, older levels under the
        // external storage root; both end in /Piano. The path is set last in onCreate, but still
        // before any touch can reach toggleRecording or the save list button.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            recordDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/Piano";
        } else {
            recordDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Piano";
        }
    }

    /**
     * Defers to the default handling; no item of the inflated menu is handled in this class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Creates the plain Dialog again if onPause dismissed and cleared it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if ((progressDialog == null)) {
            progressDialog = new Dialog(this);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (progressDialog == null) {
            progressDialog = new Dialog(this);
        }
    }

    /**
     * Reloads the rating status and the unlock flag each time the activity becomes visible, so
     * values written while it was stopped take effect. The countdown starts only when not rated
     * and when the static timer is null; a timer still held from before is kept.
     */
    @Override
    protected void onStart() {
        super.onStart();
        myPrefs = getSharedPreferences("My Pref", MODE_PRIVATE);
        rateStatus = myPrefs.getInt("key", 0);
        if ((rateStatus != 3) && (countDownTimer == null)) {
            startCountdownTimer();
        }
        // purchasePrefs is the MyPref handle opened in onCreate.
        hasRecordUnlock = purchasePrefs.getBoolean("record", false);
        if (progressDialog == null) {
            progressDialog = new Dialog(this);
        }
    }

    /**
     * Resumes the action stored in pendingPermissionAction when both requested permissions are
     * granted. grantResults follow the order of the requested array, so index 0 is the storage or
     * media permission and index 1 is RECORD_AUDIO, as built in requestRecordPermissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Code 100 comes from both the API 33+ request and the API 30–31 request.
            case 100:
                // An empty result means the request was interrupted; nothing happens and the user
                // has to tap again.
                if (grantResults.length > 0) {
                    boolean readAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean micAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if (readAccepted && micAccepted) {
                        // 1 resumes recording, 2 opens the recorded-file screen; any other value
                        // does nothing.
                        if (pendingPermissionAction == 1) toggleRecording();
                        else if (pendingPermissionAction == 2) openRecordedFile();
                    } else {
                        // For every code-100 denial the rationale is queried for
                        // READ_EXTERNAL_STORAGE and RECORD_AUDIO. When neither wants a rationale,
                        // as after the user has chosen not to be asked again, the settings dialog
                        // opens; otherwise the denial passes without a message.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE") &&
                                !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.RECORD_AUDIO")) {
                            showPermissionDialog();
                        }
                    }
                }
                break;
            // Code 200: the request with WRITE_EXTERNAL_STORAGE first, sent below API 30 and on
            // API 32.
            case 200:
                if (grantResults.length > 0) {
                    boolean writeAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean micAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if (writeAccepted && micAccepted) {
                        if (pendingPermissionAction == 1) toggleRecording();
                        else if (pendingPermissionAction == 2) openRecordedFile();
                    } else {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE") &&
                                !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.RECORD_AUDIO")) {
                            showPermissionDialog();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Dismisses and clears the plain Dialog only when it is showing; a dialog that is not showing
     * stays assigned.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if ((progressDialog != null) && (progressDialog.isShowing())) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Repeats the check from onPause; after onPause has cleared the field, this finds null and
     * does nothing.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if ((progressDialog != null) && (progressDialog.isShowing())) {
            progressDialog.dismiss();
            progressDialog = null;
        }

    }

    /**
     * Releases the SoundPool and drops the images from every key view. The key fields are assigned
     * by initViews, so this expects that runnable to have run; a null field throws here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After release the sample ids in soundIds refer to nothing; the pool is not created again
        // by this class.
        soundPool.release();
        // Block one key parts, in the same order as initViews.
        b2KeyPart1.setImageDrawable(null);
        b2KeyPart2.setImageDrawable(null);
        a2KeyPart1.setImageDrawable(null);
        a2KeyPart2.setImageDrawable(null);
        a2KeyPart3.setImageDrawable(null);
        g1KeyPart1.setImageDrawable(null);
        g1KeyPart2.setImageDrawable(null);
        g1KeyPart3.setImageDrawable(null);
        f1KeyPart1.setImageDrawable(null);
        f1KeyPart2.setImageDrawable(null);
        e1KeyPart1.setImageDrawable(null);
        e1KeyPart2.setImageDrawable(null);
        d1KeyPart1.setImageDrawable(null);
        d1KeyPart2.setImageDrawable(null);
        d1KeyPart3.setImageDrawable(null);
        c1KeyPart1.setImageDrawable(null);
        c1KeyPart2.setImageDrawable(null);
        aSharp2Key.setImageDrawable(null);
        gSharp1Key.setImageDrawable(null);
        fSharp1Key.setImageDrawable(null);
        dSharp1Key.setImageDrawable(null);
        cSharp1Key.setImageDrawable(null);
        // Block two key parts.
        b3KeyPart1.setImageDrawable(null);
        b3KeyPart2.setImageDrawable(null);
        a3KeyPart1.setImageDrawable(null);
        a3KeyPart2.setImageDrawable(null);
        a3KeyPart3.setImageDrawable(null);
        g2KeyPart1.setImageDrawable(null);
        g2KeyPart2.setImageDrawable(null);
        g2KeyPart3.setImageDrawable(null);
        f2KeyPart1.setImageDrawable(null);
        f2KeyPart2.setImageDrawable(null);
        e2KeyPart1.setImageDrawable(null);
        e2KeyPart2.setImageDrawable(null);
        d2KeyPart1.setImageDrawable(null);
        d2KeyPart2.setImageDrawable(null);
        d2KeyPart3.setImageDrawable(null);
        c2KeyPart1.setImageDrawable(null);
        c2KeyPart2.setImageDrawable(null);
        aSharp3Key.setImageDrawable(null);
        gSharp2Key.setImageDrawable(null);
        fSharp2Key.setImageDrawable(null);
        dSharp2Key.setImageDrawable(null);
        cSharp2Key.setImageDrawable(null);
        // Block three key parts.
        b4KeyPart1.setImageDrawable(null);
        b4KeyPart2.setImageDrawable(null);
        a4KeyPart1.setImageDrawable(null);
        a4KeyPart2.setImageDrawable(null);
        a4KeyPart3.setImageDrawable(null);
        g3KeyPart1.setImageDrawable(null);
        g3KeyPart2.setImageDrawable(null);
        g3KeyPart3.setImageDrawable(null);
        f3KeyPart1.setImageDrawable(null);
        f3KeyPart2.setImageDrawable(null);
        e3KeyPart1.setImageDrawable(null);
        e3KeyPart2.setImageDrawable(null);
        d3KeyPart1.setImageDrawable(null);
        d3KeyPart2.setImageDrawable(null);
        d3KeyPart3.setImageDrawable(null);
        c3KeyPart1.setImageDrawable(null);
        c3KeyPart2.setImageDrawable(null);
        aSharp4Key.setImageDrawable(null);
        gSharp3Key.setImageDrawable(null);
        fSharp3Key.setImageDrawable(null);
        dSharp3Key.setImageDrawable(null);
        cSharp3Key.setImageDrawable(null);
        // Block four key parts.
        b5KeyPart1.setImageDrawable(null);
        b5KeyPart2.setImageDrawable(null);
        a5KeyPart1.setImageDrawable(null);
        a5KeyPart2.setImageDrawable(null);
        a5KeyPart3.setImageDrawable(null);
        g4KeyPart1.setImageDrawable(null);
        g4KeyPart2.setImageDrawable(null);
        g4KeyPart3.setImageDrawable(null);
        f4KeyPart1.setImageDrawable(null);
        f4KeyPart2.setImageDrawable(null);
        e4KeyPart1.setImageDrawable(null);
        e4KeyPart2.setImageDrawable(null);
        d4KeyPart1.setImageDrawable(null);
        d4KeyPart2.setImageDrawable(null);
        d4KeyPart3.setImageDrawable(null);
        c4KeyPart1.setImageDrawable(null);
        c4KeyPart2.setImageDrawable(null);
        aSharp5Key.setImageDrawable(null);
        gSharp4Key.setImageDrawable(null);
        fSharp4Key.setImageDrawable(null);
        dSharp4Key.setImageDrawable(null);
        cSharp4Key.setImageDrawable(null);
        // Block five key parts, ending with the five sharps that include a_hash_6.
        b6KeyPart1.setImageDrawable(null);
        b6KeyPart2.setImageDrawable(null);
        a6KeyPart1.setImageDrawable(null);
        a6KeyPart2.setImageDrawable(null);
        a6KeyPart3.setImageDrawable(null);
        g5KeyPart1.setImageDrawable(null);
        g5KeyPart2.setImageDrawable(null);
        g5KeyPart3.setImageDrawable(null);
        f5KeyPart1.setImageDrawable(null);
        f5KeyPart2.setImageDrawable(null);
        e5KeyPart1.setImageDrawable(null);
        e5KeyPart2.setImageDrawable(null);
        d5KeyPart1.setImageDrawable(null);
        d5KeyPart2.setImageDrawable(null);
        d5KeyPart3.setImageDrawable(null);
        c5KeyPart1.setImageDrawable(null);
        c5KeyPart2.setImageDrawable(null);
        aSharp6Key.setImageDrawable(null);
        gSharp5Key.setImageDrawable(null);
        fSharp5Key.setImageDrawable(null);
        dSharp5Key.setImageDrawable(null);
        cSharp5Key.setImageDrawable(null);
    }

    /**
     * Fires for user drags and for the setProgress calls of the next and previous buttons; in both
     * cases the scroll is absolute, progress * keyScrollStep. Example: keyScrollStep 35 and
     * progress 58 give x = 2030, replacing whatever relative scroll the button made just before.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Log.d(TAG, "Progress- " + progressSeekBar.getProgress());
        int incrementer = seekBar.getProgress();
        // Reads seekBar rather than the progress argument; for this listener both hold the same
        // value.
        scrollView.scrollTo(incrementer * keyScrollStep, 0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Only logs; scrolling is done by the change and stop callbacks.
        Log.d(TAG, "Progress- " + progressSeekBar.getProgress());
        Log.d(TAG, "Tracking on");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Log.d(TAG, "Progress- " + progressSeekBar.getProgress());
        Log.d(TAG, "Tracking off");
        // Applies the last position again when the drag ends, so the view ends exactly at progress
        // * keyScrollStep.
        int incrementer = seekBar.getProgress();
        scrollView.scrollTo(incrementer * keyScrollStep, 0);
    }

    /**
     * Looks up every view in the current content view and sets FIT_XY on every key and hit image.
     * It must run after setContentView, because findViewById searches only the view hierarchy
     * already set; before that every lookup returns null.
     */
    public void initViews(){
        try {

            // Each cast must match the widget type in the layout. A mismatch throws
            // ClassCastException, which the catch below does not handle.
            aboutButton = findViewById(R.id.about_button);
            giftButton = findViewById(R.id.gift_button);
            previousButton = findViewById(R.id.previous_button);
            nextButton = findViewById(R.id.next_button);
            recordButton = findViewById(R.id.record_button);
            playButton = findViewById(R.id.play_button);
            saveListButton = findViewById(R.id.saveList_button);
            pianoCategoryButton = findViewById(R.id.piano_category_button);

            // Resource suffixes: for a, g and d, _1 is upper, _2 lower and _3 hit; for b, f, e and
            // c, _1 is the key and _2 the hit. Within a group the order is b, a, g, f, e, d, c,
            // then the five sharps.
            b2KeyPart1 = findViewById(R.id.b2_1);
            b2KeyPart2 = findViewById(R.id.b2_2);
            a2KeyPart1 = findViewById(R.id.a2_1);
            a2KeyPart2 = findViewById(R.id.a2_2);
            a2KeyPart3 = findViewById(R.id.a2_3);
            g1KeyPart1 = findViewById(R.id.g1_1);
            g1KeyPart2 = findViewById(R.id.g1_2);
            g1KeyPart3 = findViewById(R.id.g1_3);
            f1KeyPart1 = findViewById(R.id.f1_1);
            f1KeyPart2 = findViewById(R.id.f1_2);
            e1KeyPart1 = findViewById(R.id.e1_1);
            e1KeyPart2 = findViewById(R.id.e1_2);
            d1KeyPart1 = findViewById(R.id.d1_1);
            d1KeyPart2 = findViewById(R.id.d1_2);
            d1KeyPart3 = findViewById(R.id.d1_3);
            c1KeyPart1 = findViewById(R.id.c1_1);
            c1KeyPart2 = findViewById(R.id.c1_2);
            aSharp2Key = findViewById(R.id.a_hash_2);
            gSharp1Key = findViewById(R.id.g_hash_1);
            fSharp1Key = findViewById(R.id.f_hash_1);
            dSharp1Key = findViewById(R.id.d_hash_1);
            cSharp1Key = findViewById(R.id.c_hash_1);
            // Group 2 starts here. Each later group repeats the same pattern with every id number
            // raised by one, ending at b6_ and a6_ for group 5.
            b3KeyPart1 = findViewById(R.id.b3_1);
            b3KeyPart2 = findViewById(R.id.b3_2);
            a3KeyPart1 = findViewById(R.id.a3_1);
            a3KeyPart2 = findViewById(R.id.a3_2);
            a3KeyPart3 = findViewById(R.id.a3_3);
            g2KeyPart1 = findViewById(R.id.g2_1);
            g2KeyPart2 = findViewById(R.id.g2_2);
            g2KeyPart3 = findViewById(R.id.g2_3);
            f2KeyPart1 = findViewById(R.id.f2_1);
            f2KeyPart2 = findViewById(R.id.f2_2);
            e2KeyPart1 = findViewById(R.id.e2_1);
            e2KeyPart2 = findViewById(R.id.e2_2);
            d2KeyPart1 = findViewById(R.id.d2_1);
            d2KeyPart2 = findViewById(R.id.d2_2);
            d2KeyPart3 = findViewById(R.id.d2_3);
            c2KeyPart1 = findViewById(R.id.c2_1);
            c2KeyPart2 = findViewById(R.id.c2_2);
            aSharp3Key = findViewById(R.id.a_hash_3);
            gSharp2Key = findViewById(R.id.g_hash_2);
            fSharp2Key = findViewById(R.id.f_hash_2);
            dSharp2Key = findViewById(R.id.d_hash_2);
            cSharp2Key = findViewById(R.id.c_hash_2);
            // Group 3, b4 to c_hash_3; onTouch maps these ids to indices 25..36.
            b4KeyPart1 = findViewById(R.id.b4_1);
            b4KeyPart2 = findViewById(R.id.b4_2);
            a4KeyPart1 = findViewById(R.id.a4_1);
            a4KeyPart2 = findViewById(R.id.a4_2);
            a4KeyPart3 = findViewById(R.id.a4_3);
            g3KeyPart1 = findViewById(R.id.g3_1);
            g3KeyPart2 = findViewById(R.id.g3_2);
            g3KeyPart3 = findViewById(R.id.g3_3);
            f3KeyPart1 = findViewById(R.id.f3_1);
            f3KeyPart2 = findViewById(R.id.f3_2);
            e3KeyPart1 = findViewById(R.id.e3_1);
            e3KeyPart2 = findViewById(R.id.e3_2);
            d3KeyPart1 = findViewById(R.id.d3_1);
            d3KeyPart2 = findViewById(R.id.d3_2);
            d3KeyPart3 = findViewById(R.id.d3_3);
            c3KeyPart1 = findViewById(R.id.c3_1);
            c3KeyPart2 = findViewById(R.id.c3_2);
            aSharp4Key = findViewById(R.id.a_hash_4);
            gSharp3Key = findViewById(R.id.g_hash_3);
            fSharp3Key = findViewById(R.id.f_hash_3);
            dSharp3Key = findViewById(R.id.d_hash_3);
            cSharp3Key = findViewById(R.id.c_hash_3);
            // Group 4, b5 to c_hash_4; indices 37..48 in onTouch.
            b5KeyPart1 = findViewById(R.id.b5_1);
            b5KeyPart2 = findViewById(R.id.b5_2);
            a5KeyPart1 = findViewById(R.id.a5_1);
            a5KeyPart2 = findViewById(R.id.a5_2);
            a5KeyPart3 = findViewById(R.id.a5_3);
            g4KeyPart1 = findViewById(R.id.g4_1);
            g4KeyPart2 = findViewById(R.id.g4_2);
            g4KeyPart3 = findViewById(R.id.g4_3);
            f4KeyPart1 = findViewById(R.id.f4_1);
            f4KeyPart2 = findViewById(R.id.f4_2);
            e4KeyPart1 = findViewById(R.id.e4_1);
            e4KeyPart2 = findViewById(R.id.e4_2);
            d4KeyPart1 = findViewById(R.id.d4_1);
            d4KeyPart2 = findViewById(R.id.d4_2);
            d4KeyPart3 = findViewById(R.id.d4_3);
            c4KeyPart1 = findViewById(R.id.c4_1);
            c4KeyPart2 = findViewById(R.id.c4_2);
            aSharp5Key = findViewById(R.id.a_hash_5);
            gSharp4Key = findViewById(R.id.g_hash_4);
            fSharp4Key = findViewById(R.id.f_hash_4);
            dSharp4Key = findViewById(R.id.d_hash_4);
            cSharp4Key = findViewById(R.id.c_hash_4);
            // Group 5, b6 to c_hash_5 with a_hash_6; indices 49..60 in onTouch.
            b6KeyPart1 = findViewById(R.id.b6_1);
            b6KeyPart2 = findViewById(R.id.b6_2);
            a6KeyPart1 = findViewById(R.id.a6_1);
            a6KeyPart2 = findViewById(R.id.a6_2);
            a6KeyPart3 = findViewById(R.id.a6_3);
            g5KeyPart1 = findViewById(R.id.g5_1);
            g5KeyPart2 = findViewById(R.id.g5_2);
            g5KeyPart3 = findViewById(R.id.g5_3);
            f5KeyPart1 = findViewById(R.id.f5_1);
            f5KeyPart2 = findViewById(R.id.f5_2);
            e5KeyPart1 = findViewById(R.id.e5_1);
            e5KeyPart2 = findViewById(R.id.e5_2);
            d5KeyPart1 = findViewById(R.id.d5_1);
            d5KeyPart2 = findViewById(R.id.d5_2);
            d5KeyPart3 = findViewById(R.id.d5_3);
            c5KeyPart1 = findViewById(R.id.c5_1);
            c5KeyPart2 = findViewById(R.id.c5_2);
            aSharp6Key = findViewById(R.id.a_hash_6);
            gSharp5Key = findViewById(R.id.g_hash_5);
            fSharp5Key = findViewById(R.id.f_hash_5);
            dSharp5Key = findViewById(R.id.d_hash_5);
            cSharp5Key = findViewById(R.id.c_hash_5);

            // FIT_XY stretches each drawable to its view's bounds in both axes without keeping
            // aspect ratio, so key artwork fills whatever size the layout gives the key. An id
            // absent from the layout leaves its field null, and the call on that field here
            // throws.
            c1KeyPart1.setScaleType(ScaleType.FIT_XY);
            c1KeyPart2.setScaleType(ScaleType.FIT_XY);
            b2KeyPart1.setScaleType(ScaleType.FIT_XY);
            b2KeyPart2.setScaleType(ScaleType.FIT_XY);
            a2KeyPart1.setScaleType(ScaleType.FIT_XY);
            a2KeyPart2.setScaleType(ScaleType.FIT_XY);
            a2KeyPart3.setScaleType(ScaleType.FIT_XY);
            g1KeyPart1.setScaleType(ScaleType.FIT_XY);
            g1KeyPart2.setScaleType(ScaleType.FIT_XY);
            g1KeyPart3.setScaleType(ScaleType.FIT_XY);
            f1KeyPart1.setScaleType(ScaleType.FIT_XY);
            f1KeyPart2.setScaleType(ScaleType.FIT_XY);
            e1KeyPart1.setScaleType(ScaleType.FIT_XY);
            e1KeyPart2.setScaleType(ScaleType.FIT_XY);
            d1KeyPart1.setScaleType(ScaleType.FIT_XY);
            d1KeyPart2.setScaleType(ScaleType.FIT_XY);
            d1KeyPart3.setScaleType(ScaleType.FIT_XY);
            c1KeyPart1.setScaleType(ScaleType.FIT_XY);
            c1KeyPart2.setScaleType(ScaleType.FIT_XY);
            // Within each group the sharps are set in the order a, c, d, f, g, while the lookups
            // above ran a, g, f, d, c; the order makes no difference to the result.
            aSharp2Key.setScaleType(ScaleType.FIT_XY);
            cSharp1Key.setScaleType(ScaleType.FIT_XY);
            dSharp1Key.setScaleType(ScaleType.FIT_XY);
            fSharp1Key.setScaleType(ScaleType.FIT_XY);
            gSharp1Key.setScaleType(ScaleType.FIT_XY);
            b3KeyPart1.setScaleType(ScaleType.FIT_XY);
            b3KeyPart2.setScaleType(ScaleType.FIT_XY);
            a3KeyPart1.setScaleType(ScaleType.FIT_XY);
            a3KeyPart2.setScaleType(ScaleType.FIT_XY);
            a3KeyPart3.setScaleType(ScaleType.FIT_XY);
            g2KeyPart1.setScaleType(ScaleType.FIT_XY);
            g2KeyPart2.setScaleType(ScaleType.FIT_XY);
            g2KeyPart3.setScaleType(ScaleType.FIT_XY);
            f2KeyPart1.setScaleType(ScaleType.FIT_XY);
            f2KeyPart2.setScaleType(ScaleType.FIT_XY);
            e2KeyPart1.setScaleType(ScaleType.FIT_XY);
            e2KeyPart2.setScaleType(ScaleType.FIT_XY);
            d2KeyPart1.setScaleType(ScaleType.FIT_XY);
            d2KeyPart2.setScaleType(ScaleType.FIT_XY);
            d2KeyPart3.setScaleType(ScaleType.FIT_XY);
            c2KeyPart1.setScaleType(ScaleType.FIT_XY);
            c2KeyPart2.setScaleType(ScaleType.FIT_XY);
            aSharp3Key.setScaleType(ScaleType.FIT_XY);
            cSharp2Key.setScaleType(ScaleType.FIT_XY);
            dSharp2Key.setScaleType(ScaleType.FIT_XY);
            fSharp2Key.setScaleType(ScaleType.FIT_XY);
            gSharp2Key.setScaleType(ScaleType.FIT_XY);
            // Groups 3 to 5 repeat the same pattern.
            b4KeyPart1.setScaleType(ScaleType.FIT_XY);
            b4KeyPart2.setScaleType(ScaleType.FIT_XY);
            a4KeyPart1.setScaleType(ScaleType.FIT_XY);
            a4KeyPart2.setScaleType(ScaleType.FIT_XY);
            a4KeyPart3.setScaleType(ScaleType.FIT_XY);
            g3KeyPart1.setScaleType(ScaleType.FIT_XY);
            g3KeyPart2.setScaleType(ScaleType.FIT_XY);
            g3KeyPart3.setScaleType(ScaleType.FIT_XY);
            f3KeyPart1.setScaleType(ScaleType.FIT_XY);
            f3KeyPart2.setScaleType(ScaleType.FIT_XY);
            e3KeyPart1.setScaleType(ScaleType.FIT_XY);
            e3KeyPart2.setScaleType(ScaleType.FIT_XY);
            d3KeyPart1.setScaleType(ScaleType.FIT_XY);
            d3KeyPart2.setScaleType(ScaleType.FIT_XY);
            d3KeyPart3.setScaleType(ScaleType.FIT_XY);
            c3KeyPart1.setScaleType(ScaleType.FIT_XY);
            c3KeyPart2.setScaleType(ScaleType.FIT_XY);
            aSharp4Key.setScaleType(ScaleType.FIT_XY);
            cSharp3Key.setScaleType(ScaleType.FIT_XY);
            dSharp3Key.setScaleType(ScaleType.FIT_XY);
            fSharp3Key.setScaleType(ScaleType.FIT_XY);
            gSharp3Key.setScaleType(ScaleType.FIT_XY);
            b5KeyPart1.setScaleType(ScaleType.FIT_XY);
            b5KeyPart2.setScaleType(ScaleType.FIT_XY);
            a5KeyPart1.setScaleType(ScaleType.FIT_XY);
            a5KeyPart2.setScaleType(ScaleType.FIT_XY);
            a5KeyPart3.setScaleType(ScaleType.FIT_XY);
            g4KeyPart1.setScaleType(ScaleType.FIT_XY);
            g4KeyPart2.setScaleType(ScaleType.FIT_XY);
            g4KeyPart3.setScaleType(ScaleType.FIT_XY);
            f4KeyPart1.setScaleType(ScaleType.FIT_XY);
            f4KeyPart2.setScaleType(ScaleType.FIT_XY);
            e4KeyPart1.setScaleType(ScaleType.FIT_XY);
            e4KeyPart2.setScaleType(ScaleType.FIT_XY);
            d4KeyPart1.setScaleType(ScaleType.FIT_XY);
            d4KeyPart2.setScaleType(ScaleType.FIT_XY);
            d4KeyPart3.setScaleType(ScaleType.FIT_XY);
            c4KeyPart1.setScaleType(ScaleType.FIT_XY);
            c4KeyPart2.setScaleType(ScaleType.FIT_XY);
            aSharp5Key.setScaleType(ScaleType.FIT_XY);
            cSharp4Key.setScaleType(ScaleType.FIT_XY);
            dSharp4Key.setScaleType(ScaleType.FIT_XY);
            fSharp4Key.setScaleType(ScaleType.FIT_XY);
            gSharp4Key.setScaleType(ScaleType.FIT_XY);
            b6KeyPart1.setScaleType(ScaleType.FIT_XY);
            b6KeyPart2.setScaleType(ScaleType.FIT_XY);
            a6KeyPart1.setScaleType(ScaleType.FIT_XY);
            a6KeyPart2.setScaleType(ScaleType.FIT_XY);
            a6KeyPart3.setScaleType(ScaleType.FIT_XY);
            g5KeyPart1.setScaleType(ScaleType.FIT_XY);
            g5KeyPart2.setScaleType(ScaleType.FIT_XY);
            g5KeyPart3.setScaleType(ScaleType.FIT_XY);
            f5KeyPart1.setScaleType(ScaleType.FIT_XY);
            f5KeyPart2.setScaleType(ScaleType.FIT_XY);
            e5KeyPart1.setScaleType(ScaleType.FIT_XY);
            e5KeyPart2.setScaleType(ScaleType.FIT_XY);
            d5KeyPart1.setScaleType(ScaleType.FIT_XY);
            d5KeyPart2.setScaleType(ScaleType.FIT_XY);
            d5KeyPart3.setScaleType(ScaleType.FIT_XY);
            c5KeyPart1.setScaleType(ScaleType.FIT_XY);
            c5KeyPart2.setScaleType(ScaleType.FIT_XY);
            aSharp6Key.setScaleType(ScaleType.FIT_XY);
            cSharp5Key.setScaleType(ScaleType.FIT_XY);
            dSharp5Key.setScaleType(ScaleType.FIT_XY);
            fSharp5Key.setScaleType(ScaleType.FIT_XY);
            gSharp5Key.setScaleType(ScaleType.FIT_XY);

        }catch (NullPointerException e) {
            // Reached when a looked-up view is null. All lookups have already finished, but the
            // setScaleType calls after the failing one are skipped, so those views keep the scale
            // type from the layout. The null field stays null after the method returns.
            e.printStackTrace();
        }

    }

    /**
     * Handles touches on every key part and on the menu buttons. The view id is resolved to a note
     * index from 1 to 60, or, for a menu button, handled on the spot and answered with true. The
     * return value tells the framework whether the touch was consumed. false lets the view's own
     * touch handling run, and for a key it means the later actions of that gesture are not sent
     * here. Worked example: an ACTION_DOWN on R.id.d3_2 gives index 26. The three d3 parts switch
     * to their pressed images, streamId is stopped, and playNote(26) is called.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {

        int index = 0;
        // A white key is drawn as two or three ImageViews, and every part id of one key falls
        // through to the same index. Touching any part therefore presses the whole key. C, E, F
        // and B keys have two parts; D, G and A keys have three. Each black key is a single view.
        // An id that is not listed leaves index at 0.
        switch (view.getId()) {
            // Key numbering runs in blocks of twelve: first the seven white keys, then the five
            // black ones. Block n starts at 12 * (n - 1) + 1. Block one is c1..g1, a2, b2 = 1..7
            // and c_hash_1..a_hash_2 = 8..12. Block two starts with c2 = 13, so c4 = 12 * 3 + 1 =
            // 37. Within a block the a and b ids carry the next number up, so a2, b2 and a_hash_2
            // share block one with c1. New keys must keep this layout, because the three action
            // switches below and playNote all use the same index.
            case R.id.c1_1:
            case R.id.c1_2:
                index = 1;
                break;
            case R.id.d1_1:
            case R.id.d1_2:
            case R.id.d1_3:
                index = 2;
                break;
            case R.id.e1_1:
            case R.id.e1_2:
                index = 3;
                break;
            case R.id.f1_1:
            case R.id.f1_2:
                index = 4;
                break;
            case R.id.g1_1:
            case R.id.g1_2:
            case R.id.g1_3:
                index = 5;
                break;
            case R.id.a2_1:
            case R.id.a2_2:
            case R.id.a2_3:
                index = 6;
                break;
            case R.id.b2_1:
            case R.id.b2_2:
                index = 7;
                break;
            // Black keys of block one, one view each, indices 8..12.
            case R.id.c_hash_1:
                index = 8;
                break;
            case R.id.d_hash_1:
                index = 9;
                break;
            case R.id.f_hash_1:
                index = 10;
                break;
            case R.id.g_hash_1:
                index = 11;
                break;
            case R.id.a_hash_2:
                index = 12;
                break;
            // Block two: white keys 13..19, then black keys 20..24.
            case R.id.c2_1:
            case R.id.c2_2:
                index = 13;
                break;
            case R.id.d2_1:
            case R.id.d2_2:
            case R.id.d2_3:
                index = 14;
                break;
            case R.id.e2_1:
            case R.id.e2_2:
                index = 15;
                break;
            case R.id.f2_1:
            case R.id.f2_2:
                index = 16;
                break;
            case R.id.g2_1:
            case R.id.g2_2:
            case R.id.g2_3:
                index = 17;
                break;
            case R.id.a3_1:
            case R.id.a3_2:
            case R.id.a3_3:
                index = 18;
                break;
            case R.id.b3_1:
            case R.id.b3_2:
                index = 19;
                break;
            case R.id.c_hash_2:
                index = 20;
                break;
            case R.id.d_hash_2:
                index = 21;
                break;
            case R.id.f_hash_2:
                index = 22;
                break;
            case R.id.g_hash_2:
                index = 23;
                break;
            case R.id.a_hash_3:
                index = 24;
                break;
            // Block three: white keys 25..31, then black keys 32..36.
            case R.id.c3_1:
            case R.id.c3_2:
                index = 25;
                break;
            case R.id.d3_1:
            case R.id.d3_2:
            case R.id.d3_3:
                index = 26;
                break;
            case R.id.e3_1:
            case R.id.e3_2:
                index = 27;
                break;
            case R.id.f3_1:
            case R.id.f3_2:
                index = 28;
                break;
            case R.id.g3_1:
            case R.id.g3_2:
            case R.id.g3_3:
                index = 29;
                break;
            case R.id.a4_1:
            case R.id.a4_2:
            case R.id.a4_3:
                index = 30;
                break;
            case R.id.b4_1:
            case R.id.b4_2:
                index = 31;
                break;
            case R.id.c_hash_3:
                index = 32;
                break;
            case R.id.d_hash_3:
                index = 33;
                break;
            case R.id.f_hash_3:
                index = 34;
                break;
            case R.id.g_hash_3:
                index = 35;
                break;
            case R.id.a_hash_4:
                index = 36;
                break;
            // Block four: white keys 37..43, then black keys 44..48.
            case R.id.c4_1:
            case R.id.c4_2:
                index = 37;
                break;
            case R.id.d4_1:
            case R.id.d4_2:
            case R.id.d4_3:
                index = 38;
                break;
            case R.id.e4_1:
            case R.id.e4_2:
                index = 39;
                break;
            case R.id.f4_1:
            case R.id.f4_2:
                index = 40;
                break;
            case R.id.g4_1:
            case R.id.g4_2:
            case R.id.g4_3:
                index = 41;
                break;
            case R.id.a5_1:
            case R.id.a5_2:
            case R.id.a5_3:
                index = 42;
                break;
            case R.id.b5_1:
            case R.id.b5_2:
                index = 43;
                break;
            case R.id.c_hash_4:
                index = 44;
                break;
            case R.id.d_hash_4:
                index = 45;
                break;
            case R.id.f_hash_4:
                index = 46;
                break;
            case R.id.g_hash_4:
                index = 47;
                break;
            case R.id.a_hash_5:
                index = 48;
                break;
            // Block five: white keys 49..55, then black keys 56..60. a_hash_6 = 60 is the highest
            // index; the range check below rejects anything above it.
            case R.id.c5_1:
            case R.id.c5_2:
                index = 49;
                break;
            case R.id.d5_1:
            case R.id.d5_2:
            case R.id.d5_3:
                index = 50;
                break;
            case R.id.e5_1:
            case R.id.e5_2:
                index = 51;
                break;
            case R.id.f5_1:
            case R.id.f5_2:
                index = 52;
                break;
            case R.id.g5_1:
            case R.id.g5_2:
            case R.id.g5_3:
                index = 53;
                break;
            case R.id.a6_1:
            case R.id.a6_2:
            case R.id.a6_3:
                index = 54;
                break;
            case R.id.b6_1:
            case R.id.b6_2:
                index = 55;
                break;
            case R.id.c_hash_5:
                index = 56;
                break;
            case R.id.d_hash_5:
                index = 57;
                break;
            case R.id.f_hash_5:
                index = 58;
                break;
            case R.id.g_hash_5:
                index = 59;
                break;
            case R.id.a_hash_6:
                index = 60;
                break;

            // The menu buttons return true for every action but act only on ACTION_DOWN. Their up
            // and move events are consumed here and never reach the key handling below, which the
            // index check would reject anyway.
            case R.id.about_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopRecording();
                    // The about screen opens without looking at mediaPlayer, so it can open while
                    // music plays.
                    startActivity(new Intent(this, AboutUs.class));
                }
                return true;
            case R.id.gift_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopRecording();
                    // A non-null mediaPlayer is taken as music still playing. Navigation is
                    // refused with a toast until the field is null again. The gift, piano category
                    // and save list buttons share this rule; the about button does not check it.
                    if (mediaPlayer != null) {
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    } else {
                        startActivity(new Intent(context, GiftActivity.class));
                    }
                }
                return true;
            case R.id.next_button:
                // Scroll the keyboard two steps to the right and move the progress bar along
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // The distance is two steps of keyScrollStep pixels. With keyScrollStep = 120
                    // and scrollX = 300, the view goes to 540 and the bar from 4 to 6. While
                    // keyScrollStep is still 0, the view does not move but the bar still changes
                    // by 2.
                    scrollView.scrollTo(scrollView.getScrollX() + keyScrollStep * 2, scrollView.getScrollY());
                    // SeekBar clamps the value to its own range, so at the ends the bar stops
                    // moving. setProgress reports the change with fromUser false to any registered
                    // change listener.
                    progressSeekBar.setProgress(progressSeekBar.getProgress() + 2);
                }
                return true;
            case R.id.piano_category_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopRecording();
                    if (mediaPlayer != null) {
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            // The pool stays loaded while the category screen is open, so the keys
                            // still sound on return; it is released in onDestroy.
                            startActivity(new Intent(this, PianoCategoryActivity.class));
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return true;
            case R.id.play_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // The action code 2 is stored before the permission check, so it is already
                    // set on both paths: the permission request and the direct openRecordedFile
                    // call.
                    pendingPermissionAction = 2;
                    if (!hasRecordPermission()) {
                        requestRecordPermissions();
                    } else {
                        openRecordedFile();
                    }
                }
                return true;
            case R.id.previous_button:
                // Scroll the keyboard two steps to the left and move the progress bar along
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    scrollView.scrollTo(scrollView.getScrollX() - keyScrollStep * 2, scrollView.getScrollY());
                    // The mirror of the next button. With keyScrollStep = 120 and scrollX = 540,
                    // the view goes back to 300 and the bar from 6 to 4. The bar clamps at its
                    // lower bound.
                    progressSeekBar.setProgress(progressSeekBar.getProgress() - 2);
                }
                return true;
            // The save list button is the only navigating control here that does not call
            // stopRecording before leaving, so a recording keeps running while the save list
            // opens.
            case R.id.saveList_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    if (mediaPlayer != null) {
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            // A null recordDirPath makes the File constructor throw
                            // NullPointerException. The catch below swallows it and no toast is
                            // shown. listFiles returns null when the path is not a directory or
                            // cannot be read, and that case gets the "No Sound File Saved Yet"
                            // toast.
                            File[] files = new File(recordDirPath).listFiles();
                            Toast toast;
                            if (files == null) {
                                toast = Toast.makeText(this, "No Sound File Saved Yet", Toast.LENGTH_LONG);
                            } else {
                                int length = files.length;
                                String[] fileNames = new String[length];
                                // Any entry counts, subdirectories included. A non-empty listing
                                // opens the save list and returns at once, skipping the toast. An
                                // empty array falls through to the same message as the null case.
                                if (length != 0) {
                                    startActivity(new Intent(this, UserSaveListActivity.class));
                                    return true;
                                }
                                toast = Toast.makeText(getApplicationContext(), "No Sound File Saved Yet", Toast.LENGTH_LONG);
                            }
                            toast.show();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return true;
        }
        // Only index 0 can reach this test: an id that is neither a key part nor a menu button.
        // Such touches are left to the view.
        if (!(index >= 1 && index <= 60))
            return false;

        // getActionMasked strips the pointer index. ACTION_POINTER_DOWN and ACTION_POINTER_UP from
        // extra fingers on the same view are separate actions and reach the default branch, not
        // the press or release branches.
        switch (event.getActionMasked()) {

            case MotionEvent.ACTION_DOWN: // Press
                // Pressed look. White parts take the g_white_button_* image with the same suffix
                // as their idle image, for example white_button_2 / xxx_white_button_2 becoming
                // g_white_button_2, and this image does not depend on screen size. Black keys
                // choose between g_xxx_black_button and g_black_button.
                switch (index) {
                    case 1:
                        // C and F keys use _2 for the upper part and _02 for the lower one.
                        c1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        c1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 2:
                        // D, G and A keys have three parts: _01, _3 and _02.
                        d1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        d1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        d1KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 3:
                        // E and B keys have two parts: _01 and _1.
                        e1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        e1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 4:
                        f1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        f1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 5:
                        g1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        g1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        g1KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 6:
                        a2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        a2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        a2KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 7:
                        b2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        b2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 8:
                        // The threshold is strictly greater than 7.0. A diagonal of exactly 7.0,
                        // or the initial 0.0 before the field is set, uses the smaller image set.
                        if (screenDiagonalInches > 7.0) {
                            cSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            cSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 9:
                        if (screenDiagonalInches > 7.0) {
                            dSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            dSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 10:
                        if (screenDiagonalInches > 7.0) {
                            fSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            fSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 11:
                        if (screenDiagonalInches > 7.0) {
                            gSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            gSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 12:
                        if (screenDiagonalInches > 7.0) {
                            aSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            aSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    // Block two repeats the block one pattern 12 indices higher.
                    case 13:
                        c2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        c2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 14:
                        d2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        d2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        d2KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 15:
                        e2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        e2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 16:
                        f2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        f2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 17:
                        g2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        g2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        g2KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 18:
                        a3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        a3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        a3KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 19:
                        b3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        b3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    // Sharps 20..24 choose their pressed image with the same 7.0 test as block
                    // one.
                    case 20:
                        if (screenDiagonalInches > 7.0) {
                            cSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            cSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 21:
                        if (screenDiagonalInches > 7.0) {
                            dSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            dSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 22:
                        if (screenDiagonalInches > 7.0) {
                            fSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            fSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 23:
                        if (screenDiagonalInches > 7.0) {
                            gSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            gSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 24:
                        if (screenDiagonalInches > 7.0) {
                            aSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            aSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    // Block three, 25..36; for index 26 the d3 parts take _01, _3 and _02.
                    case 25:
                        c3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        c3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 26:
                        d3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        d3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        d3KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 27:
                        e3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        e3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 28:
                        f3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        f3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 29:
                        g3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        g3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        g3KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 30:
                        a4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        a4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        a4KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 31:
                        b4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        b4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 32:
                        if (screenDiagonalInches > 7.0) {
                            cSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            cSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 33:
                        if (screenDiagonalInches > 7.0) {
                            dSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            dSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 34:
                        if (screenDiagonalInches > 7.0) {
                            fSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            fSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 35:
                        if (screenDiagonalInches > 7.0) {
                            gSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            gSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 36:
                        if (screenDiagonalInches > 7.0) {
                            aSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            aSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    // Block four, 37..48.
                    case 37:
                        c4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        c4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 38:
                        d4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        d4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        d4KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 39:
                        e4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        e4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 40:
                        f4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        f4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 41:
                        g4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        g4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        g4KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 42:
                        a5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        a5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        a5KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 43:
                        b5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        b5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 44:
                        if (screenDiagonalInches > 7.0) {
                            cSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            cSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 45:
                        if (screenDiagonalInches > 7.0) {
                            dSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            dSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 46:
                        if (screenDiagonalInches > 7.0) {
                            fSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            fSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 47:
                        if (screenDiagonalInches > 7.0) {
                            gSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            gSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 48:
                        if (screenDiagonalInches > 7.0) {
                            aSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            aSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    // Block five, 49..60; index 60 is a_hash_6.
                    case 49:
                        c5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        c5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 50:
                        d5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        d5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        d5KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 51:
                        e5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        e5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 52:
                        f5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        f5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 53:
                        g5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        g5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        g5KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 54:
                        a6KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        a6KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        a6KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 55:
                        b6KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        b6KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 56:
                        if (screenDiagonalInches > 7.0) {
                            cSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            cSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 57:
                        if (screenDiagonalInches > 7.0) {
                            dSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            dSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 58:
                        if (screenDiagonalInches > 7.0) {
                            fSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            fSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 59:
                        if (screenDiagonalInches > 7.0) {
                            gSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            gSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 60:
                        if (screenDiagonalInches > 7.0) {
                            aSharp6Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            aSharp6Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                }
                // Only one stream id is kept, so the stream in streamId is stopped before the
                // new note starts. A second key pressed while the first is still held cuts the
                // first note off. SoundPool never returns 0 as a stream id, so with the initial
                // streamId of 0 this call matches no stream and does nothing.
                soundPool.stop(streamId);
                // playNote receives the same 1..60 index as the image switch above. Both must
                // agree for the pressed key and the heard note to match.
                streamNote = index;
                playNote(index);
                // Consuming ACTION_DOWN makes the framework send the rest of this gesture on this
                // view to the listener. Returning false would leave the rest to the view's own
                // handling, and for a key view that is not clickable the release would not arrive,
                // so the note would not be stopped.
                return true;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: // Release
                // Release restores the idle images: the xxx_ set when screenDiagonalInches is
                // above 7.0, otherwise the plain set. Each part gets back the suffix it had before
                // the press, so d parts return to _01, _3 and _02.
                switch (index) {
                    case 1:
                        // C and F idle parts: _2 above, _02 below, in whichever size set applies.
                        if (screenDiagonalInches > 7.0) {
                            c1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            c1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            c1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 2:
                        if (screenDiagonalInches > 7.0) {
                            d1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            d1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            d1KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            d1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d1KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 3:
                        if (screenDiagonalInches > 7.0) {
                            e1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            e1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            e1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 4:
                        if (screenDiagonalInches > 7.0) {
                            f1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            f1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            f1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 5:
                        if (screenDiagonalInches > 7.0) {
                            g1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            g1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            g1KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            g1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g1KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 6:
                        if (screenDiagonalInches > 7.0) {
                            a2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            a2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            a2KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            a2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a2KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 7:
                        if (screenDiagonalInches > 7.0) {
                            b2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            b2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            b2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    // Black key idle images: xxx_black_button above 7.0, black_button otherwise.
                    case 8:
                        if (screenDiagonalInches > 7.0) {
                            cSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            cSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 9:
                        if (screenDiagonalInches > 7.0) {
                            dSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            dSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 10:
                        if (screenDiagonalInches > 7.0) {
                            fSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            fSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 11:
                        if (screenDiagonalInches > 7.0) {
                            gSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            gSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 12:
                        if (screenDiagonalInches > 7.0) {
                            aSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            aSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    // Block two release, 12 indices above block one with the same part layout.
                    case 13:
                        if (screenDiagonalInches > 7.0) {
                            c2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            c2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            c2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 14:
                        if (screenDiagonalInches > 7.0) {
                            d2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            d2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            d2KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            d2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d2KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 15:
                        if (screenDiagonalInches > 7.0) {
                            e2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            e2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            e2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 16:
                        if (screenDiagonalInches > 7.0) {
                            f2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            f2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            f2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 17:
                        if (screenDiagonalInches > 7.0) {
                            g2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            g2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            g2KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            g2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g2KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 18:
                        if (screenDiagonalInches > 7.0) {
                            a3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            a3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            a3KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            a3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a3KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 19:
                        if (screenDiagonalInches > 7.0) {
                            b3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            b3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            b3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    // Block two sharps return to xxx_black_button or black_button by the same test
                    // as block one.
                    case 20:
                        if (screenDiagonalInches > 7.0) {
                            cSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            cSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 21:
                        if (screenDiagonalInches > 7.0) {
                            dSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            dSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 22:
                        if (screenDiagonalInches > 7.0) {
                            fSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            fSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 23:
                        if (screenDiagonalInches > 7.0) {
                            gSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            gSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 24:
                        if (screenDiagonalInches > 7.0) {
                            aSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            aSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    // Block three release, 25..36.
                    case 25:
                        if (screenDiagonalInches > 7.0) {
                            c3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            c3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            c3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 26:
                        if (screenDiagonalInches > 7.0) {
                            d3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            d3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            d3KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            d3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d3KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 27:
                        if (screenDiagonalInches > 7.0) {
                            e3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            e3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            e3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 28:
                        if (screenDiagonalInches > 7.0) {
                            f3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            f3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            f3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 29:
                        if (screenDiagonalInches > 7.0) {
                            g3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            g3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            g3KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            g3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g3KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 30:
                        if (screenDiagonalInches > 7.0) {
                            a4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            a4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            a4KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            a4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a4KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 31:
                        if (screenDiagonalInches > 7.0) {
                            b4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            b4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            b4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 32:
                        if (screenDiagonalInches > 7.0) {
                            cSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            cSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 33:
                        if (screenDiagonalInches > 7.0) {
                            dSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            dSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 34:
                        if (screenDiagonalInches > 7.0) {
                            fSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            fSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 35:
                        if (screenDiagonalInches > 7.0) {
                            gSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            gSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 36:
                        if (screenDiagonalInches > 7.0) {
                            aSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            aSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    // Block four release, 37..48.
                    case 37:
                        if (screenDiagonalInches > 7.0) {
                            c4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            c4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            c4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 38:
                        if (screenDiagonalInches > 7.0) {
                            d4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            d4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            d4KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            d4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d4KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 39:
                        if (screenDiagonalInches > 7.0) {
                            e4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            e4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            e4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 40:
                        if (screenDiagonalInches > 7.0) {
                            f4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            f4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            f4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 41:
                        if (screenDiagonalInches > 7.0) {
                            g4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            g4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            g4KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            g4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g4KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 42:
                        if (screenDiagonalInches > 7.0) {
                            a5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            a5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            a5KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            a5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a5KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 43:
                        if (screenDiagonalInches > 7.0) {
                            b5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            b5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            b5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 44:
                        if (screenDiagonalInches > 7.0) {
                            cSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            cSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 45:
                        if (screenDiagonalInches > 7.0) {
                            dSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            dSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 46:
                        if (screenDiagonalInches > 7.0) {
                            fSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            fSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 47:
                        if (screenDiagonalInches > 7.0) {
                            gSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            gSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 48:
                        if (screenDiagonalInches > 7.0) {
                            aSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            aSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    // Block five release, 49..60.
                    case 49:
                        if (screenDiagonalInches > 7.0) {
                            c5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            c5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            c5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 50:
                        if (screenDiagonalInches > 7.0) {
                            d5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            d5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            d5KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            d5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d5KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 51:
                        if (screenDiagonalInches > 7.0) {
                            e5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            e5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            e5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 52:
                        if (screenDiagonalInches > 7.0) {
                            f5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            f5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            f5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 53:
                        if (screenDiagonalInches > 7.0) {
                            g5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            g5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            g5KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            g5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g5KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 54:
                        if (screenDiagonalInches > 7.0) {
                            a6KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            a6KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            a6KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            a6KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a6KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a6KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 55:
                        if (screenDiagonalInches > 7.0) {
                            b6KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            b6KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            b6KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b6KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 56:
                        if (screenDiagonalInches > 7.0) {
                            cSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            cSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 57:
                        if (screenDiagonalInches > 7.0) {
                            dSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            dSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 58:
                        if (screenDiagonalInches > 7.0) {
                            fSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            fSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 59:
                        if (screenDiagonalInches > 7.0) {
                            gSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            gSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 60:
                        if (screenDiagonalInches > 7.0) {
                            aSharp6Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            aSharp6Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                }
                // The stream in streamId is stopped only when this key started it, so lifting
                // a key after another key has been pressed leaves the later note playing. Stopping
                // on release is what ends a note when the finger comes up;
                // without it the sample would play to its end.
                if (index == streamNote)
                    soundPool.stop(streamId);
                // Returned for both release and cancel, so the framework treats the gesture as
                // handled.
                return true;

            case MotionEvent.ACTION_MOVE:
                // Only handled while scrolling is enabled; the key then gets its normal look back
                if (!scrollView.isScrollingEnabled()) {
                    // While scrolling is off, as set in onCreate, a move is not consumed, and the
                    // key keeps its pressed image and its note until the up event arrives.
                    return false;
                }
                // Moving while scrolling is enabled always sets the plain white_button_* and
                // black_button images, whatever screenDiagonalInches is. The sound is not stopped
                // here, so the stream keeps running until an ACTION_UP for this view arrives.
                switch (index) {
                    case 1:
                        // Same part layout as on press, always in the plain size set here.
                        c1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        c1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 2:
                        d1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        d1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        d1KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 3:
                        e1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        e1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 4:
                        f1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        f1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 5:
                        g1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        g1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        g1KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 6:
                        a2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        a2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        a2KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 7:
                        b2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        b2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    // Black keys in such a move always get black_button, even on screens where
                    // the idle image is xxx_black_button.
                    case 8:
                        cSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 9:
                        dSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 10:
                        fSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 11:
                        gSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 12:
                        aSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    // Block two in such a move, 12 indices above block one.
                    case 13:
                        c2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        c2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 14:
                        d2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        d2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        d2KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 15:
                        e2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        e2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 16:
                        f2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        f2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 17:
                        g2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        g2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        g2KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 18:
                        a3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        a3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        a3KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 19:
                        b3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        b3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 20:
                        cSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 21:
                        dSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 22:
                        fSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 23:
                        gSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 24:
                        aSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    // Block three in such a move, 25..36.
                    case 25:
                        c3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        c3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 26:
                        d3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        d3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        d3KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 27:
                        e3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        e3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 28:
                        f3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        f3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 29:
                        g3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        g3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        g3KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 30:
                        a4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        a4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        a4KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 31:
                        b4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        b4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 32:
                        cSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 33:
                        dSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 34:
                        fSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 35:
                        gSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 36:
                        aSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    // Block four, 37..48.
                    case 37:
                        c4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        c4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 38:
                        d4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        d4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        d4KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 39:
                        e4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        e4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 40:
                        f4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        f4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 41:
                        g4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        g4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        g4KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 42:
                        a5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        a5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        a5KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 43:
                        b5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        b5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 44:
                        cSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 45:
                        dSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 46:
                        fSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 47:
                        gSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 48:
                        aSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    // Block five, 49..60.
                    case 49:
                        c5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        c5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 50:
                        d5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        d5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        d5KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 51:
                        e5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        e5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 52:
                        f5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        f5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 53:
                        g5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        g5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        g5KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 54:
                        a6KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        a6KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        a6KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 55:
                        b6KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        b6KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 56:
                        cSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 57:
                        dSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 58:
                        fSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 59:
                        gSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 60:
                        aSharp6Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                }
                // The move is consumed once the image is reset. The key's stream is still not
                // stopped at this point.
                return true;

            // Every other action returns false and changes nothing. This includes
            // the pointer up and down of extra fingers on the same view. The key keeps
            // whatever image it last had, and streamId is not stopped.
            default:
                return false;
        }
    }

    /**
     * Fills all 60 slots with a fixed layout: each octave takes 12 slots, with the naturals C D E
     * F G A B first and then the sharps C# D# F# G# A#. Slot = octave block * 12 + position. For
     * example, soundIds[19] is the second block (12) plus the first sharp (7), which is
     * honky_c2_hash_slow. Reordering these lines changes which note every key plays.
     */
    public void loadSounds() {


        // If soundPool is null, the very first load throws, so no slot is filled and every entry
        // stays 0.
        try {


            // Loading is asynchronous and finishes later through the load-complete callback.
            // Playing a sound before that callback reports it done may produce no sound. The
            // priority argument 1 is not used by current platform versions.
            soundIds[0] = soundPool.load(this, R.raw.honky_c1_slow, 1);
            soundIds[1] = soundPool.load(this, R.raw.honky_d1_slow, 1);
            soundIds[2] = soundPool.load(this, R.raw.honky_e1_slow, 1);
            soundIds[3] = soundPool.load(this, R.raw.honky_f1_slow, 1);
            soundIds[4] = soundPool.load(this, R.raw.honky_g1_slow, 1);
            soundIds[5] = soundPool.load(this, R.raw.honky_a2_slow, 1);
            soundIds[6] = soundPool.load(this, R.raw.honky_b2_slow, 1);
            soundIds[7] = soundPool.load(this, R.raw.honky_c1_hash_slow, 1);
            soundIds[8] = soundPool.load(this, R.raw.honky_d1_hash_slow, 1);
            soundIds[9] = soundPool.load(this, R.raw.honky_f1_hash_slow, 1);
            soundIds[10] = soundPool.load(this, R.raw.honky_g1_hash_slow, 1);
            soundIds[11] = soundPool.load(this, R.raw.honky_a2_hash_slow, 1);
            // Slots 12..23 are block two: naturals c2 to b3, then sharps c2 to a3. Key 13, c2,
            // plays slot 12.
            soundIds[12] = soundPool.load(this, R.raw.honky_c2_slow, 1);
            soundIds[13] = soundPool.load(this, R.raw.honky_d2_slow, 1);
            soundIds[14] = soundPool.load(this, R.raw.honky_e2_slow, 1);
            soundIds[15] = soundPool.load(this, R.raw.honky_f2_slow, 1);
            soundIds[16] = soundPool.load(this, R.raw.honky_g2_slow, 1);
            soundIds[17] = soundPool.load(this, R.raw.honky_a3_slow, 1);
            soundIds[18] = soundPool.load(this, R.raw.honky_b3_slow, 1);
            soundIds[19] = soundPool.load(this, R.raw.honky_c2_hash_slow, 1);
            soundIds[20] = soundPool.load(this, R.raw.honky_d2_hash_slow, 1);
            soundIds[21] = soundPool.load(this, R.raw.honky_f2_hash_slow, 1);
            soundIds[22] = soundPool.load(this, R.raw.honky_g2_hash_slow, 1);
            soundIds[23] = soundPool.load(this, R.raw.honky_a3_hash_slow, 1);
            // Slot 24 begins block three with c3, played by key 25.
            soundIds[24] = soundPool.load(this, R.raw.honky_c3_slow, 1);


            soundIds[25] = soundPool.load(this, R.raw.honky_d3_slow, 1);
            soundIds[26] = soundPool.load(this, R.raw.honky_e3_slow, 1);
            soundIds[27] = soundPool.load(this, R.raw.honky_f3_slow, 1);
            soundIds[28] = soundPool.load(this, R.raw.honky_g3_slow, 1);
            soundIds[29] = soundPool.load(this, R.raw.honky_a4_slow, 1);
            soundIds[30] = soundPool.load(this, R.raw.honky_b4_slow, 1);
            soundIds[31] = soundPool.load(this, R.raw.honky_c3_hash_slow, 1);
            soundIds[32] = soundPool.load(this, R.raw.honky_d3_hash_slow, 1);
            soundIds[33] = soundPool.load(this, R.raw.honky_f3_hash_slow, 1);
            soundIds[34] = soundPool.load(this, R.raw.honky_g3_hash_slow, 1);
            soundIds[35] = soundPool.load(this, R.raw.honky_a4_hash_slow, 1);


            // Slots 36..47 are block four: key 37, c4, plays slot 36, and key 48, a_hash_5, plays
            // slot 47.
            soundIds[36] = soundPool.load(this, R.raw.honky_c4_slow, 1);
            soundIds[37] = soundPool.load(this, R.raw.honky_d4_slow, 1);
            soundIds[38] = soundPool.load(this, R.raw.honky_e4_slow, 1);
            soundIds[39] = soundPool.load(this, R.raw.honky_f4_slow, 1);
            soundIds[40] = soundPool.load(this, R.raw.honky_g4_slow, 1);
            soundIds[41] = soundPool.load(this, R.raw.honky_a5_slow, 1);
            soundIds[42] = soundPool.load(this, R.raw.honky_b5_slow, 1);
            soundIds[43] = soundPool.load(this, R.raw.honky_c4_hash_slow, 1);
            soundIds[44] = soundPool.load(this, R.raw.honky_d4_hash_slow, 1);
            soundIds[45] = soundPool.load(this, R.raw.honky_f4_hash_slow, 1);
            soundIds[46] = soundPool.load(this, R.raw.honky_g4_hash_slow, 1);
            soundIds[47] = soundPool.load(this, R.raw.honky_a5_hash_slow, 1);

            // Slots 48..54 hold block five's naturals c5 to b6, played by keys 49..55.
            soundIds[48] = soundPool.load(this, R.raw.honky_c5_slow, 1);
            soundIds[49] = soundPool.load(this, R.raw.honky_d5_slow, 1);
            soundIds[50] = soundPool.load(this, R.raw.honky_e5_slow, 1);
            soundIds[51] = soundPool.load(this, R.raw.honky_f5_slow, 1);
            soundIds[52] = soundPool.load(this, R.raw.honky_g5_slow, 1);
            soundIds[53] = soundPool.load(this, R.raw.honky_a6_slow, 1);
            soundIds[54] = soundPool.load(this, R.raw.honky_b6_slow, 1);

            // Slots 55..59 hold block five's sharps; key 60, a_hash_6, plays slot 59,
            // honky_a6_hash_slow.
            soundIds[55] = soundPool.load(this, R.raw.honky_c5_hash_slow, 1);
            soundIds[56] = soundPool.load(this, R.raw.honky_d5_hash_slow, 1);
            soundIds[57] = soundPool.load(this, R.raw.honky_f5_hash_slow, 1);
            soundIds[58] = soundPool.load(this, R.raw.honky_g5_hash_slow, 1);
            soundIds[59] = soundPool.load(this, R.raw.honky_a6_hash_slow, 1);

        } catch (NullPointerException e) {
            // An exception part-way leaves the earlier slots filled and the rest at 0, and a key
            // whose slot is 0 then gets no sound from playNote.
            e.printStackTrace();
        }


    }

    // Plays the note numbered 1..60 and keeps its stream id in streamId.
    public void playNote(int noteValue) {

        // The sample is at index noteValue - 1, so key 1 uses soundIds[0] and key 60 uses
        // soundIds[59]. Any value outside 1 to 60 matches no case and plays nothing.
        switch (noteValue) {
            case 1:
                // The arguments are full left and right volume, stream priority 0, no looping (0)
                // and normal playback rate (1).
                streamId = soundPool.play(soundIds[0], 1, 1, 0, 0, 1);
                break;
            case 2:
                // play returns 0 when it fails, for example for a sample that has not finished
                // loading. streamId then holds 0, and the next soundPool.stop in onTouch matches
                // no stream.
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
            // Keys 13..24, block two, use slots 12..23.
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
            // Keys 25..36 use slots 24..35. Example: key 26, d3, plays soundIds[25], loaded from
            // honky_d3_slow.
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
            // Keys 37..48 use slots 36..47.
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
            // Keys 49..60 use slots 48..59.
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
            // Key 60 is the last case; the highest index onTouch produces lands here.
            case 60:
                streamId = soundPool.play(soundIds[59], 1, 1, 0, 0, 1);
                break;


        }
    }


    /**
     * Shown by onRequestPermissionsResult when a request is denied and neither permission wants a
     * rationale. Its only button sends the user to the app's settings page through
     * onOpenSettingsClick and closes the dialog.
     */
    public void showPermissionDialog() {
        // A bare AlertDialog is used so that its whole content can be replaced by the custom
        // layout below.
        final AlertDialog permissionDialog = new AlertDialog.Builder(this).create();
        // show() must come first. AlertDialog installs its default layout when it is first shown,
        // which would overwrite a content view set earlier.
        permissionDialog.show();

        permissionDialog.setContentView(R.layout.permissiondialog);


        // These lookups only work after setContentView; before that the ids are not in the
        // dialog's view tree.
        TextView msg1TextView = permissionDialog.findViewById(R.id.permissiontextview);
        Button closeButton = permissionDialog.findViewById(R.id.permissionButton);

        // The string resource contains HTML markup, so it is parsed into styled text rather than
        // shown as raw tags.
        msg1TextView.setText(Html.fromHtml(getString(R.string.msg1)));

        // The handler receives the dialog so it can act on this instance, for example to close it
        // when the button is pressed.
        closeButton.setOnClickListener(c -> onOpenSettingsClick(permissionDialog, c));

    }

    /**
     * Reached from the play button when the permissions are already held, or from
     * onRequestPermissionsResult when pendingPermissionAction is 2.
     */
    public void openRecordedFile() {
        try {
            // Recording is stopped before the recorded-file screen opens. If stopRecording throws
            // a NullPointerException, the activity is not started, because the launch is in the
            // same try block.
            stopRecording();
            Intent startGame = new Intent(HonkyTonkpianoActivity.this, RecordedFile.class);
            startActivity(startGame);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void bindKeyListeners() {
        try {
            // Record reacts to clicks, while every other control and key sends raw touch events to
            // this activity's onTouch.
            recordButton.setOnClickListener(this::onRecordClick);

            aboutButton.setOnTouchListener(this);
            giftButton.setOnTouchListener(this);
            previousButton.setOnTouchListener(this);
            nextButton.setOnTouchListener(this);

            playButton.setOnTouchListener(this);
            saveListButton.setOnTouchListener(this);
            pianoCategoryButton.setOnTouchListener(this);
            // Key parts, group by group in the same order as initViews. Every part of a key gets
            // the listener, because onTouch maps each part id to the key's index.
            b2KeyPart1.setOnTouchListener(this);
            b2KeyPart2.setOnTouchListener(this);
            a2KeyPart1.setOnTouchListener(this);
            a2KeyPart2.setOnTouchListener(this);
            a2KeyPart3.setOnTouchListener(this);
            g1KeyPart1.setOnTouchListener(this);
            g1KeyPart2.setOnTouchListener(this);
            g1KeyPart3.setOnTouchListener(this);
            f1KeyPart1.setOnTouchListener(this);
            f1KeyPart2.setOnTouchListener(this);
            e1KeyPart1.setOnTouchListener(this);
            e1KeyPart2.setOnTouchListener(this);
            d1KeyPart1.setOnTouchListener(this);
            d1KeyPart2.setOnTouchListener(this);
            d1KeyPart3.setOnTouchListener(this);
            c1KeyPart1.setOnTouchListener(this);
            c1KeyPart2.setOnTouchListener(this);
            aSharp2Key.setOnTouchListener(this);
            cSharp1Key.setOnTouchListener(this);
            dSharp1Key.setOnTouchListener(this);
            fSharp1Key.setOnTouchListener(this);
            gSharp1Key.setOnTouchListener(this);
            // Group 2, indices 13..24.
            b3KeyPart1.setOnTouchListener(this);
            b3KeyPart2.setOnTouchListener(this);
            a3KeyPart1.setOnTouchListener(this);
            a3KeyPart2.setOnTouchListener(this);
            a3KeyPart3.setOnTouchListener(this);
            g2KeyPart1.setOnTouchListener(this);
            g2KeyPart2.setOnTouchListener(this);
            g2KeyPart3.setOnTouchListener(this);
            f2KeyPart1.setOnTouchListener(this);
            f2KeyPart2.setOnTouchListener(this);
            e2KeyPart1.setOnTouchListener(this);
            e2KeyPart2.setOnTouchListener(this);
            d2KeyPart1.setOnTouchListener(this);
            d2KeyPart2.setOnTouchListener(this);
            d2KeyPart3.setOnTouchListener(this);
            c2KeyPart1.setOnTouchListener(this);
            c2KeyPart2.setOnTouchListener(this);
            aSharp3Key.setOnTouchListener(this);
            cSharp2Key.setOnTouchListener(this);
            dSharp2Key.setOnTouchListener(this);
            fSharp2Key.setOnTouchListener(this);
            gSharp2Key.setOnTouchListener(this);
            // Group 3, indices 25..36.
            b4KeyPart1.setOnTouchListener(this);
            b4KeyPart2.setOnTouchListener(this);
            a4KeyPart1.setOnTouchListener(this);
            a4KeyPart2.setOnTouchListener(this);
            a4KeyPart3.setOnTouchListener(this);
            g3KeyPart1.setOnTouchListener(this);
            g3KeyPart2.setOnTouchListener(this);
            g3KeyPart3.setOnTouchListener(this);
            f3KeyPart1.setOnTouchListener(this);
            f3KeyPart2.setOnTouchListener(this);
            e3KeyPart1.setOnTouchListener(this);
            e3KeyPart2.setOnTouchListener(this);
            d3KeyPart1.setOnTouchListener(this);
            d3KeyPart2.setOnTouchListener(this);
            d3KeyPart3.setOnTouchListener(this);
            c3KeyPart1.setOnTouchListener(this);
            c3KeyPart2.setOnTouchListener(this);
            aSharp4Key.setOnTouchListener(this);
            cSharp3Key.setOnTouchListener(this);
            dSharp3Key.setOnTouchListener(this);
            fSharp3Key.setOnTouchListener(this);
            gSharp3Key.setOnTouchListener(this);
            // Group 4, indices 37..48.
            b5KeyPart1.setOnTouchListener(this);
            b5KeyPart2.setOnTouchListener(this);
            a5KeyPart1.setOnTouchListener(this);
            a5KeyPart2.setOnTouchListener(this);
            a5KeyPart3.setOnTouchListener(this);
            g4KeyPart1.setOnTouchListener(this);
            g4KeyPart2.setOnTouchListener(this);
            g4KeyPart3.setOnTouchListener(this);
            f4KeyPart1.setOnTouchListener(this);
            f4KeyPart2.setOnTouchListener(this);
            e4KeyPart1.setOnTouchListener(this);
            e4KeyPart2.setOnTouchListener(this);
            d4KeyPart1.setOnTouchListener(this);
            d4KeyPart2.setOnTouchListener(this);
            d4KeyPart3.setOnTouchListener(this);
            c4KeyPart1.setOnTouchListener(this);
            c4KeyPart2.setOnTouchListener(this);
            aSharp5Key.setOnTouchListener(this);
            cSharp4Key.setOnTouchListener(this);
            dSharp4Key.setOnTouchListener(this);
            fSharp4Key.setOnTouchListener(this);
            gSharp4Key.setOnTouchListener(this);
            // Group 5, indices 49..60.
            b6KeyPart1.setOnTouchListener(this);
            b6KeyPart2.setOnTouchListener(this);
            a6KeyPart1.setOnTouchListener(this);
            a6KeyPart2.setOnTouchListener(this);
            a6KeyPart3.setOnTouchListener(this);
            g5KeyPart1.setOnTouchListener(this);
            g5KeyPart2.setOnTouchListener(this);
            g5KeyPart3.setOnTouchListener(this);
            f5KeyPart1.setOnTouchListener(this);
            f5KeyPart2.setOnTouchListener(this);
            e5KeyPart1.setOnTouchListener(this);
            e5KeyPart2.setOnTouchListener(this);
            d5KeyPart1.setOnTouchListener(this);
            d5KeyPart2.setOnTouchListener(this);
            d5KeyPart3.setOnTouchListener(this);
            c5KeyPart1.setOnTouchListener(this);
            c5KeyPart2.setOnTouchListener(this);
            aSharp6Key.setOnTouchListener(this);
            cSharp5Key.setOnTouchListener(this);
            dSharp5Key.setOnTouchListener(this);
            fSharp5Key.setOnTouchListener(this);
            gSharp5Key.setOnTouchListener(this);

        } catch (NullPointerException e) {
            // A null field stops the bindings at that point, so every view after it keeps no
            // listener and does nothing when touched.
            e.printStackTrace();
        }

    }

    /**
     * Picks keyScrollStep from the display width in pixels; called once in onCreate, before the
     * seek bar gets its listener. Example: width 1080 falls in the 801..1280 range, so
     * keyScrollStep is 19 and the start position at progress 56 is x = 1064.
     */
    public void setScrollUnitFromWidth() {

        Log.i("", " name == " + Build.VERSION.SDK_INT);

        Display display = getWindowManager().getDefaultDisplay();
        final Point size = new Point();
        // getSize reports the width in the current orientation, so portrait and landscape can give
        // different steps.
        display.getSize(size);
        int width = size.x;
        Log.d(TAG, "if---------------------------------------= =>" + width);

        // Width is in pixels. Ranges: above 1920 is 33, 1836..1919 is 52, 1281..1835 and 1920 are
        // 35, 801..1280 is 19, 400..800 is 20, under 400 is 12.
        if (width > 1920) {
            keyScrollStep = 33;
            Log.d(TAG, "Unit Scroll Value = " + keyScrollStep);
        } else if (width < 1920 && width >= 1836) {
            keyScrollStep = 52;
            Log.d(TAG, "Unit Scroll Value = " + keyScrollStep);

        } else if (width <= 1920 && width > 1280) {
            keyScrollStep = 35;
            Log.d(TAG, "Unit Scroll Value = " + keyScrollStep);

        } else if (width <= 1280 && width > 800) {
            keyScrollStep = 19;
            Log.d(TAG, "Unit Scroll Value = " + keyScrollStep);

        } else if (width <= 800 && width >= 400) {
            keyScrollStep = 20;
            Log.d(TAG, "Unit Scroll Value = " + keyScrollStep);

        } else {
            keyScrollStep = 12;
            Log.d(TAG, "Unit Scroll Value = " + keyScrollStep);

        }
    }

    /**
     * Sets currentKey from the physical screen size rather than from the pixel count.
     */
    public void detectTabletSize() {

        // The same diagonal formula as in onCreate, but here the result goes only to currentKey,
        // with a 6-inch cut-off instead of the 7.0 used for images.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Diagonal in inches from pixels over dpi per axis. Example: 1080 px at 420 dpi is 2.57
        // in, 2340 px at 420 dpi is 5.57 in, so sqrt(6.61 + 31.04) is about 6.14, which gives
        // currentKey 2.
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        double screenInches = Math.sqrt(x + y);

        // The cut-off is 6 inches inclusive; smaller screens keep 1.
        currentKey = screenInches >= 6 ? 2 : 1;
    }

    /**
     * Drives the loading overlay: a background loop sleeps and publishes steps, and the UI-thread
     * callbacks update the label and hide the frame at the end.
     */
    private class ProgressLoader extends AsyncTask<Void, Integer, Void> {

        /**
         * Looked up in onPreExecute from the activity's layout.
         */
        TextView label;
        ProgressBar progressBar;
        FrameLayout frame;

        @Override
        protected Void doInBackground(Void... params) {
            int counter = 0;
            // Twenty steps of 500 ms each, so the bar takes about 10 seconds; each step publishes
            // counter * 5, from 5 up to 100.
            while (counter < 20) {
                try {
                    Thread.sleep(500);
                    // publishProgress hands the value to onProgressUpdate on the UI thread; the
                    // pre-increment makes the first value 5.
                    publishProgress((++counter) * 5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Stopping early still returns normally, so onPostExecute hides the frame
                    // before the last step is shown.
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            }

            // Returning normally triggers onPostExecute unless the task was cancelled.
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // values[0] runs 5, 10, ... 100, so the index runs 1..20 and entry 0 is never shown;
            // loadingSteps must hold at least 21 entries. Each run appends another 21, but indices
            // 1..20 always read the first run's entries.
            label.setText("" + loadingSteps.get(values[0] / 5));

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // These ids are looked up from the activity's current content view, so the layout must
            // already be set when the task starts.
            label = findViewById(R.id.tvp);
            progressBar = findViewById(R.id.progressBar);
            frame = findViewById(R.id.frame);
            // The overlay is made visible here, on the UI thread, before the background loop
            // starts.
            frame.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            // The label shows entries 1..20: "Loading Graphics" first and the second "Loading 5th
            // Listener" last.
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

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Hides the whole overlay, label and bar together, after the last step or after an
            // interrupted loop.
            frame.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a spinner that cannot be cancelled, posts the view and sound setup to the UI thread
     * from its background step, and dismisses the spinner in onPostExecute.
     */
    public class SetupTask extends AsyncTask<Void, Void, Void> {
        /**
         * Separate from the activity's progressDialog field, which this field hides inside the
         * task.
         */
        ProgressDialog progressDialog;
        Context context;

        /**
         * onCreate passes the activity itself, which the ProgressDialog needs as its window
         * context.
         */
        public SetupTask(Context context) {
            this.context = context;
        }

        private void initializeUi() {
            // initViews must run before bindKeyListeners, which dereferences every view it
            // assigns.
            initViews();
            // Sample loading is only queued here; each sample finishes later and reports through
            // onLoadComplete.
            loadSounds();
            bindKeyListeners();
        }

        @Override
        protected Void doInBackground(Void... params) {


            // View setup has to run on the UI thread, so it is posted there and doInBackground
            // returns at once without waiting for it.
            runOnUiThread(() -> initializeUi());
            // The runnable is queued on the UI thread before the task's result, so initializeUi
            // runs before onPostExecute dismisses the spinner.
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // progressDialog is only set in onPreExecute, so the check covers a task that was
            // never started through execute.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d(TAG, "In onPreExecute");

            // R.style.MyDialog supplies the dialog's theme.
            progressDialog = new ProgressDialog(context, R.style.MyDialog);
            progressDialog.setMessage("Loading....");
            progressDialog.setIndeterminate(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // With cancelling off, the user cannot close the dialog; it only goes away in
            // onPostExecute.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

}
