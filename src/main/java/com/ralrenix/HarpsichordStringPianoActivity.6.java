/*
 * Connects the on-screen piano keys and a few controls to this activity's input handling.
 * setTouchListeners registers the activity itself as the touch listener for each key image,
 * highlight overlay, about view and action button, so their raw touch events all reach one onTouch
 * method. The record view is the exception: it gets a click listener that passes the view to
 * onRecordClick. Every view field is dereferenced directly, so the fields must hold real views
 * before setTouchListeners runs.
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

import listeners.KeyTouchHandler;
import java.util.ArrayList;

/**
 * One object serves as listener for sound loading, view touches and seek bar changes, and also
 * implements KeyTouchHandler. Keys and controls therefore share its fields and need no separate
 * handler objects.
 */
public class HarpsichordStringPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener,SeekBar.OnSeekBarChangeListener,
        KeyTouchHandler {
    /**
     * The simple class name, so any log output carries this class's name without the package
     * prefix.
     */
    public static final String TAG = HarpsichordStringPianoActivity.class.getSimpleName();

    /**
     * Key and highlight image fields declared in no particular order. Most are wired in
     * setTouchListeners, so a new key field also needs a setOnTouchListener call there before it
     * responds to touch.
     */
    private ImageView g2Highlight;
    private ImageView c4Key;
    private ImageView f2Key;
    private ImageView c4Highlight;
    private ImageView f2Highlight;
    private ImageView aSharp5Highlight;
    private ImageView e2KeyLeft;
    private ImageView gSharp4Highlight;
    private ImageView e2Highlight;
    private ImageView fSharp4Highlight;
    private ImageView d2KeyLeft;
    private ImageView dSharp4Highlight;
    private ImageView d2KeyRight;
    private ImageView cSharp4Highlight;
    private ImageView d2Highlight;
    private ImageView b6Key;
    private ImageView c2Key;
    private ImageView b6Highlight;
    private ImageView c2Highlight;
    private ImageView a6KeyLeft;
    private ImageView aSharp3Highlight;
    private ImageView a6KeyRight;
    /**
     * Package-private, unlike the key fields. It gets a touch listener rather than a click
     * listener, so onTouch sees its down, move and up events directly.
     */
    Button actionButton;
    private ImageView gSharp2Highlight;
    private ImageView a6Highlight;
    /**
     * Wired for touch the same way as the keys, so onTouch must tell it apart from key views to
     * handle it differently.
     */
    ImageView aboutButton;
    private ImageView fSharp2Highlight;
    private ImageView g5KeyLeft;
    ImageView keyImageN;
    private ImageView dSharp2Highlight;
    private ImageView g5KeyRight;
    ImageView keyImageO;
    private ImageView cSharp2Highlight;
    private ImageView g5Highlight;
    /**
     * The only view here given a click listener, so it reacts to a completed tap rather than to
     * each touch event.
     */
    ImageView recordButton;
    private ImageView b4Key;
    private ImageView f5Key;
    ImageView keyImageQ;
    private ImageView b4Highlight;
    private ImageView f5Highlight;
    ImageView keyImageR;
    private ImageView a4KeyLeft;
    private ImageView e5Key;
    ImageView keyImageS;
    private ImageView a4KeyRight;
    private ImageView e5Highlight;
    private ImageView a4Highlight;
    private ImageView d5KeyLeft;
    private ImageView g3KeyLeft;
    private ImageView d5KeyRight;
    private ImageView g3KeyRight;
    private ImageView d5Highlight;
    private ImageView g3Highlight;
    private ImageView c5Key;
    private ImageView keyImageX;
    private ImageView f3Key;
    private ImageView c5Highlight;
    private ImageView keyImageY;
    private ImageView f3Highlight;
    private ImageView aSharp6Highlight;
    private ImageView keyImageZ;
    private ImageView e3Key;
    private ImageView gSharp5Highlight;
    private ImageView a2KeyRight;
    private ImageView altKeyImageA1;
    private ImageView altKeyImageA2;
    private ImageView a2Highlight;
    private ImageView altKeyImageB1;
    private ImageView altKeyImageB2;
    private ImageView altKeyImageC0;
    private ImageView altKeyImageC1;
    private ImageView altKeyImageC2;
    private ImageView altKeyImageD0;
    private ImageView altKeyImageD1v4;
    private ImageView altKeyImageE0;
    private ImageView altKeyImageE1;
    private ImageView altKeyImageF0;
    private ImageView altKeyImageF1;
    private ImageView altKeyImageG0;
    private ImageView aSharp4Highlight;
    private ImageView altKeyImageH0;
    private ImageView altKeyImageH1;
    private ImageView altKeyImageI0;
    private ImageView altKeyImageI1;
    private ImageView altKeyImageJ0;
    private ImageView altKeyImageJ1;
    private ImageView altKeyImageK0;
    private ImageView altKeyImageK1;
    private ImageView altKeyImageL0;
    private ImageView altKeyImageL1;
    private ImageView altKeyImageM0;
    private ImageView altKeyImageM1;
    private ImageView altKeyImageN0;
    private ImageView a5KeyLeft;
    private ImageView aSharp2Highlight;
    private ImageView a5KeyRight;
    private ImageView altKeyImageP0;
    private ImageView a5Highlight;
    private ImageView altKeyImageQ0;
    private ImageView altKeyImageQ1;
    private ImageView altKeyImageR0;
    private ImageView altKeyImageR1;
    private ImageView altKeyImageS0;
    private ImageView altKeyImageS1;
    private ImageView altKeyImageT0;
    private ImageView altKeyImageT1;
    private ImageView altKeyImageU0;
    private ImageView altKeyImageU1;
    private ImageView a3KeyLeft;
    private ImageView altKeyImageV1;
    private ImageView a3KeyRight;
    private ImageView altKeyImageW1;
    private ImageView a3Highlight;
    private ImageView altKeyImageX1;
    private ImageView altKeyImageY0;
    private ImageView altKeyImageY1;
    private ImageView altKeyImageZ0;
    private ImageView altKeyImageZ1;

    /**
     * A boxed Boolean that starts as false.
     */
    Boolean flag = false;
    /**
     * Sixty slots, all zero at first, so valid indexes run from 0 to 59.
     */
    int[] noteScrollOffsets = new int[60];
    /**
     * Starts at 0, the first index.
     */
    int scrollIndex = 0;
    /**
     * Starts empty and holds strings in the order they are added.
     */
    ArrayList<String> loadingSteps = new ArrayList<>();






    /**
     * Lint warns when a view gets a touch listener but its click handling is not invoked. This
     * annotation silences that warning for the method's many setOnTouchListener calls.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setTouchListeners() {

        // One try covers every registration, so the first null field stops the rest. For example,
        // if keyImageQ were null, keyImageN and keyImageO would already be wired, but keyImageQ
        // and every view after it would get no listener.
        try {

            // The lambda passes the tapped view straight to onRecordClick. Recording therefore
            // starts from a click, never from the shared onTouch path.
            recordButton.setOnClickListener(view -> {
                onRecordClick(view);
            });
            // The about and action controls share onTouch with the keys, so that method receives
            // their events as well.
            aboutButton.setOnTouchListener(this);
            actionButton.setOnTouchListener(this);


            // Registration order has no effect on behaviour, except that a null field halts every
            // call after it.
            keyImageN.setOnTouchListener(this);
            keyImageO.setOnTouchListener(this);
            keyImageQ.setOnTouchListener(this);
            keyImageR.setOnTouchListener(this);
            keyImageS.setOnTouchListener(this);
            keyImageX.setOnTouchListener(this);
            keyImageY.setOnTouchListener(this);
            keyImageZ.setOnTouchListener(this);

            // These key and overlay images get the same shared listener as the rest.
            a2KeyRight.setOnTouchListener(this);
            a2Highlight.setOnTouchListener(this);
            altKeyImageC0.setOnTouchListener(this);
            altKeyImageD0.setOnTouchListener(this);
            altKeyImageE0.setOnTouchListener(this);
            altKeyImageF0.setOnTouchListener(this);
            altKeyImageG0.setOnTouchListener(this);
            altKeyImageH0.setOnTouchListener(this);
            altKeyImageI0.setOnTouchListener(this);
            altKeyImageJ0.setOnTouchListener(this);
            altKeyImageK0.setOnTouchListener(this);
            altKeyImageL0.setOnTouchListener(this);
            altKeyImageM0.setOnTouchListener(this);
            altKeyImageN0.setOnTouchListener(this);
            aSharp2Highlight.setOnTouchListener(this);
            altKeyImageS0.setOnTouchListener(this);
            altKeyImageR0.setOnTouchListener(this);
            altKeyImageQ0.setOnTouchListener(this);
            altKeyImageP0.setOnTouchListener(this);
            altKeyImageT0.setOnTouchListener(this);
            altKeyImageU0.setOnTouchListener(this);
            a3KeyLeft.setOnTouchListener(this);
            a3KeyRight.setOnTouchListener(this);
            a3Highlight.setOnTouchListener(this);
            altKeyImageY0.setOnTouchListener(this);
            altKeyImageZ0.setOnTouchListener(this);



            // Both a key image and its highlight overlay are registered. A touch therefore reaches
            // onTouch whichever of the two sits on top at that spot.
            g2Highlight.setOnTouchListener(this);
            f2Key.setOnTouchListener(this);
            f2Highlight.setOnTouchListener(this);
            e2KeyLeft.setOnTouchListener(this);

            e2Highlight.setOnTouchListener(this);
            d2KeyLeft.setOnTouchListener(this);
            d2KeyRight.setOnTouchListener(this);

            d2Highlight.setOnTouchListener(this);
            // Some notes have a single key image, while others have left and right halves. Each
            // piece is wired separately, so every visible part of a key responds.
            c2Key.setOnTouchListener(this);


            c2Highlight.setOnTouchListener(this);
            aSharp3Highlight.setOnTouchListener(this);
            cSharp2Highlight.setOnTouchListener(this);
            dSharp2Highlight.setOnTouchListener(this);
            fSharp2Highlight.setOnTouchListener(this);
            gSharp2Highlight.setOnTouchListener(this);
            // The b4 key and its highlight are wired together; other key and overlay pairs follow
            // the same pattern.
            b4Key.setOnTouchListener(this);
            b4Highlight.setOnTouchListener(this);

            a4KeyLeft.setOnTouchListener(this);
            a4KeyRight.setOnTouchListener(this);
            a4Highlight.setOnTouchListener(this);
            g3KeyLeft.setOnTouchListener(this);
            g3KeyRight.setOnTouchListener(this);
            g3Highlight.setOnTouchListener(this);
            f3Key.setOnTouchListener(this);
            f3Highlight.setOnTouchListener(this);
            e3Key.setOnTouchListener(this);

            // The alternate key images are wired in an order that differs from their declaration
            // order. When adding or removing one, check both the field list and this method.
            altKeyImageA1.setOnTouchListener(this);
            altKeyImageB1.setOnTouchListener(this);
            altKeyImageC1.setOnTouchListener(this);
            altKeyImageD1v4.setOnTouchListener(this);
            altKeyImageE1.setOnTouchListener(this);
            altKeyImageF1.setOnTouchListener(this);
            aSharp4Highlight.setOnTouchListener(this);
            altKeyImageK1.setOnTouchListener(this);
            altKeyImageJ1.setOnTouchListener(this);
            altKeyImageI1.setOnTouchListener(this);
            altKeyImageH1.setOnTouchListener(this);
            altKeyImageL1.setOnTouchListener(this);
            altKeyImageM1.setOnTouchListener(this);
            a5KeyLeft.setOnTouchListener(this);
            a5KeyRight.setOnTouchListener(this);
            a5Highlight.setOnTouchListener(this);
            altKeyImageQ1.setOnTouchListener(this);
            altKeyImageR1.setOnTouchListener(this);
            altKeyImageS1.setOnTouchListener(this);
            altKeyImageT1.setOnTouchListener(this);
            altKeyImageU1.setOnTouchListener(this);
            altKeyImageV1.setOnTouchListener(this);
            altKeyImageW1.setOnTouchListener(this);
            altKeyImageX1.setOnTouchListener(this);
            altKeyImageY1.setOnTouchListener(this);
            altKeyImageZ1.setOnTouchListener(this);

            // The c4 key and its highlight are wired first here. Every ImageView in this group
            // reports to the same onTouch as all the others.
            c4Key.setOnTouchListener(this);
            c4Highlight.setOnTouchListener(this);
            aSharp5Highlight.setOnTouchListener(this);
            cSharp4Highlight.setOnTouchListener(this);
            dSharp4Highlight.setOnTouchListener(this);
            fSharp4Highlight.setOnTouchListener(this);
            gSharp4Highlight.setOnTouchListener(this);
            b6Key.setOnTouchListener(this);
            b6Highlight.setOnTouchListener(this);
            a6KeyLeft.setOnTouchListener(this);
            a6KeyRight.setOnTouchListener(this);
            a6Highlight.setOnTouchListener(this);
            g5KeyLeft.setOnTouchListener(this);
            g5KeyRight.setOnTouchListener(this);
            g5Highlight.setOnTouchListener(this);
            f5Key.setOnTouchListener(this);
            f5Highlight.setOnTouchListener(this);
            e5Key.setOnTouchListener(this);
            e5Highlight.setOnTouchListener(this);
            d5KeyLeft.setOnTouchListener(this);
            d5KeyRight.setOnTouchListener(this);
            d5Highlight.setOnTouchListener(this);
            c5Key.setOnTouchListener(this);
            c5Highlight.setOnTouchListener(this);
            aSharp6Highlight.setOnTouchListener(this);
            altKeyImageC2.setOnTouchListener(this);
            altKeyImageB2.setOnTouchListener(this);
            altKeyImageA2.setOnTouchListener(this);
            // The last registration in the try. A null anywhere above means this view is never
            // wired either.
            gSharp5Highlight.setOnTouchListener(this);

        } catch (NullPointerException e) {

            // The stack trace is printed and the method returns normally. The activity carries on
            // with only the listeners set before the failure, and the views after it do not
            // respond to touch.
            e.printStackTrace();
        }
    }



}
