/*
 * Declares an activity that holds sound, key-image and per-key state, and registers itself as the
 * listener for sound loading, touches, seek-bar changes and key touches.
 */
package com.ralrenix;
import android.app.AlertDialog;
import android.media.SoundPool;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Piano.Keyboard.Classic_Music.R;

import callbacks.KeyTouchHandler;

public class SixtyElectricPiano extends AppCompatActivity implements
        SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {

    /**
     * Sixty slots, indices 0 to 59, all starting at zero; any index outside that range throws.
     */
    int[] keyPressedStates = new int[60];
    /**
     * Holds zero until a sound id is stored.
     */
    int                     lastSoundId = 0;
    /**
     * Stays null until assigned.
     */
    SoundPool               soundPool;
    private ImageView       d4Part2;

    private ImageView       b5Key;

    boolean                 adsDenied;
    private String          text;
    private ImageView cs1Key;

    private ImageView blackKeysImage;

    private ImageView b3Base;
    private ImageView b3Key;





}
