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

import com.Piano.Keyboard.Classic_Music.R;

import listeners.KeyTouchHandler;

import java.io.File;

/**
 * Activity that shows an on-screen keyboard of 60 key numbers in five blocks of 12. onTouch turns
 * touches on the key images into pressed and released pictures and notes, and also handles the
 * scroll and menu buttons.
 */
public class WhirlyPianoActivity extends androidx.appcompat.app.AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {

    /**
     * Context used for the "Stop Playing Music" toasts and for building the gift screen intent.
     */
    Context appContext;
    /**
     * Directory whose listing decides whether the saved-list screen opens. A null path makes new
     * File throw, and the saveList branch catches that.
     */
    private String pianoDirectoryPath;
    /**
     * Must be set before any key is touched, because every key press and release calls stop on it
     * directly. It is released before the piano category screen opens.
     */
    SoundPool soundPool;
    /**
     * A non-null value is read as music playing: the category, saved-list and gift buttons then
     * show a toast instead of leaving.
     */
    MediaPlayer mediaPlayer;
    /**
     * Scrolled by the next/previous buttons. While its scrolling is disabled, ACTION_MOVE on a key
     * is ignored and not consumed.
     */
    MainActivity.LockableScrollView scrollView;
    /**
     * Moved by 2 on every next/previous press, the same factor the scroll uses.
     */
    SeekBar seekBar;

    /**
     * Compared against 7.0 when key images are picked. Only values above 7.0 select the xxx_ image
     * sets; exactly 7.0 and below use the plain ones.
     */
    double screenSizeInches;


    //Sound stream stopped when a key is pressed or released
    int currentKey = 0;
    //Horizontal scroll step used by the next/previous buttons
    int scrollIndex = 0;

}
