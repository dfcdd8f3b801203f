package com.ralrenix;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.media.MediaRecorder;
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
 * The activity is the single listener for sound loading, touches, seek bars and KeyTouchHandler
 * callbacks.
 */
public class CoupledHarpsichordPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {
    /**
     * Holds the scroll step chosen by computeScrollUnit, and stays 0 until that method runs.
     */
    int keyIndex = 0;
    ArrayList<String> loadingMessages=new ArrayList<>();

    public static final String TAG = CoupledHarpsichordPianoActivity.class.getSimpleName();
    SoundPool soundPool;

    Button giftButton;
    SharedPreferences prefs;
    private MediaRecorder mediaRecorder;
    ImageView nextButton;
    ImageView aboutButton;
    ImageView recordButton;
    ImageView pianoCategoryButton;
    ImageView playImage;
    ImageView pauseImage;
    ImageView saveImage;



    private ImageView b2KeyUpperPart;
    private ImageView b2Key;
    private ImageView a2KeyUpperPart;
    private ImageView a2KeyLowerPart;
    private ImageView a2Key;
    private ImageView g1KeyUpperPart;
    private ImageView g1KeyLowerPart;
    private ImageView g1Key;
    private ImageView f1KeyUpperPart;
    private ImageView f1Key;
    private ImageView e1KeyUpperPart;
    private ImageView e1Key;
    private ImageView d1KeyUpperPart;
    private ImageView d1KeyLowerPart;
    private ImageView d1Key;
    private ImageView c1KeyUpperPart;
    private ImageView c1Key;
    private ImageView keyAHash2;
    private ImageView keyGHash1;
    private ImageView keyFHash1;
    private ImageView keyDHash1;
    private ImageView keyCHash1;
    private ImageView b3KeyUpperPart;
    private ImageView b3Key;
    private ImageView a3KeyUpperPart;
    private ImageView a3KeyLowerPart;
    private ImageView a3Key;
    private ImageView g2KeyUpperPart;
    private ImageView g2KeyLowerPart;
    private ImageView g2Key;
    private ImageView f2KeyUpperPart;
    private ImageView f2Key;
    private ImageView e2KeyUpperPart;
    private ImageView e2Key;
    private ImageView d2KeyUpperPart;
    private ImageView d2KeyLowerPart;
    private ImageView d2Key;
    private ImageView c2KeyUpperPart;
    private ImageView c2Key;
    private ImageView keyAHash3;
    private ImageView keyGHash2;
    private ImageView keyFHash2;
    private ImageView keyDHash2;
    private ImageView keyCHash2;
    private ImageView b4KeyUpperPart;
    private ImageView b4Key;
    private ImageView a4KeyUpperPart;
    private ImageView a4KeyLowerPart;
    private ImageView a4Key;
    private ImageView g3KeyUpperPart;
    private ImageView g3KeyLowerPart;
    private ImageView g3Key;
    private ImageView f3KeyUpperPart;
    private ImageView f3Key;
    private ImageView e3KeyUpperPart;
    private ImageView e3Key;
    private ImageView d3KeyUpperPart;
    private ImageView d3KeyLowerPart;
    private ImageView d3Key;
    private ImageView c3KeyUpperPart;
    private ImageView c3Key;
    private ImageView keyAHash4;
    private ImageView keyGHash3;
    private ImageView keyFHash3;
    private ImageView keyDHash3;
    private ImageView keyCHash3;
    private ImageView b5KeyUpperPart;
    private ImageView b5Key;
    private ImageView a5KeyUpperPart;
    private ImageView a5KeyLowerPart;
    private ImageView a5Key;
    private ImageView g4KeyUpperPart;
    private ImageView g4KeyLowerPart;
    private ImageView g4Key;
    private ImageView f4KeyUpperPart;
    private ImageView f4Key;
    private ImageView e4KeyUpperPart;
    private ImageView e4Key;
    private ImageView d4KeyUpperPart;
    private ImageView d4KeyLowerPart;
    private ImageView d4Key;
    private ImageView c4KeyUpperPart;
    private ImageView c4Key;
    private ImageView keyAHash5;
    private ImageView keyGHash4;
    private ImageView keyFHash4;
    private ImageView keyDHash4;
    private ImageView keyCHash4;
    private ImageView b6KeyUpperPart;
    private ImageView b6Key;
    private ImageView a6KeyUpperPart;
    private ImageView a6KeyLowerPart;
    private ImageView a6Key;
    private ImageView g5KeyUpperPart;
    private ImageView g5KeyLowerPart;
    private ImageView g5Key;
    private ImageView f5KeyUpperPart;
    private ImageView f5Key;
    private ImageView e5KeyUpperPart;
    private ImageView e5Key;
    private ImageView d5KeyUpperPart;
    private ImageView d5KeyLowerPart;
    private ImageView d5Key;
    private ImageView c5KeyUpperPart;
    private ImageView c5Key;
    private ImageView keyAHash6;
    private ImageView keyGHash5;
    private ImageView keyFHash5;
    private ImageView keyDHash5;
    private ImageView keyCHash5;

