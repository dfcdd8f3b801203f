/*
 * Holds the views and playback state for a keyboard screen and connects touch input from those
 * views back into the activity. The activity implements the touch, seek-bar, sound-pool load and
 * KeyTouchHandler callbacks itself, so every key image and control view is given this same object
 * as its listener. bindKeyTouchListeners must run only after the view fields have been assigned. A
 * null field stops the binding at that point, and every view listed after it gets no listener.
 */
package com.ralrenix;

import android.annotation.SuppressLint;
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

import com.Piano.Keyboard.Classic_Music.R;

import handlers.KeyTouchHandler;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Because the activity is itself the OnTouchListener, a single onTouch method receives the events
 * for all 110 key views and the control views. It must tell them apart by the View argument it is
 * passed.
 */
public class SoulOrganPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {
	/**
	 * The tag is built from FMElectricPiano's simple name, not from this class, so log lines from
	 * this activity appear under that name.
	 */
	public static final String logTag = FMElectricPiano.class.getSimpleName();
	MediaPlayer mediaPlayer;
	Button GiftButton;
	ImageView aboutIndicator;
	SharedPreferences activityPrefs;
	com.android.billingclient.api.b_2 billingClient;
	private MediaRecorder recorder;
	private String recordDirectory;
	private String recordFilePath;
	/**
	 * Each key image is a separate field rather than an array element, so any key that is added or
	 * removed must also be added to or removed from the binding list in bindKeyTouchListeners.
	 */
	private ImageView keyImage1,
			keyImage2,
			keyImage3,
			keyImage4,
			keyImage5,
			keyImage6,
			keyImage7,
			keyImage8,
			keyImage9,
			keyImage10,
			keyImage11,
			keyImage12,
			keyImage13,
			keyImage14,
			keyImage15,
			keyImage16,
			keyImage17,
			keyImage18,
			keyImage19,
			keyImage20,
			keyImage21,
			keyImage22,
			keyImage23,
			keyImage24,
			keyImage25,
			keyImage26,
			keyImage27,
			keyImage28,
			keyImage29,
			keyImage30,
			keyImage31,
			keyImage32,
			keyImage33,
			keyImage34,
			keyImage35,
			keyImage36,
			keyImage37,
			keyImage38,
			keyImage39,
			keyImage40,
			keyImage41,
			keyImage42,
			keyImage43,
			keyImage44,
			keyImage45,
			keyImage46,
			keyImage47,
			keyImage48,
			keyImage49,
			keyImage50,
			keyImage51,
			keyImage52,
			keyImage53,
			keyImage54,
			keyImage55,
			keyImage56,
			keyImage57,
			keyImage58,
			keyImage59,
			keyImage60,
			keyImage61,
			keyImage62,
			keyImage63,
			keyImage64,
			keyImage65,
			keyImage66,
			keyImage67,
			keyImage68,
			keyImage69,
			keyImage70,
			keyImage71,
			keyImage72,
			keyImage73,
			keyImage74,
			keyImage75,
			keyImage76,
			keyImage77,
			keyImage78,
			keyImage79,
			keyImage80,
			keyImage81,
			keyImage82,
			keyImage83,
			keyImage84,
			keyImage85,
			keyImage86,
			keyImage87,
			keyImage88,
			keyImage89,
			keyImage90,
			keyImage91,
			keyImage92,
			keyImage93,
			keyImage94,
			keyImage95,
			keyImage96,
			keyImage97,
			keyImage98,
			keyImage99,
			keyImage100,
			keyImage101,
			keyImage102,
			keyImage103,
			keyImage104,
			keyImage105,
			keyImage106,
			keyImage107,
			keyImage108,
			keyImage109,
			keyImage110;

	/**
	 * controlImage4 gets a click listener and the other four controls get the shared touch
	 * listener. backgroundImage also receives touches, so onTouch must cope with events that do
	 * not come from a key.
	 */
	ImageView controlImage5,
			controlImage3,
			controlImage4,
			controlImage6,
			controlImage7,
			backgroundImage;

