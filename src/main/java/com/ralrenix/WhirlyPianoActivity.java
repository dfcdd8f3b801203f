package com.ralrenix;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.Piano.Keyboard.Classic_Music.R;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import callbacks.BillingSetupListener;
import callbacks.KeyTouchHandler;
import callbacks.SkuDetailsListener;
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

public class WhirlyPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {
    public static final String TAG = FMElectricPiano.class.getSimpleName();
    public static Bitmap cachedBitmap = null;
    public static String[] requiredPermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};
    public static String cachedText = null;
    public static String cachedTextSecond = null;
    public static String cachedTextThird = null;
    public static CountDownTimer countdownTimer;
    public static int timeoutState;
    MainActivity.LockableScrollView scrollView;
    SeekBar seekBar;
    ArrayList<String> loadingSteps = new ArrayList<>();
    String recordUnlockSku = "unlock.recording";
    Button giftButton;
    ImageView aboutButton;
    ImageView learnPianoButton;
    String instrumentName = "piano";
    SharedPreferences pianoPrefs;
    SharedPreferences myPrefs;
    boolean recordingUnlocked;
    BillingClient billingClient;
    boolean billingReady = false;
    boolean purchasePending = false;
    int pendingAction = 0;
    int selectedIndex = 0;
    SharedPreferences counterPrefsHolder;
    ImageView playButton;
    ImageView recordButton;
    MediaPlayer mediaPlayer;
    Boolean isPlaying = false;
    int currentKey = 0;
    int[] keyStates = new int[60];
    int pianoMode = 1;
    int scrollIndex = 0;
    ImageView helpImage;
    ImageView menuImage;
    ImageView instrumentImage;
    ImageView bannerImage;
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
    double screenSizeInches;
    Dialog dialog;
    boolean isRecording = false;
    SharedPreferences counterPrefs;
    SoundPool soundPool;
    Context appContext;
    SharedPreferences keyPrefs;
    int keyState;
    String appName;
    String storeUrl = "https://play.google.com/store/apps/details?id=com.Piano.Keyboard.Classic_Music";

    private void startPurchase(final String productId) {
        billingClient = BillingClient.c(this).b().c(this).a();

        billingClient.e(new BillingSetupListener() {
            @Override
            public void a(BillingResult billingResult) {
                List<String> skuList = new ArrayList<> ();
                skuList.add(productId);

                SkuDetailsParams.Builder params = SkuDetailsParams.c();

                params.b(skuList).c("inapp");

                billingClient.d(params.a(),
                        new SkuDetailsListener() {
                            @Override
                            public void a(@NonNull BillingResult billingResult,
                                                             List<SkuDetails> skuDetailsList) {
                                // Process the result.

                                if(billingResult.b() == BillingClient.BillingResponseCode.OK && skuDetailsList != null){

                                    // Only one product ID is requested, so the first entry of the
                                    // list is the one to buy. The flow is launched only for an OK
                                    // response with a non-null list.
                                    BillingFlowParams flowParams = BillingFlowParams.a().b(skuDetailsList.get(0))
                                            .a();

                                    billingClient.b(WhirlyPianoActivity.this, flowParams);
                                }

                            }
                        });
            }

            @Override
            public void b() {

            }
        });
    }

    private void stopRecording() {
        if (isRecording) {
            try {
                // keyState 3 means the rate dialog was already answered (awesome, stars or never),
                // so the timer is not cancelled here in that case. For any other keyState the
                // timer is cancelled and the field cleared.
                if (keyState != 3) {
                    countdownTimer.cancel();
                    countdownTimer = null;
                }
                recordButton.setImageResource(R.drawable.silver_record);

                // The recorder is stopped, then released, then dropped, in that order; once it is
                // released it cannot be stopped.
                recorderHolder.stop();
                recorderHolder.release();
                recorderHolder = null;
                playButton.setEnabled(true);
                saveListButton.setEnabled(true);
                isRecording = false;
                recordButton.setEnabled(true);
                Toast.makeText(getApplicationContext(), "Audio recorded successfully", Toast.LENGTH_LONG).show();

            } catch (RuntimeException e7) {
                e7.printStackTrace();
            }
        }
    }

    // Audio recorder
    private MediaRecorder recorderHolder;
    private String recordingFilePath;
    private String pianoDirectoryPath;
    long recordingCounter;


    ImageView saveListButton;

    /**
     * The permission set depends on the API level and must match requestRecordPermissions. API 33
     * and up needs RECORD_AUDIO and READ_MEDIA_AUDIO. API 30-31 needs RECORD_AUDIO and
     * READ_EXTERNAL_STORAGE. Everything else, including API 32 and anything below 30, needs
     * WRITE_EXTERNAL_STORAGE and RECORD_AUDIO. It returns true only when both are granted.
     */
    private boolean hasRecordPermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            int firstResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
            int secondResult = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_MEDIA_AUDIO");

            if (firstResult != PERMISSION_GRANTED || secondResult != PERMISSION_GRANTED) {
                return false;
            } else {
                return true;
            }
        } else if (Build.VERSION.SDK_INT >= 30 && Build.VERSION.SDK_INT <= 31) {
            int firstResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
            int secondResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);

            if (firstResult != PERMISSION_GRANTED || secondResult != PERMISSION_GRANTED) {
                return false;
            } else {
                return true;
            }

        } else {
            int firstResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int secondResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);

            if (firstResult != PERMISSION_GRANTED || secondResult != PERMISSION_GRANTED) {
                return false;
            } else {
                return true;
            }
        }
    }


    /**
     * Runs for 5 * 60000 = 300000 ms (five minutes) and ticks every 1000 ms; when it ends it sets
     * timeoutState to 2 and shows the rate dialog. The timer is kept in a static field so
     * stopRecording can cancel it.
     */
    private void startCountdownTimer() {
        // 5 minutes
        countdownTimer = new CountDownTimer(5 * 60000, 1000) { // 60000 milliseconds = 1 minutes
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into parts. For example, 125000 ms gives 0 hours, 2
                // minutes and 5 seconds.
                DecimalFormat df = new DecimalFormat("00");
                long hours = (millisUntilFinished / (1000 * 60 * 60)) % 24;
                long minutes = (millisUntilFinished / (1000 * 60)) % 60;
                long seconds = (millisUntilFinished / 1000) % 60;

            }

            @Override
            public void onFinish() {
                // Countdown finished
                timeoutState = 2;
                showRateDialog();
            }
        }.start();
    }

    private void handlePurchaseResult(BillingResult billingResult, final String productId) {
        Log.i(instrumentName, billingResult.a());

        // "record" is written as true only when the response is OK and purchasePending is already
        // true; any other result leaves the preference unchanged.
        if (billingResult.b() == BillingClient.BillingResponseCode.OK && purchasePending) {
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putBoolean("record", true);
            editor.apply();

            purchasePending = true;
        }
    }

    private void scrollToKey() {
        // Each scroll step is 56 px, so scrollIndex 3 scrolls to x = 168.
        scrollView.scrollTo(scrollIndex * 56, 0);
        Log.d(TAG, "Progress- " + seekBar.getProgress());
    }

    private void openDocumentation(View v) {
        // Any active recording is stopped before leaving this screen.
        stopRecording();
        Intent doc = new Intent(this, Documentation.class);
        this.startActivity(doc);
    }


    private void openAppSettings(AlertDialog alert, View ignored) {
        // Opens this package's system settings page, where denied permissions can be granted by
        // hand.
        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.Piano.Keyboard.Classic_Music"));
        this.startActivity(i);
        alert.dismiss();

    }

    private void onRateAwesome(AlertDialog alert, View ignored) {
        alert.dismiss();
        // keyState 3, stored under "key" in "My Pref", records that the dialog was answered. It is
        // saved before the store page opens, so the choice holds even if the user never comes
        // back.
        keyState = 3;
        SharedPreferences.Editor editor = getSharedPreferences("My Pref", MODE_PRIVATE).edit();
        editor.putInt("key", keyState);
        editor.apply();
        // Store page of the app
        Uri playStoreUri = Uri.parse(storeUrl);
        // Main action of this dialog

        Intent goToMarket = new Intent(Intent.ACTION_VIEW, playStoreUri);
        this.startActivity(goToMarket);

    }

    private void onRateNever(AlertDialog alert, View ignored) {
        // Main action of this dialog
        alert.dismiss();
        keyState = 3;
        SharedPreferences.Editor editor = getSharedPreferences("My Pref", MODE_PRIVATE).edit();
        editor.putInt("key", keyState);
        editor.apply();
    }

    private void onRateLater(AlertDialog alert, View ignored) {
        // Secondary action of this dialog
        alert.dismiss();
        // keyState 0 records "later", so the dialog is not treated as answered.
        keyState = 0;
        keyPrefs = getSharedPreferences("My Pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = keyPrefs.edit();
        editor.putInt("key", keyState);
        editor.apply();
    }

    private void onRateStars(AlertDialog alert, View ignored) {
        alert.dismiss();
        keyState = 3;
        SharedPreferences.Editor editor = getSharedPreferences("My Pref", MODE_PRIVATE).edit();
        editor.putInt("key", keyState);
        editor.apply();
        Uri playStoreUri = Uri.parse(storeUrl);
        // Main action of this dialog

        Intent goToMarket = new Intent(Intent.ACTION_VIEW, playStoreUri);
        this.startActivity(goToMarket);
    }

    private void onRecordClick(View v) {

        // Recording is allowed only when purchasePending is true; otherwise the purchase flow for
        // recordUnlockSku starts. pendingAction 1 marks recording as the action to resume after a
        // permission grant.
        if (purchasePending) {
            pendingAction = 1;

            if (!hasRecordPermissions()) {
                requestRecordPermissions();
            } else {
                toggleRecording();
            }

        } else {
            try {
                startPurchase(recordUnlockSku);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void onPlayRecordingClick(View v) {
        // pendingAction 2 marks opening the recordings as the action to resume after a permission
        // grant.
        pendingAction = 2;

        if (!hasRecordPermissions()) {
            requestRecordPermissions();
        } else {
            openRecordings();
        }
    }

    /**
     * The first two branches use request code 100 and the last uses 200, so a result handler has
     * to accept both codes.
     */
    private void requestRecordPermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            PermissionHelper.k(this, new String[]{"android.permission.READ_MEDIA_AUDIO", Manifest.permission.RECORD_AUDIO}, 100);
        } else if ((Build.VERSION.SDK_INT >= 30 && Build.VERSION.SDK_INT <= 31)) {
            PermissionHelper.k(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 100);
        } else {
            PermissionHelper.k(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 200);
        }

    }

    private void showRateDialog() {
        try {
            AlertDialog alert = new AlertDialog.Builder(this).create();
            // The window feature has to be requested before show(), and setContentView has to come
            // after show(). The buttons below are looked up only after the content view is set.
            // Because the dialog is not cancelable, the user must pick one of the buttons.
            alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alert.show();
            alert.setContentView(R.layout.rateus);
            alert.setCancelable(false);
            // Buttons
            Button bawesome = (Button) alert.findViewById(R.id.bawesome);
            Button breason = (Button) alert.findViewById(R.id.breason);
            Button blater = (Button) alert.findViewById(R.id.blater);
            LinearLayout StarLinear = (LinearLayout) alert.findViewById(R.id.StarLinear);
            StarLinear.setOnClickListener(v -> onRateStars(alert, v));

            bawesome.setOnClickListener(v -> onRateAwesome(alert, v));

            breason.setOnClickListener(v -> onRateNever(alert, v));

            blater.setOnClickListener(v -> onRateLater(alert, v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setInstrumentLayout() {
        try {
            setContentView(R.layout.whirly_piano);
        } catch (Exception wpe) {
            wpe.printStackTrace();
        }
    }

    public void detectScreenSize() {
        // detect screen size // pianoMode = 1 (small screen), pianoMode = 2 (large screen)
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The diagonal is computed in inches from the pixel size and dpi of each axis. For
        // example, 1080x1920 at 440 dpi gives about 2.45 and 4.36 inches, a diagonal of about 5.0,
        // so pianoMode becomes 1; 6 inches or more gives mode 2.
        float yInches = metrics.heightPixels / metrics.ydpi;
        float xInches = metrics.widthPixels / metrics.xdpi;
        double screenSizeInches = Math.sqrt((xInches * xInches) + (yInches * yInches));

        // screen size check
        if (screenSizeInches >= 6) {
            pianoMode = 2;
        } else {
            pianoMode = 1;
        }
    }


    public void toggleRecording() {
        // Recording is refused while a MediaPlayer exists, so playback and recording never run
        // together.
        if (mediaPlayer != null) {
            Toast.makeText(appContext, "Stop Playing Music", Toast.LENGTH_LONG).show();
        } else {
            if (isRecording) {
                try {
                    recordButton.setImageResource(R.drawable.silver_record);
                    recorderHolder.stop();
                    recorderHolder.release();
                    recorderHolder = null;
                    playButton.setEnabled(true);
                    saveListButton.setEnabled(true);
                    isRecording = false;
                    Toast.makeText(getApplicationContext(), "Audio recorded successfully", Toast.LENGTH_LONG).show();
                } catch (RuntimeException e7) {
                    e7.printStackTrace();
                }
            } else if (mediaPlayer == null) {
                try {
                    // isRecording is set before the recorder exists, so a later toggle goes to the
                    // stop branch.
                    isRecording = true;
                    recordButton.setImageResource(R.drawable.silver_recording);

                    try {
                        saveListButton.setEnabled(false);
                        recordButton.setEnabled(false);
                        // mkdirs runs only when the path is not an existing directory.
                        if (recordingDirExists() == false) {
                            File diretory = new File(pianoDirectoryPath);
                            diretory.mkdirs();
                        }
                        // The counter starts at 1000 when unset. It is read here, then incremented
                        // and stored after each start; the first recording stores 1001.
                        recordingCounter = counterPrefsHolder.getLong("PIANO_COUNTER", 1000);
                        Long timeNow = System.currentTimeMillis();
                        // The date and time parts are separated by dots, so the file name contains
                        // no colons.
                        String timeString = new SimpleDateFormat("yyyy.MM.dd HH.mm.ss").format(new Date(timeNow));
                        String recordSounds = "/whirly_recording_" + timeString + ".mp3";
                        recordingFilePath = pianoDirectoryPath + recordSounds;

                        // MediaRecorder needs this order: source, output format, encoder, output
                        // file, then prepare and start.
                        recorderHolder = new MediaRecorder();
                        recorderHolder.setAudioSource(MediaRecorder.AudioSource.MIC);
                        recorderHolder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                        recorderHolder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                        recorderHolder.setOutputFile(recordingFilePath);
                    } catch (NullPointerException n) {
                        n.printStackTrace();
                    }

                    recorderHolder.prepare();
                    recorderHolder.start();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    Log.d("A", "B" + e);
                    e.printStackTrace();
                } catch (RuntimeException e7) {
                    Log.d("A", "B");
                    e7.printStackTrace();
                }

                Toast.makeText(getApplicationContext(), "Recording started", Toast.LENGTH_LONG).show();

                // The record button stays disabled for 2000 ms after starting. The TimerTask runs
                // off the UI thread, so re-enabling the button is posted back through
                // runOnUiThread.
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        WhirlyPianoActivity.this.runOnUiThread(() -> recordButton.setEnabled(true));
                    }
                };
                Timer timer = new Timer();
                int delay = 2000;   // delay in milliseconds
                timer.schedule(timerTask, delay);

                // store last piano recording # in preferences
                recordingCounter++;
                SharedPreferences.Editor editor = counterPrefsHolder.edit();
                editor.putLong("PIANO_COUNTER", recordingCounter);
                editor.apply();
            }
        }
    }

    /**
     * Returns true only when the path exists and is a directory; a plain file at that path yields
     * false.
     */
    public boolean recordingDirExists() {
        boolean exists = false;
        File file = new File(pianoDirectoryPath);
        if (file.exists()) {
            if (file.isDirectory()) {
                exists = true;
            }
        }
        return exists;
    }
}
