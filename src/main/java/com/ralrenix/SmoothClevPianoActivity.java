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
import android.os.Handler;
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
import compat.PermissionHelper;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SmoothClevPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler
{

    private static final int RECORD_REQUEST_CODE = 100;
    private static final int STORAGE_PERMISSION_CODE = 200;
    MediaPlayer mediaPlayer;
    long elapsedMillis;
    Boolean allSoundsLoaded = false;
    int[] noteStreams = new int[60];
    Context context;
    SoundPool soundPool;
    boolean recording = false;
    Dialog dialog;
    String instrumentName = "piano";
    String label;
    SeekBar seekBar;
    double gainLevel;
    int playCount=0;
    ImageView keyImage, keyImage2, keyImage3, recordButton, playbackButton, recordingsButton, keyImage4, keyImage5, keyImage6;
    int octaveShift = 1;
    SharedPreferences preferences;
    SharedPreferences pianoPrefs;

    int lastPlayedSoundId = 0;

    int scrollFactor = 0;
    Handler uiHandler = new Handler();


    int keyCounter = 0;
    int maxKeys = 90;
    private MediaRecorder mediaRecorder;
    private String outputFile;
    private String outputDir;
    public static final String logTag = FMElectricPiano.class.getSimpleName();
    public static int trialState;
    public static Bitmap thumbnail = null;
    public static String recordingPath = null;
    public static String cachePath = null;
    public static String exportPath = null;
    private int pageIndex = 1;
    public static CountDownTimer countDownTimer;
    int launchMode;
    SharedPreferences myPrefs;
    SharedPreferences myPrefsWithSpace;

    String storeUrl = "https://play.google.com/store/apps/details?id=com.Piano.Keyboard.Classic_Music";
    int nextAction=0;
    ArrayList<String> pathList = new ArrayList<>();
    boolean billingReady;

    private ImageView C1Key, CSharp1Key, D1Key, DSharp1Key, E1Key, F1Key, FSharp1Key, G1Key, GSharp1Key, A1Key, ASharp1Key, B1Key, C2Key, CSharp2Key, D2Key, DSharp2Key, E2Key, F2Key, FSharp2Key, G2Key, GSharp2Key, A2Key, ASharp2Key,
            B2Key, C3Key, CSharp3Key, D3Key, DSharp3Key, E3Key, F3Key, FSharp3Key, G3Key, GSharp3Key, A3Key, ASharp3Key, B3Key, C4Key, CSharp4Key, D4Key, DSharp4Key, E4Key, F4Key,
            FSharp4Key, G4Key, GSharp4Key, A4Key, ASharp4Key, B4Key, C5Key, CSharp5Key, D5Key, DSharp5Key, E5Key, F5Key, FSharp5Key, G5Key, GSharp5Key, A5Key, ASharp5Key, B5Key;
    private ImageView C1PartA, CSharp1PartA, D1PartA, D1PartB, E1PartA, F1PartA, FSharp1PartA, G1PartA, G1PartB, A1PartA, A1PartB, B1PartA, C2PartA, CSharp2PartA, D2PartA, D2PartB, E2PartA, F2PartA, FSharp2PartA, G2PartA, G2PartB, A2PartA, A2PartB, B2PartA, C3PartA, CSharp3PartA, D3PartA, D3PartB, E3PartA, F3PartA, FSharp3PartA, G3PartA, G3PartB, A3PartA, A3PartB, B3PartA,
            C4PartA, CSharp4PartA, D4PartA, D4PartB, E4PartA, F4PartA, FSharp4PartA, G4PartA, G4PartB, A4PartA, A4PartB, B4PartA, C5PartA, CSharp5PartA;


    private static String[] storagePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };

    Button giftButton;
    MainActivity.LockableScrollView scrollView;

    boolean recordEnabled=false,permissionDenied = false;

    int pendingAction=0;


    SharedPreferences sharedPreferences;


    BillingClient billingClient;

    private void stopRecording() {

        if (recording){
            try {
                if(launchMode!=3){
                    countDownTimer.cancel();
                    countDownTimer=null;
                }

                recordButton.setImageResource(R.drawable.soul_record);
                mediaRecorder.stop();
                mediaRecorder.release();
                mediaRecorder = null;
                playbackButton.setEnabled(true);
                recordingsButton.setEnabled(true);
                recording=false;

                recordButton.setEnabled(true);
                Toast.makeText(getApplicationContext(), "Audio recorded successfully",
                        Toast.LENGTH_LONG).show();
            }
            catch (RuntimeException e){
                e.printStackTrace();
            }

        }
    }

    private boolean hasRecordingPermissions() {
        int recordPermission;
        int readPermission;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            recordPermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
            readPermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_MEDIA_AUDIO);
            // Check for permissions granted
            if (
                    (recordPermission != PackageManager.PERMISSION_GRANTED) | (readPermission != PackageManager.PERMISSION_GRANTED)) {
                return false;
            } else {
                return true;
            }
        }
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) && (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S)) {
            recordPermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
            readPermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
            // Check for permissions granted
            if ((recordPermission != PackageManager.PERMISSION_GRANTED) | (readPermission != PackageManager.PERMISSION_GRANTED)) {
                return false;
            } else {
                return true;
            }
        }
        recordPermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        readPermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
        // Check for permissions granted
        if ((recordPermission != PackageManager.PERMISSION_GRANTED) | (readPermission != PackageManager.PERMISSION_GRANTED)) {
            return false;
        } else {
            return true;
        }
    }

    private void startCountdownTimer() {

        countDownTimer = new CountDownTimer(300000, 1000) {

            @Override
            public void onTick(long millis) {
                DecimalFormat f = new DecimalFormat("00");
                long hour = (millis / (60 * 60 * 1000) % 24);
                long min = (millis / (60 * 1000) % 60);
                long sec = (millis / 1000) % 60;
            }

            @Override
            public void onFinish() {
                trialState = 2;
                showRateDialog();
                nextAction=0;
            }
        }.start();

    }

    private void showRateDialog() {
        try {
            final AlertDialog alertDialog = new AlertDialog.Builder(this).create();

            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.show();
            alertDialog.setContentView(R.layout.rateus);
            alertDialog.setCancelable(false);

            Button bAwesome = (Button) alertDialog.findViewById(R.id.bawesome);
            Button bReason = (Button) alertDialog.findViewById(R.id.breason);
            Button bNoThanks = (Button) alertDialog.findViewById(R.id.blater);
            LinearLayout linearLayout = (LinearLayout) alertDialog.findViewById(R.id.StarLinear);
            linearLayout.setOnClickListener(view -> onRateStarClicked(alertDialog, view));
            bAwesome.setOnClickListener(view -> onRateOkClicked(alertDialog, view));
            bReason.setOnClickListener(view -> onRateReasonClicked(alertDialog, view));
            bNoThanks.setOnClickListener(view -> onRateLaterClicked(alertDialog, view));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    private void showMainLayout() {
        try {
            setContentView(R.layout.smooth_clev_piano);


        }catch (Exception e){
            e.printStackTrace();
        }



}



    private void launchPurchase(final String productId) {


        billingClient = BillingClient.newBuilder(SmoothClevPianoActivity.this).enablePendingPurchases().setListener(this).build();

        billingClient.startConnection(new BillingSetupListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                List<String> skuList = new ArrayList<>();
                skuList.add(productId);
                SkuDetailsParams.Builder skuParams = SkuDetailsParams.newBuilder();
                skuParams.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                billingClient.querySkuDetailsAsync(skuParams.build(), new SkuDetailsListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        if(billingResult.getResponseCode()== BillingClient.BillingResponseCode.OK && skuDetailsList!=null && !skuDetailsList.isEmpty()){
                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList.get(0))
                                    .build();
                            billingClient.launchBillingFlow(SmoothClevPianoActivity.this,billingFlowParams);


                        }

                    }
                });

            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    public boolean recordingDirExists() {
        File file = new File(outputDir);
        boolean isDirectory = file.exists() && file.isDirectory();
        return isDirectory;
    }




    private void onPurchaseResult(BillingResult billingResult, String productId) {

        Log.i(instrumentName, billingResult.getDebugMessage());

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

            if(recordEnabled){
                SharedPreferences.Editor editor = myPrefs.edit();
                editor.putBoolean("record", true);
                editor.apply();
                recordEnabled = true;
            }

        }
    }


    private void onDocumentationClicked(View v) {
        stopRecording();
        Intent intent = new Intent(SmoothClevPianoActivity.this, Documentation.class);
        startActivity(intent);
    }

    private void onRateStarClicked(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
        launchMode = 3;
        SharedPreferences sharedPreferences = getSharedPreferences("My Pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("key", launchMode);
        editor.apply();
        Uri uri;
        uri = Uri.parse(storeUrl);
        final Intent goToMarket = new Intent(Intent.ACTION_VIEW,uri);
        startActivity(goToMarket);

    }

    private void onRateOkClicked(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
        launchMode = 3;
        SharedPreferences sharedPreferences = getSharedPreferences("My Pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("key", launchMode);
        editor.apply();
        Uri uri;
        uri = Uri.parse(storeUrl);
        final Intent goToMarket = new Intent(Intent.ACTION_VIEW,uri);
        startActivity(goToMarket);
    }

    private void onRateReasonClicked(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
        launchMode = 3;
        SharedPreferences sharedPreferences = getSharedPreferences("My Pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("key", launchMode);
        editor.apply();
        nextAction=2;

    }

    private void onRateLaterClicked(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
        launchMode = 0;
        myPrefsWithSpace = getSharedPreferences("My Pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = myPrefsWithSpace.edit();
        editor.putInt("key", launchMode);
        editor.apply();
        nextAction=2;

    }

    private void onRecordClicked(View v){
        if(recordEnabled){
            pendingAction=1;

            if (!hasRecordingPermissions()) {
                requestRecordingPermissions();
            } else {
                startRecording();
            }
        }
        else{
            try {
                launchPurchase("unlock.recording");

            }catch(Exception ex){
                ex.printStackTrace();
            }

        }
    }

    private void requestRecordingPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionHelper.requestPermissions(SmoothClevPianoActivity.this,
                    new String[]{Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.RECORD_AUDIO},
                    RECORD_REQUEST_CODE);
        } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) && (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S)) {
            PermissionHelper.requestPermissions(SmoothClevPianoActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, RECORD_REQUEST_CODE); //Asking user to grant permissions
        } else {
            PermissionHelper.requestPermissions(SmoothClevPianoActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, STORAGE_PERMISSION_CODE); //Asking user to grant permissions
        }
    }


}
