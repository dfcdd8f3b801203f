/*
 * Holds the state of a piano activity that can act as its own callback for sound loading, touch,
 * seek-bar and key-touch events.
 */
package com.ralrenix;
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

import listeners.KeyTouchHandler;

import java.io.File;

/**
 * Implementing the four listener interfaces lets one instance be registered as the handler for
 * each event source.
 */
public class HeavyMetalPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {

    /**
     * This type is nested inside MainActivity, so this class depends on it.
     */
    MainActivity.LockableScrollView scrollView;
    MediaPlayer mediaPlayer;
    SoundPool soundPool;
    Context context;
    int lastSoundId = 0;
    private String musicFolderPath;
    int currentPage = 0;
    int pendingPermissionAction = 0;

    SeekBar progressSeekBar;

    double screenDiagonal;
}
