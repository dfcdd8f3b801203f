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

import input.KeyTouchHandler;
import java.util.ArrayList;

/**
 * The activity is its own listener for sound loading, view touches, the seek bar and key touches,
 * so each callback must handle every view registered to it.
 */
public class WhirlyPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {



    /**
     * Log lines from this activity are tagged with FMElectricPiano's simple name, so filter the
     * log on that name.
     */
    public static final String TAG = FMElectricPiano.class.getSimpleName();

    Button giftButton;
    ImageView aboutButton;
    ImageView controlImageFirst;
    ImageView controlImageSecond;
    ImageView recordButton;
    ImageView playButton;
    ImageView controlImageThird;
    ImageView controlImageFourth;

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
    private ImageView keyCSharp1;
    private ImageView keyDSharp1;
    private ImageView keyFSharp1;
    private ImageView keyGSharp1;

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
    private ImageView keyCSharp2;
    private ImageView keyDSharp2;
    private ImageView keyFSharp2;

    private ImageView keyExtra;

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
    private ImageView keyCSharp3;
    private ImageView keyDSharp3;
    private ImageView keyFSharp3;
    private ImageView keyGSharp3;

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
    private ImageView keyCSharp4;
    private ImageView keyDSharp4;
    private ImageView keyFSharp4;
    private ImageView keyGSharp4;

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
    private ImageView keyCSharp5;
    private ImageView keyDSharp5;
    private ImageView keyFSharp5;


    Boolean isPlaying = false;


    int[] keyStates = new int[60];

    /**
     * This stays 0 until computeScrollUnit runs, and it is then replaced by one of the fixed step
     * values.
     */
    int scrollIndex = 0;

    ArrayList<String> loadingSteps = new ArrayList<>();

    // ---------------------------------------------------------------------------------------------

