/*
 * An Android activity for a piano keyboard screen. It keeps ImageView references to each key's
 * image layers and to the control buttons, along with a SoundPool, SharedPreferences and a little
 * paging and loading state. The activity registers itself as the listener for sound loading,
 * touches, seek bars and key handling. bindKeyTouchListeners routes the record button to
 * onRecordClicked and every other listed view to the single onTouch callback on this object. It
 * works only after the view fields have been assigned, because a null field ends the wiring early.
 */
package com.ralrenix;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import keyboard.KeyTouchHandler;
import java.util.ArrayList;

/**
 * Because this one object is the touch, seek-bar, SoundPool-load and KeyTouchHandler listener at
 * once, per-view behaviour has to be chosen inside those callbacks, from the View or SoundPool
 * passed in, rather than by separate listener objects.
 */
public class SixtyElectricPiano extends AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {
    /**
     * Taken from the class object rather than written as a literal, so it gives
     * "SixtyElectricPiano" and follows the class if it is renamed.
     */
    public static final String TAG = SixtyElectricPiano.class.getSimpleName();

    /**
     * Key views come in groups that share a note prefix, such as f2Highlight and f2Key, or
     * a2Part1, a2Part2 and a2Key. Each group member is a separate touch target, so onTouch can
     * receive any layer of a key.
     */
    private ImageView f2Highlight;
    private ImageView c4Key;
    private ImageView f2Key;
    private ImageView as5Key;
    private ImageView e2Base;
    private ImageView gs4Key;
    private ImageView e2Key;
    private ImageView fs4Key;
    private ImageView d2Part1;
    private ImageView ds4Key;
    private ImageView d2Part2;
    private ImageView cs4Key;
    private ImageView d2Key;
    private ImageView b6Base;
    private ImageView c2Highlight;
    private ImageView b6Key;
    /**
     * The fields without private here (buttons, keyImageK/L/P, preferences, SoundPool, scrollPage,
     * loadingSteps) are package-private, so other classes in com.ralrenix can read or replace them
     * directly.
     */
    Button actionButton;
    private ImageView c2Key;
    private ImageView a6Part1;
    ImageView aboutButton;
    private ImageView as3Key;
    private ImageView a6Part2;
    ImageView keyImageK;
    private ImageView gs2Key;
    private ImageView a6Key;
    ImageView keyImageL;
    private ImageView fs2Key;
    private ImageView g5Part1;
    ImageView recordButton;
    private ImageView ds2Key;
    private ImageView g5Part2;
    ImageView playButton;
    private ImageView cs2Key;
    private ImageView g5Key;
    ImageView saveListButton;
    private ImageView b4Base;
    private ImageView f5Highlight;
    ImageView keyImageP;
    private ImageView fs1Key;
    private ImageView f5Key;
    private ImageView a4Part1;
    private ImageView e5Key;
    /**
     * The only String state among the view fields. It is never read or written in the shown code.
     */
    private String lastName;
    private ImageView a4Part2;
    private ImageView e5Base;
    private ImageView a4Key;
    private ImageView d5Part1;
    private ImageView g3Part1;
    private ImageView d5Part2;
    private ImageView a3Part1;
    private ImageView d5Key;
    private ImageView g3Key;
    private ImageView c5Highlight;
    private ImageView b2Base;
    private ImageView f3Highlight;
    private ImageView c5Key;
    private ImageView b2Key;
    private ImageView f3Key;
    private ImageView as6Key;
    private ImageView a2Part1;
    private ImageView e3Base;
    private ImageView cs5Key;
    private ImageView a2Part2;
    private ImageView e3Key;
    private ImageView ds5Key;
    private ImageView a2Key;
    private ImageView d3Part1;
    private ImageView fs5Key;
    private ImageView g1Part1;
    private ImageView d3Part2;
    private ImageView gs5Key;
    private ImageView g1Part2;
    private ImageView d3Key;
    private ImageView g1Key;
    private ImageView c3Highlight;
    private ImageView f1Highlight;
    private ImageView e1Key;
    private ImageView f1Key;
    private ImageView g1Key2;
    private ImageView e1Base;
    private ImageView gs3Key;
    private ImageView e1Key2;
    private ImageView fs3Key;
    private ImageView d1Part1;
    private ImageView ds3Key;
    private ImageView d1Part2;
    private ImageView cs3Key;
    private ImageView d1Key;
    private ImageView b5Base;
    private ImageView blackKeysImage;
    private ImageView b5Key;
    private ImageView c1Key;
    private ImageView a5Part1;
    private ImageView as2Key;
    private ImageView a5Part2;
    private ImageView gs1Key;
    private ImageView a5Key;
    private ImageView fs1Key2;
    private ImageView g4Part1;
    private ImageView ds1Key;
    private ImageView g4Part2;
    private ImageView cs1Key;
    private ImageView g4Key;
    private ImageView b3Base;
    private ImageView f4Highlight;
    private ImageView b3Key;
    private ImageView f4Key;
    private ImageView a3Part12;
    private ImageView e4Base;
    /**
     * Not touched by bindKeyTouchListeners, so it has to be assigned before anything reads it.
     */
    SharedPreferences counterPreferences;
    private ImageView a3Part2;
    private ImageView e4Key;
    private ImageView a3Key;
    private ImageView d4Part1;
    /**
     * The SoundPool load-complete callback arrives on this activity because the class implements
     * SoundPool.OnLoadCompleteListener. That only happens once this object is registered with the
     * pool.
     */
    SoundPool soundPool;
    private ImageView g2Part1;
    private ImageView d4Part2;
    private ImageView g2Part2;
    private ImageView d4Key;
    private ImageView g2Key;
    private ImageView c4Highlight;

