/*
 * Runs a playable on-screen keyboard of 60 notes, drawn as image-view slices, and plays one
 * SoundPool sample per note; it can also record the microphone to a file once recording has been
 * bought. onCreate inflates the layout, measures the screen and starts two tasks. InitTask binds
 * the views on the UI thread, queues the 60 sample loads and attaches this activity as touch
 * listener, while LoadingProgressTask shows a timed loading overlay. onTouch maps each view id to
 * a note from 1 to 60, swaps the key images and calls playNote, and a seek bar plus two arrow
 * buttons scroll the keyboard by pageIndex pixels per step. The record button goes through the
 * billing flow, then the runtime permission flow, and only then does toggleRecording drive
 * MediaRecorder; a static five-minute CountDownTimer opens a rating dialog whose answers are
 * stored in shared preferences.
 */
package com.ralrenix;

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

/**
 * Acts as its own SoundPool load listener, the touch listener for every key and toolbar button,
 * the seek bar listener that scrolls the keyboard, and the billing purchase listener, so all of
 * these callbacks share the fields declared below.
 */
public class FMElectricPiano extends AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, PurchasesUpdatedListener {
    /**
     * Log tag taken from the class's simple name, so log lines follow the class if it is renamed.
     */
    public static final String TAG = FMElectricPiano.class.getSimpleName();
    /**
     * Static, so one countdown is shared by every instance of this activity and outlives a
     * recreated instance. onStart starts a new countdown only while this is null. stopRecording
     * and onBackPressed cancel it and set it to null, but a countdown that runs to its end leaves
     * it non-null.
     */
    public static CountDownTimer rateTimer;
    /**
     * Written as 2 by the countdown's onFinish just before the rating dialog is shown.
     */
    public static int timerState;
    public static String[] requiredPermissions = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};
    public static Bitmap cachedBitmap = null;
    public static String lastRecordingPath = null;
    public static String lastRecordingName = null;
    public static String lastSavedPath = null;
    /**
     * Preference file "piano", opened in onCreate.
     */
    SharedPreferences pianoPrefs;
    /**
     * Preference file "MyPref", without a space, holding the boolean "record" purchase flag and
     * the boolean "deny". It is a different file from keyPrefs' "My Pref", so renaming either one
     * would drop values that are already stored.
     */
    SharedPreferences recordPrefs;
    /**
     * Preference file "My Pref", with a space, holding the int "key" that onCreate and onStart
     * copy into rateStatus; the rating answers write it again.
     */
    SharedPreferences keyPrefs;
    /**
     * Preference file "payment"; onCreate reads its "stop_add" flag into showAds.
     */
    SharedPreferences paymentPrefs;
    /**
     * Activity-private preferences from getPreferences, used only for the PIANO_COUNTER value that
     * toggleRecording reads and writes.
     */
    SharedPreferences preferences;
    /**
     * Set to this activity in onCreate and used for toasts and as the context of InitTask's
     * progress dialog.
     */
    Context context;
    ImageView playButton;
    ImageView saveListButton;
    ImageView aboutButton;
    ImageView pianoCategoryButton;
    ImageView nextButton;
    ImageView recordButton;
    ImageView previousButton;
    Button giftButton;
    /**
     * Each control that leaves the screen or starts recording first checks this for null and shows
     * "Stop Playing Music" instead of acting; onBackPressed stops and releases it.
     */
    MediaPlayer mediaPlayer;
    /**
     * Recreated by onRestart, onResume and onStart whenever onPause or onStop dismissed it and set
     * it to null.
     */
    Dialog dialog;
    SoundPool soundPool;
    /**
     * Loaded from PIANO_COUNTER, with 1000 as the default, at each recording start, then written
     * back plus one.
     */
    long recordingCounter;
    String appName;
    /**
     * Store page opened with ACTION_VIEW by the star-row and awesome answers of the rating dialog.
     */
    String storeUrl = "https://play.google.com/store/apps/details?id=com.Piano.Keyboard.Classic_Music";
    ImageView headerImage;
    ImageView footerImage;
    /**
     * Seek bar with range 0 to 100. Its progress times pageIndex gives the horizontal scroll
     * position in pixels, so moving it is the main way the keyboard pans.
     */
    SeekBar progressBar;
    /**
     * Screen diagonal in inches, computed once in onCreate. Above 7.00 the keys switch to the
     * g_xxx_ pressed and xxx_ released drawables.
     */
    double screenDiagonal;
    /**
     * Horizontal container of the keyboard. Its scroll position is always set from code as a
     * multiple of pageIndex.
     */
    MainActivity.LockableScrollView scrollView;
    /**
     * Replaced by a new client on every launchPurchaseFlow call, and also used by processPurchase
     * to consume purchases.
     */
    BillingClient billingClient;
    /**
     * Copied from "key" in My Pref. Every check in this class compares it with 3; the rating
     * answers store either 3 or 0.
     */
    int rateStatus;
    /**
     * The play button sets it to 2, which makes a later granted permission result call
     * openRecordings instead of toggleRecording.
     */
    int pendingPermissionAction = 0; // 0 = none, 1 = record
    /**
     * Set to true by onLoadComplete once sample id 60 reports that it has loaded.
     */
    Boolean soundsLoaded = false;
    /**
     * Sample ids returned by soundPool.load, indexed by note minus one: note 1 is at index 0 and
     * note 60 at index 59, the same order that loadSounds and playNote use.
     */
    int[] soundIds = new int[60];
    /**
     * Set to 0 when the countdown finishes and to 2 by the later and no-reason answers.
     */
    int promptState = 0;
    /**
     * Set to 1 or 2 by detectTablet from the 6-inch diagonal test.
     */
    int playMode = 1;
    /**
     * Stream id from the last soundPool.play, or 0 before any note. Each ACTION_DOWN stops it
     * before starting a new note.
     */
    int streamId = 0;
    /**
     * Note that started streamId. Releasing a key stops the sound only when the key's note equals
     * this value.
     */
    int streamNote = 0;
    /**
     * Captions for the loading overlay. LoadingProgressTask.onPreExecute fills it with 21 entries,
     * and onProgressUpdate picks entries 1 to 20 by progress.
     */
    ArrayList<String> loadingSteps = new ArrayList<>();
    /**
     * Scroll distance in pixels for one seek bar step, set by updateScrollUnit from the screen
     * width.
     */
    int pageIndex = 0;
    int selectedTab = 0;
    /**
     * True from the start of recording setup until a stop or a failed setup resets it.
     * stopRecording does nothing while it is false.
     */
    boolean isRecording = false;
    /**
     * Purchase flag loaded from "record" in MyPref in onCreate and again in onStart; onRecordClick
     * uses it to choose between recording and the billing flow.
     */
    boolean purchased = false;
    /**
     * Read from "deny" in MyPref during onCreate.
     */
    boolean adsDenied = false;
    boolean showAds;
    /**
     * Non-null only between creation in toggleRecording and the stop or reset that releases it and
     * sets it to null.
     */
    private MediaRecorder recorder;
    /**
     * Full path of the file being recorded, built from recordDir and a timestamp when recording
     * starts.
     */
    private String outputFile;
    /**
     * Folder for recordings, set at the end of onCreate; toggleRecording writes into it and the
     * save-list button lists it.
     */
    private String recordDir;
    /**
     * White keys are split into vertical slices. C, E, F and B use two image views and D, G and A
     * use three. All slices of one key map to the same note in onTouch and change image together.
     */
    private ImageView keyC1_1, keyC1_2, keyD1_1, keyD1_2, keyD1_3, keyE1_1, keyE1_2, keyF1_1, keyF1_2,
            keyG1_1, keyG1_2, keyG1_3;

    /**
     * The A2 and B2 slices are notes 6 and 7 and belong with the C1 to G1 keys above; C2 to G2 are
     * notes 13 to 17.
     */
    private ImageView keyA2_1, keyA2_2, keyA2_3, keyB2_1, keyB2_2, keyC2_1, keyC2_2, keyD2_1, keyD2_2,
            keyD2_3, keyE2_1, keyE2_2, keyF2_1, keyF2_2, keyG2_1, keyG2_2, keyG2_3;

    /**
     * A3 and B3 are notes 18 and 19; C3 to G3 are notes 25 to 29.
     */
    private ImageView keyA3_1, keyA3_2, keyA3_3, keyB3_1, keyB3_2, keyC3_1, keyC3_2, keyD3_1, keyD3_2,
            keyD3_3, keyE3_1, keyE3_2, keyF3_1, keyF3_2, keyG3_1, keyG3_2, keyG3_3;

    /**
     * A4 and B4 are notes 30 and 31; C4 to G4 are notes 37 to 41.
     */
    private ImageView keyA4_1, keyA4_2, keyA4_3, keyB4_1, keyB4_2, keyC4_1, keyC4_2, keyD4_1, keyD4_2,
            keyD4_3, keyE4_1, keyE4_2, keyF4_1, keyF4_2, keyG4_1, keyG4_2, keyG4_3;

    /**
     * A5 and B5 are notes 42 and 43; C5 to G5 are notes 49 to 53.
     */
    private ImageView keyA5_1, keyA5_2, keyA5_3, keyB5_1, keyB5_2, keyC5_1, keyC5_2, keyD5_1, keyD5_2,
            keyD5_3, keyE5_1, keyE5_2, keyF5_1, keyF5_2, keyG5_1, keyG5_2, keyG5_3;

    /**
     * The top two white keys, A6 and B6, which are notes 54 and 55.
     */
    private ImageView keyA6_1, keyA6_2, keyA6_3, keyB6_1, keyB6_2;

    /**
     * One image view per sharp. Each row of five (C#, D#, F#, G# and the following A#) is one
     * group's five sharps, so keyAHash2 is note 12 alongside keyCHash1, and keyAHash6 is note 60.
     */
    private ImageView keyCHash1, keyDHash1, keyFHash1, keyGHash1, keyAHash2,
            keyCHash2, keyDHash2, keyFHash2, keyGHash2, keyAHash3,
            keyCHash3, keyDHash3, keyFHash3, keyGHash3, keyAHash4,
            keyCHash4, keyDHash4, keyFHash4, keyGHash4, keyAHash5,
            keyCHash5, keyDHash5, keyFHash5, keyGHash5, keyAHash6;

    ImageView imageView;

    /**
     * Request code 100, which requestRecordPermissions passes on API 30 and above;
     * onRequestPermissionsResult matches results against it.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 100;
    /**
     * Request code 200, which requestRecordPermissions passes below API 30 and on API 32.
     */
    private static final int MY_PERMISSIONS_REQUEST_BOTH_RECORD_AUDIO = 200;

    /**
     * Ends an active recording and does nothing otherwise. Unlike toggleRecording, it also cancels
     * rateTimer unless rateStatus is 3 and re-enables recordButton. If anything in the try throws,
     * the steps after it are skipped, for example isRecording stays true.
     */
    private void stopRecording() {
        // Guarded by isRecording, so callers such as the toolbar buttons, onBackPressed and
        // openRecordings can call this whether or not a recording is running.
        if (isRecording) {
            try {
                // rateStatus 3 is stored by the stars, awesome and no-reason answers of the rate
                // dialog.
                if (rateStatus != 3) {
                    rateTimer.cancel();
                    rateTimer = null;
                }
                recordButton.setImageResource(R.drawable.fm_record);
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured,
                // for example when it is called right after start. The catch below then frees the
                // recorder through resetFailedRecording.
                recorder.stop();
                recorder.release();
                recorder = null;
                playButton.setEnabled(true);
                saveListButton.setEnabled(true);
                isRecording = false;
                recordButton.setEnabled(true); // Re - enable button after stop
                Toast.makeText(getApplicationContext(), "Audio recorded successfully",
                        Toast.LENGTH_LONG).show();
            } catch (RuntimeException e) {
                e.printStackTrace();
                // resetFailedRecording clears isRecording, restores the record icon, re-enables
                // the save list and releases the recorder if it is still held.
                resetFailedRecording();
            }

        }
    }

    /**
     * Checks the same storage and microphone pair that requestRecordPermissions asks for on each
     * API range, so a true result means there is nothing left to request. Example: API 32 is above
     * S and below TIRAMISU, so it falls to the last branch and checks WRITE_EXTERNAL_STORAGE.
     */
    private boolean hasRecordPermissions() {
        int recordGranted;
        int storageGranted;

        // API 33 and above check READ_MEDIA_AUDIO, the audio-specific permission that takes over
        // from READ_EXTERNAL_STORAGE on those levels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13+
            recordGranted = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.RECORD_AUDIO);
            storageGranted = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_MEDIA_AUDIO);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) { // Android 11-12
            recordGranted = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.RECORD_AUDIO);
            storageGranted = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE);
        } else {
            recordGranted = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.RECORD_AUDIO);
            storageGranted = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // Both must be granted; if either is missing the caller asks again for the whole pair.
        return recordGranted == PackageManager.PERMISSION_GRANTED
                && storageGranted == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Builds a 300000 ms (five-minute) countdown with 1000 ms ticks, stores it in the static
     * rateTimer and starts it. onStart calls this only for users whose rateStatus is not 3 and
     * only when no countdown is held.
     */
    private void startRateTimer() {
        rateTimer = new CountDownTimer(300000, 1000) {
            public void onTick(long millisUntilFinished) {
                @SuppressLint("DefaultLocale") DecimalFormat f = new DecimalFormat("00");
                long hour = (millisUntilFinished / 3600000) % 24;
                long min = (millisUntilFinished / 60000) % 60;
                long sec = (millisUntilFinished / 1000) % 60;
            }

            // The countdown runs on the main thread, so onFinish may build and show a dialog
            // directly. rateTimer is not cleared here, so onStart will not begin another countdown
            // until stopRecording or onBackPressed sets it to null.
            public void onFinish() {
                timerState = 2;
                showRateDialog();
                promptState = 0;
            }
        };
        rateTimer.start();
    }

    /**
     * Receives the consume outcome from processPurchase. The string is the purchase token that
     * ConsumeResponseListener passes, not a product id.
     */
    private void handleBillingResult(BillingResult result, String productId) {
        // The debug message is logged for every result, whatever its response code.
        Log.i("Payment", result.getDebugMessage());
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchased) {
            SharedPreferences.Editor editor = recordPrefs.edit();
            editor.putBoolean("record", true);
            editor.apply();
            purchased = true;
        }
    }

    /**
     * Posted from onCreate. The factor 56 matches the seek bar's starting progress, so the first
     * position equals what onProgressChanged would compute for that progress. Example: pageIndex
     * 35 gives 35 × 56 = 1960 pixels.
     */
    private void scrollToPage() {
        scrollView.scrollTo(pageIndex * 56, 0);

        Log.d(TAG, "Progress- " + progressBar.getProgress());
    }

    /**
     * Click handler for the header image. It ends any recording before starting Documentation, so
     * the recorder does not keep running while this screen is hidden.
     */
    private void onDocumentationClick(View v) {
        stopRecording();
        Intent intent = new Intent(this, Documentation.class);
        startActivity(intent);
    }

    /**
     * Opens the system app-details page for this package, where permissions can be granted by hand
     * after the user chose not to be asked again, then closes the explanation dialog.
     */
    private void openAppSettings(AlertDialog alertDialog, View v) {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:com.Piano.Keyboard.Classic_Music"));
        startActivity(intent);
        alertDialog.dismiss();
    }

    /**
     * Later answer of the rating dialog. Storing 0 keeps rateStatus below 3, so a future onStart
     * can start a new countdown once rateTimer has been cleared.
     */
    private void onRateLaterClick(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
        rateStatus = 0;
        keyPrefs = getSharedPreferences("My Pref", MODE_PRIVATE); // 0 - for private mode
        SharedPreferences.Editor editor = keyPrefs.edit();
        editor.putInt("key", rateStatus);
        editor.apply();
        // promptState 2 is the same value the no-reason answer sets.
        promptState = 2;
    }

    /**
     * Star-row answer. It stores 3, which stops future countdowns because onStart and
     * onBackPressed test rateStatus != 3, then opens the store page.
     */
    private void onRateStarsClick(AlertDialog dialog, View v) {
        dialog.dismiss();
        rateStatus = 3;
        SharedPreferences prefs = getSharedPreferences("My Pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("key", rateStatus);
        editor.apply();
        // ACTION_VIEW lets the system choose an installed app that handles the store link.
        Uri uri = Uri.parse(storeUrl);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(goToMarket);
    }

    /**
     * Same steps as onRateStarsClick: it stores 3 and opens storeUrl, but it is bound to the
     * awesome button.
     */
    private void onRateAwesomeClick(AlertDialog dialog, View v) {
        dialog.dismiss();
        rateStatus = 3;
        SharedPreferences prefs = getSharedPreferences("My Pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("key", rateStatus);
        editor.apply();
        Uri uri = Uri.parse(storeUrl);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(goToMarket);
    }

    /**
     * No-reason answer. It stores 3 like the star and awesome answers but opens no link, and it
     * sets promptState to 2 like the later answer.
     */
    private void onRateNoReasonClick(AlertDialog dialog, View v) {
        dialog.dismiss();
        rateStatus = 3;
        SharedPreferences prefs = getSharedPreferences("My Pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("key", rateStatus);
        editor.apply();
        promptState = 2;
    }

    /**
     * Checks the purchase first and the permissions second. An owned unlock leads to
     * toggleRecording, either at once or after a granted permission result. Otherwise the billing
     * flow for "unlock.recording" starts and nothing is recorded on this tap.
     */
    private void onRecordClick(View v) {
        if (purchased) {
            pendingPermissionAction = 1; // Set flag for recording
            // The flag is set before asking, so a grant reported to onRequestPermissionsResult
            // continues into toggleRecording.
            if (!hasRecordPermissions()) {
                requestRecordPermissions();
            } else {
                toggleRecording();
            }
        } else {
            try {
                // The purchase result arrives later in onPurchasesUpdated, not as a return value
                // here.
                launchPurchaseFlow("unlock.recording");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks for one storage-related permission plus RECORD_AUDIO, storage first. That order is why
     * onRequestPermissionsResult reads grantResults[0] as storage and grantResults[1] as the
     * microphone. The request code tells it which rationale permissions to test.
     */
    private void requestRecordPermissions() {
        // API 33 and above ask for READ_MEDIA_AUDIO and use code 100.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this,
                    new String[]{
                        android.Manifest.permission.READ_MEDIA_AUDIO,
                        android.Manifest.permission.RECORD_AUDIO
                    },
                    100
            );
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
            ActivityCompat.requestPermissions(this,
                    new String[]{
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.RECORD_AUDIO
                    },
                    100
            );
        } else {
            // Every other level, including API 32, asks for WRITE_EXTERNAL_STORAGE with code 200.
            ActivityCompat.requestPermissions(this,
                    new String[]{
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.RECORD_AUDIO
                    },
                    200
            );
        }
    }

    /**
     * Builds the rating dialog with four answers from the rateus layout. It is not cancelable, so
     * back presses and outside taps do not close it; it stays open until one of the answer
     * handlers calls dismiss.
     */
    private void showRateDialog() {
        try {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            // A window feature has to be requested before any content is set, so this call comes
            // before show.
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.show();
            // The custom layout is set after show, because AlertDialog installs its own layout
            // while it is being shown and would replace content set earlier.
            alertDialog.setContentView(R.layout.rateus);
            alertDialog.setCancelable(false);

            Button btnAwesome = alertDialog.findViewById(R.id.bawesome);
            Button btnReason = alertDialog.findViewById(R.id.breason);
            Button btnLater = alertDialog.findViewById(R.id.blater);
            // The star row is a LinearLayout, so a tap anywhere on it counts as the star answer.
            LinearLayout layout = alertDialog.findViewById(R.id.StarLinear);

            layout.setOnClickListener(v -> onRateStarsClick(alertDialog, v));
            btnAwesome.setOnClickListener(v -> onRateAwesomeClick(alertDialog, v));
            btnReason.setOnClickListener(v -> onRateNoReasonClick(alertDialog, v));
            btnLater.setOnClickListener(v -> onRateLaterClick(alertDialog, v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates the keyboard layout. It must run before every findViewById in onCreate and
     * InitTask, since they all look up views in this layout.
     */
    private void setPianoLayout() {
        try {
            setContentView(R.layout.fm_electric_piano);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new BillingClient, connects it, looks up productId as an in-app product and, when
     * the store returns it, opens the purchase screen. Purchase outcomes reach onPurchasesUpdated
     * because this activity is registered as the listener.
     */
    private void launchPurchaseFlow(String productId) {
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult br) {
                List<String> skuList = new ArrayList<>();
                skuList.add(productId);
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                // "inapp" is the one-time product type, as opposed to "subs" for subscriptions.
                params.setSkusList(skuList).setType("inapp");
                billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult bi, List<SkuDetails> skuList) {
                        // The flow starts only with an OK response and at least one result. The
                        // first entry is used because a single id was queried.
                        if (bi.getResponseCode() == BillingClient.BillingResponseCode.OK && skuList != null && !skuList.isEmpty()) {
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuList.get(0))
                                    .build();
                            // launchBillingFlow needs the activity, so the anonymous listener
                            // passes FMElectricPiano.this.
                            billingClient.launchBillingFlow(FMElectricPiano.this, flowParams);
                        }
                    }
                });
            }

            // A lost connection is not retried here; the next tap on the record button builds a
            // new client and connects again.
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Starts a recording when none is running and stops the current one otherwise. Callers must
     * already have the purchase and permissions that onRecordClick and onRequestPermissionsResult
     * check. While mediaPlayer is set it only shows a toast and changes nothing.
     */
    public void toggleRecording() {
        if (mediaPlayer != null) {
            Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
        } else {
            if (isRecording) {
                try {
                    recordButton.setImageResource(R.drawable.fm_record);
                    // Stops before it releases, as stopRecording does. If stop throws, the catch
                    // sends the failure to resetFailedRecording.
                    recorder.stop();
                    recorder.release();
                    recorder = null;
                    playButton.setEnabled(true);
                    saveListButton.setEnabled(true);
                    isRecording = false;
                    Toast.makeText(getApplicationContext(), "Audio recorded successfully",
                            Toast.LENGTH_LONG).show();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    resetFailedRecording();
                }
            } else {
                try {
                    // The flag is set before setup and is cleared again if setup below throws.
                    isRecording = true;
                    // The recording icon appears before setup; if setup fails,
                    // resetFailedRecording puts the normal icon back.
                    recordButton.setImageResource(R.drawable.fm_recording);
                    try {
                        saveListButton.setEnabled(false);
                        recordButton.setEnabled(false); // Disable button until the delayed re-enable
                        // When recordDir is not an existing directory, mkdirs creates it together
                        // with any missing parent folders.
                        if (!isRecordDirReady()) {
                            File dir = new File(recordDir);
                            dir.mkdirs();
                        }
                        // PIANO_COUNTER is 1000 when nothing has been stored. The value is only
                        // counted up below and is not part of the file name.
                        recordingCounter = preferences.getLong("PIANO_COUNTER", 1000);
                        Long tsLong = System.currentTimeMillis();
                        // The pattern separates date and time fields with dots instead of slashes
                        // and colons, so the formatted timestamp can be used directly in a file
                        // name.
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH.mm.ss");
                        String ts = sdf.format(new Date(tsLong));
                        outputFile = recordDir + "/fm_electric_recording_" + ts + ".mp3";
                        // MediaRecorder requires this order: audio source, then output format,
                        // then encoder, then output file, all before prepare. Reordering these
                        // calls makes the recorder throw IllegalStateException.
                        recorder = new MediaRecorder();
                        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                        recorder.setOutputFile(outputFile);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    // prepare opens the output file and can throw IOException; start is reached
                    // only after prepare succeeds.
                    recorder.prepare();
                    recorder.start();
                    Toast.makeText(getApplicationContext(), "Recording started", Toast.LENGTH_LONG).show();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    resetFailedRecording();
                } catch (IOException e) {
                    e.printStackTrace();
                    resetFailedRecording();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    Log.d("A", "B" + e);
                    resetFailedRecording();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    Log.e("A", "B");
                    resetFailedRecording();
                }
                // None of the catches return, so the 2 s re-enable and the counter update also
                // run when setup failed.
                // Re-enable button after delay
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(() -> recordButton.setEnabled(true));
                    }
                }, 2000); // 2-second delay
                // The counter goes up for every start attempt, whether setup succeeded or failed.
                recordingCounter++;
                SharedPreferences.Editor editor = preferences.edit();
                editor.putLong("PIANO_COUNTER", recordingCounter);
                editor.apply();
            }
        }
    }

    /**
     * True only when recordDir names an existing directory. A plain file at that path also gives
     * false, and mkdirs cannot turn it into a folder.
     */
    public boolean isRecordDirReady() {
        File dir = new File(recordDir);
        return dir.exists() && dir.isDirectory();
    }

    /**
     * Returns the screen to the idle state after a failed start or stop. It clears isRecording,
     * shows the record icon, re-enables the save list and releases any recorder still held.
     */
    private void resetFailedRecording() {
        isRecording = false;
        recordButton.setImageResource(R.drawable.fm_record);
        saveListButton.setEnabled(true);
        // The null check covers failures that happened before a recorder was created, such as the
        // null-directory case in toggleRecording.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    /**
     * Only purchases whose getPurchaseState() is 1 are sent to billingClient.consumeAsync with their
     * getPurchaseToken() token. The outcome arrives in handleBillingResult.
     */
    void processPurchase(Purchase purchase) {
        // State 1 is Purchase.PurchaseState.PURCHASED. Pending purchases, which have state 2, are
        // skipped and not consumed.
        if (purchase.getPurchaseState() == 1) {
            ConsumeParams params = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();

            ConsumeResponseListener listener = (result, message) -> handleBillingResult(result, message);

            // Consuming an in-app product lets it be bought again; the outcome is passed to
            // handleBillingResult through the listener above.
            billingClient.consumeAsync(params, listener);
        }
    }

    /**
     * Called by the billing library for every purchase update on the client that registered this
     * activity as its listener, including the result of the flow started in launchPurchaseFlow.
     */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // With a response code of 0, each entry of a non-null list goes through processPurchase; a null list
        // is skipped. Code 7 touches only the stored flag and acknowledges nothing. Code 1 only
        // logs, and any other code does nothing.
        if (result.getResponseCode() == 0) {
            if (purchased) {
                recordPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor = recordPrefs.edit();
                editor.putBoolean("record", true);
                editor.apply();
                purchased = true;
            }
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    processPurchase(purchase);
                }
            }
        } else if (result.getResponseCode() == 1) {
            Log.d("A", "Null");
        } else if (result.getResponseCode() == 7) {
            if (purchased) {
                recordPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor = recordPrefs.edit();
                editor.putBoolean("record", true);
                editor.apply();
                purchased = true;
            }
        }
    }

    /**
     * Ends recording, playback and the rating countdown before super finishes the activity, so
     * none of them outlives it.
     */
    @Override
    public void onBackPressed() {
        stopRecording();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // Users with rateStatus 3 never get a countdown from onStart. The null check covers a
        // countdown that was already cancelled or never started.
        if (rateStatus != 3 && rateTimer != null) {
            rateTimer.cancel();
            rateTimer = null;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // context is assigned right after super so every later step, including the InitTask
        // dialog, can use it.
        super.onCreate(savedInstanceState);
        context = this;

        // purchased comes from "record" in MyPref and defaults to false; onStart reads it again
        // every time the activity becomes visible.
        recordPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        purchased = recordPrefs.getBoolean("record", false);

        // Rating status comes from the separate "My Pref" file; 0 when nothing has been stored.
        keyPrefs = getSharedPreferences("My Pref", MODE_PRIVATE);
        rateStatus = keyPrefs.getInt("key",0);

        adsDenied = recordPrefs.getBoolean("deny", false);

        // getPreferences uses a file private to this activity; it holds PIANO_COUNTER.
        preferences = getPreferences(MODE_PRIVATE);
        dialog = new Dialog(context);

        playMode = 1;

        appName = getResources().getString(R.string.app_name);

        // The layout has to be inflated before the findViewById calls below and before InitTask
        // runs initViews.
        setPianoLayout();

        progressBar = (SeekBar)findViewById(R.id.seek_bar);
        headerImage = findViewById(R.id.learnpiano);

        // Makes the hardware volume keys adjust the music stream, which is the stream the notes
        // play on.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Up to 10 streams can play at once; a srcQuality of 0 is the default value.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

        int width, height;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;
        // Diagonal in inches: width and height in pixels divided by dots per inch, combined by
        // Pythagoras. dpi is a float, so the division is not truncated. Example: 1080 × 1920 at
        // 400 dpi gives √(2.7² + 4.8²) ≈ 5.51, below 7.00, so the keys use the smaller drawables.
        screenDiagonal = Math.sqrt(Math.pow((width/dm.xdpi),2) + Math.pow((height/dm.ydpi), 2));

        // The load listener is registered before InitTask queues the 60 loads, so no completion
        // callback arrives before a listener is set.
        soundPool.setOnLoadCompleteListener(this);

        // InitTask binds the key views, queues the sounds and attaches the listeners on the UI
        // thread. Until that has run, every key field is null.
        FMElectricPiano.InitTask initTask = new FMElectricPiano.InitTask(this);
        initTask.execute();

        // detectTablet repeats the diagonal calculation with a 6-inch threshold to set playMode.
        detectTablet();
        pianoPrefs = getSharedPreferences("piano", MODE_PRIVATE);

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        // "stop_add" defaults to true when it has never been written.
        showAds  = paymentPrefs.getBoolean("stop_add", true);

        footerImage = findViewById(R.id.stopads);
        // The footer image is hidden on every start, whatever showAds holds.
        footerImage.setVisibility(View.GONE);

        Log.d(TAG, "In on create");

        try {
            scrollView = findViewById(R.id.hsv2);
            // Passes false here. The MOVE branch of onTouch reads the setting back through
            // isScrollingEnabled, and the keyboard position is set from the seek bar and arrow
            // buttons.
            scrollView.setScrollingEnabled(false);

        } catch (java.lang.NullPointerException e) {
            e.printStackTrace();
        }
        // pageIndex must be set before the seek bar listener or scrollToPage runs, because both
        // multiply by it.
        updateScrollUnit();
        Log.d(TAG, "Instance Created");

        try {
            progressBar.setMax(100);
            // The range is 0 to 100 and the start is 56. Each step is worth pageIndex pixels of
            // scroll.
            progressBar.setProgress(56);
            // The listener is attached after setProgress, so the initial 56 triggers no
            // onProgressChanged; scrollToPage applies that position instead.
            progressBar.setOnSeekBarChangeListener(this);

        } catch (java.lang.NullPointerException e) {
            e.printStackTrace();
        }

        try {
            // View.post runs scrollToPage later on the UI thread instead of inside onCreate,
            // before the scroll view has been laid out.
            scrollView.post(this::scrollToPage);
        } catch (java.lang.NullPointerException e) {
            e.printStackTrace();
        }

        headerImage.setOnClickListener(this::onDocumentationClick);

        // On API 30 and above recordings go under the public Music folder; on older levels they go
        // under the external storage root. Both get a Piano subfolder.
        recordDir = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC): Environment.getExternalStorageDirectory()).getAbsolutePath() + "/Piano";

        // Shows the loading overlay for about ten seconds: 20 steps of 500 ms each.
        FMElectricPiano.LoadingProgressTask LoadingProgresstask = new FMElectricPiano.LoadingProgressTask();
        LoadingProgresstask.execute();
    }

    /**
     * Inflates menu_main; returning true makes the menu appear.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Called once for each sample as its load finishes. Sample id 60 is treated as the end of
     * loading, and only that id sets soundsLoaded.
     */
    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        if (sampleId == 60) {
            soundsLoaded = true;
            Log.d("MainActivity", "All sounds loaded");
        }
    }

    /**
     * No item is handled here; every selection goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    /**
     * Dismisses a dialog that is showing and drops it, so onResume or onStart creates a fresh one.
     * A dialog that is not showing is kept.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }

    /**
     * Runs for user drags and for setProgress calls from the arrow buttons. The scroll x is
     * progress times pageIndex. Example: progress 58 with pageIndex 20 scrolls to 1160 pixels.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Log.d(TAG, "Progress- " + progressBar.getProgress());
        scrollView.scrollTo(seekBar.getProgress() * pageIndex, 0);
    }

    /**
     * Makes sure a dialog exists again after onStop set it to null.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if(dialog == null) {
            dialog = new Dialog(this);
        }
    }

    /**
     * Same rebuild as in onRestart, covering a return after onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(dialog == null) {
            dialog = new Dialog(this);
        }
    }

    /**
     * Reads the rating status and purchase flag again each time the activity becomes visible, so a
     * purchase or rating answer stored while it was hidden applies at once.
     */
    @Override
    protected void onStart() {
        super.onStart();
        keyPrefs = getSharedPreferences("My Pref", MODE_PRIVATE);
        rateStatus = keyPrefs.getInt("key",0);
        // A new countdown starts only for users whose status is not 3 and only while no countdown
        // is held. Because rateTimer is static, a countdown left by another instance also blocks
        // this one.
        if(rateStatus != 3 && rateTimer == null) {
            startRateTimer();
        }
        purchased = recordPrefs.getBoolean("record",false);
        if(dialog == null) {
            dialog = new Dialog(this);
        }
    }

    /**
     * Only logs; the scroll itself follows the progress changes while tracking.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Log.d(TAG, "Progress- " + progressBar.getProgress());
        Log.d(TAG, "Tracking on");
    }

    /**
     * Releasing the thumb scrolls to progress times pageIndex, the same position onProgressChanged
     * sets.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Log.d(TAG, "Progress- " + progressBar.getProgress());
        Log.d(TAG, "Tracking off");
        scrollView.scrollTo(seekBar.getProgress() * pageIndex, 0);
    }

    /**
     * Both request codes are handled the same way: grantResults[0] is the storage permission and
     * [1] is RECORD_AUDIO, in the order requestRecordPermissions asked. When both are granted,
     * pendingPermissionAction chooses recording (1) or opening the recordings (2).
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_BOTH_RECORD_AUDIO) {
            // An empty result array means the request was cancelled; nothing happens in that case.
            if (grantResults.length > 0) {
                boolean readGranted = grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED;
                boolean recordGranted = grantResults[1] == android.content.pm.PackageManager.PERMISSION_GRANTED;

                if (readGranted && recordGranted) {
                    if (pendingPermissionAction == 1) toggleRecording();
                    else if (pendingPermissionAction == 2) openRecordings();
                }
                else {
                    // Show dialog explaining manual permission if permanently denied
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE") &&
                            !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.RECORD_AUDIO")) {
                        showPermissionDialog();
                    }
                    else {
                        Log.d("A", "B");
                    }
                }
            }
        } else if (requestCode == MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE) {
            if (grantResults.length > 0) {
                boolean readGranted = grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED;
                boolean recordGranted = grantResults[1] == android.content.pm.PackageManager.PERMISSION_GRANTED;

                if (readGranted && recordGranted) {
                    if (pendingPermissionAction == 1) {
                        toggleRecording();
                    } else if (pendingPermissionAction == 2) {
                        openRecordings();
                    }
                } else {
                    // Show dialog explaining manual permission if permanently denied
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE") &&
                            !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.RECORD_AUDIO")) {
                        showPermissionDialog();
                    }
                    else {
                        Log.d("A", "B");
                    }
                }
            }
        }
    }

    /**
     * Same dismiss-and-drop as onPause, covering a stop that was not preceded by a showing-dialog
     * check there.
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
     * Releases the pool, which frees every loaded sample; the ids in soundIds can no longer be
     * played after this.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        soundPool.release();
        // Drops every key drawable so the images are not held once the activity is destroyed.
        keyB2_1.setImageDrawable(null);
        keyB2_2.setImageDrawable(null);
        keyA2_1.setImageDrawable(null);
        keyA2_2.setImageDrawable(null);
        keyA2_3.setImageDrawable(null);
        keyG1_1.setImageDrawable(null);
        keyG1_2.setImageDrawable(null);
        keyG1_3.setImageDrawable(null);
        keyF1_1.setImageDrawable(null);
        keyF1_2.setImageDrawable(null);
        keyE1_1.setImageDrawable(null);
        keyE1_2.setImageDrawable(null);
        keyD1_1.setImageDrawable(null);
        keyD1_2.setImageDrawable(null);
        keyD1_3.setImageDrawable(null);
        keyC1_1.setImageDrawable(null);
        keyC1_2.setImageDrawable(null);
        keyAHash2.setImageDrawable(null);
        keyGHash1.setImageDrawable(null);
        keyFHash1.setImageDrawable(null);
        keyDHash1.setImageDrawable(null);
        keyCHash1.setImageDrawable(null);
        keyB3_1.setImageDrawable(null);
        keyB3_2.setImageDrawable(null);
        keyA3_1.setImageDrawable(null);
        keyA3_2.setImageDrawable(null);
        keyA3_3.setImageDrawable(null);
        keyG2_1.setImageDrawable(null);
        keyG2_2.setImageDrawable(null);
        keyG2_3.setImageDrawable(null);
        keyF2_1.setImageDrawable(null);
        keyF2_2.setImageDrawable(null);
        keyE2_1.setImageDrawable(null);
        keyE2_2.setImageDrawable(null);
        keyD2_1.setImageDrawable(null);
        keyD2_2.setImageDrawable(null);
        keyD2_3.setImageDrawable(null);
        keyC2_1.setImageDrawable(null);
        keyC2_2.setImageDrawable(null);
        keyAHash3.setImageDrawable(null);
        keyGHash2.setImageDrawable(null);
        keyFHash2.setImageDrawable(null);
        keyDHash2.setImageDrawable(null);
        keyCHash2.setImageDrawable(null);
        keyB4_1.setImageDrawable(null);
        keyB4_2.setImageDrawable(null);
        keyA4_1.setImageDrawable(null);
        keyA4_2.setImageDrawable(null);
        keyA4_3.setImageDrawable(null);
        keyG3_1.setImageDrawable(null);
        keyG3_2.setImageDrawable(null);
        keyG3_3.setImageDrawable(null);
        keyF3_1.setImageDrawable(null);
        keyF3_2.setImageDrawable(null);
        keyE3_1.setImageDrawable(null);
        keyE3_2.setImageDrawable(null);
        keyD3_1.setImageDrawable(null);
        keyD3_2.setImageDrawable(null);
        keyD3_3.setImageDrawable(null);
        keyC3_1.setImageDrawable(null);
        keyC3_2.setImageDrawable(null);
        keyAHash4.setImageDrawable(null);
        keyGHash3.setImageDrawable(null);
        keyFHash3.setImageDrawable(null);
        keyDHash3.setImageDrawable(null);
        keyCHash3.setImageDrawable(null);
        keyB5_1.setImageDrawable(null);
        keyB5_2.setImageDrawable(null);
        keyA5_1.setImageDrawable(null);
        keyA5_2.setImageDrawable(null);
        keyA5_3.setImageDrawable(null);
        keyG4_1.setImageDrawable(null);
        keyG4_2.setImageDrawable(null);
        keyG4_3.setImageDrawable(null);
        keyF4_1.setImageDrawable(null);
        keyF4_2.setImageDrawable(null);
        keyE4_1.setImageDrawable(null);
        keyE4_2.setImageDrawable(null);
        keyD4_1.setImageDrawable(null);
        keyD4_2.setImageDrawable(null);
        keyD4_3.setImageDrawable(null);
        keyC4_1.setImageDrawable(null);
        keyC4_2.setImageDrawable(null);
        keyAHash5.setImageDrawable(null);
        keyGHash4.setImageDrawable(null);
        keyFHash4.setImageDrawable(null);
        keyDHash4.setImageDrawable(null);
        keyCHash4.setImageDrawable(null);
        keyB6_1.setImageDrawable(null);
        keyB6_2.setImageDrawable(null);
        keyA6_1.setImageDrawable(null);
        keyA6_2.setImageDrawable(null);
        keyA6_3.setImageDrawable(null);
        keyG5_1.setImageDrawable(null);
        keyG5_2.setImageDrawable(null);
        keyG5_3.setImageDrawable(null);
        keyF5_1.setImageDrawable(null);
        keyF5_2.setImageDrawable(null);
        keyE5_1.setImageDrawable(null);
        keyE5_2.setImageDrawable(null);
        keyD5_1.setImageDrawable(null);
        keyD5_2.setImageDrawable(null);
        keyD5_3.setImageDrawable(null);
        keyC5_1.setImageDrawable(null);
        keyC5_2.setImageDrawable(null);
        keyAHash6.setImageDrawable(null);
        keyGHash5.setImageDrawable(null);
        keyFHash5.setImageDrawable(null);
        keyDHash5.setImageDrawable(null);
        keyCHash5.setImageDrawable(null);
    }

	// Binds the toolbar and keyboard views and stretches every key image to fill its bounds.
	public void initViews(){
		
		// If any findViewById returns null, the first call on that field throws. The catch then
		// skips every later line, leaving the remaining fields unset or unscaled.
		try{
			
			// Toolbar buttons come first, because bindKeyTouchListeners attaches listeners to them
			// before it reaches the keys.
			aboutButton = findViewById(R.id.about_button);
			giftButton = findViewById(R.id.gift_button);
			
			previousButton = findViewById(R.id.previous_button);
			nextButton = findViewById(R.id.next_button);
			recordButton = findViewById(R.id.record_button);
			playButton = findViewById(R.id.play_button);
			saveListButton = findViewById(R.id.saveList_button);
			pianoCategoryButton = findViewById(R.id.piano_category_button);
			
			// Slices of one white key are looked up one after another, for example b2_1 and b2_2
			// for note 7.
			keyB2_1 = this.findViewById(R.id.b2_1);
			keyB2_2 = this.findViewById(R.id.b2_2);

			keyA2_1 = this.findViewById(R.id.a2_1);
			keyA2_2 = this.findViewById(R.id.a2_2);
			keyA2_3 = this.findViewById(R.id.a2_3);
			
			keyG1_1 = this.findViewById(R.id.g1_1);
			keyG1_2 = this.findViewById(R.id.g1_2);
			keyG1_3 = this.findViewById(R.id.g1_3);
			keyF1_1 = this.findViewById(R.id.f1_1);
			keyF1_2 = this.findViewById(R.id.f1_2);
			keyE1_1 = this.findViewById(R.id.e1_1);
			keyE1_2 = this.findViewById(R.id.e1_2);
			keyD1_1 = this.findViewById(R.id.d1_1);
			keyD1_2 = this.findViewById(R.id.d1_2);
			keyD1_3 = this.findViewById(R.id.d1_3);
			keyC1_1 = this.findViewById(R.id.c1_1);
			keyC1_2 = this.findViewById(R.id.c1_2);
			// Sharps of the first group; a_hash_2 is note 12 and is grouped with c_hash_1 to
			// g_hash_1.
			keyAHash2 = this.findViewById(R.id.a_hash_2);
			keyGHash1 = this.findViewById(R.id.g_hash_1);
			keyFHash1 = this.findViewById(R.id.f_hash_1);
			keyDHash1 = this.findViewById(R.id.d_hash_1);
			keyCHash1 = this.findViewById(R.id.c_hash_1);
			keyB3_1 = this.findViewById(R.id.b3_1);
			keyB3_2 = this.findViewById(R.id.b3_2);
			keyA3_1 = this.findViewById(R.id.a3_1);
			keyA3_2 = this.findViewById(R.id.a3_2);
			keyA3_3 = this.findViewById(R.id.a3_3);
			keyG2_1 = this.findViewById(R.id.g2_1);
			keyG2_2 = this.findViewById(R.id.g2_2);
			keyG2_3 = this.findViewById(R.id.g2_3);
			keyF2_1 = this.findViewById(R.id.f2_1);
			keyF2_2 = this.findViewById(R.id.f2_2);
			keyE2_1 = this.findViewById(R.id.e2_1);
			keyE2_2 = this.findViewById(R.id.e2_2);
			keyD2_1 = this.findViewById(R.id.d2_1);
			keyD2_2 = this.findViewById(R.id.d2_2);
			keyD2_3 = this.findViewById(R.id.d2_3);
			keyC2_1 = this.findViewById(R.id.c2_1);
			keyC2_2 = this.findViewById(R.id.c2_2);
			
			keyAHash3 = this.findViewById(R.id.a_hash_3);
			
			keyGHash2 = this.findViewById(R.id.g_hash_2);
			keyFHash2 = this.findViewById(R.id.f_hash_2);
			keyDHash2 = this.findViewById(R.id.d_hash_2);
			keyCHash2 = this.findViewById(R.id.c_hash_2);

			keyB4_1 = this.findViewById(R.id.b4_1);
			keyB4_2 = this.findViewById(R.id.b4_2);
			
			keyA4_1 = this.findViewById(R.id.a4_1);
			keyA4_2 = this.findViewById(R.id.a4_2);
			keyA4_3 = this.findViewById(R.id.a4_3);
			
			keyG3_1 = this.findViewById(R.id.g3_1);
			keyG3_2 = this.findViewById(R.id.g3_2);
			keyG3_3 = this.findViewById(R.id.g3_3);
			keyF3_1 = this.findViewById(R.id.f3_1);
			keyF3_2 = this.findViewById(R.id.f3_2);
			keyE3_1 = this.findViewById(R.id.e3_1);
			keyE3_2 = this.findViewById(R.id.e3_2);
			keyD3_1 = this.findViewById(R.id.d3_1);
			keyD3_2 = this.findViewById(R.id.d3_2);
			keyD3_3 = this.findViewById(R.id.d3_3);
			keyC3_1 = this.findViewById(R.id.c3_1);
			keyC3_2 = this.findViewById(R.id.c3_2);
			keyAHash4 = this.findViewById(R.id.a_hash_4);
			keyGHash3 = this.findViewById(R.id.g_hash_3);
			keyFHash3 = this.findViewById(R.id.f_hash_3);
			keyDHash3 = this.findViewById(R.id.d_hash_3);
			keyCHash3 = this.findViewById(R.id.c_hash_3);
			keyB5_1 = this.findViewById(R.id.b5_1);
			keyB5_2 = this.findViewById(R.id.b5_2);
			keyA5_1 = this.findViewById(R.id.a5_1);
			keyA5_2 = this.findViewById(R.id.a5_2);
			keyA5_3 = this.findViewById(R.id.a5_3);
			keyG4_1 = this.findViewById(R.id.g4_1);
			keyG4_2 = this.findViewById(R.id.g4_2);
			keyG4_3 = this.findViewById(R.id.g4_3);
			keyF4_1 = this.findViewById(R.id.f4_1);
			keyF4_2 = this.findViewById(R.id.f4_2);
			keyE4_1 = this.findViewById(R.id.e4_1);
			keyE4_2 = this.findViewById(R.id.e4_2);
			keyD4_1 = this.findViewById(R.id.d4_1);
			keyD4_2 = this.findViewById(R.id.d4_2);
			keyD4_3 = this.findViewById(R.id.d4_3);
			keyC4_1 = this.findViewById(R.id.c4_1);
			keyC4_2 = this.findViewById(R.id.c4_2);
			
			keyAHash5 = this.findViewById(R.id.a_hash_5);
			keyGHash4 = this.findViewById(R.id.g_hash_4);
			keyFHash4 = this.findViewById(R.id.f_hash_4);
			keyDHash4 = this.findViewById(R.id.d_hash_4);
			keyCHash4 = this.findViewById(R.id.c_hash_4);
			keyB6_1 = this.findViewById(R.id.b6_1);
			keyB6_2 = this.findViewById(R.id.b6_2);
			
			keyA6_1 = this.findViewById(R.id.a6_1);
			keyA6_2 = this.findViewById(R.id.a6_2);
			keyA6_3 = this.findViewById(R.id.a6_3);
			
			keyG5_1 = this.findViewById(R.id.g5_1);
			keyG5_2 = this.findViewById(R.id.g5_2);
			keyG5_3 = this.findViewById(R.id.g5_3);
			keyF5_1 = this.findViewById(R.id.f5_1);
			keyF5_2 = this.findViewById(R.id.f5_2);
			keyE5_1 = this.findViewById(R.id.e5_1);
			keyE5_2 = this.findViewById(R.id.e5_2);
			keyD5_1 = this.findViewById(R.id.d5_1);
			keyD5_2 = this.findViewById(R.id.d5_2);
			keyD5_3 = this.findViewById(R.id.d5_3);
			keyC5_1 = this.findViewById(R.id.c5_1);
			keyC5_2 = this.findViewById(R.id.c5_2);
			keyAHash6 = this.findViewById(R.id.a_hash_6);
			keyGHash5 = this.findViewById(R.id.g_hash_5);
			keyFHash5 = this.findViewById(R.id.f_hash_5);
			keyDHash5 = this.findViewById(R.id.d_hash_5);
			keyCHash5 = this.findViewById(R.id.c_hash_5);
			// FIT_XY stretches each drawable to the view's bounds without keeping its aspect
			// ratio, so slices of different widths still fill their columns.
			keyC1_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyC1_2.setScaleType(ImageView.ScaleType.FIT_XY);
			
			keyB2_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyB2_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA2_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA2_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA2_3.setScaleType(ImageView.ScaleType.FIT_XY);
			
			keyG1_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG1_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG1_3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyF1_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyF1_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyE1_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyE1_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD1_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD1_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD1_3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyC1_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyC1_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyAHash2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyCHash1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyDHash1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyFHash1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyGHash1.setScaleType(ImageView.ScaleType.FIT_XY);
			
			keyB3_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyB3_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA3_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA3_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA3_3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG2_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG2_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG2_3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyF2_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyF2_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyE2_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyE2_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD2_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD2_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD2_3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyC2_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyC2_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyAHash3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyCHash2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyDHash2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyFHash2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyGHash2.setScaleType(ImageView.ScaleType.FIT_XY);
			
			keyB4_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyB4_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA4_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA4_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA4_3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG3_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG3_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG3_3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyF3_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyF3_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyE3_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyE3_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD3_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD3_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD3_3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyC3_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyC3_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyAHash4.setScaleType(ImageView.ScaleType.FIT_XY);
			keyCHash3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyDHash3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyFHash3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyGHash3.setScaleType(ImageView.ScaleType.FIT_XY);
			
			keyB5_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyB5_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA5_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA5_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA5_3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG4_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG4_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG4_3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyF4_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyF4_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyE4_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyE4_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD4_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD4_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD4_3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyC4_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyC4_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyAHash5.setScaleType(ImageView.ScaleType.FIT_XY);
			keyCHash4.setScaleType(ImageView.ScaleType.FIT_XY);
			keyDHash4.setScaleType(ImageView.ScaleType.FIT_XY);
			keyFHash4.setScaleType(ImageView.ScaleType.FIT_XY);
			keyGHash4.setScaleType(ImageView.ScaleType.FIT_XY);
			
			keyB6_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyB6_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA6_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA6_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA6_3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG5_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG5_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG5_3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyF5_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyF5_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyE5_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyE5_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD5_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD5_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD5_3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyC5_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyC5_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyAHash6.setScaleType(ImageView.ScaleType.FIT_XY);
			keyCHash5.setScaleType(ImageView.ScaleType.FIT_XY);
			keyDHash5.setScaleType(ImageView.ScaleType.FIT_XY);
			keyFHash5.setScaleType(ImageView.ScaleType.FIT_XY);
			keyGHash5.setScaleType(ImageView.ScaleType.FIT_XY);
			
		}
		
		catch(NullPointerException ex){ex.printStackTrace();}
	}

    /**
     * initViews must have run first, because every field used here is set there. A null field ends
     * the binding at that point through the catch, and later views get no listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void bindKeyTouchListeners() {
        try
        {

            // The record button gets a click listener, which fires when a tap is released inside
            // the view. The other controls get touch listeners and act on ACTION_DOWN in onTouch.
            recordButton.setOnClickListener(view -> FMElectricPiano.this.onRecordClick(view));
            aboutButton.setOnTouchListener(this);
            giftButton.setOnTouchListener(this);
            previousButton.setOnTouchListener(this);
            nextButton.setOnTouchListener(this);
            playButton.setOnTouchListener(this);
            saveListButton.setOnTouchListener(this);
            pianoCategoryButton.setOnTouchListener(this);

            // Every key slice shares this activity as its listener; onTouch tells the slices apart
            // by view id.
            keyB2_1.setOnTouchListener(this);
            keyB2_2.setOnTouchListener(this);
            keyA2_1.setOnTouchListener(this);
            keyA2_2.setOnTouchListener(this);
            keyA2_3.setOnTouchListener(this);
            keyG1_1.setOnTouchListener(this);
            keyG1_2.setOnTouchListener(this);
            keyG1_3.setOnTouchListener(this);
            keyF1_1.setOnTouchListener(this);
            keyF1_2.setOnTouchListener(this);
            keyE1_1.setOnTouchListener(this);
            keyE1_2.setOnTouchListener(this);
            keyD1_1.setOnTouchListener(this);
            keyD1_2.setOnTouchListener(this);
            keyD1_3.setOnTouchListener(this);
            keyC1_1.setOnTouchListener(this);
            keyC1_2.setOnTouchListener(this);
            keyAHash2.setOnTouchListener(this);
            keyGHash1.setOnTouchListener(this);
            keyFHash1.setOnTouchListener(this);
            keyDHash1.setOnTouchListener(this);
            keyCHash1.setOnTouchListener(this);
            keyB3_1.setOnTouchListener(this);
            keyB3_2.setOnTouchListener(this);
            keyA3_1.setOnTouchListener(this);
            keyA3_2.setOnTouchListener(this);
            keyA3_3.setOnTouchListener(this);
            keyG2_1.setOnTouchListener(this);
            keyG2_2.setOnTouchListener(this);
            keyG2_3.setOnTouchListener(this);
            keyF2_1.setOnTouchListener(this);

            keyF2_2.setOnTouchListener(this);
            keyE2_1.setOnTouchListener(this);
            keyE2_2.setOnTouchListener(this);
            keyD2_1.setOnTouchListener(this);
            keyD2_2.setOnTouchListener(this);
            keyD2_3.setOnTouchListener(this);
            keyC2_1.setOnTouchListener(this);
            keyC2_2.setOnTouchListener(this);
            keyAHash3.setOnTouchListener(this);
            keyGHash2.setOnTouchListener(this);
            keyFHash2.setOnTouchListener(this);
            keyDHash2.setOnTouchListener(this);
            keyCHash2.setOnTouchListener(this);
            keyB4_1.setOnTouchListener(this);
            keyB4_2.setOnTouchListener(this);
            keyA4_1.setOnTouchListener(this);
            keyA4_2.setOnTouchListener(this);
            keyA4_3.setOnTouchListener(this);
            keyG3_1.setOnTouchListener(this);
            keyG3_2.setOnTouchListener(this);
            keyG3_3.setOnTouchListener(this);
            keyF3_1.setOnTouchListener(this);
            keyF3_2.setOnTouchListener(this);
            keyE3_1.setOnTouchListener(this);
            keyE3_2.setOnTouchListener(this);
            keyD3_1.setOnTouchListener(this);

            keyD3_2.setOnTouchListener(this);
            keyD3_3.setOnTouchListener(this);
            keyC3_1.setOnTouchListener(this);
            keyC3_2.setOnTouchListener(this);
            keyAHash4.setOnTouchListener(this);
            keyGHash3.setOnTouchListener(this);
            keyFHash3.setOnTouchListener(this);
            keyDHash3.setOnTouchListener(this);
            keyCHash3.setOnTouchListener(this);
            keyB5_1.setOnTouchListener(this);
            keyB5_2.setOnTouchListener(this);
            keyA5_1.setOnTouchListener(this);
            keyA5_2.setOnTouchListener(this);
            keyA5_3.setOnTouchListener(this);
            keyG4_1.setOnTouchListener(this);
            keyG4_2.setOnTouchListener(this);
            keyG4_3.setOnTouchListener(this);
            keyF4_1.setOnTouchListener(this);
            keyF4_2.setOnTouchListener(this);
            keyE4_1.setOnTouchListener(this);
            keyE4_2.setOnTouchListener(this);
            keyD4_1.setOnTouchListener(this);
            keyD4_2.setOnTouchListener(this);
            keyD4_3.setOnTouchListener(this);
            keyC4_1.setOnTouchListener(this);
            keyC4_2.setOnTouchListener(this);
            keyAHash5.setOnTouchListener(this);

            keyGHash4.setOnTouchListener(this);
            keyFHash4.setOnTouchListener(this);
            keyDHash4.setOnTouchListener(this);
            keyCHash4.setOnTouchListener(this);
            keyB6_1.setOnTouchListener(this);
            keyB6_2.setOnTouchListener(this);
            keyA6_1.setOnTouchListener(this);
            keyA6_2.setOnTouchListener(this);
            keyA6_3.setOnTouchListener(this);
            keyG5_1.setOnTouchListener(this);
            keyG5_2.setOnTouchListener(this);
            keyG5_3.setOnTouchListener(this);
            keyF5_1.setOnTouchListener(this);
            keyF5_2.setOnTouchListener(this);
            keyE5_1.setOnTouchListener(this);
            keyE5_2.setOnTouchListener(this);
            keyD5_1.setOnTouchListener(this);
            keyD5_2.setOnTouchListener(this);
            keyD5_3.setOnTouchListener(this);
            keyC5_1.setOnTouchListener(this);
            keyC5_2.setOnTouchListener(this);
            keyAHash6.setOnTouchListener(this);
            keyGHash5.setOnTouchListener(this);
            keyFHash5.setOnTouchListener(this);
            keyDHash5.setOnTouchListener(this);
            keyCHash5.setOnTouchListener(this);
        }

        catch (NullPointerException ne)
        {
            ne.printStackTrace();
        }

    }

    /**
     * Maps the touched view's id either to a key note from 1 to 60 or to a control button. Control
     * buttons act only on ACTION_DOWN but return true for every action, so the whole gesture stays
     * with them. Keys return true for DOWN, UP, CANCEL and a handled MOVE. Unmapped views and any
     * other action return false.
     */
    @Override
    public boolean onTouch(View button, MotionEvent event) {
        // 0 means the view is not a key. Control buttons return inside the switch, and an id that
        // is not listed keeps 0 and returns false at the end.
        int note = 0;

        switch (button.getId()) {
            // Slices of one white key share a note: c1_1 and c1_2 both give 1. Notes 1 to 7 are C
            // to B of the lowest group, and 8 to 12 are its five sharps.
            case R.id.c1_1:
                note = 1;
                break;
            case R.id.c1_2:
                note = 1;
                break;
            case  R.id.d1_1:
                note = 2;
                break;
            case  R.id.d1_2:
                note = 2;
                break;
            case R.id.d1_3:
                note = 2;
                break;
            case R.id.e1_1:
                note = 3;
                break;
            case R.id.e1_2:
                note = 3;
                break;
            case R.id.f1_1:
                note = 4;
                break;
            case R.id.f1_2:
                note = 4;
                break;
            case  R.id.g1_1:
                note = 5;
                break;
            case  R.id.g1_2:
                note = 5;
                break;
            case  R.id.g1_3:
                note = 5;
                break;
            // a2_x and b2_x complete the first group's seven white keys as notes 6 and 7.
            case R.id.a2_1:
                note = 6;
                break;
            case R.id.a2_2:
                note = 6;
                break;
            case R.id.a2_3:
                note = 6;
                break;
            case  R.id.b2_1:
                note = 7;
                break;
            case R.id.b2_2:
                note = 7;
                break;
            // Sharps of the first group in key order C#, D#, F#, G#, A#, numbered 8 to 12.
            case  R.id.c_hash_1:
                note = 8;
                break;
            case  R.id.d_hash_1:
                note = 9;
                break;
            case  R.id.f_hash_1:
                note = 10;
                break;
            case  R.id.g_hash_1:
                note = 11;
                break;
            case  R.id.a_hash_2:
                note = 12;
                break;
            // The second group starts at 13 = 12 + 1; each group of 12 notes is seven white keys
            // followed by five sharps.
            case  R.id.c2_1:
                note = 13;
                break;
            case  R.id.c2_2:
                note = 13;
                break;
            case  R.id.d2_1:
                note = 14;
                break;
            case  R.id.d2_2:
                note = 14;
                break;
            case  R.id.d2_3:
                note = 14;
                break;
            case  R.id.e2_1:
                note = 15;
                break;
            case  R.id.e2_2:
                note = 15;
                break;
            case  R.id.f2_1:
                note = 16;
                break;
            case  R.id.f2_2:
                note = 16;
                break;
            case  R.id.g2_1:
                note = 17;
                break;
            case  R.id.g2_2:
                note = 17;
                break;
            case  R.id.g2_3:
                note = 17;
                break;
            case R.id.a3_1:
                note = 18;
                break;
            case R.id.a3_2:
                note = 18;
                break;
            case R.id.a3_3:
                note = 18;
                break;
            case R.id.b3_1:
                note = 19;
                break;
            case R.id.b3_2:
                note = 19;
                break;
            // a_hash_3 is note 24, the last sharp of the second group. The cases are not in note
            // order, which does not affect a switch.
            case R.id.a_hash_3:
                note = 24;
                break;
            // Third group: white keys 25 to 31 and sharps 32 to 36.
            case R.id.c3_1:
                note = 25;
                break;
            case R.id.c3_2:
                note = 25;
                break;
            case  R.id.d3_1:
                note = 26;
                break;
            case R.id.d3_2:
                note = 26;
                break;
            case R.id.d3_3:
                note = 26;
                break;
            case R.id.e3_1:
                note = 27;
                break;
            case R.id.e3_2:
                note = 27;
                break;
            case R.id.f3_1:
                note = 28;
                break;
            case R.id.f3_2:
                note = 28;
                break;
            case  R.id.g3_1:
                note = 29;
                break;
            case  R.id.g3_2:
                note = 29;
                break;
            case  R.id.g3_3:
                note = 29;
                break;
            case R.id.a4_1:
                note = 30;
                break;
            case R.id.a4_2:
                note = 30;
                break;
            case R.id.a4_3:
                note = 30;
                break;
            case R.id.b4_1:
                note = 31;
                break;
            case R.id.b4_2:
                note = 31;
                break;
            // c_hash_2 to g_hash_2 are notes 20 to 23, the second group's first four sharps.
            case  R.id.c_hash_2:
                note = 20;
                break;
            case  R.id.d_hash_2:
                note = 21;
                break;
            case  R.id.f_hash_2:
                note = 22;
                break;
            case  R.id.g_hash_2:
                note = 23;
                break;
            // Fourth group: white keys 37 to 43 and sharps 44 to 48.
            case  R.id.c4_1:
                note = 37;
                break;
            case  R.id.c4_2:
                note = 37;
                break;
            case  R.id.d4_1:
                note = 38;
                break;
            case  R.id.d4_2:
                note = 38;
                break;
            case  R.id.d4_3:
                note = 38;
                break;
            case  R.id.e4_1:
                note = 39;
                break;
            case  R.id.e4_2:
                note = 39;
                break;
            case  R.id.f4_1:
                note = 40;
                break;
            case  R.id.f4_2:
                note = 40;
                break;
            case  R.id.g4_1:
                note = 41;
                break;
            case  R.id.g4_2:
                note = 41;
                break;
            case  R.id.g4_3:
                note = 41;
                break;
            case R.id.a5_1:
                note = 42;
                break;
            case R.id.a5_2:
                note = 42;
                break;
            case R.id.a5_3:
                note = 42;
                break;
            case R.id.b5_1:
                note = 43;
                break;
            case R.id.b5_2:
                note = 43;
                break;
            // Third-group sharps c_hash_3 to a_hash_4 are notes 32 to 36.
            case R.id.c_hash_3:
                note = 32;
                break;
            case R.id.d_hash_3:
                note = 33;
                break;
            case R.id.f_hash_3:
                note = 34;
                break;
            case R.id.g_hash_3:
                note = 35;
                break;
            case R.id.a_hash_4:
                note = 36;
                break;

            // Fifth group: white keys 49 to 55, running from c5 to b6, then sharps 56 to 60.
            case R.id.c5_1:
                note = 49;
                break;

            case R.id.c5_2:
                note = 49;
                break;
            case  R.id.d5_1:
                note = 50;
                break;
            case R.id.d5_2:
                note = 50;
                break;
            case R.id.d5_3:
                note = 50;
                break;
            case R.id.e5_1:
                note = 51;
                break;
            case R.id.e5_2:
                note = 51;
                break;
            case R.id.f5_1:
                note = 52;
                break;
            case R.id.f5_2:
                note = 52;
                break;
            case  R.id.g5_1:
                note = 53;
                break;
            case  R.id.g5_2:
                note = 53;
                break;
            case  R.id.g5_3:
                note = 53;
                break;
            case R.id.a6_1:
                note = 54;
                break;
            case R.id.a6_2:
                note = 54;
                break;
            case R.id.a6_3:
                note = 54;
                break;
            case R.id.b6_1:
                note = 55;
                break;
            case R.id.b6_2:
                note = 55;
                break;
            // Fourth-group sharps c_hash_4 to a_hash_5 are notes 44 to 48.
            case R.id.c_hash_4:
                note = 44;
                break;
            case R.id.d_hash_4:
                note = 45;
                break;
            case R.id.f_hash_4:
                note = 46;
                break;
            case R.id.g_hash_4:
                note = 47;
                break;
            case R.id.a_hash_5:
                note = 48;
                break;

            // The last five sharps, 56 to 60, close the keyboard; note 60 is the highest index
            // that soundIds holds.
            case R.id.c_hash_5:
                note = 56;
                break;
            case R.id.d_hash_5:
                note = 57;
                break;
            case R.id.f_hash_5:
                note = 58;
                break;
            case R.id.g_hash_5:
                note = 59;
                break;
            case R.id.a_hash_6:
                note = 60;
                break;
            // Each control button acts on ACTION_DOWN and returns true, so the rest of its gesture
            // is used up without reaching the key handling below.
            case R.id.about_button:
                if(event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Any running recording is stopped before AboutUs is started.
                    stopRecording();

                    Intent i = new Intent(FMElectricPiano.this, AboutUs.class);
                    startActivity(i);
                }
                return true;
            // The gift button stops recording first and then opens GiftActivity, unless
            // mediaPlayer is set, in which case it only shows the toast.
            case R.id.gift_button:
                if(event.getActionMasked() == MotionEvent.ACTION_DOWN){
                    stopRecording();

                    if (mediaPlayer != null) {
                        Toast.makeText(context,"Stop Playing Music", Toast.LENGTH_LONG).show();

                    }
                    else {
                        Intent j = new Intent(context, GiftActivity.class);
                        startActivity(j);
                    }

                }
                return true;

            case R.id.previous_button:
                if(event.getActionMasked() == MotionEvent.ACTION_DOWN ) {

                    // Scrolls left by two seek bar steps (pageIndex × 2 pixels) and lowers the
                    // progress by 2 to match. Example: pageIndex 20 at progress 56 and x 1120
                    // moves to x 1080, and setProgress(54) then calls onProgressChanged, which
                    // scrolls to 54 × 20 = 1080.
                    scrollView.scrollTo(scrollView.getScrollX() - pageIndex*2, scrollView.getScrollY());
                    // The seek bar keeps its progress between 0 and 100, so at either end the
                    // progress stays put.
                    progressBar.setProgress(progressBar.getProgress() - 2);

                }

                return true;

            case R.id.next_button:
                if(event.getActionMasked() == MotionEvent.ACTION_DOWN) {

                    // Mirror of the previous button: + pageIndex × 2 pixels and + 2 progress.
                    scrollView.scrollTo(scrollView.getScrollX() + pageIndex*2, scrollView.getScrollY());
                    progressBar.setProgress(progressBar.getProgress() + 2);

                }

                return true;

            case R.id.piano_category_button:
                if(event.getActionMasked() == MotionEvent.ACTION_DOWN) {

                    // Ends the recording before leaving for the category screen, as the other
                    // navigation buttons do.
                    stopRecording();
                    if (mediaPlayer != null) {
                        Toast.makeText(context,"Stop Playing Music", Toast.LENGTH_LONG).show();

                    }
                    else {

                        try {
                            // The loaded samples are kept so the keys still sound on return; they
                            // are freed in onDestroy.

                            Intent intent = new Intent(FMElectricPiano.this, PianoCategoryActivity.class);
                            startActivity(intent);
                        } catch (NullPointerException e) {
                            e.getMessage();
                            e.printStackTrace();
                        }
                    }

                }

                return true;

            // Opens the saved list only when recordDir has at least one entry. listFiles returns
            // null when the folder does not exist or is not a directory, and that case gets the
            // same toast as an empty folder.
            case R.id.saveList_button:
                if(event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    if (mediaPlayer != null) {
                        Toast.makeText(context,"Stop Playing Music", Toast.LENGTH_LONG).show();

                    }
                    else {
                        try {

                            File f = new File(recordDir);
                            File[] files = f.listFiles();
                            String[] Names = new String[0];
                            if (files == null) {
                                Toast.makeText(this, "No Sound File Saved Yet", Toast.LENGTH_LONG).show();

                            }
                            else {
                                Names = new String[files.length];
                                if (Names.length == 0) {
                                    Toast.makeText(getApplicationContext(), "No Sound File Saved Yet", Toast.LENGTH_LONG).show();

                                }
                                else {
                                    Intent intent = new Intent(FMElectricPiano.this, UserSaveListActivity.class);
                                    startActivity(intent);
                                }
                            }
                        } catch (NullPointerException e) {
                            e.getMessage();
                            e.printStackTrace();
                        }
                    }

                }


                return true;

            // The play button opens the recordings screen and asks for the storage and microphone
            // pair first when it is missing; setting 2 routes a later grant to openRecordings.
            case R.id.play_button:
                if(event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    pendingPermissionAction = 2;
                    if (!hasRecordPermissions()) {
                        requestRecordPermissions();
                    } else {
                        openRecordings();
                    }
                }

                return true;
        }

        // Key handling. DOWN shows the pressed image and starts the sound. UP or CANCEL restores
        // the idle image and may stop the sound. MOVE may restore the image. Any other action is
        // not consumed.
        if (note >= 1 && note <=60) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // black keys use a separate pressed drawable on larger screens
                    int pressedBlack = screenDiagonal > 7.00 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button;
                    // Example: note 13, from c2_1 or c2_2, sets both C slices of the second group
                    // to the g_ pressed images.
                    switch (note) {
                        case 1:
                            keyC1_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC1_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 2:
                            keyD1_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD1_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD1_3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 3:
                            keyE1_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE1_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 4:
                            keyF1_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF1_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 5:
                            keyG1_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG1_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG1_3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 6:
                            keyA2_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA2_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA2_3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 7:
                            keyB2_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB2_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        // Each sharp is a single view, so it needs only one drawable swap.
                        case 8:
                            keyCHash1.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 9:
                            keyDHash1.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 10:
                            keyFHash1.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 11:
                            keyGHash1.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 12:
                            keyAHash2.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 13:
                            keyC2_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC2_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 14:
                            keyD2_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD2_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD2_3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 15:
                            keyE2_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE2_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 16:
                            keyF2_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF2_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 17:
                            keyG2_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG2_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG2_3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 18:
                            keyA3_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA3_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA3_3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 19:
                            keyB3_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB3_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 20:
                            keyCHash2.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 21:
                            keyDHash2.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 22:
                            keyFHash2.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 23:
                            keyGHash2.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 24:
                            keyAHash3.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 25:
                            keyC3_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC3_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 26:
                            keyD3_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD3_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD3_3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 27:
                            keyE3_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE3_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 28:
                            keyF3_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF3_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 29:
                            keyG3_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG3_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG3_3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 30:
                            keyA4_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA4_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA4_3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 31:
                            keyB4_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB4_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 32:
                            keyCHash3.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 33:
                            keyDHash3.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 34:
                            keyFHash3.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 35:
                            keyGHash3.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 36:
                            keyAHash4.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 37:
                            keyC4_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC4_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 38:
                            keyD4_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD4_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD4_3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 39:
                            keyE4_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE4_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 40:
                            keyF4_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF4_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 41:
                            keyG4_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG4_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG4_3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 42:
                            keyA5_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA5_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA5_3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 43:
                            keyB5_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB5_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 44:
                            keyCHash4.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 45:
                            keyDHash4.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 46:
                            keyFHash4.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 47:
                            keyGHash4.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 48:
                            keyAHash5.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 49:
                            keyC5_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC5_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 50:
                            keyD5_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD5_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD5_3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 51:
                            keyE5_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE5_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 52:
                            keyF5_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF5_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 53:
                            keyG5_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG5_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG5_3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 54:
                            keyA6_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA6_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA6_3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 55:
                            keyB6_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB6_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 56:
                            keyCHash5.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 57:
                            keyDHash5.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 58:
                            keyFHash5.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 59:
                            keyGHash5.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 60:
                            keyAHash6.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                    }

                    // Stops the stream of the previous note before the new one starts, so pressing
                    // a key cuts off the note that was sounding; stopping a stream that has
                    // already ended has no effect.
                    soundPool.stop(streamId);
                    // Recorded before play, so release handling can tell whether this key owns
                    // streamId.
                    streamNote = note;
                    // playNote replaces streamId with the new stream. Example: note 13 plays
                    // soundIds[12].
                    playNote(note);

                    break;
                // CANCEL shares the UP handling, so a gesture taken over by a parent view still
                // restores the key image and ends its sound.
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // The same 7-inch threshold that chose the pressed black drawable, using the
                    // diagonal computed once in onCreate.
                    if (screenDiagonal > 7.00)  {
                        // larger screens use the xxx_ drawables
                        switch (note) {
                            case 1:
                                keyC1_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyC1_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 2:
                                keyD1_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyD1_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyD1_3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 3:
                                keyE1_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyE1_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 4:
                                keyF1_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyF1_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 5:
                                keyG1_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyG1_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyG1_3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 6:
                                keyA2_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyA2_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyA2_3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 7:
                                keyB2_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyB2_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 8:
                                keyCHash1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 9:
                                keyDHash1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 10:
                                keyFHash1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 11:
                                keyGHash1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 12:
                                keyAHash2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 13:
                                keyC2_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyC2_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 14:
                                keyD2_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyD2_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyD2_3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 15:
                                keyE2_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyE2_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 16:
                                keyF2_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyF2_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 17:
                                keyG2_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyG2_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyG2_3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 18:
                                keyA3_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyA3_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyA3_3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 19:
                                keyB3_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyB3_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 20:
                                keyCHash2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 21:
                                keyDHash2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 22:
                                keyFHash2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 23:
                                keyGHash2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 24:
                                keyAHash3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 25:
                                keyC3_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyC3_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 26:
                                keyD3_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyD3_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyD3_3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 27:
                                keyE3_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyE3_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 28:
                                keyF3_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyF3_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 29:
                                keyG3_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyG3_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyG3_3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 30:
                                keyA4_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyA4_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyA4_3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 31:
                                keyB4_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyB4_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 32:
                                keyCHash3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 33:
                                keyDHash3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 34:
                                keyFHash3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 35:
                                keyGHash3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 36:
                                keyAHash4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 37:
                                keyC4_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyC4_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 38:
                                keyD4_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyD4_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyD4_3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 39:
                                keyE4_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyE4_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 40:
                                keyF4_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyF4_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 41:
                                keyG4_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyG4_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyG4_3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 42:
                                keyA5_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyA5_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyA5_3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 43:
                                keyB5_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyB5_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 44:
                                keyCHash4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 45:
                                keyDHash4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 46:
                                keyFHash4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 47:
                                keyGHash4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 48:
                                keyAHash5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 49:
                                keyC5_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyC5_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 50:
                                keyD5_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyD5_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyD5_3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 51:
                                keyE5_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyE5_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 52:
                                keyF5_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyF5_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 53:
                                keyG5_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyG5_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyG5_3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 54:
                                keyA6_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyA6_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyA6_3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 55:
                                keyB6_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyB6_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 56:
                                keyCHash5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 57:
                                keyDHash5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 58:
                                keyFHash5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 59:
                                keyGHash5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 60:
                                keyAHash6.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                        }

                    } else {
                        // Smaller screens restore the plain drawables, the same set the MOVE
                        // branch uses.
                        switch (note) {
                            case 1:
                                keyC1_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC1_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 2:
                                keyD1_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD1_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD1_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 3:
                                keyE1_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE1_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 4:
                                keyF1_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF1_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 5:
                                keyG1_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG1_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG1_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 6:
                                keyA2_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA2_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA2_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 7:
                                keyB2_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB2_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 8:
                                keyCHash1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 9:
                                keyDHash1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 10:
                                keyFHash1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 11:
                                keyGHash1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 12:
                                keyAHash2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 13:
                                keyC2_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC2_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 14:
                                keyD2_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD2_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD2_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 15:
                                keyE2_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE2_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 16:
                                keyF2_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF2_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 17:
                                keyG2_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG2_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG2_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 18:
                                keyA3_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA3_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA3_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 19:
                                keyB3_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB3_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 20:
                                keyCHash2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 21:
                                keyDHash2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 22:
                                keyFHash2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 23:
                                keyGHash2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 24:
                                keyAHash3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 25:
                                keyC3_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC3_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 26:
                                keyD3_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD3_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD3_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 27:
                                keyE3_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE3_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 28:
                                keyF3_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF3_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 29:
                                keyG3_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG3_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG3_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 30:
                                keyA4_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA4_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA4_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 31:
                                keyB4_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB4_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 32:
                                keyCHash3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 33:
                                keyDHash3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 34:
                                keyFHash3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 35:
                                keyGHash3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 36:
                                keyAHash4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 37:
                                keyC4_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC4_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 38:
                                keyD4_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD4_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD4_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 39:
                                keyE4_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE4_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 40:
                                keyF4_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF4_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 41:
                                keyG4_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG4_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG4_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 42:
                                keyA5_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA5_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA5_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 43:
                                keyB5_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB5_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 44:
                                keyCHash4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 45:
                                keyDHash4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 46:
                                keyFHash4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 47:
                                keyGHash4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 48:
                                keyAHash5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 49:
                                keyC5_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC5_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 50:
                                keyD5_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD5_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD5_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 51:
                                keyE5_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE5_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 52:
                                keyF5_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF5_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 53:
                                keyG5_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG5_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG5_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 54:
                                keyA6_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA6_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA6_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 55:
                                keyB6_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB6_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 56:
                                keyCHash5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 57:
                                keyDHash5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 58:
                                keyFHash5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 59:
                                keyGHash5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 60:
                                keyAHash6.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                        }

                    }

                    // Release stops streamId only when this key started it. A note therefore lasts
                    // only while its key is held, and lifting another key leaves it playing.
                    if (note == streamNote) soundPool.stop(streamId);

                    break;
                // MOVE repeats while a finger stays down, so this branch may run many times per
                // press. It only swaps images and leaves the sound playing.
                case MotionEvent.ACTION_MOVE:
                    // a finger sliding off a key restores it while scrolling is enabled
                    if (!scrollView.isScrollingEnabled()) {
                        // Returning false leaves the key showing its pressed image until UP or
                        // CANCEL arrives.
                        return false;
                    }
                    // Restores the same idle images as the small-screen release, whatever the
                    // screen size.
                    switch (note) {
                        case 1:
                            keyC1_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyC1_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 2:
                            keyD1_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyD1_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyD1_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 3:
                            keyE1_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyE1_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 4:
                            keyF1_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyF1_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 5:
                            keyG1_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyG1_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyG1_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 6:
                            keyA2_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyA2_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyA2_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 7:
                            keyB2_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyB2_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 8:
                            keyCHash1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 9:
                            keyDHash1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 10:
                            keyFHash1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 11:
                            keyGHash1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 12:
                            keyAHash2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 13:
                            keyC2_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyC2_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 14:
                            keyD2_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyD2_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyD2_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 15:
                            keyE2_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyE2_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 16:
                            keyF2_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyF2_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 17:
                            keyG2_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyG2_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyG2_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 18:
                            keyA3_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyA3_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyA3_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 19:
                            keyB3_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyB3_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 20:
                            keyCHash2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 21:
                            keyDHash2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 22:
                            keyFHash2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 23:
                            keyGHash2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 24:
                            keyAHash3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 25:
                            keyC3_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyC3_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 26:
                            keyD3_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyD3_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyD3_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 27:
                            keyE3_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyE3_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 28:
                            keyF3_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyF3_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 29:
                            keyG3_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyG3_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyG3_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 30:
                            keyA4_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyA4_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyA4_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 31:
                            keyB4_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyB4_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 32:
                            keyCHash3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 33:
                            keyDHash3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 34:
                            keyFHash3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 35:
                            keyGHash3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 36:
                            keyAHash4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 37:
                            keyC4_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyC4_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 38:
                            keyD4_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyD4_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyD4_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 39:
                            keyE4_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyE4_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 40:
                            keyF4_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyF4_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 41:
                            keyG4_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyG4_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyG4_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 42:
                            keyA5_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyA5_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyA5_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 43:
                            keyB5_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyB5_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 44:
                            keyCHash4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 45:
                            keyDHash4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 46:
                            keyFHash4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 47:
                            keyGHash4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 48:
                            keyAHash5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 49:
                            keyC5_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyC5_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 50:
                            keyD5_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyD5_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyD5_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 51:
                            keyE5_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyE5_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 52:
                            keyF5_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyF5_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 53:
                            keyG5_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyG5_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyG5_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 54:
                            keyA6_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyA6_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyA6_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 55:
                            keyB6_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyB6_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 56:
                            keyCHash5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 57:
                            keyDHash5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 58:
                            keyFHash5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 59:
                            keyGHash5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 60:
                            keyAHash6.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                    }
                    break;
                // Any other action is left unconsumed and changes neither
                // drawable nor sound.
                default:
                    return false;
            }

            // Returning true for DOWN keeps the rest of the gesture, including UP and CANCEL,
            // coming to this listener for that view.
            return true;
        }

        // Views whose id is not listed above are not handled here and the event is not consumed.
        return false;
    }

    //Function to load each note
    public void loadSounds() {
        // Queues 60 asynchronous loads. Each call returns a sample id at once, and onLoadComplete
        // reports when a sample is ready. The order matches the note numbers, so index n − 1 holds
        // note n.
        try {
            // Every sample is loaded with priority 1.
            soundIds[0] = soundPool.load(this, R.raw.fm_c1_slow_slow, 1);
            soundIds[1] = soundPool.load(this, R.raw.fm_d1_slow_slow, 1);
            soundIds[2] = soundPool.load(this, R.raw.fm_e1_slow_slow, 1);
            soundIds[3] = soundPool.load(this, R.raw.fm_f1_slow_slow, 1);
            soundIds[4] = soundPool.load(this, R.raw.fm_g1_slow_slow, 1);
            soundIds[5] = soundPool.load(this, R.raw.fm_a2_slow_slow, 1);
            soundIds[6] = soundPool.load(this, R.raw.fm_b2_slow_slow, 1);
            // Indices 7 to 11 are the first group's sharps, matching notes 8 to 12.
            soundIds[7] = soundPool.load(this, R.raw.fm_c1_hash_slow_slow, 1);
            soundIds[8] = soundPool.load(this, R.raw.fm_d1_hash_slow_slow, 1);
            soundIds[9] = soundPool.load(this, R.raw.fm_f1_hash_slow_slow, 1);
            soundIds[10] = soundPool.load(this, R.raw.fm_g1_hash_slow_slow, 1);
            soundIds[11] = soundPool.load(this, R.raw.fm_a2_hash_slow_slow, 1);
            // Index 12 starts the second group, note 13.
            soundIds[12] = soundPool.load(this, R.raw.fm_c2_slow_slow, 1);

            soundIds[13] = soundPool.load(this, R.raw.fm_d2_slow_slow, 1);
            soundIds[14] = soundPool.load(this, R.raw.fm_e2_slow_slow, 1);
            soundIds[15] = soundPool.load(this, R.raw.fm_f2_slow_slow, 1);
            soundIds[16] = soundPool.load(this, R.raw.fm_g2_slow_slow, 1);
            soundIds[17] = soundPool.load(this, R.raw.fm_a3_slow_slow, 1);
            soundIds[18] = soundPool.load(this, R.raw.fm_b3_slow_slow, 1);
            // Indices 19 to 23 are the second group's sharps, notes 20 to 24.
            soundIds[19] = soundPool.load(this, R.raw.fm_c2_hash_slow_slow, 1);
            soundIds[20] = soundPool.load(this, R.raw.fm_d2_hash_slow_slow, 1);
            soundIds[21] = soundPool.load(this, R.raw.fm_f2_hash_slow_slow, 1);
            soundIds[22] = soundPool.load(this, R.raw.fm_g2_hash_slow_slow, 1);
            soundIds[23] = soundPool.load(this, R.raw.fm_a3_hash_slow_slow, 1);


            // The third group starts at index 24, note 25.
            soundIds[24] = soundPool.load(this, R.raw.fm_c3_slow_slow, 1);
            soundIds[25] = soundPool.load(this, R.raw.fm_d3_slow_slow, 1);
            soundIds[26] = soundPool.load(this, R.raw.fm_e3_slow_slow, 1);
            soundIds[27] = soundPool.load(this, R.raw.fm_f3_slow_slow, 1);
            soundIds[28] = soundPool.load(this, R.raw.fm_g3_slow_slow, 1);
            soundIds[29] = soundPool.load(this, R.raw.fm_a4_slow_slow, 1);
            soundIds[30] = soundPool.load(this, R.raw.fm_b4_slow_slow, 1);
            soundIds[31] = soundPool.load(this, R.raw.fm_c3_hash_slow_slow, 1);

            soundIds[32] = soundPool.load(this, R.raw.fm_d3_hash_slow_slow, 1);
            soundIds[33] = soundPool.load(this, R.raw.fm_f3_hash_slow_slow, 1);
            soundIds[34] = soundPool.load(this, R.raw.fm_g3_hash_slow_slow, 1);
            soundIds[35] = soundPool.load(this, R.raw.fm_a4_hash_slow_slow, 1);

            // The fourth group starts at index 36, note 37.
            soundIds[36] = soundPool.load(this, R.raw.fm_c4_slow_slow, 1);
            soundIds[37] = soundPool.load(this, R.raw.fm_d4_slow_slow, 1);
            soundIds[38] = soundPool.load(this, R.raw.fm_e4_slow_slow, 1);
            soundIds[39] = soundPool.load(this, R.raw.fm_f4_slow_slow, 1);
            soundIds[40] = soundPool.load(this, R.raw.fm_g4_slow_slow, 1);
            soundIds[41] = soundPool.load(this, R.raw.fm_a5_slow_slow, 1);
            soundIds[42] = soundPool.load(this, R.raw.fm_b5_slow_slow, 1);
            soundIds[43] = soundPool.load(this, R.raw.fm_c4_hash_slow_slow, 1);

            soundIds[44] = soundPool.load(this, R.raw.fm_d4_hash_slow_slow, 1);
            soundIds[45] = soundPool.load(this, R.raw.fm_f4_hash_slow_slow, 1);
            soundIds[46] = soundPool.load(this, R.raw.fm_g4_hash_slow_slow, 1);
            soundIds[47] = soundPool.load(this, R.raw.fm_a5_hash_slow_slow, 1);

            // The fifth group starts at index 48, note 49; the last sharp at index 59 is note 60.
            soundIds[48] = soundPool.load(this, R.raw.fm_c5_slow_slow, 1);
            soundIds[49] = soundPool.load(this, R.raw.fm_d5_slow_slow, 1);
            soundIds[50] = soundPool.load(this, R.raw.fm_e5_slow_slow, 1);
            soundIds[51] = soundPool.load(this, R.raw.fm_f5_slow_slow, 1);
            soundIds[52] = soundPool.load(this, R.raw.fm_g5_slow_slow, 1);
            soundIds[53] = soundPool.load(this, R.raw.fm_a6_slow_slow, 1);
            soundIds[54] = soundPool.load(this, R.raw.fm_b6_slow_slow, 1);
            soundIds[55] = soundPool.load(this, R.raw.fm_c5_hash_slow_slow, 1);

            soundIds[56] = soundPool.load(this, R.raw.fm_d5_hash_slow_slow, 1);
            soundIds[57] = soundPool.load(this, R.raw.fm_f5_hash_slow_slow, 1);
            soundIds[58] = soundPool.load(this, R.raw.fm_g5_hash_slow_slow, 1);
            soundIds[59] = soundPool.load(this, R.raw.fm_a6_hash_slow_slow, 1);

        } catch (NullPointerException ignored) {
            ignored.printStackTrace();

        }
    }

    //Function to play each note
    public void playNote(int n) {
        // A value of n outside 1 to 60 matches no case and leaves streamId unchanged.
        switch (n) {
            case 1:
                // The arguments are left and right volume at full (1), priority 0, loop 0 (play
                // once) and rate 1 (normal speed). The stream ID that play returns is kept in
                // streamId.
                streamId = soundPool.play(soundIds[0], 1, 1, 0, 0, 1);
                break;
            case 2:
                // Every later case repeats this call with index n − 1, so each note's sample sits
                // one place below its number.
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
                // Note 13, the first white key of the second group, plays index 12.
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
                // Note 25 starts the third group at index 24.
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
                // Note 37 starts the fourth group at index 36.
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
                // Note 49 starts the fifth group at index 48.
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
                // Note 60, the highest, plays the last slot, index 59.
                streamId = soundPool.play(soundIds[59], 1, 1, 0, 0, 1);
                break;
        }
    }

    // Dialog asking the user for a permission
    public void showPermissionDialog() {
        //Alert Dialogue for asking the user permission
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog dialog = builder.create();
        // Shown before setContentView for the same reason as the rating dialog. Unlike that
        // dialog, this one stays cancelable.
        dialog.show();
        dialog.setContentView(R.layout.permissiondialog);
        TextView infoText = dialog.findViewById(R.id.permissiontextview);
        Button permissionButton = dialog.findViewById(R.id.permissionButton);
        // Html.fromHtml turns the markup in string msg1 into styled text.
        infoText.setText(Html.fromHtml(getString(R.string.msg1)));
        // The button opens the app's settings page and closes this dialog.
        permissionButton.setOnClickListener(v -> openAppSettings(dialog, v));
    }

    /**
     * Stops any recording so the file being written is finished before RecordedFile opens.
     */
    public void openRecordings() {
        try
        {
            stopRecording();
            Intent intent= new Intent(this, RecordedFile.class);
            startActivity(intent);
        }

        catch (NullPointerException ne)
        {
            ne.printStackTrace();
        }

    }

    /**
     * Chooses pageIndex from the screen width in pixels. Example: exactly 1920 fails both the >
     * 1920 and the < 1920 tests and lands in the third branch, 35; 1900 gives 52, 1080 gives 19,
     * 720 gives 20 and 360 gives 12.
     */
    public void updateScrollUnit()
    {
        Log.i("", " name == " + Build.VERSION.SDK_INT);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // getSize reports the current width, so rotating the device changes which branch applies
        // the next time this runs.
        display.getSize(size);
        int screenWidth = size.x;
        Log.d(TAG, "if---------------------------------------= =>" + screenWidth);

        if (screenWidth > 1920)
        {
            pageIndex = 33;
            Log.d(TAG, "Unit Scroll Value = " + pageIndex);
        }

        else if (screenWidth < 1920 && screenWidth >=  1836)
        {
            pageIndex = 52;
            Log.d(TAG, "Unit Scroll Value = " + pageIndex);
        }

        else if (screenWidth <= 1920 && screenWidth > 1280)
        {
            pageIndex = 35;
            Log.d(TAG, "Unit Scroll Value = " + pageIndex);
        }

        else if (screenWidth <= 1280 && screenWidth > 800)
        {
            pageIndex = 19;
            Log.d(TAG, "Unit Scroll Value = " + pageIndex);
        }

        else if (screenWidth <= 800 && screenWidth >= 400)
        {
            pageIndex = 20;
            Log.d(TAG, "Unit Scroll Value = " + pageIndex);
        }

        else
        {
            pageIndex = 12;
            Log.d(TAG, "Unit Scroll Value = " + pageIndex);
        }

    }

    /**
     * Uses the same diagonal formula as screenDiagonal, but with 6 inches as the threshold.
     * Example: 1600 × 2560 at 320 dpi gives √(5² + 8²) ≈ 9.43, so playMode becomes 2.
     */
    public void detectTablet()
    {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        double x = Math.pow(dm.heightPixels/dm.ydpi,2);
        double y = Math.pow(dm.widthPixels/dm.xdpi,2);
        double screenInches = Math.sqrt(x+y);
        playMode = (screenInches >= 6) ? 2 : 1;
    }


    /**
     * Drives the loading overlay. A background loop sleeps 500 ms twenty times and publishes 5, 10
     * and so on up to 100, and each value picks a caption.
     */
    private class LoadingProgressTask extends AsyncTask<Void, Integer, Void> {
        TextView messageView;
        /**
         * This field shadows the activity's SeekBar progressBar, so inside this class the name
         * means the overlay's ProgressBar.
         */
        ProgressBar progressBar;
        FrameLayout frameLayout;
        @Override
        protected Void doInBackground(Void... params) {

            try
            {
                for (int i = 0; i < 20; i++) {
                    // The sleep runs on the worker thread, so the UI stays responsive while the
                    // captions change.
                    Thread.sleep(500);
                    // (i + 1) × 5 gives 5 on the first pass and 100 on the last.
                    publishProgress((i + 1) * 5);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (Exception e){
                e.printStackTrace();
                Log.d("A","B");
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Hides the overlay after the last step.
            frameLayout.setVisibility(View.GONE);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

            // values[0] / 5 maps 5 to 100 onto indices 1 to 20, so entry 0 is never shown and
            // index 20 needs the 21st entry. Example: progress 35 shows entry 7, "Set 3rd octave".
            messageView.setText(""+loadingSteps.get(values[0]/5));
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the loop starts, so the captions exist before the first
            // progress update arrives.
            super.onPreExecute();
            messageView = findViewById(R.id.tvp);
            progressBar = (ProgressBar) findViewById(R.id.progressBar);
            frameLayout = findViewById(R.id.frame);
            frameLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);

            // Entries are appended on every execute; onCreate executes the task once per activity
            // instance.
            loadingSteps.add("Intialize Graphics");        // 0
            loadingSteps.add("Loading Graphics");          // 1
            loadingSteps.add("Intialize Tone");            // 2
            loadingSteps.add("Loading Graphics");          // 3
            loadingSteps.add("Set Voice ");                // 4
            loadingSteps.add("Set 1st octave");            // 5
            loadingSteps.add("Set 2nd octave");            // 6
            loadingSteps.add("Set 3rd octave");            // 7
            loadingSteps.add("Set 4th octave");         // 8
            loadingSteps.add("Set 5th octave");         // 9
            loadingSteps.add("Load 1st octave tone"); // 10
            loadingSteps.add("Load 2nd octave tone"); // 11
            loadingSteps.add("Load 3rd octave tone"); // 12
            loadingSteps.add("Load 4th octave tone"); // 13
            loadingSteps.add("Load 5th octave tone"); //14
            loadingSteps.add("Loading 1st Listener"); // 15
            loadingSteps.add("Loading 2nd Listener"); // 16
            loadingSteps.add("Loading 3rd Listener"); // 17
            loadingSteps.add("Loading 4th Listener"); // 18
            loadingSteps.add("Loading 5th Listener"); //19
            loadingSteps.add("Loading 5th Listener"); //20
        }
    }

    /**
     * Shows a spinner that cannot be cancelled while initializeApp runs, then dismisses it.
     */
    public class InitTask extends AsyncTask<Void, Void, Void> {
        Context context;
        ProgressDialog progressDialog;

        public InitTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d(TAG, "In onPreExecute");

            // The dialog uses the MyDialog style.
            progressDialog = new ProgressDialog(context,R.style.MyDialog);

            progressDialog.setMessage("Loading....");
            progressDialog.setIndeterminate(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);

            progressDialog.show();
        }

        /**
         * The order matters: bindKeyTouchListeners calls methods on the fields that initViews
         * fills, so calling it first would end in the caught NullPointerException.
         */
        private void initializeApp()
        {
            initViews();
            loadSounds();
            bindKeyTouchListeners();
        }

        @Override
        protected Void doInBackground(Void... params) {

            //Important : UI work can't be perform in doInBackground
            runOnUiThread(() -> FMElectricPiano.InitTask.this.initializeApp());


            // Returns at once. runOnUiThread called from this worker thread posts initializeApp to
            // the main thread, where it runs before onPostExecute is delivered.
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            // The null check covers the case where onPreExecute did not create the dialog.
            if (progressDialog != null)
            {
                progressDialog.dismiss();
            }
        }
    }
}
