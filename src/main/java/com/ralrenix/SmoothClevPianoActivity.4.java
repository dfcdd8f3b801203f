/*
 * Runs a piano keyboard screen. onCreate reads settings from several SharedPreferences files,
 * builds the layout, a SoundPool and the volume seek bar, starts InitTask and LoadingProgressTask,
 * and wires up the 110 key image views. It also picks a recordings folder based on the API level.
 * Recording and opening saved recordings wait on a permission request; its result arrives in
 * onRequestPermissionsResult, which uses pendingAction to resume the action that was asked for.
 * Back navigation frees the MediaPlayer and the static countdown timer, onStop drops the dialog,
 * and onDestroy clears the key images.
 */
package com.ralrenix;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Piano.Keyboard.Classic_Music.R;

import keyboard.KeyTouchHandler;
import permission.PermissionHelper;

/**
 * onCreate registers this activity as the load listener of its SoundPool and as the change
 * listener of its seek bar.
 */
public class SmoothClevPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler
{
	MediaPlayer mp;
	boolean billingReady;
	/**
	 * Static, so the timer outlives any single instance and must be cancelled explicitly, as
	 * onBackPressed does.
	 */
	public static CountDownTimer countDownTimer;
	SoundPool soundPool;
	Boolean allSoundsLoaded = false;
	SeekBar seekBar;
	Dialog dialog;
	/**
	 * The tag is the simple name of FMElectricPiano, not of this class, so this screen's log lines
	 * appear under that name.
	 */
	public static final String logTag = FMElectricPiano.class
			.getSimpleName();
	/**
	 * Holds the screen diagonal in inches computed in onCreate, not a volume value.
	 */
	double gainLevel;

	private ImageView keyView1, keyView2, keyView3, keyView4, keyView5, keyView6, keyView7, keyView8, keyView9, keyView10,
			keyView11, keyView12, keyView13, keyView14, keyView15, keyView16, keyView17, keyView18, keyView19, keyView20,
			keyView21, keyView22, keyView23, keyView24, keyView25, keyView26, keyView27, keyView28, keyView29, keyView30,
			keyView31, keyView32, keyView33, keyView34, keyView35, keyView36, keyView37, keyView38, keyView39, keyView40,
			keyView41, keyView42, keyView43, keyView44, keyView45, keyView46, keyView47, keyView48, keyView49, keyView50,
			keyView51, keyView52, keyView53, keyView54, keyView55, keyView56, keyView57, keyView58, keyView59, keyView60,
			keyView61, keyView62, keyView63, keyView64, keyView65, keyView66, keyView67, keyView68, keyView69, keyView70,
			keyView71, keyView72, keyView73, keyView74, keyView75, keyView76, keyView77, keyView78, keyView79, keyView80,
			keyView81, keyView82, keyView83, keyView84, keyView85, keyView86, keyView87, keyView88, keyView89, keyView90,
			keyView91, keyView92, keyView93, keyView94, keyView95, keyView96, keyView97, keyView98, keyView99, keyView100,
			keyView101, keyView102, keyView103, keyView104, keyView105, keyView106, keyView107, keyView108, keyView109, keyView110;
	SharedPreferences myPrefs;
	SharedPreferences pianoPrefs;
	/**
	 * A separate preferences file from myPrefs: "My Pref" with a space is not "MyPref", and
	 * launchMode is read from this one.
	 */
	SharedPreferences myPrefsWithSpace;
	SharedPreferences preferences;


	// recording file path
	private String outputDir;

	// flag to check whether record feature is enabled
	boolean recordEnabled = false;

	// flag to check permission
	boolean permissionDenied = false;

	// for pending record request
	int pendingAction = 0;

	/**
	 * Read from key "key" in "My Pref", defaulting to 0; the value 3 keeps the countdown timer
	 * running past back navigation.
	 */
	int launchMode;
	int octaveShift = 1;
	/**
	 * Multiplied by 56 pixels for the initial horizontal scroll; at its default of 0 the keyboard
	 * starts at x = 0.
	 */
	int scrollFactor = 0;
	Context context;
	String appName;
	ImageView keyImage8;

