/*
 * Holds a piano screen's views and binds the activity to them as their input handler. The activity
 * keeps one ImageView field per key piece: several pieces per white note, one per sharp, plus one
 * extra key, control images and buttons. bindTouchListeners registers the activity as the touch
 * listener for the keys and most controls, so one onTouch callback gets their events, and it gives
 * the record and play views click handlers. The fields must be assigned before bindTouchListeners
 * runs, since it only reads them. The playing flag, key-state array, scroll index and loading-step
 * list start in their initial state here and are not read by the code shown.
 */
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
 * Implementing these interfaces lets the activity act as its own listener for SoundPool load
 * completion, view touches, seek bar changes and KeyTouchHandler callbacks, so bindTouchListeners
 * can pass the activity itself wherever a listener is needed.
 */
public class WhirlyPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {



    /**
     * The log tag is the simple name of FMElectricPiano, not of WhirlyPianoActivity, so log lines
     * from this class appear under that name.
     */
    public static final String TAG = FMElectricPiano.class.getSimpleName();

    /**
     * Unlike recordButton and playButton, the gift and about views get a touch listener rather
     * than a click listener, so their presses go through onTouch.
     */
    Button giftButton;
    ImageView aboutButton;
    ImageView controlImageFirst;
    ImageView controlImageSecond;
    ImageView recordButton;
    ImageView playButton;
    ImageView controlImageThird;
    ImageView controlImageFourth;

    /**
     * Each white note is held as two or three ImageView fields with First, Second and Third
     * suffixes; all of them get the same touch listener, so a touch on any piece reaches onTouch
     * with that piece as the view argument.
     */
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

    /**
     * Each sharp key in this group is a single ImageView.
     */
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

    /**
     * keyExtra belongs to no note group but is bound like the keys.
     */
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

    /**
     * The last sharp group has four fields, one fewer than the groups above, because there is no
     * GSharp5 field.
     */
    private ImageView keyASharp6;
    private ImageView keyCSharp5;
    private ImageView keyDSharp5;
    private ImageView keyFSharp5;


    /**
     * A boxed Boolean set to false at construction.
     */
    Boolean isPlaying = false;


    /**
     * Sixty int slots, all zero when the activity is created.
     */
    int[] keyStates = new int[60];

    /**
     * Starts at zero.
     */
    int scrollIndex = 0;

    /**
     * Starts as an empty list.
     */
    ArrayList<String> loadingSteps = new ArrayList<>();

    // ---------------------------------------------------------------------------------------------

    @SuppressLint("ClickableViewAccessibility")
    public void bindTouchListeners() {

        // One reference to the activity, used both inside the click lambdas and as the touch
        // listener for each view below.
        WhirlyPianoActivity s = this;
        // The calls run in order and any null field throws a NullPointerException at its own line,
        // so views listed after it are left without a listener. For example, if keyExtra were
        // still null, keyExtra and every key bound after it would get no touch events.
        try {
            // Recording is started from a click, not from the shared onTouch path; the lambda
            // forwards the clicked view to onRecordClick.
            recordButton.setOnClickListener(view -> s.onRecordClick(view));

            // Playback of a recording is also click-driven and forwards the view to
            // onPlayRecordingClick.
            playButton.setOnClickListener(view -> s.onPlayRecordingClick(view));

            // Passing the activity as View.OnTouchListener means the framework calls its onTouch
            // with the touched view and MotionEvent, so one method handles all the views
            // registered here.
            aboutButton.setOnTouchListener(s);
            giftButton.setOnTouchListener(s);
            controlImageFirst.setOnTouchListener(s);
            controlImageFirst.setOnTouchListener(s);
            controlImageSecond.setOnTouchListener(s);
            controlImageThird.setOnTouchListener(s);
            controlImageFourth.setOnTouchListener(s);
            // Key registration starts here; each setOnTouchListener call replaces any touch
            // listener the view already had.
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
            // This sharp group lists GSharp2 second rather than last; order only matters for where
            // binding would stop on a null field.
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
            // The last group is bound in a different order from its field declarations, which
            // changes nothing except which views stay unbound if one of these fields is null.
            keyASharp6.setOnTouchListener(s);
            keyFSharp5.setOnTouchListener(s);
            keyDSharp5.setOnTouchListener(s);
            keyCSharp5.setOnTouchListener(s);
        }
        catch(NullPointerException e){
            // The exception is only printed, so the method returns normally and the caller is not
            // told that part of the binding was skipped.
            e.printStackTrace();
        }


    }



}
