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

import billing.ConsumeListener;
import billing.ConsumeRequest;
import billing.PurchaseListener;

import permission.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

public class WhirlyPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, PurchaseListener {
  //Fields
  SoundPool soundPool;
  private ImageView keyB2First;
  private ImageView keyB2Second;
  private ImageView keyA2First;
  private ImageView keyA2Second;

  private ImageView keyA2Third;

  private ImageView keyG1First;
  private ImageView keyG1Second;
  private ImageView keyG1Third;

  private ImageView keyF1First;
  private ImageView keyF1Second;

  private ImageView keyE1First;
  private ImageView keyE1Second;

  private ImageView keyD1First;
  private ImageView keyD1Second;
  private ImageView keyD1Third;

  private ImageView keyC1First;
  private ImageView keyC1Second;

  private ImageView keyASharp2;

  private ImageView keyGSharp1;

  private ImageView keyFSharp1;

  private ImageView keyDSharp1;

  private ImageView keyCSharp1;

  private ImageView keyB3First;
  private ImageView keyB3Second;

  private ImageView keyA3First;
  private ImageView keyA3Second;
  private ImageView keyA3Third;

  private ImageView keyG2First;
  private ImageView keyG2Second;
  private ImageView keyG2Third;

  private ImageView keyF2First;
  private ImageView keyF2Second;
  private ImageView keyE2First;

  private ImageView keyE2Second;

  private ImageView keyD2First;
  private ImageView keyD2Second;
  private ImageView keyD2Third;

  private ImageView keyC2First;
  private ImageView keyC2Second;

  private ImageView keyASharp3;

  private ImageView keyGSharp2;

  private ImageView keyFSharp2;

  private ImageView keyDSharp2;

  private ImageView keyCSharp2;

  private ImageView keyB4First;
  private ImageView keyB4Second;

  private ImageView keyA4First;
  private ImageView keyA4Second;
  private ImageView keyA4Third;

  private ImageView keyG3First;
  private ImageView keyG3Second;
  private ImageView keyG3Third;

  private ImageView keyF3First;
  private ImageView keyF3Second;

  private ImageView keyE3First;
  private ImageView keyE3Second;

  private ImageView keyD3First;
  private ImageView keyD3Second;
  private ImageView keyD3Third;

  private ImageView keyC3First;

  private ImageView keyC3Second;

  private ImageView keyASharp4;

  private ImageView keyGSharp3;

  private ImageView keyFSharp3;

  private ImageView keyDSharp3;

  private ImageView keyCSharp3;

  private ImageView keyB5First;
  private ImageView keyB5Second;

  private ImageView keyA5First;
  private ImageView keyA5Second;
  private ImageView keyA5Third;

  private ImageView keyG4First;
  private ImageView keyG4Second;
  private ImageView keyG4Third;

  private ImageView keyF4First;
  private ImageView keyF4Second;

  private ImageView keyE4First;
  private ImageView keyE4Second;

  private ImageView keyD4First;
  private ImageView keyD4Second;
  private ImageView keyD4Third;

  private ImageView keyC4First;

  private ImageView keyC4Second;
  private ImageView keyASharp5;
  private ImageView keyGSharp4;
  private ImageView keyFSharp4;

  private ImageView keyDSharp4;

  private ImageView keyCSharp4;

  private ImageView keyB6First;
  private ImageView keyB6Second;

  private ImageView keyA6First;
  private ImageView keyA6Second;
  private ImageView keyA6Third;

  private ImageView keyG5First;
  private ImageView keyG5Second;
  private ImageView keyG5Third;

  private ImageView keyF5First;
  private ImageView keyF5Second;

  private ImageView keyE5First;
  private ImageView keyE5Second;

  private ImageView keyD5First;
  private ImageView keyD5Second;
  private ImageView keyD5Third;

  private ImageView keyC5First;
  private ImageView keyC5Second;

  private ImageView keyASharp6;

  private ImageView keyGSharp5;

  private ImageView keyFSharp5;

  private ImageView keyDSharp5;

  private ImageView keyCSharp5;

  boolean purchasePending = false;
  boolean billingReady = false;
  SharedPreferences myPrefs;
  SharedPreferences keyPrefs;

  SharedPreferences pianoPrefs;
  SharedPreferences counterPrefsHolder;
  private String pianoDirectoryPath;

  int keyState;

  public static CountDownTimer countdownTimer;

  public static final String TAG = FMElectricPiano.class.getSimpleName();

