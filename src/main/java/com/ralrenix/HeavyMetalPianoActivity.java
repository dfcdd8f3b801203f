package com.ralrenix;
import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.a_2;
import com.Piano.Keyboard.Classic_Music.R;
import com.android.billingclient.api.SkuDetails;

import billing.BillingSetupListener;
import billing.KeyTouchHandler;
import permission.PermissionHelper;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Piano screen that records from the microphone once recording is unlocked, asks for a store
 * rating when the recording countdown ends, and starts an in-app purchase when recording is still
 * locked.
 */
public class HeavyMetalPianoActivity extends AppCompatActivity implements  SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {
	MediaPlayer mediaPlayer;
	Boolean flag = false;
	SoundPool soundPool;
	int[] noteBuffer = new int[60];
	int scaleFactor = 1;
	int lastSoundId = 0;
	int currentPage = 0;
	double screenDiagonal;

	SeekBar progressSeekBar;

	ImageView pianoKeyQ;
	ImageView pianoKeyR;

	ImageView pianoCategoryButton;

	ImageView pianoKeyP;
	public static int finishState;

	Button actionButton;
	public static CountDownTimer recordCountdown;
	String appName;
	Dialog dialog;
	SharedPreferences mainPrefs;
	Context context;
	String storeUrl = "https://play.google.com/store/apps/details?id=com.Piano.Keyboard.Classic_Music";

	int selectedOption ;
	ImageView logoImage;
	ImageView helpImage;
	ImageView keyImage71;
	ImageView keyImage90;

	boolean isRecording = false;
	ImageView aboutButton;
	MainActivity.LockableScrollView scrollView;
	private String musicFolderPath;
	private String recordingPath;
	private MediaRecorder mediaRecorder;
	public int selectedOctave = 1;
	int rateAction = 0;
	boolean hasRecordUnlock = false;
	SharedPreferences pianoPrefs, pianoPrefs2;
	SharedPreferences recordPrefs;


	SharedPreferences paymentPrefs;

	boolean denied = false;
	long recordCounter;
	boolean ratingShown;
	ArrayList<String> loadingSteps = new ArrayList<>();

	String unlockSkuId = "unlock.recording";
	com.android.billingclient.api.b_2 billingClient;
	int pendingPermissionAction = 0;
	String logTag = "piano";

	private ImageView keyView1;
	private ImageView keyView2;
	private ImageView keyView3;
	private ImageView keyView4;
	private ImageView keyView5;
	private ImageView keyView6;
	private ImageView keyView7;
	private ImageView keyView8;
	private ImageView keyView9;
	private ImageView keyView10;
	private ImageView keyView11;
	private ImageView keyView12;
	private ImageView keyView13;
	private ImageView keyView14;
	private ImageView keyView15;
	private ImageView keyView16;
	private ImageView keyView17;
	private ImageView keyView18;
	private ImageView keyView19;
	private ImageView keyView20;
	private ImageView keyView21;
	private ImageView keyView22;
	private ImageView keyView23;
	private ImageView keyView24;
	private ImageView keyView25;
	private ImageView keyView26;
	private ImageView keyView27;
	private ImageView keyView28;
	private ImageView keyView29;
	private ImageView keyView30;
	private ImageView keyView31;
	private ImageView keyView32;
	private ImageView keyView33;
	private ImageView keyView34;
	private ImageView keyView35;
	private ImageView keyView36;
	private ImageView keyView37;
	private ImageView keyView38;
	private ImageView keyView39;
	private ImageView keyView40;
	private ImageView keyView41;
	private ImageView keyView42;
	private ImageView keyView43;
	private ImageView keyView44;
	private ImageView keyView45;
	private ImageView keyView46;
	private ImageView keyView47;
	private ImageView keyView48;
	private ImageView keyView49;
	private ImageView keyView50;
	private ImageView keyView51;
	private ImageView keyView52;
	private ImageView keyView53;
	private ImageView keyView54;
	private ImageView keyView55;
	private ImageView keyView56;
	private ImageView keyView57;
	private ImageView keyView58;
	private ImageView keyView59;
	private ImageView keyView60;
	private ImageView keyView61;
	private ImageView keyView62;
	private ImageView keyView63;
	private ImageView keyView64;
	private ImageView keyView65;
	private ImageView keyView66;
	private ImageView keyView67;
	private ImageView keyView68;
	private ImageView keyView69;
	private ImageView keyView70;
	private ImageView keyView71;
	private ImageView keyView72;
	private ImageView keyView73;
	private ImageView keyView74;
	private ImageView keyView75;
	private ImageView keyView76;
	private ImageView keyView77;
	private ImageView keyView78;
	private ImageView keyView79;
	private ImageView keyView80;
	private ImageView keyView81;
	private ImageView keyView82;
	private ImageView keyView83;
	private ImageView keyView84;
	private ImageView keyView85;
	private ImageView keyView86;
	private ImageView keyView87;
	private ImageView keyView88;
	private ImageView keyView89;
	private ImageView keyView90;
	private ImageView keyView91;
	private ImageView keyView92;
	private ImageView keyView93;
	private ImageView keyView94;
	private ImageView keyView95;
	private ImageView keyView96;
	private ImageView keyView97;
	private ImageView keyView98;
	private ImageView keyView99;
	private ImageView keyView100;
	private ImageView keyView101;
	private ImageView keyView102;
	private ImageView keyView103;
	private ImageView keyView104;
	private ImageView keyView105;
	private ImageView keyView106;
	private ImageView keyView107;
	private ImageView keyView108;
	private ImageView keyView109;
	private ImageView keyView110;

