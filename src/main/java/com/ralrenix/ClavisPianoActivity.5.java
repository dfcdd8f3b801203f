/*
 * Declares an Android piano activity that acts as its own listener for SoundPool load completion,
 * view touches, seek-bar changes and key touches, and holds a SoundPool with a fixed table of
 * sound ids.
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

import callback.KeyTouchHandler;

public class ClavisPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener,
        View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {

    SoundPool soundPool;
    /**
     * Has room for 60 sound ids, and every slot reads 0 until it is assigned.
     */
    int[] soundIds = new int[60];

    /**
     * Starts at 0, the same value as an unfilled slot in soundIds.
     */
    int lastSoundId = 0;

    private ImageView helpImage;

    private ImageView backImage, muteImage;


    boolean adsDenied = false;

}