    /**
     * Suppresses the lint warning for touch listeners set on views without matching click
     * handling.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void bindKeyListeners() {
        // A null field throws on its own call and skips every call after it, leaving the later
        // controls without a listener. The exception is only printed, not rethrown, so setup
        // continues silently.
        try {

            // The record button alone uses a click listener. Every other control below routes raw
            // touches to this activity's onTouch.
            recordButton.setOnClickListener(view -> {
                onRecordClick(view);
            });

            aboutButton.setOnTouchListener(this);
            giftButton.setOnTouchListener(this);
            playImage.setOnTouchListener(this);
            nextButton.setOnTouchListener(this);
            pauseImage.setOnTouchListener(this);
            saveImage.setOnTouchListener(this);
            pianoCategoryButton.setOnTouchListener(this);

            // A natural key can be split into several ImageViews (UpperPart, LowerPart and the key
            // itself) that all share this listener, so onTouch must tell them apart by the view it
            // receives.
            b2KeyUpperPart.setOnTouchListener(this);
            b2Key.setOnTouchListener(this);
            a2KeyUpperPart.setOnTouchListener(this);
            a2KeyLowerPart.setOnTouchListener(this);
            a2Key.setOnTouchListener(this);
            g1KeyUpperPart.setOnTouchListener(this);
            g1KeyLowerPart.setOnTouchListener(this);
            g1Key.setOnTouchListener(this);
            f1KeyUpperPart.setOnTouchListener(this);
            f1Key.setOnTouchListener(this);
            e1KeyUpperPart.setOnTouchListener(this);
            e1Key.setOnTouchListener(this);
            d1KeyUpperPart.setOnTouchListener(this);
            d1KeyLowerPart.setOnTouchListener(this);
            d1Key.setOnTouchListener(this);
            c1KeyUpperPart.setOnTouchListener(this);
            c1Key.setOnTouchListener(this);
            keyAHash2.setOnTouchListener(this);
            keyGHash1.setOnTouchListener(this);
            keyFHash1.setOnTouchListener(this);
            keyDHash1.setOnTouchListener(this);
            keyCHash1.setOnTouchListener(this);
            b3KeyUpperPart.setOnTouchListener(this);
            b3Key.setOnTouchListener(this);
            a3KeyUpperPart.setOnTouchListener(this);
            a3KeyLowerPart.setOnTouchListener(this);
            a3Key.setOnTouchListener(this);
            g2KeyUpperPart.setOnTouchListener(this);
            g2KeyLowerPart.setOnTouchListener(this);
            g2Key.setOnTouchListener(this);
            f2KeyUpperPart.setOnTouchListener(this);
            f2Key.setOnTouchListener(this);
            e2KeyUpperPart.setOnTouchListener(this);
            e2Key.setOnTouchListener(this);
            d2KeyUpperPart.setOnTouchListener(this);
            d2KeyLowerPart.setOnTouchListener(this);
            d2Key.setOnTouchListener(this);
            c2KeyUpperPart.setOnTouchListener(this);
            c2Key.setOnTouchListener(this);
            keyAHash3.setOnTouchListener(this);
            keyGHash2.setOnTouchListener(this);
            keyFHash2.setOnTouchListener(this);
            keyDHash2.setOnTouchListener(this);
            keyCHash2.setOnTouchListener(this);
            b4KeyUpperPart.setOnTouchListener(this);
            b4Key.setOnTouchListener(this);
            a4KeyUpperPart.setOnTouchListener(this);
            a4KeyLowerPart.setOnTouchListener(this);
            a4Key.setOnTouchListener(this);
            g3KeyUpperPart.setOnTouchListener(this);
            g3KeyLowerPart.setOnTouchListener(this);
            g3Key.setOnTouchListener(this);
            f3KeyUpperPart.setOnTouchListener(this);
            f3Key.setOnTouchListener(this);
            e3KeyUpperPart.setOnTouchListener(this);
            e3Key.setOnTouchListener(this);
            d3KeyUpperPart.setOnTouchListener(this);
            d3KeyLowerPart.setOnTouchListener(this);
            d3Key.setOnTouchListener(this);
            c3KeyUpperPart.setOnTouchListener(this);
            c3Key.setOnTouchListener(this);
            keyAHash4.setOnTouchListener(this);
            keyGHash3.setOnTouchListener(this);
            keyFHash3.setOnTouchListener(this);
            keyDHash3.setOnTouchListener(this);
            keyCHash3.setOnTouchListener(this);
            b5KeyUpperPart.setOnTouchListener(this);
            b5Key.setOnTouchListener(this);
            a5KeyUpperPart.setOnTouchListener(this);
            a5KeyLowerPart.setOnTouchListener(this);
            a5Key.setOnTouchListener(this);
            g4KeyUpperPart.setOnTouchListener(this);
            g4KeyLowerPart.setOnTouchListener(this);
            g4Key.setOnTouchListener(this);
            f4KeyUpperPart.setOnTouchListener(this);
            f4Key.setOnTouchListener(this);
            e4KeyUpperPart.setOnTouchListener(this);
            e4Key.setOnTouchListener(this);
            d4KeyUpperPart.setOnTouchListener(this);
            d4KeyLowerPart.setOnTouchListener(this);
            d4Key.setOnTouchListener(this);
            c4KeyUpperPart.setOnTouchListener(this);
            c4Key.setOnTouchListener(this);
            keyAHash5.setOnTouchListener(this);
            keyGHash4.setOnTouchListener(this);
            keyFHash4.setOnTouchListener(this);
            keyDHash4.setOnTouchListener(this);
            keyCHash4.setOnTouchListener(this);
            b6KeyUpperPart.setOnTouchListener(this);
            b6Key.setOnTouchListener(this);
            a6KeyUpperPart.setOnTouchListener(this);
            a6KeyLowerPart.setOnTouchListener(this);
            a6Key.setOnTouchListener(this);
            g5KeyUpperPart.setOnTouchListener(this);
            g5KeyLowerPart.setOnTouchListener(this);
            g5Key.setOnTouchListener(this);
            f5KeyUpperPart.setOnTouchListener(this);
            f5Key.setOnTouchListener(this);
            e5KeyUpperPart.setOnTouchListener(this);
            e5Key.setOnTouchListener(this);
            d5KeyUpperPart.setOnTouchListener(this);
            d5KeyLowerPart.setOnTouchListener(this);
            d5Key.setOnTouchListener(this);
            c5KeyUpperPart.setOnTouchListener(this);
            c5Key.setOnTouchListener(this);
            keyAHash6.setOnTouchListener(this);
            keyGHash5.setOnTouchListener(this);
            keyFHash5.setOnTouchListener(this);
            keyDHash5.setOnTouchListener(this);
            keyCHash5.setOnTouchListener(this);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    // Picks the scroll step from the screen width in pixels.
    public void computeScrollUnit() {
        Log.i("", " name == "+ Build.VERSION.SDK_INT);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // size.x is the width of the default display in its current rotation, so turning the
        // device can select a different branch.
        int screenSize = size.x;
        Log.d(TAG, "if---------------------------------------= =>"+screenSize);

        // The branches are tested in order and the first match wins. Widths above 1920 give 33,
        // 1836 to 1919 give 52, and exactly 1920 or 1281 to 1835 give 35. Widths from 801 to 1280
        // give 19, 400 to 800 give 20, and anything below 400 gives 12. A width of 1920 therefore
        // lands on 35, not 52, and reordering the branches changes these results.
        if(screenSize>1920) {
            keyIndex = 33;
            Log.d(TAG, "Unit Scroll Value = " + keyIndex);
        }
        else if (screenSize < 1920 && screenSize >=1836){
            keyIndex = 52;
            Log.d(TAG, "Unit Scroll Value = " + keyIndex);
        }

        else if(screenSize<=1920 && screenSize>1280) {
            keyIndex = 35;
            Log.d(TAG, "Unit Scroll Value = " + keyIndex);
        }
        else if(screenSize<=1280 && screenSize>800) {
            keyIndex = 19;
            Log.d(TAG, "Unit Scroll Value = " + keyIndex);
        }

        else if(screenSize<=800 && screenSize>=400) {
            keyIndex = 20;
            Log.d(TAG, "Unit Scroll Value = " + keyIndex);
        }
        else {
            keyIndex = 12;
            Log.d(TAG, "Unit Scroll Value = " + keyIndex);
        }
    }

    /**
     * Shows a fixed ten-second loading overlay with step messages. The task only sleeps and
     * reports progress, and does no loading work itself.
     */
    private class LoadingTask extends AsyncTask<Void, Integer, Void> {

