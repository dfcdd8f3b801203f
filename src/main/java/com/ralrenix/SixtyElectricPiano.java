/*
 * Runs a scrollable piano screen with 60 numbered keys. Touching a key image swaps its drawables
 * and plays a SoundPool sample; a microphone recorder, an in-app purchase, a rate prompt and a
 * seek-bar scroller all hang off the same activity. onCreate inflates the layout, reads the
 * preference flags and builds the sound pool. It then starts InitTask, which posts view lookup,
 * sample loading and listener binding to the main thread, and LoadingTask, which steps a status
 * label for about ten seconds. onTouch turns a view id into a key number from 1 to 60 and playNote
 * plays soundIds[number - 1], while the shared streamId and streamNote decide which key release
 * stops the sound. Recording needs the stored "record" flag and the runtime permissions, with
 * pendingAction carrying the chosen action across the permission prompt; a static five-minute
 * CountDownTimer, started in onStart while rateStatus is not 3, opens the rate dialog whose
 * buttons write rateStatus back to preferences.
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
import android.widget.ImageView.ScaleType;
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
 * Implements four listener interfaces so that one instance receives sample-load callbacks, every
 * key and toolbar touch, seek-bar movement and purchase results. Views, the sound pool and the
 * billing client call straight back into this object, so their handlers share all of the fields
 * below without any locking.
 */
public class SixtyElectricPiano extends AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, PurchasesUpdatedListener {
    /**
     * Simple class name used as the log tag by the scroll, seek-bar, lifecycle and InitTask logs;
     * a few other log calls pass their own literal tags instead.
     */
    public static final String TAG = SixtyElectricPiano.class.getSimpleName();
    /**
     * Handle on the preference file "My Pref", whose int entry "key" stores rateStatus. onCreate
     * and onStart read it, and the rate dialog handlers write it back.
     */
    SharedPreferences myPrefs;
    /**
     * Holds a recorder only while a recording is running. toggleRecording creates and configures
     * it, and both stop paths and abortRecording release it and set the field back to null.
     */
    private MediaRecorder mediaRecorder;
    /**
     * Full path of the file that the current or most recent recording writes to, rebuilt from
     * recordingFolder and the current time at every start.
     */
    public String recordingPath;
    /**
     * Scrolling by drag is switched off for this view in onCreate, so the keyboard moves only
     * through scrollTo calls from the seek bar and the previous and next buttons.
     */
    MainActivity.LockableScrollView scrollView;
    /**
     * Replaced with a newly built client on every startPurchase call; acknowledgePurchase consumes
     * through whichever client this field holds at that moment.
     */
    com.android.billingclient.api.BillingClient billingClient;
    String appName;
    /**
     * Range 0 to 100; every step of progress moves the keyboard by scrollPage pixels.
     */
    SeekBar seekBar;
    /**
     * Spinner shown during onCreate and cancelled again in onResume.
     */
    ProgressDialog loadingDialog;
    ImageView aboutButton;
    ImageView recordButton;
    ImageView saveListButton;
    ImageView playButton;
    /**
     * Gift button; onTouch opens GiftActivity from it on ACTION_DOWN.
     */
    Button actionButton;
    /**
     * Sample IDs returned by SoundPool.load. Slot n - 1 belongs to key number n, so the 60 slots
     * cover keys 1 to 60; unloaded slots stay 0.
     */
    int[] soundIds = new int[60];
    /**
     * 1 for screens under six inches of diagonal and 2 from six inches up, as set by detectTablet.
     */
    int screenSizeClass = 1;
    /**
     * While this is non-null, the record, category, gift and save-list actions only show "Stop
     * Playing Music"; onBackPressed stops and releases it.
     */
    MediaPlayer mediaPlayer;
    /**
     * Preference file "payment", whose boolean "stop_add" is read into showAds with a default of
     * true.
     */
    SharedPreferences paymentPrefs;
    /**
     * 3 after the user picks the reason, stars or awesome control of the rate dialog, and 0 after
     * "later". Any value other than 3 lets onStart start the five-minute countdown and makes
     * stopRecording cancel it.
     */
    int rateStatus;
    SharedPreferences bannerPreferences;
    /**
     * Stream ID from the last SoundPool.play call, or 0 before any note has played. Each new press
     * stops this stream before starting its own.
     */
    int streamId = 0;
    /**
     * Key number that started the stream in streamId. A release compares against it so that
     * lifting an older key does not cut off a newer note.
     */
    int streamNote = 0;
    /**
     * Pixels scrolled per seek-bar step, chosen from the window width by setUnitScrollValue; it
     * stays 0 until that method runs.
     */
    int scrollPage = 0;
    boolean showAds;
    /**
     * True from the moment a start is attempted until a stop or abort. stopRecording does nothing
     * while it is false, and toggleRecording uses it to choose between starting and stopping.
     */
    boolean isRecording = false;
    String storeUrl = "https://play.google.com/store/apps/details?id=com.Piano.Keyboard.Classic_Music";
    /**
     * Product ID for the one-time item that unlocks recording, passed to startPurchase when
     * recordEnabled is false.
     */
    final String recordUnlockSku = "unlock.recording";
    /**
     * Mirrors the boolean "record" in the "MyPref" file and is reloaded in onCreate and onStart.
     * While it is false, the record button opens the purchase flow instead of recording.
     */
    boolean recordEnabled = false;
    /**
     * Loaded from the "deny" flag of the same billing preference file, default false.
     */
    boolean adsDenied = false;
    ArrayList<String> skuList = new ArrayList();
    /**
     * 1 means record and 2 means open the recordings list. It is set before a permission check so
     * that onRequestPermissionsResult can resume the same action once access is granted.
     */
    int pendingAction = 0;
    /**
     * Activity-private preferences from getPreferences, holding the long entry "PIANO_COUNTER".
     */
    SharedPreferences counterPreferences;
    /**
     * Last value read from "PIANO_COUNTER" (default 1000), incremented and saved after each
     * successful recording start.
     */
    long recordingCounter;
    /**
     * Shared by all keys; created in onCreate with room for ten simultaneous streams and released
     * in onDestroy.
     */
    SoundPool soundPool;
    Context context;
    /**
     * Screen diagonal in inches, computed in onCreate. Above 7.0, black keys use the xxx drawables
     * when pressed, and all keys use them when released.
     */
    double screenDiagonal;
    String logTag = "piano";
    public static Bitmap cachedBitmap = null;
    /**
     * Folder that holds recordings, assigned at the end of onCreate. The save-list button,
     * toggleRecording and recordingDirectoryExists all build File objects from it.
     */
    private String recordingFolder;
    /**
     * Preference file "MyPref", holding the "record" unlock flag and the "deny" flag.
     */
    SharedPreferences billingPreferences;
    /**
     * Static, so a countdown started by one instance is still seen by the next one. onStart starts
     * a new countdown only while this is null, and stopRecording and onBackPressed cancel and
     * clear it when rateStatus is not 3.
     */
    public static CountDownTimer exitTimer;
    /**
     * Set to 0 when the countdown finishes and to 2 by the "reason" and "later" handlers of the
     * rate dialog.
     */
    int dialogState = 0;
    /**
     * Becomes true when the load callback reports sample ID 60.
     */
    Boolean playbackFlag = false;
    /**
     * Static; set to 2 when the countdown finishes, just before the rate dialog opens.
     */
    public static int rateStage;
    public static String lastStatusText = null;
    public static String lastErrorText = null;
    public static String lastInfoText = null;

    ImageView previousButton;
    ImageView nextButton;
    /**
     * Category button; onTouch opens PianoCategoryActivity from it when no player is active.
     */
    ImageView pianoCategoryButton;
    ImageView learnPianoButton;
    /**
     * Ad-removal button, hidden in onCreate; its click handler starts the "stop.ads" purchase.
     */
    ImageView stopAdsButton;
    /**
     * Request code used when the storage or media read permission is requested together with
     * RECORD_AUDIO on API R and later.
     */
    private static final int REQ_CODE_EXTERNAL_STORAGE_PERMISSION = 100;
    /**
     * Request code used for the WRITE_EXTERNAL_STORAGE request on the remaining API levels.
     */
    private static final int REQ_CODE_ALL_PERMISSIONS = 200;
    /**
     * C and F keys: each is two views, a highlight strip and the key body, and both views share
     * one key number in onTouch.
     */
    private ImageView c1Highlight, c2Highlight, c3Highlight, c4Highlight, c5Highlight,
            c1Key, c2Key, c3Key, c4Key, c5Key;
    /**
     * D keys: three views per key, all mapped to the same key number.
     */
    private ImageView d1Part1, d2Part1, d3Part1, d4Part1, d5Part1,
            d1Part2, d2Part2, d3Part2, d4Part2, d5Part2,
            d1Key, d2Key, d3Key, d4Key, d5Key;
    /**
     * E keys: a base view and a key view per octave.
     */
    private ImageView e1Base, e2Base, e3Base, e4Base, e5Base,
            e1Key, e2Key, e3Key, e4Key, e5Key;
    private ImageView f1Highlight, f2Highlight, f3Highlight, f4Highlight, f5Highlight,
            f1Key, f2Key, f3Key, f4Key, f5Key;
    /**
     * G keys: three views per key.
     */
    private ImageView g1Part1, g2Part1, g3Part1, g4Part1, g5Part1,
            g1Part2, g2Part2, g3Part2, g4Part2, g5Part2,
            g1Key, g2Key, g3Key, g4Key, g5Key;
    /**
     * A keys: three views per key. Their ids run one octave higher than the C to G keys that share
     * their block of numbers, so a2 sits in block 0 next to g1.
     */
    private ImageView a2Part1, a3Part1, a4Part1, a5Part1, a6Part1,
            a2Part2, a3Part2, a4Part2, a5Part2, a6Part2,
            a2Key, a3Key, a4Key, a5Key, a6Key;
    /**
     * B keys: base and key view, numbered like the A keys, so b2 is the seventh key of block 0.
     */
    private ImageView b2Base, b3Base, b4Base, b5Base, b6Base,
            b2Key, b3Key, b4Key, b5Key, b6Key;
    /**
     * Sharp keys: one view each, swapped between a rest drawable and a pressed drawable when
     * touched.
     */
    private ImageView cs1Key, cs2Key, cs3Key, cs4Key, cs5Key,
            ds1Key, ds2Key, ds3Key, ds4Key, ds5Key,
            fs1Key, fs2Key, fs3Key, fs4Key, fs5Key,
            gs1Key, gs2Key, gs3Key, gs4Key, gs5Key,
            as2Key, as3Key, as4Key, as5Key, as6Key;
    /**
     * Status lines shown by LoadingTask. They are filled in its onPreExecute and read by the index
     * progress / 5.
     */
    ArrayList<String> loadingSteps = new ArrayList<>();

