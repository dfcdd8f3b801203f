/*
 * Runs a scrollable sixty-note harpsichord keyboard screen. InitTask binds the key views, loads
 * one SoundPool sample per note and registers this activity as their touch listener. onTouch then
 * turns each touched view into a note number 1..60, swaps the key image and calls playNote, which
 * plays soundIds[note - 1] and keeps the stream id so a release can stop it. The seek bar and the
 * previous and next buttons move the keyboard by multiples of scrollIndex pixels, chosen from the
 * screen width. Recording the microphone is gated by a purchase flag in shared preferences, a Play
 * Billing flow, and runtime permissions whose result resumes the action saved in pendingAction,
 * while a static five-minute countdown opens a rate dialog whose buttons store the rating state
 * read back in onStart.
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
 * Acts as its own listener in four roles. SoundPool load callbacks arrive in onLoadComplete, key
 * and toolbar touches in onTouch, seek bar moves in the three SeekBar callbacks, and purchase
 * updates from the BillingClient built in unlockRecording in onPurchasesUpdated. The fields these
 * share, such as streamId, streamNote, isRecording and pendingAction, are plain instance fields
 * with no locking. The Timer task in toggleRecording is the one piece of work that runs on another
 * thread, and it goes back to the main thread with runOnUiThread before touching a view.
 */
public class HarpsichordStringPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, PurchasesUpdatedListener {

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////// MEMBER VARIABLES//////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public static final String TAG = HarpsichordStringPianoActivity.class.getSimpleName();

    /**
     * Starts as FALSE for every new activity instance. onLoadComplete sets it to true only when a
     * callback reports sample id 60; callbacks for every other id leave it unchanged.
     */
    Boolean flag = Boolean.FALSE;

    /**
     * Physical diagonal in inches, set once in onCreate from the pixel count divided by the
     * reported dpi on each axis. onTouch compares it with 7 to choose between the xxx_ drawables
     * and the plain ones. Example: 1200 by 1920 pixels at 240 dpi on both axes gives 5 and 8
     * inches, a diagonal of about 9.43, so the larger drawables are used on press and release.
     */
    double screenDiagonal;
    /**
     * Holds 1 or 2. computeScreenSize picks the value with a six-inch threshold, and onCreate sets
     * 1 just before that call, so the default only lasts for the few lines in between.
     */
    int screenScale = 1;

    /**
     * Handle to the preferences file named My Pref, whose int under the name key holds rateStatus.
     * onCreate, onStart and rateNever assign it. rateNow, rateLater and rateFromStarRating write
     * to the same file through a fresh editor instead of through this field, so the field and
     * those writes always reach the same stored value.
     */
    SharedPreferences prefs;
    /**
     * Horizontal container of the keyboard. onCreate turns its scrolling off, so the keyboard
     * moves only through scrollTo calls from the seek bar callbacks, the previous and next buttons
     * and scrollToNote. onTouch reads isScrollingEnabled on ACTION_MOVE to decide whether a moving
     * finger puts the key image back to rest.
     */
    MainActivity.LockableScrollView scrollView;
    /**
     * Holds all sixty samples. It is created in onCreate before InitTask runs loadSounds, so the
     * loads always have a pool to go into, and it is released both in onBackPressed and in
     * onDestroy.
     */
    SoundPool soundPool;
    /**
     * Range 0..100, fixed in onCreate. Its progress times scrollIndex is the keyboard's horizontal
     * offset in pixels, which onProgressChanged and onStopTrackingTouch apply with scrollTo.
     */
    SeekBar seekBar;
    /**
     * Unlike the other toolbar controls, this one is typed Button. If the layout ever declares it
     * as an ImageView, the cast in bindViews throws ClassCastException, which the
     * NullPointerException handler there does not catch.
     */
    Button gift_button;
    ImageView aboutButton;
    ImageView previousButton;
    ImageView nextButton;
    /**
     * The only control wired with a click listener instead of this activity's onTouch, so onTouch
     * has no case for its id. Its image toggles between clavis_record and clavis_recording, and
     * toggleRecording disables it for two seconds after a recording starts so a quick second tap
     * cannot stop the recorder straight away.
     */
    ImageView recordButton;
    /**
     * Re-enabled after each successful stop in stopRecording and in toggleRecording. Its touches
     * reach the play_button case in onTouch, which checks the audio permissions and then opens
     * RecordedFile through openRecordedFile.
     */
    ImageView playButton;
    /**
     * Bound to the view with id saveList_button, so its touches are handled by the saveList_button
     * case in onTouch, which lists recordDirectory and opens the saved-recordings screen.
     * toggleRecording disables it while a recording starts, and the stop paths and abortRecording
     * enable it again.
     */
    ImageView stopButton;
    ImageView pianoCategoryButton;
    ImageView shareButton;
    ImageView settingsButton;

    // Image parts of the white keys, one field per touch area of a key
    private ImageView c1Key1, c1Key2, d1Key1, d1Key2, d1Key3, e1Key1, e1Key2,
            f1Key1, f1Key2, g1Key1, g1Key2, g1Key3, a2Key1, a2Key2, a2Key3, b2Key1, b2Key2;
    /**
     * Each declaration is one group of seven white keys: c to g of one number, then a and b of the
     * next. Example: c2..g2, a3 and b3 are notes 13 to 19. This matches the numbering in onTouch.
     */
    private ImageView c2Key1, c2Key2, d2Key1, d2Key2, d2Key3, e2Key1, e2Key2,
            f2Key1, f2Key2, g2Key1, g2Key2, g2Key3, a3Key1, a3Key2, a3Key3, b3Key1, b3Key2;
    /**
     * Third group, base 24: c3 to g3 are notes 25 to 29, and a4 and b4 are notes 30 and 31.
     */
    private ImageView c3Key1, c3Key2, d3Key1, d3Key2, d3Key3, e3Key1, e3Key2,
            f3Key1, f3Key2, g3Key1, g3Key2, g3Key3, a4Key1, a4Key2, a4Key3, b4Key1, b4Key2;
    /**
     * Fourth group, base 36: c4 to g4 are notes 37 to 41, and a5 and b5 are notes 42 and 43.
     */
    private ImageView c4Key1, c4Key2, d4Key1, d4Key2, d4Key3, e4Key1, e4Key2,
            f4Key1, f4Key2, g4Key1, g4Key2, g4Key3, a5Key1, a5Key2, a5Key3, b5Key1, b5Key2;
    /**
     * Fifth group, base 48: c5 to g5 are notes 49 to 53, and a6 and b6 are notes 54 and 55. Its
     * five sharps, 56 to 60, bring the total to sixty, the size of soundIds.
     */
    private ImageView c5Key1, c5Key2, d5Key1, d5Key2, d5Key3, e5Key1, e5Key2,
            f5Key1, f5Key2, g5Key1, g5Key2, g5Key3, a6Key1, a6Key2, a6Key3, b6Key1, b6Key2;
    // Black keys
    private ImageView cSharp1Key, dSharp1Key, fSharp1Key, gSharp1Key, aSharp2Key,
            cSharp2Key, dSharp2Key, fSharp2Key, gSharp2Key, aSharp3Key,
            cSharp3Key, dSharp3Key, fSharp3Key, gSharp3Key, aSharp4Key,
            cSharp4Key, dSharp4Key, fSharp4Key, gSharp4Key, aSharp5Key,
            cSharp5Key, dSharp5Key, fSharp5Key, gSharp5Key, aSharp6Key;
    private ImageView keyImageView;
    private ImageView pressedKeyImageView;

    ImageView recordImage;
    /**
     * View with id learnpiano. onCreate gives it a click listener that calls openDocumentation,
     * which stops any running recording before the Documentation screen opens.
     */
    ImageView keyImagee2;
    /**
     * View with id stopads. onCreate hides it with GONE, and a view that is not VISIBLE receives
     * no clicks, so onStopAdsClick runs only while its visibility is VISIBLE.
     */
    ImageView keyImagen2;

    /**
     * A plain Dialog created in onCreate and recreated in onRestart, onResume and onStart whenever
     * the field is null. onPause and onStop dismiss it and set it to null only when it is showing,
     * so a Dialog that was never shown is kept across those calls. InitTask declares its own field
     * with the same name, which shadows this one inside that class.
     */
    Dialog progressDialog;

    /**
     * Stream id returned by the latest playNote call. It is 0 before any note plays, and
     * SoundPool.play also returns 0 when it fails. onTouch stops this stream before every new
     * press, and on release only when the released key is the one that started it.
     */
    int streamId = 0;
    /**
     * Note number 1..60 of the press that produced streamId. onTouch sets it just before playNote,
     * and on ACTION_UP or ACTION_CANCEL the stream is stopped only when the released key's number
     * equals it. Example: press note 5, then press note 17 without lifting; lifting note 5 leaves
     * note 17 sounding because streamNote is 17.
     */
    int streamNote = 0;

    /**
     * Sample ids indexed by note number minus one and filled by loadSounds. Slots keep the default
     * 0 when loading stopped early, and playNote passes whatever value a slot holds straight to
     * SoundPool.play.
     */
    int[] soundIds = new int[60];

    /**
     * Opened with ACTION_VIEW by rateNow and rateFromStarRating, after the rating state 3 has been
     * saved.
     */
    String storeUrl = "https://play.google.com/store/apps/details?id=com.Piano.Keyboard.Classic_Music";

    /**
     * Pixels the keyboard moves per seek bar step. It stays 0 until setScrollUnitForScreen runs in
     * onCreate, and every scroll offset in this class is a multiple of it: progress times
     * scrollIndex for the seek bar, 2 times scrollIndex per previous or next press, and 56 times
     * scrollIndex for the starting position.
     */
    int scrollIndex = 0;

    /**
     * Non-null only between the setup in toggleRecording and the stop or abort that releases it.
     * abortRecording checks it for null because a failure can happen before the recorder object is
     * created.
     */
    private MediaRecorder mediaRecorder;
    /**
     * Full output path of the latest recording, built in toggleRecording from recordDirectory, a
     * fixed prefix and a timestamp, and passed to setOutputFile.
     */
    private String recordFilePath;
    /**
     * Folder named Piano under external storage, chosen in onCreate by API level. toggleRecording
     * creates it when it is missing, and the saveList_button case in onTouch lists its entries.
     */
    private String recordDirectory;
    /**
     * True from the moment toggleRecording begins a start until stopRecording, the stop branch of
     * toggleRecording or abortRecording clears it. It decides whether toggleRecording starts or
     * stops, and stopRecording does nothing while it is false.
     */
    boolean isRecording = false;
    /**
     * The recording, gift, category and saved-list paths all refuse to go on while this is
     * non-null and show the Stop Playing Music toast instead. onBackPressed stops, releases and
     * clears it.
     */
    MediaPlayer mediaPlayer;

    /**
     * Static, so a single timer is shared by every instance of this activity and outlives the
     * instance that started it. onStart starts a new one only when this is null, and stopRecording
     * and onBackPressed cancel it and set it to null while rateStatus is not 3.
     */
    public static CountDownTimer countDownTimer;

    /**
     * Static; the countdown's onFinish sets it to 2 just before the rate dialog is shown.
     */
    public static int rateDialogState;
    /**
     * Rating state, loaded from My Pref under key in onCreate and again in onStart. rateNow,
     * rateLater and rateFromStarRating store 3, and rateNever stores 0. While it is 3, onStart
     * starts no countdown and neither stopRecording nor onBackPressed touches the timer.
     */
    int rateStatus;

    /**
     * Set to 0 when the countdown finishes and to 2 by rateLater and rateNever.
     */
    int ratingStage = 0;

    /**
     * Read from the app_name string resource in onCreate.
     */
    String appName;
    /**
     * Set to this activity at the very start of onCreate, before the Dialog and any toast that use
     * it. It holds the activity itself, not the application context, so it can host dialogs.
     */
    Context context;

    public static String sharedTextOne = null;
    public static String sharedTextTwo = null;
    public static String sharedTextThree = null;
    public static Bitmap sharedBitmap = null;

    /**
     * Handle to the MyPref file, written without a space, which is a different file from My Pref.
     * It holds the record flag read into hasPurchasedRecording and the deny flag read into
     * adsDenied; onPurchasesUpdated reassigns it to the same file before writing.
     */
    SharedPreferences purchasePrefs;
    /**
     * Handle to the preferences file named piano, opened in onCreate.
     */
    SharedPreferences paymentPrefs;

    /**
     * Handle to the preferences file named payment. onCreate reads showAds from its stop_add key,
     * with true as the default.
     */
    SharedPreferences adPrefs;
    /**
     * Replaced by a new client on every unlockRecording call. handlePurchase consumes through
     * whichever client this field holds at that moment, which is the one built by the latest call.
     */
    BillingClient billingClient;

    /**
     * Read from MyPref under record in onCreate and again in every onStart. onRecordClick records
     * when it is true and starts the purchase flow when it is false, so the first launch, with no
     * stored key, starts with recording locked.
     */
    boolean hasPurchasedRecording = false;
    /**
     * Product id sent to querySkuDetailsAsync as an in-app item by unlockRecording.
     */
    String unlockSku = "unlock.recording";

    /**
     * Log tag used for the billing debug message in handlePurchaseResult.
     */
    String logTag = "piano";

    /**
     * Action to resume after a permission request: 1 means toggleRecording and 2 means
     * openRecordedFile. It is set before the permission check, and onRequestPermissionsResult
     * reads it when both requested permissions come back granted.
     */
    int pendingAction = 0;

    /**
     * Read from the payment file under stop_add, defaulting to true when the key is absent.
     */
    boolean showAds;
    /**
     * Read from MyPref under deny in onCreate, defaulting to false when the key is absent.
     */
    boolean adsDenied = false;

    /**
     * Status messages for the loading overlay. LoadingProgressTask appends twenty-one of them in
     * onPreExecute and reads the entry at index progress / 5 in onProgressUpdate.
     */
    ArrayList<String> loadingSteps = new ArrayList<>();

    /**
     * Activity-private preferences from getPreferences, holding the PIANO_COUNTER value read and
     * written by toggleRecording.
     */
    SharedPreferences counterPrefs;
    /**
     * Loaded from PIANO_COUNTER, with 1000 as the default, each time a recording starts, then
     * increased by one and saved after a successful start.
     */
    long recordCounter;


///////////////////////////////////////////////private core methods////////////////////////////////////////////////////

