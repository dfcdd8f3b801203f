/*
 * Declares an activity that implements the SoundPool load-complete, touch, seek bar and key-touch
 * callback interfaces, holding several image views, a SoundPool and integer sound ids as its
 * fields.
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

import listeners.KeyTouchHandler;

public class HonkyTonkpianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener , View.OnTouchListener , SeekBar.OnSeekBarChangeListener , KeyTouchHandler {
    private String currentText;
    private ImageView backgroundImage;
    private ImageView keyboardImage;
    private ImageView highlightImage;
    private ImageView pressedKeyImage;
    private ImageView shadowImage;
    private ImageView iconImage;
    private ImageView overlayImage;
    SoundPool soundPool;
    private ImageView frameImage;
    /**
     * Fixed table of sixty sound ids, so valid indexes run from 0 to 59; any index of 60 or more
     * throws ArrayIndexOutOfBoundsException.
     */
    int[] soundIds = new int[60];
    int lastSoundId = 0;
    int noteIndex = 0;



}
