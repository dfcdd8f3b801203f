/*
 * Holds state for a piano screen that plays sounds through a SoundPool and receives touch, seek
 * bar and load-complete callbacks.
 */
package com.ralrenix;

import android.media.SoundPool;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.Piano.Keyboard.Classic_Music.R;

import callback.KeyTouchHandler;

public class HeavyMetalPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener,
        View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {
    private ImageView KeyFSharp1;
    private ImageView backgroundImage;

    SoundPool soundPool;

    /**
     * Sixty slots, each zero until assigned.
     */
    int[] noteBuffer = new int[60];

    int lastSoundId = 0;
}
