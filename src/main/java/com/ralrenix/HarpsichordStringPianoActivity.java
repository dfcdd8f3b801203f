package com.ralrenix;
import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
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
import android.provider.Settings;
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

import listeners.BillingClientStateListener;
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

public class HarpsichordStringPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////// MEMBER VARIABLES//////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public static final String TAG = HarpsichordStringPianoActivity.class.getSimpleName();

    Boolean flag = Boolean.FALSE;

    double screenDiagonal;
    int screenScale = 1;

    SharedPreferences prefs;
    MainActivity.LockableScrollView scrollView;
    SoundPool soundPool;
    SeekBar seekBar;
    Button actionButton;
    ImageView aboutButton;
    ImageView helpButton;
    ImageView menuButton;
    ImageView recordButton;
    ImageView playButton;
    ImageView stopButton;
    ImageView notesButton;
    ImageView shareButton;
    ImageView settingsButton;

    // Piano key images
    private ImageView keyImage1;
    private ImageView keyImage2;
    private ImageView keyImage3;
    private ImageView keyImage4;
    private ImageView keyImage5;
    private ImageView keyImage6;
    private ImageView keyImage7;
    private ImageView keyImage8;
    private ImageView keyImage9;
    private ImageView keyImage10;
    private ImageView keyImage11;
    private ImageView keyImage12;
    private ImageView keyImage13;
    private ImageView keyImage14;
    private ImageView keyImage15;
    private ImageView keyImage16;
    private ImageView keyImage17;
    private ImageView keyImage18;
    private ImageView keyImage19;
    private ImageView keyImage20;
    private ImageView keyImage21;
    private ImageView keyImage22;
    private ImageView keyImage23;
    private ImageView keyImage24;
    private ImageView keyImage25;
    private ImageView keyImage26;
    private ImageView keyImage27;
    private ImageView keyImage28;
    private ImageView keyImage29;
    private ImageView keyImage30;
    private ImageView keyImage31;
    private ImageView keyImage32;
    private ImageView keyImage33;
    private ImageView keyImage34;
    private ImageView keyImage35;
    private ImageView keyImage36;
    private ImageView keyImage37;
    private ImageView keyImage38;
    private ImageView keyImage39;
    private ImageView keyImage40;
    private ImageView keyImage41;
    private ImageView keyImage42;
    private ImageView keyImage43;
    private ImageView keyImage44;
    private ImageView keyImage45;
    private ImageView keyImage46;
    private ImageView keyImage47;
    private ImageView keyImage48;
    private ImageView keyImage49;
    private ImageView keyImage50;
    private ImageView keyImage51;
    private ImageView keyImage52;
    private ImageView keyImage53;
    private ImageView keyImage54;
    private ImageView keyImage55;
    private ImageView keyImage56;
    private ImageView keyImage57;
    private ImageView keyImage58;
    private ImageView keyImage59;
    private ImageView keyImage60;
    private ImageView keyImage61;
    private ImageView keyImage62;
    private ImageView keyImage63;
    private ImageView keyImage64;
    private ImageView keyImage65;
    private ImageView keyImage66;
    private ImageView keyImage67;
    private ImageView keyImage68;
    private ImageView keyImage69;
    private ImageView keyImage70;
    private ImageView keyImage71;
    private ImageView keyImage72;
    private ImageView keyImage73;
    private ImageView keyImage74;
    private ImageView keyImage75;
    private ImageView keyImage76;
    private ImageView keyImage77;
    private ImageView keyImage78;
    private ImageView keyImage79;
    private ImageView keyImage80;
    private ImageView keyImage81;
    private ImageView keyImage82;
    private ImageView keyImage83;
    private ImageView keyImage84;
    private ImageView keyImage85;
    private ImageView keyImage86;
    private ImageView keyImage87;
    private ImageView keyImage88;
    private ImageView keyImage89;
    private ImageView keyImage90;
    private ImageView keyImage91;
    private ImageView keyImage92;
    private ImageView keyImage93;
    private ImageView keyImage94;
    private ImageView keyImage95;
    private ImageView keyImage96;
    private ImageView keyImage97;
    private ImageView keyImage98;
    private ImageView keyImage99;
    private ImageView keyImage100;
    private ImageView keyImage101;
    private ImageView keyImage102;
    private ImageView keyImage103;
    private ImageView keyImage104;
    private ImageView keyImage105;
    private ImageView keyImage106;
    private ImageView keyImage107;
    private ImageView keyImage108;
    private ImageView keyImage109;
    private ImageView keyImage110;
    Dialog palmRestDialog;

    int currentKey = 0;

    int[] noteScrollOffsets = new int[60];

    String storeUrl = "https://play.google.com/store/apps/details?id=com.Piano.Keyboard.Classic_Music";

    int scrollIndex = 0;

    private MediaRecorder mediaRecorder;
    private String recordFilePath;
    private String recordDirectory;
    boolean isRecording = false;
    MediaPlayer mediaPlayer;

    public static CountDownTimer countDownTimer;

    public static int rateDialogState;
    int keyMode;

    int ratingStage = 0;

    String appName;
    Context context;

    public static String sharedTextOne = null;
    public static String sharedTextTwo = null;
    public static String sharedTextThree = null;
    public static Bitmap sharedBitmap = null;

    SharedPreferences purchasePrefs;
    SharedPreferences paymentPrefs;

    SharedPreferences adPrefs;
    BillingClient billingClient;

    boolean hasPurchasedRecording = false;
    String unlockSku = "unlock.recording";

    String logTag = "piano";

    int pendingAction = 0;

    boolean adsStopped;
    boolean adsDenied = false;

    ArrayList<String> loadingSteps = new ArrayList<>();

    SharedPreferences counterPrefs;
    long recordCounter;


