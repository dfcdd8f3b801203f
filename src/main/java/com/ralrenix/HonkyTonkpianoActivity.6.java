package com.ralrenix;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Point;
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

import androidx.appcompat.app.AppCompatActivity;

import com.Piano.Keyboard.Classic_Music.R;

import listeners.KeyTouchHandler;
import java.util.ArrayList;

public class HonkyTonkpianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {
    public static final String TAG = HonkyTonkpianoActivity.class.getSimpleName();
    int[] soundIds = new int[60];
    int currentKey = 1;
    Button giftButton;
    ArrayList<String> loadingSteps = new ArrayList<>();
    ImageView aboutButton;
    ImageView previousButton;
    ImageView nextButton;
    ImageView recordButton;
    ImageView playButton;
    ImageView saveListButton;
    ImageView pianoCategoryButton;
    int keyScrollStep = 0;
    Boolean stateFlag = Boolean.FALSE;
    private String textValue;

    // Piano key views, all handled by this activity's touch listener
    private ImageView keyView1, keyView2, keyView3, keyView4, keyView5, keyView6, keyView7, keyView8, keyView9, keyView10;
    private ImageView keyView11, keyView12, keyView13, keyView14, keyView15, keyView16, keyView17, keyView18, keyView19, keyView20;
    private ImageView keyView21, keyView22, keyView23, keyView24, keyView25, keyView26, keyView27, keyView28, keyView29, keyView30;
    private ImageView keyView31, keyView32, keyView33, keyView34, keyView35, keyView36, keyView37, keyView38, keyView39, keyView40;
    private ImageView keyView41, keyView42, keyView43, keyView44, keyView45, keyView46, keyView47, keyView48, keyView49, keyView50;
    private ImageView keyView51, keyView52, keyView53, keyView54, keyView55, keyView56, keyView57, keyView58, keyView59, keyView60;
    private ImageView keyView61, keyView62, keyView63, keyView64, keyView65, keyView66, keyView67, keyView68, keyView69, keyView70;
    private ImageView keyView71, keyView72, keyView73, keyView74, keyView75, keyView76, keyView77, keyView78, keyView79, keyView80;
    private ImageView keyView81, keyView82, keyView83, keyView84, keyView85, keyView86, keyView87, keyView88, keyView89, keyView90;
    private ImageView keyView91, keyView92, keyView93, keyView94, keyView95, keyView96, keyView97, keyView98, keyView99, keyView100;
    private ImageView keyView101, keyView102, keyView103, keyView104, keyView105, keyView106, keyView107, keyView108, keyView109, keyView110;