	private void stopRecordingIfActive() {
		if (isRecording) {
			try {
				// The countdown is cancelled only when selectedOption isn't 3, so a countdown must
				// exist whenever recording with any other option. Any RuntimeException here is
				// only printed.
				if (selectedOption != 3) {
					recordCountdown.cancel();
					recordCountdown = null;
				}
				pianoKeyP.setImageResource(R.drawable.metal_record);
				mediaRecorder.stop();
				mediaRecorder.release();
				mediaRecorder = null;
				pianoKeyQ.setEnabled(true);
				pianoKeyR.setEnabled(true);
				isRecording = false;
				pianoKeyP.setEnabled(true);
				Toast.makeText(getApplicationContext(), "Audio recorded successfully", Toast.LENGTH_LONG).show();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}

	private void startRecordingCountdown() {

		// Runs for 300000 ms, which is 5 minutes, ticking once per second. When it ends,
		// finishState becomes 2 and the rating dialog opens.
		recordCountdown = new CountDownTimer(300000, 1000) {
			public void onTick(long millisUntilFinished) {
				DecimalFormat format = new DecimalFormat("00");
				long hours = (millisUntilFinished / 3600000) % 24;
				long minutes = (millisUntilFinished / 60000) % 60;
				long seconds = (millisUntilFinished / 1000) % 60;
			}

			public void onFinish() {
				finishState = 2;
				showRateDialog();
				rateAction = 0;
			}
		}.start();
	}

	private void scrollToCurrentPage() {

		// Horizontal offset is 56 px per page, so page 3 scrolls to x = 168.
		scrollView.scrollTo(currentPage * 56, 0);
		Log.d("ElectricPianoActivi", "Progress- " + progressSeekBar.getProgress());
	}

	private void saveRecordUnlock(com.android.billingclient.api.e_2 billingResult, String sku) {
		Log.i(logTag, billingResult.a());
		if (billingResult.b() == 0 && hasRecordUnlock) {
			SharedPreferences.Editor editor = recordPrefs.edit();
			editor.putBoolean("record", true);
			editor.apply();
			hasRecordUnlock = true;

		}
	}

	private void logPermissionCheck(View v) {
		try {
			Log.d("A", "Permission");


		} catch (IllegalStateException e) {
			e.printStackTrace();
			Toast.makeText(this, "Please add your google account", Toast.LENGTH_SHORT).show();
		}

	}

	private void openDocumentation(View view) {
		stopRecordingIfActive();

		startActivity(new Intent(HeavyMetalPianoActivity.this, Documentation.class));
	}

	private void openAppSettings(AlertDialog alert, View v) {
		// Opens this app's own system settings page, found by its package URI.
		Intent intent = new Intent(
				android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri
				.parse("package:com.Piano.Keyboard.Classic_Music"));
		startActivity(intent);
		alert.dismiss();
	}

	private void launchPurchaseFlow(String sku) {
		// A new billing client is built on every purchase attempt.
		billingClient = com.android.billingclient.api.b_2.c(this).b().c(this).a();
		billingClient.e(new BillingSetupListener() {
			@Override
			public void onBillingSetupFinished(com.android.billingclient.api.e_2 billingResult) {
				List<String> skuList = new ArrayList<>();
				skuList.add(sku);
				com.android.billingclient.api.f_2.a_2 params = com.android.billingclient.api.f_2
						.c();
				// The query holds just the one sku as an "inapp" product, because only the first
				// returned detail is used to launch the flow.
				params.b(skuList).c("inapp");
				billingClient.d(params
								.a(),
						this::launchBillingFlow);
			}

			@Override
			public void onBillingServiceDisconnected() {
			}

			private void launchBillingFlow(com.android.billingclient.api.e_2 billingResult, List skuDetailsList) {
				// A non-zero result or a null list ends the attempt with no message to the user.
				if (billingResult.b() == 0 && skuDetailsList != null) {
					com.android.billingclient.api.d_2 purchaseParams = com.android.billingclient.api.d_2
							.a()
							.b((SkuDetails) skuDetailsList.get(0)).a();
					billingClient.b(HeavyMetalPianoActivity.this, purchaseParams);
				}
			}
		});
	}

	/**
	 * Picking the store or the star row stores 3 under "key" in "My Pref"; "later" stores 0.
	 */
	private void openStorePage(AlertDialog alert, View v) {
		alert.dismiss();
		selectedOption = 3;
		SharedPreferences mainPrefs = getSharedPreferences("My Pref", HeavyMetalPianoActivity.MODE_PRIVATE);
		SharedPreferences.Editor editor = mainPrefs.edit();
		editor.putInt("key", selectedOption);
		editor.apply();
		Uri uri = Uri.parse(storeUrl);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}

	/**
	 * rateAction becomes 2 after this choice and after "later", but not after the user goes to the
	 * store.
	 */
	private void dismissRatingPrompt(AlertDialog alert, View v) {
		alert.dismiss();
		selectedOption = 3;
		SharedPreferences mainPrefs = getSharedPreferences("My Pref", HeavyMetalPianoActivity.MODE_PRIVATE);
		SharedPreferences.Editor editor = mainPrefs.edit();
		editor.putInt("key", selectedOption);
		editor.apply();
		rateAction = 2;
	}

	private void declineRating(AlertDialog alert, View v) {
		alert.dismiss();
		selectedOption = 0;
		mainPrefs = getSharedPreferences("My Pref", HeavyMetalPianoActivity.MODE_PRIVATE);
		SharedPreferences.Editor editor = mainPrefs.edit();
		editor.putInt("key", selectedOption);
		editor.apply();
		rateAction = 2;
	}

	private void openStoreRating(AlertDialog alert, View v) {
		alert.dismiss();
		selectedOption = 3;
		SharedPreferences mainPrefs = getSharedPreferences("My Pref", HeavyMetalPianoActivity.MODE_PRIVATE);
		SharedPreferences.Editor editor = mainPrefs.edit();
		editor.putInt("key", selectedOption);
		editor.apply();
		Uri uri = Uri.parse(storeUrl);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}

	private void onRecordClicked(View v) {

		// Recording needs the unlock; otherwise the purchase flow starts and any exception from it
		// is only printed.
		if (hasRecordUnlock) {
			// Set before the permission check, so it holds 1 whether or not a request follows.
			pendingPermissionAction = 1;
			if (!hasRecordPermissions()) {
				requestRecordPermissions();
			} else {
				toggleRecording();
			}
		} else {
			try {


				launchPurchaseFlow(unlockSkuId);

			} catch (Exception e) {

				e.printStackTrace();
			}
		}

	}

	private void requestRecordPermissions() {
		// API 32 falls through to the last branch, so it asks for write storage with request code
		// 200; only 30 and 31 use read storage with code 100.
		if (Build.VERSION.SDK_INT >= 33) {

			PermissionHelper.requestPermissions(HeavyMetalPianoActivity.this, new String[]{Manifest.permission.READ_MEDIA_AUDIO,
					Manifest.permission.RECORD_AUDIO}, 100);
		} else if (Build.VERSION.SDK_INT >= 30 && Build.VERSION.SDK_INT <= 31) {
			PermissionHelper.requestPermissions(HeavyMetalPianoActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
					Manifest.permission.RECORD_AUDIO}, 100);

		} else {
			PermissionHelper.requestPermissions(HeavyMetalPianoActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
					Manifest.permission.RECORD_AUDIO}, 200);

		}
	}

