/*
 * Runs a 60-key on-screen piano with microphone recording, a purchase that unlocks recording, and
 * a timed rating prompt. onCreate reads stored flags, inflates the layout, creates the SoundPool
 * and starts InitTask, which posts initViews, loadSounds and attachTouchListeners to the UI thread
 * while LoadingTask shows a timed overlay. onTouch turns a touched view id into a key number from
 * 1 to 60, swaps that key's drawables and calls playNote, sharing streamId and streamNote between
 * press and release. onRecordClicked links recording, permissions and purchase, and pendingAction
 * tells onRequestPermissionsResult what to resume after a grant.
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
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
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

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ClavisPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener,
        View.OnTouchListener, SeekBar.OnSeekBarChangeListener, PurchasesUpdatedListener {

    /**
     * Static, so one countdown is shared by every instance of this activity and outlives any
     * single instance. onStart creates it only while it is null and rateStatus is not 3.
     * stopRecording, while a recording runs, and onBackPressed cancel it and set it back to null,
     * which lets the next onStart begin a fresh five-minute countdown.
     */
    public static CountDownTimer countDownTimer;
    /**
     * Set to 2 by the countdown's onFinish, just before showRateDialog opens the prompt.
     */
    public static int ratePromptState;
    /**
     * Log tag taken from the simple class name, used by the scroll, lifecycle and loading log
     * lines.
     */
    public static final String TAG = ClavisPianoActivity.class.getSimpleName();
    public static Bitmap cachedBitmap = null;
    public static String cachedValue1 = null, cachedValue2 = null, cachedValue3 = null;
    String appName;
    /**
     * The keyboard container. onCreate turns off its own scrolling, and after that the seek bar
     * and the previous and next buttons place it with scrollTo along x only. onTouch reads
     * isScrollingEnabled to decide whether a moving finger releases a key.
     */
    MainActivity.LockableScrollView keyboardScrollView;
    /**
     * Ranges from 0 to 100 and starts at 56 in onCreate. Its progress times keyIndex gives the
     * keyboard's scroll x in pixels, so progress 56 with keyIndex 20 puts the keyboard at x =
     * 1120.
     */
    SeekBar seekBar;
    /**
     * A plain Dialog that onRestart, onResume and onStart recreate whenever it is null. onPause
     * and onStop dismiss it and set it to null, but only while it is showing.
     */
    Dialog dialog;
    /**
     * Recording counter, read from PIANO_COUNTER in defaultPrefs with 1000 as the default. Each
     * start attempt in toggleRecording increments it and writes it back.
     */
    long recordCounter;
    /**
     * Bound to the gift_button id. onTouch opens GiftActivity from it after stopping any
     * recording.
     */
    Button actionButton;
    ImageView learnPianoButton;
    ImageView pianoCategoryButton;
    ImageView previousButton;
    ImageView nextButton;
    /**
     * Click target for onRecordClicked. Its image switches between the record and recording
     * drawables. It is disabled while a recording starts, and a two-second timer enables it again.
     */
    ImageView recordButton;
    /**
     * Bound to the play_button id. A press opens RecordedFile, asking for permissions first when
     * they are missing. stopRecording and toggleRecording enable it after a stop.
     */
    ImageView openButton;
    /**
     * Bound to the saveList_button id. A press opens UserSaveListActivity when the record
     * directory has entries. It is disabled while a recording starts and enabled again when the
     * recording stops or is aborted.
     */
    ImageView deleteButton;
    ImageView aboutButton;
    /**
     * Non-null only between a start attempt and the matching stop or abort. Both of those release
     * it and set it back to null.
     */
    private MediaRecorder recorder;
    /**
     * Set once in onCreate. From API level R on, it is a Piano folder under the public Music
     * directory; below R, a Piano folder under the external storage root. toggleRecording creates
     * the folder when it is missing.
     */
    private String recordDirectory;
    /**
     * Full path of the current recording, built from recordDirectory and a timestamp, so each
     * start writes a new file.
     */
    private String recordPath;
    /**
     * Rating prompt state, kept under the key named key in the My Pref file. The bawesome button,
     * the star row and the breason button store 3, after which onStart no longer starts a
     * countdown. The blater button stores 0, so an onStart that finds no countdown starts another
     * one.
     */
    int rateStatus;
    /**
     * Handle to the My Pref file that holds rateStatus. declineRating and onStart reassign it to
     * the same file.
     */
    SharedPreferences myPrefs;
    /**
     * Screen diagonal in inches, computed in onCreate from pixel size over dpi. Above 7, onTouch
     * picks the xxx_ drawables for released keys and g_xxx_black_button for pressed black keys.
     */
    double scaleFactor;
    ImageView bannerImage;
    /**
     * Handle to the preferences file named piano, opened in onCreate.
     */
    SharedPreferences pianoPrefs;
    /**
     * Handle to the MyPref file, which holds the record unlock flag and the deny flag read in
     * onCreate. onPurchasesUpdated reopens the same file before writing the record flag.
     */
    SharedPreferences paymentPrefs;
    /**
     * Handle to the payment file. Its stop_add flag fills adsDisabled and reads as true when the
     * key is absent.
     */
    SharedPreferences paymentPrefs2;
    ImageView iconImage;
    boolean adsDisabled;
    /**
     * Replaced by a new client on every purchaseProduct call. handlePurchase consumes through
     * whichever client was built last.
     */
    BillingClient billingClient;
    /**
     * While this is non-null, recording, the save list and the category and gift screens are
     * refused with a toast. onBackPressed stops it, releases it and clears it.
     */
    MediaPlayer mediaPlayer;
    /**
     * Activity-private preferences from getPreferences, holding PIANO_COUNTER.
     */
    SharedPreferences defaultPrefs;
    /**
     * Created in onCreate with room for ten streams at once on the music stream. loadSounds fills
     * it, playNote plays from it and onDestroy releases it.
     */
    SoundPool soundPool;
    Context context;
    /**
     * Turns true once onLoadComplete reports the sample whose id is 60.
     */
    Boolean boolFlag = Boolean.FALSE;
    /**
     * Sample ids from loadSounds, indexed by key number minus one, so key 1 reads index 0 and key
     * 60 reads index 59. An entry stays 0 when its load never ran.
     */
    int[] soundIds = new int[60];
    /**
     * Either 1 or 2, chosen by computeScreenScale from the screen diagonal. onCreate sets 1 before
     * the layout loads.
     */
    int mode = 1;
    /**
     * Stream id returned by the last playNote call. ACTION_DOWN stops it before playing a new
     * note, and a release stops it only when the released key matches streamNote.
     */
    int streamId = 0;
    /**
     * Key number of the last pressed key. For example, if key 5 is held and key 7 is then pressed,
     * key 5's stream is cut and streamNote becomes 7. Lifting the finger from key 5 then leaves
     * key 7 sounding, because 5 does not match 7.
     */
    int streamNote = 0;
    /**
     * Pixels per seek unit, chosen by computeScrollUnit from the screen width. Scroll x is
     * progress times this value, and previous and next move by twice it.
     */
    int keyIndex = 0;
    /**
     * Set at the start of a start attempt and cleared by a stop or an abort. stopRecording acts
     * only while it is set.
     */
    boolean isRecording = false;
    public int keyMode = 1;
    /**
     * Store page that both rating actions open with ACTION_VIEW.
     */
    String storeUrl = "https://play.google.com/store/apps/details?id=com.Piano.Keyboard.Classic_Music";
    /**
     * Read from the record flag in paymentPrefs in onCreate and again in every onStart. While it
     * is false, the record button starts the purchase flow instead of recording.
     */
    boolean recordEnabled = false;
    /**
     * Read from the deny flag in paymentPrefs during onCreate.
     */
    boolean adsDenied = false;
    /**
     * Product id passed to purchaseProduct while recording is still locked.
     */
    String unlockProductId = "unlock.recording";
    /**
     * Status texts for LoadingTask, appended in its onPreExecute and read by index in
     * onProgressUpdate.
     */
    ArrayList<String> loadingSteps = new ArrayList<>();
    /**
     * What to resume after a permission grant: 1 starts or stops recording and 2 opens the
     * recorded files. Callers set it before checking permissions, so a later grant knows which
     * action to run.
     */
    int pendingAction = 0;
    private String title;
    private ImageView recordImage, playImage, stopImage, settingsImage, shareImage;
    private String recordStatus;

    /**
     * These are the key images. A white key is split over two or three ImageViews (Image1, Image2,
     * Image3), and a black key is one ImageView (the Sharp fields). The digit in a name follows
     * the layout ids. In each block of twelve keys, C to G carry one number and A, B and A sharp
     * carry the next. So keyC1 to keyG1 sit with keyA2, keyB2 and keyASharp2 in the block that
     * pitchIndex 1 to 12 covers.
     */
    private ImageView keyG2Image3;
    private ImageView keyC4Image1;
    private ImageView keyF2Image1;
    private ImageView keyC4Image2;
    private ImageView keyF2Image2;
    private ImageView keyASharp5Image;
    private ImageView keyE2Image1;
    private ImageView keyGSharp4Image;
    private ImageView keyE2Image2;
    private ImageView keyFSharp4Image;
    private ImageView keyD2Image1;
    private ImageView keyDSharp4Image;
    private ImageView keyD2Image2;
    private ImageView keyCSharp4Image;
    private ImageView keyD2Image3;
    private ImageView keyB6Image1;
    private ImageView keyC2Image1;
    private ImageView keyB6Image2;
    private ImageView keyC2Image2;
    private ImageView keyA6Image1;
    private ImageView keyASharp3Image;
    private ImageView keyA6Image2;
    private ImageView keyGSharp2Image;
    private ImageView keyA6Image3;
    private ImageView keyFSharp2Image;
    private ImageView keyG5Image1;
    private ImageView keyDSharp2Image;
    private ImageView keyG5Image2;
    private ImageView keyCSharp2Image;
    private ImageView keyG5Image3;
    private ImageView keyB4Image1;
    private ImageView keyF5Image1;
    private ImageView keyB4Image2;
    private ImageView keyF5Image2;
    private ImageView keyA4Image1;
    private ImageView keyE5Image1;
    private ImageView keyA4Image2;
    private ImageView keyE5Image2;
    private ImageView keyA4Image3;
    private ImageView keyD5Image1;
    private ImageView keyG3Image1;
    private ImageView keyD5Image2;
    private ImageView keyG3Image2;
    private ImageView keyD5Image3;
    private ImageView keyG3Image3;
    private ImageView keyC5Image1;
    private ImageView keyB2Image1;
    private ImageView keyF3Image1;
    private ImageView keyC5Image2;
    private ImageView keyB2Image2;
    private ImageView keyF3Image2;
    private ImageView keyASharp6Image;
    private ImageView keyA2Image1;
    private ImageView keyE3Image1;
    private ImageView keyGSharp5Image;
    private ImageView keyA2Image2;
    private ImageView keyE3Image2;
    private ImageView keyFSharp5Image;
    private ImageView keyA2Image3;
    private ImageView keyD3Image1;
    private ImageView keyDSharp5Image;
    private ImageView keyG1Image1;
    private ImageView keyD3Image2;
    private ImageView keyCSharp5Image;
    private ImageView keyG1Image2;
    private ImageView keyD3Image3;
    private ImageView keyG1Image3;
    private ImageView keyC3Image1;
    private ImageView keyF1Image1;
    private ImageView keyC3Image2;
    private ImageView keyF1Image2;
    private ImageView keyASharp4Image;
    private ImageView keyE1Image1;
    private ImageView keyGSharp3Image;
    private ImageView keyE1Image2;
    private ImageView keyFSharp3Image;
    private ImageView keyD1Image1;
    private ImageView keyDSharp3Image;
    private ImageView keyD1Image2;
    private ImageView keyCSharp3Image;
    private ImageView keyD1Image3;
    private ImageView keyB5Image1;
    private ImageView keyC1Image1;
    private ImageView keyB5Image2;
    private ImageView keyC1Image2;
    private ImageView keyA5Image1;
    private ImageView keyASharp2Image;
    private ImageView keyA5Image2;
    private ImageView keyGSharp1Image;
    private ImageView keyA5Image3;
    private ImageView keyFSharp1Image;
    private ImageView keyG4Image1;
    private ImageView keyDSharp1Image;
    private ImageView keyG4Image2;
    private ImageView keyCSharp1Image;
    private ImageView keyG4Image3;
    private ImageView keyB3Image1;
    private ImageView keyF4Image1;
    private ImageView keyB3Image2;
    private ImageView keyF4Image2;
    private ImageView keyA3Image1;
    private ImageView keyE4Image1;
    private ImageView keyA3Image2;
    private ImageView keyE4Image2;
    private ImageView keyA3Image3;
    private ImageView keyD4Image1;
    private ImageView keyG2Image1;
    private ImageView keyD4Image2;
    private ImageView keyG2Image2;
    private ImageView keyD4Image3;

    /**
     * Connects a new billing client, looks up the single in-app product by id, and launches the
     * purchase screen for it. This method does not receive the outcome. It arrives later in
     * onPurchasesUpdated, because this activity is registered as the client's listener.
     */
    private void purchaseProduct(final String productId) {
        // The billing library expects enablePendingPurchases before build. setListener routes
        // every purchase update to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(ClavisPianoActivity.this).enablePendingPurchases()
                .setListener(ClavisPianoActivity.this).build();
        // startConnection returns at once. The callbacks below run later, once setup ends or the
        // service connection drops.
        billingClient.startConnection(new BillingClientStateListener() {

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                // The product query runs without reading the setup result. Only the query's own
                // response code is checked, further down.
                List<String> skuList = new ArrayList<>();
                skuList.add(productId);
                SkuDetailsParams.Builder params =
                        SkuDetailsParams.newBuilder();
                // The type string inapp asks for one-time products, matching how unlockProductId
                // is looked up.
                params.setSkusList(skuList).setType("inapp");
                billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult,
                                                     List<SkuDetails> skuDetailsList) {

                        // The purchase screen opens only for an OK response with at least one
                        // product. In every other case the tap ends without any message.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                                && skuDetailsList != null && !skuDetailsList.isEmpty()) {

                            // Only one id was asked for, so the first entry is that product.
                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList.get(0)).build();

                            // Shows the purchase screen over this activity. The result comes back
                            // through onPurchasesUpdated, not through this call.
                            billingClient.launchBillingFlow(ClavisPianoActivity.this, billingFlowParams);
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
     * Ends a running recording and restores the controls, and does nothing when no recording runs.
     * Navigation paths and onBackPressed call it so that no recorder stays open when the screen
     * changes. If MediaRecorder.stop throws a RuntimeException, which it does when stopped before
     * any audio was captured, abortRecording releases the recorder instead.
     */
    private void stopRecording() {
        if (isRecording) {
            try {
                // The countdown is cancelled and cleared here as well. Because the field then
                // holds null, onStart starts a fresh five-minute countdown when the user comes
                // back.
                if (rateStatus != 3) {
                    ClavisPianoActivity.countDownTimer.cancel();
                    ClavisPianoActivity.countDownTimer = null;
                }
                // The icon is reset before stop, so it shows the idle image even when stop throws.
                recordButton.setImageResource(R.drawable.clavis_record);
                recorder.stop();
                // release frees the recorder's native resources. Setting the field to null marks
                // that no recorder is open.
                recorder.release();
                recorder = null;
                // Re-enables every control that a start attempt disabled, so the play, save-list
                // and record buttons are all usable after a normal stop.
                openButton.setEnabled(true);
                deleteButton.setEnabled(true);
                recordButton.setEnabled(true);
                isRecording = false;
                Toast.makeText(getApplicationContext(), "Audio recorded successfully", Toast.LENGTH_LONG).show();
            } catch (RuntimeException stopException) {
                stopException.printStackTrace();
                // abortRecording resets the flag, the icon and deleteButton, with no success
                // toast.
                abortRecording();
            }
        }
    }

    /**
     * Releases the recorder without calling stop and returns the record controls to their idle
     * look. Of the buttons, it re-enables only deleteButton and leaves recordButton's enabled
     * state as it is.
     */
    private void abortRecording() {
        // The null check lets this run after a start that failed before a recorder was created.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        isRecording = false;
        recordButton.setImageResource(R.drawable.clavis_record);
        deleteButton.setEnabled(true);
    }

    /**
     * Every failing branch of a start attempt calls this. It resets state through abortRecording
     * and then reports the failure with a toast.
     */
    private void resetFailedRecording() {
        abortRecording();
        Toast.makeText(getApplicationContext(), "Recording could not start", Toast.LENGTH_LONG).show();
    }

    /**
     * Checks the same pair of permissions that requestRecordPermissions asks for at this API
     * level, so a full grant there makes this return true. From TIRAMISU on it needs the
     * microphone plus READ_MEDIA_AUDIO, and from R to S the microphone plus READ_EXTERNAL_STORAGE.
     * Every other level, including S_V2 between S and TIRAMISU, needs WRITE_EXTERNAL_STORAGE plus
     * the microphone.
     */
    private boolean hasAudioPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int micResult = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.RECORD_AUDIO);
            int mediaReadResult = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_MEDIA_AUDIO);
            return micResult == PackageManager.PERMISSION_GRANTED && mediaReadResult == PackageManager.PERMISSION_GRANTED;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
            int micResult = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.RECORD_AUDIO);
            int storageReadResult = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE);
            return micResult == PackageManager.PERMISSION_GRANTED && storageReadResult == PackageManager.PERMISSION_GRANTED;
        } else {
            int storageWriteResult = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int micResult = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.RECORD_AUDIO);
            return storageWriteResult == PackageManager.PERMISSION_GRANTED && micResult == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Starts a five-minute countdown of 300000 ms that ticks once a second. It is stored in the
     * static field, so onStart sees it and does not start a second one. When it finishes, the
     * rating prompt opens.
     */
    private void startCountdownTimer() {
        long totalTime = 300000L;
        ClavisPianoActivity.countDownTimer = new CountDownTimer(totalTime, 1000) {
            public void onTick(long millisUntilFinished) {
                NumberFormat f = new DecimalFormat("00");
                // These split the remaining time into clock fields. With 125000 ms left they give
                // 0 hours, 2 minutes and 5 seconds: 125000 / 60000 = 2, and 125000 / 1000 = 125,
                // which leaves 5 after % 60.
                long hour = (millisUntilFinished / 3600000L) % 24;
                long min = (millisUntilFinished / 60000L) % 60;
                long sec = (millisUntilFinished / 1000) % 60;
            }

            public void onFinish() {
                // The state value is set before the dialog is built, and the dialog opens on the
                // UI thread, where CountDownTimer delivers onFinish when it was started from
                // onStart.
                ClavisPianoActivity.ratePromptState = 2;
                showRateDialog();
            }
        }.start();
    }

    /**
     * Called back by consumeAsync with the consume result and the purchase token string that the
     * library reports as the second argument. The library's debug message is logged under the
     * Payment tag before the response code is read.
     */
    private void handlePurchaseResult(BillingResult billingResult, String purchaseType) {
        Log.i("Payment", billingResult.getDebugMessage());
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK && recordEnabled) {
            SharedPreferences.Editor editor = paymentPrefs.edit();
            editor.putBoolean("record", true);
            editor.apply();
            recordEnabled = true;
        }
    }

    /**
     * Click handler of the stop-ads banner, which onCreate hides. It writes one debug log line.
     */
    private void stopAds(View v) {
        try {
            Log.d("A", "StopAds");
        } catch (IllegalStateException e) {
            e.printStackTrace();
            Toast.makeText(this, "Please add your google account", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs from a post in onCreate, after the first layout, so the scroll view has a measured
     * child to scroll. It scrolls to 56 seek units, matching the seek bar's initial progress of
     * 56. With keyIndex 20 that is x = 1120.
     */
    private void scrollToCurrentKey() {
        keyboardScrollView.scrollTo(keyIndex * 56, 0);
        Log.d(TAG, "Progress- " + seekBar.getProgress());
    }

    /**
     * Ends any recording first, so the recorder is not left running while Documentation is in
     * front.
     */
    private void openDocumentation(View v) {
        stopRecording();
        startActivity(new Intent(this, Documentation.class));
    }

    /**
     * Opens the system details page for the app, where the user can grant permissions the app can
     * no longer ask for itself, and then closes the dialog. showPermissionDialog binds this to its
     * button.
     */
    private void openAppSettings(AlertDialog alert, View v) {
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:com.Piano.Keyboard.Classic_Music")));
        alert.dismiss();
    }

    /**
     * Bound to the bawesome button. It settles the prompt by storing 3 before opening the store
     * page, so later onStart calls do not start the countdown again.
     */
    private void rateAppOnStore(AlertDialog alert, View v) {
        alert.dismiss();
        rateStatus = 3;
        SharedPreferences.Editor editor = getSharedPreferences("My Pref", MODE_PRIVATE).edit();
        editor.putInt("key", rateStatus);
        editor.apply();
        // ACTION_VIEW on the store URL lets whichever installed app handles that link, a store app
        // or a browser, open the page.
        Uri uri = Uri.parse(storeUrl);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Bound to the breason button. It stores 3 like the rating actions but opens nothing, so it
     * also ends the countdown cycle.
     */
    private void remindLater(AlertDialog alert, View v) {
        alert.dismiss();
        rateStatus = 3;
        SharedPreferences.Editor editor = getSharedPreferences("My Pref", MODE_PRIVATE).edit();
        editor.putInt("key", rateStatus);
        editor.apply();
    }

    /**
     * Bound to the blater button. Storing 0 keeps the prompt active: an onStart that finds no
     * countdown starts another five-minute one.
     */
    private void declineRating(AlertDialog alert, View v) {
        alert.dismiss();
        rateStatus = 0;
        // myPrefs is reopened on the same My Pref file before the write, so the stored value and
        // the handle agree.
        myPrefs = getSharedPreferences("My Pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = myPrefs.edit();
        editor.putInt("key", rateStatus);
        editor.apply();
    }

    /**
     * Bound to the star row. It does the same as the bawesome button: stores 3, then opens the
     * store page.
     */
    private void rateAppFromStars(AlertDialog alert, View v) {
        alert.dismiss();
        rateStatus = 3;
        SharedPreferences.Editor editor = getSharedPreferences("My Pref", MODE_PRIVATE).edit();
        editor.putInt("key", rateStatus);
        editor.apply();
        Uri uri = Uri.parse(storeUrl);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Bound as the record button's click listener. When recording is unlocked, it asks for
     * permissions or toggles recording at once. When recording is locked, it starts the purchase
     * flow. pendingAction is set first, so a grant arriving later resumes recording.
     */
    private void onRecordClicked(View v) {
        if (recordEnabled) {
            pendingAction = 1;
            if (!hasAudioPermissions()) {
                requestRecordPermissions();
            } else {
                toggleRecording();
            }
        } else {
            try {
                // Any exception thrown while starting billing is printed, and the tap has no
                // further effect.
                purchaseProduct(unlockProductId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks for the same pair that hasAudioPermissions checks at this level. Request code 100
     * covers R to S and TIRAMISU on, and 200 covers every other level. RECORD_AUDIO is listed
     * second in every branch, so result index 1 always holds the microphone answer.
     */
    private void requestRecordPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(
                    ClavisPianoActivity.this,
                    new String[]{android.Manifest.permission.READ_MEDIA_AUDIO, android.Manifest.permission.RECORD_AUDIO},
                    100
            );
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
            ActivityCompat.requestPermissions(
                    ClavisPianoActivity.this,
                    new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO},
                    100
            );
        } else {
            ActivityCompat.requestPermissions(
                    ClavisPianoActivity.this,
                    new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO},
                    200
            );
        }
    }

    /**
     * Builds the rating dialog from the rateus layout with four click targets. Each target
     * dismisses the dialog and stores a new rateStatus. The dialog cannot be cancelled with back
     * or an outside tap, so one of those targets must close it.
     */
    private void showRateDialog() {
        try {
            AlertDialog alert = new AlertDialog.Builder(ClavisPianoActivity.this).create();
            alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The content view is set after show for the same reason given in
            // showPermissionDialog.
            alert.show();
            alert.setContentView(R.layout.rateus);
            alert.setCancelable(false);

            Button bawesome = alert.findViewById(R.id.bawesome);
            Button breason = alert.findViewById(R.id.breason);
            Button blater = alert.findViewById(R.id.blater);
            // All four ids must exist in the rateus layout. A missing one makes the next
            // setOnClickListener throw into the catch below.
            LinearLayout linearLayout = alert.findViewById(R.id.StarLinear);

            linearLayout.setOnClickListener(v -> rateAppFromStars(alert, v));
            bawesome.setOnClickListener(v -> rateAppOnStore(alert, v));
            breason.setOnClickListener(v -> remindLater(alert, v));
            blater.setOnClickListener(v -> declineRating(alert, v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates clavis_piano. Every findViewById in onCreate and in initViews depends on this
     * having run first.
     */
    private void loadPianoLayout() {
        try {
            setContentView(R.layout.clavis_piano);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Derives the physical diagonal from pixels over dpi on each axis. For example, 1080 by 2340
     * pixels at 400 dpi gives 2.7 and 5.85 inches, a diagonal of about 6.44, so mode becomes 2.
     */
    public void computeScreenScale() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float yInches = displayMetrics.heightPixels / displayMetrics.ydpi;
        float xInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        double diagonalInches = Math.sqrt((xInches * xInches) + (yInches * yInches));
        // Screens of six inches or more use the larger layout mode
        mode = (diagonalInches >= 6.0) ? 2 : 1;
    }

    /**
     * Starts a recording, or stops the running one, unless mediaPlayer is set. Callers check
     * permissions before calling it. The stop path matches stopRecording but leaves the countdown
     * alone and does not change recordButton's enabled state.
     */
    public void toggleRecording() {
        if (mediaPlayer != null) {
            // Uses the context field, which onCreate set to this activity.
            Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
        } else {
            if (isRecording) {
                try {
                    recordButton.setImageResource(R.drawable.clavis_record);
                    recorder.stop();
                    recorder.release();
                    recorder = null;
                    openButton.setEnabled(true);
                    deleteButton.setEnabled(true);
                    isRecording = false;
                    Toast.makeText(getApplicationContext(), "Audio recorded successfully", Toast.LENGTH_LONG).show();
                } catch (RuntimeException stopException) {
                    stopException.printStackTrace();
                    abortRecording();
                }
            } else {
                try {
                    // isRecording is raised before setup. Any failure below goes through
                    // resetFailedRecording and abortRecording, which clear it again.
                    isRecording = true;
                    recordButton.setImageResource(R.drawable.clavis_recording);

                    try {
                        // Both buttons are disabled during setup. The record button comes back
                        // through the two-second timer, and deleteButton through a stop or an
                        // abort.
                        recordButton.setEnabled(false);
                        deleteButton.setEnabled(false);
                        // mkdirs also creates missing parent folders. If the folder still cannot
                        // be made, prepare fails further down and one of the catches resets state.
                        if (!recordDirExists()) {
                            File recordDir = new File(recordDirectory);
                            recordDir.mkdirs();
                        }

                        // Read before the file is named. The counter is incremented further down
                        // whatever the outcome of the start.
                        recordCounter = defaultPrefs.getLong("PIANO_COUNTER", 1000L);

                        Long tsLong = System.currentTimeMillis();
                        // The pattern separates date and time parts with dots and a space, so the
                        // file name holds no colons or slashes and names sort in time order.
                        SimpleDateFormat simpl = new SimpleDateFormat("yyyy.MM.dd HH.mm.ss");
                        String time = simpl.format(new Date(tsLong));

                        // Each start gets its own timestamped name under recordDirectory, so
                        // earlier recordings are kept.
                        recordPath = recordDirectory + "/clavis_recording_" + time + ".mp3";
                        // MediaRecorder accepts these calls only in this order: audio source, then
                        // output format, then encoder and output file, then prepare and start.
                        // Calling them out of order raises IllegalStateException, which the outer
                        // catch handles.
                        recorder = new MediaRecorder();
                        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

                        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                        recorder.setOutputFile(recordPath);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }

                    // prepare opens the output file and can throw IOException. start then begins
                    // capturing from the microphone.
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
                    Log.e("A", "B" + e);
                    resetFailedRecording();
                }

                // Re-enable the record button after a short delay
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the Timer's own thread, so the enable call is sent
                        // back to the UI thread. It also fires after a failed start, which returns
                        // the button for another try.
                        runOnUiThread(() -> recordButton.setEnabled(true));
                    }
                }, 2000L);

                // Counts every start attempt, whether it worked or not. With the default of 1000,
                // the first attempt stores 1001.
                recordCounter++;
                SharedPreferences.Editor editor = defaultPrefs.edit();
                editor.putLong("PIANO_COUNTER", recordCounter);
                editor.apply();
            }
        }
    }

    /**
     * Returns false when the path is missing or names a plain file. toggleRecording then calls
     * mkdirs.
     */
    public boolean recordDirExists() {
        File recordDir = new File(recordDirectory);
        return recordDir.exists() && recordDir.isDirectory();
    }


    // Looks up the control buttons and key images and stretches every key image to fill its view.
    public void initViews() {

        // findViewById returns null for an id that is not in the current content view, so this
        // method depends on setContentView having run first. Without it every field ends up null
        // and the first setScaleType call below throws. Only NullPointerException is caught here.
        // A ClassCastException, raised when an id names a view of another type, propagates to the
        // caller.
        try {
            // All lookups run before any scale call. A missing id therefore leaves only its own
            // field null, and every other field is still assigned when the scaling pass fails.
            aboutButton = findViewById(R.id.about_button);
            // actionButton is the only field cast to Button. The view under this id must be a
            // Button or a subclass of it.
            actionButton = findViewById(R.id.gift_button);
            // previous_button and next_button move the keyboard by two seek units each in onTouch.
            previousButton = findViewById(R.id.previous_button);
            nextButton = findViewById(R.id.next_button);
            recordButton = findViewById(R.id.record_button);
            // The play_button id goes into openButton and the saveList_button id into
            // deleteButton. onTouch matches on the ids, so the field names do not decide what a
            // press does.
            openButton = findViewById(R.id.play_button);
            deleteButton = findViewById(R.id.saveList_button);
            pianoCategoryButton = findViewById(R.id.piano_category_button);

            // Each group holds 17 lettered images and 5 _hash_ images, 22 in all. The lettered
            // count is 2 for b, f, e and c and 3 for a, g and d, so 2+3+3+2+2+3+2 = 17. Five
            // groups give 110 key images, and each one needs a matching id in the layout.
            keyB2Image1 = findViewById(R.id.b2_1);
            keyB2Image2 = findViewById(R.id.b2_2);

            keyA2Image1 = findViewById(R.id.a2_1);
            keyA2Image2 = findViewById(R.id.a2_2);
            keyA2Image3 = findViewById(R.id.a2_3);

            keyG1Image1 = findViewById(R.id.g1_1);
            keyG1Image2 = findViewById(R.id.g1_2);
            keyG1Image3 = findViewById(R.id.g1_3);

            keyF1Image1 = findViewById(R.id.f1_1);
            keyF1Image2 = findViewById(R.id.f1_2);

            keyE1Image1 = findViewById(R.id.e1_1);
            keyE1Image2 = findViewById(R.id.e1_2);

            keyD1Image1 = findViewById(R.id.d1_1);
            keyD1Image2 = findViewById(R.id.d1_2);
            keyD1Image3 = findViewById(R.id.d1_3);

            keyC1Image1 = findViewById(R.id.c1_1);
            keyC1Image2 = findViewById(R.id.c1_2);

            keyASharp2Image = findViewById(R.id.a_hash_2);
            keyGSharp1Image = findViewById(R.id.g_hash_1);
            keyFSharp1Image = findViewById(R.id.f_hash_1);
            keyDSharp1Image = findViewById(R.id.d_hash_1);
            keyCSharp1Image = findViewById(R.id.c_hash_1);

            keyB3Image1 = findViewById(R.id.b3_1);
            keyB3Image2 = findViewById(R.id.b3_2);

            keyA3Image1 = findViewById(R.id.a3_1);
            keyA3Image2 = findViewById(R.id.a3_2);
            keyA3Image3 = findViewById(R.id.a3_3);

            keyG2Image1 = findViewById(R.id.g2_1);
            keyG2Image2 = findViewById(R.id.g2_2);
            keyG2Image3 = findViewById(R.id.g2_3);

            keyF2Image1 = findViewById(R.id.f2_1);
            keyF2Image2 = findViewById(R.id.f2_2);

            keyE2Image1 = findViewById(R.id.e2_1);
            keyE2Image2 = findViewById(R.id.e2_2);

            keyD2Image1 = findViewById(R.id.d2_1);
            keyD2Image2 = findViewById(R.id.d2_2);
            keyD2Image3 = findViewById(R.id.d2_3);

            keyC2Image1 = findViewById(R.id.c2_1);
            keyC2Image2 = findViewById(R.id.c2_2);

            keyASharp3Image = findViewById(R.id.a_hash_3);
            keyGSharp2Image = findViewById(R.id.g_hash_2);
            keyFSharp2Image = findViewById(R.id.f_hash_2);
            keyDSharp2Image = findViewById(R.id.d_hash_2);
            keyCSharp2Image = findViewById(R.id.c_hash_2);

            keyB4Image1 = findViewById(R.id.b4_1);
            keyB4Image2 = findViewById(R.id.b4_2);

            keyA4Image1 = findViewById(R.id.a4_1);
            keyA4Image2 = findViewById(R.id.a4_2);
            keyA4Image3 = findViewById(R.id.a4_3);

            keyG3Image1 = findViewById(R.id.g3_1);
            keyG3Image2 = findViewById(R.id.g3_2);
            keyG3Image3 = findViewById(R.id.g3_3);

            keyF3Image1 = findViewById(R.id.f3_1);
            keyF3Image2 = findViewById(R.id.f3_2);

            keyE3Image1 = findViewById(R.id.e3_1);
            keyE3Image2 = findViewById(R.id.e3_2);

            keyD3Image1 = findViewById(R.id.d3_1);
            keyD3Image2 = findViewById(R.id.d3_2);
            keyD3Image3 = findViewById(R.id.d3_3);

            keyC3Image1 = findViewById(R.id.c3_1);
            keyC3Image2 = findViewById(R.id.c3_2);

            keyASharp4Image = findViewById(R.id.a_hash_4);
            keyGSharp3Image = findViewById(R.id.g_hash_3);
            keyFSharp3Image = findViewById(R.id.f_hash_3);
            keyDSharp3Image = findViewById(R.id.d_hash_3);
            keyCSharp3Image = findViewById(R.id.c_hash_3);

            keyB5Image1 = findViewById(R.id.b5_1);
            keyB5Image2 = findViewById(R.id.b5_2);

            keyA5Image1 = findViewById(R.id.a5_1);
            keyA5Image2 = findViewById(R.id.a5_2);
            keyA5Image3 = findViewById(R.id.a5_3);

            keyG4Image1 = findViewById(R.id.g4_1);
            keyG4Image2 = findViewById(R.id.g4_2);
            keyG4Image3 = findViewById(R.id.g4_3);

            keyF4Image1 = findViewById(R.id.f4_1);
            keyF4Image2 = findViewById(R.id.f4_2);

            keyE4Image1 = findViewById(R.id.e4_1);
            keyE4Image2 = findViewById(R.id.e4_2);

            keyD4Image1 = findViewById(R.id.d4_1);
            keyD4Image2 = findViewById(R.id.d4_2);
            keyD4Image3 = findViewById(R.id.d4_3);

            keyC4Image1 = findViewById(R.id.c4_1);
            keyC4Image2 = findViewById(R.id.c4_2);

            keyASharp5Image = findViewById(R.id.a_hash_5);
            keyGSharp4Image = findViewById(R.id.g_hash_4);
            keyFSharp4Image = findViewById(R.id.f_hash_4);
            keyDSharp4Image = findViewById(R.id.d_hash_4);
            keyCSharp4Image = findViewById(R.id.c_hash_4);

            keyB6Image1 = findViewById(R.id.b6_1);
            keyB6Image2 = findViewById(R.id.b6_2);

            keyA6Image1 = findViewById(R.id.a6_1);
            keyA6Image2 = findViewById(R.id.a6_2);
            keyA6Image3 = findViewById(R.id.a6_3);

            keyG5Image1 = findViewById(R.id.g5_1);
            keyG5Image2 = findViewById(R.id.g5_2);
            keyG5Image3 = findViewById(R.id.g5_3);

            keyF5Image1 = findViewById(R.id.f5_1);
            keyF5Image2 = findViewById(R.id.f5_2);

            keyE5Image1 = findViewById(R.id.e5_1);
            keyE5Image2 = findViewById(R.id.e5_2);

            keyD5Image1 = findViewById(R.id.d5_1);
            keyD5Image2 = findViewById(R.id.d5_2);
            keyD5Image3 = findViewById(R.id.d5_3);

            keyC5Image1 = findViewById(R.id.c5_1);
            keyC5Image2 = findViewById(R.id.c5_2);

            keyASharp6Image = findViewById(R.id.a_hash_6);
            keyGSharp5Image = findViewById(R.id.g_hash_5);
            keyFSharp5Image = findViewById(R.id.f_hash_5);
            keyDSharp5Image = findViewById(R.id.d_hash_5);
            keyCSharp5Image = findViewById(R.id.c_hash_5);

            // FIT_XY scales width and height separately so each key drawable fills its view's
            // exact bounds. The drawable's aspect ratio is not kept. Only the key images get this;
            // the control buttons keep the scale type the layout gives them. This pass runs in a
            // different order from the lookups above, and the first null field ends it. Every
            // image after that point in this sequence keeps its default scale type.
            keyC1Image1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyC1Image2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyB2Image1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyB2Image2.setScaleType(ImageView.ScaleType.FIT_XY);

            keyA2Image1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyA2Image2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyA2Image3.setScaleType(ImageView.ScaleType.FIT_XY);
            keyG1Image1.setScaleType(ImageView.ScaleType.FIT_XY);

            keyG1Image2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyG1Image3.setScaleType(ImageView.ScaleType.FIT_XY);
            keyF1Image1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyF1Image2.setScaleType(ImageView.ScaleType.FIT_XY);

            keyE1Image1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyE1Image2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyD1Image1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyD1Image2.setScaleType(ImageView.ScaleType.FIT_XY);

            keyD1Image3.setScaleType(ImageView.ScaleType.FIT_XY);
            keyC1Image1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyC1Image2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyASharp2Image.setScaleType(ImageView.ScaleType.FIT_XY);

            keyCSharp1Image.setScaleType(ImageView.ScaleType.FIT_XY);
            keyDSharp1Image.setScaleType(ImageView.ScaleType.FIT_XY);
            keyFSharp1Image.setScaleType(ImageView.ScaleType.FIT_XY);
            keyGSharp1Image.setScaleType(ImageView.ScaleType.FIT_XY);

            keyB3Image1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyB3Image2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyA3Image1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyA3Image2.setScaleType(ImageView.ScaleType.FIT_XY);

            keyA3Image3.setScaleType(ImageView.ScaleType.FIT_XY);
            keyG2Image1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyG2Image2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyG2Image3.setScaleType(ImageView.ScaleType.FIT_XY);

            keyF2Image1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyF2Image2.setScaleType(ImageView.ScaleType.FIT_XY);

            keyE2Image1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyE2Image2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyD2Image1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyD2Image2.setScaleType(ImageView.ScaleType.FIT_XY);

            keyD2Image3.setScaleType(ImageView.ScaleType.FIT_XY);
            keyC2Image1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyC2Image2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyASharp3Image.setScaleType(ImageView.ScaleType.FIT_XY);

            keyCSharp2Image.setScaleType(ImageView.ScaleType.FIT_XY);
            keyDSharp2Image.setScaleType(ImageView.ScaleType.FIT_XY);
            keyFSharp2Image.setScaleType(ImageView.ScaleType.FIT_XY);
            keyGSharp2Image.setScaleType(ImageView.ScaleType.FIT_XY);

            keyB4Image1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyB4Image2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyA4Image1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyA4Image2.setScaleType(ImageView.ScaleType.FIT_XY);

            keyA4Image3.setScaleType(ImageView.ScaleType.FIT_XY);
            keyG3Image1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyG3Image2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyG3Image3.setScaleType(ImageView.ScaleType.FIT_XY);

            keyF3Image1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyF3Image2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyE3Image1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyE3Image2.setScaleType(ImageView.ScaleType.FIT_XY);

            keyD3Image1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyD3Image2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyD3Image3.setScaleType(ImageView.ScaleType.FIT_XY);
            keyC3Image1.setScaleType(ImageView.ScaleType.FIT_XY);

            keyC3Image2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyASharp4Image.setScaleType(ImageView.ScaleType.FIT_XY);
            keyCSharp3Image.setScaleType(ImageView.ScaleType.FIT_XY);
            keyDSharp3Image.setScaleType(ImageView.ScaleType.FIT_XY);

            keyFSharp3Image.setScaleType(ImageView.ScaleType.FIT_XY);
            keyGSharp3Image.setScaleType(ImageView.ScaleType.FIT_XY);

            keyB5Image1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyB5Image2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyA5Image1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyA5Image2.setScaleType(ImageView.ScaleType.FIT_XY);

            keyA5Image3.setScaleType(ImageView.ScaleType.FIT_XY);
            keyG4Image1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyG4Image2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyG4Image3.setScaleType(ImageView.ScaleType.FIT_XY);

            keyF4Image1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyF4Image2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyE4Image1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyE4Image2.setScaleType(ImageView.ScaleType.FIT_XY);

            keyD4Image1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyD4Image2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyD4Image3.setScaleType(ImageView.ScaleType.FIT_XY);
            keyC4Image1.setScaleType(ImageView.ScaleType.FIT_XY);

            keyC4Image2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyASharp5Image.setScaleType(ImageView.ScaleType.FIT_XY);
            keyCSharp4Image.setScaleType(ImageView.ScaleType.FIT_XY);
            keyDSharp4Image.setScaleType(ImageView.ScaleType.FIT_XY);

            keyFSharp4Image.setScaleType(ImageView.ScaleType.FIT_XY);
            keyGSharp4Image.setScaleType(ImageView.ScaleType.FIT_XY);

            keyB6Image1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyB6Image2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyA6Image1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyA6Image2.setScaleType(ImageView.ScaleType.FIT_XY);

            keyA6Image3.setScaleType(ImageView.ScaleType.FIT_XY);
            keyG5Image1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyG5Image2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyG5Image3.setScaleType(ImageView.ScaleType.FIT_XY);

            keyF5Image1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyF5Image2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyE5Image1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyE5Image2.setScaleType(ImageView.ScaleType.FIT_XY);

            keyD5Image1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyD5Image2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyD5Image3.setScaleType(ImageView.ScaleType.FIT_XY);
            keyC5Image1.setScaleType(ImageView.ScaleType.FIT_XY);

            keyC5Image2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyASharp6Image.setScaleType(ImageView.ScaleType.FIT_XY);
            keyCSharp5Image.setScaleType(ImageView.ScaleType.FIT_XY);
            keyDSharp5Image.setScaleType(ImageView.ScaleType.FIT_XY);

            keyFSharp5Image.setScaleType(ImageView.ScaleType.FIT_XY);
            keyGSharp5Image.setScaleType(ImageView.ScaleType.FIT_XY);

        } catch (NullPointerException ex) {

            // The exception is only printed, and the activity carries on. Images scaled before the
            // failure stay stretched, the rest stay unstretched, and any field whose id was not
            // found stays null.
            ex.printStackTrace();

        }

    }

    /**
     * Receives the outcome of launchBillingFlow. On OK, each returned purchase goes to
     * handlePurchase to be consumed. A user cancel is only logged, and an already-owned result
     * reaches the same record-flag write as OK without consuming anything. onStart reads the
     * stored flag back into recordEnabled.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // 0 = OK, 1 = user canceled, 7 = item already owned
        if (billingResult.getResponseCode() == 0) {
            if (recordEnabled) {
                paymentPrefs = getSharedPreferences("MyPref", android.content.Context.MODE_PRIVATE);
                android.content.SharedPreferences.Editor editor = paymentPrefs.edit();
                editor.putBoolean("record", true);
                editor.apply();
                recordEnabled = true;

            }
            // The purchase list can be null even with an OK code, so it is checked before the
            // loop.
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            }
        } else if (billingResult.getResponseCode() == 1) {
            // A cancelled purchase leaves every flag and preference as it was.
            android.util.Log.d("A", "Null");
        } else if (billingResult.getResponseCode() == 7) {
            if (recordEnabled) {
                paymentPrefs = getSharedPreferences("MyPref", android.content.Context.MODE_PRIVATE);
                android.content.SharedPreferences.Editor editor = paymentPrefs.edit();
                editor.putBoolean("record", true);
                editor.apply();
                recordEnabled = true;

            }
        }
    }

    /**
     * Consumes a purchase whose state is 1, the billing library's PURCHASED state. Pending
     * purchases, in state 2, are skipped. Consuming lets the product be bought again, and the
     * result goes to handlePurchaseResult.
     */
    void handlePurchase(Purchase purchases) {
        if (purchases.getPurchaseState() == 1) {
            ConsumeParams acknowledgeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchases.getPurchaseToken()).build();
            ConsumeResponseListener acknowledgeListener = (billingResult, debugMessage) ->
                handlePurchaseResult(billingResult, debugMessage);

            // Uses the client built by the latest purchaseProduct call, which is the one that
            // delivered this purchase.
            billingClient.consumeAsync(acknowledgeParams, acknowledgeListener);

        }
    }

    /**
     * Back leaves through this path. Recording stops, any player is stopped and released, and the
     * countdown is dropped unless the prompt is settled. super then finishes the activity.
     */
    @Override
    public void onBackPressed() {
        stopRecording();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (rateStatus != 3 && countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // super runs last, so the cleanup above happens while the views and fields are still in
        // place.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // This context is used for toasts, dialogs and InitTask throughout the activity.
        context = this;

        // The record flag decides at once whether the record button records or buys.
        paymentPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        recordEnabled = paymentPrefs.getBoolean("record", false);

        myPrefs = getSharedPreferences("My Pref", MODE_PRIVATE);
        // rateStatus reads 0 when nothing was stored yet, which leaves the rating prompt active.
        rateStatus = myPrefs.getInt("key", 0);

        adsDenied = paymentPrefs.getBoolean("deny", false);

        appName = getResources().getString(R.string.app_name);
        // getPreferences ties the file to this activity, so PIANO_COUNTER is not shared with other
        // screens.
        defaultPrefs = getPreferences(MODE_PRIVATE);
        dialog = new Dialog(context);

        mode = 1;
        // The layout must be set before any findViewById in this method or in InitTask.
        loadPianoLayout();

        seekBar = findViewById(R.id.seek_bar);

        learnPianoButton = findViewById(R.id.learnpiano);

        // The hardware volume keys then change the music stream, the same stream SoundPool plays
        // on.
        setVolumeControlStream(android.media.AudioManager.STREAM_MUSIC);

        // At most ten samples play at once. Starting another stream beyond that makes SoundPool
        // stop one of the running ones.
        soundPool = new android.media.SoundPool(10,
                android.media.AudioManager.STREAM_MUSIC, 0);

        // The listener is registered before any load starts, since loadSounds runs later from
        // InitTask.
        soundPool.setOnLoadCompleteListener(this);

        android.util.DisplayMetrics dm = new android.util.DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Pixels divided by dpi give inches on each axis. For 1200 by 1920 pixels at 240 dpi that
        // is 5 and 8 inches, a diagonal near 9.43, which is above the 7 that selects the xxx_
        // drawables.
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        scaleFactor = Math.sqrt(x + y); // diagonal

        // execute returns at once. InitTask posts its setup to the UI thread, so views are looked
        // up and wired only after onCreate returns.
        new InitTask(context).execute();

        computeScreenScale();

        paymentPrefs2 = getSharedPreferences("payment", MODE_PRIVATE);
        // A missing stop_add key reads as true.
        adsDisabled = paymentPrefs2.getBoolean("stop_add", true);

        bannerImage = findViewById(R.id.stopads);
        // The banner is hidden, while its click handler is still bound on the next line.
        bannerImage.setVisibility(android.widget.ImageView.GONE);
        bannerImage.setOnClickListener(v -> stopAds(v));
        pianoPrefs = getSharedPreferences("piano", MODE_PRIVATE);

        android.util.Log.d(TAG, "In on create");
        try {
            // A missing hsv2 id leaves the field null, and the disable call on the next line
            // throws into the catch.
            keyboardScrollView = findViewById(R.id.hsv2);
            // With its own scrolling off, the keyboard moves only through the scrollTo calls in
            // this class.
            keyboardScrollView.setScrollingEnabled(false);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }

        // keyIndex must be set before the posted scroll and the seek bar callbacks multiply by it.
        computeScrollUnit();

        android.util.Log.d(TAG, "Instance Created");

        try {

            seekBar.setMax(100);
            // The progress is set before the listener is attached, so this initial value does not
            // trigger onProgressChanged. The posted scrollToCurrentKey sets the start position
            // instead.
            seekBar.setProgress(56);
            seekBar.setOnSeekBarChangeListener(this);

        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }

        try {

            // post delays the scroll until after the first layout pass, when the scroll view knows
            // its content width.
            keyboardScrollView.post(() -> scrollToCurrentKey());
        } catch (NullPointerException ex) {
            ex.printStackTrace();
            ex.getMessage();
        }

        learnPianoButton.setOnClickListener(v -> openDocumentation(v));

        // On R and later the recordings go under the public Music folder; before R they go
        // directly under the external storage root.
        recordDirectory = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R ? android.os.Environment
                .getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/Piano"
                : android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/Piano";

        // execute runs tasks one after another on a shared background thread, so this starts after
        // InitTask's background step, which returns at once.
        new LoadingTask().execute();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates menu_main into the options menu, and returning true shows it.
        // onOptionsItemSelected passes every item to super.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onLoadComplete(android.media.SoundPool soundPool, int sampleId, int status) {
        // Only the sample id is compared. The status argument, which reports load success, is not
        // read.
        if (sampleId == 60) {
            boolFlag = true;
            android.util.Log.d("MainActivity", "All sounds loaded");
        }
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // super runs first, and the field is set to null only when a showing dialog was dismissed,
        // so onResume then creates a fresh one.
        super.onPause();
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        }

    }

    @Override
    public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
        android.util.Log.d(TAG, "Progress- " + this.seekBar.getProgress());
        // Scroll x is progress times keyIndex, for drags and for the setProgress calls from
        // previous and next alike. So after previous moves progress from 10 to 8 with keyIndex 40,
        // this callback puts the keyboard at 320, whatever scrollTo the button made first.
        keyboardScrollView.scrollTo(seekBar.getProgress() * keyIndex, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case 100: {
                // An interrupted request returns empty arrays, and this check skips them.
                if (grantResults.length > 0) {
                    // Index 0 holds the media or storage permission and index 1 RECORD_AUDIO, in
                    // the order requestRecordPermissions listed them.
                    boolean cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean writeExternalAccepted =
                            grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if (cameraAccepted && writeExternalAccepted) {
                        // 1 resumes recording and 2 opens the recorded files. Any other value does
                        // nothing.
                        if (pendingAction == 1)
                            toggleRecording();
                        else if (pendingAction == 2)
                            openRecordedFiles();
                    } else {
                        // shouldShowRequestPermissionRationale is false when the user chose not to
                        // be asked again, and the settings dialog then opens. Otherwise only a log
                        // line is written.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                                && !ActivityCompat.shouldShowRequestPermissionRationale(this,
                                Manifest.permission.RECORD_AUDIO)) {
                            showPermissionDialog();

                        } else {
                            android.util.Log.d("A", "Permission");
                        }
                    }
                }
                break;
            }
            // Same flow for the request made below R and on S_V2, with WRITE_EXTERNAL_STORAGE in
            // the rationale check.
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
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) && !ActivityCompat.shouldShowRequestPermissionRationale(this,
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

    @Override
    protected void onRestart() {
        super.onRestart();
        // Recreates the dialog that onStop may have cleared.
        if (dialog == null) {
            dialog = new Dialog(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (dialog == null) {
            dialog = new Dialog(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // rateStatus is read again because the rating dialog may have changed it while this
        // activity was stopped.
        myPrefs = getSharedPreferences("My Pref", MODE_PRIVATE);
        rateStatus = myPrefs.getInt("key", 0);
        if (rateStatus != 3) {
            // The null check keeps one countdown at a time. A countdown that already finished
            // still sits in the static field, so no new one starts until something clears it.
            if (countDownTimer == null)
                startCountdownTimer();

        }
        // The record flag is read again because a purchase may have written it since onCreate.
        recordEnabled = paymentPrefs.getBoolean("record", false);


        if (dialog == null) {
            dialog = new Dialog(this);
        }
    }

    @Override
    public void onStartTrackingTouch(android.widget.SeekBar seekBar) {
        // Only logs the progress and that tracking began. Scrolling happens in onProgressChanged
        // and onStopTrackingTouch.
        android.util.Log.d(TAG, "Progress- " + this.seekBar.getProgress());
        android.util.Log.d(TAG, "Tracking on");
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Same dismissal rule as onPause: the field is cleared only if the dialog was showing.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After release, no sample can play, so this runs before the views are cleared.
        if (soundPool != null) {
            soundPool.release();
        }

        // Clears the drawable of each of the 110 key images, so the views drop their references to
        // the key bitmaps.
        keyB2Image1.setImageDrawable(null);
        keyB2Image2.setImageDrawable(null);
        keyA2Image1.setImageDrawable(null);
        keyA2Image2.setImageDrawable(null);
        keyA2Image3.setImageDrawable(null);
        keyG1Image1.setImageDrawable(null);
        keyG1Image2.setImageDrawable(null);
        keyG1Image3.setImageDrawable(null);
        keyF1Image1.setImageDrawable(null);
        keyF1Image2.setImageDrawable(null);
        keyE1Image1.setImageDrawable(null);
        keyE1Image2.setImageDrawable(null);
        keyD1Image1.setImageDrawable(null);
        keyD1Image2.setImageDrawable(null);
        keyD1Image3.setImageDrawable(null);
        keyC1Image1.setImageDrawable(null);
        keyC1Image2.setImageDrawable(null);
        keyASharp2Image.setImageDrawable(null);
        keyGSharp1Image.setImageDrawable(null);
        keyFSharp1Image.setImageDrawable(null);
        keyDSharp1Image.setImageDrawable(null);
        keyCSharp1Image.setImageDrawable(null);
        keyB3Image1.setImageDrawable(null);
        keyB3Image2.setImageDrawable(null);
        keyA3Image1.setImageDrawable(null);
        keyA3Image2.setImageDrawable(null);
        keyA3Image3.setImageDrawable(null);
        keyG2Image1.setImageDrawable(null);
        keyG2Image2.setImageDrawable(null);
        keyG2Image3.setImageDrawable(null);
        keyF2Image1.setImageDrawable(null);
        keyF2Image2.setImageDrawable(null);
        keyE2Image1.setImageDrawable(null);
        keyE2Image2.setImageDrawable(null);
        keyD2Image1.setImageDrawable(null);
        keyD2Image2.setImageDrawable(null);
        keyD2Image3.setImageDrawable(null);
        keyC2Image1.setImageDrawable(null);
        keyC2Image2.setImageDrawable(null);
        keyASharp3Image.setImageDrawable(null);
        keyGSharp2Image.setImageDrawable(null);
        keyFSharp2Image.setImageDrawable(null);
        keyDSharp2Image.setImageDrawable(null);
        keyCSharp2Image.setImageDrawable(null);
        keyB4Image1.setImageDrawable(null);
        keyB4Image2.setImageDrawable(null);
        keyA4Image1.setImageDrawable(null);
        keyA4Image2.setImageDrawable(null);
        keyA4Image3.setImageDrawable(null);
        keyG3Image1.setImageDrawable(null);
        keyG3Image2.setImageDrawable(null);
        keyG3Image3.setImageDrawable(null);
        keyF3Image1.setImageDrawable(null);
        keyF3Image2.setImageDrawable(null);
        keyE3Image1.setImageDrawable(null);
        keyE3Image2.setImageDrawable(null);
        keyD3Image1.setImageDrawable(null);
        keyD3Image2.setImageDrawable(null);
        keyD3Image3.setImageDrawable(null);
        keyC3Image1.setImageDrawable(null);
        keyC3Image2.setImageDrawable(null);
        keyASharp4Image.setImageDrawable(null);
        keyGSharp3Image.setImageDrawable(null);
        keyFSharp3Image.setImageDrawable(null);
        keyDSharp3Image.setImageDrawable(null);
        keyCSharp3Image.setImageDrawable(null);
        keyB5Image1.setImageDrawable(null);
        keyB5Image2.setImageDrawable(null);
        keyA5Image1.setImageDrawable(null);
        keyA5Image2.setImageDrawable(null);
        keyA5Image3.setImageDrawable(null);
        keyG4Image1.setImageDrawable(null);
        keyG4Image2.setImageDrawable(null);
        keyG4Image3.setImageDrawable(null);
        keyF4Image1.setImageDrawable(null);
        keyF4Image2.setImageDrawable(null);
        keyE4Image1.setImageDrawable(null);
        keyE4Image2.setImageDrawable(null);
        keyD4Image1.setImageDrawable(null);
        keyD4Image2.setImageDrawable(null);
        keyD4Image3.setImageDrawable(null);
        keyC4Image1.setImageDrawable(null);
        keyC4Image2.setImageDrawable(null);
        keyASharp5Image.setImageDrawable(null);
        keyGSharp4Image.setImageDrawable(null);
        keyFSharp4Image.setImageDrawable(null);
        keyDSharp4Image.setImageDrawable(null);
        keyCSharp4Image.setImageDrawable(null);
        keyB6Image1.setImageDrawable(null);
        keyB6Image2.setImageDrawable(null);
        keyA6Image1.setImageDrawable(null);
        keyA6Image2.setImageDrawable(null);
        keyA6Image3.setImageDrawable(null);
        keyG5Image1.setImageDrawable(null);
        keyG5Image2.setImageDrawable(null);
        keyG5Image3.setImageDrawable(null);
        keyF5Image1.setImageDrawable(null);
        keyF5Image2.setImageDrawable(null);
        keyE5Image1.setImageDrawable(null);
        keyE5Image2.setImageDrawable(null);
        keyD5Image1.setImageDrawable(null);
        keyD5Image2.setImageDrawable(null);
        keyD5Image3.setImageDrawable(null);
        keyC5Image1.setImageDrawable(null);
        keyC5Image2.setImageDrawable(null);
        keyASharp6Image.setImageDrawable(null);
        keyGSharp5Image.setImageDrawable(null);
        keyFSharp5Image.setImageDrawable(null);
        keyDSharp5Image.setImageDrawable(null);
        keyCSharp5Image.setImageDrawable(null);

    }

    @Override
    public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
        android.util.Log.d(TAG, "Progress- " + this.seekBar.getProgress());
        android.util.Log.d(TAG, "Tracking off");
        // When the finger lifts, the final position is applied with the same
        // progress-times-keyIndex rule as onProgressChanged.
        keyboardScrollView.scrollTo(seekBar.getProgress() * keyIndex, 0);
    }

    /**
     * Handles every touch on keys and control buttons. Buttons act on ACTION_DOWN only, but they
     * return true for every action, so the gesture stays with this listener. For keys, ACTION_DOWN
     * shows the pressed image, stops the last stream and plays the note. ACTION_UP and
     * ACTION_CANCEL show the released image and stop the last stream if this key started it.
     * ACTION_MOVE resets the image only when the keyboard may scroll. Returning false leaves the
     * event unconsumed. The lint suppression covers handling touches here without calling
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        int id;
        int pitchIndex;
        // 0 marks a view that is not a key. It fails the 1 to 60 check below, so such a view
        // returns false unless a button case returned first.
        pitchIndex = 0;
        // The view id decides everything that follows. A view registered with this listener but
        // absent from the id switch is left unconsumed.
        id = v.getId();
        // Maps each key slice id to its pitchIndex. The numbers run in blocks of twelve: seven
        // white keys (C, D, E, F, G, A, B), then five black ones (C, D, F, G, A sharp). For
        // example, pitchIndex 30 is in block (30 - 1) / 12 = 2 at position (30 - 1) % 12 = 5. That
        // is the sixth white key, A, drawn by keyA4Image1 to keyA4Image3. Likewise 33 is at
        // position 8, the second black key, D sharp, drawn by keyDSharp3Image. A new key needs a
        // case here and a case with the same number in each of the four image switches below.
        switch (id) {
            // Every slice of a white key maps to the same number, so a touch anywhere on the key
            // plays and redraws the whole key.
            case R.id.c1_1:
            case R.id.c1_2:
                pitchIndex = 1;
                break;
            case R.id.d1_1:
            case R.id.d1_2:
            case R.id.d1_3:
                pitchIndex = 2;
                break;
            case R.id.e1_1:
            case R.id.e1_2:
                pitchIndex = 3;
                break;
            case R.id.f1_1:
            case R.id.f1_2:
                pitchIndex = 4;
                break;
            case R.id.g1_1:
            case R.id.g1_2:
            case R.id.g1_3:
                pitchIndex = 5;
                break;
            case R.id.a2_1:
            case R.id.a2_2:
            case R.id.a2_3:
                pitchIndex = 6;
                break;
            case R.id.b2_1:
            case R.id.b2_2:
                pitchIndex = 7;
                break;
            // Black keys use one id each. The numbers 8 to 12 follow the seven white keys of the
            // first block.
            case R.id.c_hash_1:
                pitchIndex = 8;
                break;
            case R.id.d_hash_1:
                pitchIndex = 9;
                break;
            case R.id.f_hash_1:
                pitchIndex = 10;
                break;
            case R.id.g_hash_1:
                pitchIndex = 11;
                break;
            case R.id.a_hash_2:
                pitchIndex = 12;
                break;
            // The second block starts at 13, twelve above the first. Each later block adds 12
            // again, ending with a_hash_6 at 60.
            case R.id.c2_1:
            case R.id.c2_2:
                pitchIndex = 13;
                break;
            case R.id.d2_1:
            case R.id.d2_2:
            case R.id.d2_3:
                pitchIndex = 14;
                break;
            case R.id.e2_1:
            case R.id.e2_2:
                pitchIndex = 15;
                break;
            case R.id.f2_1:
            case R.id.f2_2:
                pitchIndex = 16;
                break;
            case R.id.g2_1:
            case R.id.g2_2:
            case R.id.g2_3:
                pitchIndex = 17;
                break;
            case R.id.a3_1:
            case R.id.a3_2:
            case R.id.a3_3:
                pitchIndex = 18;
                break;
            case R.id.b3_1:
            case R.id.b3_2:
                pitchIndex = 19;
                break;
            case R.id.c_hash_2:
                pitchIndex = 20;
                break;
            case R.id.d_hash_2:
                pitchIndex = 21;
                break;
            case R.id.f_hash_2:
                pitchIndex = 22;
                break;
            case R.id.g_hash_2:
                pitchIndex = 23;
                break;
            case R.id.a_hash_3:
                pitchIndex = 24;
                break;
            case R.id.c3_1:
            case R.id.c3_2:
                pitchIndex = 25;
                break;
            case R.id.d3_1:
            case R.id.d3_2:
            case R.id.d3_3:
                pitchIndex = 26;
                break;
            case R.id.e3_1:
            case R.id.e3_2:
                pitchIndex = 27;
                break;
            case R.id.f3_1:
            case R.id.f3_2:
                pitchIndex = 28;
                break;
            case R.id.g3_1:
            case R.id.g3_2:
            case R.id.g3_3:
                pitchIndex = 29;
                break;
            case R.id.a4_1:
            case R.id.a4_2:
            case R.id.a4_3:
                pitchIndex = 30;
                break;
            case R.id.b4_1:
            case R.id.b4_2:
                pitchIndex = 31;
                break;
            case R.id.c_hash_3:
                pitchIndex = 32;
                break;
            case R.id.d_hash_3:
                pitchIndex = 33;
                break;
            case R.id.f_hash_3:
                pitchIndex = 34;
                break;
            case R.id.g_hash_3:
                pitchIndex = 35;
                break;
            case R.id.a_hash_4:
                pitchIndex = 36;
                break;
            case R.id.c4_1:
            case R.id.c4_2:
                pitchIndex = 37;
                break;
            case R.id.d4_1:
            case R.id.d4_2:
            case R.id.d4_3:
                pitchIndex = 38;
                break;
            case R.id.e4_1:
            case R.id.e4_2:
                pitchIndex = 39;
                break;
            case R.id.f4_1:
            case R.id.f4_2:
                pitchIndex = 40;
                break;
            case R.id.g4_1:
            case R.id.g4_2:
            case R.id.g4_3:
                pitchIndex = 41;
                break;
            case R.id.a5_1:
            case R.id.a5_2:
            case R.id.a5_3:
                pitchIndex = 42;
                break;
            case R.id.b5_1:
            case R.id.b5_2:
                pitchIndex = 43;
                break;
            case R.id.c_hash_4:
                pitchIndex = 44;
                break;
            case R.id.d_hash_4:
                pitchIndex = 45;
                break;
            case R.id.f_hash_4:
                pitchIndex = 46;
                break;
            case R.id.g_hash_4:
                pitchIndex = 47;
                break;
            case R.id.a_hash_5:
                pitchIndex = 48;
                break;
            case R.id.c5_1:
            case R.id.c5_2:
                pitchIndex = 49;
                break;
            case R.id.d5_1:
            case R.id.d5_2:
            case R.id.d5_3:
                pitchIndex = 50;
                break;
            case R.id.e5_1:
            case R.id.e5_2:
                pitchIndex = 51;
                break;
            case R.id.f5_1:
            case R.id.f5_2:
                pitchIndex = 52;
                break;
            case R.id.g5_1:
            case R.id.g5_2:
            case R.id.g5_3:
                pitchIndex = 53;
                break;
            case R.id.a6_1:
            case R.id.a6_2:
            case R.id.a6_3:
                pitchIndex = 54;
                break;
            case R.id.b6_1:
            case R.id.b6_2:
                pitchIndex = 55;
                break;
            case R.id.c_hash_5:
                pitchIndex = 56;
                break;
            case R.id.d_hash_5:
                pitchIndex = 57;
                break;
            case R.id.f_hash_5:
                pitchIndex = 58;
                break;
            case R.id.g_hash_5:
                pitchIndex = 59;
                break;
            case R.id.a_hash_6:
                pitchIndex = 60;
                break;
            // The play button sets pendingAction, then either asks for the record permissions or
            // opens the recorded files directly when hasAudioPermissions() is already true.
            case R.id.play_button:
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Value 2 tells onRequestPermissionsResult to open the recorded files once the
                    // permissions are granted.
                    pendingAction = 2;
                    if (!hasAudioPermissions()) {
                        requestRecordPermissions();
                    } else {
                        openRecordedFiles();
                    }
                }
                // This is returned for every action of this button, so the gesture stays here even
                // though only ACTION_DOWN does anything.
                return true;
            case R.id.previous_button:
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Scrolls left by two seek units in pixels and lowers the progress by the same
                    // two units. For example, with keyIndex 40 at scrollX 500, the view scrolls to
                    // 420 while the progress goes from 10 to 8. The vertical position is passed
                    // through unchanged.
                    keyboardScrollView.scrollTo(keyboardScrollView.getScrollX() - keyIndex * 2, keyboardScrollView.getScrollY());
                    // setProgress clamps to the seek bar's range, so a press at progress 1 ends at
                    // 0.
                    seekBar.setProgress(seekBar.getProgress() - 2);
                }
                return true;
            case R.id.saveList_button:
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Listing saves is refused while mediaPlayer is non-null.
                    if (mediaPlayer != null) {
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            // A null recordDirectory makes this constructor throw
                            // NullPointerException. The catch below prints it, and the button
                            // still returns true.
                            File recordedDir = new File(recordDirectory);
                            // listFiles gives null when the path is not a directory or cannot be
                            // read, and an empty array for an empty directory. Both cases end in
                            // the same toast.
                            File[] fa = recordedDir.listFiles();
                            // A missing directory, a plain file or an unreadable path all end in
                            // this toast.
                            if (fa == null) {
                                Toast.makeText(this, "No Sound File Saved Yet", Toast.LENGTH_LONG).show();
                            } else {
                                String[] fileList = new String[fa.length];

                                // Only a directory with at least one entry opens the save list.
                                // Any entry counts, whether or not it is a sound file.
                                if (fa.length != 0) {
                                    // The list screen opens, and the method returns right away.
                                    Intent intent = new Intent(ClavisPianoActivity.this, UserSaveListActivity.class);
                                    startActivity(intent);
                                    return true;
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
            case R.id.piano_category_button:
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Recording is stopped before the mediaPlayer check, so it stops even when the
                    // toast keeps the user on this screen.
                    stopRecording();
                    if (mediaPlayer != null) {
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            Intent intent;
                            // The pool stays loaded while the category screen is open and is
                            // released in onDestroy.

                            intent = new Intent(ClavisPianoActivity.this, PianoCategoryActivity.class);
                            // The category screen opens on top, and this activity stays on the
                            // back stack.
                            startActivity(intent);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return true;
            case R.id.gift_button:
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // As with the category button, recording stops first, and the gift screen
                    // opens only while mediaPlayer is null.
                    stopRecording();

                    if (mediaPlayer != null) {
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    } else {
                        // The context field holds this activity, so the intent targets
                        // GiftActivity from here.
                        Intent intent = new Intent(context, GiftActivity.class);
                        startActivity(intent);
                    }
                }
                return true;

            case R.id.about_button:
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Unlike the other navigation buttons, About does not check mediaPlayer. It
                    // stops recording and opens even while music plays.
                    stopRecording();
                    startActivity(new Intent(ClavisPianoActivity.this, AboutUs.class));
                }
                return true;
            case R.id.next_button:
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // This mirrors the previous button: it scrolls right by keyIndex * 2 pixels
                    // and raises the progress by 2. setProgress clamps at the seek bar's maximum.
                    keyboardScrollView.scrollTo(keyboardScrollView.getScrollX() + keyIndex * 2, keyboardScrollView.getScrollY());
                    // At progress 99 this asks for 101, and setProgress clamps it to 100. The
                    // scrollTo on the line before has already moved by keyIndex * 2.
                    seekBar.setProgress(seekBar.getProgress() + 2);
                }
                return true;
            // Ids not listed above leave pitchIndex at 0.
            default:
                break;
        }

        // Only key ids reach this point with a non-zero pitchIndex.
        if (pitchIndex >= 1 && pitchIndex <= 60) {
            // getActionMasked drops the pointer index bits, so the cases below match whichever
            // finger produced the event. Extra fingers arrive as ACTION_POINTER_DOWN and
            // ACTION_POINTER_UP and fall to the default branch.
            switch (motionEvent.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // While the scroll view may scroll, a moving finger turns the key back to its
                    // released image and the event is consumed. The sound is not stopped here;
                    // only ACTION_UP and the next ACTION_DOWN stop streamId.
                    if (keyboardScrollView.isScrollingEnabled()) {
                        // Every key number from 1 to 60 has a case here. A number in the range
                        // without a case would consume the move and leave its image unchanged.
                        switch (pitchIndex) {
                            // White keys
                            case 1:
                                // White keys are redrawn slice by slice. A two-slice key (C, E, F,
                                // B) sets Image1 and Image2, and a three-slice key (D, G, A) sets
                                // all three. Each slice keeps the same drawable name across the
                                // four switches; only the prefix changes (none, g_, xxx_).
                                keyC1Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC1Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 2:
                                // The drawable suffix depends on the key's letter. D, G and A use
                                // 01, 3 and 02 for their three slices. C and F use 2 then 02, and
                                // E and B use 01 then 1.
                                keyD1Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD1Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD1Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 3:
                                keyE1Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE1Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 4:
                                keyF1Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF1Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 5:
                                keyG1Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG1Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG1Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 6:
                                keyA2Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA2Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA2Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 7:
                                keyB2Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB2Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            // The second block repeats the first one's shape: white keys 13 to 19,
                            // then black keys 20 to 24. Each later block adds 12 again.
                            case 13:
                                keyC2Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC2Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 14:
                                keyD2Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD2Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD2Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 15:
                                keyE2Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE2Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 16:
                                keyF2Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF2Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 17:
                                keyG2Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG2Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG2Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 18:
                                keyA3Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA3Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA3Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 19:
                                keyB3Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB3Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 25:
                                keyC3Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC3Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 26:
                                keyD3Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD3Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD3Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 27:
                                keyE3Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE3Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 28:
                                keyF3Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF3Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 29:
                                keyG3Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG3Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG3Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 30:
                                keyA4Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA4Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA4Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 31:
                                keyB4Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB4Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 37:
                                keyC4Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC4Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 38:
                                keyD4Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD4Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD4Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 39:
                                keyE4Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE4Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 40:
                                keyF4Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF4Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 41:
                                keyG4Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG4Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG4Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 42:
                                keyA5Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA5Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA5Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 43:
                                keyB5Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB5Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 49:
                                keyC5Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC5Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 50:
                                keyD5Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD5Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD5Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 51:
                                keyE5Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE5Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 52:
                                keyF5Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF5Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 53:
                                keyG5Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG5Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG5Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 54:
                                keyA6Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA6Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA6Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 55:
                                keyB6Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB6Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;

                            // Black keys
                            case 8:
                                // Black keys are a single image, reset to black_button.
                                keyCSharp1Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 9:
                                keyDSharp1Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 10:
                                keyFSharp1Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 11:
                                keyGSharp1Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 12:
                                keyASharp2Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 20:
                                keyCSharp2Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 21:
                                keyDSharp2Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 22:
                                keyFSharp2Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 23:
                                keyGSharp2Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 24:
                                keyASharp3Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 32:
                                keyCSharp3Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 33:
                                keyDSharp3Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 34:
                                keyFSharp3Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 35:
                                keyGSharp3Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 36:
                                keyASharp4Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 44:
                                keyCSharp4Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 45:
                                keyDSharp4Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 46:
                                keyFSharp4Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 47:
                                keyGSharp4Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 48:
                                keyASharp5Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 56:
                                keyCSharp5Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 57:
                                keyDSharp5Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 58:
                                keyFSharp5Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 59:
                                keyGSharp5Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 60:
                                keyASharp6Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                        }
                        // Consumed only when the reset above was done.
                        return true;
                    }
                    // With scrolling locked, the move is not consumed and the key keeps its
                    // pressed image until ACTION_UP.
                    return false;
                // On a press, the pressed image is set first, then the old stream is stopped, then
                // the note starts.
                case MotionEvent.ACTION_DOWN:
                    switch (pitchIndex) {
                        // White keys
                        case 1:
                            // Pressed white keys use the g_ prefix with the same suffixes as the
                            // released set, so each slice keeps its shape.
                            keyC1Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC1Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 2:
                            keyD1Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD1Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD1Image3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 3:
                            keyE1Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE1Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 4:
                            keyF1Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF1Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 5:
                            keyG1Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG1Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG1Image3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 6:
                            keyA2Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA2Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA2Image3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 7:
                            keyB2Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB2Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 13:
                            keyC2Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC2Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 14:
                            keyD2Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD2Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD2Image3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 15:
                            keyE2Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE2Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 16:
                            keyF2Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF2Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 17:
                            keyG2Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG2Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG2Image3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 18:
                            keyA3Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA3Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA3Image3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 19:
                            keyB3Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB3Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 25:
                            keyC3Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC3Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 26:
                            keyD3Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD3Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD3Image3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 27:
                            keyE3Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE3Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 28:
                            keyF3Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF3Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 29:
                            keyG3Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG3Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG3Image3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 30:
                            keyA4Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA4Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA4Image3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 31:
                            keyB4Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB4Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 37:
                            keyC4Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC4Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 38:
                            keyD4Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD4Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD4Image3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 39:
                            keyE4Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE4Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 40:
                            keyF4Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF4Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 41:
                            keyG4Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG4Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG4Image3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 42:
                            keyA5Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA5Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA5Image3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 43:
                            keyB5Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB5Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 49:
                            keyC5Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC5Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 50:
                            keyD5Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD5Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD5Image3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 51:
                            keyE5Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE5Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 52:
                            keyF5Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF5Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 53:
                            keyG5Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG5Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG5Image3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 54:
                            keyA6Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA6Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA6Image3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 55:
                            keyB6Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB6Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;

                        // Black keys
                        case 8:
                            // A pressed black key shows g_xxx_black_button when scaleFactor is
                            // above 7 and g_black_button otherwise. Pressed white keys use the g_
                            // drawables whatever scaleFactor holds.
                            keyCSharp1Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 9:
                            keyDSharp1Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 10:
                            keyFSharp1Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 11:
                            keyGSharp1Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 12:
                            keyASharp2Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 20:
                            keyCSharp2Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 21:
                            keyDSharp2Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 22:
                            keyFSharp2Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 23:
                            keyGSharp2Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 24:
                            keyASharp3Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 32:
                            keyCSharp3Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 33:
                            keyDSharp3Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 34:
                            keyFSharp3Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 35:
                            keyGSharp3Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 36:
                            keyASharp4Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 44:
                            keyCSharp4Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 45:
                            keyDSharp4Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 46:
                            keyFSharp4Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 47:
                            keyGSharp4Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 48:
                            keyASharp5Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 56:
                            keyCSharp5Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 57:
                            keyDSharp5Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 58:
                            keyFSharp5Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 59:
                            keyGSharp5Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 60:
                            keyASharp6Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                    }

                    // Stopping the stream held in streamId before playNote means a new press
                    // cuts the stream stored there instead of layering a second note over it.
                    soundPool.stop(streamId);
                    // pitchIndex is passed as it is, in the range 1 to 60.
                    streamNote = pitchIndex;
                    // playNote stores the new stream in streamId, which the next press, or this
                    // key's own release, stops.
                    playNote(pitchIndex);
                    // Consuming ACTION_DOWN claims the gesture. This lets the later MOVE and UP
                    // events of the same touch reach this listener, so the image can be restored.
                    return true;
                // On a release, the released image is restored, then streamId is stopped.
                case MotionEvent.ACTION_CANCEL:
                // ACTION_CANCEL arrives when a parent view takes over the gesture. It is handled
                // like a lift, so the key does not stay drawn as pressed.
                case MotionEvent.ACTION_UP:

                    // Above 7, the released images come from the xxx_ set for white and black keys
                    // alike. A value of exactly 7 takes the else branch and the plain set.
                    if (scaleFactor > 7) {

                        // Above 7, the released images come from the xxx_ set. The ACTION_MOVE
                        // reset uses the plain set whatever scaleFactor holds.
                        switch (pitchIndex) {
                            // White keys
                            case 1:
                                keyC1Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyC1Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 2:
                                keyD1Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyD1Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyD1Image3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 3:
                                keyE1Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyE1Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 4:
                                keyF1Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyF1Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 5:
                                keyG1Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyG1Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyG1Image3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 6:
                                keyA2Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyA2Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyA2Image3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 7:
                                keyB2Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyB2Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 13:
                                keyC2Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyC2Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 14:
                                keyD2Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyD2Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyD2Image3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 15:
                                keyE2Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyE2Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 16:
                                keyF2Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyF2Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 17:
                                keyG2Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyG2Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyG2Image3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 18:
                                keyA3Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyA3Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyA3Image3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 19:
                                keyB3Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyB3Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 25:
                                keyC3Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyC3Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 26:
                                keyD3Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyD3Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyD3Image3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 27:
                                keyE3Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyE3Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 28:
                                keyF3Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyF3Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 29:
                                keyG3Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyG3Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyG3Image3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 30:
                                keyA4Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyA4Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyA4Image3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 31:
                                keyB4Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyB4Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 37:
                                keyC4Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyC4Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 38:
                                keyD4Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyD4Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyD4Image3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 39:
                                keyE4Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyE4Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 40:
                                keyF4Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyF4Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 41:
                                keyG4Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyG4Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyG4Image3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 42:
                                keyA5Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyA5Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyA5Image3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 43:
                                keyB5Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyB5Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 49:
                                keyC5Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyC5Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 50:
                                keyD5Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyD5Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyD5Image3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 51:
                                keyE5Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyE5Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 52:
                                keyF5Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyF5Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 53:
                                keyG5Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyG5Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyG5Image3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 54:
                                keyA6Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyA6Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyA6Image3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 55:
                                keyB6Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyB6Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;

                            // Black keys
                            case 8:
                                // Black keys return to xxx_black_button, the released match for
                                // the pressed g_xxx_black_button.
                                keyCSharp1Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 9:
                                keyDSharp1Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 10:
                                keyFSharp1Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 11:
                                keyGSharp1Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 12:
                                keyASharp2Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 20:
                                keyCSharp2Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 21:
                                keyDSharp2Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 22:
                                keyFSharp2Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 23:
                                keyGSharp2Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 24:
                                keyASharp3Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 32:
                                keyCSharp3Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 33:
                                keyDSharp3Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 34:
                                keyFSharp3Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 35:
                                keyGSharp3Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 36:
                                keyASharp4Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 44:
                                keyCSharp4Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 45:
                                keyDSharp4Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 46:
                                keyFSharp4Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 47:
                                keyGSharp4Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 48:
                                keyASharp5Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 56:
                                keyCSharp5Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 57:
                                keyDSharp5Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 58:
                                keyFSharp5Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 59:
                                keyGSharp5Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 60:
                                keyASharp6Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                        }
                    } else {

                        // This is the same key-to-image mapping with the plain drawables,
                        // identical to the ACTION_MOVE reset.
                        switch (pitchIndex) {
                            // White keys
                            case 1:
                                keyC1Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC1Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 2:
                                keyD1Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD1Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD1Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 3:
                                keyE1Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE1Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 4:
                                keyF1Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF1Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 5:
                                keyG1Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG1Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG1Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 6:
                                keyA2Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA2Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA2Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 7:
                                keyB2Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB2Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 13:
                                keyC2Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC2Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 14:
                                keyD2Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD2Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD2Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 15:
                                keyE2Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE2Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 16:
                                keyF2Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF2Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 17:
                                keyG2Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG2Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG2Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 18:
                                keyA3Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA3Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA3Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 19:
                                keyB3Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB3Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 25:
                                keyC3Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC3Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 26:
                                keyD3Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD3Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD3Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 27:
                                keyE3Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE3Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 28:
                                keyF3Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF3Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 29:
                                keyG3Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG3Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG3Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 30:
                                keyA4Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA4Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA4Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 31:
                                keyB4Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB4Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 37:
                                keyC4Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC4Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 38:
                                keyD4Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD4Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD4Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 39:
                                keyE4Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE4Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 40:
                                keyF4Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF4Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 41:
                                keyG4Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG4Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG4Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 42:
                                keyA5Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA5Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA5Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 43:
                                keyB5Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB5Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 49:
                                keyC5Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC5Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 50:
                                keyD5Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD5Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD5Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 51:
                                keyE5Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE5Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 52:
                                keyF5Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF5Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 53:
                                keyG5Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG5Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG5Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 54:
                                keyA6Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA6Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA6Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 55:
                                keyB6Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB6Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;

                            // Black keys
                            case 8:
                                keyCSharp1Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 9:
                                keyDSharp1Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 10:
                                keyFSharp1Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 11:
                                keyGSharp1Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 12:
                                keyASharp2Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 20:
                                keyCSharp2Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 21:
                                keyDSharp2Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 22:
                                keyFSharp2Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 23:
                                keyGSharp2Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 24:
                                keyASharp3Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 32:
                                keyCSharp3Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 33:
                                keyDSharp3Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 34:
                                keyFSharp3Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 35:
                                keyGSharp3Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 36:
                                keyASharp4Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 44:
                                keyCSharp4Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 45:
                                keyDSharp4Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 46:
                                keyFSharp4Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 47:
                                keyGSharp4Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 48:
                                keyASharp5Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 56:
                                keyCSharp5Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 57:
                                keyDSharp5Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 58:
                                keyFSharp5Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 59:
                                keyGSharp5Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 60:
                                keyASharp6Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                        }
                    }
                    // This runs for any key release, after the image change. It stops the stream
                    // in streamId only when this key started it.
                    if (pitchIndex == streamNote) soundPool.stop(streamId);
                    // The release is consumed whether or not a stream was stopped.
                    return true;
                // Any other action, including pointer events, is not consumed and
                // changes no key image.
                default:
                    return false;
            }
        }
        // This is reached for ids that are neither a listed button nor a key, so the event is left
        // unconsumed.
        return false;
    }

    /**
     * Fills soundIds in five blocks of 12: seven *_slow files at 12b to 12b+6, then five
     * *_hash_slow files at 12b+7 to 12b+11, for b from 0 to 4. For example, index 38 is
     * clavis_e4_slow and index 43 is clavis_c4_hash_slow. Reordering these lines changes which
     * sample each key number plays. SoundPool loads asynchronously, so an ID is returned before
     * its sample is ready to play.
     */
    public void loadSounds() {
        // If soundPool has not been created yet, the first load throws. The exception is printed,
        // and every entry keeps its default value of 0.
        try {
        // Index 0 is played by key 1, the c1_1 and c1_2 slices. The priority argument is 1 for
        // every sample.
        soundIds[0] = soundPool.load(this, R.raw.clavis_c1_slow, 1);
        soundIds[1] = soundPool.load(this, R.raw.clavis_d1_slow, 1);
        soundIds[2] = soundPool.load(this, R.raw.clavis_e1_slow, 1);
        soundIds[3] = soundPool.load(this, R.raw.clavis_f1_slow, 1);
        soundIds[4] = soundPool.load(this, R.raw.clavis_g1_slow, 1);
        soundIds[5] = soundPool.load(this, R.raw.clavis_a2_slow, 1);
        soundIds[6] = soundPool.load(this, R.raw.clavis_b2_slow, 1);

        // The hash group covers c, d, f, g and a only, so each block holds 7 + 5 = 12 entries, not
        // 14.
        soundIds[7] = soundPool.load(this, R.raw.clavis_c1_hash_slow, 1);
        soundIds[8] = soundPool.load(this, R.raw.clavis_d1_hash_slow, 1);
        soundIds[9] = soundPool.load(this, R.raw.clavis_f1_hash_slow, 1);
        soundIds[10] = soundPool.load(this, R.raw.clavis_g1_hash_slow, 1);
        soundIds[11] = soundPool.load(this, R.raw.clavis_a2_hash_slow, 1);

        // Block 1 starts at index 12, so key 13, the c2_1 and c2_2 slices, plays clavis_c2_slow.
        soundIds[12] = soundPool.load(this, R.raw.clavis_c2_slow, 1);
        soundIds[13] = soundPool.load(this, R.raw.clavis_d2_slow, 1);
        soundIds[14] = soundPool.load(this, R.raw.clavis_e2_slow, 1);
        soundIds[15] = soundPool.load(this, R.raw.clavis_f2_slow, 1);
        soundIds[16] = soundPool.load(this, R.raw.clavis_g2_slow, 1);
        soundIds[17] = soundPool.load(this, R.raw.clavis_a3_slow, 1);
        soundIds[18] = soundPool.load(this, R.raw.clavis_b3_slow, 1);

        soundIds[19] = soundPool.load(this, R.raw.clavis_c2_hash_slow, 1);
        soundIds[20] = soundPool.load(this, R.raw.clavis_d2_hash_slow, 1);
        soundIds[21] = soundPool.load(this, R.raw.clavis_f2_hash_slow, 1);
        soundIds[22] = soundPool.load(this, R.raw.clavis_g2_hash_slow, 1);
        soundIds[23] = soundPool.load(this, R.raw.clavis_a3_hash_slow, 1);

        // Block 2 starts at index 24, so key 25, the c3 slices, plays clavis_c3_slow.
        soundIds[24] = soundPool.load(this, R.raw.clavis_c3_slow, 1);
        soundIds[25] = soundPool.load(this, R.raw.clavis_d3_slow, 1);
        soundIds[26] = soundPool.load(this, R.raw.clavis_e3_slow, 1);
        soundIds[27] = soundPool.load(this, R.raw.clavis_f3_slow, 1);
        soundIds[28] = soundPool.load(this, R.raw.clavis_g3_slow, 1);
        soundIds[29] = soundPool.load(this, R.raw.clavis_a4_slow, 1);
        soundIds[30] = soundPool.load(this, R.raw.clavis_b4_slow, 1);

        soundIds[31] = soundPool.load(this, R.raw.clavis_c3_hash_slow, 1);
        soundIds[32] = soundPool.load(this, R.raw.clavis_d3_hash_slow, 1);
        soundIds[33] = soundPool.load(this, R.raw.clavis_f3_hash_slow, 1);
        soundIds[34] = soundPool.load(this, R.raw.clavis_g3_hash_slow, 1);
        soundIds[35] = soundPool.load(this, R.raw.clavis_a4_hash_slow, 1);

        // Block 3 starts at index 36, so key 37, the c4 slices, plays clavis_c4_slow.
        soundIds[36] = soundPool.load(this, R.raw.clavis_c4_slow, 1);
        soundIds[37] = soundPool.load(this, R.raw.clavis_d4_slow, 1);
        soundIds[38] = soundPool.load(this, R.raw.clavis_e4_slow, 1);
        soundIds[39] = soundPool.load(this, R.raw.clavis_f4_slow, 1);
        soundIds[40] = soundPool.load(this, R.raw.clavis_g4_slow, 1);
        soundIds[41] = soundPool.load(this, R.raw.clavis_a5_slow, 1);
        soundIds[42] = soundPool.load(this, R.raw.clavis_b5_slow, 1);

        soundIds[43] = soundPool.load(this, R.raw.clavis_c4_hash_slow, 1);
        soundIds[44] = soundPool.load(this, R.raw.clavis_d4_hash_slow, 1);
        soundIds[45] = soundPool.load(this, R.raw.clavis_f4_hash_slow, 1);
        soundIds[46] = soundPool.load(this, R.raw.clavis_g4_hash_slow, 1);
        soundIds[47] = soundPool.load(this, R.raw.clavis_a5_hash_slow, 1);

        // Block 4 starts at index 48, so key 49, the c5 slices, plays clavis_c5_slow.
        soundIds[48] = soundPool.load(this, R.raw.clavis_c5_slow, 1);
        soundIds[49] = soundPool.load(this, R.raw.clavis_d5_slow, 1);
        soundIds[50] = soundPool.load(this, R.raw.clavis_e5_slow, 1);
        soundIds[51] = soundPool.load(this, R.raw.clavis_f5_slow, 1);
        soundIds[52] = soundPool.load(this, R.raw.clavis_g5_slow, 1);
        soundIds[53] = soundPool.load(this, R.raw.clavis_a6_slow, 1);
        soundIds[54] = soundPool.load(this, R.raw.clavis_b6_slow, 1);

        // The last black keys fill indexes 55 to 59. Key 60, a_hash_6, plays index 59,
        // clavis_a6_hash_slow.
        soundIds[55] = soundPool.load(this, R.raw.clavis_c5_hash_slow, 1);
        soundIds[56] = soundPool.load(this, R.raw.clavis_d5_hash_slow, 1);
        soundIds[57] = soundPool.load(this, R.raw.clavis_f5_hash_slow, 1);
        soundIds[58] = soundPool.load(this, R.raw.clavis_g5_hash_slow, 1);
        soundIds[59] = soundPool.load(this, R.raw.clavis_a6_hash_slow, 1);
    } catch (NullPointerException nullPointerException) {nullPointerException.printStackTrace();}
    }




    /**
     * Takes a 1-based key number from 1 to 60 and plays soundIds[note - 1]. For example, note 20
     * plays index 19, which is clavis_c2_hash_slow. Any other number matches no case and does
     * nothing. Each call plays at full left and right volume, priority 0, no loop and normal rate.
     */
    public void playNote(int note) {
        switch(note) {
            // Every case stores the stream id that play returns in streamId.
            case 1:
                // SoundPool.play returns 0 when it cannot start a stream, for example while the
                // sample is still loading. That 0 is then stored in streamId.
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
                // Key 8 is the c_hash_1 view and plays index 7, clavis_c1_hash_slow, the first
                // black key of block 0.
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
                // Key 37 starts block 3 and plays index 36, clavis_c4_slow.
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
                // Key 60 is the highest number onTouch produces and plays the last entry, index
                // 59.
                streamId = soundPool.play(soundIds[59], 1, 1, 0, 0, 1);
                break;
        }


    }

    /**
     * Shows a dialog with a custom layout whose button leads to openAppSettings.
     */
    public void showPermissionDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // This local variable hides the dialog field, so onPause and onStop never dismiss this
        // dialog.
        final AlertDialog dialog = builder.create();
        dialog.show();
        // On an AlertDialog this must come after show(). Showing the dialog installs its default
        // layout, which would replace content set any earlier.
        dialog.setContentView(R.layout.permissiondialog);

        // These lookups work only once the custom layout is in place. Called before setContentView
        // they would return null, and the next lines would throw.
        TextView textView = dialog.findViewById(R.id.permissiontextview);
        // The button's id must exist in the permissiondialog layout. A null here makes
        // setOnClickListener throw further down.
        Button button = dialog.findViewById(R.id.permissionButton);

        // The string resource is parsed as HTML, so markup in msg1 is rendered instead of shown as
        // text.
        textView.setText(Html.fromHtml(getString(R.string.msg1)));

        // Passes the dialog along so openAppSettings receives it together with the clicked view.
        button.setOnClickListener(view1 -> openAppSettings(dialog, view1));
    }

    /**
     * A NullPointerException from stopping or launching is printed and swallowed, so the screen
     * stays open if either step throws.
     */
    public void openRecordedFiles() {
        try {
            // Stops any recording before RecordedFile opens, so the recording ends before the file
            // screen starts.
            stopRecording();
            // RecordedFile opens on top, and this activity stays on the back stack.
            Intent intent = new Intent(this, RecordedFile.class);
            startActivity(intent);
        } catch (NullPointerException nullPointerException) {nullPointerException.printStackTrace();}
    }


    /**
     * Registers this activity as the touch handler for every key and control view. The views must
     * already be looked up.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void attachTouchListeners() {
        // A null view throws here, skips every later registration and is only logged. Keys
        // registered before it keep working.
        try {
            // The record button is the only control with a click listener; every other control
            // routes through this activity's onTouch.
            recordButton.setOnClickListener(view -> onRecordClicked(view));
            // These seven controls match the button cases in onTouch. The record button is handled
            // by the click listener above instead.
            aboutButton.setOnTouchListener(this);
            actionButton.setOnTouchListener(this);
            previousButton.setOnTouchListener(this);
            nextButton.setOnTouchListener(this);
            openButton.setOnTouchListener(this);
            deleteButton.setOnTouchListener(this);
            pianoCategoryButton.setOnTouchListener(this);
            keyB2Image1.setOnTouchListener(this);
            keyB2Image2.setOnTouchListener(this);
            keyA2Image1.setOnTouchListener(this);
            keyA2Image2.setOnTouchListener(this);
            keyA2Image3.setOnTouchListener(this);
            keyG1Image1.setOnTouchListener(this);
            keyG1Image2.setOnTouchListener(this);
            keyG1Image3.setOnTouchListener(this);
            keyF1Image1.setOnTouchListener(this);
            keyF1Image2.setOnTouchListener(this);
            keyE1Image1.setOnTouchListener(this);
            keyE1Image2.setOnTouchListener(this);
            keyD1Image1.setOnTouchListener(this);
            keyD1Image2.setOnTouchListener(this);
            keyD1Image3.setOnTouchListener(this);
            keyC1Image1.setOnTouchListener(this);
            keyC1Image2.setOnTouchListener(this);
            // Within each group, the five black keys are registered after the group's white-key
            // slices, following the lookup order in initViews.
            keyASharp2Image.setOnTouchListener(this);
            keyCSharp1Image.setOnTouchListener(this);
            keyDSharp1Image.setOnTouchListener(this);
            keyFSharp1Image.setOnTouchListener(this);
            keyGSharp1Image.setOnTouchListener(this);
            keyB3Image1.setOnTouchListener(this);
            keyB3Image2.setOnTouchListener(this);
            keyA3Image1.setOnTouchListener(this);
            keyA3Image2.setOnTouchListener(this);
            keyA3Image3.setOnTouchListener(this);
            keyG2Image1.setOnTouchListener(this);
            keyG2Image2.setOnTouchListener(this);
            keyG2Image3.setOnTouchListener(this);
            keyF2Image1.setOnTouchListener(this);
            keyF2Image2.setOnTouchListener(this);
            keyE2Image1.setOnTouchListener(this);
            keyE2Image2.setOnTouchListener(this);
            keyD2Image1.setOnTouchListener(this);
            keyD2Image2.setOnTouchListener(this);
            keyD2Image3.setOnTouchListener(this);
            keyC2Image1.setOnTouchListener(this);
            keyC2Image2.setOnTouchListener(this);
            keyASharp3Image.setOnTouchListener(this);
            keyCSharp2Image.setOnTouchListener(this);
            keyDSharp2Image.setOnTouchListener(this);
            keyFSharp2Image.setOnTouchListener(this);
            keyGSharp2Image.setOnTouchListener(this);
            keyB4Image1.setOnTouchListener(this);
            keyB4Image2.setOnTouchListener(this);
            keyA4Image1.setOnTouchListener(this);
            keyA4Image2.setOnTouchListener(this);
            keyA4Image3.setOnTouchListener(this);
            keyG3Image1.setOnTouchListener(this);
            keyG3Image2.setOnTouchListener(this);
            keyG3Image3.setOnTouchListener(this);
            keyF3Image1.setOnTouchListener(this);
            keyF3Image2.setOnTouchListener(this);
            keyE3Image1.setOnTouchListener(this);
            keyE3Image2.setOnTouchListener(this);
            keyD3Image1.setOnTouchListener(this);
            keyD3Image2.setOnTouchListener(this);
            keyD3Image3.setOnTouchListener(this);
            keyC3Image1.setOnTouchListener(this);
            keyC3Image2.setOnTouchListener(this);
            keyASharp4Image.setOnTouchListener(this);
            keyGSharp3Image.setOnTouchListener(this);
            keyFSharp3Image.setOnTouchListener(this);
            keyDSharp3Image.setOnTouchListener(this);
            keyCSharp3Image.setOnTouchListener(this);
            keyB5Image1.setOnTouchListener(this);
            keyB5Image2.setOnTouchListener(this);
            keyA5Image1.setOnTouchListener(this);
            keyA5Image2.setOnTouchListener(this);
            keyA5Image3.setOnTouchListener(this);
            keyG4Image1.setOnTouchListener(this);
            keyG4Image2.setOnTouchListener(this);
            keyG4Image3.setOnTouchListener(this);
            keyF4Image1.setOnTouchListener(this);
            keyF4Image2.setOnTouchListener(this);
            keyE4Image1.setOnTouchListener(this);
            keyE4Image2.setOnTouchListener(this);
            keyD4Image1.setOnTouchListener(this);
            keyD4Image2.setOnTouchListener(this);
            keyD4Image3.setOnTouchListener(this);
            keyC4Image1.setOnTouchListener(this);
            keyC4Image2.setOnTouchListener(this);
            keyASharp5Image.setOnTouchListener(this);
            keyCSharp4Image.setOnTouchListener(this);
            keyDSharp4Image.setOnTouchListener(this);
            keyFSharp4Image.setOnTouchListener(this);
            keyGSharp4Image.setOnTouchListener(this);
            keyB6Image1.setOnTouchListener(this);
            keyB6Image2.setOnTouchListener(this);
            keyA6Image1.setOnTouchListener(this);
            keyA6Image2.setOnTouchListener(this);
            keyA6Image3.setOnTouchListener(this);
            keyG5Image1.setOnTouchListener(this);
            keyG5Image2.setOnTouchListener(this);
            keyG5Image3.setOnTouchListener(this);
            keyF5Image1.setOnTouchListener(this);
            keyF5Image2.setOnTouchListener(this);
            keyE5Image1.setOnTouchListener(this);
            keyE5Image2.setOnTouchListener(this);
            keyD5Image1.setOnTouchListener(this);
            keyD5Image2.setOnTouchListener(this);
            keyD5Image3.setOnTouchListener(this);
            keyC5Image1.setOnTouchListener(this);
            keyC5Image2.setOnTouchListener(this);
            keyASharp6Image.setOnTouchListener(this);
            keyGSharp5Image.setOnTouchListener(this);
            keyFSharp5Image.setOnTouchListener(this);
            keyDSharp5Image.setOnTouchListener(this);
            keyCSharp5Image.setOnTouchListener(this);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    // Picks the scroll unit from the screen width.
    public void computeScrollUnit() {
        // Logs the SDK level under an empty tag before the width check.
        Log.i("", " name == " + Build.VERSION.SDK_INT);
        // Display.getSize reports the app's usable area, which can be smaller than the physical
        // screen.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // The width is in pixels, and the same pixels that scrollTo moves by, so keyIndex is a
        // pixel step.
        int width = size.x;

        Log.d(TAG, "if---------------------------------------= =>" + width);
        // Branch order decides the overlaps. A width of exactly 1920 fails the first two tests and
        // gets 35. Widths 1836 to 1919 get 52, so 1900 gives 52 and 1835 gives 35.
        if (width > 1920) {
            // A width of 2400 lands here and gives 33.
            keyIndex = 33;
            Log.d(TAG, "Unit Scroll Value = " + keyIndex);
        } else if (width < 1920 && width >= 1836) {
            keyIndex = 52;
            Log.d(TAG, "Unit Scroll Value = " + keyIndex);
        } else if (width <= 1920 && width > 1280) {
            keyIndex = 35;
            Log.d(TAG, "Unit Scroll Value = " + keyIndex);
        } else if (width <= 1280 && width > 800) {
            // A width of 1080 fails the three tests above and gives 19.
            keyIndex = 19;
            Log.d(TAG, "Unit Scroll Value = " + keyIndex);
        } else if (width <= 800 && width >= 400) {
            // A width of 720 gives 20. The range includes both 400 and 800.
            keyIndex = 20;
            Log.d(TAG, "Unit Scroll Value = " + keyIndex);
        } else {
            // Anything below 400, such as 360, gives 12.
            keyIndex = 12;
            Log.d(TAG, "Unit Scroll Value = " + keyIndex);

        }


    }

    /**
     * Shows a timed progress overlay in the frame view, stepping the status text through
     * loadingSteps. The timing does not track any real loading.
     */
    private class LoadingTask extends
            AsyncTask<Void, Integer, Void> {
        /**
         * Looked up in onPreExecute, so they are set before any progress update or onPostExecute
         * reads them.
         */
        TextView statusText;
        ProgressBar progressBar;
        FrameLayout loadingFrame;

        // Publishes 5, 10, ... 100 at half-second steps; stops on any failure.
        protected Void doInBackground(Void... params) {

            int i = 0;
            // Twenty half-second steps take about ten seconds before onPostExecute hides the
            // frame.
            while (i < 20) {
                try {

                    Thread.sleep(500);
                    i++;
                    // publishProgress queues onProgressUpdate on the UI thread, where the status
                    // text changes.
                    publishProgress(i * 5);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // An interrupt, such as cancel(true), ends the loop early. onPostExecute is
                    // then skipped because the task is cancelled.
                    break;
                } catch (Exception e) {
                    // Any other exception also ends the loop. The task is not cancelled then, so
                    // onPostExecute still hides the frame.
                    e.printStackTrace();
                    e.printStackTrace();
                    break;
                }
            }
            return null;
        }

        /**
         * Runs on the UI thread after the loop ends normally.
         */
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Hiding the frame also hides the progress bar and status text inside it.
            loadingFrame.setVisibility(View.GONE);

        }

        /**
         * Runs on the UI thread for each publishProgress call.
         */
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Progress arrives as 5, 10, ... 100, so values[0] / 5 gives indexes 1 to 20. Index 0
            // of loadingSteps is never shown, and the list needs at least 21 entries or get()
            // throws.
            statusText.setText("" + loadingSteps.get(values[0] / 5));
        }

        /**
         * Runs on the UI thread before doInBackground, so the views and step texts exist before
         * the first progress update.
         */
        protected void onPreExecute() {
            super.onPreExecute();
            statusText = findViewById(R.id.tvp);
            progressBar = findViewById(R.id.progressBar);
            loadingFrame = findViewById(R.id.frame);
            // Frame and spinner are shown before the background loop starts.
            loadingFrame.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            // These entries are appended on every run and the list is never cleared. A second
            // execution leaves 42 entries, and indexes 1 to 20 still read the first set.
            loadingSteps.add("Intialize Graphics");
            // Index 1, shown at progress 5, is this Loading Graphics entry. The last step, at
            // progress 100, shows index 20, the second Loading 5th Listener entry.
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
     * Shows a modal spinner while views, sounds and listeners are set up. The context must be able
     * to host a dialog, which an Activity can.
     */
    public class InitTask extends AsyncTask<Void, Void, Void> {
        /**
         * Created and shown in onPreExecute, then dismissed in onPostExecute.
         */
        ProgressDialog progressDialog;
        /**
         * The Context this task was built with. Inside the task it hides the activity's own
         * context field.
         */
        Context context;

        public InitTask(Context context) {
            this.context = context;
        }

        /**
         * Order matters: attachTouchListeners dereferences the view fields, so they must be
         * assigned first, or the NullPointerException catch there stops attaching at the first
         * null view.
         */
        private void runInitSteps() {

            // initViews runs first, so the view fields exist before listeners are attached.
            initViews();
            // Samples are queued before listeners are attached, so a key pressed right after
            // wiring already has a sample id, even if loading has not finished.
            loadSounds();
            attachTouchListeners();

        }

        @Override
        protected Void doInBackground(Void... params) {

            // Views may only be touched on the UI thread, so this thread only posts the steps and
            // returns at once. The posted work runs before onPostExecute, which is queued later on
            // the same main looper.
            runOnUiThread(() -> runInitSteps());


            // Returns right away. The posted steps are already in the UI thread's queue, ahead of
            // onPostExecute.
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            // Null only if onPreExecute did not run. Dismissing here assumes the host window is
            // still attached.
            if (progressDialog != null) {
                // Dismissal happens on the UI thread after the posted setup has run.
                progressDialog.dismiss();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d(TAG, "In onPreExecute");
            // The dialog cannot be cancelled, so the user cannot interact before setup has been
            // posted and the task finishes.
            progressDialog = new ProgressDialog(context, R.style.MyDialog);
            // The spinner style with indeterminate off shows an endless spinner and no numbers.
            progressDialog.setMessage("Loading....");
            progressDialog.setIndeterminate(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();

        }
    }
}
