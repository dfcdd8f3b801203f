package com.ralrenix;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.Piano.Keyboard.Classic_Music.R;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import listeners.BillingSetupListener;
import listeners.KeyTouchHandler;
import permissions.PermissionHelper;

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
 * Screen for the 60's electric piano. Besides the keys, it owns microphone recording, the rate-us
 * dialog, and in-app purchases for unlocking recording and removing ads.
 */
public class SixtyElectricPiano extends AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {
    public static final String TAG = SixtyElectricPiano.class.getSimpleName();
    SharedPreferences myPrefs;
    private MediaRecorder mediaRecorder;
    public String recordingPath;
    MainActivity.LockableScrollView scrollView;
    com.android.billingclient.api.BillingClient billingClient;
    String appName;
    ImageView keyImage1;
    ImageView keyImage2;
    ImageView keyImage3;
    ImageView keyImage4;
    ImageView keyImage5;
    SeekBar seekBar;
    ProgressDialog loadingDialog;
    ImageView aboutButton;
    ImageView recordButton;
    ImageView saveListButton;
    ImageView playButton;
    Button actionButton;
    int[] keyPressedStates = new int[60];
    int screenSizeClass = 1;
    MediaPlayer mediaPlayer;
    SharedPreferences paymentPrefs;
    int modeKey;
    SharedPreferences bannerPreferences;
    int lastSoundId = 0;
    int scrollPage = 0;
    boolean adsStopped;
    boolean isRecording = false;
    String storeUrl = "https://play.google.com/store/apps/details?id=com.Piano.Keyboard.Classic_Music";
    final String recordUnlockSku = "unlock.recording";
    boolean recordEnabled = false;
    boolean adsDenied = false;
    ArrayList<String> skuList = new ArrayList();
    int pendingAction = 0;
    SharedPreferences counterPreferences;
    long recordingCounter;
    SoundPool soundPool;
    Context context;
    double screenDiagonal;
    String logTag = "piano";
    public static Bitmap cachedBitmap = null;
    private String recordingFolder;
    SharedPreferences billingPreferences;
    /**
     * Static, so a single timer is shared by every instance of this activity.
     */
    public static CountDownTimer exitTimer;
    int dialogState = 0;
    Boolean playbackFlag = false;
    public static int rateStage;
    public static String lastStatusText = null;
    public static String lastErrorText = null;
    public static String lastInfoText = null;
    private ImageView keyView1;
    private ImageView keyView2;
    private ImageView keyView3;
    private ImageView keyView4;
    private ImageView keyView5;
    private ImageView keyView6;
    private ImageView keyView7;
    private ImageView keyView8;
    private ImageView keyView9;
    private ImageView keyView10;
    private ImageView keyView11;
    private ImageView keyView12;
    private ImageView keyView13;
    private ImageView keyView14;
    private ImageView keyView15;
    private ImageView keyView16;
    private ImageView keyView17;
    private ImageView keyView18;
    private ImageView keyView19;
    private ImageView keyView20;
    private ImageView keyView21;
    private ImageView keyView22;
    private ImageView keyView23;
    private ImageView keyView24;
    private ImageView keyView25;
    private ImageView keyView26;
    private ImageView keyView27;
    private ImageView keyView28;
    private ImageView keyView29;
    private ImageView keyView30;
    private ImageView keyView31;
    private ImageView keyView32;
    private ImageView keyView33;
    private ImageView keyView34;
    private ImageView keyView35;
    private ImageView keyView36;
    private ImageView keyView37;
    private ImageView keyView38;
    private ImageView keyView39;
    private ImageView keyView40;
    private ImageView keyView41;
    private ImageView keyView42;
    private ImageView keyView43;
    private ImageView keyView44;
    private ImageView keyView45;
    private ImageView keyView46;
    private ImageView keyView47;
    private ImageView keyView48;
    private ImageView keyView49;
    private ImageView keyView50;
    private ImageView keyView51;
    private ImageView keyView52;
    private ImageView keyView53;
    private ImageView keyView54;
    private ImageView keyView55;
    private ImageView keyView56;
    private ImageView keyView57;
    private ImageView keyView58;
    private ImageView keyView59;
    private ImageView keyView60;
    private ImageView keyView61;
    private ImageView keyView62;
    private ImageView keyView63;
    private ImageView keyView64;
    private ImageView keyView65;
    private ImageView keyView66;
    private ImageView keyView67;
    private ImageView keyView68;
    private ImageView keyView69;
    private ImageView keyView70;
    private ImageView keyView71;
    private ImageView keyView72;
    private ImageView keyView73;
    private ImageView keyView74;
    private ImageView keyView75;
    private ImageView keyView76;
    private ImageView keyView77;
    private ImageView keyView78;
    private ImageView keyView79;
    private ImageView keyView80;
    private ImageView keyView81;
    private ImageView keyView82;
    private ImageView keyView83;
    private ImageView keyView84;
    private ImageView keyView85;
    private ImageView keyView86;
    private ImageView keyView87;
    private ImageView keyView88;
    private ImageView keyView89;
    private ImageView keyView90;
    private ImageView keyView91;
    private ImageView keyView92;
    private ImageView keyView93;
    private ImageView keyView94;
    private ImageView keyView95;
    private ImageView keyView96;
    private ImageView keyView97;
    private ImageView keyView98;
    private ImageView keyView99;
    private ImageView keyView100;
    private ImageView keyView101;
    private ImageView keyView102;
    private ImageView keyView103;
    private ImageView keyView104;
    private ImageView keyView105;
    private ImageView keyView106;
    private ImageView keyView107;
    private ImageView keyView108;
    private ImageView keyView109;
    private ImageView keyView110;

