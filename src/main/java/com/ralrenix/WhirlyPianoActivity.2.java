/*
 * Declares an Android activity that keeps one view reference per piano key plus a few toolbar
 * controls, and that acts as a sound-load, touch, seek-bar and key-touch listener all at once.
 * Because one object implements all four interfaces, the same instance can be handed to a
 * SoundPool, to views, to a SeekBar and to anything expecting a KeyTouchHandler. No field is
 * initialised at its declaration, so every view reference starts as null.
 */
package com.ralrenix;

import android.media.SoundPool;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.KeyTouchHandler;

import com.Piano.Keyboard.Classic_Music.R;

	/**
	 * Extending AppCompatActivity means the Android framework, not application code, creates
	 * instances of this class and drives them through the activity lifecycle.
	 */
	public class WhirlyPianoActivity extends AppCompatActivity 
	implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler{
	/**
	 * Key fields with the same note name and a First, Second or Third suffix are separate fields,
	 * so each one must be bound to its own view; the sharp keys carry no such suffix.
	 */
	private ImageView keyF2First;
	private ImageView keyC4Second;
	private ImageView keyF2Second;
	private ImageView keyASharp5;
	private ImageView keyE2First;
	private ImageView keyGSharp4;
	private ImageView keyE2Second;
	private ImageView keyFSharp4;
	private ImageView keyD2First;
	private ImageView keyDSharp4;
	private ImageView keyD2Second;
	private ImageView keyCSharp4;
	private ImageView keyD2Third;
	private ImageView keyB6First;
	private ImageView keyC2First;
	private ImageView keyB6Second;
	private ImageView keyC2Second;
	private ImageView keyA6First;
	private ImageView keyASharp3;
	private ImageView keyA6Second;
	private ImageView keyGSharp2;
	private ImageView keyA6Third;
    /**
     * Unlike the other controls, this one is typed as Button, so only a Button can be assigned to
     * it; like the toolbar ImageViews, it has package access.
     */
    Button giftButton;
	private ImageView keyFSharp2;
	private ImageView keyG5First;
	/**
	 * The toolbar fields have no access modifier, so other classes in com.ralrenix can reach them,
	 * while the key fields stay private.
	 */
	ImageView aboutButton;
	private ImageView keyDSharp2;
	private ImageView keyG5Second;
	private ImageView keyCSharp2;
	private ImageView keyG5Third;
	private ImageView keyB4First;
	private ImageView keyF5First;
    /**
     * The recording, playback and saved-list controls are interleaved with key fields, but
     * declaration order has no effect here because none of them has an initialiser.
     */
    ImageView recordButton;
	private ImageView keyB4Second;
	private ImageView keyF5Second;
    ImageView playButton;
	private ImageView keyA4First;
	private ImageView keyE5First;
    ImageView saveListButton;
	private ImageView keyA4Second;
	private ImageView keyE5Second;
	private ImageView keyA4Third;
	private ImageView keyD5First;
	private ImageView keyG3First;
	private ImageView keyD5Second;
	private ImageView keyG3Second;
	private ImageView keyD5Third;
	private ImageView keyG3Third;
	private ImageView keyC5First;
	private ImageView keyB2First;
	private ImageView keyF3First;
	private ImageView keyC5Second;
	private ImageView keyB2Second;
	private ImageView keyF3Second;
	private ImageView keyASharp6;
	private ImageView keyA2First;
	private ImageView keyE3First;
	private ImageView keyGSharp5;
	private ImageView keyA2Second;
	private ImageView keyE3Second;
	private ImageView keyFSharp5;
	private ImageView keyA2Third;
	private ImageView keyD3First;
	private ImageView keyDSharp5;
	private ImageView keyG1First;
	private ImageView keyD3Second;
	private ImageView keyCSharp5;
	private ImageView keyG1Second;
	private ImageView keyD3Third;
	private ImageView keyG1Third;
	private ImageView keyC3First;
	private ImageView keyF1First;
	private ImageView keyC3Second;
	private ImageView keyF1Second;
	private ImageView keyASharp4;
	private ImageView keyE1First;
	private ImageView keyGSharp3;
	private ImageView keyE1Second;
	private ImageView keyFSharp3;
	private ImageView keyD1First;
	private ImageView keyDSharp3;
	private ImageView keyD1Second;
	private ImageView keyCSharp3;
	private ImageView keyD1Third;
	private ImageView keyB5First;
	private ImageView keyC1First;
	private ImageView keyB5Second;
	private ImageView keyC1Second;
	private ImageView keyA5First;
	private ImageView keyASharp2;
	private ImageView keyA5Second;
	private ImageView keyGSharp1;
	private ImageView keyA5Third;
	private ImageView keyFSharp1;
	private ImageView keyG4First;
	private ImageView keyDSharp1;
	private ImageView keyG4Second;
	private ImageView keyCSharp1;
	private ImageView keyG4Third;
	private ImageView keyB3First;
	private ImageView keyF4First;
	private ImageView keyB3Second;
	private ImageView keyF4Second;
	private ImageView keyA3First;
	private ImageView keyE4First;
	private ImageView keyA3Second;
	private ImageView keyE4Second;
	private ImageView keyA3Third;
	private ImageView keyD4First;
	private ImageView keyG2First;
	private ImageView keyD4Second;
	private ImageView keyG2Second;
	private ImageView keyD4Third;
	private ImageView keyG2Third;
	/**
	 * Reading any of these fields before a view has been assigned to it yields null.
	 */
	private ImageView keyC4First;


}