///////////////////////////////////////////////private core methods////////////////////////////////////////////////////

    private void unlockRecording(String sku) {

        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {

            private void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null
                        && !skuDetailsList.isEmpty()) {

                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(skuDetailsList.get(0))
                            .build();

                    billingClient.launchBillingFlow(HarpsichordStringPianoActivity.this, billingFlowParams);
                }

            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                List<String> skuList = new ArrayList<>();
                skuList.add(sku);

                SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
                builder.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                billingClient.querySkuDetailsAsync(builder.build(), (bR, sl) -> this.onSkuDetailsResponse(bR, sl));

            }

            @Override
            public void onBillingServiceDisconnected() {

            }

        });

    }


    private void stopRecording() {

        if (isRecording) {

            try {

                if (keyMode != 3) {

                    countDownTimer.cancel();
                    countDownTimer = null;

                }

                recordButton.setImageResource(R.drawable.clavis_record);
                mediaRecorder.stop();
                mediaRecorder.release();
                mediaRecorder = null;

                playButton.setEnabled(true);
                stopButton.setEnabled(true);

                isRecording = false;
                recordButton.setEnabled(true);

                Toast.makeText(getApplicationContext(), "Audio recorded successfully",
                        Toast.LENGTH_LONG).show();

            } catch (RuntimeException e) {
                e.printStackTrace();
            }

        }

    }

    private boolean hasAudioPermissions() {

        boolean permissionsGiven;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            int permissionCheckRecord = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
            int permissionCheckWrite = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_MEDIA_AUDIO);

            permissionsGiven = ((permissionCheckRecord == PackageManager.PERMISSION_GRANTED) &&
                    (permissionCheckWrite == PackageManager.PERMISSION_GRANTED));

        } else if (Build.VERSION.SDK_INT >= 30 && Build.VERSION.SDK_INT <= 31) {

            int permissionCheckRecord = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
            int permissionCheckWrite = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);

            permissionsGiven = ((permissionCheckRecord == PackageManager.PERMISSION_GRANTED) &&
                    (permissionCheckWrite == PackageManager.PERMISSION_GRANTED));

        } else {

            int permissionCheckRecord = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permissionCheckWrite = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);

            permissionsGiven = ((permissionCheckRecord == PackageManager.PERMISSION_GRANTED) &&
                    (permissionCheckWrite == PackageManager.PERMISSION_GRANTED));

        }

        return permissionsGiven;

    }

    private void startCountdown() {

        countDownTimer = new CountDownTimer(300000, 1000) {

            @Override

            public void onFinish() {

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

        Log.i(logTag, billingResult.getDebugMessage());

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

            if (hasPurchasedRecording) {

                SharedPreferences.Editor editor = purchasePrefs.edit();
                editor.putBoolean("record", true);
                editor.apply();

                hasPurchasedRecording = true;

            }

        }

    }


    /////////////////////////////////////////onStopAdsClick(View v)/////////////////////////////////
    private void onStopAdsClick(View view) {

        try {

            Toast.makeText(context, "StopAds", Toast.LENGTH_SHORT).show();


        } catch (IllegalStateException e) {
            e.printStackTrace();
            Toast.makeText(this, "Please add your google account", Toast.LENGTH_SHORT).show();
        }

    }



    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////// EVENT HANDLERS////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////





    private void scrollToNote() {

        scrollView.scrollTo(scrollIndex * 56, 0);
        Log.d(TAG, "Progress- " + seekBar.getProgress());

    }

    private void openDocumentation(View view) {

        stopRecording();

        Intent intent = new Intent(this, Documentation.class);
        startActivity(intent);

    }

    private void openAppSettings(AlertDialog alertDialog, View view) {

        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:com.Piano.Keyboard.Classic_Music")));

        alertDialog.dismiss();

    }

    private void rateNow(AlertDialog alertDialog, View view) {

        alertDialog.dismiss();
        keyMode = 3;

        SharedPreferences.Editor editor = getSharedPreferences("My Pref", 0).edit();
        editor.putInt("key", keyMode);
        editor.apply();

        Uri uri = Uri.parse(storeUrl);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));

    }

    private void rateLater(AlertDialog alertDialog, View view) {

        alertDialog.dismiss();
        keyMode = 3;

        SharedPreferences.Editor editor = getSharedPreferences("My Pref", 0).edit();
        editor.putInt("key", keyMode);
        editor.apply();

        ratingStage = 2;

    }

    private void rateNever(AlertDialog alertDialog, View view) {

        alertDialog.dismiss();
        keyMode = 0;

        prefs = getSharedPreferences("My Pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("key", keyMode);
        editor.apply();

        ratingStage = 2;

    }

    private void rateFromStarRating(AlertDialog alertDialog, View view) {

        alertDialog.dismiss();
        keyMode = 3;

        SharedPreferences.Editor editor = getSharedPreferences("My Pref", 0).edit();
        editor.putInt("key", keyMode);
        editor.apply();

        Uri uri = Uri.parse(storeUrl);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));

    }

    private void onRecordClick(View view) {

        if (hasPurchasedRecording) {

            pendingAction = 1;

            if (!hasAudioPermissions()) {

                requestAudioPermissions();

            } else {

                toggleRecording();

            }

        } else {

            try {

                unlockRecording(unlockSku);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    private void requestAudioPermissions() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            PermissionHelper.requestPermissions(
                    this,
                    new String[]{
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.RECORD_AUDIO},
                    100
            );

        } else if (Build.VERSION.SDK_INT >= 30 && Build.VERSION.SDK_INT <= 31) {

            PermissionHelper.requestPermissions(
                    this,
                    new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO},
                    100
            );

        } else {

            PermissionHelper.requestPermissions(
                    this,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO},
                    200
            );

        }

    }

    private void showRateUsDialog() {

        try {

            AlertDialog alertDialog = new AlertDialog.Builder(HarpsichordStringPianoActivity.this).create();
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.show();
            alertDialog.setContentView(R.layout.rateus);
            alertDialog.setCancelable(false);

            Button buttonAwesome = alertDialog.findViewById(R.id.bawesome);
            Button buttonHelp = alertDialog.findViewById(R.id.breason);
            Button buttonLater = alertDialog.findViewById(R.id.blater);
            LinearLayout starLinear = alertDialog.findViewById(R.id.StarLinear);

            starLinear.setOnClickListener(v -> rateFromStarRating(alertDialog, v));

            buttonAwesome.setOnClickListener(v -> rateNow(alertDialog, v));

            buttonHelp.setOnClickListener(v -> rateLater(alertDialog, v));

            buttonLater.setOnClickListener(v -> rateNever(alertDialog, v));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////// UTILITIES////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private void setMainLayout() {

        try {

            setContentView(R.layout.harpsichord_string_piano);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void computeScreenSize() {

        final DisplayMetrics dmps = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dmps);

        float y = dmps.heightPixels / dmps.ydpi;
        float x = dmps.widthPixels / dmps.xdpi;

        // Screens with a diagonal of six inches or more use scale 2
        double diagonal = Math.sqrt((x * x) + (y * y));

        if (diagonal >= 6)
            screenScale = 2;
        else
            screenScale = 1;

    }

    public void toggleRecording() {

        if (mediaPlayer != null) {

            Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();

        } else {

            if (isRecording) {

                try {

                    recordButton.setImageResource(R.drawable.clavis_record);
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
                }

            } else {

                try {

                    isRecording = true;
                    recordButton.setImageResource(R.drawable.clavis_recording); 
                    try {

                        stopButton.setEnabled(false);
                        recordButton.setEnabled(false);

                        if (!hasRecordingDirectory()) {

                            File directory = new File(recordDirectory);
                            directory.mkdirs();

                        }

                        recordCounter = counterPrefs.getLong("PIANO_COUNTER", 1000);

                        Long tsLong = System.currentTimeMillis();

                        String ts = new SimpleDateFormat("yyyy.MM.dd HH.mm.ss").format(new Date(tsLong));

                        recordFilePath = recordDirectory + "/harpsichord_string_recording_" + ts + ".mp3";

                        mediaRecorder = new MediaRecorder();
                        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                        mediaRecorder.setOutputFile(recordFilePath);

                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }

                    mediaRecorder.prepare();
                    mediaRecorder.start();

                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                }

                Toast.makeText(getApplicationContext(), "Recording started",
                        Toast.LENGTH_LONG).show();

                // Re-enable the record button after two seconds
                Timer timer = new Timer();
                TimerTask delay = new TimerTask() {
                    @Override
                    public void run() {

                        HarpsichordStringPianoActivity.this.runOnUiThread(
                                () -> recordButton.setEnabled(true)
                        );

                    }
                };

                timer.schedule(delay, 2000);

                recordCounter += 1;

                SharedPreferences.Editor editor = counterPrefs.edit();
                editor.putLong("PIANO_COUNTER", recordCounter);
                editor.apply();

            }

        }

    }

    public boolean hasRecordingDirectory() {

        File directory = new File(recordDirectory);
        return directory.exists() && directory.isDirectory();

    }

}
