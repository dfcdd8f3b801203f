/*
 * Declares a piano activity that listens for sound-loading, touch, seek-bar and key-touch events,
 * and keeps a sound pool and a sixty-entry integer array.
 */
package com.ralrenix;

import android.media.SoundPool;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.Piano.Keyboard.Classic_Music.R;

import callbacks.KeyTouchHandler;

public class HarpsichordStringPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {


    /**
     * Stays null until it is assigned.
     */
    SoundPool soundPool;

    //Initialize an array of correct size to store each audio sample
    int[] noteScrollOffsets = new int[60];
    int currentKey = 0;



}