	Context context;
	SoundPool soundPool;
	int layoutMode = 1;
	int scrollStep = 0;
	boolean isRecording = false;
	long elapsedMillis;
	private int currentIndex = 1;
	/**
	 * The list starts empty, so any code that reads it by index before entries are added would be
	 * out of range.
	 */
	ArrayList<String> instrumentNames = new ArrayList<String>();
	/**
	 * The annotation silences the lint warning raised when a view gets a touch listener that may
	 * never call performClick.
	 */
	@SuppressLint("ClickableViewAccessibility")
	public void bindKeyTouchListeners() {
		// A single try covers every call. The first null field throws and skips all the calls
		// after it, so the order of the lines decides what stays bound. For example, if keyImage50
		// were null, the controls and keyImage1 to keyImage49 would be bound, while keyImage50 to
		// keyImage110 would get no listener.
		try {
			// A click listener fires once per completed tap instead of on every touch event, so
			// the recording toggle in onRecordButtonClick runs once per press. The lambda passes
			// the tapped view straight through to it.
			controlImage4.setOnClickListener(v -> onRecordButtonClick(v));
			// The indicator and button are bound before the keys, so they still get the touch
			// listener even if a key field turns out to be null.
			aboutIndicator.setOnTouchListener(this);
			GiftButton.setOnTouchListener(this);
			controlImage6.setOnTouchListener(this);
			controlImage3.setOnTouchListener(this);
			controlImage5.setOnTouchListener(this);
			backgroundImage.setOnTouchListener(this);
			controlImage7.setOnTouchListener(this);
			// Keys are bound in ascending order from keyImage1 to keyImage110, which is the order
			// that decides how far binding gets when one field is null.
			keyImage1.setOnTouchListener(this);
			keyImage2.setOnTouchListener(this);
			keyImage3.setOnTouchListener(this);
			keyImage4.setOnTouchListener(this);
			keyImage5.setOnTouchListener(this);
			keyImage6.setOnTouchListener(this);
			keyImage7.setOnTouchListener(this);
			keyImage8.setOnTouchListener(this);
			keyImage9.setOnTouchListener(this);
			keyImage10.setOnTouchListener(this);
			keyImage11.setOnTouchListener(this);
			keyImage12.setOnTouchListener(this);
			keyImage13.setOnTouchListener(this);
			keyImage14.setOnTouchListener(this);
			keyImage15.setOnTouchListener(this);
			keyImage16.setOnTouchListener(this);
			keyImage17.setOnTouchListener(this);
			keyImage18.setOnTouchListener(this);
			keyImage19.setOnTouchListener(this);
			keyImage20.setOnTouchListener(this);
			keyImage21.setOnTouchListener(this);
			keyImage22.setOnTouchListener(this);
			keyImage23.setOnTouchListener(this);
			keyImage24.setOnTouchListener(this);
			keyImage25.setOnTouchListener(this);
			keyImage26.setOnTouchListener(this);
			keyImage27.setOnTouchListener(this);
			keyImage28.setOnTouchListener(this);
			keyImage29.setOnTouchListener(this);
			keyImage30.setOnTouchListener(this);
			keyImage31.setOnTouchListener(this);
			keyImage32.setOnTouchListener(this);
			keyImage33.setOnTouchListener(this);
			keyImage34.setOnTouchListener(this);
			keyImage35.setOnTouchListener(this);
			keyImage36.setOnTouchListener(this);
			keyImage37.setOnTouchListener(this);
			keyImage38.setOnTouchListener(this);
			keyImage39.setOnTouchListener(this);
			keyImage40.setOnTouchListener(this);
			keyImage41.setOnTouchListener(this);
			keyImage42.setOnTouchListener(this);
			keyImage43.setOnTouchListener(this);
			keyImage44.setOnTouchListener(this);
			keyImage45.setOnTouchListener(this);
			keyImage46.setOnTouchListener(this);
			keyImage47.setOnTouchListener(this);
			keyImage48.setOnTouchListener(this);
			keyImage49.setOnTouchListener(this);
			keyImage50.setOnTouchListener(this);
			keyImage51.setOnTouchListener(this);
			keyImage52.setOnTouchListener(this);
			keyImage53.setOnTouchListener(this);
			keyImage54.setOnTouchListener(this);
			keyImage55.setOnTouchListener(this);
			keyImage56.setOnTouchListener(this);
			keyImage57.setOnTouchListener(this);
			keyImage58.setOnTouchListener(this);
			keyImage59.setOnTouchListener(this);
			keyImage60.setOnTouchListener(this);
			keyImage61.setOnTouchListener(this);
			keyImage62.setOnTouchListener(this);
			keyImage63.setOnTouchListener(this);
			keyImage64.setOnTouchListener(this);
			keyImage65.setOnTouchListener(this);
			keyImage66.setOnTouchListener(this);
			keyImage67.setOnTouchListener(this);
			keyImage68.setOnTouchListener(this);
			keyImage69.setOnTouchListener(this);
			keyImage70.setOnTouchListener(this);
			keyImage71.setOnTouchListener(this);
			keyImage72.setOnTouchListener(this);
			keyImage73.setOnTouchListener(this);
			keyImage74.setOnTouchListener(this);
			keyImage75.setOnTouchListener(this);
			keyImage76.setOnTouchListener(this);
			keyImage77.setOnTouchListener(this);
			keyImage78.setOnTouchListener(this);
			keyImage79.setOnTouchListener(this);
			keyImage80.setOnTouchListener(this);
			keyImage81.setOnTouchListener(this);
			keyImage82.setOnTouchListener(this);
			keyImage83.setOnTouchListener(this);
			keyImage84.setOnTouchListener(this);
			keyImage85.setOnTouchListener(this);
			keyImage86.setOnTouchListener(this);
			keyImage87.setOnTouchListener(this);
			keyImage88.setOnTouchListener(this);
			keyImage89.setOnTouchListener(this);
			keyImage90.setOnTouchListener(this);
			keyImage91.setOnTouchListener(this);
			keyImage92.setOnTouchListener(this);
			keyImage93.setOnTouchListener(this);
			keyImage94.setOnTouchListener(this);
			keyImage95.setOnTouchListener(this);
			keyImage96.setOnTouchListener(this);
			keyImage97.setOnTouchListener(this);
			keyImage98.setOnTouchListener(this);
			keyImage99.setOnTouchListener(this);
			keyImage100.setOnTouchListener(this);
			keyImage101.setOnTouchListener(this);
			keyImage102.setOnTouchListener(this);
			keyImage103.setOnTouchListener(this);
			keyImage104.setOnTouchListener(this);
			keyImage105.setOnTouchListener(this);
			keyImage106.setOnTouchListener(this);
			keyImage107.setOnTouchListener(this);
			keyImage108.setOnTouchListener(this);
			keyImage109.setOnTouchListener(this);
			keyImage110.setOnTouchListener(this);

		} catch (NullPointerException e) {

			// Only the stack trace is printed, and the method returns normally, so callers cannot
			// tell that binding stopped partway. Touches on the views left unbound are then simply
			// not delivered to onTouch.
			e.printStackTrace();
		}

	}

}
