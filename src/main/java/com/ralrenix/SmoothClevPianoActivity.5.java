/*
 * Declares a piano-keyboard screen as an Android activity that also implements the SoundPool
 * load-complete listener, the touch listener, the seek bar change listener and KeyTouchHandler.
 * One object can therefore be registered for all of these callbacks. Its fields hold shared
 * playback state (a MediaPlayer, a SoundPool, three int counters and a gain level), the seek bar
 * and a lockable scroll view, and one ImageView per keyboard key or key part. Fields given no
 * value here start at Java defaults.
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

import handlers.KeyTouchHandler;

import java.io.File;

/**
 * Because the activity implements these interfaces itself, passing this to the SoundPool, View or
 * SeekBar listener setters routes their events here rather than to separate listener objects.
 */
public class SmoothClevPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener,
        KeyTouchHandler {

    /**
     * Package-private and unset here, so it stays null until assigned, and other classes in
     * com.ralrenix can read or replace it directly.
     */
    Context context;

    MediaPlayer mediaPlayer;
    SeekBar seekBar;
    /**
     * Typed as the scroll view class nested in MainActivity, so this activity depends on that
     * outer class's declaration.
     */
    MainActivity.LockableScrollView scrollView;
    
    // For scrolling
    int scrollFactor = 0;
    
    // Plays and stops the key notes
    SoundPool soundPool;
    /**
     * This and the next two int fields start at 0 and are package-private, so code elsewhere in
     * com.ralrenix can change them as well.
     */
    int lastPlayedSoundId = 0;    
    
    int nextAction = 0;
    
    int pendingAction = 0;

    /**
     * Has no initializer, so it reads 0.0 until something assigns it.
     */
    double gainLevel;

    // Folder of the saved sound files
    private String outputDir;

    // Keys Image Views
    private ImageView A1Key;
    /**
     * In octaves 1 to 4, the A, D and G keys each have a PartA and a PartB view, the B, C, E and F
     * keys have only a PartA, and sharps have none, giving 22 views per octave.
     */
    private ImageView A1PartA;
    private ImageView A1PartB;
    private ImageView ASharp1Key;
    private ImageView B1Key;
    private ImageView B1PartA;
    private ImageView C1Key;
    private ImageView C1PartA;
    private ImageView CSharp1Key;
    private ImageView D1Key;
    private ImageView D1PartA;
    private ImageView D1PartB;
    private ImageView DSharp1Key;
    private ImageView E1Key;
    private ImageView E1PartA;
    private ImageView F1Key;
    private ImageView F1PartA;
    private ImageView FSharp1Key;
    private ImageView G1Key;
    private ImageView G1PartA;
    private ImageView G1PartB;
    private ImageView GSharp1Key;
    private ImageView A2Key;
    private ImageView A2PartA;
    private ImageView A2PartB;
    private ImageView ASharp2Key;
    private ImageView B2Key;
    private ImageView B2PartA;
    private ImageView C2Key;
    private ImageView C2PartA;
    private ImageView CSharp2Key;
    private ImageView D2Key;
    private ImageView D2PartA;
    private ImageView D2PartB;
    private ImageView DSharp2Key;
    private ImageView E2Key;
    private ImageView E2PartA;
    private ImageView F2Key;
    private ImageView F2PartA;
    private ImageView FSharp2Key;
    private ImageView G2Key;
    private ImageView G2PartA;
    private ImageView G2PartB;
    private ImageView GSharp2Key;
    private ImageView A3Key;
    private ImageView A3PartA;
    private ImageView A3PartB;
    private ImageView ASharp3Key;
    private ImageView B3Key;
    private ImageView B3PartA;
    private ImageView C3Key;
    private ImageView C3PartA;
    private ImageView CSharp3Key;
    private ImageView D3Key;
    private ImageView D3PartA;
    private ImageView D3PartB;
    private ImageView DSharp3Key;
    private ImageView E3Key;
    private ImageView E3PartA;
    private ImageView F3Key;
    private ImageView F3PartA;
    private ImageView FSharp3Key;
    private ImageView G3Key;
    private ImageView G3PartA;
    private ImageView G3PartB;
    private ImageView GSharp3Key;
    private ImageView A4Key;
    private ImageView A4PartA;
    private ImageView A4PartB;
    private ImageView ASharp4Key;
    private ImageView B4Key;
    private ImageView B4PartA;
    private ImageView C4Key;
    private ImageView C4PartA;
    private ImageView CSharp4Key;
    private ImageView D4Key;
    private ImageView D4PartA;
    private ImageView D4PartB;
    private ImageView DSharp4Key;
    private ImageView E4Key;
    private ImageView E4PartA;
    private ImageView F4Key;
    private ImageView F4PartA;
    private ImageView FSharp4Key;
    private ImageView G4Key;
    private ImageView G4PartA;
    private ImageView G4PartB;
    private ImageView GSharp4Key;
    /**
     * Octave 5 breaks that pattern: only C5 has an extra PartA view, so the top octave holds 13
     * views.
     */
    private ImageView A5Key;
    private ImageView ASharp5Key;
    private ImageView B5Key;
    private ImageView C5Key;
    private ImageView C5PartA;
    private ImageView CSharp5Key;
    private ImageView D5Key;
    private ImageView DSharp5Key;
    private ImageView E5Key;
    private ImageView F5Key;
    private ImageView FSharp5Key;
    private ImageView G5Key;
    private ImageView GSharp5Key;
}
