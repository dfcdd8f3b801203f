/*
 * Runs a five-group on-screen piano that plays sixty sampled notes through a SoundPool, records
 * the microphone to files, and puts recording behind an in-app purchase. onCreate sets the layout,
 * reads preferences, builds the pool and starts InitTask, which posts bindViews, loadSounds and
 * bindKeyTouchListeners to the UI thread in that order. onTouch maps each view id to a key number
 * from 1 to 60, repaints that key and plays soundIds[key - 1]. Seek bar progress times
 * scrollFactor places the keyboard. A static CountDownTimer, started in onStart unless rateStatus
 * is 3, opens the rating dialog when it ends.
 */
package com.ralrenix;

import android.Manifest;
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
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.util.DisplayMetrics;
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
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import com.android.billingclient.api.BillingClientStateListener;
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
 * The activity registers itself as the SoundPool load listener, as the touch listener for every
 * key and control button, as the seek bar listener and as the billing purchase listener. All those
 * callbacks therefore arrive on this one instance and share its fields.
 */
public class SmoothClevPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, PurchasesUpdatedListener
{

    /**
     * Request code for the permission requests made on API 30 and 31 and on API 33 and above.
     * onRequestPermissionsResult handles it as case 100.
     */
    private static final int RECORD_REQUEST_CODE = 100;
    /**
     * Request code for every other API level, where write access to external storage is requested
     * together with audio. onRequestPermissionsResult handles it as case 200.
     */
    private static final int STORAGE_PERMISSION_CODE = 200;
    /**
     * Checked before recording, before opening the gift or category screen and before opening the
     * save list. While it is non-null, those actions only show a toast. onBackPressed stops it,
     * releases it and sets it to null.
     */
    MediaPlayer mediaPlayer;
    long elapsedMillis;
    /**
     * Set to true by onLoadComplete when sample id 60 reports in. It is a boxed Boolean, but every
     * assignment here gives it true or false.
     */
    Boolean allSoundsLoaded = false;
    /**
     * Sample ids returned by soundPool.load, one per note. Index k holds the sample for key number
     * k + 1, so playSound(1) plays soundIds[0] and playSound(60) plays soundIds[59].
     */
    int[] soundIds = new int[60];
    /**
     * Set to this in onCreate. The toasts for the gift, category and save-list buttons use it, as
     * do toggleRecording and the Dialog built in onCreate.
     */
    Context context;
    SoundPool soundPool;
    /**
     * Becomes true as soon as toggleRecording begins a recording. stopRecording, the stop branch
     * of toggleRecording or abortRecording sets it back to false. stopRecording and onBackPressed
     * read it to decide whether there is anything to stop.
     */
    boolean recording = false;
    /**
     * A Dialog tied to the activity lifecycle. onCreate builds it with context. The pause and stop
     * callbacks dismiss it and drop it, and the restart, resume and start callbacks build a new
     * one when it is null.
     */
    Dialog dialog;
    /**
     * Used as the log tag in onPurchaseResult.
     */
    String instrumentName = "piano";
    String label;
    /**
     * Bound in onCreate from R.id.seek_bar with a range of 0 to 100. Its progress times
     * scrollFactor gives the keyboard's horizontal scroll offset.
     */
    SeekBar seekBar;
    /**
     * Holds the screen diagonal in inches computed in onCreate. onTouch compares it with 7 to
     * choose between the xxx_ and the plain release images, and between the two pressed images for
     * sharps.
     */
    double gainLevel;
    int playCount=0;
    /**
     * keyImage2 to keyImage6 hold the previous, next, record, play and save-list buttons found in
     * bindViews. onTouch and the recording code enable and disable them by these names.
     */
    ImageView keyImage, keyImage2, keyImage3, keyImage4, keyImage5, keyImage6;
    ImageView aboutButton;
    /**
     * The piano category button. onTouch releases the sound pool before it opens the category
     * screen from this view.
     */
    ImageView keyImage7;
	/**
	 * keyImage8 opens the documentation screen on click. keyImage9 is the stop-ads view, which
	 * onCreate hides as soon as it is found.
	 */
	ImageView keyImage8, keyImage9;
    /**
     * Set by detectTablet: 2 for screens with a diagonal of 6 inches or more, 1 otherwise.
     * onCreate also sets it to 1 just before the layout is built.
     */
    int octaveShift = 1;
    /**
     * Activity-private preferences obtained with getPreferences(0). toggleRecording keeps its
     * PIANO_COUNTER value here.
     */
    SharedPreferences preferences;
    SharedPreferences pianoPrefs;

    /**
     * Stream id returned by the most recent soundPool.play in playSound. Each press overwrites it,
     * so only the latest stream can be stopped through this field.
     */
    int streamId = 0;
    /**
     * The key number whose press produced streamId. A release stops streamId only when the
     * released key equals this value.
     */
    int streamNote = 0;

    /**
     * Pixels of horizontal scroll per unit of seek bar progress. updateScrollUnit chooses it from
     * the screen width. Until that runs it stays 0, and every computed offset is then x = 0.
     */
    int scrollFactor = 0;
    Handler uiHandler = new Handler();


    int keyCounter = 0;
    int maxKeys = 90;
    /**
     * Non-null only while a recording is being set up or is running. Each path that ends a
     * recording releases it and sets it back to null.
     */
    private MediaRecorder mediaRecorder;
    /**
     * Full path of the current recording. toggleRecording builds it from outputDir, a time stamp
     * and the .mp3 suffix.
     */
    private String outputFile;
    /**
     * Directory for recordings, set as the last step of onCreate. recordingDirExists,
     * toggleRecording and the save-list button all pass it to new File, which throws
     * NullPointerException while the field is still null.
     */
    private String outputDir;
    /**
     * Log tag taken from the simple class name of FMElectricPiano, so messages from this screen
     * are logged under that name.
     */
    public static final String logTag = FMElectricPiano.class.getSimpleName();
    /**
     * Static, so it is shared by all instances. The countdown's onFinish sets it to 2.
     */
    public static int trialState;
    public static Bitmap thumbnail = null;
    public static String recordingPath = null;
    public static String cachePath = null;
    public static String exportPath = null;
    private int pageIndex = 1;
    /**
     * Static, so the timer outlives a single instance of this screen. onStart creates it only when
     * the field is null. When rateStatus is not 3, stopRecording and onBackPressed cancel it and
     * set the field back to null.
     */
    public static CountDownTimer countDownTimer;
    /**
     * Rating state stored under "key" in the "My Pref" file. The star row, the awesome button and
     * the reason button write 3, which stops new countdowns from starting. The later button writes
     * 0, which lets a countdown start again.
     */
    int rateStatus;
    /**
     * The "MyPref" file, with no space. It holds the record unlock flag and the deny flag.
     */
    SharedPreferences myPrefs;
    /**
     * The "My Pref" file, with a space. It holds rateStatus under "key" and is a different file
     * from myPrefs.
     */
    SharedPreferences myPrefsWithSpace;
	/**
	 * The "payment" file. onCreate reads its stop_add flag.
	 */
	SharedPreferences paymentPrefs;

	// app name
	String appName;
	ImageView imageView;

    /**
     * Store page opened through an ACTION_VIEW intent by the star row and the awesome button of
     * the rating dialog.
     */
    String storeUrl = "https://play.google.com/store/apps/details?id=com.Piano.Keyboard.Classic_Music";
    /**
     * Set to 0 when the countdown ends, and to 2 by the reason and later buttons of the rating
     * dialog.
     */
    int nextAction=0;
    /**
     * Status messages for the loading overlay. LoadingProgressTask appends 21 entries in
     * onPreExecute and then shows one entry for each step from 1 to 20.
     */
    ArrayList<String> pathList = new ArrayList<>();
    boolean billingReady;

    /**
     * One ImageView per key, bound in bindViews. A white key is drawn from a Key view plus one or
     * two Part views. Each sharp is a single Key view. The numbers 1 to 5 name the five
     * twelve-note groups.
     */
    private ImageView C1Key, CSharp1Key, D1Key, DSharp1Key, E1Key, F1Key, FSharp1Key, G1Key, GSharp1Key, A1Key, ASharp1Key, B1Key, C2Key, CSharp2Key, D2Key, DSharp2Key, E2Key, F2Key, FSharp2Key, G2Key, GSharp2Key, A2Key, ASharp2Key,
            B2Key, C3Key, CSharp3Key, D3Key, DSharp3Key, E3Key, F3Key, FSharp3Key, G3Key, GSharp3Key, A3Key, ASharp3Key, B3Key, C4Key, CSharp4Key, D4Key, DSharp4Key, E4Key, F4Key,
            FSharp4Key, G4Key, GSharp4Key, A4Key, ASharp4Key, B4Key, C5Key, CSharp5Key, D5Key, DSharp5Key, E5Key, F5Key, FSharp5Key, G5Key, GSharp5Key, A5Key, ASharp5Key, B5Key;
    /**
     * The extra pieces of the white keys. C, E, F and B have only a PartA. D, G and A have both
     * PartA and PartB, so D1PartB, G1PartB and A1PartB exist and there is no C1PartB.
     */
    private ImageView C1PartA, CSharp1PartA, D1PartA, D1PartB, E1PartA, F1PartA, FSharp1PartA, G1PartA, G1PartB, A1PartA, A1PartB, B1PartA, C2PartA, CSharp2PartA, D2PartA, D2PartB, E2PartA, F2PartA, FSharp2PartA, G2PartA, G2PartB, A2PartA, A2PartB, B2PartA, C3PartA, CSharp3PartA, D3PartA, D3PartB, E3PartA, F3PartA, FSharp3PartA, G3PartA, G3PartB, A3PartA, A3PartB, B3PartA,
            C4PartA, CSharp4PartA, D4PartA, D4PartB, E4PartA, F4PartA, FSharp4PartA, G4PartA, G4PartB, A4PartA, A4PartB, B4PartA, C5PartA, CSharp5PartA;
    /**
     * Group 5 parts, declared apart from the list above. bindViews fills them from the a6_, b6_,
     * d5_, e5_, f5_ and g5_ ids.
     */
    private ImageView A5PartA;
    private ImageView A5PartB;
    private ImageView B5PartA;
    private ImageView D5PartA;
    private ImageView D5PartB;
    private ImageView E5PartA;
    private ImageView F5PartA;
    private ImageView G5PartA;
    private ImageView G5PartB;


    private static String[] storagePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * The gift button. A touch on it stops any recording and opens GiftActivity, unless a player
     * exists.
     */
    Button giftButton;
    /**
     * Container that holds the keyboard. The seek bar callbacks and the previous and next buttons
     * move it with scrollTo. Its isScrollingEnabled flag also decides whether onTouch handles key
     * moves.
     */
    MainActivity.LockableScrollView scrollView;

    /**
     * recordEnabled mirrors the stored "record" flag. onCreate and onStart reload it, and the
     * purchase callbacks store true under it. onCreate reads permissionDenied from "deny".
     */
    boolean recordEnabled=false,permissionDenied = false;

    /**
     * What to do once permissions are granted: 1 starts or stops recording, and 2 opens the
     * recorded-files screen. onRequestPermissionsResult reads it after the user answers the
     * request.
     */
    int pendingAction=0;


    SharedPreferences sharedPreferences;


    /**
     * Each launchPurchase call builds a new client. consumePurchase uses whichever client was
     * built last.
     */
    BillingClient billingClient;

    /**
     * Ends a running recording when the user opens another screen, such as about, gift, category,
     * documentation or recorded files. Unlike toggleRecording, it does not check mediaPlayer, and
     * it also cancels the countdown. When recording is false, nothing happens.
     */
    private void stopRecording() {

        if (recording){
            try {
                // The countdown exists only when rateStatus is not 3, so rated users skip the
                // cancel. When countDownTimer is null here, the NullPointerException is a
                // RuntimeException and goes to the catch below. That catch releases the recorder
                // through abortRecording without calling stop.
                if(rateStatus!=3){
                    countDownTimer.cancel();
                    countDownTimer=null;
                }

                keyImage4.setImageResource(R.drawable.soul_record);
                // stop must come before release. If the recorder captured no valid audio, stop
                // throws a RuntimeException, which goes to the catch below.
                mediaRecorder.stop();
                mediaRecorder.release();
                mediaRecorder = null;
                // The play and save-list buttons are re-enabled here, and the record button a few
                // lines down, so all three accept touches again once the recording has ended.
                keyImage5.setEnabled(true);
                keyImage6.setEnabled(true);
                recording=false;

                keyImage4.setEnabled(true);
                Toast.makeText(getApplicationContext(), "Audio recorded successfully",
                        Toast.LENGTH_LONG).show();
            }
            catch (RuntimeException e){
                e.printStackTrace();
                // abortRecording releases the recorder, clears the flag and restores the record
                // icon. A failed stop therefore still leaves the screen ready for a new recording.
                abortRecording();
            }

        }
    }