	MainActivity.LockableScrollView scrollView;

	public void onBackPressed()
	{

		// After stop and release the player cannot be reused, so the field is nulled and a second
		// back press skips this block.
		if (mp != null)
		{
			mp.stop();
			mp.release();
			mp = null;
		}
		// Because the timer is static, skipping the cancel when launchMode is 3 leaves it ticking
		// after this activity finishes.
		if (launchMode != 3 && countDownTimer != null)
		{
			countDownTimer.cancel();
			countDownTimer = null;
		}
		super.onBackPressed();

	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// context for dialog boxes
		context = this;

		// preferences to store user settings
		myPrefs = getSharedPreferences("MyPref", 0);

		// is recording enabled?
		recordEnabled = myPrefs.getBoolean("record", false);

		myPrefsWithSpace = getSharedPreferences("My Pref", 0);
		// Defaults to 0 when the key has never been written.
		launchMode = myPrefsWithSpace.getInt("key", 0);
		permissionDenied = myPrefs.getBoolean("deny", false);

		// app name
		appName = getResources().getString(R.string.app_name);

		// unsaved preferences
		preferences = getPreferences(0);

		dialog = new Dialog(context);

		octaveShift = 1;
		// Runs before every findViewById call below, which returns null for ids absent from the
		// current content view.
		showMainLayout();

		seekBar = (SeekBar) findViewById(R.id.seek_bar);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Allows up to 10 overlapping streams on the music stream, matching the stream chosen for
		// the hardware volume keys just above.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		keyImage8 = (ImageView) findViewById(R.id.learnpiano);
		
		soundPool.setOnLoadCompleteListener(this);
		Display display = getWindowManager().getDefaultDisplay();

		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);

		// screen diagonal in inches
		double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
		// Pixels divided by dots per inch gives inches per axis. For example, 1080 x 1920 px at
		// 480 dpi gives 2.25 and 4 inches, so the diagonal is sqrt(5.0625 + 16), about 4.59.
		double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
		double screenInches = Math.sqrt(x + y);
		gainLevel = screenInches;

		final InitTask task = new InitTask(this);
		// Starts background initialisation before the controls and keys are set up, so its work
		// may overlap with the setup calls that follow.
		task.execute();
		setUpControls();
		paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
		billingReady = true;
		// The preference overrides the true set just above, and that true is used only when
		// "stop_add" has never been stored.
		billingReady = paymentPrefs.getBoolean("stop_add", billingReady);
		keyImage9 = (ImageView) findViewById(R.id.stopads);
		keyImage9.setVisibility(View.GONE);

