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
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import com.Piano.Keyboard.Classic_Music.R;

import billing.BillingSetupListener;
import billing.KeyTouchHandler;
import permission.PermissionHelper;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HonkyTonkpianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener,
        View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {
    String appName;
    private MediaRecorder recorder;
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
    Button giftButton;
    Dialog progressDialog;
    SharedPreferences preferences;
    Context context;
    ImageView learnPianoButton, playButton, recordButton, saveListButton, nextButton,
            previousButton, aboutButton;
    BillingClient billingClient;
    SharedPreferences purchasePrefs;
    MainActivity.LockableScrollView scrollView;
    SeekBar progressSeekBar;
    Boolean purchaseFlag = Boolean.FALSE;
    private String recordFilePath;
    private String recordDirPath;

    int[] soundIds = new int[60];
    int currentKey = 1;
    int lastSoundId = 0;

    long pianoCounter;
    boolean adsStopped;

    boolean isRecording = false;
    SharedPreferences paymentPrefs;
    boolean hasRecordUnlock = false;

    SharedPreferences pianoPrefs;
    boolean pendingFlag = false;
    int pendingPermissionAction = 0;
    int rateDialogState = 0;

    int unlockLevel;
    double screenDiagonalInches;
    SharedPreferences myPrefs;
    String TAG_PIANO = "piano";
    String unlockRecordingKey = "unlock.recording";
    ArrayList<String> loadingSteps = new ArrayList<>();
    SoundPool soundPool;
    MediaPlayer mediaPlayer;
    ImageView pianoCategoryButton, stopAdsButton;

    public static final String TAG = HonkyTonkpianoActivity.class
            .getSimpleName();
    public static Bitmap mBitmap = null;
    public static String mCachedPathA = null;
    public static String mCachedPathB = null;
    public static String mCachedPathC = null;
    public static CountDownTimer countDownTimer;

    int keyScrollStep = 0;
    String storeUrl = "https://play.google.com/store/apps/details?id=com.Piano.Keyboard.Classic_Music";
    public static int rateStatus;

    private void stopRecording() {
        if (isRecording) try {
            if (unlockLevel != 3) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            recordButton.setImageResource(R.drawable.fm_record);
            recorder.stop();
            recorder.release();
            recorder = null;
            playButton.setEnabled(true);
            saveListButton.setEnabled(true);
            isRecording = false;
            recordButton.setEnabled(true);
            Toast.makeText(getApplicationContext(), "Audio recorded successfully", Toast.LENGTH_LONG).show();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private boolean hasRecordPermission() {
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
            boolean hasReadStorage = ContextCompat.checkSelfPermission(
                    getApplicationContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED;

            return hasRecord && hasReadStorage;
        } else {
            // Android 10 and below, and Android 12L
            boolean hasWriteStorage = ContextCompat.checkSelfPermission(
                    getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED;
            boolean hasRecord = ContextCompat.checkSelfPermission(
                    getApplicationContext(), android.Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED;

            return hasWriteStorage && hasRecord;
        }
    }

    private void startCountdownTimer() {
        countDownTimer = new CountDownTimer(300000, 1000) {
            @Override
            public void onFinish() {
                HonkyTonkpianoActivity.rateStatus = 2;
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

    private void handlePurchaseResult(BillingResult billingResult, String sku) {
        Log.i(TAG_PIANO, billingResult.getDebugMessage());
        int responseCode = billingResult.getResponseCode();
        if (responseCode != 0) {
            return;
        }
        if (hasRecordUnlock) {
            SharedPreferences.Editor edit = purchasePrefs.edit();
            edit.putBoolean("record", true);
            edit.apply();
            hasRecordUnlock = true;
        }
    }

    private void scrollToProgress() {
        scrollView.scrollTo(keyScrollStep * 56, 0);
        Log.d(TAG, "Progress- " + progressSeekBar.getProgress());
    }

    private void onDocumentationClick(View view) {
        stopRecording();
        startActivity(new Intent(this, Documentation.class));
    }

    private void onOpenSettingsClick(AlertDialog alertDialog, View view) {
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.Piano.Keyboard.Classic_Music")));
        alertDialog.dismiss();
    }

    private void onRateLaterClick(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
        unlockLevel = 0;
        myPrefs = getSharedPreferences("My Pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = myPrefs.edit();
        editor.putInt("key", unlockLevel);
        editor.apply();
        rateDialogState = 2;
    }

    private void onStarClick(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
        unlockLevel = 3;
        SharedPreferences.Editor edit = getSharedPreferences("My Pref", 0).edit();
        edit.putInt("key", unlockLevel);
        edit.apply();
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(storeUrl)));
    }

    private void onRateAwesomeClick(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
        unlockLevel = 3;
        SharedPreferences.Editor edit = getSharedPreferences("My Pref", 0).edit();
        edit.putInt("key", unlockLevel);
        edit.apply();
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(storeUrl)));
    }

    private void onRateReasonClick(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
        unlockLevel = 3;
        SharedPreferences.Editor edit = getSharedPreferences("My Pref", 0).edit();
        edit.putInt("key", unlockLevel);
        edit.apply();
        rateDialogState = 2;
    }

    private void onRecordClick(View view) {
        if (hasRecordUnlock) {
            pendingPermissionAction = 1;
            if (!hasRecordPermission()) {
                requestRecordPermissions();
            } else {
                toggleRecording();
            }
        } else try {
            launchPurchase(unlockRecordingKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestRecordPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionHelper.requestPermissions(this,
                    new String[]{
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.RECORD_AUDIO
                    }, 100);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
            PermissionHelper.requestPermissions(this,
                    new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO
                    }, 100);
        } else {
            PermissionHelper.requestPermissions(this,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO
                    }, 200);
        }
    }

    private void showRateDialog() {
        try {
            final AlertDialog alertDialog = new AlertDialog.Builder(
                    HonkyTonkpianoActivity.this).create();
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.show();
            alertDialog.setContentView(R.layout.rateus);
            alertDialog.setCancelable(false);
            Button bawsome = alertDialog.findViewById(R.id.bawesome);
            Button breason = alertDialog.findViewById(R.id.breason);
            Button blater = alertDialog.findViewById(R.id.blater);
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

    private void inflateMainLayout() {
        try {
            setContentView(R.layout.honky_tonk_piano);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void launchPurchase(String sku) {
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        billingClient.startConnection(new BillingSetupListener() {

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
                billingClient.querySkuDetailsAsync(params.build(), (br, skuDetailsList) -> {
                    onSkuDetails(br, skuDetailsList);
                });
            }

            @Override
            public void onBillingServiceDisconnected() {

            }

        });
    }

    public void toggleRecording() {
        if (mediaPlayer != null) {
            Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
        } else if (isRecording) {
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
            }
        } else {
            try {
                isRecording = true;
                SimpleDateFormat simpleDateFormat = null;
                recordButton.setImageResource(R.drawable.fm_recording);
                try {
                    saveListButton.setEnabled(false);
                    recordButton.setEnabled(false);
                    if (!recordDirExists())
                        (new File(recordDirPath)).mkdirs();
                    pianoCounter = pianoPrefs.getLong("PIANO_COUNTER", 1000);
                    Long time = Long.valueOf(System.currentTimeMillis());
                    simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH.mm.ss");
                    String timestamp = simpleDateFormat.format(new Date(time.longValue()));
                    recordFilePath = recordDirPath + "/honky_tonk_recording_" + timestamp + ".mp3";
                    recorder = new MediaRecorder();
                    recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                    recorder.setOutputFile(recordFilePath);
                } catch (NullPointerException nullPointerException1) {
                    nullPointerException1.printStackTrace();
                }
                recorder.prepare();
                recorder.start();
            } catch (IOException | RuntimeException exception) {
                exception.printStackTrace();
            }
            Toast.makeText(getApplicationContext(), "Recording started", Toast.LENGTH_LONG).show();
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
            edit.commit();
        }
    }

    public boolean recordDirExists() {
        File file = new File(recordDirPath);
        return file.exists() && file.isDirectory();
    }

}
