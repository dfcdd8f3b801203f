package com.ralrenix;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.Piano.Keyboard.Classic_Music.R;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import billing.ConsumeRequest;
import billing.PurchasesListener;
import compat.PermissionHelper;

import java.io.File;
import java.util.List;

public class HeavyMetalPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener,
        View.OnTouchListener, SeekBar.OnSeekBarChangeListener, PurchasesListener {

    //Sound Pool object to load music
    @SuppressWarnings("deprecation")
    SoundPool soundPool;

    SharedPreferences recordPrefs;
    boolean hasRecordUnlock, denied;

    String appName;

    //Background music player
    MediaPlayer mediaPlayer;

    //Path of the Piano folder in external storage
    private String musicFolderPath;

    //Scroll view holding the keyboard
    MainActivity.LockableScrollView scrollView;

    //Learn piano and stop ads buttons
    ImageView keyImage71, keyImage90;

    //Scale factor of the keyboard layout
    int scaleFactor = 1;

    //Scroll unit multiplied by the seek bar progress
    int currentPage = 0;

    ImageView headerImage;
    Dialog dialog;
    SharedPreferences pianoPrefs, pianoPrefs2;
    SharedPreferences mainPrefs;
    Context context;

    boolean ratingShown;
    SharedPreferences paymentPrefs;

    private ImageView keyB2Side, keyB2Face, keyA2Part1, keyA2Part2, keyA2Face, keyG1Part1, keyG1Part2, keyG1Face;
    private ImageView keyF1Side, keyF1Face, keyE1Side, keyE1Face, keyD1Part1, keyD1Part2, keyD1Face, keyC1Side,
            keyC1Face;
    private ImageView keyASharp2, keyGSharp1, keyFSharp1, keyDSharp1, keyCSharp1;
    private ImageView keyB3Side, keyB3Face, keyA3Part1, keyA3Part2, keyA3Face, keyG2Part1, keyG2Part2, keyG2Face;
    private ImageView keyF2Side, keyF2Face, keyE2Side, keyE2Face, keyD2Part1, keyD2Part2, keyD2Face, keyC2Side,
            keyC2Face;
    private ImageView keyASharp3, keyGSharp2, keyFSharp2, keyDSharp2, keyCSharp2;
    private ImageView keyB4Side, keyB4Face, keyA4Part1, keyA4Part2, keyA4Face, keyG3Part1, keyG3Part2, keyG3Face;
    private ImageView keyF3Side, keyF3Face, keyE3Side, keyE3Face, keyD3Part1, keyD3Part2, keyD3Face, keyC3Side,
            keyC3Face;
    private ImageView keyASharp4, keyGSharp3, keyFSharp3, keyDSharp3, keyCSharp3;
    private ImageView keyB5Side, keyB5Face, keyA5Part1, keyA5Part2, keyA5Face, keyG4Part1, keyG4Part2, keyG4Face;
    private ImageView keyF4Side, keyF4Face, keyE4Side, keyE4Face, keyD4Part1, keyD4Part2, keyD4Face, keyC4Side,
            keyC4Face;
    private ImageView keyASharp5, keyGSharp4, keyFSharp4, keyDSharp4, keyCSharp4;
    private ImageView keyB6Side, keyB6Face, keyA6Part1, keyA6Part2, keyA6Face, keyG5Part1, keyG5Part2, keyG5Face;
    private ImageView keyF5Side, keyF5Face, keyE5Side, keyE5Face, keyD5Part1, keyD5Part2, keyD5Face, keyC5Side,
            keyC5Face;
    private ImageView keyASharp6, keyGSharp5, keyFSharp5, keyDSharp5, keyCSharp5;

    int selectedOption;
    int pendingPermissionAction = 0;

    public static CountDownTimer recordCountdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        mainPrefs = this.getSharedPreferences("My Pref", Context.MODE_PRIVATE);
        selectedOption = mainPrefs.getInt("key", 0);

        recordPrefs = this.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        hasRecordUnlock = recordPrefs.getBoolean("record", false);
        denied = recordPrefs.getBoolean("deny", false);
        appName = getResources().getString(R.string.app_name);

        pianoPrefs2 = getPreferences(Context.MODE_PRIVATE);
        dialog = new Dialog(context);

        scaleFactor = 1;
        loadMainLayout();
        progressSeekBar = (SeekBar) findViewById(R.id.seek_bar);

        //Instantiate the soundPool object with the music stream
        //and at most 10 parallel streams
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        //Access documentation area button on the layout using id
        keyImage71 = (ImageView) findViewById(R.id.learnpiano);
        soundPool.setOnLoadCompleteListener(this);

        //Screen diagonal in inches
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        double width = dm.widthPixels / dm.xdpi;
        double height = dm.heightPixels / dm.ydpi;

        screenDiagonal = Math.sqrt(Math.pow(width, 2) + Math.pow(height, 2));

        new LoadingTask(context).execute();
        pianoPrefs = this.getSharedPreferences("piano", Context.MODE_PRIVATE);

        paymentPrefs = this.getSharedPreferences("payment", Context.MODE_PRIVATE);
        ratingShown = paymentPrefs.getBoolean("stop_add", true);

        keyImage90 = (ImageView) findViewById(R.id.stopads);
        keyImage90.setVisibility(View.GONE);
        keyImage90.setOnClickListener(this::logPermissionCheck);

        Log.d("ElectricPianoActivi", "In on create");
        //Access the scrollview containing parent layout
        try {
            scrollView = (MainActivity.LockableScrollView) findViewById(R.id.hsv2);
            scrollView.setScrollingEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        computeScrollUnit();
        Log.d("ElectricPianoActivi", "Instance Created");

        //Set max attribute of the seek bar to be progress covered in the parent view
        try {
            progressSeekBar.setMax(100);

            //Set the initial progress state of the seek bar to near middle
            progressSeekBar.setProgress(56);

            //Set seek bar change listener to keep track of the progress status
            progressSeekBar.setOnSeekBarChangeListener(this);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        //Scroll the scrollview once its layout has been laid out
        try {
            scrollView.post(() -> {
                scrollToCurrentPage();
            });

        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        keyImage71.setOnClickListener(this::openDocumentation);

        ProgressAnimationTask progressAnimationTask = new ProgressAnimationTask();
        progressAnimationTask.execute();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            musicFolderPath = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/Piano";
        }else {
            musicFolderPath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/Piano";
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int i, int status) {
        if (i == 60) {
            flag = true;
            Log.d("MainActivity", "All sounds loaded");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        Log.d("ElectricPianoActivi", "Progress- " + progressSeekBar.getProgress());
        scrollView.scrollTo(seekBar.getProgress() * currentPage, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 100) {
            if (grantResults.length > 0) {
                boolean readStorageGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean recordAudioGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                if (readStorageGranted && recordAudioGranted) {
                    if (pendingPermissionAction == 1) {
                        toggleRecording();
                    } else if (pendingPermissionAction == 2) {
                        openRecordedFile();
                    }
                } else {
                    if (!(PermissionHelper.shouldShowRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            || PermissionHelper.shouldShowRationale(this, Manifest.permission.RECORD_AUDIO))) {
                        showPermissionDialog();
                    } else {
                        Log.d("A", "Permission");
                    }
                }
            }
        } else if (requestCode == 200) {
            if (grantResults.length > 0) {
                boolean writeStorageGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean recordAudioGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                if (writeStorageGranted && recordAudioGranted) {
                    if (pendingPermissionAction == 1) {
                        toggleRecording();
                    } else if (pendingPermissionAction == 2) {
                        openRecordedFile();
                    }
                } else {
                    if (!(PermissionHelper.shouldShowRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            || PermissionHelper.shouldShowRationale(this, Manifest.permission.RECORD_AUDIO))) {
                        showPermissionDialog();
                    } else {
                        Log.d("A", "Permission");
                    }
                }
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (dialog == null) {
            dialog = new Dialog(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (dialog == null) {
            dialog = new Dialog(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        mainPrefs = this.getSharedPreferences("My Pref", Context.MODE_PRIVATE);
        selectedOption = mainPrefs.getInt("key", 0);
        if (selectedOption != 3 && recordCountdown == null) {
            startRecordingCountdown();
        }

        hasRecordUnlock = recordPrefs.getBoolean("record", false);

        if (dialog == null) {
            dialog = new Dialog(this);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Log.d("ElectricPianoActivi", "Progress- " + progressSeekBar.getProgress());
        Log.d("ElectricPianoActivi", "Tracking on");
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }

        //Release the drawables of all the key images
        keyB2Side.setImageDrawable(null);
        keyB2Face.setImageDrawable(null);
        keyA2Part1.setImageDrawable(null);
        keyA2Part2.setImageDrawable(null);
        keyA2Face.setImageDrawable(null);
        keyG1Part1.setImageDrawable(null);
        keyG1Part2.setImageDrawable(null);
        keyG1Face.setImageDrawable(null);
        keyF1Side.setImageDrawable(null);
        keyF1Face.setImageDrawable(null);
        keyE1Side.setImageDrawable(null);
        keyE1Face.setImageDrawable(null);
        keyD1Part1.setImageDrawable(null);
        keyD1Part2.setImageDrawable(null);
        keyD1Face.setImageDrawable(null);
        keyC1Side.setImageDrawable(null);
        keyC1Face.setImageDrawable(null);
        keyASharp2.setImageDrawable(null);
        keyGSharp1.setImageDrawable(null);
        keyFSharp1.setImageDrawable(null);
        keyDSharp1.setImageDrawable(null);
        keyCSharp1.setImageDrawable(null);
        keyB3Side.setImageDrawable(null);
        keyB3Face.setImageDrawable(null);
        keyA3Part1.setImageDrawable(null);
        keyA3Part2.setImageDrawable(null);
        keyA3Face.setImageDrawable(null);
        keyG2Part1.setImageDrawable(null);
        keyG2Part2.setImageDrawable(null);
        keyG2Face.setImageDrawable(null);
        keyF2Side.setImageDrawable(null);
        keyF2Face.setImageDrawable(null);
        keyE2Side.setImageDrawable(null);
        keyE2Face.setImageDrawable(null);
        keyD2Part1.setImageDrawable(null);
        keyD2Part2.setImageDrawable(null);
        keyD2Face.setImageDrawable(null);
        keyC2Side.setImageDrawable(null);
        keyC2Face.setImageDrawable(null);
        keyASharp3.setImageDrawable(null);
        keyGSharp2.setImageDrawable(null);
        keyFSharp2.setImageDrawable(null);
        keyDSharp2.setImageDrawable(null);
        keyCSharp2.setImageDrawable(null);
        keyB4Side.setImageDrawable(null);
        keyB4Face.setImageDrawable(null);
        keyA4Part1.setImageDrawable(null);
        keyA4Part2.setImageDrawable(null);
        keyA4Face.setImageDrawable(null);
        keyG3Part1.setImageDrawable(null);
        keyG3Part2.setImageDrawable(null);
        keyG3Face.setImageDrawable(null);
        keyF3Side.setImageDrawable(null);
        keyF3Face.setImageDrawable(null);
        keyE3Side.setImageDrawable(null);
        keyE3Face.setImageDrawable(null);
        keyD3Part1.setImageDrawable(null);
        keyD3Part2.setImageDrawable(null);
        keyD3Face.setImageDrawable(null);
        keyC3Side.setImageDrawable(null);
        keyC3Face.setImageDrawable(null);
        keyASharp4.setImageDrawable(null);
        keyGSharp3.setImageDrawable(null);
        keyFSharp3.setImageDrawable(null);
        keyDSharp3.setImageDrawable(null);
        keyCSharp3.setImageDrawable(null);
        keyB5Side.setImageDrawable(null);
        keyB5Face.setImageDrawable(null);
        keyA5Part1.setImageDrawable(null);
        keyA5Part2.setImageDrawable(null);
        keyA5Face.setImageDrawable(null);
        keyG4Part1.setImageDrawable(null);
        keyG4Part2.setImageDrawable(null);
        keyG4Face.setImageDrawable(null);
        keyF4Side.setImageDrawable(null);
        keyF4Face.setImageDrawable(null);
        keyE4Side.setImageDrawable(null);
        keyE4Face.setImageDrawable(null);
        keyD4Part1.setImageDrawable(null);
        keyD4Part2.setImageDrawable(null);
        keyD4Face.setImageDrawable(null);
        keyC4Side.setImageDrawable(null);
        keyC4Face.setImageDrawable(null);
        keyASharp5.setImageDrawable(null);
        keyGSharp4.setImageDrawable(null);
        keyFSharp4.setImageDrawable(null);
        keyDSharp4.setImageDrawable(null);
        keyCSharp4.setImageDrawable(null);
        keyB6Side.setImageDrawable(null);
        keyB6Face.setImageDrawable(null);
        keyA6Part1.setImageDrawable(null);
        keyA6Part2.setImageDrawable(null);
        keyA6Face.setImageDrawable(null);
        keyG5Part1.setImageDrawable(null);
        keyG5Part2.setImageDrawable(null);
        keyG5Face.setImageDrawable(null);
        keyF5Side.setImageDrawable(null);
        keyF5Face.setImageDrawable(null);
        keyE5Side.setImageDrawable(null);
        keyE5Face.setImageDrawable(null);
        keyD5Part1.setImageDrawable(null);
        keyD5Part2.setImageDrawable(null);
        keyD5Face.setImageDrawable(null);
        keyC5Side.setImageDrawable(null);
        keyC5Face.setImageDrawable(null);
        keyASharp6.setImageDrawable(null);
        keyGSharp5.setImageDrawable(null);
        keyFSharp5.setImageDrawable(null);
        keyDSharp5.setImageDrawable(null);
        keyCSharp5.setImageDrawable(null);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Log.d("ElectricPianoActivi", "Progress- " + progressSeekBar.getProgress());
        Log.d("ElectricPianoActivi", "Tracking off");
        scrollView.scrollTo(seekBar.getProgress() * currentPage, 0);
    }

    double screenDiagonal;
    SeekBar progressSeekBar;
    Boolean flag = false;

    com.android.billingclient.api.b_2 billingClient;
    ////////////////////Payment cycle///////////////////////////
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // 0: OK
        if (billingResult.getResponseCode() == 0){
            if (hasRecordUnlock) {
                recordPrefs = this.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor recordEditor = recordPrefs.edit();
                recordEditor.putBoolean("record", true);
                recordEditor.apply();
                hasRecordUnlock = true;
            }

            if (list != null){
                for (Purchase purchase: list) {
                    handlePurchase(purchase);
                }
            }

        // 7: item already owned
        }else if (billingResult.getResponseCode() == 7) {
            if (hasRecordUnlock) {
                recordPrefs = this.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor recordEditor = recordPrefs.edit();
                recordEditor.putBoolean("record", true);
                recordEditor.apply();
                hasRecordUnlock = true;
            }
        // 1: user canceled
        } else if (billingResult.getResponseCode() == 1) {
            Log.d("A", "Null");
        }
    }

    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            ConsumeRequest consumeRequest = ConsumeRequest.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            billingClient.a(consumeRequest, this::saveRecordUnlock);
        }
    }

    @Override
    public void onBackPressed() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (selectedOption != 3) {
            recordCountdown.cancel();
            recordCountdown = null;
        }

        super.onBackPressed();
    }
}
