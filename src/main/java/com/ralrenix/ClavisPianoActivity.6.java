package com.ralrenix;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Point;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Piano.Keyboard.Classic_Music.R;

import listeners.KeyTouchHandler;
import java.util.ArrayList;

/**
 * Acts as the listener for sound loading, key touches and seek bar changes.
 */
public class ClavisPianoActivity extends AppCompatActivity
        implements
        SoundPool.OnLoadCompleteListener,
        View.OnTouchListener,
        SeekBar.OnSeekBarChangeListener, KeyTouchHandler {
    public static final String TAG = ClavisPianoActivity.class
            .getSimpleName();
    private ImageView pianoKeyA0;
    private ImageView pianoKeyA1;
    private ImageView pianoKeyB0;
    private ImageView pianoKeyB1;
    private ImageView pianoKeyC0;
    private ImageView pianoKeyASharp5Image;
    private ImageView pianoKeyD0;
    private ImageView pianoKeyD1;
    private ImageView pianoKeyE0;
    private ImageView pianoKeyE1;
    private ImageView pianoKeyD2Part1Image;
    private ImageView pianoKeyDSharp4Image;
    private ImageView pianoKeyD2Part2Image;
    private ImageView pianoKeyCSharp4Image;
    private ImageView pianoKeyD2Image;
    private ImageView pianoKeyB6Part1Image;
    Button actionButton;
    private ImageView pianoKeyC2Part1Image;
    private ImageView pianoKeyB6Image;
    ImageView aboutButton;
    private ImageView pianoKeyC2Image;
    private ImageView pianoKeyA6Part1Image;
    ImageView pianoKeyImage22;
    private ImageView pianoKeyASharp3Image;
    private ImageView pianoKeyA6Part2Image;
    ImageView nextButton;
    private ImageView pianoKeyGSharp2Image;
    private ImageView pianoKeyA6Image;
    ImageView recordButton;
    private ImageView pianoKeyFSharp2Image;
    private ImageView pianoKeyG5Part1Image;
    ImageView openButton;
    private ImageView pianoKeyDSharp2Image;
    private ImageView pianoKeyG5Part2Image;
    ImageView deleteButton;
    private ImageView pianoKeyCSharp2Image;
    private ImageView pianoKeyG5Image;
    ImageView pianoCategoryButton;
    private ImageView pianoKeyB4Part1Image;
    private ImageView pianoKeyF5Part1Image;
    private ImageView pianoKeyB4Image;
    private ImageView pianoKeyF5Image;
    private String recordStatus;
    private ImageView pianoKeyA4Part1Image;
    private ImageView pianoKeyE5Part1Image;
    private ImageView pianoKeyA4Part2Image;
    private ImageView pianoKeyE5Image;
    private ImageView pianoKeyA4Image;
    private ImageView pianoKeyD5Part1Image;
    private ImageView pianoKeyG3Part1Image;
    private ImageView pianoKeyD5Part2Image;
    private ImageView pianoKeyG3Part2Image;
    private ImageView pianoKeyD5Image;
    private ImageView pianoKeyImage52;
    private ImageView pianoKeyC5Part1Image;
    private ImageView pianoKeyB2Part1Image;
    private ImageView pianoKeyF3Part1Image;
    private ImageView pianoKeyC5Image;
    private ImageView helpImage;
    private ImageView pianoKeyF3Image;
    private ImageView pianoKeyASharp6Image;
    private ImageView pianoKeyA2Part1Image;
    private ImageView pianoKeyE3Part1Image;
    private ImageView pianoKeyCSharp5Image;
    private ImageView pianoKeyA2Part2Image;
    private ImageView pianoKeyE3Image;
    private ImageView pianoKeyDSharp5Image;
    private ImageView pianoKeyA2Image;
    private ImageView pianoKeyD3Part1Image;
    private ImageView pianoKeyFSharp5Image;
    private ImageView pianoKeyG1Part1Image;
    private ImageView pianoKeyD3Part2Image;
    private ImageView pianoKeyGSharp5Image;
    private ImageView pianoKeyG1Part2Image;
    private ImageView pianoKeyD3Image;
    private ImageView pianoKeyG1Image;
    private ImageView pianoKeyC3Part1Image;
    private ImageView pianoKeyF1Part1Image;
    private ImageView pianoKeyC3Image;
    private ImageView pianoKeyF1Image;
    private ImageView pianoKeyASharp4Image;
    private ImageView pianoKeyE1Part1Image;
    private ImageView pianoKeyCSharp3Image;
    private ImageView pianoKeyE1Image;
    private ImageView pianoKeyDSharp3Image;
    private ImageView pianoKeyD1Part1Image;
    private ImageView pianoKeyFSharp3Image;
    private ImageView pianoKeyD1Part2Image;
    private ImageView pianoKeyGSharp3Image;
    private ImageView pianoKeyD1Image;
    private ImageView pianoKeyB5Part1Image;
    private ImageView pianoKeyC1Part1Image;
    private ImageView pianoKeyB5Image;
    private ImageView pianoKeyC1Image;
    private ImageView pianoKeyA5Part1Image;
    private ImageView pianoKeyASharp2Image;
    private ImageView pianoKeyA5Part2Image;
    private ImageView pianoKeyGSharp1Image;
    private ImageView pianoKeyA5Image;
    private ImageView pianoKeyFSharp1Image;
    private ImageView pianoKeyG4Part1Image;
    private ImageView backImage;
    private ImageView pianoKeyG4Part2Image;
    private ImageView pianoKeyCSharp1Image;
    private ImageView pianoKeyG4Image;
    private ImageView pianoKeyB3Part1Image;
    private ImageView pianoKeyF4Part1Image;
    private ImageView pianoKeyB3Image;
    private ImageView pianoKeyF4Image;
    private ImageView pianoKeyA3Part1Image;
    private ImageView pianoKeyE4Part1Image;
    private ImageView pianoKeyA3Part2Image;
    private ImageView muteImage;
    private ImageView pianoKeyA3Image;
    private ImageView pianoKeyD4Part1Image;
    private ImageView pianoKeyG2Part1Image;
    private ImageView pianoKeyD4Part2Image;
    private ImageView pianoKeyG2Part2Image;
    private ImageView pianoKeyD4Image;
    Boolean boolFlag = Boolean.valueOf(false);
    /**
     * Sixty slots for sound ids. Any key index used with this array must stay below 60.
     */
    int[] soundIds = new int[60];
    /**
     * Set by computeScrollUnit; 0 until that runs.
     */
    int keyIndex = 0;

    // Loading Vars
    ArrayList<String> loadingSteps = new ArrayList<>();



    /**
     * Registers this activity as the touch handler for every key and control view. The views must
     * already be looked up.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void attachTouchListeners() {
        // A null view throws here, skips every later registration and is only logged. Keys
        // registered before it keep working.
        try {
            // The record button is the only control with a click listener; every other control
            // routes through this activity's onTouch.
            recordButton.setOnClickListener(view -> onRecordClicked(view));
            aboutButton.setOnTouchListener(this);
            actionButton.setOnTouchListener(this);
            pianoKeyImage22.setOnTouchListener(this);
            nextButton.setOnTouchListener(this);
            openButton.setOnTouchListener(this);
            deleteButton.setOnTouchListener(this);
            pianoCategoryButton.setOnTouchListener(this);
            pianoKeyB2Part1Image.setOnTouchListener(this);
            helpImage.setOnTouchListener(this);
            pianoKeyA2Part1Image.setOnTouchListener(this);
            pianoKeyA2Part2Image.setOnTouchListener(this);
            pianoKeyA2Image.setOnTouchListener(this);
            pianoKeyG1Part1Image.setOnTouchListener(this);
            pianoKeyG1Part2Image.setOnTouchListener(this);
            pianoKeyG1Image.setOnTouchListener(this);
            pianoKeyF1Part1Image.setOnTouchListener(this);
            pianoKeyF1Image.setOnTouchListener(this);
            pianoKeyE1Part1Image.setOnTouchListener(this);
            pianoKeyE1Image.setOnTouchListener(this);
            pianoKeyD1Part1Image.setOnTouchListener(this);
            pianoKeyD1Part2Image.setOnTouchListener(this);
            pianoKeyD1Image.setOnTouchListener(this);
            pianoKeyC1Part1Image.setOnTouchListener(this);
            pianoKeyC1Image.setOnTouchListener(this);
            pianoKeyASharp2Image.setOnTouchListener(this);
            pianoKeyCSharp1Image.setOnTouchListener(this);
            backImage.setOnTouchListener(this);
            pianoKeyFSharp1Image.setOnTouchListener(this);
            pianoKeyGSharp1Image.setOnTouchListener(this);
            pianoKeyB3Part1Image.setOnTouchListener(this);
            pianoKeyB3Image.setOnTouchListener(this);
            pianoKeyA3Part1Image.setOnTouchListener(this);
            pianoKeyA3Part2Image.setOnTouchListener(this);
            pianoKeyA3Image.setOnTouchListener(this);
            pianoKeyG2Part1Image.setOnTouchListener(this);
            pianoKeyG2Part2Image.setOnTouchListener(this);
            pianoKeyA0.setOnTouchListener(this);
            pianoKeyB0.setOnTouchListener(this);
            pianoKeyC0.setOnTouchListener(this);
            pianoKeyD0.setOnTouchListener(this);
            pianoKeyE0.setOnTouchListener(this);
            pianoKeyD2Part1Image.setOnTouchListener(this);
            pianoKeyD2Part2Image.setOnTouchListener(this);
            pianoKeyD2Image.setOnTouchListener(this);
            pianoKeyC2Part1Image.setOnTouchListener(this);
            pianoKeyC2Image.setOnTouchListener(this);
            pianoKeyASharp3Image.setOnTouchListener(this);
            pianoKeyCSharp2Image.setOnTouchListener(this);
            pianoKeyDSharp2Image.setOnTouchListener(this);
            pianoKeyFSharp2Image.setOnTouchListener(this);
            pianoKeyGSharp2Image.setOnTouchListener(this);
            pianoKeyB4Part1Image.setOnTouchListener(this);
            pianoKeyB4Image.setOnTouchListener(this);
            pianoKeyA4Part1Image.setOnTouchListener(this);
            pianoKeyA4Part2Image.setOnTouchListener(this);
            pianoKeyA4Image.setOnTouchListener(this);
            pianoKeyG3Part1Image.setOnTouchListener(this);
            pianoKeyG3Part2Image.setOnTouchListener(this);
            pianoKeyImage52.setOnTouchListener(this);
            pianoKeyF3Part1Image.setOnTouchListener(this);
            pianoKeyF3Image.setOnTouchListener(this);
            pianoKeyE3Part1Image.setOnTouchListener(this);
            pianoKeyE3Image.setOnTouchListener(this);
            pianoKeyD3Part1Image.setOnTouchListener(this);
            pianoKeyD3Part2Image.setOnTouchListener(this);
            pianoKeyD3Image.setOnTouchListener(this);
            pianoKeyC3Part1Image.setOnTouchListener(this);
            pianoKeyC3Image.setOnTouchListener(this);
            pianoKeyASharp4Image.setOnTouchListener(this);
            pianoKeyGSharp3Image.setOnTouchListener(this);
            pianoKeyFSharp3Image.setOnTouchListener(this);
            pianoKeyDSharp3Image.setOnTouchListener(this);
            pianoKeyCSharp3Image.setOnTouchListener(this);
            pianoKeyB5Part1Image.setOnTouchListener(this);
            pianoKeyB5Image.setOnTouchListener(this);
            pianoKeyA5Part1Image.setOnTouchListener(this);
            pianoKeyA5Part2Image.setOnTouchListener(this);
            pianoKeyA5Image.setOnTouchListener(this);
            pianoKeyG4Part1Image.setOnTouchListener(this);
            pianoKeyG4Part2Image.setOnTouchListener(this);
            pianoKeyG4Image.setOnTouchListener(this);
            pianoKeyF4Part1Image.setOnTouchListener(this);
            pianoKeyF4Image.setOnTouchListener(this);
            pianoKeyE4Part1Image.setOnTouchListener(this);
            muteImage.setOnTouchListener(this);
            pianoKeyD4Part1Image.setOnTouchListener(this);
            pianoKeyD4Part2Image.setOnTouchListener(this);
            pianoKeyD4Image.setOnTouchListener(this);
            pianoKeyA1.setOnTouchListener(this);
            pianoKeyB1.setOnTouchListener(this);
            pianoKeyASharp5Image.setOnTouchListener(this);
            pianoKeyCSharp4Image.setOnTouchListener(this);
            pianoKeyDSharp4Image.setOnTouchListener(this);
            pianoKeyE1.setOnTouchListener(this);
            pianoKeyD1.setOnTouchListener(this);
            pianoKeyB6Part1Image.setOnTouchListener(this);
            pianoKeyB6Image.setOnTouchListener(this);
            pianoKeyA6Part1Image.setOnTouchListener(this);
            pianoKeyA6Part2Image.setOnTouchListener(this);
            pianoKeyA6Image.setOnTouchListener(this);
            pianoKeyG5Part1Image.setOnTouchListener(this);
            pianoKeyG5Part2Image.setOnTouchListener(this);
            pianoKeyG5Image.setOnTouchListener(this);
            pianoKeyF5Part1Image.setOnTouchListener(this);
            pianoKeyF5Image.setOnTouchListener(this);
            pianoKeyE5Part1Image.setOnTouchListener(this);
            pianoKeyE5Image.setOnTouchListener(this);
            pianoKeyD5Part1Image.setOnTouchListener(this);
            pianoKeyD5Part2Image.setOnTouchListener(this);
            pianoKeyD5Image.setOnTouchListener(this);
            pianoKeyC5Part1Image.setOnTouchListener(this);
            pianoKeyC5Image.setOnTouchListener(this);
            pianoKeyASharp6Image.setOnTouchListener(this);
            pianoKeyGSharp5Image.setOnTouchListener(this);
            pianoKeyFSharp5Image.setOnTouchListener(this);
            pianoKeyDSharp5Image.setOnTouchListener(this);
            pianoKeyCSharp5Image.setOnTouchListener(this);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    // Picks the scroll unit from the screen width.
    public void computeScrollUnit() {
        Log.i("", " name == " + Build.VERSION.SDK_INT);
        // Display.getSize reports the app's usable area, which can be smaller than the physical
        // screen.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        Log.d(TAG, "if---------------------------------------= =>" + width);
        // Branch order decides the overlaps. A width of exactly 1920 fails the first two tests and
        // gets 35. Widths 1836 to 1919 get 52, so 1900 gives 52 and 1835 gives 35.
        if (width > 1920) {
            keyIndex = 33;
            Log.d(TAG, "Unit Scroll Value = " + keyIndex);
        } else if (width < 1920 && width >= 1836) {
            keyIndex = 52;
            Log.d(TAG, "Unit Scroll Value = " + keyIndex);
        } else if (width <= 1920 && width > 1280) {
            keyIndex = 35;
            Log.d(TAG, "Unit Scroll Value = " + keyIndex);
        } else if (width <= 1280 && width > 800) {
            keyIndex = 19;
            Log.d(TAG, "Unit Scroll Value = " + keyIndex);
        } else if (width <= 800 && width >= 400) {
            keyIndex = 20;
            Log.d(TAG, "Unit Scroll Value = " + keyIndex);
        } else {
            keyIndex = 12;
            Log.d(TAG, "Unit Scroll Value = " + keyIndex);

        }


    }

    /**
     * Shows a timed progress overlay in the frame view, stepping the status text through
     * loadingSteps. The timing does not track any real loading.
     */
    private class LoadingTask extends
            AsyncTask<Void, Integer, Void> {
        TextView statusText;
        ProgressBar progressBar;
        FrameLayout loadingFrame;

        // Publishes 5, 10, ... 100 at half-second steps; stops on any failure.
        protected Void doInBackground(Void... params) {

            int i = 0;
            // Twenty half-second steps take about ten seconds before onPostExecute hides the
            // frame.
            while (i < 20) {
                try {

                    Thread.sleep(500);
                    i++;
                    publishProgress(i * 5);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // An interrupt, such as cancel(true), ends the loop early. onPostExecute is
                    // then skipped because the task is cancelled.
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    e.printStackTrace();
                    break;
                }
            }
            return null;
        }

        /**
         * Runs on the UI thread after the loop ends normally.
         */
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            loadingFrame.setVisibility(View.GONE);

        }

        /**
         * Runs on the UI thread for each publishProgress call.
         */
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Progress arrives as 5, 10, ... 100, so values[0] / 5 gives indexes 1 to 20. Index 0
            // of loadingSteps is never shown, and the list needs at least 21 entries or get()
            // throws.
            statusText.setText("" + loadingSteps.get(values[0] / 5));
        }

        /**
         * Runs on the UI thread before doInBackground, so the views and step texts exist before
         * the first progress update.
         */
        protected void onPreExecute() {
            super.onPreExecute();
            statusText = findViewById(R.id.tvp);
            progressBar = findViewById(R.id.progressBar);
            loadingFrame = findViewById(R.id.frame);
            loadingFrame.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            // These entries are appended on every run and the list is never cleared. A second
            // execution leaves 42 entries, and indexes 1 to 20 still read the first set.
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
            loadingSteps.add("Loading 5th Listener");

        }
    }

    /**
     * Shows a modal spinner while views, sounds and listeners are set up. The context must be able
     * to host a dialog, which an Activity can.
     */
    public class InitTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog;
        Context context;

        public InitTask(Context context) {
            this.context = context;
        }

        /**
         * Order matters: attachTouchListeners dereferences the view fields, so they must be
         * assigned first, or the NullPointerException catch there stops attaching at the first
         * null view.
         */
        private void runInitSteps() {

            initViews();
            loadSounds();
            attachTouchListeners();

        }

        @Override
        protected Void doInBackground(Void... params) {

            // Views may only be touched on the UI thread, so this thread only posts the steps and
            // returns at once. The posted work runs before onPostExecute, which is queued later on
            // the same main looper.
            runOnUiThread(() -> runInitSteps());


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            // Null only if onPreExecute did not run. Dismissing here assumes the host window is
            // still attached.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d(TAG, "In onPreExecute");
            // The dialog cannot be cancelled, so the user cannot interact before setup has been
            // posted and the task finishes.
            progressDialog = new ProgressDialog(context, R.style.MyDialog);
            progressDialog.setMessage("Loading....");
            progressDialog.setIndeterminate(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();

        }
    }
}