    @SuppressLint("ClickableViewAccessibility")
    public void bindTouchListeners() {

        WhirlyPianoActivity s = this;
        // A null view throws here, and the catch swallows it. Every view after that point is left
        // without a listener, so bindViews must have run first.
        try {
            // Record and play use click listeners, while every other control and key routes raw
            // touches to this activity's onTouch.
            recordButton.setOnClickListener(view -> s.onRecordClick(view));

            playButton.setOnClickListener(view -> s.onPlayRecordingClick(view));

            aboutButton.setOnTouchListener(s);
            giftButton.setOnTouchListener(s);
            controlImageFirst.setOnTouchListener(s);
            controlImageFirst.setOnTouchListener(s);
            controlImageSecond.setOnTouchListener(s);
            controlImageThird.setOnTouchListener(s);
            controlImageFourth.setOnTouchListener(s);
            keyB2First.setOnTouchListener(s);
            keyB2Second.setOnTouchListener(s);
            keyA2First.setOnTouchListener(s);
            keyA2Second.setOnTouchListener(s);
            keyA2Third.setOnTouchListener(s);
            keyG1First.setOnTouchListener(s);
            keyG1Second.setOnTouchListener(s);
            keyG1Third.setOnTouchListener(s);
            keyF1First.setOnTouchListener(s);
            keyF1Second.setOnTouchListener(s);
            keyE1First.setOnTouchListener(s);
            keyE1Second.setOnTouchListener(s);
            keyD1First.setOnTouchListener(s);
            keyD1Second.setOnTouchListener(s);
            keyD1Third.setOnTouchListener(s);
            keyC1First.setOnTouchListener(s);
            keyC1Second.setOnTouchListener(s);
            keyASharp2.setOnTouchListener(s);
            keyCSharp1.setOnTouchListener(s);
            keyDSharp1.setOnTouchListener(s);
            keyFSharp1.setOnTouchListener(s);
            keyGSharp1.setOnTouchListener(s);
            keyB3First.setOnTouchListener(s);
            keyB3Second.setOnTouchListener(s);
            keyA3First.setOnTouchListener(s);
            keyA3Second.setOnTouchListener(s);
            keyA3Third.setOnTouchListener(s);
            keyG2First.setOnTouchListener(s);
            keyG2Second.setOnTouchListener(s);
            keyG2Third.setOnTouchListener(s);
            keyF2First.setOnTouchListener(s);
            keyF2Second.setOnTouchListener(s);
            keyE2First.setOnTouchListener(s);
            keyE2Second.setOnTouchListener(s);
            keyD2First.setOnTouchListener(s);
            keyD2Second.setOnTouchListener(s);
            keyD2Third.setOnTouchListener(s);
            keyC2First.setOnTouchListener(s);
            keyC2Second.setOnTouchListener(s);
            keyASharp3.setOnTouchListener(s);
            keyGSharp2.setOnTouchListener(s);
            keyCSharp2.setOnTouchListener(s);
            keyDSharp2.setOnTouchListener(s);
            keyFSharp2.setOnTouchListener(s);
            keyExtra.setOnTouchListener(s);
            keyB4First.setOnTouchListener(s);
            keyB4Second.setOnTouchListener(s);
            keyA4First.setOnTouchListener(s);
            keyA4Second.setOnTouchListener(s);
            keyA4Third.setOnTouchListener(s);
            keyG3First.setOnTouchListener(s);
            keyG3Second.setOnTouchListener(s);
            keyG3Third.setOnTouchListener(s);
            keyF3First.setOnTouchListener(s);
            keyF3Second.setOnTouchListener(s);
            keyE3First.setOnTouchListener(s);
            keyE3Second.setOnTouchListener(s);
            keyD3First.setOnTouchListener(s);
            keyD3Second.setOnTouchListener(s);
            keyD3Third.setOnTouchListener(s);
            keyC3First.setOnTouchListener(s);
            keyC3Second.setOnTouchListener(s);
            keyASharp4.setOnTouchListener(s);
            keyCSharp3.setOnTouchListener(s);
            keyDSharp3.setOnTouchListener(s);
            keyFSharp3.setOnTouchListener(s);
            keyGSharp3.setOnTouchListener(s);
            keyB5First.setOnTouchListener(s);
            keyB5Second.setOnTouchListener(s);
            keyA5First.setOnTouchListener(s);
            keyA5Second.setOnTouchListener(s);
            keyA5Third.setOnTouchListener(s);
            keyG4First.setOnTouchListener(s);
            keyG4Second.setOnTouchListener(s);
            keyG4Third.setOnTouchListener(s);
            keyF4First.setOnTouchListener(s);
            keyF4Second.setOnTouchListener(s);
            keyE4First.setOnTouchListener(s);
            keyE4Second.setOnTouchListener(s);
            keyD4First.setOnTouchListener(s);
            keyD4Second.setOnTouchListener(s);
            keyD4Third.setOnTouchListener(s);
            keyC4First.setOnTouchListener(s);
            keyC4Second.setOnTouchListener(s);
            keyASharp5.setOnTouchListener(s);
            keyCSharp4.setOnTouchListener(s);
            keyDSharp4.setOnTouchListener(s);
            keyFSharp4.setOnTouchListener(s);
            keyGSharp4.setOnTouchListener(s);
            keyB6First.setOnTouchListener(s);
            keyB6Second.setOnTouchListener(s);
            keyA6First.setOnTouchListener(s);
            keyA6Second.setOnTouchListener(s);
            keyA6Third.setOnTouchListener(s);
            keyG5First.setOnTouchListener(s);
            keyG5Second.setOnTouchListener(s);
            keyG5Third.setOnTouchListener(s);
            keyF5First.setOnTouchListener(s);
            keyF5Second.setOnTouchListener(s);
            keyE5First.setOnTouchListener(s);
            keyE5Second.setOnTouchListener(s);
            keyD5First.setOnTouchListener(s);
            keyD5Second.setOnTouchListener(s);
            keyD5Third.setOnTouchListener(s);
            keyC5First.setOnTouchListener(s);
            keyC5Second.setOnTouchListener(s);
            keyASharp6.setOnTouchListener(s);
            keyFSharp5.setOnTouchListener(s);
            keyDSharp5.setOnTouchListener(s);
            keyCSharp5.setOnTouchListener(s);
        }
        catch(NullPointerException e){
            // The error is only printed. The activity keeps running with whatever listeners were
            // already set.
            e.printStackTrace();
        }


    }

