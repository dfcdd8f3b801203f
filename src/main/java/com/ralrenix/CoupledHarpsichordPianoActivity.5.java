/*
 * An activity that registers itself as the listener for sound-pool load completion, touches,
 * seek-bar changes and key touches, keeping preferences, key images, a recorder and a sound pool
 * in fields so those callbacks share one state.
 */
package com.ralrenix;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Piano.Keyboard.Classic_Music.R;

import touchinput.KeyTouchHandler;

/**
 * Implementing all four interfaces lets this one instance be passed wherever any of these
 * callbacks is expected.
 */
public class CoupledHarpsichordPianoActivity extends AppCompatActivity implements
        SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener,KeyTouchHandler {

    SharedPreferences myPrefs;
    //Key Images
    private ImageView c3Key;
    private ImageView d3Key;
    private ImageView e3Key;
    private ImageView f3Key;
    //Key Images

    //Recorder
    private MediaRecorder recorder;
    //Recorder

    //Sound resources
    SoundPool soundPool;
    //Sound resources
    int currentKey = 0;

}
