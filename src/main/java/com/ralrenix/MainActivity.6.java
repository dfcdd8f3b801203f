/*
 * Holds the state of a piano keyboard screen: a SoundPool and MediaPlayer for audio, stored
 * preferences, a scroll view and a seek bar, with the activity itself listening for key touches,
 * sound loading, view touches and seek-bar changes.
 */
package com.ralrenix;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Piano.Keyboard.Classic_Music.R;

import java.io.File;

import listeners.KeyTouchHandler;

public class MainActivity extends AppCompatActivity implements KeyTouchHandler, SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {


    /**
     * Sounds loaded here report back through this activity's load-complete callback.
     */
    SoundPool soundPool;
    int currentSoundId = 0;

    SharedPreferences purchasePrefs;

    MediaPlayer mediaPlayer;
    Context context;
    private String pianoFolderPath;

    // Above 7 the xxx_ key drawables are used
    double playbackPosition;

    int scrollUnit = 0;

    int pendingAction = 0;

    LockableScrollView scrollView;

    /**
     * This activity receives the seek bar's change events as its listener.
     */
    SeekBar seekBar;

}
