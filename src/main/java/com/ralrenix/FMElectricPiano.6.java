/*
 * Wires up the touch input for an on-screen piano activity with 110 key image views and a row of
 * control buttons. The activity registers itself as the listener for sound loading, touches, seek
 * bar changes and KeyTouchHandler, so every key and most controls report to its single onTouch
 * callback. The record button is the exception: its clicks are forwarded to onRecordClick. The
 * view fields must be assigned before bindKeyTouchListeners runs, because the binding reads each
 * field directly and a null one stops the run. The activity also holds shared state that other
 * methods can read and change: preferences, the SoundPool, a play mode, a page index and a list of
 * loading-step strings.
 */
package com.ralrenix;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import com.Piano.Keyboard.Classic_Music.R;
import touch.KeyTouchHandler;
import java.util.ArrayList;

/**
 * Because the activity implements all four listener interfaces itself, one instance can be passed
 * as "this" for SoundPool load callbacks, view touches and seek bar changes, with no separate
 * listener objects to create or release.
 */
public class FMElectricPiano extends androidx.appcompat.app.AppCompatActivity implements
        SoundPool.OnLoadCompleteListener, View.OnTouchListener,
        SeekBar.OnSeekBarChangeListener, KeyTouchHandler {

    public static final String TAG = FMElectricPiano.class.getSimpleName();

    /**
     * There is one field per key, numbered 1 to 110 with no gaps, and none is in an array, so
     * adding or removing a key means editing both this declaration and the matching
     * setOnTouchListener line.
     */
    private ImageView pianoKey1, pianoKey2, pianoKey3, pianoKey4, pianoKey5, pianoKey6, pianoKey7, pianoKey8,
                        pianoKey9, pianoKey10, pianoKey11, pianoKey12, pianoKey13, pianoKey14, pianoKey15, pianoKey16,
                        pianoKey17, pianoKey18, pianoKey19, pianoKey20, pianoKey21, pianoKey22, pianoKey23, pianoKey24,
                        pianoKey25, pianoKey26, pianoKey27, pianoKey28, pianoKey29, pianoKey30, pianoKey31, pianoKey32,
                        pianoKey33, pianoKey34, pianoKey35, pianoKey36, pianoKey37, pianoKey38, pianoKey39, pianoKey40,
                        pianoKey41, pianoKey42, pianoKey43, pianoKey44, pianoKey45, pianoKey46, pianoKey47, pianoKey48,
                        pianoKey49, pianoKey50, pianoKey51, pianoKey52, pianoKey53, pianoKey54, pianoKey55, pianoKey56,
                        pianoKey57, pianoKey58, pianoKey59, pianoKey60, pianoKey61, pianoKey62, pianoKey63, pianoKey64,
                        pianoKey65, pianoKey66, pianoKey67, pianoKey68, pianoKey69, pianoKey70, pianoKey71, pianoKey72,
                        pianoKey73, pianoKey74, pianoKey75, pianoKey76, pianoKey77, pianoKey78, pianoKey79, pianoKey80,
                        pianoKey81, pianoKey82, pianoKey83, pianoKey84, pianoKey85, pianoKey86, pianoKey87, pianoKey88,
                        pianoKey89, pianoKey90, pianoKey91, pianoKey92, pianoKey93, pianoKey94, pianoKey95, pianoKey96,
                        pianoKey97, pianoKey98, pianoKey99, pianoKey100, pianoKey101, pianoKey102, pianoKey103, pianoKey104,
                        pianoKey105, pianoKey106, pianoKey107, pianoKey108, pianoKey109, pianoKey110;
    /**
     * The gift control is a Button, while the other controls are ImageViews. All of them still
     * share the activity's touch listener.
     */
    Button giftButton;
    ImageView recordButton, aboutButton, controlButton;
    ImageView saveListButton;
    ImageView playButton, previousButton, nextButton;

    SharedPreferences preferences;

    /**
     * The SoundPool is paired with this class's OnLoadCompleteListener implementation, so
     * load-complete events for its samples come back to this activity.
     */
    SoundPool soundPool;
    /**
     * Both fields are package-private and mutable, starting at 1 and 0 before any user action
     * changes them.
     */
    int playMode = 1;
    int pageIndex = 0;

    /**
     * The list starts empty on construction and holds String entries, so an empty list is the
     * state before any loading step is recorded.
     */
    ArrayList<String> loadingSteps  = new ArrayList<>();



    /**
     * The lint suppression covers the warning raised when a view gets a custom touch listener and
     * does not call performClick. Every key and most controls here use such a listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void bindKeyTouchListeners() {
        // A single try block covers every binding, so one null field ends the whole run at that
        // point instead of being skipped.
        try
        {

            // The lambda forwards the clicked view to onRecordClick. Click handling only fires
            // after the standard press-and-release detection, unlike the raw touch events the
            // other controls receive.
            recordButton.setOnClickListener(view -> FMElectricPiano.this.onRecordClick(view));
            // These controls and all the keys route through the same onTouch, which must tell them
            // apart by the view it receives.
            aboutButton.setOnTouchListener(this);
            giftButton.setOnTouchListener(this);
            previousButton.setOnTouchListener(this);
            nextButton.setOnTouchListener(this);
            playButton.setOnTouchListener(this);
            saveListButton.setOnTouchListener(this);
            controlButton.setOnTouchListener(this);

            // The keys are bound in ascending order from 1. For example, if pianoKey40 were still
            // null, keys 1 to 39 and every control above would already have listeners, while keys
            // 40 to 110 would get none.
            pianoKey1.setOnTouchListener(this);
            pianoKey2.setOnTouchListener(this);
            pianoKey3.setOnTouchListener(this);
            pianoKey4.setOnTouchListener(this);
            pianoKey5.setOnTouchListener(this);
            pianoKey6.setOnTouchListener(this);
            pianoKey7.setOnTouchListener(this);
            pianoKey8.setOnTouchListener(this);
            pianoKey9.setOnTouchListener(this);
            pianoKey10.setOnTouchListener(this);
            pianoKey11.setOnTouchListener(this);
            pianoKey12.setOnTouchListener(this);
            pianoKey13.setOnTouchListener(this);
            pianoKey14.setOnTouchListener(this);
            pianoKey15.setOnTouchListener(this);
            pianoKey16.setOnTouchListener(this);
            pianoKey17.setOnTouchListener(this);
            pianoKey18.setOnTouchListener(this);
            pianoKey19.setOnTouchListener(this);
            pianoKey20.setOnTouchListener(this);
            pianoKey21.setOnTouchListener(this);
            pianoKey22.setOnTouchListener(this);
            pianoKey23.setOnTouchListener(this);
            pianoKey24.setOnTouchListener(this);
            pianoKey25.setOnTouchListener(this);
            pianoKey26.setOnTouchListener(this);
            pianoKey27.setOnTouchListener(this);
            pianoKey28.setOnTouchListener(this);
            pianoKey29.setOnTouchListener(this);
            pianoKey30.setOnTouchListener(this);
            pianoKey31.setOnTouchListener(this);

            // The blank lines split the bindings into visual blocks only, at keys 32, 58 and 85.
            // Every block attaches the same listener.
            pianoKey32.setOnTouchListener(this);
            pianoKey33.setOnTouchListener(this);
            pianoKey34.setOnTouchListener(this);
            pianoKey35.setOnTouchListener(this);
            pianoKey36.setOnTouchListener(this);
            pianoKey37.setOnTouchListener(this);
            pianoKey38.setOnTouchListener(this);
            pianoKey39.setOnTouchListener(this);
            pianoKey40.setOnTouchListener(this);
            pianoKey41.setOnTouchListener(this);
            pianoKey42.setOnTouchListener(this);
            pianoKey43.setOnTouchListener(this);
            pianoKey44.setOnTouchListener(this);
            pianoKey45.setOnTouchListener(this);
            pianoKey46.setOnTouchListener(this);
            pianoKey47.setOnTouchListener(this);
            pianoKey48.setOnTouchListener(this);
            pianoKey49.setOnTouchListener(this);
            pianoKey50.setOnTouchListener(this);
            pianoKey51.setOnTouchListener(this);
            pianoKey52.setOnTouchListener(this);
            pianoKey53.setOnTouchListener(this);
            pianoKey54.setOnTouchListener(this);
            pianoKey55.setOnTouchListener(this);
            pianoKey56.setOnTouchListener(this);
            pianoKey57.setOnTouchListener(this);

            pianoKey58.setOnTouchListener(this);
            pianoKey59.setOnTouchListener(this);
            pianoKey60.setOnTouchListener(this);
            pianoKey61.setOnTouchListener(this);
            pianoKey62.setOnTouchListener(this);
            pianoKey63.setOnTouchListener(this);
            pianoKey64.setOnTouchListener(this);
            pianoKey65.setOnTouchListener(this);
            pianoKey66.setOnTouchListener(this);
            pianoKey67.setOnTouchListener(this);
            pianoKey68.setOnTouchListener(this);
            pianoKey69.setOnTouchListener(this);
            pianoKey70.setOnTouchListener(this);
            pianoKey71.setOnTouchListener(this);
            pianoKey72.setOnTouchListener(this);
            pianoKey73.setOnTouchListener(this);
            pianoKey74.setOnTouchListener(this);
            pianoKey75.setOnTouchListener(this);
            pianoKey76.setOnTouchListener(this);
            pianoKey77.setOnTouchListener(this);
            pianoKey78.setOnTouchListener(this);
            pianoKey79.setOnTouchListener(this);
            pianoKey80.setOnTouchListener(this);
            pianoKey81.setOnTouchListener(this);
            pianoKey82.setOnTouchListener(this);
            pianoKey83.setOnTouchListener(this);
            pianoKey84.setOnTouchListener(this);

            pianoKey85.setOnTouchListener(this);
            pianoKey86.setOnTouchListener(this);
            pianoKey87.setOnTouchListener(this);
            pianoKey88.setOnTouchListener(this);
            pianoKey89.setOnTouchListener(this);
            pianoKey90.setOnTouchListener(this);
            pianoKey91.setOnTouchListener(this);
            pianoKey92.setOnTouchListener(this);
            pianoKey93.setOnTouchListener(this);
            pianoKey94.setOnTouchListener(this);
            pianoKey95.setOnTouchListener(this);
            pianoKey96.setOnTouchListener(this);
            pianoKey97.setOnTouchListener(this);
            pianoKey98.setOnTouchListener(this);
            pianoKey99.setOnTouchListener(this);
            pianoKey100.setOnTouchListener(this);
            pianoKey101.setOnTouchListener(this);
            pianoKey102.setOnTouchListener(this);
            pianoKey103.setOnTouchListener(this);
            pianoKey104.setOnTouchListener(this);
            pianoKey105.setOnTouchListener(this);
            pianoKey106.setOnTouchListener(this);
            pianoKey107.setOnTouchListener(this);
            pianoKey108.setOnTouchListener(this);
            pianoKey109.setOnTouchListener(this);
            // pianoKey110 is the last statement in the try block, so reaching it means every field
            // above was non-null and all bindings are in place.
            pianoKey110.setOnTouchListener(this);
        }

        catch (NullPointerException ne)
        {
            // The exception is only printed and the method then returns normally. A caller gets no
            // return value or rethrow to tell a full binding from one that stopped partway.
            ne.printStackTrace();
        }

    }



}
