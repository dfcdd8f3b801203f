package com.ralrenix;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.Piano.Keyboard.Classic_Music.R;
import com.android.billingclient.api.Purchase;

public class MainActivity extends AppCompatActivity
        implements
        d1.f_2,
        SoundPool.OnLoadCompleteListener,
        View.OnTouchListener,
        SeekBar.OnSeekBarChangeListener {
    public static final String TAG = MainActivity.class.getSimpleName();
    static Boolean adsStopped;
    public static CountDownTimer countDownTimer = null;
    private String pianoFolderPath, recordingFolderPath;
    boolean billingReady, isBusy, purchaseRecordPending;
    double playbackPosition;
    com.android.billingclient.api.b_2 billingClient;
    Context context;
    Activity activity;
    private ImageView keyImage1, keyImage2, keyImage3, keyImage4, keyImage5, keyImage6, keyImage7,
            keyImage8, keyImage9, keyImage10, keyImage11, keyImage12, keyImage13, keyImage14,
            keyImage15, keyImage16, keyImage17, keyImage18, keyImage19, keyImage20, keyImage21,
            keyImage22, keyImage23, keyImage24, keyImage25, keyImage26, keyImage27, keyImage28,
            keyImage35, keyImage36, keyImage37, keyImage38, keyImage39, keyImage40, keyImage41,
            keyImage42, keyImage43, keyImage44, keyImage45, keyImage46, keyImage47, keyImage48,
            keyImage49, keyImage50, keyImage51, keyImage52, keyImage53, keyImage54, keyImage55,
            keyImage56, keyImage57, keyImage58, keyImage59, keyImage60, keyImage61, keyImage62,
            keyImage63, keyImage64, keyImage65, keyImage66, keyImage67, keyImage68, keyImage69,
            keyImage70, keyImage71, keyImage72, keyImage73, keyImage74, keyImage75, keyImage76,
            keyImage77, keyImage78, keyImage79,
            keyImage87, keyImage88, keyImage89, keyImage90, keyImage91, keyImage92, keyImage93,
            keyImage94, keyImage95, keyImage96, keyImage97, keyImage98, keyImage99, keyImage100,
            keyImage101, keyImage102, keyImage103, keyImage104, keyImage105, keyImage106,
            keyImage107, keyImage108, keyImage109, keyImage110;
    ImageView learnPianoButton;
    String lastDate = "";
    int notificationId = 2;
    int octave = 1, scrollUnit = 0, pendingAction = 0;
    MediaPlayer mediaPlayer;
    Dialog dialog;
    SharedPreferences purchasePrefs, keyPrefs, keyPrefs2, pianoPrefs, defaultPrefs;
    Boolean premiumFlag = false;
    SeekBar seekBar;
    LockableScrollView scrollView;
    String appName;
    SoundPool soundPool;
    int savedMode, exitState = 0;

    @Override
    protected void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
        super.onActivityResult(paramInt1, paramInt2, paramIntent);
    }

    @Override
    public void onBackPressed() {
        // The player is released before any branch, so playback never outlives this screen, even
        // when the rate dialog keeps it open.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // Leaving is allowed only in mode 3 or exit state 2. Any other back press shows the rate
        // dialog and stays.
        if (savedMode == 3 || exitState == 2) {
            if (adsStopped && savedMode == 3) {
                showPrivacyPolicy();
            } else {
                try {
                    // The timer is only started in onStart when the mode is not 3, so it is
                    // cancelled only in that case. Nulling the static field lets the next instance
                    // start a fresh one.
                    if (savedMode != 3) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    Intent intent = new Intent(this, PrivacyPolicy.class);

                    // finish() only schedules the close, so startActivity still runs from this
                    // context afterwards.
                    finish();

                    startActivity(intent);
                } catch (Exception localException) {
                    localException.printStackTrace();
                }
            }
        } else {
            showRateDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        initViews();

        purchasePrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        purchaseRecordPending = purchasePrefs.getBoolean("record", false);
        isBusy = purchasePrefs.getBoolean("deny", false);

        // "My Pref" (with a space) is a different file from "MyPref" above. The mode is read from
        // this one only.
        keyPrefs2 = getSharedPreferences("My Pref", 0);
        savedMode = keyPrefs2.getInt("key", 0);
        lastDate = purchasePrefs.getString("mydate", "Currentdate");
        billingReady = purchasePrefs.getBoolean("noti", true);
        try {
            // getExtras() is null when the activity is launched without extras. The catch then
            // falls back to the same default of 2.
            notificationId = getIntent().getExtras().getInt("mynoti");
        } catch (Exception e2) {
            notificationId = 2;
        }
        defaultPrefs = getPreferences(MODE_PRIVATE);
        dialog = new Dialog(context);
        octave = 1;
        appName = getResources().getString(R.string.app_name);
        seekBar = findViewById(R.id.seek_bar);
        learnPianoButton = findViewById(R.id.learnpiano);
        // The volume keys change the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Up to 10 notes can sound at once. A further note makes SoundPool stop one of the running
        // streams.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(this);
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
        // Screen diagonal in inches, since pixels divided by dpi gives inches per side. For
        // example, 1080 px / 420 dpi ≈ 2.57 and 2340 px / 420 dpi ≈ 5.57 give sqrt(6.61 + 31.04) ≈
        // 6.14.
        playbackPosition = Math
                .sqrt(Math.pow(localDisplayMetrics.widthPixels / localDisplayMetrics.xdpi, 2.0D)
                        + Math.pow(localDisplayMetrics.heightPixels / localDisplayMetrics.ydpi, 2.0D));
        new LoadingTask2(context).execute();
        computeScaleFactor();

        pianoPrefs = getSharedPreferences("piano", Context.MODE_PRIVATE);
        keyPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        // A missing "stop_add" key counts as true, so the interstitial is shown on a first run.
        adsStopped = keyPrefs.getBoolean("stop_add", true);

        if (adsStopped) {
            showInterstitialAd();
        }

        setupBillingConnection();
        Log.d(TAG, "In on create");

        try {

            scrollView = findViewById(R.id.hsv2);
            // Scrolling is locked so that finger drags reach the keys. The view moves only through
            // scrollTo calls from the seek bar, which the lock does not block.
            scrollView.setScrollingEnabled(false);
        } catch (NullPointerException e2) {
            e2.printStackTrace();
        }
        updateScrollUnit();
        Log.d(TAG, "Instance Created");
        try {
            // Range 0–100 starting at 56. The posted call below runs after layout, once view sizes
            // are known.
            seekBar.setMax(100);
            seekBar.setProgress(56);
            seekBar.setOnSeekBarChangeListener(this);
        } catch (NullPointerException e2) {
            e2.printStackTrace();
        }
        try {
            scrollView.post(() -> scrollToKeyPosition());
        } catch (NullPointerException e1) {
            e1.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From API 30 on, files go under the public Music folder. Before that they go at the
            // storage root.
            pianoFolderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/Piano";
        } else {
            pianoFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Piano";
        }
        try {
            learnPianoButton.setOnClickListener(this::openDocumentation);
            new LoadingTask().execute();

        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }


    void handlePurchase(Purchase purchase) {
        // Only purchases in the purchased state (1) are consumed
        if (purchase.b() == 1) {
            d1.c_2 acknowledgeParams =
                    d1.c_2
                            .b()
                            .b(purchase.c())
                            .a();
            d1.d_2 acknowledgeListener = (result, message) -> handleBillingResult(result
                    , message);
            billingClient.a(acknowledgeParams, acknowledgeListener);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onLoadComplete(android.media.SoundPool soundPool, int sampleId, int status) {
        // This fires once per loaded sample. Only the sample with id 60 sets the flag, and its
        // status is not looked at.
        if (sampleId == 60) {
            premiumFlag = true;
            Log.d("MainActivity", "All sounds loaded");
        }
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem menuItem) {
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dialog is dropped after dismissal. onRestart, onStart and onResume each create a new
        // one, so the field is non-null again before the screen is visible.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar2, int progress, boolean fromUser) {
        Log.d(TAG, "Progress- " + seekBar.getProgress());
        // The scroll offset is seek bar progress times scrollUnit pixels. For example, progress 56
        // with scrollUnit 30 scrolls to x = 1680. While scrollUnit is still 0, every position maps
        // to x = 0.
        scrollView.scrollTo(seekBar2.getProgress() * scrollUnit, 0);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] scopes, int[] grantResults) {
        switch (requestCode) {
            case 100:
                // An empty result array, as when the request is interrupted, leaves pendingAction
                // untouched and does nothing.
                if (grantResults.length > 0) {
                    boolean writePermission = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
                    // Index 0 and index 1 are both read, so a request with code 100 or 200 must
                    // ask for two permissions: storage first, then microphone.
                    boolean micPermission = (grantResults[1] == PackageManager.PERMISSION_GRANTED);
                    if (writePermission && micPermission) {
                        if (pendingAction == 1) {
                            toggleRecording();
                        } else if (pendingAction == 2) {
                            openRecordedFiles();
                        }
                    } else {
                        // When neither check is true, the permission dialog is shown. Otherwise
                        // nothing more happens on denial.
                        if (p.c_2.l(this, "android.permission" +
                                ".READ_EXTERNAL_STORAGE") || p.c_2.l(this, "android.permission.RECORD_AUDIO")) {

                        } else
                            showPermissionDialog();
                    }
                }
                break;


            // Same handling as code 100, except that the write permission takes the place of the
            // read permission in the denial check.
            case 200:
                if (grantResults.length > 0) {
                    boolean writePermission = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
                    boolean micPermission = (grantResults[1] == PackageManager.PERMISSION_GRANTED);
                    if (writePermission && micPermission) {
                        if (pendingAction == 1) {
                            toggleRecording();
                        } else if (pendingAction == 2) {
                            openRecordedFiles();
                        }
                    } else {
                        if (p.c_2.l(this, "android.permission.WRITE_EXTERNAL_STORAGE") || p.c_2.l(this, "android.permission.RECORD_AUDIO")) {

                        } else
                            showPermissionDialog();
                    }
                }
                break;

        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (dialog == null)
            dialog = new Dialog(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (dialog == null)
            dialog = new Dialog(this);

        // The mode is read again on every resume, so a value written while this screen was hidden
        // takes effect.
        keyPrefs2 = getSharedPreferences("My Pref", 0);
        savedMode = keyPrefs2.getInt("key", 0);

    }

    @Override
    protected void onStart() {
        super.onStart();
        purchasePrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        purchaseRecordPending = purchasePrefs.getBoolean("record", false);
        keyPrefs2 = getSharedPreferences("My Pref", 0);
        savedMode = keyPrefs2.getInt("key", 0);
        // The timer is static and shared by all instances. The null check keeps a recreated
        // activity from starting a second one.
        if (savedMode != 3) {
            if (countDownTimer == null)
                startCountdownTimer();

        }
        if (dialog == null)
            dialog = new Dialog(this);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar2) {
        Log.d(TAG, "Progress- " + seekBar.getProgress());
        Log.d(TAG, "Tracking on");
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        // Key images are cleared so their drawables are not held while the screen is stopped. The
        // first exception ends the loop over the rest.
        try {

            keyImage1.setImageDrawable(null);
            keyImage2.setImageDrawable(null);
            keyImage3.setImageDrawable(null);
            keyImage4.setImageDrawable(null);
            keyImage5.setImageDrawable(null);
            keyImage6.setImageDrawable(null);
            keyImage7.setImageDrawable(null);
            keyImage8.setImageDrawable(null);
            keyImage9.setImageDrawable(null);
            keyImage10.setImageDrawable(null);
            keyImage11.setImageDrawable(null);
            keyImage12.setImageDrawable(null);
            keyImage13.setImageDrawable(null);
            keyImage14.setImageDrawable(null);
            keyImage15.setImageDrawable(null);
            keyImage16.setImageDrawable(null);
            keyImage17.setImageDrawable(null);
            keyImage18.setImageDrawable(null);
            keyImage19.setImageDrawable(null);
            keyImage20.setImageDrawable(null);
            keyImage21.setImageDrawable(null);
            keyImage22.setImageDrawable(null);
            keyImage23.setImageDrawable(null);
            keyImage24.setImageDrawable(null);
            keyImage25.setImageDrawable(null);
            keyImage26.setImageDrawable(null);
            keyImage27.setImageDrawable(null);
            keyImage28.setImageDrawable(null);
            keyImage29.setImageDrawable(null);
            keyImage30.setImageDrawable(null);
            keyImage31.setImageDrawable(null);
            keyImage32.setImageDrawable(null);
            keyImage33.setImageDrawable(null);
            keyImage34.setImageDrawable(null);
            keyImage35.setImageDrawable(null);
            keyImage36.setImageDrawable(null);
            keyImage37.setImageDrawable(null);
            keyImage38.setImageDrawable(null);
            keyImage39.setImageDrawable(null);
            keyImage40.setImageDrawable(null);
            keyImage41.setImageDrawable(null);
            keyImage42.setImageDrawable(null);
            keyImage43.setImageDrawable(null);
            keyImage44.setImageDrawable(null);
            keyImage45.setImageDrawable(null);
            keyImage46.setImageDrawable(null);
            keyImage47.setImageDrawable(null);
            keyImage48.setImageDrawable(null);
            keyImage49.setImageDrawable(null);
            keyImage50.setImageDrawable(null);
            keyImage51.setImageDrawable(null);
            keyImage52.setImageDrawable(null);
            keyImage53.setImageDrawable(null);
            keyImage54.setImageDrawable(null);
            keyImage55.setImageDrawable(null);
            keyImage56.setImageDrawable(null);
            keyImage57.setImageDrawable(null);
            keyImage58.setImageDrawable(null);
            keyImage59.setImageDrawable(null);
            keyImage60.setImageDrawable(null);
            keyImage61.setImageDrawable(null);
            keyImage62.setImageDrawable(null);
            keyImage63.setImageDrawable(null);
            keyImage64.setImageDrawable(null);
            keyImage65.setImageDrawable(null);
            keyImage66.setImageDrawable(null);
            keyImage67.setImageDrawable(null);
            keyImage68.setImageDrawable(null);
            keyImage69.setImageDrawable(null);
            keyImage70.setImageDrawable(null);
            keyImage71.setImageDrawable(null);
            keyImage72.setImageDrawable(null);
            keyImage73.setImageDrawable(null);
            keyImage74.setImageDrawable(null);
            keyImage75.setImageDrawable(null);
            keyImage76.setImageDrawable(null);
            keyImage77.setImageDrawable(null);
            keyImage78.setImageDrawable(null);
            keyImage79.setImageDrawable(null);
            keyImage80.setImageDrawable(null);
            keyImage81.setImageDrawable(null);
            keyImage82.setImageDrawable(null);
            keyImage83.setImageDrawable(null);
            keyImage84.setImageDrawable(null);
            keyImage85.setImageDrawable(null);
            keyImage86.setImageDrawable(null);
            keyImage87.setImageDrawable(null);
            keyImage88.setImageDrawable(null);
            keyImage89.setImageDrawable(null);
            keyImage90.setImageDrawable(null);
            keyImage91.setImageDrawable(null);
            keyImage92.setImageDrawable(null);
            keyImage93.setImageDrawable(null);
            keyImage94.setImageDrawable(null);
            keyImage95.setImageDrawable(null);
            keyImage96.setImageDrawable(null);
            keyImage97.setImageDrawable(null);
            keyImage98.setImageDrawable(null);
            keyImage99.setImageDrawable(null);
            keyImage100.setImageDrawable(null);
            keyImage101.setImageDrawable(null);
            keyImage102.setImageDrawable(null);
            keyImage103.setImageDrawable(null);
            keyImage104.setImageDrawable(null);
            keyImage105.setImageDrawable(null);
            keyImage106.setImageDrawable(null);
            keyImage107.setImageDrawable(null);
            keyImage108.setImageDrawable(null);
            keyImage109.setImageDrawable(null);
            keyImage110.setImageDrawable(null);
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar2) {
        Log.d(TAG, "Progress- " + seekBar.getProgress());
        Log.d(TAG, "Tracking off");
        // Applies the final position on release, the same as during dragging.
        scrollView.scrollTo(seekBar2.getProgress() * scrollUnit, 0);

    }

    /**
     * A horizontal scroll view whose drag scrolling can be switched off while programmatic
     * scrolling keeps working.
     */
    public static class LockableScrollView extends HorizontalScrollView {
        // true if we can scroll (not locked)
        // false if we cannot scroll (locked)
        boolean scrollingEnabled = true;

        public LockableScrollView(Context paramContext, AttributeSet paramAttributeSet) {
            super(paramContext, paramAttributeSet);
        }

        public boolean isScrollingEnabled() {
            return this.scrollingEnabled;
        }

        /**
         * When locked, returning false lets touch events pass through to the child key views.
         */
        @Override
        public boolean onInterceptTouchEvent(MotionEvent paramMotionEvent) {
            // if we can scroll pass the event to the superclass
            if (this.scrollingEnabled) {
                return super.onInterceptTouchEvent(paramMotionEvent);
            }
            // only continue to handle the touch event if scrolling enabled
            return false;
        }

        /**
         * Both paths call the superclass, so the lock only has effect through
         * onInterceptTouchEvent.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN && this.scrollingEnabled) {
                return super.onTouchEvent(event);
            }
            return super.onTouchEvent(event);
        }

        public void setScrollingEnabled(boolean enabled) {
            this.scrollingEnabled = enabled;
            Log.d(TAG, "Method calling");
        }
    }

    public class LoadingTask2 extends AsyncTask<Void, Void, Void> {

        ProgressDialog progressDialog;
        Context context;

        public LoadingTask2(Context context) {
            this.context = context;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The work touches views, so it is posted back to the main thread and does not run in
            // the background. The runnable is queued on the main looper before the task result, so
            // the spinner is dismissed only after this work ends.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    initViews2();
                    loadSounds();
                    setKeyTouchListeners();
                }
            });
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (progressDialog != null)
                progressDialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d(TAG, "In onPreExecute");
            // The spinner cannot be cancelled. It stays until onPostExecute dismisses it.
            progressDialog = new ProgressDialog(context, R.style.MyDialog);
            progressDialog.setMessage("Loading....");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }
}