        ProgressBar progressBar;
        FrameLayout loadingFrame;
        TextView messageView;

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                // Twenty steps of 500 ms keep the overlay up for about ten seconds. Each step
                // reports (i+1)*5, so the last report is 100.
                for(int i = 0;i < 20;i++){
                    Thread.sleep(500);
                    publishProgress((i+1) * 5);
                }
            }
            catch (InterruptedException e) {
                // An interrupt ends the loop early. The method still returns normally, so
                // onPostExecute hides the overlay unless the task was cancelled.
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
                e.printStackTrace();
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            loadingFrame.setVisibility(View.GONE);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Progress arrives as 5, 10, ... 100, so values[0]/5 runs from 1 to 20. Index 0 is
            // never shown and index 20 must exist, which is why the list holds 21 entries with the
            // last one repeated. Dropping an entry makes the final update throw
            // IndexOutOfBoundsException.
            messageView.setText("" + loadingMessages.get(values[0]/5));
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // onPreExecute runs on the main thread, so looking up and showing views is allowed
            // here. tvp, progressBar and frame must exist in the current layout, or the calls
            // below throw.
            messageView = findViewById(R.id.tvp);
            progressBar = findViewById(R.id.progressBar);
            loadingFrame = findViewById(R.id.frame);
            loadingFrame.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);


