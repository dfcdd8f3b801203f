/*
 * Declares an activity that acts as listener for SoundPool loads, view touches, seek bar changes
 * and key touches, and keeps fields for sound playback, scrolling, screen size and a recording
 * directory.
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

public class FMElectricPiano  extends AppCompatActivity implements  SoundPool.OnLoadCompleteListener,  View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {
    SoundPool soundPool;
    Context context;
    MediaPlayer mediaPlayer;
    MainActivity.LockableScrollView scrollView;

    double screenDiagonal;
    SeekBar progressBar;
    /**
     * SoundPool.play returns 0 when it fails, so the starting value of 0 never names a real
     * stream.
     */
    int streamId = 0;


    int pageIndex = 0;

    int pendingPermissionAction = 0;
    private String recordDir;







}
