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

import callback.KeyTouchHandler;

import com.Piano.Keyboard.Classic_Music.R;

import java.io.File;

/**
 * Harpsichord string piano screen. Touching a key highlights its image parts and plays
 * the note; the buttons on the top scroll the keyboard, open the saved sound list,
 * the gift screen, the piano categories and the about screen.
 */

@SuppressWarnings("deprecation")
public class HarpsichordStringPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener,
        View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {

    /**
     * Plays the key notes. stop is called with currentKey on every key press and release. The pool
     * is released when the category screen is opened.
     */
    SoundPool soundPool;

    /**
     * Only its null state is checked here. While it is non-null, the gift, category and saved-list
     * buttons show the "Stop Playing Music" toast and open nothing.
     */
    MediaPlayer mediaPlayer;

    /**
     * Moved by 2 on every next or previous press, in step with the scroll view.
     */
    SeekBar seekBar;
    /**
     * Used as the context for the gift toast, the gift intent and the category toast. Other
     * branches pass this or the application context instead.
     */
    Context context;
    /**
     * Its isScrollingEnabled flag decides whether a finger moving on a key resets the key's image.
     */
    MainActivity.LockableScrollView scrollView;

    /**
     * This is the scroll step. The next and previous buttons move the keyboard by twice this many
     * pixels. It starts at 0, at which those buttons scroll nothing.
     */
    int scrollIndex = 0;

    /**
     * The listing of this directory decides whether the saved list opens. A null value ends in the
     * caught NullPointerException.
     */
    private String recordDirectory;
    /**
     * This value is compared with 7 to choose between the larger xxx_ drawables and the plain
     * ones. A value of exactly 7 counts as the smaller size.
     */
    double screenDiagonal;

    /**
     * Set to 2 by the play button on ACTION_DOWN, before the permission check runs.
     */
    int pendingAction = 0;

    /**
     * It is passed to soundPool.stop, so it is used as a stream ID, not as a note number from
     * 1..60. It is 0 until something else stores a stream in it.
     */
    int currentKey = 0;

}