    /**
     * Builds a billing client, connects it, looks up productId as a one-time product and opens the
     * purchase screen for it. The outcome arrives later in onPurchasesUpdated, because this
     * activity is the client's listener.
     */
    private void startPurchase(String productId) {
        // The builder requires enablePendingPurchases before build. setListener(this) routes every
        // purchase result of this client to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {

            @Override
            public void onBillingServiceDisconnected() {
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // A one-element list, so the details response can describe at most this product.
                List<String> skuList = new ArrayList<>();
                skuList.add(productId);
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                // "inapp" selects one-time products rather than subscriptions.
                params.setSkusList(skuList).setType("inapp");
                // The lookup is asynchronous; its result is forwarded to onSkuDetailsResponse when
                // the callback fires.
                billingClient.querySkuDetailsAsync(params.build(),(billingResult1, skuDetailsList) -> onSkuDetailsResponse(billingResult1,skuDetailsList));
            }
            private void onSkuDetailsResponse(BillingResult billingResult, List skuDetailsList) {
                // The purchase flow launches only when getResponseCode() returns 0 and a detail list came back.
                // Otherwise nothing is shown to the user.
                if(billingResult.getResponseCode() ==0 && skuDetailsList !=null){
                    BillingFlowParams flowParams =BillingFlowParams.newBuilder()
                            .setSkuDetails((SkuDetails)skuDetailsList.get(0))
                            .build();
                    // Passing the activity lets the library present its purchase screen over this
                    // one.
                    billingClient.launchBillingFlow(SixtyElectricPiano.this, flowParams );
                }
            }
        });
    }

    /**
     * Ends an active recording and keeps the file before the screen changes. onBackPressed,
     * openRecordings and the about, gift, category and documentation paths all call it; when
     * isRecording is false it returns without touching anything, so callers need no check of their
     * own.
     */
    private void stopRecording() {
        if (isRecording) {
            try {
                // When rateStatus is not 3, exitTimer is expected to be running. A null timer throws
                // here, and the catch below releases the recorder and resets the buttons.
                if (rateStatus != 3) {
                    exitTimer.cancel();
                    exitTimer = null;
                }

                // The button goes back to the idle image before stopping, so it shows idle even
                // when stop throws and control jumps to the catch.
                recordButton.setImageResource(R.drawable.silver_record);
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured.
                // The catch then releases it and resets isRecording and the buttons.
                mediaRecorder.stop();
                mediaRecorder.release();
                mediaRecorder = null;
                // Re-enables the buttons that toggleRecording disabled at start.
                playButton.setEnabled(true);
                saveListButton.setEnabled(true);
                recordButton.setEnabled(true);
                isRecording = false;
                Toast.makeText(getApplicationContext(), "Audio recorded successfully", Toast.LENGTH_LONG).show();
            } catch (RuntimeException stopException) {
                stopException.printStackTrace();
                // Releases the recorder and resets state without the success toast.
                abortRecording();
            }
        }
    }

    /**
     * Shared failure cleanup for both starting and stopping. It releases the recorder if one
     * exists, clears isRecording, and restores the record image and the record and save-list
     * buttons; the play button is left in whatever state it had.
     */
    private void abortRecording() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        isRecording = false;
        recordButton.setImageResource(R.drawable.silver_record);
        saveListButton.setEnabled(true);
        recordButton.setEnabled(true);
    }

    // Shows the rate dialog once five minutes have passed.
    private void startRecordLimitTimer() {
        // 300000 ms in total with a tick every 1000 ms, so onFinish runs five minutes after start
        // unless cancel is called first.
        exitTimer = new CountDownTimer(300000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                DecimalFormat f = new DecimalFormat("00");
                long hour = (millisUntilFinished / 3600000) % 24;
                long min = (millisUntilFinished / 60000) % 60;
                long sec = (millisUntilFinished / 1000) % 60;
            }

            @Override
            public void onFinish() {
                SixtyElectricPiano.rateStage = 2;
                showRateUsDialog();
                dialogState = 0;
            }


        }.start();

    }

    /**
     * Called from the consume listener. The second parameter receives the purchase token that
     * consumeAsync reports, not a product ID.
     */
    private void handlePurchaseResult(BillingResult billingResult, String sku) {
        // Logs the library's debug message for every consume result, whether it succeeded or not.
        Log.i(logTag, billingResult.getDebugMessage());
        // Only response code 0, OK, leads to the preference write below; every other code leaves
        // preferences untouched.
        if (billingResult.getResponseCode() == 0) {
            if (recordEnabled) {
                SharedPreferences.Editor update = billingPreferences.edit();
                update.putBoolean("record", true);
                update.apply();
                recordEnabled = true;
            }
        }
    }

    /**
     * Starts the purchase for the "stop.ads" product. Its only caller here is the handler of
     * stopAdsButton, which onCreate hides.
     */
    private void purchaseAdRemoval(View view) {
        try {
            startPurchase("stop.ads");
        } catch (java.lang.IllegalStateException purchaseException) {
            purchaseException.printStackTrace();
            Toast.makeText(this, "Please add your google account", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posted from onCreate so it runs after layout. The factor 56 equals the starting seek-bar
     * progress, so the first scroll agrees with what onProgressChanged would give; for example,
     * with scrollPage 20 it scrolls to x = 1120.
     */
    private void scrollToPage() {
        scrollView.scrollTo(this.scrollPage * 56, 0);
        Log.d(TAG, "Progress- " + this.seekBar.getProgress());
    }

    /**
     * Ends any recording before opening the documentation screen, so the recorder does not keep
     * running behind it.
     */
    private void openDocumentation(View view) {
        stopRecording();
        startActivity(new Intent(this, Documentation.class));
    }

    /**
     * Opens the system app-details settings page for this app's package, where the user can grant
     * permissions the app can no longer request itself, then closes the dialog.
     */
    private void onPermissionButtonClick(AlertDialog dialog, View view) {
        Intent permIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:com.Piano.Keyboard.Classic_Music"));

        startActivity(permIntent);
        dialog.dismiss();
    }

    /**
     * Stores 3 in "My Pref". On later starts onStart reads it and does not start the countdown
     * again.
     */
    private void onRateReasonClicked(AlertDialog dialog, View view) {
        dialog.dismiss();
        rateStatus = 3;
        SharedPreferences.Editor editor = getSharedPreferences("My Pref", MODE_PRIVATE).edit();
        editor.putInt("key", rateStatus);
        editor.apply();
        dialogState = 2;
    }
    /**
     * Stores 0, so onStart starts the countdown again whenever exitTimer is null. myPrefs is
     * reassigned to the same file before writing.
     */
    private void onRateLaterClicked(AlertDialog dialog, View view) {
        dialog.dismiss();
        rateStatus = 0;
        myPrefs = getSharedPreferences("My Pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = myPrefs.edit();
        editor.putInt("key", rateStatus);
        editor.apply();
        dialogState = 2;
    }
    /**
     * Stores 3 and opens the store page in whichever app handles ACTION_VIEW for that URL.
     */
    private void onRateStarsClicked(AlertDialog dialog, View view) {
        dialog.dismiss();
        rateStatus = 3;
        SharedPreferences.Editor editor = getSharedPreferences("My Pref", MODE_PRIVATE).edit();
        editor.putInt("key", rateStatus);
        editor.apply();
        Uri storeUri = Uri.parse(storeUrl);

        startActivity(new Intent(Intent.ACTION_VIEW, storeUri));
    }

    /**
     * Same as the star row: stores 3 and opens the store page.
     */
    private void onRateAwesomeClicked(AlertDialog dialog, View view) {
        dialog.dismiss();
        rateStatus = 3;
        SharedPreferences.Editor editor = getSharedPreferences("My Pref", MODE_PRIVATE).edit();
        editor.putInt("key", rateStatus);
        editor.apply();
        Uri storeUri = Uri.parse(storeUrl);

        startActivity(new Intent(Intent.ACTION_VIEW,storeUri));
    }

    /**
     * recordEnabled decides between recording and starting the unlock purchase.
     */
    private void onRecordClicked(View view) {
        if (recordEnabled) {
            // Set before the permission check, so a request granted later resumes recording rather
            // than opening the recordings list.
            pendingAction = 1;

            if (!hasRecordPermissions()) {
                requestRecordPermissions();
            } else {
               toggleRecording();
            }
        } else {
            // Any exception from building or connecting the client is only printed; the user sees
            // no message.
            try {
                startPurchase(recordUnlockSku);
            } catch (Exception recUnlockException) {
                recUnlockException.printStackTrace();
            }
        }
    }

    /**
     * Requests a storage or media read permission and RECORD_AUDIO in that order, because
     * onRequestPermissionsResult reads grantResults[0] as storage and grantResults[1] as audio.
     * The branches must stay in step with hasRecordPermissions.
     */
    private void requestRecordPermissions() {

        // TIRAMISU and later request READ_MEDIA_AUDIO, and R through S request
        // READ_EXTERNAL_STORAGE, both with code 100. Every other level, including S_V2, requests
        // WRITE_EXTERNAL_STORAGE with code 200.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.READ_MEDIA_AUDIO,Manifest.permission.RECORD_AUDIO},100);
        else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT <=Build.VERSION_CODES.S)
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO},100);
        else
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO},200);
    }
    /**
     * Builds the rate dialog from the rateus layout and connects its four controls to the rate
     * handlers, each of which dismisses the dialog itself.
     */
    private void showRateUsDialog() {
        try
        {
            AlertDialog.Builder rateDialog = new AlertDialog.Builder(this);
            AlertDialog dialog = rateDialog.create();
            // A window feature must be requested before the dialog installs its content, so this
            // call has to come before show.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.show();
            // Called after show, so the custom layout replaces the content the AlertDialog set up.
            dialog.setContentView(R.layout.rateus);
            // Not cancelable: back presses and outside taps leave it open, and only the four
            // handlers close it.
            dialog.setCancelable(false);
            Button awsmBtn = dialog.findViewById(R.id.bawesome);
            Button reasonBtn = dialog.findViewById(R.id.breason);
            Button laterBtn = dialog.findViewById(R.id.blater);
            LinearLayout starView = dialog.findViewById(R.id.StarLinear);

            // The star row behaves exactly like the awesome button.
            starView.setOnClickListener(View -> onRateStarsClicked(dialog,View));

            awsmBtn.setOnClickListener(View -> onRateAwesomeClicked(dialog,View));

            reasonBtn.setOnClickListener(View -> onRateReasonClicked(dialog,View));

            laterBtn.setOnClickListener(View -> onRateLaterClicked(dialog,View));
        }
        catch(Exception rateException)
        {
            // Any failure, such as a view missing from the layout, is printed; the dialog may then
            // already be showing with some controls left unconnected.
            rateException.printStackTrace();
        }
    }
    /**
     * Every findViewById call in this class depends on this layout having been set first.
     */
    private void setPianoLayout()
    {
        try
        {
            setContentView(R.layout.silver_piano);
        }
        catch (java.lang.Exception layoutException)
        {
            layoutException.printStackTrace();
        }
    }
    // Screens with a diagonal of six inches or more count as tablets.
    public void detectTablet() {
        // Converts the pixel size to inches per axis using each axis's own dpi. Example: 1080 by
        // 1920 px at 440 dpi gives about 2.45 by 4.36 inches, a diagonal just over 5.0, so
        // screenSizeClass is 1.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Integer pixels divided by a float dpi give a float, so the division does not truncate.
        float y = dm.heightPixels / dm.ydpi;
        float x = dm.widthPixels / dm.xdpi;
        if (Math.sqrt(x * x + y * y) >= 6.0) screenSizeClass=2;
        else screenSizeClass = 1;
    }


    /**
     * One entry point for both starting and stopping. A call while isRecording is true stops and
     * keeps the file; otherwise a new recording starts.
     */
    public void  toggleRecording() {
        // Refused with a toast while a player exists, whether or not a recording is running.
        if(mediaPlayer != null){
            Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
        }
        else if (isRecording) {
            try {
                recordButton.setImageResource(R.drawable.silver_record);
                mediaRecorder.stop();
                mediaRecorder.release();
                mediaRecorder = null;

                playButton.setEnabled(true);
                saveListButton.setEnabled(true);
                isRecording = false;
                Toast.makeText(getApplicationContext(), "Audio recorded successfully", Toast.LENGTH_LONG).show();

            } catch (RuntimeException stopException) {
                stopException.printStackTrace();
                abortRecording();
            }
        } else {
            try {
                // Set first so that every failure path below, through abortRecording, has a flag
                // to clear.
                isRecording = true;
                recordButton.setImageResource(R.drawable.silver_recording);
                try {
                    // Both buttons stay disabled while the recorder is set up. The Timer further
                    // down re-enables the record button after two seconds, so a quick second tap
                    // cannot stop a recording that has just begun.
                    saveListButton.setEnabled(false);
                    recordButton.setEnabled(false);
                    // Creates the recording folder on first use, including missing parent folders.
                    if (!recordingDirectoryExists()) {
                        File mkFile = new File(recordingFolder);
                        mkFile.mkdirs();
                    }

                    // Read here, but the incremented value is saved only after start succeeds.
                    recordingCounter = counterPreferences.getLong("PIANO_COUNTER", 1000);
                    Long tsLong = System.currentTimeMillis();
                    // Dots replace colons in the time part, so the name holds only digits, dots
                    // and one space between date and time.
                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy.MM.dd HH.mm.ss");
                    String dateString = sdf2.format(new Date(tsLong));

                    recordingPath = recordingFolder + "/60's_electric_recording_" + dateString + ".mp3";

                    // MediaRecorder accepts its calls only in this order: source, output format,
                    // encoder, output file, then prepare and start. Calling them in any other
                    // order throws IllegalStateException.
                    mediaRecorder = new MediaRecorder();
                    mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                    mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                    mediaRecorder.setOutputFile(recordingPath);

                } catch (NullPointerException audioSrcException) {
                    audioSrcException.printStackTrace();
                }
                // prepare throws IOException when the output file cannot be opened, and start
                // throws IllegalStateException when it is called out of order.
                mediaRecorder.prepare();
                mediaRecorder.start();

            } catch (IllegalStateException stateException) {
                stateException.printStackTrace();
                abortRecording();
                return;
            } catch (IOException ioExceptionStart) {
                ioExceptionStart.printStackTrace();
                abortRecording();
                return;
            } catch (NullPointerException nullStartException) {
                nullStartException.printStackTrace();
                abortRecording();
                return;
            } catch (RuntimeException start) {
                start.printStackTrace();
                abortRecording();
                return;
            }

            Toast.makeText(getApplicationContext(), "Recording started", Toast.LENGTH_LONG).show();

            // Re-enables the record button after two seconds.
            new Timer().schedule(new TimerTask() {
                              @Override
                              public void run() {
                                  runOnUiThread(() -> recordButton.setEnabled(true));
                              }

        }, 2000);

            // Incremented only after a successful start and saved with apply, which writes in the
            // background.
            recordingCounter = recordingCounter + 1;
            SharedPreferences.Editor counterEdit = counterPreferences.edit();
            counterEdit.putLong("PIANO_COUNTER", recordingCounter);
            counterEdit.apply();
        }
    }

    /**
     * Returns true only when both permissions for the current API level are granted. The branches
     * mirror requestRecordPermissions, so a true result covers exactly what was requested there.
     */
    public boolean hasRecordPermissions()
    {
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            int rectPermResult0 = ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.RECORD_AUDIO);
            int readMediaPermResult =ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.READ_MEDIA_AUDIO);
            return rectPermResult0 == android.content.pm.PackageManager.PERMISSION_GRANTED
                    && readMediaPermResult == android.content.pm.PackageManager.PERMISSION_GRANTED;
        }
        else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT <=Build.VERSION_CODES.S) {
            int rectPermResult0 = ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.RECORD_AUDIO);
            int readMediaPermResult =ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
            return rectPermResult0 == android.content.pm.PackageManager.PERMISSION_GRANTED
                    && readMediaPermResult == android.content.pm.PackageManager.PERMISSION_GRANTED;
        }
        else {
            int writeExtStoragePermissionResult = ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int rectPermResult = ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.RECORD_AUDIO);
            return writeExtStoragePermissionResult == android.content.pm.PackageManager.PERMISSION_GRANTED
                    && rectPermResult == android.content.pm.PackageManager.PERMISSION_GRANTED;
        }
    }
    /**
     * Returns false when the path is missing and also when it names a plain file.
     */
    public boolean recordingDirectoryExists() {
        File recFile = new File(recordingFolder);
        return recFile.exists() && recFile.isDirectory();
    }



    /**
     * Looks up the toolbar buttons and the piano key views, then stretches the key images to fill their bounds.
     */
    public void bindViews() {
        try {
            // Toolbar and footer buttons; bindKeyTouchListeners attaches their listeners later.
            aboutButton = findViewById(R.id.about_button);
            actionButton = findViewById(R.id.gift_button);
            previousButton = findViewById(R.id.previous_button);
            nextButton = findViewById(R.id.next_button);
            recordButton = findViewById(R.id.record_button);
            playButton = findViewById(R.id.play_button);
            saveListButton = findViewById(R.id.saveList_button);
            pianoCategoryButton = findViewById(R.id.piano_category_button);

            // Key views, looked up octave by octave from B down to C and then the sharps. Ids
            // ending _1, _2 and _3 are parts of the same key, and a layout without one of these
            // ids leaves its field null.
            b2Base = findViewById(R.id.b2_1);
            b2Key = findViewById(R.id.b2_2);
            a2Part1 = findViewById(R.id.a2_1);
            a2Part2 = findViewById(R.id.a2_2);
            a2Key = findViewById(R.id.a2_3);
            g1Part1 = findViewById(R.id.g1_1);
            g1Part2 = findViewById(R.id.g1_2);
            g1Key = findViewById(R.id.g1_3);
            f1Highlight = findViewById(R.id.f1_1);
            f1Key = findViewById(R.id.f1_2);
            e1Base = findViewById(R.id.e1_1);
            e1Key = findViewById(R.id.e1_2);
            d1Part1 = findViewById(R.id.d1_1);
            d1Part2 = findViewById(R.id.d1_2);
            d1Key = findViewById(R.id.d1_3);
            c1Highlight = findViewById(R.id.c1_1);
            c1Key = findViewById(R.id.c1_2);
            as2Key = findViewById(R.id.a_hash_2);
            gs1Key = findViewById(R.id.g_hash_1);
            fs1Key = findViewById(R.id.f_hash_1);
            ds1Key = findViewById(R.id.d_hash_1);
            cs1Key = findViewById(R.id.c_hash_1);
            b3Base = findViewById(R.id.b3_1);
            b3Key = findViewById(R.id.b3_2);
            a3Part1 = findViewById(R.id.a3_1);
            a3Part2 = findViewById(R.id.a3_2);
            a3Key = findViewById(R.id.a3_3);
            g2Part1 = findViewById(R.id.g2_1);
            g2Part2 = findViewById(R.id.g2_2);
            g2Key = findViewById(R.id.g2_3);
            f2Highlight = findViewById(R.id.f2_1);
            f2Key = findViewById(R.id.f2_2);
            e2Base = findViewById(R.id.e2_1);
            e2Key = findViewById(R.id.e2_2);
            d2Part1 = findViewById(R.id.d2_1);
            d2Part2 = findViewById(R.id.d2_2);
            d2Key = findViewById(R.id.d2_3);
            c2Highlight = findViewById(R.id.c2_1);
            c2Key = findViewById(R.id.c2_2);
            as3Key = findViewById(R.id.a_hash_3);
            gs2Key = findViewById(R.id.g_hash_2);
            fs2Key = findViewById(R.id.f_hash_2);
            ds2Key = findViewById(R.id.d_hash_2);
            cs2Key = findViewById(R.id.c_hash_2);
            b4Base = findViewById(R.id.b4_1);
            b4Key = findViewById(R.id.b4_2);
            a4Part1 = findViewById(R.id.a4_1);
            a4Part2 = findViewById(R.id.a4_2);
            a4Key = findViewById(R.id.a4_3);
            g3Part1 = findViewById(R.id.g3_1);
            g3Part2 = findViewById(R.id.g3_2);
            g3Key = findViewById(R.id.g3_3);
            f3Highlight = findViewById(R.id.f3_1);
            f3Key = findViewById(R.id.f3_2);
            e3Base = findViewById(R.id.e3_1);
            e3Key = findViewById(R.id.e3_2);
            d3Part1 = findViewById(R.id.d3_1);
            d3Part2 = findViewById(R.id.d3_2);
            d3Key = findViewById(R.id.d3_3);
            c3Highlight = findViewById(R.id.c3_1);
            c3Key = findViewById(R.id.c3_2);
            as4Key = findViewById(R.id.a_hash_4);
            gs3Key = findViewById(R.id.g_hash_3);
            fs3Key = findViewById(R.id.f_hash_3);
            ds3Key = findViewById(R.id.d_hash_3);
            cs3Key = findViewById(R.id.c_hash_3);
            b5Base = findViewById(R.id.b5_1);
            b5Key = findViewById(R.id.b5_2);
            a5Part1 = findViewById(R.id.a5_1);
            a5Part2 = findViewById(R.id.a5_2);
            a5Key = findViewById(R.id.a5_3);
            g4Part1 = findViewById(R.id.g4_1);
            g4Part2 = findViewById(R.id.g4_2);
            g4Key = findViewById(R.id.g4_3);
            f4Highlight = findViewById(R.id.f4_1);
            f4Key = findViewById(R.id.f4_2);
            e4Base = findViewById(R.id.e4_1);
            e4Key = findViewById(R.id.e4_2);
            d4Part1 = findViewById(R.id.d4_1);
            d4Part2 = findViewById(R.id.d4_2);
            d4Key = findViewById(R.id.d4_3);
            c4Highlight = findViewById(R.id.c4_1);
            c4Key = findViewById(R.id.c4_2);
            as5Key = findViewById(R.id.a_hash_5);
            gs4Key = findViewById(R.id.g_hash_4);
            fs4Key = findViewById(R.id.f_hash_4);
            ds4Key = findViewById(R.id.d_hash_4);
            cs4Key = findViewById(R.id.c_hash_4);
            b6Base = findViewById(R.id.b6_1);
            b6Key = findViewById(R.id.b6_2);
            a6Part1 = findViewById(R.id.a6_1);
            a6Part2 = findViewById(R.id.a6_2);
            a6Key = findViewById(R.id.a6_3);
            g5Part1 = findViewById(R.id.g5_1);
            g5Part2 = findViewById(R.id.g5_2);
            g5Key = findViewById(R.id.g5_3);
            f5Highlight = findViewById(R.id.f5_1);
            f5Key = findViewById(R.id.f5_2);
            e5Base = findViewById(R.id.e5_1);
            e5Key = findViewById(R.id.e5_2);
            d5Part1 = findViewById(R.id.d5_1);
            d5Part2 = findViewById(R.id.d5_2);
            d5Key = findViewById(R.id.d5_3);
            c5Highlight = findViewById(R.id.c5_1);
            c5Key = findViewById(R.id.c5_2);
            as6Key = findViewById(R.id.a_hash_6);
            gs5Key = findViewById(R.id.g_hash_5);
            fs5Key = findViewById(R.id.f_hash_5);
            ds5Key = findViewById(R.id.d_hash_5);
            cs5Key = findViewById(R.id.c_hash_5);

            // The scale calls run in a different order from the lookups. What a null stops is set
            // by this order: a null c1Highlight skips every FIT_XY call, while a null gs5Key skips
            // none. FIT_XY stretches each image to the view's width and height separately and does
            // not keep its aspect ratio, so key images fill whatever bounds the layout gives them.
            // The toolbar buttons are left at their layout scale type.
            c1Highlight.setScaleType(ScaleType.FIT_XY);
            c1Key.setScaleType(ScaleType.FIT_XY);
            b2Base.setScaleType(ScaleType.FIT_XY);
            b2Key.setScaleType(ScaleType.FIT_XY);
            a2Part1.setScaleType(ScaleType.FIT_XY);
            a2Part2.setScaleType(ScaleType.FIT_XY);
            a2Key.setScaleType(ScaleType.FIT_XY);
            g1Part1.setScaleType(ScaleType.FIT_XY);
            g1Part2.setScaleType(ScaleType.FIT_XY);
            g1Key.setScaleType(ScaleType.FIT_XY);
            f1Highlight.setScaleType(ScaleType.FIT_XY);
            f1Key.setScaleType(ScaleType.FIT_XY);
            e1Base.setScaleType(ScaleType.FIT_XY);
            e1Key.setScaleType(ScaleType.FIT_XY);
            d1Part1.setScaleType(ScaleType.FIT_XY);
            d1Part2.setScaleType(ScaleType.FIT_XY);
            d1Key.setScaleType(ScaleType.FIT_XY);
            c1Highlight.setScaleType(ScaleType.FIT_XY);
            c1Key.setScaleType(ScaleType.FIT_XY);
            as2Key.setScaleType(ScaleType.FIT_XY);
            cs1Key.setScaleType(ScaleType.FIT_XY);
            ds1Key.setScaleType(ScaleType.FIT_XY);
            fs1Key.setScaleType(ScaleType.FIT_XY);
            gs1Key.setScaleType(ScaleType.FIT_XY);
            b3Base.setScaleType(ScaleType.FIT_XY);
            b3Key.setScaleType(ScaleType.FIT_XY);
            a3Part1.setScaleType(ScaleType.FIT_XY);
            a3Part2.setScaleType(ScaleType.FIT_XY);
            a3Key.setScaleType(ScaleType.FIT_XY);
            g2Part1.setScaleType(ScaleType.FIT_XY);
            g2Part2.setScaleType(ScaleType.FIT_XY);
            g2Key.setScaleType(ScaleType.FIT_XY);
            f2Highlight.setScaleType(ScaleType.FIT_XY);
            f2Key.setScaleType(ScaleType.FIT_XY);
            e2Base.setScaleType(ScaleType.FIT_XY);
            e2Key.setScaleType(ScaleType.FIT_XY);
            d2Part1.setScaleType(ScaleType.FIT_XY);
            d2Part2.setScaleType(ScaleType.FIT_XY);
            d2Key.setScaleType(ScaleType.FIT_XY);
            c2Highlight.setScaleType(ScaleType.FIT_XY);
            c2Key.setScaleType(ScaleType.FIT_XY);
            as3Key.setScaleType(ScaleType.FIT_XY);
            cs2Key.setScaleType(ScaleType.FIT_XY);
            ds2Key.setScaleType(ScaleType.FIT_XY);
            fs2Key.setScaleType(ScaleType.FIT_XY);
            gs2Key.setScaleType(ScaleType.FIT_XY);
            b4Base.setScaleType(ScaleType.FIT_XY);
            b4Key.setScaleType(ScaleType.FIT_XY);
            a4Part1.setScaleType(ScaleType.FIT_XY);
            a4Part2.setScaleType(ScaleType.FIT_XY);
            a4Key.setScaleType(ScaleType.FIT_XY);
            g3Part1.setScaleType(ScaleType.FIT_XY);
            g3Part2.setScaleType(ScaleType.FIT_XY);
            g3Key.setScaleType(ScaleType.FIT_XY);
            f3Highlight.setScaleType(ScaleType.FIT_XY);
            f3Key.setScaleType(ScaleType.FIT_XY);
            e3Base.setScaleType(ScaleType.FIT_XY);
            e3Key.setScaleType(ScaleType.FIT_XY);
            d3Part1.setScaleType(ScaleType.FIT_XY);
            d3Part2.setScaleType(ScaleType.FIT_XY);
            d3Key.setScaleType(ScaleType.FIT_XY);
            c3Highlight.setScaleType(ScaleType.FIT_XY);
            c3Key.setScaleType(ScaleType.FIT_XY);
            as4Key.setScaleType(ScaleType.FIT_XY);
            cs3Key.setScaleType(ScaleType.FIT_XY);
            ds3Key.setScaleType(ScaleType.FIT_XY);
            fs3Key.setScaleType(ScaleType.FIT_XY);
            gs3Key.setScaleType(ScaleType.FIT_XY);
            b5Base.setScaleType(ScaleType.FIT_XY);
            b5Key.setScaleType(ScaleType.FIT_XY);
            a5Part1.setScaleType(ScaleType.FIT_XY);
            a5Part2.setScaleType(ScaleType.FIT_XY);
            a5Key.setScaleType(ScaleType.FIT_XY);
            g4Part1.setScaleType(ScaleType.FIT_XY);
            g4Part2.setScaleType(ScaleType.FIT_XY);
            g4Key.setScaleType(ScaleType.FIT_XY);
            f4Highlight.setScaleType(ScaleType.FIT_XY);
            f4Key.setScaleType(ScaleType.FIT_XY);
            e4Base.setScaleType(ScaleType.FIT_XY);
            e4Key.setScaleType(ScaleType.FIT_XY);
            d4Part1.setScaleType(ScaleType.FIT_XY);
            d4Part2.setScaleType(ScaleType.FIT_XY);
            d4Key.setScaleType(ScaleType.FIT_XY);
            c4Highlight.setScaleType(ScaleType.FIT_XY);
            c4Key.setScaleType(ScaleType.FIT_XY);
            as5Key.setScaleType(ScaleType.FIT_XY);
            cs4Key.setScaleType(ScaleType.FIT_XY);
            ds4Key.setScaleType(ScaleType.FIT_XY);
            fs4Key.setScaleType(ScaleType.FIT_XY);
            gs4Key.setScaleType(ScaleType.FIT_XY);
            b6Base.setScaleType(ScaleType.FIT_XY);
            b6Key.setScaleType(ScaleType.FIT_XY);
            a6Part1.setScaleType(ScaleType.FIT_XY);
            a6Part2.setScaleType(ScaleType.FIT_XY);
            a6Key.setScaleType(ScaleType.FIT_XY);
            g5Part1.setScaleType(ScaleType.FIT_XY);
            g5Part2.setScaleType(ScaleType.FIT_XY);
            g5Key.setScaleType(ScaleType.FIT_XY);
            f5Highlight.setScaleType(ScaleType.FIT_XY);
            f5Key.setScaleType(ScaleType.FIT_XY);
            e5Base.setScaleType(ScaleType.FIT_XY);
            e5Key.setScaleType(ScaleType.FIT_XY);
            d5Part1.setScaleType(ScaleType.FIT_XY);
            d5Part2.setScaleType(ScaleType.FIT_XY);
            d5Key.setScaleType(ScaleType.FIT_XY);
            c5Highlight.setScaleType(ScaleType.FIT_XY);
            c5Key.setScaleType(ScaleType.FIT_XY);
            as6Key.setScaleType(ScaleType.FIT_XY);
            cs5Key.setScaleType(ScaleType.FIT_XY);
            ds5Key.setScaleType(ScaleType.FIT_XY);
            fs5Key.setScaleType(ScaleType.FIT_XY);
            gs5Key.setScaleType(ScaleType.FIT_XY);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    // Response codes: 0 = OK, 1 = user cancelled, 7 = item already owned
    @SuppressLint("CommitPrefEdits")
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchases) {
        // Only a successful result reaches acknowledgePurchase, which consumes each purchase in
        // the list.
        if (billingResult.getResponseCode() == 0) {

            if(recordEnabled){
                billingPreferences = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = billingPreferences.edit();
                editor.putBoolean("record", true);
                editor.apply();
                recordEnabled =true;
            }

            // The purchase list may be null even with code 0, so it is checked before looping.
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    acknowledgePurchase(purchase);
                }
            }
        } else if (billingResult.getResponseCode() == 1) {
            // A cancelled purchase is only logged.
            Log.d("A","Null");
        } else if(billingResult.getResponseCode() == 7){
            if(recordEnabled){
                billingPreferences = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = billingPreferences.edit();
                editor.putBoolean("record", true);
                editor.apply();
                recordEnabled =true;
            }
        }
    }

    // Acknowledges a purchase whose state is 1 (purchased)
    void acknowledgePurchase(Purchase purchase) {
        // 1 is the PURCHASED state. Pending purchases, state 2, are skipped here and handled only
        // if a later update reports them as purchased.
        if (purchase.getPurchaseState() == 1) {

            // Goes through consumeAsync, which consumes the purchase rather than just
            // acknowledging it, so the same product can be bought again.
            ConsumeParams acknowledgeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();

            ConsumeResponseListener listener = (billingResult, message) -> {

                handlePurchaseResult(billingResult,message);

            };
            // Uses the billingClient field as it stands, which is the client built by the latest
            // startPurchase call.
            billingClient.consumeAsync(acknowledgeParams,listener);
        }
    }


    /**
     * Ends recording, releases any player and cancels the countdown before leaving, so none of
     * them outlive this screen.
     */
    @Override
    public void onBackPressed() {
        stopRecording();
        if (mediaPlayer !=null)
        {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Clearing the static field lets the next onStart begin a fresh five-minute countdown.
        if(rateStatus!=3 && exitTimer != null){
            exitTimer.cancel();
            exitTimer = null;
        }

        super.onBackPressed();
    }
    @SuppressLint("CommitPrefEdits")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setPianoLayout runs straight after super, so every later findViewById sees the piano
        // layout.
        super.onCreate(savedInstanceState);
        setPianoLayout();
        context = this;

        // Both the unlock flag and the deny flag come from the "MyPref" file.
        billingPreferences = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        recordEnabled = billingPreferences.getBoolean("record", false);

        myPrefs = getSharedPreferences("My Pref",MODE_PRIVATE);
        rateStatus = myPrefs.getInt("key", 0);
        adsDenied = billingPreferences.getBoolean("deny", false);

        // This spinner can be cancelled by the user and is cancelled in onResume anyway, so it
        // covers only the gap until the activity resumes.
        loadingDialog = new ProgressDialog(context, R.style.MyDialog);
        loadingDialog.setMessage("Loading....");
        loadingDialog.setIndeterminate(false);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setCancelable(true);
        loadingDialog.show();

        appName = getResources().getString(R.string.app_name);

        // getPreferences uses a file private to this activity, separate from the named files used
        // above.
        counterPreferences = getPreferences(MODE_PRIVATE);
        // Starts at the phone class; detectTablet below sets the final value.
        screenSizeClass=1;

        seekBar = findViewById(R.id.seek_bar);
        learnPianoButton = findViewById(R.id.learnpiano);
        // Hardware volume keys on this screen adjust the music stream that the samples play on.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // maxStreams 10, music stream, sample-rate-converter quality 0. At most ten notes can
        // sound together.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        // Registered before InitTask calls loadSounds, so no load-complete callback arrives before
        // a listener exists.
        soundPool.setOnLoadCompleteListener(this);

        DisplayMetrics dm = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Same diagonal as detectTablet computes, kept as a double for the 7.0 drawable threshold.
        double x = Math.pow(dm.widthPixels/dm.xdpi,2);
        double y = Math.pow(dm.heightPixels/dm.ydpi,2);

        screenDiagonal = Math.sqrt(x+y);

        // InitTask only posts bindViews, loadSounds and bindKeyTouchListeners to the main thread,
        // and the main thread is busy in onCreate until it returns. Nothing later in this method
        // can therefore rely on the key views, samples or listeners.
        new InitTask(context).execute();

        detectTablet();

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        // Defaults to true when the "payment" file has no "stop_add" entry.
        showAds = paymentPrefs.getBoolean("stop_add", true);

        stopAdsButton = findViewById(R.id.stopads);

        // The ad-removal button is hidden, so the user cannot reach its click handler below while
        // it stays GONE.
        stopAdsButton.setVisibility(View.GONE);


        stopAdsButton.setOnClickListener(v -> {
            purchaseAdRemoval(v);
        });

        bannerPreferences = getSharedPreferences("piano", MODE_PRIVATE);

        Log.d(TAG,"In on create");

        try {
            scrollView = findViewById(R.id.hsv2);
            // Locked so that finger drags do not scroll the keyboard. As a result, ACTION_MOVE on
            // a key returns false in onTouch.
            scrollView.setScrollingEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Must run before the seek bar and scrollToPage use scrollPage.
        setUnitScrollValue();

        Log.d(TAG,"Instance Created");

        try {
            // Progress is set before the listener is attached, so this call does not reach
            // onProgressChanged; scrollToPage below does the first scroll instead.
            seekBar.setMax(100);
            seekBar.setProgress(56);
            seekBar.setOnSeekBarChangeListener(this);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        try {
            // post delays the scroll until after layout, when the scroll view has measured its
            // content.
            scrollView.post(SixtyElectricPiano.this::scrollToPage);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        learnPianoButton.setOnClickListener(v -> openDocumentation(v));


        // Runs alongside InitTask; it only animates the status overlay for about ten seconds and
        // loads nothing.
        LoadingTask task = new LoadingTask();
        task.execute();


        // From API R on, recordings go to a Piano folder inside the public Music directory; below
        // R they go to a Piano folder at the root of external storage.
        recordingFolder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ?
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/Piano" :
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/Piano";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first. The view fields are still set afterwards, so the drawables
        // can be cleared below.
        super.onDestroy();
        // Frees the native sample memory. Every key field used below must already have been set by
        // bindViews before the images are cleared.
        soundPool.release();
        b2Base.setImageDrawable(null);
        b2Key.setImageDrawable(null);
        a2Part1.setImageDrawable(null);
        a2Part2.setImageDrawable(null);
        a2Key.setImageDrawable(null);
        g1Part1.setImageDrawable(null);
        g1Part2.setImageDrawable(null);
        g1Key.setImageDrawable(null);
        f1Highlight.setImageDrawable(null);
        f1Key.setImageDrawable(null);
        e1Base.setImageDrawable(null);
        e1Key.setImageDrawable(null);
        d1Part1.setImageDrawable(null);
        d1Part2.setImageDrawable(null);
        d1Key.setImageDrawable(null);
        c1Highlight.setImageDrawable(null);
        c1Key.setImageDrawable(null);
        as2Key.setImageDrawable(null);
        gs1Key.setImageDrawable(null);
        fs1Key.setImageDrawable(null);
        ds1Key.setImageDrawable(null);
        cs1Key.setImageDrawable(null);
        b3Base.setImageDrawable(null);
        b3Key.setImageDrawable(null);
        a3Part1.setImageDrawable(null);
        a3Part2.setImageDrawable(null);
        a3Key.setImageDrawable(null);
        g2Part1.setImageDrawable(null);
        g2Part2.setImageDrawable(null);
        g2Key.setImageDrawable(null);
        f2Highlight.setImageDrawable(null);
        f2Key.setImageDrawable(null);
        e2Base.setImageDrawable(null);
        e2Key.setImageDrawable(null);
        d2Part1.setImageDrawable(null);
        d2Part2.setImageDrawable(null);
        d2Key.setImageDrawable(null);
        c2Highlight.setImageDrawable(null);
        c2Key.setImageDrawable(null);
        as3Key.setImageDrawable(null);
        gs2Key.setImageDrawable(null);
        fs2Key.setImageDrawable(null);
        ds2Key.setImageDrawable(null);
        cs2Key.setImageDrawable(null);
        b4Base.setImageDrawable(null);
        b4Key.setImageDrawable(null);
        a4Part1.setImageDrawable(null);
        a4Part2.setImageDrawable(null);
        a4Key.setImageDrawable(null);
        g3Part1.setImageDrawable(null);
        g3Part2.setImageDrawable(null);
        g3Key.setImageDrawable(null);
        f3Highlight.setImageDrawable(null);
        f3Key.setImageDrawable(null);
        e3Base.setImageDrawable(null);
        e3Key.setImageDrawable(null);
        d3Part1.setImageDrawable(null);
        d3Part2.setImageDrawable(null);
        d3Key.setImageDrawable(null);
        c3Highlight.setImageDrawable(null);
        c3Key.setImageDrawable(null);
        as4Key.setImageDrawable(null);
        gs3Key.setImageDrawable(null);
        fs3Key.setImageDrawable(null);
        ds3Key.setImageDrawable(null);
        cs3Key.setImageDrawable(null);
        b5Base.setImageDrawable(null);
        b5Key.setImageDrawable(null);
        a5Part1.setImageDrawable(null);
        a5Part2.setImageDrawable(null);
        a5Key.setImageDrawable(null);
        g4Part1.setImageDrawable(null);
        g4Part2.setImageDrawable(null);
        g4Key.setImageDrawable(null);
        f4Highlight.setImageDrawable(null);
        f4Key.setImageDrawable(null);
        e4Base.setImageDrawable(null);
        e4Key.setImageDrawable(null);
        d4Part1.setImageDrawable(null);
        d4Part2.setImageDrawable(null);
        d4Key.setImageDrawable(null);
        c4Highlight.setImageDrawable(null);
        c4Key.setImageDrawable(null);
        as5Key.setImageDrawable(null);
        gs4Key.setImageDrawable(null);
        fs4Key.setImageDrawable(null);
        ds4Key.setImageDrawable(null);
        cs4Key.setImageDrawable(null);
        b6Base.setImageDrawable(null);
        b6Key.setImageDrawable(null);
        a6Part1.setImageDrawable(null);
        a6Part2.setImageDrawable(null);
        a6Key.setImageDrawable(null);
        g5Part1.setImageDrawable(null);
        g5Part2.setImageDrawable(null);
        g5Key.setImageDrawable(null);
        f5Highlight.setImageDrawable(null);
        f5Key.setImageDrawable(null);
        e5Base.setImageDrawable(null);
        e5Key.setImageDrawable(null);
        d5Part1.setImageDrawable(null);
        d5Part2.setImageDrawable(null);
        d5Key.setImageDrawable(null);
        c5Highlight.setImageDrawable(null);
        c5Key.setImageDrawable(null);
        as6Key.setImageDrawable(null);
        gs5Key.setImageDrawable(null);
        fs5Key.setImageDrawable(null);
        ds5Key.setImageDrawable(null);
        cs5Key.setImageDrawable(null);
    }



    @Override
    public void onLoadComplete(SoundPool soundPool, int i, int j) {
        // Sounds count as loaded once sample 60 has finished loading

        if (i == 60) {
            playbackFlag = true;
            Log.d("MainActivity","All sounds loaded");
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Log.d(TAG,"Progress- "+ this.seekBar.getProgress());

        scrollView.scrollTo(seekBar.getProgress() * scrollPage, 0);
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both request codes handle results the same way. If both entries are granted,
        // pendingAction resumes; a denial that the system would still explain returns quietly; a
        // denial without a rationale opens showPermissionDialog.
        if (requestCode == REQ_CODE_EXTERNAL_STORAGE_PERMISSION) {
            // An empty result means the request was interrupted, so nothing resumes and no dialog
            // appears.
            if (grantResults.length <= 0) {
                return;
            }
            // Index 0 is the storage or media permission and index 1 is RECORD_AUDIO, in the order
            // requestRecordPermissions passes them.
            boolean storagePermissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean audioPermissionGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (storagePermissionGranted && audioPermissionGranted) {
                // pendingAction chooses which action resumes; any other value resumes nothing.
                if (pendingAction == 1) {
                    toggleRecording();
                } else if (pendingAction == 2) {
                    openRecordings();
                }
                return;
            }
            // While the system would still show a rationale, the method returns. When neither
            // permission has one, the denial falls through to the settings dialog at the end.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
                return;
            }
        } else if (requestCode == REQ_CODE_ALL_PERMISSIONS) {
            if (grantResults.length <= 0) {
                return;
            }
            boolean storagePermissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean audioPermissionGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (storagePermissionGranted && audioPermissionGranted) {
                if (pendingAction == 1) {
                    toggleRecording();
                } else if (pendingAction == 2) {
                    openRecordings();
                }
                return;
            }
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
                return;
            }
        } else {
            // Request codes from anywhere else are ignored.
            return;
        }
        // Permissions were denied and no rationale is shown
        showPermissionDialog();
    }



    @Override
    protected void onResume() {
        super.onResume();

        // Closes the onCreate spinner as soon as the activity is in front; cancel also dismisses
        // it.
        if(loadingDialog != null)
            loadingDialog.cancel();
    }



    @Override
    protected void onStart() {
        super.onStart();

        // rateStatus is read again on every start, so a stored 3 keeps the countdown from
        // starting.
        myPrefs = getSharedPreferences("My Pref",MODE_PRIVATE);
        rateStatus = myPrefs.getInt("key", 0);

        // Starts the countdown only when the user has not rated and no static timer exists yet.
        if(rateStatus!=3){
            if(exitTimer ==null)
                startRecordLimitTimer();
        }

        // The unlock flag is reloaded so that a purchase recorded while another screen was in
        // front takes effect here.
        billingPreferences = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        recordEnabled = billingPreferences.getBoolean("record", false);
    }




    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Log.d(TAG,"Progress- "+ this.seekBar.getProgress());

        Log.d(TAG,"Tracking on");
    }



    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Log.d(TAG,"Progress- "+this.seekBar.getProgress());

        Log.d(TAG,"Tracking off");

        // Scrolls to the final thumb position once the drag ends, repeating what onProgressChanged
        // already did for that progress.
        scrollView.scrollTo(seekBar.getProgress() * scrollPage, 0);
    }

    /**
     * This returns true when the touch was handled here. For keys, that covers ACTION_DOWN,
     * ACTION_UP, ACTION_CANCEL, and ACTION_MOVE while scrolling is enabled. Header and footer
     * buttons return true for every action. Everything else returns false and is left to the view.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Retrieve int from each view
        // This int is used by playNote()
        int piano_note = 0;
        // The switch maps each key view id to a key number. Toolbar and footer cases return
        // directly, and any id not listed leaves piano_note at 0.
        switch (v.getId()) {

            // White keys are made of several views that share one note value
            case R.id.d1_1:
            // Numbers run in blocks of 12, plain notes first and sharps last, so the D of block 0
            // is 2 and the D of block 1 is 14.
            case R.id.d1_2:
            case R.id.d1_3:
                piano_note = 2;
                break;
            case R.id.e1_1:
            case R.id.e1_2:
                piano_note = 3;
                break;
            case R.id.f1_1:
            case R.id.f1_2:
                piano_note = 4;
                break;
            case R.id.g1_1:
            case R.id.g1_2:
            case R.id.g1_3:
                piano_note = 5;
                break;

            // Block 1 starts at 13: the c2 views are 12 + 1.
            case R.id.c2_1:
            case R.id.c2_2:
                piano_note = 13;
                break;
            case R.id.d2_1:
            case R.id.d2_2:
            case R.id.d2_3:
                piano_note = 14;
                break;
            case R.id.e2_1:
            case R.id.e2_2:
                piano_note = 15;
                break;
            case R.id.f2_1:
            case R.id.f2_2:
                piano_note = 16;
                break;
            case R.id.g2_1:
            case R.id.g2_2:
            case R.id.g2_3:
                piano_note = 17;
                break;

            // Block 2 starts at 25, which is 24 + 1.
            case R.id.c3_1:
            case R.id.c3_2:
                piano_note = 25;
                break;
            case R.id.d3_1:
            case R.id.d3_2:
            case R.id.d3_3:
                piano_note = 26;
                break;
            case R.id.e3_1:
            case R.id.e3_2:
                piano_note = 27;
                break;
            case R.id.f3_1:
            case R.id.f3_2:
                piano_note = 28;
                break;
            case R.id.g3_1:
            case R.id.g3_2:
            case R.id.g3_3:
                piano_note = 29;
                break;

            // Block 3 starts at 37, which is 36 + 1.
            case R.id.c4_1:
            case R.id.c4_2:
                piano_note = 37;
                break;
            case R.id.d4_1:
            case R.id.d4_2:
            case R.id.d4_3:
                piano_note = 38;
                break;
            case R.id.e4_1:
            case R.id.e4_2:
                piano_note = 39;
                break;
            case R.id.f4_1:
            case R.id.f4_2:
                piano_note = 40;
                break;
            case R.id.g4_1:
            case R.id.g4_2:
            case R.id.g4_3:
                piano_note = 41;
                break;

            // Block 4 starts at 49, which is 48 + 1.
            case R.id.c5_1:
            case R.id.c5_2:
                piano_note = 49;
                break;
            case R.id.d5_1:
            case R.id.d5_2:
            case R.id.d5_3:
                piano_note = 50;
                break;
            case R.id.e5_1:
            case R.id.e5_2:
                piano_note = 51;
                break;
            case R.id.f5_1:
            case R.id.f5_2:
                piano_note = 52;
                break;
            case R.id.g5_1:
            case R.id.g5_2:
            case R.id.g5_3:
                piano_note = 53;
                break;

            // A keys take the sixth slot of each block: 6, 18, 30, 42 and 54.
            case R.id.a2_1:
            case R.id.a2_2:
            case R.id.a2_3:
                piano_note = 6;
                break;
            case R.id.a3_1:
            case R.id.a3_2:
            case R.id.a3_3:
                piano_note = 18;
                break;
            case R.id.a4_1:
            case R.id.a4_2:
            case R.id.a4_3:
                piano_note = 30;
                break;
            case R.id.a5_1:
            case R.id.a5_2:
            case R.id.a5_3:
                piano_note = 42;
                break;
            case R.id.a6_1:
            case R.id.a6_2:
            case R.id.a6_3:
                piano_note = 54;
                break;

            // B keys take the seventh slot: 7, 19, 31, 43 and 55.
            case R.id.b2_1:
            case R.id.b2_2:
                piano_note = 7;
                break;
            case R.id.b3_1:
            case R.id.b3_2:
                piano_note = 19;
                break;
            case R.id.b4_1:
            case R.id.b4_2:
                piano_note = 31;
                break;
            case R.id.b5_1:
            case R.id.b5_2:
                piano_note = 43;
                break;
            case R.id.b6_1:
            case R.id.b6_2:
                piano_note = 55;
                break;

            case R.id.c1_1:
            case R.id.c1_2:
                piano_note = 1;
                break;
            // Sharps take slots 8 to 12 of each block: c_hash_1 is 8, and a_hash_2 closes block 0
            // at 12.
            case R.id.c_hash_1:
                piano_note = 8;
                break;
            case R.id.d_hash_1:
                piano_note = 9;
                break;
            case R.id.f_hash_1:
                piano_note = 10;
                break;
            case R.id.g_hash_1:
                piano_note = 11;
                break;
            case R.id.a_hash_2:
                piano_note = 12;
                break;
            // Block 1 sharps start at 20, which is 12 + 8.
            case R.id.c_hash_2:
                piano_note = 20;
                break;
            case R.id.d_hash_2:
                piano_note = 21;
                break;
            case R.id.f_hash_2:
                piano_note = 22;
                break;
            case R.id.g_hash_2:
                piano_note = 23;
                break;
            case R.id.a_hash_3:
                piano_note = 24;
                break;
            case R.id.c_hash_3:
                piano_note = 32;
                break;
            case R.id.d_hash_3:
                piano_note = 33;
                break;
            case R.id.f_hash_3:
                piano_note = 34;
                break;
            case R.id.g_hash_3:
                piano_note = 35;
                break;
            case R.id.a_hash_4:
                piano_note = 36;
                break;
            case R.id.c_hash_4:
                piano_note = 44;
                break;
            case R.id.d_hash_4:
                piano_note = 45;
                break;
            case R.id.f_hash_4:
                piano_note = 46;
                break;
            case R.id.g_hash_4:
                piano_note = 47;
                break;
            case R.id.a_hash_5:
                piano_note = 48;
                break;
            // Block 4 sharps are 56 to 60; a_hash_6 carries the highest key number, 60.
            case R.id.c_hash_5:
                piano_note = 56;
                break;
            case R.id.d_hash_5:
                piano_note = 57;
                break;
            case R.id.f_hash_5:
                piano_note = 58;
                break;
            case R.id.g_hash_5:
                piano_note = 59;
                break;
            case R.id.a_hash_6:
                piano_note = 60;
                break;

            // Header Buttons
            case R.id.piano_category_button:
                // Acts only on ACTION_DOWN but returns true for every action, so the rest of the
                // gesture is consumed here and cannot fire the action a second time.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    if (mediaPlayer != null)
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    else
                    {
                        try {
                            // The sound pool is kept while the next activity starts, so notes
                            // still play on return. It is released in onDestroy.
                            // Recording is stopped only when leaving this way, after the
                            // mediaPlayer check has passed.
                            stopRecording();
                            // This activity is not finished, so it stays on the back stack and
                            // returns with its state when the category screen closes.
                            Intent piano_activity_intent = new Intent(SixtyElectricPiano.this,
                                    PianoCategoryActivity.class);
                            startActivity(piano_activity_intent);
                        }
                        catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return true;
            // Unlike the category button, this one stops recording before checking the player, so
            // recording ends even when the toast is shown.
            case R.id.gift_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopRecording();
                    if (mediaPlayer != null)
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    else {
                        Intent giftIntent = new Intent(context, GiftActivity.class);
                        startActivity(giftIntent);
                    }
                }
                return true;
            case R.id.saveList_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    if (mediaPlayer != null)
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    else {
                        try {
                            // new File throws NullPointerException when recordingFolder is null.
                            // The catch below absorbs it, and no toast is shown in that case.
                            File saveFile = new File(recordingFolder);
                            // listFiles returns null when the folder is missing or is not a
                            // directory.
                            File [] files = saveFile.listFiles();
                            if (files == null)
                                Toast.makeText(SixtyElectricPiano.this, "No Sound File Saved Yet", Toast.LENGTH_LONG).show();
                            else {
                                // Only the array length is used. Zero entries give the same toast
                                // as a missing folder.
                                String [] fileNames = new String[files.length];

                                if (fileNames.length != 0) {
                                    Intent piano_sound_list_activity_intent = new Intent(this,
                                            UserSaveListActivity.class);
                                    startActivity(piano_sound_list_activity_intent);
                                }
                                else
                                    Toast.makeText(getApplicationContext(), "No Sound File Saved Yet",
                                            Toast.LENGTH_LONG).show();
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return true;
            case R.id.about_button:
                // No player check here: recording is stopped and the about screen opens.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN){
                    stopRecording();
                    Intent about_us_intent = new Intent(this,
                            AboutUs.class);
                    startActivity(about_us_intent);
                }
                return true;

            // Footbar Buttons
            case R.id.play_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Opening recordings needs the same permissions as recording, so pendingAction
                    // 2 is stored for the permission callback.
                    pendingAction = 2;
                    if (hasRecordPermissions()) {
                        openRecordings();
                    }
                    else {
                        requestRecordPermissions();
                    }
                }
                return true;
            case R.id.next_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN){
                    // Moves two steps directly; setProgress then reaches onProgressChanged, which
                    // scrolls again to progress times scrollPage. Example: at progress 56 with
                    // scrollPage 20 the view ends at 58 * 20 = 1160. The seek bar keeps progress
                    // within 0 to 100.
                    scrollView.scrollTo(scrollView.getScrollX() + ((scrollPage * 2)), scrollView.getScrollY());
                    seekBar.setProgress(seekBar.getProgress() + 2);
                }
                return true;
            case R.id.previous_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN){
                    // Mirror of the next button, two steps back. Example: progress 56 becomes 54
                    // and the offset becomes 54 * 20 = 1080.
                    scrollView.scrollTo(scrollView.getScrollX() - ((scrollPage * 2)), scrollView.getScrollY());
                    seekBar.setProgress(seekBar.getProgress() - 2);
                }
                return true;
            default:
                break;
        }

        // Only key numbers set by the switch reach this branch; unmapped views end at the final
        // return false.
        if ((piano_note >= 1) && (piano_note <= 60)) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:

                    // Show the pressed key images
                    switch (piano_note) {
                        // Pressed images for white keys do not depend on screenDiagonal; only the
                        // black keys choose between two pressed drawables.
                        case 1:
                            c1Highlight.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            c1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 2:
                            d1Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            d1Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            d1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 3:
                            e1Base.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            e1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 4:
                            f1Highlight.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            f1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 5:
                            g1Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            g1Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            g1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 6:
                            a2Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            a2Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            a2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 7:
                            b2Base.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            b2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 8:
                            // Above a 7.0 inch diagonal the pressed black key uses
                            // g_xxx_black_button, otherwise g_black_button.
                            if (screenDiagonal > 7.0)
                                cs1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                cs1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case 9:
                            if (screenDiagonal > 7.0)
                                ds1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                ds1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case 10:
                            if (screenDiagonal > 7.0)
                                fs1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                fs1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case 11:
                            if (screenDiagonal > 7.0)
                                gs1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                gs1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case 12:
                            if (screenDiagonal > 7.0)
                                as2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                as2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        // Key 13 is the first key of block 1; its two views switch to the same
                        // pressed pair as key 1.
                        case 13:
                            c2Highlight.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            c2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 14:
                            d2Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            d2Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            d2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 15:
                            e2Base.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            e2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 16:
                            f2Highlight.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            f2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 17:
                            g2Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            g2Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            g2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 18:
                            a3Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            a3Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            a3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 19:
                            b3Base.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            b3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 20:
                            if (screenDiagonal > 7.0)
                                cs2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                cs2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case 21:
                            if (screenDiagonal > 7.0)
                                ds2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                ds2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case 22:
                            if (screenDiagonal > 7.0)
                                fs2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                fs2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case 23:
                            if (screenDiagonal > 7.0)
                                gs2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                gs2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case 24:
                            if (screenDiagonal > 7.0)
                                as3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                as3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        // Key 25 opens block 2 with the same two pressed images as keys 1 and 13.
                        case 25:
                            c3Highlight.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            c3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 26:
                            d3Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            d3Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            d3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 27:
                            e3Base.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            e3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 28:
                            f3Highlight.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            f3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 29:
                            g3Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            g3Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            g3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 30:
                            a4Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            a4Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            a4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 31:
                            b4Base.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            b4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 32:
                            if (screenDiagonal > 7.0)
                                cs3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                cs3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case 33:
                            if (screenDiagonal > 7.0)
                                ds3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                ds3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case 34:
                            if (screenDiagonal > 7.0)
                                fs3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                fs3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case 35:
                            if (screenDiagonal > 7.0)
                                gs3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                gs3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case 36:
                            if (screenDiagonal > 7.0)
                                as4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                as4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        // Key 37 opens block 3.
                        case 37:
                            c4Highlight.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            c4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 38:
                            d4Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            d4Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            d4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 39:
                            e4Base.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            e4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 40:
                            f4Highlight.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            f4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 41:
                            g4Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            g4Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            g4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 42:
                            a5Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            a5Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            a5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 43:
                            b5Base.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            b5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 44:
                            if (screenDiagonal > 7.0)
                                cs4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                cs4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case 45:
                            if (screenDiagonal > 7.0)
                                ds4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                ds4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case 46:
                            if (screenDiagonal > 7.0)
                                fs4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                fs4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case 47:
                            if (screenDiagonal > 7.0)
                                gs4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                gs4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case 48:
                            if (screenDiagonal > 7.0)
                                as5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                as5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        // Key 49 opens block 4.
                        case 49:
                            c5Highlight.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            c5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 50:
                            d5Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            d5Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            d5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 51:
                            e5Base.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            e5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 52:
                            f5Highlight.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            f5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 53:
                            g5Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            g5Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            g5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 54:
                            a6Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            a6Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            a6Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 55:
                            b6Base.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            b6Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 56:
                            if (screenDiagonal > 7.0)
                                cs5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                cs5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case 57:
                            if (screenDiagonal > 7.0)
                                ds5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                ds5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case 58:
                            if (screenDiagonal > 7.0)
                                fs5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                fs5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case 59:
                            if (screenDiagonal > 7.0)
                                gs5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                gs5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case 60:
                            if (screenDiagonal > 7.0)
                                as6Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                as6Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        default:
                            break;
                    }

                    // This stops the stream held in streamId before the new note starts, so a
                    // new press cuts off the previous sound. With streamId still 0 before any
                    // note has played, SoundPool.stop has no effect.
                    soundPool.stop(streamId);
                    // streamNote is updated before playNote, so a later release can tell whether
                    // this key owns the newest stream.
                    streamNote = piano_note;
                    playNote(piano_note);
                    // Returning true on ACTION_DOWN keeps the rest of the gesture, including
                    // ACTION_UP, coming to this view.
                    return true;

                // ACTION_CANCEL is handled like a lift, so a gesture taken over by a parent view
                // still restores the key and stops its note.
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:

                    // Restore the key images and stop the note
                    switch (piano_note) {
                        case 1:
                            // Rest images come in two sets: xxx drawables above a 7.0 inch
                            // diagonal and plain ones otherwise. The same threshold applies to
                            // every white and black key in this release switch.
                            if (screenDiagonal > 7.0) {
                                c1Highlight.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                c1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                c1Highlight.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                c1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 2:
                            if (screenDiagonal > 7.0) {
                                d1Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                d1Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                d1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                d1Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                d1Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                d1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 3:
                            if (screenDiagonal > 7.0) {
                                e1Base.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                e1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            }
                            else {
                                e1Base.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                e1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 4:
                            if (screenDiagonal > 7.0) {
                                f1Highlight.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                f1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                f1Highlight.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                f1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 5:
                            if (screenDiagonal > 7.0) {
                                g1Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                g1Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                g1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                g1Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                g1Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                g1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 6:
                            if (screenDiagonal > 7.0) {
                                a2Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                a2Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                a2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                a2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                a2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                a2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 7:
                            if (screenDiagonal > 7.0) {
                                b2Base.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                b2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            }
                            else {
                                b2Base.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                b2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        // Black keys return to xxx_black_button or black_button by the same 7.0
                        // inch threshold.
                        case 8:
                            if (screenDiagonal > 7.0)
                                cs1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                cs1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 9:
                            if (screenDiagonal > 7.0)
                                ds1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                ds1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 10:
                            if (screenDiagonal > 7.0)
                                fs1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                fs1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 11:
                            if (screenDiagonal > 7.0)
                                gs1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                gs1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 12:
                            if (screenDiagonal > 7.0)
                                as2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                as2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        // Key 13 restores the same two-view pair as key 1, chosen by screen size.
                        case 13:
                            if (screenDiagonal > 7.0) {
                                c2Highlight.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                c2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                c2Highlight.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                c2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 14:
                            if (screenDiagonal > 7.0) {
                                d2Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                d2Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                d2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                d2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                d2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                d2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 15:
                            if (screenDiagonal > 7.0) {
                                e2Base.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                e2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            }
                            else {
                                e2Base.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                e2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 16:
                            if (screenDiagonal > 7.0) {
                                f2Highlight.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                f2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                f2Highlight.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                f2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 17:
                            if (screenDiagonal > 7.0) {
                                g2Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                g2Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                g2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                g2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                g2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                g2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 18:
                            if (screenDiagonal > 7.0) {
                                a3Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                a3Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                a3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                a3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                a3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                a3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 19:
                            if (screenDiagonal > 7.0) {
                                b3Base.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                b3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            }
                            else {
                                b3Base.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                b3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 20:
                            if (screenDiagonal > 7.0)
                                cs2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                cs2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 21:
                            if (screenDiagonal > 7.0)
                                ds2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                ds2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 22:
                            if (screenDiagonal > 7.0)
                                fs2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                fs2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 23:
                            if (screenDiagonal > 7.0)
                                gs2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                gs2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 24:
                            if (screenDiagonal > 7.0)
                                as3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                as3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        // Key 25 restores like key 13.
                        case 25:
                            if (screenDiagonal > 7.0) {
                                c3Highlight.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                c3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                c3Highlight.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                c3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 26:
                            if (screenDiagonal > 7.0) {
                                d3Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                d3Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                d3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                d3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                d3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                d3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 27:
                            if (screenDiagonal > 7.0) {
                                e3Base.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                e3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            }
                            else {
                                e3Base.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                e3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 28:
                            if (screenDiagonal > 7.0) {
                                f3Highlight.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                f3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                f3Highlight.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                f3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 29:
                            if (screenDiagonal > 7.0) {
                                g3Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                g3Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                g3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                g3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                g3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                g3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 30:
                            if (screenDiagonal > 7.0) {
                                a4Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                a4Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                a4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                a4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                a4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                a4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 31:
                            if (screenDiagonal > 7.0) {
                                b4Base.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                b4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            }
                            else {
                                b4Base.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                b4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 32:
                            if (screenDiagonal > 7.0)
                                cs3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                cs3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 33:
                            if (screenDiagonal > 7.0)
                                ds3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                ds3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 34:
                            if (screenDiagonal > 7.0)
                                fs3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                fs3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 35:
                            if (screenDiagonal > 7.0)
                                gs3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                gs3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 36:
                            if (screenDiagonal > 7.0)
                                as4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                as4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        // Key 37 restores like key 25.
                        case 37:
                            if (screenDiagonal > 7.0) {
                                c4Highlight.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                c4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                c4Highlight.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                c4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 38:
                            if (screenDiagonal > 7.0) {
                                d4Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                d4Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                d4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                d4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                d4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                d4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 39:
                            if (screenDiagonal > 7.0) {
                                e4Base.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                e4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            }
                            else {
                                e4Base.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                e4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 40:
                            if (screenDiagonal > 7.0) {
                                f4Highlight.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                f4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                f4Highlight.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                f4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 41:
                            if (screenDiagonal > 7.0) {
                                g4Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                g4Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                g4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                g4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                g4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                g4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 42:
                            if (screenDiagonal > 7.0) {
                                a5Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                a5Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                a5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                a5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                a5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                a5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 43:
                            if (screenDiagonal > 7.0) {
                                b5Base.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                b5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            }
                            else {
                                b5Base.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                b5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 44:
                            if (screenDiagonal > 7.0)
                                cs4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                cs4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 45:
                            if (screenDiagonal > 7.0)
                                ds4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                ds4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 46:
                            if (screenDiagonal > 7.0)
                                fs4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                fs4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 47:
                            if (screenDiagonal > 7.0)
                                gs4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                gs4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 48:
                            if (screenDiagonal > 7.0)
                                as5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                as5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        // Key 49 restores like key 37.
                        case 49:
                            if (screenDiagonal > 7.0) {
                                c5Highlight.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                c5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                c5Highlight.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                c5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 50:
                            if (screenDiagonal > 7.0) {
                                d5Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                d5Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                d5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                d5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                d5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                d5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 51:
                            if (screenDiagonal > 7.0) {
                                e5Base.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                e5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            }
                            else {
                                e5Base.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                e5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 52:
                            if (screenDiagonal > 7.0) {
                                f5Highlight.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                f5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                f5Highlight.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                f5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 53:
                            if (screenDiagonal > 7.0) {
                                g5Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                g5Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                g5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                g5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                g5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                g5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 54:
                            if (screenDiagonal > 7.0) {
                                a6Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                a6Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                a6Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                a6Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                a6Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                a6Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 55:
                            if (screenDiagonal > 7.0) {
                                b6Base.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                b6Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            }
                            else {
                                b6Base.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                b6Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 56:
                            if (screenDiagonal > 7.0)
                                cs5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                cs5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 57:
                            if (screenDiagonal > 7.0)
                                ds5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                ds5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 58:
                            if (screenDiagonal > 7.0)
                                fs5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                fs5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 59:
                            if (screenDiagonal > 7.0)
                                gs5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                gs5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 60:
                            if (screenDiagonal > 7.0)
                                as6Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                as6Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        default:
                            break;
                    }

                    // This stops the stream in streamId only when this key started it, so
                    // lifting a key after another was pressed leaves the later note playing. The
                    // images for this key are restored first, so they return to rest either way.
                    if (piano_note == streamNote) soundPool.stop(streamId);
                    return true;

                case MotionEvent.ACTION_MOVE:

                    // Scrolling is disabled in onCreate, so moves normally return false here and
                    // the key stays pressed until ACTION_UP or ACTION_CANCEL.
                    if (!scrollView.isScrollingEnabled())
                        return false;

                    // Restore the key images while scrolling
                    switch (piano_note) {
                        // This branch restores the plain rest images whatever screenDiagonal is,
                        // and it does not stop the sound.
                        case 1:
                            c1Highlight.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 2:
                            d1Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d1Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 3:
                            e1Base.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 4:
                            f1Highlight.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 5:
                            g1Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g1Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 6:
                            a2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 7:
                            b2Base.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        // Black keys restore to black_button here, with no screen-size check.
                        case 8:
                            cs1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 9:
                            ds1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 10:
                            fs1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 11:
                            gs1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 12:
                            as2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 13:
                            c2Highlight.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 14:
                            d2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 15:
                            e2Base.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 16:
                            f2Highlight.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 17:
                            g2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 18:
                            a3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 19:
                            b3Base.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 20:
                            cs2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 21:
                            ds2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 22:
                            fs2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 23:
                            gs2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 24:
                            as3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 25:
                            c3Highlight.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 26:
                            d3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 27:
                            e3Base.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 28:
                            f3Highlight.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 29:
                            g3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 30:
                            a4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 31:
                            b4Base.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 32:
                            cs3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 33:
                            ds3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 34:
                            fs3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 35:
                            gs3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 36:
                            as4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 37:
                            c4Highlight.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 38:
                            d4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 39:
                            e4Base.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 40:
                            f4Highlight.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 41:
                            g4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 42:
                            a5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 43:
                            b5Base.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 44:
                            cs4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 45:
                            ds4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 46:
                            fs4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 47:
                            gs4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 48:
                            as5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 49:
                            c5Highlight.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 50:
                            d5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 51:
                            e5Base.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 52:
                            f5Highlight.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 53:
                            g5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 54:
                            a6Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a6Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a6Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 55:
                            b6Base.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b6Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 56:
                            cs5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 57:
                            ds5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 58:
                            fs5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 59:
                            gs5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 60:
                            as6Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        default:
                            break;
                    }
                    return true;

                // Pointer actions and every other action end here. Such an event is
                // not consumed and changes neither the key images nor the sound.
                default:
                    return false;
            }
        }

        // Reached by views that have no key number and are not toolbar buttons.
        return false;
    }

    /**
     * Fills soundIds in five blocks of 12. In each block the seven plain notes come first,
     * then the five sharps, as the resource names show. Block g starts at index 12 * g. For
     * example, index 31 = 24 + 7 is the first sharp of block 2 (sixty_c3_hash_slow), and index 48
     * = 12 * 4 starts the last block (sixty_c5_slow). Reordering these lines changes which sample
     * every key number plays, so it must stay in step with playNote and the key layout.
     * SoundPool.load returns the ID at once and decodes in the background, so a key played right
     * after this call may stay silent until loading completes.
     */
    public void loadSounds() {
        try {
            // The third argument is the load priority. load returns a sample ID at once, and
            // completion is reported later through onLoadComplete.
            soundIds[0] = soundPool.load(this, R.raw.sixty_c1_slow, 1);
            soundIds[1] = soundPool.load(this, R.raw.sixty_d1_slow, 1);
            soundIds[2] = soundPool.load(this, R.raw.sixty_e1_slow, 1);
            soundIds[3] = soundPool.load(this, R.raw.sixty_f1_slow, 1);
            soundIds[4] = soundPool.load(this, R.raw.sixty_g1_slow, 1);
            soundIds[5] = soundPool.load(this, R.raw.sixty_a2_slow, 1);
            soundIds[6] = soundPool.load(this, R.raw.sixty_b2_slow, 1);
            // The sharps of block 0 fill indices 7 to 11; key 8 plays index 7.
            soundIds[7] = soundPool.load(this, R.raw.sixty_c1_hash_slow, 1);
            soundIds[8] = soundPool.load(this, R.raw.sixty_d1_hash_slow, 1);
            soundIds[9] = soundPool.load(this, R.raw.sixty_f1_hash_slow, 1);
            soundIds[10] = soundPool.load(this, R.raw.sixty_g1_hash_slow, 1);
            soundIds[11] = soundPool.load(this, R.raw.sixty_a2_hash_slow, 1);
            // Block 1 starts at index 12, which key 13 plays.
            soundIds[12] = soundPool.load(this, R.raw.sixty_c2_slow, 1);
            soundIds[13] = soundPool.load(this, R.raw.sixty_d2_slow, 1);
            soundIds[14] = soundPool.load(this, R.raw.sixty_e2_slow, 1);
            soundIds[15] = soundPool.load(this, R.raw.sixty_f2_slow, 1);
            soundIds[16] = soundPool.load(this, R.raw.sixty_g2_slow, 1);
            soundIds[17] = soundPool.load(this, R.raw.sixty_a3_slow, 1);
            soundIds[18] = soundPool.load(this, R.raw.sixty_b3_slow, 1);
            soundIds[19] = soundPool.load(this, R.raw.sixty_c2_hash_slow, 1);
            soundIds[20] = soundPool.load(this, R.raw.sixty_d2_hash_slow, 1);
            soundIds[21] = soundPool.load(this, R.raw.sixty_f2_hash_slow, 1);
            soundIds[22] = soundPool.load(this, R.raw.sixty_g2_hash_slow, 1);
            soundIds[23] = soundPool.load(this, R.raw.sixty_a3_hash_slow, 1);
            // Block 2 starts at index 24, which key 25 plays.
            soundIds[24] = soundPool.load(this, R.raw.sixty_c3_slow, 1);
            soundIds[25] = soundPool.load(this, R.raw.sixty_d3_slow, 1);
            soundIds[26] = soundPool.load(this, R.raw.sixty_e3_slow, 1);
            soundIds[27] = soundPool.load(this, R.raw.sixty_f3_slow, 1);
            soundIds[28] = soundPool.load(this, R.raw.sixty_g3_slow, 1);
            soundIds[29] = soundPool.load(this, R.raw.sixty_a4_slow, 1);
            soundIds[30] = soundPool.load(this, R.raw.sixty_b4_slow, 1);
            soundIds[31] = soundPool.load(this, R.raw.sixty_c3_hash_slow, 1);
            soundIds[32] = soundPool.load(this, R.raw.sixty_d3_hash_slow, 1);
            soundIds[33] = soundPool.load(this, R.raw.sixty_f3_hash_slow, 1);
            soundIds[34] = soundPool.load(this, R.raw.sixty_g3_hash_slow, 1);
            soundIds[35] = soundPool.load(this, R.raw.sixty_a4_hash_slow, 1);
            // Block 3 starts at index 36, which key 37 plays.
            soundIds[36] = soundPool.load(this, R.raw.sixty_c4_slow, 1);
            soundIds[37] = soundPool.load(this, R.raw.sixty_d4_slow, 1);
            soundIds[38] = soundPool.load(this, R.raw.sixty_e4_slow, 1);
            soundIds[39] = soundPool.load(this, R.raw.sixty_f4_slow, 1);
            soundIds[40] = soundPool.load(this, R.raw.sixty_g4_slow, 1);
            soundIds[41] = soundPool.load(this, R.raw.sixty_a5_slow, 1);
            soundIds[42] = soundPool.load(this, R.raw.sixty_b5_slow, 1);
            soundIds[43] = soundPool.load(this, R.raw.sixty_c4_hash_slow, 1);
            soundIds[44] = soundPool.load(this, R.raw.sixty_d4_hash_slow, 1);
            soundIds[45] = soundPool.load(this, R.raw.sixty_f4_hash_slow, 1);
            soundIds[46] = soundPool.load(this, R.raw.sixty_g4_hash_slow, 1);
            soundIds[47] = soundPool.load(this, R.raw.sixty_a5_hash_slow, 1);
            soundIds[48] = soundPool.load(this, R.raw.sixty_c5_slow, 1);
            soundIds[49] = soundPool.load(this, R.raw.sixty_d5_slow, 1);
            soundIds[50] = soundPool.load(this, R.raw.sixty_e5_slow, 1);
            soundIds[51] = soundPool.load(this, R.raw.sixty_f5_slow, 1);
            soundIds[52] = soundPool.load(this, R.raw.sixty_g5_slow, 1);
            soundIds[53] = soundPool.load(this, R.raw.sixty_a6_slow, 1);
            soundIds[54] = soundPool.load(this, R.raw.sixty_b6_slow, 1);
            soundIds[55] = soundPool.load(this, R.raw.sixty_c5_hash_slow, 1);
            soundIds[56] = soundPool.load(this, R.raw.sixty_d5_hash_slow, 1);
            soundIds[57] = soundPool.load(this, R.raw.sixty_f5_hash_slow, 1);
            soundIds[58] = soundPool.load(this, R.raw.sixty_g5_hash_slow, 1);
            // Index 59 is the last slot, played by key 60.
            soundIds[59] = soundPool.load(this, R.raw.sixty_a6_hash_slow, 1);

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    // Plays the sample of the 1-based key number and keeps its stream id in streamId.
    public void playNote(int note) {

        // Key number n plays soundIds[n - 1]. For example, 32 plays index 31, the first
        // sharp of block 2. Values outside 1 to 60, including 0 and negatives, match no case and
        // play nothing. The play arguments are full left and right volume, priority 0, loop 0 so
        // the sample sounds once, and rate 1 for normal pitch.
        switch (note) {
            case 1:
                // Key 1, the c1 views, plays index 0. SoundPool.play returns 0 when it fails, for
                // example before the sample has loaded; streamId then holds 0, and the next stop
                // call has no effect.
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
                // Key 8, the c_hash_1 view, plays index 7, the first sharp of block 0.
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
                // Key 13 starts block 1 at index 12.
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
                // Key 60 plays the last slot, index 59.
                streamId = soundPool.play(soundIds[59], 1, 1, 0, 0, 1);
                break;
        }
    }

    /**
     * Shown after a denial without a rationale. Its button leads to the app settings page, the
     * only place left to grant the permissions.
     */
    public void showPermissionDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        // show comes before setContentView so that the custom layout replaces the dialog's own
        // content. The dialog stays cancelable by default.
        dialog.show();
        dialog.setContentView(R.layout.permissiondialog);
        TextView textView = dialog.findViewById(R.id.permissiontextview);
        Button permissionbutton = dialog.findViewById(R.id.permissionButton);
        String m = getString(R.string.msg1);
        // msg1 is parsed as HTML, so tags in that string resource render as formatting.
        textView.setText(Html.fromHtml(m));

        permissionbutton.setOnClickListener(v -> onPermissionButtonClick(dialog, v));


    }

    /**
     * Must run after bindViews, because it reads the view fields. The lint warning is suppressed
     * because onTouch handles taps without calling performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void bindKeyTouchListeners() {


        try {
            // The record button uses a click listener, so onRecordClicked fires on a completed
            // tap; every other view here goes through onTouch.
            recordButton.setOnClickListener(view -> onRecordClicked(view));
            aboutButton.setOnTouchListener(this);
            actionButton.setOnTouchListener(this);
            previousButton.setOnTouchListener(this);
            nextButton.setOnTouchListener(this);

            playButton.setOnTouchListener(this);
            saveListButton.setOnTouchListener(this);
            pianoCategoryButton.setOnTouchListener(this);
            b2Base.setOnTouchListener(this);
            b2Key.setOnTouchListener(this);
            a2Part1.setOnTouchListener(this);
            a2Part2.setOnTouchListener(this);
            a2Key.setOnTouchListener(this);
            g1Part1.setOnTouchListener(this);
            g1Part2.setOnTouchListener(this);
            g1Key.setOnTouchListener(this);
            f1Highlight.setOnTouchListener(this);
            f1Key.setOnTouchListener(this);
            e1Base.setOnTouchListener(this);
            e1Key.setOnTouchListener(this);
            d1Part1.setOnTouchListener(this);
            d1Part2.setOnTouchListener(this);
            d1Key.setOnTouchListener(this);
            c1Highlight.setOnTouchListener(this);
            c1Key.setOnTouchListener(this);
            as2Key.setOnTouchListener(this);
            cs1Key.setOnTouchListener(this);
            ds1Key.setOnTouchListener(this);
            fs1Key.setOnTouchListener(this);
            gs1Key.setOnTouchListener(this);
            b3Base.setOnTouchListener(this);
            b3Key.setOnTouchListener(this);
            a3Part1.setOnTouchListener(this);
            a3Part2.setOnTouchListener(this);
            a3Key.setOnTouchListener(this);
            g2Part1.setOnTouchListener(this);
            g2Part2.setOnTouchListener(this);
            g2Key.setOnTouchListener(this);
            f2Highlight.setOnTouchListener(this);
            f2Key.setOnTouchListener(this);
            e2Base.setOnTouchListener(this);
            e2Key.setOnTouchListener(this);
            d2Part1.setOnTouchListener(this);
            d2Part2.setOnTouchListener(this);
            d2Key.setOnTouchListener(this);
            c2Highlight.setOnTouchListener(this);
            c2Key.setOnTouchListener(this);
            as3Key.setOnTouchListener(this);
            cs2Key.setOnTouchListener(this);
            ds2Key.setOnTouchListener(this);
            fs2Key.setOnTouchListener(this);
            gs2Key.setOnTouchListener(this);
            b4Base.setOnTouchListener(this);
            b4Key.setOnTouchListener(this);
            a4Part1.setOnTouchListener(this);
            a4Part2.setOnTouchListener(this);
            a4Key.setOnTouchListener(this);
            g3Part1.setOnTouchListener(this);
            g3Part2.setOnTouchListener(this);
            g3Key.setOnTouchListener(this);
            f3Highlight.setOnTouchListener(this);
            f3Key.setOnTouchListener(this);
            e3Base.setOnTouchListener(this);
            e3Key.setOnTouchListener(this);
            d3Part1.setOnTouchListener(this);
            d3Part2.setOnTouchListener(this);
            d3Key.setOnTouchListener(this);
            c3Highlight.setOnTouchListener(this);
            c3Key.setOnTouchListener(this);
            as4Key.setOnTouchListener(this);
            cs3Key.setOnTouchListener(this);
            ds3Key.setOnTouchListener(this);
            fs3Key.setOnTouchListener(this);
            gs3Key.setOnTouchListener(this);
            b5Base.setOnTouchListener(this);
            b5Key.setOnTouchListener(this);
            a5Part1.setOnTouchListener(this);
            a5Part2.setOnTouchListener(this);
            a5Key.setOnTouchListener(this);
            g4Part1.setOnTouchListener(this);
            g4Part2.setOnTouchListener(this);
            g4Key.setOnTouchListener(this);
            f4Highlight.setOnTouchListener(this);
            f4Key.setOnTouchListener(this);
            e4Base.setOnTouchListener(this);
            e4Key.setOnTouchListener(this);
            d4Part1.setOnTouchListener(this);
            d4Part2.setOnTouchListener(this);
            d4Key.setOnTouchListener(this);
            c4Highlight.setOnTouchListener(this);
            c4Key.setOnTouchListener(this);
            as5Key.setOnTouchListener(this);
            cs4Key.setOnTouchListener(this);
            ds4Key.setOnTouchListener(this);
            fs4Key.setOnTouchListener(this);
            gs4Key.setOnTouchListener(this);
            b6Base.setOnTouchListener(this);
            b6Key.setOnTouchListener(this);
            a6Part1.setOnTouchListener(this);
            a6Part2.setOnTouchListener(this);
            a6Key.setOnTouchListener(this);
            g5Part1.setOnTouchListener(this);
            g5Part2.setOnTouchListener(this);
            g5Key.setOnTouchListener(this);
            f5Highlight.setOnTouchListener(this);
            f5Key.setOnTouchListener(this);
            e5Key.setOnTouchListener(this);
            e5Base.setOnTouchListener(this);
            d5Part1.setOnTouchListener(this);
            d5Part2.setOnTouchListener(this);
            d5Key.setOnTouchListener(this);
            c5Highlight.setOnTouchListener(this);
            c5Key.setOnTouchListener(this);
            as6Key.setOnTouchListener(this);
            gs5Key.setOnTouchListener(this);
            fs5Key.setOnTouchListener(this);
            ds5Key.setOnTouchListener(this);
            cs5Key.setOnTouchListener(this);
        } catch (NullPointerException e) {
            // The first null view ends the binding, and views after it in this list get no
            // listener.
            e.printStackTrace();
        }
    }


    /**
     * Ends recording first, then opens the recordings screen. A NullPointerException from either
     * step is printed, and the screen does not open.
     */
    public void openRecordings() {
        try {
            stopRecording();

            Intent RecView = new Intent(this, RecordedFile.class);
            startActivity(RecView);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    // Picks the scroll step for the keyboard from the screen width.
public void setUnitScrollValue(){
    {
        // Logs the API level under an empty tag.
        Log.i("", " name == " + Build.VERSION.SDK_INT);
        int unitValue = 0;


        {
            Display display = getWindowManager()
                    .getDefaultDisplay();

            Point metrics = new Point();
            // getSize gives the window's usable size in pixels for the current orientation.
            display.getSize(metrics);


            int realWidth = metrics.x;
            {
                Log.d(TAG, "if---------------------------------------= =>" + realWidth);
                // Examples: a width of 2560 gives 33, 1900 gives 52, exactly 1920 fails the first
                // two tests and gives 35, 1080 gives 19, 720 gives 20, and anything under 400,
                // such as 360, gives 12.
                if (realWidth > 1920) {
                    unitValue = 33;
                    Log.d(TAG, "Unit Scroll Value = " + unitValue);
                } else if (realWidth < 1920 && realWidth >= 1836) {
                    unitValue = 52;
                    Log.d(TAG, "Unit Scroll Value = " + unitValue);
                } else if (realWidth <= 1920 && realWidth > 1280) {
                    unitValue = 35;
                    Log.d(TAG, "Unit Scroll Value = " + unitValue);
                } else if (realWidth <= 1280 && realWidth > 800) {
                    unitValue = 19;
                    Log.d(TAG, "Unit Scroll Value = " + unitValue);
                } else if (realWidth <= 800 && realWidth >= 400) {
                    unitValue = 20;
                    Log.d(TAG, "Unit Scroll Value = " + unitValue);
                }


                else {
                    unitValue = 12;
                    Log.d(TAG, "Unit Scroll Value = " + unitValue);
                }


            }


            // onProgressChanged, onStopTrackingTouch, scrollToPage and the next and previous
            // buttons all multiply by this value.
            scrollPage = unitValue;


        }
    }
}


    /**
     * Drives the loading overlay: twenty half-second sleeps publish progress from 5 up to 100 in
     * steps of 5, each shown as one status line, and the frame is hidden at the end.
     */
    private class LoadingTask extends AsyncTask<Void, Integer, Void> {
        TextView statusText;
        ProgressBar progressBar;
        FrameLayout frameLayout;



        @Override
        protected Void doInBackground(Void... params) {

            // Twenty steps of 500 ms keep the overlay up for about ten seconds.
            for (int i = 0; i < 20; i++) {
                try {
                    Thread.sleep(500);
                    // (i + 1) * 5 makes the first step publish 5 and the last publish 100.
                    publishProgress((i + 1) * 5);
                } catch (InterruptedException e) {
                    // An interrupt ends the loop early; onPostExecute still hides the overlay.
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
            // Hides the overlay frame once the loop has ended.
            frameLayout.setVisibility(View.GONE);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // values[0] / 5 picks the list index: 5 shows entry 1 and 100 shows entry 20, the last
            // of the 21 entries, so entry 0 is never displayed.
            super.onProgressUpdate(values);

            // Progress runs in steps of 5, one status line per step
            statusText.setText("" + loadingSteps.get(values[0] / 5));

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Get the views to update and show them
            statusText = findViewById(R.id.tvp);
            // These lookups need the piano layout, which onCreate sets before it executes the
            // task.
            progressBar = findViewById(R.id.progressBar);
            frameLayout = findViewById(R.id.frame);
            // The frame is made visible here and hidden again in onPostExecute.
            frameLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);

            // loadingSteps is an activity field, so every run of this task appends another 21
            // lines; only the first 21 are ever read.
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
     * Runs the view and sound setup; the stored context is used only to build its progress dialog.
     */
    public class InitTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog;
        Context context;
        public InitTask(Context context) {
            this.context = context;
        }

        /**
         * Order matters: bindViews fills the fields that bindKeyTouchListeners reads, and
         * loadSounds uses the sound pool built in onCreate.
         */
        private void runInitSteps(){
            SixtyElectricPiano.this.bindViews();
            SixtyElectricPiano.this.loadSounds();
            SixtyElectricPiano.this.bindKeyTouchListeners();
        }



        /**
         * Only posts runInitSteps to the main thread, because views may be touched only there;
         * none of the setup work runs on the background thread.
         */
        @Override
        protected Void doInBackground(Void... args) {

            // View setup has to run on the UI thread

            runOnUiThread(() -> runInitSteps());

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Dismiss the dialog after the long running task has finished
            Dialog dialog = progressDialog;
            if (null != dialog) {
                dialog.dismiss();
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d(TAG, "In onPreExecute");
            // This dialog cannot be cancelled by the user, unlike loadingDialog in onCreate, and
            // stays up until onPostExecute dismisses it.
            progressDialog = new ProgressDialog(context, R.style.MyDialog);
            progressDialog.setMessage("Loading....");
            progressDialog.setIndeterminate(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }
}
