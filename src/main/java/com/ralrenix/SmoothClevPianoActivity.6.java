/*
 * Declares the state of a piano activity and no methods. It holds a sound pool, a media recorder
 * and player, shared preferences and output paths, and simple play settings. The rest of the
 * fields are image views for five octaves of keys, numbered 1 to 5. The class implements the
 * SoundPool load-complete, touch, seek bar change and KeyTouchHandler interfaces, so one instance
 * can be passed as each of those callbacks.
 */
package com.ralrenix;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import handlers.KeyTouchHandler;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class SmoothClevPianoActivity extends AppCompatActivity implements
        SoundPool.OnLoadCompleteListener, View.OnTouchListener,
        SeekBar.OnSeekBarChangeListener, KeyTouchHandler {

    /**
     * The tag is the simple name of FMElectricPiano, not of this class, so log output from this
     * activity appears under that other class's name.
     */
    public static final String logTag = FMElectricPiano.class.getSimpleName();

    // Number of recordings made so far, persisted under "PIANO_COUNTER"
    long elapsedMillis;
    SoundPool soundPool;
    com.android.billingclient.api.b_2 billingClient;
    private String outputDir;
    private String outputFile;
    SharedPreferences preferences;
    /**
     * Play settings start with an octave shift of 1 and a scroll factor of 0, and the instance
     * begins in the not-recording state.
     */
    int octaveShift = 1;
    int scrollFactor = 0;
    /**
     * Paired with mediaRecorder and the output directory and file fields, which stay unset until a
     * recording path is assigned.
     */
    boolean recording = false;
    private MediaRecorder mediaRecorder;
    // Status messages shown while loading
    ArrayList<String> pathList = new ArrayList<>();
    MediaPlayer mediaPlayer;
    Context context;

    Button giftButton;
    /**
     * Five extra key images, numbered 2 to 6, kept apart from the per-octave key views below.
     */
    ImageView keyImage2;
    ImageView keyImage3;
    ImageView keyImage4;
    ImageView keyImage5;
    ImageView keyImage6;

    /**
     * Octave 1 has 22 views. A, D and G each have PartA, PartB and a Key view, B, C, E and F have
     * PartA and a Key view, and each of the five sharps has a single view.
     */
    private ImageView B1PartA;
    private ImageView B1Key;
    private ImageView A1PartA;
    private ImageView A1PartB;
    private ImageView A1Key;
    private ImageView G1PartA;
    private ImageView G1PartB;
    private ImageView G1Key;
    private ImageView F1PartA;
    private ImageView F1Key;
    private ImageView E1PartA;
    private ImageView E1Key;
    private ImageView D1PartA;
    private ImageView D1PartB;
    private ImageView D1Key;
    private ImageView C1PartA;
    private ImageView C1Key;
    private ImageView ASharp1Key;
    private ImageView CSharp1Key;
    private ImageView DSharp1Key;
    private ImageView FSharp1Key;
    private ImageView GSharp1Key;

    /**
     * Octave 2 uses the same 22-view layout as octave 1, with the digit 2 in each field name.
     */
    private ImageView B2PartA;
    private ImageView B2Key;
    private ImageView A2PartA;
    private ImageView A2PartB;
    private ImageView A2Key;
    private ImageView G2PartA;
    private ImageView G2PartB;
    private ImageView G2Key;
    private ImageView F2PartA;
    private ImageView F2Key;
    private ImageView E2PartA;
    private ImageView E2Key;
    private ImageView D2PartA;
    private ImageView D2PartB;
    private ImageView D2Key;
    private ImageView C2PartA;
    private ImageView C2Key;
    private ImageView ASharp2Key;
    private ImageView CSharp2Key;
    private ImageView DSharp2Key;
    private ImageView FSharp2Key;
    private ImageView GSharp2Key;

    /**
     * Octave 3 repeats the same layout, so the five groups together hold 110 key views.
     */
    private ImageView B3PartA;
    private ImageView B3Key;
    private ImageView A3PartA;
    private ImageView A3PartB;
    private ImageView A3Key;
    private ImageView G3PartA;
    private ImageView G3PartB;
    private ImageView G3Key;
    private ImageView F3PartA;
    private ImageView F3Key;
    private ImageView E3PartA;
    private ImageView E3Key;
    private ImageView D3PartA;
    private ImageView D3PartB;
    private ImageView D3Key;
    private ImageView C3PartA;
    private ImageView C3Key;
    private ImageView ASharp3Key;
    private ImageView CSharp3Key;
    private ImageView DSharp3Key;
    private ImageView FSharp3Key;
    private ImageView GSharp3Key;

    /**
     * Octave 4 follows the same pattern, and any new view added here needs a matching field in the
     * other octave groups to keep them aligned.
     */
    private ImageView B4PartA;
    private ImageView B4Key;
    private ImageView A4PartA;
    private ImageView A4PartB;
    private ImageView A4Key;
    private ImageView G4PartA;
    private ImageView G4PartB;
    private ImageView G4Key;
    private ImageView F4PartA;
    private ImageView F4Key;
    private ImageView E4PartA;
    private ImageView E4Key;
    private ImageView D4PartA;
    private ImageView D4PartB;
    private ImageView D4Key;
    private ImageView C4PartA;
    private ImageView C4Key;
    private ImageView ASharp4Key;
    private ImageView CSharp4Key;
    private ImageView DSharp4Key;
    private ImageView FSharp4Key;
    private ImageView GSharp4Key;

    /**
     * Octave 5 is the last group, and the digit in each field name is the only thing that tells
     * the octaves apart.
     */
    private ImageView B5PartA;
    private ImageView B5Key;
    private ImageView A5PartA;
    private ImageView A5PartB;
    private ImageView A5Key;
    private ImageView G5PartA;
    private ImageView G5PartB;
    private ImageView G5Key;
    private ImageView F5PartA;
    private ImageView F5Key;
    private ImageView E5PartA;
    private ImageView E5Key;
    private ImageView D5PartA;
    private ImageView D5PartB;
    private ImageView D5Key;
    private ImageView C5PartA;
    private ImageView C5Key;
    private ImageView ASharp5Key;
    private ImageView CSharp5Key;
    private ImageView DSharp5Key;
    private ImageView FSharp5Key;
    private ImageView GSharp5Key;
}
