/*
 * Runs a piano keyboard screen. onCreate builds the layout and reads stored flags from several
 * preference files. It shows a loading spinner, sets up a ten-stream SoundPool, measures the
 * screen diagonal in inches, starts two background tasks, and wires up the seek bar, the scroll
 * view and two buttons. Billing results reach onPurchasesUpdated, which may store the "record"
 * flag and passes each purchase to acknowledgePurchase; that method sends its callback on to
 * handlePurchaseResult. Permission results resume the action saved in pendingAction, and onDestroy
 * detaches the drawable from all 110 key images.
 */
package com.ralrenix;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.Piano.Keyboard.Classic_Music.R;
import com.android.billingclient.api.Purchase;

import billing.AcknowledgeListener;
import billing.AcknowledgeParams;
import billing.PurchaseUpdateListener;

import permission.PermissionHelper;

import java.util.List;

public class SixtyElectricPiano extends AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, PurchaseUpdateListener{
    public static CountDownTimer exitTimer;
    String appName;
    public static final String TAG= SixtyElectricPiano.class.getSimpleName();
    SeekBar seekBar;
    MainActivity.LockableScrollView scrollView;
    /**
     * Starts at 1, and onCreate sets it back to 1 just before detectTablet runs.
     */
    int screenSizeClass =1;
    int scrollPage=0;
    /**
     * Loaded in onCreate from the "record" key of the "MyPref" file, which onPurchasesUpdated
     * writes.
     */
    boolean recordEnabled;
    /**
     * Read from the "deny" key of the same "MyPref" file that holds "record".
     */
    boolean denied;
    private String recordingPath;

    SoundPool soundPool;
    Boolean playbackFlag = false;
    MediaPlayer mediaPlayer;
    Context context;
    /**
     * Screen diagonal in inches, computed once in onCreate from pixel counts and dpi.
     */
    double screenDiagonal;
    /**
     * These are separate files: "MyPref" and "My Pref" differ only by a space, so a value written
     * to one is never seen in the other.
     */
    SharedPreferences myPrefs,bannerPreferences,billingPreferences,paymentPrefs;
    SharedPreferences counterPreferences;
    /**
     * Reads true when "stop_add" has never been written to the "payment" file.
     */
    boolean adsStopped;
    int modeKey;
    com.android.billingclient.api.b_2 billingClient;
    /**
     * Read by onRequestPermissionsResult once both permissions are granted: 1 resumes
     * toggleRecording, 2 resumes openRecordings, and any other value resumes nothing.
     */
    int pendingAction;
    ProgressDialog loadingDialog;
    View learnPianoButton, stopAdsButton;

    // Key images, released in onDestroy
    private ImageView keyImage1, keyImage2, keyImage3, keyImage4, keyImage5, keyImage6, keyImage7, keyImage8, keyImage9, keyImage10;
    private ImageView keyImage11, keyImage12, keyImage13, keyImage14, keyImage15, keyImage16, keyImage17, keyImage18, keyImage19, keyImage20;
    private ImageView keyImage21, keyImage22, keyImage23, keyImage24, keyImage25, keyImage26, keyImage27, keyImage28, keyImage29, keyImage30;
    private ImageView keyImage31, keyImage32, keyImage33, keyImage34, keyImage35, keyImage36, keyImage37, keyImage38, keyImage39, keyImage40;
    private ImageView keyImage41, keyImage42, keyImage43, keyImage44, keyImage45, keyImage46, keyImage47, keyImage48, keyImage49, keyImage50;
    private ImageView keyImage51, keyImage52, keyImage53, keyImage54, keyImage55, keyImage56, keyImage57, keyImage58, keyImage59, keyImage60;
    private ImageView keyImage61, keyImage62, keyImage63, keyImage64, keyImage65, keyImage66, keyImage67, keyImage68, keyImage69, keyImage70;
    private ImageView keyImage71, keyImage72, keyImage73, keyImage74, keyImage75, keyImage76, keyImage77, keyImage78, keyImage79, keyImage80;
    private ImageView keyImage81, keyImage82, keyImage83, keyImage84, keyImage85, keyImage86, keyImage87, keyImage88, keyImage89, keyImage90;
    private ImageView keyImage91, keyImage92, keyImage93, keyImage94, keyImage95, keyImage96, keyImage97, keyImage98, keyImage99, keyImage100;
    private ImageView keyImage101, keyImage102, keyImage103, keyImage104, keyImage105, keyImage106, keyImage107, keyImage108, keyImage109, keyImage110;

