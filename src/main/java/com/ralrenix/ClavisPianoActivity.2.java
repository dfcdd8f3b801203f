/*
 * Binds the view references of a piano screen from the inflated layout: eight control views and
 * 110 key images, laid out as five repeating groups of twenty-two. bindViews fills all of these
 * fields in one pass, first resolving every ID through findViewById and only afterwards forcing
 * each key image to the FIT_XY scale type. It depends on the activity's content view already
 * holding all of these IDs, so it belongs after setContentView and before any code that reads the
 * fields. The class also declares itself a sound-pool load listener, touch listener, seek-bar
 * listener and KeyTouchHandler, so an instance can be registered for those callbacks.
 */
package com.ralrenix;

import android.media.SoundPool;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.Piano.Keyboard.Classic_Music.R;

import callbacks.KeyTouchHandler;

/*
 * Image and button fields for the piano keys and controls, bound to their views in the layout.
 */
public class ClavisPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener,
		View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {

	/**
	 * These control fields have package access, unlike the private key images, so other classes in
	 * com.ralrenix can read and replace them directly.
	 */
	ImageView aboutButton;
	/**
	 * Typed as Button rather than ImageView and bound to R.id.gift_button; if the layout puts that
	 * ID on a view that is not a Button, the cast in bindViews throws ClassCastException, which
	 * the catch there does not handle.
	 */
	Button actionButton;
	ImageView previousButton;
	ImageView nextButton;
	ImageView recordButton;
	ImageView playButton;
	ImageView saveListButton;
	ImageView pianoCategoryButton;

	/**
	 * Each of the five key groups lists its plain fields from b down to c, then five hash fields;
	 * names ending _1, _2 or _3 are separate views sharing one letter and index, two or three per
	 * name, which gives seventeen plain fields per group.
	 */
	private ImageView b2_1Image;
	private ImageView b2_2Image;

	/**
	 * In every group the b and a fields carry an index one higher than the g to c fields: this
	 * first group pairs b2 and a2 with g1 through c1, and its hash fields pair a_hash_2 with
	 * g_hash_1 to c_hash_1 in the same way.
	 */
	private ImageView a2_1Image;
	private ImageView a2_2Image;
	private ImageView a2_3Image;

	private ImageView g1_1Image;
	private ImageView g1_2Image;
	private ImageView g1_3Image;

	private ImageView f1_1Image;
	private ImageView f1_2Image;

	private ImageView e1_1Image;
	private ImageView e1_2Image;

	private ImageView d1_1Image;
	private ImageView d1_2Image;
	private ImageView d1_3Image;

	private ImageView c1_1Image;
	private ImageView c1_2Image;

	/**
	 * Five hash fields close each group, one each for a, g, f, d and c, with no b or e entry; each
	 * is a single view without the numbered suffix split.
	 */
	private ImageView a_hash_2Image;
	private ImageView g_hash_1Image;
	private ImageView f_hash_1Image;
	private ImageView d_hash_1Image;
	private ImageView c_hash_1Image;

	/**
	 * Second group, the same layout as the first with every index raised by one: b3 and a3 with g2
	 * to c2, then a_hash_3 with g_hash_2 to c_hash_2.
	 */
	private ImageView b3_1Image;
	private ImageView b3_2Image;

	private ImageView a3_1Image;
	private ImageView a3_2Image;
	private ImageView a3_3Image;

	private ImageView g2_1Image;
	private ImageView g2_2Image;
	private ImageView g2_3Image;

	private ImageView f2_1Image;
	private ImageView f2_2Image;

	private ImageView e2_1Image;
	private ImageView e2_2Image;

	private ImageView d2_1Image;
	private ImageView d2_2Image;
	private ImageView d2_3Image;

	private ImageView c2_1Image;
	private ImageView c2_2Image;

	private ImageView a_hash_3Image;
	private ImageView g_hash_2Image;
	private ImageView f_hash_2Image;
	private ImageView d_hash_2Image;
	private ImageView c_hash_2Image;

	/**
	 * Third group, indices raised again: b4 and a4 with g3 to c3, then a_hash_4 with g_hash_3 to
	 * c_hash_3.
	 */
	private ImageView b4_1Image;
	private ImageView b4_2Image;

	private ImageView a4_1Image;
	private ImageView a4_2Image;
	private ImageView a4_3Image;

	private ImageView g3_1Image;
	private ImageView g3_2Image;
	private ImageView g3_3Image;

	private ImageView f3_1Image;
	private ImageView f3_2Image;

	private ImageView e3_1Image;
	private ImageView e3_2Image;

	private ImageView d3_1Image;
	private ImageView d3_2Image;
	private ImageView d3_3Image;

	private ImageView c3_1Image;
	private ImageView c3_2Image;

	private ImageView a_hash_4Image;
	private ImageView g_hash_3Image;
	private ImageView f_hash_3Image;
	private ImageView d_hash_3Image;
	private ImageView c_hash_3Image;

	/**
	 * Fourth group: b5 and a5 with g4 to c4, then a_hash_5 with g_hash_4 to c_hash_4.
	 */
	private ImageView b5_1Image;
	private ImageView b5_2Image;

	private ImageView a5_1Image;
	private ImageView a5_2Image;
	private ImageView a5_3Image;

	private ImageView g4_1Image;
	private ImageView g4_2Image;
	private ImageView g4_3Image;

	private ImageView f4_1Image;
	private ImageView f4_2Image;

	private ImageView e4_1Image;
	private ImageView e4_2Image;

	private ImageView d4_1Image;
	private ImageView d4_2Image;
	private ImageView d4_3Image;

	private ImageView c4_1Image;
	private ImageView c4_2Image;

	private ImageView a_hash_5Image;
	private ImageView g_hash_4Image;
	private ImageView f_hash_4Image;
	private ImageView d_hash_4Image;
	private ImageView c_hash_4Image;

	/**
	 * Fifth and last group: b6 and a6 with g5 to c5, closed by a_hash_6 and g_hash_5 to c_hash_5;
	 * a further group would need new fields here plus matching lookup and scale lines in
	 * bindViews.
	 */
	private ImageView b6_1Image;
	private ImageView b6_2Image;

	private ImageView a6_1Image;
	private ImageView a6_2Image;
	private ImageView a6_3Image;

	private ImageView g5_1Image;
	private ImageView g5_2Image;
	private ImageView g5_3Image;

	private ImageView f5_1Image;
	private ImageView f5_2Image;

	private ImageView e5_1Image;
	private ImageView e5_2Image;

	private ImageView d5_1Image;
	private ImageView d5_2Image;
	private ImageView d5_3Image;

	private ImageView c5_1Image;
	private ImageView c5_2Image;

	private ImageView a_hash_6Image;
	private ImageView g_hash_5Image;
	private ImageView f_hash_5Image;
	private ImageView d_hash_5Image;
	private ImageView c_hash_5Image;

	// Looks up the control buttons and key images and stretches every key image to fill its view.
	public void bindViews() {

		// Only NullPointerException is caught, which covers IDs missing from the current layout:
		// findViewById returns null for them, the cast of null succeeds, and the failure shows up
		// at the first setScaleType on a null field. A view of the wrong class instead throws
		// ClassCastException at its cast, and that escapes this method.
		try {
			// Control views are resolved first and are not rescaled below; their IDs come from
			// com.Piano.Keyboard.Classic_Music.R, so renaming any ID in the layout has to be
			// matched here or the field is left null.
			aboutButton = (ImageView) findViewById(R.id.about_button);
			actionButton = (Button) findViewById(R.id.gift_button);
			previousButton = (ImageView) findViewById(R.id.previous_button);
			nextButton = (ImageView) findViewById(R.id.next_button);
			recordButton = (ImageView) findViewById(R.id.record_button);
			playButton = (ImageView) findViewById(R.id.play_button);
			saveListButton = (ImageView) findViewById(R.id.saveList_button);
			pianoCategoryButton = (ImageView) findViewById(R.id.piano_category_button);

			// Key lookups follow the field order group by group; all 118 lookups, 8 controls plus
			// 110 keys, run before any scale call, so unless a cast fails a missing ID leaves only
			// its own field null and every other field is still assigned.
			b2_1Image = (ImageView) findViewById(R.id.b2_1);
			b2_2Image = (ImageView) findViewById(R.id.b2_2);

			a2_1Image = (ImageView) findViewById(R.id.a2_1);
			a2_2Image = (ImageView) findViewById(R.id.a2_2);
			a2_3Image = (ImageView) findViewById(R.id.a2_3);

			g1_1Image = (ImageView) findViewById(R.id.g1_1);
			g1_2Image = (ImageView) findViewById(R.id.g1_2);
			g1_3Image = (ImageView) findViewById(R.id.g1_3);

			f1_1Image = (ImageView) findViewById(R.id.f1_1);
			f1_2Image = (ImageView) findViewById(R.id.f1_2);

			e1_1Image = (ImageView) findViewById(R.id.e1_1);
			e1_2Image = (ImageView) findViewById(R.id.e1_2);

			d1_1Image = (ImageView) findViewById(R.id.d1_1);
			d1_2Image = (ImageView) findViewById(R.id.d1_2);
			d1_3Image = (ImageView) findViewById(R.id.d1_3);

			c1_1Image = (ImageView) findViewById(R.id.c1_1);
			c1_2Image = (ImageView) findViewById(R.id.c1_2);

			a_hash_2Image = (ImageView) findViewById(R.id.a_hash_2);
			g_hash_1Image = (ImageView) findViewById(R.id.g_hash_1);
			f_hash_1Image = (ImageView) findViewById(R.id.f_hash_1);
			d_hash_1Image = (ImageView) findViewById(R.id.d_hash_1);
			c_hash_1Image = (ImageView) findViewById(R.id.c_hash_1);

			b3_1Image = (ImageView) findViewById(R.id.b3_1);
			b3_2Image = (ImageView) findViewById(R.id.b3_2);

			a3_1Image = (ImageView) findViewById(R.id.a3_1);
			a3_2Image = (ImageView) findViewById(R.id.a3_2);
			a3_3Image = (ImageView) findViewById(R.id.a3_3);

			g2_1Image = (ImageView) findViewById(R.id.g2_1);
			g2_2Image = (ImageView) findViewById(R.id.g2_2);
			g2_3Image = (ImageView) findViewById(R.id.g2_3);

			f2_1Image = (ImageView) findViewById(R.id.f2_1);
			f2_2Image = (ImageView) findViewById(R.id.f2_2);

			e2_1Image = (ImageView) findViewById(R.id.e2_1);
			e2_2Image = (ImageView) findViewById(R.id.e2_2);

			d2_1Image = (ImageView) findViewById(R.id.d2_1);
			d2_2Image = (ImageView) findViewById(R.id.d2_2);
			d2_3Image = (ImageView) findViewById(R.id.d2_3);

			c2_1Image = (ImageView) findViewById(R.id.c2_1);
			c2_2Image = (ImageView) findViewById(R.id.c2_2);

			a_hash_3Image = (ImageView) findViewById(R.id.a_hash_3);
			g_hash_2Image = (ImageView) findViewById(R.id.g_hash_2);
			f_hash_2Image = (ImageView) findViewById(R.id.f_hash_2);
			d_hash_2Image = (ImageView) findViewById(R.id.d_hash_2);
			c_hash_2Image = (ImageView) findViewById(R.id.c_hash_2);

			b4_1Image = (ImageView) findViewById(R.id.b4_1);
			b4_2Image = (ImageView) findViewById(R.id.b4_2);

			a4_1Image = (ImageView) findViewById(R.id.a4_1);
			a4_2Image = (ImageView) findViewById(R.id.a4_2);
			a4_3Image = (ImageView) findViewById(R.id.a4_3);

			g3_1Image = (ImageView) findViewById(R.id.g3_1);
			g3_2Image = (ImageView) findViewById(R.id.g3_2);
			g3_3Image = (ImageView) findViewById(R.id.g3_3);

			f3_1Image = (ImageView) findViewById(R.id.f3_1);
			f3_2Image = (ImageView) findViewById(R.id.f3_2);

			e3_1Image = (ImageView) findViewById(R.id.e3_1);
			e3_2Image = (ImageView) findViewById(R.id.e3_2);

			d3_1Image = (ImageView) findViewById(R.id.d3_1);
			d3_2Image = (ImageView) findViewById(R.id.d3_2);
			d3_3Image = (ImageView) findViewById(R.id.d3_3);

			c3_1Image = (ImageView) findViewById(R.id.c3_1);
			c3_2Image = (ImageView) findViewById(R.id.c3_2);

			a_hash_4Image = (ImageView) findViewById(R.id.a_hash_4);
			g_hash_3Image = (ImageView) findViewById(R.id.g_hash_3);
			f_hash_3Image = (ImageView) findViewById(R.id.f_hash_3);
			d_hash_3Image = (ImageView) findViewById(R.id.d_hash_3);
			c_hash_3Image = (ImageView) findViewById(R.id.c_hash_3);

			b5_1Image = (ImageView) findViewById(R.id.b5_1);
			b5_2Image = (ImageView) findViewById(R.id.b5_2);

			a5_1Image = (ImageView) findViewById(R.id.a5_1);
			a5_2Image = (ImageView) findViewById(R.id.a5_2);
			a5_3Image = (ImageView) findViewById(R.id.a5_3);

			g4_1Image = (ImageView) findViewById(R.id.g4_1);
			g4_2Image = (ImageView) findViewById(R.id.g4_2);
			g4_3Image = (ImageView) findViewById(R.id.g4_3);

			f4_1Image = (ImageView) findViewById(R.id.f4_1);
			f4_2Image = (ImageView) findViewById(R.id.f4_2);

			e4_1Image = (ImageView) findViewById(R.id.e4_1);
			e4_2Image = (ImageView) findViewById(R.id.e4_2);

			d4_1Image = (ImageView) findViewById(R.id.d4_1);
			d4_2Image = (ImageView) findViewById(R.id.d4_2);
			d4_3Image = (ImageView) findViewById(R.id.d4_3);

			c4_1Image = (ImageView) findViewById(R.id.c4_1);
			c4_2Image = (ImageView) findViewById(R.id.c4_2);

			a_hash_5Image = (ImageView) findViewById(R.id.a_hash_5);
			g_hash_4Image = (ImageView) findViewById(R.id.g_hash_4);
			f_hash_4Image = (ImageView) findViewById(R.id.f_hash_4);
			d_hash_4Image = (ImageView) findViewById(R.id.d_hash_4);
			c_hash_4Image = (ImageView) findViewById(R.id.c_hash_4);

			b6_1Image = (ImageView) findViewById(R.id.b6_1);
			b6_2Image = (ImageView) findViewById(R.id.b6_2);

			a6_1Image = (ImageView) findViewById(R.id.a6_1);
			a6_2Image = (ImageView) findViewById(R.id.a6_2);
			a6_3Image = (ImageView) findViewById(R.id.a6_3);

			g5_1Image = (ImageView) findViewById(R.id.g5_1);
			g5_2Image = (ImageView) findViewById(R.id.g5_2);
			g5_3Image = (ImageView) findViewById(R.id.g5_3);

			f5_1Image = (ImageView) findViewById(R.id.f5_1);
			f5_2Image = (ImageView) findViewById(R.id.f5_2);

			e5_1Image = (ImageView) findViewById(R.id.e5_1);
			e5_2Image = (ImageView) findViewById(R.id.e5_2);

			d5_1Image = (ImageView) findViewById(R.id.d5_1);
			d5_2Image = (ImageView) findViewById(R.id.d5_2);
			d5_3Image = (ImageView) findViewById(R.id.d5_3);

			c5_1Image = (ImageView) findViewById(R.id.c5_1);
			c5_2Image = (ImageView) findViewById(R.id.c5_2);

			a_hash_6Image = (ImageView) findViewById(R.id.a_hash_6);
			g_hash_5Image = (ImageView) findViewById(R.id.g_hash_5);
			f_hash_5Image = (ImageView) findViewById(R.id.f_hash_5);
			d_hash_5Image = (ImageView) findViewById(R.id.d_hash_5);
			c_hash_5Image = (ImageView) findViewById(R.id.c_hash_5);

			// Every one of the 110 key images is set to FIT_XY, which stretches the drawable
			// separately in width and height to fill the view regardless of its aspect ratio,
			// while the control views keep the scale type the layout gave them. A null field stops
			// this sequence at that call, so the order decides which images stay unscaled: a null
			// b3_1, for example, leaves the whole first group done but b3_1 and everything after
			// it untouched.
			c1_1Image.setScaleType(ImageView.ScaleType.FIT_XY);
			c1_2Image.setScaleType(ImageView.ScaleType.FIT_XY);
			b2_1Image.setScaleType(ImageView.ScaleType.FIT_XY);
			b2_2Image.setScaleType(ImageView.ScaleType.FIT_XY);

			a2_1Image.setScaleType(ImageView.ScaleType.FIT_XY);
			a2_2Image.setScaleType(ImageView.ScaleType.FIT_XY);
			a2_3Image.setScaleType(ImageView.ScaleType.FIT_XY);
			g1_1Image.setScaleType(ImageView.ScaleType.FIT_XY);

			g1_2Image.setScaleType(ImageView.ScaleType.FIT_XY);
			g1_3Image.setScaleType(ImageView.ScaleType.FIT_XY);
			f1_1Image.setScaleType(ImageView.ScaleType.FIT_XY);
			f1_2Image.setScaleType(ImageView.ScaleType.FIT_XY);

			e1_1Image.setScaleType(ImageView.ScaleType.FIT_XY);
			e1_2Image.setScaleType(ImageView.ScaleType.FIT_XY);
			d1_1Image.setScaleType(ImageView.ScaleType.FIT_XY);
			d1_2Image.setScaleType(ImageView.ScaleType.FIT_XY);

			d1_3Image.setScaleType(ImageView.ScaleType.FIT_XY);
			c1_1Image.setScaleType(ImageView.ScaleType.FIT_XY);
			c1_2Image.setScaleType(ImageView.ScaleType.FIT_XY);
			a_hash_2Image.setScaleType(ImageView.ScaleType.FIT_XY);

			c_hash_1Image.setScaleType(ImageView.ScaleType.FIT_XY);
			d_hash_1Image.setScaleType(ImageView.ScaleType.FIT_XY);
			f_hash_1Image.setScaleType(ImageView.ScaleType.FIT_XY);
			g_hash_1Image.setScaleType(ImageView.ScaleType.FIT_XY);

			// Second group begins here; from this point each group runs b, a, g, f, e, d, c and
			// then the hash fields in the order a, c, d, f, g, which differs from the lookup order
			// above.
			b3_1Image.setScaleType(ImageView.ScaleType.FIT_XY);
			b3_2Image.setScaleType(ImageView.ScaleType.FIT_XY);
			a3_1Image.setScaleType(ImageView.ScaleType.FIT_XY);
			a3_2Image.setScaleType(ImageView.ScaleType.FIT_XY);

			a3_3Image.setScaleType(ImageView.ScaleType.FIT_XY);
			g2_1Image.setScaleType(ImageView.ScaleType.FIT_XY);
			g2_2Image.setScaleType(ImageView.ScaleType.FIT_XY);
			g2_3Image.setScaleType(ImageView.ScaleType.FIT_XY);

			f2_1Image.setScaleType(ImageView.ScaleType.FIT_XY);
			f2_2Image.setScaleType(ImageView.ScaleType.FIT_XY);

			e2_1Image.setScaleType(ImageView.ScaleType.FIT_XY);
			e2_2Image.setScaleType(ImageView.ScaleType.FIT_XY);
			d2_1Image.setScaleType(ImageView.ScaleType.FIT_XY);
			d2_2Image.setScaleType(ImageView.ScaleType.FIT_XY);

			d2_3Image.setScaleType(ImageView.ScaleType.FIT_XY);
			c2_1Image.setScaleType(ImageView.ScaleType.FIT_XY);
			c2_2Image.setScaleType(ImageView.ScaleType.FIT_XY);
			a_hash_3Image.setScaleType(ImageView.ScaleType.FIT_XY);

			c_hash_2Image.setScaleType(ImageView.ScaleType.FIT_XY);
			d_hash_2Image.setScaleType(ImageView.ScaleType.FIT_XY);
			f_hash_2Image.setScaleType(ImageView.ScaleType.FIT_XY);
			g_hash_2Image.setScaleType(ImageView.ScaleType.FIT_XY);

			// Third group; a failure from here on means the first two groups, 44 images, already
			// have FIT_XY and nothing after the failing field does.
			b4_1Image.setScaleType(ImageView.ScaleType.FIT_XY);
			b4_2Image.setScaleType(ImageView.ScaleType.FIT_XY);
			a4_1Image.setScaleType(ImageView.ScaleType.FIT_XY);
			a4_2Image.setScaleType(ImageView.ScaleType.FIT_XY);

			a4_3Image.setScaleType(ImageView.ScaleType.FIT_XY);
			g3_1Image.setScaleType(ImageView.ScaleType.FIT_XY);
			g3_2Image.setScaleType(ImageView.ScaleType.FIT_XY);
			g3_3Image.setScaleType(ImageView.ScaleType.FIT_XY);

			f3_1Image.setScaleType(ImageView.ScaleType.FIT_XY);
			f3_2Image.setScaleType(ImageView.ScaleType.FIT_XY);
			e3_1Image.setScaleType(ImageView.ScaleType.FIT_XY);
			e3_2Image.setScaleType(ImageView.ScaleType.FIT_XY);

			d3_1Image.setScaleType(ImageView.ScaleType.FIT_XY);
			d3_2Image.setScaleType(ImageView.ScaleType.FIT_XY);
			d3_3Image.setScaleType(ImageView.ScaleType.FIT_XY);
			c3_1Image.setScaleType(ImageView.ScaleType.FIT_XY);

			c3_2Image.setScaleType(ImageView.ScaleType.FIT_XY);
			a_hash_4Image.setScaleType(ImageView.ScaleType.FIT_XY);
			c_hash_3Image.setScaleType(ImageView.ScaleType.FIT_XY);
			d_hash_3Image.setScaleType(ImageView.ScaleType.FIT_XY);

			f_hash_3Image.setScaleType(ImageView.ScaleType.FIT_XY);
			g_hash_3Image.setScaleType(ImageView.ScaleType.FIT_XY);

			// Fourth group; reaching it means 66 key images, three groups of twenty-two, have
			// already been scaled.
			b5_1Image.setScaleType(ImageView.ScaleType.FIT_XY);
			b5_2Image.setScaleType(ImageView.ScaleType.FIT_XY);
			a5_1Image.setScaleType(ImageView.ScaleType.FIT_XY);
			a5_2Image.setScaleType(ImageView.ScaleType.FIT_XY);

			a5_3Image.setScaleType(ImageView.ScaleType.FIT_XY);
			g4_1Image.setScaleType(ImageView.ScaleType.FIT_XY);
			g4_2Image.setScaleType(ImageView.ScaleType.FIT_XY);
			g4_3Image.setScaleType(ImageView.ScaleType.FIT_XY);

			f4_1Image.setScaleType(ImageView.ScaleType.FIT_XY);
			f4_2Image.setScaleType(ImageView.ScaleType.FIT_XY);
			e4_1Image.setScaleType(ImageView.ScaleType.FIT_XY);
			e4_2Image.setScaleType(ImageView.ScaleType.FIT_XY);

			d4_1Image.setScaleType(ImageView.ScaleType.FIT_XY);
			d4_2Image.setScaleType(ImageView.ScaleType.FIT_XY);
			d4_3Image.setScaleType(ImageView.ScaleType.FIT_XY);
			c4_1Image.setScaleType(ImageView.ScaleType.FIT_XY);

			c4_2Image.setScaleType(ImageView.ScaleType.FIT_XY);
			a_hash_5Image.setScaleType(ImageView.ScaleType.FIT_XY);
			c_hash_4Image.setScaleType(ImageView.ScaleType.FIT_XY);
			d_hash_4Image.setScaleType(ImageView.ScaleType.FIT_XY);

			f_hash_4Image.setScaleType(ImageView.ScaleType.FIT_XY);
			g_hash_4Image.setScaleType(ImageView.ScaleType.FIT_XY);

			// Fifth group, following the same b to c then hash order as the second through fourth.
			b6_1Image.setScaleType(ImageView.ScaleType.FIT_XY);
			b6_2Image.setScaleType(ImageView.ScaleType.FIT_XY);
			a6_1Image.setScaleType(ImageView.ScaleType.FIT_XY);
			a6_2Image.setScaleType(ImageView.ScaleType.FIT_XY);

			a6_3Image.setScaleType(ImageView.ScaleType.FIT_XY);
			g5_1Image.setScaleType(ImageView.ScaleType.FIT_XY);
			g5_2Image.setScaleType(ImageView.ScaleType.FIT_XY);
			g5_3Image.setScaleType(ImageView.ScaleType.FIT_XY);

			f5_1Image.setScaleType(ImageView.ScaleType.FIT_XY);
			f5_2Image.setScaleType(ImageView.ScaleType.FIT_XY);
			e5_1Image.setScaleType(ImageView.ScaleType.FIT_XY);
			e5_2Image.setScaleType(ImageView.ScaleType.FIT_XY);

			d5_1Image.setScaleType(ImageView.ScaleType.FIT_XY);
			d5_2Image.setScaleType(ImageView.ScaleType.FIT_XY);
			d5_3Image.setScaleType(ImageView.ScaleType.FIT_XY);
			c5_1Image.setScaleType(ImageView.ScaleType.FIT_XY);

			c5_2Image.setScaleType(ImageView.ScaleType.FIT_XY);
			a_hash_6Image.setScaleType(ImageView.ScaleType.FIT_XY);
			c_hash_5Image.setScaleType(ImageView.ScaleType.FIT_XY);
			d_hash_5Image.setScaleType(ImageView.ScaleType.FIT_XY);

			f_hash_5Image.setScaleType(ImageView.ScaleType.FIT_XY);
			// Once this call succeeds all 110 key images are FIT_XY and the try block completes
			// without reaching the catch.
			g_hash_5Image.setScaleType(ImageView.ScaleType.FIT_XY);

		} catch (NullPointerException ex) {

			// The exception is only printed and the method then returns normally, so the caller
			// cannot tell that binding stopped partway; fields assigned before the failure keep
			// their values and images after it keep their layout scale type.
			ex.printStackTrace();

		}

	}

}
