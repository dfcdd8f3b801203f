/*
 * Declares part of a piano screen activity that holds more than a hundred view references for keys
 * and control buttons, plus a few pieces of shared state for sounds and loading. The one method
 * shown wires those views to the activity itself. Every view field declared here is registered in
 * attachTouchListeners: recordButton through a click lambda, and all others through the activity's
 * own touch handling. The view fields must be assigned before that method runs, because
 * registration stops at the first null field it meets.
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

import listeners.KeyTouchHandler;
import java.util.ArrayList;

/**
 * The activity is the listener for four callback types: sound pool load completion, view touches,
 * seek bar changes, and KeyTouchHandler. Callbacks from many sources therefore arrive at this one
 * object and can share its fields without passing state between objects.
 */
public class ClavisPianoActivity extends AppCompatActivity
        implements
        SoundPool.OnLoadCompleteListener,
        View.OnTouchListener,
        SeekBar.OnSeekBarChangeListener, KeyTouchHandler {
    /**
     * This evaluates to the simple class name, "ClavisPianoActivity", so log lines from this
     * screen can be filtered by that tag.
     */
    public static final String TAG = ClavisPianoActivity.class
            .getSimpleName();
    /**
     * Key fields A0 through E0 and A1, B1, D1 and E1 have no Image suffix, unlike the rest. They
     * are registered for touches the same way as every other key field.
     */
    private ImageView pianoKeyA0;
    private ImageView pianoKeyA1;
    private ImageView pianoKeyB0;
    private ImageView pianoKeyB1;
    private ImageView pianoKeyC0;
    private ImageView pianoKeyASharp5Image;
    private ImageView pianoKeyD0;
    private ImageView pianoKeyD1;
    private ImageView pianoKeyE0;
    private ImageView pianoKeyE1;
    private ImageView pianoKeyD2Part1Image;
    private ImageView pianoKeyDSharp4Image;
    private ImageView pianoKeyD2Part2Image;
    private ImageView pianoKeyCSharp4Image;
    private ImageView pianoKeyD2Image;
    private ImageView pianoKeyB6Part1Image;
    /**
     * This field is declared as a Button, while the other control and key fields are ImageViews.
     * It still gets the same touch listener, so the touch handler must not assume it is an
     * ImageView.
     */
    Button actionButton;
    private ImageView pianoKeyC2Part1Image;
    private ImageView pianoKeyB6Image;
    /**
     * Button-like controls such as this one are package-visible, while most key fields are
     * private. Code elsewhere in the package can read or replace them, and attachTouchListeners
     * registers whatever view they hold at the time it runs.
     */
    ImageView aboutButton;
    private ImageView pianoKeyC2Image;
    private ImageView pianoKeyA6Part1Image;
    /**
     * This name carries a number instead of a note, like pianoKeyImage52. It is registered like
     * the other key views.
     */
    ImageView pianoKeyImage22;
    private ImageView pianoKeyASharp3Image;
    private ImageView pianoKeyA6Part2Image;
    ImageView nextButton;
    private ImageView pianoKeyGSharp2Image;
    private ImageView pianoKeyA6Image;
    /**
     * This is the one view that gets a click listener instead of this activity's touch listener.
     * Its taps go to onRecordClicked rather than through onTouch.
     */
    ImageView recordButton;
    private ImageView pianoKeyFSharp2Image;
    private ImageView pianoKeyG5Part1Image;
    ImageView openButton;
    private ImageView pianoKeyDSharp2Image;
    private ImageView pianoKeyG5Part2Image;
    ImageView deleteButton;
    private ImageView pianoKeyCSharp2Image;
    private ImageView pianoKeyG5Image;
    ImageView pianoCategoryButton;
    private ImageView pianoKeyB4Part1Image;
    private ImageView pianoKeyF5Part1Image;
    private ImageView pianoKeyB4Image;
    private ImageView pianoKeyF5Image;
    private ImageView pianoKeyA4Part1Image;
    private ImageView pianoKeyE5Part1Image;
    private ImageView pianoKeyA4Part2Image;
    private ImageView pianoKeyE5Image;
    private ImageView pianoKeyA4Image;
    private ImageView pianoKeyD5Part1Image;
    private ImageView pianoKeyG3Part1Image;
    private ImageView pianoKeyD5Part2Image;
    private ImageView pianoKeyG3Part2Image;
    private ImageView pianoKeyD5Image;
    private ImageView pianoKeyImage52;
    private ImageView pianoKeyC5Part1Image;
    private ImageView pianoKeyB2Part1Image;
    private ImageView pianoKeyF3Part1Image;
    private ImageView pianoKeyC5Image;
    /**
     * The help, back and mute images sit among the key fields but are registered with the same
     * touch listener. The touch handler must tell them apart from keys by the view it is given.
     */
    private ImageView helpImage;
    private ImageView pianoKeyF3Image;
    private ImageView pianoKeyASharp6Image;
    private ImageView pianoKeyA2Part1Image;
    private ImageView pianoKeyE3Part1Image;
    private ImageView pianoKeyCSharp5Image;
    private ImageView pianoKeyA2Part2Image;
    private ImageView pianoKeyE3Image;
    private ImageView pianoKeyDSharp5Image;
    private ImageView pianoKeyA2Image;
    private ImageView pianoKeyD3Part1Image;
    private ImageView pianoKeyFSharp5Image;
    private ImageView pianoKeyG1Part1Image;
    private ImageView pianoKeyD3Part2Image;
    private ImageView pianoKeyGSharp5Image;
    private ImageView pianoKeyG1Part2Image;
    private ImageView pianoKeyD3Image;
    private ImageView pianoKeyG1Image;
    private ImageView pianoKeyC3Part1Image;
    private ImageView pianoKeyF1Part1Image;
    private ImageView pianoKeyC3Image;
    private ImageView pianoKeyF1Image;
    private ImageView pianoKeyASharp4Image;
    private ImageView pianoKeyE1Part1Image;
    private ImageView pianoKeyCSharp3Image;
    private ImageView pianoKeyE1Image;
    private ImageView pianoKeyDSharp3Image;
    private ImageView pianoKeyD1Part1Image;
    private ImageView pianoKeyFSharp3Image;
    private ImageView pianoKeyD1Part2Image;
    private ImageView pianoKeyGSharp3Image;
    private ImageView pianoKeyD1Image;
    private ImageView pianoKeyB5Part1Image;
    private ImageView pianoKeyC1Part1Image;
    private ImageView pianoKeyB5Image;
    private ImageView pianoKeyC1Image;
    private ImageView pianoKeyA5Part1Image;
    private ImageView pianoKeyASharp2Image;
    private ImageView pianoKeyA5Part2Image;
    private ImageView pianoKeyGSharp1Image;
    private ImageView pianoKeyA5Image;
    private ImageView pianoKeyFSharp1Image;
    private ImageView pianoKeyG4Part1Image;
    private ImageView backImage;
    private ImageView pianoKeyG4Part2Image;
    private ImageView pianoKeyCSharp1Image;
    private ImageView pianoKeyG4Image;
    private ImageView pianoKeyB3Part1Image;
    private ImageView pianoKeyF4Part1Image;
    private ImageView pianoKeyB3Image;
    private ImageView pianoKeyF4Image;
    private ImageView pianoKeyA3Part1Image;
    private ImageView pianoKeyE4Part1Image;
    private ImageView pianoKeyA3Part2Image;
    private ImageView muteImage;
    private ImageView pianoKeyA3Image;
    private ImageView pianoKeyD4Part1Image;
    private ImageView pianoKeyG2Part1Image;
    private ImageView pianoKeyD4Part2Image;
    private ImageView pianoKeyG2Part2Image;
    private ImageView pianoKeyD4Image;
    /**
     * This is a boxed Boolean created from false, so it starts as false and never as null.
     */
    Boolean boolFlag = Boolean.valueOf(false);
    /**
     * This array has 60 slots, all zero until assigned. Any index used with it must stay within 0
     * to 59, or an ArrayIndexOutOfBoundsException follows.
     */
    int[] soundIds = new int[60];
    /**
     * This starts at 0, which is also the first valid index into soundIds.
     */
    int keyIndex = 0;

    // Loading Vars
    ArrayList<String> loadingSteps = new ArrayList<>();



    /**
     * The method attaches listeners to every view field. The lint suppression covers the warning
     * for views that get a touch listener without a matching performClick override. Call it only
     * after all view fields hold inflated views. The calls run in one sequence inside a single try
     * block, so the order of lines decides which views end up with listeners when a field is null.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void attachTouchListeners() {
        // If any field is still null, the NullPointerException is thrown at that line and caught
        // below. The views before it keep their listeners, and every view after it is left without
        // one.
        try {
            // The lambda passes the tapped view straight to onRecordClicked. A click listener
            // fires only after a completed tap, not on each touch event.
            recordButton.setOnClickListener(view -> onRecordClicked(view));
            // Passing this routes every touch event from the view into the activity's single
            // onTouch(View, MotionEvent). That method must identify the source by the view
            // argument, since all keys and controls share it.
            aboutButton.setOnTouchListener(this);
            actionButton.setOnTouchListener(this);
            pianoKeyImage22.setOnTouchListener(this);
            nextButton.setOnTouchListener(this);
            openButton.setOnTouchListener(this);
            deleteButton.setOnTouchListener(this);
            pianoCategoryButton.setOnTouchListener(this);
            // Part1 and Part2 views are registered separately from the plain key view. Each one
            // therefore reports touches on its own, and the handler must map all of them to the
            // intended key.
            pianoKeyB2Part1Image.setOnTouchListener(this);
            helpImage.setOnTouchListener(this);
            pianoKeyA2Part1Image.setOnTouchListener(this);
            pianoKeyA2Part2Image.setOnTouchListener(this);
            pianoKeyA2Image.setOnTouchListener(this);
            pianoKeyG1Part1Image.setOnTouchListener(this);
            pianoKeyG1Part2Image.setOnTouchListener(this);
            pianoKeyG1Image.setOnTouchListener(this);
            pianoKeyF1Part1Image.setOnTouchListener(this);
            pianoKeyF1Image.setOnTouchListener(this);
            pianoKeyE1Part1Image.setOnTouchListener(this);
            pianoKeyE1Image.setOnTouchListener(this);
            pianoKeyD1Part1Image.setOnTouchListener(this);
            pianoKeyD1Part2Image.setOnTouchListener(this);
            pianoKeyD1Image.setOnTouchListener(this);
            pianoKeyC1Part1Image.setOnTouchListener(this);
            pianoKeyC1Image.setOnTouchListener(this);
            pianoKeyASharp2Image.setOnTouchListener(this);
            pianoKeyCSharp1Image.setOnTouchListener(this);
            backImage.setOnTouchListener(this);
            pianoKeyFSharp1Image.setOnTouchListener(this);
            pianoKeyGSharp1Image.setOnTouchListener(this);
            pianoKeyB3Part1Image.setOnTouchListener(this);
            pianoKeyB3Image.setOnTouchListener(this);
            pianoKeyA3Part1Image.setOnTouchListener(this);
            pianoKeyA3Part2Image.setOnTouchListener(this);
            pianoKeyA3Image.setOnTouchListener(this);
            pianoKeyG2Part1Image.setOnTouchListener(this);
            pianoKeyG2Part2Image.setOnTouchListener(this);
            // The suffix-less key fields are registered in scattered groups, here and further
            // below. Moving a line changes only which views are skipped if an earlier field is
            // null, not which listener any view receives.
            pianoKeyA0.setOnTouchListener(this);
            pianoKeyB0.setOnTouchListener(this);
            pianoKeyC0.setOnTouchListener(this);
            pianoKeyD0.setOnTouchListener(this);
            pianoKeyE0.setOnTouchListener(this);
            pianoKeyD2Part1Image.setOnTouchListener(this);
            pianoKeyD2Part2Image.setOnTouchListener(this);
            pianoKeyD2Image.setOnTouchListener(this);
            pianoKeyC2Part1Image.setOnTouchListener(this);
            pianoKeyC2Image.setOnTouchListener(this);
            pianoKeyASharp3Image.setOnTouchListener(this);
            pianoKeyCSharp2Image.setOnTouchListener(this);
            pianoKeyDSharp2Image.setOnTouchListener(this);
            pianoKeyFSharp2Image.setOnTouchListener(this);
            pianoKeyGSharp2Image.setOnTouchListener(this);
            pianoKeyB4Part1Image.setOnTouchListener(this);
            pianoKeyB4Image.setOnTouchListener(this);
            pianoKeyA4Part1Image.setOnTouchListener(this);
            pianoKeyA4Part2Image.setOnTouchListener(this);
            pianoKeyA4Image.setOnTouchListener(this);
            pianoKeyG3Part1Image.setOnTouchListener(this);
            pianoKeyG3Part2Image.setOnTouchListener(this);
            pianoKeyImage52.setOnTouchListener(this);
            pianoKeyF3Part1Image.setOnTouchListener(this);
            pianoKeyF3Image.setOnTouchListener(this);
            pianoKeyE3Part1Image.setOnTouchListener(this);
            pianoKeyE3Image.setOnTouchListener(this);
            pianoKeyD3Part1Image.setOnTouchListener(this);
            pianoKeyD3Part2Image.setOnTouchListener(this);
            pianoKeyD3Image.setOnTouchListener(this);
            pianoKeyC3Part1Image.setOnTouchListener(this);
            pianoKeyC3Image.setOnTouchListener(this);
            pianoKeyASharp4Image.setOnTouchListener(this);
            pianoKeyGSharp3Image.setOnTouchListener(this);
            pianoKeyFSharp3Image.setOnTouchListener(this);
            pianoKeyDSharp3Image.setOnTouchListener(this);
            pianoKeyCSharp3Image.setOnTouchListener(this);
            pianoKeyB5Part1Image.setOnTouchListener(this);
            pianoKeyB5Image.setOnTouchListener(this);
            pianoKeyA5Part1Image.setOnTouchListener(this);
            pianoKeyA5Part2Image.setOnTouchListener(this);
            pianoKeyA5Image.setOnTouchListener(this);
            pianoKeyG4Part1Image.setOnTouchListener(this);
            pianoKeyG4Part2Image.setOnTouchListener(this);
            pianoKeyG4Image.setOnTouchListener(this);
            pianoKeyF4Part1Image.setOnTouchListener(this);
            pianoKeyF4Image.setOnTouchListener(this);
            pianoKeyE4Part1Image.setOnTouchListener(this);
            // The mute image sits in the middle of the key registrations. A null key field above
            // this line would also leave mute without a listener.
            muteImage.setOnTouchListener(this);
            pianoKeyD4Part1Image.setOnTouchListener(this);
            pianoKeyD4Part2Image.setOnTouchListener(this);
            pianoKeyD4Image.setOnTouchListener(this);
            pianoKeyA1.setOnTouchListener(this);
            pianoKeyB1.setOnTouchListener(this);
            pianoKeyASharp5Image.setOnTouchListener(this);
            pianoKeyCSharp4Image.setOnTouchListener(this);
            pianoKeyDSharp4Image.setOnTouchListener(this);
            pianoKeyE1.setOnTouchListener(this);
            pianoKeyD1.setOnTouchListener(this);
            pianoKeyB6Part1Image.setOnTouchListener(this);
            pianoKeyB6Image.setOnTouchListener(this);
            pianoKeyA6Part1Image.setOnTouchListener(this);
            pianoKeyA6Part2Image.setOnTouchListener(this);
            pianoKeyA6Image.setOnTouchListener(this);
            pianoKeyG5Part1Image.setOnTouchListener(this);
            pianoKeyG5Part2Image.setOnTouchListener(this);
            pianoKeyG5Image.setOnTouchListener(this);
            pianoKeyF5Part1Image.setOnTouchListener(this);
            pianoKeyF5Image.setOnTouchListener(this);
            pianoKeyE5Part1Image.setOnTouchListener(this);
            pianoKeyE5Image.setOnTouchListener(this);
            pianoKeyD5Part1Image.setOnTouchListener(this);
            pianoKeyD5Part2Image.setOnTouchListener(this);
            pianoKeyD5Image.setOnTouchListener(this);
            pianoKeyC5Part1Image.setOnTouchListener(this);
            pianoKeyC5Image.setOnTouchListener(this);
            pianoKeyASharp6Image.setOnTouchListener(this);
            pianoKeyGSharp5Image.setOnTouchListener(this);
            pianoKeyFSharp5Image.setOnTouchListener(this);
            pianoKeyDSharp5Image.setOnTouchListener(this);
            // This is the last registration. It takes effect only if every earlier field was
            // non-null.
            pianoKeyCSharp5Image.setOnTouchListener(this);
        } catch (NullPointerException e) {
            // The exception is only printed, not rethrown. The activity keeps running with
            // whatever listeners were attached before the failing line.
            e.printStackTrace();
        }

    }
}
