/*
 * Declares the state of an Android screen that shows a playable keyboard. It holds a SoundPool, a
 * MediaRecorder, shared preferences, control buttons and image views for five blocks of keys. The
 * class itself implements the sound-load, touch, seek-bar and KeyTouchHandler callbacks, so one
 * instance can be registered as the listener for all four.
 */
package com.ralrenix;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.media.MediaRecorder;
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
 * Because the activity implements every listener interface it uses, callbacks for sound loading,
 * touches, slider moves and key touches all arrive on this one object.
 */
public class CoupledHarpsichordPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {
    /**
     * Starts at zero.
     */
    int keyIndex = 0;
    /**
     * Starts as an empty list of strings.
     */
    ArrayList<String> loadingMessages=new ArrayList<>();

    /**
     * Resolves to the simple class name, "CoupledHarpsichordPianoActivity", for use as a tag with
     * Log.
     */
    public static final String TAG = CoupledHarpsichordPianoActivity.class.getSimpleName();
    /**
     * Declared without a value, so it stays null until it is assigned.
     */
    SoundPool soundPool;

    Button giftButton;
    SharedPreferences prefs;
    /**
     * Private, unlike the other widgets and services here, which have package access.
     */
    private MediaRecorder mediaRecorder;
    ImageView nextButton;
    ImageView aboutButton;
    ImageView recordButton;
    ImageView pianoCategoryButton;
    ImageView playImage;
    ImageView pauseImage;
    ImageView saveImage;



    /**
     * Each block of key views has a B and an A numbered one higher than its G, F, E, D and C. In
     * the first block, b2 and a2 sit beside g1 through c1. A, G and D have an UpperPart, a
     * LowerPart and a whole-key view, while B, F, E and C have only an UpperPart and the whole
     * key.
     */
    private ImageView b2KeyUpperPart;
    private ImageView b2Key;
    private ImageView a2KeyUpperPart;
    private ImageView a2KeyLowerPart;
    private ImageView a2Key;
    private ImageView g1KeyUpperPart;
    private ImageView g1KeyLowerPart;
    private ImageView g1Key;
    private ImageView f1KeyUpperPart;
    private ImageView f1Key;
    private ImageView e1KeyUpperPart;
    private ImageView e1Key;
    private ImageView d1KeyUpperPart;
    private ImageView d1KeyLowerPart;
    private ImageView d1Key;
    private ImageView c1KeyUpperPart;
    private ImageView c1Key;
    /**
     * Each block has five Hash views: the A one takes the block's higher number and the G, F, D
     * and C ones take the lower, so keyAHash2 pairs with keyGHash1.
     */
    private ImageView keyAHash2;
    private ImageView keyGHash1;
    private ImageView keyFHash1;
    private ImageView keyDHash1;
    private ImageView keyCHash1;
    /**
     * Second block, with every number one higher than in the first: b3 and a3 with g2 through c2.
     */
    private ImageView b3KeyUpperPart;
    private ImageView b3Key;
    private ImageView a3KeyUpperPart;
    private ImageView a3KeyLowerPart;
    private ImageView a3Key;
    private ImageView g2KeyUpperPart;
    private ImageView g2KeyLowerPart;
    private ImageView g2Key;
    private ImageView f2KeyUpperPart;
    private ImageView f2Key;
    private ImageView e2KeyUpperPart;
    private ImageView e2Key;
    private ImageView d2KeyUpperPart;
    private ImageView d2KeyLowerPart;
    private ImageView d2Key;
    private ImageView c2KeyUpperPart;
    private ImageView c2Key;
    private ImageView keyAHash3;
    private ImageView keyGHash2;
    private ImageView keyFHash2;
    private ImageView keyDHash2;
    private ImageView keyCHash2;
    /**
     * Third block, following the same pattern with b4 and a4 beside g3 through c3.
     */
    private ImageView b4KeyUpperPart;
    private ImageView b4Key;
    private ImageView a4KeyUpperPart;
    private ImageView a4KeyLowerPart;
    private ImageView a4Key;
    private ImageView g3KeyUpperPart;
    private ImageView g3KeyLowerPart;
    private ImageView g3Key;
    private ImageView f3KeyUpperPart;
    private ImageView f3Key;
    private ImageView e3KeyUpperPart;
    private ImageView e3Key;
    private ImageView d3KeyUpperPart;
    private ImageView d3KeyLowerPart;
    private ImageView d3Key;
    private ImageView c3KeyUpperPart;
    private ImageView c3Key;
    private ImageView keyAHash4;
    private ImageView keyGHash3;
    private ImageView keyFHash3;
    private ImageView keyDHash3;
    private ImageView keyCHash3;
    /**
     * Fourth block, b5 and a5 with g4 through c4.
     */
    private ImageView b5KeyUpperPart;
    private ImageView b5Key;
    private ImageView a5KeyUpperPart;
    private ImageView a5KeyLowerPart;
    private ImageView a5Key;
    private ImageView g4KeyUpperPart;
    private ImageView g4KeyLowerPart;
    private ImageView g4Key;
    private ImageView f4KeyUpperPart;
    private ImageView f4Key;
    private ImageView e4KeyUpperPart;
    private ImageView e4Key;
    private ImageView d4KeyUpperPart;
    private ImageView d4KeyLowerPart;
    private ImageView d4Key;
    private ImageView c4KeyUpperPart;
    private ImageView c4Key;
    private ImageView keyAHash5;
    private ImageView keyGHash4;
    private ImageView keyFHash4;
    private ImageView keyDHash4;
    private ImageView keyCHash4;
    /**
     * Fifth and last block, b6 and a6 with g5 through c5, which makes 22 views per block and 110
     * in all.
     */
    private ImageView b6KeyUpperPart;
    private ImageView b6Key;
    private ImageView a6KeyUpperPart;
    private ImageView a6KeyLowerPart;
    private ImageView a6Key;
    private ImageView g5KeyUpperPart;
    private ImageView g5KeyLowerPart;
    private ImageView g5Key;
    private ImageView f5KeyUpperPart;
    private ImageView f5Key;
    private ImageView e5KeyUpperPart;
    private ImageView e5Key;
    private ImageView d5KeyUpperPart;
    private ImageView d5KeyLowerPart;
    private ImageView d5Key;
    private ImageView c5KeyUpperPart;
    private ImageView c5Key;
    private ImageView keyAHash6;
    private ImageView keyGHash5;
    private ImageView keyFHash5;
    private ImageView keyDHash5;
    private ImageView keyCHash5;

}
