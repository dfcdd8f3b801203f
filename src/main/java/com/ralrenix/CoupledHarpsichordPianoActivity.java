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
import androidx.core.content.ContextCompat;
import com.Piano.Keyboard.Classic_Music.R;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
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
 * Acts as its own listener in four roles: sample load completion from the SoundPool, touches on
 * every key part and most controls, seek bar changes that drive the horizontal scroll, and
 * purchase updates from the billing client.
 */
public class CoupledHarpsichordPianoActivity extends AppCompatActivity
        implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, PurchasesUpdatedListener {
    /**
     * Static, so it outlives one activity instance and is shared by all of them; onStart starts a
     * new countdown only while this is null, so a timer that has finished but was never set back
     * to null keeps another one from starting.
     */
    public static CountDownTimer countDownTimer;
    /**
     * Set to 2 when the countdown finishes; no other assignment appears in this class.
     */
    public static int timerState;
    public static final String TAG = CoupledHarpsichordPianoActivity.class
            .getSimpleName();
    public static Bitmap previewBitmap = null;
    public static String sessionTitle = null;
    public static String sessionPath = null;
    public static String sessionName = null;
    /**
     * Storage read, storage write and microphone permissions; the request and check methods below
     * build their own pair per API level.
     */
    public static String[] recordPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
    /**
     * Replaced by every launchPurchase call; handlePurchase also consumes through this field, so
     * consumption uses the client from the most recent launch.
     */
    BillingClient billingClient;
    int noteId = 0;
    MediaPlayer mediaPlayer;
    SharedPreferences pianoPrefs;
    /**
     * Becomes true in onLoadComplete when a load callback carries sample ID 60.
     */
    Boolean flagBoxed = Boolean.FALSE;
    /**
     * Holds the sixty key samples; created in onCreate with at most ten streams playing at once
     * and released in onDestroy.
     */
    SoundPool soundPool;
    /**
     * Sample IDs returned by SoundPool.load, in the order loadSounds queues them: slot n - 1
     * belongs to note number n from onTouch, so note 1 is slot 0 and note 60 is slot 59.
     */
    int[] soundIds = new int[60];
    Context context;
    /**
     * Running count kept in the piano preferences under PIANO_COUNTER; it starts from 1000 when
     * nothing is stored and grows by one after each recorder start that succeeds.
     */
    long recordCounter;
    String appName;
    int mode = 1;
    /**
     * Horizontal container of the keys; its scroll position follows seek bar progress multiplied
     * by keyIndex.
     */
    MainActivity.LockableScrollView scrollView;
    /**
     * Stream ID from the latest SoundPool.play, which a new press or the release of the same key
     * passes to stop; it is 0 until the first note plays.
     */
    int streamId = 0;
    /**
     * Note number that started the stream in streamId, so a release can tell whether its key owns
     * that stream.
     */
    int streamNote = 0;
    SeekBar seekBar;
    /**
     * Pixels scrolled per seek bar step, chosen by computeScrollUnit from the screen width; a
     * 1080-pixel-wide screen gets 19, so the starting progress of 56 scrolls to 19 * 56 = 1064
     * pixels.
     */
    int keyIndex = 0;
    Dialog dialog;
    /**
     * True from the moment a recording starts being set up until it is stopped or aborted; both
     * stop paths and abortRecording clear it, and stopRecording does nothing while it is false.
     */
    boolean isRecording = false;
    Button giftButton;
    ImageView aboutButton;
    ImageView playImage;
    ImageView nextButton;
    ImageView recordButton;
    ImageView pauseImage;
    ImageView saveImage;
    ImageView pianoImage;
    /**
     * Non-null only while a recording is being set up or is running; every stop and abort path
     * releases it and sets it back to null.
     */
    private MediaRecorder mediaRecorder;
    /**
     * Folder for recordings, assigned at the end of onCreate; on API 30 and above it sits under
     * the public Music folder, otherwise under the external storage root, and in both cases it
     * ends in /Piano.
     */
    private String recordDir;
    /**
     * Full path of the latest recording, built from recordDir, a fixed prefix and a timestamp each
     * time a recording starts.
     */
    public String recordFilePath;
    /**
     * The key images follow one naming scheme: keyXHashN is a single black key, while each white
     * key is split into two or three image views (UpperPart, an optional LowerPart and the main
     * Key) that share one note and change images together.
     */
    private ImageView keyAHash2;
    private ImageView keyGHash1;
    private ImageView a5Key;
    private ImageView a5KeyLowerPart;
    private ImageView a5KeyUpperPart;
    private ImageView keyFHash1;
    private ImageView g4Key;
    private ImageView g4KeyLowerPart;
    private ImageView g4KeyUpperPart;
    private ImageView keyDHash1;
    private ImageView f4Key;
    private ImageView f4KeyUpperPart;
    private ImageView keyCHash1;
    private ImageView e4Key;
    private ImageView e4KeyUpperPart;
    private ImageView keyAHash3;
    private ImageView d4Key;
    private ImageView d4KeyUpperPart;
    private ImageView d4KeyLowerPart;
    private ImageView keyGHash2;
    private ImageView c4Key;
    private ImageView c4KeyUpperPart;
    private ImageView b3Key;
    private ImageView b3KeyUpperPart;
    private ImageView keyFHash2;
    private ImageView a3Key;
    private ImageView a3KeyUpperPart;
    private ImageView a3KeyLowerPart;
    private ImageView keyDHash2;
    private ImageView g3Key;
    private ImageView g3KeyUpperPart;
    private ImageView g3KeyLowerPart;
    private ImageView keyCHash2;
    private ImageView f3Key;
    private ImageView f3KeyUpperPart;
    private ImageView keyAHash4;
    private ImageView e3Key;
    private ImageView e3KeyUpperPart;
    private ImageView keyGHash3;
    private ImageView d3Key;
    private ImageView d3KeyUpperPart;
    private ImageView d3KeyLowerPart;
    private ImageView keyFHash3;
    private ImageView c3Key;
    private ImageView c3KeyUpperPart;
    private ImageView keyDHash3;
    private ImageView b2Key;
    private ImageView b2KeyUpperPart;
    private ImageView a2Key;
    private ImageView a2KeyUpperPart;
    private ImageView a2KeyLowerPart;
    private ImageView keyCHash3;
    private ImageView g2Key;
    private ImageView g2KeyUpperPart;
    private ImageView g2KeyLowerPart;
    private ImageView keyAHash5;
    private ImageView f2Key;
    private ImageView f2KeyUpperPart;
    private ImageView keyGHash4;
    private ImageView e2Key;
    private ImageView e2KeyUpperPart;
    private ImageView keyFHash4;
    private ImageView d2Key;
    private ImageView d2KeyUpperPart;
    private ImageView d2KeyLowerPart;
    private ImageView keyDHash4;
    private ImageView c2Key;
    private ImageView c2KeyUpperPart;
    private ImageView keyCHash4;
    private ImageView b6Key;
    private ImageView b6KeyUpperPart;
    private ImageView a6Key;
    private ImageView a6KeyUpperPart;
    private ImageView a6KeyLowerPart;
    private ImageView keyAHash6;
    private ImageView g5Key;
    private ImageView g5KeyUpperPart;
    private ImageView g5KeyLowerPart;
    private ImageView keyGHash5;
    private ImageView f5Key;
    private ImageView f5KeyUpperPart;
    private ImageView keyFHash5;
    private ImageView e5Key;
    private ImageView e5KeyUpperPart;
    private ImageView keyDHash5;
    private ImageView d5Key;
    private ImageView d5KeyUpperPart;
    private ImageView d5KeyLowerPart;
    private ImageView keyCHash5;
    private ImageView c5Key;
    private ImageView c5KeyUpperPart;
    private ImageView b5Key;
    private ImageView b5KeyUpperPart;
    private ImageView g1Key;
    private ImageView g1KeyUpperPart;
    private ImageView g1KeyLowerPart;
    private ImageView f1Key;
    private ImageView f1KeyUpperPart;
    private ImageView e1Key;
    private ImageView e1KeyUpperPart;
    private ImageView d1Key;
    private ImageView d1KeyUpperPart;
    private ImageView d1KeyLowerPart;
    private ImageView c1Key;
    private ImageView c1KeyUpperPart;
    private ImageView b4KeyUpperPart;
    private ImageView b4Key;
    private ImageView a4KeyUpperPart;
    private ImageView a4KeyLowerPart;
    private ImageView a4Key;
    /**
     * Screen diagonal in inches, computed in onCreate; above 7.0 the touch handler picks the xxx
     * drawables for released keys and pressed black keys, otherwise the regular ones.
     */
    double scaleFactor;
    ImageView pianoCategoryButton;
    SharedPreferences prefs;
    SharedPreferences paymentPrefs;
    ImageView learnPianoButton;
    /**
     * Read from the payment preferences under stop_add, defaulting to true when no entry exists.
     */
    boolean purchased;
    /**
     * Action to resume once permissions are granted: 1 toggles recording, 2 opens the recorded
     * files list; it is set just before each permission check so the grant callback can read it.
     */
    int pendingAction;
    /**
     * Rate prompt state kept under key in the My Pref file: 3 means the prompt is done, so onStart
     * no longer starts the countdown and the stop paths no longer cancel it; 0 keeps the prompt
     * active.
     */
    int rateStatus;
    /**
     * Handle on the My Pref file, which is a different file from MyPref because the names differ
     * by a space.
     */
    SharedPreferences myPrefs;
    String storeUrl = "https://play.google.com/store/apps/details?id=com.Piano.Keyboard.Classic_Music";
    /**
     * The one in-app product ID that launchPurchase looks up when recording is still locked.
     */
    String unlockSku = "unlock.recording";
    /**
     * Filled by LoadingTask.onPreExecute with twenty-one messages; its progress updates read
     * indexes 1 to 20.
     */
    ArrayList<String> loadingMessages = new ArrayList<>();
    /**
     * Set to 0 when the countdown finishes and to 2 by the reason and later buttons of the rate
     * dialog.
     */
    int pendingAction2 = 0;
    /**
     * Handle on the MyPref file holding the record and deny flags.
     */
    SharedPreferences recordPrefs;
    /**
     * Whether recording is unlocked; read from MyPref in onCreate and again in every onStart, so a
     * flag written while another screen was open takes effect on return.
     */
    boolean recordEnabled = false;
    boolean denyEnabled = false;
    private ImageView line;
    private ImageView recorderStart;
    private ImageView recorderStop;
    private ImageView recordedFiles;


    /**
     * Inflates the piano layout; a failure is only logged, which leaves the screen without content
     * and makes the later findViewById calls return null.
     */
    private void initLayout() {
        try{
            setContentView(R.layout.coupled_harpsichord_piano);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Starts a fresh billing client on every call, with this activity receiving purchase updates,
     * and chains three asynchronous steps: connect, look up the product details, then open the
     * purchase screen.
     */
    private void launchPurchase(final String sku) {

        // Pending purchases are enabled before build, which the billing library needs in order to
        // create the client; setListener makes onPurchasesUpdated receive the outcome.
        billingClient = BillingClient.newBuilder(CoupledHarpsichordPianoActivity.this).enablePendingPurchases().setListener(CoupledHarpsichordPianoActivity.this).build();

        // Everything after this runs inside the setup callback, so no details query is sent until
        // the connection attempt has reported back.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // A list with a single ID, so the details response describes at most that one
                // product.
                List<String> skuList = new ArrayList<>();
                skuList.add(sku);
                SkuDetailsParams.Builder params =
                        SkuDetailsParams.newBuilder();

// Set item type to INAPP
                params.setSkusList(skuList).setType("inapp");

                // Response code 0 means OK; only then, and with a non-null list, is the first
                // details entry used to build the purchase flow.
                billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        // Process the result

                        if (billingResult.getResponseCode() == 0 && skuDetailsList != null) {
                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList.get(0))
                                    .build();
                            // Opens the purchase screen over this activity; the outcome arrives
                            // later in onPurchasesUpdated, not in this callback.
                            billingClient.launchBillingFlow(CoupledHarpsichordPianoActivity.this, billingFlowParams);
                        }
                    }
                });


            }

            // A dropped connection is not retried here; the next record tap while locked builds a
            // new client and connects again.
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Stops the recorder. The countdown is cancelled only while rateStatus is not 3; with 3 it
     * is left running or unset. Every step is inside one RuntimeException catch, so a throw from
     * stop() skips release, the button resets and the isRecording reset.
     */
    private void stopRecording() {
        // Nothing happens unless a recording is running, so navigation paths can call this without
        // checking first.
        if (isRecording) {
            try {
                if(rateStatus!=3) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                // The idle record image is set before stop, so it shows whether stop succeeds or
                // throws.
                recordButton.setImageResource(R.drawable.silver_record);
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured,
                // for example right after start; the catch then passes to abortRecording, which
                // releases the recorder without stopping it again.
                mediaRecorder.stop();
                mediaRecorder.release();
                mediaRecorder = null;
                // On a clean stop both the pause and save controls come back; abortRecording
                // restores save but leaves pause as it was.
                pauseImage.setEnabled(true);
                saveImage.setEnabled(true);
                isRecording = false;
                recordButton.setEnabled(true);
                // Uses the application context, so the toast is not tied to this activity's
                // window.
                Toast.makeText(getApplicationContext(), "Audio recorded successfully",
                        Toast.LENGTH_LONG).show();
            }catch(final RuntimeException e){
                e.printStackTrace();
                abortRecording();
            }
        }
    }

    /**
     * Clean-up after a failed start or stop that avoids calling stop: it releases any recorder,
     * clears isRecording and puts the record and save controls back into their idle state.
     */
    private void abortRecording() {
        // The recorder is null when setup failed before it was created, so release is skipped in
        // that case.
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        // Cleared here as well, because toggleRecording sets the flag before the recorder exists.
        isRecording = false;
        recordButton.setImageResource(R.drawable.silver_record);
        saveImage.setEnabled(true);
        recordButton.setEnabled(true);
    }


    /**
     * Checks the same pair of permissions that requestRecordPermissions asks for at the same API
     * level, and answers true only when both are granted.
     */
    private boolean hasRecordPermissions() {
        // API 33 and above use READ_MEDIA_AUDIO for audio files in place of broad storage reading.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
            int recordRes = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
            int storageRes = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_MEDIA_AUDIO);
            return recordRes == PackageManager.PERMISSION_GRANTED && storageRes == PackageManager.PERMISSION_GRANTED;
        }else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.R&&Build.VERSION.SDK_INT<=Build.VERSION_CODES.S){
            int recordRes = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
            int storageRes = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
            return recordRes == PackageManager.PERMISSION_GRANTED && storageRes == PackageManager.PERMISSION_GRANTED;
        }else{
            // Below API 30, write access to external storage is needed together with the
            // microphone.
            int storageRes = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int recordRes = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
            return storageRes == PackageManager.PERMISSION_GRANTED && recordRes == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Creates and starts the shared countdown; onStart calls this only when rateStatus is not 3
     * and no timer is held in the static field.
     */
    private void startCountdownTimer(){
        // Five minutes of recording, then the rate dialog is shown
        countDownTimer = new CountDownTimer(5*60*1000, 1000) {
            // Called about once per second: the total is 5 * 60 * 1000 = 300000 ms with a 1000 ms
            // interval, so about three hundred ticks.
            @Override
            public void onTick(long millisUntilFinished) {

                // The remaining time is split up but not displayed
                DecimalFormat dfInt = new DecimalFormat("00");
                // Example: with 125000 ms left, hours is 125000 / 3600000 = 0, minutes is 125000 /
                // 60000 = 2 and seconds is 125000 / 1000 % 60 = 5.
                long millis = millisUntilFinished;
                long hours = millis / 3600000 % 24;
                long minutes = millis / 60000 % 60;
                long seconds = millis / 1000 % 60;
            }

            // The countdown is not cancelled in onStop or onPause, so it can finish while another
            // screen is in front; the dialog is then built against this activity.
            @Override
            public void onFinish() {
                timerState=2;
                // showRateDialog catches its own exceptions, so the reset of pendingAction2 below
                // runs even when the dialog cannot be built.
                showRateDialog();
                pendingAction2=0;

            }
        }.start();
    }

    /**
     * Consume callback: logs the billing debug message and, when the consume returned code 0 and
     * recordEnabled is already true, writes record=true to MyPref; the second argument is the
     * purchase token that the consume listener passes on.
     */
    private void onPurchaseResult(BillingResult e, String time) {
        Log.i("Payment", e.getDebugMessage());

        if (e.getResponseCode() == 0 && recordEnabled) {
                // recordPrefs is the MyPref handle from onCreate, the same file onStart reads the
                // record flag from.
                SharedPreferences.Editor editor = recordPrefs.edit();
                editor.putBoolean("record", true);
                editor.apply();
                recordEnabled = true;
        }

    }

    /**
     * Click handler for the stop-ads image, which onCreate hides; it only logs, and the toast
     * appears only if an IllegalStateException is thrown inside the try.
     */
    private void onAccountClick(final View v) {
        try {
            Log.d("A", "B");
        } catch (IllegalStateException e) {
            e.printStackTrace();
            Toast.makeText(this, "Please add your google account", Toast.LENGTH_SHORT).show();

        }

    }


    /**
     * Applies the starting seek position by hand: progress 56 was set before the listener was
     * attached, so onProgressChanged never saw it. With keyIndex 19 the keys scroll to 19 * 56 =
     * 1064 pixels.
     */
    private void scrollToProgress() {

        // Multiplies keyIndex by 56, the starting progress, rather than reading the bar, so both
        // must change together if the start value changes.
        scrollView.scrollTo(keyIndex * 56, 0);
        Log.d(TAG, "Progress- " + seekBar.getProgress());
    }


    /**
     * Ends any running recording before the documentation screen opens, so the recorder does not
     * keep writing behind it.
     */
    private void onDocumentationClick(final View view){
        stopRecording();
        startActivity(new Intent(this, Documentation.class));
    }


    /**
     * Sends the user to this app's system settings page, where denied permissions can be switched
     * on, then closes the permission dialog.
     */
    private void openAppSettings(final AlertDialog dialog, final View view) {

        // The package: scheme carrying the application ID selects the details page of this app in
        // system settings.
        final Uri uri = Uri.parse("package:com.Piano.Keyboard.Classic_Music");
        final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        startActivity(intent);
        // The dialog is dismissed after startActivity, so it is gone when the user comes back from
        // settings.
        dialog.dismiss();

    }

    // "key" = 3 means the rate dialog is not asked for again
    private void onReasonClick(final AlertDialog dialog, final View view) {
        dialog.dismiss();
        // Same value the star and awesome buttons store, so after this choice onStart never starts
        // a new countdown and back press no longer cancels one.
        rateStatus = 3;
        // A fresh editor on the My Pref file; apply writes to disk in the background while later
        // reads in this process see the new value at once.
        SharedPreferences.Editor editor = getSharedPreferences("My Pref", MODE_PRIVATE).edit();
        editor.putInt("key", rateStatus);
        editor.apply();
        // Only the reason and later buttons set 2; the store buttons leave pendingAction2 at the
        // value the countdown gave it.
        pendingAction2 = 2;
    }

    /**
     * Closes the prompt without ending it: rateStatus 0 is stored, so once the static timer field
     * has been cleared, by back press or by stopRecording, a later onStart starts another
     * five-minute countdown.
     */
    private void onLaterClick(final AlertDialog dialog, final View view) {
        dialog.dismiss();
        rateStatus = 0;
        // Reassigns the shared myPrefs field to the same My Pref file before writing through it.
        myPrefs = getSharedPreferences("My Pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = myPrefs.edit();
        editor.putInt("key", rateStatus);
        editor.apply();
        pendingAction2 = 2;
    }

    /**
     * The star row and the awesome button behave the same way: they store rateStatus 3 and open
     * the store page through an ACTION_VIEW intent, leaving the choice of app to the system.
     */
    private void onStarsClick(final AlertDialog dialog, final View view) {
        dialog.dismiss();
        rateStatus = 3;
        SharedPreferences.Editor editor = getSharedPreferences("My Pref", MODE_PRIVATE).edit();
        editor.putInt("key", rateStatus);
        editor.apply();
        Uri uri = Uri.parse(storeUrl);
        // The store page opens after the status is saved, so even if nothing can handle the intent
        // the prompt stays finished.
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Same steps as onStarsClick; the layout has two separate targets that lead to the same
     * result.
     */
    private void onAwesomeClick(final AlertDialog dialog, final View view) {
        dialog.dismiss();
        rateStatus = 3;
        SharedPreferences.Editor editor = getSharedPreferences("My Pref", MODE_PRIVATE).edit();
        editor.putInt("key", rateStatus);
        editor.apply();
        Uri uri = Uri.parse(storeUrl);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * pendingAction is set to 1 before the permission check, so it is already set when the grant
     * result comes back. Without the unlock, tapping starts the purchase, and any exception from
     * that is swallowed.
     */
    private void onRecordClick(final View view) {
        if (recordEnabled) {
            // Set before the permission check, so a later grant in onRequestPermissionsResult
            // knows to start or stop recording.
            pendingAction = 1;
            // Both the microphone and the API-specific storage or media permission must be held;
            // otherwise the request goes out and the recording starts only from the grant
            // callback.
            if (!hasRecordPermissions()) {
                requestRecordPermissions();
            } else {
                // With permissions already held, the tap toggles at once: it starts a recording
                // when none runs and stops the current one otherwise.
                toggleRecording();
            }
        } else {
            // While locked, the tap only starts the purchase flow; nothing in this path starts a
            // recording afterwards.
            try {
                launchPurchase(unlockSku);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The request code tells the result handler which rationale checks to run: 100 for API 30 and
     * above, 200 below. In every branch the storage or media permission comes first and
     * RECORD_AUDIO second, which fixes the order of grantResults.
     */
    private void requestRecordPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.RECORD_AUDIO}, 100);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 100);
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 200);
        }
    }

    /**
     * Builds the rate prompt from the rateus layout on a plain AlertDialog and wires its four
     * click targets; any exception while building is logged and swallowed.
     */
    private void showRateDialog() {
        try {
            final AlertDialog rateDialog = new AlertDialog.Builder(this).create();
            // The title feature has to be removed before show, because window features cannot be
            // changed once the dialog has content.
            rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // show comes before setContentView so the dialog window already exists when the custom
            // layout replaces its content; the buttons are then looked up on the dialog, not on
            // the activity.
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Back presses and outside taps cannot close it, so one of the four click targets has
            // to be used.
            rateDialog.setCancelable(false);
            Button awesomeButton = rateDialog.findViewById(R.id.bawesome);
            Button reasonButton = rateDialog.findViewById(R.id.breason);
            Button laterButton = rateDialog.findViewById(R.id.blater);
            ((LinearLayout) rateDialog.findViewById(R.id.StarLinear))
                    .setOnClickListener(v -> onStarsClick(rateDialog, v));
            // Each lambda captures rateDialog so the handler can dismiss the very dialog it came
            // from.
            awesomeButton.setOnClickListener(v -> onAwesomeClick(rateDialog, v));
            reasonButton.setOnClickListener(v -> onReasonClick(rateDialog, v));
            laterButton.setOnClickListener(v -> onLaterClick(rateDialog, v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One entry point for both directions: it refuses while mediaPlayer exists, stops when
     * isRecording is true, and otherwise sets up and starts a new recording. Unlike stopRecording,
     * its stop branch leaves the countdown running.
     */
    public void toggleRecording() {
        if (mediaPlayer != null) {
            Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
        } else if (isRecording) {
            try {
                recordButton.setImageResource(R.drawable.silver_record);
                // A stop that throws, for example right after start when no audio was captured
                // yet, goes to abortRecording, which releases without stopping.
                mediaRecorder.stop();
                mediaRecorder.release();
                mediaRecorder = null;
                pauseImage.setEnabled(true);
                saveImage.setEnabled(true);
                isRecording = false;
                Toast.makeText(getApplicationContext(), "Audio recorded successfully",
                        Toast.LENGTH_LONG).show();
            } catch (RuntimeException e) {
                e.printStackTrace();
                abortRecording();
            }
        } else {
            try {
                // The flag is set before the recorder exists, and the catches below reset it if
                // setup fails.
                isRecording = true;
                // The recording image is shown before setup, and abortRecording switches it back
                // if anything below fails.
                recordButton.setImageResource(R.drawable.silver_recording);
                // This inner catch covers only the setup steps; after a null here the code still
                // reaches prepare, and a missing recorder then throws again into the outer
                // NullPointerException catch, which aborts.
                try {
                    // Save and record are disabled while a recording starts; record comes back two
                    // seconds after a good start, save only when the recording ends.
                    saveImage.setEnabled(false);
                    recordButton.setEnabled(false);
                    // mkdirs also creates any missing parent folders, so the whole /Piano path
                    // appears in one call.
                    if (!recordDirExists()) {
                        new File(recordDir).mkdirs();
                    }
                    // Read before the recorder exists but raised and saved only after start
                    // succeeds, so a failed start leaves the stored count as it was.
                    recordCounter = pianoPrefs.getLong("PIANO_COUNTER", 1000L);
                    Long now = System.currentTimeMillis();
                    // The pattern uses dots and spaces, with no colons or slashes, so it can sit
                    // inside a file name; two starts within the same second produce the same name.
                    String timeStamp = new SimpleDateFormat("yyyy.MM.dd HH.mm.ss").format(new Date(now));
                    // The name is the fixed prefix coupled_harpsichord_recording_ followed by the
                    // timestamp and the .mp3 ending, inside recordDir.
                    recordFilePath = recordDir + "/coupled_harpsichord_recording_" + timeStamp + ".mp3";
                    // MediaRecorder needs this order: audio source, then output format, then
                    // encoder and output file, then prepare and start; a call out of order throws
                    // IllegalStateException, which the outer catch handles.
                    mediaRecorder = new MediaRecorder();
                    mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                    mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                    mediaRecorder.setOutputFile(recordFilePath);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                // prepare opens the output file and can throw IOException, for instance when the
                // folder cannot be written.
                mediaRecorder.prepare();
                mediaRecorder.start();
            } catch (IllegalStateException e) {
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
            } catch (RuntimeException e) {
                Log.e("A", "B" + e);
                e.printStackTrace();
                abortRecording();
                return;
            }
            // This toast shows only when prepare() and start() succeeded above.
            Toast.makeText(getApplicationContext(), "Recording started", Toast.LENGTH_LONG).show();
            // The record button is enabled again after two seconds
            new Timer().schedule(new TimerTask() {
                // Fires once, two seconds after the schedule call, on the Timer's own thread.
                @Override
                public void run() {
                    // Views may only be changed on the UI thread, so the re-enable is posted back
                    // with runOnUiThread.
                    runOnUiThread(() -> recordButton.setEnabled(true));
                }
            }, 2000L);
            // Example: with nothing stored, 1000 was read, so 1001 is saved; the next start reads
            // 1001 and saves 1002.
            recordCounter += 1L;
            SharedPreferences.Editor editor = pianoPrefs.edit();
            editor.putLong("PIANO_COUNTER", recordCounter);
            editor.apply();
        }
    }

    /**
     * True only when recordDir names an existing folder; a plain file with that name counts as
     * missing, and toggleRecording then calls mkdirs.
     */
    public boolean recordDirExists() {
        File file = new File(recordDir);
        return file.exists() && file.isDirectory();
    }

    // Response codes: 0 = OK, 1 = user canceled, 7 = item already owned
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == 0) {
            // On success the record flag is written only when recordEnabled is already true; each
            // purchase in the list is then passed to handlePurchase.
            if (recordEnabled) {
                // Reopens the MyPref file, the same one onCreate and onStart use for the record
                // flag.
                recordPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor = recordPrefs.edit();
                editor.putBoolean("record", true);
                editor.apply();
                recordEnabled = true;
            }

            // The purchase list may be null, so it is checked before the loop.
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            }
        } else if (billingResult.getResponseCode() == 1) {
            Log.d("A", "Null");
        } else if (billingResult.getResponseCode() == 7 && recordEnabled) {
            recordPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = recordPrefs.edit();
            editor.putBoolean("record", true);
            editor.apply();
            recordEnabled = true;
        }
    }

    /**
     * Asks the runtime to run pending finalizers and to collect garbage; these calls are only
     * requests, and onPause makes them each time the activity leaves the foreground.
     */
    public void runGarbageCollection() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    // Purchase Handling //
    void handlePurchase(Purchase purchase) {
        // Purchase state 1 = purchased
        if (purchase.getPurchaseState() == 1) {
            // The product is handled as a consumable: consuming the purchase also acknowledges it
            // and lets the same product be bought again.
            ConsumeParams acknowledgeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            // The listener forwards the billing result and the purchase token to onPurchaseResult,
            // where the token arrives as the time parameter.
            ConsumeResponseListener acknowledgeListener = (billingResult, str) -> {
                onPurchaseResult(billingResult, str);
            };
            // Runs on the client created by the latest launchPurchase; the outcome reaches
            // onPurchaseResult once the consume completes.
            billingClient.consumeAsync(acknowledgeParams, acknowledgeListener);
        }
    }

    /**
     * Stops any recording and releases any player before leaving; the static countdown is
     * cancelled and cleared only while rateStatus is not 3, so the next onStart can begin a fresh
     * one.
     */
    @Override
    public void onBackPressed() {
        stopRecording();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The null check matters because the field is static and may already have been cleared by
        // stopRecording or by another instance.
        if (rateStatus != 3 && countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The default back handling runs last, after recorder, player and timer are dealt with.
        super.onBackPressed();
    }

    /**
     * Reads flags, sets up audio and screen metrics, then hands view binding to SetupTask and the
     * loading overlay to LoadingTask. recordDir is assigned last, yet no key or control handler
     * exists before that point, because SetupTask's binding is posted to the UI thread and runs
     * only after onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as a field so handlers and toasts can use the activity without qualifying this.
        context = CoupledHarpsichordPianoActivity.this;

        // MyPref, with no space, holds the purchase unlock and deny flags; the rate state lives in
        // the separate My Pref file.
        recordPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        recordEnabled = recordPrefs.getBoolean("record", false);
        // Read here but not acted on in this class.
        denyEnabled = recordPrefs.getBoolean("deny", false);

        // Activity-private preferences, which getPreferences names after this activity class.
        prefs = getPreferences(MODE_PRIVATE);

        // A placeholder dialog so the lifecycle checks on dialog have an object; onPause and
        // onStop drop it when it is showing, and onStart, onRestart and onResume recreate it when
        // it is null.
        dialog = new Dialog(context);
        appName = getResources().getString(R.string.app_name);
        mode = 1;
        // Layout inflation must come before every findViewById below, or all of them return null.
        initLayout();

        seekBar = findViewById(R.id.seek_bar);
        learnPianoButton = findViewById(R.id.learnpiano);
        // Hardware volume keys then control the music stream, the same stream the SoundPool below
        // plays on.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // At most ten streams at once on the music stream; the third argument, sample-rate
        // conversion quality, is 0.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        // Registered before loadSounds runs, so every load callback is delivered to
        // onLoadComplete.
        soundPool.setOnLoadCompleteListener(this);

        // Compute diagonal length using screen metrics
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics fills pixel sizes and the physical dots per inch along each axis.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Diagonal in inches by Pythagoras, with width and height converted to inches as float
        // divisions. Example: 1080 x 1920 pixels at 420 dpi gives 2.57 and 4.57 inches and a
        // diagonal of about 5.24, so the regular drawables apply; a diagonal above 7.0 selects the
        // xxx ones.
        scaleFactor = Math.sqrt(Math.pow(metrics.widthPixels / metrics.xdpi, 2) +
                Math.pow(metrics.heightPixels / metrics.ydpi, 2));

        // Binding views, loading samples and attaching listeners all go through this task; until
        // its posted work runs, the key fields are still null.
        new SetupTask(context).execute(new Void[0]);
        myPrefs = getSharedPreferences("My Pref", MODE_PRIVATE);
        // A missing entry gives 0, so on a fresh install onStart starts the countdown.
        rateStatus = myPrefs.getInt("key", 0);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        // Defaults to true when the payment file has no entry.
        purchased = paymentPrefs.getBoolean("stop_add", true);
        pianoImage = findViewById(R.id.stopads);
        // Hidden at start, while its click handler below stays attached.
        pianoImage.setVisibility(View.GONE);
        pianoImage.setOnClickListener(this::onAccountClick);
        // The piano preferences hold the recording counter read and written by toggleRecording.
        pianoPrefs = getSharedPreferences("piano", MODE_PRIVATE);
        Log.d(TAG, "In on create");
        try {
            // Scrolling of the key container is switched off here; onTouch's ACTION_MOVE branch
            // reads the same switch and returns false while it is off.
            scrollView = findViewById(R.id.hsv2);
            scrollView.setScrollingEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Must run before the posted scroll below, so keyIndex is set when scrollToProgress
        // multiplies it.
        computeScrollUnit();
        Log.d(TAG, "Instance Created");
        try {
            // Range 0 to 100, starting at 56; the listener is attached after setProgress, so the
            // starting value triggers no callback.
            seekBar.setMax(100);
            seekBar.setProgress(56);
            seekBar.setOnSeekBarChangeListener(this);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        try {
            // Posted, so the first scroll runs on a later pass of the UI thread, after onCreate
            // has returned and the content is attached.
            scrollView.post(() -> scrollToProgress());
        } catch (NullPointerException e) {
            e.printStackTrace();
            e.getMessage();
        }
        // Both the record button's click listener and this one stop any recording through their
        // handlers before leaving or changing state.
        learnPianoButton.setOnClickListener(this::onDocumentationClick);
        // Shows the loading overlay for ten seconds of timed messages, independent of how long
        // SetupTask takes.
        new LoadingTask().execute(new Void[0]);
        // API 30 and above keep recordings under the public Music folder; older versions use the
        // external storage root.
        recordDir = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ?
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/Piano" :
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/Piano";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Called once per queued sample; flagBoxed is set only when the sample ID is exactly 60, and
     * the status argument, which reports load success, is not consulted.
     */
    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        if (sampleId == 60) {
            flagBoxed = true;
            Log.d("MainActivity", "All sounds loaded");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // No menu item is handled here; everything goes to the default handling.
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Dismisses and drops the placeholder dialog when showing, then asks for garbage collection;
     * onResume recreates the dialog.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        runGarbageCollection();
    }

    /**
     * Called for user drags and for setProgress from the arrow buttons; the scroll is progress
     * times keyIndex. Example: keyIndex 20 and progress 30 scroll to 600 pixels.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Log.d(TAG, "Progress- " + this.seekBar.getProgress());
        // Reads progress from the bar passed in, which is the seekBar field, since that is the
        // only bar given this listener.
        scrollView.scrollTo(seekBar.getProgress() * keyIndex, 0);
    }

    // Implements OnRequestPermissionsResultCallback
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults follows the order of the request: index 0 is the storage or media
        // permission and index 1 is RECORD_AUDIO, whatever the read and write names suggest.
        boolean readAllowed, writeAllowed;
        if (requestCode == 100) {
            // An empty result means the request was interrupted before the user answered, so
            // nothing resumes.
            if (grantResults.length <= 0) {
                return;
            }
            readAllowed = (grantResults[0] == 0);
            writeAllowed = (grantResults[1] == 0);
            if (readAllowed && writeAllowed) { // Both permissions granted
                // pendingAction, set before the request went out, picks the action the user was
                // trying to start.
                if (pendingAction == 1) {
                    toggleRecording();
                } else if (pendingAction == 2) {
                    // Opens the recordings list after a grant that followed a tap on the play
                    // button.
                    openRecordedFiles();
                }
                return;
            }
            // Neither permission may be asked for again
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE")
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.RECORD_AUDIO")) {
                showPermissionDialog();
                return;
            }
        } else if (requestCode == 200) {
            if (grantResults.length <= 0) {
                return;
            }
            // Same index order as the 100 branch: storage first, microphone second.
            readAllowed = (grantResults[0] == 0);
            writeAllowed = (grantResults[1] == 0);
            if (readAllowed && writeAllowed) {
                if (pendingAction == 1) {
                    toggleRecording();
                } else if (pendingAction == 2) {
                    openRecordedFiles();
                }
                return;
            }
            // Same denial handling as the 100 branch, checking the write permission instead of the
            // read one.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.RECORD_AUDIO")) {
                showPermissionDialog();
                return;
            }
        } else {
            return;
        }
        // Reached when a permission was denied but the system would still show a rationale, so the
        // next tap can ask again instead of sending the user to settings.
        Log.d("A", "B");
    }

    /**
     * Recreates the placeholder dialog if onStop dropped it.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (dialog == null) {
            dialog = new Dialog(CoupledHarpsichordPianoActivity.this);
        }
    }

    /**
     * Recreates the placeholder dialog if onPause dropped it, so code running after resume always
     * finds a dialog object.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (dialog == null) {
            dialog = new Dialog(CoupledHarpsichordPianoActivity.this);
        }
    }

    /**
     * Runs on every return to the screen: reloads rateStatus, starts the countdown if none is held
     * and the prompt is not finished, and refreshes recordEnabled from MyPref.
     */
    @Override
    protected void onStart() {
        super.onStart();
        myPrefs = getSharedPreferences("My Pref", MODE_PRIVATE);
        rateStatus = myPrefs.getInt("key", 0);
        // Because the timer is static, a countdown left running by this or another instance counts
        // as existing, so returning to the screen does not restart it.
        if (rateStatus != 3 && countDownTimer == null) {
            startCountdownTimer();
        }
        // recordPrefs was opened in onCreate, which always runs before the first onStart.
        recordEnabled = recordPrefs.getBoolean("record", false);
        if (dialog == null) {
            dialog = new Dialog(CoupledHarpsichordPianoActivity.this);
        }
    }

    /**
     * Only logs; the scroll follows from onProgressChanged during the drag.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Log.d(TAG, "Progress- " + this.seekBar.getProgress());
        Log.d(TAG, "Tracking on");
    }

    /**
     * Dismisses and drops a showing dialog; the static countdown keeps running while the screen is
     * hidden.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Releases the sound pool first, then detaches the drawables from every key image so views of
     * a destroyed activity do not keep the bitmaps.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After release no sample can play and the pool cannot be reused; onCreate builds a new
        // one for each instance.
        soundPool.release();
        // Release the key images
        b2KeyUpperPart.setImageDrawable(null);
        b2Key.setImageDrawable(null);
        a2KeyUpperPart.setImageDrawable(null);
        a2KeyLowerPart.setImageDrawable(null);
        a2Key.setImageDrawable(null);
        g1KeyUpperPart.setImageDrawable(null);
        g1KeyLowerPart.setImageDrawable(null);
        g1Key.setImageDrawable(null);
        f1KeyUpperPart.setImageDrawable(null);
        f1Key.setImageDrawable(null);
        e1KeyUpperPart.setImageDrawable(null);
        e1Key.setImageDrawable(null);
        d1KeyUpperPart.setImageDrawable(null);
        d1KeyLowerPart.setImageDrawable(null);
        d1Key.setImageDrawable(null);
        c1KeyUpperPart.setImageDrawable(null);
        c1Key.setImageDrawable(null);
        keyAHash2.setImageDrawable(null);
        keyGHash1.setImageDrawable(null);
        keyFHash1.setImageDrawable(null);
        keyDHash1.setImageDrawable(null);
        keyCHash1.setImageDrawable(null);
        b3KeyUpperPart.setImageDrawable(null);
        b3Key.setImageDrawable(null);
        a3KeyUpperPart.setImageDrawable(null);
        a3KeyLowerPart.setImageDrawable(null);
        a3Key.setImageDrawable(null);
        g2KeyUpperPart.setImageDrawable(null);
        g2KeyLowerPart.setImageDrawable(null);
        g2Key.setImageDrawable(null);
        f2KeyUpperPart.setImageDrawable(null);
        f2Key.setImageDrawable(null);
        e2KeyUpperPart.setImageDrawable(null);
        e2Key.setImageDrawable(null);
        d2KeyUpperPart.setImageDrawable(null);
        d2KeyLowerPart.setImageDrawable(null);
        d2Key.setImageDrawable(null);
        c2KeyUpperPart.setImageDrawable(null);
        c2Key.setImageDrawable(null);
        keyAHash3.setImageDrawable(null);
        keyGHash2.setImageDrawable(null);
        keyFHash2.setImageDrawable(null);
        keyDHash2.setImageDrawable(null);
        keyCHash2.setImageDrawable(null);
        b4KeyUpperPart.setImageDrawable(null);
        b4Key.setImageDrawable(null);
        a4KeyUpperPart.setImageDrawable(null);
        a4KeyLowerPart.setImageDrawable(null);
        a4Key.setImageDrawable(null);
        g3KeyUpperPart.setImageDrawable(null);
        g3KeyLowerPart.setImageDrawable(null);
        g3Key.setImageDrawable(null);
        f3KeyUpperPart.setImageDrawable(null);
        f3Key.setImageDrawable(null);
        e3KeyUpperPart.setImageDrawable(null);
        e3Key.setImageDrawable(null);
        d3KeyUpperPart.setImageDrawable(null);
        d3KeyLowerPart.setImageDrawable(null);
        d3Key.setImageDrawable(null);
        c3KeyUpperPart.setImageDrawable(null);
        c3Key.setImageDrawable(null);
        keyAHash4.setImageDrawable(null);
        keyGHash3.setImageDrawable(null);
        keyFHash3.setImageDrawable(null);
        keyDHash3.setImageDrawable(null);
        keyCHash3.setImageDrawable(null);
        b5KeyUpperPart.setImageDrawable(null);
        b5Key.setImageDrawable(null);
        a5KeyUpperPart.setImageDrawable(null);
        a5KeyLowerPart.setImageDrawable(null);
        a5Key.setImageDrawable(null);
        g4KeyUpperPart.setImageDrawable(null);
        g4KeyLowerPart.setImageDrawable(null);
        g4Key.setImageDrawable(null);
        f4KeyUpperPart.setImageDrawable(null);
        f4Key.setImageDrawable(null);
        e4KeyUpperPart.setImageDrawable(null);
        e4Key.setImageDrawable(null);
        d4KeyUpperPart.setImageDrawable(null);
        d4KeyLowerPart.setImageDrawable(null);
        d4Key.setImageDrawable(null);
        c4KeyUpperPart.setImageDrawable(null);
        c4Key.setImageDrawable(null);
        keyAHash5.setImageDrawable(null);
        keyGHash4.setImageDrawable(null);
        keyFHash4.setImageDrawable(null);
        keyDHash4.setImageDrawable(null);
        keyCHash4.setImageDrawable(null);
        b6KeyUpperPart.setImageDrawable(null);
        b6Key.setImageDrawable(null);
        a6KeyUpperPart.setImageDrawable(null);
        a6KeyLowerPart.setImageDrawable(null);
        a6Key.setImageDrawable(null);
        g5KeyUpperPart.setImageDrawable(null);
        g5KeyLowerPart.setImageDrawable(null);
        g5Key.setImageDrawable(null);
        f5KeyUpperPart.setImageDrawable(null);
        f5Key.setImageDrawable(null);
        e5KeyUpperPart.setImageDrawable(null);
        e5Key.setImageDrawable(null);
        d5KeyUpperPart.setImageDrawable(null);
        d5KeyLowerPart.setImageDrawable(null);
        d5Key.setImageDrawable(null);
        c5KeyUpperPart.setImageDrawable(null);
        c5Key.setImageDrawable(null);
        keyAHash6.setImageDrawable(null);
        keyGHash5.setImageDrawable(null);
        keyFHash5.setImageDrawable(null);
        keyDHash5.setImageDrawable(null);
        // The sharps of the fifth octave are the last images cleared; the controls keep their
        // drawables.
        keyCHash5.setImageDrawable(null);
    }

    /**
     * Repeats the scroll once the drag ends, with the same progress times keyIndex rule, so the
     * final position matches the bar.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Log.d(TAG, "Progress- " + this.seekBar.getProgress());
        Log.d(TAG, "Tracking off");
        scrollView.scrollTo(seekBar.getProgress() * keyIndex, 0);
    }

    /**
     * Looks up the controls and all key image views, then stretches each image to its view with
     * FIT_XY. A missing view is stored as null without error, and the first setScaleType call on
     * it throws, which skips the remaining calls in the try.
     */
    public void bindViews() {
        try {
            aboutButton = findViewById(R.id.about_button);
            giftButton = findViewById(R.id.gift_button);
            // The field playImage holds the previous button and pauseImage holds the play button;
            // onTouch decides by view ID, not by field name.
            playImage = findViewById(R.id.previous_button);
            nextButton = findViewById(R.id.next_button);
            recordButton = findViewById(R.id.record_button);
            pauseImage = findViewById(R.id.play_button);
            saveImage = findViewById(R.id.saveList_button);
            pianoCategoryButton = findViewById(R.id.piano_category_button);
            // IDs follow the pattern note_part: _1 is the UpperPart, _2 the LowerPart on
            // three-part keys or the main Key on two-part keys, and _3 the main Key on three-part
            // keys.
            b2KeyUpperPart = findViewById(R.id.b2_1);
            b2Key = findViewById(R.id.b2_2);
            a2KeyUpperPart = findViewById(R.id.a2_1);
            a2KeyLowerPart = findViewById(R.id.a2_2);
            a2Key = findViewById(R.id.a2_3);
            g1KeyUpperPart = findViewById(R.id.g1_1);
            g1KeyLowerPart = findViewById(R.id.g1_2);
            g1Key = findViewById(R.id.g1_3);
            f1KeyUpperPart = findViewById(R.id.f1_1);
            f1Key = findViewById(R.id.f1_2);
            e1KeyUpperPart = findViewById(R.id.e1_1);
            e1Key = findViewById(R.id.e1_2);
            d1KeyUpperPart = findViewById(R.id.d1_1);
            d1KeyLowerPart = findViewById(R.id.d1_2);
            d1Key = findViewById(R.id.d1_3);
            c1KeyUpperPart = findViewById(R.id.c1_1);
            c1Key = findViewById(R.id.c1_2);
            keyAHash2 = findViewById(R.id.a_hash_2);
            keyGHash1 = findViewById(R.id.g_hash_1);
            keyFHash1 = findViewById(R.id.f_hash_1);
            keyDHash1 = findViewById(R.id.d_hash_1);
            keyCHash1 = findViewById(R.id.c_hash_1);
            b3KeyUpperPart = findViewById(R.id.b3_1);
            b3Key = findViewById(R.id.b3_2);
            a3KeyUpperPart = findViewById(R.id.a3_1);
            a3KeyLowerPart = findViewById(R.id.a3_2);
            a3Key = findViewById(R.id.a3_3);
            g2KeyUpperPart = findViewById(R.id.g2_1);
            g2KeyLowerPart = findViewById(R.id.g2_2);
            g2Key = findViewById(R.id.g2_3);
            f2KeyUpperPart = findViewById(R.id.f2_1);
            f2Key = findViewById(R.id.f2_2);
            e2KeyUpperPart = findViewById(R.id.e2_1);
            e2Key = findViewById(R.id.e2_2);
            d2KeyUpperPart = findViewById(R.id.d2_1);
            d2KeyLowerPart = findViewById(R.id.d2_2);
            d2Key = findViewById(R.id.d2_3);
            c2KeyUpperPart = findViewById(R.id.c2_1);
            c2Key = findViewById(R.id.c2_2);
            keyAHash3 = findViewById(R.id.a_hash_3);
            keyGHash2 = findViewById(R.id.g_hash_2);
            keyFHash2 = findViewById(R.id.f_hash_2);
            keyDHash2 = findViewById(R.id.d_hash_2);
            keyCHash2 = findViewById(R.id.c_hash_2);
            b4KeyUpperPart = findViewById(R.id.b4_1);
            b4Key = findViewById(R.id.b4_2);
            a4KeyUpperPart = findViewById(R.id.a4_1);
            a4KeyLowerPart = findViewById(R.id.a4_2);
            a4Key = findViewById(R.id.a4_3);
            g3KeyUpperPart = findViewById(R.id.g3_1);
            g3KeyLowerPart = findViewById(R.id.g3_2);
            g3Key = findViewById(R.id.g3_3);
            f3KeyUpperPart = findViewById(R.id.f3_1);
            f3Key = findViewById(R.id.f3_2);
            e3KeyUpperPart = findViewById(R.id.e3_1);
            e3Key = findViewById(R.id.e3_2);
            d3KeyUpperPart = findViewById(R.id.d3_1);
            d3KeyLowerPart = findViewById(R.id.d3_2);
            d3Key = findViewById(R.id.d3_3);
            c3KeyUpperPart = findViewById(R.id.c3_1);
            c3Key = findViewById(R.id.c3_2);
            keyAHash4 = findViewById(R.id.a_hash_4);
            keyGHash3 = findViewById(R.id.g_hash_3);
            keyFHash3 = findViewById(R.id.f_hash_3);
            keyDHash3 = findViewById(R.id.d_hash_3);
            keyCHash3 = findViewById(R.id.c_hash_3);
            b5KeyUpperPart = findViewById(R.id.b5_1);
            b5Key = findViewById(R.id.b5_2);
            a5KeyUpperPart = findViewById(R.id.a5_1);
            a5KeyLowerPart = findViewById(R.id.a5_2);
            a5Key = findViewById(R.id.a5_3);
            g4KeyUpperPart = findViewById(R.id.g4_1);
            g4KeyLowerPart = findViewById(R.id.g4_2);
            g4Key = findViewById(R.id.g4_3);
            f4KeyUpperPart = findViewById(R.id.f4_1);
            f4Key = findViewById(R.id.f4_2);
            e4KeyUpperPart = findViewById(R.id.e4_1);
            e4Key = findViewById(R.id.e4_2);
            d4KeyUpperPart = findViewById(R.id.d4_1);
            d4KeyLowerPart = findViewById(R.id.d4_2);
            d4Key = findViewById(R.id.d4_3);
            c4KeyUpperPart = findViewById(R.id.c4_1);
            c4Key = findViewById(R.id.c4_2);
            keyAHash5 = findViewById(R.id.a_hash_5);
            keyGHash4 = findViewById(R.id.g_hash_4);
            keyFHash4 = findViewById(R.id.f_hash_4);
            keyDHash4 = findViewById(R.id.d_hash_4);
            keyCHash4 = findViewById(R.id.c_hash_4);
            b6KeyUpperPart = findViewById(R.id.b6_1);
            b6Key = findViewById(R.id.b6_2);
            a6KeyUpperPart = findViewById(R.id.a6_1);
            a6KeyLowerPart = findViewById(R.id.a6_2);
            a6Key = findViewById(R.id.a6_3);
            g5KeyUpperPart = findViewById(R.id.g5_1);
            g5KeyLowerPart = findViewById(R.id.g5_2);
            g5Key = findViewById(R.id.g5_3);
            f5KeyUpperPart = findViewById(R.id.f5_1);
            f5Key = findViewById(R.id.f5_2);
            e5KeyUpperPart = findViewById(R.id.e5_1);
            e5Key = findViewById(R.id.e5_2);
            d5KeyUpperPart = findViewById(R.id.d5_1);
            d5KeyLowerPart = findViewById(R.id.d5_2);
            d5Key = findViewById(R.id.d5_3);
            c5KeyUpperPart = findViewById(R.id.c5_1);
            c5Key = findViewById(R.id.c5_2);
            keyAHash6 = findViewById(R.id.a_hash_6);
            keyGHash5 = findViewById(R.id.g_hash_5);
            keyFHash5 = findViewById(R.id.f_hash_5);
            keyDHash5 = findViewById(R.id.d_hash_5);
            keyCHash5 = findViewById(R.id.c_hash_5);
            // FIT_XY stretches each drawable to the view bounds, so pressed and released images of
            // different sizes still fill the key exactly.
            c1KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            c1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            b2KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            b2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            a2KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            a2KeyLowerPart.setScaleType(ImageView.ScaleType.FIT_XY);
            a2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            g1KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            g1KeyLowerPart.setScaleType(ImageView.ScaleType.FIT_XY);
            g1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            f1KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            f1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            e1KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            e1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            d1KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            d1KeyLowerPart.setScaleType(ImageView.ScaleType.FIT_XY);
            d1Key.setScaleType(ImageView.ScaleType.FIT_XY);


            c1KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            c1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            keyAHash2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyCHash1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyDHash1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyFHash1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyGHash1.setScaleType(ImageView.ScaleType.FIT_XY);

            b3KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            b3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            a3KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            a3KeyLowerPart.setScaleType(ImageView.ScaleType.FIT_XY);
            a3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            g2KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            g2KeyLowerPart.setScaleType(ImageView.ScaleType.FIT_XY);
            g2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            f2KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            f2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            e2KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            e2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            d2KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            d2KeyLowerPart.setScaleType(ImageView.ScaleType.FIT_XY);
            d2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            c2KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            c2Key.setScaleType(ImageView.ScaleType.FIT_XY);

            keyAHash3.setScaleType(ImageView.ScaleType.FIT_XY);
            keyCHash2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyDHash2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyFHash2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyGHash2.setScaleType(ImageView.ScaleType.FIT_XY);

            b4KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            b4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            a4KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            a4KeyLowerPart.setScaleType(ImageView.ScaleType.FIT_XY);
            a4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            g3KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            g3KeyLowerPart.setScaleType(ImageView.ScaleType.FIT_XY);
            g3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            f3KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            f3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            e3KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            e3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            d3KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            d3KeyLowerPart.setScaleType(ImageView.ScaleType.FIT_XY);
            d3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            c3KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            c3Key.setScaleType(ImageView.ScaleType.FIT_XY);

            keyAHash4.setScaleType(ImageView.ScaleType.FIT_XY);
            keyCHash3.setScaleType(ImageView.ScaleType.FIT_XY);
            keyDHash3.setScaleType(ImageView.ScaleType.FIT_XY);
            keyFHash3.setScaleType(ImageView.ScaleType.FIT_XY);
            keyGHash3.setScaleType(ImageView.ScaleType.FIT_XY);

            b5KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            b5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            a5KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            a5KeyLowerPart.setScaleType(ImageView.ScaleType.FIT_XY);
            a5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            g4KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            g4KeyLowerPart.setScaleType(ImageView.ScaleType.FIT_XY);
            g4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            f4KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            f4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            e4KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            e4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            d4KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            d4KeyLowerPart.setScaleType(ImageView.ScaleType.FIT_XY);
            d4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            c4KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            c4Key.setScaleType(ImageView.ScaleType.FIT_XY);

            keyAHash5.setScaleType(ImageView.ScaleType.FIT_XY);
            keyCHash4.setScaleType(ImageView.ScaleType.FIT_XY);
            keyDHash4.setScaleType(ImageView.ScaleType.FIT_XY);
            keyFHash4.setScaleType(ImageView.ScaleType.FIT_XY);
            keyGHash4.setScaleType(ImageView.ScaleType.FIT_XY);

            b6KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            b6Key.setScaleType(ImageView.ScaleType.FIT_XY);
            a6KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            a6KeyLowerPart.setScaleType(ImageView.ScaleType.FIT_XY);
            a6Key.setScaleType(ImageView.ScaleType.FIT_XY);
            g5KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            g5KeyLowerPart.setScaleType(ImageView.ScaleType.FIT_XY);
            g5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            f5KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            f5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            e5KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            e5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            d5KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            d5KeyLowerPart.setScaleType(ImageView.ScaleType.FIT_XY);
            d5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            c5KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            c5Key.setScaleType(ImageView.ScaleType.FIT_XY);

            keyAHash6.setScaleType(ImageView.ScaleType.FIT_XY);
            keyCHash5.setScaleType(ImageView.ScaleType.FIT_XY);
            keyDHash5.setScaleType(ImageView.ScaleType.FIT_XY);
            keyFHash5.setScaleType(ImageView.ScaleType.FIT_XY);
            keyGHash5.setScaleType(ImageView.ScaleType.FIT_XY);

        } catch (NullPointerException exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Single handler for every key part and most controls. The first switch maps the touched view
     * ID to a note number, or handles a control and returns; the second switch acts on the touch
     * phase for that note.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Stays 0 for any view not listed, which the range check below turns into return false.
        int noteNum = 0;

        // Numbering per octave: the white keys C to B get 1 to 7, the sharps C#, D#, F#, G# and A#
        // get 8 to 12, and each octave adds 12. Example: c_hash_2 is 8 + 12 = 20 and c3 is 1 + 24
        // = 25.
        switch (v.getId()){
            // Every part of a white key maps to the same number, so touching any of its two or
            // three views plays the same note.
            case R.id.c1_1:
            case R.id.c1_2:
                noteNum = 1;
                break;

            case R.id.c_hash_1:
                noteNum = 8;
                break;

            case R.id.d1_1:
            case R.id.d1_2:
            case R.id.d1_3:
                noteNum = 2;
                break;

            case R.id.d_hash_1:
                noteNum = 9;
                break;

            case R.id.e1_1:
            case R.id.e1_2:
                noteNum = 3;
                break;

            case R.id.f1_1:
            case R.id.f1_2:
                noteNum = 4;
                break;
            case R.id.f_hash_1:
                noteNum = 10;
                break;

            case R.id.g1_1:
            case R.id.g1_2:
            case R.id.g1_3:
                noteNum = 5;
                break;

            case R.id.g_hash_1:
                noteNum = 11;
                break;

            // The a and b keys of each octave carry the next digit in their IDs (a2 and b2 next to
            // c1 to g1), but their note numbers stay in the octave of c1: 6 and 7.
            case R.id.a2_1:
            case R.id.a2_2:
            case R.id.a2_3:
                noteNum = 6;
                break;

            case R.id.a_hash_2:
                noteNum = 12;
                break;

            case R.id.b2_1:
            case R.id.b2_2:
                noteNum = 7;
                break;

            case R.id.c2_1:
            case R.id.c2_2:
                noteNum = 13;
                break;

            case R.id.c_hash_2:
                noteNum = 20;
                break;

            case R.id.d2_1:
            case R.id.d2_2:
            case R.id.d2_3:
                noteNum = 14;
                break;

            case R.id.d_hash_2:
                noteNum = 21;
                break;

            case R.id.e2_1:
            case R.id.e2_2:
                noteNum = 15;
                break;

            case R.id.f2_1:
            case R.id.f2_2:
                noteNum = 16;
                break;

            case R.id.f_hash_2:
                noteNum = 22;
                break;

            case R.id.g2_1:
            case R.id.g2_2:
            case R.id.g2_3:
                noteNum = 17;
                break;

            case R.id.g_hash_2:
                noteNum = 23;
                break;

            case R.id.a3_1:
            case R.id.a3_2:
            case R.id.a3_3:
                noteNum = 18;
                break;

            case R.id.a_hash_3:
                noteNum = 24;
                break;

            case R.id.b3_1:
            case R.id.b3_2:
                noteNum = 19;
                break;

            case R.id.c3_1:
            case R.id.c3_2:
                noteNum = 25;
                break;

            case R.id.c_hash_3:
                noteNum = 32;
                break;

            case R.id.d3_1:
            case R.id.d3_2:
            case R.id.d3_3:
                noteNum = 26;
                break;

            case R.id.d_hash_3:
                noteNum = 33;
                break;

            case R.id.e3_1:
            case R.id.e3_2:
                noteNum = 27;
                break;

            case R.id.f3_1:
            case R.id.f3_2:
                noteNum = 28;
                break;

            case R.id.f_hash_3:
                noteNum = 34;
                break;

            case R.id.g3_1:
            case R.id.g3_2:
            case R.id.g3_3:
                noteNum = 29;
                break;

            case R.id.g_hash_3:
                noteNum = 35;
                break;

            case R.id.a4_1:
            case R.id.a4_2:
            case R.id.a4_3:
                noteNum = 30;
                break;

            case R.id.a_hash_4:
                noteNum = 36;
                break;

            case R.id.b4_1:
            case R.id.b4_2:
                noteNum = 31;
                break;

            case R.id.c4_1:
            case R.id.c4_2:
                noteNum = 37;
                break;

            case R.id.c_hash_4:
                noteNum = 44;
                break;

            case R.id.d4_1:
            case R.id.d4_2:
            case R.id.d4_3:
                noteNum = 38;
                break;

            case R.id.d_hash_4:
                noteNum = 45;
                break;

            case R.id.e4_1:
            case R.id.e4_2:
                noteNum = 39;
                break;

            case R.id.f4_1:
            case R.id.f4_2:
                noteNum = 40;
                break;

            case R.id.f_hash_4:
                noteNum = 46;
                break;

            case R.id.g4_1:
            case R.id.g4_2:
            case R.id.g4_3:
                noteNum = 41;
                break;

            case R.id.g_hash_4:
                noteNum = 47;
                break;

            case R.id.a5_1:
            case R.id.a5_2:
            case R.id.a5_3:
                noteNum = 42;
                break;

            case R.id.a_hash_5:
                noteNum = 48;
                break;

            case R.id.b5_1:
            case R.id.b5_2:
                noteNum = 43;
                break;

            case R.id.c5_1:
            case R.id.c5_2:
                noteNum = 49;
                break;

            case R.id.c_hash_5:
                noteNum = 56;
                break;

            case R.id.d5_1:
            case R.id.d5_2:
            case R.id.d5_3:
                noteNum = 50;
                break;
            case R.id.d_hash_5:
                noteNum = 57;
                break;

            case R.id.e5_1:
            case R.id.e5_2:
                noteNum = 51;
                break;

            case R.id.f5_1:
            case R.id.f5_2:
                noteNum = 52;
                break;

            case R.id.f_hash_5:
                noteNum = 58;
                break;

            case R.id.g5_1:
            case R.id.g5_2:
            case R.id.g5_3:
                noteNum = 53;
                break;

            case R.id.g_hash_5:
                noteNum = 59;
                break;

            case R.id.a6_1:
            case R.id.a6_2:
            case R.id.a6_3:
                noteNum = 54;
                break;

            // a_hash_6 is the last key: 60 = 12 + 4 * 12, the A# slot of the fifth octave.
            case R.id.a_hash_6:
                noteNum = 60;
                break;

            case R.id.b6_1:
            case R.id.b6_2:
                noteNum = 55;
                break;

            // Controls act on ACTION_DOWN only but return true for every action, so their later
            // move and up events are consumed here and never reach the note logic.
            case R.id.gift_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Any recording stops before leaving; the gift screen then opens unless a
                    // player exists.
                    stopRecording();
                    if (mediaPlayer != null){
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    }else {
                        startActivity(new Intent(context, GiftActivity.class));
                    }
                }
                return true;

            case R.id.about_button:
                // The about screen opens even while a player exists, unlike the gift and category
                // buttons.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopRecording();
                    startActivity(new Intent(this, AboutUs.class));
                }
                return true;

            case R.id.piano_category_button:
                // Stops any recording, then opens the category screen unless a player exists.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopRecording();
                    if (mediaPlayer != null){
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    }else {
                        try {
                            // The pool is kept while the new screen is open, so the keys still
                            // sound on return. It is released in onDestroy.
                            startActivity(new Intent(this, PianoCategoryActivity.class));
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return true;

            case R.id.saveList_button:
                // Only the player check guards this button; a running recording is not stopped
                // here.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    if (mediaPlayer != null){
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    }else {
                        try {
                            // listFiles returns null when recordDir does not exist or is not a
                            // folder, and an empty array when it holds nothing; both cases show
                            // the same toast.
                            File f = new File(recordDir);
                            File file[] = f.listFiles();
                            if (file == null){
                                Toast.makeText(this, "No Sound File Saved Yet", Toast.LENGTH_LONG).show();
                            }else {
                                // Only the length of this array is used, which equals the number
                                // of entries found in the folder.
                                String[] mySaveFile = new String[file.length];
                                if (mySaveFile.length != 0){
                                    startActivity(new Intent(this, UserSaveListActivity.class));
                                }else {
                                    Toast.makeText(getApplicationContext(), "No Sound File Saved Yet", Toast.LENGTH_LONG).show();
                                }
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return true;

            case R.id.next_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Moves two seek steps: the view shifts by 2 * keyIndex and the bar by 2, and
                    // the bar's own callback then scrolls to the new progress times keyIndex. At
                    // progress 100 the bar stays at its maximum, so no callback follows the manual
                    // shift.
                    scrollView.scrollTo(scrollView.getScrollX() + keyIndex * 2, scrollView.getScrollY());
                    seekBar.setProgress(seekBar.getProgress() + 2);
                }
                return true;

            case R.id.previous_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Mirror of the next button; at progress 0 the bar stays at 0 and only the
                    // manual shift applies.
                    scrollView.scrollTo(scrollView.getScrollX() - keyIndex * 2, scrollView.getScrollY());
                    seekBar.setProgress(seekBar.getProgress() - 2);
                }
                return true;

            case R.id.play_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Set before the permission check, so it is already recorded whether the recordings
                    // open now or the permission request is shown first.
                    pendingAction = 2;
                    // Uses the same permission pair as recording, so opening the recordings list
                    // also needs microphone permission.
                    if (hasRecordPermissions())
                        openRecordedFiles();
                    else
                        requestRecordPermissions();
                }
                return true;
        }

        // Any ID not matched above leaves noteNum at 0, so the touch is not consumed.
        if (noteNum < 1 || noteNum > 60)
            return false;

        // ACTION_DOWN shows the pressed images and plays; ACTION_MOVE restores images only when
        // scrolling is on; ACTION_UP and ACTION_CANCEL restore the size-matched images and may
        // stop the sound; any other action is not consumed.
        switch (event.getActionMasked()){
            // Key pressed: show the pressed images and play the note
            case MotionEvent.ACTION_DOWN:
                // Pressed white keys use the g_ drawables whatever the screen size; only the
                // pressed black keys switch on scaleFactor here.
                switch (noteNum){
                    case 1:
                        // C and F keys use the _2 upper image, D, G and A use _01 plus a _3 lower
                        // image, and E and B use _01 with a _1 main image; the released images in
                        // the other branches follow the same pattern.
                        c1KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        c1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 2:
                        d1KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        d1KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        d1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 3:
                        e1KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        e1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;

                    case 4:
                        f1KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        f1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 5:
                        g1KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        g1KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        g1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 6:
                        a2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        a2KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        a2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 13:
                        c2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        c2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 14:
                        d2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        d2KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        d2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 15:
                        e2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        e2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;

                    case 16:
                        f2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        f2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 17:
                        g2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        g2KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        g2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 18:
                        a3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        a3KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        a3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 19:
                        b3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        b3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;

                    case 25:
                        c3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        c3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 26:
                        d3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        d3KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        d3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 27:
                        e3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        e3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;

                    case 28:
                        f3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        f3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 29:
                        g3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        g3KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        g3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 30:
                        a4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        a4KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        a4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 31:
                        b4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        b4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;

                    case 37:
                        c4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        c4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 38:
                        d4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        d4KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        d4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 39:
                        e4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        e4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;

                    case 40:
                        f4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        f4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 41:
                        g4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        g4KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        g4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 42:
                        a5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        a5KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        a5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 43:
                        b5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        b5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;

                    case 49:
                        c5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        c5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 50:
                        d5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        d5KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        d5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 51:
                        e5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        e5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;

                    case 52:
                        f5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        f5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 53:
                        g5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        g5KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        g5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 54:
                        a6KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        a6KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        a6Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 55:
                        b6KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        b6Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;

                    // Case 7 sits after the others but is reached the same way; the order of cases
                    // in a switch does not matter.
                    case 7:
                        b2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        b2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;

                    //Black Keys
                    case 8:
                        // Screens above 7 inches get the xxx variant of the pressed black key.
                        // Example: a diagonal of 5.24 takes g_black_button.
                        if (scaleFactor > 7.0) {
                            keyCHash1.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyCHash1.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 9:
                        if (scaleFactor > 7.0) {
                            keyDHash1.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyDHash1.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 10:
                        if (scaleFactor > 7.0) {
                            keyFHash1.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyFHash1.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 11:
                        if (scaleFactor > 7.0) {
                            keyGHash1.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyGHash1.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 12:
                        if (scaleFactor > 7.0) {
                            keyAHash2.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyAHash2.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 20:
                        if (scaleFactor > 7.0) {
                            keyCHash2.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyCHash2.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 21:
                        if (scaleFactor > 7.0) {
                            keyDHash2.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyDHash2.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 22:
                        if (scaleFactor > 7.0) {
                            keyFHash2.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyFHash2.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 23:
                        if (scaleFactor > 7.0) {
                            keyGHash2.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyGHash2.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 24:
                        if (scaleFactor > 7.0) {
                            keyAHash3.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyAHash3.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 32:
                        if (scaleFactor > 7.0) {
                            keyCHash3.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyCHash3.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 33:
                        if (scaleFactor > 7.0) {
                            keyDHash3.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyDHash3.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 34:
                        if (scaleFactor > 7.0) {
                            keyFHash3.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyFHash3.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 35:
                        if (scaleFactor > 7.0) {
                            keyGHash3.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyGHash3.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 36:
                        if (scaleFactor > 7.0) {
                            keyAHash4.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyAHash4.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 44:
                        if (scaleFactor > 7.0) {
                            keyCHash4.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyCHash4.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 45:
                        if (scaleFactor > 7.0) {
                            keyDHash4.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyDHash4.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 46:
                        if (scaleFactor > 7.0) {
                            keyFHash4.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyFHash4.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 47:
                        if (scaleFactor > 7.0) {
                            keyGHash4.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyGHash4.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 48:
                        if (scaleFactor > 7.0) {
                            keyAHash5.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyAHash5.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 56:
                        if (scaleFactor > 7.0) {
                            keyCHash5.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyCHash5.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 57:
                        if (scaleFactor > 7.0) {
                            keyDHash5.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyDHash5.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 58:
                        if (scaleFactor > 7.0) {
                            keyFHash5.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyFHash5.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 59:
                        if (scaleFactor > 7.0) {
                            keyGHash5.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyGHash5.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 60:
                        if (scaleFactor > 7.0) {
                            keyAHash6.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyAHash6.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                }
                // The stream whose ID is in streamId is stopped before the new note starts, so a
                // press cuts off that stream.
                soundPool.stop(streamId);
                // Set before playNote, so the release check compares against the key that was just
                // pressed.
                streamNote = noteNum;
                playNote(noteNum);
                break;

            // Finger slides while scrolling is enabled: restore the normal images
            case MotionEvent.ACTION_MOVE:
                // Scrolling is off from onCreate on, so move events return false here and the key
                // keeps its pressed image until release.
                if (!scrollView.isScrollingEnabled())
                    return false;
                // These restores always use the regular drawables, never the xxx ones, and they do
                // not stop the sound.
                switch (noteNum){
                    case 1:
                        c1KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        c1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 2:
                        d1KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        d1KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        d1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 3:
                        e1KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        e1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;

                    case 4:
                        f1KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        f1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 5:
                        g1KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        g1KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        g1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 6:
                        a2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        a2KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        a2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 13:
                        c2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        c2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 14:
                        d2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        d2KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        d2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 15:
                        e2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        e2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;

                    case 16:
                        f2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        f2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 17:
                        g2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        g2KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        g2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 18:
                        a3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        a3KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        a3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 19:
                        b3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        b3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;

                    case 25:
                        c3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        c3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 26:
                        d3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        d3KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        d3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 27:
                        e3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        e3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;

                    case 28:
                        f3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        f3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 29:
                        g3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        g3KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        g3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 30:
                        a4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        a4KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        a4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 31:
                        b4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        b4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;

                    case 37:
                        c4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        c4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 38:
                        d4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        d4KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        d4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 39:
                        e4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        e4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;

                    case 40:
                        f4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        f4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 41:
                        g4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        g4KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        g4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 42:
                        a5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        a5KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        a5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 43:
                        b5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        b5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;

                    case 49:
                        c5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        c5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 50:
                        d5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        d5KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        d5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 51:
                        e5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        e5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;

                    case 52:
                        f5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        f5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 53:
                        g5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        g5KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        g5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 54:
                        a6KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        a6KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        a6Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 55:
                        b6KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        b6Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;

                    case 7:
                        b2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        b2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;

                    //Black Keys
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

            // Key released: restore the normal images for the current scale and stop the sound
            case MotionEvent.ACTION_CANCEL:
            // Cancel is handled like up, so a gesture taken over by a parent view still restores
            // the key.
            case MotionEvent.ACTION_UP:
                // Restores match the screen size chosen by scaleFactor, the same test the pressed
                // black keys use.
                switch (noteNum){
                    case 1:
                        // Example: a diagonal of 8.1 restores c1 with xxx_white_button_2 and
                        // xxx_white_button_02; 5.24 uses white_button_2 and white_button_02.
                        if (scaleFactor > 7.0) {
                            c1KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            c1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            c1KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 2:
                        if (scaleFactor > 7.0) {
                            d1KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            d1KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            d1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            d1KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d1KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 3:
                        if (scaleFactor > 7.0) {
                            e1KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            e1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            e1KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;

                    case 4:
                        if (scaleFactor > 7.0) {
                            f1KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            f1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            f1KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 5:
                        if (scaleFactor > 7.0) {
                            g1KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            g1KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            g1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            g1KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g1KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 6:
                        if (scaleFactor > 7.0) {
                            a2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            a2KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            a2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            a2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a2KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 13:
                        if (scaleFactor > 7.0) {
                            c2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            c2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            c2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 14:
                        if (scaleFactor > 7.0) {
                            d2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            d2KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            d2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            d2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d2KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 15:
                        if (scaleFactor > 7.0) {
                            e2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            e2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            e2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;

                    case 16:
                        if (scaleFactor > 7.0) {
                            f2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            f2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            f2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 17:
                        if (scaleFactor > 7.0) {
                            g2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            g2KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            g2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            g2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g2KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 18:
                        if (scaleFactor > 7.0) {
                            a3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            a3KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            a3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            a3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a3KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 19:
                        if (scaleFactor > 7.0) {
                            b3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            b3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            b3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;

                    case 25:
                        if (scaleFactor > 7.0) {
                            c3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            c3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            c3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 26:
                        if (scaleFactor > 7.0) {
                            d3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            d3KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            d3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            d3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d3KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 27:
                        if (scaleFactor > 7.0) {
                            e3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            e3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            e3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;

                    case 28:
                        if (scaleFactor > 7.0) {
                            f3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            f3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            f3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 29:
                        if (scaleFactor > 7.0) {
                            g3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            g3KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            g3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            g3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g3KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 30:
                        if (scaleFactor > 7.0) {
                            a4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            a4KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            a4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            a4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a4KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 31:
                        if (scaleFactor > 7.0) {
                            b4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            b4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            b4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;

                    case 37:
                        if (scaleFactor > 7.0) {
                            c4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            c4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            c4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 38:
                        if (scaleFactor > 7.0) {
                            d4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            d4KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            d4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            d4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d4KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 39:
                        if (scaleFactor > 7.0) {
                            e4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            e4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            e4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;

                    case 40:
                        if (scaleFactor > 7.0) {
                            f4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            f4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            f4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 41:
                        if (scaleFactor > 7.0) {
                            g4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            g4KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            g4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            g4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g4KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 42:
                        if (scaleFactor > 7.0) {
                            a5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            a5KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            a5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            a5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a5KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 43:
                        if (scaleFactor > 7.0) {
                            b5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            b5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            b5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;

                    case 49:
                        if (scaleFactor > 7.0) {
                            c5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            c5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            c5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 50:
                        if (scaleFactor > 7.0) {
                            d5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            d5KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            d5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            d5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d5KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 51:
                        if (scaleFactor > 7.0) {
                            e5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            e5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            e5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;

                    case 52:
                        if (scaleFactor > 7.0) {
                            f5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            f5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            f5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 53:
                        if (scaleFactor > 7.0) {
                            g5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            g5KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            g5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            g5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g5KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 54:
                        if (scaleFactor > 7.0) {
                            a6KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            a6KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            a6Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            a6KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a6KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a6Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 55:
                        if (scaleFactor > 7.0) {
                            b6KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            b6Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            b6KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b6Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;

                    case 7:
                        if (scaleFactor > 7.0) {
                            b2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            b2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            b2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;

                    //Black Keys
                    case 8:
                        // Released black keys follow the same rule as the white ones:
                        // xxx_black_button above 7 inches, black_button otherwise.
                        if (scaleFactor > 7.0) {
                            keyCHash1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyCHash1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 9:
                        if (scaleFactor > 7.0) {
                            keyDHash1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyDHash1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 10:
                        if (scaleFactor > 7.0) {
                            keyFHash1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyFHash1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 11:
                        if (scaleFactor > 7.0) {
                            keyGHash1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyGHash1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 12:
                        if (scaleFactor > 7.0) {
                            keyAHash2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyAHash2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 20:
                        if (scaleFactor > 7.0) {
                            keyCHash2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyCHash2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 21:
                        if (scaleFactor > 7.0) {
                            keyDHash2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyDHash2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 22:
                        if (scaleFactor > 7.0) {
                            keyFHash2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyFHash2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 23:
                        if (scaleFactor > 7.0) {
                            keyGHash2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyGHash2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 24:
                        if (scaleFactor > 7.0) {
                            keyAHash3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyAHash3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 32:
                        if (scaleFactor > 7.0) {
                            keyCHash3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyCHash3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 33:
                        if (scaleFactor > 7.0) {
                            keyDHash3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyDHash3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 34:
                        if (scaleFactor > 7.0) {
                            keyFHash3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyFHash3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 35:
                        if (scaleFactor > 7.0) {
                            keyGHash3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyGHash3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 36:
                        if (scaleFactor > 7.0) {
                            keyAHash4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyAHash4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 44:
                        if (scaleFactor > 7.0) {
                            keyCHash4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyCHash4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 45:
                        if (scaleFactor > 7.0) {
                            keyDHash4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyDHash4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 46:
                        if (scaleFactor > 7.0) {
                            keyFHash4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyFHash4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 47:
                        if (scaleFactor > 7.0) {
                            keyGHash4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyGHash4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 48:
                        if (scaleFactor > 7.0) {
                            keyAHash5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyAHash5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 56:
                        if (scaleFactor > 7.0) {
                            keyCHash5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyCHash5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 57:
                        if (scaleFactor > 7.0) {
                            keyDHash5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyDHash5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 58:
                        if (scaleFactor > 7.0) {
                            keyFHash5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyFHash5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 59:
                        if (scaleFactor > 7.0) {
                            keyGHash5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyGHash5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 60:
                        if (scaleFactor > 7.0) {
                            keyAHash6.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyAHash6.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                }
                // Release stops the stream whose ID is in streamId, after the images are
                // restored, only when this key started it.
                if (noteNum == streamNote)
                    soundPool.stop(streamId);
                // A released key whose stream was already cut off by a later press leaves the
                // newer sound playing.
                break;

            // Any other action, such as a secondary pointer going down or up,
            // returns false and leaves images and sound unchanged.
            default:
                return false;
        }

        // Handled note events are consumed, so this view keeps receiving the rest of the gesture
        // after ACTION_DOWN.
        return true;
    }

    /**
     * Queues all sixty samples; SoundPool decodes them in the background and reports each one to
     * onLoadComplete. The order fixes the note mapping: seven white keys, then five sharps, for
     * each octave.
     */
    public void loadSounds() {

        try {
            // The last argument, priority 1, is the value the API asks for; it has no effect on
            // loading.
            soundIds[0] = soundPool.load(this, R.raw.coupled_c1_slow, 1);
            soundIds[1] = soundPool.load(this, R.raw.coupled_d1_slow, 1);
            soundIds[2] = soundPool.load(this, R.raw.coupled_e1_slow, 1);
            soundIds[3] = soundPool.load(this, R.raw.coupled_f1_slow, 1);
            soundIds[4] = soundPool.load(this, R.raw.coupled_g1_slow, 1);
            soundIds[5] = soundPool.load(this, R.raw.coupled_a2_slow, 1);
            soundIds[6] = soundPool.load(this, R.raw.coupled_b2_slow, 1);
            // Slot 7 starts the sharps of the first octave, matching note number 8 in onTouch.
            soundIds[7] = soundPool.load(this, R.raw.coupled_c1_hash_slow, 1);
            soundIds[8] = soundPool.load(this, R.raw.coupled_d1_hash_slow, 1);
            soundIds[9] = soundPool.load(this, R.raw.coupled_f1_hash_slow, 1);
            soundIds[10] = soundPool.load(this, R.raw.coupled_g1_hash_slow, 1);
            soundIds[11] = soundPool.load(this, R.raw.coupled_a2_hash_slow, 1);
            // Slot 12 begins the second octave, so note 13 plays coupled_c2_slow.
            soundIds[12] = soundPool.load(this, R.raw.coupled_c2_slow, 1);
            soundIds[13] = soundPool.load(this, R.raw.coupled_d2_slow, 1);
            soundIds[14] = soundPool.load(this, R.raw.coupled_e2_slow, 1);
            soundIds[15] = soundPool.load(this, R.raw.coupled_f2_slow, 1);
            soundIds[16] = soundPool.load(this, R.raw.coupled_g2_slow, 1);
            soundIds[17] = soundPool.load(this, R.raw.coupled_a3_slow, 1);
            soundIds[18] = soundPool.load(this, R.raw.coupled_b3_slow, 1);
            soundIds[19] = soundPool.load(this, R.raw.coupled_c2_hash_slow, 1);
            soundIds[20] = soundPool.load(this, R.raw.coupled_d2_hash_slow, 1);
            soundIds[21] = soundPool.load(this, R.raw.coupled_f2_hash_slow, 1);
            soundIds[22] = soundPool.load(this, R.raw.coupled_g2_hash_slow, 1);
            soundIds[23] = soundPool.load(this, R.raw.coupled_a3_hash_slow, 1);
            soundIds[24] = soundPool.load(this, R.raw.coupled_c3_slow, 1);
            soundIds[25] = soundPool.load(this, R.raw.coupled_d3_slow, 1);
            soundIds[26] = soundPool.load(this, R.raw.coupled_e3_slow, 1);
            soundIds[27] = soundPool.load(this, R.raw.coupled_f3_slow, 1);
            soundIds[28] = soundPool.load(this, R.raw.coupled_g3_slow, 1);
            soundIds[29] = soundPool.load(this, R.raw.coupled_a4_slow, 1);
            soundIds[30] = soundPool.load(this, R.raw.coupled_b4_slow, 1);
            soundIds[31] = soundPool.load(this, R.raw.coupled_c3_hash_slow, 1);
            soundIds[32] = soundPool.load(this, R.raw.coupled_d3_hash_slow, 1);
            soundIds[33] = soundPool.load(this, R.raw.coupled_f3_hash_slow, 1);
            soundIds[34] = soundPool.load(this, R.raw.coupled_g3_hash_slow, 1);
            soundIds[35] = soundPool.load(this, R.raw.coupled_a4_hash_slow, 1);
            soundIds[36] = soundPool.load(this, R.raw.coupled_c4_slow, 1);
            soundIds[37] = soundPool.load(this, R.raw.coupled_d4_slow, 1);
            soundIds[38] = soundPool.load(this, R.raw.coupled_e4_slow, 1);
            soundIds[39] = soundPool.load(this, R.raw.coupled_f4_slow, 1);
            soundIds[40] = soundPool.load(this, R.raw.coupled_g4_slow, 1);
            soundIds[41] = soundPool.load(this, R.raw.coupled_a5_slow, 1);
            soundIds[42] = soundPool.load(this, R.raw.coupled_b5_slow, 1);
            soundIds[43] = soundPool.load(this, R.raw.coupled_c4_hash_slow, 1);
            soundIds[44] = soundPool.load(this, R.raw.coupled_d4_hash_slow, 1);
            soundIds[45] = soundPool.load(this, R.raw.coupled_f4_hash_slow, 1);
            soundIds[46] = soundPool.load(this, R.raw.coupled_g4_hash_slow, 1);
            soundIds[47] = soundPool.load(this, R.raw.coupled_a5_hash_slow, 1);
            soundIds[48] = soundPool.load(this, R.raw.coupled_c5_slow, 1);
            soundIds[49] = soundPool.load(this, R.raw.coupled_d5_slow, 1);
            soundIds[50] = soundPool.load(this, R.raw.coupled_e5_slow, 1);
            soundIds[51] = soundPool.load(this, R.raw.coupled_f5_slow, 1);
            soundIds[52] = soundPool.load(this, R.raw.coupled_g5_slow, 1);
            soundIds[53] = soundPool.load(this, R.raw.coupled_a6_slow, 1);
            soundIds[54] = soundPool.load(this, R.raw.coupled_b6_slow, 1);
            soundIds[55] = soundPool.load(this, R.raw.coupled_c5_hash_slow, 1);
            soundIds[56] = soundPool.load(this, R.raw.coupled_d5_hash_slow, 1);
            soundIds[57] = soundPool.load(this, R.raw.coupled_f5_hash_slow, 1);
            soundIds[58] = soundPool.load(this, R.raw.coupled_g5_hash_slow, 1);
            // Slot 59 is the last one and fills the sixty-entry array exactly.
            soundIds[59] = soundPool.load(this, R.raw.coupled_a6_hash_slow, 1);
        } catch (NullPointerException e) {
            // A NullPointerException, such as a missing pool, leaves the slot that failed and
            // every later slot at 0.
            e.printStackTrace();
        }
    }

    // Every key remembers the stream ID that play returns in streamId
    public void playNote(int key) {
        // Key n plays soundIds[n - 1], so valid keys run from 1 to 60. Any other value matches
        // no case, plays nothing and leaves streamId unchanged.
        switch (key) {
            // Arguments: sample ID, left and right volume 1, priority 0, no loop and normal rate;
            // a failed play returns stream ID 0.
            case 1:
                streamId = soundPool.play(soundIds[0], 1, 1F, 0, 0, 1);
                // streamId receives the stream ID that play returns, not the sound ID from load.
                break;
            case 2:
                streamId = soundPool.play(soundIds[1], 1, 1F, 0, 0, 1);
                break;
            case 3:
                streamId = soundPool.play(soundIds[2], 1, 1F, 0, 0, 1);
                break;
            case 4:
                streamId = soundPool.play(soundIds[3], 1, 1F, 0, 0, 1);
                break;
            case 5:
                streamId = soundPool.play(soundIds[4], 1, 1F, 0, 0, 1);
                break;
            case 6:
                streamId = soundPool.play(soundIds[5], 1, 1F, 0, 0, 1);
                break;
            case 7:
                streamId = soundPool.play(soundIds[6], 1, 1F, 0, 0, 1);
                break;
            // Note 8 is the first sharp and plays slot 7, loaded from coupled_c1_hash_slow.
            case 8:
                streamId = soundPool.play(soundIds[7], 1, 1F, 0, 0, 1);
                break;
            case 9:
                streamId = soundPool.play(soundIds[8], 1, 1F, 0, 0, 1);
                break;
            case 10:
                streamId = soundPool.play(soundIds[9], 1, 1F, 0, 0, 1);
                break;
            case 11:
                streamId = soundPool.play(soundIds[10], 1, 1F, 0, 0, 1);
                break;
            case 12:
                streamId = soundPool.play(soundIds[11], 1, 1F, 0, 0, 1);
                break;
            case 13:
                streamId = soundPool.play(soundIds[12], 1, 1F, 0, 0, 1);
                break;
            case 14:
                streamId = soundPool.play(soundIds[13], 1, 1F, 0, 0, 1);
                break;
            case 15:
                streamId = soundPool.play(soundIds[14], 1, 1F, 0, 0, 1);
                break;
            case 16:
                streamId = soundPool.play(soundIds[15], 1, 1F, 0, 0, 1);
                break;
            case 17:
                streamId = soundPool.play(soundIds[16], 1, 1F, 0, 0, 1);
                break;
            case 18:
                streamId = soundPool.play(soundIds[17], 1, 1F, 0, 0, 1);
                break;
            case 19:
                streamId = soundPool.play(soundIds[18], 1, 1F, 0, 0, 1);
                break;
            case 20:
                streamId = soundPool.play(soundIds[19], 1, 1F, 0, 0, 1);
                break;
            case 21:
                streamId = soundPool.play(soundIds[20], 1, 1F, 0, 0, 1);
                break;
            case 22:
                streamId = soundPool.play(soundIds[21], 1, 1F, 0, 0, 1);
                break;
            case 23:
                streamId = soundPool.play(soundIds[22], 1, 1F, 0, 0, 1);
                break;
            case 24:
                streamId = soundPool.play(soundIds[23], 1, 1F, 0, 0, 1);
                break;
            case 25:
                streamId = soundPool.play(soundIds[24], 1, 1F, 0, 0, 1);
                break;
            case 26:
                streamId = soundPool.play(soundIds[25], 1, 1F, 0, 0, 1);
                break;
            case 27:
                streamId = soundPool.play(soundIds[26], 1, 1F, 0, 0, 1);
                break;
            case 28:
                streamId = soundPool.play(soundIds[27], 1, 1F, 0, 0, 1);
                break;
            case 29:
                streamId = soundPool.play(soundIds[28], 1, 1F, 0, 0, 1);
                break;
            case 30:
                streamId = soundPool.play(soundIds[29], 1, 1F, 0, 0, 1);
                break;
            case 31:
                streamId = soundPool.play(soundIds[30], 1, 1F, 0, 0, 1);
                break;
            case 32:
                streamId = soundPool.play(soundIds[31], 1, 1F, 0, 0, 1);
                break;
            case 33:
                streamId = soundPool.play(soundIds[32], 1, 1F, 0, 0, 1);
                break;
            case 34:
                streamId = soundPool.play(soundIds[33], 1, 1F, 0, 0, 1);
                break;
            case 35:
                streamId = soundPool.play(soundIds[34], 1, 1F, 0, 0, 1);
                break;
            case 36:
                streamId = soundPool.play(soundIds[35], 1, 1F, 0, 0, 1);
                break;
            case 37:
                streamId = soundPool.play(soundIds[36], 1, 1F, 0, 0, 1);
                break;
            case 38:
                streamId = soundPool.play(soundIds[37], 1, 1F, 0, 0, 1);
                break;
            case 39:
                streamId = soundPool.play(soundIds[38], 1, 1F, 0, 0, 1);
                break;
            case 40:
                streamId = soundPool.play(soundIds[39], 1, 1F, 0, 0, 1);
                break;
            case 41:
                streamId = soundPool.play(soundIds[40], 1, 1F, 0, 0, 1);
                break;
            case 42:
                streamId = soundPool.play(soundIds[41], 1, 1F, 0, 0, 1);
                break;
            case 43:
                streamId = soundPool.play(soundIds[42], 1, 1F, 0, 0, 1);
                break;
            case 44:
                streamId = soundPool.play(soundIds[43], 1, 1F, 0, 0, 1);
                break;
            case 45:
                streamId = soundPool.play(soundIds[44], 1, 1F, 0, 0, 1);
                break;
            case 46:
                streamId = soundPool.play(soundIds[45], 1, 1F, 0, 0, 1);
                break;
            case 47:
                streamId = soundPool.play(soundIds[46], 1, 1F, 0, 0, 1);
                break;
            case 48:
                streamId = soundPool.play(soundIds[47], 1, 1F, 0, 0, 1);
                break;
            case 49:
                streamId = soundPool.play(soundIds[48], 1, 1F, 0, 0, 1);
                break;
            case 50:
                streamId = soundPool.play(soundIds[49], 1, 1F, 0, 0, 1);
                break;
            case 51:
                streamId = soundPool.play(soundIds[50], 1, 1F, 0, 0, 1);
                break;
            case 52:
                streamId = soundPool.play(soundIds[51], 1, 1F, 0, 0, 1);
                break;
            case 53:
                streamId = soundPool.play(soundIds[52], 1, 1F, 0, 0, 1);
                break;
            case 54:
                streamId = soundPool.play(soundIds[53], 1, 1F, 0, 0, 1);
                break;
            case 55:
                streamId = soundPool.play(soundIds[54], 1, 1F, 0, 0, 1);
                break;
            case 56:
                streamId = soundPool.play(soundIds[55], 1, 1F, 0, 0, 1);
                break;
            case 57:
                streamId = soundPool.play(soundIds[56], 1, 1F, 0, 0, 1);
                break;
            case 58:
                streamId = soundPool.play(soundIds[57], 1, 1F, 0, 0, 1);
                break;
            case 59:
                streamId = soundPool.play(soundIds[58], 1, 1F, 0, 0, 1);
                break;
            // Note 60 reads slot 59, the last element; no case goes past it, so the array bound is
            // never exceeded.
            case 60:
                streamId = soundPool.play(soundIds[59], 1, 1F, 0, 0, 1);
                break;
        }
    }


    /**
     * Shown when both permissions were denied and the system allows no further rationale; its only
     * button leads to the app's settings page, and its text comes from an HTML string resource.
     */
    public void showPermissionDialog() {
        final AlertDialog permissionAD = new AlertDialog.Builder(this).create();
        // show precedes setContentView, as in the rate dialog, so the custom layout can replace
        // the dialog content before its views are looked up.
        permissionAD.show();
        permissionAD.setContentView(R.layout.permissiondialog);

        TextView permissionTextView = permissionAD.findViewById(R.id.permissiontextview);
        Button ok = permissionAD.findViewById(R.id.permissionButton);

        permissionTextView.setText(Html.fromHtml(getString(R.string.msg1)));

        // The lambda captures the dialog so openAppSettings can dismiss it after starting the
        // settings screen.
        ok.setOnClickListener(view -> openAppSettings(permissionAD, view));
    }

    /**
     * Stops any recording first, so the list does not open while the recorder still writes; a
     * NullPointerException is logged instead of passed on.
     */
    public void openRecordedFiles() {
        try {
            stopRecording();
            Intent recordedItent = new Intent(this, RecordedFile.class);
            startActivity(recordedItent);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * The record button uses a click listener and reaches onRecordClick; every other control and
     * each key part use this activity as touch listener, so all of them pass through onTouch.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void bindKeyListeners() {
        // One try around all calls: a null view stops the bindings that follow it, while those
        // before it stay in place.
        try {

            recordButton.setOnClickListener(view -> {
                onRecordClick(view);
            });

            // playImage is the previous button and pauseImage the play button, so their IDs, not
            // their field names, decide the onTouch case.
            aboutButton.setOnTouchListener(this);
            giftButton.setOnTouchListener(this);
            playImage.setOnTouchListener(this);
            nextButton.setOnTouchListener(this);
            pauseImage.setOnTouchListener(this);
            saveImage.setOnTouchListener(this);
            pianoCategoryButton.setOnTouchListener(this);

            b2KeyUpperPart.setOnTouchListener(this);
            b2Key.setOnTouchListener(this);
            a2KeyUpperPart.setOnTouchListener(this);
            a2KeyLowerPart.setOnTouchListener(this);
            a2Key.setOnTouchListener(this);
            g1KeyUpperPart.setOnTouchListener(this);
            g1KeyLowerPart.setOnTouchListener(this);
            g1Key.setOnTouchListener(this);
            f1KeyUpperPart.setOnTouchListener(this);
            f1Key.setOnTouchListener(this);
            e1KeyUpperPart.setOnTouchListener(this);
            e1Key.setOnTouchListener(this);
            d1KeyUpperPart.setOnTouchListener(this);
            d1KeyLowerPart.setOnTouchListener(this);
            d1Key.setOnTouchListener(this);
            c1KeyUpperPart.setOnTouchListener(this);
            c1Key.setOnTouchListener(this);
            keyAHash2.setOnTouchListener(this);
            keyGHash1.setOnTouchListener(this);
            keyFHash1.setOnTouchListener(this);
            keyDHash1.setOnTouchListener(this);
            keyCHash1.setOnTouchListener(this);
            b3KeyUpperPart.setOnTouchListener(this);
            b3Key.setOnTouchListener(this);
            a3KeyUpperPart.setOnTouchListener(this);
            a3KeyLowerPart.setOnTouchListener(this);
            a3Key.setOnTouchListener(this);
            g2KeyUpperPart.setOnTouchListener(this);
            g2KeyLowerPart.setOnTouchListener(this);
            g2Key.setOnTouchListener(this);
            f2KeyUpperPart.setOnTouchListener(this);
            f2Key.setOnTouchListener(this);
            e2KeyUpperPart.setOnTouchListener(this);
            e2Key.setOnTouchListener(this);
            d2KeyUpperPart.setOnTouchListener(this);
            d2KeyLowerPart.setOnTouchListener(this);
            d2Key.setOnTouchListener(this);
            c2KeyUpperPart.setOnTouchListener(this);
            c2Key.setOnTouchListener(this);
            keyAHash3.setOnTouchListener(this);
            keyGHash2.setOnTouchListener(this);
            keyFHash2.setOnTouchListener(this);
            keyDHash2.setOnTouchListener(this);
            keyCHash2.setOnTouchListener(this);
            b4KeyUpperPart.setOnTouchListener(this);
            b4Key.setOnTouchListener(this);
            a4KeyUpperPart.setOnTouchListener(this);
            a4KeyLowerPart.setOnTouchListener(this);
            a4Key.setOnTouchListener(this);
            g3KeyUpperPart.setOnTouchListener(this);
            g3KeyLowerPart.setOnTouchListener(this);
            g3Key.setOnTouchListener(this);
            f3KeyUpperPart.setOnTouchListener(this);
            f3Key.setOnTouchListener(this);
            e3KeyUpperPart.setOnTouchListener(this);
            e3Key.setOnTouchListener(this);
            d3KeyUpperPart.setOnTouchListener(this);
            d3KeyLowerPart.setOnTouchListener(this);
            d3Key.setOnTouchListener(this);
            c3KeyUpperPart.setOnTouchListener(this);
            c3Key.setOnTouchListener(this);
            keyAHash4.setOnTouchListener(this);
            keyGHash3.setOnTouchListener(this);
            keyFHash3.setOnTouchListener(this);
            keyDHash3.setOnTouchListener(this);
            keyCHash3.setOnTouchListener(this);
            b5KeyUpperPart.setOnTouchListener(this);
            b5Key.setOnTouchListener(this);
            a5KeyUpperPart.setOnTouchListener(this);
            a5KeyLowerPart.setOnTouchListener(this);
            a5Key.setOnTouchListener(this);
            g4KeyUpperPart.setOnTouchListener(this);
            g4KeyLowerPart.setOnTouchListener(this);
            g4Key.setOnTouchListener(this);
            f4KeyUpperPart.setOnTouchListener(this);
            f4Key.setOnTouchListener(this);
            e4KeyUpperPart.setOnTouchListener(this);
            e4Key.setOnTouchListener(this);
            d4KeyUpperPart.setOnTouchListener(this);
            d4KeyLowerPart.setOnTouchListener(this);
            d4Key.setOnTouchListener(this);
            c4KeyUpperPart.setOnTouchListener(this);
            c4Key.setOnTouchListener(this);
            keyAHash5.setOnTouchListener(this);
            keyGHash4.setOnTouchListener(this);
            keyFHash4.setOnTouchListener(this);
            keyDHash4.setOnTouchListener(this);
            keyCHash4.setOnTouchListener(this);
            b6KeyUpperPart.setOnTouchListener(this);
            b6Key.setOnTouchListener(this);
            a6KeyUpperPart.setOnTouchListener(this);
            a6KeyLowerPart.setOnTouchListener(this);
            a6Key.setOnTouchListener(this);
            g5KeyUpperPart.setOnTouchListener(this);
            g5KeyLowerPart.setOnTouchListener(this);
            g5Key.setOnTouchListener(this);
            f5KeyUpperPart.setOnTouchListener(this);
            f5Key.setOnTouchListener(this);
            e5KeyUpperPart.setOnTouchListener(this);
            e5Key.setOnTouchListener(this);
            d5KeyUpperPart.setOnTouchListener(this);
            d5KeyLowerPart.setOnTouchListener(this);
            d5Key.setOnTouchListener(this);
            c5KeyUpperPart.setOnTouchListener(this);
            c5Key.setOnTouchListener(this);
            keyAHash6.setOnTouchListener(this);
            keyGHash5.setOnTouchListener(this);
            keyFHash5.setOnTouchListener(this);
            keyDHash5.setOnTouchListener(this);
            keyCHash5.setOnTouchListener(this);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    // Picks the scroll step from the screen width in pixels.
    public void computeScrollUnit() {
        // Logs the API level, then reads the display size in pixels.
        Log.i("", " name == "+ Build.VERSION.SDK_INT);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenSize = size.x;
        Log.d(TAG, "if---------------------------------------= =>"+screenSize);

        // Example widths: 2560 gives 33; 1900 gives 52; 1920 and 1600 give 35, since 1920 fails
        // the second test; 1080 gives 19; 720 gives 20; 360 gives 12.
        if(screenSize>1920) {
            keyIndex = 33;
            Log.d(TAG, "Unit Scroll Value = " + keyIndex);
        }
        else if (screenSize < 1920 && screenSize >=1836){
            keyIndex = 52;
            Log.d(TAG, "Unit Scroll Value = " + keyIndex);
        }

        else if(screenSize<=1920 && screenSize>1280) {
            keyIndex = 35;
            Log.d(TAG, "Unit Scroll Value = " + keyIndex);
        }
        else if(screenSize<=1280 && screenSize>800) {
            keyIndex = 19;
            Log.d(TAG, "Unit Scroll Value = " + keyIndex);
        }

        else if(screenSize<=800 && screenSize>=400) {
            keyIndex = 20;
            Log.d(TAG, "Unit Scroll Value = " + keyIndex);
        }
        else {
            keyIndex = 12;
            Log.d(TAG, "Unit Scroll Value = " + keyIndex);
        }
    }

    /**
     * Drives the loading overlay: twenty sleeps of 500 ms, ten seconds in all, each publishing
     * progress in steps of 5, which the UI side turns into a message index.
     */
    private class LoadingTask extends AsyncTask<Void, Integer, Void> {

        ProgressBar progressBar;
        FrameLayout loadingFrame;
        TextView messageView;

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                for(int i = 0;i < 20;i++){
                    Thread.sleep(500);
                    // i from 0 to 19 publishes 5, 10 and so on up to 100.
                    publishProgress((i+1) * 5);
                }
            }
            catch (InterruptedException e) {
                // An interrupt ends the loop early; onPostExecute still runs and hides the
                // overlay.
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
                e.printStackTrace();
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Hides the overlay after the last message, with no link to whether SetupTask has
            // finished.
            loadingFrame.setVisibility(View.GONE);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // values[0] / 5 maps progress to an index from 1 to 20. Example: 5 shows entry 1,
            // Loading Graphics; 100 shows entry 20, the second Loading 5th Listener; entry 0 is
            // never shown. The bar's own value is not updated here.
            messageView.setText("" + loadingMessages.get(values[0]/5));
        }

        /**
         * Runs on the UI thread before the background loop, so the message list is complete before
         * the first update reads it.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            messageView = findViewById(R.id.tvp);
            progressBar = findViewById(R.id.progressBar);
            loadingFrame = findViewById(R.id.frame);
            loadingFrame.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);


            // Adds twenty-one messages to the shared list; a second run of this task would append
            // another set, leaving indexes 1 to 20 pointing into the first set.
            loadingMessages.add("Intialize Graphics");
            loadingMessages.add("Loading Graphics");
            loadingMessages.add("Intialize Tone");
            loadingMessages.add("Loading Graphics");

            loadingMessages.add("Set Voice ");
            loadingMessages.add("Set 1st octave");
            loadingMessages.add("Set 2nd octave");
            loadingMessages.add("Set 3rd octave");
            loadingMessages.add("Set 4th octave");
            loadingMessages.add("Set 5th octave");

            loadingMessages.add("Load 1st octave tone");
            loadingMessages.add("Load 2nd octave tone");
            loadingMessages.add("Load 3rd octave tone");
            loadingMessages.add("Load 4th octave tone");
            loadingMessages.add("Load 5th octave tone");

            loadingMessages.add("Loading 1st Listener");
            loadingMessages.add("Loading 2nd Listener");
            loadingMessages.add("Loading 3rd Listener");
            loadingMessages.add("Loading 4th Listener");
            loadingMessages.add("Loading 5th Listener");
            loadingMessages.add("Loading 5th Listener");
        }
    }

    /**
     * Wraps setup in an AsyncTask to show a spinner around it; the work itself is posted to the UI
     * thread because it touches views and listeners.
     */
    public class SetupTask extends AsyncTask<Void,Void,Void>{
        ProgressDialog progressDialog;
        Context context;

        /**
         * The context given here is the activity, which the spinner dialog needs as its window
         * owner.
         */
        public SetupTask(Context context) {
            this.context = context;
        }

        /**
         * Order matters: views must be found before listeners are attached to them; loadSounds
         * sits between and needs only the pool.
         */
        private void initializeApp() {
            bindViews();
            loadSounds();
            bindKeyListeners();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // runOnUiThread from this background thread posts the work, so initializeApp runs on
            // the UI thread after the work already queued there, including the rest of onCreate,
            // and doInBackground returns at once.
            runOnUiThread(() -> {
                initializeApp();
            });
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Dismisses the spinner once the background step has returned.
            if(progressDialog != null)
                progressDialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d(TAG, "In onPreExecute");
            // Built with the activity context and the MyDialog style; it is not cancelable, so
            // only onPostExecute closes it.
            progressDialog = new ProgressDialog(context,R.style.MyDialog);
            progressDialog.setMessage("Loading....");
            progressDialog.setIndeterminate(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }
}
