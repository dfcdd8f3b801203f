package com.ralrenix;
import android.app.AlertDialog;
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
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.Piano.Keyboard.Classic_Music.R;

import billing.KeyTouchHandler;
import billing.SkuDetailsListener;
import billing.BillingSetupListener;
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

/**
 * Activity for the electric piano screen; it is also passed to the billing client as its listener
 * in launchPurchase.
 */
public class ElectricPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener,
        View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {

    /**
     * Static, so the rate timer and its state are shared by every instance of this activity.
     */
    public static CountDownTimer rateTimer;
    public static int rateTimerState;
    public static final String TAG = ElectricPianoActivity.class.getSimpleName();
    public static Bitmap cachedBitmap = null;
    public static String lastPath = null;
    public static String lastDirectory = null;
    public static String lastFileName = null;
    public static String[] requiredPermissions = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};
    String currentPath;
    private ImageView keyImage34;
    private ImageView keyImage86;
    private ImageView keyImage35;
    private ImageView keyImage87;
    long recordingCounter;
    private ImageView keyImage36;
    private ImageView keyImage88;
    MainActivity.LockableScrollView scrollView;
    private ImageView keyImage37;
    private ImageView keyImage89;
    private ImageView keyImage38;
    private ImageView keyImage90;
    SeekBar seekBar;
    private ImageView keyImage39;
    private ImageView keyImage91;
    private ImageView keyImage40;
    private ImageView keyImage92;
    private ImageView keyImage41;
    private ImageView keyImage93;
    Button actionButton;
    private ImageView keyImage42;
    private ImageView keyImage94;
    ImageView scrollLeftButton;
    private ImageView keyImage43;
    private ImageView keyImage95;
    ImageView scrollRightButton;
    private ImageView keyImage44;
    private ImageView keyImage96;
    ImageView settingsButton;
    private ImageView keyImage45;
    private ImageView keyImage97;
    ImageView recordButton;
    private ImageView keyImage46;
    private ImageView keyImage98;
    ImageView playButton;
    private ImageView keyImage47;
    private ImageView keyImage99;
    ImageView listButton;
    private ImageView keyImage48;
    private ImageView keyImage100;
    ImageView infoButton;
    private ImageView keyImage49;
    private ImageView keyImage101;
    private MediaRecorder recorder;
    private ImageView keyImage50;
    private ImageView keyImage102;
    private String recordDir;
    private ImageView keyImage51;
    private ImageView keyImage103;
    private String recordFile;
    private ImageView keyImage52;
    private ImageView keyImage104;
    private ImageView keyImage1;
    private ImageView keyImage53;
    private ImageView keyImage105;
    private ImageView keyImage2;
    private ImageView keyImage54;
    private ImageView keyImage106;
    private ImageView keyImage3;
    private ImageView keyImage55;
    private ImageView keyImage107;
    private ImageView keyImage4;
    private ImageView keyImage56;
    private ImageView keyImage108;
    private ImageView keyImage5;
    private ImageView keyImage57;
    private ImageView keyImage109;
    private ImageView keyImage6;
    private ImageView keyImage58;
    private ImageView keyImage110;
    private ImageView keyImage7;
    private ImageView keyImage59;
    double screenSize;
    private ImageView keyImage8;
    private ImageView keyImage60;
    ImageView headerImage;
    private ImageView keyImage9;
    private ImageView keyImage61;
    SharedPreferences prefs;
    private ImageView keyImage10;
    private ImageView keyImage62;
    SharedPreferences purchasePrefs;
    private ImageView keyImage11;
    private ImageView keyImage63;
    private ImageView keyImage12;
    private ImageView keyImage64;
    private ImageView keyImage13;
    private ImageView keyImage65;
    private ImageView keyImage14;
    private ImageView keyImage66;
    private ImageView keyImage15;
    private ImageView keyImage67;
    SharedPreferences pianoPrefs;
    private ImageView keyImage16;
    private ImageView keyImage68;
    ImageView bannerImage;
    private ImageView keyImage17;
    private ImageView keyImage69;
    boolean keysReady;
    private ImageView keyImage18;
    private ImageView keyImage70;
    // 3 means the user has answered the rate prompt for good
    int rateChoice;
    private ImageView keyImage19;
    private ImageView keyImage71;
    SharedPreferences ratePrefs;
    private ImageView keyImage20;
    private ImageView keyImage72;
    private ImageView keyImage21;
    private ImageView keyImage73;
    private ImageView keyImage22;
    private ImageView keyImage74;
    private ImageView keyImage23;
    private ImageView keyImage75;
    private ImageView keyImage24;
    private ImageView keyImage76;
    private ImageView keyImage25;
    private ImageView keyImage77;
    BillingClient billingClient;
    private ImageView keyImage26;
    private ImageView keyImage78;
    private ImageView keyImage27;
    private ImageView keyImage79;
    MediaPlayer mediaPlayer;
    private ImageView keyImage28;
    private ImageView keyImage80;
    SharedPreferences preferences;
    private ImageView keyImage29;
    private ImageView keyImage81;
    private ImageView keyImage30;
    private ImageView keyImage82;
    SoundPool soundPool;
    private ImageView keyImage31;
    private ImageView keyImage83;
    private ImageView keyImage32;
    private ImageView keyImage84;
    Context context;
    private ImageView keyImage33;
    private ImageView keyImage85;
    int activeKey = 0;
    Boolean soundsLoaded = Boolean.FALSE;
    /**
     * One state slot per key, 60 in all.
     */
    int[] keyStates = new int[60];
    int playMode = 1;
    int lastKey = 0;
    int scrollPosition = 0;
    boolean isRecording = false;
    boolean isUnlocked = false;
    boolean isPremium = false;
    int pendingAction = 0;
    ArrayList<String> keyNames = new ArrayList<>();
    String appUrl = "https://play.google.com/store/apps/details?id=com.Piano.Keyboard.Classic_Music";
    int rateStatus = 0;

    private void launchPurchase(String productId) {
        // A new billing client is built on every call; the product is queried as an "inapp" item.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new BillingSetupListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                List<String> skuList = new ArrayList<>();
                skuList.add(productId);
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skuList).setType("inapp");
                billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetailsList) {
                        // The flow starts only on response code 0 (OK) with at least one result,
                        // and only the first SKU detail is used; otherwise nothing happens.
                        if (result.getResponseCode() == 0 && skuDetailsList != null && !skuDetailsList.isEmpty()) {
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList.get(0))
                                    .build();
                            billingClient.launchBillingFlow(ElectricPianoActivity.this, flowParams);
                        }
                    }
                });
            }

            // A lost billing connection is ignored; the next purchase attempt builds a new client.
            @Override
            public void onBillingServiceDisconnected() {}
        });
    }

    private void stopRecording() {
        if (isRecording) {
            try {
                // The timer is cancelled and cleared only while the rate prompt is still
                // unanswered; the dialog handlers set rateChoice to 3 once it is answered for
                // good.
                if (rateChoice != 3) {
                    rateTimer.cancel();
                    rateTimer = null;
                }
                recordButton.setImageResource(R.drawable.record);
                // MediaRecorder.stop throws a RuntimeException when nothing was captured; the
                // catch then skips release and the button and flag resets below.
                recorder.stop();
                recorder.release();
                recorder = null;
                playButton.setEnabled(true);
                listButton.setEnabled(true);
                isRecording = false;
                recordButton.setEnabled(true);
                Toast.makeText(getApplicationContext(), "Audio recorded successfully", Toast.LENGTH_LONG).show();
            } catch (RuntimeException exception) {
                exception.printStackTrace();
            }
        }
    }

    private boolean hasRecordPermission() {
        // Checks must match requestRecordPermission: API 33 and up needs READ_MEDIA_AUDIO, API 30
        // to 31 needs READ_EXTERNAL_STORAGE, and every other level, including 32, needs
        // WRITE_EXTERNAL_STORAGE, each together with RECORD_AUDIO.
        if (Build.VERSION.SDK_INT >= 33) {

            int audioRead =
                    ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.RECORD_AUDIO");

            int mediaRead =
                    ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_MEDIA_AUDIO");

            return audioRead == PackageManager.PERMISSION_GRANTED &&
                    mediaRead == PackageManager.PERMISSION_GRANTED;

        } else if (Build.VERSION.SDK_INT >= 30 && Build.VERSION.SDK_INT <= 31) {

            int audioRecord =
                    ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.RECORD_AUDIO");

            int storageRead =
                    ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE");

            return audioRecord == PackageManager.PERMISSION_GRANTED &&
                    storageRead == PackageManager.PERMISSION_GRANTED;

        } else {
            int storageWrite =
                    ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE");

            int recordAudio =
                    ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.RECORD_AUDIO");

            return storageWrite == PackageManager.PERMISSION_GRANTED &&
                    recordAudio == PackageManager.PERMISSION_GRANTED;
        }
    }

    // Shows the rate dialog after five minutes
    private void startRateTimer() {
        // 300000 ms is five minutes, ticking every 1000 ms; when it finishes, rateTimerState
        // becomes 2 and rateStatus is reset to 0.
        rateTimer = new CountDownTimer(300000L, 1000L) {
            @Override
            public void onFinish() {
                ElectricPianoActivity.rateTimerState = 2;
                showRateDialog();
                rateStatus = 0;
            }

            @Override
            public void onTick(long millisUntilFinished) {
                new DecimalFormat("00");
                // Splits the remaining time, e.g. 125000 ms gives 0 hours, 2 minutes and 5
                // seconds.
                long hours = millisUntilFinished / 3600000L % 24L;
                long minutes = millisUntilFinished / 60000L % 60L;
                long seconds = millisUntilFinished / 1000L % 60L;
            }
        }.start();
    }

    private void handlePurchaseResult(BillingResult billingResult, String sku) {
        Log.i("Payment", billingResult.getDebugMessage());
        // The "record" flag is stored only when the response code is 0 (OK) and isUnlocked is
        // already true.
        if (billingResult.getResponseCode() == 0 && isUnlocked) {
            SharedPreferences.Editor editor = purchasePrefs.edit();
            editor.putBoolean("record", true);
            editor.apply();
            isUnlocked = true;
        }
    }

    private void onPaymentClick(View view) {
        try {
            Log.d("A", "Payment");
        } catch (IllegalStateException exception) {
            exception.printStackTrace();
            Toast.makeText(this, "Please add your google account", Toast.LENGTH_SHORT).show();
        }
    }

    private void scrollToPosition() {
        // Each scroll position is 56 pixels wide, e.g. position 3 scrolls to x = 168.
        scrollView.scrollTo(scrollPosition * 56, 0);
        Log.d(TAG, "Progress- " + seekBar.getProgress());
    }

    private void openDocumentation(View view) {
        stopRecording();
        startActivity(new Intent(this, Documentation.class));
    }

    private void openAppSettings(AlertDialog dialog, View view) {
        // Opens this package's system details page, where denied permissions can be granted by
        // hand.
        startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.parse("package:com.Piano.Keyboard.Classic_Music")));
        dialog.dismiss();
    }

    private void onRateAwesome(AlertDialog dialog, View view) {
        dialog.dismiss();
        rateChoice = 3;
        // All rate handlers write rateChoice under "key" in the private "My Pref" file; mode 0 is
        // MODE_PRIVATE.
        SharedPreferences.Editor editor = getSharedPreferences("My Pref", 0).edit();
        editor.putInt("key", rateChoice);
        editor.apply();
        Uri uri = Uri.parse(appUrl);
        startActivity(new Intent("android.intent.action.VIEW", uri));
    }

    private void onRateReason(AlertDialog dialog, View view) {
        dialog.dismiss();
        rateChoice = 3;
        SharedPreferences.Editor editor = getSharedPreferences("My Pref", 0).edit();
        editor.putInt("key", rateChoice);
        editor.apply();
        rateStatus = 2;
    }

    private void onRateLater(AlertDialog dialog, View view) {
        dialog.dismiss();
        // "Later" stores 0, so the prompt is not marked as answered.
        rateChoice = 0;
        ratePrefs = getSharedPreferences("My Pref", 0);
        SharedPreferences.Editor editor = ratePrefs.edit();
        editor.putInt("key", rateChoice);
        editor.apply();
        rateStatus = 2;
    }

    private void onRateStars(AlertDialog dialog, View view) {
        dialog.dismiss();
        rateChoice = 3;
        SharedPreferences.Editor editor = getSharedPreferences("My Pref", 0).edit();
        editor.putInt("key", rateChoice);
        editor.apply();
        Uri uri = Uri.parse(appUrl);
        startActivity(new Intent("android.intent.action.VIEW", uri));
    }

    private void onRecordClick(View view) {
        if (isUnlocked) {
            // pendingAction is set before the permission check, so it is already 1 when a
            // permission request is raised.
            pendingAction = 1;
            if (!hasRecordPermission()) {
                requestRecordPermission();
            } else {
                toggleRecording();
            }
        } else if (Build.VERSION.SDK_INT < 23) {
            launchPurchase("unlock.recording");
        }
    }

    private void requestRecordPermission() {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 33) {
            // Request code 100 is used for API 30 to 31 and 33 and up, 200 for all other levels.
            PermissionHelper.requestPermissions(this,
                    new String[]{"android.permission.READ_MEDIA_AUDIO", "android.permission.RECORD_AUDIO"}, 100);
        } else if (sdk >= 30 && sdk <= 31) {
            PermissionHelper.requestPermissions(this,
                    new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"}, 100);
        } else {
            PermissionHelper.requestPermissions(this,
                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"}, 200);
        }
    }

    private void showRateDialog() {
        try {
            AlertDialog dialog = new AlertDialog.Builder(this).create();
            // Window features must be requested before the dialog is shown; the custom layout is
            // set after show so it replaces the default content.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.show();
            dialog.setContentView(R.layout.rateus);
            // Not cancellable, so the dialog closes only through one of its buttons or the star
            // row.
            dialog.setCancelable(false);
            Button awesomeButton = (Button) dialog.findViewById(R.id.bawesome);
            Button reasonButton = (Button) dialog.findViewById(R.id.breason);
            Button laterButton = (Button) dialog.findViewById(R.id.blater);
            ((LinearLayout) dialog.findViewById(R.id.StarLinear))
                    .setOnClickListener(v -> onRateStars(dialog, v));
            awesomeButton.setOnClickListener(v -> onRateAwesome(dialog, v));
            reasonButton.setOnClickListener(v -> onRateReason(dialog, v));
            laterButton.setOnClickListener(v -> onRateLater(dialog, v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void inflateLayout() {
        try {
            // An inflation failure is only logged; the activity carries on with no layout.
            setContentView(R.layout.electric_piano);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void detectScreenSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Pixels divided by dpi give inches, e.g. 1080 x 2340 pixels at 400 dpi is 2.7 x 5.85
        // inches, a diagonal of about 6.44, so playMode becomes 2.
        float yInches = metrics.heightPixels / metrics.ydpi;
        float xInches = metrics.widthPixels / metrics.xdpi;
        double diagonalInches = Math.sqrt(xInches * xInches + yInches * yInches);
        if (diagonalInches >= 6)
            playMode = 2;
        else
            playMode = 1;
    }

    public void toggleRecording() {
        // Recording is refused while a MediaPlayer is held, i.e. during playback.
        if (mediaPlayer != null) {
            Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
            return;
        }
        if (isRecording) {
            try {
                recordButton.setImageResource(R.drawable.record);
                recorder.stop();
                recorder.release();
                recorder = null;
                playButton.setEnabled(true);
                listButton.setEnabled(true);
                isRecording = false;

                Toast.makeText(getApplicationContext(), "Audio recorded successfully", Toast.LENGTH_LONG).show();
            } catch (RuntimeException exception) {
                exception.printStackTrace();
            }
        } else {
            try {
                isRecording = true;
                recordButton.setImageResource(R.drawable.recording);

                try {
                    listButton.setEnabled(false);
                    // The record button stays disabled until the timer below re-enables it after
                    // 2000 ms, so a recording cannot be stopped right after it starts.
                    recordButton.setEnabled(false);
                    if (!recordDirExists()) {
                        File dir = new File(recordDir);
                        dir.mkdirs();
                    }

                    // The counter starts at 1000 when never saved and is stored incremented after
                    // each start, so the first saved value is 1001.
                    recordingCounter = preferences.getLong("PIANO_COUNTER", 1000L);

                    Long tsLong = System.currentTimeMillis();
                    // Dots instead of colons keep the time stamp valid in a file name.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH.mm.ss");

                    String date = sdf.format(new Date(tsLong));
                    recordFile = recordDir + "/electric_recording_" + date + ".mp3";

                    recorder = new MediaRecorder();
                    // MediaRecorder requires this order: audio source, output format, encoder,
                    // output file, then prepare before start.
                    recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                    recorder.setOutputFile(recordFile);

                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }

                recorder.prepare();
                recorder.start();

            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            } catch (IOException ex) {
                ex.printStackTrace();
                ex.printStackTrace();
            } catch (NullPointerException exception) {
                Log.d("A", "Permission" + exception);
                exception.printStackTrace();
            } catch (RuntimeException exception) {
                Log.e("A", "Permission");
                exception.printStackTrace();
            }

            Toast.makeText(getApplicationContext(), "Recording started", Toast.LENGTH_LONG).show();

            Timer timer = new Timer();
            // Timer tasks run on a background thread, so the button change is posted to the UI
            // thread.
            timer.schedule(new TimerTask() {
                private void enableRecord() {
                    recordButton.setEnabled(true);
                }

                @Override
                public void run() {
                    runOnUiThread(this::enableRecord);
                }
            }, 2000L);

            recordingCounter += 1L;
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong("PIANO_COUNTER", recordingCounter);
            editor.apply();
        }
    }

    /**
     * True only when the path exists and is a directory; a plain file at that path gives false.
     */
    public boolean recordDirExists() {
        File file = new File(recordDir);
        return (file.exists() && file.isDirectory());
    }

}