    private void unlockRecording(String sku) {

        // Builds a fresh client with pending purchases enabled and this activity as the purchases
        // listener, so the outcome of the flow launched below reaches onPurchasesUpdated. The new
        // client replaces the field, and handlePurchase later consumes through it.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        // startConnection returns at once. The product query and the purchase screen happen later,
        // inside the callbacks of this anonymous listener.
        billingClient.startConnection(new BillingClientStateListener() {

            // Helper inside the anonymous listener, called from the lambda in
            // onBillingSetupFinished with the result and list the query returned.
            private void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {

                // All three conditions must hold. A non-OK code, a null list or an empty list ends
                // here without any message, so the record tap then has no visible effect.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null
                        && !skuDetailsList.isEmpty()) {

                    // The query names a single product, so index 0 is the only entry the code
                    // reads.
                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(skuDetailsList.get(0))
                            .build();

                    // Shows the purchase screen over this activity. The result is delivered later
                    // to onPurchasesUpdated rather than returned here.
                    billingClient.launchBillingFlow(HarpsichordStringPianoActivity.this, billingFlowParams);
                }

            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                // The product list holds only the sku passed in, which onRecordClick supplies from
                // unlockSku.
                List<String> skuList = new ArrayList<>();
                skuList.add(sku);

                SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
                // INAPP marks a one-time product rather than a subscription, matching the in-app
                // query the flow needs.
                builder.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                // The lambda forwards both arguments unchanged to onSkuDetailsResponse: bR is the
                // billing result and sl the list of product details.
                billingClient.querySkuDetailsAsync(builder.build(), (bR, sl) -> this.onSkuDetailsResponse(bR, sl));

            }

            @Override
            public void onBillingServiceDisconnected() {

            }

        });

    }


    /**
     * Ends an active recording and restores the buttons. The about, gift and category buttons,
     * openDocumentation, openRecordedFile and onBackPressed call it before leaving or covering
     * this screen.
     */
    private void stopRecording() {

        // Everything is skipped when no recording runs, so callers can call this unconditionally
        // without checking isRecording themselves.
        if (isRecording) {

            try {

                // While the rating is still pending, meaning any state but 3, finishing a
                // recording cancels the shared rate countdown and clears the static field, so a
                // later onStart begins a new five-minute countdown.
                if (rateStatus != 3) {

                    countDownTimer.cancel();
                    countDownTimer = null;

                }

                // The idle image is set before the recorder calls, so it is already back in place
                // even when stop throws and the catch takes over.
                recordButton.setImageResource(R.drawable.clavis_record);
                // stop finalizes the output file. MediaRecorder.stop throws a RuntimeException
                // when no valid audio was captured, for example on a stop right after start, and
                // that lands in the catch below; release and the null assignment run only after a
                // successful stop.
                mediaRecorder.stop();
                mediaRecorder.release();
                mediaRecorder = null;

                // toggleRecording disabled the stop button when recording began, so it is enabled
                // here together with the play button.
                playButton.setEnabled(true);
                stopButton.setEnabled(true);

                isRecording = false;
                // The two-second timer in toggleRecording may already have enabled the record
                // button; enabling it again has no further effect.
                recordButton.setEnabled(true);

                Toast.makeText(getApplicationContext(), "Audio recorded successfully",
                        Toast.LENGTH_LONG).show();

            } catch (RuntimeException e) {
                e.printStackTrace();
                // abortRecording releases the recorder without calling stop again and resets the
                // flag, the image and the buttons.
                abortRecording();
            }

        }

    }

    /**
     * Cleans up after a failed start or stop. It releases the recorder if one exists and puts the
     * flag, the record image and the buttons back into their idle state, without any toast.
     */
    private void abortRecording() {
        // The recorder can still be null here when the failure came before new MediaRecorder()
        // ran.
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        // Cleared unconditionally, so the next record tap takes the start branch of
        // toggleRecording instead of trying to stop.
        isRecording = false;
        recordButton.setImageResource(R.drawable.clavis_record);
        stopButton.setEnabled(true);
        recordButton.setEnabled(true);
    }

    /**
     * Checks the two permissions the current API level needs and returns true only when both are
     * granted. The permission sets must match those in requestAudioPermissions; otherwise a
     * granted request would still fail this check and every tap would ask again.
     */
    private boolean hasAudioPermissions() {

        boolean permissionsGiven;

        // API 33 and above: microphone plus READ_MEDIA_AUDIO.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            int permissionCheckRecord = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
            int permissionCheckWrite = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_MEDIA_AUDIO);

            permissionsGiven = ((permissionCheckRecord == PackageManager.PERMISSION_GRANTED) &&
                    (permissionCheckWrite == PackageManager.PERMISSION_GRANTED));

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {

            // This branch covers API 30 and 31 only, and checks the microphone plus
            // READ_EXTERNAL_STORAGE.
            int permissionCheckRecord = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
            int permissionCheckWrite = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);

            permissionsGiven = ((permissionCheckRecord == PackageManager.PERMISSION_GRANTED) &&
                    (permissionCheckWrite == PackageManager.PERMISSION_GRANTED));

        } else {

            // Reached below API 30 and also on API 32, which is above S and below TIRAMISU. Both
            // checks are joined with AND, so their order does not affect the result.
            int permissionCheckRecord = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permissionCheckWrite = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);

            permissionsGiven = ((permissionCheckRecord == PackageManager.PERMISSION_GRANTED) &&
                    (permissionCheckWrite == PackageManager.PERMISSION_GRANTED));

        }

        return permissionsGiven;

    }

    /**
     * Creates and starts a five-minute countdown, 300000 ms with one tick every 1000 ms, and
     * stores it in the static field, replacing any reference already there without cancelling it.
     * onStart calls this only when the field is null.
     */
    private void startCountdown() {

        countDownTimer = new CountDownTimer(300000, 1000) {

            @Override

            public void onFinish() {

                // When the five minutes run out, the state is set and the rate dialog opens. The
                // field still holds this finished timer afterwards, so onStart's null check starts
                // no further countdown until stopRecording or onBackPressed clears the field.
                rateDialogState = 2;
                showRateUsDialog();
                ratingStage = 0;

            }

            @Override
            public void onTick(long millisUntilFinished) {

                DecimalFormat f = new DecimalFormat("00");
                long hour = (millisUntilFinished / 3600000) % 24;
                long min = (millisUntilFinished / 60000) % 60;
                long sec = (millisUntilFinished / 1000) % 60;

            }

        }.start();

    }

    //////////////////////////////////////////complete purchase//////////////////////////////////

    private void handlePurchaseResult(BillingResult billingResult, String purchaseToken) {

        // Every consume result is logged under logTag, whatever its response code.
        Log.i(logTag, billingResult.getDebugMessage());

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

            if (hasPurchasedRecording) {

                // The flag goes to MyPref under record, the same key that onCreate and onStart
                // load into hasPurchasedRecording.
                SharedPreferences.Editor editor = purchasePrefs.edit();
                editor.putBoolean("record", true);
                editor.apply();

                hasPurchasedRecording = true;

            }

        }

    }

    /**
     * Receives the outcome of the purchase flow launched in unlockRecording and passes every
     * returned purchase to handlePurchase to be consumed. The response codes are compared as raw
     * int literals rather than through the BillingResponseCode constants used elsewhere.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == 0) {
            if (hasPurchasedRecording) {
                // Opens MyPref again, the same file onCreate used, and writes record with apply,
                // which saves in the background.
                purchasePrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = purchasePrefs.edit();
                editor.putBoolean("record", true);
                editor.apply();
                hasPurchasedRecording = true;
            }
            // The list can be null even when the code matches, so it is checked before iterating;
            // each purchase is handled on its own, in list order.
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            }
        } else if (billingResult.getResponseCode() == 1) {
            // This branch only writes a debug log and changes no state.
            Log.d("A", "Null");
        } else if (billingResult.getResponseCode() == 7 && hasPurchasedRecording) {
            purchasePrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = purchasePrefs.edit();
            editor.putBoolean("record", true);
            editor.apply();
            hasPurchasedRecording = true;
        }
    }

    /**
     * Consumes a purchase whose state is 1; purchases in any other state are skipped without any
     * billing call.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == 1) {
            // The purchase token identifies which purchase to consume.
            ConsumeParams acknowledgeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();

            // The listener's second argument is the purchase token, passed on to
            // handlePurchaseResult as purchaseToken.
            ConsumeResponseListener listener = (result, message) -> handlePurchaseResult(result, message);

            // Asynchronous; the result arrives later through the listener in handlePurchaseResult.
            billingClient.consumeAsync(acknowledgeParams, listener);
        }
    }


    /////////////////////////////////////////onStopAdsClick(View v)/////////////////////////////////
    private void onStopAdsClick(View view) {

        try {

            // Uses the context field, which onCreate sets to this activity before wiring this
            // listener.
            Toast.makeText(context, "StopAds", Toast.LENGTH_SHORT).show();


        } catch (IllegalStateException e) {
            e.printStackTrace();
            Toast.makeText(this, "Please add your google account", Toast.LENGTH_SHORT).show();
        }

    }



    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////// EVENT HANDLERS////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////



    @Override
    public void onBackPressed() {
        // Recording is stopped first, so an active file is finalized before the sound pool and the
        // activity go away.
        stopRecording();
        // The player is stopped, released and cleared in that order, so the mediaPlayer checks
        // elsewhere see null afterwards.
        if (mediaPlayer != null) {
            mediaPlayer.stop();

            mediaPlayer.release();

            mediaPlayer = null;
        }
        // Skipped once the rating is done, state 3, or when no timer exists. Otherwise the shared
        // countdown is cancelled so it cannot open the rate dialog after this screen has closed.
        if (rateStatus != 3 && countDownTimer != null) {
            countDownTimer.cancel ();
            countDownTimer=null;
        }
        // After this release no sample can be played; onDestroy calls release on the same pool
        // later.
        soundPool.release();

        // super.onBackPressed finishes the activity, which leads on to onStop and onDestroy.
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned first because the Dialog below, the stop-ads listener and later toasts use it.
        context = this;
        purchasePrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The purchase flag defaults to false when the key is absent, so a first launch starts
        // with recording locked.
        hasPurchasedRecording = purchasePrefs.getBoolean("record", false);
        // My Pref, with a space, is a separate file from MyPref above; here it holds only the
        // rating state under key.
        prefs = getSharedPreferences("My Pref", Context.MODE_PRIVATE);
        // Defaults to 0, which onStart treats like any state other than 3, so a first launch
        // starts the countdown.
        rateStatus = prefs.getInt("key", 0);
        adsDenied = purchasePrefs.getBoolean("deny", false);

        // getPreferences uses a file named after this activity class, so PIANO_COUNTER is kept
        // apart from other activities' preferences.
        counterPrefs = getPreferences(Context.MODE_PRIVATE);
        progressDialog = new Dialog(context);
        screenScale = 1;
        appName = getResources().getString(R.string.app_name);
        // The layout must be set before any findViewById below. setMainLayout only prints an
        // exception, and in that case every lookup returns null.
        setMainLayout();
        // Looked up here because onCreate configures it directly; InitTask binds the remaining
        // views after onCreate returns.
        seekBar = findViewById(R.id.seek_bar);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // This constructor limits playback to ten simultaneous streams on the music stream; the
        // last argument is the sample-rate quality, given as 0.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        keyImagee2 = findViewById(R.id.learnpiano);
        // The listener is set before InitTask calls loadSounds, so every load completion reaches
        // onLoadComplete.
        soundPool.setOnLoadCompleteListener(this);

        DisplayMetrics tmpdm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(tmpdm);
        // Pixels divided by dots per inch gives inches on each axis; the int divided by the float
        // yields a float, so the fraction is kept.
        float dx = tmpdm.widthPixels / tmpdm.xdpi;
        float dy = tmpdm.heightPixels / tmpdm.ydpi;
        // The diagonal from the two sides. Example: 1080 by 2340 pixels at 420 dpi gives about
        // 2.57 and 5.57 inches and a diagonal of about 6.14, which is not above 7, so onTouch uses
        // the plain black-key drawables.
        screenDiagonal = Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2));
        // The task's init steps are posted to the main thread, which is still running onCreate, so
        // the key views are bound, the samples queued and the listeners registered only after
        // onCreate returns. Code in onCreate must therefore not touch the key fields.
        new InitTask(this).execute();
        // Sets screenScale from a diagonal computed the same way, with its own six-inch threshold.
        computeScreenSize();
        paymentPrefs = getSharedPreferences("piano", Context.MODE_PRIVATE);
        adPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        // Key stop_add, defaulting to true.
        showAds = adPrefs.getBoolean("stop_add", true);
        keyImagen2 = findViewById(R.id.stopads);
        // Hidden from the start; the click listener below only matters once the view is made
        // visible.
        keyImagen2.setVisibility(View.GONE);

        // Method reference to onStopAdsClick, which receives the clicked view.
        keyImagen2.setOnClickListener(this::onStopAdsClick);
        Log.d(TAG, "In on create");
        try {
            // A missing id gives null, and the next call throws the NullPointerException caught
            // below.
            scrollView = findViewById(R.id.hsv2);
            // With scrolling locked the user cannot drag the keyboard, and onTouch's ACTION_MOVE
            // branch returns false without resetting key images.
            scrollView.setScrollingEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Must run before the scrollToNote post, which multiplies scrollIndex by 56; with
        // scrollIndex still 0 that offset would be 0.
        setScrollUnitForScreen();

        Log.d(TAG, "Instance Created");
        try {
            // Range 0..100 whatever the keyboard width; each step is worth scrollIndex pixels.
            seekBar.setMax(100);
            // Integer arithmetic: 100 * 74 = 7400, and 7400 / 132 = 56 with the remainder dropped.
            // 56 is the multiplier scrollToNote uses, so the thumb and the keyboard start in
            // agreement.
            seekBar.setProgress((100 * 74 / 132));
            // The listener is attached after setProgress, so the initial value fires no
            // onProgressChanged; the posted scrollToNote applies the matching offset instead.
            seekBar.setOnSeekBarChangeListener(this);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        try {
            // post defers scrollToNote until the view's queued work, including the first layout
            // pass, has run, so the scroll is applied to a measured view.
            scrollView.post(this::scrollToNote);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Tapping the learnpiano view calls openDocumentation with the clicked view.
        keyImagee2.setOnClickListener(this::openDocumentation);
        // Animates about ten seconds of status messages over the frame overlay. With the default
        // serial executor of AsyncTask.execute, its background work begins after InitTask's, which
        // returns at once.
        final LoadingProgressTask loadingProgressTask = new HarpsichordStringPianoActivity.LoadingProgressTask();
        loadingProgressTask.execute();

        // API 30 and above: a Piano folder inside the public Music directory; below that, a Piano
        // folder at the root of external storage. toggleRecording creates the folder on first use.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            recordDirectory = Environment.getExternalStoragePublicDirectory( Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/Piano";
        } else {
            recordDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Piano";
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public void onLoadComplete(SoundPool arg0, int sampleid, int status) {
        // Only a callback for sample id 60 sets the flag; callbacks for every other id do nothing
        // here.
        if(sampleid==60){
            flag=true;
            Log.d("MainActivity", "All sounds loaded");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No item is handled here; every selection goes to the default handling of the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a dialog that is showing is dismissed and dropped; onResume creates a new one when
        // the field is null.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Logs the field's progress rather than the parameter; both refer to the same bar here.
        Log.d(TAG, "Progress- " + this.seekBar.getProgress());
        // Runs for code-driven changes too, such as setProgress from the previous and next
        // buttons, so those presses end with the keyboard at scrollIndex times the new progress.
        // Example: progress 58 with scrollIndex 20 scrolls to 1160 pixels.
        scrollView.scrollTo(scrollIndex * seekBar.getProgress(), 0);
    }

    /**
     * Resumes the action stored in pendingAction when both requested permissions are granted. Code
     * 100 comes from the API 30, 31 and 33-and-above branches of requestAudioPermissions, and 200
     * from the last branch; each path reads its two results in the order they were requested.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // a, b and c only hold grant results; which of them is used depends on the request code.
        boolean a, b, c;

        if (requestCode == 100) {
            // An empty result array means the request was interrupted, for example cancelled, so
            // nothing is resumed and no dialog appears.
            if (grantResults.length <= 0) {
                return;
            }

            // Index 0 is READ_MEDIA_AUDIO or READ_EXTERNAL_STORAGE, depending on API level, and
            // index 1 is RECORD_AUDIO, matching the array order in requestAudioPermissions.
            b = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            c = grantResults[1] == PackageManager.PERMISSION_GRANTED;

            // With both granted, the stored action runs as if the user had tapped again: 1 toggles
            // recording and 2 opens the recorded files.
            if (b && c) {
                if (pendingAction == 1) {
                    toggleRecording();
                } else if (pendingAction == 2) {
                    openRecordedFile();
                }
            } else {
                // shouldShowRequestPermissionRationale returns false once the user has chosen not
                // to be asked again. Only when it is false for both names does the dialog that
                // leads to the app settings appear.
                boolean dontAskAgain = !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                        !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO);

                if (dontAskAgain) {
                    showPermissionDialog();
                } else {
                    // Otherwise the denial is only logged, and the next tap on the same control
                    // asks again.
                    Log.d("A", "Permission");
                }
            }
        } else if (requestCode == 200) {
            if (grantResults.length <= 0) {
                return;
            }

            // For code 200, index 0 is WRITE_EXTERNAL_STORAGE and index 1 is RECORD_AUDIO.
            a = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            b = grantResults[1] == PackageManager.PERMISSION_GRANTED;

            if (a && b) {
                if (pendingAction == 1) {
                    toggleRecording();
                } else if (pendingAction == 2) {
                    openRecordedFile();
                }
            } else {
                // Same test as for code 100, with WRITE_EXTERNAL_STORAGE in place of
                // READ_EXTERNAL_STORAGE.
                boolean dontAskAgain = !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                        !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO);

                if (dontAskAgain) {
                    showPermissionDialog();
                } else {
                    Log.d("A", "Permission");
                }
            }
        }



    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Recreates the dialog that onStop may have dropped.
        if (progressDialog == null) {
            progressDialog = new Dialog(this);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recreates the dialog that onPause may have dropped.
        if (progressDialog == null) {
            progressDialog = new Dialog(this);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        // The rating state is reread from My Pref on every start, so a choice made in the rate
        // dialog earlier is honoured after the activity comes back.
        prefs = getSharedPreferences("My Pref", Context.MODE_PRIVATE);
        rateStatus = prefs.getInt("key", 0);
        // A countdown starts only while the rating is pending and the static field is null; a
        // timer left by another instance, or a finished one still held in the field, blocks a new
        // start.
        if (rateStatus != 3) {
            if (countDownTimer == null) {
                startCountdown();
            }
        }
        // Reread on every start, so a purchase recorded while this activity was stopped is picked
        // up before the next record tap.
        hasPurchasedRecording = purchasePrefs.getBoolean("record", false);
        if (progressDialog == null) {
            progressDialog = new Dialog(this);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Logs only; the keyboard follows onProgressChanged while the thumb moves.
        Log.d(TAG, "Progress- " + this.seekBar.getProgress());
        Log.d(TAG, "Tracking on");
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Same rule as onPause: only a dialog that is showing is dismissed and dropped.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }

    }

    @Override
    protected void onDestroy() {
        // The pool is released first, and then every key view's drawable is cleared so the views
        // no longer hold their images.
        super.onDestroy();
        soundPool.release();
        // release the key images
        b2Key1.setImageDrawable(null);
        b2Key2.setImageDrawable(null);
        a2Key1.setImageDrawable(null);
        a2Key2.setImageDrawable(null);
        a2Key3.setImageDrawable(null);

        g1Key1.setImageDrawable(null);
        g1Key2.setImageDrawable(null);
        g1Key3.setImageDrawable(null);
        f1Key1.setImageDrawable(null);
        f1Key2.setImageDrawable(null);
        e1Key1.setImageDrawable(null);
        e1Key2.setImageDrawable(null);
        d1Key1.setImageDrawable(null);
        d1Key2.setImageDrawable(null);
        d1Key3.setImageDrawable(null);
        c1Key1.setImageDrawable(null);
        c1Key2.setImageDrawable(null);

        aSharp2Key.setImageDrawable(null);

        gSharp1Key.setImageDrawable(null);
        fSharp1Key.setImageDrawable(null);
        dSharp1Key.setImageDrawable(null);
        cSharp1Key.setImageDrawable(null);
        b3Key1.setImageDrawable(null);
        b3Key2.setImageDrawable(null);

        a3Key1.setImageDrawable(null);
        a3Key2.setImageDrawable(null);
        a3Key3.setImageDrawable(null);

        g2Key1.setImageDrawable(null);
        g2Key2.setImageDrawable(null);

        g2Key3.setImageDrawable(null);
        f2Key1.setImageDrawable(null);
        f2Key2.setImageDrawable(null);
        e2Key1.setImageDrawable(null);
        e2Key2.setImageDrawable(null);
        d2Key1.setImageDrawable(null);
        d2Key2.setImageDrawable(null);
        d2Key3.setImageDrawable(null);
        c2Key1.setImageDrawable(null);
        c2Key2.setImageDrawable(null);

        aSharp3Key.setImageDrawable(null);

        gSharp2Key.setImageDrawable(null);
        fSharp2Key.setImageDrawable(null);
        dSharp2Key.setImageDrawable(null);
        cSharp2Key.setImageDrawable(null);

        b4Key1.setImageDrawable(null);
        b4Key2.setImageDrawable(null);

        a4Key1.setImageDrawable(null);
        a4Key2.setImageDrawable(null);
        a4Key3.setImageDrawable(null);

        g3Key1.setImageDrawable(null);
        g3Key2.setImageDrawable(null);
        g3Key3.setImageDrawable(null);
        f3Key1.setImageDrawable(null);
        f3Key2.setImageDrawable(null);
        e3Key1.setImageDrawable(null);

        e3Key2.setImageDrawable(null);
        d3Key1.setImageDrawable(null);
        d3Key2.setImageDrawable(null);
        d3Key3.setImageDrawable(null);
        c3Key1.setImageDrawable(null);
        c3Key2.setImageDrawable(null);

        aSharp4Key.setImageDrawable(null);

        gSharp3Key.setImageDrawable(null);
        fSharp3Key.setImageDrawable(null);
        dSharp3Key.setImageDrawable(null);
        cSharp3Key.setImageDrawable(null);
        b5Key1.setImageDrawable(null);
        b5Key2.setImageDrawable(null);

        a5Key1.setImageDrawable(null);
        a5Key2.setImageDrawable(null);
        a5Key3.setImageDrawable(null);

        g4Key1.setImageDrawable(null);
        g4Key2.setImageDrawable(null);
        g4Key3.setImageDrawable(null);
        f4Key1.setImageDrawable(null);
        f4Key2.setImageDrawable(null);
        e4Key1.setImageDrawable(null);
        e4Key2.setImageDrawable(null);
        d4Key1.setImageDrawable(null);
        d4Key2.setImageDrawable(null);
        d4Key3.setImageDrawable(null);

        c4Key1.setImageDrawable(null);
        c4Key2.setImageDrawable(null);

        aSharp5Key.setImageDrawable(null);

        gSharp4Key.setImageDrawable(null);
        fSharp4Key.setImageDrawable(null);
        dSharp4Key.setImageDrawable(null);
        cSharp4Key.setImageDrawable(null);

        b6Key1.setImageDrawable(null);
        b6Key2.setImageDrawable(null);

        a6Key1.setImageDrawable(null);
        a6Key2.setImageDrawable(null);
        a6Key3.setImageDrawable(null);
        g5Key1.setImageDrawable(null);
        g5Key2.setImageDrawable(null);
        g5Key3.setImageDrawable(null);
        f5Key1.setImageDrawable(null);
        f5Key2.setImageDrawable(null);
        e5Key1.setImageDrawable(null);
        e5Key2.setImageDrawable(null);
        d5Key1.setImageDrawable(null);
        d5Key2.setImageDrawable(null);
        d5Key3.setImageDrawable(null);
        c5Key1.setImageDrawable(null);
        c5Key2.setImageDrawable(null);

        aSharp6Key.setImageDrawable(null);
        gSharp5Key.setImageDrawable(null);
        fSharp5Key.setImageDrawable(null);
        dSharp5Key.setImageDrawable(null);

        cSharp5Key.setImageDrawable(null);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Log.d(TAG, "Progress- " + this.seekBar.getProgress());
        Log.d(TAG, "Tracking off");
        // Applies the final offset once the thumb is released. Example: progress 40 with
        // scrollIndex 35 scrolls to 1400 pixels.
        scrollView.scrollTo(scrollIndex * seekBar.getProgress(), 0);
    }

    /**
     * Handles touches for every key part and every top button. Buttons return true for every
     * action and do their work on ACTION_DOWN, apart from the gift check, which runs outside it.
     * Keys highlight and play on ACTION_DOWN, return to rest and stop on ACTION_UP, and return to
     * rest without stopping on ACTION_MOVE when scrolling is allowed.
     */
    @SuppressWarnings({"unused", "StatementWithEmptyBody"})
    @Override
    public boolean onTouch(View v, MotionEvent e) {
        // Note number 1..60 of the touched key, 0 for any other view
        int keyInHand = 0;
        // Note numbers come in groups of twelve: seven white keys, then five black ones. They do
        // not follow chromatic order. For group n (1..5) the base is 12*(n-1). Keys c, d, e, f and
        // g of number n are base+1..base+5. Keys a and b of number n+1 are base+6 and base+7. The
        // sharps c, d, f and g of n, and a of n+1, are base+8..base+12. Example: group 3 has base
        // 24, so c3 is 25, a4 is 30 and c_hash_3 is 32. Every ImageView part of one key maps to
        // the same number, so the highlight and the note do not depend on which part the finger
        // landed on.
        switch (v.getId()) {
            case R.id.c1_1:
            case R.id.c1_2:
                // Group 1 has base 0, so c1 is 0 + 1.
                keyInHand = 1;
                break;
            case R.id.d1_1:
            case R.id.d1_2:
            case R.id.d1_3:
                keyInHand = 2;
                break;
            case R.id.e1_1:
            case R.id.e1_2:
                keyInHand = 3;
                break;
            case R.id.f1_1:
            case R.id.f1_2:
                keyInHand = 4;
                break;
            case R.id.g1_1:
            case R.id.g1_2:
            case R.id.g1_3:
                keyInHand = 5;
                break;
            // a6 and b6 are listed here, away from the rest of their group. The order of case
            // labels has no effect because each id maps to exactly one number. They are 54 and 55
            // because they close group 5 (base 48); they do not start a group of their own.
            case R.id.a6_1:
            case R.id.a6_2:
            case R.id.a6_3:
                keyInHand = 54;
                break;
            case R.id.b6_1:
            case R.id.b6_2:
                keyInHand = 55;
                break;
            case R.id.c2_1:
            case R.id.c2_2:
                keyInHand = 13;
                break;
            case R.id.d2_1:
            case R.id.d2_2:
            case R.id.d2_3:
                keyInHand = 14;
                break;
            case R.id.e2_1:
            case R.id.e2_2:
                keyInHand = 15;
                break;
            case R.id.f2_1:
            case R.id.f2_2:
                keyInHand = 16;
                break;
            case R.id.g2_1:
            case R.id.g2_2:
            case R.id.g2_3:
                keyInHand = 17;
                break;
            case R.id.a2_1:
            case R.id.a2_2:
            case R.id.a2_3:
                // a2 and b2 belong to the first group, so they are 6 and 7, not 18 and 19. The a
                // and b keys in the second group are a3 and b3.
                keyInHand = 6;
                break;
            case R.id.b2_1:
            case R.id.b2_2:
                keyInHand = 7;
                break;
            case R.id.c3_1:
            case R.id.c3_2:
                keyInHand = 25;
                break;
            case R.id.d3_1:
            case R.id.d3_2:
            case R.id.d3_3:
                keyInHand = 26;
                break;
            case R.id.e3_1:
            case R.id.e3_2:
                keyInHand = 27;
                break;
            case R.id.f3_1:
            case R.id.f3_2:
                keyInHand = 28;
                break;
            case R.id.g3_1:
            case R.id.g3_2:
            case R.id.g3_3:
                keyInHand = 29;
                break;
            case R.id.a3_1:
            case R.id.a3_2:
            case R.id.a3_3:
                keyInHand = 18;
                break;
            case R.id.b3_1:
            case R.id.b3_2:
                keyInHand = 19;
                break;
            case R.id.c4_1:
            case R.id.c4_2:
                keyInHand = 37;
                break;
            case R.id.d4_1:
            case R.id.d4_2:
            case R.id.d4_3:
                keyInHand = 38;
                break;
            case R.id.e4_1:
            case R.id.e4_2:
                keyInHand = 39;
                break;
            case R.id.f4_1:
            case R.id.f4_2:
                keyInHand = 40;
                break;
            case R.id.g4_1:
            case R.id.g4_2:
            case R.id.g4_3:
                keyInHand = 41;
                break;
            case R.id.a4_1:
            case R.id.a4_2:
            case R.id.a4_3:
                keyInHand = 30;
                break;
            case R.id.b4_1:
            case R.id.b4_2:
                keyInHand = 31;
                break;
            case R.id.c5_1:
            case R.id.c5_2:
                keyInHand = 49;
                break;
            case R.id.d5_1:
            case R.id.d5_2:
            case R.id.d5_3:
                keyInHand = 50;
                break;
            case R.id.e5_1:
            case R.id.e5_2:
                keyInHand = 51;
                break;
            case R.id.f5_1:
            case R.id.f5_2:
                keyInHand = 52;
                break;
            case R.id.g5_1:
            case R.id.g5_2:
            case R.id.g5_3:
                keyInHand = 53;
                break;
            case R.id.a5_1:
            case R.id.a5_2:
            case R.id.a5_3:
                keyInHand = 42;
                break;
            case R.id.b5_1:
            case R.id.b5_2:
                keyInHand = 43;
                break;
            // Sharps follow the group base: c_hash_n is 12*(n-1)+8, d_hash_n is +9, f_hash_n is
            // +10 and g_hash_n is +11. Example: f_hash_4 is 36+10 = 46 and g_hash_5 is 48+11 = 59.
            case R.id.c_hash_1:
                keyInHand = 8;
                break;
            case R.id.c_hash_2:
                keyInHand = 20;
                break;
            case R.id.c_hash_3:
                keyInHand = 32;
                break;
            case R.id.c_hash_4:
                keyInHand = 44;
                break;
            case R.id.c_hash_5:
                keyInHand = 56;
                break;
            case R.id.d_hash_1:
                keyInHand = 9;
                break;
            case R.id.d_hash_2:
                keyInHand = 21;
                break;
            case R.id.d_hash_3:
                keyInHand = 33;
                break;
            case R.id.d_hash_4:
                keyInHand = 45;
                break;
            case R.id.d_hash_5:
                keyInHand = 57;
                break;
            case R.id.f_hash_1:
                keyInHand = 10;
                break;
            case R.id.f_hash_2:
                keyInHand = 22;
                break;
            case R.id.f_hash_3:
                keyInHand = 34;
                break;
            case R.id.f_hash_4:
                keyInHand = 46;
                break;
            case R.id.f_hash_5:
                keyInHand = 58;
                break;
            case R.id.g_hash_1:
                keyInHand = 11;
                break;
            case R.id.g_hash_2:
                keyInHand = 23;
                break;
            case R.id.g_hash_3:
                keyInHand = 35;
                break;
            case R.id.g_hash_4:
                keyInHand = 47;
                break;
            case R.id.g_hash_5:
                keyInHand = 59;
                break;
            // The a sharps take the number of the group they close, so a_hash_k is 12*(k-1). For
            // example, a_hash_2 is 12 and a_hash_6 is 60, the highest note. There is no a_hash_1
            // case, so the lowest black key is c_hash_1 at 8.
            case R.id.a_hash_2:
                keyInHand = 12;
                break;
            case R.id.a_hash_3:
                keyInHand = 24;
                break;
            case R.id.a_hash_4:
                keyInHand = 36;
                break;
            case R.id.a_hash_5:
                keyInHand = 48;
                break;
            case R.id.a_hash_6:
                keyInHand = 60;
                break;
            // Button cases return before the key handling below. keyInHand stays 0 for them, so no
            // note sounds and no key image changes.
            case R.id.play_button:
                // Play acts only on ACTION_DOWN. The move and up events of the same tap are
                // consumed without effect.
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // pendingAction is set before the permission check, so it holds 2 on both
                    // paths. That includes the path where only the permission request is shown and
                    // openRecordedFile is not called on this tap.
                    pendingAction = 2;
                    // Without the audio permissions, this tap only triggers
                    // requestAudioPermissions and plays nothing.
                    if (!hasAudioPermissions()) {
                        requestAudioPermissions();
                    } else {
                        openRecordedFile();
                    }
                }
                // Returning true for every action consumes the whole gesture, so the view's own
                // onTouchEvent never runs for it and no click is generated.
                return true;
            case R.id.about_button:
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // stopRecording runs before AboutUs is started, and only on ACTION_DOWN.
                    stopRecording();
                    Intent intentAbout = new Intent(this, AboutUs.class);
                    startActivity(intentAbout);
                }
                return true;
            case R.id.gift_button:
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // The closing brace after the mediaPlayer test ends this ACTION_DOWN block, so
                    // the whole gift check, not just stopRecording, runs only on a press.
                    stopRecording();

                // While mediaPlayer is non-null, the gift screen is not opened and a toast is
                // shown instead. The category and saved-list buttons use the same null test.
                if (mediaPlayer != null) {
                    Toast.makeText(context, "Stop Playing Music",
                            Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(
                            context,
                            GiftActivity.class);
                    startActivity(intent);
                }
                }
                return true;
            case R.id.next_button:
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Each press moves the keyboard by scrollIndex * 2 pixels and the seek bar by
                    // 2, so one progress step stands for scrollIndex pixels. Example: with
                    // scrollIndex 40, one press scrolls 80 pixels to the right and raises the
                    // progress by 2. With scrollIndex at its initial 0, the keyboard stays where
                    // it is and only the seek bar moves.
                    scrollView.scrollTo(
                            scrollView.getScrollX() + (scrollIndex * 2),
                            scrollView.getScrollY());
                    // SeekBar.setProgress clamps to the range 0..max, so presses at the top end
                    // leave the progress at max.
                    seekBar.setProgress(seekBar.getProgress() + 2);
                }
                return true;
            case R.id.previous_button:
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // This mirrors the next button: the keyboard moves left by scrollIndex * 2
                    // pixels per press.
                    scrollView.scrollTo(
                            scrollView.getScrollX() - (scrollIndex * 2),
                            scrollView.getScrollY());
                    // Clamped at 0 by setProgress, so presses at the low end leave the progress at
                    // 0.
                    seekBar.setProgress(seekBar.getProgress() - 2);
                }
                return true;
            case R.id.piano_category_button:
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Recording is stopped before the mediaPlayer test, so it stops even when the
                    // toast keeps the current screen.
                    stopRecording();

                    if (mediaPlayer != null) {
                        Toast.makeText(context, "Stop Playing Music",
                                Toast.LENGTH_LONG).show();
                    } else {

                        try {
                            // The pool stays loaded while the category screen is open, so the
                            // keys still sound on return; it is released in onDestroy.

                            Intent intent = new Intent(this, PianoCategoryActivity.class);
                            startActivity(intent);

                        } catch (NullPointerException ee) {
                            // The exception is only printed: no toast appears and the current
                            // screen stays.
                            ee.printStackTrace();
                        }
                    }
                }
                return true;
            case R.id.saveList_button:
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {

                    // Unlike the gift and category buttons, this branch does not call
                    // stopRecording.
                    if (mediaPlayer != null) {
                        Toast.makeText(context, "Stop Playing Music",
                                Toast.LENGTH_LONG).show();
                    } else {

                        try {
                            // recordDirectory may be null. new File(null) throws a
                            // NullPointerException, which the catch below turns into a printed
                            // stack trace with no toast and no screen change.
                            String path = recordDirectory;
                            File directory = new File(path);
                            // listFiles returns null when the path is not a directory or cannot be
                            // read. It returns an empty array when the directory exists but holds
                            // nothing. Both cases end in the same "No Sound File Saved Yet" toast.
                            File[] files = directory.listFiles();
                            String saveList[];

                            // A null listing means the directory could not be listed. The toast
                            // text is the same as for an empty directory.
                            if (files == null) {
                                Toast.makeText(this,
                                        "No Sound File Saved Yet",
                                        Toast.LENGTH_LONG).show();
                            } else {
                                // saveList is used only for its length, which equals files.length.
                                saveList = new String[files.length];

                                // Every entry counts, including subdirectories, because the
                                // listing is not filtered.
                                if (saveList.length == 0) {
                                    Toast.makeText(
                                            getApplicationContext(),
                                            "No Sound File Saved Yet",
                                            Toast.LENGTH_LONG).show();
                                } else {
                                    // UserSaveListActivity is started with no extras, so it gets
                                    // no file list from here.
                                    Intent saveIntent = new Intent(
                                            this,
                                            UserSaveListActivity.class);
                                    startActivity(saveIntent);
                                }
                            }

                        } catch (NullPointerException en) {
                            // A null directory path ends here without either toast.
                            en.printStackTrace();
                        }
                    }
                }
                return true;
        }

        // keyInHand stays 0 for every view without a case above. The upper bound of 60 matches
        // a_hash_6, the highest number assigned.
        if (keyInHand >= 1 && keyInHand <= 60) {
            // getActionMasked strips the pointer index. Second-finger pointer actions therefore
            // arrive as their own action codes and fall to the default case.
            switch (e.getActionMasked()) {
                // Order on press: show the pressed image, cut the previous note, then start this
                // one.
                case MotionEvent.ACTION_DOWN:
                    // One case per note number from 1 to 60. White keys set two or three parts,
                    // and each black key is a single ImageView.
                    switch (keyInHand) {
                        case 1:
                            // White keys use the same g_white drawables on every screen size; only
                            // the black keys choose a size by screenDiagonal when pressed. The
                            // parts of each key follow a fixed suffix pattern in all three
                            // branches: c and f use _2 and _02, e and b use _01 and _1, and d, g
                            // and a use _01, _3 and _02.
                            c1Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            c1Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 2:
                            d1Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            d1Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            d1Key3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 3:
                            e1Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            e1Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 4:
                            f1Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            f1Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 5:
                            g1Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            g1Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            g1Key3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 6:
                            a2Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            a2Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            a2Key3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 7:
                            b2Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            b2Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 8:
                            // The comparison is strictly greater than 7. A screenDiagonal of
                            // exactly 7 gets g_black_button and 7.1 gets g_xxx_black_button.
                            // ACTION_UP uses the same test with the same threshold to choose its
                            // resting image.
                            if (screenDiagonal > (double) 7) {
                                // Above 7 the larger pressed drawable is used for this black key.
                                cSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                cSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 9:
                            if (screenDiagonal > (double) 7) {
                                dSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                dSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 10:
                            if (screenDiagonal > (double) 7) {
                                fSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                fSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 11:
                            if (screenDiagonal > (double) 7) {
                                gSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                gSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        // Note 12 is the a sharp that closes group 1, the a_hash_2 view.
                        case 12:
                            if (screenDiagonal > (double) 7) {
                                aSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                aSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 13:
                            c2Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            c2Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 14:
                            d2Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            d2Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            d2Key3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 15:
                            e2Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            e2Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 16:
                            f2Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            f2Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 17:
                            g2Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            g2Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            g2Key3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 18:
                            a3Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            a3Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            a3Key3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 19:
                            b3Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            b3Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 20:
                            if (screenDiagonal > (double) 7) {
                                cSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                cSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 21:
                            if (screenDiagonal > (double) 7) {
                                dSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                dSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 22:
                            if (screenDiagonal > (double) 7) {
                                fSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                fSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 23:
                            if (screenDiagonal > (double) 7) {
                                gSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                gSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 24:
                            if (screenDiagonal > (double) 7) {
                                aSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                aSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 25:
                            c3Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            c3Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 26:
                            d3Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            d3Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            d3Key3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 27:
                            e3Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            e3Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 28:
                            f3Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            f3Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 29:
                            g3Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            g3Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            g3Key3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 30:
                            a4Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            a4Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            a4Key3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 31:
                            b4Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            b4Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 32:
                            if (screenDiagonal > (double) 7) {
                                cSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                cSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 33:
                            if (screenDiagonal > (double) 7) {
                                dSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                dSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 34:
                            if (screenDiagonal > (double) 7) {
                                fSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                fSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 35:
                            if (screenDiagonal > (double) 7) {
                                gSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                gSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 36:
                            if (screenDiagonal > (double) 7) {
                                aSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                aSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 37:
                            c4Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            c4Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 38:
                            d4Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            d4Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            d4Key3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 39:
                            e4Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            e4Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 40:
                            f4Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            f4Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 41:
                            g4Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            g4Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            g4Key3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 42:
                            a5Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            a5Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            a5Key3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 43:
                            b5Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            b5Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 44:
                            if (screenDiagonal > (double) 7) {
                                cSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                cSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 45:
                            if (screenDiagonal > (double) 7) {
                                dSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                dSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 46:
                            if (screenDiagonal > (double) 7) {
                                fSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                fSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 47:
                            if (screenDiagonal > (double) 7) {
                                gSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                gSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 48:
                            if (screenDiagonal > (double) 7) {
                                aSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                aSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 49:
                            c5Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            c5Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 50:
                            d5Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            d5Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            d5Key3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 51:
                            e5Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            e5Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 52:
                            f5Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            f5Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 53:
                            g5Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            g5Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            g5Key3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 54:
                            a6Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            a6Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            a6Key3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 55:
                            b6Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            b6Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 56:
                            if (screenDiagonal > (double) 7) {
                                cSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                cSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 57:
                            if (screenDiagonal > (double) 7) {
                                dSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                dSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 58:
                            if (screenDiagonal > (double) 7) {
                                fSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                fSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 59:
                            if (screenDiagonal > (double) 7) {
                                gSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                gSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        // Note 60 is aSharp6Key, the highest key and the last slot of soundIds.
                        case 60:
                            if (screenDiagonal > (double) 7) {
                                aSharp6Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                aSharp6Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                    }
                    // streamId still holds the stream stored before this touch, so this stop
                    // cuts the earlier note. It has to stay ahead of playNote; calling it
                    // afterwards would stop whatever streamId holds at that point.
                    // SoundPool.stop on a stream that has finished, or on 0 before any note has
                    // played, has no effect.
                    soundPool.stop(streamId);
                    // playNote receives the note number 1..60 from the mapping above, not a view
                    // id.
                    streamNote = keyInHand;
                    // playNote replaces streamId with the new stream, and the stop call above has
                    // already cut the previous one, so key presses leave at most one note sounding
                    // at a time.
                    playNote(keyInHand);
                    // Returning true for ACTION_DOWN makes this view the touch target for the rest
                    // of the gesture. The matching ACTION_MOVE and ACTION_UP come back here with
                    // the same view, so they resolve to the same keyInHand.
                    return true;
                // ACTION_CANCEL takes the release path too, so a gesture taken away from the key,
                // for example by a parent view, still restores the image and stops the note.
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // These cases must cover the same numbers as the press switch. A number
                    // missing here would leave its key drawn as pressed after release, although
                    // the sound would still stop.
                    switch (keyInHand) {
                        case 1:
                            // Above 7 the xxx_ resting drawables are used, otherwise the plain
                            // ones. Each part keeps the same suffix it had while pressed.
                            if (screenDiagonal > (double) 7) {
                                c1Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                c1Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                c1Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                c1Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 2:
                            if (screenDiagonal > (double) 7) {
                                d1Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                d1Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                d1Key3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                d1Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                d1Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                d1Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 3:
                            if (screenDiagonal > (double) 7) {
                                e1Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                e1Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            } else {
                                e1Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                e1Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 4:
                            if (screenDiagonal > (double) 7) {
                                f1Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                f1Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                f1Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                f1Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 5:
                            if (screenDiagonal > (double) 7) {
                                g1Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                g1Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                g1Key3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                g1Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                g1Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                g1Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 6:
                            if (screenDiagonal > (double) 7) {
                                a2Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                a2Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                a2Key3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                a2Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                a2Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                a2Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 7:
                            if (screenDiagonal > (double) 7) {
                                b2Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                b2Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            } else {
                                b2Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                b2Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 8:
                            if (screenDiagonal > (double) 7) {
                                cSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                cSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 9:
                            if (screenDiagonal > (double) 7) {
                                dSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                dSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 10:
                            if (screenDiagonal > (double) 7) {
                                fSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                fSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 11:
                            if (screenDiagonal > (double) 7) {
                                gSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                gSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 12:
                            if (screenDiagonal > (double) 7) {
                                aSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                aSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 13:
                            if (screenDiagonal > (double) 7) {
                                c2Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                c2Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                c2Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                c2Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 14:
                            if (screenDiagonal > (double) 7) {
                                d2Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                d2Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                d2Key3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                d2Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                d2Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                d2Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 15:
                            if (screenDiagonal > (double) 7) {
                                e2Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                e2Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            } else {
                                e2Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                e2Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 16:
                            if (screenDiagonal > (double) 7) {
                                f2Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                f2Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                f2Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                f2Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 17:
                            if (screenDiagonal > (double) 7) {
                                g2Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                g2Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                g2Key3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                g2Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                g2Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                g2Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 18:
                            if (screenDiagonal > (double) 7) {
                                a3Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                a3Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                a3Key3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                a3Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                a3Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                a3Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 19:
                            if (screenDiagonal > (double) 7) {
                                b3Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                b3Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            } else {
                                b3Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                b3Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 20:
                            if (screenDiagonal > (double) 7) {
                                cSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                cSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 21:
                            if (screenDiagonal > (double) 7) {
                                dSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                dSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 22:
                            if (screenDiagonal > (double) 7) {
                                fSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                fSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 23:
                            if (screenDiagonal > (double) 7) {
                                gSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                gSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 24:
                            if (screenDiagonal > (double) 7) {
                                aSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                aSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 25:
                            if (screenDiagonal > (double) 7) {
                                c3Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                c3Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                c3Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                c3Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 26:
                            if (screenDiagonal > (double) 7) {
                                d3Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                d3Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                d3Key3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                d3Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                d3Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                d3Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 27:
                            if (screenDiagonal > (double) 7) {
                                e3Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                e3Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            } else {
                                e3Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                e3Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 28:
                            if (screenDiagonal > (double) 7) {
                                f3Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                f3Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                f3Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                f3Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 29:
                            if (screenDiagonal > (double) 7) {
                                g3Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                g3Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                g3Key3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                g3Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                g3Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                g3Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 30:
                            if (screenDiagonal > (double) 7) {
                                a4Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                a4Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                a4Key3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                a4Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                a4Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                a4Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 31:
                            if (screenDiagonal > (double) 7) {
                                b4Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                b4Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            } else {
                                b4Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                b4Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 32:
                            if (screenDiagonal > (double) 7) {
                                cSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                cSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 33:
                            if (screenDiagonal > (double) 7) {
                                dSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                dSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 34:
                            if (screenDiagonal > (double) 7) {
                                fSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                fSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 35:
                            if (screenDiagonal > (double) 7) {
                                gSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                gSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 36:
                            if (screenDiagonal > (double) 7) {
                                aSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                aSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 37:
                            if (screenDiagonal > (double) 7) {
                                c4Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                c4Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                c4Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                c4Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 38:
                            if (screenDiagonal > (double) 7) {
                                d4Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                d4Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                d4Key3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                d4Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                d4Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                d4Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 39:
                            if (screenDiagonal > (double) 7) {
                                e4Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                e4Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            } else {
                                e4Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                e4Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 40:
                            if (screenDiagonal > (double) 7) {
                                f4Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                f4Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                f4Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                f4Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 41:
                            if (screenDiagonal > (double) 7) {
                                g4Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                g4Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                g4Key3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                g4Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                g4Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                g4Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 42:
                            if (screenDiagonal > (double) 7) {
                                a5Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                a5Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                a5Key3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                a5Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                a5Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                a5Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 43:
                            if (screenDiagonal > (double) 7) {
                                b5Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                b5Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            } else {
                                b5Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                b5Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 44:
                            if (screenDiagonal > (double) 7) {
                                cSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                cSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 45:
                            if (screenDiagonal > (double) 7) {
                                dSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                dSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 46:
                            if (screenDiagonal > (double) 7) {
                                fSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                fSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 47:
                            if (screenDiagonal > (double) 7) {
                                gSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                gSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 48:
                            if (screenDiagonal > (double) 7) {
                                aSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                aSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 49:
                            if (screenDiagonal > (double) 7) {
                                c5Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                c5Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                c5Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                c5Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 50:
                            if (screenDiagonal > (double) 7) {
                                d5Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                d5Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                d5Key3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                d5Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                d5Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                d5Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 51:
                            if (screenDiagonal > (double) 7) {
                                e5Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                e5Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            } else {
                                e5Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                e5Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 52:
                            if (screenDiagonal > (double) 7) {
                                f5Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                f5Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                f5Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                f5Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 53:
                            if (screenDiagonal > (double) 7) {
                                g5Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                g5Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                g5Key3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                g5Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                g5Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                g5Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 54:
                            if (screenDiagonal > (double) 7) {
                                a6Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                a6Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                a6Key3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                a6Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                a6Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                a6Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 55:
                            if (screenDiagonal > (double) 7) {
                                b6Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                b6Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            } else {
                                b6Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                b6Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 56:
                            if (screenDiagonal > (double) 7) {
                                cSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                cSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 57:
                            if (screenDiagonal > (double) 7) {
                                dSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                dSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 58:
                            if (screenDiagonal > (double) 7) {
                                fSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                fSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 59:
                            if (screenDiagonal > (double) 7) {
                                gSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                gSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 60:
                            if (screenDiagonal > (double) 7) {
                                aSharp6Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                aSharp6Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                    }
                    // Releasing a key stops the stream held in streamId only if this key started
                    // it, so lifting an earlier key leaves a later note sounding.
                    if (keyInHand == streamNote)
                        soundPool.stop(streamId);
                    // Returning true consumes the release, so no other handler sees it for this
                    // view.
                    return true;
                // On ACTION_MOVE with the scroll view unlocked, any movement of the finger puts
                // the key back to its resting image. The note keeps sounding until ACTION_UP or
                // the next key's ACTION_DOWN, because this branch never calls soundPool.stop.
                case MotionEvent.ACTION_MOVE:
                    // While scrolling is locked, move events are ignored, and the pressed image
                    // and the sound stay as ACTION_DOWN left them until the finger lifts.
                    if (!scrollView.isScrollingEnabled()) {
                        // Returning false here leaves the highlight and the sound exactly as
                        // ACTION_DOWN set them.
                        return false;
                    }
                    // These cases mirror the ACTION_DOWN switch part for part, and only the
                    // drawables differ.
                    switch (keyInHand) {
                        case 1:
                            // This branch always uses the plain white_button and black_button
                            // drawables, whatever screenDiagonal is. The ACTION_UP branch picks
                            // between the xxx_ and plain sets instead, so on screens above 7 a
                            // move and a release leave different drawables on the key.
                            c1Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c1Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 2:
                            d1Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d1Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d1Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 3:
                            e1Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e1Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 4:
                            f1Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f1Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 5:
                            g1Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g1Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g1Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 6:
                            a2Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a2Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a2Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 7:
                            b2Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b2Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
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
                        case 13:
                            c2Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c2Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 14:
                            d2Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d2Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d2Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 15:
                            e2Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e2Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 16:
                            f2Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f2Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 17:
                            g2Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g2Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g2Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 18:
                            a3Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a3Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a3Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 19:
                            b3Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b3Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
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
                        case 25:
                            c3Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c3Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 26:
                            d3Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d3Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d3Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 27:
                            e3Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e3Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 28:
                            f3Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f3Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 29:
                            g3Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g3Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g3Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 30:
                            a4Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a4Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a4Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 31:
                            b4Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b4Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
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
                        case 37:
                            c4Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c4Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 38:
                            d4Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d4Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d4Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 39:
                            e4Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e4Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 40:
                            f4Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f4Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 41:
                            g4Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g4Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g4Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 42:
                            a5Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a5Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a5Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 43:
                            b5Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b5Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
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
                        case 49:
                            c5Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c5Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 50:
                            d5Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d5Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d5Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 51:
                            e5Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e5Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 52:
                            f5Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f5Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 53:
                            g5Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g5Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g5Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 54:
                            a6Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a6Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a6Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 55:
                            b6Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b6Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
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
                    // Move events for any key number are consumed here even though the sound is
                    // left alone.
                    return true;
                // ACTION_POINTER_DOWN, ACTION_POINTER_UP and any other action
                // return false and change neither the image nor the sound.
                default:
                    return false;
            }
        }
        // Only views with no case in the id switch get here. Every key number 1..60 returns inside
        // the inner switch, and every button returns inside its own case.
        return false;

    }


    private void scrollToNote() {

        // Example: with scrollIndex 20 the keyboard starts 1120 pixels from its left edge, the
        // same offset seek bar progress 56 stands for.
        scrollView.scrollTo(scrollIndex * 56, 0);
        // Logs the progress, which onCreate set to 56 before posting this method.
        Log.d(TAG, "Progress- " + seekBar.getProgress());

    }

    private void openDocumentation(View view) {

        // Recording stops before the new screen opens; the view parameter exists only to fit the
        // click listener signature.
        stopRecording();

        Intent intent = new Intent(this, Documentation.class);
        startActivity(intent);

    }

    private void openAppSettings(AlertDialog alertDialog, View view) {

        // Opens the system details page for the package named in the URI, where the user can grant
        // the permissions turned down earlier.
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:com.Piano.Keyboard.Classic_Music")));

        // The dialog is dismissed after startActivity returns, so it is gone when the user comes
        // back from the settings page.
        alertDialog.dismiss();

    }

    private void rateNow(AlertDialog alertDialog, View view) {

        // Dismisses first, then stores 3 so onStart starts no further countdowns, then opens the
        // store page.
        alertDialog.dismiss();
        rateStatus = 3;

        // Writes through a new editor on the My Pref file, the same file onStart reads; apply
        // saves in the background.
        SharedPreferences.Editor editor = getSharedPreferences("My Pref", MODE_PRIVATE).edit();
        editor.putInt("key", rateStatus);
        editor.apply();

        Uri uri = Uri.parse(storeUrl);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));

    }

    private void rateLater(AlertDialog alertDialog, View view) {

        alertDialog.dismiss();
        // Stores 3 like rateNow, so this choice also stops future countdowns, but no store page is
        // opened.
        rateStatus = 3;

        SharedPreferences.Editor editor = getSharedPreferences("My Pref", MODE_PRIVATE).edit();
        editor.putInt("key", rateStatus);
        editor.apply();

        ratingStage = 2;

    }

    private void rateNever(AlertDialog alertDialog, View view) {

        alertDialog.dismiss();
        // Stores 0, which onStart still treats as pending, so a countdown can start again on a
        // later onStart once the static timer field is clear.
        rateStatus = 0;

        // Unlike the other rating handlers, this one also reassigns the prefs field.
        prefs = getSharedPreferences("My Pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("key", rateStatus);
        editor.apply();

        ratingStage = 2;

    }

    private void rateFromStarRating(AlertDialog alertDialog, View view) {

        // Tapping the star row acts like rateNow: state 3 is stored and the store page opens.
        alertDialog.dismiss();
        rateStatus = 3;

        SharedPreferences.Editor editor = getSharedPreferences("My Pref", MODE_PRIVATE).edit();
        editor.putInt("key", rateStatus);
        editor.apply();

        Uri uri = Uri.parse(storeUrl);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));

    }

    private void onRecordClick(View view) {

        // Without the purchase flag a tap starts the billing flow instead of recording; the flag
        // is reloaded in onStart and written by the purchase callbacks.
        if (hasPurchasedRecording) {

            // Stored before the permission check so that onRequestPermissionsResult can resume
            // recording after the user grants access.
            pendingAction = 1;

            if (!hasAudioPermissions()) {

                requestAudioPermissions();

            } else {

                // With both permissions held, the tap starts or stops recording directly.
                toggleRecording();

            }

        } else {

            try {

                // Any exception from building the client or starting the connection is printed,
                // and the tap then has no visible effect.
                unlockRecording(unlockSku);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    private void requestAudioPermissions() {

        // The permission pairs match hasAudioPermissions branch for branch, so a full grant makes
        // the next check pass.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            // The order of names fixes the order of grantResults in onRequestPermissionsResult:
            // index 0 is the media permission and index 1 the microphone.
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.RECORD_AUDIO},
                    100
            );

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {

            // API 30 and 31: READ_EXTERNAL_STORAGE first and the microphone second, again with
            // code 100.
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO},
                    100
            );

        } else {

            // Code 200 tells onRequestPermissionsResult to use WRITE_EXTERNAL_STORAGE in its
            // rationale check.
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO},
                    200
            );

        }

    }

    /**
     * Shows the custom rate dialog and wires its four controls to the rating handlers; each
     * handler receives the dialog so it can dismiss it itself.
     */
    private void showRateUsDialog() {

        try {

            AlertDialog alertDialog = new AlertDialog.Builder(HarpsichordStringPianoActivity.this).create();
            // requestWindowFeature has to come before show, which is when the dialog's window
            // content is created.
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // show comes before setContentView, and findViewById on the dialog then searches the
            // rateus layout.
            alertDialog.show();
            alertDialog.setContentView(R.layout.rateus);
            // Not cancelable, so back presses and outside taps leave it open; only one of the four
            // handlers closes it.
            alertDialog.setCancelable(false);

            Button buttonAwesome = alertDialog.findViewById(R.id.bawesome);
            Button buttonHelp = alertDialog.findViewById(R.id.breason);
            Button buttonLater = alertDialog.findViewById(R.id.blater);
            LinearLayout starLinear = alertDialog.findViewById(R.id.StarLinear);

            // The star row acts as a fourth button and leads to rateFromStarRating.
            starLinear.setOnClickListener(v -> rateFromStarRating(alertDialog, v));

            // bawesome leads to rateNow.
            buttonAwesome.setOnClickListener(v -> rateNow(alertDialog, v));

            // breason leads to rateLater, which stores 3 without opening the store.
            buttonHelp.setOnClickListener(v -> rateLater(alertDialog, v));

            // blater leads to rateNever, which stores 0.
            buttonLater.setOnClickListener(v -> rateNever(alertDialog, v));

        } catch (Exception e) {
            // Any exception while building or wiring the dialog is only printed.
            e.printStackTrace();
        }

    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////// UTILITIES////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private void setMainLayout() {

        try {

            // A failure here is only printed, which leaves the activity without its layout and
            // makes every later findViewById return null.
            setContentView(R.layout.harpsichord_string_piano);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void computeScreenSize() {

        final DisplayMetrics dmps = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dmps);

        // Inches on each axis, computed the same way onCreate computes screenDiagonal.
        float y = dmps.heightPixels / dmps.ydpi;
        float x = dmps.widthPixels / dmps.xdpi;

        // Screens with a diagonal of six inches or more use scale 2
        double diagonal = Math.sqrt((x * x) + (y * y));

        // Six inches or more gives 2, anything smaller 1. Example: 2.57 by 5.57 inches gives about
        // 6.14, so the scale is 2; 2.4 by 4.3 inches gives about 4.92, so it is 1.
        if (diagonal >= 6)
            screenScale = 2;
        else
            screenScale = 1;

    }

    /**
     * Starts a recording when none runs and stops the current one otherwise, refusing both while
     * the media player is in use. It is reached from the record button and from
     * onRequestPermissionsResult after a grant.
     */
    public void toggleRecording() {

        if (mediaPlayer != null) {

            Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();

        } else {

            // The stop branch repeats stopRecording's recorder and button steps, without the
            // countdown handling and without enabling the record button.
            if (isRecording) {

                try {

                    recordButton.setImageResource(R.drawable.clavis_record);
                    // A stop right after start can throw a RuntimeException when nothing was
                    // captured; the catch then releases the recorder through abortRecording.
                    mediaRecorder.stop();
                    mediaRecorder.release();
                    mediaRecorder = null;

                    playButton.setEnabled(true);
                    stopButton.setEnabled(true);

                    isRecording = false;

                    Toast.makeText(getApplicationContext(), "Audio recorded successfully",
                            Toast.LENGTH_LONG).show();

                } catch (RuntimeException e) {
                    e.printStackTrace();
                    abortRecording();
                }

            } else {

                try {

                    // The flag and the recording image are set before setup, so abortRecording has
                    // to reset both when anything below fails.
                    isRecording = true;
                    recordButton.setImageResource(R.drawable.clavis_recording); 
                    try {

                        // Both buttons are disabled during setup; the record button comes back
                        // after two seconds and the stop button when recording ends.
                        stopButton.setEnabled(false);
                        recordButton.setEnabled(false);

                        // The folder is created on first use; mkdirs also creates any missing
                        // parent folder.
                        if (!hasRecordingDirectory()) {

                            File directory = new File(recordDirectory);
                            directory.mkdirs();

                        }

                        // Read fresh on every start, with 1000 when nothing has been saved yet.
                        recordCounter = counterPrefs.getLong("PIANO_COUNTER", 1000);

                        Long tsLong = System.currentTimeMillis();

                        // The pattern joins date and time fields with dots and a space, so the
                        // name contains no slashes. Two starts within the same second produce the
                        // same file name.
                        String ts = new SimpleDateFormat("yyyy.MM.dd HH.mm.ss").format(new Date(tsLong));

                        recordFilePath = recordDirectory + "/harpsichord_string_recording_" + ts + ".mp3";

                        // The setters run in the order MediaRecorder requires: audio source,
                        // output format, then encoder and output file. An encoder set before the
                        // format throws an IllegalStateException, which the outer catch handles.
                        mediaRecorder = new MediaRecorder();
                        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                        mediaRecorder.setOutputFile(recordFilePath);

                    } catch (NullPointerException e) {
                        // A null here is only printed, and execution continues to prepare, whose
                        // failure the outer catch turns into abortRecording.
                        e.printStackTrace();
                    }

                    // prepare may throw IOException, for example when the output file cannot be
                    // opened; start runs only after prepare succeeds.
                    mediaRecorder.prepare();
                    mediaRecorder.start();

                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    abortRecording();
                    // The return skips the success toast, the re-enable timer and the counter
                    // update.
                    return;
                }

                Toast.makeText(getApplicationContext(), "Recording started",
                        Toast.LENGTH_LONG).show();

                // Re-enable the record button after two seconds
                Timer timer = new Timer();
                // The task runs on the Timer's own background thread, so the button change is
                // posted back to the main thread.
                TimerTask delay = new TimerTask() {
                    @Override
                    public void run() {

                        HarpsichordStringPianoActivity.this.runOnUiThread(
                                () -> recordButton.setEnabled(true)
                        );

                    }
                };

                // Fires once after 2000 ms.
                timer.schedule(delay, 2000);

                // Example: with nothing saved the counter is read as 1000, becomes 1001 here and
                // is saved, so the next start reads 1001.
                recordCounter += 1;

                SharedPreferences.Editor editor = counterPrefs.edit();
                editor.putLong("PIANO_COUNTER", recordCounter);
                editor.apply();

            }

        }

    }

    public boolean hasRecordingDirectory() {

        // True only when the path exists and is a directory; a regular file at that path counts as
        // missing.
        File directory = new File(recordDirectory);
        return directory.exists() && directory.isDirectory();

    }


    // Looks up the toolbar buttons and all key views; key images are stretched to fill their bounds.
    public void bindViews() {
        // Must run after the content view holding these ids is set. Otherwise every findViewById
        // returns null, and the first setScaleType call throws. The lookups themselves never throw
        // on a missing id; they just store null.
        try {
            aboutButton = findViewById(R.id.about_button);
            // This cast and the ImageView casts fail with ClassCastException, not
            // NullPointerException, if a view has a different type. That escapes the catch below
            // and ends the caller.
            gift_button = findViewById(R.id.gift_button);
            previousButton = findViewById(R.id.previous_button);
            nextButton = findViewById(R.id.next_button);
            // Looked up here, but setTouchListeners gives it a click listener, not a touch
            // listener.
            recordButton = findViewById(R.id.record_button);
            playButton = findViewById(R.id.play_button);
            // The stop button field takes the saveList_button view.
            stopButton = findViewById(R.id.saveList_button);
            pianoCategoryButton = findViewById(R.id.piano_category_button);
            // Keys are bound one block at a time, from B down to C and then the sharps from A#
            // down to C#. Within a block the id numbers step up at A. For example, b2, a2 and
            // a_hash_2 belong to the same block as g1 through c1. Keep that pairing when adding or
            // moving keys.
            b2Key1 = findViewById(R.id.b2_1);
            b2Key2 = findViewById(R.id.b2_2);
            // Ids ending _1 and _2 are the two image parts of a key, and _3 is its highlight. For
            // single-part keys, _1 is the image and _2 is the highlight.
            a2Key1 = findViewById(R.id.a2_1);
            a2Key2 = findViewById(R.id.a2_2);
            a2Key3 = findViewById(R.id.a2_3);
            g1Key1 = findViewById(R.id.g1_1);
            g1Key2 = findViewById(R.id.g1_2);
            g1Key3 = findViewById(R.id.g1_3);
            f1Key1 = findViewById(R.id.f1_1);
            f1Key2 = findViewById(R.id.f1_2);
            e1Key1 = findViewById(R.id.e1_1);
            e1Key2 = findViewById(R.id.e1_2);
            d1Key1 = findViewById(R.id.d1_1);
            d1Key2 = findViewById(R.id.d1_2);
            d1Key3 = findViewById(R.id.d1_3);
            c1Key1 = findViewById(R.id.c1_1);
            c1Key2 = findViewById(R.id.c1_2);
            // Sharps have a single view, looked up by the a_hash_/g_hash_/f_hash_/d_hash_/c_hash_
            // ids. No separate key image is bound for them.
            aSharp2Key = findViewById(R.id.a_hash_2);
            gSharp1Key = findViewById(R.id.g_hash_1);
            fSharp1Key = findViewById(R.id.f_hash_1);
            dSharp1Key = findViewById(R.id.d_hash_1);
            cSharp1Key = findViewById(R.id.c_hash_1);
            b3Key1 = findViewById(R.id.b3_1);
            b3Key2 = findViewById(R.id.b3_2);
            a3Key1 = findViewById(R.id.a3_1);
            a3Key2 = findViewById(R.id.a3_2);
            a3Key3 = findViewById(R.id.a3_3);
            g2Key1 = findViewById(R.id.g2_1);
            g2Key2 = findViewById(R.id.g2_2);
            g2Key3 = findViewById(R.id.g2_3);
            f2Key1 = findViewById(R.id.f2_1);
            f2Key2 = findViewById(R.id.f2_2);
            e2Key1 = findViewById(R.id.e2_1);
            e2Key2 = findViewById(R.id.e2_2);
            d2Key1 = findViewById(R.id.d2_1);
            d2Key2 = findViewById(R.id.d2_2);
            d2Key3 = findViewById(R.id.d2_3);
            c2Key1 = findViewById(R.id.c2_1);
            c2Key2 = findViewById(R.id.c2_2);
            aSharp3Key = findViewById(R.id.a_hash_3);
            gSharp2Key = findViewById(R.id.g_hash_2);
            fSharp2Key = findViewById(R.id.f_hash_2);
            dSharp2Key = findViewById(R.id.d_hash_2);
            cSharp2Key = findViewById(R.id.c_hash_2);
            b4Key1 = findViewById(R.id.b4_1);
            b4Key2 = findViewById(R.id.b4_2);
            a4Key1 = findViewById(R.id.a4_1);
            a4Key2 = findViewById(R.id.a4_2);
            a4Key3 = findViewById(R.id.a4_3);
            g3Key1 = findViewById(R.id.g3_1);
            g3Key2 = findViewById(R.id.g3_2);
            g3Key3 = findViewById(R.id.g3_3);
            f3Key1 = findViewById(R.id.f3_1);
            f3Key2 = findViewById(R.id.f3_2);
            e3Key1 = findViewById(R.id.e3_1);
            e3Key2 = findViewById(R.id.e3_2);
            d3Key1 = findViewById(R.id.d3_1);
            d3Key2 = findViewById(R.id.d3_2);
            d3Key3 = findViewById(R.id.d3_3);
            c3Key1 = findViewById(R.id.c3_1);
            c3Key2 = findViewById(R.id.c3_2);
            aSharp4Key = findViewById(R.id.a_hash_4);
            gSharp3Key = findViewById(R.id.g_hash_3);
            fSharp3Key = findViewById(R.id.f_hash_3);
            dSharp3Key = findViewById(R.id.d_hash_3);
            cSharp3Key = findViewById(R.id.c_hash_3);
            b5Key1 = findViewById(R.id.b5_1);
            b5Key2 = findViewById(R.id.b5_2);
            a5Key1 = findViewById(R.id.a5_1);
            a5Key2 = findViewById(R.id.a5_2);
            a5Key3 = findViewById(R.id.a5_3);
            g4Key1 = findViewById(R.id.g4_1);
            g4Key2 = findViewById(R.id.g4_2);
            g4Key3 = findViewById(R.id.g4_3);
            f4Key1 = findViewById(R.id.f4_1);
            f4Key2 = findViewById(R.id.f4_2);
            e4Key1 = findViewById(R.id.e4_1);
            e4Key2 = findViewById(R.id.e4_2);
            d4Key1 = findViewById(R.id.d4_1);
            d4Key2 = findViewById(R.id.d4_2);
            d4Key3 = findViewById(R.id.d4_3);
            c4Key1 = findViewById(R.id.c4_1);
            c4Key2 = findViewById(R.id.c4_2);
            aSharp5Key = findViewById(R.id.a_hash_5);
            gSharp4Key = findViewById(R.id.g_hash_4);
            fSharp4Key = findViewById(R.id.f_hash_4);
            dSharp4Key = findViewById(R.id.d_hash_4);
            cSharp4Key = findViewById(R.id.c_hash_4);
            b6Key1 = findViewById(R.id.b6_1);
            b6Key2 = findViewById(R.id.b6_2);
            a6Key1 = findViewById(R.id.a6_1);
            a6Key2 = findViewById(R.id.a6_2);
            a6Key3 = findViewById(R.id.a6_3);
            g5Key1 = findViewById(R.id.g5_1);
            g5Key2 = findViewById(R.id.g5_2);
            g5Key3 = findViewById(R.id.g5_3);
            f5Key1 = findViewById(R.id.f5_1);
            f5Key2 = findViewById(R.id.f5_2);
            e5Key1 = findViewById(R.id.e5_1);
            e5Key2 = findViewById(R.id.e5_2);
            d5Key1 = findViewById(R.id.d5_1);
            d5Key2 = findViewById(R.id.d5_2);
            d5Key3 = findViewById(R.id.d5_3);
            c5Key1 = findViewById(R.id.c5_1);
            c5Key2 = findViewById(R.id.c5_2);
            aSharp6Key = findViewById(R.id.a_hash_6);
            gSharp5Key = findViewById(R.id.g_hash_5);
            fSharp5Key = findViewById(R.id.f_hash_5);
            dSharp5Key = findViewById(R.id.d_hash_5);
            cSharp5Key = findViewById(R.id.c_hash_5);
            // FIT_XY stretches each key image to its view bounds without keeping the aspect ratio,
            // so keys line up with the layout sizes. Toolbar buttons are not changed and keep the
            // scale type from the layout. Any null view from a missing id throws here, and none of
            // the later views get FIT_XY.
            c1Key1.setScaleType(ImageView.ScaleType.FIT_XY);
            c1Key2.setScaleType(ImageView.ScaleType.FIT_XY);
            b2Key1.setScaleType(ImageView.ScaleType.FIT_XY);
            b2Key2.setScaleType(ImageView.ScaleType.FIT_XY);
            a2Key1.setScaleType(ImageView.ScaleType.FIT_XY);
            a2Key2.setScaleType(ImageView.ScaleType.FIT_XY);
            a2Key3.setScaleType(ImageView.ScaleType.FIT_XY);
            g1Key1.setScaleType(ImageView.ScaleType.FIT_XY);
            g1Key2.setScaleType(ImageView.ScaleType.FIT_XY);
            g1Key3.setScaleType(ImageView.ScaleType.FIT_XY);
            f1Key1.setScaleType(ImageView.ScaleType.FIT_XY);
            f1Key2.setScaleType(ImageView.ScaleType.FIT_XY);
            e1Key1.setScaleType(ImageView.ScaleType.FIT_XY);
            e1Key2.setScaleType(ImageView.ScaleType.FIT_XY);
            d1Key1.setScaleType(ImageView.ScaleType.FIT_XY);
            d1Key2.setScaleType(ImageView.ScaleType.FIT_XY);
            d1Key3.setScaleType(ImageView.ScaleType.FIT_XY);
            c1Key1.setScaleType(ImageView.ScaleType.FIT_XY);
            c1Key2.setScaleType(ImageView.ScaleType.FIT_XY);
            // The sharp highlights of each block are stretched in the order A#, C#, D#, F#, G#.
            // This differs from their lookup order but has no effect on the result.
            aSharp2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            cSharp1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            dSharp1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            fSharp1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            gSharp1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            b3Key1.setScaleType(ImageView.ScaleType.FIT_XY);
            b3Key2.setScaleType(ImageView.ScaleType.FIT_XY);
            a3Key1.setScaleType(ImageView.ScaleType.FIT_XY);
            a3Key2.setScaleType(ImageView.ScaleType.FIT_XY);
            a3Key3.setScaleType(ImageView.ScaleType.FIT_XY);
            g2Key1.setScaleType(ImageView.ScaleType.FIT_XY);
            g2Key2.setScaleType(ImageView.ScaleType.FIT_XY);
            g2Key3.setScaleType(ImageView.ScaleType.FIT_XY);
            f2Key1.setScaleType(ImageView.ScaleType.FIT_XY);
            f2Key2.setScaleType(ImageView.ScaleType.FIT_XY);
            e2Key1.setScaleType(ImageView.ScaleType.FIT_XY);
            e2Key2.setScaleType(ImageView.ScaleType.FIT_XY);
            d2Key1.setScaleType(ImageView.ScaleType.FIT_XY);
            d2Key2.setScaleType(ImageView.ScaleType.FIT_XY);
            d2Key3.setScaleType(ImageView.ScaleType.FIT_XY);
            c2Key1.setScaleType(ImageView.ScaleType.FIT_XY);
            c2Key2.setScaleType(ImageView.ScaleType.FIT_XY);
            aSharp3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            cSharp2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            dSharp2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            fSharp2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            gSharp2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            b4Key1.setScaleType(ImageView.ScaleType.FIT_XY);
            b4Key2.setScaleType(ImageView.ScaleType.FIT_XY);
            a4Key1.setScaleType(ImageView.ScaleType.FIT_XY);
            a4Key2.setScaleType(ImageView.ScaleType.FIT_XY);
            a4Key3.setScaleType(ImageView.ScaleType.FIT_XY);
            g3Key1.setScaleType(ImageView.ScaleType.FIT_XY);
            g3Key2.setScaleType(ImageView.ScaleType.FIT_XY);
            g3Key3.setScaleType(ImageView.ScaleType.FIT_XY);
            f3Key1.setScaleType(ImageView.ScaleType.FIT_XY);
            f3Key2.setScaleType(ImageView.ScaleType.FIT_XY);
            e3Key1.setScaleType(ImageView.ScaleType.FIT_XY);
            e3Key2.setScaleType(ImageView.ScaleType.FIT_XY);
            d3Key1.setScaleType(ImageView.ScaleType.FIT_XY);
            d3Key2.setScaleType(ImageView.ScaleType.FIT_XY);
            d3Key3.setScaleType(ImageView.ScaleType.FIT_XY);
            c3Key1.setScaleType(ImageView.ScaleType.FIT_XY);
            c3Key2.setScaleType(ImageView.ScaleType.FIT_XY);
            aSharp4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            cSharp3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            dSharp3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            fSharp3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            gSharp3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            b5Key1.setScaleType(ImageView.ScaleType.FIT_XY);
            b5Key2.setScaleType(ImageView.ScaleType.FIT_XY);
            a5Key1.setScaleType(ImageView.ScaleType.FIT_XY);
            a5Key2.setScaleType(ImageView.ScaleType.FIT_XY);
            a5Key3.setScaleType(ImageView.ScaleType.FIT_XY);
            g4Key1.setScaleType(ImageView.ScaleType.FIT_XY);
            g4Key2.setScaleType(ImageView.ScaleType.FIT_XY);
            g4Key3.setScaleType(ImageView.ScaleType.FIT_XY);
            f4Key1.setScaleType(ImageView.ScaleType.FIT_XY);
            f4Key2.setScaleType(ImageView.ScaleType.FIT_XY);
            e4Key1.setScaleType(ImageView.ScaleType.FIT_XY);
            e4Key2.setScaleType(ImageView.ScaleType.FIT_XY);
            d4Key1.setScaleType(ImageView.ScaleType.FIT_XY);
            d4Key2.setScaleType(ImageView.ScaleType.FIT_XY);
            d4Key3.setScaleType(ImageView.ScaleType.FIT_XY);
            c4Key1.setScaleType(ImageView.ScaleType.FIT_XY);
            c4Key2.setScaleType(ImageView.ScaleType.FIT_XY);
            aSharp5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            cSharp4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            dSharp4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            fSharp4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            gSharp4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            b6Key1.setScaleType(ImageView.ScaleType.FIT_XY);
            b6Key2.setScaleType(ImageView.ScaleType.FIT_XY);
            a6Key1.setScaleType(ImageView.ScaleType.FIT_XY);
            a6Key2.setScaleType(ImageView.ScaleType.FIT_XY);
            a6Key3.setScaleType(ImageView.ScaleType.FIT_XY);
            g5Key1.setScaleType(ImageView.ScaleType.FIT_XY);
            g5Key2.setScaleType(ImageView.ScaleType.FIT_XY);
            g5Key3.setScaleType(ImageView.ScaleType.FIT_XY);
            f5Key1.setScaleType(ImageView.ScaleType.FIT_XY);
            f5Key2.setScaleType(ImageView.ScaleType.FIT_XY);
            e5Key1.setScaleType(ImageView.ScaleType.FIT_XY);
            e5Key2.setScaleType(ImageView.ScaleType.FIT_XY);
            d5Key1.setScaleType(ImageView.ScaleType.FIT_XY);
            d5Key2.setScaleType(ImageView.ScaleType.FIT_XY);
            d5Key3.setScaleType(ImageView.ScaleType.FIT_XY);
            c5Key1.setScaleType(ImageView.ScaleType.FIT_XY);
            c5Key2.setScaleType(ImageView.ScaleType.FIT_XY);
            aSharp6Key.setScaleType(ImageView.ScaleType.FIT_XY);
            cSharp5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            dSharp5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            fSharp5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            gSharp5Key.setScaleType(ImageView.ScaleType.FIT_XY);
        } catch (NullPointerException exception) {
            // A missing view only prints the stack trace; the method then returns normally with
            // fields bound up to the failure point. Later code that touches a field left null will
            // throw at that point, away from the real cause.
            exception.printStackTrace();
        }
    }

    /**
     * The lint warning is suppressed because onTouch handles the touches and performClick is not
     * called here.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setTouchListeners() {

        try {

            // Record uses a click listener. The other controls share this activity's onTouch.
            recordButton.setOnClickListener(view -> {
                // The lambda forwards to onRecordClick, where the purchase and permission checks
                // happen.
                onRecordClick(view);
            });
            // Every other control and key part registers this activity, so one onTouch dispatches
            // on view id and the registration order has no effect.
            aboutButton.setOnTouchListener(this);
            gift_button.setOnTouchListener(this);


            previousButton.setOnTouchListener(this);
            nextButton.setOnTouchListener(this);
            playButton.setOnTouchListener(this);
            stopButton.setOnTouchListener(this);
            pianoCategoryButton.setOnTouchListener(this);
            b2Key1.setOnTouchListener(this);
            b2Key2.setOnTouchListener(this);
            a2Key1.setOnTouchListener(this);

            a2Key2.setOnTouchListener(this);
            a2Key3.setOnTouchListener(this);
            g1Key1.setOnTouchListener(this);
            g1Key2.setOnTouchListener(this);
            g1Key3.setOnTouchListener(this);
            f1Key1.setOnTouchListener(this);
            f1Key2.setOnTouchListener(this);
            e1Key1.setOnTouchListener(this);
            e1Key2.setOnTouchListener(this);
            d1Key1.setOnTouchListener(this);
            d1Key2.setOnTouchListener(this);
            d1Key3.setOnTouchListener(this);
            c1Key1.setOnTouchListener(this);
            c1Key2.setOnTouchListener(this);
            // Black keys are single views, so each is registered once.
            aSharp2Key.setOnTouchListener(this);
            cSharp1Key.setOnTouchListener(this);
            dSharp1Key.setOnTouchListener(this);
            fSharp1Key.setOnTouchListener(this);
            gSharp1Key.setOnTouchListener(this);
            b3Key1.setOnTouchListener(this);
            b3Key2.setOnTouchListener(this);
            a3Key1.setOnTouchListener(this);
            a3Key2.setOnTouchListener(this);
            a3Key3.setOnTouchListener(this);
            g2Key1.setOnTouchListener(this);
            g2Key2.setOnTouchListener(this);



            g2Key3.setOnTouchListener(this);
            f2Key1.setOnTouchListener(this);
            f2Key2.setOnTouchListener(this);
            e2Key1.setOnTouchListener(this);

            e2Key2.setOnTouchListener(this);
            d2Key1.setOnTouchListener(this);
            d2Key2.setOnTouchListener(this);

            d2Key3.setOnTouchListener(this);
            c2Key1.setOnTouchListener(this);


            c2Key2.setOnTouchListener(this);
            aSharp3Key.setOnTouchListener(this);
            cSharp2Key.setOnTouchListener(this);
            dSharp2Key.setOnTouchListener(this);
            fSharp2Key.setOnTouchListener(this);
            gSharp2Key.setOnTouchListener(this);
            b4Key1.setOnTouchListener(this);
            b4Key2.setOnTouchListener(this);

            a4Key1.setOnTouchListener(this);
            a4Key2.setOnTouchListener(this);
            a4Key3.setOnTouchListener(this);
            g3Key1.setOnTouchListener(this);
            g3Key2.setOnTouchListener(this);
            g3Key3.setOnTouchListener(this);
            f3Key1.setOnTouchListener(this);
            f3Key2.setOnTouchListener(this);
            e3Key1.setOnTouchListener(this);

            e3Key2.setOnTouchListener(this);
            d3Key1.setOnTouchListener(this);
            d3Key2.setOnTouchListener(this);
            d3Key3.setOnTouchListener(this);
            c3Key1.setOnTouchListener(this);
            c3Key2.setOnTouchListener(this);
            aSharp4Key.setOnTouchListener(this);
            cSharp3Key.setOnTouchListener(this);
            dSharp3Key.setOnTouchListener(this);
            fSharp3Key.setOnTouchListener(this);
            gSharp3Key.setOnTouchListener(this);
            b5Key1.setOnTouchListener(this);
            b5Key2.setOnTouchListener(this);
            a5Key1.setOnTouchListener(this);
            a5Key2.setOnTouchListener(this);
            a5Key3.setOnTouchListener(this);
            g4Key1.setOnTouchListener(this);
            g4Key2.setOnTouchListener(this);
            g4Key3.setOnTouchListener(this);
            f4Key1.setOnTouchListener(this);
            f4Key2.setOnTouchListener(this);
            e4Key1.setOnTouchListener(this);
            e4Key2.setOnTouchListener(this);
            d4Key1.setOnTouchListener(this);
            d4Key2.setOnTouchListener(this);
            d4Key3.setOnTouchListener(this);

            c4Key1.setOnTouchListener(this);
            c4Key2.setOnTouchListener(this);
            aSharp5Key.setOnTouchListener(this);
            cSharp4Key.setOnTouchListener(this);
            dSharp4Key.setOnTouchListener(this);
            fSharp4Key.setOnTouchListener(this);
            gSharp4Key.setOnTouchListener(this);
            b6Key1.setOnTouchListener(this);
            b6Key2.setOnTouchListener(this);
            a6Key1.setOnTouchListener(this);
            a6Key2.setOnTouchListener(this);
            a6Key3.setOnTouchListener(this);
            g5Key1.setOnTouchListener(this);
            g5Key2.setOnTouchListener(this);
            g5Key3.setOnTouchListener(this);
            f5Key1.setOnTouchListener(this);
            f5Key2.setOnTouchListener(this);
            e5Key1.setOnTouchListener(this);
            e5Key2.setOnTouchListener(this);
            d5Key1.setOnTouchListener(this);
            d5Key2.setOnTouchListener(this);
            d5Key3.setOnTouchListener(this);
            c5Key1.setOnTouchListener(this);
            c5Key2.setOnTouchListener(this);
            aSharp6Key.setOnTouchListener(this);
            cSharp5Key.setOnTouchListener(this);
            dSharp5Key.setOnTouchListener(this);
            fSharp5Key.setOnTouchListener(this);
            gSharp5Key.setOnTouchListener(this);

        } catch (NullPointerException e) {

            e.printStackTrace();
        }
    }

    /**
     * Picks scrollIndex from the display width in pixels. The ranges are tested top to bottom and
     * the first match wins.
     */
    public void setScrollUnitForScreen() {
        // Logs the SDK level with an empty tag.
        Log.i("", " name == " + Build.VERSION.SDK_INT);

        // The width comes from getSize on the default display.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // Width is the display size in pixels for the current orientation, so rotating the device
        // can move it into another range.
        display.getSize(size);
        int width = size.x;

        Log.d(TAG, "if---------------------------------------= =>" + width);

        // scroll unit chosen by screen width in pixels
        if (width > 1920) {
            // Widths above 1920 get 33. The unit does not grow with width, so each range carries
            // its own value.
            scrollIndex = 33;
            Log.d(TAG, "Unit Scroll Value = " + scrollIndex);
        } else if (width < 1920 && width >= 1836) {
            // Widths from 1836 through 1919. Exactly 1920 fails the strict less-than test and
            // falls through to the next branch.
            scrollIndex = 52;
            Log.d(TAG, "Unit Scroll Value = " + scrollIndex);

        } else if (width <= 1920 && width > 1280) {
            // Widths from 1281 through 1835, plus exactly 1920. Example: 1920 gives 35 while 1919
            // gives 52.
            scrollIndex = 35;
            Log.d(TAG, "Unit Scroll Value = " + scrollIndex);

        } else if (width <= 1280 && width > 800) {
            // Widths from 801 through 1280; 1280 lands here because the previous branch needs more
            // than 1280.
            scrollIndex = 19;
            Log.d(TAG, "Unit Scroll Value = " + scrollIndex);
        } else if (width <= 800 && width >= 400) {
            // Widths from 400 through 800.
            scrollIndex = 20;
            Log.d(TAG, "Unit Scroll Value = " + scrollIndex);
        } else {
            // Every width below 400.
            scrollIndex = 12;
            Log.d(TAG, "Unit Scroll Value = " + scrollIndex);
        }
    }

    /**
     * Fills all sixty slots with sound ids in a fixed order that playNote depends on.
     * SoundPool.load returns at once and decodes in the background, so a note played before its
     * onLoadComplete callback may stay silent.
     */
    public void loadSounds()
    {
        // The slots come in six blocks of twelve, each block holding seven natural-note files
        // followed by five sharp ("hash") files. Inserting or moving one line shifts every later
        // note. For example, slot 36 is the first entry of the fourth block (3 * 12 + 0),
        // string_c4_slow, which playNote reaches as note 37.
        try {
            // In practice the only null here is soundPool itself. If it is null, this first call
            // throws and the catch below skips every remaining line, so all sixty slots keep their
            // default of 0.
            soundIds[0] = soundPool.load(this, R.raw.string_c1_slow, 1);
            // The last argument of each load is the priority, 1 for every sample.
            soundIds[1] = soundPool.load(this, R.raw.string_d1_slow, 1);
            soundIds[2] = soundPool.load(this, R.raw.string_e1_slow, 1);
            soundIds[3] = soundPool.load(this, R.raw.string_f1_slow, 1);
            soundIds[4] = soundPool.load(this, R.raw.string_g1_slow, 1);
            // Slot 5 holds a2, note 6, the same number onTouch gives the a2 views.
            soundIds[5] = soundPool.load(this, R.raw.string_a2_slow, 1);
            soundIds[6] = soundPool.load(this, R.raw.string_b2_slow, 1);
            // The sharps of this block start at slot 7, right after the seven naturals. Slots 7 to
            // 11 mirror slots 0, 1, 3, 4 and 5, because E and B have no sharp file.
            soundIds[7] = soundPool.load(this, R.raw.string_c1_hash_slow, 1);
            soundIds[8] = soundPool.load(this, R.raw.string_d1_hash_slow, 1);
            soundIds[9] = soundPool.load(this, R.raw.string_f1_hash_slow, 1);
            soundIds[10] = soundPool.load(this, R.raw.string_g1_hash_slow, 1);
            // Slot 11 is the a sharp that closes the first block, played as note 12 for the
            // a_hash_2 view.
            soundIds[11] = soundPool.load(this, R.raw.string_a2_hash_slow, 1);
            // Second block. Every block repeats the first one's layout at an offset of 12, so slot
            // 12 + k matches slot k one step higher.
            soundIds[12] = soundPool.load(this, R.raw.string_c2_slow, 1);
            soundIds[13] = soundPool.load(this, R.raw.string_d2_slow, 1);
            soundIds[14] = soundPool.load(this, R.raw.string_e2_slow, 1);
            soundIds[15] = soundPool.load(this, R.raw.string_f2_slow, 1);
            soundIds[16] = soundPool.load(this, R.raw.string_g2_slow, 1);
            soundIds[17] = soundPool.load(this, R.raw.string_a3_slow, 1);
            soundIds[18] = soundPool.load(this, R.raw.string_b3_slow, 1);
            soundIds[19] = soundPool.load(this, R.raw.string_c2_hash_slow, 1);
            soundIds[20] = soundPool.load(this, R.raw.string_d2_hash_slow, 1);
            soundIds[21] = soundPool.load(this, R.raw.string_f2_hash_slow, 1);
            soundIds[22] = soundPool.load(this, R.raw.string_g2_hash_slow, 1);
            soundIds[23] = soundPool.load(this, R.raw.string_a3_hash_slow, 1);
            // Third block, from slot 24: c3 here is note 25.
            soundIds[24] = soundPool.load(this, R.raw.string_c3_slow, 1);
            soundIds[25] = soundPool.load(this, R.raw.string_d3_slow, 1);
            soundIds[26] = soundPool.load(this, R.raw.string_e3_slow, 1);
            soundIds[27] = soundPool.load(this, R.raw.string_f3_slow, 1);
            soundIds[28] = soundPool.load(this, R.raw.string_g3_slow, 1);
            soundIds[29] = soundPool.load(this, R.raw.string_a4_slow, 1);
            soundIds[30] = soundPool.load(this, R.raw.string_b4_slow, 1);
            soundIds[31] = soundPool.load(this, R.raw.string_c3_hash_slow, 1);
            soundIds[32] = soundPool.load(this, R.raw.string_d3_hash_slow, 1);
            soundIds[33] = soundPool.load(this, R.raw.string_f3_hash_slow, 1);
            soundIds[34] = soundPool.load(this, R.raw.string_g3_hash_slow, 1);
            soundIds[35] = soundPool.load(this, R.raw.string_a4_hash_slow, 1);
            soundIds[36] = soundPool.load(this, R.raw.string_c4_slow, 1);
            soundIds[37] = soundPool.load(this, R.raw.string_d4_slow, 1);
            soundIds[38] = soundPool.load(this, R.raw.string_e4_slow, 1);
            soundIds[39] = soundPool.load(this, R.raw.string_f4_slow, 1);
            soundIds[40] = soundPool.load(this, R.raw.string_g4_slow, 1);
            soundIds[41] = soundPool.load(this, R.raw.string_a5_slow, 1);
            soundIds[42] = soundPool.load(this, R.raw.string_b5_slow, 1);
            soundIds[43] = soundPool.load(this, R.raw.string_c4_hash_slow, 1);
            soundIds[44] = soundPool.load(this, R.raw.string_d4_hash_slow, 1);
            soundIds[45] = soundPool.load(this, R.raw.string_f4_hash_slow, 1);
            soundIds[46] = soundPool.load(this, R.raw.string_g4_hash_slow, 1);
            soundIds[47] = soundPool.load(this, R.raw.string_a5_hash_slow, 1);
            // Fifth and last block, from slot 48: c5 here is note 49.
            soundIds[48] = soundPool.load(this, R.raw.string_c5_slow, 1);
            soundIds[49] = soundPool.load(this, R.raw.string_d5_slow, 1);
            soundIds[50] = soundPool.load(this, R.raw.string_e5_slow, 1);
            soundIds[51] = soundPool.load(this, R.raw.string_f5_slow, 1);
            soundIds[52] = soundPool.load(this, R.raw.string_g5_slow, 1);
            // Slot 53 holds a6, note 54, the key onTouch lists apart from its group.
            soundIds[53] = soundPool.load(this, R.raw.string_a6_slow, 1);
            soundIds[54] = soundPool.load(this, R.raw.string_b6_slow, 1);
            soundIds[55] = soundPool.load(this, R.raw.string_c5_hash_slow, 1);
            soundIds[56] = soundPool.load(this, R.raw.string_d5_hash_slow, 1);
            soundIds[57] = soundPool.load(this, R.raw.string_f5_hash_slow, 1);
            soundIds[58] = soundPool.load(this, R.raw.string_g5_hash_slow, 1);
            // Slot 59, the last index of the sixty-slot array, is note 60.
            soundIds[59] = soundPool.load(this, R.raw.string_a6_hash_slow, 1);
        }catch (NullPointerException ex){
            // The failure is only logged. The activity keeps running with unloaded slots, and
            // later plays pass sound id 0.
            ex.printStackTrace();
        }
    }

    // Plays the sample for a 1-based note number and remembers its stream id; other numbers are ignored.
    public void playNote(int note)
    {
        // Note n plays slot n - 1, so the valid range is 1 to 60. For example, note 1 plays slot 0
        // (string_c1_slow) and note 60 plays slot 59 (string_a6_hash_slow). A 0-based caller would
        // be off by one and could never reach the last sample.
        switch(note)
        {
            case   1:
                // Full volume on both channels (1.0f, 1.0f), priority 0, loop 0 (play once) and
                // rate 1.0f (original pitch). The stream id this returns is kept in streamId,
                // so the touch handler can stop the sound later.
                streamId = soundPool.play(soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
                // Updated by every play call; it is 0 if the sample has not finished loading.
                break;

            case   2:
                // Note 2 reads slot 1, string_d1_slow, the d1 views.
                streamId = soundPool.play(soundIds[1], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case   3:
                streamId = soundPool.play(soundIds[2], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case   4:
                streamId = soundPool.play(soundIds[3], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case   5:
                streamId = soundPool.play(soundIds[4], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case   6:
                streamId = soundPool.play(soundIds[5], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case   7:
                streamId = soundPool.play(soundIds[6], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case   8:
                // Note 8 reads slot 7, the first sharp file, matching the c_hash_1 view.
                streamId = soundPool.play(soundIds[7], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case   9:
                streamId = soundPool.play(soundIds[8], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  10:
                streamId = soundPool.play(soundIds[9], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  11:
                streamId = soundPool.play(soundIds[10], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  12:
                // Note 12 reads slot 11, string_a2_hash_slow, the a_hash_2 view.
                streamId = soundPool.play(soundIds[11], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  13:
                // Note 13 starts the second group at slot 12, the c2 views.
                streamId = soundPool.play(soundIds[12], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  14:
                streamId = soundPool.play(soundIds[13], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  15:
                streamId = soundPool.play(soundIds[14], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  16:
                streamId = soundPool.play(soundIds[15], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  17:
                streamId = soundPool.play(soundIds[16], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  18:
                streamId = soundPool.play(soundIds[17], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  19:
                streamId = soundPool.play(soundIds[18], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  20:
                streamId = soundPool.play(soundIds[19], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  21:
                streamId = soundPool.play(soundIds[20], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  22:
                streamId = soundPool.play(soundIds[21], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  23:
                streamId = soundPool.play(soundIds[22], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  24:
                streamId = soundPool.play(soundIds[23], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  25:
                // Note 25, c3, reads slot 24.
                streamId = soundPool.play(soundIds[24], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  26:
                streamId = soundPool.play(soundIds[25], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  27:
                streamId = soundPool.play(soundIds[26], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  28:
                streamId = soundPool.play(soundIds[27], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  29:
                streamId = soundPool.play(soundIds[28], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  30:
                streamId = soundPool.play(soundIds[29], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  31:
                streamId = soundPool.play(soundIds[30], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  32:
                streamId = soundPool.play(soundIds[31], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  33:
                streamId = soundPool.play(soundIds[32], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  34:
                streamId = soundPool.play(soundIds[33], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  35:
                streamId = soundPool.play(soundIds[34], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  36:
                streamId = soundPool.play(soundIds[35], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  37:
                // Note 37, c4, reads slot 36.
                streamId = soundPool.play(soundIds[36], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  38:
                streamId = soundPool.play(soundIds[37], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  39:
                streamId = soundPool.play(soundIds[38], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  40:
                streamId = soundPool.play(soundIds[39], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  41:
                streamId = soundPool.play(soundIds[40], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  42:
                streamId = soundPool.play(soundIds[41], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  43:
                streamId = soundPool.play(soundIds[42], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  44:
                streamId = soundPool.play(soundIds[43], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  45:
                streamId = soundPool.play(soundIds[44], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  46:
                streamId = soundPool.play(soundIds[45], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  47:
                streamId = soundPool.play(soundIds[46], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  48:
                streamId = soundPool.play(soundIds[47], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  49:
                // Note 49, c5, reads slot 48.
                streamId = soundPool.play(soundIds[48], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  50:
                streamId = soundPool.play(soundIds[49], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  51:
                streamId = soundPool.play(soundIds[50], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  52:
                streamId = soundPool.play(soundIds[51], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  53:
                streamId = soundPool.play(soundIds[52], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  54:
                // Note 54 reads slot 53, a6.
                streamId = soundPool.play(soundIds[53], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  55:
                streamId = soundPool.play(soundIds[54], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  56:
                streamId = soundPool.play(soundIds[55], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  57:
                streamId = soundPool.play(soundIds[56], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  58:
                streamId = soundPool.play(soundIds[57], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  59:
                streamId = soundPool.play(soundIds[58], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            case  60:
                // Note 60 reads slot 59, string_a6_hash_slow, the a_hash_6 view.
                streamId = soundPool.play(soundIds[59], 1.0f, 1.0f, 0, 0, 1.0f);
                break;

            // Numbers outside 1..60, including 0 and negatives, play nothing and leave streamId
            // unchanged rather than indexing outside the array.
            default:
                return;
        }

    }

    /**
     * Shows the dialog that sends the user to the app settings; it is used once both permission
     * names report that no rationale should be shown.
     */
    public void showPermissionDialog() {
        // An AlertDialog is cancelable by default, so back also closes it.
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        // The content view is replaced only after show(), because the dialog builds its default
        // layout when it is first shown. The findViewById calls below depend on this layout.
        alertDialog.setContentView(R.layout.permissiondialog);
        TextView textView = alertDialog.findViewById(R.id.permissiontextview);
        Button button = alertDialog.findViewById(R.id.permissionButton);
        // The string resource is parsed as HTML, so markup in it is rendered rather than shown as
        // text.
        textView.setText(Html.fromHtml(getString(R.string.msg1)));
        // The click passes both the dialog and the view, so openAppSettings can close the dialog
        // itself.
        button.setOnClickListener(view -> {
            openAppSettings(alertDialog, view);
        });
    }

    /**
     * Opens the RecordedFile screen; reached from the play button and from a permission grant
     * while pendingAction is 2.
     */
    public void openRecordedFile() {
        try {
            // Recording is stopped before the next screen opens. A NullPointerException from it
            // means RecordedFile is never started.
            stopRecording();
            Intent intent = new Intent(this, RecordedFile.class);
            startActivity(intent);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * It only animates status messages over a full-screen frame. It does not load anything itself.
     */
    private class LoadingProgressTask extends AsyncTask<Void, Integer, Void> {

        /**
         * Shows the current message; looked up in onPreExecute.
         */
        TextView statusText;
        ProgressBar progressBar;
        /**
         * The full-screen frame that holds the text and the bar; onPostExecute hides it.
         */
        FrameLayout progressFrame;

        @Override
        protected Void doInBackground(Void... params) {

            // steps through the loading messages, one every half second
            try {
                // Twenty pauses of 500 ms each keep the overlay up for about ten seconds. Nothing
                // here depends on actual loading finishing.
                Thread.sleep(500);
                // Publishes 5 after the first half second, which onProgressUpdate maps to entry 1.
                publishProgress(1 * 5);
                Thread.sleep(500);
                publishProgress(2 * 5);
                Thread.sleep(500);
                publishProgress(3 * 5);
                Thread.sleep(500);
                publishProgress(4 * 5);
                Thread.sleep(500);
                publishProgress(5 * 5);
                Thread.sleep(500);
                publishProgress(6 * 5);
                Thread.sleep(500);
                publishProgress(7 * 5);
                Thread.sleep(500);
                publishProgress(8 * 5);
                Thread.sleep(500);
                publishProgress(9 * 5);
                Thread.sleep(500);
                publishProgress(10 * 5);
                Thread.sleep(500);
                publishProgress(11 * 5);
                Thread.sleep(500);
                publishProgress(12 * 5);
                Thread.sleep(500);
                publishProgress(13 * 5);
                Thread.sleep(500);
                publishProgress(14 * 5);
                Thread.sleep(500);
                publishProgress(15 * 5);
                Thread.sleep(500);
                publishProgress(16 * 5);
                Thread.sleep(500);
                publishProgress(17 * 5);
                Thread.sleep(500);
                publishProgress(18 * 5);
                Thread.sleep(500);
                publishProgress(19 * 5);
                Thread.sleep(500);
                // The last value, 100, maps to entry 20 before onPostExecute hides the frame.
                publishProgress(20 * 5);

            } catch (InterruptedException e) {
                // An interrupt ends the remaining pauses, and the method then returns normally.
                e.printStackTrace();
            } catch (Exception e) {
                Log.d("A", "Exception" + e);
                e.printStackTrace();
            }
            // The result type is Void, so onPostExecute receives null.
            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Only the frame is hidden. The progress bar inside goes with it.
            progressFrame.setVisibility(View.GONE);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Example: 35 / 5 = 7, which shows Set 3rd octave.
            super.onProgressUpdate(values);
            // Every value published is a multiple of 5, so dividing by 5 gives the step index 1 to
            // 20. The list therefore needs at least 21 entries, and index 0 is never shown.
            statusText.setText("" + loadingSteps.get(values[0] / 5));
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the main thread, so looking up and showing views is allowed
            // here.
            statusText = findViewById(R.id.tvp);
            // These ids belong to the activity layout, so setMainLayout must already have run;
            // onCreate calls execute after it.
            progressBar = findViewById(R.id.progressBar);
            progressFrame = findViewById(R.id.frame);
            // Made visible before the first message arrives.
            progressFrame.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            // These entries are appended to the activity's list on every run. A second run still
            // shows the same messages, because the earlier entries stay at the front.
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
            // This twenty-first entry makes index 20 valid for the last update, 100 / 5 = 20.
            // Removing any earlier entry would make that lookup throw.
            loadingSteps.add("Loading 5th Listener");
        }
    }

    /**
     * Runs the one-time view and sound setup. Its only background work is posting that setup back
     * to the main thread, and a spinner dialog covers the wait.
     */
    public class InitTask extends AsyncTask<Void, Void, Void> {
        /**
         * Spinner shown for the task's lifetime; separate from the activity field of the same
         * name.
         */
        ProgressDialog progressDialog;
        Context context;

        /**
         * The context must be able to host a dialog, because onPreExecute shows one with it.
         */
        public InitTask(Context context) {
            // onCreate passes the activity itself.
            this.context = context;
        }

        private void runInitSteps() {
            // setTouchListeners reads the view fields, so they must be assigned first. If any is
            // still null, registration stops at that field.
            bindViews();
            // Samples are queued after the views are bound; each load completes in the background
            // and reports to onLoadComplete.
            loadSounds();
            setTouchListeners();
        }

        // Run on background thread; the init steps are posted to the UI thread
        @Override
        protected Void doInBackground(Void... params) {
            // This returns at once. The init steps and onPostExecute are both queued on the main
            // thread in that order, so the dialog is dismissed only after the steps have run.
            // Meanwhile the steps hold the main thread.
            runOnUiThread(this::runInitSteps);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // This null check covers the case where onPreExecute did not create the dialog.
            if (progressDialog != null)
                progressDialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d(TAG, "In onPreExecute");
            // MyDialog is a style resource; the spinner style shows no percentage.
            progressDialog = new ProgressDialog(context, R.style.MyDialog);
            progressDialog.setMessage("Loading....");
            progressDialog.setIndeterminate(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it.
            progressDialog.setCancelable(false);
            // Shown on the main thread inside execute, before doInBackground starts.
            progressDialog.show();
        }
    }
}
