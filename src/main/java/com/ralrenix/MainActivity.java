package com.ralrenix;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import billing.BillingSetupListener;
import billing.PurchaseUpdateListener;
import billing.SkuDetailsListener;
import com.Piano.Keyboard.Classic_Music.R;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import consent.ConsentForm;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import permissions.PermissionHelper;

public class MainActivity extends AppCompatActivity implements PurchaseUpdateListener, SoundPool.OnLoadCompleteListener,
        View.OnTouchListener, SeekBar.OnSeekBarChangeListener {

    public static final String TAG = MainActivity.class.getSimpleName();

    /** Product IDs */
    public static String unlockProductId = "unlock.recording";

    /** Shared Preference Files */
    SharedPreferences keyPrefs;
    SharedPreferences pianoPrefs;
    SharedPreferences keyPrefs2;
    SharedPreferences purchasePrefs;
    SharedPreferences defaultPrefs;

    /** Sound Pool */
    SoundPool soundPool;

    /** Lockable Scroll View */
    LockableScrollView scrollView;

    /** Media Player and Audio Recorder */
    MediaPlayer mediaPlayer;
    private MediaRecorder mediaRecorder;
    boolean isRecording = false;
    private String pianoFolderPath;
    private String savedFolderPath;
    boolean unlockChecked;

    Boolean premiumFlag = false;
    static Boolean recordingUnlocked;

    /** Key Image Views */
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
    ImageView keyImage59;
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
    private ImageView keyImage111;
    double playbackPosition;

    long recordingCounter;
    String appName;

    /** Sound Arrays */
    int[] sampleBuffer = new int[60];

    /** Octave and Sound ID */
    int octave = 1;
    int currentSoundId = 0;

    /** SeekBar */
    SeekBar seekBar;
    int scrollUnit = 0;

    /** Loading Steps */
    ArrayList<String> loadingSteps = new ArrayList<>();
    String logTag = "sampleuser";

    /** Record Flag */
    boolean purchaseRecordPending = false;

    boolean isBusy = false;

    /** Activity Reference */
    Activity activity;

    /** Google Billing Client */
    BillingClient billingClient;

    /** Buttons */
    Button actionButton;
    ImageView controlImage1;
    ImageView controlImage2;
    ImageView controlImage3;
    ImageView recordButton;
    ImageView playButton;
    ImageView stopButton;
    ImageView controlImage4;
    Dialog dialog;

    /** Context and System */
    Context context;

    /** Loading Task */
    public class LoadingTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog;
        Context context;

        public LoadingTask(Context context) {
            this.context = context;
        }

        @Override
        protected Void doInBackground(Void... params) {
            MainActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MainActivity.this.initKeyViews();
                    MainActivity.this.loadSounds();
                    MainActivity.this.setKeyTouchListeners();
                }
            });
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d(TAG, "In onPreExecute");
            progressDialog = new ProgressDialog(context, R.style.MyDialog);
            progressDialog.setMessage("Loading....");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /** Ad Consent Form */
    ConsentForm consentForm;

    int notificationId = 2;

    /** App Store Link */
    String appStoreUrl = "https://play.google.com/store/apps/details?id=com.Piano.Keyboard.Classic_Music";
    static public CountDownTimer countDownTimer;
    static public int timerState;
    String lastDate = "";
    int exitState = 0;
    int savedMode;
    int pendingAction = 0;

    public static class LockableScrollView extends HorizontalScrollView {
        boolean scrollingEnabled = true;

        public LockableScrollView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public boolean isScrollingEnabled() {
            return scrollingEnabled;
        }

        public void setScrollingEnabled(boolean enabled) {
            this.scrollingEnabled = enabled;
            Log.d(TAG, "Method calling");
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!scrollingEnabled) {
                return false;
            }
            return super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN && scrollingEnabled) {
                return super.onTouchEvent(ev);
            }
            return super.onTouchEvent(ev);
        }
    }

    private void requestAudioPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionHelper.requestPermissions(
                    this,
                    new String[]{android.Manifest.permission.READ_MEDIA_AUDIO,
                            android.Manifest.permission.RECORD_AUDIO},
                    100
            );
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
            PermissionHelper.requestPermissions(
                    this,
                    new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.RECORD_AUDIO},
                    100
            );
        } else {
            PermissionHelper.requestPermissions(
                    this,
                    new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.RECORD_AUDIO},
                    200
            );
        }

    }

    private void showRateDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            AlertDialog alertDialog = builder.create();
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.show();
            alertDialog.setContentView(R.layout.rateus);
            alertDialog.setCancelable(false);
            Button bawesome = alertDialog.findViewById(R.id.bawesome);
            Button breason = alertDialog.findViewById(R.id.breason);
            Button blater = alertDialog.findViewById(R.id.blater);
            LinearLayout linearLayout = alertDialog.findViewById(R.id.StarLinear);

            linearLayout.setOnClickListener(v -> onStarsRated(alertDialog, v));
            bawesome.setOnClickListener(v -> onRateNowClicked(alertDialog,v));
            breason.setOnClickListener(v -> onRateLaterClicked(alertDialog,v));
            blater.setOnClickListener(v -> onRateNeverClicked(alertDialog,v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showRateReminderDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            AlertDialog alertDialog = builder.create();
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.show();
            alertDialog.setContentView(R.layout.rateus);
            alertDialog.setCancelable(false);
            Button bawesome = alertDialog.findViewById(R.id.bawesome);
            Button breason = alertDialog.findViewById(R.id.breason);
            Button blater = alertDialog.findViewById(R.id.blater);
            LinearLayout linearLayout = alertDialog.findViewById(R.id.StarLinear);

            linearLayout.setOnClickListener(view -> onReminderStarsRated(alertDialog,view));
            bawesome.setOnClickListener(view -> onReminderRateNow(alertDialog,view));
            breason.setOnClickListener(view -> onReminderLater(alertDialog,view));
            blater.setOnClickListener(view -> onReminderNever(alertDialog,view));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        try {
            setContentView(R.layout.activity_main);

            purchasePrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            purchaseRecordPending = purchasePrefs.getBoolean("record", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupBillingConnection() {
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        BillingSetupListener billingClientStateListener = new BillingSetupListener() {
            @Override
            public void onSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    MainActivity.this.queryRecordingUnlock();
                }
            }

            @Override
            public void onServiceDisconnected() {
            }
        };

        billingClient.startConnection(billingClientStateListener);
    }

    private void launchPurchaseFlow(String prod) {
        billingClient = BillingClient
                .newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        BillingSetupListener billingClientStateListener = new BillingSetupListener() {
            @Override
            public void onSetupFinished(BillingResult billingResult) {
                List<String> skuList = new ArrayList<>();
                skuList.add(prod);
                SkuDetailsParams.Builder params = SkuDetailsParams
                        .newBuilder();

                params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);

                billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsListener() {
                    @Override
                    public void onSkuDetailsReceived(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null
                                && !skuDetailsList.isEmpty()) {
                            BillingFlowParams billingFlowParams = BillingFlowParams
                                    .newBuilder()
                                    .setSkuDetails(skuDetailsList.get(0))
                                    .build();

                            billingClient.launchBillingFlow(MainActivity.this, billingFlowParams);
                        }
                    }
                });
            }

            @Override
            public void onServiceDisconnected() {
            }
        };

        billingClient.startConnection(billingClientStateListener);
    }

    private void showPrivacyPolicy() {
        if (consentForm != null) {
            consentForm.show(MainActivity.this);
        } else {
            Intent i = new Intent(this, PrivacyPolicy.class);
            startActivity(i);
        }
    }

    private void stopRecording() {
        if (savedMode != 3) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (isRecording) {
            try {
                recordButton.setImageResource(R.drawable.record);
                mediaRecorder.stop();
                mediaRecorder.release();
                mediaRecorder = null;
                playButton.setEnabled(true);
                stopButton.setEnabled(true);
                isRecording = false;
                recordButton.setEnabled(true);
                Toast.makeText(getApplicationContext(), "Audio recorded successfully", Toast.LENGTH_LONG).show();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    private boolean hasRecordPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int videoPermissionStatus = ContextCompat.checkSelfPermission(getApplicationContext(),
                    android.Manifest.permission.RECORD_AUDIO);
            int micPermissionStatus = ContextCompat.checkSelfPermission(getApplicationContext(),
                    android.Manifest.permission.READ_MEDIA_AUDIO);
            return !(videoPermissionStatus != android.content.pm.PackageManager.PERMISSION_GRANTED ||
                    micPermissionStatus != android.content.pm.PackageManager.PERMISSION_GRANTED);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
            int videoPermissionStatus = ContextCompat.checkSelfPermission(getApplicationContext(),
                    android.Manifest.permission.RECORD_AUDIO);
            int storagePermissionStatus = ContextCompat.checkSelfPermission(getApplicationContext(),
                    android.Manifest.permission.READ_EXTERNAL_STORAGE);
            return !(videoPermissionStatus != android.content.pm.PackageManager.PERMISSION_GRANTED ||
                    storagePermissionStatus != android.content.pm.PackageManager.PERMISSION_GRANTED);
        } else {
            int storagePermissionStatus = ContextCompat.checkSelfPermission(getApplicationContext(),
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int videoPermissionStatus = ContextCompat.checkSelfPermission(getApplicationContext(),
                    android.Manifest.permission.RECORD_AUDIO);
            return !(storagePermissionStatus != android.content.pm.PackageManager.PERMISSION_GRANTED ||
                    videoPermissionStatus != android.content.pm.PackageManager.PERMISSION_GRANTED);
        }
    }

    private void startCountdownTimer() {
        countDownTimer = new CountDownTimer(300000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                DecimalFormat formatter = new DecimalFormat("00");
                long hours = (millisUntilFinished / 3600000) % 24;
                long minutes = (millisUntilFinished / 60000) % 60;
                long seconds = (millisUntilFinished / 1000) % 60;

            }

            @Override
            public void onFinish() {
                timerState = 2;
                showRateReminderDialog();
                exitState = 0;
            }
        }.start();
    }

    private void handleBillingResult(BillingResult billingResult, String purchaseToken) {
        String responseCode = billingResult.getDebugMessage();
        Log.i(logTag, responseCode);

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchaseRecordPending) {
            SharedPreferences.Editor editor = purchasePrefs.edit();
            editor.putBoolean("record", true);
            editor.apply();
            purchaseRecordPending = true;
        }
    }

    private void setRecordClickListener(BillingResult billingResult, List skuDetailsList) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
            recordButton.setOnClickListener(v -> onRecordPurchaseClick(skuDetailsList, v));
        }
    }

    private void onRecordPurchaseClick(List skuDetailsList, View v) {
        if (purchaseRecordPending) {
            pendingAction = 1;
            if (!hasRecordPermissions()) {
                requestAudioPermissions();
            } else {
                toggleRecording();
            }
        } else {
            try {
                BillingFlowParams billingFlowParams = BillingFlowParams
                        .newBuilder()
                        .setSkuDetails((SkuDetails) skuDetailsList.get(0))
                        .build();
                int responseCode = billingClient.launchBillingFlow(this, billingFlowParams).getResponseCode();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void scrollToKeyPosition() {
        scrollView.scrollTo(scrollUnit * 56, 0);
        Log.d(TAG, "Progress- " + seekBar.getProgress());
    }

    private void openDocumentation(View v) {
        stopRecording();
        Intent i = new Intent(this, Documentation.class);
        startActivityForResult(i, 1);
    }

    private void openAppSettings(AlertDialog dialog, View v) {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:com.Piano.Keyboard.Classic_Music"));
        startActivity(intent);
        dialog.dismiss();
    }

    private void onStarsRated(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
        savedMode = 3;
        SharedPreferences sp = getSharedPreferences("My Pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEdit1 = sp.edit();
        mEdit1.putInt("key", savedMode);
        mEdit1.apply();
        Uri uri = Uri.parse(appStoreUrl);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    private void onRateNowClicked(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
        savedMode = 3;
        SharedPreferences sp = getSharedPreferences("My Pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEdit1 = sp.edit();
        mEdit1.putInt("key", savedMode);
        mEdit1.apply();
        Uri uri = Uri.parse(appStoreUrl);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    private void onRateLaterClicked(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
        savedMode = 3;
        SharedPreferences sp = getSharedPreferences("My Pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEdit1 = sp.edit();
        mEdit1.putInt("key", savedMode);
        mEdit1.apply();
        exitState = 2;
    }

    private void onRateNeverClicked(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
        savedMode = 0;
        keyPrefs2 = getSharedPreferences("My Pref", MODE_PRIVATE);
        SharedPreferences.Editor mEdit1 = keyPrefs2.edit();
        mEdit1.putInt("key", savedMode);
        mEdit1.apply();
        exitState = 2;
    }

    private void onReminderStarsRated(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
        savedMode = 3;
        SharedPreferences sp = getSharedPreferences("My Pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEdit1 = sp.edit();
        mEdit1.putInt("key", savedMode);
        mEdit1.apply();
        Uri uri = Uri.parse(appStoreUrl);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    private void onReminderRateNow(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
        savedMode = 3;
        SharedPreferences sp = getSharedPreferences("My Pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEdit1 = sp.edit();
        mEdit1.putInt("key", savedMode);
        mEdit1.apply();
        Uri uri = Uri.parse(appStoreUrl);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    private void onReminderLater(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
        savedMode = 3;
        SharedPreferences sp = getSharedPreferences("My Pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEdit1 = sp.edit();
        mEdit1.putInt("key", savedMode);
        mEdit1.apply();
        exitState = 2;
    }

    private void onReminderNever(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
        savedMode = 0;
        keyPrefs2 = getSharedPreferences("My Pref", MODE_PRIVATE);
        SharedPreferences.Editor mEdit1 = keyPrefs2.edit();
        mEdit1.putInt("key", savedMode);
        mEdit1.apply();
        exitState = 2;
    }

    private void onRecordButtonClick(View view) {
        if (purchaseRecordPending) {
            pendingAction = 1;
            if (!hasRecordPermissions()) {
                requestAudioPermissions();
            } else {
                toggleRecording();
            }
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                launchPurchaseFlow(unlockProductId);
            }
        }
    }

}
