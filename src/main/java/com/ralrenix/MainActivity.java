/*
 * Runs a 60-key piano screen inside a horizontally scrolling view. onCreate reads preference
 * files, creates the SoundPool and starts LoadingTask2, which binds views, loads samples and
 * attaches touch listeners on the main thread, and LoadingTask, a timed progress overlay. onTouch
 * maps each key view to an id from 1 to 60, swaps its images and calls playNote, with streamId and
 * streamNote shared between press and release. Recording needs the "record" flag in MyPref,
 * written by billing callbacks, plus runtime permissions. A static timer and the rate dialogs
 * store a mode in "My Pref" and set exitState, and together these decide whether back leaves the
 * screen.
 */
package com.ralrenix;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.Html;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.Piano.Keyboard.Classic_Music.R;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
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
 * The activity is its own listener for billing purchase updates, SoundPool load completion, every
 * key and button touch, and the seek bar. So onPurchasesUpdated, onLoadComplete, onTouch and the
 * three seek bar callbacks all read and write the fields of this one instance, and state such as
 * streamId, rateStatus and purchaseRecordPending is shared between them.
 */
public class MainActivity extends AppCompatActivity implements PurchasesUpdatedListener, SoundPool.OnLoadCompleteListener,
        View.OnTouchListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Simple class name used as the log tag. It is static, so the static nested LockableScrollView
     * can log with it even though it cannot reach instance fields.
     */
    public static final String TAG = MainActivity.class.getSimpleName();

    /** Product IDs */
    public static String unlockProductId = "unlock.recording";

    /** Shared Preference Files */
    SharedPreferences keyPrefs;
    SharedPreferences pianoPrefs;
    /**
     * Handle on the "My Pref" file, whose int under "key" holds rateStatus. onResume, onStart and
     * the never buttons fetch the file again and reassign this field, so it is only a cached
     * handle to that one file.
     */
    SharedPreferences keyPrefs2;
    /**
     * Handle on "MyPref", which holds the "record" unlock flag and the "deny", "mydate" and "noti"
     * values read once in onCreate. initViews, onCreate, onStart and onPurchasesUpdated all
     * reassign it to the same file before reading or writing.
     */
    SharedPreferences purchasePrefs;
    /**
     * The activity's own preferences from getPreferences, which keep PIANO_COUNTER across
     * launches. onCreate assigns it, and it must be set before toggleRecording reads and writes
     * the counter.
     */
    SharedPreferences defaultPrefs;

    /** Sound Pool */
    SoundPool soundPool;

    /** Lockable Scroll View */
    LockableScrollView scrollView;

    /** Media Player and Audio Recorder */
    MediaPlayer mediaPlayer;
    /**
     * Non-null only while a recording is being set up or is running. toggleRecording creates it,
     * and stopRecording, the stop path of toggleRecording and abortRecording release it and set it
     * back to null.
     */
    private MediaRecorder mediaRecorder;
    /**
     * Set to true before the recorder is prepared rather than after start, so abortRecording,
     * which sets it false, can undo a start that throws part way. stopRecording does nothing while
     * it is false.
     */
    boolean isRecording = false;
    /**
     * Folder for recordings, chosen in onCreate by API level. toggleRecording creates it when it
     * is missing, and the save list button lists its entries.
     */
    private String pianoFolderPath;
    /**
     * Full path of the file being written, built in toggleRecording from the folder and a
     * timestamp of the second the recording started.
     */
    private String recordingFilePath;
    /**
     * Loaded in onCreate from the "noti" key of MyPref, with true when the key is absent.
     */
    boolean billingReady;

    /**
     * Becomes true in onLoadComplete once a sample with id 60 finishes loading. Nothing in this
     * class sets it back to false.
     */
    Boolean premiumFlag = false;
    /**
     * Static, so every instance shares one value. onCreate loads it from "stop_add" in the
     * "payment" file. onBackPressed unboxes it, so it has to hold a value before a back press
     * reaches that check.
     */
    static Boolean showAds;

    /** Key Image Views */
    // White keys are drawn from two or three image slices; the last slice is the key's target view
    private ImageView c1KeyPart1, c1KeyTarget;
    /**
     * D, G and A keys also have a middle slice, Part2; their press and release cases set all three
     * images.
     */
    private ImageView d1KeyPart1, d1KeyPart2, d1KeyTarget;
    private ImageView e1KeyPart1, e1KeyTarget;
    private ImageView f1KeyPart1, f1KeyTarget;
    private ImageView g1KeyPart1, g1KeyPart2, g1KeyTarget;
    private ImageView a2KeyPart1, a2KeyPart2, a2KeyTarget;
    private ImageView b2KeyPart1, b2KeyTarget;

    /**
     * Second block of keys, ids 13 to 24 in onTouch, with the same slice layout as the first.
     */
    private ImageView c2KeyPart1, c2KeyTarget;
    private ImageView d2KeyPart1, d2KeyPart2, d2KeyTarget;
    private ImageView e2KeyPart1, e2KeyTarget;
    private ImageView f2KeyPart1, f2KeyTarget;
    private ImageView g2KeyPart1, g2KeyPart2, g2KeyTarget;
    private ImageView a3KeyPart1, a3KeyPart2, a3KeyTarget;
    private ImageView b3KeyPart1, b3KeyTarget;

    /**
     * Third block, ids 25 to 36.
     */
    private ImageView c3KeyPart1, c3KeyTarget;
    private ImageView d3KeyPart1, d3KeyPart2, d3KeyTarget;
    private ImageView e3KeyPart1, e3KeyTarget;
    private ImageView f3KeyPart1, f3KeyTarget;
    private ImageView g3KeyPart1, g3KeyPart2, g3KeyTarget;
    private ImageView a4KeyPart1, a4KeyPart2, a4KeyTarget;
    private ImageView b4KeyPart1, b4KeyTarget;

    /**
     * Fourth block, ids 37 to 48.
     */
    private ImageView c4KeyPart1, c4KeyTarget;
    private ImageView d4KeyPart1, d4KeyPart2, d4KeyTarget;
    private ImageView e4KeyPart1, e4KeyTarget;
    private ImageView f4KeyPart1, f4KeyTarget;
    private ImageView g4KeyPart1, g4KeyPart2, g4KeyTarget;
    private ImageView a5KeyPart1, a5KeyPart2, a5KeyTarget;
    private ImageView b5KeyPart1, b5KeyTarget;

    /**
     * Fifth block, ids 49 to 60.
     */
    private ImageView c5KeyPart1, c5KeyTarget;
    private ImageView d5KeyPart1, d5KeyPart2, d5KeyTarget;
    private ImageView e5KeyPart1, e5KeyTarget;
    private ImageView f5KeyPart1, f5KeyTarget;
    private ImageView g5KeyPart1, g5KeyPart2, g5KeyTarget;
    private ImageView a6KeyPart1, a6KeyPart2, a6KeyTarget;
    private ImageView b6KeyPart1, b6KeyTarget;

    /**
     * Sharps are one view each, so press and release change only the target image.
     */
    private ImageView cSharp1KeyTarget;
    private ImageView dSharp1KeyTarget;
    private ImageView fSharp1KeyTarget;
    private ImageView gSharp1KeyTarget;
    private ImageView aSharp2KeyTarget;
    private ImageView cSharp2KeyTarget;
    private ImageView dSharp2KeyTarget;
    private ImageView fSharp2KeyTarget;
    private ImageView gSharp2KeyTarget;
    private ImageView aSharp3KeyTarget;
    private ImageView cSharp3KeyTarget;
    private ImageView dSharp3KeyTarget;
    private ImageView fSharp3KeyTarget;
    private ImageView gSharp3KeyTarget;
    private ImageView aSharp4KeyTarget;
    private ImageView cSharp4KeyTarget;
    private ImageView dSharp4KeyTarget;
    private ImageView fSharp4KeyTarget;
    private ImageView gSharp4KeyTarget;
    private ImageView aSharp5KeyTarget;
    private ImageView cSharp5KeyTarget;
    private ImageView dSharp5KeyTarget;
    private ImageView fSharp5KeyTarget;
    private ImageView gSharp5KeyTarget;
    private ImageView aSharp6KeyTarget;
    /**
     * Bound in onCreate to the learnpiano view. Its click goes through openDocumentation, which
     * ends any recording before opening the Documentation screen.
     */
    ImageView learnPianoButton;
    /**
     * Holds the screen diagonal in inches computed in onCreate. onTouch compares it with 7 on
     * every press and release to choose between the g_xxx_/xxx_ drawables and the plain ones.
     */
    double playbackPosition;

    /**
     * Loaded from PIANO_COUNTER, with 1000 as the first value, each time a recording starts. It is
     * incremented and saved only once the recorder has started.
     */
    long recordingCounter;
    /**
     * App name from the string resources, read in onCreate.
     */
    String appName;
    private String label;
    private String textValue;

    /** Sound Arrays */
    int[] soundIds = new int[60];

    /** Octave and Sound ID */
    int octave = 1;
    /**
     * Id returned by the most recent soundPool.play call. It stays 0 until some key has sounded.
     * ACTION_DOWN stops this stream before the next note plays, and ACTION_UP stops it when the
     * lifted key owns it.
     */
    int streamId = 0;
    /**
     * Key id, from 1 to 60, whose press produced streamId. Release compares the lifted key with
     * this value, so only the key that started the current stream can stop it.
     */
    int streamNote = 0;

    /** SeekBar */
    SeekBar seekBar;
    /**
     * Pixels the scroll view moves per seek bar step, set once by updateScrollUnit from the screen
     * width. Until that runs it is 0, and every scroll position works out to x = 0.
     */
    int scrollUnit = 0;

    /** Loading Steps */
    ArrayList<String> loadingSteps = new ArrayList<>();
    /**
     * Tag used by handleBillingResult when it logs the billing library's debug message.
     */
    String logTag = "sampleuser";

    /** Record Flag */
    boolean purchaseRecordPending = false;

    /**
     * Loaded in onCreate from the "deny" key of MyPref, with false when the key is absent.
     */
    boolean isBusy = false;

    /** Activity Reference */
    Activity activity;

    /** Google Billing Client */
    BillingClient billingClient;

    /** Buttons */
    Button actionButton;
    /**
     * These ImageView buttons are bound in initViews2, and onTouch handles each one on
     * ACTION_DOWN. recordButton is the exception: it gets a click listener instead.
     */
    ImageView aboutButton;
    ImageView previousButton;
    ImageView nextButton;
    /**
     * Gets its click listener from setKeyTouchListeners and, once the product query succeeds, a
     * second one from setRecordClickListener. The two run at unrelated times, so whichever
     * assignment comes last stays attached.
     */
    ImageView recordButton;
    ImageView playButton;
    ImageView stopButton;
    ImageView pianoCategoryButton;
    /**
     * Plain Dialog that onCreate creates, and that onRestart, onStart and onResume recreate
     * whenever it is null. onPause and onStop dismiss it and set it to null, but only while it is
     * showing.
     */
    Dialog dialog;

    /** Context and System */
    Context context;

    /** Loading Task */
    public class LoadingTask2 extends AsyncTask<Void, Void, Void> {
        /**
         * Spinner that onPreExecute shows and onPostExecute dismisses. It is built with the
         * context given to the constructor, which must be an activity for the dialog window to
         * attach.
         */
        ProgressDialog progressDialog;
        Context context;

        /**
         * onCreate passes the activity itself, so the spinner attaches to this screen's window.
         */
        public LoadingTask2(Context context) {
            this.context = context;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Binding views, loading samples and attaching listeners all work on views or on the
            // activity, so they are posted to the main thread. The background thread only posts
            // the runnable and returns at once, and the posted work cannot run until the main
            // thread finishes onCreate.
            MainActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The order matters. initViews2 assigns the fields that setKeyTouchListeners
                    // attaches listeners to, and loadSounds needs the soundPool that onCreate
                    // creates before this task is executed.
                    MainActivity.this.initViews2();
                    MainActivity.this.loadSounds();
                    MainActivity.this.setKeyTouchListeners();
                }
            });
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The dialog is null only if onPreExecute did not get as far as creating it.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d(TAG, "In onPreExecute");
            // R.style.MyDialog gives the spinner its look. The message and spinner style are set
            // before show().
            progressDialog = new ProgressDialog(context, R.style.MyDialog);
            progressDialog.setMessage("Loading....");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Back presses and outside taps cannot dismiss the spinner, so only onPostExecute
            // closes it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * Keeps a progress overlay up for a fixed time by sleeping. Its step texts move forward with
     * elapsed time and not with any loading work, since the real work is posted by LoadingTask2.
     */
    private class LoadingTask extends AsyncTask<Void,Integer,Void>
    {
        /**
         * These three views are found in onPreExecute on the main thread. onProgressUpdate and
         * onPostExecute, which also run there, use them.
         */
        TextView tv;
        ProgressBar progressBar;
        FrameLayout frameLayout;

        @Override
        protected Void doInBackground(Void... voids) {
            try
            {
                // Twenty steps of 500 ms each, so the overlay stays up for about 10 seconds, with
                // progress going 5, 10, … 100.
                for (int i = 0; i < 20; i++)
                {
                    // The sleep runs off the main thread, so the screen keeps drawing and taking
                    // touches while the overlay counts up.
                    Thread.sleep(500);
                    // publishProgress passes the value to onProgressUpdate on the main thread. On
                    // the last pass, i = 19, the value is (19 + 1) * 5 = 100.
                    publishProgress((i+1)*5);

                }
            }catch(InterruptedException e)
            {
                // An interrupt ends the loop early. doInBackground still returns normally, so
                // onPostExecute still hides the overlay.
                e.printStackTrace();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // GONE hides the overlay and also frees the space it took in the layout.
            frameLayout.setVisibility(View.GONE);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Progress is divided by 5 to pick the entry, so 5 shows entry 1 and 100 shows entry
            // 20. The list therefore needs at least 21 entries.
            tv.setText("" + loadingSteps.get(values[0]/5));
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


            // These ids come from the fully qualified R class, which is the same class imported at
            // the top.
            tv = findViewById(com.Piano.Keyboard.Classic_Music.R.id.tvp);

            progressBar=findViewById(com.Piano.Keyboard.Classic_Music.R.id.progressBar);
            frameLayout=findViewById(com.Piano.Keyboard.Classic_Music.R.id.frame);
            // The frame and its progress bar are both made visible here, before the first step
            // text is set.
            frameLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            // onPreExecute runs on the UI thread before doInBackground, so these entries exist
            // before the first progress update reads them.
            loadingSteps.add("Intialize Graphics");
            loadingSteps.add("Loading Graphics");
            loadingSteps.add("Intialize Tone");
            loadingSteps.add("Loading Graphics");
            loadingSteps.add("Set Voice ");
            loadingSteps.add("Set 1st octave");
            loadingSteps.add("Set 2nd octave");
            loadingSteps.add("Set 3rd octave");
            loadingSteps.add("Set 4th octave");
            loadingSteps.add("Set 5th octave");
            loadingSteps.add("Load 1st octave tone");
            loadingSteps.add("Load 2nd octave tone");
            loadingSteps.add("Load 3rd octave tone");
            loadingSteps.add("Load 4th octave tone");
            loadingSteps.add("Load 5th octave tone");
            loadingSteps.add("Loading 1st Listener");
            loadingSteps.add("Loading 2nd Listener");
            loadingSteps.add("Loading 3rd Listener");
            loadingSteps.add("Loading 4th Listener");
            loadingSteps.add("Loading 5th Listener");
            // The last label repeats the one before it. With 21 entries, index 20, reached at
            // progress 100, is the last one read.
            loadingSteps.add("Loading 5th Listener");




        }
    }

    /** Ad Consent Form */
    InterstitialAd consentForm;

    /**
     * Read in onCreate from the "mynoti" extra of the launching intent. It falls back to 2 when
     * there is no such extra.
     */
    int notificationId = 2;

    /** App Store Link */
    String appStoreUrl = "https://play.google.com/store/apps/details?id=com.Piano.Keyboard.Classic_Music";
    /**
     * Static and shared by every instance. onStart starts it only when it is null and rateStatus
     * is not 3. stopRecording cancels and nulls it when the mode is not 3, and so does
     * onBackPressed on its leaving path.
     */
    static public CountDownTimer countDownTimer;
    /**
     * Set to 2 by the timer's onFinish when the countdown runs out.
     */
    static public int timerState;
    /**
     * Loaded in onCreate from the "mydate" key of MyPref, with "Currentdate" when the key is
     * absent.
     */
    String lastDate = "";
    /**
     * Stays 0 until a later or never button sets it to 2. The timer's onFinish puts it back to 0.
     * While it is 2, onBackPressed lets the user leave whatever the mode.
     */
    int exitState = 0;
    /**
     * Mode kept in "My Pref" under "key". The stars, rate now and later buttons write 3, and the
     * never buttons write 0. At 3, onStart does not start the timer and back leaves the screen.
     */
    int rateStatus;
    /**
     * Holds what to do after a permission grant: 1 toggles recording and 2 opens the recorded
     * files. It is set before the permission request, so onRequestPermissionsResult can resume the
     * right action.
     */
    int pendingAction = 0;

    /**
     * HorizontalScrollView whose interception of child touches can be switched off, so a finger
     * drag across keys stays with the key views instead of becoming a scroll. It keeps the
     * (Context, AttributeSet) constructor that layout inflation needs.
     */
    public static class LockableScrollView extends HorizontalScrollView {
        /**
         * Starts true. onCreate turns it off right after finding the view.
         */
        boolean scrollingEnabled = true;

        public LockableScrollView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * onTouch reads this flag on ACTION_MOVE, so key moves are redrawn only while scrolling is
         * enabled.
         */
        public boolean isScrollingEnabled() {
            return scrollingEnabled;
        }

        /**
         * Only stores the flag. onInterceptTouchEvent reads it on each event, so a change applies
         * from the next event the view sees.
         */
        public void setScrollingEnabled(boolean enabled) {
            this.scrollingEnabled = enabled;
            Log.d(TAG, "Method calling");
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // Returning false means the scroll view never takes a gesture away from a child, so
            // each key receives its whole DOWN, MOVE, UP sequence.
            if (!scrollingEnabled) {
                return false;
            }
            return super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // Both paths call the superclass, so the flag does not change how touches landing on
            // the scroll view itself are handled. Only the interception of child gestures depends
            // on it.
            if (ev.getAction() == MotionEvent.ACTION_DOWN && scrollingEnabled) {
                return super.onTouchEvent(ev);
            }
            return super.onTouchEvent(ev);
        }
    }

    /**
     * Requests a storage or media read permission and the microphone in one call, always in that
     * order, because onRequestPermissionsResult reads result index 0 as storage and index 1 as
     * microphone. The request code, 100 or 200, picks which denial check runs there.
     */
    private void requestAudioPermissions() {
        // TIRAMISU is API 33. From there on, the media audio read permission takes the place of
        // storage access in the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{android.Manifest.permission.READ_MEDIA_AUDIO,
                            android.Manifest.permission.RECORD_AUDIO},
                    100
            );
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
            // VERSION_CODES.S is 31, so this branch covers API 30 and 31 only. API 32 falls
            // through to the last branch, with code 200.
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.RECORD_AUDIO},
                    100
            );
        } else {
            // API 29 and below, plus API 32, ask for write access to external storage along with
            // the microphone, under code 200.
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.RECORD_AUDIO},
                    200
            );
        }

    }

    /**
     * Builds the rate prompt from the custom rateus layout. Its four click targets go to the star
     * row, rate now, later and never handlers. Each handler dismisses the dialog and stores a
     * mode.
     */
    private void showRateDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            AlertDialog alertDialog = builder.create();
            // The title is dropped before show(), since window features must be requested before
            // the content is added.
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.show();
            // Setting the layout after show() keeps the dialog's own content from replacing it, so
            // the findViewById calls below find the rateus views.
            alertDialog.setContentView(R.layout.rateus);
            // Not cancelable, so back presses and outside taps leave it open, and one of the four
            // targets has to be pressed.
            alertDialog.setCancelable(false);
            Button bawesome = alertDialog.findViewById(R.id.bawesome);
            Button breason = alertDialog.findViewById(R.id.breason);
            Button blater = alertDialog.findViewById(R.id.blater);
            LinearLayout linearLayout = alertDialog.findViewById(R.id.StarLinear);

            // The whole star row is one click target. Pressing it has the same effect as rate now.
            linearLayout.setOnClickListener(v -> onStarsRated(alertDialog, v));
            bawesome.setOnClickListener(v -> onRateNowClicked(alertDialog,v));
            breason.setOnClickListener(v -> onRateLaterClicked(alertDialog,v));
            blater.setOnClickListener(v -> onRateNeverClicked(alertDialog,v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same rateus layout as showRateDialog and is shown when the five-minute timer
     * finishes. Its four handlers have the same effects as those of the first dialog.
     */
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

    /**
     * Sets the activity layout, which every later findViewById depends on, then caches the record
     * unlock flag from MyPref. onCreate calls it first for that reason.
     */
    private void initViews() {
        try {
            setContentView(R.layout.activity_main);

            // MyPref is the file where onPurchasesUpdated and handleBillingResult save the unlock
            // under "record".
            purchasePrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            purchaseRecordPending = purchasePrefs.getBoolean("record", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a client with this activity as the purchase listener and connects it. When setup
     * reports OK, it queries the unlock product so the record button can start a purchase directly
     * with the queried details.
     */
    private void setupBillingConnection() {
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        BillingClientStateListener billingClientStateListener = new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Any other response code leaves the record button on the click listener from
                // setKeyTouchListeners.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    MainActivity.this.queryRecordingUnlock();
                }
            }

            // Left empty, so a lost connection is not retried here. launchPurchaseFlow builds and
            // connects its own client whenever it is called.
            @Override
            public void onBillingServiceDisconnected() {
            }
        };

        billingClient.startConnection(billingClientStateListener);
    }

    /**
     * Replaces billingClient with a fresh client and connects it. Once setup finishes, it queries
     * the one product and opens the purchase screen with the first result. The outcome arrives
     * later in onPurchasesUpdated, and handlePurchase consumes through this replaced client.
     */
    private void launchPurchaseFlow(String prod) {
        billingClient = BillingClient
                .newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        BillingClientStateListener billingClientStateListener = new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // The product query starts inside the setup callback, after the connection attempt
                // finishes, whatever response code setup returned.
                List<String> skuList = new ArrayList<>();
                skuList.add(prod);
                SkuDetailsParams.Builder params = SkuDetailsParams
                        .newBuilder();

                params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);

                billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        // The purchase screen opens only on OK with at least one result. In every
                        // other case nothing is shown and the user gets no message.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null
                                && !skuDetailsList.isEmpty()) {
                            BillingFlowParams billingFlowParams = BillingFlowParams
                                    .newBuilder()
                                    .setSkuDetails(skuDetailsList.get(0))
                                    .build();

                            // launchBillingFlow needs the activity, since the purchase screen
                            // opens on top of it.
                            billingClient.launchBillingFlow(MainActivity.this, billingFlowParams);
                        }
                    }
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        };

        billingClient.startConnection(billingClientStateListener);
    }

    /**
     * Shows the loaded interstitial if there is one, and that ad's dismissal callback then opens
     * PrivacyPolicy. With no ad, PrivacyPolicy starts directly. finish() is not called on either
     * path.
     */
    private void showPrivacyPolicy() {
        if (consentForm != null) {
            consentForm.show(MainActivity.this);
        } else {
            Intent i = new Intent(this, PrivacyPolicy.class);
            startActivity(i);
        }
    }

    /**
     * Ends a running recording and restores the record, play and stop buttons. If stop throws, as
     * MediaRecorder does when nothing usable was captured, the method falls back to
     * abortRecording.
     */
    private void stopRecording() {
        if (isRecording) {
            try {
                // The static timer is cancelled and nulled unless the mode is 3, so that onStart
                // can start a fresh one later.
                if (rateStatus != 3 && countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                recordButton.setImageResource(R.drawable.record);
                // stop() comes before release(). After release the recorder cannot be reused, so
                // the field is set to null.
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
                abortRecording();
            }
        }
    }

    /**
     * Releases the recorder without calling stop(), for failures where stop is not possible, and
     * puts the record and stop buttons back to their idle state. The play button is left as it
     * was.
     */
    private void abortRecording() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        isRecording = false;
        recordButton.setImageResource(R.drawable.record);
        stopButton.setEnabled(true);
        recordButton.setEnabled(true);
    }

    /**
     * Checks the same two permissions that requestAudioPermissions asks for in each API range. It
     * returns true only when both are granted.
     */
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

    /**
     * Counts down 300000 ms, which is five minutes, in one-second ticks. When it runs out, it
     * shows the rate reminder and resets exitState so the next back press prompts again. The timer
     * is kept in a static field that later instances also check.
     */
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
                // timerState 2 marks that the countdown ran out.
                timerState = 2;
                showRateReminderDialog();
                // With exitState 0, a back press shows the rate dialog again unless the mode is 3.
                exitState = 0;
            }
        }.start();
    }

    /**
     * Consume callback from handlePurchase. It logs the library's debug message and, when the
     * result is OK, writes record = true to MyPref, but only if the in-memory flag is already set.
     */
    private void handleBillingResult(BillingResult billingResult, String purchaseToken) {
        String responseCode = billingResult.getDebugMessage();
        Log.i(logTag, responseCode);

        // Any other response code leaves the preference untouched.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchaseRecordPending) {
            SharedPreferences.Editor editor = purchasePrefs.edit();
            editor.putBoolean("record", true);
            editor.apply();
            purchaseRecordPending = true;
        }
    }

    /**
     * Callback for the product query that queryRecordingUnlock starts. On OK with a non-null list,
     * it gives the record button a listener that either records or opens the purchase screen,
     * replacing the one from setKeyTouchListeners.
     */
    private void setRecordClickListener(BillingResult billingResult, List skuDetailsList) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
            // The lambda captures the list, so every later click uses the details from this one
            // query.
            recordButton.setOnClickListener(v -> onRecordPurchaseClick(skuDetailsList, v));
        }
    }

    /**
     * With the unlock flag set, it acts like the unlocked path of onRecordButtonClick. Otherwise
     * it opens the purchase screen for the first queried product. An empty list makes get(0)
     * throw, and the catch below prints the exception.
     */
    private void onRecordPurchaseClick(List skuDetailsList, View v) {
        if (purchaseRecordPending) {
            // pendingAction 1 is set first, so a permission result can carry on into
            // toggleRecording.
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
                // The purchase outcome arrives later through onPurchasesUpdated, not through this
                // return value.
                int responseCode = billingClient.launchBillingFlow(this, billingFlowParams).getResponseCode();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 56 is the seek bar's starting progress, so the view starts where the bar points. With a
     * scrollUnit of 20 the view scrolls to x = 1120.
     */
    private void scrollToKeyPosition() {
        scrollView.scrollTo(scrollUnit * 56, 0);
        Log.d(TAG, "Progress- " + seekBar.getProgress());
    }

    /**
     * Ends any recording before leaving, then opens the Documentation screen with request code 1.
     * onActivityResult only forwards the result to the superclass.
     */
    private void openDocumentation(View v) {
        stopRecording();
        Intent i = new Intent(this, Documentation.class);
        startActivityForResult(i, 1);
    }

    /**
     * Opens the system app details screen for the package named in the URI, where the user can
     * grant permissions by hand. It then closes the permission dialog that called it.
     */
    private void openAppSettings(AlertDialog dialog, View v) {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:com.Piano.Keyboard.Classic_Music"));
        startActivity(intent);
        dialog.dismiss();
    }

    /**
     * Star row handler. It dismisses the dialog, stores mode 3 in "My Pref" and hands the store
     * page URL to a viewer. onRateNowClicked and the two reminder rating handlers repeat the same
     * steps.
     */
    private void onStarsRated(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
        rateStatus = 3;
        // apply() writes in the background, but rateStatus is already 3 in memory, so
        // onBackPressed sees the new mode before the write lands.
        SharedPreferences sp = getSharedPreferences("My Pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEdit1 = sp.edit();
        mEdit1.putInt("key", rateStatus);
        mEdit1.apply();
        Uri uri = Uri.parse(appStoreUrl);
        // ACTION_VIEW passes the store URL to whichever installed app handles it.
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Same effect as onStarsRated. It is attached to the rate now button.
     */
    private void onRateNowClicked(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
        rateStatus = 3;
        SharedPreferences sp = getSharedPreferences("My Pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEdit1 = sp.edit();
        mEdit1.putInt("key", rateStatus);
        mEdit1.apply();
        Uri uri = Uri.parse(appStoreUrl);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Stores mode 3 as the rating handlers do, but opens nothing. exitState 2 lets the next back
     * press leave as well.
     */
    private void onRateLaterClicked(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
        rateStatus = 3;
        SharedPreferences sp = getSharedPreferences("My Pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEdit1 = sp.edit();
        mEdit1.putInt("key", rateStatus);
        mEdit1.apply();
        // From now on, back presses in this instance go to the leaving branch of onBackPressed.
        exitState = 2;
    }

    /**
     * Stores mode 0 and sets exitState 2. The next back press therefore leaves, and since the mode
     * is not 3, onStart will start the timer again on a later visit.
     */
    private void onRateNeverClicked(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
        rateStatus = 0;
        // Reassigns the cached handle to the same "My Pref" file before writing to it.
        keyPrefs2 = getSharedPreferences("My Pref", MODE_PRIVATE);
        SharedPreferences.Editor mEdit1 = keyPrefs2.edit();
        mEdit1.putInt("key", rateStatus);
        mEdit1.apply();
        exitState = 2;
    }

    /**
     * Star row of the reminder dialog. Same effect as onStarsRated.
     */
    private void onReminderStarsRated(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
        rateStatus = 3;
        SharedPreferences sp = getSharedPreferences("My Pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEdit1 = sp.edit();
        mEdit1.putInt("key", rateStatus);
        mEdit1.apply();
        Uri uri = Uri.parse(appStoreUrl);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Rate now button of the reminder dialog. Same effect as onRateNowClicked.
     */
    private void onReminderRateNow(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
        rateStatus = 3;
        SharedPreferences sp = getSharedPreferences("My Pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEdit1 = sp.edit();
        mEdit1.putInt("key", rateStatus);
        mEdit1.apply();
        Uri uri = Uri.parse(appStoreUrl);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Later button of the reminder dialog. Same effect as onRateLaterClicked.
     */
    private void onReminderLater(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
        rateStatus = 3;
        SharedPreferences sp = getSharedPreferences("My Pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEdit1 = sp.edit();
        mEdit1.putInt("key", rateStatus);
        mEdit1.apply();
        exitState = 2;
    }

    /**
     * Never button of the reminder dialog. Same effect as onRateNeverClicked.
     */
    private void onReminderNever(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
        rateStatus = 0;
        keyPrefs2 = getSharedPreferences("My Pref", MODE_PRIVATE);
        SharedPreferences.Editor mEdit1 = keyPrefs2.edit();
        mEdit1.putInt("key", rateStatus);
        mEdit1.apply();
        exitState = 2;
    }

    /**
     * Record button handler installed by setKeyTouchListeners. When recording is unlocked, it
     * checks permissions and either asks for them or toggles recording. When it is locked, it
     * builds a new billing client and opens the purchase screen for unlockProductId.
     */
    private void onRecordButtonClick(View view) {
        if (purchaseRecordPending) {
            pendingAction = 1;
            if (!hasRecordPermissions()) {
                requestAudioPermissions();
            } else {
                toggleRecording();
            }
        } else {
            launchPurchaseFlow(unlockProductId);
        }
    }


    /**
     * Starts an asynchronous interstitial load. The result arrives in the callback, which stores
     * the ad in consentForm for showPrivacyPolicy. onCreate calls this only when showAds is true.
     */
    public void showInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from a string resource, not from a constant in this class.
        InterstitialAd.load(this, getString(R.string.interstitial_full_screen), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError errCode) {
                        // The load error's message is logged with a fixed tag.
                        Log.i("MainActivity", errCode.getMessage());
                        // After a failed load consentForm is null, so showPrivacyPolicy opens
                        // PrivacyPolicy directly.
                        consentForm = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd consentForm) {
                        // The parameter shadows the field of the same name, so the field must be
                        // reached through MainActivity.this here and in the callbacks below.
                        MainActivity.this.consentForm = consentForm;
                        // Callbacks for showing the ad. All three log. The dismiss and fail paths
                        // clear the field, so an ad already used is not shown a second time.
                        FullScreenContentCallback fullScreenContentCallback =
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Once dismissed, the PrivacyPolicy screen opens and the
                                        // held reference is dropped.
                                        startActivity(new Intent(MainActivity.this, PrivacyPolicy.class));
                                        MainActivity.this.consentForm = null;
                                        Log.d("TAG", "The ad was dismissed.");
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {

                                        // Cleared here as well as on load error and on dismissal.
                                        // So the field is non-null only after a load succeeds and
                                        // before the instance is dismissed or fails to show.
                                        MainActivity.this.consentForm = null;
                                        Log.d("TAG", "The ad failed to show.");
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        Log.d("TAG", "The ad was shown.");
                                    }
                                };
                        // Attached before the ad can reach showPrivacyPolicy, so the dismiss and
                        // failure paths are in place whenever it is shown.
                        consentForm.setFullScreenContentCallback(fullScreenContentCallback);


                    }

                });

    }

    /**
     * Asks billingClient, which must already be assigned, for the details of the one-time
     * ("inapp") product "unlock.recording". The result arrives later in setRecordClickListener,
     * not on return.
     */
    public void queryRecordingUnlock() {
        // Single-entry list. The literal names the same product as unlockProductId, which
        // launchPurchaseFlow uses, so the two have to be changed together.
        List<String> skuList = new ArrayList<>();
        skuList.add("unlock.recording");

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        // The type string is the one-time product type. launchPurchaseFlow passes the library
        // constant for the same type.
        params.setSkusList(skuList).setType("inapp");
        // The method reference passes both callback arguments, the result and the details list, to
        // setRecordClickListener.
        billingClient.querySkuDetailsAsync(params.build(), this::setRecordClickListener);
    }

    /**
     * Each block of 12 indices holds seven naturals from C to B, then the sharps of C, D, F, G and
     * A. Block k therefore starts at 12 * k. For example, index 43 = 36 + 7 is the c4 hash sample.
     * Within a block the resource number steps up at A and B, so a2 and b2 follow c1 to g1.
     */
    public void loadSounds() {
        // onCreate creates soundPool before it starts the task that calls this. A null pool would
        // throw on the first load and skip every remaining one.
        try {
            // load() returns a sound ID at once while decoding continues, and readiness is
            // reported through onLoadComplete.
            soundIds[0] = soundPool.load(this, R.raw.c1_slow_slow, 1);
            // Every load passes priority 1. The returned id is what playNote later passes to play.
            soundIds[1] = soundPool.load(this, R.raw.d1_slow_slow, 1);
            soundIds[2] = soundPool.load(this, R.raw.e1_slow_slow, 1);
            soundIds[3] = soundPool.load(this, R.raw.f1_slow_slow, 1);
            soundIds[4] = soundPool.load(this, R.raw.g1_slow_slow, 1);
            soundIds[5] = soundPool.load(this, R.raw.a2_slow_slow, 1);
            soundIds[6] = soundPool.load(this, R.raw.b2_slow_slow, 1);
            // Index 7 starts the sharps of block 0: C, D, F and G, and then the a2 hash sample at
            // index 11.
            soundIds[7] = soundPool.load(this, R.raw.c1_hash_slow_slow, 1);
            soundIds[8] = soundPool.load(this, R.raw.d1_hash_slow_slow, 1);
            soundIds[9] = soundPool.load(this, R.raw.f1_hash_slow_slow, 1);
            soundIds[10] = soundPool.load(this, R.raw.g1_hash_slow_slow, 1);
            soundIds[11] = soundPool.load(this, R.raw.a2_hash_slow_slow, 1);
            // Block 1 starts at 12 × 1 = 12 with the c2 sample.
            soundIds[12] = soundPool.load(this, R.raw.c2_slow_slow, 1);
            soundIds[13] = soundPool.load(this, R.raw.d2_slow_slow, 1);
            soundIds[14] = soundPool.load(this, R.raw.e2_slow_slow, 1);
            soundIds[15] = soundPool.load(this, R.raw.f2_slow_slow, 1);
            soundIds[16] = soundPool.load(this, R.raw.g2_slow_slow, 1);
            soundIds[17] = soundPool.load(this, R.raw.a3_slow_slow, 1);
            soundIds[18] = soundPool.load(this, R.raw.b3_slow_slow, 1);
            soundIds[19] = soundPool.load(this, R.raw.c2_hash_slow_slow, 1);
            soundIds[20] = soundPool.load(this, R.raw.d2_hash_slow_slow, 1);
            soundIds[21] = soundPool.load(this, R.raw.f2_hash_slow_slow, 1);
            soundIds[22] = soundPool.load(this, R.raw.g2_hash_slow_slow, 1);
            soundIds[23] = soundPool.load(this, R.raw.a3_hash_slow_slow, 1);
            // Block 2 starts at 12 × 2 = 24 with the c3 sample.
            soundIds[24] = soundPool.load(this, R.raw.c3_slow_slow, 1);
            soundIds[25] = soundPool.load(this, R.raw.d3_slow_slow, 1);
            soundIds[26] = soundPool.load(this, R.raw.e3_slow_slow, 1);
            soundIds[27] = soundPool.load(this, R.raw.f3_slow_slow, 1);
            soundIds[28] = soundPool.load(this, R.raw.g3_slow_slow, 1);
            soundIds[29] = soundPool.load(this, R.raw.a4_slow_slow, 1);
            soundIds[30] = soundPool.load(this, R.raw.b4_slow_slow, 1);
            soundIds[31] = soundPool.load(this, R.raw.c3_hash_slow_slow, 1);
            soundIds[32] = soundPool.load(this, R.raw.d3_hash_slow_slow, 1);
            soundIds[33] = soundPool.load(this, R.raw.f3_hash_slow_slow, 1);
            soundIds[34] = soundPool.load(this, R.raw.g3_hash_slow_slow, 1);
            soundIds[35] = soundPool.load(this, R.raw.a4_hash_slow_slow, 1);
            // Block 3 starts at 12 × 3 = 36 with the c4 sample.
            soundIds[36] = soundPool.load(this, R.raw.c4_slow_slow, 1);
            soundIds[37] = soundPool.load(this, R.raw.d4_slow_slow, 1);
            soundIds[38] = soundPool.load(this, R.raw.e4_slow_slow, 1);
            soundIds[39] = soundPool.load(this, R.raw.f4_slow_slow, 1);
            soundIds[40] = soundPool.load(this, R.raw.g4_slow_slow, 1);
            soundIds[41] = soundPool.load(this, R.raw.a5_slow_slow, 1);
            soundIds[42] = soundPool.load(this, R.raw.b5_slow_slow, 1);
            soundIds[43] = soundPool.load(this, R.raw.c4_hash_slow_slow, 1);
            soundIds[44] = soundPool.load(this, R.raw.d4_hash_slow_slow, 1);
            soundIds[45] = soundPool.load(this, R.raw.f4_hash_slow_slow, 1);
            soundIds[46] = soundPool.load(this, R.raw.g4_hash_slow_slow, 1);
            soundIds[47] = soundPool.load(this, R.raw.a5_hash_slow_slow, 1);
            // Block 4 starts at 12 × 4 = 48 with the c5 sample, and its sharps end at index 59.
            soundIds[48] = soundPool.load(this, R.raw.c5_slow_slow, 1);
            soundIds[49] = soundPool.load(this, R.raw.d5_slow_slow, 1);
            soundIds[50] = soundPool.load(this, R.raw.e5_slow_slow, 1);
            soundIds[51] = soundPool.load(this, R.raw.f5_slow_slow, 1);
            soundIds[52] = soundPool.load(this, R.raw.g5_slow_slow, 1);
            soundIds[53] = soundPool.load(this, R.raw.a6_slow_slow, 1);
            soundIds[54] = soundPool.load(this, R.raw.b6_slow_slow, 1);
            soundIds[55] = soundPool.load(this, R.raw.c5_hash_slow_slow, 1);
            soundIds[56] = soundPool.load(this, R.raw.d5_hash_slow_slow, 1);
            soundIds[57] = soundPool.load(this, R.raw.f5_hash_slow_slow, 1);
            soundIds[58] = soundPool.load(this, R.raw.g5_hash_slow_slow, 1);
            // soundIds has 60 slots, so index 59 is the last one filled.
            soundIds[59] = soundPool.load(this, R.raw.a6_hash_slow_slow, 1);


        } catch (NullPointerException nullPointerException) {
            // If this catch runs, the slots after the failing load keep their default 0.
            nullPointerException.printStackTrace();
        }

    }


    /**
     * Maps noteID n to soundIds[n - 1], so valid IDs run from 1 to 60. Any other value plays
     * nothing and changes no state. For example, noteID 20 plays index 19, the c2 hash sample.
     */
    public void playNote(int noteID) {
        // every note records the stream id that play returns
        switch (noteID) {
            case 1:
                // The arguments are left and right volume 1.0, priority 0, loop 0 (play once) and
                // rate 1.0 (normal speed). A sample that is still loading when its key is pressed
                // may not sound.
                streamId = soundPool.play(soundIds[0], 1, 1, 0, 0, 1);
                break;
            case 2:
                streamId = soundPool.play(soundIds[1], 1, 1, 0, 0, 1);
                break;
            case 3:
                streamId = soundPool.play(soundIds[2], 1, 1, 0, 0, 1);
                break;
            case 4:
                streamId = soundPool.play(soundIds[3], 1, 1, 0, 0, 1);
                break;
            case 5:
                streamId = soundPool.play(soundIds[4], 1, 1, 0, 0, 1);
                break;
            case 6:
                streamId = soundPool.play(soundIds[5], 1, 1, 0, 0, 1);
                break;
            case 7:
                streamId = soundPool.play(soundIds[6], 1, 1, 0, 0, 1);
                break;

            // Ids 8 to 12 play the sharps of block 0, soundIds 7 to 11.
            case 8:
                streamId = soundPool.play(soundIds[7], 1, 1, 0, 0, 1);
                break;
            case 9:
                streamId = soundPool.play(soundIds[8], 1, 1, 0, 0, 1);
                break;
            case 10:
                streamId = soundPool.play(soundIds[9], 1, 1, 0, 0, 1);
                break;
            case 11:
                streamId = soundPool.play(soundIds[10], 1, 1, 0, 0, 1);
                break;
            case 12:
                streamId = soundPool.play(soundIds[11], 1, 1, 0, 0, 1);
                break;

            // Id 13 starts block 1 and plays soundIds 12, the c2 sample.
            case 13:
                streamId = soundPool.play(soundIds[12], 1, 1, 0, 0, 1);
                break;
            case 14:
                streamId = soundPool.play(soundIds[13], 1, 1, 0, 0, 1);
                break;
            case 15:
                streamId = soundPool.play(soundIds[14], 1, 1, 0, 0, 1);
                break;
            case 16:
                streamId = soundPool.play(soundIds[15], 1, 1, 0, 0, 1);
                break;

            case 17:
                streamId = soundPool.play(soundIds[16], 1, 1, 0, 0, 1);
                break;
            case 18:
                streamId = soundPool.play(soundIds[17], 1, 1, 0, 0, 1);
                break;
            case 19:
                streamId = soundPool.play(soundIds[18], 1, 1, 0, 0, 1);
                break;

            // Ids 20 to 24 play the sharps of block 1, soundIds 19 to 23.
            case 20:
                streamId = soundPool.play(soundIds[19], 1, 1, 0, 0, 1);
                break;
            case 21:
                streamId = soundPool.play(soundIds[20], 1, 1, 0, 0, 1);
                break;
            case 22:
                streamId = soundPool.play(soundIds[21], 1, 1, 0, 0, 1);
                break;
            case 23:
                streamId = soundPool.play(soundIds[22], 1, 1, 0, 0, 1);
                break;

            case 24:
                streamId = soundPool.play(soundIds[23], 1, 1, 0, 0, 1);
                break;
            // Id 25 starts block 2 at soundIds 24, the c3 sample.
            case 25:
                streamId = soundPool.play(soundIds[24], 1, 1, 0, 0, 1);
                break;
            case 26:
                streamId = soundPool.play(soundIds[25], 1, 1, 0, 0, 1);
                break;

            case 27:
                streamId = soundPool.play(soundIds[26], 1, 1, 0, 0, 1);
                break;
            case 28:
                streamId = soundPool.play(soundIds[27], 1, 1, 0, 0, 1);
                break;
            case 29:
                streamId = soundPool.play(soundIds[28], 1, 1, 0, 0, 1);
                break;
            case 30:
                streamId = soundPool.play(soundIds[29], 1, 1, 0, 0, 1);
                break;

            // Id 31 is b4, the last white key of block 2. Ids 32 to 36 are that block's sharps.
            case 31:
                streamId = soundPool.play(soundIds[30], 1, 1, 0, 0, 1);
                break;
            case 32:
                streamId = soundPool.play(soundIds[31], 1, 1, 0, 0, 1);
                break;
            case 33:
                streamId = soundPool.play(soundIds[32], 1, 1, 0, 0, 1);
                break;

            case 34:
                streamId = soundPool.play(soundIds[33], 1, 1, 0, 0, 1);
                break;
            case 35:
                streamId = soundPool.play(soundIds[34], 1, 1, 0, 0, 1);
                break;
            case 36:
                streamId = soundPool.play(soundIds[35], 1, 1, 0, 0, 1);
                break;
            // Id 37 starts block 3 at soundIds 36, the c4 sample.
            case 37:
                streamId = soundPool.play(soundIds[36], 1, 1, 0, 0, 1);
                break;

            case 38:
                streamId = soundPool.play(soundIds[37], 1, 1, 0, 0, 1);
                break;
            case 39:
                streamId = soundPool.play(soundIds[38], 1, 1, 0, 0, 1);
                break;
            case 40:
                streamId = soundPool.play(soundIds[39], 1, 1, 0, 0, 1);
                break;

            case 41:
                streamId = soundPool.play(soundIds[40], 1, 1, 0, 0, 1);
                break;
            case 42:
                streamId = soundPool.play(soundIds[41], 1, 1, 0, 0, 1);
                break;
            case 43:
                streamId = soundPool.play(soundIds[42], 1, 1, 0, 0, 1);
                break;
            case 44:
                streamId = soundPool.play(soundIds[43], 1, 1, 0, 0, 1);
                break;

            case 45:
                streamId = soundPool.play(soundIds[44], 1, 1, 0, 0, 1);
                break;
            case 46:
                streamId = soundPool.play(soundIds[45], 1, 1, 0, 0, 1);
                break;
            case 47:
                streamId = soundPool.play(soundIds[46], 1, 1, 0, 0, 1);
                break;

            case 48:
                streamId = soundPool.play(soundIds[47], 1, 1, 0, 0, 1);
                break;
            // Id 49 starts block 4 at soundIds 48, the c5 sample.
            case 49:
                streamId = soundPool.play(soundIds[48], 1, 1, 0, 0, 1);
                break;
            case 50:
                streamId = soundPool.play(soundIds[49], 1, 1, 0, 0, 1);
                break;
            case 51:
                streamId = soundPool.play(soundIds[50], 1, 1, 0, 0, 1);
                break;

            case 52:
                streamId = soundPool.play(soundIds[51], 1, 1, 0, 0, 1);
                break;
            case 53:
                streamId = soundPool.play(soundIds[52], 1, 1, 0, 0, 1);
                break;
            case 54:
                streamId = soundPool.play(soundIds[53], 1, 1, 0, 0, 1);
                break;
            case 55:
                streamId = soundPool.play(soundIds[54], 1, 1, 0, 0, 1);
                break;
            case 56:
                streamId = soundPool.play(soundIds[55], 1, 1, 0, 0, 1);
                break;
            case 57:
                streamId = soundPool.play(soundIds[56], 1, 1, 0, 0, 1);
                break;

            case 58:
                streamId = soundPool.play(soundIds[57], 1, 1, 0, 0, 1);
                break;
            case 59:
                streamId = soundPool.play(soundIds[58], 1, 1, 0, 0, 1);
                break;
            // Id 60 plays soundIds 59, the a6 hash sample, and is the highest id with a case.
            // Larger ids fall through the switch.
            case 60:
                streamId = soundPool.play(soundIds[59], 1, 1, 0, 0, 1);
                break;
        }

    }

    /**
     * Shows a dialog that explains the needed permissions and has one button leading to the app's
     * system settings. onRequestPermissionsResult shows it on denial when no rationale is to be
     * shown.
     */
    public void showPermissionDialog() {
        // Built with create() and no builder options, so it has no title or buttons of its own and
        // can be cancelled with back.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        // AlertDialog builds its own layout when it is first shown, so the custom layout is set
        // only after show(). Set earlier, it would be replaced, and the findViewById calls below
        // would return null.
        dialog.setContentView(R.layout.permissiondialog);

        // Both views come from the permissiondialog layout set just before.
        TextView textView = dialog.findViewById(R.id.permissiontextview);
        Button permissionButton = dialog.findViewById(R.id.permissionButton);
        // msg1 is a string resource.
        String msg = getString(R.string.msg1);
        // msg1 holds HTML markup, which fromHtml turns into styled text instead of showing the
        // tags.
        textView.setText(Html.fromHtml(msg));

        // The lambda parameter named View is the clicked view, not the View class. It is passed on
        // together with the dialog.
        permissionButton.setOnClickListener(View -> openAppSettings(dialog, View));

    }

    /**
     * Opens the RecordedFile screen. The play button reaches it when permissions are already held,
     * and onRequestPermissionsResult reaches it after a grant when pendingAction is 2.
     */
    public void openRecordedFiles() {
        try {
            Intent recordedFile_intent = new Intent(this, RecordedFile.class);
            startActivity(recordedFile_intent);
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        }

    }


    /**
     * Sends every key slice and most buttons to onTouch, which tells them apart by view id, and
     * gives the record button a click listener instead. It must run after initViews2. A null field
     * throws at its own line, and the catch leaves every view after it without a listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setKeyTouchListeners() {
        try {

            /**key touch handeler*/
            aboutButton.setOnTouchListener(this);
            // actionButton is the gift_button view, so its touches reach the gift case in onTouch.
            actionButton.setOnTouchListener(this);
            previousButton.setOnTouchListener(this);
            nextButton.setOnTouchListener(this);

            playButton.setOnTouchListener(this);
            stopButton.setOnTouchListener(this);

            pianoCategoryButton.setOnTouchListener(this);
            // Every slice of a key gets the listener. Each slice is its own view, and a touch is
            // delivered only to the slice under the finger.
            b2KeyPart1.setOnTouchListener(this);
            b2KeyTarget.setOnTouchListener(this);
            a2KeyPart1.setOnTouchListener(this);
            a2KeyPart2.setOnTouchListener(this);
            a2KeyTarget.setOnTouchListener(this);
            g1KeyPart1.setOnTouchListener(this);
            g1KeyPart2.setOnTouchListener(this);
            g1KeyTarget.setOnTouchListener(this);

            // Grand Piano Notes
            f1KeyPart1.setOnTouchListener(this);
            f1KeyTarget.setOnTouchListener(this);
            e1KeyPart1.setOnTouchListener(this);
            e1KeyTarget.setOnTouchListener(this);

            d1KeyPart1.setOnTouchListener(this);
            d1KeyPart2.setOnTouchListener(this);
            d1KeyTarget.setOnTouchListener(this);
            c1KeyPart1.setOnTouchListener(this);
            c1KeyTarget.setOnTouchListener(this);
            aSharp2KeyTarget.setOnTouchListener(this);

            cSharp1KeyTarget.setOnTouchListener(this);
            dSharp1KeyTarget.setOnTouchListener(this);
            fSharp1KeyTarget.setOnTouchListener(this);
            gSharp1KeyTarget.setOnTouchListener(this);
            b3KeyPart1.setOnTouchListener(this);
            b3KeyTarget.setOnTouchListener(this);

            a3KeyPart1.setOnTouchListener(this);
            a3KeyPart2.setOnTouchListener(this);
            a3KeyTarget.setOnTouchListener(this);
            g2KeyPart1.setOnTouchListener(this);
            g2KeyPart2.setOnTouchListener(this);
            g2KeyTarget.setOnTouchListener(this);
            f2KeyPart1.setOnTouchListener(this);
            f2KeyTarget.setOnTouchListener(this);
            e2KeyPart1.setOnTouchListener(this);
            e2KeyTarget.setOnTouchListener(this);

            d2KeyPart1.setOnTouchListener(this);
            d2KeyPart2.setOnTouchListener(this);
            d2KeyTarget.setOnTouchListener(this);
            c2KeyPart1.setOnTouchListener(this);
            c2KeyTarget.setOnTouchListener(this);
            aSharp3KeyTarget.setOnTouchListener(this);
            cSharp2KeyTarget.setOnTouchListener(this);
            dSharp2KeyTarget.setOnTouchListener(this);
            fSharp2KeyTarget.setOnTouchListener(this);
            gSharp2KeyTarget.setOnTouchListener(this);
            b4KeyPart1.setOnTouchListener(this);
            b4KeyTarget.setOnTouchListener(this);
            a4KeyPart1.setOnTouchListener(this);
            a4KeyPart2.setOnTouchListener(this);
            a4KeyTarget.setOnTouchListener(this);
            g3KeyPart1.setOnTouchListener(this);
            g3KeyPart2.setOnTouchListener(this);
            g3KeyTarget.setOnTouchListener(this);
            f3KeyPart1.setOnTouchListener(this);
            f3KeyTarget.setOnTouchListener(this);
            e3KeyPart1.setOnTouchListener(this);
            e3KeyTarget.setOnTouchListener(this);
            d3KeyPart1.setOnTouchListener(this);
            d3KeyPart2.setOnTouchListener(this);
            d3KeyTarget.setOnTouchListener(this);
            c3KeyPart1.setOnTouchListener(this);

            c3KeyTarget.setOnTouchListener(this);
            aSharp4KeyTarget.setOnTouchListener(this);
            gSharp3KeyTarget.setOnTouchListener(this);
            fSharp3KeyTarget.setOnTouchListener(this);
            dSharp3KeyTarget.setOnTouchListener(this);
            cSharp3KeyTarget.setOnTouchListener(this);

            b5KeyPart1.setOnTouchListener(this);
            b5KeyTarget.setOnTouchListener(this);
            a5KeyPart1.setOnTouchListener(this);
            a5KeyPart2.setOnTouchListener(this);
            a5KeyTarget.setOnTouchListener(this);
            g4KeyPart1.setOnTouchListener(this);
            g4KeyPart2.setOnTouchListener(this);
            g4KeyTarget.setOnTouchListener(this);
            f4KeyPart1.setOnTouchListener(this);
            f4KeyTarget.setOnTouchListener(this);
            e4KeyPart1.setOnTouchListener(this);
            e4KeyTarget.setOnTouchListener(this);
            d4KeyPart1.setOnTouchListener(this);
            d4KeyPart2.setOnTouchListener(this);
            d4KeyTarget.setOnTouchListener(this);
            c4KeyPart1.setOnTouchListener(this);
            c4KeyTarget.setOnTouchListener(this);
            aSharp5KeyTarget.setOnTouchListener(this);
            cSharp4KeyTarget.setOnTouchListener(this);
            dSharp4KeyTarget.setOnTouchListener(this);
            fSharp4KeyTarget.setOnTouchListener(this);
            gSharp4KeyTarget.setOnTouchListener(this);
            b6KeyPart1.setOnTouchListener(this);
            b6KeyTarget.setOnTouchListener(this);
            a6KeyPart1.setOnTouchListener(this);
            a6KeyPart2.setOnTouchListener(this);
            a6KeyTarget.setOnTouchListener(this);
            g5KeyPart1.setOnTouchListener(this);
            g5KeyPart2.setOnTouchListener(this);
            g5KeyTarget.setOnTouchListener(this);
            f5KeyPart1.setOnTouchListener(this);
            f5KeyTarget.setOnTouchListener(this);
            e5KeyPart1.setOnTouchListener(this);
            e5KeyTarget.setOnTouchListener(this);
            d5KeyPart1.setOnTouchListener(this);
            d5KeyPart2.setOnTouchListener(this);
            d5KeyTarget.setOnTouchListener(this);
            c5KeyPart1.setOnTouchListener(this);
            c5KeyTarget.setOnTouchListener(this);
            aSharp6KeyTarget.setOnTouchListener(this);
            gSharp5KeyTarget.setOnTouchListener(this);
            fSharp5KeyTarget.setOnTouchListener(this);
            dSharp5KeyTarget.setOnTouchListener(this);
            cSharp5KeyTarget.setOnTouchListener(this);


            // A click rather than a touch listener, so the record action fires once a tap
            // completes. setRecordClickListener may replace this listener later.
            recordButton.setOnClickListener((view) -> {
                onRecordButtonClick(view);
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    /**
     * Picks scrollUnit from the display width in pixels through a chain of width bands. For
     * example, 2400 gives 33 and 1900 gives 52. Exactly 1920 skips the second band, which needs x
     * < 1920, and gives 35. 1080 gives 19, 720 gives 20 and 360 gives 12.
     */
    public void updateScrollUnit() {
        String name;
        // The API level is turned into a string only for the log line below.
        name = Build.VERSION.SDK_INT + "";
        Log.i("", " name == " + name);
        Display display = getWindowManager().getDefaultDisplay();
        Point sizes = new Point();
        // getSize fills the point with the display size in pixels, and only the width is used.
        display.getSize(sizes);

        int x = sizes.x;
        Log.d(TAG, "if---------------------------------------= =>" + x);

        // Wider than 1920 pixels.
        if (x > 1920) {
            scrollUnit = 33;
            Log.d(TAG, "Unit Scroll Value = " + scrollUnit);

        } else if (x < 1920 && x >= 1836) {

            // Widths from 1836 to 1919 inclusive land here.
            scrollUnit = 52;
            Log.d(TAG, "Unit Scroll Value = " + scrollUnit);
        } else if (x <= 1920 && x > 1280) {
            // Widths from 1281 to 1920, with 1836 to 1919 already taken by the band above.
            scrollUnit = 35;
            Log.d(TAG, "Unit Scroll Value = " + scrollUnit);
        } else if (x <= 1280 && x > 800) {
            // Widths from 801 to 1280.
            scrollUnit = 19;
            Log.d(TAG, "Unit Scroll Value = " + scrollUnit);
        } else if (x <= 800 && x >= 400) {
            // Widths from 400 to 800 inclusive.
            scrollUnit = 20;
            Log.d(TAG, "Unit Scroll Value = " + scrollUnit);
        } else {
            // Anything narrower than 400 pixels.
            scrollUnit = 12;
            Log.d(TAG, "Unit Scroll Value = " + scrollUnit);
        }

    }


    /**
     * Computes the screen diagonal in inches from the pixel size and dpi, then sets octave to 1
     * below 6 inches and to 2 otherwise. For example, a 2.57 by 5.57 inch screen has a diagonal of
     * about 6.14, so octave becomes 2.
     */
    public void computeScaleFactor() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Pixels divided by dots per inch gives inches. For example, 1600 px at 320 dpi is 5.0
        // inches.
        float dpHeight = dm.heightPixels / dm.ydpi;
        float dpWidth = dm.widthPixels / dm.xdpi;
        // screen diagonal in inches
        double scaleFactor = Math.sqrt(dpWidth * dpWidth + dpHeight * dpHeight);

        // A diagonal of exactly 6 inches counts as octave 2.
        if (scaleFactor < 6) octave = 1;
        else octave = 2;


    }

    /**
     * Starts a recording when idle and stops it when one is running, unless mediaPlayer is set, in
     * which case only a toast appears. Callers check the unlock flag and permissions before
     * calling it.
     */
    public void toggleRecording() {
        if (mediaPlayer != null) {
            // context is assigned in onCreate, so the toast needs onCreate to have run.
            Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
        } else {
            if (isRecording) {
                try {
                    recordButton.setImageResource(R.drawable.record);
                    // Same stop order as stopRecording, but here the countdown timer keeps
                    // running.
                    mediaRecorder.stop();
                    mediaRecorder.release();
                    mediaRecorder = null;
                    playButton.setEnabled(true);
                    stopButton.setEnabled(true);

                    isRecording = false;
                    Toast.makeText(getApplicationContext(), "Audio recorded successfully",
                            Toast.LENGTH_LONG).show();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    abortRecording();
                }
            } else {
                try {
                    // Set before any step that can throw, so abortRecording can set it back.
                    isRecording = true;
                    recordButton.setImageResource(R.drawable.recording);
                    try {
                        // Both buttons are disabled while the recorder starts. abortRecording or a
                        // later stop re-enables the stop button, and the two-second timer below
                        // re-enables the record button.
                        stopButton.setEnabled(false);
                        recordButton.setEnabled(false);
                        // mkdirs creates the folder along with any parent folders that are
                        // missing.
                        if (!recordingFolderExists()) {
                            File directory = new File(pianoFolderPath);
                            directory.mkdirs();
                        }
                        // Read at every start, with 1000 as the first value. The incremented value
                        // is saved only after a successful start.
                        recordingCounter = defaultPrefs.getLong("PIANO_COUNTER", 1000);

                        Long tsLong = System.currentTimeMillis();
                        // The pattern uses dots in both the date and the time, so the timestamp
                        // has no colons or slashes. Two starts within the same second produce the
                        // same name.
                        String ts = new SimpleDateFormat("yyyy.MM.dd HH.mm.ss").format(new Date(tsLong));
                        // The name ends in .mp3, while the recorder is set to write an MPEG-4
                        // container with AAC audio.
                        recordingFilePath = pianoFolderPath + "/grand_piano_recording_" + ts + ".mp3";
                        mediaRecorder = new MediaRecorder();
                        // MediaRecorder takes the audio source, output format, encoder and output
                        // file in this order, then prepare and start. A call out of that order
                        // throws IllegalStateException.
                        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                        mediaRecorder.setOutputFile(recordingFilePath);
                    } catch (NullPointerException e) {
                        // After this catch, mediaRecorder may still be null. prepare below then
                        // throws NullPointerException, and the outer catch aborts.
                        e.printStackTrace();
                    }

                    // prepare opens the output file, so a folder that could not be created shows
                    // up here as an IOException.
                    mediaRecorder.prepare();
                    mediaRecorder.start();
                } catch (IllegalStateException | IOException | NullPointerException e) {
                    e.printStackTrace();
                    abortRecording();
                    return;
                } catch (RuntimeException e) {
                    // Any other runtime exception from the recorder gets the same abort and early
                    // return.
                    e.printStackTrace();
                    abortRecording();
                    return;
                }
                // Reached only when start() returned normally.
                Toast.makeText(getApplicationContext(), "Recording started", Toast.LENGTH_LONG).show();
                // The Timer runs on its own thread, which cannot touch views, so it posts back to
                // the main thread to re-enable the record button after 2000 ms. Until then a
                // second tap cannot stop the recording.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                recordButton.setEnabled(true);
                            }
                        });
                    }
                }, 2000);
                // The saved value goes up by one for each recording that starts. The file name
                // itself is built from the timestamp.
                recordingCounter++;
                SharedPreferences.Editor editor = defaultPrefs.edit();
                editor.putLong("PIANO_COUNTER", recordingCounter);
                // commit() writes synchronously on the main thread, unlike the apply() calls used
                // for the rate mode.
                editor.commit();

            }
        }
    }

    /**
     * Purchase result from the billing client. On OK it may save the unlock, then finishes and
     * restarts this activity so onCreate and onStart reread the flag, and consumes each purchase.
     * Code 7, already owned, only saves the flag, and code 1, cancelled, is only logged.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // 0 = OK, 1 = user canceled, 7 = item already owned
        if (billingResult.getResponseCode() == 0) {
            {
                // The preference is written only when the in-memory flag is already true.
                if (purchaseRecordPending) {
                    purchasePrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = purchasePrefs.edit();
                    editor.putBoolean("record", true);
                    editor.apply();
                    purchaseRecordPending = true;
                }
            }
            // finish() only schedules the close, so startActivity and the consume loop below still
            // run on this instance.
            finish();
            // getIntent() relaunches with the same intent, extras included, so the new instance
            // reads notificationId again.
            startActivity(getIntent());
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    // Each purchase goes to handlePurchase, which consumes only those in the
                    // purchased state.
                    handlePurchase(purchase);
                }
            }
        } else if (billingResult.getResponseCode() == 1) {
            // A cancelled purchase changes nothing and is only logged.
            Log.d("A","Null");
        } else if(billingResult.getResponseCode() == 7)
        {
            // Already owned: the same write as the OK branch, without restarting the activity or
            // consuming anything.
            if (purchaseRecordPending) {
                purchasePrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor = purchasePrefs.edit();
                editor.putBoolean("record", true);
                editor.apply();
                purchaseRecordPending = true;
            }
        }
    }
    /**
     * Returns true only when the path exists and is a directory. A plain file at that path counts
     * as missing.
     */
    public boolean recordingFolderExists() {
        // new File throws NullPointerException while pianoFolderPath is still null, which is the
        // case until onCreate assigns it.
        File file = new File(pianoFolderPath);
        if (file.exists() && file.isDirectory()) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Binds every control and key view to its layout id, then sets each key view's scale type.
     * Call this on the main thread after the content view holding these ids is set. Before that,
     * findViewById returns null and the first setScaleType call lands in the catch below. Calling
     * it again simply rebinds the same fields.
     */
    public void initViews2() {
        // Every cast here must match the widget type in the layout. A ClassCastException is not
        // caught by this block and escapes to the caller.
        try {
            aboutButton = findViewById(R.id.about_button);
            // The gift_button view is stored as actionButton, the one Button among these fields.
            actionButton = findViewById(R.id.gift_button);
            previousButton = findViewById(R.id.previous_button);
            nextButton = findViewById(R.id.next_button);
            // recordButton is the view whose image switches between the record and recording
            // drawables.
            recordButton = findViewById(R.id.record_button);
            playButton = findViewById(R.id.play_button);
            // The saveList_button view is stored as stopButton, and onTouch handles it as the save
            // list button.
            stopButton = findViewById(R.id.saveList_button);
            pianoCategoryButton = findViewById(R.id.piano_category_button);
            // Ids come in blocks of one octave. C through G share one number, while A, B and A
            // sharp take the next one. For example, this block runs c1, d1, e1, f1, g1, then a2,
            // b2 and a_hash_2. Adding an octave means following the same offset.
            b2KeyPart1 = findViewById(R.id.b2_1);
            // Two-slice keys take _1 for Part1 and _2 for the target. Three-slice keys take _1, _2
            // and _3.
            b2KeyTarget = findViewById(R.id.b2_2);
            a2KeyPart1 = findViewById(R.id.a2_1);
            a2KeyPart2 = findViewById(R.id.a2_2);
            a2KeyTarget = findViewById(R.id.a2_3);
            g1KeyPart1 = findViewById(R.id.g1_1);
            g1KeyPart2 = findViewById(R.id.g1_2);
            g1KeyTarget = findViewById(R.id.g1_3);
            f1KeyPart1 = findViewById(R.id.f1_1);
            f1KeyTarget = findViewById(R.id.f1_2);
            e1KeyPart1 = findViewById(R.id.e1_1);
            e1KeyTarget = findViewById(R.id.e1_2);
            d1KeyPart1 = findViewById(R.id.d1_1);
            d1KeyPart2 = findViewById(R.id.d1_2);
            d1KeyTarget = findViewById(R.id.d1_3);
            c1KeyPart1 = findViewById(R.id.c1_1);
            c1KeyTarget = findViewById(R.id.c1_2);
            // Sharps use the a_hash_/c_hash_ form instead of a _1/_2 suffix, and carry the number
            // of their own block. A sharp shares its number with A and B, not with C to G.
            aSharp2KeyTarget = findViewById(R.id.a_hash_2);
            gSharp1KeyTarget = findViewById(R.id.g_hash_1);
            fSharp1KeyTarget = findViewById(R.id.f_hash_1);
            dSharp1KeyTarget = findViewById(R.id.d_hash_1);
            cSharp1KeyTarget = findViewById(R.id.c_hash_1);
            // The next block continues with c2 through g2 and a3, b3, a_hash_3.
            b3KeyPart1 = findViewById(R.id.b3_1);
            b3KeyTarget = findViewById(R.id.b3_2);
            a3KeyPart1 = findViewById(R.id.a3_1);
            a3KeyPart2 = findViewById(R.id.a3_2);
            a3KeyTarget = findViewById(R.id.a3_3);
            g2KeyPart1 = findViewById(R.id.g2_1);
            g2KeyPart2 = findViewById(R.id.g2_2);
            g2KeyTarget = findViewById(R.id.g2_3);
            f2KeyPart1 = findViewById(R.id.f2_1);
            f2KeyTarget = findViewById(R.id.f2_2);
            e2KeyPart1 = findViewById(R.id.e2_1);
            e2KeyTarget = findViewById(R.id.e2_2);
            d2KeyPart1 = findViewById(R.id.d2_1);
            d2KeyPart2 = findViewById(R.id.d2_2);
            d2KeyTarget = findViewById(R.id.d2_3);
            c2KeyPart1 = findViewById(R.id.c2_1);
            c2KeyTarget = findViewById(R.id.c2_2);
            aSharp3KeyTarget = findViewById(R.id.a_hash_3);
            gSharp2KeyTarget = findViewById(R.id.g_hash_2);
            fSharp2KeyTarget = findViewById(R.id.f_hash_2);
            dSharp2KeyTarget = findViewById(R.id.d_hash_2);
            cSharp2KeyTarget = findViewById(R.id.c_hash_2);
            // The next block continues with c3 through g3 and a4, b4, a_hash_4.
            b4KeyPart1 = findViewById(R.id.b4_1);
            b4KeyTarget = findViewById(R.id.b4_2);
            a4KeyPart1 = findViewById(R.id.a4_1);
            a4KeyPart2 = findViewById(R.id.a4_2);
            a4KeyTarget = findViewById(R.id.a4_3);
            g3KeyPart1 = findViewById(R.id.g3_1);
            g3KeyPart2 = findViewById(R.id.g3_2);
            g3KeyTarget = findViewById(R.id.g3_3);
            f3KeyPart1 = findViewById(R.id.f3_1);
            f3KeyTarget = findViewById(R.id.f3_2);
            e3KeyPart1 = findViewById(R.id.e3_1);
            e3KeyTarget = findViewById(R.id.e3_2);
            d3KeyPart1 = findViewById(R.id.d3_1);
            d3KeyPart2 = findViewById(R.id.d3_2);
            d3KeyTarget = findViewById(R.id.d3_3);
            c3KeyPart1 = findViewById(R.id.c3_1);
            c3KeyTarget = findViewById(R.id.c3_2);
            aSharp4KeyTarget = findViewById(R.id.a_hash_4);
            gSharp3KeyTarget = findViewById(R.id.g_hash_3);
            fSharp3KeyTarget = findViewById(R.id.f_hash_3);
            dSharp3KeyTarget = findViewById(R.id.d_hash_3);
            cSharp3KeyTarget = findViewById(R.id.c_hash_3);
            // The next block continues with c4 through g4 and a5, b5, a_hash_5.
            b5KeyPart1 = findViewById(R.id.b5_1);
            b5KeyTarget = findViewById(R.id.b5_2);
            a5KeyPart1 = findViewById(R.id.a5_1);
            a5KeyPart2 = findViewById(R.id.a5_2);
            a5KeyTarget = findViewById(R.id.a5_3);
            g4KeyPart1 = findViewById(R.id.g4_1);
            g4KeyPart2 = findViewById(R.id.g4_2);
            g4KeyTarget = findViewById(R.id.g4_3);
            f4KeyPart1 = findViewById(R.id.f4_1);
            f4KeyTarget = findViewById(R.id.f4_2);
            e4KeyPart1 = findViewById(R.id.e4_1);
            e4KeyTarget = findViewById(R.id.e4_2);
            d4KeyPart1 = findViewById(R.id.d4_1);
            d4KeyPart2 = findViewById(R.id.d4_2);
            d4KeyTarget = findViewById(R.id.d4_3);
            c4KeyPart1 = findViewById(R.id.c4_1);
            c4KeyTarget = findViewById(R.id.c4_2);
            aSharp5KeyTarget = findViewById(R.id.a_hash_5);
            gSharp4KeyTarget = findViewById(R.id.g_hash_4);
            fSharp4KeyTarget = findViewById(R.id.f_hash_4);
            dSharp4KeyTarget = findViewById(R.id.d_hash_4);
            cSharp4KeyTarget = findViewById(R.id.c_hash_4);
            // The last block continues with c5 through g5 and a6, b6, a_hash_6.
            b6KeyPart1 = findViewById(R.id.b6_1);
            b6KeyTarget = findViewById(R.id.b6_2);
            a6KeyPart1 = findViewById(R.id.a6_1);
            a6KeyPart2 = findViewById(R.id.a6_2);
            a6KeyTarget = findViewById(R.id.a6_3);
            g5KeyPart1 = findViewById(R.id.g5_1);
            g5KeyPart2 = findViewById(R.id.g5_2);
            g5KeyTarget = findViewById(R.id.g5_3);
            f5KeyPart1 = findViewById(R.id.f5_1);
            f5KeyTarget = findViewById(R.id.f5_2);
            e5KeyPart1 = findViewById(R.id.e5_1);
            e5KeyTarget = findViewById(R.id.e5_2);
            d5KeyPart1 = findViewById(R.id.d5_1);
            d5KeyPart2 = findViewById(R.id.d5_2);
            d5KeyTarget = findViewById(R.id.d5_3);
            c5KeyPart1 = findViewById(R.id.c5_1);
            c5KeyTarget = findViewById(R.id.c5_2);
            aSharp6KeyTarget = findViewById(R.id.a_hash_6);
            gSharp5KeyTarget = findViewById(R.id.g_hash_5);
            fSharp5KeyTarget = findViewById(R.id.f_hash_5);
            dSharp5KeyTarget = findViewById(R.id.d_hash_5);
            cSharp5KeyTarget = findViewById(R.id.c_hash_5);

            // Stretch every key image to fill its view bounds
            c1KeyPart1.setScaleType(ImageView.ScaleType.FIT_XY);
            // FIT_XY scales each axis on its own and drops the drawable's aspect ratio, so key art
            // stretches to whatever size the layout gives each view. Changing it here changes how
            // every key looks.
            c1KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            b2KeyPart1.setScaleType(ImageView.ScaleType.FIT_XY);
            b2KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            a2KeyPart1.setScaleType(ImageView.ScaleType.FIT_XY);
            a2KeyPart2.setScaleType(ImageView.ScaleType.FIT_XY);
            a2KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            g1KeyPart1.setScaleType(ImageView.ScaleType.FIT_XY);
            g1KeyPart2.setScaleType(ImageView.ScaleType.FIT_XY);
            g1KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            f1KeyPart1.setScaleType(ImageView.ScaleType.FIT_XY);
            f1KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            e1KeyPart1.setScaleType(ImageView.ScaleType.FIT_XY);
            e1KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            d1KeyPart1.setScaleType(ImageView.ScaleType.FIT_XY);
            d1KeyPart2.setScaleType(ImageView.ScaleType.FIT_XY);
            d1KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            c1KeyPart1.setScaleType(ImageView.ScaleType.FIT_XY);
            c1KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            // Sharps get the same scale type as white keys. Only their KeyTarget view exists, so
            // there is no second image to set.
            aSharp2KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            cSharp1KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            dSharp1KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            fSharp1KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            gSharp1KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            b3KeyPart1.setScaleType(ImageView.ScaleType.FIT_XY);
            b3KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            a3KeyPart1.setScaleType(ImageView.ScaleType.FIT_XY);
            a3KeyPart2.setScaleType(ImageView.ScaleType.FIT_XY);
            a3KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            g2KeyPart1.setScaleType(ImageView.ScaleType.FIT_XY);
            g2KeyPart2.setScaleType(ImageView.ScaleType.FIT_XY);
            g2KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            f2KeyPart1.setScaleType(ImageView.ScaleType.FIT_XY);
            f2KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            e2KeyPart1.setScaleType(ImageView.ScaleType.FIT_XY);
            e2KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            d2KeyPart1.setScaleType(ImageView.ScaleType.FIT_XY);
            d2KeyPart2.setScaleType(ImageView.ScaleType.FIT_XY);
            d2KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            c2KeyPart1.setScaleType(ImageView.ScaleType.FIT_XY);
            c2KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            aSharp3KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            cSharp2KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            dSharp2KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            fSharp2KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            gSharp2KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            b4KeyPart1.setScaleType(ImageView.ScaleType.FIT_XY);
            b4KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            a4KeyPart1.setScaleType(ImageView.ScaleType.FIT_XY);
            a4KeyPart2.setScaleType(ImageView.ScaleType.FIT_XY);
            a4KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            g3KeyPart1.setScaleType(ImageView.ScaleType.FIT_XY);
            g3KeyPart2.setScaleType(ImageView.ScaleType.FIT_XY);
            g3KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            f3KeyPart1.setScaleType(ImageView.ScaleType.FIT_XY);
            f3KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            e3KeyPart1.setScaleType(ImageView.ScaleType.FIT_XY);
            e3KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            d3KeyPart1.setScaleType(ImageView.ScaleType.FIT_XY);
            d3KeyPart2.setScaleType(ImageView.ScaleType.FIT_XY);
            d3KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            c3KeyPart1.setScaleType(ImageView.ScaleType.FIT_XY);
            c3KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            aSharp4KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            cSharp3KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            dSharp3KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            fSharp3KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            gSharp3KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            b5KeyPart1.setScaleType(ImageView.ScaleType.FIT_XY);
            b5KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            a5KeyPart1.setScaleType(ImageView.ScaleType.FIT_XY);
            a5KeyPart2.setScaleType(ImageView.ScaleType.FIT_XY);
            a5KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            g4KeyPart1.setScaleType(ImageView.ScaleType.FIT_XY);
            g4KeyPart2.setScaleType(ImageView.ScaleType.FIT_XY);
            g4KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            f4KeyPart1.setScaleType(ImageView.ScaleType.FIT_XY);
            f4KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            e4KeyPart1.setScaleType(ImageView.ScaleType.FIT_XY);
            e4KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            d4KeyPart1.setScaleType(ImageView.ScaleType.FIT_XY);
            d4KeyPart2.setScaleType(ImageView.ScaleType.FIT_XY);
            d4KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            c4KeyPart1.setScaleType(ImageView.ScaleType.FIT_XY);
            c4KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            aSharp5KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            cSharp4KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            dSharp4KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            fSharp4KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            gSharp4KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            b6KeyPart1.setScaleType(ImageView.ScaleType.FIT_XY);
            b6KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            a6KeyPart1.setScaleType(ImageView.ScaleType.FIT_XY);
            a6KeyPart2.setScaleType(ImageView.ScaleType.FIT_XY);
            a6KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            g5KeyPart1.setScaleType(ImageView.ScaleType.FIT_XY);
            g5KeyPart2.setScaleType(ImageView.ScaleType.FIT_XY);
            g5KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            f5KeyPart1.setScaleType(ImageView.ScaleType.FIT_XY);
            f5KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            e5KeyPart1.setScaleType(ImageView.ScaleType.FIT_XY);
            e5KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            d5KeyPart1.setScaleType(ImageView.ScaleType.FIT_XY);
            d5KeyPart2.setScaleType(ImageView.ScaleType.FIT_XY);
            d5KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            c5KeyPart1.setScaleType(ImageView.ScaleType.FIT_XY);
            c5KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            aSharp6KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            cSharp5KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            dSharp5KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            fSharp5KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            gSharp5KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
        } catch (NullPointerException e) {
            // The exception is only printed and the method returns normally. The caller gets no
            // sign that binding or scaling stopped part way, and fields still unassigned stay
            // null.
            e.printStackTrace();
        }
    }

    /**
     * Only forwards to the superclass. The Documentation screen, started with request code 1,
     * returns here without any further handling.
     */
    @Override
    protected void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
        super.onActivityResult(paramInt1, paramInt2, paramIntent);
    }

    /**
     * A back press either leaves toward the privacy policy screen or shows the rate dialog,
     * depending on rateStatus and exitState.
     */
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
        if (rateStatus == 3 || exitState == 2) {
            // Mode 3 with ads on goes through showPrivacyPolicy, which may show the interstitial
            // first. This path does not call finish().
            if (showAds && rateStatus == 3) {
                showPrivacyPolicy();
            } else {
                try {
                    // The timer is only started in onStart when the mode is not 3, so it is
                    // cancelled only in that case. Nulling the static field lets the next instance
                    // start a fresh one.
                    if (rateStatus != 3) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    // PrivacyPolicy is the next screen on every leaving path.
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
            // The dialog's buttons set exitState 2 or mode 3, so the back press after a choice
            // takes the leaving branch.
            showRateDialog();
        }
    }

    /**
     * Sets up in a fixed order: layout first, then preferences, the sound pool, background
     * loading, ads, billing, scrolling and the recording folder.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context and activity both point at this instance. The toasts and LoadingTask2 use
        // context.
        context = this;
        activity = this;
        // Sets the content view, which every findViewById below needs.
        initViews();

        purchasePrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        purchaseRecordPending = purchasePrefs.getBoolean("record", false);
        // Loaded from the "deny" key, with false when the key is absent.
        isBusy = purchasePrefs.getBoolean("deny", false);

        // "My Pref" (with a space) is a different file from "MyPref" above. The mode is read from
        // this one only.
        keyPrefs2 = getSharedPreferences("My Pref", MODE_PRIVATE);
        // A missing key reads as 0, so on a first launch the mode is 0, the timer starts and back
        // shows the rate dialog.
        rateStatus = keyPrefs2.getInt("key", 0);
        // The default string is used when "mydate" has never been written.
        lastDate = purchasePrefs.getString("mydate", "Currentdate");
        // Defaults to true when "noti" is absent.
        billingReady = purchasePrefs.getBoolean("noti", true);
        try {
            // getExtras() is null when the activity is launched without extras. The catch then
            // falls back to the same default of 2.
            notificationId = getIntent().getExtras().getInt("mynoti");
        } catch (Exception e2) {
            notificationId = 2;
        }
        // getPreferences opens a file private to this activity, separate from the named files
        // above. It holds PIANO_COUNTER.
        defaultPrefs = getPreferences(MODE_PRIVATE);
        dialog = new Dialog(context);
        // Reset to 1 here, then overwritten by computeScaleFactor a few steps later.
        octave = 1;
        appName = getResources().getString(R.string.app_name);
        // Found here rather than in initViews2, so it is already set when the seek bar setup below
        // runs.
        seekBar = findViewById(R.id.seek_bar);
        learnPianoButton = findViewById(R.id.learnpiano);
        // The volume keys change the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Up to 10 notes can sound at once. A further note makes SoundPool stop one of the running
        // streams.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        // onLoadComplete is called for each sample as it finishes loading.
        soundPool.setOnLoadCompleteListener(this);
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
        // Screen diagonal in inches, since pixels divided by dpi gives inches per side. For
        // example, 1080 px / 420 dpi ≈ 2.57 and 2340 px / 420 dpi ≈ 5.57 give sqrt(6.61 + 31.04) ≈
        // 6.14.
        playbackPosition = Math
                .sqrt(Math.pow(localDisplayMetrics.widthPixels / localDisplayMetrics.xdpi, 2.0D)
                        + Math.pow(localDisplayMetrics.heightPixels / localDisplayMetrics.ydpi, 2.0D));
        // The work this task posts runs only after onCreate returns, so the key fields are still
        // null for the rest of onCreate. execute() runs tasks one at a time, so LoadingTask starts
        // after this task's background step returns.
        new LoadingTask2(context).execute();
        // Overrides the octave value set just above, using the screen diagonal.
        computeScaleFactor();

        pianoPrefs = getSharedPreferences("piano", Context.MODE_PRIVATE);
        keyPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        // A missing "stop_add" key counts as true, so the interstitial is shown on a first run.
        showAds = keyPrefs.getBoolean("stop_add", true);

        if (showAds) {
            // The load is asynchronous. A back press before it finishes finds consentForm null,
            // and PrivacyPolicy opens directly.
            showInterstitialAd();
        }

        // Connects billing. On success, the unlock product query replaces the record button's
        // click listener.
        setupBillingConnection();
        Log.d(TAG, "In on create");

        try {

            // Found here instead of in initViews2, because the lock and the posted scroll below
            // need it during onCreate.
            scrollView = findViewById(R.id.hsv2);
            // Scrolling is locked so that finger drags reach the keys. The view moves only through
            // scrollTo calls from the seek bar, which the lock does not block.
            scrollView.setScrollingEnabled(false);
        } catch (NullPointerException e2) {
            e2.printStackTrace();
        }
        // Must run before the posted scrollToKeyPosition, so scrollUnit is no longer 0 when that
        // call fires.
        updateScrollUnit();
        Log.d(TAG, "Instance Created");
        try {
            // Range 0–100 starting at 56. The posted call below runs after layout, once view sizes
            // are known.
            seekBar.setMax(100);
            seekBar.setProgress(56);
            // The listener is attached after setProgress(56), so that first value does not trigger
            // onProgressChanged.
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
            // Below API 30 the folder sits at the root of external storage.
            pianoFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Piano";
        }
        try {
            // openDocumentation takes the View parameter a click listener passes, so a method
            // reference fits.
            learnPianoButton.setOnClickListener(this::openDocumentation);
            // Starts the timed overlay. Because tasks run one at a time, it begins once
            // LoadingTask2's background step has returned.
            new LoadingTask().execute();

        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }


    /**
     * Consumes a purchase in the purchased state so the same product can be bought again. The
     * unlock itself is kept only in the "record" preference. Purchases in any other state are
     * skipped.
     */
    void handlePurchase(Purchase purchase) {
        // Only purchases in the purchased state (1) are consumed
        if (purchase.getPurchaseState() == 1) {
            ConsumeParams acknowledgeParams =
                    ConsumeParams
                            .newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            // The listener receives the result and the purchase token and passes both to
            // handleBillingResult.
            ConsumeResponseListener acknowledgeListener = (result, message) -> handleBillingResult(result
                    , message);
            // Uses whichever client billingClient holds at this moment, which launchPurchaseFlow
            // may already have replaced.
            billingClient.consumeAsync(acknowledgeParams, acknowledgeListener);
        }
    }

    /**
     * Inflates menu_main. Returning true shows the menu.
     */
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Called once for each sample as it finishes decoding. The status argument reports success or
     * failure of that load.
     */
    @Override
    public void onLoadComplete(android.media.SoundPool soundPool, int sampleId, int status) {
        // This fires once per loaded sample. Only the sample with id 60 sets the flag, and its
        // status is not looked at.
        if (sampleId == 60) {
            premiumFlag = true;
            Log.d("MainActivity", "All sounds loaded");
        }
    }

    /**
     * No item is handled here. Every selection goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem menuItem) {
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Dismisses the shared dialog when the screen loses the foreground.
     */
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

    /**
     * Runs for seek bar drags and for the setProgress calls from the previous and next buttons. A
     * setProgress that leaves the value unchanged does not call it.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar2, int progress, boolean fromUser) {
        Log.d(TAG, "Progress- " + seekBar.getProgress());
        // The scroll offset is seek bar progress times scrollUnit pixels. For example, progress 56
        // with scrollUnit 30 scrolls to x = 1680. While scrollUnit is still 0, every position maps
        // to x = 0.
        scrollView.scrollTo(seekBar2.getProgress() * scrollUnit, 0);

    }

    /**
     * Resumes the action saved in pendingAction once both requested permissions are granted. On
     * denial it shows the settings dialog only when no rationale is to be shown.
     */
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
                    // Both permissions must be granted. A partial grant goes to the denial branch.
                    if (writePermission && micPermission) {
                        // pendingAction still holds its starting value 0 if no action set it, and
                        // then nothing happens after a grant.
                        if (pendingAction == 1) {
                            toggleRecording();
                        } else if (pendingAction == 2) {
                            // Same path the play button takes when permissions are already held.
                            openRecordedFiles();
                        }
                    } else {
                        // When neither check is true, the permission dialog is shown. Otherwise
                        // nothing more happens on denial.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission" +
                                ".READ_EXTERNAL_STORAGE") || ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.RECORD_AUDIO")) {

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
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE") || ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.RECORD_AUDIO")) {

                        } else
                            showPermissionDialog();
                    }
                }
                break;

        }

    }

    /**
     * Recreates the dialog if onStop dropped it.
     */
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
        keyPrefs2 = getSharedPreferences("My Pref", MODE_PRIVATE);
        rateStatus = keyPrefs2.getInt("key", 0);

    }

    /**
     * Refreshes the unlock flag and the mode each time the screen becomes visible. It then starts
     * the static timer when the mode is not 3 and no timer is running.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Read again here, so an unlock saved while another screen was in front takes effect.
        purchasePrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        purchaseRecordPending = purchasePrefs.getBoolean("record", false);
        keyPrefs2 = getSharedPreferences("My Pref", MODE_PRIVATE);
        rateStatus = keyPrefs2.getInt("key", 0);
        // The timer is static and shared by all instances. The null check keeps a recreated
        // activity from starting a second one.
        if (rateStatus != 3) {
            if (countDownTimer == null)
                startCountdownTimer();

        }
        if (dialog == null)
            dialog = new Dialog(this);
    }

    /**
     * Logs only. The scrolling itself happens in onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar2) {
        Log.d(TAG, "Progress- " + seekBar.getProgress());
        Log.d(TAG, "Tracking on");
    }

    /**
     * Dismisses and drops the dialog if it is still showing when the screen stops.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Stops any recording so the recorder is released, then clears the image of each key view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopRecording does nothing unless a recording is running.
        stopRecording();
        // Key images are cleared so their drawables are not held once the screen is destroyed. The
        // first exception ends the loop over the rest.
        try {

            b2KeyPart1.setImageDrawable(null);
            b2KeyTarget.setImageDrawable(null);
            a2KeyPart1.setImageDrawable(null);
            a2KeyPart2.setImageDrawable(null);
            a2KeyTarget.setImageDrawable(null);
            g1KeyPart1.setImageDrawable(null);
            g1KeyPart2.setImageDrawable(null);
            g1KeyTarget.setImageDrawable(null);
            f1KeyPart1.setImageDrawable(null);
            f1KeyTarget.setImageDrawable(null);
            e1KeyPart1.setImageDrawable(null);
            e1KeyTarget.setImageDrawable(null);
            d1KeyPart1.setImageDrawable(null);
            d1KeyPart2.setImageDrawable(null);
            d1KeyTarget.setImageDrawable(null);
            c1KeyPart1.setImageDrawable(null);
            c1KeyTarget.setImageDrawable(null);
            aSharp2KeyTarget.setImageDrawable(null);
            gSharp1KeyTarget.setImageDrawable(null);
            fSharp1KeyTarget.setImageDrawable(null);
            dSharp1KeyTarget.setImageDrawable(null);
            cSharp1KeyTarget.setImageDrawable(null);
            b3KeyPart1.setImageDrawable(null);
            b3KeyTarget.setImageDrawable(null);
            a3KeyPart1.setImageDrawable(null);
            a3KeyPart2.setImageDrawable(null);
            a3KeyTarget.setImageDrawable(null);
            g2KeyPart1.setImageDrawable(null);
            g2KeyPart2.setImageDrawable(null);
            g2KeyTarget.setImageDrawable(null);
            f2KeyPart1.setImageDrawable(null);
            f2KeyTarget.setImageDrawable(null);
            e2KeyPart1.setImageDrawable(null);
            e2KeyTarget.setImageDrawable(null);
            d2KeyPart1.setImageDrawable(null);
            d2KeyPart2.setImageDrawable(null);
            d2KeyTarget.setImageDrawable(null);
            c2KeyPart1.setImageDrawable(null);
            c2KeyTarget.setImageDrawable(null);
            aSharp3KeyTarget.setImageDrawable(null);
            gSharp2KeyTarget.setImageDrawable(null);
            fSharp2KeyTarget.setImageDrawable(null);
            dSharp2KeyTarget.setImageDrawable(null);
            cSharp2KeyTarget.setImageDrawable(null);
            b4KeyPart1.setImageDrawable(null);
            b4KeyTarget.setImageDrawable(null);
            a4KeyPart1.setImageDrawable(null);
            a4KeyPart2.setImageDrawable(null);
            a4KeyTarget.setImageDrawable(null);
            g3KeyPart1.setImageDrawable(null);
            g3KeyPart2.setImageDrawable(null);
            g3KeyTarget.setImageDrawable(null);
            f3KeyPart1.setImageDrawable(null);
            f3KeyTarget.setImageDrawable(null);
            e3KeyPart1.setImageDrawable(null);
            e3KeyTarget.setImageDrawable(null);
            d3KeyPart1.setImageDrawable(null);
            d3KeyPart2.setImageDrawable(null);
            d3KeyTarget.setImageDrawable(null);
            c3KeyPart1.setImageDrawable(null);
            c3KeyTarget.setImageDrawable(null);
            aSharp4KeyTarget.setImageDrawable(null);
            gSharp3KeyTarget.setImageDrawable(null);
            fSharp3KeyTarget.setImageDrawable(null);
            dSharp3KeyTarget.setImageDrawable(null);
            cSharp3KeyTarget.setImageDrawable(null);
            b5KeyPart1.setImageDrawable(null);
            b5KeyTarget.setImageDrawable(null);
            a5KeyPart1.setImageDrawable(null);
            a5KeyPart2.setImageDrawable(null);
            a5KeyTarget.setImageDrawable(null);
            g4KeyPart1.setImageDrawable(null);
            g4KeyPart2.setImageDrawable(null);
            g4KeyTarget.setImageDrawable(null);
            f4KeyPart1.setImageDrawable(null);
            f4KeyTarget.setImageDrawable(null);
            e4KeyPart1.setImageDrawable(null);
            e4KeyTarget.setImageDrawable(null);
            d4KeyPart1.setImageDrawable(null);
            d4KeyPart2.setImageDrawable(null);
            d4KeyTarget.setImageDrawable(null);
            c4KeyPart1.setImageDrawable(null);
            c4KeyTarget.setImageDrawable(null);
            aSharp5KeyTarget.setImageDrawable(null);
            gSharp4KeyTarget.setImageDrawable(null);
            fSharp4KeyTarget.setImageDrawable(null);
            dSharp4KeyTarget.setImageDrawable(null);
            cSharp4KeyTarget.setImageDrawable(null);
            b6KeyPart1.setImageDrawable(null);
            b6KeyTarget.setImageDrawable(null);
            a6KeyPart1.setImageDrawable(null);
            a6KeyPart2.setImageDrawable(null);
            a6KeyTarget.setImageDrawable(null);
            g5KeyPart1.setImageDrawable(null);
            g5KeyPart2.setImageDrawable(null);
            g5KeyTarget.setImageDrawable(null);
            f5KeyPart1.setImageDrawable(null);
            f5KeyTarget.setImageDrawable(null);
            e5KeyPart1.setImageDrawable(null);
            e5KeyTarget.setImageDrawable(null);
            d5KeyPart1.setImageDrawable(null);
            d5KeyPart2.setImageDrawable(null);
            d5KeyTarget.setImageDrawable(null);
            c5KeyPart1.setImageDrawable(null);
            c5KeyTarget.setImageDrawable(null);
            aSharp6KeyTarget.setImageDrawable(null);
            gSharp5KeyTarget.setImageDrawable(null);
            fSharp5KeyTarget.setImageDrawable(null);
            dSharp5KeyTarget.setImageDrawable(null);
            cSharp5KeyTarget.setImageDrawable(null);
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    /**
     * Applies the final seek bar position when the finger lifts.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar2) {
        Log.d(TAG, "Progress- " + seekBar.getProgress());
        Log.d(TAG, "Tracking off");
        // Applies the final position on release, the same as during dragging.
        scrollView.scrollTo(seekBar2.getProgress() * scrollUnit, 0);

    }

    /**
     * Buttons act on ACTION_DOWN and always return true. For keys, ACTION_DOWN shows pressed
     * images, stops the current stream and plays the key's id; ACTION_UP or ACTION_CANCEL shows
     * released images and stops the stream if that key started it; ACTION_MOVE may show released
     * images. Unknown views and any other masked action return false.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Key ids run in blocks of twelve, one block per run of seven white keys: whites take
        // 12g+1 to 12g+7 and the five sharps take 12g+8 to 12g+12. For block 2, c3 is 25 and b4 is
        // 31, while c_hash_3 is 32 and a_hash_4 is 36. The same number is passed to playNote, so
        // renumbering a key changes what playNote receives as well as which views are redrawn.
        int imageId;
        // Switches on the touched view's id. Buttons return directly from their cases, and keys
        // set imageId and fall through to the action switch below.
        switch (v.getId()) {
            //BUTTONS
            case R.id.piano_category_button:
                // Only ACTION_DOWN acts, but the button returns true for every action, so its MOVE
                // and UP are consumed here and never reach the key handling below.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Recording is stopped before the playback check, so this button ends a
                    // recording even when the toast keeps the user on this screen.
                    stopRecording();
                    // A non-null mediaPlayer blocks leaving for the category screen; the save list
                    // and gift buttons have the same check, the about button does not.
                    if (mediaPlayer != null) {
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            Intent categoryIntent = new Intent(this, PianoCategoryActivity.class);
                            // PianoCategoryActivity opens on top of this screen, which is not
                            // finished.
                            startActivity(categoryIntent);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return true;
            // Save list button. It opens UserSaveListActivity only when the recordings folder has
            // at least one entry, and otherwise shows a toast.
            case R.id.saveList_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // The recording is stopped first, so a file still being written is closed
                    // before the folder is listed.
                    stopRecording();
                    if (mediaPlayer != null) {
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            // new File throws NullPointerException when pianoFolderPath is null;
                            // that is caught below and no toast is shown.
                            File pianoDirectory = new File(pianoFolderPath);
                            // listFiles returns null when the path is not a directory or cannot be
                            // read, and an empty array for an empty folder; both cases end in the
                            // same "No Sound File Saved Yet" toast.
                            File[] savedFiles = pianoDirectory.listFiles();

                            if (savedFiles == null) {
                                Toast.makeText(this, "No Sound File Saved Yet", Toast.LENGTH_LONG).show();

                            } else {
                                // Its length equals savedFiles.length, so the test below passes
                                // exactly when the folder holds at least one entry, subfolders
                                // included.
                                String[] filesNames = new String[savedFiles.length];
                                if (filesNames.length != 0) {
                                    Intent userSaveList = new Intent(this, UserSaveListActivity.class);
                                    startActivity(userSaveList);

                                } else {

                                    Toast.makeText(getApplicationContext(), "No Sound File Saved Yet", Toast.LENGTH_LONG).show();
                                }
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return true;
            // Gift button. It ends any recording, then opens GiftActivity unless mediaPlayer is
            // set.
            case R.id.gift_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopRecording();
                    if (mediaPlayer != null) {
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    } else {
                        startActivity(new Intent(context, GiftActivity.class));
                    }
                }
                return true;

            // About opens even while mediaPlayer is set, since this branch has no playback check.
            case R.id.about_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopRecording();
                    Intent aboutUs = new Intent(this, AboutUs.class);
                    startActivity(aboutUs);
                }
                return true;
            // Play button. It ends any recording, then opens the recorded files, asking for
            // permissions first if they are missing.
            case R.id.play_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopRecording();
                    // pendingAction becomes 2 before the permission branch, so it already holds 2
                    // whether openRecordedFiles runs now or requestAudioPermissions is called.
                    pendingAction = 2;
                    if (!hasRecordPermissions()) {
                        requestAudioPermissions();
                    } else {
                        openRecordedFiles();
                    }
                }
                return true;
            // Previous button. Unlike the screen-changing buttons, it does not stop a recording.
            case R.id.previous_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Previous and next move the scroll view by two units and the seek bar by two
                    // steps together, so if progress p matches scrollX p * scrollUnit before the
                    // press it still matches after. With scrollUnit 120, previous from scrollX 480
                    // and progress 4 gives scrollX 240 and progress 2. setProgress clamps to the
                    // bar's range, so at either end the bar stops while the scroll offset is still
                    // shifted by the full amount.
                    scrollView.scrollTo(scrollView.getScrollX() - (scrollUnit * 2), scrollView.getScrollY());
                    // When the progress changes, onProgressChanged runs and scrolls again to
                    // progress × scrollUnit, so the bar's value decides the final offset.
                    seekBar.setProgress(seekBar.getProgress() - 2);
                }
                return true;
            // Next button, the mirror of previous: two units forward and two steps up.
            case R.id.next_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    scrollView.scrollTo(scrollView.getScrollX() + (scrollUnit * 2), scrollView.getScrollY());
                    seekBar.setProgress(seekBar.getProgress() + 2);
                }
                return true;
            //WHITE KEYS
            case R.id.c1_1:
            // Both slices of c1 map to id 1, so a touch on either one behaves the same.
            case R.id.c1_2:
                imageId = 1;
                break;
            // Three-slice keys list all three ids. A slice left out would fall to the default case
            // and not play.
            case R.id.d1_1:
            case R.id.d1_2:
            case R.id.d1_3:
                imageId = 2;
                break;
            case R.id.e1_1:
            case R.id.e1_2:
                imageId = 3;
                break;
            case R.id.f1_1:
            case R.id.f1_2:
                imageId = 4;
                break;
            case R.id.g1_1:
            case R.id.g1_2:
            case R.id.g1_3:
                imageId = 5;
                break;
            case R.id.a2_1:
            case R.id.a2_2:
            case R.id.a2_3:
                imageId = 6;
                break;
            case R.id.b2_1:
            case R.id.b2_2:
                imageId = 7;
                break;
            // Ids jump from 7 to 13 here because 8 to 12 belong to the block 0 sharps listed
            // further down.
            case R.id.c2_1:
            case R.id.c2_2:
                imageId = 13;
                break;
            case R.id.d2_1:
            case R.id.d2_2:
            case R.id.d2_3:
                imageId = 14;
                break;
            case R.id.e2_1:
            case R.id.e2_2:
                imageId = 15;
                break;
            case R.id.f2_1:
            case R.id.f2_2:
                imageId = 16;
                break;
            case R.id.g2_1:
            case R.id.g2_2:
            case R.id.g2_3:
                imageId = 17;
                break;
            case R.id.a3_1:
            case R.id.a3_2:
            case R.id.a3_3:
                imageId = 18;
                break;
            case R.id.b3_1:
            case R.id.b3_2:
                imageId = 19;
                break;
            // Block 2 whites start at 25, which is 12 * 2 + 1.
            case R.id.c3_1:
            case R.id.c3_2:
                imageId = 25;
                break;
            case R.id.d3_1:
            case R.id.d3_2:
            case R.id.d3_3:
                imageId = 26;
                break;
            case R.id.e3_1:
            case R.id.e3_2:
                imageId = 27;
                break;
            case R.id.f3_1:
            case R.id.f3_2:
                imageId = 28;
                break;
            case R.id.g3_1:
            case R.id.g3_2:
            case R.id.g3_3:
                imageId = 29;
                break;
            case R.id.a4_1:
            case R.id.a4_2:
            case R.id.a4_3:
                imageId = 30;
                break;
            case R.id.b4_1:
            case R.id.b4_2:
                imageId = 31;
                break;
            // Block 3 whites start at 37, which is 12 * 3 + 1.
            case R.id.c4_1:
            case R.id.c4_2:
                imageId = 37;
                break;
            case R.id.d4_1:
            case R.id.d4_2:
            case R.id.d4_3:
                imageId = 38;
                break;
            case R.id.e4_1:
            case R.id.e4_2:
                imageId = 39;
                break;
            case R.id.f4_1:
            case R.id.f4_2:
                imageId = 40;
                break;
            case R.id.g4_1:
            case R.id.g4_2:
            case R.id.g4_3:
                imageId = 41;
                break;
            case R.id.a5_1:
            case R.id.a5_2:
            case R.id.a5_3:
                imageId = 42;
                break;
            case R.id.b5_1:
            case R.id.b5_2:
                imageId = 43;
                break;
            // Block 4 whites start at 49, which is 12 * 4 + 1; the last block ends at 60 with
            // a_hash_6.
            case R.id.c5_1:
            case R.id.c5_2:
                imageId = 49;
                break;
            case R.id.d5_1:
            case R.id.d5_2:
            case R.id.d5_3:
                imageId = 50;
                break;
            case R.id.e5_1:
            case R.id.e5_2:
                imageId = 51;
                break;
            case R.id.f5_1:
            case R.id.f5_2:
                imageId = 52;
                break;
            case R.id.g5_1:
            case R.id.g5_2:
            case R.id.g5_3:
                imageId = 53;
                break;
            case R.id.a6_1:
            case R.id.a6_2:
            case R.id.a6_3:
                imageId = 54;
                break;
            case R.id.b6_1:
            case R.id.b6_2:
                imageId = 55;
                break;
            //BLACK KEYS
            case R.id.c_hash_1:
                // Sharps have one view each. The sharps of block 0 take ids 8 to 12.
                imageId = 8;
                break;
            case R.id.d_hash_1:
                imageId = 9;
                break;
            case R.id.f_hash_1:
                imageId = 10;
                break;
            case R.id.g_hash_1:
                imageId = 11;
                break;
            case R.id.a_hash_2:
                imageId = 12;
                break;
            case R.id.c_hash_2:
                // The sharps of block 1 take ids 20 to 24, which is 12 + 8 to 12 + 12.
                imageId = 20;
                break;
            case R.id.d_hash_2:
                imageId = 21;
                break;
            case R.id.f_hash_2:
                imageId = 22;
                break;
            case R.id.g_hash_2:
                imageId = 23;
                break;
            case R.id.a_hash_3:
                imageId = 24;
                break;
            case R.id.c_hash_3:
                imageId = 32;
                break;
            case R.id.d_hash_3:
                imageId = 33;
                break;
            case R.id.f_hash_3:
                imageId = 34;
                break;
            case R.id.g_hash_3:
                imageId = 35;
                break;
            case R.id.a_hash_4:
                imageId = 36;
                break;
            case R.id.c_hash_4:
                imageId = 44;
                break;
            case R.id.d_hash_4:
                imageId = 45;
                break;
            case R.id.f_hash_4:
                imageId = 46;
                break;
            case R.id.g_hash_4:
                imageId = 47;
                break;
            case R.id.a_hash_5:
                imageId = 48;
                break;
            case R.id.c_hash_5:
                imageId = 56;
                break;
            case R.id.d_hash_5:
                imageId = 57;
                break;
            case R.id.f_hash_5:
                imageId = 58;
                break;
            case R.id.g_hash_5:
                imageId = 59;
                break;
            case R.id.a_hash_6:
                imageId = 60;
                break;
            // 0 is outside 1 to 60, so the range check below rejects every view not listed.
            default:
                imageId = 0;
        }

        // imageId is 0 only through the default branch, so any view id not listed above returns
        // false here and is not consumed; the view's own onTouchEvent then gets the event. A new
        // key needs a case in the id switch and a case in each of the three image switches below,
        // or it is either ignored or redrawn with nothing.
        if (imageId < 1 || imageId > 60) {
            return false;
        }

        // The masked action strips the pointer index bits, so ACTION_DOWN and ACTION_UP compare
        // correctly here.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // On press, white keys switch to the g_ slices at any playbackPosition; only the
                // sharps choose between g_xxx_black_button and g_black_button by the threshold on
                // playbackPosition. Each white case sets exactly the slices its key has: C and F
                // use _2 over _02, D, G and A use _01, _3 and _02, E and B use _01 over _1. The
                // pattern repeats every block, so the case for id n uses the same drawables as id
                // n + 12.
                switch (imageId) {
                    // Block 0 whites, ids 1 to 7: c1, d1, e1, f1, g1, a2, b2.
                    case 1:
                        // Each press loads the drawable from resources again. White keys use the
                        // same g_ drawables whatever the screen size.
                        c1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        c1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 2:
                        d1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        d1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        d1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 3:
                        e1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        e1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 4:
                        f1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        f1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 5:
                        g1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        g1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        g1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 6:
                        a2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        a2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        a2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 7:
                        b2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        b2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    // Block 0 sharps, ids 8 to 12: C, D, F, G and A sharp, the last named
                    // a_hash_2.
                    case 8:
                        // With a diagonal of 6.14 inches the test is false, and the plain
                        // g_black_button is used. Only diagonals above 7 pick g_xxx_black_button.
                        if (playbackPosition > 7) {
                            cSharp1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            cSharp1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 9:
                        if (playbackPosition > 7) {
                            dSharp1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            dSharp1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 10:
                        if (playbackPosition > 7) {
                            fSharp1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            fSharp1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 11:
                        if (playbackPosition > 7) {
                            gSharp1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            gSharp1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 12:
                        if (playbackPosition > 7) {
                            aSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            aSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    // Block 1 whites, ids 13 to 19, that is 12 + 1 to 12 + 7: c2 to b3.
                    case 13:
                        c2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        c2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 14:
                        d2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        d2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        d2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 15:
                        e2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        e2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 16:
                        f2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        f2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 17:
                        g2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        g2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        g2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 18:
                        a3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        a3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        a3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 19:
                        b3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        b3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    // Block 1 sharps, ids 20 to 24.
                    case 20:
                        if (playbackPosition > 7) {
                            cSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            cSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 21:
                        if (playbackPosition > 7) {
                            dSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            dSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 22:
                        if (playbackPosition > 7) {
                            fSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            fSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 23:
                        if (playbackPosition > 7) {
                            gSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            gSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 24:
                        if (playbackPosition > 7) {
                            aSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            aSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    // Block 2 whites, ids 25 to 31: c3 to b4.
                    case 25:
                        c3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        c3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 26:
                        d3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        d3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        d3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 27:
                        e3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        e3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 28:
                        f3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        f3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 29:
                        g3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        g3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        g3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 30:
                        a4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        a4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        a4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 31:
                        b4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        b4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    // Block 2 sharps, ids 32 to 36.
                    case 32:
                        if (playbackPosition > 7) {
                            cSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            cSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 33:
                        if (playbackPosition > 7) {
                            dSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            dSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 34:
                        if (playbackPosition > 7) {
                            fSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            fSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 35:
                        if (playbackPosition > 7) {
                            gSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            gSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 36:
                        if (playbackPosition > 7) {
                            aSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            aSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    // Block 3 whites, ids 37 to 43: c4 to b5.
                    case 37:
                        c4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        c4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 38:
                        d4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        d4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        d4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 39:
                        e4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        e4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 40:
                        f4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        f4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 41:
                        g4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        g4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        g4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 42:
                        a5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        a5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        a5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 43:
                        b5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        b5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    // Block 3 sharps, ids 44 to 48.
                    case 44:
                        if (playbackPosition > 7) {
                            cSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            cSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 45:
                        if (playbackPosition > 7) {
                            dSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            dSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 46:
                        if (playbackPosition > 7) {
                            fSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            fSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 47:
                        if (playbackPosition > 7) {
                            gSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            gSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 48:
                        if (playbackPosition > 7) {
                            aSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            aSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    // Block 4 whites, ids 49 to 55: c5 to b6.
                    case 49:
                        c5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        c5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 50:
                        d5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        d5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        d5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 51:
                        e5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        e5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 52:
                        f5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        f5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 53:
                        g5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        g5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        g5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 54:
                        a6KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        a6KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        a6KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 55:
                        b6KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        b6KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    // Block 4 sharps, ids 56 to 60, ending at the upper bound of the range check.
                    case 56:
                        if (playbackPosition > 7) {
                            cSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            cSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 57:
                        if (playbackPosition > 7) {
                            dSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            dSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 58:
                        if (playbackPosition > 7) {
                            fSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            fSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 59:
                        if (playbackPosition > 7) {
                            gSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            gSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 60:
                        if (playbackPosition > 7) {
                            aSharp6KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            aSharp6KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                }
                // stop runs before playNote, so the stream whose id is in streamId is cut
                // off before the new note is requested; keep the two calls in this order.
                soundPool.stop(streamId);
                // streamNote is set even if play fails and returns 0, so releasing this key still
                // counts as releasing the current note.
                streamNote = imageId;
                // The key id goes to playNote unchanged, so the id switch above also decides which
                // sample plays.
                playNote(imageId);
                break;
            // ACTION_CANCEL gets the same handling as release, so a gesture taken away from the
            // key still restores its images and stops its note.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // On release each key returns to its unpressed images, taking the xxx_ set when
                // playbackPosition is above 7 and the plain set otherwise. The names follow the
                // pressed ones without the g_ prefix, so g_white_button_01 becomes
                // xxx_white_button_01 or white_button_01.
                switch (imageId) {
                    case 1:
                        // Each release case sets the same views as its press case; a slice left
                        // out here would keep its pressed image after the finger lifts.
                        if (playbackPosition > 7) {
                            // Above 7 inches the xxx_ drawables are used, and at or below 7 the
                            // plain ones. A diagonal of 6.14 gives white_button_2 over
                            // white_button_02.
                            c1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            c1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            c1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 2:
                        if (playbackPosition > 7) {
                            d1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            d1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            d1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            d1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 3:
                        if (playbackPosition > 7) {
                            e1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            e1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            e1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 4:
                        if (playbackPosition > 7) {
                            f1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            f1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            f1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 5:
                        if (playbackPosition > 7) {
                            g1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            g1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            g1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            g1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 6:
                        if (playbackPosition > 7) {
                            a2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            a2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            a2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            a2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 7:
                        if (playbackPosition > 7) {
                            b2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            b2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            b2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 8:
                        // Sharps on release take xxx_black_button above 7 and black_button
                        // otherwise, the unprefixed forms of their pressed images.
                        if (playbackPosition > 7) {
                            cSharp1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            cSharp1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 9:
                        if (playbackPosition > 7) {
                            dSharp1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            dSharp1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 10:
                        if (playbackPosition > 7) {
                            fSharp1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            fSharp1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 11:
                        if (playbackPosition > 7) {
                            gSharp1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            gSharp1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 12:
                        if (playbackPosition > 7) {
                            aSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            aSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 13:
                        if (playbackPosition > 7) {
                            c2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            c2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            c2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 14:
                        if (playbackPosition > 7) {
                            d2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            d2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            d2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            d2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 15:
                        if (playbackPosition > 7) {
                            e2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            e2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            e2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 16:
                        if (playbackPosition > 7) {
                            f2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            f2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            f2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 17:
                        if (playbackPosition > 7) {
                            g2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            g2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            g2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            g2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 18:
                        if (playbackPosition > 7) {
                            a3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            a3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            a3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            a3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 19:
                        if (playbackPosition > 7) {
                            b3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            b3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            b3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 20:
                        if (playbackPosition > 7) {
                            cSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            cSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 21:
                        if (playbackPosition > 7) {
                            dSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            dSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 22:
                        if (playbackPosition > 7) {
                            fSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            fSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 23:
                        if (playbackPosition > 7) {
                            gSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            gSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 24:
                        if (playbackPosition > 7) {
                            aSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            aSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 25:
                        if (playbackPosition > 7) {
                            c3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            c3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            c3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 26:
                        if (playbackPosition > 7) {
                            d3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            d3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            d3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            d3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 27:
                        if (playbackPosition > 7) {
                            e3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            e3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            e3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 28:
                        if (playbackPosition > 7) {
                            f3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            f3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            f3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 29:
                        if (playbackPosition > 7) {
                            g3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            g3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            g3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            g3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 30:
                        if (playbackPosition > 7) {
                            a4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            a4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            a4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            a4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 31:
                        if (playbackPosition > 7) {
                            b4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            b4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            b4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 32:
                        if (playbackPosition > 7) {
                            cSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            cSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 33:
                        if (playbackPosition > 7) {
                            dSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            dSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 34:
                        if (playbackPosition > 7) {
                            fSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            fSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 35:
                        if (playbackPosition > 7) {
                            gSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            gSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 36:
                        if (playbackPosition > 7) {
                            aSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            aSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 37:
                        if (playbackPosition > 7) {
                            c4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            c4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            c4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 38:
                        if (playbackPosition > 7) {
                            d4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            d4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            d4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            d4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 39:
                        if (playbackPosition > 7) {
                            e4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            e4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            e4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 40:
                        if (playbackPosition > 7) {
                            f4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            f4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            f4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 41:
                        if (playbackPosition > 7) {
                            g4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            g4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            g4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            g4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 42:
                        if (playbackPosition > 7) {
                            a5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            a5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            a5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            a5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 43:
                        if (playbackPosition > 7) {
                            b5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            b5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            b5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 44:
                        if (playbackPosition > 7) {
                            cSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            cSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 45:
                        if (playbackPosition > 7) {
                            dSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            dSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 46:
                        if (playbackPosition > 7) {
                            fSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            fSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 47:
                        if (playbackPosition > 7) {
                            gSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            gSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 48:
                        if (playbackPosition > 7) {
                            aSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            aSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 49:
                        if (playbackPosition > 7) {
                            c5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            c5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            c5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 50:
                        if (playbackPosition > 7) {
                            d5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            d5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            d5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            d5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 51:
                        if (playbackPosition > 7) {
                            e5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            e5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            e5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 52:
                        if (playbackPosition > 7) {
                            f5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            f5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            f5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 53:
                        if (playbackPosition > 7) {
                            g5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            g5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            g5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            g5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 54:
                        if (playbackPosition > 7) {
                            a6KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            a6KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            a6KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            a6KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a6KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a6KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 55:
                        if (playbackPosition > 7) {
                            b6KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            b6KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            b6KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b6KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 56:
                        if (playbackPosition > 7) {
                            cSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            cSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 57:
                        if (playbackPosition > 7) {
                            dSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            dSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 58:
                        if (playbackPosition > 7) {
                            fSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            fSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 59:
                        if (playbackPosition > 7) {
                            gSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            gSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 60:
                        if (playbackPosition > 7) {
                            aSharp6KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            aSharp6KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                }
                // Release stops the stream held in streamId only when the lifted key started
                // it, so lifting an earlier key leaves a later note playing.
                if (imageId == streamNote) soundPool.stop(streamId);
                // After a release the method returns true.
                break;
            case MotionEvent.ACTION_MOVE:
                // While the scroll view is locked, a move returns false and the key keeps its
                // pressed images and its sound. While scrolling is enabled, each move redraws the
                // key in released images, but the sound is not stopped here, only on ACTION_UP.
                if (!scrollView.isScrollingEnabled()) {
                    return false;
                }
                // These are always the plain drawables, whatever playbackPosition is, whereas
                // ACTION_UP picks the xxx_ set above 7.
                switch (imageId) {
                    // Case 1 resets c1 to white_button_2 over white_button_02, the same pair
                    // ACTION_UP uses at or below 7 inches.
                    case 1:
                        c1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        c1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 2:
                        d1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        d1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        d1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 3:
                        e1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        e1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 4:
                        f1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        f1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 5:
                        g1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        g1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        g1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 6:
                        a2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        a2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        a2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 7:
                        b2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        b2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    // Sharps go back to black_button on a move at any playbackPosition.
                    case 8:
                        cSharp1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 9:
                        dSharp1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 10:
                        fSharp1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 11:
                        gSharp1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 12:
                        aSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 13:
                        c2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        c2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 14:
                        d2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        d2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        d2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 15:
                        e2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        e2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 16:
                        f2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        f2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 17:
                        g2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        g2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        g2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 18:
                        a3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        a3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        a3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 19:
                        b3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        b3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 20:
                        cSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 21:
                        dSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 22:
                        fSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 23:
                        gSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 24:
                        aSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 25:
                        c3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        c3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 26:
                        d3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        d3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        d3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 27:
                        e3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        e3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 28:
                        f3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        f3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 29:
                        g3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        g3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        g3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 30:
                        a4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        a4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        a4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 31:
                        b4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        b4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 32:
                        cSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 33:
                        dSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 34:
                        fSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 35:
                        gSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 36:
                        aSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 37:
                        c4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        c4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 38:
                        d4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        d4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        d4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 39:
                        e4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        e4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 40:
                        f4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        f4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 41:
                        g4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        g4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        g4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 42:
                        a5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        a5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        a5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 43:
                        b5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        b5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 44:
                        cSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 45:
                        dSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 46:
                        fSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 47:
                        gSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 48:
                        aSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 49:
                        c5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        c5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 50:
                        d5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        d5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        d5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 51:
                        e5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        e5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 52:
                        f5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        f5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 53:
                        g5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        g5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        g5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 54:
                        a6KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        a6KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        a6KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 55:
                        b6KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        b6KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 56:
                        cSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 57:
                        dSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 58:
                        fSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 59:
                        gSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 60:
                        aSharp6KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                }
                // After a handled move the method returns true, so the key keeps receiving the
                // rest of the gesture.
                break;
            // ACTION_POINTER_DOWN, ACTION_POINTER_UP and every other masked action
            // land here and return false without changing any image or stopping any sound.
            default:
                return false;
        }
        // True is returned for ACTION_DOWN, ACTION_UP and handled moves of a key. If ACTION_DOWN
        // returned false instead, the later MOVE and UP of that gesture would reach this listener
        // only if the view's own onTouchEvent consumed the down.
        return true;
    }
}