    // Response codes: 0 = OK, 1 = user cancelled, 7 = item already owned
    @SuppressLint("CommitPrefEdits")
    @Override
    public void onPurchasesUpdated(@NonNull com.android.billingclient.api.e_2 billingResult, List<Purchase> purchases) {
        if (billingResult.b() == 0) {

            // Writes "record" as true only when recordEnabled is already set, so the stored flag
            // matches the field at the next onCreate.
            if(recordEnabled){
                billingPreferences = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = billingPreferences.edit();
                editor.putBoolean("record", true);
                editor.apply();
                recordEnabled =true;
            }

            // A null list is skipped. Each purchase goes to acknowledgePurchase, which applies its
            // own filter.
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    acknowledgePurchase(purchase);
                }
            }
        } else if (billingResult.b() == 1) {
            // This code only logs. No flag is stored and nothing is acknowledged.
            Log.d("A","Null");
        } else if(billingResult.b() == 7){
            // Code 7 stores the flag just as code 0 does, but acknowledges no purchases.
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
        // Purchases whose b() is anything but 1 get no acknowledgement and no log.
        if (purchase.b() == 1) {

            // The value of purchase.c() becomes the purchase token in the params.
            AcknowledgeParams acknowledgeParams = AcknowledgeParams.newBuilder()
                    .setPurchaseToken(purchase.c())
                    .build();

            // The lambda passes the result and the message straight to handlePurchaseResult
            // whenever billingClient calls it back.
            AcknowledgeListener listener = (billingResult, message) -> {

                handlePurchaseResult(billingResult,message);

            };
            billingClient.a(acknowledgeParams,listener);
        }
    }


    @SuppressLint("CommitPrefEdits")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, or every lookup returns null.
        super.onCreate(savedInstanceState);
        setPianoLayout();
        context = this;

        billingPreferences = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // Both "record" and "deny" come from "MyPref". modeKey comes from the separate "My Pref"
        // file.
        recordEnabled = billingPreferences.getBoolean("record", false);

        myPrefs = getSharedPreferences("My Pref",MODE_PRIVATE);
        modeKey = myPrefs.getInt("key", 0);
        denied = billingPreferences.getBoolean("deny", false);

        // The spinner is shown at once and is cancelable, so the user can dismiss it with back.
        loadingDialog = new ProgressDialog(context, R.style.MyDialog);
        loadingDialog.setMessage("Loading....");
        loadingDialog.setIndeterminate(false);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setCancelable(true);
        loadingDialog.show();

        appName = getResources().getString(R.string.app_name);

        // getPreferences uses a file tied to this activity, separate from the named files.
        counterPreferences = getPreferences(MODE_PRIVATE);
        screenSizeClass=1;

        seekBar = findViewById(R.id.seek_bar);
        learnPianoButton = findViewById(R.id.learnpiano);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Up to 10 sounds play at the same time on the music stream, which matches the stream the
        // hardware volume keys control. Load completion calls back into this activity.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(this);

        DisplayMetrics dm = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Dividing pixels by dpi gives inches in floating point. For example, 1080x1920 at 420 dpi
        // on both axes gives 2.571² + 4.571² ≈ 6.61 + 20.90 = 27.51.
        double x = Math.pow(dm.widthPixels/dm.xdpi,2);
        double y = Math.pow(dm.heightPixels/dm.ydpi,2);

        // Continuing the example, sqrt(27.51) gives a diagonal of about 5.25 inches.
        screenDiagonal = Math.sqrt(x+y);

        // InitTask starts before detectTablet and before the scroll and seek bar setup below.
        new InitTask(context).execute();

        detectTablet();

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        adsStopped = paymentPrefs.getBoolean("stop_add", true);

        stopAdsButton = findViewById(R.id.stopads);

        // The button starts hidden, but its click handler is still attached to purchaseAdRemoval.
        stopAdsButton.setVisibility(View.GONE);


        stopAdsButton.setOnClickListener(v -> {
            purchaseAdRemoval(v);
        });

        bannerPreferences = getSharedPreferences("piano", MODE_PRIVATE);

        Log.d(TAG,"In on create");

        // If the layout has no hsv2 view, the call throws a NullPointerException. It is caught so
        // onCreate continues, and scrollView stays null.
        try {
            scrollView = findViewById(R.id.hsv2);
            scrollView.setScrollingEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Runs after the scrollView lookup, whether or not that lookup succeeded.
        setUnitScrollValue();

        Log.d(TAG,"Instance Created");

        try {
            // The range is 0 to 100, starting at 56. The listener is attached after setProgress,
            // so this first value does not reach onProgressChanged.
            seekBar.setMax(100);
            seekBar.setProgress(56);
            seekBar.setOnSeekBarChangeListener(this);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        try {
            // post delays scrollToPage until the view has been laid out, so the scroll uses
            // measured sizes. A null scrollView throws here, and the catch swallows it.
            scrollView.post(SixtyElectricPiano.this::scrollToPage);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // This lookup has no try/catch, so a missing learnpiano view makes onCreate throw here.
        learnPianoButton.setOnClickListener(v -> openDocumentation(v));


        // A second background task, started after all views and listeners are wired.
        LoadingTask task = new LoadingTask();
        task.execute();


        // On API 30 and later the path is a "Piano" folder under the public Music directory;
        // earlier versions use a "Piano" folder at the root of external storage. Only the path
        // string is stored here.
        recordingPath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ?
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/Piano" :
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/Piano";
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These calls have no null check, so every keyImage field must already hold a view.
        // Clearing each drawable lets its image be freed after the activity is gone.
        keyImage1.setImageDrawable(null);
        keyImage2.setImageDrawable(null);
        keyImage3.setImageDrawable(null);
        keyImage4.setImageDrawable(null);
        keyImage5.setImageDrawable(null);
        keyImage6.setImageDrawable(null);
        keyImage7.setImageDrawable(null);
        keyImage8.setImageDrawable(null);
        keyImage9.setImageDrawable(null);
        keyImage10.setImageDrawable(null);
        keyImage11.setImageDrawable(null);
        keyImage12.setImageDrawable(null);
        keyImage13.setImageDrawable(null);
        keyImage14.setImageDrawable(null);
        keyImage15.setImageDrawable(null);
        keyImage16.setImageDrawable(null);
        keyImage17.setImageDrawable(null);
        keyImage18.setImageDrawable(null);
        keyImage19.setImageDrawable(null);
        keyImage20.setImageDrawable(null);
        keyImage21.setImageDrawable(null);
        keyImage22.setImageDrawable(null);
        keyImage23.setImageDrawable(null);
        keyImage24.setImageDrawable(null);
        keyImage25.setImageDrawable(null);
        keyImage26.setImageDrawable(null);
        keyImage27.setImageDrawable(null);
        keyImage28.setImageDrawable(null);
        keyImage29.setImageDrawable(null);
        keyImage30.setImageDrawable(null);
        keyImage31.setImageDrawable(null);
        keyImage32.setImageDrawable(null);
        keyImage33.setImageDrawable(null);
        keyImage34.setImageDrawable(null);
        keyImage35.setImageDrawable(null);
        keyImage36.setImageDrawable(null);
        keyImage37.setImageDrawable(null);
        keyImage38.setImageDrawable(null);
        keyImage39.setImageDrawable(null);
        keyImage40.setImageDrawable(null);
        keyImage41.setImageDrawable(null);
        keyImage42.setImageDrawable(null);
        keyImage43.setImageDrawable(null);
        keyImage44.setImageDrawable(null);
        keyImage45.setImageDrawable(null);
        keyImage46.setImageDrawable(null);
        keyImage47.setImageDrawable(null);
        keyImage48.setImageDrawable(null);
        keyImage49.setImageDrawable(null);
        keyImage50.setImageDrawable(null);
        keyImage51.setImageDrawable(null);
        keyImage52.setImageDrawable(null);
        keyImage53.setImageDrawable(null);
        keyImage54.setImageDrawable(null);
        keyImage55.setImageDrawable(null);
        keyImage56.setImageDrawable(null);
        keyImage57.setImageDrawable(null);
        keyImage58.setImageDrawable(null);
        keyImage59.setImageDrawable(null);
        keyImage60.setImageDrawable(null);
        keyImage61.setImageDrawable(null);
        keyImage62.setImageDrawable(null);
        keyImage63.setImageDrawable(null);
        keyImage64.setImageDrawable(null);
        keyImage65.setImageDrawable(null);
        keyImage66.setImageDrawable(null);
        keyImage67.setImageDrawable(null);
        keyImage68.setImageDrawable(null);
        keyImage69.setImageDrawable(null);
        keyImage70.setImageDrawable(null);
        keyImage71.setImageDrawable(null);
        keyImage72.setImageDrawable(null);
        keyImage73.setImageDrawable(null);
        keyImage74.setImageDrawable(null);
        keyImage75.setImageDrawable(null);
        keyImage76.setImageDrawable(null);
        keyImage77.setImageDrawable(null);
        keyImage78.setImageDrawable(null);
        keyImage79.setImageDrawable(null);
        keyImage80.setImageDrawable(null);
        keyImage81.setImageDrawable(null);
        keyImage82.setImageDrawable(null);
        keyImage83.setImageDrawable(null);
        keyImage84.setImageDrawable(null);
        keyImage85.setImageDrawable(null);
        keyImage86.setImageDrawable(null);
        keyImage87.setImageDrawable(null);
        keyImage88.setImageDrawable(null);
        keyImage89.setImageDrawable(null);
        keyImage90.setImageDrawable(null);
        keyImage91.setImageDrawable(null);
        keyImage92.setImageDrawable(null);
        keyImage93.setImageDrawable(null);
        keyImage94.setImageDrawable(null);
        keyImage95.setImageDrawable(null);
        keyImage96.setImageDrawable(null);
        keyImage97.setImageDrawable(null);
        keyImage98.setImageDrawable(null);
        keyImage99.setImageDrawable(null);
        keyImage100.setImageDrawable(null);
        keyImage101.setImageDrawable(null);
        keyImage102.setImageDrawable(null);
        keyImage103.setImageDrawable(null);
        keyImage104.setImageDrawable(null);
        keyImage105.setImageDrawable(null);
        keyImage106.setImageDrawable(null);
        keyImage107.setImageDrawable(null);
        keyImage108.setImageDrawable(null);
        keyImage109.setImageDrawable(null);
        keyImage110.setImageDrawable(null);
    }







    @SuppressLint("InlinedApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both request codes follow the same path. They differ only in the storage permission
        // checked for a rationale: read for this code, write for the other.
        if (requestCode == REQ_CODE_EXTERNAL_STORAGE_PERMISSION) {
            // An empty result array, which the system delivers when a request is interrupted,
            // returns without resuming anything.
            if (grantResults.length <= 0) {
                return;
            }
            boolean storagePermissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            // This assumes the request asked for exactly two permissions, storage first and audio
            // second.
            boolean audioPermissionGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (storagePermissionGranted && audioPermissionGranted) {
                // With both permissions granted, the action saved in pendingAction is resumed and
                // the method returns before the dialog.
                if (pendingAction == 1) {
                    toggleRecording();
                } else if (pendingAction == 2) {
                    openRecordings();
                }
                return;
            }
            // If the system would still show a rationale for either permission, the method returns
            // quietly. The dialog appears only when neither permission can be asked about again.
            if (PermissionHelper.shouldShowRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) || PermissionHelper.shouldShowRationale(this, Manifest.permission.RECORD_AUDIO)) {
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
            if (PermissionHelper.shouldShowRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) || PermissionHelper.shouldShowRationale(this, Manifest.permission.RECORD_AUDIO)) {
                return;
            }
        } else {
            // Unknown request codes return without showing the dialog.
            return;
        }
        // Permissions were denied and no rationale is shown
        showPermissionDialog();
    }










}
