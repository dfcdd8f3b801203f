package com.ralrenix;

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

import listeners.BillingSetupListener;
import listeners.KeyTouchHandler;
import listeners.SkuDetailsListener;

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
        View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {

    public static CountDownTimer countDownTimer;
    public static int ratePromptState;
    public static final String TAG = ClavisPianoActivity.class.getSimpleName();
    public static Bitmap cachedBitmap = null;
    public static String cachedValue1 = null, cachedValue2 = null, cachedValue3 = null;
    String appName;
    private ImageView pianoKeyImage1;
    private ImageView pianoKeyImage2;
    MainActivity.LockableScrollView keyboardScrollView;
    private ImageView pianoKeyImage3;
    private ImageView pianoKeyImage4;
    private ImageView pianoKeyImage5;
    private ImageView pianoKeyImage6;
    SeekBar seekBar;
    private ImageView pianoKeyImage7;
    private ImageView pianoKeyImage8;
    private ImageView pianoKeyImage9;
    private ImageView pianoKeyImage10;
    Dialog dialog;
    private ImageView pianoKeyImage11;
    private ImageView pianoKeyImage12;
    long recordCounter;
    private ImageView pianoKeyImage13;
    private ImageView pianoKeyImage14;
    private ImageView pianoKeyImage15;
    private ImageView pianoKeyImage16;
    Button actionButton;
    private ImageView pianoKeyImage17;
    private ImageView pianoKeyImage18;
    ImageView learnPianoButton;
    private ImageView pianoKeyImage19;
    private ImageView pianoKeyImage20;
    ImageView pianoCategoryButton;
    private ImageView pianoKeyImage21;
    private ImageView pianoKeyImage22;
    ImageView nextButton;
    private ImageView pianoKeyImage23;
    private ImageView pianoKeyImage24;
    ImageView recordButton;
    private ImageView pianoKeyImage25;
    private ImageView pianoKeyImage26;
    ImageView openButton;
    private ImageView pianoKeyImage27;
    private ImageView pianoKeyImage28;
    ImageView deleteButton;
    private ImageView pianoKeyImage29;
    private ImageView pianoKeyImage30;
    ImageView aboutButton;
    private ImageView pianoKeyImage31;
    private ImageView pianoKeyImage32;
    private MediaRecorder recorder;
    private ImageView pianoKeyImage33;
    private ImageView pianoKeyImage34;
    private String recordDirectory;
    private ImageView pianoKeyImage35;
    private ImageView pianoKeyImage36;
    private String recordPath;
    private ImageView pianoKeyImage37;
    private ImageView pianoKeyImage38;
    private ImageView pianoKeyImage39;
    private ImageView pianoKeyImage40;
    int rateStatus;
    private ImageView pianoKeyImage41;
    private ImageView pianoKeyImage42;
    SharedPreferences myPrefs;
    private ImageView pianoKeyImage43;
    private ImageView pianoKeyImage44;
    private ImageView pianoKeyImage45;
    private ImageView pianoKeyImage46;
    private ImageView pianoKeyImage47;
    private ImageView pianoKeyImage48;
    private ImageView pianoKeyImage49;
    private ImageView pianoKeyImage50;
    private ImageView pianoKeyImage51;
    private ImageView pianoKeyImage52;
    private ImageView pianoKeyImage53;
    private ImageView pianoKeyImage54;
    private ImageView pianoKeyImage55;
    private ImageView pianoKeyImage56;
    private ImageView pianoKeyImage57;
    private ImageView pianoKeyImage58;
    private ImageView pianoKeyImage59;
    private ImageView pianoKeyImage60;
    private ImageView pianoKeyImage61;
    private ImageView pianoKeyImage62;
    private ImageView pianoKeyImage63;
    private ImageView pianoKeyImage64;
    private ImageView pianoKeyImage65;
    private ImageView pianoKeyImage66;
    double scaleFactor;
    private ImageView pianoKeyImage67;
    private ImageView pianoKeyImage68;
    ImageView bannerImage;
    private ImageView pianoKeyImage69;
    private ImageView pianoKeyImage70;
    SharedPreferences pianoPrefs;
    private ImageView pianoKeyImage71;
    private ImageView pianoKeyImage72;
    SharedPreferences paymentPrefs;
    private ImageView pianoKeyImage73;
    private ImageView pianoKeyImage74;
    private ImageView pianoKeyImage75;
    private ImageView pianoKeyImage76;
    private ImageView pianoKeyImage77;
    private ImageView pianoKeyImage78;
    private ImageView pianoKeyImage79;
    private ImageView pianoKeyImage80;
    private ImageView pianoKeyImage81;
    private ImageView pianoKeyImage82;
    private ImageView pianoKeyImage83;
    private ImageView pianoKeyImage84;
    SharedPreferences paymentPrefs2;
    private ImageView pianoKeyImage85;
    private ImageView pianoKeyImage86;
    ImageView iconImage;
    private ImageView pianoKeyImage87;
    private ImageView pianoKeyImage88;
    boolean adsDisabled;
    private ImageView pianoKeyImage89;
    private ImageView pianoKeyImage90;
    private ImageView pianoKeyImage91;
    private ImageView pianoKeyImage92;
    private ImageView pianoKeyImage93;
    private ImageView pianoKeyImage94;
    BillingClient billingClient;
    private ImageView pianoKeyImage95;
    private ImageView pianoKeyImage96;
    MediaPlayer mediaPlayer;
    private ImageView pianoKeyImage97;
    private ImageView pianoKeyImage98;
    SharedPreferences defaultPrefs;
    private ImageView pianoKeyImage99;
    private ImageView pianoKeyImage100;
    private ImageView pianoKeyImage101;
    private ImageView pianoKeyImage102;
    SoundPool soundPool;
    private ImageView pianoKeyImage103;
    private ImageView pianoKeyImage104;
    private ImageView pianoKeyImage105;
    private ImageView pianoKeyImage106;
    Context context;
    private ImageView pianoKeyImage107;
    private ImageView pianoKeyImage108;
    private ImageView pianoKeyImage109;
    private ImageView pianoKeyImage110;
    Boolean boolFlag = Boolean.FALSE;
    int[] soundIds = new int[60];
    int mode = 1;
    int lastSoundId = 0;
    int keyIndex = 0;
    boolean isRecording = false;
    public int keyMode = 1;
    String storeUrl = "https://play.google.com/store/apps/details?id=com.Piano.Keyboard.Classic_Music";
    boolean recordEnabled = false;
    boolean adsDenied = false;
    String unlockProductId = "unlock.recording";
    ArrayList<String> loadingSteps = new ArrayList<>();
    int pendingAction = 0;

    private void purchaseProduct(final String productId) {
        billingClient = BillingClient.newBuilder(ClavisPianoActivity.this).enablePendingPurchases()
                .setListener(ClavisPianoActivity.this).build();
        billingClient.startConnection(new BillingSetupListener() {

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                List<String> skuList = new ArrayList<>();
                skuList.add(productId);
                SkuDetailsParams.Builder params =
                        SkuDetailsParams.newBuilder();
                params.setSkusList(skuList).setType("inapp");
                billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult,
                                                     List<SkuDetails> skuDetailsList) {

                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                                && skuDetailsList != null && !skuDetailsList.isEmpty()) {

                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList.get(0)).build();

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

    private void stopRecording() {
        if (isRecording) {
            try {
                if (rateStatus != 3) {
                    ClavisPianoActivity.countDownTimer.cancel();
                    ClavisPianoActivity.countDownTimer = null;
                }
                recordButton.setImageResource(R.drawable.clavis_record);
                recorder.stop();
                recorder.release();
                recorder = null;
                openButton.setEnabled(true);
                deleteButton.setEnabled(true);
                recordButton.setEnabled(true);
                isRecording = false;
                Toast.makeText(getApplicationContext(), "Audio recorded successfully", Toast.LENGTH_LONG).show();
            } catch (RuntimeException stopException) {
                stopException.printStackTrace();
            }
        }
    }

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

    private void startCountdownTimer() {
        long totalTime = 300000L;
        ClavisPianoActivity.countDownTimer = new CountDownTimer(totalTime, 1000) {
            public void onTick(long millisUntilFinished) {
                NumberFormat f = new DecimalFormat("00");
                long hour = (millisUntilFinished / 3600000L) % 24;
                long min = (millisUntilFinished / 60000L) % 60;
                long sec = (millisUntilFinished / 1000) % 60;
            }

            public void onFinish() {
                ClavisPianoActivity.ratePromptState = 2;
                showRateDialog();
            }
        }.start();
    }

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

    private void stopAds(View v) {
        try {
            Log.d("A", "StopAds");
        } catch (IllegalStateException e) {
            e.printStackTrace();
            Toast.makeText(this, "Please add your google account", Toast.LENGTH_SHORT).show();
        }
    }

    private void scrollToCurrentKey() {
        keyboardScrollView.scrollTo(keyIndex * 56, 0);
        Log.d(TAG, "Progress- " + seekBar.getProgress());
    }

    private void openDocumentation(View v) {
        stopRecording();
        startActivity(new Intent(this, Documentation.class));
    }

    private void openAppSettings(AlertDialog alert, View v) {
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:com.Piano.Keyboard.Classic_Music")));
        alert.dismiss();
    }

    private void rateAppOnStore(AlertDialog alert, View v) {
        alert.dismiss();
        rateStatus = 3;
        SharedPreferences.Editor editor = getSharedPreferences("My Pref", 0).edit();
        editor.putInt("key", rateStatus);
        editor.apply();
        Uri uri = Uri.parse(storeUrl);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    private void remindLater(AlertDialog alert, View v) {
        alert.dismiss();
        rateStatus = 3;
        SharedPreferences.Editor editor = getSharedPreferences("My Pref", 0).edit();
        editor.putInt("key", rateStatus);
        editor.apply();
    }

    private void declineRating(AlertDialog alert, View v) {
        alert.dismiss();
        rateStatus = 0;
        myPrefs = getSharedPreferences("My Pref", 0);
        SharedPreferences.Editor editor = myPrefs.edit();
        editor.putInt("key", rateStatus);
        editor.apply();
    }

    private void rateAppFromStars(AlertDialog alert, View v) {
        alert.dismiss();
        rateStatus = 3;
        SharedPreferences.Editor editor = getSharedPreferences("My Pref", 0).edit();
        editor.putInt("key", rateStatus);
        editor.apply();
        Uri uri = Uri.parse(storeUrl);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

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
                purchaseProduct(unlockProductId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void requestRecordPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.PermissionHelper.requestPermissions(
                    ClavisPianoActivity.this,
                    new String[]{android.Manifest.permission.READ_MEDIA_AUDIO, android.Manifest.permission.RECORD_AUDIO},
                    100
            );
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
            permissions.PermissionHelper.requestPermissions(
                    ClavisPianoActivity.this,
                    new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO},
                    100
            );
        } else {
            permissions.PermissionHelper.requestPermissions(
                    ClavisPianoActivity.this,
                    new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO},
                    200
            );
        }
    }

    private void showRateDialog() {
        try {
            AlertDialog alert = new AlertDialog.Builder(ClavisPianoActivity.this).create();
            alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alert.show();
            alert.setContentView(R.layout.rateus);
            alert.setCancelable(false);

            Button bawesome = (Button) alert.findViewById(R.id.bawesome);
            Button breason = (Button) alert.findViewById(R.id.breason);
            Button blater = (Button) alert.findViewById(R.id.blater);
            LinearLayout linearLayout = (LinearLayout) alert.findViewById(R.id.StarLinear);

            linearLayout.setOnClickListener(v -> rateAppFromStars(alert, v));
            bawesome.setOnClickListener(v -> rateAppOnStore(alert, v));
            breason.setOnClickListener(v -> remindLater(alert, v));
            blater.setOnClickListener(v -> declineRating(alert, v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadPianoLayout() {
        try {
            setContentView(R.layout.clavis_piano);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void computeScreenScale() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float yInches = displayMetrics.heightPixels / displayMetrics.ydpi;
        float xInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        double diagonalInches = Math.sqrt((xInches * xInches) + (yInches * yInches));
        // Screens of six inches or more use the larger layout mode
        mode = (diagonalInches >= 6.0) ? 2 : 1;
    }

    public void toggleRecording() {
        if (mediaPlayer != null) {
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
                }
            } else {
                try {
                    isRecording = true;
                    recordButton.setImageResource(R.drawable.clavis_recording);

                    try {
                        recordButton.setEnabled(false);
                        deleteButton.setEnabled(false);
                        if (!recordDirExists()) {
                            File recordDir = new File(recordDirectory);
                            recordDir.mkdirs();
                        }

                        recordCounter = defaultPrefs.getLong("PIANO_COUNTER", 1000L);

                        Long tsLong = System.currentTimeMillis();
                        SimpleDateFormat simpl = new SimpleDateFormat("yyyy.MM.dd HH.mm.ss");
                        String time = simpl.format(new Date(tsLong));

                        recordPath = recordDirectory + "/clavis_recording_" + time + ".mp3";
                        recorder = new MediaRecorder();
                        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

                        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                        recorder.setOutputFile(recordPath);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }

                    recorder.prepare();
                    recorder.start();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    Log.d("A", "B" + e);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    Log.e("A", "B" + e);
                }
                Toast.makeText(getApplicationContext(), "Recording started", Toast.LENGTH_LONG).show();

                // Re-enable the record button after a short delay
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(() -> recordButton.setEnabled(true));
                    }
                }, 2000L);

                recordCounter++;
                SharedPreferences.Editor editor = defaultPrefs.edit();
                editor.putLong("PIANO_COUNTER", recordCounter);
                editor.apply();
            }
        }
    }

    public boolean recordDirExists() {
        File recordDir = new File(recordDirectory);
        return recordDir.exists() && recordDir.isDirectory();
    }

}
