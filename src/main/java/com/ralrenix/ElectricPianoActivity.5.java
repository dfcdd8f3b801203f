/*
 * Declares an Android activity that holds key, help and header images, a SoundPool and an array of
 * sixty per-key integers, and acts as its own listener for sound loading, touch, seek bar and
 * key-touch events.
 */
package com.ralrenix;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.SoundPool;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Piano.Keyboard.Classic_Music.R;

import input.KeyTouchHandler;

/**
 * Implementing all four listener interfaces lets this one instance be passed as the callback for
 * sound loading, view touches, seek bar changes and KeyTouchHandler events.
 */
public class ElectricPianoActivity extends AppCompatActivity implements
        SoundPool.OnLoadCompleteListener,
        View.OnTouchListener,
        SeekBar.OnSeekBarChangeListener,
        KeyTouchHandler {


    ImageView keyImage120;
    private ImageView keyImage49;
    private ImageView keyImage51;
    private ImageView keyImage53;
    private ImageView keyImage55;
    private ImageView keyImage37;
    private ImageView blackKeyImage;
    private ImageView helpImage;
    private ImageView headerImage;
    private String message;


    SoundPool soundPool;
    int lastKey = 0;

    // sound ids returned by SoundPool.load, one per key
    int[] keyStates = new int[60];


}
