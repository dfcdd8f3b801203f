/*
 * Runs a scrollable multi-octave piano screen made of one ImageView per key image, with a
 * SoundPool for note playback, a seek bar that scrolls the keyboard, Play Billing purchase
 * consumption and permission handling for recording. onCreate reads several SharedPreferences
 * files, sets up audio, measures the screen, starts two background tasks and wires the seek bar to
 * the scroll view. Seek bar moves scroll the view to progress times scrollUnit, so scrollUnit must
 * be computed before the listener is attached. Permission results act on pendingAction, which must
 * be set before the request so the right action runs once access is granted.
 */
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
  /**
   * Keyboard key views, named by note letter and octave number; the First, Second and Third fields
   * of one note are separate images, while each sharp key has a single field.
   */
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

  /**
   * Sharp-key views for this octave group, each held in one field.
   */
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

  /**
   * Loaded in onCreate from the "record" and "deny" keys of the MyPref file, both defaulting to
   * false.
   */
  boolean purchasePending = false;
  boolean billingReady = false;
  SharedPreferences myPrefs;
  SharedPreferences keyPrefs;

  SharedPreferences pianoPrefs;
  SharedPreferences counterPrefsHolder;
  private String pianoDirectoryPath;

  /**
   * Read in onCreate from the "key" entry of the separate "My Pref" file, default 0.
   */
  int keyState;

  /**
   * Static, so one timer is shared by every instance of this activity.
   */
  public static CountDownTimer countdownTimer;

  /**
   * Log tag taken from FMElectricPiano, so this activity's log lines appear under that class's
   * simple name.
   */
  public static final String TAG = FMElectricPiano.class.getSimpleName();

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
  /**
   * Pixels scrolled per seek-bar step; while it is 0, every scrollTo call lands at x = 0.
   */
  int scrollUnit = 0;


  com.android.billingclient.api.b_2 billingClient;

  int pianoMode = 1;


  void handlePurchase(Purchase purchase) {
    // Only completed purchases are consumed
    if (purchase.getPurchaseState() == 1) {
      // The consume request carries only the purchase token, which Play uses to identify the
      // purchase.
      ConsumeRequest request = ConsumeRequest.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
      // The lambda forwards the billing result and consumed token to onPurchaseConsumed.
      ConsumeListener listener = (result, token) -> onPurchaseConsumed(result, token);
      // The request and listener are handed to billingClient, which calls the listener back when
      // consumption finishes.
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
    // pianoMode is reset to 1 on every creation, so a recreated activity always starts in mode 1.
    pianoMode = 1;
    setInstrumentLayout();
    // Looked up after setInstrumentLayout; the NullPointerException guards below cover the case
    // where this view or the scroll view is missing.
    seekBar = (SeekBar) findViewById(R.id.seek_bar);

    setVolumeControlStream(AudioManager.STREAM_MUSIC);

    learnPianoButton = (ImageView) findViewById(R.id.learnpiano);

    // Load the sounds
    soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
    soundPool.setOnLoadCompleteListener(this);

    DisplayMetrics metrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(metrics);
    // Diagonal size in inches from pixel counts and dots per inch, for example 1080/400 = 2.7 and
    // 1920/400 = 4.8 give sqrt(7.29 + 23.04) ≈ 5.51.
    double x = Math.pow(metrics.widthPixels / metrics.xdpi, 2);
    double y = Math.pow(metrics.heightPixels / metrics.ydpi, 2);
    screenSizeInches = Math.sqrt(x + y);

    new InitializeTask(appContext).execute();
    detectScreenSize();
    pianoPrefs = getSharedPreferences("piano", MODE_PRIVATE);

    counterPrefs = getSharedPreferences("payment", MODE_PRIVATE);
    // Defaults to true when the "stop_add" key has never been written.
    recordingUnlocked = counterPrefs.getBoolean("stop_add", true);

    helpImage = (ImageView) findViewById(R.id.stopads);
    helpImage.setVisibility(View.GONE);
    Log.d(TAG, "In on create");

    try {
      scrollView = (MainActivity.LockableScrollView) findViewById(R.id.hsv2);
      // Scrolling by touch is turned off, so only the seek bar moves the keyboard.
      scrollView.setScrollingEnabled(false);
    } catch (NullPointerException e) {
      e.printStackTrace();
    }

    // Must run before the seek bar listener is attached, since every progress callback multiplies
    // by scrollUnit.
    computeScrollUnit();
    Log.d(TAG, "Instance Created");

    try {
      seekBar.setMax(100);
      // Starts at 56 of 100, so with a scrollUnit of 20 the keyboard would sit at x = 1120.
      seekBar.setProgress(56);
      seekBar.setOnSeekBarChangeListener(this);
    } catch (NullPointerException e) {
      e.printStackTrace();
    }

    try {
      // Posted to the view's message queue so the initial scroll runs after onCreate returns, not
      // during it.
      scrollView.post(() -> scrollToInitialPosition());
    } catch (NullPointerException e) {
      e.printStackTrace();
    }

    learnPianoButton.setOnClickListener(view -> openDocumentation(view));

    new LoadingProgressTask().execute();

    // API 30 and above use the public Music directory; older versions use the external storage
    // root, both with a "/Piano" subfolder.
    if (android.os.Build.VERSION.SDK_INT >= 30) {
      pianoDirectoryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/Piano";
    } else {
      pianoDirectoryPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Piano";
    }
  }



  /**
   * Scrolls the keyboard along with the seek bar.
   */
  @Override
  public void onProgressChanged(SeekBar seekBar, int progress,
      boolean fromUser) {
    Log.d(TAG, "Progress- " + this.seekBar.getProgress());
    // Reads progress from the bar passed in and scrolls horizontally only, keeping y at 0.
    scrollView.scrollTo(seekBar.getProgress() * scrollUnit, 0);
  }


  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    Log.d(TAG, "Progress- " + this.seekBar.getProgress());
    Log.d(TAG, "Tracking off");

    // Scrolls once more on release so the view ends at the bar's final position.
    scrollView.scrollTo(seekBar.getProgress() * scrollUnit, 0);
  }



  /**
   * 1 means toggle recording and 2 means open recordings once permissions are granted; any other
   * value does nothing after a grant.
   */
  int pendingAction = 0;

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // The two request codes are handled the same way except for which storage permission is
    // checked for a rationale.
    if (requestCode == PERMISSION_REQUEST_CODE_SAVE_RECORDING) {
      if (grantResults.length > 0) {
        // Index 0 is read as the storage result and index 1 as the audio result, so the request
        // must list the permissions in that order.
        boolean storagePermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
        boolean audioPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;

        if (storagePermission && audioPermission) {
          if (pendingAction == 1) {
            toggleRecording();
          } else if (pendingAction == 2) {
            openRecordings();
          }
        } else {
          // When the system would still show a rationale, only a log line is written and no dialog
          // appears; otherwise the settings dialog is shown.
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
          // This branch checks write access, unlike the recording branch above, which checks read
          // access.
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
