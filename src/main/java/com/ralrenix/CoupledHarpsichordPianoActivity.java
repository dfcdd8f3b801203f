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
import com.Piano.Keyboard.Classic_Music.R;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import billing.BillingSetupListener;
import billing.KeyTouchHandler;
import billing.SkuDetailsListener;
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
 * Harpsichord keyboard screen that also records the microphone to a file. Recording is locked
 * until the "unlock.recording" purchase succeeds, and a five-minute countdown started elsewhere
 * leads to a rate dialog.
 */
public class CoupledHarpsichordPianoActivity extends AppCompatActivity
        implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {
    /**
     * Static, so one timer is shared by every instance of this activity. stopRecording() cancels
     * it and sets it to null.
     */
    public static CountDownTimer countDownTimer;
    public static int timerState;
    public static final String TAG = CoupledHarpsichordPianoActivity.class
            .getSimpleName();
    public static Bitmap previewBitmap = null;
    public static String sessionTitle = null;
    public static String sessionPath = null;
    public static String sessionName = null;
    public static String[] recordPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
    BillingClient billingClient;
    int noteId = 0;
    MediaPlayer mediaPlayer;
    SharedPreferences pianoPrefs;
    Boolean flagBoxed = Boolean.FALSE;
    SoundPool soundPool;
    /**
     * One sound id per key, 60 slots.
     */
    int[] soundIds = new int[60];
    Context context;
    long recordCounter;
    String appName;
    int playMode = 1;
    MainActivity.LockableScrollView scrollView;
    int currentKey = 0;
    SeekBar seekBar;
    int keyIndex = 0;
    Dialog dialog;
    boolean isRecording = false;
    Button menuButton;
    ImageView aboutButton;
    ImageView playImage;
    ImageView nextButton;
    ImageView recordButton;
    ImageView pauseImage;
    ImageView saveImage;
    ImageView pianoImage;
    private MediaRecorder mediaRecorder;
    private String recordDir;
    public String recordFilePath;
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
    private ImageView e6Key;
    private ImageView e6KeyUpperPart;
    private ImageView d6Key;
    private ImageView d6KeyUpperPart;
    private ImageView c6Key;
    double scaleFactor;
    ImageView pianoCategoryButton;
    SharedPreferences prefs;
    int recordState = 0;
    SharedPreferences paymentPrefs;
    ImageView learnPianoButton;
    boolean purchased;
    int pendingAction;
    SharedPreferences myPrefs;
    String storeUrl = "https://play.google.com/store/apps/details?id=com.Piano.Keyboard.Classic_Music";
    String unlockSku = "unlock.recording";
    ArrayList<String> loadingMessages = new ArrayList<>();
    int pendingAction2 = 0;
    SharedPreferences recordPrefs;
    boolean recordEnabled = false;
    boolean denyEnabled = false;


    private void initLayout() {
        try{
            setContentView(R.layout.coupled_harpsichord_piano);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * A new BillingClient is built on every call, with this activity as its purchase listener. The
     * setup result is not checked, so the query runs whatever the connection outcome.
     */
    private void launchPurchase(final String sku) {

        billingClient = BillingClient.newBuilder(CoupledHarpsichordPianoActivity.this).enablePendingPurchases().setListener(CoupledHarpsichordPianoActivity.this).build();

        billingClient.startConnection(new BillingSetupListener() {
            @Override
            public void onSetupFinished(BillingResult billingResult) {
                List<String> skuList = new ArrayList<>();
                skuList.add(sku);
                SkuDetailsParams.Builder params =
                        SkuDetailsParams.newBuilder();

// Set item type to INAPP
                params.setSkusList(skuList).setType("inapp");

                billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        // Process the result

                        if (billingResult.getResponseCode() == 0 && skuDetailsList != null) {
                            // Runs only on response code 0 with a non-null list. The first entry
                            // is the one bought, since only one sku was asked for.
                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList.get(0))
                                    .build();
                            billingClient.launchBillingFlow(CoupledHarpsichordPianoActivity.this, billingFlowParams);
                        }
                    }
                });


            }

            @Override
            public void onServiceDisconnected() {
            }
        });
    }

    /**
     * Stops the recorder. The countdown is cancelled only while pendingAction is not 3; with 3 it
     * is left running or unset. Every step is inside one RuntimeException catch, so a throw from
     * stop() skips release, the button resets and the isRecording reset.
     */
    private void stopRecording() {
        if (isRecording) {
            try {
                if(pendingAction!=3) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                recordButton.setImageResource(R.drawable.silver_record);
                mediaRecorder.stop();
                mediaRecorder.release();
                mediaRecorder = null;
                pauseImage.setEnabled(true);
                saveImage.setEnabled(true);
                isRecording = false;
                recordButton.setEnabled(true);
                Toast.makeText(getApplicationContext(), "Audio recorded successfully",
                        Toast.LENGTH_LONG).show();
            }catch(final RuntimeException e){
                e.printStackTrace();
            }
        }
    }


    /**
     * The permission pair must match the branches of requestRecordPermissions(). API 33 and up
     * needs READ_MEDIA_AUDIO, API 30 to 32 needs READ_EXTERNAL_STORAGE, and lower levels need
     * WRITE_EXTERNAL_STORAGE. RECORD_AUDIO is needed in every case, and both must be granted.
     */
    private boolean hasRecordPermissions() {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
            int recordRes = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
            int storageRes = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_MEDIA_AUDIO);
            return recordRes == PackageManager.PERMISSION_GRANTED && storageRes == PackageManager.PERMISSION_GRANTED;
        }else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.R&&Build.VERSION.SDK_INT<=Build.VERSION_CODES.S){
            int recordRes = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
            int storageRes = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
            return recordRes == PackageManager.PERMISSION_GRANTED && storageRes == PackageManager.PERMISSION_GRANTED;
        }else{
            int storageRes = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int recordRes = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
            return storageRes == PackageManager.PERMISSION_GRANTED && recordRes == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * 5*60*1000 = 300000 ms in total, ticking every 1000 ms.
     */
    private void startCountdownTimer(){
        // Five minutes of recording, then the rate dialog is shown
        countDownTimer = new CountDownTimer(5*60*1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // The remaining time is split up but not displayed
                DecimalFormat dfInt = new DecimalFormat("00");
                long millis = millisUntilFinished;
                // Example: 125000 ms left gives hours 0, minutes 2, seconds 5.
                long hours = millis / 3600000 % 24;
                long minutes = millis / 60000 % 60;
                long seconds = millis / 1000 % 60;
            }

            @Override
            public void onFinish() {
                // timerState 2 marks a finished countdown. pendingAction2 goes back to 0 after the
                // dialog is shown.
                timerState=2;
                showRateDialog();
                pendingAction2=0;

            }
        }.start();
    }

    /**
     * Writes "record" = true only when the code is 0 and recordEnabled is already true. Otherwise
     * nothing is stored.
     */
    private void onPurchaseResult(BillingResult e, String time) {
        Log.i("Payment", e.getDebugMessage());

        if (e.getResponseCode() == 0 && recordEnabled) {
                SharedPreferences.Editor editor = recordPrefs.edit();
                editor.putBoolean("record", true);
                editor.apply();
                recordEnabled = true;
        }

    }

    private void onAccountClick(final View v) {
        try {
            Log.d("A", "B");
        } catch (IllegalStateException e) {
            e.printStackTrace();
            Toast.makeText(this, "Please add your google account", Toast.LENGTH_SHORT).show();

        }

    }


    private void scrollToProgress() {

        // Scrolls only horizontally, 56 px per key index. Index 3 goes to x = 168.
        scrollView.scrollTo(keyIndex * 56, 0);
        Log.d(TAG, "Progress- " + seekBar.getProgress());
    }


    private void onDocumentationClick(final View view){
        // Any running recording is stopped before leaving this screen.
        stopRecording();
        startActivity(new Intent(this, Documentation.class));
    }


    private void openAppSettings(final AlertDialog dialog, final View view) {

        // Opens the system details page for this package, where the user can grant permissions
        // that were denied.
        final Uri uri = Uri.parse("package:com.Piano.Keyboard.Classic_Music");
        final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        startActivity(intent);
        dialog.dismiss();

    }

    // "key" = 3 means the rate dialog is not asked for again
    private void onReasonClick(final AlertDialog dialog, final View view) {
        dialog.dismiss();
        pendingAction = 3;
        SharedPreferences.Editor editor = getSharedPreferences("My Pref", MODE_PRIVATE).edit();
        editor.putInt("key", pendingAction);
        editor.apply();
        pendingAction2 = 2;
    }

    /**
     * Stores 0 under "key", unlike the other buttons, so the rate dialog may be asked for again.
     */
    private void onLaterClick(final AlertDialog dialog, final View view) {
        dialog.dismiss();
        pendingAction = 0;
        myPrefs = getSharedPreferences("My Pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = myPrefs.edit();
        editor.putInt("key", pendingAction);
        editor.apply();
        pendingAction2 = 2;
    }

    /**
     * Same as the awesome button: stores 3 and opens the store page. pendingAction2 is left
     * unchanged here.
     */
    private void onStarsClick(final AlertDialog dialog, final View view) {
        dialog.dismiss();
        pendingAction = 3;
        SharedPreferences.Editor editor = getSharedPreferences("My Pref", MODE_PRIVATE).edit();
        editor.putInt("key", pendingAction);
        editor.apply();
        Uri uri = Uri.parse(storeUrl);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    private void onAwesomeClick(final AlertDialog dialog, final View view) {
        dialog.dismiss();
        pendingAction = 3;
        SharedPreferences.Editor editor = getSharedPreferences("My Pref", MODE_PRIVATE).edit();
        editor.putInt("key", pendingAction);
        editor.apply();
        Uri uri = Uri.parse(storeUrl);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * recordState is set to 1 before the permission check, so it is already set when the grant
     * result comes back. Without the unlock, tapping starts the purchase, and any exception from
     * that is swallowed.
     */
    private void onRecordClick(final View view) {
        if (recordEnabled) {
            recordState = 1;
            if (!hasRecordPermissions()) {
                requestRecordPermissions();
            } else {
                toggleRecording();
            }
        } else {
            try {
                launchPurchase(unlockSku);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Request code 100 is used for API 30 and up and 200 below it, so the result can tell which
     * pair was asked for.
     */
    private void requestRecordPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionHelper.requestPermissions(this,
                    new String[]{Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.RECORD_AUDIO}, 100);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
            PermissionHelper.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 100);
        } else {
            PermissionHelper.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 200);
        }
    }

    /**
     * Not cancelable, so only one of its four handlers can close it. Any failure while building it
     * is swallowed and no dialog appears.
     */
    private void showRateDialog() {
        try {
            final AlertDialog rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // For an AlertDialog, requestWindowFeature() must come before show(), and
            // setContentView() after it, or the custom layout is replaced.
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            Button awesomeButton = (Button) rateDialog.findViewById(R.id.bawesome);
            Button reasonButton = (Button) rateDialog.findViewById(R.id.breason);
            Button laterButton = (Button) rateDialog.findViewById(R.id.blater);
            ((LinearLayout) rateDialog.findViewById(R.id.StarLinear))
                    .setOnClickListener(v -> onStarsClick(rateDialog, v));
            awesomeButton.setOnClickListener(v -> onAwesomeClick(rateDialog, v));
            reasonButton.setOnClickListener(v -> onReasonClick(rateDialog, v));
            laterButton.setOnClickListener(v -> onLaterClick(rateDialog, v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles recording. It refuses while mediaPlayer is set, so playback and recording never run
     * together. Unlike stopRecording(), this stop path leaves the countdown timer alone.
     */
    public void toggleRecording() {
        if (mediaPlayer != null) {
            Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
        } else if (isRecording) {
            try {
                recordButton.setImageResource(R.drawable.silver_record);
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
            }
        } else {
            try {
                // The flag is set before the recorder exists, and none of the catches below reset
                // it.
                isRecording = true;
                recordButton.setImageResource(R.drawable.silver_recording);
                try {
                    saveImage.setEnabled(false);
                    recordButton.setEnabled(false);
                    // If a plain file already sits at this path, the check is false and mkdirs()
                    // creates nothing.
                    if (!recordDirExists()) {
                        new File(recordDir).mkdirs();
                    }
                    // The counter starts at 1000 when no value is stored. The first recording
                    // reads 1000 and stores 1001. The counter is not part of the file name.
                    recordCounter = pianoPrefs.getLong("PIANO_COUNTER", 1000L);
                    Long now = System.currentTimeMillis();
                    // The name resolves to the second, so two starts within the same second get
                    // the same path.
                    String timeStamp = new SimpleDateFormat("yyyy.MM.dd HH.mm.ss").format(new Date(now));
                    recordFilePath = recordDir + "/coupled_harpsichord_recording_" + timeStamp + ".mp3";
                    mediaRecorder = new MediaRecorder();
                    // MediaRecorder needs this order: audio source, then output format, then
                    // encoder and output file, and only after that prepare().
                    mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    // The container is MPEG-4 with AAC audio, whatever the file extension says.
                    mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                    mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                    mediaRecorder.setOutputFile(recordFilePath);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                mediaRecorder.prepare();
                mediaRecorder.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                e.printStackTrace();
            } catch (NullPointerException e) {
                Log.d("A", "B" + e);
                e.printStackTrace();
            } catch (RuntimeException e) {
                Log.e("A", "B" + e);
                e.printStackTrace();
            }
            // This toast shows even when prepare() or start() failed above.
            Toast.makeText(getApplicationContext(), "Recording started", Toast.LENGTH_LONG).show();
            // The record button is enabled again after two seconds
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on a background thread, and views may only change on the UI
                    // thread.
                    runOnUiThread(() -> recordButton.setEnabled(true));
                }
            }, 2000L);
            recordCounter += 1L;
            SharedPreferences.Editor editor = pianoPrefs.edit();
            editor.putLong("PIANO_COUNTER", recordCounter);
            editor.apply();
        }
    }

    /**
     * True only if the path exists and is a directory. A null recordDir makes new File() throw
     * NullPointerException.
     */
    public boolean recordDirExists() {
        File file = new File(recordDir);
        return file.exists() && file.isDirectory();
    }

}