    /**
     * The lint check silenced here flags views that get an OnTouchListener while performClick is
     * not called for accessibility. The suppression covers this method only.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void bindKeyTouchListeners() {


        // The statements run in sequence, so a NullPointerException from any null field skips
        // every registration after it. For example, if b2Base were null, the record, about,
        // action, K, L, play, save-list and P views would keep their listeners, but none of the
        // key views after them would get one. The catch only prints the trace and returns
        // normally.
        try {
            // The record button is the one view given a click listener instead of a touch
            // listener, so its taps go to onRecordClicked and not to onTouch. It is registered
            // first, so a null here leaves every view unwired.
            recordButton.setOnClickListener(view -> onRecordClicked(view));
            // Passing this makes the activity's own onTouch receive events for this view. Because
            // a touch listener sees events before the view's own handling, what onTouch returns
            // decides whether that handling still runs.
            aboutButton.setOnTouchListener(this);
            actionButton.setOnTouchListener(this);
            // keyImageK, keyImageL and keyImageP share the control buttons' listener, so onTouch
            // must tell them apart from those buttons by the view reference.
            keyImageK.setOnTouchListener(this);
            keyImageL.setOnTouchListener(this);

            playButton.setOnTouchListener(this);
            saveListButton.setOnTouchListener(this);
            keyImageP.setOnTouchListener(this);
            // From here on, every layer of each key (base, parts, highlight and key image) gets
            // the same listener, so a touch on any visible part of a key reaches onTouch.
            b2Base.setOnTouchListener(this);
            b2Key.setOnTouchListener(this);
            a2Part1.setOnTouchListener(this);
            a2Part2.setOnTouchListener(this);
            a2Key.setOnTouchListener(this);
            g1Part1.setOnTouchListener(this);
            g1Part2.setOnTouchListener(this);
            g1Key.setOnTouchListener(this);
            f1Highlight.setOnTouchListener(this);
            f1Key.setOnTouchListener(this);
            e1Base.setOnTouchListener(this);
            e1Key2.setOnTouchListener(this);
            d1Part1.setOnTouchListener(this);
            d1Part2.setOnTouchListener(this);
            d1Key.setOnTouchListener(this);
            // The black-keys image is registered like a key layer, so touches on it reach onTouch
            // alongside the individual sharp-key views listed next.
            blackKeysImage.setOnTouchListener(this);
            c1Key.setOnTouchListener(this);
            as2Key.setOnTouchListener(this);
            cs1Key.setOnTouchListener(this);
            ds1Key.setOnTouchListener(this);
            fs1Key2.setOnTouchListener(this);
            gs1Key.setOnTouchListener(this);
            b3Base.setOnTouchListener(this);
            b3Key.setOnTouchListener(this);
            a3Part12.setOnTouchListener(this);
            a3Part2.setOnTouchListener(this);
            a3Key.setOnTouchListener(this);
            g2Part1.setOnTouchListener(this);
            g2Part2.setOnTouchListener(this);
            g2Key.setOnTouchListener(this);
            f2Highlight.setOnTouchListener(this);
            f2Key.setOnTouchListener(this);
            e2Base.setOnTouchListener(this);
            e2Key.setOnTouchListener(this);
            d2Part1.setOnTouchListener(this);
            d2Part2.setOnTouchListener(this);
            d2Key.setOnTouchListener(this);
            c2Highlight.setOnTouchListener(this);
            c2Key.setOnTouchListener(this);
            as3Key.setOnTouchListener(this);
            cs2Key.setOnTouchListener(this);
            ds2Key.setOnTouchListener(this);
            fs2Key.setOnTouchListener(this);
            gs2Key.setOnTouchListener(this);
            b4Base.setOnTouchListener(this);
            // fs1Key and fs1Key2 are distinct fields and both get the listener, so a lookup keyed
            // on the view must treat them as separate entries.
            fs1Key.setOnTouchListener(this);
            a4Part1.setOnTouchListener(this);
            a4Part2.setOnTouchListener(this);
            a4Key.setOnTouchListener(this);
            g3Part1.setOnTouchListener(this);
            a3Part1.setOnTouchListener(this);
            g3Key.setOnTouchListener(this);
            f3Highlight.setOnTouchListener(this);
            f3Key.setOnTouchListener(this);
            e3Base.setOnTouchListener(this);
            e3Key.setOnTouchListener(this);
            d3Part1.setOnTouchListener(this);
            d3Part2.setOnTouchListener(this);
            d3Key.setOnTouchListener(this);
            c3Highlight.setOnTouchListener(this);
            // e1Key and g1Key2 are registered here, apart from their note groups above, so both
            // e1Key/e1Key2 and g1Key/g1Key2 are live touch targets.
            e1Key.setOnTouchListener(this);
            g1Key2.setOnTouchListener(this);
            cs3Key.setOnTouchListener(this);
            ds3Key.setOnTouchListener(this);
            fs3Key.setOnTouchListener(this);
            gs3Key.setOnTouchListener(this);
            b5Base.setOnTouchListener(this);
            b5Key.setOnTouchListener(this);
            a5Part1.setOnTouchListener(this);
            a5Part2.setOnTouchListener(this);
            a5Key.setOnTouchListener(this);
            g4Part1.setOnTouchListener(this);
            g4Part2.setOnTouchListener(this);
            g4Key.setOnTouchListener(this);
            f4Highlight.setOnTouchListener(this);
            f4Key.setOnTouchListener(this);
            e4Base.setOnTouchListener(this);
            e4Key.setOnTouchListener(this);
            d4Part1.setOnTouchListener(this);
            d4Part2.setOnTouchListener(this);
            d4Key.setOnTouchListener(this);
            c4Highlight.setOnTouchListener(this);
            c4Key.setOnTouchListener(this);
            as5Key.setOnTouchListener(this);
            cs4Key.setOnTouchListener(this);
            ds4Key.setOnTouchListener(this);
            fs4Key.setOnTouchListener(this);
            gs4Key.setOnTouchListener(this);
            b6Base.setOnTouchListener(this);
            b6Key.setOnTouchListener(this);
            a6Part1.setOnTouchListener(this);
            a6Part2.setOnTouchListener(this);
            a6Key.setOnTouchListener(this);
            g5Part1.setOnTouchListener(this);
            g5Part2.setOnTouchListener(this);
            g5Key.setOnTouchListener(this);
            f5Highlight.setOnTouchListener(this);
            f5Key.setOnTouchListener(this);
            e5Key.setOnTouchListener(this);
            e5Base.setOnTouchListener(this);
            d5Part1.setOnTouchListener(this);
            d5Part2.setOnTouchListener(this);
            d5Key.setOnTouchListener(this);
            c5Highlight.setOnTouchListener(this);
            c5Key.setOnTouchListener(this);
            as6Key.setOnTouchListener(this);
            gs5Key.setOnTouchListener(this);
            fs5Key.setOnTouchListener(this);
            ds5Key.setOnTouchListener(this);
            cs5Key.setOnTouchListener(this);
        } catch (NullPointerException e) {
            // The exception is only logged. The caller gets no signal that wiring stopped partway
            // through.
            e.printStackTrace();
        }
    }



    /**
     * Package-private int with no other use in the shown code. It starts at 0 whether or not the
     * initializer is kept.
     */
    int scrollPage = 0;






    /**
     * Declared without an initializer, so it stays null until assigned. Code that adds to it must
     * create the list first.
     */
    ArrayList<String> loadingSteps;








}