    /**
     * Reports whether both permissions that recording needs on this API level are granted. The
     * pairs match those that requestRecordingPermissions asks for: media audio on 33 and above,
     * read storage on 30 and 31, and write storage on every other level.
     */
    private boolean hasRecordingPermissions() {
        int recordPermission;
        int readPermission;
        // API 33 and above checks RECORD_AUDIO together with READ_MEDIA_AUDIO.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            recordPermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
            readPermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_MEDIA_AUDIO);
            // Check for permissions granted
            if (
                    (recordPermission != PackageManager.PERMISSION_GRANTED) | (readPermission != PackageManager.PERMISSION_GRANTED)) {
                return false;
            } else {
                return true;
            }
        }
        // API 30 and 31 check READ_EXTERNAL_STORAGE instead. API 32, like every level below 30,
        // skips both branches and reaches the final check.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) && (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S)) {
            recordPermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
            readPermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
            // Check for permissions granted
            if ((recordPermission != PackageManager.PERMISSION_GRANTED) | (readPermission != PackageManager.PERMISSION_GRANTED)) {
                return false;
            } else {
                return true;
            }
        }
        // Here recordPermission holds the write-storage result and readPermission the audio
        // result. Both must be granted, so the answer does not depend on which variable holds
        // which. The tests use | rather than ||, so both comparisons are evaluated, and for
        // booleans the result is the same.
        recordPermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        readPermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
        // Check for permissions granted
        if ((recordPermission != PackageManager.PERMISSION_GRANTED) | (readPermission != PackageManager.PERMISSION_GRANTED)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Starts the static countdown of 300000 ms, which is five minutes, ticking every 1000 ms. When
     * it finishes, it sets trialState to 2 and opens the rating dialog.
     */
    private void startCountdownTimer() {

        // The new timer is started at once and stored in the static field, which onStart checks
        // before it creates another.
        countDownTimer = new CountDownTimer(300000, 1000) {

            @Override
            public void onTick(long millis) {
                DecimalFormat f = new DecimalFormat("00");
                long hour = (millis / (60 * 60 * 1000) % 24);
                long min = (millis / (60 * 1000) % 60);
                long sec = (millis / 1000) % 60;
            }

            @Override
            public void onFinish() {
                // onFinish runs on the main thread when the timer was created there, as it is from
                // onStart, so the dialog can be shown from here. The field is not cleared, so
                // onStart starts no new countdown until stopRecording or onBackPressed sets it to
                // null.
                trialState = 2;
                showRateDialog();
                nextAction=0;
            }
        }.start();

    }

    /**
     * Shows the rating dialog, which back cannot close, with four actions. The star row and the
     * awesome button open the store and store 3. The reason button stores 3 and stays on this
     * screen. The later button stores 0.
     */
    private void showRateDialog() {
        try {
            final AlertDialog alertDialog = new AlertDialog.Builder(this).create();

            // requestWindowFeature must run before the dialog is shown. show then builds the
            // window, and setContentView replaces its content with R.layout.rateus.
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.show();
            alertDialog.setContentView(R.layout.rateus);
            // With cancelable set to false, back and taps outside the dialog leave it up, so one
            // of the four handlers has to dismiss it.
            alertDialog.setCancelable(false);

            Button bAwesome = alertDialog.findViewById(R.id.bawesome);
            Button bReason = alertDialog.findViewById(R.id.breason);
            Button bNoThanks = alertDialog.findViewById(R.id.blater);
            LinearLayout linearLayout = alertDialog.findViewById(R.id.StarLinear);
            // Each handler receives the dialog, so it can dismiss the dialog before it does
            // anything else.
            linearLayout.setOnClickListener(view -> onRateStarClicked(alertDialog, view));
            bAwesome.setOnClickListener(view -> onRateOkClicked(alertDialog, view));
            bReason.setOnClickListener(view -> onRateReasonClicked(alertDialog, view));
            bNoThanks.setOnClickListener(view -> onRateLaterClicked(alertDialog, view));
        } catch (Exception ex) {
            // Failures are printed and not rethrown, so the caller, the countdown's onFinish, goes
            // on to its next line.
            ex.printStackTrace();
        }

    }


    /**
     * Sets the keyboard layout. It must run before every findViewById in onCreate and before the
     * bindViews call that InitTask posts, because they all look up views in this layout.
     */
    private void showMainLayout() {
        try {
            setContentView(R.layout.smooth_clev_piano);


        }catch (Exception e){
            e.printStackTrace();
        }



}



    /**
     * Starts a purchase for one in-app product id. A new BillingClient is built with this activity
     * as its purchase listener, so the outcome arrives in onPurchasesUpdated and not here.
     */
    private void launchPurchase(final String productId) {


        // The client is kept in the field so that consumePurchase can later consume through it.
        billingClient = BillingClient.newBuilder(SmoothClevPianoActivity.this).enablePendingPurchases().setListener(this).build();

        // The connection is made asynchronously. The product query and the purchase screen start
        // only inside onBillingSetupFinished.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                // The query asks for a single INAPP product, the id passed in, for example
                // "unlock.recording" from onRecordClicked.
                List<String> skuList = new ArrayList<>();
                skuList.add(productId);
                SkuDetailsParams.Builder skuParams = SkuDetailsParams.newBuilder();
                skuParams.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                billingClient.querySkuDetailsAsync(skuParams.build(), new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        // The purchase screen opens only when the query succeeded and returned at
                        // least one entry. Only the first entry is used; since one id was
                        // requested, it is that product.
                        if(billingResult.getResponseCode()== BillingClient.BillingResponseCode.OK && skuDetailsList!=null && !skuDetailsList.isEmpty()){
                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList.get(0))
                                    .build();
                            // launchBillingFlow opens the purchase screen over this activity. Its
                            // result is delivered to onPurchasesUpdated.
                            billingClient.launchBillingFlow(SmoothClevPianoActivity.this,billingFlowParams);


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
     * True only when outputDir names an existing directory. If the path exists as a plain file,
     * the result is false.
     */
    public boolean recordingDirExists() {
        File file = new File(outputDir);
        boolean isDirectory = file.exists() && file.isDirectory();
        return isDirectory;
    }




    /**
     * Receives the result of consuming a purchase. The productId parameter gets the second value
     * of the consume callback, the purchase token. The debug message is logged under
     * instrumentName.
     */
    private void onPurchaseResult(BillingResult billingResult, String productId) {

        Log.i(instrumentName, billingResult.getDebugMessage());

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

            // The unlock flag is written only when recordEnabled is already true, so when it is
            // false this branch changes nothing. The flag goes into myPrefs, the "MyPref" file
            // that onCreate and onStart read.
            if(recordEnabled){
                SharedPreferences.Editor editor = myPrefs.edit();
                editor.putBoolean("record", true);
                editor.apply();
                recordEnabled = true;
            }

        }
    }


    /**
     * Opens the documentation screen from the learn-piano view. Any recording is stopped first, so
     * the recorder is not left running behind the new screen.
     */
    private void onDocumentationClicked(View v) {
        stopRecording();
        Intent intent = new Intent(SmoothClevPianoActivity.this, Documentation.class);
        startActivity(intent);
    }

    /**
     * Handles the star row. It dismisses the dialog, stores 3 in "My Pref" so onStart starts no
     * more countdowns, and opens storeUrl.
     */
    private void onRateStarClicked(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
        rateStatus = 3;
        // Uses the same "My Pref" file and "key" entry that onCreate and onStart read.
        SharedPreferences sharedPreferences = getSharedPreferences("My Pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("key", rateStatus);
        editor.apply();
        Uri uri;
        uri = Uri.parse(storeUrl);
        final Intent goToMarket = new Intent(Intent.ACTION_VIEW,uri);
        // ACTION_VIEW on the https store URL hands it to whatever app handles that kind of link.
        startActivity(goToMarket);

    }

    /**
     * Takes the same steps as the star row: closes the dialog, stores 3 and opens the store page.
     */
    private void onRateOkClicked(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
        rateStatus = 3;
        SharedPreferences sharedPreferences = getSharedPreferences("My Pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("key", rateStatus);
        editor.apply();
        Uri uri;
        uri = Uri.parse(storeUrl);
        final Intent goToMarket = new Intent(Intent.ACTION_VIEW,uri);
        startActivity(goToMarket);
    }

    /**
     * Stores 3 like the other positive answers, so no further countdown starts. It stays on this
     * screen and sets nextAction to 2.
     */
    private void onRateReasonClicked(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
        rateStatus = 3;
        SharedPreferences sharedPreferences = getSharedPreferences("My Pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("key", rateStatus);
        editor.apply();
        nextAction=2;

    }

    /**
     * Stores 0 and closes the dialog. Since 0 is not 3, the next onStart that finds countDownTimer
     * null starts another five-minute countdown.
     */
    private void onRateLaterClicked(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
        rateStatus = 0;
        // Assigns the shared myPrefsWithSpace field rather than a local variable. It opens the
        // same "My Pref" file either way.
        myPrefsWithSpace = getSharedPreferences("My Pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = myPrefsWithSpace.edit();
        editor.putInt("key", rateStatus);
        editor.apply();
        nextAction=2;

    }

    /**
     * Handles taps on the record button. When recording is unlocked, it stores pendingAction 1,
     * then either asks for permissions or toggles recording at once. When it is locked, it starts
     * the purchase flow for "unlock.recording".
     */
    private void onRecordClicked(View v){
        if(recordEnabled){
            // Stored first, so that onRequestPermissionsResult knows to toggle recording once the
            // user grants access.
            pendingAction=1;

            if (!hasRecordingPermissions()) {
                requestRecordingPermissions();
            } else {
                toggleRecording();
            }
        }
        else{
            try {
                launchPurchase("unlock.recording");

            }catch(Exception ex){
                // Exceptions thrown while the client is built or connected are printed, and the
                // tap does nothing more.
                ex.printStackTrace();
            }

        }
    }

    /**
     * Asks for the same permission pair that hasRecordingPermissions checks on this API level. In
     * each array the storage or media permission comes first and RECORD_AUDIO second. The result
     * handler relies on that order when it reads grantResults[0] and grantResults[1].
     */
    private void requestRecordingPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(SmoothClevPianoActivity.this,
                    new String[]{Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.RECORD_AUDIO},
                    RECORD_REQUEST_CODE);
        } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) && (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S)) {
            ActivityCompat.requestPermissions(SmoothClevPianoActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, RECORD_REQUEST_CODE); //Asking user to grant permissions
        } else {
            // API 32, and API 29 or lower, land here with request code 200 and ask for write
            // storage together with audio.
            ActivityCompat.requestPermissions(SmoothClevPianoActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, STORAGE_PERMISSION_CODE); //Asking user to grant permissions
        }
    }


    // Looks up the control buttons and all key views and stretches the key images to fit
    public void bindViews() {
        // Every lookup runs before any scale type is set. If one view is missing, every field is
        // still assigned and only the scaling stops part way. The layout must already be set and
        // hold these ids, because findViewById returns null for ids it cannot find.
        try {
            aboutButton = findViewById(R.id.about_button);
            giftButton = findViewById(R.id.gift_button);
            // keyImage2 to keyImage7 are the controls that onTouch handles by id: previous, next,
            // record, play, save list and piano category.
            keyImage2 = findViewById(R.id.previous_button);
            keyImage3 = findViewById(R.id.next_button);
            keyImage4 = findViewById(R.id.record_button);
            keyImage5 = findViewById(R.id.play_button);
            keyImage6 = findViewById(R.id.saveList_button);
            keyImage7 = findViewById(R.id.piano_category_button);
            // For B, A and A sharp, the resource id number is one higher than the field group.
            // Group 1 uses b2_*, a2_* and a_hash_2, while G through C use g1_* to c1_*. The same
            // offset holds up to group 5, which uses b6_*, a6_* and a_hash_6.
            B1PartA = findViewById(R.id.b2_1);
            B1Key = findViewById(R.id.b2_2);

            // The suffix runs _1, _2, _3 for PartA, PartB and Key. Notes without a PartB put their
            // Key at _2, so c1_2 is a Key while d1_2 is a PartB.
            A1PartA = findViewById(R.id.a2_1);
            A1PartB = findViewById(R.id.a2_2);
            A1Key = findViewById(R.id.a2_3);

            // G, F, E, D and C keep the group number in their ids, so group 1 uses g1_ down to
            // c1_.
            G1PartA = findViewById(R.id.g1_1);
            G1PartB = findViewById(R.id.g1_2);
            G1Key = findViewById(R.id.g1_3);

            F1PartA = findViewById(R.id.f1_1);
            F1Key = findViewById(R.id.f1_2);

            E1PartA = findViewById(R.id.e1_1);
            E1Key = findViewById(R.id.e1_2);

            D1PartA = findViewById(R.id.d1_1);
            D1PartB = findViewById(R.id.d1_2);
            D1Key = findViewById(R.id.d1_3);

            C1PartA = findViewById(R.id.c1_1);
            C1Key = findViewById(R.id.c1_2);

            // Sharps use a_hash_, g_hash_ and the like. Here only A sharp takes the higher number,
            // matching the B and A ids above.
            ASharp1Key = findViewById(R.id.a_hash_2);
            GSharp1Key = findViewById(R.id.g_hash_1);
            FSharp1Key = findViewById(R.id.f_hash_1);
            DSharp1Key = findViewById(R.id.d_hash_1);
            CSharp1Key = findViewById(R.id.c_hash_1);

            // Group 2 uses b3_, a3_ and a_hash_3 for B, A and A sharp, and c2_ to g2_ and the
            // other hash ids with 2 for the rest.
            B2PartA = findViewById(R.id.b3_1);
            B2Key = findViewById(R.id.b3_2);

            A2PartA = findViewById(R.id.a3_1);
            A2PartB = findViewById(R.id.a3_2);
            A2Key = findViewById(R.id.a3_3);

            G2PartA = findViewById(R.id.g2_1);
            G2PartB = findViewById(R.id.g2_2);
            G2Key = findViewById(R.id.g2_3);

            F2PartA = findViewById(R.id.f2_1);
            F2Key = findViewById(R.id.f2_2);

            E2PartA = findViewById(R.id.e2_1);
            E2Key = findViewById(R.id.e2_2);

            D2PartA = findViewById(R.id.d2_1);
            D2PartB = findViewById(R.id.d2_2);
            D2Key = findViewById(R.id.d2_3);

            C2PartA = findViewById(R.id.c2_1);
            C2Key = findViewById(R.id.c2_2);

            ASharp2Key = findViewById(R.id.a_hash_3);
            GSharp2Key = findViewById(R.id.g_hash_2);
            FSharp2Key = findViewById(R.id.f_hash_2);
            DSharp2Key = findViewById(R.id.d_hash_2);
            CSharp2Key = findViewById(R.id.c_hash_2);

            // Group 3 takes b4_, a4_ and a_hash_4, and 3 for the remaining notes.
            B3PartA = findViewById(R.id.b4_1);
            B3Key = findViewById(R.id.b4_2);

            A3PartA = findViewById(R.id.a4_1);
            A3PartB = findViewById(R.id.a4_2);
            A3Key = findViewById(R.id.a4_3);

            G3PartA = findViewById(R.id.g3_1);
            G3PartB = findViewById(R.id.g3_2);
            G3Key = findViewById(R.id.g3_3);

            F3PartA = findViewById(R.id.f3_1);
            F3Key = findViewById(R.id.f3_2);

            E3PartA = findViewById(R.id.e3_1);
            E3Key = findViewById(R.id.e3_2);

            D3PartA = findViewById(R.id.d3_1);
            D3PartB = findViewById(R.id.d3_2);
            D3Key = findViewById(R.id.d3_3);

            C3PartA = findViewById(R.id.c3_1);
            C3Key = findViewById(R.id.c3_2);

            ASharp3Key = findViewById(R.id.a_hash_4);
            GSharp3Key = findViewById(R.id.g_hash_3);
            FSharp3Key = findViewById(R.id.f_hash_3);
            DSharp3Key = findViewById(R.id.d_hash_3);
            CSharp3Key = findViewById(R.id.c_hash_3);

            // Group 4 takes b5_, a5_ and a_hash_5, and 4 for the remaining notes.
            B4PartA = findViewById(R.id.b5_1);
            B4Key = findViewById(R.id.b5_2);

            A4PartA = findViewById(R.id.a5_1);
            A4PartB = findViewById(R.id.a5_2);
            A4Key = findViewById(R.id.a5_3);

            G4PartA = findViewById(R.id.g4_1);
            G4PartB = findViewById(R.id.g4_2);
            G4Key = findViewById(R.id.g4_3);

            F4PartA = findViewById(R.id.f4_1);
            F4Key = findViewById(R.id.f4_2);

            E4PartA = findViewById(R.id.e4_1);
            E4Key = findViewById(R.id.e4_2);

            D4PartA = findViewById(R.id.d4_1);
            D4PartB = findViewById(R.id.d4_2);
            D4Key = findViewById(R.id.d4_3);

            C4PartA = findViewById(R.id.c4_1);
            C4Key = findViewById(R.id.c4_2);

            ASharp4Key = findViewById(R.id.a_hash_5);
            GSharp4Key = findViewById(R.id.g_hash_4);
            FSharp4Key = findViewById(R.id.f_hash_4);
            DSharp4Key = findViewById(R.id.d_hash_4);
            CSharp4Key = findViewById(R.id.c_hash_4);

            // Group 5 takes b6_, a6_ and a_hash_6, and 5 for the remaining notes. These are the
            // highest ids that onTouch maps.
            B5PartA = findViewById(R.id.b6_1);
            B5Key = findViewById(R.id.b6_2);

            A5PartA = findViewById(R.id.a6_1);
            A5PartB = findViewById(R.id.a6_2);
            A5Key = findViewById(R.id.a6_3);

            G5PartA = findViewById(R.id.g5_1);
            G5PartB = findViewById(R.id.g5_2);
            G5Key = findViewById(R.id.g5_3);

            F5PartA = findViewById(R.id.f5_1);
            F5Key = findViewById(R.id.f5_2);

            E5PartA = findViewById(R.id.e5_1);
            E5Key = findViewById(R.id.e5_2);

            D5PartA = findViewById(R.id.d5_1);
            D5PartB = findViewById(R.id.d5_2);
            D5Key = findViewById(R.id.d5_3);

            C5PartA = findViewById(R.id.c5_1);
            C5Key = findViewById(R.id.c5_2);

            ASharp5Key = findViewById(R.id.a_hash_6);
            GSharp5Key = findViewById(R.id.g_hash_5);
            FSharp5Key = findViewById(R.id.f_hash_5);
            DSharp5Key = findViewById(R.id.d_hash_5);
            CSharp5Key = findViewById(R.id.c_hash_5);

            // FIT_XY stretches each image to fill its view in both directions without keeping the
            // aspect ratio, so the key graphics follow whatever size the layout gives each view.
            // Each of the 110 views gets this call, and a view added above needs its own line here
            // too.
            C1PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            C1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            B1PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            B1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            A1PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            A1PartB.setScaleType(ImageView.ScaleType.FIT_XY);
            A1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            G1PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            G1PartB.setScaleType(ImageView.ScaleType.FIT_XY);
            G1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            F1PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            F1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            E1PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            E1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            D1PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            D1PartB.setScaleType(ImageView.ScaleType.FIT_XY);
            D1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            C1PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            C1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            ASharp1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            CSharp1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            DSharp1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            FSharp1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            GSharp1Key.setScaleType(ImageView.ScaleType.FIT_XY);

            B2PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            B2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            A2PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            A2PartB.setScaleType(ImageView.ScaleType.FIT_XY);
            A2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            G2PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            G2PartB.setScaleType(ImageView.ScaleType.FIT_XY);
            G2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            F2PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            F2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            E2PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            E2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            D2PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            D2PartB.setScaleType(ImageView.ScaleType.FIT_XY);
            D2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            C2PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            C2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            ASharp2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            CSharp2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            DSharp2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            FSharp2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            GSharp2Key.setScaleType(ImageView.ScaleType.FIT_XY);

            B3PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            B3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            A3PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            A3PartB.setScaleType(ImageView.ScaleType.FIT_XY);
            A3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            G3PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            G3PartB.setScaleType(ImageView.ScaleType.FIT_XY);
            G3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            F3PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            F3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            E3PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            E3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            D3PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            D3PartB.setScaleType(ImageView.ScaleType.FIT_XY);
            D3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            C3PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            C3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            ASharp3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            CSharp3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            DSharp3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            FSharp3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            GSharp3Key.setScaleType(ImageView.ScaleType.FIT_XY);

            B4PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            B4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            A4PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            A4PartB.setScaleType(ImageView.ScaleType.FIT_XY);
            A4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            G4PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            G4PartB.setScaleType(ImageView.ScaleType.FIT_XY);
            G4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            F4PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            F4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            E4PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            E4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            D4PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            D4PartB.setScaleType(ImageView.ScaleType.FIT_XY);
            D4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            C4PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            C4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            ASharp4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            CSharp4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            DSharp4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            FSharp4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            GSharp4Key.setScaleType(ImageView.ScaleType.FIT_XY);

            B5PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            B5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            A5PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            A5PartB.setScaleType(ImageView.ScaleType.FIT_XY);
            A5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            G5PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            G5PartB.setScaleType(ImageView.ScaleType.FIT_XY);
            G5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            F5PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            F5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            E5PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            E5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            D5PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            D5PartB.setScaleType(ImageView.ScaleType.FIT_XY);
            D5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            C5PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            C5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            ASharp5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            CSharp5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            DSharp5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            FSharp5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            GSharp5Key.setScaleType(ImageView.ScaleType.FIT_XY);

        } catch (NullPointerException e) {
            // If any lookup returned null, the setScaleType call on that field throws and lands
            // here. The trace is printed and the method returns normally. Views whose call comes
            // after the failing one keep their layout scale type, and the failure shows only in
            // the log.
            e.printStackTrace();
        }
    }

    /**
     * The billing purchase listener, called after a purchase flow that launchPurchase started. The
     * codes 0, 1 and 7 are BillingResponseCode OK, USER_CANCELED and ITEM_ALREADY_OWNED.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        if (billingResult.getResponseCode() == 0) {
            // As in onPurchaseResult, the flag is written only when recordEnabled is already true.
            // myPrefs is first reassigned to the same "MyPref" file.
            if (recordEnabled) {
                myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor = myPrefs.edit();
                editor.putBoolean("record", true);
                editor.apply();
                recordEnabled = true;
            }
            // Each returned purchase goes to consumePurchase. The list is checked for null even
            // when the result is OK.
            if (list != null) {
                for (Purchase purchase : list) {
                    consumePurchase(purchase);
                }
            }
        } else if (billingResult.getResponseCode() == 1) {
            // A cancelled purchase is only logged.
            Log.d("A", "Null");
        } else if (billingResult.getResponseCode() == 7) {
            // An already-owned product follows the same flag path as a success. It consumes
            // nothing, because the purchase list is not read in this branch.
            if (recordEnabled) {
                myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor = myPrefs.edit();
                editor.putBoolean("record", true);
                editor.apply();
                recordEnabled = true;

            }

        }
    }
    /**
     * Consumes a purchased item so that it can be bought again. It uses the billingClient from the
     * latest launchPurchase call. Purchases in any other state, such as pending, are skipped.
     */
    void consumePurchase(Purchase i_purchase) {
        if (i_purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            ConsumeParams acknowledgePurchaseParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(i_purchase.getPurchaseToken())
                    .build();

            // The callback passes the consume result and the purchase token on to
            // onPurchaseResult.
            ConsumeResponseListener ackPurchase = (i_billingResult, message) -> onPurchaseResult(i_billingResult, message);
            billingClient.consumeAsync(acknowledgePurchaseParams, ackPurchase);

        }
    }
    /**
     * Queues all sixty note files into soundPool and stores their sample ids. Loading is
     * asynchronous and each completed load is reported to onLoadComplete. A play call for a sample
     * that has not finished loading produces no sound.
     */
    public void loadSounds() {
        try {
            // Each group of twelve is loaded in key order: C, D, E, F, G, A, B, then C#, D#, F#,
            // G#, A#. As with the view ids, the A and B files carry the next group's number, so
            // index 5 loads smooth_a2_slow for key 6.
            soundIds[0] = soundPool.load(this, R.raw.smooth_c1_slow, 1);
            soundIds[1] = soundPool.load(this, R.raw.smooth_d1_slow, 1);
            soundIds[2] = soundPool.load(this, R.raw.smooth_e1_slow, 1);
            soundIds[3] = soundPool.load(this, R.raw.smooth_f1_slow, 1);
            soundIds[4] = soundPool.load(this, R.raw.smooth_g1_slow, 1);
            soundIds[5] = soundPool.load(this, R.raw.smooth_a2_slow, 1);
            soundIds[6] = soundPool.load(this, R.raw.smooth_b2_slow, 1);
            // Index 7 starts the group 1 sharps, so key 8, C sharp, plays smooth_c1_hash_slow.
            soundIds[7] = soundPool.load(this, R.raw.smooth_c1_hash_slow, 1);
            soundIds[8] = soundPool.load(this, R.raw.smooth_d1_hash_slow, 1);
            soundIds[9] = soundPool.load(this, R.raw.smooth_f1_hash_slow, 1);
            soundIds[10] = soundPool.load(this, R.raw.smooth_g1_hash_slow, 1);
            soundIds[11] = soundPool.load(this, R.raw.smooth_a2_hash_slow, 1);
            // Index 12 starts group 2, for key 13. The same twelve-slot layout repeats up to index
            // 59.
            soundIds[12] = soundPool.load(this, R.raw.smooth_c2_slow, 1);
            soundIds[13] = soundPool.load(this, R.raw.smooth_d2_slow, 1);
            soundIds[14] = soundPool.load(this, R.raw.smooth_e2_slow, 1);
            soundIds[15] = soundPool.load(this, R.raw.smooth_f2_slow, 1);
            soundIds[16] = soundPool.load(this, R.raw.smooth_g2_slow, 1);
            soundIds[17] = soundPool.load(this, R.raw.smooth_a3_slow, 1);
            soundIds[18] = soundPool.load(this, R.raw.smooth_b3_slow, 1);
            soundIds[19] = soundPool.load(this, R.raw.smooth_c2_hash_slow, 1);
            soundIds[20] = soundPool.load(this, R.raw.smooth_d2_hash_slow, 1);
            soundIds[21] = soundPool.load(this, R.raw.smooth_f2_hash_slow, 1);
            soundIds[22] = soundPool.load(this, R.raw.smooth_g2_hash_slow, 1);
            soundIds[23] = soundPool.load(this, R.raw.smooth_a3_hash_slow, 1);
            // Group 3 fills indices 24 to 35, for keys 25 to 36.
            soundIds[24] = soundPool.load(this, R.raw.smooth_c3_slow, 1);
            soundIds[25] = soundPool.load(this, R.raw.smooth_d3_slow, 1);
            soundIds[26] = soundPool.load(this, R.raw.smooth_e3_slow, 1);
            soundIds[27] = soundPool.load(this, R.raw.smooth_f3_slow, 1);
            soundIds[28] = soundPool.load(this, R.raw.smooth_g3_slow, 1);
            soundIds[29] = soundPool.load(this, R.raw.smooth_a4_slow, 1);
            soundIds[30] = soundPool.load(this, R.raw.smooth_b4_slow, 1);
            soundIds[31] = soundPool.load(this, R.raw.smooth_c3_hash_slow, 1);
            soundIds[32] = soundPool.load(this, R.raw.smooth_d3_hash_slow, 1);
            soundIds[33] = soundPool.load(this, R.raw.smooth_f3_hash_slow, 1);
            soundIds[34] = soundPool.load(this, R.raw.smooth_g3_hash_slow, 1);
            soundIds[35] = soundPool.load(this, R.raw.smooth_a4_hash_slow, 1);
            // Group 4 fills indices 36 to 47, for keys 37 to 48.
            soundIds[36] = soundPool.load(this, R.raw.smooth_c4_slow, 1);
            soundIds[37] = soundPool.load(this, R.raw.smooth_d4_slow, 1);
            soundIds[38] = soundPool.load(this, R.raw.smooth_e4_slow, 1);
            soundIds[39] = soundPool.load(this, R.raw.smooth_f4_slow, 1);
            soundIds[40] = soundPool.load(this, R.raw.smooth_g4_slow, 1);
            soundIds[41] = soundPool.load(this, R.raw.smooth_a5_slow, 1);
            soundIds[42] = soundPool.load(this, R.raw.smooth_b5_slow, 1);
            soundIds[43] = soundPool.load(this, R.raw.smooth_c4_hash_slow, 1);
            soundIds[44] = soundPool.load(this, R.raw.smooth_d4_hash_slow, 1);
            soundIds[45] = soundPool.load(this, R.raw.smooth_f4_hash_slow, 1);
            soundIds[46] = soundPool.load(this, R.raw.smooth_g4_hash_slow, 1);
            soundIds[47] = soundPool.load(this, R.raw.smooth_a5_hash_slow, 1);
            // Group 5 fills indices 48 to 59, for keys 49 to 60. Index 59 loads
            // smooth_a6_hash_slow for key 60.
            soundIds[48] = soundPool.load(this, R.raw.smooth_c5_slow, 1);
            soundIds[49] = soundPool.load(this, R.raw.smooth_d5_slow, 1);
            soundIds[50] = soundPool.load(this, R.raw.smooth_e5_slow, 1);
            soundIds[51] = soundPool.load(this, R.raw.smooth_f5_slow, 1);
            soundIds[52] = soundPool.load(this, R.raw.smooth_g5_slow, 1);
            soundIds[53] = soundPool.load(this, R.raw.smooth_a6_slow, 1);
            soundIds[54] = soundPool.load(this, R.raw.smooth_b6_slow, 1);
            soundIds[55] = soundPool.load(this, R.raw.smooth_c5_hash_slow, 1);
            soundIds[56] = soundPool.load(this, R.raw.smooth_d5_hash_slow, 1);
            soundIds[57] = soundPool.load(this, R.raw.smooth_f5_hash_slow, 1);
            soundIds[58] = soundPool.load(this, R.raw.smooth_g5_hash_slow, 1);
            soundIds[59] = soundPool.load(this, R.raw.smooth_a6_hash_slow, 1);

        } catch (NullPointerException ex) {
            // If soundPool is null, the first load throws, nothing is stored, and the array keeps
            // its earlier contents.
            ex.printStackTrace();
        }

    }

    /**
     * Plays the note for a key number from 1 to 60 at full left and right volume, priority 0, no
     * loop and normal rate. It stores the new stream id in streamId. A number outside 1 to 60
     * matches no case and leaves streamId unchanged.
     */
    public void playSound(int keyPressed) {
        switch (keyPressed) {
            case 1:
                // Key 1 plays soundIds[0], and each case maps key n to soundIds[n - 1]. For
                // example, key 42 plays soundIds[41], the smooth_a5_slow sample loaded for the A
                // of group four.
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
        }

    }

	// show permission dialog
	public void showPermissionDialog()
	{
		// Explains that recording needs permissions and offers a button that opens the app's
		// settings page. It is called from the permission result handler after a denial for which
		// the system shows no rationale.
		final AlertDialog alertDialog = new AlertDialog.Builder(SmoothClevPianoActivity.this).create();
		// AlertDialog builds its own content when it is first shown, so show() has to come before
		// setContentView or the custom layout would be replaced; the findViewById calls below only
		// find views after that.
		alertDialog.show();
		alertDialog.setContentView(R.layout.permissiondialog);
		TextView text = alertDialog.findViewById(R.id.permissiontextview);
		Button dialogButton = alertDialog.findViewById(R.id.permissionButton);
		// Html.fromHtml turns the markup in the msg1 string into styled text.
		text.setText(Html.fromHtml(getString(R.string.msg1)));
		dialogButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// go to permission settings
				startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
						Uri.parse("package:com.Piano.Keyboard.Classic_Music")));
				// The dialog is dismissed after the settings screen is launched, so it is gone
				// when the user comes back.
				alertDialog.dismiss();
			}
		});
	}

	// open recorded file screen
	public void openRecordedFile()
	{
		try
		{
			// A NullPointerException from stopping or from launching is caught and logged, and the
			// file screen then stays closed.
			stopRecording();

			// start activity to view recorded files
			startActivity(new Intent(this, RecordedFile.class));
		}
		catch (NullPointerException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Cleanup runs before super.onBackPressed, so the player, the recorder and the timer are dealt
	 * with while the activity is still in front.
	 */
	public void onBackPressed()
	{

		// The player is released and nulled so a later back press does not stop it again.
		if (mediaPlayer != null)
		{
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		// A recording in progress is stopped and its recorder released before the screen closes.
		if (recording)
		{
			// toggleRecording stops a recording only when mediaPlayer is null. The block above has
			// just made it null, so the stop branch runs.
			toggleRecording();
		}
		// Relies on onStart having started the shared timer whenever rateStatus is not 3; the
		// field is cleared so the next onStart can start a fresh one.
		if (rateStatus != 3)
		{
			countDownTimer.cancel();
			countDownTimer = null;
		}
		// The default back handling then finishes this screen.
		super.onBackPressed();

	}

	/**
	 * Builds the screen in a fixed order: preferences, layout, seek bar, sound pool, screen size,
	 * InitTask, scroll setup, the loading overlay and, last, outputDir.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// context for dialog boxes
		context = this;

		// preferences to store user settings
		myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);

		// is recording enabled?
		recordEnabled = myPrefs.getBoolean("record", false);

		myPrefsWithSpace = getSharedPreferences("My Pref", MODE_PRIVATE);
		// Launch mode comes from the "My Pref" file, which is separate from "MyPref"; onStart
		// reads it again so a change made while the screen was hidden is picked up.
		rateStatus = myPrefsWithSpace.getInt("key", 0);
		permissionDenied = myPrefs.getBoolean("deny", false);

		// app name
		appName = getResources().getString(R.string.app_name);

		// unsaved preferences
		preferences = getPreferences(0);

		dialog = new Dialog(context);

		octaveShift = 1;
		// The layout must be in place before the findViewById calls that follow, including
		// seek_bar, learnpiano, stopads and hsv2.
		showMainLayout();

		seekBar = findViewById(R.id.seek_bar);
		// Hardware volume keys adjust the music stream while this screen is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// At most 10 sounds play at once, on the music stream that the volume keys were just bound
		// to.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		// The learn-piano view. Its click listener, set further down, opens the documentation
		// screen.
		keyImage8 = findViewById(R.id.learnpiano);
		
		// The listener is registered before InitTask starts so no load callback can arrive
		// unheard.
		soundPool.setOnLoadCompleteListener(this);
		// The diagonal is computed from the physical dots per inch on each axis. For example, 1080
		// x 2340 pixels at about 400 dpi gives 2.7 by 5.85 inches, and a diagonal near 6.44.
		Display display = getWindowManager().getDefaultDisplay();

		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);

		// screen diagonal in inches
		double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
		double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
		double screenInches = Math.sqrt(x + y);
		// gainLevel takes the diagonal, so only screens larger than 7 inches get the xxx_ key
		// images in onTouch. The 6.44-inch example stays with the plain images.
		gainLevel = screenInches;

		// InitTask shows a progress dialog and posts view binding, sound loading and listener
		// setup to the UI thread. Those steps run after onCreate returns, because the posted
		// runnable waits behind the main-thread work in progress. Until then the key fields are
		// null.
		final InitTask task = new InitTask(this);
		task.execute();
		// detectTablet sets octaveShift from the same kind of diagonal that was computed just
		// above.
		detectTablet();
		paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
		billingReady = true;
		// Stays true when "stop_add" has never been stored.
		billingReady = paymentPrefs.getBoolean("stop_add", billingReady);
		keyImage9 = findViewById(R.id.stopads);
		// The stop-ads view is hidden right after it is looked up.
		keyImage9.setVisibility(View.GONE);

		keyImage9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});
		pianoPrefs = getSharedPreferences("piano", MODE_PRIVATE);

		Log.d(logTag, "In on create");

		try
		{
			scrollView = findViewById(R.id.hsv2);
			// Dragging is switched off, so the keyboard moves only through the seek bar.
			scrollView.setScrollingEnabled(false);
		}
		catch (NullPointerException e)
		{
			e.printStackTrace();

		}
		// updateScrollUnit runs before the scroll posted below, so scrollFactor is already set
		// when that runnable multiplies it by 56.
		updateScrollUnit();



		Log.d(logTag, "Instance Created");

		try
		{
			seekBar.setMax(100);
			// Progress then ranges from 0 to 100.
			seekBar.setProgress(56);
			// The listener is registered after setProgress(56), so that initial change does not
			// reach onProgressChanged. The runnable posted below does the first scroll instead.
			seekBar.setOnSeekBarChangeListener(this);
		}
		catch (NullPointerException e)
		{
			e.printStackTrace();
		}

		// scrollview
		try
		{
			// Posting waits until the layout has been measured before scrolling; the factor 56
			// matches the initial seek bar progress, so the start position equals what the seek
			// bar would give.
			scrollView.post(new Runnable()
			{
				public void run()
				{
					scrollView.scrollTo(scrollFactor * 56, 0);
					Log.d(logTag, "Progress- " + seekBar.getProgress());
				}
			});
		}
		catch (NullPointerException e)
		{
			e.printStackTrace();
			e.getMessage();
		}

		// handle learn piano image click
        keyImage8.setOnClickListener(view -> onDocumentationClicked(view));


		// The loading overlay task is queued after InitTask. With AsyncTask.execute, their
		// background parts run one after the other on the shared serial executor, while their UI
		// callbacks run on the main thread. The overlay frame appears at once from onPreExecute.
		LoadingProgressTask loadingProgressTask= new LoadingProgressTask();
        loadingProgressTask.execute();
        // From API 30 recordings go under the public Music folder, before that under the root of
        // external storage, e.g. ".../Music/Piano" versus ".../Piano".
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/Piano";
        else
			outputDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Piano";

	}

	// inflate menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		// Returning true lets the inflated menu be shown.
		return true;

	}

	// load completed
	public void onLoadComplete(SoundPool soundPool, int sampleId,
							   int status) {
		// The flag is set only when the sample with id 60 reports in; callbacks for every other
		// id, and the status value, are ignored.
		if (sampleId == 60) {
			allSoundsLoaded = true;
			Log.d("MainActivity", "All sounds loaded");
		}
	}

	// handle option selects
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// handle item selection
		switch (item.getItemId())
		{

		}

		return super.onOptionsItemSelected(item);
	}

	protected void onPause() {
		super.onPause();
		// The dialog is nulled once dismissed; onRestart, onResume and onStart create a new one,
		// so it is non-null again whenever the screen is in front.
		if ((dialog != null) && dialog.isShowing()) {
			dialog.dismiss();
			dialog = null;
		}


	}

	// Seek bar progress
	public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser)
	{
		// Runs for user drags and also for setProgress calls from the previous and next buttons,
		// because fromUser is not checked.
		Log.d(logTag, "Progress- " + this.seekBar.getProgress());
		// The offset is progress times scrollFactor; with scrollFactor 0 the view stays at x = 0,
		// and with e.g. 8 a progress of 56 gives x = 448.
		scrollView.scrollTo(seekBar.getProgress() * scrollFactor, 0);
	}

	// takes permission result from the user
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
	{
		// check request codes for permissions
		switch(requestCode)
		{
			// for read permission request
			case 100:
				// grantResults is empty when the request was interrupted, and in that case nothing
				// happens.
				if (grantResults.length > 0)
				{
					// Index 0 is the storage or media permission and index 1 is RECORD_AUDIO, the
					// order that requestRecordingPermissions uses for code 100.
					boolean storePerm = grantResults[0] == PackageManager.PERMISSION_GRANTED;
					boolean recPerm = grantResults[1] == PackageManager.PERMISSION_GRANTED;
					if(storePerm && recPerm)
					{
						// permission granted
						switch(pendingAction)
						{
							case 1:
								// pendingAction 1 was set by the record button, so once both
								// permissions are granted the toggle starts a recording.
								toggleRecording();
								break;

							// open recorded files
							case 2:
								// pendingAction 2 was set by the play button, so the
								// recorded-files screen opens now that access is granted.
								openRecordedFile();
								break;
						}
					}
					else
					{
						// permission denied: point to the settings unless a rationale can still be shown
						if(!ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) && !ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.RECORD_AUDIO))
						{
							// If either permission can still show a rationale, no dialog appears,
							// and the next tap on record or play simply asks again.
							showPermissionDialog();
						}
					}
				}
				break;

			// for write permission request
			case 200:
				// Handled like request 100, except that the rationale check below asks about write
				// access.
				if (grantResults.length > 0)
				{
					// Same index order as request 100: write storage first, then audio.
					boolean storePerm = grantResults[0] == PackageManager.PERMISSION_GRANTED;
					boolean recPerm = grantResults[1] == PackageManager.PERMISSION_GRANTED;
					if(storePerm && recPerm)
					{
						// permission granted
						switch(pendingAction)
						{
							case 1:
								toggleRecording();
								break;

							// open recorded files
							case 2:
								openRecordedFile();
								break;
						}
					}
					else
					{
						// permission denied: point to the settings unless a rationale can still be shown
						if(!ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) && !ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.RECORD_AUDIO))
						{
							showPermissionDialog();
						}
					}
				}
				break;
		}
	}

	// on restart of activity
	protected void onRestart() {
		super.onRestart();

		// the pool released before opening the category screen is built and loaded again
		if (soundPool == null)
		{
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
			soundPool.setOnLoadCompleteListener(this);
			// loadSounds refills soundIds with the new pool's ids, replacing those of the released
			// pool. The listener is set first, so onLoadComplete can flag completion again.
			loadSounds();
		}

		// if dialog is disappeared then create another dialog
		if (dialog == null)
		{

			dialog = new Dialog(this);
		}
	}

	protected void onResume() {
		super.onResume();

		// if dialog is disappeared then create another dialog
		if (dialog == null)
		{

			dialog = new Dialog(this);
		}
	}

	protected void onStart() {
		super.onStart();

		// The rating state is read again on every start, so a choice made in the rating dialog
		// applies the next time the screen starts.
		myPrefsWithSpace = getSharedPreferences("My Pref", MODE_PRIVATE);
		rateStatus = myPrefsWithSpace.getInt("key", 0);

		if(rateStatus != 3) {
			// The timer is static and outlives this instance, so a new one is started only when
			// none exists; launch mode 3 never gets one.
			if(countDownTimer == null)
			startCountdownTimer();
		}

		// Reloads the unlock flag, so a purchase stored while this screen was in the background is
		// seen before the next record tap.
		recordEnabled = myPrefs.getBoolean("record", false);

		if (dialog == null) {
			dialog = new Dialog(this);
		}

	}

	// seek bar touch
	public void onStartTrackingTouch(SeekBar seekBar) {
		Log.d(logTag, "Progress- " + this.seekBar.getProgress());
		Log.d(logTag, "Tracking on");
	}

	// on stop of activity
	protected void onStop() {
		super.onStop();

		// dismiss the dialog if it is showing
		if ((dialog != null) && dialog.isShowing())
		{

			dialog.dismiss();
			dialog = null;
		}

	}

	// on destroy of activity
	protected void onDestroy() {
		// Clears each key view's drawable after super.onDestroy, which drops this screen's
		// references to the key images. The list covers, group by group, the key views that
		// bindViews bound. The control buttons are left as they are.
		super.onDestroy();

		// release image views
		B1PartA.setImageDrawable(null);
		B1Key.setImageDrawable(null);
		A1PartA.setImageDrawable(null);
		A1PartB.setImageDrawable(null);
		A1Key.setImageDrawable(null);
		G1PartA.setImageDrawable(null);
		G1PartB.setImageDrawable(null);
		G1Key.setImageDrawable(null);
		F1PartA.setImageDrawable(null);
		F1Key.setImageDrawable(null);
		E1PartA.setImageDrawable(null);
		E1Key.setImageDrawable(null);
		D1PartA.setImageDrawable(null);
		D1PartB.setImageDrawable(null);
		D1Key.setImageDrawable(null);
		C1PartA.setImageDrawable(null);
		C1Key.setImageDrawable(null);
		ASharp1Key.setImageDrawable(null);
		GSharp1Key.setImageDrawable(null);
		FSharp1Key.setImageDrawable(null);
		DSharp1Key.setImageDrawable(null);
		CSharp1Key.setImageDrawable(null);
		B2PartA.setImageDrawable(null);
		B2Key.setImageDrawable(null);
		A2PartA.setImageDrawable(null);
		A2PartB.setImageDrawable(null);
		A2Key.setImageDrawable(null);
		G2PartA.setImageDrawable(null);
		G2PartB.setImageDrawable(null);
		G2Key.setImageDrawable(null);
		F2PartA.setImageDrawable(null);
		F2Key.setImageDrawable(null);
		E2PartA.setImageDrawable(null);
		E2Key.setImageDrawable(null);
		D2PartA.setImageDrawable(null);
		D2PartB.setImageDrawable(null);
		D2Key.setImageDrawable(null);
		C2PartA.setImageDrawable(null);
		C2Key.setImageDrawable(null);
		ASharp2Key.setImageDrawable(null);
		GSharp2Key.setImageDrawable(null);
		FSharp2Key.setImageDrawable(null);
		DSharp2Key.setImageDrawable(null);
		CSharp2Key.setImageDrawable(null);
		B3PartA.setImageDrawable(null);
		B3Key.setImageDrawable(null);
		A3PartA.setImageDrawable(null);
		A3PartB.setImageDrawable(null);
		A3Key.setImageDrawable(null);
		G3PartA.setImageDrawable(null);
		G3PartB.setImageDrawable(null);
		G3Key.setImageDrawable(null);
		F3PartA.setImageDrawable(null);
		F3Key.setImageDrawable(null);
		E3PartA.setImageDrawable(null);
		E3Key.setImageDrawable(null);
		D3PartA.setImageDrawable(null);
		D3PartB.setImageDrawable(null);
		D3Key.setImageDrawable(null);
		C3PartA.setImageDrawable(null);
		C3Key.setImageDrawable(null);
		ASharp3Key.setImageDrawable(null);
		GSharp3Key.setImageDrawable(null);
		FSharp3Key.setImageDrawable(null);
		DSharp3Key.setImageDrawable(null);
		CSharp3Key.setImageDrawable(null);
		B4PartA.setImageDrawable(null);
		B4Key.setImageDrawable(null);
		A4PartA.setImageDrawable(null);
		A4PartB.setImageDrawable(null);
		A4Key.setImageDrawable(null);
		G4PartA.setImageDrawable(null);
		G4PartB.setImageDrawable(null);
		G4Key.setImageDrawable(null);
		F4PartA.setImageDrawable(null);
		F4Key.setImageDrawable(null);
		E4PartA.setImageDrawable(null);
		E4Key.setImageDrawable(null);
		D4PartA.setImageDrawable(null);
		D4PartB.setImageDrawable(null);
		D4Key.setImageDrawable(null);
		C4PartA.setImageDrawable(null);
		C4Key.setImageDrawable(null);
		ASharp4Key.setImageDrawable(null);
		GSharp4Key.setImageDrawable(null);
		FSharp4Key.setImageDrawable(null);
		DSharp4Key.setImageDrawable(null);
		CSharp4Key.setImageDrawable(null);
		B5PartA.setImageDrawable(null);
		B5Key.setImageDrawable(null);
		A5PartA.setImageDrawable(null);
		A5PartB.setImageDrawable(null);
		A5Key.setImageDrawable(null);
		G5PartA.setImageDrawable(null);
		G5PartB.setImageDrawable(null);
		G5Key.setImageDrawable(null);
		F5PartA.setImageDrawable(null);
		F5Key.setImageDrawable(null);
		E5PartA.setImageDrawable(null);
		E5Key.setImageDrawable(null);
		D5PartA.setImageDrawable(null);
		D5PartB.setImageDrawable(null);
		D5Key.setImageDrawable(null);
		C5PartA.setImageDrawable(null);
		C5Key.setImageDrawable(null);
		ASharp5Key.setImageDrawable(null);
		GSharp5Key.setImageDrawable(null);
		FSharp5Key.setImageDrawable(null);
		DSharp5Key.setImageDrawable(null);
		CSharp5Key.setImageDrawable(null);
	}

	// stop tracking
	public void onStopTrackingTouch(SeekBar seekBar)
	{
		// Repeats the scroll that onProgressChanged already applied, so the final position matches
		// the bar when the finger lifts.
		Log.d(logTag, "Progress- " + this.seekBar.getProgress());
		Log.d(logTag, "Tracking off");
		scrollView.scrollTo(seekBar.getProgress() * scrollFactor, 0);
	}

    /**
     * A single listener for every control and key. Controls act on ACTION_DOWN and consume the
     * whole gesture. Keys get a number from 1 to 60: a press repaints the key and plays it, a
     * release repaints it and may stop its stream, and a move restores the plain images only while
     * scrolling is enabled.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        
        // 0 stands for a view that is not a key; the range check below rejects it.
        int key = 0;
        // Control buttons return from inside their own case. Key ids only set key and fall through
        // to the event switch below.
        switch(view.getId()) {
            // Every control case returns true for all actions, so its move and up events never
            // reach the key logic below. The work runs on ACTION_DOWN only.
            case R.id.about_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Recording is stopped before the about screen opens; the gift and category
                    // buttons do the same before their checks.
                    stopRecording();
                    // AboutUs is opened without extras.
                    Intent aboutIntent = new Intent(this, AboutUs.class);
                    startActivity(aboutIntent);
                }
                return true;

            case R.id.gift_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopRecording();
                    // While mediaPlayer is non-null, the gift, piano category and save list
                    // buttons only show a toast and stay on this screen.
                    if (mediaPlayer != null) {
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    } else {
                        Intent giftIntent = new Intent(context, GiftActivity.class);
                        startActivity(giftIntent);
                    }
                }
                return true;
                        
            case R.id.previous_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // previous and next move two steps at once: the scroll shifts by 2 *
                    // scrollFactor pixels and the seek bar by 2 units. For example, with
                    // scrollFactor 40 the view moves 80 pixels and the progress goes from 10 to 8.
                    // setProgress clamps the bar to 0..max.
                    scrollView.scrollTo(scrollView.getScrollX() - scrollFactor * 2, scrollView.getScrollY());
                    // setProgress also calls onProgressChanged, which scrolls to progress times
                    // scrollFactor and replaces the offset set one line above. With factor 40 and
                    // progress 10, the view first moves to getScrollX minus 80, then to 8 x 40 =
                    // 320. At progress 0 the clamped value is unchanged, no callback fires, and
                    // only the scrollTo above moves the view.
                    seekBar.setProgress(seekBar.getProgress() - 2);
                }
                return true;
                
            case R.id.next_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    scrollView.scrollTo(scrollView.getScrollX() + scrollFactor * 2, scrollView.getScrollY());
                    // Works like previous in the other direction. At progress 100 the bar cannot
                    // grow, so only the scrollTo above takes effect. Otherwise onProgressChanged
                    // sets the offset to the new progress times scrollFactor.
                    seekBar.setProgress(seekBar.getProgress() + 2);
                }
                return true;

            case R.id.piano_category_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopRecording( );
                    if (mediaPlayer != null) {
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            // The pool is released before the next activity starts, so this pool
                            // plays no more keys. If soundPool is null, the exception is caught
                            // here and startActivity, in the same try block, does not run.
                            soundPool.release();
                            soundPool = null;
                            Intent categoryIntent = new Intent(this, PianoCategoryActivity.class);
                            // The category screen opens with soundPool already null. onRestart
                            // rebuilds the pool and reloads the sounds when the user comes back.
                            startActivity(categoryIntent);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return true;


            case R.id.play_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // pendingAction is stored before the permission check, so it already holds 2
                    // when the branch below returns early to request permission.
                    pendingAction = 2;
                    
                    // Without recording permission only the request is made. openRecordedFile runs
                    // only when permission is already held at the time of the touch.
                    if (!hasRecordingPermissions()) {
                        requestRecordingPermissions();
                        return true;
                    }
                    
                    // With permission held, openRecordedFile stops any recording and opens
                    // RecordedFile.
                    openRecordedFile();
                }
                return true;

            case R.id.saveList_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {

                    if (mediaPlayer != null) {
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            // new File(null) throws NullPointerException. If outputDir has not
                            // been set, the catch below prints the trace, no toast appears and
                            // nothing opens.
                            File folder = new File(outputDir);
                            // listFiles returns null when outputDir is not a readable directory
                            // and an empty array when the folder is empty. Both cases end in the
                            // same toast.
                            File[] listOfFiles = folder.listFiles();

                            if (listOfFiles == null) {
                                Toast.makeText(this, "No Sound File Saved Yet", Toast.LENGTH_LONG).show();
                            } else {
                                int length = listOfFiles.length;
                                String[] listOfFileNames = new String[length];

                                // Only a folder holding at least one entry opens the save list.
                                if (length != 0) {
                                    // The save list opens without stopping a recording, unlike the
                                    // about, gift and category actions.
                                    Intent saveListIntent3 = new Intent(this, UserSaveListActivity.class);
                                    startActivity(saveListIntent3);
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
                return true;

            // Key numbers follow one scheme. Within a group the white keys are C=1, D=2, E=3, F=4,
            // G=5, A=6, B=7 and the sharps are C#=8, D#=9, F#=10, G#=11, A#=12; each later group
            // adds 12. For example, 42 = 3*12 + 6 is the A of the fourth group and repaints the A4
            // views. The A view ids carry a number one higher than that group: a2_* gives 6 and
            // repaints the A1 views, and a6_* gives 54 and repaints the A5 views.
            case R.id.a2_1:
            case R.id.a2_2:
            case R.id.a2_3:
                key = 6;
                break;

            case R.id.a3_1:
            case R.id.a3_2:
            case R.id.a3_3:
                // Any of a3_1, a3_2 and a3_3 gives 18, the A of group two, one group below the 3
                // in the id.
                key = 18;
                break;

            case R.id.a4_1:
            case R.id.a4_2:
            case R.id.a4_3:
                key = 30;
                break;

            case R.id.a5_1:
            case R.id.a5_2:
            case R.id.a5_3:
                // a5_* gives 42, repaints the A4 views and plays soundIds[41].
                key = 42;
                break;

            case R.id.a6_1:
            case R.id.a6_2:
            case R.id.a6_3:
                key = 54;
                break;

            // a_hash_2..a_hash_6 give 12..60, the A# slot of groups one to five. a_hash_6 gives
            // 60, the highest key the range check accepts, and it repaints ASharp5Key.
            case R.id.a_hash_2:
                key = 12;
                break;

            case R.id.a_hash_3:
                // a_hash_3 gives 24, which is 12 + 12, the A sharp of group two, drawn by
                // ASharp2Key.
                key = 24;
                break;

            case R.id.a_hash_4:
                key = 36;
                break;

            case R.id.a_hash_5:
                key = 48;
                break;

            case R.id.a_hash_6:
                key = 60;
                break;

            // b2_*..b6_* give 7..55 in steps of 12. Like the A ids, they repaint the B1..B5 views,
            // one group below the id's number.
            case R.id.b2_1:
            case R.id.b2_2:
                key = 7;
                break;

            case R.id.b3_1:
            case R.id.b3_2:
                // b3_* gives 19, which is 12 + 7, the B of group two, drawn by B2PartA and B2Key.
                key = 19;
                break;

            case R.id.b4_1:
            case R.id.b4_2:
                key = 31;
                break;

            case R.id.b5_1:
            case R.id.b5_2:
                key = 43;
                break;

            case R.id.b6_1:
            case R.id.b6_2:
                key = 55;
                break;

            // C ids keep their own group number: c1_* gives 1 and c5_* gives 49 = 4*12 + 1.
            case R.id.c1_1:
            case R.id.c1_2:
                key = 1;
                break;

            case R.id.c2_1:
            case R.id.c2_2:
                // c2_* gives 13, the first key of group two. playSound plays soundIds[12] for it.
                key = 13;
                break;

            case R.id.c3_1:
            case R.id.c3_2:
                key = 25;
                break;

            case R.id.c4_1:
            case R.id.c4_2:
                key = 37;
                break;

            case R.id.c5_1:
            case R.id.c5_2:
                key = 49;
                break;

            // c_hash_1 is 8, not 2, because sharps are numbered after the seven white keys of
            // their group. For example, c_hash_5 = 4*12 + 8 = 56.
            case R.id.c_hash_1:
                key = 8;
                break;

            case R.id.c_hash_2:
                key = 20;
                break;

            case R.id.c_hash_3:
                key = 32;
                break;

            case R.id.c_hash_4:
                key = 44;
                break;

            case R.id.c_hash_5:
                key = 56;
                break;

            // Each D key has three views, like G and A. Any of d1_1..d1_3 yields key 2, so all
            // parts of the key press the same note.
            case R.id.d1_1:
            case R.id.d1_2:
            case R.id.d1_3:
                key = 2;
                break;

            case R.id.d2_1:
            case R.id.d2_2:
            case R.id.d2_3:
                // d2_* gives 14, which is 12 + 2, and repaints all three D2 views.
                key = 14;
                break;

            case R.id.d3_1:
            case R.id.d3_2:
            case R.id.d3_3:
                key = 26;
                break;

            case R.id.d4_1:
            case R.id.d4_2:
            case R.id.d4_3:
                key = 38;
                break;

            case R.id.d5_1:
            case R.id.d5_2:
            case R.id.d5_3:
                key = 50;
                break;

            // d_hash_n gives (n-1)*12 + 9; for example, d_hash_3 gives 33.
            case R.id.d_hash_1:
                // d_hash_1 gives 9, the second sharp slot after C sharp's 8.
                key = 9;
                break;

            case R.id.d_hash_2:
                key = 21;
                break;

            case R.id.d_hash_3:
                key = 33;
                break;

            case R.id.d_hash_4:
                key = 45;
                break;

            case R.id.d_hash_5:
                key = 57;
                break;

            // e_n gives (n-1)*12 + 3, and E has two views per key.
            case R.id.e1_1:
            case R.id.e1_2:
                key = 3;
                break;

            case R.id.e2_1:
            case R.id.e2_2:
                // e2_* gives 15, which is 12 + 3.
                key = 15;
                break;

            case R.id.e3_1:
            case R.id.e3_2:
                key = 27;
                break;

            case R.id.e4_1:
            case R.id.e4_2:
                key = 39;
                break;

            case R.id.e5_1:
            case R.id.e5_2:
                key = 51;
                break;

            // f_n gives (n-1)*12 + 4; for example, f5_* gives 52.
            case R.id.f1_1:
            case R.id.f1_2:
                key = 4;
                break;

            case R.id.f2_1:
            case R.id.f2_2:
                // f2_* gives 16, which is 12 + 4.
                key = 16;
                break;

            case R.id.f3_1:
            case R.id.f3_2:
                key = 28;
                break;

            case R.id.f4_1:
            case R.id.f4_2:
                key = 40;
                break;

            case R.id.f5_1:
            case R.id.f5_2:
                key = 52;
                break;

            // f_hash_n gives (n-1)*12 + 10; for example, f_hash_5 gives 58.
            case R.id.f_hash_1:
                // f_hash_1 gives 10, because E has no sharp and F sharp takes the slot after D
                // sharp's 9.
                key = 10;
                break;

            case R.id.f_hash_2:
                key = 22;
                break;

            case R.id.f_hash_3:
                key = 34;
                break;

            case R.id.f_hash_4:
                key = 46;
                break;

            case R.id.f_hash_5:
                key = 58;
                break;

            // g_n gives (n-1)*12 + 5, with three views per key.
            case R.id.g1_1:
            case R.id.g1_2:
            case R.id.g1_3:
                key = 5;
                break;

            case R.id.g2_1:
            case R.id.g2_2:
            case R.id.g2_3:
                // g2_* gives 17, which is 12 + 5.
                key = 17;
                break;

            case R.id.g3_1:
            case R.id.g3_2:
            case R.id.g3_3:
                key = 29;
                break;

            case R.id.g4_1:
            case R.id.g4_2:
            case R.id.g4_3:
                key = 41;
                break;

            case R.id.g5_1:
            case R.id.g5_2:
            case R.id.g5_3:
                key = 53;
                break;

            // g_hash_n gives (n-1)*12 + 11; for example, g_hash_4 gives 47.
            case R.id.g_hash_1:
                // g_hash_1 gives 11, and g_hash_5 gives 4*12 + 11 = 59.
                key = 11;
                break;

            case R.id.g_hash_2:
                key = 23;
                break;

            case R.id.g_hash_3:
                key = 35;
                break;

            case R.id.g_hash_4:
                key = 47;
                break;

            case R.id.g_hash_5:
                key = 59;
                break;
        }

        // Only the ids matched above set key. Any other view leaves it at 0, so this returns false
        // and the touch is not consumed here. Every value assigned above lies in 1..60, so the
        // upper bound matters only if a case is added outside that range.
        if (key < 1 || key > 60) return false;

        // Only ACTION_DOWN, ACTION_MOVE, ACTION_UP and ACTION_CANCEL are handled. Pointer and
        // other masked actions fall to default.
        switch(event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE :
                // Finger slides over the key: show it released again
                if (!scrollView.isScrollingEnabled()) return false;

                switch (key) {

                    // A move always restores the plain images, whatever gainLevel is. The images
                    // follow each key's shape: C and F pair white_button_2 with white_button_02;
                    // D, G and A use white_button_01, white_button_3 and white_button_02; E and B
                    // pair white_button_01 with white_button_1; sharps use black_button.
                    case 1:
                        C1PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        C1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 13:
                        C2PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        C2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 25:
                        C3PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        C3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 37:
                        C4PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        C4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 49:
                        C5PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        C5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 2:
                        D1PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        D1PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        D1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 14:
                        D2PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        D2PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        D2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 26:
                        D3PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        D3PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        D3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 38:
                        D4PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        D4PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        D4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 50:
                        D5PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        D5PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        D5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 3:
                        E1PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        E1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;

                    case 15:
                        E2PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        E2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;

                    case 27:
                        E3PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        E3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;

                    case 39:
                        E4PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        E4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;

                    case 51:
                        E5PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        E5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;

                    case 4:
                        F1PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        F1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 16:
                        F2PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        F2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 28:
                        F3PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        F3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 40:
                        F4PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        F4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 52:
                        F5PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        F5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 5:
                        G1PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        G1PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        G1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 17:
                        G2PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        G2PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        G2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 29:
                        G3PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        G3PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        G3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 41:
                        G4PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        G4PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        G4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 53:
                        G5PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        G5PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        G5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 6:
                        A1PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        A1PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        A1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 18:
                        A2PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        A2PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        A2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 30:
                        A3PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        A3PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        A3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 42:
                        A4PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        A4PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        A4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 54:
                        A5PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        A5PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        A5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 7:
                        B1PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        B1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;

                    case 19:
                        B2PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        B2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;

                    case 31:
                        B3PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        B3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;

                    case 43:
                        B4PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        B4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;

                    case 55:
                        B5PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        B5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;

                    case 8:
                        // A sharp has a single view, so a move only resets that view to
                        // black_button.
                        CSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 20:
                        CSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 32:
                        CSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 44:
                        CSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 56:
                        CSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 9:
                        DSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 21:
                        DSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 33:
                        DSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 45:
                        DSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 57:
                        DSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 10:
                        FSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 22:
                        FSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 34:
                        FSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 46:
                        FSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 58:
                        FSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 11:
                        GSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 23:
                        GSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 35:
                        GSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 47:
                        GSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 59:
                        GSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 12:
                        ASharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 24:
                        ASharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 36:
                        ASharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 48:
                        ASharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 60:
                        ASharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                }
                // Leaves the outer switch, and the method returns true for the handled move.
                break;

            // Release first repaints the key for the current gainLevel, then stops the stream.
            case MotionEvent.ACTION_CANCEL :
            case MotionEvent.ACTION_UP :
                // User releases the key
                switch (key) {

                    case 1:
                        // A gainLevel above 7 selects the xxx_ release images; 7 itself and
                        // anything lower keep the plain set. For example, 7.5 gives
                        // xxx_white_button_2 here, while 7.0 gives white_button_2.
                        if (gainLevel > 7) {
                            C1PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            C1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            C1PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            C1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 13:
                        if (gainLevel > 7) {
                            C2PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            C2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            C2PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            C2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 25:
                        if (gainLevel > 7) {
                            C3PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            C3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            C3PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            C3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 37:
                        if (gainLevel > 7) {
                            C4PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            C4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            C4PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            C4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 49:
                        if (gainLevel > 7) {
                            C5PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            C5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            C5PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            C5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 2:
                        // A D key swaps all three views. Above gainLevel 7 each view takes the
                        // xxx_ version of the same image name it gets below that value.
                        if (gainLevel > 7) {
                            D1PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            D1PartB.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            D1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            D1PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            D1PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            D1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 14:
                        if (gainLevel > 7) {
                            D2PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            D2PartB.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            D2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            D2PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            D2PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            D2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 26:
                        if (gainLevel > 7) {
                            D3PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            D3PartB.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            D3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            D3PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            D3PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            D3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 38:
                        if (gainLevel > 7) {
                            D4PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            D4PartB.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            D4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            D4PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            D4PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            D4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 50:
                        if (gainLevel > 7) {
                            D5PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            D5PartB.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            D5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            D5PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            D5PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            D5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 3:
                        if (gainLevel > 7) {
                            E1PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            E1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        }
                        else {
                            E1PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            E1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;

                    case 15:
                        if (gainLevel > 7) {
                            E2PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            E2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        }
                        else {
                            E2PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            E2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;

                    case 27:
                        if (gainLevel > 7) {
                            E3PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            E3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        }
                        else {
                            E3PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            E3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;

                    case 39:
                        if (gainLevel > 7) {
                            E4PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            E4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        }
                        else {
                            E4PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            E4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;

                    case 51:
                        if (gainLevel > 7) {
                            E5PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            E5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        }
                        else {
                            E5PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            E5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;

                    case 4:
                        if (gainLevel > 7) {
                            F1PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            F1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            F1PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            F1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 16:
                        if (gainLevel > 7) {
                            F2PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            F2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            F2PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            F2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 28:
                        if (gainLevel > 7) {
                            F3PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            F3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            F3PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            F3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 40:
                        if (gainLevel > 7) {
                            F4PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            F4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            F4PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            F4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 52:
                        if (gainLevel > 7) {
                            F5PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            F5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            F5PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            F5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 5:
                        if (gainLevel > 7) {
                            G1PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            G1PartB.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            G1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            G1PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            G1PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            G1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 17:
                        if (gainLevel > 7) {
                            G2PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            G2PartB.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            G2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            G2PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            G2PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            G2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 29:
                        if (gainLevel > 7) {
                            G3PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            G3PartB.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            G3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            G3PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            G3PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            G3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 41:
                        if (gainLevel > 7) {
                            G4PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            G4PartB.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            G4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            G4PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            G4PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            G4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 53:
                        if (gainLevel > 7) {
                            G5PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            G5PartB.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            G5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            G5PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            G5PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            G5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 6:
                        if (gainLevel > 7) {
                            A1PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            A1PartB.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            A1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            A1PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            A1PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            A1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 18:
                        if (gainLevel > 7) {
                            A2PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            A2PartB.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            A2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            A2PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            A2PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            A2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 30:
                        if (gainLevel > 7) {
                            A3PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            A3PartB.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            A3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            A3PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            A3PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            A3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 42:
                        if (gainLevel > 7) {
                            A4PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            A4PartB.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            A4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            A4PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            A4PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            A4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 54:
                        if (gainLevel > 7) {
                            A5PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            A5PartB.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            A5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            A5PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            A5PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            A5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 7:
                        if (gainLevel > 7) {
                            // A B release follows the E pattern: PartA takes white_button_01 and
                            // Key takes white_button_1, each with the xxx_ prefix above gainLevel
                            // 7.
                            B1PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            B1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        }
                        else {
                            B1PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            B1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;

                    case 19:
                        if (gainLevel > 7) {
                            B2PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            B2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        }
                        else {
                            B2PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            B2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;

                    case 31:
                        if (gainLevel > 7) {
                            B3PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            B3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        }
                        else {
                            B3PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            B3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;

                    case 43:
                        if (gainLevel > 7) {
                            B4PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            B4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        }
                        else {
                            B4PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            B4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;

                    case 55:
                        if (gainLevel > 7) {
                            B5PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            B5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        }
                        else {
                            B5PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            B5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;

                    // Released sharps get xxx_black_button above gainLevel 7 and black_button
                    // otherwise.
                    case 8:
                        if (gainLevel > 7) {
                            CSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            CSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 20:
                        if (gainLevel > 7) {
                            CSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            CSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 32:
                        if (gainLevel > 7) {
                            CSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            CSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 44:
                        if (gainLevel > 7) {
                            CSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            CSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 56:
                        if (gainLevel > 7) {
                            CSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            CSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 9:
                        if (gainLevel > 7) {
                            DSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            DSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 21:
                        if (gainLevel > 7) {
                            DSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            DSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 33:
                        if (gainLevel > 7) {
                            DSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            DSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 45:
                        if (gainLevel > 7) {
                            DSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            DSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 57:
                        if (gainLevel > 7) {
                            DSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            DSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 10:
                        if (gainLevel > 7) {
                            FSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            FSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 22:
                        if (gainLevel > 7) {
                            FSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            FSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 34:
                        if (gainLevel > 7) {
                            FSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            FSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 46:
                        if (gainLevel > 7) {
                            FSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            FSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 58:
                        if (gainLevel > 7) {
                            FSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            FSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 11:
                        if (gainLevel > 7) {
                            GSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            GSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 23:
                        if (gainLevel > 7) {
                            GSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            GSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 35:
                        if (gainLevel > 7) {
                            GSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            GSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 47:
                        if (gainLevel > 7) {
                            GSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            GSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 59:
                        if (gainLevel > 7) {
                            GSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            GSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 12:
                        if (gainLevel > 7) {
                            ASharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            ASharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 24:
                        if (gainLevel > 7) {
                            ASharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            ASharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 36:
                        if (gainLevel > 7) {
                            ASharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            ASharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 48:
                        if (gainLevel > 7) {
                            ASharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            ASharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 60:
                        if (gainLevel > 7) {
                            ASharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            ASharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                }

                // This stops the stream whose id is in streamId only when key started it,
                // so releasing another key leaves that stream playing.
                if (key == streamNote) soundPool.stop(streamId);
                // Falls out to the final return, so the up or cancel is reported as handled.
                break;

            // Press repaints the key, stops the previous stream and then plays this key's number.
            case MotionEvent.ACTION_DOWN :
                // User click on the key
                switch (key) {

                    // Pressed white keys always use the g_ images, whatever gainLevel is. Only the
                    // sharps further down choose between two pressed images.
                    case 1:
                        C1PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        C1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 13:
                        C2PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        C2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 25:
                        C3PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        C3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 37:
                        C4PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        C4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 49:
                        C5PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        C5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 2:
                        // A pressed D uses the g_ version of each of its three release image
                        // names: g_white_button_01, g_white_button_3 and g_white_button_02.
                        D1PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        D1PartB.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        D1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 14:
                        D2PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        D2PartB.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        D2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 26:
                        D3PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        D3PartB.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        D3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 38:
                        D4PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        D4PartB.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        D4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 50:
                        D5PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        D5PartB.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        D5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 3:
                        E1PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        E1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;

                    case 15:
                        E2PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        E2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;

                    case 27:
                        E3PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        E3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;

                    case 39:
                        E4PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        E4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;

                    case 51:
                        E5PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        E5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;

                    case 4:
                        F1PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        F1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 16:
                        F2PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        F2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 28:
                        F3PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        F3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 40:
                        F4PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        F4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 52:
                        F5PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        F5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 5:
                        G1PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        G1PartB.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        G1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 17:
                        G2PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        G2PartB.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        G2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 29:
                        G3PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        G3PartB.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        G3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 41:
                        G4PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        G4PartB.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        G4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 53:
                        G5PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        G5PartB.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        G5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 6:
                        A1PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        A1PartB.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        A1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 18:
                        A2PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        A2PartB.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        A2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 30:
                        A3PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        A3PartB.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        A3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 42:
                        A4PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        A4PartB.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        A4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 54:
                        A5PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        A5PartB.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        A5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 7:
                        B1PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        B1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;

                    case 19:
                        B2PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        B2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;

                    case 31:
                        B3PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        B3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;

                    case 43:
                        B4PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        B4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;

                    case 55:
                        B5PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        B5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;

                    // Pressed sharps use g_xxx_black_button when gainLevel is above 7 and
                    // g_black_button otherwise, the same threshold as on release.
                    case 8:
                        if (gainLevel > 7) {
                            CSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            CSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 20:
                        if (gainLevel > 7) {
                            CSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            CSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 32:
                        if (gainLevel > 7) {
                            CSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            CSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 44:
                        if (gainLevel > 7) {
                            CSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            CSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 56:
                        if (gainLevel > 7) {
                            CSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            CSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 9:
                        if (gainLevel > 7) {
                            DSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            DSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 21:
                        if (gainLevel > 7) {
                            DSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            DSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 33:
                        if (gainLevel > 7) {
                            DSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            DSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 45:
                        if (gainLevel > 7) {
                            DSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            DSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 57:
                        if (gainLevel > 7) {
                            DSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            DSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 10:
                        if (gainLevel > 7) {
                            FSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            FSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 22:
                        if (gainLevel > 7) {
                            FSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            FSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 34:
                        if (gainLevel > 7) {
                            FSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            FSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 46:
                        if (gainLevel > 7) {
                            FSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            FSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 58:
                        if (gainLevel > 7) {
                            FSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            FSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 11:
                        if (gainLevel > 7) {
                            GSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            GSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 23:
                        if (gainLevel > 7) {
                            GSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            GSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 35:
                        if (gainLevel > 7) {
                            GSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            GSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 47:
                        if (gainLevel > 7) {
                            GSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            GSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 59:
                        if (gainLevel > 7) {
                            GSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            GSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 12:
                        if (gainLevel > 7) {
                            ASharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            ASharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 24:
                        if (gainLevel > 7) {
                            ASharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            ASharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 36:
                        if (gainLevel > 7) {
                            ASharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            ASharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 48:
                        if (gainLevel > 7) {
                            ASharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            ASharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 60:
                        if (gainLevel > 7) {
                            ASharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            ASharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                }

                // The previous stream is stopped before playSound runs, so a new press
                // cuts off whatever streamId still refers to.
                soundPool.stop(streamId);
                // streamNote records the pressed key before playSound stores the new stream, so a
                // later release of this key can match it and stop the stream.
                streamNote = key;
                // playSound picks soundIds[key - 1]. For key 13 that is soundIds[12], the
                // smooth_c2_slow sample.
                playSound(key);
                break;

            // Any other action returns false and leaves the key image as the last handled event
            // set it.
            default:
                return false;
        }
        
        // Returning true for a handled ACTION_DOWN is what keeps the later move and up events of
        // the same gesture coming to this listener.
        return true; // handled
    }

    /**
     * Registers this activity as the touch listener of every control and key view. It needs the
     * fields that bindViews fills, which is why InitTask calls it after bindViews and loadSounds.
     */
    public void bindKeyTouchListeners() {
        // All views share one try block. If any view is null, binding stops at that line and every
        // view after it gets no touch listener.
        try {
            //========================================================================================================
            keyImage4.setOnClickListener(view -> onRecordClicked(view));
            //========================================================================================================
            aboutButton.setOnTouchListener(this);
            giftButton.setOnTouchListener(this);
            keyImage2.setOnTouchListener(this);
            keyImage3.setOnTouchListener(this);
            // keyImage4 also has a click listener. Android fires that click only when onTouch
            // returns false for this view.
            keyImage4.setOnTouchListener(this);
            keyImage5.setOnTouchListener(this);
            keyImage6.setOnTouchListener(this);
            keyImage7.setOnTouchListener(this);


            //========================================================================================================
            B1PartA.setOnTouchListener(this);
            B1Key.setOnTouchListener(this);
            A1PartA.setOnTouchListener(this);
            A1PartB.setOnTouchListener(this);
            A1Key.setOnTouchListener(this);
            G1PartA.setOnTouchListener(this);
            G1PartB.setOnTouchListener(this);
            G1Key.setOnTouchListener(this);
            F1PartA.setOnTouchListener(this);
            F1Key.setOnTouchListener(this);
            E1PartA.setOnTouchListener(this);
            E1Key.setOnTouchListener(this);
            D1PartA.setOnTouchListener(this);
            D1PartB.setOnTouchListener(this);
            D1Key.setOnTouchListener(this);
            C1PartA.setOnTouchListener(this);
            C1Key.setOnTouchListener(this);
            ASharp1Key.setOnTouchListener(this);
            GSharp1Key.setOnTouchListener(this);
            FSharp1Key.setOnTouchListener(this);
            DSharp1Key.setOnTouchListener(this);
            CSharp1Key.setOnTouchListener(this);


            //========================================================================================================

            B2PartA.setOnTouchListener(this);
            B2Key.setOnTouchListener(this);
            A2PartA.setOnTouchListener(this);
            A2PartB.setOnTouchListener(this);
            A2Key.setOnTouchListener(this);
            G2PartA.setOnTouchListener(this);
            G2PartB.setOnTouchListener(this);
            G2Key.setOnTouchListener(this);
            F2PartA.setOnTouchListener(this);
            F2Key.setOnTouchListener(this);
            E2PartA.setOnTouchListener(this);
            E2Key.setOnTouchListener(this);
            D2PartA.setOnTouchListener(this);
            D2PartB.setOnTouchListener(this);
            D2Key.setOnTouchListener(this);
            C2PartA.setOnTouchListener(this);
            C2Key.setOnTouchListener(this);
            ASharp2Key.setOnTouchListener(this);
            GSharp2Key.setOnTouchListener(this);
            FSharp2Key.setOnTouchListener(this);
            DSharp2Key.setOnTouchListener(this);
            CSharp2Key.setOnTouchListener(this);


            //========================================================================================================

            B3PartA.setOnTouchListener(this);
            B3Key.setOnTouchListener(this);
            A3PartA.setOnTouchListener(this);
            A3PartB.setOnTouchListener(this);
            A3Key.setOnTouchListener(this);
            G3PartA.setOnTouchListener(this);
            G3PartB.setOnTouchListener(this);
            G3Key.setOnTouchListener(this);
            F3PartA.setOnTouchListener(this);
            F3Key.setOnTouchListener(this);
            E3PartA.setOnTouchListener(this);
            E3Key.setOnTouchListener(this);
            D3PartA.setOnTouchListener(this);
            D3PartB.setOnTouchListener(this);
            D3Key.setOnTouchListener(this);
            C3PartA.setOnTouchListener(this);
            C3Key.setOnTouchListener(this);
            ASharp3Key.setOnTouchListener(this);
            GSharp3Key.setOnTouchListener(this);
            FSharp3Key.setOnTouchListener(this);
            DSharp3Key.setOnTouchListener(this);
            CSharp3Key.setOnTouchListener(this);


            //========================================================================================================

            B4PartA.setOnTouchListener(this);
            B4Key.setOnTouchListener(this);
            A4PartA.setOnTouchListener(this);
            A4PartB.setOnTouchListener(this);
            A4Key.setOnTouchListener(this);
            G4PartA.setOnTouchListener(this);
            G4PartB.setOnTouchListener(this);
            G4Key.setOnTouchListener(this);
            F4PartA.setOnTouchListener(this);
            F4Key.setOnTouchListener(this);
            E4PartA.setOnTouchListener(this);
            E4Key.setOnTouchListener(this);
            D4PartA.setOnTouchListener(this);
            D4PartB.setOnTouchListener(this);
            D4Key.setOnTouchListener(this);
            C4PartA.setOnTouchListener(this);
            C4Key.setOnTouchListener(this);
            ASharp4Key.setOnTouchListener(this);
            GSharp4Key.setOnTouchListener(this);
            FSharp4Key.setOnTouchListener(this);
            DSharp4Key.setOnTouchListener(this);
            CSharp4Key.setOnTouchListener(this);

            //========================================================================================================

            B5PartA.setOnTouchListener(this);
            B5Key.setOnTouchListener(this);
            A5PartA.setOnTouchListener(this);
            A5PartB.setOnTouchListener(this);
            A5Key.setOnTouchListener(this);
            G5PartA.setOnTouchListener(this);
            G5PartB.setOnTouchListener(this);
            G5Key.setOnTouchListener(this);
            F5PartA.setOnTouchListener(this);
            F5Key.setOnTouchListener(this);
            E5PartA.setOnTouchListener(this);
            E5Key.setOnTouchListener(this);
            D5PartA.setOnTouchListener(this);
            D5PartB.setOnTouchListener(this);
            D5Key.setOnTouchListener(this);
            C5PartA.setOnTouchListener(this);
            C5Key.setOnTouchListener(this);
            ASharp5Key.setOnTouchListener(this);
            GSharp5Key.setOnTouchListener(this);
            FSharp5Key.setOnTouchListener(this);
            DSharp5Key.setOnTouchListener(this);
            CSharp5Key.setOnTouchListener(this);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    //** Update scroll unit under the different resolution**********************************************************************
    public void updateScrollUnit() {
        Log.i("", " name == " + Build.VERSION.SDK_INT);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // getSize fills size with the default display's width and height in pixels. Only the width
        // is used to choose scrollFactor.
        display.getSize(size);
        int width = size.x;
        Log.d(logTag, "if---------------------------------------= =>" + width);

        // Width bands: above 1920 gives 33; 1836 to 1919 gives 52; 1281 to 1835 gives 35; 801 to
        // 1280 gives 19; 400 to 800 gives 20; below 400 gives 12.
        if (width > 1920) {
            // For example, a width above 1920 with the factor 33 puts the start position from
            // onCreate at 56 x 33 = 1848 pixels.
            scrollFactor = 33;
        } else if (width < 1920 && width >= 1836) {
            scrollFactor = 52;
        } else if (width <= 1920 && width > 1280) {
            // A width of exactly 1920 fails the first two tests and is caught here, giving 35, the
            // same as the 1281 to 1835 band.
            scrollFactor = 35;
        } else if (width <= 1280 && width > 800) {
            scrollFactor = 19;
        } else if (width <= 800 && width >= 400) {
            scrollFactor = 20;
        } else {
            // Widths under 400 get 12, so a full bar at 100 scrolls 1200 pixels.
            scrollFactor = 12;
        }
        Log.d(logTag, "Unit Scroll Value = " + scrollFactor);
    }

    // ***************** Check the Tablet or Phone *******************************************************************************************
    public void detectTablet() {
        // Uses the default display's metrics to measure the screen in inches, in the same way
        // onCreate does for gainLevel.
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Pixels divided by dots per inch give inches. For example, 1080 x 1920 pixels at 400 dpi
        // is 2.7 x 4.8 inches.
        float yInches = metrics.heightPixels / metrics.ydpi;
        float xInches = metrics.widthPixels / metrics.xdpi;
        // In that example the diagonal is about 5.5 inches, so octaveShift stays 1.
        double diagonalInches = Math.sqrt(xInches * xInches + yInches * yInches);
        // Screens of 6 inches or more are treated as tablets
        octaveShift = diagonalInches >= 6.0 ? 2 : 1;
    }

    /**
     * Recovers from a failed start or stop. It releases the recorder without calling stop, clears
     * recording and restores the idle record icon. Only keyImage6 is re-enabled here. After a
     * failed start, the record button comes back through the two-second timer in toggleRecording.
     */
    private void abortRecording() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        recording = false;
        keyImage4.setImageResource(R.drawable.soul_record);
        keyImage6.setEnabled(true);
    }

    // Starts a new recording, or stops the one in progress
    public void toggleRecording() {
        // While a player exists, no recording is started or stopped.
        if (mediaPlayer != null) {
            Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
        } else if (recording) {
            try {
                keyImage4.setImageResource(com.Piano.Keyboard.Classic_Music.R.drawable.soul_record);
                // The recorder is stopped, then released, then dropped, so the next start builds a
                // new one.
                mediaRecorder.stop();
                mediaRecorder.release();
                mediaRecorder = null;
                // Re-enables the buttons turned off while recording.
                keyImage5.setEnabled(true);
                keyImage6.setEnabled(true);
                recording = false;
                Toast.makeText(getApplicationContext(), "Audio recorded successfully", Toast.LENGTH_LONG).show();
            } catch (RuntimeException ex) {
                ex.printStackTrace();
                abortRecording();
            }
        } else {
            try {
                // The flag and icon change before setup and are reset below if setup fails.
                recording = true;
                keyImage4.setImageResource(com.Piano.Keyboard.Classic_Music.R.drawable.soul_recording);
                try {
                    keyImage6.setEnabled(false);
                    // The record button is disabled here and re-enabled by the timer two seconds
                    // later, so a double tap cannot start a second recorder.
                    keyImage4.setEnabled(false);
                    if (!recordingDirExists()) {
                        // mkdirs creates outputDir together with any missing parent folders.
                        new File(outputDir).mkdirs();
                    }
                    // The first read yields 1000. The value then grows by one per recording start.
                    elapsedMillis = preferences.getLong("PIANO_COUNTER", 1000L);
                    Long now = System.currentTimeMillis();
                    // The name has one-second resolution, so two starts within the same second
                    // give the same file name.
                    String stamp = new SimpleDateFormat("yyyy.MM.dd HH.mm.ss").format(new Date(now.longValue()));
                    // The file goes into outputDir as smooth_clev_recording_ followed by the time
                    // stamp and .mp3. The stamp uses dots in place of colons and slashes, so it is
                    // a valid file name.
                    outputFile = outputDir + "/smooth_clev_recording_" + stamp + ".mp3";
                    mediaRecorder = new MediaRecorder();
                    // MediaRecorder requires audio source, then output format, then encoder, then
                    // output file, in that order. Calling them out of order throws
                    // IllegalStateException.
                    mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                    mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                    mediaRecorder.setOutputFile(outputFile);
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }
                // prepare must follow setOutputFile, and start must follow prepare.
                mediaRecorder.prepare();
                // start begins capturing from the microphone into outputFile. From here until the
                // stop branch runs, recording stays true.
                mediaRecorder.start();
                Toast.makeText(getApplicationContext(), "Recording started", Toast.LENGTH_LONG).show();
            } catch (IOException | RuntimeException ex) {
                ex.printStackTrace();
                // abortRecording undoes the flag and icon set at the top, so a failed start leaves
                // the screen idle. The timer and the counter below still run.
                abortRecording();
            }
            // Re-enable the record button after two seconds
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's own thread, so the view change is posted back
                    // to the UI thread.
                    SmoothClevPianoActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SmoothClevPianoActivity.this.keyImage4.setEnabled(true);
                        }
                    });
                }
            }, 2000L);
            // The counter is incremented and saved on every start attempt, whether or not the
            // recorder started.
            elapsedMillis += 1L;
            // preferences is the activity-private store from getPreferences(0), separate from the
            // named preference files.
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong("PIANO_COUNTER", elapsedMillis);
            // commit writes synchronously on this thread, so the new count is stored before the
            // method returns.
            editor.commit();
        }
    }

    // Shows a progress overlay with a status message every half second
    private class LoadingProgressTask extends AsyncTask<Void, Integer, Void> {
        /**
         * Views looked up in onPreExecute. The frame contains the status text and the progress
         * bar.
         */
        TextView statusText;
        ProgressBar progressBar;
        FrameLayout frame;

        @Override
        protected Void doInBackground(Void... voids) {
            int step = 0;
            // Twenty half-second steps keep the overlay up for about 10 seconds, with published
            // progress 5, 10, ..., 100.
            while (step < 20) {
                try {
                    Thread.sleep(500L);
                    step++;
                    // publishProgress hands the value to onProgressUpdate on the main thread.
                    publishProgress(step * 5);
                } catch (Exception ex) {
                    // An interrupted sleep ends the loop early, and onPostExecute still hides the
                    // overlay.
                    ex.printStackTrace();
                    break;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Hiding the frame also hides the status text and progress bar inside it.
            frame.setVisibility(View.GONE);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // The published value is step * 5, so dividing by 5 gives back the step. Steps run 1
            // to 20, so entry 0 of pathList is never shown and entry 20 must exist.
            statusText.setText("" + SmoothClevPianoActivity.this.pathList.get(values[0].intValue() / 5));
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Views are found on the main thread here, before doInBackground starts. They must
            // exist in the layout that showMainLayout set.
            statusText = SmoothClevPianoActivity.this.findViewById(com.Piano.Keyboard.Classic_Music.R.id.tvp);
            progressBar = SmoothClevPianoActivity.this.findViewById(com.Piano.Keyboard.Classic_Music.R.id.progressBar);
            frame = SmoothClevPianoActivity.this.findViewById(com.Piano.Keyboard.Classic_Music.R.id.frame);
            frame.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            // Messages are appended on every run and the list is never cleared, so a second run
            // grows it. The indices used stay within the first 21 entries.
            SmoothClevPianoActivity.this.pathList.add("Intialize Graphics");
            SmoothClevPianoActivity.this.pathList.add("Loading Graphics");
            SmoothClevPianoActivity.this.pathList.add("Intialize Tone");
            SmoothClevPianoActivity.this.pathList.add("Loading Graphics");
            SmoothClevPianoActivity.this.pathList.add("Set Voice ");
            SmoothClevPianoActivity.this.pathList.add("Set 1st octave");
            SmoothClevPianoActivity.this.pathList.add("Set 2nd octave");
            SmoothClevPianoActivity.this.pathList.add("Set 3rd octave");
            SmoothClevPianoActivity.this.pathList.add("Set 4th octave");
            SmoothClevPianoActivity.this.pathList.add("Set 5th octave");
            SmoothClevPianoActivity.this.pathList.add("Load 1st octave tone");
            SmoothClevPianoActivity.this.pathList.add("Load 2nd octave tone");
            SmoothClevPianoActivity.this.pathList.add("Load 3rd octave tone");
            SmoothClevPianoActivity.this.pathList.add("Load 4th octave tone");
            SmoothClevPianoActivity.this.pathList.add("Load 5th octave tone");
            SmoothClevPianoActivity.this.pathList.add("Loading 1st Listener");
            SmoothClevPianoActivity.this.pathList.add("Loading 2nd Listener");
            SmoothClevPianoActivity.this.pathList.add("Loading 3rd Listener");
            SmoothClevPianoActivity.this.pathList.add("Loading 4th Listener");
            SmoothClevPianoActivity.this.pathList.add("Loading 5th Listener");
            // This second copy of the last message makes the list 21 entries long, indices 0 to
            // 20, so index 20 (step 20) is in range. Removing it throws IndexOutOfBoundsException
            // on the last update.
            SmoothClevPianoActivity.this.pathList.add("Loading 5th Listener");
        }
    }

    /**
     * Shows a blocking dialog while views, sounds and key listeners are set up, then dismisses it.
     */
    public class InitTask extends AsyncTask<Void, Void, Void> {
        /**
         * The progress dialog to show while loading.
         */
        ProgressDialog progressDialog;
        /**
         * The {@link Context} to run on.
         */
        Context context;

        /**
         * Primary constructor.
         *
         * @param context The {@link Context} to run on.
         */
        public InitTask(Context context) {
            super();
            // Stores the context used to build the progress dialog. onCreate passes the activity
            // itself.
            this.context = context;
        }

        /**
         * Loads the views, sounds and key listeners on the UI thread.
         */
        @Override
        protected Void doInBackground(Void... voids) {

            // Views and listeners must be touched on the UI thread, so all of the loading work is
            // posted there rather than done in the background.
            runOnUiThread(new Runnable() {
                // bindViews must run before bindKeyTouchListeners, which registers listeners on
                // the fields bindViews assigns. In the reverse order the first null field would
                // throw, and the keys would get no listeners.
                @Override
                public void run() {
                    // Load the views.
                    bindViews();

                    // Load the sounds.
                    loadSounds();

                    // Assign the key listeners.
                    bindKeyTouchListeners();
                }
            });


            // Returns as soon as the work is posted. The posted runnable is queued on the main
            // thread before the result is delivered, so onPostExecute runs after it.
            return null;
        }

        /**
         * Display a progress dialog for the wait time.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Inform the user that loading has started.
            Log.d(logTag, "In onPreExecute");
            // Uses the context passed to the constructor, which must be able to show a dialog.
            progressDialog = new ProgressDialog(context, com.Piano.Keyboard.Classic_Music.R.style.MyDialog);
            progressDialog.setMessage("Loading....");
            progressDialog.setIndeterminate(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Back cannot dismiss the dialog. onPostExecute is the only place that closes it.
            progressDialog.setCancelable(false);
            // Shown before doInBackground starts, and dismissed in onPostExecute after the posted
            // setup has run.
            progressDialog.show();

        }

        /**
         * Done loading resources so get rid of the progress dialog.
         */
        @Override
        protected void onPostExecute(Void result) {
            // Dismiss the progress dialog if it has been created.
            if (progressDialog != null) {

                // The dialog closes once view binding, sound queuing and listener setup have run.
                // The sounds may still be loading at that point; allSoundsLoaded tracks that
                // separately.
                progressDialog.dismiss();
            }
        }
    }
}