            // Entries are appended to the activity's list on every run, so a second execution
            // leaves 42 entries. Updates still read indices 1 to 20, which come from the first
            // batch.
            loadingMessages.add("Intialize Graphics");
            loadingMessages.add("Loading Graphics");
            loadingMessages.add("Intialize Tone");
            loadingMessages.add("Loading Graphics");

            loadingMessages.add("Set Voice ");
            loadingMessages.add("Set 1st octave");
            loadingMessages.add("Set 2nd octave");
            loadingMessages.add("Set 3rd octave");
            loadingMessages.add("Set 4th octave");
            loadingMessages.add("Set 5th octave");

            loadingMessages.add("Load 1st octave tone");
            loadingMessages.add("Load 2nd octave tone");
            loadingMessages.add("Load 3rd octave tone");
            loadingMessages.add("Load 4th octave tone");
            loadingMessages.add("Load 5th octave tone");

            loadingMessages.add("Loading 1st Listener");
            loadingMessages.add("Loading 2nd Listener");
            loadingMessages.add("Loading 3rd Listener");
            loadingMessages.add("Loading 4th Listener");
            loadingMessages.add("Loading 5th Listener");
            loadingMessages.add("Loading 5th Listener");
        }
    }

    /**
     * Shows a blocking spinner while initializeApp runs on the main thread.
     */
    public class SetupTask extends AsyncTask<Void,Void,Void>{
        ProgressDialog progressDialog;
        Context context;

        public SetupTask(Context context) {
            this.context = context;
        }

        /**
         * bindKeyListeners dereferences every view field, so it must run after those fields are
         * assigned. That is why it comes last here.
         */
        private void initializeApp() {
            bindViews();
            loadSounds();
            bindKeyListeners();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Views and listeners may only be touched on the main thread, so the setup is posted
            // there and doInBackground returns at once. The post joins the main looper queue
            // before the result is delivered, so onPostExecute dismisses the dialog after setup
            // has run.
            runOnUiThread(() -> {
                initializeApp();
            });
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if(progressDialog != null)
                progressDialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d(TAG, "In onPreExecute");
            progressDialog = new ProgressDialog(context,R.style.MyDialog);
            progressDialog.setMessage("Loading....");
            progressDialog.setIndeterminate(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // The dialog is not cancelable, so the back key cannot close it; only onPostExecute
            // dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }
}
