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
	 * Activity for one keyboard screen. It registers as the listener for sound loading, touches,
	 * the seek bar and KeyTouchHandler, so those callbacks all arrive on this same instance and
	 * share its view fields.
	 */
	public class WhirlyPianoActivity extends AppCompatActivity 
	implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler{
	/**
	 * Each white note is drawn by two or three separate views (First/Second/Third), and each sharp
	 * by one. With five groups of 17 white-key views and 5 sharps, that makes 110 key fields. The
	 * declaration order is not keyboard order; bindViews is the only place that ties each field to
	 * its layout id.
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
     * Unlike the other toolbar controls, this one is cast to Button. The type in the layout must
     * match, because a wrong cast throws ClassCastException, which the catch in bindViews does not
     * handle.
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
    ImageView previousButton;
	private ImageView keyCSharp2;
	private ImageView keyG5Third;
    ImageView nextButton;
	private ImageView keyB4First;
	private ImageView keyF5First;
    ImageView recordButton;
	private ImageView keyB4Second;
	private ImageView keyF5Second;
    ImageView playButton;
	private ImageView keyA4First;
	private ImageView keyE5First;
    ImageView saveListButton;
	private ImageView keyA4Second;
	private ImageView keyE5Second;
    ImageView pianoCategoryButton;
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
	private ImageView keyC4First;

	// Looks up the toolbar buttons and every key image and stretches the keys to fill their bounds
	public void bindViews(){
		// This must run after the content view is set. Until then findViewById finds nothing and
		// returns null, and the first setScaleType below throws. Every lookup runs before any
		// scaling call, so a missing id leaves only its own field null. The scaling pass, however,
		// stops at the first null key, and every key after it in the order below keeps its default
		// scale type.
		try{
	    	aboutButton = (ImageView) findViewById(R.id.about_button);
			giftButton = (Button) findViewById(R.id.gift_button);
	    	previousButton = (ImageView) findViewById(R.id.previous_button);
	    	nextButton = (ImageView) findViewById(R.id.next_button);
	    	recordButton = (ImageView) findViewById(R.id.record_button);
	    	playButton = (ImageView) findViewById(R.id.play_button);
	    	saveListButton = (ImageView) findViewById(R.id.saveList_button);	    	
	    	pianoCategoryButton = (ImageView) findViewById(R.id.piano_category_button);
	    	// The numbering in the ids is not uniform within a group. B and A carry a number one
	    	// higher than G, F, E, D and C. For example, this first group pairs b2 and a2 with g1
	    	// through c1, so a change to one key id has to follow that offset.
	    	keyB2First = (ImageView) findViewById(R.id.b2_1);
	    	keyB2Second = (ImageView) findViewById(R.id.b2_2);
			keyA2First = (ImageView) findViewById(R.id.a2_1);
			keyA2Second = (ImageView) findViewById(R.id.a2_2);
			keyA2Third = (ImageView) findViewById(R.id.a2_3);
			keyG1First = (ImageView) findViewById(R.id.g1_1);
			keyG1Second = (ImageView) findViewById(R.id.g1_2);
			keyG1Third = (ImageView) findViewById(R.id.g1_3);
			keyF1First = (ImageView) findViewById(R.id.f1_1);
			keyF1Second = (ImageView) findViewById(R.id.f1_2);
			keyE1First = (ImageView) findViewById(R.id.e1_1);
			keyE1Second = (ImageView) findViewById(R.id.e1_2);
			keyD1First = (ImageView) findViewById(R.id.d1_1);
			keyD1Second = (ImageView) findViewById(R.id.d1_2);
			keyD1Third = (ImageView) findViewById(R.id.d1_3);
			keyC1First = (ImageView) findViewById(R.id.c1_1);
			keyC1Second = (ImageView) findViewById(R.id.c1_2);

			// Sharps in a group follow the same offset: a_hash_2 is grouped with g_hash_1,
			// f_hash_1, d_hash_1 and c_hash_1.
			keyASharp2 = (ImageView) findViewById(R.id.a_hash_2);
			keyGSharp1 = (ImageView) findViewById(R.id.g_hash_1);
			keyFSharp1 = (ImageView) findViewById(R.id.f_hash_1);
			keyDSharp1 = (ImageView) findViewById(R.id.d_hash_1);
			keyCSharp1 = (ImageView) findViewById(R.id.c_hash_1);

			// The pattern repeats for four more groups, each shifting every number up by one,
			// ending with b6/a6 alongside g5 through c5.
			keyB3First = (ImageView) findViewById(R.id.b3_1);
			keyB3Second = (ImageView) findViewById(R.id.b3_2);
			keyA3First = (ImageView) findViewById(R.id.a3_1);
			keyA3Second = (ImageView) findViewById(R.id.a3_2);
			keyA3Third = (ImageView) findViewById(R.id.a3_3);
			keyG2First = (ImageView) findViewById(R.id.g2_1);
			keyG2Second = (ImageView) findViewById(R.id.g2_2);
			keyG2Third = (ImageView) findViewById(R.id.g2_3);
			keyF2First = (ImageView) findViewById(R.id.f2_1);
			keyF2Second = (ImageView) findViewById(R.id.f2_2);
			keyE2First = (ImageView) findViewById(R.id.e2_1);
            keyE2Second = (ImageView) findViewById(R.id.e2_2);
			keyD2First = (ImageView) findViewById(R.id.d2_1);
			keyD2Second = (ImageView) findViewById(R.id.d2_2);
			keyD2Third = (ImageView) findViewById(R.id.d2_3);
			keyC2First = (ImageView) findViewById(R.id.c2_1);
			keyC2Second = (ImageView) findViewById(R.id.c2_2);

			keyASharp3 = (ImageView) findViewById(R.id.a_hash_3);
			keyGSharp2 = (ImageView) findViewById(R.id.g_hash_2);
			keyFSharp2 = (ImageView) findViewById(R.id.f_hash_2);
			keyDSharp2 = (ImageView) findViewById(R.id.d_hash_2);
			keyCSharp2 = (ImageView) findViewById(R.id.c_hash_2);

			keyB4First = (ImageView) findViewById(R.id.b4_1);
			keyB4Second = (ImageView) findViewById(R.id.b4_2);
			keyA4First = (ImageView) findViewById(R.id.a4_1);
			keyA4Second = (ImageView) findViewById(R.id.a4_2);
			keyA4Third = (ImageView) findViewById(R.id.a4_3);
			keyG3First = (ImageView) findViewById(R.id.g3_1);
			keyG3Second = (ImageView) findViewById(R.id.g3_2);
			keyG3Third = (ImageView) findViewById(R.id.g3_3);
			keyF3First = (ImageView) findViewById(R.id.f3_1);
			keyF3Second = (ImageView) findViewById(R.id.f3_2);
			keyE3First = (ImageView) findViewById(R.id.e3_1);
			keyE3Second = (ImageView) findViewById(R.id.e3_2);
			keyD3First = (ImageView) findViewById(R.id.d3_1);
			keyD3Second = (ImageView) findViewById(R.id.d3_2);
			keyD3Third = (ImageView) findViewById(R.id.d3_3);
			keyC3First = (ImageView) findViewById(R.id.c3_1);
			keyC3Second = (ImageView) findViewById(R.id.c3_2);

			keyASharp4 = (ImageView) findViewById(R.id.a_hash_4);
			keyGSharp3 = (ImageView) findViewById(R.id.g_hash_3);
			keyFSharp3 = (ImageView) findViewById(R.id.f_hash_3);
			keyDSharp3 = (ImageView) findViewById(R.id.d_hash_3);
			keyCSharp3 = (ImageView) findViewById(R.id.c_hash_3);

			keyB5First = (ImageView) findViewById(R.id.b5_1);
			keyB5Second = (ImageView) findViewById(R.id.b5_2);
			keyA5First = (ImageView) findViewById(R.id.a5_1);
			keyA5Second = (ImageView) findViewById(R.id.a5_2);
			keyA5Third = (ImageView) findViewById(R.id.a5_3);
			keyG4First = (ImageView) findViewById(R.id.g4_1);
			keyG4Second = (ImageView) findViewById(R.id.g4_2);
			keyG4Third = (ImageView) findViewById(R.id.g4_3);
			keyF4First = (ImageView) findViewById(R.id.f4_1);
			keyF4Second = (ImageView) findViewById(R.id.f4_2);
			keyE4First = (ImageView) findViewById(R.id.e4_1);
			keyE4Second = (ImageView) findViewById(R.id.e4_2);
			keyD4First = (ImageView) findViewById(R.id.d4_1);
			keyD4Second = (ImageView) findViewById(R.id.d4_2);
			keyD4Third = (ImageView) findViewById(R.id.d4_3);
			keyC4First = (ImageView) findViewById(R.id.c4_1);
			keyC4Second = (ImageView) findViewById(R.id.c4_2);

			keyASharp5 = (ImageView) findViewById(R.id.a_hash_5);
			keyGSharp4 = (ImageView) findViewById(R.id.g_hash_4);
			keyFSharp4 = (ImageView) findViewById(R.id.f_hash_4);
			keyDSharp4 = (ImageView) findViewById(R.id.d_hash_4);
			keyCSharp4 = (ImageView) findViewById(R.id.c_hash_4);

			keyB6First = (ImageView) findViewById(R.id.b6_1);
			keyB6Second = (ImageView) findViewById(R.id.b6_2);
			keyA6First = (ImageView) findViewById(R.id.a6_1);
			keyA6Second = (ImageView) findViewById(R.id.a6_2);
			keyA6Third = (ImageView) findViewById(R.id.a6_3);
			keyG5First = (ImageView) findViewById(R.id.g5_1);
			keyG5Second = (ImageView) findViewById(R.id.g5_2);
			keyG5Third = (ImageView) findViewById(R.id.g5_3);
			keyF5First = (ImageView) findViewById(R.id.f5_1);
			keyF5Second = (ImageView) findViewById(R.id.f5_2);
			keyE5First = (ImageView) findViewById(R.id.e5_1);
			keyE5Second = (ImageView) findViewById(R.id.e5_2);
			keyD5First = (ImageView) findViewById(R.id.d5_1);
			keyD5Second = (ImageView) findViewById(R.id.d5_2);
			keyD5Third = (ImageView) findViewById(R.id.d5_3);
			keyC5First = (ImageView) findViewById(R.id.c5_1);
			keyC5Second = (ImageView) findViewById(R.id.c5_2);

			keyASharp6 = (ImageView) findViewById(R.id.a_hash_6);
			keyGSharp5 = (ImageView) findViewById(R.id.g_hash_5);
			keyFSharp5 = (ImageView) findViewById(R.id.f_hash_5);
			keyDSharp5 = (ImageView) findViewById(R.id.d_hash_5);
			keyCSharp5 = (ImageView) findViewById(R.id.c_hash_5);

			// FIT_XY stretches each drawable to its view's bounds without keeping the aspect
			// ratio. This lets the split pieces of a white key meet edge to edge whatever their
			// size on screen. If any key is left out, its image draws at its own proportions.
			keyC1First.setScaleType(ImageView.ScaleType.FIT_XY);
            keyC1Second.setScaleType(ImageView.ScaleType.FIT_XY);
		
			
			keyB2First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyB2Second.setScaleType(ImageView.ScaleType.FIT_XY);
		
			keyA2First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA2Second.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA2Third.setScaleType(ImageView.ScaleType.FIT_XY);

			keyG1First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG1Second.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG1Third.setScaleType(ImageView.ScaleType.FIT_XY);

			keyF1First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyF1Second.setScaleType(ImageView.ScaleType.FIT_XY);

			keyE1First.setScaleType(ImageView.ScaleType.FIT_XY);
            keyE1Second.setScaleType(ImageView.ScaleType.FIT_XY);

			keyD1First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD1Second.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD1Third.setScaleType(ImageView.ScaleType.FIT_XY);

			keyC1First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyC1Second.setScaleType(ImageView.ScaleType.FIT_XY);

			// Black keys get the same stretching as the white-key pieces, so their images fill
			// their bounds as well.
			keyASharp2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyCSharp1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyDSharp1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyFSharp1.setScaleType(ImageView.ScaleType.FIT_XY);
			keyGSharp1.setScaleType(ImageView.ScaleType.FIT_XY);

			keyB3First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyB3Second.setScaleType(ImageView.ScaleType.FIT_XY);
			
			keyA3First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA3Second.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA3Third.setScaleType(ImageView.ScaleType.FIT_XY);

			keyG2First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG2Second.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG2Third.setScaleType(ImageView.ScaleType.FIT_XY);

			keyF2First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyF2Second.setScaleType(ImageView.ScaleType.FIT_XY);

			keyE2First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyE2Second.setScaleType(ImageView.ScaleType.FIT_XY);

			keyD2First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD2Second.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD2Third.setScaleType(ImageView.ScaleType.FIT_XY);

			keyC2First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyC2Second.setScaleType(ImageView.ScaleType.FIT_XY);

			keyASharp3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyCSharp2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyDSharp2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyFSharp2.setScaleType(ImageView.ScaleType.FIT_XY);
			keyGSharp2.setScaleType(ImageView.ScaleType.FIT_XY);

			keyB4First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyB4Second.setScaleType(ImageView.ScaleType.FIT_XY);
			
			keyA4First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA4Second.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA4Third.setScaleType(ImageView.ScaleType.FIT_XY);

			keyG3First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG3Second.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG3Third.setScaleType(ImageView.ScaleType.FIT_XY);

			keyF3First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyF3Second.setScaleType(ImageView.ScaleType.FIT_XY);

			keyE3First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyE3Second.setScaleType(ImageView.ScaleType.FIT_XY);

			keyD3First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD3Second.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD3Third.setScaleType(ImageView.ScaleType.FIT_XY);

			keyC3First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyC3Second.setScaleType(ImageView.ScaleType.FIT_XY);

			keyASharp4.setScaleType(ImageView.ScaleType.FIT_XY);
			keyCSharp3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyDSharp3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyFSharp3.setScaleType(ImageView.ScaleType.FIT_XY);
			keyGSharp3.setScaleType(ImageView.ScaleType.FIT_XY);

			keyB5First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyB5Second.setScaleType(ImageView.ScaleType.FIT_XY);
			
			keyA5First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA5Second.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA5Third.setScaleType(ImageView.ScaleType.FIT_XY);

			keyG4First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG4Second.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG4Third.setScaleType(ImageView.ScaleType.FIT_XY);

			keyF4First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyF4Second.setScaleType(ImageView.ScaleType.FIT_XY);

			keyE4First.setScaleType(ImageView.ScaleType.FIT_XY);
            keyE4Second.setScaleType(ImageView.ScaleType.FIT_XY);

			keyD4First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD4Second.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD4Third.setScaleType(ImageView.ScaleType.FIT_XY);

			keyC4First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyC4Second.setScaleType(ImageView.ScaleType.FIT_XY);

			keyASharp5.setScaleType(ImageView.ScaleType.FIT_XY);
			keyCSharp4.setScaleType(ImageView.ScaleType.FIT_XY);
			keyDSharp4.setScaleType(ImageView.ScaleType.FIT_XY);
			keyFSharp4.setScaleType(ImageView.ScaleType.FIT_XY);
			keyGSharp4.setScaleType(ImageView.ScaleType.FIT_XY);

			keyB6First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyB6Second.setScaleType(ImageView.ScaleType.FIT_XY);
			
			keyA6First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA6Second.setScaleType(ImageView.ScaleType.FIT_XY);
			keyA6Third.setScaleType(ImageView.ScaleType.FIT_XY);

			keyG5First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG5Second.setScaleType(ImageView.ScaleType.FIT_XY);
			keyG5Third.setScaleType(ImageView.ScaleType.FIT_XY);

			keyF5First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyF5Second.setScaleType(ImageView.ScaleType.FIT_XY);

			keyE5First.setScaleType(ImageView.ScaleType.FIT_XY);
            keyE5Second.setScaleType(ImageView.ScaleType.FIT_XY);

			keyD5First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD5Second.setScaleType(ImageView.ScaleType.FIT_XY);
			keyD5Third.setScaleType(ImageView.ScaleType.FIT_XY);

			keyC5First.setScaleType(ImageView.ScaleType.FIT_XY);
			keyC5Second.setScaleType(ImageView.ScaleType.FIT_XY);

			keyASharp6.setScaleType(ImageView.ScaleType.FIT_XY);
			keyCSharp5.setScaleType(ImageView.ScaleType.FIT_XY);
			keyDSharp5.setScaleType(ImageView.ScaleType.FIT_XY);
			keyFSharp5.setScaleType(ImageView.ScaleType.FIT_XY);
			keyGSharp5.setScaleType(ImageView.ScaleType.FIT_XY);
} catch (NullPointerException e){
	// The exception is only logged and then swallowed, so the caller cannot tell that scaling
	// stopped partway. Code that uses these fields later has to allow for a null key if its id is
	// absent from the current layout.
	e.printStackTrace();
}

    }

}
