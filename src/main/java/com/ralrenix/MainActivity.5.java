/*
 * Part of a piano keyboard activity. It handles five concerns: acknowledging completed purchases
 * through the billing client, resuming a recording or file-listing request once permissions come
 * back, dropping the open dialog when the screen stops, and releasing key images on destroy. It
 * also defines a horizontal scroll view whose touch interception can be switched off, and a
 * loading task that shows a spinner while views, sounds and key touch listeners are set up on the
 * UI thread. The permission callback relies on pendingAction having been set before the request
 * was made, so it knows which action to replay.
 */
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

/**
 * The activity is its own listener for sound pool load completion, view touches and seek bar
 * changes, as well as for the d1.f_2 callback, so all of these events arrive at methods of this
 * one object.
 */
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
    /**
     * Billing connection used by handlePurchase to send each acknowledgement request; it must be
     * set up before any purchase reaches that method.
     */
    com.android.billingclient.api.b_2 billingClient;
    Context context;
    Activity activity;
    private ImageView keyImage1, keyImage2, keyImage3, keyImage4, keyImage5, keyImage6, keyImage7,
            keyImage8, keyImage9, keyImage10, keyImage11, keyImage12, keyImage13, keyImage14,
            keyImage15, keyImage16, keyImage17, keyImage18, keyImage19, keyImage20, keyImage21,
            keyImage22, keyImage23, keyImage24, keyImage25, keyImage26, keyImage27, keyImage28,
            keyImage29, keyImage30, keyImage31, keyImage32, keyImage33, keyImage34,
            keyImage35, keyImage36, keyImage37, keyImage38, keyImage39, keyImage40, keyImage41,
            keyImage42, keyImage43, keyImage44, keyImage45, keyImage46, keyImage47, keyImage48,
            keyImage49, keyImage50, keyImage51, keyImage52, keyImage53, keyImage54, keyImage55,
            keyImage56, keyImage57, keyImage58, keyImage59, keyImage60, keyImage61, keyImage62,
            keyImage63, keyImage64, keyImage65, keyImage66, keyImage67, keyImage68, keyImage69,
            keyImage70, keyImage71, keyImage72, keyImage73, keyImage74, keyImage75, keyImage76,
            keyImage77, keyImage78, keyImage79,
            keyImage80, keyImage81, keyImage82, keyImage83, keyImage84, keyImage85, keyImage86,
            keyImage87, keyImage88, keyImage89, keyImage90, keyImage91, keyImage92, keyImage93,
            keyImage94, keyImage95, keyImage96, keyImage97, keyImage98, keyImage99, keyImage100,
            keyImage101, keyImage102, keyImage103, keyImage104, keyImage105, keyImage106,
            keyImage107, keyImage108, keyImage109, keyImage110;
    String lastDate = "";
    int notificationId = 2;
    /**
     * pendingAction records which action asked for permissions: 1 replays toggleRecording and 2
     * replays openRecordedFiles once both permissions are granted, while any other value does
     * nothing after the grant.
     */
    int octave = 1, scrollUnit = 0, pendingAction = 0;
    MediaPlayer mediaPlayer;
    Dialog dialog;
    /**
     * Separate preference stores are kept for purchases, keys and piano settings, alongside the
     * default store.
     */
    SharedPreferences purchasePrefs, keyPrefs, keyPrefs2, pianoPrefs, defaultPrefs;
    Boolean premiumFlag = false;
    SeekBar seekBar;
    LockableScrollView scrollView;
    String appName;
    SoundPool soundPool;
    /**
     * savedMode and exitState share one declaration, but only exitState starts explicitly at 0.
     */
    int savedMode, exitState = 0;





    /**
     * Purchases in any other state are ignored here, so no request is sent for them and
     * handleBillingResult is not called.
     */
    void handlePurchase(Purchase purchase) {
        // Only purchases in the purchased state (1) are consumed
        if (purchase.b() == 1) {
            // Request parameters are built from purchase.c() through the d1.c_2 builder: b() opens
            // the builder, b(...) sets the value and a() finishes it.
            d1.c_2 acknowledgeParams =
                    d1.c_2
                            .b()
                            .b(purchase.c())
                            .a();
            // The outcome of the request is routed to handleBillingResult with both the result and
            // the message, so result handling lives in one place.
            d1.d_2 acknowledgeListener = (result, message) -> handleBillingResult(result
                    , message);
            // The call hands the request to the billing client; the listener runs later, when the
            // client reports back.
            billingClient.a(acknowledgeParams, acknowledgeListener);
        }
    }






    @Override
    public void onRequestPermissionsResult(int requestCode, String[] scopes, int[] grantResults) {
        // Request codes 100 and 200 run the same steps and differ only in which storage permission
        // the second check tests; any other request code is ignored.
        switch (requestCode) {
            case 100:
                // An empty result array means the request was interrupted, so nothing is replayed
                // and no dialog is shown.
                if (grantResults.length > 0) {
                    boolean writePermission = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
                    boolean micPermission = (grantResults[1] == PackageManager.PERMISSION_GRANTED);
                    if (writePermission && micPermission) {
                        // The action that triggered the request is replayed only when both results
                        // are granted; for example, pendingAction 2 with both results granted
                        // opens the recorded files.
                        if (pendingAction == 1) {
                            toggleRecording();
                        } else if (pendingAction == 2) {
                            openRecordedFiles();
                        }
                    } else {
                        // When either p.c_2.l check returns true nothing happens here; only when
                        // both return false is the permission dialog shown.
                        if (p.c_2.l(this, "android.permission" +
                                ".READ_EXTERNAL_STORAGE") || p.c_2.l(this, "android.permission.RECORD_AUDIO")) {

                        } else
                            showPermissionDialog();
                    }
                }
                break;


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
                        // Same check as for request code 100, but it tests WRITE_EXTERNAL_STORAGE
                        // in place of READ_EXTERNAL_STORAGE.
                        if (p.c_2.l(this, "android.permission.WRITE_EXTERNAL_STORAGE") || p.c_2.l(this, "android.permission.RECORD_AUDIO")) {

                        } else
                            showPermissionDialog();
                    }
                }
                break;

        }

    }





    @Override
    protected void onStop() {
        super.onStop();
        // A dialog still showing when the activity stops is dismissed, so it is not left attached
        // to a screen that is no longer visible.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // Clearing the reference makes the null check above fail on later stops until a new
            // dialog is assigned.
            dialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Key images are cleared so their drawables are not held once the screen is destroyed. The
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
            // A failure is only logged, and onDestroy still returns normally.
            x.printStackTrace();
        }
    }


    /**
     * Horizontal scroll view whose scrolling can be locked, so that touches meant for the piano
     * keys inside it are not taken as swipes while locked.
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
         * While locked, this returns false, so the scroll view never steals a gesture and each
         * touch stays with the child view under the finger.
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

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // For example, an ACTION_DOWN while enabled and an ACTION_MOVE while locked both reach
            // super.onTouchEvent.
            if (event.getAction() == MotionEvent.ACTION_DOWN && this.scrollingEnabled) {
                return super.onTouchEvent(event);
            }
            return super.onTouchEvent(event);
        }

        /**
         * The new value takes effect on the next intercepted touch event; no redraw or scroll
         * reset is done.
         */
        public void setScrollingEnabled(boolean enabled) {
            this.scrollingEnabled = enabled;
            // A debug log line is written on every call, whichever value is set.
            Log.d(TAG, "Method calling");
        }
    }

    /**
     * Startup task that pairs a blocking spinner with the view, sound and listener setup of the
     * activity; it is built with a context so the dialog can be shown.
     */
    public class LoadingTask2 extends AsyncTask<Void, Void, Void> {

        /**
         * Created in onPreExecute and dismissed in onPostExecute; it stays null if the task is
         * never executed.
         */
        ProgressDialog progressDialog;
        Context context;

        public LoadingTask2(Context context) {
            this.context = context;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The setup touches views, so it is posted to the UI thread; the background thread
            // only queues the runnable and returns at once.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Setup runs in a fixed order: views are initialised first, then sounds are
                    // loaded, then touch listeners are attached to the keys.
                    initViews2();
                    loadSounds();
                    setKeyTouchListeners();
                }
            });
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The null check keeps this from failing if the dialog was never created.
            if (progressDialog != null)
                progressDialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d(TAG, "In onPreExecute");
            // The spinner uses the MyDialog style from the app resources and the context passed to
            // the constructor.
            progressDialog = new ProgressDialog(context, R.style.MyDialog);
            progressDialog.setMessage("Loading....");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Making it non-cancelable keeps the user from dismissing the spinner with the back
            // button before onPostExecute closes it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }
}
