/*
 * Holds the state of an activity that listens for sound-pool loads, touches, seek-bar changes and
 * key touches, keeping its audio players, seek bar, scroll view and two integers.
 */
package com.ralrenix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Piano.Keyboard.Classic_Music.R;

import handlers.KeyTouchHandler;

import java.io.File;

/**
 * The activity implements all four listener interfaces itself, so one instance can serve as the
 * listener for each source.
 */
public class ElectricPianoActivity extends AppCompatActivity
        implements SoundPool.OnLoadCompleteListener,
        View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {
    SeekBar seekBar;
    Context context;
    SoundPool soundPool;
    MediaPlayer mediaPlayer;
    MainActivity.LockableScrollView scrollView;
    /**
     * Both integers start at zero.
     */
    int lastKey = 0;
    int pendingAction = 0;

}