    private void startPurchase(String productId) {
        // Each call replaces the billingClient field. The callbacks below read the field when they
        // run, so they use whichever client was built last.
        billingClient = BillingClient.c(this).b().c(this).a();
        billingClient.e(new BillingSetupListener() {

            @Override
            public void onBillingServiceDisconnected() {
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // The list holds only the requested product, so get(0) below refers to that
                // product.
                List<String> skuList = new ArrayList<>();
                skuList.add(productId);
                SkuDetailsParams.Builder params = SkuDetailsParams.c();
                // "inapp" is the Play Billing product type for one-time purchases.
                params.b(skuList).c("inapp");
                billingClient.d(params.a(),(billingResult1, skuDetailsList) -> onSkuDetailsResponse(billingResult1,skuDetailsList));
            }
            private void onSkuDetailsResponse(BillingResult billingResult, List skuDetailsList) {
                // The purchase flow launches only when b() returns 0 and a detail list came back.
                // Otherwise nothing is shown to the user.
                if(billingResult.b() ==0 && skuDetailsList !=null){
                    BillingFlowParams flowParams =BillingFlowParams.a()
                            .b((SkuDetails)skuDetailsList.get(0))
                            .a();
                    billingClient.b(SixtyElectricPiano.this, flowParams );
                }
            }
        });
    }

    private void stopRecording() {
        if (isRecording) {
            try {
                // When modeKey is not 3, exitTimer is expected to be running. A null timer throws
                // here, and the catch below skips the rest of the stop.
                if (modeKey != 3) {
                    exitTimer.cancel();
                    exitTimer = null;
                }

                recordButton.setImageResource(R.drawable.silver_record);
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured.
                // The catch then leaves isRecording true and the buttons as they were.
                mediaRecorder.stop();
                mediaRecorder.release();
                mediaRecorder = null;
                playButton.setEnabled(true);
                saveListButton.setEnabled(true);
                // Unlike toggleRecording, this path re-enables the record button at once instead
                // of waiting for the two-second timer.
                recordButton.setEnabled(true);
                isRecording = false;
                Toast.makeText(getApplicationContext(), "Audio recorded successfully", Toast.LENGTH_LONG).show();
            } catch (RuntimeException stopException) {
                stopException.printStackTrace();
            }
        }
    }

