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
 * Activity for this keyboard screen. It implements the SoundPool load, touch, seek bar and
 * KeyTouchHandler callbacks itself, so all of them work on the key fields below.
 */
public class FMElectricPiano extends AppCompatActivity implements SoundPool.OnLoadCompleteListener,
		View.OnTouchListener,
		SeekBar.OnSeekBarChangeListener, KeyTouchHandler {

	/**
	 * Key fields come in five blocks of 22 ImageViews, 110 in all. In each block the B and A keys
	 * carry a number one higher than the G to C keys beside them, and AHash likewise sits one
	 * above GHash to CHash. The blocks run from B2/G1 up to B6/G5.
	 */
	private ImageView keyB2_1,keyB2_2,keyA2_1,keyA2_2,keyA2_3;

	private ImageView keyG1_1,keyG1_2,keyG1_3,keyF1_1,keyF1_2,keyE1_1,keyE1_2;
	private ImageView keyD1_1,keyD1_2,keyD1_3,keyC1_1,keyC1_2;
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
	 * giftButton is a Button while the other toolbar controls are ImageViews, so each cast in
	 * initViews has to match the view type declared in the layout.
	 */
	Button giftButton;
	ImageView aboutButton,previousButton,nextButton,recordButton,
	playButton,saveListButton,
	pianoCategoryButton;

	// Binds the toolbar and keyboard views and stretches every key image to fill its bounds.
	public void initViews(){
		
		// Call this only after the content view is set. Before that, every lookup returns null and
		// the first setScaleType call throws. The catch handles only NullPointerException, so any
		// other failure leaves this method.
		try{
			
			// A cast that does not match the layout's view type throws ClassCastException. That
			// escapes the catch below and ends initViews before any key is looked up or scaled.
			aboutButton = (ImageView)findViewById(R.id.about_button);
			giftButton = (Button)findViewById(R.id.gift_button);
			
			previousButton = (ImageView)findViewById(R.id.previous_button);
			nextButton = (ImageView)findViewById(R.id.next_button);
			recordButton = (ImageView)findViewById(R.id.record_button);
			playButton = (ImageView)findViewById(R.id.play_button);
			saveListButton = (ImageView)findViewById(R.id.saveList_button);
			pianoCategoryButton = (ImageView)findViewById(R.id.piano_category_button);
			
			// All lookups run before any key view is used. An id missing from the layout leaves
			// its field null without error here, and the failure only shows at that key's
			// setScaleType call.
			keyB2_1 = (ImageView)this.findViewById(R.id.b2_1);
			keyB2_2 = (ImageView)this.findViewById(R.id.b2_2);

			keyA2_1 = (ImageView)this.findViewById(R.id.a2_1);
			keyA2_2 = (ImageView)this.findViewById(R.id.a2_2);
			keyA2_3 = (ImageView)this.findViewById(R.id.a2_3);
			
			keyG1_1 = (ImageView)this.findViewById(R.id.g1_1);
			keyG1_2 = (ImageView)this.findViewById(R.id.g1_2);
			keyG1_3 = (ImageView)this.findViewById(R.id.g1_3);
			keyF1_1 = (ImageView)this.findViewById(R.id.f1_1);
			keyF1_2 = (ImageView)this.findViewById(R.id.f1_2);
			keyE1_1 = (ImageView)this.findViewById(R.id.e1_1);
			keyE1_2 = (ImageView)this.findViewById(R.id.e1_2);
			keyD1_1 = (ImageView)this.findViewById(R.id.d1_1);
			keyD1_2 = (ImageView)this.findViewById(R.id.d1_2);
			keyD1_3 = (ImageView)this.findViewById(R.id.d1_3);
			keyC1_1 = (ImageView)this.findViewById(R.id.c1_1);
			keyC1_2 = (ImageView)this.findViewById(R.id.c1_2);
			keyAHash2 = (ImageView)this.findViewById(R.id.a_hash_2);
			keyGHash1 = (ImageView)this.findViewById(R.id.g_hash_1);
			keyFHash1 = (ImageView)this.findViewById(R.id.f_hash_1);
			keyDHash1 = (ImageView)this.findViewById(R.id.d_hash_1);
			keyCHash1 = (ImageView)this.findViewById(R.id.c_hash_1);
			keyB3_1 = (ImageView)this.findViewById(R.id.b3_1);
			keyB3_2 = (ImageView)this.findViewById(R.id.b3_2);
			keyA3_1 = (ImageView)this.findViewById(R.id.a3_1);
			keyA3_2 = (ImageView)this.findViewById(R.id.a3_2);
			keyA3_3 = (ImageView)this.findViewById(R.id.a3_3);
			keyG2_1 = (ImageView)this.findViewById(R.id.g2_1);
			keyG2_2 = (ImageView)this.findViewById(R.id.g2_2);
			keyG2_3 = (ImageView)this.findViewById(R.id.g2_3);
			keyF2_1 = (ImageView)this.findViewById(R.id.f2_1);
			keyF2_2 = (ImageView)this.findViewById(R.id.f2_2);
			keyE2_1 = (ImageView)this.findViewById(R.id.e2_1);
			keyE2_2 = (ImageView)this.findViewById(R.id.e2_2);
			keyD2_1 = (ImageView)this.findViewById(R.id.d2_1);
			keyD2_2 = (ImageView)this.findViewById(R.id.d2_2);
			keyD2_3 = (ImageView)this.findViewById(R.id.d2_3);
			keyC2_1 = (ImageView)this.findViewById(R.id.c2_1);
			keyC2_2 = (ImageView)this.findViewById(R.id.c2_2);
			
			keyAHash3 = (ImageView)this.findViewById(R.id.a_hash_3);
			
			keyGHash2 = (ImageView)this.findViewById(R.id.g_hash_2);
			keyFHash2 = (ImageView)this.findViewById(R.id.f_hash_2);
			keyDHash2 = (ImageView)this.findViewById(R.id.d_hash_2);
			keyCHash2 = (ImageView)this.findViewById(R.id.c_hash_2);

			keyB4_1 = (ImageView)this.findViewById(R.id.b4_1);
			keyB4_2 = (ImageView)this.findViewById(R.id.b4_2);
			
			keyA4_1 = (ImageView)this.findViewById(R.id.a4_1);
			keyA4_2 = (ImageView)this.findViewById(R.id.a4_2);
			keyA4_3 = (ImageView)this.findViewById(R.id.a4_3);
			
			keyG3_1 = (ImageView)this.findViewById(R.id.g3_1);
			keyG3_2 = (ImageView)this.findViewById(R.id.g3_2);
			keyG3_3 = (ImageView)this.findViewById(R.id.g3_3);
			keyF3_1 = (ImageView)this.findViewById(R.id.f3_1);
			keyF3_2 = (ImageView)this.findViewById(R.id.f3_2);
			keyE3_1 = (ImageView)this.findViewById(R.id.e3_1);
			keyE3_2 = (ImageView)this.findViewById(R.id.e3_2);
			keyD3_1 = (ImageView)this.findViewById(R.id.d3_1);
			keyD3_2 = (ImageView)this.findViewById(R.id.d3_2);
			keyD3_3 = (ImageView)this.findViewById(R.id.d3_3);
			keyC3_1 = (ImageView)this.findViewById(R.id.c3_1);
			keyC3_2 = (ImageView)this.findViewById(R.id.c3_2);
			keyAHash4 = (ImageView)this.findViewById(R.id.a_hash_4);
			keyGHash3 = (ImageView)this.findViewById(R.id.g_hash_3);
			keyFHash3 = (ImageView)this.findViewById(R.id.f_hash_3);
			keyDHash3 = (ImageView)this.findViewById(R.id.d_hash_3);
			keyCHash3 = (ImageView)this.findViewById(R.id.c_hash_3);
			keyB5_1 = (ImageView)this.findViewById(R.id.b5_1);
			keyB5_2 = (ImageView)this.findViewById(R.id.b5_2);
			keyA5_1 = (ImageView)this.findViewById(R.id.a5_1);
			keyA5_2 = (ImageView)this.findViewById(R.id.a5_2);
			keyA5_3 = (ImageView)this.findViewById(R.id.a5_3);
			keyG4_1 = (ImageView)this.findViewById(R.id.g4_1);
			keyG4_2 = (ImageView)this.findViewById(R.id.g4_2);
			keyG4_3 = (ImageView)this.findViewById(R.id.g4_3);
			keyF4_1 = (ImageView)this.findViewById(R.id.f4_1);
			keyF4_2 = (ImageView)this.findViewById(R.id.f4_2);
			keyE4_1 = (ImageView)this.findViewById(R.id.e4_1);
			keyE4_2 = (ImageView)this.findViewById(R.id.e4_2);
			keyD4_1 = (ImageView)this.findViewById(R.id.d4_1);
			keyD4_2 = (ImageView)this.findViewById(R.id.d4_2);
			keyD4_3 = (ImageView)this.findViewById(R.id.d4_3);
			keyC4_1 = (ImageView)this.findViewById(R.id.c4_1);
			keyC4_2 = (ImageView)this.findViewById(R.id.c4_2);
			
			keyAHash5 = (ImageView)this.findViewById(R.id.a_hash_5);
			keyGHash4 = (ImageView)this.findViewById(R.id.g_hash_4);
			keyFHash4 = (ImageView)this.findViewById(R.id.f_hash_4);
			keyDHash4 = (ImageView)this.findViewById(R.id.d_hash_4);
			keyCHash4 = (ImageView)this.findViewById(R.id.c_hash_4);
			keyB6_1 = (ImageView)this.findViewById(R.id.b6_1);
			keyB6_2 = (ImageView)this.findViewById(R.id.b6_2);
			
			keyA6_1 = (ImageView)this.findViewById(R.id.a6_1);
			keyA6_2 = (ImageView)this.findViewById(R.id.a6_2);
			keyA6_3 = (ImageView)this.findViewById(R.id.a6_3);
			
			keyG5_1 = (ImageView)this.findViewById(R.id.g5_1);
			keyG5_2 = (ImageView)this.findViewById(R.id.g5_2);
			keyG5_3 = (ImageView)this.findViewById(R.id.g5_3);
			keyF5_1 = (ImageView)this.findViewById(R.id.f5_1);
			keyF5_2 = (ImageView)this.findViewById(R.id.f5_2);
			keyE5_1 = (ImageView)this.findViewById(R.id.e5_1);
			keyE5_2 = (ImageView)this.findViewById(R.id.e5_2);
			keyD5_1 = (ImageView)this.findViewById(R.id.d5_1);
			keyD5_2 = (ImageView)this.findViewById(R.id.d5_2);
			keyD5_3 = (ImageView)this.findViewById(R.id.d5_3);
			keyC5_1 = (ImageView)this.findViewById(R.id.c5_1);
			keyC5_2 = (ImageView)this.findViewById(R.id.c5_2);
			keyAHash6 = (ImageView)this.findViewById(R.id.a_hash_6);
			keyGHash5 = (ImageView)this.findViewById(R.id.g_hash_5);
			keyFHash5 = (ImageView)this.findViewById(R.id.f_hash_5);
			keyDHash5 = (ImageView)this.findViewById(R.id.d_hash_5);
			keyCHash5 = (ImageView)this.findViewById(R.id.c_hash_5);
			// FIT_XY stretches each key drawable to the view's width and height separately,
			// ignoring its aspect ratio, so key images fill their bounds however the layout sizes
			// them. Scaling runs in the order below, and the first null key stops the rest. If
			// keyC1_1 is null, all 110 keys keep their default scale type; if only keyGHash5 is
			// null, the other 109 are scaled.
			keyC1_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyC1_2.setScaleType(ImageView.ScaleType.FIT_XY);
			
			keyB2_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyB2_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA2_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA2_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA2_3.setScaleType(ImageView.ScaleType.FIT_XY);
			
			keyG1_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG1_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG1_3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyF1_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyF1_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyE1_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyE1_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD1_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD1_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD1_3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyC1_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyC1_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyAHash2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyCHash1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyDHash1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyFHash1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyGHash1.setScaleType(ImageView.ScaleType.FIT_XY);
			
			keyB3_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyB3_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA3_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA3_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA3_3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG2_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG2_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG2_3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyF2_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyF2_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyE2_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyE2_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD2_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD2_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD2_3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyC2_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyC2_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyAHash3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyCHash2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyDHash2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyFHash2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyGHash2.setScaleType(ImageView.ScaleType.FIT_XY);
			
			keyB4_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyB4_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA4_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA4_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA4_3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG3_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG3_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG3_3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyF3_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyF3_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyE3_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyE3_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD3_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD3_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD3_3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyC3_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyC3_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyAHash4.setScaleType(ImageView.ScaleType.FIT_XY);
			keyCHash3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyDHash3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyFHash3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyGHash3.setScaleType(ImageView.ScaleType.FIT_XY);
			
			keyB5_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyB5_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA5_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA5_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA5_3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG4_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG4_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG4_3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyF4_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyF4_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyE4_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyE4_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD4_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD4_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD4_3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyC4_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyC4_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyAHash5.setScaleType(ImageView.ScaleType.FIT_XY);
			keyCHash4.setScaleType(ImageView.ScaleType.FIT_XY);
			keyDHash4.setScaleType(ImageView.ScaleType.FIT_XY);
			keyFHash4.setScaleType(ImageView.ScaleType.FIT_XY);
			keyGHash4.setScaleType(ImageView.ScaleType.FIT_XY);
			
			keyB6_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyB6_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA6_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA6_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA6_3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG5_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG5_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG5_3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyF5_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyF5_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyE5_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyE5_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD5_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD5_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD5_3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyC5_1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyC5_2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyAHash6.setScaleType(ImageView.ScaleType.FIT_XY);
			keyCHash5.setScaleType(ImageView.ScaleType.FIT_XY);
			keyDHash5.setScaleType(ImageView.ScaleType.FIT_XY);
			keyFHash5.setScaleType(ImageView.ScaleType.FIT_XY);
			keyGHash5.setScaleType(ImageView.ScaleType.FIT_XY);
			
		}
		
		catch(NullPointerException ex){ex.printStackTrace();}
	}

}
