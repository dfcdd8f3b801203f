package com.ralrenix;

import android.annotation.SuppressLint;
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
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import compat.PermissionHelper;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FMElectricPiano extends AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, PurchasesUpdatedListener {
    public static final String TAG = FMElectricPiano.class.getSimpleName();
    public static CountDownTimer rateTimer;
    public static int timerState;
    public static String[] requiredPermissions = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};
    public static Bitmap cachedBitmap = null;
    public static String lastRecordingPath = null;
    public static String lastRecordingName = null;
    public static String lastSavedPath = null;
    SharedPreferences pianoPrefs;
    SharedPreferences recordPrefs;
    SharedPreferences keyPrefs;
    SharedPreferences paymentPrefs;
    SharedPreferences preferences;
    Context context;
    ImageView playButton;
    ImageView saveListButton;
    ImageView aboutButton;
    ImageView settingsButton;
    ImageView nextButton;
    ImageView recordButton;
    ImageView previousButton;
    Button giftButton;
    MediaPlayer mediaPlayer;
    Dialog dialog;
    SoundPool soundPool;
    long recordingCounter;
    String appName;
    String storeUrl = "https://play.google.com/store/apps/details?id=com.Piano.Keyboard.Classic_Music";
    ImageView headerImage;
    ImageView footerImage;
    SeekBar progressBar;
    double screenDiagonal;
    MainActivity.LockableScrollView scrollView;
    BillingClient billingClient;
    int appStatus;
    int pendingPermissionAction = 0; // 0 = none, 1 = record
    Boolean soundsLoaded = false;
    int[] noteCounts = new int[60];
    int promptState = 0;
    int playMode = 1;
    int streamId = 0;
    ArrayList<String> loadingSteps = new ArrayList<>();
    int pageIndex = 0;
    int selectedTab = 0;
    boolean isRecording = false;
    boolean purchased = false;
    boolean adsDenied = false;
    boolean adsStopped;
    private MediaRecorder recorder;
    private String outputFile;
    private String recordDir;
    private ImageView pianoKey1, pianoKey2, pianoKey3, pianoKey4, pianoKey5, pianoKey6, pianoKey7, pianoKey8, pianoKey9, pianoKey10,
            pianoKey11, pianoKey12, pianoKey13, pianoKey14, pianoKey15, pianoKey16, pianoKey17, pianoKey18, pianoKey19, pianoKey20,
            pianoKey21, pianoKey22, pianoKey23, pianoKey24, pianoKey25, pianoKey26, pianoKey27, pianoKey28, pianoKey29, pianoKey30,
            pianoKey31, pianoKey32, pianoKey33, pianoKey34, pianoKey35, pianoKey36, pianoKey37, pianoKey38, pianoKey39, pianoKey40,
            pianoKey41, pianoKey42, pianoKey43, pianoKey44, pianoKey45, pianoKey46, pianoKey47, pianoKey48, pianoKey49, pianoKey50,
            pianoKey51, pianoKey52, pianoKey53, pianoKey54, pianoKey55, pianoKey56, pianoKey57, pianoKey58, pianoKey59, pianoKey60,
            pianoKey61, pianoKey62, pianoKey63, pianoKey64, pianoKey65, pianoKey66, pianoKey67, pianoKey68, pianoKey69, pianoKey70,
            pianoKey71, pianoKey72, pianoKey73, pianoKey74, pianoKey75, pianoKey76, pianoKey77, pianoKey78, pianoKey79, pianoKey80,
            pianoKey81, pianoKey82, pianoKey83, pianoKey84, pianoKey85, pianoKey86, pianoKey87, pianoKey88, pianoKey89, pianoKey90,
            pianoKey91, pianoKey92, pianoKey93, pianoKey94, pianoKey95, pianoKey96, pianoKey97, pianoKey98, pianoKey99, pianoKey100,
            pianoKey101, pianoKey102, pianoKey103, pianoKey104, pianoKey105, pianoKey106, pianoKey107, pianoKey108, pianoKey109, pianoKey110;

    /**
     * Ends an active recording and does nothing otherwise. Unlike toggleRecording, it also cancels
     * rateTimer unless appStatus is 3 and re-enables recordButton. If anything in the try throws,
     * the steps after it are skipped, for example isRecording stays true.
     */
    private void stopRecording() {
        if (isRecording) {
            try {
                // appStatus 3 is stored by the stars, awesome and no-reason answers of the rate
                // dialog.
                if (appStatus != 3) {
                    rateTimer.cancel();
                    rateTimer = null;
                }
                recordButton.setImageResource(R.drawable.fm_record);
                recorder.stop();
                recorder.release();
                recorder = null;
                playButton.setEnabled(true);
                saveListButton.setEnabled(true);
                isRecording = false;
                recordButton.setEnabled(true); // Re - enable button after stop
                Toast.makeText(getApplicationContext(), "Audio recorded successfully",
                        Toast.LENGTH_LONG).show();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The storage permission depends on the API level. It is READ_MEDIA_AUDIO on 33 and up,
     * READ_EXTERNAL_STORAGE on 30–31, and WRITE_EXTERNAL_STORAGE otherwise, which includes 32 and
     * anything below 30. Both permissions must be granted. Keep these branches in step with
     * requestRecordPermissions.
     */
    private boolean hasRecordPermissions() {
        int recordGranted;
        int storageGranted;

        if (Build.VERSION.SDK_INT >= 33) { // Android 13+
            recordGranted = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.RECORD_AUDIO);
            storageGranted = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_MEDIA_AUDIO);
        } else if (Build.VERSION.SDK_INT >= 30 && Build.VERSION.SDK_INT <= 31) { // Android 11-12
            recordGranted = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.RECORD_AUDIO);
            storageGranted = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE);
        } else {
            recordGranted = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.RECORD_AUDIO);
            storageGranted = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        return recordGranted == PackageManager.PERMISSION_GRANTED
                && storageGranted == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Counts down 300000 ms (5 minutes) in 1000 ms ticks. When it finishes it sets timerState to
     * 2, shows the rate dialog and resets promptState.
     */
    private void startRateTimer() {
        rateTimer = new CountDownTimer(300000, 1000) {
            public void onTick(long millisUntilFinished) {
                @SuppressLint("DefaultLocale") DecimalFormat f = new DecimalFormat("00");
                long hour = (millisUntilFinished / 3600000) % 24;
                long min = (millisUntilFinished / 60000) % 60;
                long sec = (millisUntilFinished / 1000) % 60;
            }

            public void onFinish() {
                timerState = 2;
                showRateDialog();
                promptState = 0;
            }
        };
        rateTimer.start();
    }

    /**
     * Stores "record" = true only when the response is OK and purchased is already true.
     */
    private void handleBillingResult(BillingResult result, String productId) {
        Log.i("Payment", result.getDebugMessage());
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchased) {
            SharedPreferences.Editor editor = recordPrefs.edit();
            editor.putBoolean("record", true);
            editor.apply();
            purchased = true;
        }
    }

    /**
     * The horizontal offset is pageIndex * 56 px, so page 3 scrolls to x = 168.
     */
    private void scrollToPage() {
        scrollView.scrollTo(pageIndex * 56, 0);

        Log.d(TAG, "Progress- " + progressBar.getProgress());
    }

    /**
     * An active recording is stopped before leaving this screen.
     */
    private void onDocumentationClick(View v) {
        stopRecording();
        Intent intent = new Intent(this, Documentation.class);
        startActivity(intent);
    }

    /**
     * Opens the system details screen for this package and dismisses the dialog after starting it.
     */
    private void openAppSettings(AlertDialog alertDialog, View v) {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:com.Piano.Keyboard.Classic_Music"));
        startActivity(intent);
        alertDialog.dismiss();
    }

    /**
     * Stores 0 under "key" in "My Pref" and sets promptState to 2.
     */
    private void onRateLaterClick(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
        appStatus = 0;
        keyPrefs = getSharedPreferences("My Pref", 0); // 0 - for private mode
        SharedPreferences.Editor editor = keyPrefs.edit();
        editor.putInt("key", appStatus);
        editor.apply();
        promptState = 2;
    }

    /**
     * Stores 3 under "key" in "My Pref" and opens the store listing at storeUrl.
     */
    private void onRateStarsClick(AlertDialog dialog, View v) {
        dialog.dismiss();
        appStatus = 3;
        SharedPreferences prefs = getSharedPreferences("My Pref", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("key", appStatus);
        editor.apply();
        Uri uri = Uri.parse(storeUrl);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(goToMarket);
    }

    /**
     * Same effect as tapping the stars: stores 3 and opens the store listing.
     */
    private void onRateAwesomeClick(AlertDialog dialog, View v) {
        dialog.dismiss();
        appStatus = 3;
        SharedPreferences prefs = getSharedPreferences("My Pref", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("key", appStatus);
        editor.apply();
        Uri uri = Uri.parse(storeUrl);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(goToMarket);
    }

    /**
     * Stores 3 like the other answers but opens no store page, and sets promptState to 2.
     */
    private void onRateNoReasonClick(AlertDialog dialog, View v) {
        dialog.dismiss();
        appStatus = 3;
        SharedPreferences prefs = getSharedPreferences("My Pref", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("key", appStatus);
        editor.apply();
        promptState = 2;
    }

    /**
     * The flag is set before the permission check, so it is 1 whether recording starts now or
     * after a permission request. Users who have not purchased get the purchase flow instead.
     */
    private void onRecordClick(View v) {
        if (purchased) {
            pendingPermissionAction = 1; // Set flag for recording
            if (!hasRecordPermissions()) {
                requestRecordPermissions();
            } else {
                toggleRecording();
            }
        } else {
            try {
                launchPurchaseFlow("unlock.recording");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each branch asks for the same storage permission that hasRecordPermissions checks at that
     * API level. Request code 100 is used on 30–31 and 33+, and 200 in the fallback branch.
     */
    private void requestRecordPermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            PermissionHelper.requestPermissions(this,
                    new String[]{
                        android.Manifest.permission.READ_MEDIA_AUDIO,
                        android.Manifest.permission.RECORD_AUDIO
                    },
                    100
            );
        } else if (Build.VERSION.SDK_INT >= 30 && Build.VERSION.SDK_INT <= 31) {
            PermissionHelper.requestPermissions(this,
                    new String[]{
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.RECORD_AUDIO
                    },
                    100
            );
        } else {
            PermissionHelper.requestPermissions(this,
                    new String[]{
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.RECORD_AUDIO
                    },
                    200
            );
        }
    }

    /**
     * Not cancelable, so the dialog closes only through one of the four handlers wired below.
     * show() runs before setContentView because an AlertDialog installs its own content when first
     * shown and would replace an earlier layout. The findViewById calls only work once the layout
     * is set.
     */
    private void showRateDialog() {
        try {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.show();
            alertDialog.setContentView(R.layout.rateus);
            alertDialog.setCancelable(false);

            Button btnAwesome = alertDialog.findViewById(R.id.bawesome);
            Button btnReason = alertDialog.findViewById(R.id.breason);
            Button btnLater = alertDialog.findViewById(R.id.blater);
            LinearLayout layout = alertDialog.findViewById(R.id.StarLinear);

            layout.setOnClickListener(v -> onRateStarsClick(alertDialog, v));
            btnAwesome.setOnClickListener(v -> onRateAwesomeClick(alertDialog, v));
            btnReason.setOnClickListener(v -> onRateNoReasonClick(alertDialog, v));
            btnLater.setOnClickListener(v -> onRateLaterClick(alertDialog, v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setPianoLayout() {
        try {
            setContentView(R.layout.fm_electric_piano);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new BillingClient on every call. Purchase results come back through this activity
     * as its PurchasesUpdatedListener. The flow is launched only for an OK, non-empty details
     * response, using the first entry. A disconnect is ignored.
     */
    private void launchPurchaseFlow(String productId) {
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult br) {
                List<String> skuList = new ArrayList<>();
                skuList.add(productId);
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skuList).setType("inapp");
                billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult bi, List<SkuDetails> skuList) {
                        if (bi.getResponseCode() == BillingClient.BillingResponseCode.OK && skuList != null && !skuList.isEmpty()) {
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuList.get(0))
                                    .build();
                            billingClient.launchBillingFlow(FMElectricPiano.this, flowParams);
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
     * Starting or stopping is refused while mediaPlayer is non-null.
     */
    public void toggleRecording() {
        if (mediaPlayer != null) {
            Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
        } else {
            if (isRecording) {
                try {
                    recordButton.setImageResource(R.drawable.fm_record);
                    recorder.stop();
                    recorder.release();
                    recorder = null;
                    playButton.setEnabled(true);
                    saveListButton.setEnabled(true);
                    isRecording = false;
                    Toast.makeText(getApplicationContext(), "Audio recorded successfully",
                            Toast.LENGTH_LONG).show();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // The flag is set before setup, so it stays true even if setup below throws.
                    isRecording = true;
                    recordButton.setImageResource(R.drawable.fm_recording);
                    try {
                        saveListButton.setEnabled(false);
                        // Tapping again re-enters toggleRecording and calls stop().
                        // MediaRecorder.stop() can throw when called right after start(), and the
                        // button stays disabled until the timer below re-enables it.
                        recordButton.setEnabled(false); // Disable button until the delayed re-enable
                        if (!isRecordDirReady()) {
                            File dir = new File(recordDir);
                            dir.mkdirs();
                        }
                        // The counter defaults to 1000 when never stored. It goes up once per
                        // start attempt and is saved, so the first start stores 1001. It is not
                        // part of the file name.
                        recordingCounter = preferences.getLong("PIANO_COUNTER", 1000);
                        Long tsLong = System.currentTimeMillis();
                        // Dots instead of colons keep the time stamp usable inside a file name.
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH.mm.ss");
                        String ts = sdf.format(new Date(tsLong));
                        outputFile = recordDir + "/fm_electric_recording_" + ts + ".mp3";
                        recorder = new MediaRecorder();
                        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                        // MediaRecorder needs this order: source, then output format, then
                        // encoder, then output file. Moving the format after the encoder, or the
                        // source after the format, makes the setter throw IllegalStateException.
                        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                        recorder.setOutputFile(outputFile);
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
                    Log.e("A", "B");
                }
                // None of the catches return, so this toast, the 2 s re-enable and the counter
                // update also run when setup failed.
                Toast.makeText(getApplicationContext(), "Recording started", Toast.LENGTH_LONG).show();
                // Re-enable button after delay
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on a background thread, and views may only be touched on
                        // the UI thread.
                        runOnUiThread(() -> recordButton.setEnabled(true));
                    }
                }, 2000); // 2-second delay
                recordingCounter++;
                SharedPreferences.Editor editor = preferences.edit();
                editor.putLong("PIANO_COUNTER", recordingCounter);
                editor.apply();
            }
        }
    }

    /**
     * Returns true only when the path exists and is a directory. A regular file at recordDir gives
     * false.
     */
    public boolean isRecordDirReady() {
        File dir = new File(recordDir);
        return dir.exists() && dir.isDirectory();
    }
}
