package com.ralrenix;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Html;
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
import d1.f_2;
import java.util.ArrayList;

/**
 * One activity instance is the listener for every key, control, seek bar and SoundPool load, so
 * its callbacks must tell sources apart by the view or pool passed in.
 */
public class HeavyMetalPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener,
        SeekBar.OnSeekBarChangeListener, f_2 {
    Button actionButton;
    ImageView aboutButton, logoImage, helpImage, recordButton, pianoKeyQ, pianoKeyR, pianoCategoryButton;
    /**
     * Each white key is made of two or three image views (Side/Face or Part1/Part2/Face), and
     * every piece gets the same touch listener, so a touch anywhere on the key counts.
     */
    private ImageView keyB2Side, keyB2Face, keyA2Part1, keyA2Part2, keyA2Face, keyG1Part1, keyG1Part2, keyG1Face,
            keyF1Side, keyF1Face, keyE1Side, keyE1Face, keyD1Part1, keyD1Part2, keyD1Face, keyC1Side, keyC1Face,
            keyASharp2, keyCSharp1, backgroundImage, keyFSharp1, keyGSharp1;
    private ImageView keyB3Side, keyB3Face, keyA3Part1, keyA3Part2, keyA3Face, keyG2Part1, keyG2Part2, keyG2Face,
            keyF2Side, keyF2Face, keyE2Side, keyE2Face, keyD2Part1, keyD2Part2, keyD2Face, keyC2Side, keyC2Face,
            keyASharp3, keyCSharp2, keyDSharp2, keyFSharp2, keyGSharp2;
    private ImageView keyB4Side, keyB4Face, keyA4Part1, keyA4Part2, keyA4Face, keyG3Part1, keyG3Part2, keyG3Face,
            keyF3Side, keyF3Face, keyE3Side, keyE3Face, keyD3Part1, keyD3Part2, keyD3Face, keyC3Side, keyC3Face,
            keyASharp4, keyCSharp3, keyDSharp3, keyFSharp3, keyGSharp3;
    private ImageView keyB5Side, keyB5Face, keyA5Part1, keyA5Part2, keyA5Face, keyG4Part1, keyG4Part2, keyG4Face,
            keyF4Side, keyF4Face, keyE4Side, keyE4Face, keyD4Part1, keyD4Part2, keyD4Face, keyC4Side, keyC4Face,
            keyASharp5, keyCSharp4, keyDSharp4, keyFSharp4, keyGSharp4;
    private ImageView keyB6Side, keyB6Face, keyA6Part1, keyA6Part2, keyA6Face, keyG5Part1, keyG5Part2, keyG5Face,
            keyF5Side, keyF5Face, keyE5Side, keyE5Face, keyD5Part1, keyD5Part2, keyD5Face, keyC5Side, keyC5Face,
            keyASharp6, keyCSharp5, keyDSharp5, keyFSharp5, keyGSharp5;
    Boolean flag=false;
    /**
     * Holds the scroll step chosen by computeScrollUnit; it stays 0 until that method runs.
     */
    int currentPage=0;

    /**
     * Step messages for ProgressAnimationTask, appended in its onPreExecute.
     */
    ArrayList<String>loadingSteps=new ArrayList<>();
    public void showPermissionDialog()
    {
        // show() comes before setContentView because AlertDialog installs its default layout when
        // first shown, which would replace a layout set earlier.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        alertDialog.setContentView(R.layout.permissiondialog);

        final TextView textView=(TextView)alertDialog.findViewById(R.id.permissiontextview);
        final Button permissionButton=(Button)alertDialog.findViewById(R.id.permissionButton);

        // msg1 is rendered as HTML, so markup in that string shows as formatting.
        textView.setText(Html.fromHtml(getString(R.string.msg1)));
        permissionButton.setOnClickListener(view -> openAppSettings(alertDialog,view));
    }
    /**
     * Opens the list of recorded files.
     */
    public void openRecordedFile()
    {
        try{
            // Runs before the new screen starts; if either call throws NullPointerException, the
            // list screen is not opened and only a stack trace is printed.
            stopRecordingIfActive();
            Intent voiceRecording = new Intent(this,RecordedFile.class);
            startActivity(voiceRecording);
        }catch(NullPointerException i)
        {i.printStackTrace();}

    }
    @SuppressLint("ClickableViewAccessibility")
    public void bindKeyTouchListeners() {

        // Every field used below must be set first. The first null field throws, and the catch
        // skips every binding after it without any other sign.
        try {

            // Only the record button uses a click listener; every other view here goes through
            // this activity's onTouch.
            recordButton.setOnClickListener(v -> onRecordClicked(v));
            aboutButton.setOnTouchListener(this);
            actionButton.setOnTouchListener(this);
            logoImage.setOnTouchListener(this);
            helpImage.setOnTouchListener(this);
            pianoKeyQ.setOnTouchListener(this);
            pianoKeyR.setOnTouchListener(this);
            pianoCategoryButton.setOnTouchListener(this);

            keyB2Side.setOnTouchListener(this);
            keyB2Face.setOnTouchListener(this);

            keyA2Part1.setOnTouchListener(this);
            keyA2Part2.setOnTouchListener(this);
            keyA2Face.setOnTouchListener(this);

            keyG1Part1.setOnTouchListener(this);
            keyG1Part2.setOnTouchListener(this);
            keyG1Face.setOnTouchListener(this);
            keyF1Side.setOnTouchListener(this);
            keyF1Face.setOnTouchListener(this);
            keyE1Side.setOnTouchListener(this);
            keyE1Face.setOnTouchListener(this);
            keyD1Part1.setOnTouchListener(this);
            keyD1Part2.setOnTouchListener(this);
            keyD1Face.setOnTouchListener(this);
            keyC1Side.setOnTouchListener(this);
            keyC1Face.setOnTouchListener(this);

            keyASharp2.setOnTouchListener(this);
            keyCSharp1.setOnTouchListener(this);
            // The background image is registered too, so touches that miss a key still reach
            // onTouch.
            backgroundImage.setOnTouchListener(this);
            keyFSharp1.setOnTouchListener(this);
            keyGSharp1.setOnTouchListener(this);

            keyB3Side.setOnTouchListener(this);
            keyB3Face.setOnTouchListener(this);

            keyA3Part1.setOnTouchListener(this);
            keyA3Part2.setOnTouchListener(this);
            keyA3Face.setOnTouchListener(this);

            keyG2Part1.setOnTouchListener(this);
            keyG2Part2.setOnTouchListener(this);
            keyG2Face.setOnTouchListener(this);
            keyF2Side.setOnTouchListener(this);
            keyF2Face.setOnTouchListener(this);
            keyE2Side.setOnTouchListener(this);
            keyE2Face.setOnTouchListener(this);
            keyD2Part1.setOnTouchListener(this);
            keyD2Part2.setOnTouchListener(this);
            keyD2Face.setOnTouchListener(this);
            keyC2Side.setOnTouchListener(this);
            keyC2Face.setOnTouchListener(this);

            keyASharp3.setOnTouchListener(this);
            keyCSharp2.setOnTouchListener(this);
            keyDSharp2.setOnTouchListener(this);
            keyFSharp2.setOnTouchListener(this);
            keyGSharp2.setOnTouchListener(this);

            keyB4Side.setOnTouchListener(this);
            keyB4Face.setOnTouchListener(this);
            keyA4Part1.setOnTouchListener(this);
            keyA4Part2.setOnTouchListener(this);
            keyA4Face.setOnTouchListener(this);

            keyG3Part1.setOnTouchListener(this);
            keyG3Part2.setOnTouchListener(this);
            keyG3Face.setOnTouchListener(this);
            keyF3Side.setOnTouchListener(this);
            keyF3Face.setOnTouchListener(this);
            keyE3Side.setOnTouchListener(this);
            keyE3Face.setOnTouchListener(this);
            keyD3Part1.setOnTouchListener(this);
            keyD3Part2.setOnTouchListener(this);
            keyD3Face.setOnTouchListener(this);
            keyC3Side.setOnTouchListener(this);
            keyC3Face.setOnTouchListener(this);

            keyASharp4.setOnTouchListener(this);
            keyCSharp3.setOnTouchListener(this);
            keyDSharp3.setOnTouchListener(this);
            keyFSharp3.setOnTouchListener(this);
            keyGSharp3.setOnTouchListener(this);

            keyB5Side.setOnTouchListener(this);
            keyB5Face.setOnTouchListener(this);
            keyA5Part1.setOnTouchListener(this);
            keyA5Part2.setOnTouchListener(this);
            keyA5Face.setOnTouchListener(this);
            keyG4Part1.setOnTouchListener(this);
            keyG4Part2.setOnTouchListener(this);
            keyG4Face.setOnTouchListener(this);
            keyF4Side.setOnTouchListener(this);
            keyF4Face.setOnTouchListener(this);
            keyE4Side.setOnTouchListener(this);
            keyE4Face.setOnTouchListener(this);
            keyD4Part1.setOnTouchListener(this);
            keyD4Part2.setOnTouchListener(this);
            keyD4Face.setOnTouchListener(this);
            keyC4Side.setOnTouchListener(this);
            keyC4Face.setOnTouchListener(this);

            keyASharp5.setOnTouchListener(this);
            keyCSharp4.setOnTouchListener(this);
            keyDSharp4.setOnTouchListener(this);
            keyFSharp4.setOnTouchListener(this);
            keyGSharp4.setOnTouchListener(this);

            keyB6Side.setOnTouchListener(this);
            keyB6Face.setOnTouchListener(this);
            keyA6Part1.setOnTouchListener(this);
            keyA6Part2.setOnTouchListener(this);
            keyA6Face.setOnTouchListener(this);
            keyG5Part1.setOnTouchListener(this);
            keyG5Part2.setOnTouchListener(this);
            keyG5Face.setOnTouchListener(this);
            keyF5Side.setOnTouchListener(this);
            keyF5Face.setOnTouchListener(this);
            keyE5Side.setOnTouchListener(this);
            keyE5Face.setOnTouchListener(this);
            keyD5Part1.setOnTouchListener(this);
            keyD5Part2.setOnTouchListener(this);
            keyD5Face.setOnTouchListener(this);
            keyC5Side.setOnTouchListener(this);
            keyC5Face.setOnTouchListener(this);

            keyASharp6.setOnTouchListener(this);
            keyCSharp5.setOnTouchListener(this);
            keyDSharp5.setOnTouchListener(this);
            keyFSharp5.setOnTouchListener(this);
            keyGSharp5.setOnTouchListener(this);
        }catch (NullPointerException i)
        {i.printStackTrace();}


    }

    /**
     * Picks the scroll step from the screen width.
     */
    public void computeScrollUnit(){
        Log.i("" , " name == "+Build.VERSION.SDK_INT);
                Display display = getWindowManager().getDefaultDisplay();
                Point point = new Point();
                display.getSize(point);
                int width= point.x;
                Log.d("ElectricPianoActivi","if---------------------------------------= =>"+width);

                // Ranges are checked in order, so width exactly 1920 skips the first two branches
                // and gets 35, while 1900 gets 52. Full map: above 1920 gives 33, 1836 to 1919
                // gives 52, 1281 to 1835 and 1920 give 35, 801 to 1280 gives 19, 400 to 800 gives
                // 20, below 400 gives 12.
                if(width>1920){
                    currentPage=33;
                    Log.d("ElectricPianoActivi","Unit Scroll Value = "+currentPage);
                }else if(width<1920&&width>=1836){
                    currentPage=52;
                    Log.d("ElectricPianoActivi","Unit Scroll Value = "+currentPage);
                }
                else if(width<=1920&&width>1280){
                    currentPage=35;
                    Log.d("ElectricPianoActivi","Unit Scroll Value = "+currentPage);
                }
                else if(width<=1280&&width>800){
                    currentPage=19;
                    Log.d("ElectricPianoActivi","Unit Scroll Value = "+currentPage);
                }else if(width<=800&&width>=400) {
                    currentPage = 20;
                    Log.d("ElectricPianoActivi","Unit Scroll Value = "+currentPage);
                }else {
                    currentPage = 12;
                    Log.d("ElectricPianoActivi","Unit Scroll Value = "+currentPage);
                }

    }
    /**
     * Shows a timed loading progress with a message for each step.
     */
    private class ProgressAnimationTask extends AsyncTask<Void, Integer, Void> {
        TextView progressText;
        ProgressBar progressBar;
        FrameLayout progressFrame;

        @Override
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);

            progressFrame.setVisibility(View.GONE);
        }

        @Override
        protected void onProgressUpdate(Integer... values)
        {
            super.onProgressUpdate(values);

            // Progress values run 5, 10, ... 100, so the index runs 1 to 20. Entry 0 of
            // loadingSteps is never shown, and 100 / 5 = 20 needs the list to hold at least 21
            // entries.
            progressText.setText(""+loadingSteps.get(values[0]/5));
        }

        @Override
        protected Void doInBackground(Void... values) {
            int i = 0;
            // Twenty steps of 500 ms, about ten seconds in total. An interrupt or any other
            // exception ends the loop early, and the frame is still hidden in onPostExecute.
            while (i < 20) {
                try {
                    Thread.sleep(500);
                    publishProgress( 5 * ++i);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                    break;
                } catch (Exception e) {
                    Log.d("A", "Exception" + e);
                    e.printStackTrace();
                    break;
                }
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Views are looked up on every run, so these ids must exist in the layout currently
            // set on the activity.
            progressText = findViewById(R.id.tvp);
            progressBar = findViewById(R.id.progressBar);
            progressFrame = findViewById(R.id.frame);

            progressFrame.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);

            // Adds 21 messages, indices 0 to 20, to the list. Running the task again appends
            // another 21, but indices 1 to 20 still read the first batch.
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
    public class LoadingTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog;
        Context context;

        public LoadingTask(Context context) {

            this.context = context;
        }

        private void initializeKeyboard() {
            // Order matters: bindKeyTouchListeners dereferences the view fields, so it must follow
            // the call that assigns them.
            initViews();
            loadSounds();
            bindKeyTouchListeners();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Views may only be touched on the UI thread, so the work is posted there and
            // doInBackground returns at once. The background thread does no loading itself.
            runOnUiThread(()-> initializeKeyboard());


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            // onPreExecute normally sets the dialog; the null check keeps onPostExecute from
            // throwing if it did not.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d("ElectricPianoActivi","In onPreExecute");
            progressDialog = new ProgressDialog(context,R.style.MyDialog);
            progressDialog.setMessage("Loading....");
            progressDialog.setIndeterminate(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Not cancelable, so the user cannot dismiss the spinner; only onPostExecute closes
            // it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

    }
}
