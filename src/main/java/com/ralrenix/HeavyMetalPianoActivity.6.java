/*
 * Part of a piano screen that keeps references to the image views making up five groups of keys
 * and a few control views, and sends their touch events back to the activity itself. The activity
 * is its own SoundPool load listener, touch listener, seek bar listener and f_2 implementation, so
 * the handlers for every view wired here live on this one object. bindKeyTouchListeners can only
 * do its job after all of the view fields below have been assigned. If one is still null, the
 * NullPointerException is caught and printed, and that view and every view after it in the method
 * get no listener. The record button is the one view given a click listener rather than a touch
 * listener.
 */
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

public class HeavyMetalPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener,
        SeekBar.OnSeekBarChangeListener, f_2 {
    /**
     * Receives touch events, not clicks, from bindKeyTouchListeners.
     */
    Button actionButton;
    /**
     * Control views. All except recordButton are routed to this activity's onTouch, and
     * recordButton goes to onRecordClicked.
     */
    ImageView aboutButton, logoImage, helpImage, recordButton, pianoKeyQ, pianoKeyR, pianoCategoryButton;
    /**
     * Each white key is drawn as several pieces, either Side and Face or Part1, Part2 and Face,
     * and every piece gets its own listener so a touch on any piece reaches the handler. This
     * first group declares no DSharp view, and backgroundImage is declared here and registered
     * next to this group's sharps.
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
    /**
     * A boxed Boolean starting at false, so any == comparison against another Boolean compares
     * references.
     */
    Boolean flag=false;
    /**
     * Starts at 0.
     */
    int currentPage=0;

    /**
     * Starts empty.
     */
    ArrayList<String>loadingSteps=new ArrayList<>();
    /**
     * Registers the activity as the touch listener of every control and key view. It assumes all
     * those fields are already assigned. Calling it again only replaces each view's listener with
     * the same one.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void bindKeyTouchListeners() {

        // One catch covers the whole block, so a null field stops registration at that point.
        // Views handled before it keep their listeners and all later ones are skipped, with only a
        // stack trace to show for it.
        try {

            // The lambda forwards the clicked view to onRecordClicked. Because this is a click
            // listener, the record button's touches do not go through onTouch.
            recordButton.setOnClickListener(v -> onRecordClicked(v));
            // Passing this makes the activity's onTouch the single handler for every view from
            // here on, so that method has to tell the views apart by the View it receives.
            aboutButton.setOnTouchListener(this);
            actionButton.setOnTouchListener(this);
            logoImage.setOnTouchListener(this);
            helpImage.setOnTouchListener(this);
            pianoKeyQ.setOnTouchListener(this);
            pianoKeyR.setOnTouchListener(this);
            pianoCategoryButton.setOnTouchListener(this);

            // First key group. The B, A, G, F, E, D and C pieces are registered from the highest
            // white key down, followed by that group's sharps.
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

            // backgroundImage is registered among the sharps, so touches on the background also
            // reach onTouch.
            keyASharp2.setOnTouchListener(this);
            keyCSharp1.setOnTouchListener(this);
            backgroundImage.setOnTouchListener(this);
            keyFSharp1.setOnTouchListener(this);
            keyGSharp1.setOnTouchListener(this);

            // Second key group, with the same piece layout. This group and each later one adds a
            // DSharp view.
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

            // Third key group.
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

            // Fourth key group.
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

            // Fifth and last key group. A null field here skips only this group's remaining views.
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
}