    @SuppressLint("ClickableViewAccessibility")
    public void bindKeyListeners() {
        try {
            // Record reacts to clicks, while every other control and key sends raw touch events to
            // this activity's onTouch.
            recordButton.setOnClickListener(this::onRecordClick);

            aboutButton.setOnTouchListener(this);
            giftButton.setOnTouchListener(this);
            previousButton.setOnTouchListener(this);
            nextButton.setOnTouchListener(this);

            playButton.setOnTouchListener(this);
            saveListButton.setOnTouchListener(this);
            pianoCategoryButton.setOnTouchListener(this);
            keyView1.setOnTouchListener(this);
            keyView2.setOnTouchListener(this);
            keyView3.setOnTouchListener(this);
            keyView4.setOnTouchListener(this);
            keyView5.setOnTouchListener(this);
            keyView6.setOnTouchListener(this);
            keyView7.setOnTouchListener(this);
            keyView8.setOnTouchListener(this);
            keyView9.setOnTouchListener(this);
            keyView10.setOnTouchListener(this);
            keyView11.setOnTouchListener(this);
            keyView12.setOnTouchListener(this);
            keyView13.setOnTouchListener(this);
            keyView14.setOnTouchListener(this);
            keyView15.setOnTouchListener(this);
            keyView16.setOnTouchListener(this);
            keyView17.setOnTouchListener(this);
            keyView18.setOnTouchListener(this);
            keyView22.setOnTouchListener(this);
            keyView21.setOnTouchListener(this);
            keyView20.setOnTouchListener(this);
            keyView19.setOnTouchListener(this);
            keyView23.setOnTouchListener(this);
            keyView24.setOnTouchListener(this);
            keyView25.setOnTouchListener(this);
            keyView26.setOnTouchListener(this);
            keyView27.setOnTouchListener(this);
            keyView28.setOnTouchListener(this);
            keyView29.setOnTouchListener(this);
            keyView30.setOnTouchListener(this);
            keyView31.setOnTouchListener(this);
            keyView32.setOnTouchListener(this);
            keyView33.setOnTouchListener(this);
            keyView34.setOnTouchListener(this);
            keyView35.setOnTouchListener(this);
            keyView36.setOnTouchListener(this);
            keyView37.setOnTouchListener(this);
            keyView38.setOnTouchListener(this);
            keyView39.setOnTouchListener(this);
            keyView40.setOnTouchListener(this);
            keyView44.setOnTouchListener(this);
            keyView43.setOnTouchListener(this);
            keyView42.setOnTouchListener(this);
            keyView41.setOnTouchListener(this);
            keyView45.setOnTouchListener(this);
            keyView46.setOnTouchListener(this);
            keyView47.setOnTouchListener(this);
            keyView48.setOnTouchListener(this);
            keyView49.setOnTouchListener(this);
            keyView50.setOnTouchListener(this);
            keyView51.setOnTouchListener(this);
            keyView52.setOnTouchListener(this);
            keyView53.setOnTouchListener(this);
            keyView54.setOnTouchListener(this);
            keyView55.setOnTouchListener(this);
            keyView56.setOnTouchListener(this);
            keyView57.setOnTouchListener(this);
            keyView58.setOnTouchListener(this);
            keyView59.setOnTouchListener(this);
            keyView60.setOnTouchListener(this);
            keyView61.setOnTouchListener(this);
            keyView62.setOnTouchListener(this);
            keyView66.setOnTouchListener(this);
            keyView65.setOnTouchListener(this);
            keyView64.setOnTouchListener(this);
            keyView63.setOnTouchListener(this);
            keyView67.setOnTouchListener(this);
            keyView68.setOnTouchListener(this);
            keyView69.setOnTouchListener(this);
            keyView70.setOnTouchListener(this);
            keyView71.setOnTouchListener(this);
            keyView72.setOnTouchListener(this);
            keyView73.setOnTouchListener(this);
            keyView74.setOnTouchListener(this);
            keyView75.setOnTouchListener(this);
            keyView76.setOnTouchListener(this);
            keyView77.setOnTouchListener(this);
            keyView78.setOnTouchListener(this);
            keyView79.setOnTouchListener(this);
            keyView80.setOnTouchListener(this);
            keyView81.setOnTouchListener(this);
            keyView82.setOnTouchListener(this);
            keyView83.setOnTouchListener(this);
            keyView84.setOnTouchListener(this);
            keyView88.setOnTouchListener(this);
            keyView87.setOnTouchListener(this);
            keyView86.setOnTouchListener(this);
            keyView85.setOnTouchListener(this);
            keyView89.setOnTouchListener(this);
            keyView90.setOnTouchListener(this);
            keyView91.setOnTouchListener(this);
            keyView92.setOnTouchListener(this);
            keyView93.setOnTouchListener(this);
            keyView94.setOnTouchListener(this);
            keyView95.setOnTouchListener(this);
            keyView96.setOnTouchListener(this);
            keyView97.setOnTouchListener(this);
            keyView98.setOnTouchListener(this);
            keyView99.setOnTouchListener(this);
            keyView100.setOnTouchListener(this);
            keyView101.setOnTouchListener(this);
            keyView102.setOnTouchListener(this);
            keyView103.setOnTouchListener(this);
            keyView104.setOnTouchListener(this);
            keyView105.setOnTouchListener(this);
            keyView106.setOnTouchListener(this);
            keyView110.setOnTouchListener(this);
            keyView109.setOnTouchListener(this);
            keyView108.setOnTouchListener(this);
            keyView107.setOnTouchListener(this);

        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }


    public void setScrollUnitFromWidth() {

        Log.i("", " name == " + Build.VERSION.SDK_INT);

        Display display = getWindowManager().getDefaultDisplay();
        final Point size = new Point();
        display.getSize(size);
        int width = size.x;
        Log.d(TAG, "if---------------------------------------= =>" + width);

        // Width is in pixels. Ranges: above 1920 is 33, 1836..1919 is 52, 1281..1835 and 1920 are
        // 35, 801..1280 is 19, 400..800 is 20, under 400 is 12.
        if (width > 1920) {
            keyScrollStep = 33;
            Log.d(TAG, "Unit Scroll Value = " + keyScrollStep);
        } else if (width < 1920 && width >= 1836) {
            keyScrollStep = 52;
            Log.d(TAG, "Unit Scroll Value = " + keyScrollStep);

        } else if (width <= 1920 && width > 1280) {
            keyScrollStep = 35;
            Log.d(TAG, "Unit Scroll Value = " + keyScrollStep);

        } else if (width <= 1280 && width > 800) {
            keyScrollStep = 19;
            Log.d(TAG, "Unit Scroll Value = " + keyScrollStep);

        } else if (width <= 800 && width >= 400) {
            keyScrollStep = 20;
            Log.d(TAG, "Unit Scroll Value = " + keyScrollStep);

        } else {
            keyScrollStep = 12;
            Log.d(TAG, "Unit Scroll Value = " + keyScrollStep);

        }
    }

    /**
     * Sets currentKey from the physical screen size rather than from the pixel count.
     */
    public void detectTabletSize() {

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Diagonal in inches from pixels over dpi per axis. Example: 1080 px at 420 dpi is 2.57
        // in, 2340 px at 420 dpi is 5.57 in, so sqrt(6.61 + 31.04) is about 6.14, which gives
        // currentKey 2.
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        double screenInches = Math.sqrt(x + y);

        // The cut-off is 6 inches inclusive; smaller screens keep 1.
        currentKey = screenInches >= 6 ? 2 : 1;
    }

    private class ProgressLoader extends AsyncTask<Void, Integer, Void> {

        TextView label;
        ProgressBar progressBar;
        FrameLayout frame;

        @Override
        protected Void doInBackground(Void... params) {
            int counter = 0;
            // Twenty steps of 500 ms each, so the bar takes about 10 seconds; each step publishes
            // counter * 5, from 5 up to 100.
            while (counter < 20) {
                try {
                    Thread.sleep(500);
                    publishProgress((++counter) * 5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Stopping early still returns normally, so onPostExecute hides the frame
                    // before the last step is shown.
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // values[0] runs 5, 10, ... 100, so the index runs 1..20 and entry 0 is never shown;
            // loadingSteps must hold at least 21 entries. Each run appends another 21, but indices
            // 1..20 always read the first run's entries.
            label.setText("" + loadingSteps.get(values[0] / 5));

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // These ids are looked up from the activity's current content view, so the layout must
            // already be set when the task starts.
            label = findViewById(R.id.tvp);
            progressBar = findViewById(R.id.progressBar);
            frame = findViewById(R.id.frame);
            frame.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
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

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            frame.setVisibility(View.GONE);
        }
    }

    public class SetupTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog;
        Context context;

        public SetupTask(Context context) {
            this.context = context;
        }

        private void initializeUi() {
            // initViews must run before bindKeyListeners, which dereferences every view it
            // assigns.
            initViews();
            loadSounds();
            bindKeyListeners();
        }

        @Override
        protected Void doInBackground(Void... params) {


            // View setup has to run on the UI thread, so it is posted there and doInBackground
            // returns at once without waiting for it.
            runOnUiThread(() -> initializeUi());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // progressDialog is only set in onPreExecute, so the check covers a task that was
            // never started through execute.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d(TAG, "In onPreExecute");

            progressDialog = new ProgressDialog(context, R.style.MyDialog);
            progressDialog.setMessage("Loading....");
            progressDialog.setIndeterminate(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // With cancelling off, the user cannot close the dialog; it only goes away in
            // onPostExecute.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }
}