	private void showRateDialog() {
		try {
			final AlertDialog alert = new AlertDialog.Builder(HeavyMetalPianoActivity.this).create();

			// Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before show().
			// setContentView comes after show() so the custom rateus layout replaces the dialog's
			// own content.
			alert.requestWindowFeature(1);
			alert.show();
			alert.setContentView(R.layout.rateus);
			// Not cancelable, so the dialog closes only through one of the four handlers below.
			alert.setCancelable(false);
			Button actionButton = (Button) alert.findViewById(R.id.bawesome);
			Button breason = (Button) alert.findViewById(R.id.breason);
			Button laterButton = (Button) alert.findViewById(R.id.blater);
			((LinearLayout) alert.findViewById(R.id.StarLinear)).setOnClickListener(v -> openStoreRating(alert, v));
			actionButton.setOnClickListener(v -> openStorePage(alert, v));
			breason.setOnClickListener(v -> dismissRatingPrompt(alert, v));
			laterButton.setOnClickListener(v -> declineRating(alert, v));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void toggleRecording() {
		// An active MediaPlayer blocks both starting and stopping a recording; the user only gets
		// a toast.
		if (mediaPlayer != null) {
			Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
		} else if (isRecording) {
			try {
				pianoKeyP.setImageResource(R.drawable.metal_record);
				mediaRecorder.stop();
				mediaRecorder.release();
				mediaRecorder = null;
				pianoKeyQ.setEnabled(true);
				pianoKeyR.setEnabled(true);
				isRecording = false;
				Toast.makeText(getApplicationContext(), "Audio recorded successfully", Toast.LENGTH_LONG).show();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}

		} else {
			try {
				// The flag is set before the recorder is built, so the else branch is only reached
				// when no recording is in progress.
				isRecording = true;

				pianoKeyP.setImageResource(R.drawable.metal_recording);
				try {

					pianoKeyR.setEnabled(false);
					pianoKeyP.setEnabled(false);
					if (!recordingDirExists()) {


						File file = new File(musicFolderPath);
						file.mkdirs();
					}
					recordCounter = pianoPrefs2.getLong("PIANO_COUNTER", 1000);
					Long millis = System.currentTimeMillis();

					// Dots instead of colons keep the time part of the file name free of ':'
					// characters.
					SimpleDateFormat dateformat = new SimpleDateFormat("yyyy.MM.dd HH.mm.ss");
					String dateTime = dateformat.format(new Date(millis));
					String opFile = musicFolderPath + "/heavy_metal_recording_" + dateTime + ".mp3";
					recordingPath = opFile;
					mediaRecorder = new MediaRecorder();
					mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
					mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
					mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
					mediaRecorder.setOutputFile(recordingPath);

				} catch (NullPointerException e) {

					e.printStackTrace();

				}
				mediaRecorder.prepare();
				mediaRecorder.start();

			} catch (IllegalStateException | IOException | NullPointerException e) {
				e.printStackTrace();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}

			Toast.makeText(getApplicationContext(), "Recording started", Toast.LENGTH_LONG).show();

			// Re-enable the record button after a short delay
			Timer buttonTimer = new Timer();
			// Timer runs its task on a background thread, so the button is re-enabled through
			// runOnUiThread; views may only be touched on the UI thread. The record button stays
			// disabled for 2000 ms after starting.
			buttonTimer.schedule(new TimerTask() {

				@Override
				public void run() {
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							pianoKeyP.setEnabled(true);
						}
					});
				}
			}, 2000);
			// The counter is read from PIANO_COUNTER with a default of 1000, so the first
			// recording stores 1001. commit() writes synchronously, unlike the apply() calls
			// elsewhere.
			recordCounter = recordCounter + 1;
			SharedPreferences.Editor editor = pianoPrefs2.edit();
			editor.putLong("PIANO_COUNTER", recordCounter);
			editor.commit();

		}
	}

	// The storage permission needed next to RECORD_AUDIO depends on the Android version
	public boolean hasRecordPermissions() {
		int i;
		int j;
		int storageDenied = 0;
		if (Build.VERSION.SDK_INT >= 33) {
			if (a_2.a(getApplicationContext(), "android.permission.RECORD_AUDIO") == 0) {
				i = 0;
			} else {
				i = 1;
			}
			if (a_2.a(getApplicationContext(), "android.permission.READ_MEDIA_AUDIO") == 0) {
				j = 0;
			} else {
				j = 1;
			}
			if (!(i == 1 || j == 1)) {
				return true;
			}
			return false;
		} else if (Build.VERSION.SDK_INT < 30 || Build.VERSION.SDK_INT > 31) {
			if (a_2.a(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
				storageDenied = 1;
			}
			if (!(a_2.a(getApplicationContext(), "android.permission.RECORD_AUDIO") != 0 || storageDenied == 1)) {
				return true;
			}
			return false;
		} else {
			int audioDenied;
			if (a_2.a(getApplicationContext(), "android.permission.RECORD_AUDIO") == 0) {
				audioDenied = 0;
			} else {
				audioDenied = 1;
			}
			if (a_2.a(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") != 0) {
				storageDenied = 1;
			}
			if (!(audioDenied == 1 || storageDenied == 1)) {
				return true;
			}
			return false;
		}
	}

	/**
	 * True only when the path exists and is a directory; a plain file at that path counts as
	 * missing.
	 */
	public boolean recordingDirExists() {

		File file = new File(musicFolderPath);
		return file.exists() && file.isDirectory();
	}

	private void loadMainLayout() {
		// An exception from inflating the layout is printed, not rethrown, so the activity can
		// continue with no content view.
		try {
			setContentView(R.layout.heavy_metal_piano);
		} catch (Exception e) {
			e.printStackTrace();
		}


	}

}
