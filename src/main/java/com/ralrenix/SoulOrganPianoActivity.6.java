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

public class SoulOrganPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {
	/**
	 * Log output from this activity appears under the FMElectricPiano class name.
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
	ArrayList<String> instrumentNames = new ArrayList<String>();
	@SuppressLint("ClickableViewAccessibility")
	public void bindKeyTouchListeners() {
		try {
			// Only the record button takes a click listener; every other view routes touches to
			// this activity.
			controlImage4.setOnClickListener(v -> onRecordButtonClick(v));
			aboutIndicator.setOnTouchListener(this);
			GiftButton.setOnTouchListener(this);
			controlImage6.setOnTouchListener(this);
			controlImage3.setOnTouchListener(this);
			controlImage5.setOnTouchListener(this);
			backgroundImage.setOnTouchListener(this);
			controlImage7.setOnTouchListener(this);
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

			e.printStackTrace();
		}

	}



	public void updateScrollUnit() {
		Log.i("", " name == " + Build.VERSION.SDK_INT);
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		int width = size.x;

		Log.d(logTag, "if---------------------------------------= =>" + width);

		// Scroll step comes from display width in pixels, and branch order matters: 2560 gives 33,
		// 1900 gives 52, exactly 1920 fails the first two tests and gets 35, 1280 gives 19, 800
		// and 400 give 20, 399 gives 12.
		if (width > 1920) {
			scrollStep = 33;
			Log.d(logTag, "Unit Scroll Value = " + scrollStep);
		} else if (width < 1920 && width >= 1836) {
			scrollStep = 52;
			Log.d(logTag, "Unit Scroll Value = " + scrollStep);
		} else if (width <= 1920 && width > 1280) {
			scrollStep = 35;
			Log.d(logTag, "Unit Scroll Value = " + scrollStep);
		}
		else if (width <= 1280 && width > 800) {
			scrollStep = 19;
			Log.d(logTag, "Unit Scroll Value = " + scrollStep);
		}
		else if (width <= 800 && width >= 400) {
			scrollStep = 20;
			Log.d(logTag, "Unit Scroll Value = " + scrollStep);
		}
		else {
			scrollStep = 12;
			Log.d(logTag, "Unit Scroll Value = " + scrollStep);
		}

	}

	/**
	 * Chooses layout mode 2 for a screen diagonal of 6 inches or more, else 1. For example, 1080 x
	 * 1920 pixels at 420 dpi is 2.57 x 4.57 inches, a diagonal of about 5.24, so mode 1.
	 */
	public void updateLayoutMode() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Height
		float y = dm.heightPixels / dm.ydpi;
		// Width
		float x = dm.widthPixels / dm.xdpi;
		// Screen diagonal in inches
		double diagonal = Math.sqrt((x * x + y * y));
		if (diagonal >= 6)
			layoutMode = 2;
		else
			layoutMode = 1;

	}

	/*
	 * Enable/Disable Audio Recording
	 */

	public void toggleRecording() {
		// No recording may start while a player exists; the user is told to stop playback first.
		if (mediaPlayer != null) {
			Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
			return;
		}
		if (!isRecording)
		{
			try
			{
				// The flag is set before the recorder is built, so if setup or start throws it
				// stays true and the next call takes the stop branch.
				isRecording = true;
				controlImage4.setImageResource(R.drawable.soul_recording);

				try
				{
                    // Both views stay disabled while recording; the stop branch enables the
                    // background again, and the timer below enables the record button.
                    backgroundImage.setEnabled(false);
                    controlImage4.setEnabled(false);

					if (!isRecordingDirectoryReady())
					{
						File file = new File(recordDirectory);
						file.mkdirs();
					}
					// Starts at 1000 when the key is absent and is incremented and stored on every
					// start, so the first recording stores 1001.
					elapsedMillis = activityPrefs.getLong("PIANO_COUNTER", 1000L);
					Long tsLong = System.currentTimeMillis();
					// Dots instead of colons keep the timestamp usable in a file name; recordings
					// made in the same second share a path.
					String ts = new SimpleDateFormat("yyyy.MM.dd HH.mm.ss").format(new Date(tsLong));
					recordFilePath = recordDirectory + "/soul_organ_recording_" + ts + ".mp3";

					// MediaRecorder needs source, then output format, then encoder, then output
					// file, all before prepare() and start(); reordering these calls throws
					// IllegalStateException.
					recorder = new MediaRecorder();
					recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
					recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
					recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
					recorder.setOutputFile(recordFilePath);
				}
				catch (NullPointerException e)
				{
					e.printStackTrace();
				}
				recorder.prepare();
				recorder.start();
			} catch (IllegalStateException | IOException | NullPointerException e) {
				e.printStackTrace();
			}
			catch (RuntimeException e)
			{
				e.printStackTrace();
			}

			Toast.makeText(getApplicationContext(), "Recording started", Toast.LENGTH_LONG).show();

            // The TimerTask runs on the timer thread, so the re-enable is posted to the UI thread;
            // the 2000 ms delay blocks a double tap on the record button.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            controlImage4.setEnabled(true);
                        }
                    });
                }
            }, 2000);

			elapsedMillis = elapsedMillis + 1;
			SharedPreferences.Editor editor = activityPrefs.edit();

			editor.putLong("PIANO_COUNTER", elapsedMillis);
			// commit() writes synchronously, so the counter is stored before the method returns.
			editor.commit();

		} else {
			try {
				controlImage4.setImageResource(R.drawable.soul_record);
				// stop() must come before release(); recorder is then set to null so that no
				// released instance is reused.
				recorder.stop();
				recorder.release();
				recorder = null;
				controlImage5.setEnabled(true);
                backgroundImage.setEnabled(true);
				isRecording = false;

				Toast.makeText(getApplicationContext(), "Audio recorded successfully", Toast.LENGTH_LONG).show();
			}
			catch (RuntimeException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Shows a fake loading overlay for about 10 seconds: 20 steps of 500 ms, one label per step.
	 */
	private class LoadingTask extends AsyncTask<Void, Integer, Void> {

		TextView tvp;
		ProgressBar progressBar;
		FrameLayout frame;

		@Override
		protected Void doInBackground(Void... params) {

			int[] counterArray = new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20 };

			for (int i : counterArray) {
				try {
					Thread.sleep(500);
					publishProgress(i * 5);
				} catch (InterruptedException e) {
					e.printStackTrace();
					// An interrupt ends the loop early; onPostExecute still hides the overlay.
					break;
				} catch (Exception e) {
					e.printStackTrace();
					break;
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			super.onPostExecute(result);
			frame.setVisibility(View.GONE);

		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
			// Progress arrives as 5 to 100 in steps of 5, so this gives indices 1 to 20; the list
			// holds 21 entries, so index 20 is valid and entry 0 is never shown.
			int currentPercent = values[0] / 5;
			tvp.setText(instrumentNames.get(currentPercent) + "");
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			tvp = (TextView) findViewById(R.id.tvp);
			progressBar = (ProgressBar) findViewById(R.id.progressBar);
			frame = (FrameLayout) findViewById(R.id.frame);
			frame.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.VISIBLE);
			// Entries are appended on every run, so a second run leaves 42 entries, but only
			// indices 1 to 20 are ever read.
			instrumentNames.add("Intialize Graphics");
			instrumentNames.add("Loading Graphics");
			instrumentNames.add("Intialize Tone");
			instrumentNames.add("Loading Graphics");
			instrumentNames.add("Set Voice ");
			instrumentNames.add("Set 1st octave");
			instrumentNames.add("Set 2nd octave");
			instrumentNames.add("Set 3rd octave");
			instrumentNames.add("Set 4th octave");
			instrumentNames.add("Set 5th octave");
			instrumentNames.add("Load 1st octave tone");
			instrumentNames.add("Load 2nd octave tone");
			instrumentNames.add("Load 3rd octave tone");
			instrumentNames.add("Load 4th octave tone");
			instrumentNames.add("Load 5th octave tone");
			instrumentNames.add("Loading 1st Listener");
			instrumentNames.add("Loading 2nd Listener");
			instrumentNames.add("Loading 3rd Listener");
			instrumentNames.add("Loading 4th Listener");
			instrumentNames.add("Loading 5th Listener");
			instrumentNames.add("Loading 5th Listener");
		}
	}

	public class InitTask extends AsyncTask<Void, Void, Void> {

		ProgressDialog progressDialog;
		Context context;

		public InitTask(Context context) {
			this.context = context;
		}

		@Override
		protected Void doInBackground(Void... params) {

			// All the work is posted to the UI thread, because it touches views; the background
			// thread only queues it.
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// Views are bound first, because sounds and touch listeners are set up on
					// those fields next.
					bindViews();
					loadSounds();
					bindKeyTouchListeners();

				}
			});

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// The dialog exists only once onPreExecute has run; the check guards a dismiss without
			// it.
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Log.d(logTag, "In onPreExecute");
			progressDialog = new ProgressDialog(context, R.style.MyDialog);
			progressDialog.setMessage("Loading....");
			progressDialog.setIndeterminate(false);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			// The dialog cannot be cancelled, so it stays until onPostExecute dismisses it.
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

	}

}
