/*
 * Declares a keyboard screen as an Android activity that acts as its own listener for SoundPool
 * load completion, view touches, seek bar changes and key touches. Its state is many ImageView key
 * fields, named by note and octave number, plus a gift Button and several ImageView controls.
 */
package com.ralrenix;

import android.media.SoundPool;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.Piano.Keyboard.Classic_Music.R;

import handlers.KeyTouchHandler;

/**
 * Implementing all four interfaces lets the activity itself be passed wherever one of these
 * callbacks is expected.
 */
public class FMElectricPiano extends AppCompatActivity implements SoundPool.OnLoadCompleteListener,
		View.OnTouchListener,
		SeekBar.OnSeekBarChangeListener, KeyTouchHandler {

	/**
	 * Each block pairs B and A fields numbered one higher with G to C fields of the number below,
	 * so this block holds B2, A2, A#2 and G1 to C1.
	 */
	private ImageView keyB2_1,keyB2_2,keyA2_1,keyA2_2,keyA2_3;

	private ImageView keyG1_1,keyG1_2,keyG1_3,keyF1_1,keyF1_2,keyE1_1,keyE1_2;
	private ImageView keyD1_1,keyD1_2,keyD1_3,keyC1_1,keyC1_2;
	/**
	 * Sharps get one field each, while naturals get two or three.
	 */
	private ImageView keyAHash2,keyGHash1,keyFHash1,keyDHash1,keyCHash1;

	private ImageView keyB3_1,keyB3_2,keyA3_1,keyA3_2,keyA3_3;
	private ImageView keyG2_1,keyG2_2,keyG2_3,keyF2_1,keyF2_2,keyE2_1,keyE2_2;
	private ImageView keyD2_1,keyD2_2,keyD2_3,keyC2_1,keyC2_2;
	private ImageView keyAHash3,keyGHash2,keyFHash2,keyDHash2,keyCHash2;

	private ImageView keyB4_1,keyB4_2,keyA4_1,keyA4_2,keyA4_3;
	private ImageView keyG3_1,keyG3_2,keyG3_3,keyF3_1,keyF3_2,keyE3_1,keyE3_2;
	private ImageView keyD3_1,keyD3_2,keyD3_3,keyC3_1,keyC3_2;
	private ImageView keyAHash4,keyGHash3,keyFHash3,keyDHash3,keyCHash3;

	private ImageView keyB5_1,keyB5_2,keyA5_1,keyA5_2,keyA5_3;
	private ImageView keyG4_1,keyG4_2,keyG4_3,keyF4_1,keyF4_2,keyE4_1,keyE4_2;
	private ImageView keyD4_1,keyD4_2,keyD4_3,keyC4_1,keyC4_2;
	private ImageView keyAHash5,keyGHash4,keyFHash4,keyDHash4,keyCHash4;

	private ImageView keyB6_1,keyB6_2,keyA6_1,keyA6_2,keyA6_3;
	private ImageView keyG5_1,keyG5_2,keyG5_3,keyF5_1,keyF5_2,keyE5_1,keyE5_2;
	private ImageView keyD5_1,keyD5_2,keyD5_3,keyC5_1,keyC5_2;
	private ImageView keyAHash6,keyGHash5,keyFHash5,keyDHash5,keyCHash5;

	/**
	 * These fields are package-private, unlike the key fields, so other classes in com.ralrenix
	 * can reach them.
	 */
	Button giftButton;
	ImageView aboutButton,previousButton,nextButton,recordButton,
	playButton,saveListButton,
	pianoCategoryButton;


}