    // Picks the scroll step from the screen width.
    public void computeScrollUnit(){

        Log.i("", " name == " + android.os.Build.VERSION.SDK_INT);
        Display display_activity = getWindowManager().getDefaultDisplay();

        Point point = new Point();
        display_activity.getSize(point);
        int SCREEN_WIDTH   = point.x;
        Log.d(TAG, "if---------------------------------------= =>" + SCREEN_WIDTH);

        // The width is the default display's size in pixels. Widths above 1920 give 33, 1836 to
        // 1919 give 52, 1281 to 1920 outside that band give 35, 801 to 1280 give 19, 400 to 800
        // give 20, and anything below 400 gives 12.
        if (SCREEN_WIDTH > 1920) {
            scrollIndex = 33;
            Log.d(TAG, "Unit Scroll Value = " + scrollIndex);
        }
        else{
            // This branch must stay ahead of the next one, whose range overlaps it. For example, a
            // width of 1900 gives 52 here, while exactly 1920 fails both this test and the one
            // above and falls through to 35.
            if (SCREEN_WIDTH < 1920 && SCREEN_WIDTH >= 1836 ) {

                scrollIndex = 52;
                Log.d(TAG, "Unit Scroll Value = " + scrollIndex);
            }

            else{
                if (SCREEN_WIDTH <= 1920 && SCREEN_WIDTH > 1280) {
                    scrollIndex = 35;


                    Log.d(TAG, "Unit Scroll Value = " + scrollIndex);
                }

                else {

                    if (SCREEN_WIDTH <= 1280 && SCREEN_WIDTH > 800) {
                        scrollIndex = 19;
                        Log.d(TAG, "Unit Scroll Value = " + scrollIndex);
                    }

                    else {
                        if (SCREEN_WIDTH <= 800 && SCREEN_WIDTH >= 400) {
                            scrollIndex = 20;
                            Log.d(TAG, "Unit Scroll Value = " + scrollIndex);
                        }
                        else {

                            scrollIndex = 12;
                            Log.d(TAG, "Unit Scroll Value = " + scrollIndex);
                        }

                    }
                }
            }
        }
    }

    /**
     * This shows a timed loading overlay with step labels in the frame that has the id "frame".
     * The overlay is hidden once all steps finish.
     */
    private class LoadingProgressTask extends AsyncTask<Void, Integer, Void>{


        ProgressBar progressBar ;
        TextView progressText ;
        FrameLayout progressFrame ;


        @Override
        protected Void doInBackground(Void... voids) {


            // The progress is timed rather than tied to real work. Twenty steps of 500 ms keep the
            // overlay up for about ten seconds.
            for(int i=0; i< 20;i++){

                try {
                    Thread.sleep(500);

                    // This sends 5, 10, ..., 100, one value per step.
                    publishProgress((i+1) * 5);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // An interrupt ends the remaining steps early. The labels stop advancing at
                    // the last published value.
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    e.printStackTrace();
                    break;
                }
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            progressFrame.setVisibility(View.GONE);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

            // Progress values of 5 to 100 map to indexes 1 to 20, so the list needs at least 21
            // entries and entry 0 is never shown. For example, progress 35 shows index 7, "Set 2nd
            // octave".
            progressText.setText("" + loadingSteps.get(values[0] / 5));
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The views are looked up on the UI thread just before the background loop starts.
            // onProgressUpdate and onPostExecute rely on these fields being set.
            progressText = (TextView)findViewById(R.id.tvp);
            progressBar = (ProgressBar) findViewById(R.id.progressBar);
            progressFrame = (FrameLayout)findViewById(R.id.frame);
            progressFrame.setVisibility(View.VISIBLE);

            progressBar.setVisibility(View.VISIBLE);

            // These 21 entries are appended on every execute, so a second run doubles the list.
            // Indexes 1 to 20 still point at the first set.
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
     * This binds the views, loads the sounds and attaches the listeners while a modal spinner is
     * shown.
     */
    public class InitializeTask extends AsyncTask<Void,Void,Void> {
        ProgressDialog loadingDialog;
        Context context;

        public InitializeTask(Context context) {
            this.context = context;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // The views can only be touched on the UI thread, so the real setup is posted there
            // and the background step returns at once. Because this post is queued on the main
            // looper before the task's result, setup normally runs before onPostExecute dismisses
            // the dialog.
            runOnUiThread(() -> {

                initializeAll();
            });

            return null;
        }

        private void initializeAll() {

            // Views must be bound before listeners are attached. Otherwise the key fields are
            // still null and binding stops at the first null.
            bindViews();
            loadSounds();
            bindTouchListeners();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The null check covers the case where onPreExecute did not create the dialog.
            if(loadingDialog!=null)
                loadingDialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


            Log.d(TAG, "In onPreExecute");
            // The dialog needs a context that can host a window, such as this activity.
            loadingDialog = new ProgressDialog(context,R.style.MyDialog);
            loadingDialog.setMessage("Loading....");
            loadingDialog.setIndeterminate(false);
            loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Making the dialog non-cancelable keeps the user from touching keys before their
            // listeners are attached.
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }
    }


}
