package com.ralrenix;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import handlers.KeyTouchHandler;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class SmoothClevPianoActivity extends AppCompatActivity implements
        SoundPool.OnLoadCompleteListener, View.OnTouchListener,
        SeekBar.OnSeekBarChangeListener, KeyTouchHandler {

    /**
     * The tag is taken from FMElectricPiano, not this class, so log filters must use that name.
     */
    public static final String logTag = FMElectricPiano.class.getSimpleName();

    // Number of recordings made so far, persisted under "PIANO_COUNTER"
    long elapsedMillis;
    SoundPool soundPool;
    com.android.billingclient.api.b_2 billingClient;
    private String outputDir;
    private String outputFile;
    SharedPreferences preferences;
    /**
     * Set to 1 or 2 by detectTablet.
     */
    int octaveShift = 1;
    /**
     * Stays 0 until updateScrollUnit runs.
     */
    int scrollFactor = 0;
    boolean recording = false;
    private MediaRecorder mediaRecorder;
    // Status messages shown while loading
    ArrayList<String> pathList = new ArrayList<>();
    MediaPlayer mediaPlayer;
    Context context;

    Button giftButton;
    ImageView aboutButton;
    ImageView keyImage2;
    ImageView keyImage3;
    ImageView keyImage4;
    ImageView keyImage5;
    ImageView keyImage6;
    ImageView keyImage7;

    private ImageView B1PartA;
    private ImageView B1Key;
    private ImageView A1PartA;
    private ImageView A1PartB;
    private ImageView A1Key;
    private ImageView G1PartA;
    private ImageView G1PartB;
    private ImageView G1Key;
    private ImageView F1PartA;
    private ImageView F1Key;
    private ImageView E1PartA;
    private ImageView E1Key;
    private ImageView D1PartA;
    private ImageView D1PartB;
    private ImageView D1Key;
    private ImageView C1PartA;
    private ImageView C1Key;
    private ImageView ASharp1Key;
    private ImageView CSharp1Key;
    private ImageView DSharp1Key;
    private ImageView FSharp1Key;
    private ImageView GSharp1Key;

    private ImageView B2PartA;
    private ImageView B2Key;
    private ImageView A2PartA;
    private ImageView A2PartB;
    private ImageView A2Key;
    private ImageView G2PartA;
    private ImageView G2PartB;
    private ImageView G2Key;
    private ImageView F2PartA;
    private ImageView F2Key;
    private ImageView E2PartA;
    private ImageView E2Key;
    private ImageView D2PartA;
    private ImageView D2PartB;
    private ImageView D2Key;
    private ImageView C2PartA;
    private ImageView C2Key;
    private ImageView ASharp2Key;
    private ImageView CSharp2Key;
    private ImageView DSharp2Key;
    private ImageView FSharp2Key;
    private ImageView GSharp2Key;

    private ImageView B3PartA;
    private ImageView B3Key;
    private ImageView A3PartA;
    private ImageView A3PartB;
    private ImageView A3Key;
    private ImageView G3PartA;
    private ImageView G3PartB;
    private ImageView G3Key;
    private ImageView F3PartA;
    private ImageView F3Key;
    private ImageView E3PartA;
    private ImageView E3Key;
    private ImageView D3PartA;
    private ImageView D3PartB;
    private ImageView D3Key;
    private ImageView C3PartA;
    private ImageView C3Key;
    private ImageView ASharp3Key;
    private ImageView CSharp3Key;
    private ImageView DSharp3Key;
    private ImageView FSharp3Key;
    private ImageView GSharp3Key;

    private ImageView B4PartA;
    private ImageView B4Key;
    private ImageView A4PartA;
    private ImageView A4PartB;
    private ImageView A4Key;
    private ImageView G4PartA;
    private ImageView G4PartB;
    private ImageView G4Key;
    private ImageView F4PartA;
    private ImageView F4Key;
    private ImageView E4PartA;
    private ImageView E4Key;
    private ImageView D4PartA;
    private ImageView D4PartB;
    private ImageView D4Key;
    private ImageView C4PartA;
    private ImageView C4Key;
    private ImageView ASharp4Key;
    private ImageView CSharp4Key;
    private ImageView DSharp4Key;
    private ImageView FSharp4Key;
    private ImageView GSharp4Key;

    private ImageView B5PartA;
    private ImageView B5Key;
    private ImageView A5PartA;
    private ImageView A5PartB;
    private ImageView A5Key;
    private ImageView G5PartA;
    private ImageView G5PartB;
    private ImageView G5Key;
    private ImageView F5PartA;
    private ImageView F5Key;
    private ImageView E5PartA;
    private ImageView E5Key;
    private ImageView D5PartA;
    private ImageView D5PartB;
    private ImageView D5Key;
    private ImageView C5PartA;
    private ImageView C5Key;
    private ImageView ASharp5Key;
    private ImageView CSharp5Key;
    private ImageView DSharp5Key;
    private ImageView FSharp5Key;
    private ImageView GSharp5Key;

    public void bindKeyTouchListeners() {
        // All views share one try block. If any view is null, binding stops at that line and every
        // view after it gets no touch listener.
        try {
            //========================================================================================================
            keyImage4.setOnClickListener(view -> onRecordClicked(view));
            //========================================================================================================
            aboutButton.setOnTouchListener(this);
            giftButton.setOnTouchListener(this);
            keyImage2.setOnTouchListener(this);
            keyImage3.setOnTouchListener(this);
            // keyImage4 also has a click listener. Android fires that click only when onTouch
            // returns false for this view.
            keyImage4.setOnTouchListener(this);
            keyImage5.setOnTouchListener(this);
            keyImage6.setOnTouchListener(this);
            keyImage7.setOnTouchListener(this);


            //========================================================================================================
            B1PartA.setOnTouchListener(this);
            B1Key.setOnTouchListener(this);
            A1PartA.setOnTouchListener(this);
            A1PartB.setOnTouchListener(this);
            A1Key.setOnTouchListener(this);
            G1PartA.setOnTouchListener(this);
            G1PartB.setOnTouchListener(this);
            G1Key.setOnTouchListener(this);
            F1PartA.setOnTouchListener(this);
            F1Key.setOnTouchListener(this);
            E1PartA.setOnTouchListener(this);
            E1Key.setOnTouchListener(this);
            D1PartA.setOnTouchListener(this);
            D1PartB.setOnTouchListener(this);
            D1Key.setOnTouchListener(this);
            C1PartA.setOnTouchListener(this);
            C1Key.setOnTouchListener(this);
            ASharp1Key.setOnTouchListener(this);
            GSharp1Key.setOnTouchListener(this);
            FSharp1Key.setOnTouchListener(this);
            DSharp1Key.setOnTouchListener(this);
            CSharp1Key.setOnTouchListener(this);


            //========================================================================================================

            B2PartA.setOnTouchListener(this);
            B2Key.setOnTouchListener(this);
            A2PartA.setOnTouchListener(this);
            A2PartB.setOnTouchListener(this);
            A2Key.setOnTouchListener(this);
            G2PartA.setOnTouchListener(this);
            G2PartB.setOnTouchListener(this);
            G2Key.setOnTouchListener(this);
            F2PartA.setOnTouchListener(this);
            F2Key.setOnTouchListener(this);
            E2PartA.setOnTouchListener(this);
            E2Key.setOnTouchListener(this);
            D2PartA.setOnTouchListener(this);
            D2PartB.setOnTouchListener(this);
            D2Key.setOnTouchListener(this);
            C2PartA.setOnTouchListener(this);
            C2Key.setOnTouchListener(this);
            ASharp2Key.setOnTouchListener(this);
            GSharp2Key.setOnTouchListener(this);
            FSharp2Key.setOnTouchListener(this);
            DSharp2Key.setOnTouchListener(this);
            CSharp2Key.setOnTouchListener(this);


            //========================================================================================================

            B3PartA.setOnTouchListener(this);
            B3Key.setOnTouchListener(this);
            A3PartA.setOnTouchListener(this);
            A3PartB.setOnTouchListener(this);
            A3Key.setOnTouchListener(this);
            G3PartA.setOnTouchListener(this);
            G3PartB.setOnTouchListener(this);
            G3Key.setOnTouchListener(this);
            F3PartA.setOnTouchListener(this);
            F3Key.setOnTouchListener(this);
            E3PartA.setOnTouchListener(this);
            E3Key.setOnTouchListener(this);
            D3PartA.setOnTouchListener(this);
            D3PartB.setOnTouchListener(this);
            D3Key.setOnTouchListener(this);
            C3PartA.setOnTouchListener(this);
            C3Key.setOnTouchListener(this);
            ASharp3Key.setOnTouchListener(this);
            GSharp3Key.setOnTouchListener(this);
            FSharp3Key.setOnTouchListener(this);
            DSharp3Key.setOnTouchListener(this);
            CSharp3Key.setOnTouchListener(this);


            //========================================================================================================

            B4PartA.setOnTouchListener(this);
            B4Key.setOnTouchListener(this);
            A4PartA.setOnTouchListener(this);
            A4PartB.setOnTouchListener(this);
            A4Key.setOnTouchListener(this);
            G4PartA.setOnTouchListener(this);
            G4PartB.setOnTouchListener(this);
            G4Key.setOnTouchListener(this);
            F4PartA.setOnTouchListener(this);
            F4Key.setOnTouchListener(this);
            E4PartA.setOnTouchListener(this);
            E4Key.setOnTouchListener(this);
            D4PartA.setOnTouchListener(this);
            D4PartB.setOnTouchListener(this);
            D4Key.setOnTouchListener(this);
            C4PartA.setOnTouchListener(this);
            C4Key.setOnTouchListener(this);
            ASharp4Key.setOnTouchListener(this);
            GSharp4Key.setOnTouchListener(this);
            FSharp4Key.setOnTouchListener(this);
            DSharp4Key.setOnTouchListener(this);
            CSharp4Key.setOnTouchListener(this);

            //========================================================================================================

            B5PartA.setOnTouchListener(this);
            B5Key.setOnTouchListener(this);
            A5PartA.setOnTouchListener(this);
            A5PartB.setOnTouchListener(this);
            A5Key.setOnTouchListener(this);
            G5PartA.setOnTouchListener(this);
            G5PartB.setOnTouchListener(this);
            G5Key.setOnTouchListener(this);
            F5PartA.setOnTouchListener(this);
            F5Key.setOnTouchListener(this);
            E5PartA.setOnTouchListener(this);
            E5Key.setOnTouchListener(this);
            D5PartA.setOnTouchListener(this);
            D5PartB.setOnTouchListener(this);
            D5Key.setOnTouchListener(this);
            C5PartA.setOnTouchListener(this);
            C5Key.setOnTouchListener(this);
            ASharp5Key.setOnTouchListener(this);
            GSharp5Key.setOnTouchListener(this);
            FSharp5Key.setOnTouchListener(this);
            DSharp5Key.setOnTouchListener(this);
            CSharp5Key.setOnTouchListener(this);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    //** Update scroll unit under the different resolution**********************************************************************
    public void updateScrollUnit() {
        Log.i("", " name == " + Build.VERSION.SDK_INT);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        Log.d(logTag, "if---------------------------------------= =>" + width);

        // Width bands: above 1920 gives 33; 1836 to 1919 gives 52; 1281 to 1835 gives 35; 801 to
        // 1280 gives 19; 400 to 800 gives 20; below 400 gives 12.
        if (width > 1920) {
            scrollFactor = 33;
        } else if (width < 1920 && width >= 1836) {
            scrollFactor = 52;
        } else if (width <= 1920 && width > 1280) {
            scrollFactor = 35;
        } else if (width <= 1280 && width > 800) {
            scrollFactor = 19;
        } else if (width <= 800 && width >= 400) {
            scrollFactor = 20;
        } else {
            scrollFactor = 12;
        }
        Log.d(logTag, "Unit Scroll Value = " + scrollFactor);
    }

    // ***************** Check the Tablet or Phone *******************************************************************************************
    public void detectTablet() {
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Pixels divided by dots per inch give inches. For example, 1080 x 1920 pixels at 400 dpi
        // is 2.7 x 4.8 inches.
        float yInches = metrics.heightPixels / metrics.ydpi;
        float xInches = metrics.widthPixels / metrics.xdpi;
        // In that example the diagonal is about 5.5 inches, so octaveShift stays 1.
        double diagonalInches = Math.sqrt(xInches * xInches + yInches * yInches);
        // Screens of 6 inches or more are treated as tablets
        octaveShift = diagonalInches >= 6.0 ? 2 : 1;
    }

    // Starts a new recording, or stops the one in progress
    public void toggleRecording() {
        // While a player exists, no recording is started or stopped.
        if (mediaPlayer != null) {
            Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
        } else if (recording) {
            try {
                keyImage4.setImageResource(com.Piano.Keyboard.Classic_Music.R.drawable.soul_record);
                // The recorder is stopped, then released, then dropped, so the next start builds a
                // new one.
                mediaRecorder.stop();
                mediaRecorder.release();
                mediaRecorder = null;
                // Re-enables the buttons turned off while recording.
                keyImage5.setEnabled(true);
                keyImage6.setEnabled(true);
                recording = false;
                Toast.makeText(getApplicationContext(), "Audio recorded successfully", Toast.LENGTH_LONG).show();
            } catch (RuntimeException ex) {
                ex.printStackTrace();
            }
        } else {
            try {
                // The flag and icon change before setup, so a later toggle takes the stop branch
                // even if setup fails.
                recording = true;
                keyImage4.setImageResource(com.Piano.Keyboard.Classic_Music.R.drawable.soul_recording);
                try {
                    keyImage6.setEnabled(false);
                    // The record button is disabled here and re-enabled by the timer two seconds
                    // later, so a double tap cannot start a second recorder.
                    keyImage4.setEnabled(false);
                    if (!recordingDirExists()) {
                        new File(outputDir).mkdirs();
                    }
                    // The first read yields 1000. The value then grows by one per recording start.
                    elapsedMillis = preferences.getLong("PIANO_COUNTER", 1000L);
                    Long now = System.currentTimeMillis();
                    // The name has one-second resolution, so two starts within the same second
                    // give the same file name.
                    String stamp = new SimpleDateFormat("yyyy.MM.dd HH.mm.ss").format(new Date(now.longValue()));
                    outputFile = outputDir + "/smooth_clev_recording_" + stamp + ".mp3";
                    mediaRecorder = new MediaRecorder();
                    // MediaRecorder requires audio source, then output format, then encoder, then
                    // output file, in that order. Calling them out of order throws
                    // IllegalStateException.
                    mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                    mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                    mediaRecorder.setOutputFile(outputFile);
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }
                // prepare must follow setOutputFile, and start must follow prepare.
                mediaRecorder.prepare();
                mediaRecorder.start();
            } catch (IOException | RuntimeException ex) {
                ex.printStackTrace();
            }
            Toast.makeText(getApplicationContext(), "Recording started", Toast.LENGTH_LONG).show();
            // Re-enable the record button after two seconds
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's own thread, so the view change is posted back
                    // to the UI thread.
                    SmoothClevPianoActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SmoothClevPianoActivity.this.keyImage4.setEnabled(true);
                        }
                    });
                }
            }, 2000L);
            // The counter is incremented and saved on every start attempt, whether or not the
            // recorder started.
            elapsedMillis += 1L;
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong("PIANO_COUNTER", elapsedMillis);
            // commit writes synchronously on this thread, so the new count is stored before the
            // method returns.
            editor.commit();
        }
    }

    // Shows a progress overlay with a status message every half second
    private class LoadingProgressTask extends AsyncTask<Void, Integer, Void> {
        TextView statusText;
        ProgressBar progressBar;
        FrameLayout frame;

        @Override
        protected Void doInBackground(Void... voids) {
            int step = 0;
            // Twenty half-second steps keep the overlay up for about 10 seconds, with published
            // progress 5, 10, ..., 100.
            while (step < 20) {
                try {
                    Thread.sleep(500L);
                    step++;
                    publishProgress(step * 5);
                } catch (Exception ex) {
                    // An interrupted sleep ends the loop early, and onPostExecute still hides the
                    // overlay.
                    ex.printStackTrace();
                    break;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Hiding the frame also hides the status text and progress bar inside it.
            frame.setVisibility(View.GONE);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // The published value is step * 5, so dividing by 5 gives back the step. Steps run 1
            // to 20, so entry 0 of pathList is never shown and entry 20 must exist.
            statusText.setText("" + SmoothClevPianoActivity.this.pathList.get(values[0].intValue() / 5));
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            statusText = (TextView) SmoothClevPianoActivity.this.findViewById(com.Piano.Keyboard.Classic_Music.R.id.tvp);
            progressBar = (ProgressBar) SmoothClevPianoActivity.this.findViewById(com.Piano.Keyboard.Classic_Music.R.id.progressBar);
            frame = (FrameLayout) SmoothClevPianoActivity.this.findViewById(com.Piano.Keyboard.Classic_Music.R.id.frame);
            frame.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            // Messages are appended on every run and the list is never cleared, so a second run
            // grows it. The indices used stay within the first 21 entries.
            SmoothClevPianoActivity.this.pathList.add("Intialize Graphics");
            SmoothClevPianoActivity.this.pathList.add("Loading Graphics");
            SmoothClevPianoActivity.this.pathList.add("Intialize Tone");
            SmoothClevPianoActivity.this.pathList.add("Loading Graphics");
            SmoothClevPianoActivity.this.pathList.add("Set Voice ");
            SmoothClevPianoActivity.this.pathList.add("Set 1st octave");
            SmoothClevPianoActivity.this.pathList.add("Set 2nd octave");
            SmoothClevPianoActivity.this.pathList.add("Set 3rd octave");
            SmoothClevPianoActivity.this.pathList.add("Set 4th octave");
            SmoothClevPianoActivity.this.pathList.add("Set 5th octave");
            SmoothClevPianoActivity.this.pathList.add("Load 1st octave tone");
            SmoothClevPianoActivity.this.pathList.add("Load 2nd octave tone");
            SmoothClevPianoActivity.this.pathList.add("Load 3rd octave tone");
            SmoothClevPianoActivity.this.pathList.add("Load 4th octave tone");
            SmoothClevPianoActivity.this.pathList.add("Load 5th octave tone");
            SmoothClevPianoActivity.this.pathList.add("Loading 1st Listener");
            SmoothClevPianoActivity.this.pathList.add("Loading 2nd Listener");
            SmoothClevPianoActivity.this.pathList.add("Loading 3rd Listener");
            SmoothClevPianoActivity.this.pathList.add("Loading 4th Listener");
            SmoothClevPianoActivity.this.pathList.add("Loading 5th Listener");
            // This second copy of the last message makes the list 21 entries long, indices 0 to
            // 20, so index 20 (step 20) is in range. Removing it throws IndexOutOfBoundsException
            // on the last update.
            SmoothClevPianoActivity.this.pathList.add("Loading 5th Listener");
        }
    }

    /**
     * Shows a blocking dialog while views, sounds and key listeners are set up, then dismisses it.
     */
    public class InitTask extends AsyncTask<Void, Void, Void> {
        /**
         * The progress dialog to show while loading.
         */
        ProgressDialog progressDialog;
        /**
         * The {@link Context} to run on.
         */
        Context context;

        /**
         * Primary constructor.
         *
         * @param context The {@link Context} to run on.
         */
        public InitTask(Context context) {
            super();
            this.context = context;
        }

        /**
         * Loads the views, sounds and key listeners on the UI thread.
         */
        @Override
        protected Void doInBackground(Void... voids) {

            // Views and listeners must be touched on the UI thread, so all of the loading work is
            // posted there rather than done in the background.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Load the views.
                    bindViews();

                    // Load the sounds.
                    loadSounds();

                    // Assign the key listeners.
                    bindKeyTouchListeners();
                }
            });


            // Returns as soon as the work is posted. The posted runnable is queued on the main
            // thread before the result is delivered, so onPostExecute runs after it.
            return null;
        }

        /**
         * Display a progress dialog for the wait time.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Inform the user that loading has started.
            Log.d(logTag, "In onPreExecute");
            // Uses the context passed to the constructor, which must be able to show a dialog.
            progressDialog = new ProgressDialog(context, com.Piano.Keyboard.Classic_Music.R.style.MyDialog);
            progressDialog.setMessage("Loading....");
            progressDialog.setIndeterminate(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Back cannot dismiss the dialog. onPostExecute is the only place that closes it.
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        /**
         * Done loading resources so get rid of the progress dialog.
         */
        @Override
        protected void onPostExecute(Void result) {
            // Dismiss the progress dialog if it has been created.
            if (progressDialog != null) {

                progressDialog.dismiss();
            }
        }
    }
}