  ImageView pianoImageView;
  Boolean isPlaying = Boolean.FALSE;

  MediaPlayer mediaPlayer;

  SharedPreferences counterPrefs;


  boolean recordingUnlocked;

  Dialog dialog;
  double screenSizeInches;

  Context appContext;

  ImageView helpImage;
  ImageView learnPianoButton;
  String appName;

  MainActivity.LockableScrollView scrollView;
  SeekBar seekBar;
  int scrollUnit = 0;

  ArrayList<String> skuList = new ArrayList<>();

  com.android.billingclient.api.b_2 billingClient;

  int pianoMode = 1;

  @Override
  public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
    if (result.getResponseCode() == 0) {
      if (purchasePending) {
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = myPrefs.edit();
        editor.putBoolean("record", true);
        editor.apply();
        purchasePending = true;
      }
      if (purchases != null) {
        for (Purchase purchase : purchases) {
          handlePurchase(purchase);
        }
      }
    } else if (result.getResponseCode() == 1) {
      Log.d("A", "Null");
    } else if (result.getResponseCode() == 7 && purchasePending) {
      myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
      SharedPreferences.Editor editor = myPrefs.edit();
      editor.putBoolean("record", true);
      editor.apply();
      purchasePending = true;
    }
  }

  void handlePurchase(Purchase purchase) {
    // Only completed purchases are consumed
    if (purchase.getPurchaseState() == 1) {
      ConsumeRequest request = ConsumeRequest.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
      ConsumeListener listener = (result, token) -> onPurchaseConsumed(result, token);
      billingClient.a(request, listener);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    appContext = this;
    myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
    purchasePending = myPrefs.getBoolean("record", false);
    billingReady = myPrefs.getBoolean("deny", false);

    keyPrefs = getSharedPreferences("My Pref", MODE_PRIVATE);
    keyState = keyPrefs.getInt("key", 0);

    appName = getResources().getString(R.string.app_name);

    counterPrefsHolder = getPreferences(MODE_PRIVATE);

    dialog = new Dialog(appContext);
    pianoMode = 1;
    setInstrumentLayout();
    seekBar = (SeekBar) findViewById(R.id.seek_bar);

    setVolumeControlStream(AudioManager.STREAM_MUSIC);

    learnPianoButton = (ImageView) findViewById(R.id.learnpiano);

    // Load the sounds
    soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
    soundPool.setOnLoadCompleteListener(this);

    DisplayMetrics metrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(metrics);
    double x = Math.pow(metrics.widthPixels / metrics.xdpi, 2);
    double y = Math.pow(metrics.heightPixels / metrics.ydpi, 2);
    screenSizeInches = Math.sqrt(x + y);

    new InitializeTask(appContext).execute();
    detectScreenSize();
    pianoPrefs = getSharedPreferences("piano", MODE_PRIVATE);

    counterPrefs = getSharedPreferences("payment", MODE_PRIVATE);
    recordingUnlocked = counterPrefs.getBoolean("stop_add", true);

    helpImage = (ImageView) findViewById(R.id.stopads);
    helpImage.setVisibility(View.GONE);
    Log.d(TAG, "In on create");

    try {
      scrollView = (MainActivity.LockableScrollView) findViewById(R.id.hsv2);
      scrollView.setScrollingEnabled(false);
    } catch (NullPointerException e) {
      e.printStackTrace();
    }

    computeScrollUnit();
    Log.d(TAG, "Instance Created");

    try {
      seekBar.setMax(100);
      seekBar.setProgress(56);
      seekBar.setOnSeekBarChangeListener(this);
    } catch (NullPointerException e) {
      e.printStackTrace();
    }

    try {
      scrollView.post(() -> scrollToInitialPosition());
    } catch (NullPointerException e) {
      e.printStackTrace();
    }

    learnPianoButton.setOnClickListener(view -> openDocumentation(view));

    new LoadingProgressTask().execute();

    if (android.os.Build.VERSION.SDK_INT >= 30) {
      pianoDirectoryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/Piano";
    } else {
      pianoDirectoryPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Piano";
    }
  }


  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.menu_main, menu);

    return true;
  }

  /**
   * Dismiss the dialog when the activity is paused.
   */
  @Override
  protected void onPause() {
    super.onPause();

    if(dialog!=null && dialog.isShowing()) {
      dialog.dismiss();
      dialog = null;
    }
  }



  /** Marks the sounds as loaded once the sample with id 60 has finished loading.
   */
  @Override
  public void onLoadComplete(SoundPool pool, int soundID, int status) {

    if (soundID == 60) {
      isPlaying = Boolean.TRUE;
      Log.d("MainActivity", "All sounds loaded");

    }
  }

  /**
   * Scrolls the keyboard along with the seek bar.
   */
  @Override
  public void onProgressChanged(SeekBar seekBar, int progress,
      boolean fromUser) {
    Log.d(TAG, "Progress- " + this.seekBar.getProgress());
    scrollView.scrollTo(seekBar.getProgress() * scrollUnit, 0);
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
    Log.d(TAG, "Progress- " + this.seekBar.getProgress());

    Log.d(TAG, "Tracking on");
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    Log.d(TAG, "Progress- " + this.seekBar.getProgress());
    Log.d(TAG, "Tracking off");

    scrollView.scrollTo(seekBar.getProgress() * scrollUnit, 0);
  }

  @Override
  public void onBackPressed()
  {
    //Release the media player when leaving
    if(mediaPlayer!=null)
    {
      mediaPlayer.stop();
      mediaPlayer.release();
      mediaPlayer = null;
    }

    if(keyState!=3) {
      countdownTimer.cancel();
      countdownTimer = null;
    }
    super.onBackPressed();
  }

  @Override
  protected void onStart() {
    super.onStart();
    purchasePending = myPrefs.getBoolean("record",false);
    keyPrefs = getSharedPreferences("My Pref",MODE_PRIVATE);
    keyState = keyPrefs.getInt("key",0);
    if (keyState!=3&&countdownTimer==null) startCountdownTimer();
    if(dialog == null)
    {
      dialog = new Dialog(this);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    try {
      if(dialog == null)
      {
        dialog = new Dialog(this);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

  }

  @Override
  protected void onRestart() {
    super.onRestart();
    if(dialog == null)
    {
      dialog = new Dialog(this);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return super.onOptionsItemSelected(item);
  }



  /**
   * Release the key images once the activity is stopped
   */
  @Override
  protected void onStop() {
    super.onStop();
    if(dialog!=null && dialog.isShowing()) {
      dialog.dismiss();
      dialog = null;
    }
    keyB2First.setImageDrawable(null);
    keyB2Second.setImageDrawable(null);
    keyA2First.setImageDrawable(null);
    keyA2Second.setImageDrawable(null);
    keyA2Third.setImageDrawable(null);
    keyG1First.setImageDrawable(null);
    keyG1Second.setImageDrawable(null);
    keyG1Third.setImageDrawable(null);
    keyF1First.setImageDrawable(null);
    keyF1Second.setImageDrawable(null);
    keyE1First.setImageDrawable(null);
    keyE1Second.setImageDrawable(null);
    keyD1First.setImageDrawable(null);
    keyD1Second.setImageDrawable(null);
    keyD1Third.setImageDrawable(null);
    keyC1First.setImageDrawable(null);
    keyC1Second.setImageDrawable(null);
    keyASharp2.setImageDrawable(null);
    keyGSharp1.setImageDrawable(null);
    keyFSharp1.setImageDrawable(null);
    keyDSharp1.setImageDrawable(null);
    keyCSharp1.setImageDrawable(null);
    keyB3First.setImageDrawable(null);
    keyB3Second.setImageDrawable(null);
    keyA3First.setImageDrawable(null);
    keyA3Second.setImageDrawable(null);
    keyA3Third.setImageDrawable(null);
    keyG2First.setImageDrawable(null);
    keyG2Second.setImageDrawable(null);
    keyG2Third.setImageDrawable(null);
    keyF2First.setImageDrawable(null);
    keyF2Second.setImageDrawable(null);
    keyE2First.setImageDrawable(null);
    keyE2Second.setImageDrawable(null);
    keyD2First.setImageDrawable(null);
    keyD2Second.setImageDrawable(null);
    keyD2Third.setImageDrawable(null);
    keyC2First.setImageDrawable(null);
    keyC2Second.setImageDrawable(null);
    keyASharp3.setImageDrawable(null);
    keyGSharp2.setImageDrawable(null);
    keyFSharp2.setImageDrawable(null);
    keyDSharp2.setImageDrawable(null);
    keyCSharp2.setImageDrawable(null);
    keyB4First.setImageDrawable(null);
    keyB4Second.setImageDrawable(null);
    keyA4First.setImageDrawable(null);
    keyA4Second.setImageDrawable(null);
    keyA4Third.setImageDrawable(null);
    keyG3First.setImageDrawable(null);
    keyG3Second.setImageDrawable(null);
    keyG3Third.setImageDrawable(null);
    keyF3First.setImageDrawable(null);
    keyF3Second.setImageDrawable(null);
    keyE3First.setImageDrawable(null);
    keyE3Second.setImageDrawable(null);
    keyD3First.setImageDrawable(null);
    keyD3Second.setImageDrawable(null);
    keyD3Third.setImageDrawable(null);
    keyC3First.setImageDrawable(null);
    keyC3Second.setImageDrawable(null);
    keyASharp4.setImageDrawable(null);
    keyGSharp3.setImageDrawable(null);
    keyFSharp3.setImageDrawable(null);
    keyDSharp3.setImageDrawable(null);
    keyCSharp3.setImageDrawable(null);
    keyB5First.setImageDrawable(null);
    keyB5Second.setImageDrawable(null);
    keyA5First.setImageDrawable(null);
    keyA5Second.setImageDrawable(null);
    keyA5Third.setImageDrawable(null);
    keyG4First.setImageDrawable(null);
    keyG4Second.setImageDrawable(null);
    keyG4Third.setImageDrawable(null);
    keyF4First.setImageDrawable(null);
    keyF4Second.setImageDrawable(null);
    keyE4First.setImageDrawable(null);
    keyE4Second.setImageDrawable(null);
    keyD4First.setImageDrawable(null);
    keyD4Second.setImageDrawable(null);
    keyD4Third.setImageDrawable(null);
    keyC4First.setImageDrawable(null);
    keyC4Second.setImageDrawable(null);
    keyASharp5.setImageDrawable(null);
    keyGSharp4.setImageDrawable(null);
    keyFSharp4.setImageDrawable(null);
    keyDSharp4.setImageDrawable(null);
    keyCSharp4.setImageDrawable(null);
    keyB6First.setImageDrawable(null);
    keyB6Second.setImageDrawable(null);
    keyA6First.setImageDrawable(null);
    keyA6Second.setImageDrawable(null);
    keyA6Third.setImageDrawable(null);
    keyG5First.setImageDrawable(null);
    keyG5Second.setImageDrawable(null);
    keyG5Third.setImageDrawable(null);
    keyF5First.setImageDrawable(null);
    keyF5Second.setImageDrawable(null);
    keyE5First.setImageDrawable(null);
    keyE5Second.setImageDrawable(null);
    keyD5First.setImageDrawable(null);
    keyD5Second.setImageDrawable(null);
    keyD5Third.setImageDrawable(null);
    keyC5First.setImageDrawable(null);
    keyC5Second.setImageDrawable(null);
    keyASharp6.setImageDrawable(null);
    keyGSharp5.setImageDrawable(null);
    keyFSharp5.setImageDrawable(null);
    keyDSharp5.setImageDrawable(null);
    keyCSharp5.setImageDrawable(null);
  }


  static final int PERMISSION_REQUEST_CODE_SAVE_RECORDING = 100;
  static final int PERMISSION_REQUEST_CODE_SAVE_RECORD = 200;
  int pendingAction = 0;

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    if (requestCode == PERMISSION_REQUEST_CODE_SAVE_RECORDING) {
      if (grantResults.length > 0) {
        boolean storagePermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
        boolean audioPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;

        if (storagePermission && audioPermission) {
          if (pendingAction == 1) {
            toggleRecording();
          } else if (pendingAction == 2) {
            openRecordings();
          }
        } else {
          if (PermissionHelper.shouldShowRationale(this,  Manifest.permission.READ_EXTERNAL_STORAGE) ||
              PermissionHelper.shouldShowRationale(this,  Manifest.permission.RECORD_AUDIO)) {
            Log.d("A","B");
          } else {
            // User checked "Don't ask again"
            showPermissionDialog();
          }
        }
      }
    } else if (requestCode == PERMISSION_REQUEST_CODE_SAVE_RECORD) {
      if (grantResults.length > 0) {
        boolean storagePermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
        boolean audioPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;

        if (storagePermission && audioPermission) {
          if (pendingAction == 1) {
            toggleRecording();
          } else if (pendingAction == 2) {
            openRecordings();
          }
        } else {
          if (PermissionHelper.shouldShowRationale(this,  Manifest.permission.WRITE_EXTERNAL_STORAGE)||
              PermissionHelper.shouldShowRationale(this,  Manifest.permission.RECORD_AUDIO)) {
            Log.d("A","B");
          }
          else{
            showPermissionDialog();
          }
        }
      }
    }
  }
}
