/*
 * Holds an activity's buttons, its long run of key image views, its preferences and its sound
 * pool, and routes user input on those views back into the activity itself. setupKeyListeners does
 * the wiring. keyImage4 alone gets a click listener that calls onRecordClick. Both buttons and
 * every other image view field get this activity as their touch listener, so one onTouch method
 * receives touches from all of them. The view fields must be assigned before setupKeyListeners
 * runs, because it dereferences each one in turn.
 */
package com.ralrenix;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Piano.Keyboard.Classic_Music.R;

import handlers.KeyTouchHandler;
import java.util.ArrayList;

/**
 * The activity passes itself as the listener, so the interfaces it implements decide which
 * callbacks reach it: sound pool load completion, view touches, seek bar changes and
 * KeyTouchHandler events.
 */
public class ElectricPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener,
		View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {
	/**
	 * Log tag taken from the class's simple name, which resolves to "ElectricPianoActivity".
	 */
	public static final String TAG = ElectricPianoActivity.class
			.getSimpleName();

	/**
	 * These package-private view fields start out null and stay null until something assigns them.
	 * Any that is still null when setupKeyListeners runs ends the wiring early.
	 */
	Button aboutButton;
	Button actionButton;
	ImageView keyImage2;
	ImageView keyImage3;
	ImageView keyImage4;
	ImageView keyImage5;
	ImageView keyImage6;
	ImageView keyImage7;
	SharedPreferences preferences;
	SoundPool soundPool;

	private String currentText;

	/**
	 * The numbered key fields run from 8 to 117. headerImage, blackKeyImage and helpImage fill
	 * slots 13, 38 and 62 of that sequence and are wired the same way as their numbered
	 * neighbours.
	 */
	private ImageView keyImage8;
	private ImageView keyImage9;
	private ImageView keyImage10;
	private ImageView keyImage11;
	private ImageView keyImage12;
	private ImageView headerImage;
	private ImageView keyImage14;
	private ImageView keyImage15;
	private ImageView keyImage16;
	private ImageView keyImage17;
	private ImageView keyImage18;
	private ImageView keyImage19;
	private ImageView keyImage20;
	private ImageView keyImage21;
	private ImageView keyImage22;
	private ImageView keyImage23;
	private ImageView keyImage24;
	private ImageView keyImage25;
	private ImageView keyImage26;
	private ImageView keyImage27;
	private ImageView keyImage28;
	private ImageView keyImage29;
	private ImageView keyImage30;
	private ImageView keyImage31;
	private ImageView keyImage32;
	private ImageView keyImage33;
	private ImageView keyImage34;
	private ImageView keyImage35;
	private ImageView keyImage36;
	private ImageView keyImage37;
	private ImageView blackKeyImage;
	private ImageView keyImage39;
	private ImageView keyImage40;
	private ImageView keyImage41;
	private ImageView keyImage42;
	private ImageView keyImage43;
	private ImageView keyImage44;
	private ImageView keyImage45;
	private ImageView keyImage46;
	private ImageView keyImage47;
	private ImageView keyImage48;
	private ImageView keyImage49;
	private ImageView keyImage50;
	private ImageView keyImage51;
	private ImageView keyImage52;
	private ImageView keyImage53;
	private ImageView keyImage54;
	private ImageView keyImage55;
	private ImageView keyImage56;
	private ImageView keyImage57;
	private ImageView keyImage58;
	private ImageView keyImage59;
	private ImageView keyImage60;
	private ImageView keyImage61;
	private ImageView helpImage;
	private ImageView keyImage63;
	private ImageView keyImage64;
	private ImageView keyImage65;
	private ImageView keyImage66;
	private ImageView keyImage67;
	private ImageView keyImage68;
	private ImageView keyImage69;
	private ImageView keyImage70;
	private ImageView keyImage71;
	private ImageView keyImage72;
	private ImageView keyImage73;
	private ImageView keyImage74;
	private ImageView keyImage75;
	private ImageView keyImage76;
	private ImageView keyImage77;
	private ImageView keyImage78;
	private ImageView keyImage79;
	private ImageView keyImage80;
	private ImageView keyImage81;
	private ImageView keyImage82;
	private ImageView keyImage83;
	private ImageView keyImage84;
	private ImageView keyImage85;
	private ImageView keyImage86;
	private ImageView keyImage87;
	private ImageView keyImage88;
	private ImageView keyImage89;
	private ImageView keyImage90;
	private ImageView keyImage91;
	private ImageView keyImage92;
	private ImageView keyImage93;
	private ImageView keyImage94;
	private ImageView keyImage95;
	private ImageView keyImage96;
	private ImageView keyImage97;
	private ImageView keyImage98;
	private ImageView keyImage99;
	private ImageView keyImage100;
	private ImageView keyImage101;
	private ImageView keyImage102;
	private ImageView keyImage103;
	private ImageView keyImage104;
	private ImageView keyImage105;
	private ImageView keyImage106;
	private ImageView keyImage107;
	private ImageView keyImage108;
	private ImageView keyImage109;
	private ImageView keyImage110;
	private ImageView keyImage111;
	private ImageView keyImage112;
	private ImageView keyImage113;
	private ImageView keyImage114;
	private ImageView keyImage115;
	private ImageView keyImage116;
	private ImageView keyImage117;

	/**
	 * Starts at 0 on every new instance of the activity.
	 */
	int keyIndex = 0;
	/**
	 * Created together with the instance, so it is an empty list rather than null before anything
	 * adds names.
	 */
	ArrayList<String> keyNames = new ArrayList<>();

	/**
	 * Lint's ClickableViewAccessibility check warns when touch listeners are attached to views.
	 * The annotation silences that warning for this method only.
	 */
	@SuppressLint("ClickableViewAccessibility")
	public void setupKeyListeners() {
		// Local alias of this activity; the click lambda below calls onRecordClick on it.
		ElectricPianoActivity context = this;
		// A null field throws at its own set call and skips every later line in this block.
		// Registrations made before it stay in place. For example, if keyImage14 were null, the
		// buttons, keyImage2 to keyImage12 and headerImage would be wired, and nothing from
		// keyImage14 onward would be.
		try {
			// This view reacts to a completed click, not to raw touch events, so it bypasses
			// onTouch entirely and goes straight to onRecordClick.
			keyImage4.setOnClickListener(v -> context.onRecordClick(v));
			// The buttons share the keys' touch handler, so onTouch has to tell the views apart by
			// the View argument it receives.
			aboutButton.setOnTouchListener(this);
			actionButton.setOnTouchListener(this);
			keyImage2.setOnTouchListener(this);
			keyImage3.setOnTouchListener(this);
			keyImage5.setOnTouchListener(this);
			keyImage6.setOnTouchListener(this);
			keyImage7.setOnTouchListener(this);
			keyImage8.setOnTouchListener(this);
			keyImage9.setOnTouchListener(this);
			keyImage10.setOnTouchListener(this);
			keyImage11.setOnTouchListener(this);
			keyImage12.setOnTouchListener(this);
			headerImage.setOnTouchListener(this);
			keyImage14.setOnTouchListener(this);
			// From here the odd-numbered keys are wired first, from 15 up to 117. Some groups are
			// listed in descending order, such as 43 to 37. The order only matters for how far
			// wiring gets when a field is null, since each view ends up with the same listener
			// either way.
			keyImage15.setOnTouchListener(this);
			keyImage17.setOnTouchListener(this);
			keyImage19.setOnTouchListener(this);
			keyImage21.setOnTouchListener(this);
			keyImage23.setOnTouchListener(this);
			keyImage25.setOnTouchListener(this);
			keyImage27.setOnTouchListener(this);
			keyImage29.setOnTouchListener(this);
			keyImage31.setOnTouchListener(this);
			keyImage33.setOnTouchListener(this);
			keyImage35.setOnTouchListener(this);
			keyImage43.setOnTouchListener(this);
			keyImage41.setOnTouchListener(this);
			keyImage39.setOnTouchListener(this);
			keyImage37.setOnTouchListener(this);
			keyImage45.setOnTouchListener(this);
			keyImage47.setOnTouchListener(this);
			keyImage49.setOnTouchListener(this);
			keyImage51.setOnTouchListener(this);
			keyImage53.setOnTouchListener(this);
			keyImage55.setOnTouchListener(this);
			keyImage57.setOnTouchListener(this);
			keyImage59.setOnTouchListener(this);
			keyImage61.setOnTouchListener(this);
			keyImage63.setOnTouchListener(this);
			keyImage65.setOnTouchListener(this);
			keyImage67.setOnTouchListener(this);
			keyImage69.setOnTouchListener(this);
			keyImage71.setOnTouchListener(this);
			keyImage73.setOnTouchListener(this);
			keyImage75.setOnTouchListener(this);
			keyImage77.setOnTouchListener(this);
			keyImage79.setOnTouchListener(this);
			keyImage87.setOnTouchListener(this);
			keyImage85.setOnTouchListener(this);
			keyImage83.setOnTouchListener(this);
			keyImage81.setOnTouchListener(this);
			keyImage89.setOnTouchListener(this);
			keyImage91.setOnTouchListener(this);
			keyImage93.setOnTouchListener(this);
			keyImage95.setOnTouchListener(this);
			keyImage97.setOnTouchListener(this);
			keyImage99.setOnTouchListener(this);
			keyImage101.setOnTouchListener(this);
			keyImage103.setOnTouchListener(this);
			keyImage105.setOnTouchListener(this);
			keyImage107.setOnTouchListener(this);
			keyImage109.setOnTouchListener(this);
			keyImage111.setOnTouchListener(this);
			keyImage113.setOnTouchListener(this);
			keyImage115.setOnTouchListener(this);
			keyImage117.setOnTouchListener(this);
			// Second pass over the even-numbered keys from 16 to 116, again with some groups in
			// descending order.
			keyImage16.setOnTouchListener(this);
			keyImage18.setOnTouchListener(this);
			keyImage20.setOnTouchListener(this);
			keyImage28.setOnTouchListener(this);
			keyImage26.setOnTouchListener(this);
			keyImage24.setOnTouchListener(this);
			keyImage22.setOnTouchListener(this);
			keyImage30.setOnTouchListener(this);
			keyImage32.setOnTouchListener(this);
			keyImage34.setOnTouchListener(this);
			keyImage36.setOnTouchListener(this);
			// Stands in slot 38 of the even sequence.
			blackKeyImage.setOnTouchListener(this);
			keyImage40.setOnTouchListener(this);
			keyImage42.setOnTouchListener(this);
			keyImage44.setOnTouchListener(this);
			keyImage46.setOnTouchListener(this);
			keyImage48.setOnTouchListener(this);
			keyImage50.setOnTouchListener(this);
			keyImage52.setOnTouchListener(this);
			keyImage54.setOnTouchListener(this);
			keyImage56.setOnTouchListener(this);
			keyImage58.setOnTouchListener(this);
			keyImage60.setOnTouchListener(this);
			// Stands in slot 62 of the even sequence.
			helpImage.setOnTouchListener(this);
			keyImage64.setOnTouchListener(this);
			keyImage72.setOnTouchListener(this);
			keyImage70.setOnTouchListener(this);
			keyImage68.setOnTouchListener(this);
			keyImage66.setOnTouchListener(this);
			keyImage74.setOnTouchListener(this);
			keyImage76.setOnTouchListener(this);
			keyImage78.setOnTouchListener(this);
			keyImage80.setOnTouchListener(this);
			keyImage82.setOnTouchListener(this);
			keyImage84.setOnTouchListener(this);
			keyImage86.setOnTouchListener(this);
			keyImage88.setOnTouchListener(this);
			keyImage90.setOnTouchListener(this);
			keyImage92.setOnTouchListener(this);
			keyImage94.setOnTouchListener(this);
			keyImage96.setOnTouchListener(this);
			keyImage98.setOnTouchListener(this);
			keyImage100.setOnTouchListener(this);
			keyImage102.setOnTouchListener(this);
			keyImage104.setOnTouchListener(this);
			keyImage106.setOnTouchListener(this);
			keyImage108.setOnTouchListener(this);
			keyImage116.setOnTouchListener(this);
			keyImage114.setOnTouchListener(this);
			keyImage112.setOnTouchListener(this);
			keyImage110.setOnTouchListener(this);
		} catch (NullPointerException e) {
			// The trace goes to standard error, not to Log under TAG. The activity keeps running,
			// with only the views wired before the failure responding to input.
			e.printStackTrace();
		}
	}

}
