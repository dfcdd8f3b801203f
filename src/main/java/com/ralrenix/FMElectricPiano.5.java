package com.ralrenix;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Piano.Keyboard.Classic_Music.R;

import listener.KeyTouchHandler;

/**
 * Electric Piano
 */
public class FMElectricPiano extends AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {
    // SoundPool is loading all the sample sounds and playing them
    SoundPool soundPool;
    //Sound pool list stores id for each note
    int[] soundIds = new int[60];
    // Sound id of the last note recorded by playNote
    int streamId = 0;
    //Shared preference
    SharedPreferences keyPrefs;
    //Key image views
    private ImageView altKeyFirst;
    private ImageView altKeySecond;
    private ImageView altKeyThird;
    private ImageView altKeyFourth;
    private ImageView altKeyFifth;
    private ImageView altKeySixth;


    ImageView imageView;

}
