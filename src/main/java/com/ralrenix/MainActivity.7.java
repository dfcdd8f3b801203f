/*
 * Piano activity that keeps key image views, a SoundPool and a billing client, and runs
 * LoadingTask2 to show a blocking spinner while initViews2, loadSounds and setKeyTouchListeners
 * run on the UI thread. LockableScrollView is a horizontal scroller whose scrolling can be
 * switched off at runtime.
 */
package com.ralrenix;

import android.app.ProgressDialog;
import android.content.Context;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import callbacks.KeyTouchHandler;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements KeyTouchHandler,
        SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {

    public static final String TAG = MainActivity.class.getSimpleName();

    private ImageView c3KeyTarget;
    private ImageView dSharp3KeyTarget;
    private ImageView aSharp4KeyTarget;
    private ImageView aSharp2KeyTarget;


    SoundPool soundPool;

    ArrayList<String> loadingSteps = new ArrayList<>();



    /**
     * Inner class so the queued Runnable can call the enclosing activity's setup methods through
     * MainActivity.this.
     */
    public class LoadingTask2 extends AsyncTask<Void, Void, Void> {

        ProgressDialog progressDialog;
        Context context;
        /**
         * The context is used only to build the dialog in onPreExecute, so it must be able to show
         * a window.
         */
        public LoadingTask2(Context c)  {
                context =c ;
        }

        @Override
        protected Void doInBackground(Void... voids) {


            // The setup touches views and listeners, which must happen on the main thread, so the
            // background step only queues this work and returns at once.
            MainActivity.this.runOnUiThread(new Runnable() {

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
            // The dialog is created in onPreExecute; the check guards against it never having been
            // built.
            if (progressDialog != null)
                progressDialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d(TAG,"In onPreExecute");
            progressDialog = new ProgressDialog(context,com.Piano.Keyboard.Classic_Music.R.style.MyDialog);
            progressDialog.setMessage("Loading....");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Not cancelable, so the back key cannot close the spinner; only onPostExecute
            // dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }



    private ImageView secondKeyImage;
    private ImageView firstKeyImage;

    private ImageView bottomImage;



    com.android.billingclient.api.b_2 billingClient;

    /**
     * The flag starts as true, so the view scrolls normally until setScrollingEnabled(false) is
     * called.
     */
    public static class LockableScrollView extends HorizontalScrollView {

        // true if we can scroll (not locked)
        // false if we cannot scroll (locked)
        boolean scrollingEnabled = true;

        public LockableScrollView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public boolean isScrollingEnabled() {
            return scrollingEnabled;
        }

        /**
         * Returning false while locked never steals the gesture, so horizontal drags reach child
         * views such as the keys.
         */
        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // if we can scroll pass the event to the superclass
            if (scrollingEnabled) {
                return super.onInterceptTouchEvent(ev);
            }
            // only continue to handle the touch event if scrolling enabled
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // Both paths hand the event to the superclass
            if (ev.getAction() == MotionEvent.ACTION_DOWN && scrollingEnabled) {
                return super.onTouchEvent(ev);
            }
            return super.onTouchEvent(ev);
        }

        public void setScrollingEnabled(boolean enabled) {
            this.scrollingEnabled = enabled;
            Log.d(TAG,"Method calling");
        }
    }
}