		keyImage9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});
		pianoPrefs = getSharedPreferences("piano", 0);

		Log.d(logTag, "In on create");

		// If the layout has no hsv2 view, the NullPointerException is caught and logged so
		// onCreate continues, but scrollView stays null.
		try
		{
			scrollView = (MainActivity.LockableScrollView) findViewById(R.id.hsv2);
			scrollView.setScrollingEnabled(false);
		}
		catch (NullPointerException e)
		{
			e.printStackTrace();

		}
		setUpKeys();



		Log.d(logTag, "Instance Created");

		try
		{
			// Progress starts at 56 out of 100.
			seekBar.setMax(100);
			seekBar.setProgress(56);
			seekBar.setOnSeekBarChangeListener(this);
		}
		catch (NullPointerException e)
		{
			e.printStackTrace();
		}

		// scrollview
		try
		{
			// Posting defers the scroll until the view has been laid out; a scrollTo called before
			// layout would have no width to scroll within.
			scrollView.post(new Runnable()
			{
				public void run()
				{
					scrollView.scrollTo(scrollFactor * 56, 0);
					Log.d(logTag, "Progress- " + seekBar.getProgress());
				}
			});
		}
		catch (NullPointerException e)
		{
			e.printStackTrace();
			e.getMessage();
		}

		// handle learn piano image click
        keyImage8.setOnClickListener(view -> onDocumentationClicked(view));


		LoadingProgressTask loadingProgressTask= new LoadingProgressTask();
        loadingProgressTask.execute();
        // Android 11 (API 30) and above store recordings under the public Music directory; older
        // versions use the root of external storage. In both cases a "Piano" subfolder is
        // appended.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/Piano";
        else
			outputDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Piano";

	}

	// takes permission result from the user
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
	{
		// check request codes for permissions
		switch(requestCode)
		{
			// for read permission request
			case 100:
				// An empty result array, which Android delivers when the request is interrupted,
				// skips both the pending action and the dialog.
				if (grantResults.length > 0)
				{
					boolean storePerm = grantResults[0] == PackageManager.PERMISSION_GRANTED;
					// Index 0 is taken as the storage result and index 1 as the audio result, so
					// the permissions must be requested in that order.
					boolean recPerm = grantResults[1] == PackageManager.PERMISSION_GRANTED;
					if(storePerm && recPerm)
					{
						// permission granted
						switch(pendingAction)
						{
							case 1:
								startRecording();
								break;

							// open recorded files
							case 2:
								openRecordedFile();
								break;
						}
					}
					else
					{
						// permission denied: point to the settings unless a rationale can still be shown
						if(!PermissionHelper.shouldShowRationale(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) && !PermissionHelper.shouldShowRationale(this, android.Manifest.permission.RECORD_AUDIO))
						{
							showPermissionDialog();
						}
					}
				}
				break;

			// for write permission request
			case 200:
				// Same handling as request 100, except that the storage permission checked for a
				// rationale is WRITE_EXTERNAL_STORAGE instead of READ.
				if (grantResults.length > 0)
				{
					boolean storePerm = grantResults[0] == PackageManager.PERMISSION_GRANTED;
					boolean recPerm = grantResults[1] == PackageManager.PERMISSION_GRANTED;
					if(storePerm && recPerm)
					{
						// permission granted
						switch(pendingAction)
						{
							case 1:
								startRecording();
								break;

							// open recorded files
							case 2:
								openRecordedFile();
								break;
						}
					}
					else
					{
						// permission denied: point to the settings unless a rationale can still be shown
						if(!PermissionHelper.shouldShowRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) && !PermissionHelper.shouldShowRationale(this, android.Manifest.permission.RECORD_AUDIO))
						{
							showPermissionDialog();
						}
					}
				}
				break;
		}
	}

	// on stop of activity
	protected void onStop() {
		super.onStop();

		// dismiss the dialog if it is showing
		if ((dialog != null) && dialog.isShowing())
		{

			dialog.dismiss();
			// Nulling the field makes later onStop calls skip the dismiss, and the dialog is not
			// rebuilt until onCreate runs again.
			dialog = null;
		}

	}

	// on destroy of activity
	protected void onDestroy() {
		super.onDestroy();

		// release image views
		keyView1.setImageDrawable(null);
		keyView2.setImageDrawable(null);
		keyView3.setImageDrawable(null);
		keyView4.setImageDrawable(null);
		keyView5.setImageDrawable(null);
		keyView6.setImageDrawable(null);
		keyView7.setImageDrawable(null);
		keyView8.setImageDrawable(null);
		keyView9.setImageDrawable(null);
		keyView10.setImageDrawable(null);
		keyView11.setImageDrawable(null);
		keyView12.setImageDrawable(null);
		keyView13.setImageDrawable(null);
		keyView14.setImageDrawable(null);
		keyView15.setImageDrawable(null);
		keyView16.setImageDrawable(null);
		keyView17.setImageDrawable(null);
		keyView18.setImageDrawable(null);
		keyView19.setImageDrawable(null);
		keyView20.setImageDrawable(null);
		keyView21.setImageDrawable(null);
		keyView22.setImageDrawable(null);
		keyView23.setImageDrawable(null);
		keyView24.setImageDrawable(null);
		keyView25.setImageDrawable(null);
		keyView26.setImageDrawable(null);
		keyView27.setImageDrawable(null);
		keyView28.setImageDrawable(null);
		keyView29.setImageDrawable(null);
		keyView30.setImageDrawable(null);
		keyView31.setImageDrawable(null);
		keyView32.setImageDrawable(null);
		keyView33.setImageDrawable(null);
		keyView34.setImageDrawable(null);
		keyView35.setImageDrawable(null);
		keyView36.setImageDrawable(null);
		keyView37.setImageDrawable(null);
		keyView38.setImageDrawable(null);
		keyView39.setImageDrawable(null);
		keyView40.setImageDrawable(null);
		keyView41.setImageDrawable(null);
		keyView42.setImageDrawable(null);
		keyView43.setImageDrawable(null);
		keyView44.setImageDrawable(null);
		keyView45.setImageDrawable(null);
		keyView46.setImageDrawable(null);
		keyView47.setImageDrawable(null);
		keyView48.setImageDrawable(null);
		keyView49.setImageDrawable(null);
		keyView50.setImageDrawable(null);
		keyView51.setImageDrawable(null);
		keyView52.setImageDrawable(null);
		keyView53.setImageDrawable(null);
		keyView54.setImageDrawable(null);
		keyView55.setImageDrawable(null);
		keyView56.setImageDrawable(null);
		keyView57.setImageDrawable(null);
		keyView58.setImageDrawable(null);
		keyView59.setImageDrawable(null);
		keyView60.setImageDrawable(null);
		keyView61.setImageDrawable(null);
		keyView62.setImageDrawable(null);
		keyView63.setImageDrawable(null);
		keyView64.setImageDrawable(null);
		keyView65.setImageDrawable(null);
		keyView66.setImageDrawable(null);
		keyView67.setImageDrawable(null);
		keyView68.setImageDrawable(null);
		keyView69.setImageDrawable(null);
		keyView70.setImageDrawable(null);
		keyView71.setImageDrawable(null);
		keyView72.setImageDrawable(null);
		keyView73.setImageDrawable(null);
		keyView74.setImageDrawable(null);
		keyView75.setImageDrawable(null);
		keyView76.setImageDrawable(null);
		keyView77.setImageDrawable(null);
		keyView78.setImageDrawable(null);
		keyView79.setImageDrawable(null);
		keyView80.setImageDrawable(null);
		keyView81.setImageDrawable(null);
		keyView82.setImageDrawable(null);
		keyView83.setImageDrawable(null);
		keyView84.setImageDrawable(null);
		keyView85.setImageDrawable(null);
		keyView86.setImageDrawable(null);
		keyView87.setImageDrawable(null);
		keyView88.setImageDrawable(null);
		keyView89.setImageDrawable(null);
		keyView90.setImageDrawable(null);
		keyView91.setImageDrawable(null);
		keyView92.setImageDrawable(null);
		keyView93.setImageDrawable(null);
		keyView94.setImageDrawable(null);
		keyView95.setImageDrawable(null);
		keyView96.setImageDrawable(null);
		keyView97.setImageDrawable(null);
		keyView98.setImageDrawable(null);
		keyView99.setImageDrawable(null);
		keyView100.setImageDrawable(null);
		keyView101.setImageDrawable(null);
		keyView102.setImageDrawable(null);
		keyView103.setImageDrawable(null);
		keyView104.setImageDrawable(null);
		keyView105.setImageDrawable(null);
		keyView106.setImageDrawable(null);
		keyView107.setImageDrawable(null);
		keyView108.setImageDrawable(null);
		keyView109.setImageDrawable(null);
		keyView110.setImageDrawable(null);
	}
}
