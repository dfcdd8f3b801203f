/*
 * Sets up a piano screen activity that serves as its own listener for sound loading, touches and
 * seek bar changes. Its fields hold the control buttons, 110 key views and some playback state: a
 * 60-slot sound id array, the current key and a scroll step. bindKeyListeners hands every control
 * button except record, and every key view, to this same touch listener, so one onTouch call has
 * to tell them apart by the View it receives. The view fields must be assigned before
 * bindKeyListeners runs, or registration stops at the first null one.
 */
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

/**
 * Implementing all four listener interfaces lets this one instance be passed straight to each
 * registration call instead of creating separate listener objects.
 */
public class HonkyTonkpianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {
    /**
     * getSimpleName yields the bare class name, "HonkyTonkpianoActivity", with no package prefix.
     */
    public static final String TAG = HonkyTonkpianoActivity.class.getSimpleName();
    /**
     * Holds 60 ints, all 0 until assigned, so valid indexes run from 0 to 59 even though there are
     * 110 key views.
     */
    int[] soundIds = new int[60];
    /**
     * Starts at 1, not 0.
     */
    int currentKey = 1;
    Button giftButton;
    /**
     * Starts as an empty list.
     */
    ArrayList<String> loadingSteps = new ArrayList<>();
    ImageView aboutButton;
    ImageView previousButton;
    ImageView nextButton;
    ImageView recordButton;
    ImageView playButton;
    ImageView saveListButton;
    ImageView pianoCategoryButton;
    /**
     * Starts at 0.
     */
    int keyScrollStep = 0;
    /**
     * A boxed Boolean set to FALSE, so unboxing it is fine unless something later assigns null.
     */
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

    /**
     * The lint suppression silences the warning that views given touch listeners should also
     * handle performClick for accessibility services.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void bindKeyListeners() {
        // Each call below dereferences a field, so the first null one throws and every call after
        // it is skipped. For example, if keyView50 is null, keys 1 to 49 (including 41 to 44,
        // listed earlier) get the listener, while 50 and everything listed after it do not.
        try {
            // Record alone gets a click listener, so it fires only on a completed tap rather than
            // on every raw touch event. The method reference needs onRecordClick to take a View
            // and return void.
            recordButton.setOnClickListener(this::onRecordClick);

            // These controls share the touch listener with the keys, so the same onTouch receives
            // both button presses and key presses.
            aboutButton.setOnTouchListener(this);
            giftButton.setOnTouchListener(this);
            previousButton.setOnTouchListener(this);
            nextButton.setOnTouchListener(this);

            playButton.setOnTouchListener(this);
            saveListButton.setOnTouchListener(this);
            pianoCategoryButton.setOnTouchListener(this);
            // Every key view gets the same listener instance; nothing here records which key a
            // view stands for, so onTouch must work that out from the View itself.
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
            // Keys 19 to 22 are registered in descending order, as are the later groups 41 to 44,
            // 63 to 66, 85 to 88 and 107 to 110. Order matters only when a field is null: if
            // keyView20 were null, 22 and 21 would be registered but 19 would not.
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
            // Same descending pattern as 22 to 19; once all fields are set, the end result is
            // identical to ascending order.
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
            // Another reversed group of four, listed before 67 onward, so a null among 63 to 66
            // also leaves keys 67 to 110 unregistered.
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
            // The last four keys run from 110 down to 107, so keyView107 is the final view
            // registered before the method returns.
            keyView110.setOnTouchListener(this);
            keyView109.setOnTouchListener(this);
            keyView108.setOnTouchListener(this);
            keyView107.setOnTouchListener(this);

        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }


}