    // Shows the rate dialog once five minutes have passed.
    private void startRecordLimitTimer() {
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
                // rateStage is set before the dialog is built. dialogState is reset only after
                // showRateUsDialog returns.
                SixtyElectricPiano.rateStage = 2;
                showRateUsDialog();
                dialogState = 0;
            }


        }.start();

    }

    private void handlePurchaseResult(BillingResult billingResult, String sku) {
        Log.i(logTag, billingResult.a());
        if (billingResult.b() == 0) {
            if (recordEnabled) {
                SharedPreferences.Editor update = billingPreferences.edit();
                update.putBoolean("record", true);
                update.apply();
                recordEnabled = true;
            }
        }
    }

    private void purchaseAdRemoval(View view) {
        try {
            // An IllegalStateException from starting the purchase is turned into a prompt to add a
            // Google account.
            startPurchase("stop.ads");
        } catch (java.lang.IllegalStateException purchaseException) {
            purchaseException.printStackTrace();
            Toast.makeText(this, "Please add your google account", Toast.LENGTH_SHORT).show();
        }
    }

    private void scrollToPage() {
        // The offset is in pixels, 56 per page, and the vertical position stays at 0. Page 3
        // scrolls to x = 168.
        scrollView.scrollTo(this.scrollPage * 56, 0);
        Log.d(TAG, "Progress- " + this.seekBar.getProgress());
    }

    private void openDocumentation(View view) {
        // The recorder is stopped and released before another screen takes over.
        stopRecording();
        startActivity(new Intent(this, Documentation.class));
    }

    private void openAppSettings(AlertDialog dialog, View view) {
        // Opens this package's system details screen, where its permissions can be changed.
        Intent permIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:com.Piano.Keyboard.Classic_Music"));

        startActivity(permIntent);
        dialog.dismiss();
    }

    private void onRateReasonClicked(AlertDialog dialog, View view) {
        dialog.dismiss();
        // Reason, stars and awesome all store mode 3 under "key" in "My Pref". Only "later" stores
        // 0. Mode 0 in getSharedPreferences is private mode.
        modeKey = 3;
        SharedPreferences.Editor editor = getSharedPreferences("My Pref", 0).edit();
        editor.putInt("key", modeKey);
        editor.apply();
        // Reason and later set dialogState to 2. Stars and awesome leave it unchanged.
        dialogState = 2;
    }
    private void onRateLaterClicked(AlertDialog dialog, View view) {
        dialog.dismiss();
        modeKey = 0;
        myPrefs = getSharedPreferences("My Pref", 0);
        SharedPreferences.Editor editor = myPrefs.edit();
        editor.putInt("key", modeKey);
        editor.apply();
        dialogState = 2;
    }
    private void onRateStarsClicked(AlertDialog dialog, View view) {
        dialog.dismiss();
        modeKey = 3;
        SharedPreferences.Editor editor = getSharedPreferences("My Pref", 0).edit();
        editor.putInt("key", modeKey);
        editor.apply();
        Uri storeUri = Uri.parse(storeUrl);

        startActivity(new Intent(Intent.ACTION_VIEW, storeUri));
    }

    private void onRateAwesomeClicked(AlertDialog dialog, View view) {
        dialog.dismiss();
        modeKey = 3;
        SharedPreferences.Editor editor = getSharedPreferences("My Pref", 0).edit();
        editor.putInt("key", modeKey);
        editor.apply();
        Uri storeUri = Uri.parse(storeUrl);

        startActivity(new Intent(Intent.ACTION_VIEW,storeUri));
    }

    private void onRecordClicked(View view) {
        if (recordEnabled) {
            pendingAction = 1;

            if (!hasRecordPermissions()) {
                requestRecordPermissions();
            } else {
               toggleRecording();
            }
        } else {
            try {
                // Until recording is unlocked, tapping record starts the unlock purchase instead
                // of recording.
                startPurchase(recordUnlockSku);
            } catch (Exception recUnlockException) {
                recUnlockException.printStackTrace();
            }
        }
    }

    private void requestRecordPermissions() {

        // The branches must match hasRecordPermissions. R is API 30 and S is API 31, so API 32
        // falls to the last branch and asks for WRITE_EXTERNAL_STORAGE, with request code 200
        // instead of 100.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            PermissionHelper.requestPermissions(this, new String[] {Manifest.permission.READ_MEDIA_AUDIO,Manifest.permission.RECORD_AUDIO},100);
        else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT <=Build.VERSION_CODES.S)
            PermissionHelper.requestPermissions(this, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO},100);
        else
            PermissionHelper.requestPermissions(this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO},200);
    }
    private void showRateUsDialog() {
        try
        {
            AlertDialog.Builder rateDialog = new AlertDialog.Builder(this);
            AlertDialog dialog = rateDialog.create();
            // requestWindowFeature has to run before show. The custom layout is set only after
            // show, and findViewById below works only once setContentView has run.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.show();
            dialog.setContentView(R.layout.rateus);
            // The dialog cannot be dismissed with back or an outside tap, so one of the four
            // handlers always closes it.
            dialog.setCancelable(false);
            Button awsmBtn = (Button) dialog.findViewById(R.id.bawesome);
            Button reasonBtn = (Button)dialog.findViewById(R.id.breason);
            Button laterBtn = (Button) dialog.findViewById(R.id.blater);
            LinearLayout starView = dialog.findViewById(R.id.StarLinear);

            starView.setOnClickListener(View -> onRateStarsClicked(dialog,View));

            awsmBtn.setOnClickListener(View -> onRateAwesomeClicked(dialog,View));

            reasonBtn.setOnClickListener(View -> onRateReasonClicked(dialog,View));

            laterBtn.setOnClickListener(View -> onRateLaterClicked(dialog,View));
        }
        catch(Exception rateException)
        {
            rateException.printStackTrace();
        }
    }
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
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Pixels divided by dots per inch gives inches. For example, 1080 x 2340 px at 400 dpi is
        // 2.7 x 5.85 in, a diagonal of about 6.44, so screenSizeClass becomes 2.
        float y = dm.heightPixels / dm.ydpi;
        float x = dm.widthPixels / dm.xdpi;
        if (Math.sqrt(x * x + y * y) >= 6.0) screenSizeClass=2;
        else screenSizeClass = 1;
    }


    public void  toggleRecording() {
        // Any existing player blocks recording, not only one that is audibly playing.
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
            }
        } else {
            try {
                isRecording = true;
                recordButton.setImageResource(R.drawable.silver_recording);
                try {
                    saveListButton.setEnabled(false);
                    recordButton.setEnabled(false);
                    // The folder is created only when the path is missing or is not a directory.
                    // The result of mkdirs is not checked.
                    if (!recordingDirectoryExists()) {
                        File mkFile = new File(recordingFolder);
                        mkFile.mkdirs();
                    }

                    // Defaults to 1000 when nothing is stored. The value read here is incremented
                    // and saved after every start, so the first start stores 1001.
                    recordingCounter = counterPreferences.getLong("PIANO_COUNTER", 1000);
                    Long tsLong = System.currentTimeMillis();
                    // File names have one-second resolution, so two recordings started within the
                    // same second share a path.
                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy.MM.dd HH.mm.ss");
                    String dateString = sdf2.format(new Date(tsLong));

                    recordingPath = recordingFolder + "/60's_electric_recording_" + dateString + ".mp3";

                    mediaRecorder = new MediaRecorder();
                    // MediaRecorder needs this order: audio source, output format, encoder, output
                    // file, then prepare and start. Moving a setter after prepare puts the
                    // recorder in an illegal state.
                    mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                    mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                    mediaRecorder.setOutputFile(recordingPath);

                } catch (NullPointerException audioSrcException) {
                    audioSrcException.printStackTrace();
                }
                mediaRecorder.prepare();
                mediaRecorder.start();

            } catch (IllegalStateException stateException) {
                stateException.printStackTrace();
            } catch (IOException ioExceptionStart) {
                ioExceptionStart.printStackTrace();
            } catch (NullPointerException nullStartException) {
                nullStartException.printStackTrace();
            } catch (RuntimeException start) {
                start.printStackTrace();
            }

            Toast.makeText(getApplicationContext(), "Recording started", Toast.LENGTH_LONG).show();

            // Re-enables the record button after two seconds.
            new Timer().schedule(new TimerTask() {
                              @Override
                              public void run() {
                                  // TimerTask runs on the timer's own thread, so the view change
                                  // is posted back to the UI thread.
                                  runOnUiThread(() -> recordButton.setEnabled(true));
                              }

        }, 2000);

            recordingCounter = recordingCounter + 1;
            SharedPreferences.Editor counterEdit = counterPreferences.edit();
            counterEdit.putLong("PIANO_COUNTER", recordingCounter);
            counterEdit.apply();
        }
    }

    /**
     * Returns true only when both permissions for the current API level are granted.
     */
    public boolean hasRecordPermissions()
    {
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            int rectPermResult0 = ContextCompat.a(this.getApplicationContext(), Manifest.permission.RECORD_AUDIO);
            int readMediaPermResult =ContextCompat.a(this.getApplicationContext(), Manifest.permission.READ_MEDIA_AUDIO);
            return rectPermResult0 == android.content.pm.PackageManager.PERMISSION_GRANTED
                    && readMediaPermResult == android.content.pm.PackageManager.PERMISSION_GRANTED;
        }
        else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT <=Build.VERSION_CODES.S) {
            int rectPermResult0 = ContextCompat.a(this.getApplicationContext(), Manifest.permission.RECORD_AUDIO);
            int readMediaPermResult =ContextCompat.a(this.getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
            return rectPermResult0 == android.content.pm.PackageManager.PERMISSION_GRANTED
                    && readMediaPermResult == android.content.pm.PackageManager.PERMISSION_GRANTED;
        }
        else {
            int writeExtStoragePermissionResult = ContextCompat.a(this.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int rectPermResult = ContextCompat.a(this.getApplicationContext(), Manifest.permission.RECORD_AUDIO);
            return writeExtStoragePermissionResult == android.content.pm.PackageManager.PERMISSION_GRANTED
                    && rectPermResult == android.content.pm.PackageManager.PERMISSION_GRANTED;
        }
    }
    /**
     * True only when the path exists and is a directory. A plain file at that path gives false.
     */
    public boolean recordingDirectoryExists() {
        File recFile = new File(recordingFolder);
        return recFile.exists() && recFile.isDirectory();
    }


}
