/*
 * Screen activity for a piano keyboard that holds its key image views, a sound pool and per-key
 * integer state, and implements listeners for sound loading, touches and seek bar changes.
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

import callbacks.KeyTouchHandler;
import com.Piano.Keyboard.Classic_Music.R;
import java.util.ArrayList;

public class WhirlyPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener,
        SeekBar.OnSeekBarChangeListener, KeyTouchHandler {

    private ImageView keyA3First;
    private ImageView keyB3First;
    private ImageView keyD4First;
    private ImageView keyCSharp1;
    private ImageView keyD1Third;
    private ImageView keyB5Second;
    private ImageView keyB3Second;


    SoundPool soundPool;
    /**
     * Sixty slots, indexes 0 to 59, each starting at zero.
     */
    int[] keyStates = new int[60];
    int currentKey = 0;
    /**
     * Starts empty and holds strings in insertion order.
     */
    ArrayList<String> loadingSteps = new ArrayList<>();



}
