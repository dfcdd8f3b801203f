/*
 * A five-octave keyboard screen plays one SoundPool sample per key. It can also record the
 * microphone to a file once recording is unlocked through an in-app purchase, and it asks for a
 * store rating after a timed countdown. onCreate reads preferences, sets the layout and sound
 * pool, and measures the screen, then hands view binding, sample loading and listener wiring to
 * LoadingTask, which runs them on the UI thread; a second task shows twenty timed loading
 * messages. onTouch turns each touched view into a key number from 1 to 60, swaps the key images
 * and calls playSound, and it also routes the toolbar buttons. The seek bar and the previous and
 * next buttons scroll the locked keyboard by multiples of the width-based unit in currentPage.
 * Recording and opening the recordings list share one permission check, with
 * pendingPermissionAction telling onRequestPermissionsResult which action to resume, while
 * rateStatus and the static recordCountdown decide whether the rating dialog is scheduled.
 */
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
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView.ScaleType;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.Piano.Keyboard.Classic_Music.R;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import androidx.core.app.ActivityCompat;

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
 * Implements four listener interfaces, so this one object serves as the SoundPool load listener,
 * the touch listener for keys and toolbar buttons, the seek-bar listener and the billing purchase
 * listener.
 */
public class HeavyMetalPianoActivity extends AppCompatActivity implements  SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, PurchasesUpdatedListener {
	/**
	 * Checked before recording, opening the saved list, the gift screen and the piano category.
	 * While it is non-null, those actions only show a "Stop Playing Music" toast. onBackPressed
	 * stops and releases it and sets it back to null.
	 */
	MediaPlayer mediaPlayer;
	/**
	 * Boxed Boolean that onLoadComplete sets to true when the reported sample ID is 60.
	 */
	Boolean flag = false;
	/**
	 * Holds the 60 key samples. It is built in onCreate, released when the piano-category button
	 * opens another screen, and rebuilt with the same 10 streams in onRestart when soundsReleased
	 * asks for it.
	 */
	SoundPool soundPool;
	/**
	 * True from soundPool.release in the piano-category branch of onTouch until the rebuild in
	 * onRestart. It tells onRestart to create a new pool and reload all 60 samples rather than
	 * keep the released one.
	 */
	boolean soundsReleased = false;
	/**
	 * Sample IDs returned by SoundPool.load, indexed by key number minus one. Each octave takes a
	 * block of twelve slots: first the seven white notes C to B, then the five sharps C#, D#, F#,
	 * G#, A#. So slot 0 is the first C, slot 7 its C#, slot 12 the second C and slot 59 the last
	 * A#. onTouch numbers keys the same way, which is what lets playSound read soundIds[key - 1].
	 */
	int[] soundIds = new int[60];
	int scaleFactor = 1;
	/**
	 * Stream ID of the most recent note started by playSound. ACTION_DOWN stops it before a new
	 * note starts. ACTION_UP or ACTION_CANCEL stops it only when streamNote matches the lifted
	 * key.
	 */
	int streamId = 0;
	/**
	 * Key number (1 to 60) that streamId belongs to. It is written on every ACTION_DOWN just
	 * before playSound, so lifting an older key leaves the newer note ringing.
	 */
	int streamNote = 0;
	/**
	 * Despite its name, this is a scroll unit in pixels per seek-bar step, chosen from the screen
	 * width by computeScrollUnit. The horizontal scroll position is kept at progress times this
	 * unit: with a unit of 19 and the starting progress of 56, the keyboard sits at x = 1064.
	 */
	int currentPage = 0;
	/**
	 * Screen diagonal in inches, computed in onCreate. Above 7, the pressed black key and the
	 * released white and black keys use the xxx_ drawables; at 7 or below they use the plain ones.
	 */
	double screenDiagonal;

	/**
	 * Range 0 to 100, set in onCreate. Its progress times currentPage is the horizontal scroll
	 * offset, applied in onProgressChanged and onStopTrackingTouch.
	 */
	SeekBar progressSeekBar;

	/**
	 * Bound to R.id.play_button in initViews. Its touches go to onTouch, which opens the
	 * recordings list after the permission check. The recording stop paths call setEnabled(true)
	 * on it.
	 */
	ImageView pianoKeyQ;
	/**
	 * Bound to R.id.saveList_button. It is disabled when a recording starts and enabled again when
	 * the recording stops or is aborted. A disabled view gets no OnTouchListener callbacks, so the
	 * saved-file list can't be opened while a recording runs.
	 */
	ImageView pianoKeyR;

	/**
	 * Bound to R.id.piano_category_button. Its touch branch in onTouch releases the sound pool
	 * before opening the category screen.
	 */
	ImageView pianoCategoryButton;

	/**
	 * Bound to R.id.record_button. It is the only toolbar button with a click listener
	 * (onRecordClicked) instead of the touch listener. Its image switches between metal_record and
	 * metal_recording, and it is disabled for the first 2 seconds of a recording.
	 */
	ImageView pianoKeyP;
	/**
	 * Static, so every instance of this activity shares one value; the countdown's onFinish sets
	 * it to 2.
	 */
	public static int finishState;

	/**
	 * Bound to R.id.gift_button; a touch opens GiftActivity. showRateDialog declares a local with
	 * the same name for its own button, which hides this field inside that method.
	 */
	Button actionButton;
	/**
	 * Static five-minute countdown whose onFinish shows the rating dialog. Because it is static,
	 * it outlives this activity instance. onStart starts a new one only when this field is null,
	 * so a finished timer that was never reset keeps onStart from scheduling another. The field is
	 * set to null only where the timer is cancelled, in stopRecordingIfActive and onBackPressed.
	 */
	public static CountDownTimer recordCountdown;
	/**
	 * Read from R.string.app_name in onCreate.
	 */
	String appName;
	/**
	 * Dismissed and set to null in onPause and onStop, and created again in onRestart, onResume
	 * and onStart, so each return to the foreground leaves a Dialog object in the field.
	 */
	Dialog dialog;
	/**
	 * Preferences file "My Pref". The int stored under "key" is rateStatus; the rating dialog
	 * buttons write it, and onCreate and onStart read it.
	 */
	SharedPreferences mainPrefs;
	Context context;
	/**
	 * Store listing that both openStorePage and openStoreRating open with ACTION_VIEW.
	 */
	String storeUrl = "https://play.google.com/store/apps/details?id=com.Piano.Keyboard.Classic_Music";

	/**
	 * Rating state loaded from "My Pref". The value 3 is written by three of the rating handlers.
	 * It stops onStart from scheduling a countdown and skips the countdown cancel in
	 * stopRecordingIfActive and onBackPressed. The "later" button writes 0, which lets a countdown
	 * be scheduled again.
	 */
	int rateStatus ;
	/**
	 * Bound to R.id.previous_button; touching it scrolls the keyboard two units left.
	 */
	ImageView logoImage;
	/**
	 * Bound to R.id.next_button; touching it scrolls the keyboard two units right.
	 */
	ImageView helpImage;
	/**
	 * The R.id.learnpiano view; a click stops any recording and opens Documentation.
	 */
	ImageView keyImage71;
	/**
	 * The R.id.stopads view, hidden with View.GONE in onCreate; its click handler is
	 * logPermissionCheck.
	 */
	ImageView keyImage90;
    ImageView headerImage;

	/**
	 * True from the moment toggleRecording starts setting up MediaRecorder until a successful stop
	 * or abortRecording. stopRecordingIfActive and toggleRecording branch on it.
	 */
	boolean isRecording = false;
	/**
	 * Bound to R.id.about_button; a touch opens AboutUs.
	 */
	ImageView aboutButton;
	/**
	 * Horizontal container of the keys. onCreate turns off its own scrolling, so the keyboard
	 * moves only through scrollTo calls driven by the seek bar and the previous and next buttons.
	 */
	MainActivity.LockableScrollView scrollView;
	/**
	 * Folder for recordings, set at the end of onCreate. On Android 11 (API 30) and later it is a
	 * Piano folder under the public Music directory; on earlier versions it sits under the
	 * external storage root. Starting a recording creates it if missing, and the saved-list button
	 * lists it.
	 */
	private String musicFolderPath;
	/**
	 * Full path of the file the current recording writes to; it is set just before
	 * MediaRecorder.setOutputFile.
	 */
	private String recordingPath;
	/**
	 * Non-null only while a recording is being set up or running. Every stop path releases it and
	 * sets it to null, and abortRecording checks for null before calling release.
	 */
	private MediaRecorder mediaRecorder;
	public int selectedOctave = 1;
	/**
	 * Set to 0 when the countdown finishes and to 2 by the "reason" and "later" buttons of the
	 * rating dialog.
	 */
	int rateAction = 0;
	/**
	 * Whether recording is unlocked. It is read from "record" in "MyPref" in onCreate and again in
	 * onStart. When true, onRecordClicked records; when false, it starts the purchase flow.
	 */
	boolean hasRecordUnlock = false;
	/**
	 * pianoPrefs is the "piano" file opened in onCreate. pianoPrefs2 is this activity's own
	 * getPreferences file, which holds PIANO_COUNTER for toggleRecording.
	 */
	SharedPreferences pianoPrefs, pianoPrefs2;
	/**
	 * File "MyPref", with no space, which is a different file from mainPrefs' "My Pref". It holds
	 * the "record" unlock flag and the "deny" flag.
	 */
	SharedPreferences recordPrefs;


	/**
	 * File "payment". onCreate reads "stop_add" from it into ratingShown, defaulting to true.
	 */
	SharedPreferences paymentPrefs;

	/**
	 * Read from "deny" in "MyPref" in onCreate, defaulting to false.
	 */
	boolean denied = false;
	/**
	 * Copy of PIANO_COUNTER. It is read at each recording start (1000 when the key is absent) and
	 * stored back one higher once the recorder has started.
	 */
	long recordCounter;
	boolean ratingShown;
	/**
	 * Messages for the loading overlay. ProgressAnimationTask.onPreExecute appends them, and
	 * onProgressUpdate reads them at index progress / 5.
	 */
	ArrayList<String> loadingSteps = new ArrayList<>();

	/**
	 * Product ID that onRecordClicked passes to launchPurchaseFlow when recording is not yet
	 * unlocked.
	 */
	String unlockSkuId = "unlock.recording";
	/**
	 * Replaced by a new client on every launchPurchaseFlow call; handlePurchase consumes through
	 * whichever client was built last.
	 */
	com.android.billingclient.api.BillingClient billingClient;
	/**
	 * Names the action to resume after a permission grant: 1 starts or stops recording, 2 opens
	 * the recordings list. onRecordClicked and the play button set it before checking permissions,
	 * and onRequestPermissionsResult reads it.
	 */
	int pendingPermissionAction = 0;
	/**
	 * Tag used for the billing debug message logged in saveRecordUnlock.
	 */
	String logTag = "piano";

    // octave 1
    private ImageView keyC1Side;
    /**
     * Each white key is drawn by two or three ImageViews (Side/Face or Part1/Part2/Face, with ids
     * ending _1, _2, _3). All parts of one key map to the same key number in onTouch and are
     * swapped together. This first group holds C1 to G1 plus A2 and B2, which onTouch maps to keys
     * 6 and 7.
     */
    private ImageView keyC1Face;
    private ImageView keyD1Part1;
    private ImageView keyD1Part2;
    private ImageView keyD1Face;
    private ImageView keyE1Side;
    private ImageView keyE1Face;
    private ImageView keyF1Side;
    private ImageView keyF1Face;
    private ImageView keyG1Part1;
    private ImageView keyG1Part2;
    private ImageView keyG1Face;
    private ImageView keyA2Part1;
    private ImageView keyA2Part2;
    private ImageView keyA2Face;
    private ImageView keyB2Side;
    private ImageView keyB2Face;
    /**
     * Black keys are single views. In the first octave, C#, D#, F# and G# map to keys 8 to 11, and
     * keyASharp2 maps to key 12.
     */
    private ImageView keyCSharp1;
    private ImageView keyDSharp1;
    private ImageView keyFSharp1;
    private ImageView keyGSharp1;
    private ImageView keyASharp2;
    // octave 2
    private ImageView keyC2Side;
    /**
     * Second octave: its white parts map to keys 13 to 19, and its five black keys, keyCSharp2 to
     * keyASharp3, map to keys 20 to 24.
     */
    private ImageView keyC2Face;
    private ImageView keyD2Part1;
    private ImageView keyD2Part2;
    private ImageView keyD2Face;
    private ImageView keyE2Side;
    private ImageView keyE2Face;
    private ImageView keyF2Side;
    private ImageView keyF2Face;
    private ImageView keyG2Part1;
    private ImageView keyG2Part2;
    private ImageView keyG2Face;
    private ImageView keyA3Part1;
    private ImageView keyA3Part2;
    private ImageView keyA3Face;
    private ImageView keyB3Side;
    private ImageView keyB3Face;
    private ImageView keyCSharp2;
    private ImageView keyDSharp2;
    private ImageView keyFSharp2;
    private ImageView keyGSharp2;
    private ImageView keyASharp3;
    // octave 3
    private ImageView keyC3Side;
    /**
     * Third octave: white keys 25 to 31, black keys 32 to 36.
     */
    private ImageView keyC3Face;
    private ImageView keyD3Part1;
    private ImageView keyD3Part2;
    private ImageView keyD3Face;
    private ImageView keyE3Side;
    private ImageView keyE3Face;
    private ImageView keyF3Side;
    private ImageView keyF3Face;
    private ImageView keyG3Part1;
    private ImageView keyG3Part2;
    private ImageView keyG3Face;
    private ImageView keyA4Part1;
    private ImageView keyA4Part2;
    private ImageView keyA4Face;
    private ImageView keyB4Side;
    private ImageView keyB4Face;
    private ImageView keyCSharp3;
    private ImageView keyDSharp3;
    private ImageView keyFSharp3;
    private ImageView keyGSharp3;
    private ImageView keyASharp4;
    // octave 4
    private ImageView keyC4Side;
    /**
     * Fourth octave: white keys 37 to 43, black keys 44 to 48.
     */
    private ImageView keyC4Face;
    private ImageView keyD4Part1;
    private ImageView keyD4Part2;
    private ImageView keyD4Face;
    private ImageView keyE4Side;
    private ImageView keyE4Face;
    private ImageView keyF4Side;
    private ImageView keyF4Face;
    private ImageView keyG4Part1;
    private ImageView keyG4Part2;
    private ImageView keyG4Face;
    private ImageView keyA5Part1;
    private ImageView keyA5Part2;
    private ImageView keyA5Face;
    private ImageView keyB5Side;
    private ImageView keyB5Face;
    private ImageView keyCSharp4;
    private ImageView keyDSharp4;
    private ImageView keyFSharp4;
    private ImageView keyGSharp4;
    private ImageView keyASharp5;
    // octave 5
    private ImageView keyC5Side;
    /**
     * Fifth octave: white keys 49 to 55, black keys 56 to 60; key 60 uses the last slot of
     * soundIds.
     */
    private ImageView keyC5Face;
    private ImageView keyD5Part1;
    private ImageView keyD5Part2;
    private ImageView keyD5Face;
    private ImageView keyE5Side;
    private ImageView keyE5Face;
    private ImageView keyF5Side;
    private ImageView keyF5Face;
    private ImageView keyG5Part1;
    private ImageView keyG5Part2;
    private ImageView keyG5Face;
    private ImageView keyA6Part1;
    private ImageView keyA6Part2;
    private ImageView keyA6Face;
    private ImageView keyB6Side;
    private ImageView keyB6Face;
    private ImageView keyCSharp5;
    private ImageView keyDSharp5;
    private ImageView keyFSharp5;
    private ImageView keyGSharp5;
    private ImageView keyASharp6;

	/**
	 * Ends a running recording before the user leaves for another screen or goes back; it does
	 * nothing when isRecording is false. Unlike the stop path in toggleRecording, it also
	 * re-enables the record button, which may still be inside its 2-second disabled window.
	 */
	private void stopRecordingIfActive() {
		if (isRecording) {
			try {
				// The countdown is cancelled only when rateStatus isn't 3, so a countdown must
				// exist whenever recording with any other option. Any RuntimeException here is
				// printed, and the recording is released and reset.
				if (rateStatus != 3) {
					recordCountdown.cancel();
					recordCountdown = null;
				}
				// The idle image is set before stop, so the button shows the not-recording state
				// even if stop throws and control jumps to abortRecording.
				pianoKeyP.setImageResource(R.drawable.metal_record);
				// MediaRecorder.stop throws a RuntimeException when no valid audio was captured,
				// for example right after start. The catch below then releases the recorder
				// through abortRecording.
				mediaRecorder.stop();
				mediaRecorder.release();
				// A null field marks that no recorder is live, which abortRecording checks before
				// calling release.
				mediaRecorder = null;
				pianoKeyQ.setEnabled(true);
				pianoKeyR.setEnabled(true);
				isRecording = false;
				pianoKeyP.setEnabled(true);
				// The success toast appears only when stop returned without throwing.
				Toast.makeText(getApplicationContext(), "Audio recorded successfully", Toast.LENGTH_LONG).show();
			} catch (RuntimeException e) {
				e.printStackTrace();
				abortRecording();
			}
		}
	}

	/**
	 * Returns recording state to idle after a failed start or stop. It releases the recorder if
	 * one exists, clears isRecording, restores the record image, and re-enables the record and
	 * saved-list buttons. The play button is not changed here.
	 */
	private void abortRecording() {
		if (mediaRecorder != null) {
			mediaRecorder.release();
			mediaRecorder = null;
		}
		isRecording = false;
		pianoKeyP.setImageResource(R.drawable.metal_record);
		pianoKeyP.setEnabled(true);
		pianoKeyR.setEnabled(true);
	}

	/**
	 * Starts the static rating countdown; onStart calls this only when rateStatus isn't 3 and no
	 * countdown is held. CountDownTimer calls back on the thread that created it, here the UI
	 * thread, so onFinish can build a dialog directly.
	 */
	private void startRecordingCountdown() {

		// 300000 ms is five minutes, with a tick every 1000 ms. start() is chained onto the
		// constructor, so the field never holds an unstarted timer.
		recordCountdown = new CountDownTimer(300000, 1000) {
			// Each tick splits the remaining time into hours, minutes and seconds. For 245000 ms
			// that gives 0 h, 4 min and 5 s.
			public void onTick(long millisUntilFinished) {
				DecimalFormat format = new DecimalFormat("00");
				long hours = (millisUntilFinished / 3600000) % 24;
				long minutes = (millisUntilFinished / 60000) % 60;
				long seconds = (millisUntilFinished / 1000) % 60;
			}

			// Runs after five minutes without cancellation: it records finishState 2 and opens the
			// rating dialog. The field keeps pointing at this finished timer, so onStart won't
			// start another one until a cancel path sets it to null.
			public void onFinish() {
				finishState = 2;
				showRateDialog();
				rateAction = 0;
			}
		}.start();
	}

	/**
	 * Applies the initial scroll once layout has run; onCreate posts this call. The factor 56
	 * matches the starting seek-bar progress, so the position follows the same progress times unit
	 * rule as onProgressChanged. With a unit of 35, the keyboard starts at x = 1960.
	 */
	private void scrollToCurrentPage() {

		scrollView.scrollTo(currentPage * 56, 0);
		Log.d("ElectricPianoActivi", "Progress- " + progressSeekBar.getProgress());
	}

	/**
	 * Consume listener for handlePurchase. It logs the billing debug message, then writes "record"
	 * = true into "MyPref" only when the response code is 0 and hasRecordUnlock is already true.
	 * apply() writes to disk in the background but updates the in-memory preferences at once, so a
	 * later read in onStart sees the value.
	 */
	private void saveRecordUnlock(BillingResult billingResult, String sku) {
		Log.i(logTag, billingResult.getDebugMessage());
		if (billingResult.getResponseCode() == 0 && hasRecordUnlock) {
			SharedPreferences.Editor editor = recordPrefs.edit();
			editor.putBoolean("record", true);
			editor.apply();
			hasRecordUnlock = true;

		}
	}

	/**
	 * Click handler of the hidden stopads view. It logs one line, and the catch shows a toast
	 * asking for a Google account if an IllegalStateException is thrown inside the try.
	 */
	private void logPermissionCheck(View v) {
		try {
			Log.d("A", "Permission");


		} catch (IllegalStateException e) {
			e.printStackTrace();
			Toast.makeText(this, "Please add your google account", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Stops any running recording so its file is finalized before another screen comes up, then
	 * opens Documentation.
	 */
	private void openDocumentation(View view) {
		stopRecordingIfActive();

		startActivity(new Intent(HeavyMetalPianoActivity.this, Documentation.class));
	}

	/**
	 * Opens this app's page in the system settings, where denied permissions can be granted by
	 * hand, and then dismisses the permission dialog. The package in the URI is written as a
	 * literal, so it has to match the application ID for the right settings page to open.
	 */
	private void openAppSettings(AlertDialog alert, View v) {
		Intent intent = new Intent(
				android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri
				.parse("package:com.Piano.Keyboard.Classic_Music"));
		startActivity(intent);
		alert.dismiss();
	}

	/**
	 * Builds a fresh BillingClient, connects, looks up the product details for sku and, if they
	 * are found, shows the purchase sheet. Everything here is asynchronous. The purchase result
	 * arrives later in onPurchasesUpdated, because this activity is registered as the client's
	 * listener.
	 */
	private void launchPurchaseFlow(String sku) {
		// setListener(this) sends every purchase update for this client to onPurchasesUpdated.
		billingClient = com.android.billingclient.api.BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
		// startConnection is asynchronous, so the details query has to wait for
		// onBillingSetupFinished, which is why it sits inside that callback.
		billingClient.startConnection(new BillingClientStateListener() {
			@Override
			public void onBillingSetupFinished(com.android.billingclient.api.BillingResult billingResult) {
				// The list carries a single product ID, so at most one SkuDetails comes back.
				List<String> skuList = new ArrayList<>();
				skuList.add(sku);
				com.android.billingclient.api.SkuDetailsParams.Builder params = com.android.billingclient.api.SkuDetailsParams
						.newBuilder();
				// Type "inapp" asks for one-time products rather than subscriptions.
				params.setSkusList(skuList).setType("inapp");
				// The query answers asynchronously to launchBillingFlow below, passed as a method
				// reference of this anonymous listener.
				billingClient.querySkuDetailsAsync(params
								.build(),
						this::launchBillingFlow);
			}

			@Override
			public void onBillingServiceDisconnected() {
			}

			// Runs when the product details arrive. Only a response code of 0 with a non-null list
			// opens the purchase flow; any other result ends here without a message.
			private void launchBillingFlow(com.android.billingclient.api.BillingResult billingResult, List skuDetailsList) {
				if (billingResult.getResponseCode() == 0 && skuDetailsList != null) {
					com.android.billingclient.api.BillingFlowParams purchaseParams = com.android.billingclient.api.BillingFlowParams
							.newBuilder()
							.setSkuDetails((SkuDetails) skuDetailsList.get(0)).build();
					// launchBillingFlow needs an Activity to host the purchase UI, hence the
					// qualified this.
					billingClient.launchBillingFlow(HeavyMetalPianoActivity.this, purchaseParams);
				}
			}
		});
	}

	/**
	 * Handler of the rating dialog's "bawesome" button. It closes the dialog, stores rateStatus 3
	 * so no further countdown is scheduled, and opens the store listing.
	 */
	private void openStorePage(AlertDialog alert, View v) {
		alert.dismiss();
		rateStatus = 3;
		SharedPreferences mainPrefs = getSharedPreferences("My Pref", HeavyMetalPianoActivity.MODE_PRIVATE);
		SharedPreferences.Editor editor = mainPrefs.edit();
		// The local mainPrefs hides the field. Both refer to the same "My Pref" file, so the
		// stored value is the one onStart reads.
		editor.putInt("key", rateStatus);
		editor.apply();
		// ACTION_VIEW on the https URL lets the system choose which installed app handles the
		// link.
		Uri uri = Uri.parse(storeUrl);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}

	/**
	 * Handler of the "breason" button. It closes the dialog and stores rateStatus 3 like the store
	 * buttons, but opens nothing, and it sets rateAction to 2.
	 */
	private void dismissRatingPrompt(AlertDialog alert, View v) {
		alert.dismiss();
		rateStatus = 3;
		SharedPreferences mainPrefs = getSharedPreferences("My Pref", HeavyMetalPianoActivity.MODE_PRIVATE);
		SharedPreferences.Editor editor = mainPrefs.edit();
		editor.putInt("key", rateStatus);
		editor.apply();
		rateAction = 2;
	}

	/**
	 * Handler of the "later" button. It stores rateStatus 0, so a later onStart schedules a
	 * countdown again, but only after recordCountdown has been set back to null by a cancel path.
	 */
	private void declineRating(AlertDialog alert, View v) {
		alert.dismiss();
		rateStatus = 0;
		// Unlike its sibling handlers, this one assigns the mainPrefs field instead of a local;
		// either way it is the same "My Pref" file.
		mainPrefs = getSharedPreferences("My Pref", HeavyMetalPianoActivity.MODE_PRIVATE);
		SharedPreferences.Editor editor = mainPrefs.edit();
		editor.putInt("key", rateStatus);
		editor.apply();
		rateAction = 2;
	}

	/**
	 * Handler of the star row. It does the same as openStorePage: dismiss the dialog, store
	 * rateStatus 3 and open the store.
	 */
	private void openStoreRating(AlertDialog alert, View v) {
		alert.dismiss();
		rateStatus = 3;
		SharedPreferences mainPrefs = getSharedPreferences("My Pref", HeavyMetalPianoActivity.MODE_PRIVATE);
		SharedPreferences.Editor editor = mainPrefs.edit();
		editor.putInt("key", rateStatus);
		editor.apply();
		Uri uri = Uri.parse(storeUrl);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}

	/**
	 * Click handler of the record button. With recording unlocked, it sets pendingPermissionAction
	 * to 1 and then either asks for permissions, resumed in onRequestPermissionsResult, or calls
	 * toggleRecording at once. Without the unlock, it starts the purchase flow for unlockSkuId.
	 */
	private void onRecordClicked(View v) {

		if (hasRecordUnlock) {
			// Set before the permission check, so a grant that arrives later in
			// onRequestPermissionsResult resumes recording and not the recordings list.
			pendingPermissionAction = 1;
			if (!hasRecordPermissions()) {
				requestRecordPermissions();
			} else {
				toggleRecording();
			}
		} else {
			try {


				// Any exception while starting the billing flow is printed and swallowed, so a tap
				// without the unlock may show nothing.
				launchPurchaseFlow(unlockSkuId);

			} catch (Exception e) {

				e.printStackTrace();
			}
		}

	}

	/**
	 * Asks for RECORD_AUDIO plus the storage permission that hasRecordPermissions checks on the
	 * same Android version. Request code 100 goes with a read permission and 200 with
	 * WRITE_EXTERNAL_STORAGE. In both cases onRequestPermissionsResult reads index 0 as storage
	 * and index 1 as audio.
	 */
	private void requestRecordPermissions() {
		// On API 33 (TIRAMISU) and later, READ_MEDIA_AUDIO takes the place of the older storage
		// permissions for audio files.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

			ActivityCompat.requestPermissions(HeavyMetalPianoActivity.this, new String[]{Manifest.permission.READ_MEDIA_AUDIO,
					Manifest.permission.RECORD_AUDIO}, 100);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
			// API 30 and 31 (R and S) ask for READ_EXTERNAL_STORAGE.
			ActivityCompat.requestPermissions(HeavyMetalPianoActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
					Manifest.permission.RECORD_AUDIO}, 100);

		} else {
			// Every other level, meaning below 30 and also API 32, asks for WRITE_EXTERNAL_STORAGE
			// with request code 200. An API 32 device lands here because SDK_INT 32 fails the
			// range check for 30 to 31 above.
			ActivityCompat.requestPermissions(HeavyMetalPianoActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
					Manifest.permission.RECORD_AUDIO}, 200);

		}
	}

	/**
	 * Builds the custom rating dialog from R.layout.rateus and wires its four controls to the
	 * handlers above. Any exception, such as a missing view ID in the layout, is printed and the
	 * dialog is skipped.
	 */
	private void showRateDialog() {
		try {
			final AlertDialog alert = new AlertDialog.Builder(HeavyMetalPianoActivity.this).create();

			// Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before content is added
			// to the window, otherwise the call throws.
			alert.requestWindowFeature(1);
			// show() comes before setContentView because an AlertDialog only builds its window
			// content on first show. Setting the layout afterwards replaces the default alert
			// layout with rateus.
			alert.show();
			alert.setContentView(R.layout.rateus);
			// Not cancelable, so back or a tap outside won't close it. One of the controls must be
			// used, and each handler writes rateStatus.
			alert.setCancelable(false);
			// This local hides the actionButton field inside the method.
			Button actionButton = alert.findViewById(R.id.bawesome);
			Button breason = alert.findViewById(R.id.breason);
			Button laterButton = alert.findViewById(R.id.blater);
			((LinearLayout) alert.findViewById(R.id.StarLinear)).setOnClickListener(v -> openStoreRating(alert, v));
			// Each lambda passes the dialog along, so the handler can dismiss it.
			actionButton.setOnClickListener(v -> openStorePage(alert, v));
			breason.setOnClickListener(v -> dismissRatingPrompt(alert, v));
			laterButton.setOnClickListener(v -> declineRating(alert, v));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Starts a recording when none is running and stops the current one otherwise; it is only
	 * called once permissions are confirmed. A non-null mediaPlayer blocks both directions with a
	 * toast. The start path disables the record button for 2 seconds, so a second tap can't reach
	 * the stop path within that time.
	 */
	public void toggleRecording() {
		if (mediaPlayer != null) {
			Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
		} else if (isRecording) {
			try {
				// This stop path mirrors stopRecordingIfActive, but it leaves the countdown alone
				// and does not change the record button's enabled state.
				pianoKeyP.setImageResource(R.drawable.metal_record);
				// A stop right after start throws a RuntimeException, and the catch then releases
				// the recorder through abortRecording.
				mediaRecorder.stop();
				mediaRecorder.release();
				mediaRecorder = null;
				pianoKeyQ.setEnabled(true);
				pianoKeyR.setEnabled(true);
				isRecording = false;
				Toast.makeText(getApplicationContext(), "Audio recorded successfully", Toast.LENGTH_LONG).show();
			} catch (RuntimeException e) {
				e.printStackTrace();
				abortRecording();
			}

		} else {
			try {
				// isRecording is set before any setup, so abortRecording, reached from any failure
				// below, finds state it can reset.
				isRecording = true;

				pianoKeyP.setImageResource(R.drawable.metal_recording);
				try {

					// Disabled views get no touch callbacks, so the saved-list button is inert
					// during recording. It is re-enabled when the recording stops or aborts.
					pianoKeyR.setEnabled(false);
					pianoKeyP.setEnabled(false);
					// mkdirs creates any missing parent folders along with the Piano folder.
					if (!recordingDirExists()) {


						File file = new File(musicFolderPath);
						file.mkdirs();
					}
					// The counter starts from 1000 when PIANO_COUNTER was never stored. It is
					// raised and saved only after a successful start, further below.
					recordCounter = pianoPrefs2.getLong("PIANO_COUNTER", 1000);
					Long millis = System.currentTimeMillis();

					// The pattern separates the date and time parts with dots, so the name
					// contains no colons, which FAT-formatted storage does not allow in file
					// names. The timestamp keeps names unique unless two recordings start within
					// the same second.
					SimpleDateFormat dateformat = new SimpleDateFormat("yyyy.MM.dd HH.mm.ss");
					String dateTime = dateformat.format(new Date(millis));
					// The file name is heavy_metal_recording_ plus the timestamp, placed directly
					// in musicFolderPath.
					String opFile = musicFolderPath + "/heavy_metal_recording_" + dateTime + ".mp3";
					recordingPath = opFile;
					// MediaRecorder's setters must run in this order: audio source, then output
					// format, then encoder and output file, with prepare() last. Calling them out
					// of order makes them throw IllegalStateException.
					mediaRecorder = new MediaRecorder();
					mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
					// MPEG_4 container with AAC audio.
					mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
					mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
					mediaRecorder.setOutputFile(recordingPath);

				} catch (NullPointerException e) {

					// A NullPointerException during setup is only printed, and execution then
					// reaches prepare(). If mediaRecorder is still null at that point, prepare()
					// throws a NullPointerException that the outer handler catches, and it aborts.
					e.printStackTrace();

				}
				// prepare() opens the output file and can throw IOException; start() begins the
				// capture. Either failure goes to abortRecording and returns before the success
				// toast and the counter update.
				mediaRecorder.prepare();
				mediaRecorder.start();

			} catch (IllegalStateException | IOException | NullPointerException e) {
				e.printStackTrace();
				abortRecording();
				return;
			} catch (RuntimeException e) {
				e.printStackTrace();
				abortRecording();
				return;
			}

			// Reached only when prepare and start both succeeded.
			Toast.makeText(getApplicationContext(), "Recording started", Toast.LENGTH_LONG).show();

			// Re-enable the record button after a short delay
			Timer buttonTimer = new Timer();
			// java.util.Timer runs its task on a background thread, so the enable call is passed
			// back through runOnUiThread; views may only be changed on the UI thread.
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
			// Example: with no stored counter, the value read was 1000, and 1001 is saved.
			recordCounter = recordCounter + 1;
			SharedPreferences.Editor editor = pianoPrefs2.edit();
			editor.putLong("PIANO_COUNTER", recordCounter);
			// commit() writes synchronously on the UI thread, unlike the apply() calls used
			// elsewhere in this class.
			editor.commit();

		}
	}

	// The storage permission needed next to RECORD_AUDIO depends on the Android version
	public boolean hasRecordPermissions() {
		int i;
		int j;
		int storageDenied = 0;
		// On API 33 and later, both RECORD_AUDIO and READ_MEDIA_AUDIO must be granted (0 is
		// PERMISSION_GRANTED). i and j each become 1 when their permission is missing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.RECORD_AUDIO") == 0) {
				i = 0;
			} else {
				i = 1;
			}
			if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_MEDIA_AUDIO") == 0) {
				j = 0;
			} else {
				j = 1;
			}
			if (!(i == 1 || j == 1)) {
				return true;
			}
			return false;
		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
			if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
				storageDenied = 1;
			}
			if (!(ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.RECORD_AUDIO") != 0 || storageDenied == 1)) {
				return true;
			}
			return false;
		} else {
			// Remaining case, API 30 and 31: RECORD_AUDIO plus READ_EXTERNAL_STORAGE.
			int audioDenied;
			if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.RECORD_AUDIO") == 0) {
				audioDenied = 0;
			} else {
				audioDenied = 1;
			}
			if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") != 0) {
				storageDenied = 1;
			}
			if (!(audioDenied == 1 || storageDenied == 1)) {
				return true;
			}
			return false;
		}
	}

	/**
	 * True only if musicFolderPath exists and is a directory; a plain file at that path counts as
	 * missing.
	 */
	public boolean recordingDirExists() {

		File file = new File(musicFolderPath);
		return file.exists() && file.isDirectory();
	}

	/**
	 * Inflates R.layout.heavy_metal_piano, which every findViewById in this class depends on. An
	 * inflation exception is printed instead of propagated.
	 */
	private void loadMainLayout() {
		try {
			setContentView(R.layout.heavy_metal_piano);
		} catch (Exception e) {
			e.printStackTrace();
		}


	}

    // Binds the toolbar buttons and key views, then stretches the key images to fill their bounds.
    public void initViews() {
        // The whole block shares one try. A view missing from the layout makes the first
        // setScaleType on it throw NullPointerException, and every binding and scale call after
        // that point is skipped.
        try {

            // The toolbar field names don't follow the IDs: logoImage is previous_button,
            // helpImage is next_button, pianoKeyP is record_button, pianoKeyQ is play_button and
            // pianoKeyR is saveList_button.
            aboutButton = findViewById(R.id.about_button);
            actionButton = findViewById(R.id.gift_button);
            logoImage = findViewById(R.id.previous_button);
            helpImage = findViewById(R.id.next_button);
            pianoKeyP = findViewById(R.id.record_button);
            pianoKeyQ = findViewById(R.id.play_button);
            pianoKeyR = findViewById(R.id.saveList_button);
            pianoCategoryButton = findViewById(R.id.piano_category_button);
            // Key parts are bound octave by octave, highest white key first. The field-to-ID
            // pattern is the same throughout; for example, keyD1Face is d1_3 and keyGSharp1 is
            // g_hash_1.
            keyB2Side = findViewById(R.id.b2_1);
            keyB2Face = findViewById(R.id.b2_2);
            keyA2Part1 = findViewById(R.id.a2_1);
            keyA2Part2 = findViewById(R.id.a2_2);
            keyA2Face = findViewById(R.id.a2_3);
            keyG1Part1 = findViewById(R.id.g1_1);
            keyG1Part2 = findViewById(R.id.g1_2);
            keyG1Face = findViewById(R.id.g1_3);
            keyF1Side = findViewById(R.id.f1_1);
            keyF1Face = findViewById(R.id.f1_2);
            keyE1Side = findViewById(R.id.e1_1);
            keyE1Face = findViewById(R.id.e1_2);
            keyD1Part1 = findViewById(R.id.d1_1);
            keyD1Part2 = findViewById(R.id.d1_2);
            keyD1Face = findViewById(R.id.d1_3);
            keyC1Side = findViewById(R.id.c1_1);
            keyC1Face = findViewById(R.id.c1_2);
            keyASharp2 = findViewById(R.id.a_hash_2);
            keyGSharp1 = findViewById(R.id.g_hash_1);
            keyFSharp1 = findViewById(R.id.f_hash_1);
            keyDSharp1 = findViewById(R.id.d_hash_1);
            keyCSharp1 = findViewById(R.id.c_hash_1);
            keyB3Side = findViewById(R.id.b3_1);
            keyB3Face = findViewById(R.id.b3_2);
            keyA3Part1 = findViewById(R.id.a3_1);
            keyA3Part2 = findViewById(R.id.a3_2);
            keyA3Face = findViewById(R.id.a3_3);
            keyG2Part1 = findViewById(R.id.g2_1);
            keyG2Part2 = findViewById(R.id.g2_2);
            keyG2Face = findViewById(R.id.g2_3);
            keyF2Side = findViewById(R.id.f2_1);
            keyF2Face = findViewById(R.id.f2_2);
            keyE2Side = findViewById(R.id.e2_1);
            keyE2Face = findViewById(R.id.e2_2);
            keyD2Part1 = findViewById(R.id.d2_1);
            keyD2Part2 = findViewById(R.id.d2_2);
            keyD2Face = findViewById(R.id.d2_3);
            keyC2Side = findViewById(R.id.c2_1);
            keyC2Face = findViewById(R.id.c2_2);
            keyASharp3 = findViewById(R.id.a_hash_3);
            keyGSharp2 = findViewById(R.id.g_hash_2);
            keyFSharp2 = findViewById(R.id.f_hash_2);
            keyDSharp2 = findViewById(R.id.d_hash_2);
            keyCSharp2 = findViewById(R.id.c_hash_2);
            keyB4Side = findViewById(R.id.b4_1);
            keyB4Face = findViewById(R.id.b4_2);
            keyA4Part1 = findViewById(R.id.a4_1);
            keyA4Part2 = findViewById(R.id.a4_2);
            keyA4Face = findViewById(R.id.a4_3);
            keyG3Part1 = findViewById(R.id.g3_1);
            keyG3Part2 = findViewById(R.id.g3_2);
            keyG3Face = findViewById(R.id.g3_3);
            keyF3Side = findViewById(R.id.f3_1);
            keyF3Face = findViewById(R.id.f3_2);
            keyE3Side = findViewById(R.id.e3_1);
            keyE3Face = findViewById(R.id.e3_2);
            keyD3Part1 = findViewById(R.id.d3_1);
            keyD3Part2 = findViewById(R.id.d3_2);
            keyD3Face = findViewById(R.id.d3_3);
            keyC3Side = findViewById(R.id.c3_1);
            keyC3Face = findViewById(R.id.c3_2);
            keyASharp4 = findViewById(R.id.a_hash_4);
            keyGSharp3 = findViewById(R.id.g_hash_3);
            keyFSharp3 = findViewById(R.id.f_hash_3);
            keyDSharp3 = findViewById(R.id.d_hash_3);
            keyCSharp3 = findViewById(R.id.c_hash_3);
            keyB5Side = findViewById(R.id.b5_1);
            keyB5Face = findViewById(R.id.b5_2);
            keyA5Part1 = findViewById(R.id.a5_1);
            keyA5Part2 = findViewById(R.id.a5_2);
            keyA5Face = findViewById(R.id.a5_3);
            keyG4Part1 = findViewById(R.id.g4_1);
            keyG4Part2 = findViewById(R.id.g4_2);
            keyG4Face = findViewById(R.id.g4_3);
            keyF4Side = findViewById(R.id.f4_1);
            keyF4Face = findViewById(R.id.f4_2);
            keyE4Side = findViewById(R.id.e4_1);
            keyE4Face = findViewById(R.id.e4_2);
            keyD4Part1 = findViewById(R.id.d4_1);
            keyD4Part2 = findViewById(R.id.d4_2);
            keyD4Face = findViewById(R.id.d4_3);
            keyC4Side = findViewById(R.id.c4_1);
            keyC4Face = findViewById(R.id.c4_2);
            keyASharp5 = findViewById(R.id.a_hash_5);
            keyGSharp4 = findViewById(R.id.g_hash_4);
            keyFSharp4 = findViewById(R.id.f_hash_4);
            keyDSharp4 = findViewById(R.id.d_hash_4);
            keyCSharp4 = findViewById(R.id.c_hash_4);
            keyB6Side = findViewById(R.id.b6_1);
            keyB6Face = findViewById(R.id.b6_2);
            keyA6Part1 = findViewById(R.id.a6_1);
            keyA6Part2 = findViewById(R.id.a6_2);
            keyA6Face = findViewById(R.id.a6_3);
            keyG5Part1 = findViewById(R.id.g5_1);
            keyG5Part2 = findViewById(R.id.g5_2);
            keyG5Face = findViewById(R.id.g5_3);
            keyF5Side = findViewById(R.id.f5_1);
            keyF5Face = findViewById(R.id.f5_2);
            keyE5Side = findViewById(R.id.e5_1);
            keyE5Face = findViewById(R.id.e5_2);
            keyD5Part1 = findViewById(R.id.d5_1);
            keyD5Part2 = findViewById(R.id.d5_2);
            keyD5Face = findViewById(R.id.d5_3);
            keyC5Side = findViewById(R.id.c5_1);
            keyC5Face = findViewById(R.id.c5_2);
            keyASharp6 = findViewById(R.id.a_hash_6);
            keyGSharp5 = findViewById(R.id.g_hash_5);
            keyFSharp5 = findViewById(R.id.f_hash_5);
            keyDSharp5 = findViewById(R.id.d_hash_5);
            keyCSharp5 = findViewById(R.id.c_hash_5);
            // FIT_XY stretches each key image to its view's bounds without keeping the aspect
            // ratio, so the drawables fill the key shapes on any screen size.
            keyC1Side.setScaleType(ScaleType.FIT_XY);
            keyC1Face.setScaleType(ScaleType.FIT_XY);
            keyB2Side.setScaleType(ScaleType.FIT_XY);
            keyB2Face.setScaleType(ScaleType.FIT_XY);
            keyA2Part1.setScaleType(ScaleType.FIT_XY);
            keyA2Part2.setScaleType(ScaleType.FIT_XY);
            keyA2Face.setScaleType(ScaleType.FIT_XY);
            keyG1Part1.setScaleType(ScaleType.FIT_XY);
            keyG1Part2.setScaleType(ScaleType.FIT_XY);
            keyG1Face.setScaleType(ScaleType.FIT_XY);
            keyF1Side.setScaleType(ScaleType.FIT_XY);
            keyF1Face.setScaleType(ScaleType.FIT_XY);
            keyE1Side.setScaleType(ScaleType.FIT_XY);
            keyE1Face.setScaleType(ScaleType.FIT_XY);
            keyD1Part1.setScaleType(ScaleType.FIT_XY);
            keyD1Part2.setScaleType(ScaleType.FIT_XY);
            keyD1Face.setScaleType(ScaleType.FIT_XY);
            keyC1Side.setScaleType(ScaleType.FIT_XY);
            keyC1Face.setScaleType(ScaleType.FIT_XY);
            keyASharp2.setScaleType(ScaleType.FIT_XY);
            keyCSharp1.setScaleType(ScaleType.FIT_XY);
            keyDSharp1.setScaleType(ScaleType.FIT_XY);
            keyFSharp1.setScaleType(ScaleType.FIT_XY);
            keyGSharp1.setScaleType(ScaleType.FIT_XY);
            keyB3Side.setScaleType(ScaleType.FIT_XY);
            keyB3Face.setScaleType(ScaleType.FIT_XY);
            keyA3Part1.setScaleType(ScaleType.FIT_XY);
            keyA3Part2.setScaleType(ScaleType.FIT_XY);
            keyA3Face.setScaleType(ScaleType.FIT_XY);
            keyG2Part1.setScaleType(ScaleType.FIT_XY);
            keyG2Part2.setScaleType(ScaleType.FIT_XY);
            keyG2Face.setScaleType(ScaleType.FIT_XY);
            keyF2Side.setScaleType(ScaleType.FIT_XY);
            keyF2Face.setScaleType(ScaleType.FIT_XY);
            keyE2Side.setScaleType(ScaleType.FIT_XY);
            keyE2Face.setScaleType(ScaleType.FIT_XY);
            keyD2Part1.setScaleType(ScaleType.FIT_XY);
            keyD2Part2.setScaleType(ScaleType.FIT_XY);
            keyD2Face.setScaleType(ScaleType.FIT_XY);
            keyC2Side.setScaleType(ScaleType.FIT_XY);
            keyC2Face.setScaleType(ScaleType.FIT_XY);
            keyASharp3.setScaleType(ScaleType.FIT_XY);
            keyCSharp2.setScaleType(ScaleType.FIT_XY);
            keyDSharp2.setScaleType(ScaleType.FIT_XY);
            keyFSharp2.setScaleType(ScaleType.FIT_XY);
            keyGSharp2.setScaleType(ScaleType.FIT_XY);
            keyB4Side.setScaleType(ScaleType.FIT_XY);
            keyB4Face.setScaleType(ScaleType.FIT_XY);
            keyA4Part1.setScaleType(ScaleType.FIT_XY);
            keyA4Part2.setScaleType(ScaleType.FIT_XY);
            keyA4Face.setScaleType(ScaleType.FIT_XY);
            keyG3Part1.setScaleType(ScaleType.FIT_XY);
            keyG3Part2.setScaleType(ScaleType.FIT_XY);
            keyG3Face.setScaleType(ScaleType.FIT_XY);
            keyF3Side.setScaleType(ScaleType.FIT_XY);
            keyF3Face.setScaleType(ScaleType.FIT_XY);
            keyE3Side.setScaleType(ScaleType.FIT_XY);
            keyE3Face.setScaleType(ScaleType.FIT_XY);
            keyD3Part1.setScaleType(ScaleType.FIT_XY);
            keyD3Part2.setScaleType(ScaleType.FIT_XY);
            keyD3Face.setScaleType(ScaleType.FIT_XY);
            keyC3Side.setScaleType(ScaleType.FIT_XY);
            keyC3Face.setScaleType(ScaleType.FIT_XY);
            keyASharp4.setScaleType(ScaleType.FIT_XY);
            keyCSharp3.setScaleType(ScaleType.FIT_XY);
            keyDSharp3.setScaleType(ScaleType.FIT_XY);
            keyFSharp3.setScaleType(ScaleType.FIT_XY);
            keyGSharp3.setScaleType(ScaleType.FIT_XY);
            keyB5Side.setScaleType(ScaleType.FIT_XY);
            keyB5Face.setScaleType(ScaleType.FIT_XY);
            keyA5Part1.setScaleType(ScaleType.FIT_XY);
            keyA5Part2.setScaleType(ScaleType.FIT_XY);
            keyA5Face.setScaleType(ScaleType.FIT_XY);
            keyG4Part1.setScaleType(ScaleType.FIT_XY);
            keyG4Part2.setScaleType(ScaleType.FIT_XY);
            keyG4Face.setScaleType(ScaleType.FIT_XY);
            keyF4Side.setScaleType(ScaleType.FIT_XY);
            keyF4Face.setScaleType(ScaleType.FIT_XY);
            keyE4Side.setScaleType(ScaleType.FIT_XY);
            keyE4Face.setScaleType(ScaleType.FIT_XY);
            keyD4Part1.setScaleType(ScaleType.FIT_XY);
            keyD4Part2.setScaleType(ScaleType.FIT_XY);
            keyD4Face.setScaleType(ScaleType.FIT_XY);
            keyC4Side.setScaleType(ScaleType.FIT_XY);
            keyC4Face.setScaleType(ScaleType.FIT_XY);
            keyASharp5.setScaleType(ScaleType.FIT_XY);
            keyCSharp4.setScaleType(ScaleType.FIT_XY);
            keyDSharp4.setScaleType(ScaleType.FIT_XY);
            keyFSharp4.setScaleType(ScaleType.FIT_XY);
            keyGSharp4.setScaleType(ScaleType.FIT_XY);
            keyB6Side.setScaleType(ScaleType.FIT_XY);
            keyB6Face.setScaleType(ScaleType.FIT_XY);
            keyA6Part1.setScaleType(ScaleType.FIT_XY);
            keyA6Part2.setScaleType(ScaleType.FIT_XY);
            keyA6Face.setScaleType(ScaleType.FIT_XY);
            keyG5Part1.setScaleType(ScaleType.FIT_XY);
            keyG5Part2.setScaleType(ScaleType.FIT_XY);
            keyG5Face.setScaleType(ScaleType.FIT_XY);
            keyF5Side.setScaleType(ScaleType.FIT_XY);
            keyF5Face.setScaleType(ScaleType.FIT_XY);
            keyE5Side.setScaleType(ScaleType.FIT_XY);
            keyE5Face.setScaleType(ScaleType.FIT_XY);
            keyD5Part1.setScaleType(ScaleType.FIT_XY);
            keyD5Part2.setScaleType(ScaleType.FIT_XY);
            keyD5Face.setScaleType(ScaleType.FIT_XY);
            keyC5Side.setScaleType(ScaleType.FIT_XY);
            keyC5Face.setScaleType(ScaleType.FIT_XY);
            keyASharp6.setScaleType(ScaleType.FIT_XY);
            keyCSharp5.setScaleType(ScaleType.FIT_XY);
            keyDSharp5.setScaleType(ScaleType.FIT_XY);
            keyFSharp5.setScaleType(ScaleType.FIT_XY);
            keyGSharp5.setScaleType(ScaleType.FIT_XY);
        } catch (NullPointerException n) {
            n.printStackTrace();
        }
    }

    /**
     * Sets up state in a fixed order: preferences, layout, sound pool and screen size, then the
     * keyboard setup task, scroll state and the recordings folder. Key views, sample loading and
     * key listeners are not ready when onCreate returns, because LoadingTask posts that work to
     * the UI thread. Code in onCreate therefore must not use the key fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context is this activity; it is used for toasts and for the dialogs the tasks build.
        context = this;

        // rateStatus is read here and read again in onStart, whose copy decides the countdown.
        mainPrefs = this.getSharedPreferences("My Pref", Context.MODE_PRIVATE);
        rateStatus = mainPrefs.getInt("key", 0);

        // hasRecordUnlock and denied come from "MyPref"; onStart rereads the unlock flag each time
        // the activity becomes visible.
        recordPrefs = this.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        hasRecordUnlock = recordPrefs.getBoolean("record", false);
        denied = recordPrefs.getBoolean("deny", false);
        appName = getResources().getString(R.string.app_name);

        // getPreferences opens a file private to this activity class, and that file holds the
        // recording counter.
        pianoPrefs2 = getPreferences(Context.MODE_PRIVATE);
        // Created here so the lifecycle methods have a dialog to dismiss and recreate.
        dialog = new Dialog(context);

        scaleFactor = 1;
        // The layout must be set before any of the findViewById calls below.
        loadMainLayout();
        progressSeekBar = findViewById(R.id.seek_bar);

        //Instantiate the soundPool object with the music stream
        //and at most 10 parallel streams
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        //Access documentation area button on the layout using id
        keyImage71 = findViewById(R.id.learnpiano);
        // onLoadComplete receives one callback for each of the 60 loads that loadSounds starts
        // later.
        soundPool.setOnLoadCompleteListener(this);

        //Screen diagonal in inches
        DisplayMetrics dm = new DisplayMetrics();
        // getMetrics fills in the pixel size and the physical dpi on each axis.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Pixels divided by dots per inch give inches on each axis. Example: 1080 by 2340 px at
        // 400 dpi is 2.7 by 5.85 in, a diagonal of about 6.44 in, so the plain images are used. A
        // diagonal above 7 selects the xxx_ images.
        double width = dm.widthPixels / dm.xdpi;
        double height = dm.heightPixels / dm.ydpi;

        screenDiagonal = Math.sqrt(Math.pow(width, 2) + Math.pow(height, 2));

        // Starts the keyboard setup; the LoadingTask comment explains why that work still runs on
        // the UI thread.
        new LoadingTask(context).execute();
        pianoPrefs = this.getSharedPreferences("piano", Context.MODE_PRIVATE);

        paymentPrefs = this.getSharedPreferences("payment", Context.MODE_PRIVATE);
        // stop_add defaults to true when the key is absent.
        ratingShown = paymentPrefs.getBoolean("stop_add", true);

        keyImage90 = findViewById(R.id.stopads);
        // The stopads view starts hidden. With GONE it takes no layout space and receives no
        // touches.
        keyImage90.setVisibility(View.GONE);
        keyImage90.setOnClickListener(this::logPermissionCheck);

        Log.d("ElectricPianoActivi", "In on create");
        //Access the scrollview containing parent layout
        try {
            scrollView = findViewById(R.id.hsv2);
            // setScrollingEnabled(false) on the lockable view blocks drag scrolling, so only
            // explicit scrollTo calls move the keyboard. onTouch's ACTION_MOVE branch checks the
            // same switch.
            scrollView.setScrollingEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // The scroll unit has to exist before the seek bar and the posted initial scroll use it.
        computeScrollUnit();
        Log.d("ElectricPianoActivi", "Instance Created");

        //Set max attribute of the seek bar to be progress covered in the parent view
        try {
            progressSeekBar.setMax(100);

            //Set the initial progress state of the seek bar to near middle
            progressSeekBar.setProgress(56);

            //Set seek bar change listener to keep track of the progress status
            progressSeekBar.setOnSeekBarChangeListener(this);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        //Scroll the scrollview once its layout has been laid out
        try {
            // post delays scrollTo until the view has been laid out. Before layout the child has
            // no width, so the scroll would be clamped to 0. setProgress(56) ran before the
            // listener was attached, so onProgressChanged did not scroll, and this call sets the
            // starting position.
            scrollView.post(() -> {
                scrollToCurrentPage();
            });

        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // keyImage71 was looked up directly after setContentView, so it can be wired here, unlike
        // the key views that LoadingTask binds later.
        keyImage71.setOnClickListener(this::openDocumentation);

        // Starts the timed loading overlay described on ProgressAnimationTask.
        ProgressAnimationTask progressAnimationTask = new ProgressAnimationTask();
        progressAnimationTask.execute();

        // API 30 and later keep recordings under the public Music directory, while earlier
        // versions use the root of external storage. Both paths end in /Piano, and the folder is
        // created on the first recording.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            musicFolderPath = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/Piano";
        }else {
            musicFolderPath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/Piano";
        }
    }

    /**
     * Returning true makes the inflated menu_main appear.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Called once for each finished load. Only the sample ID argument is compared with 60; the
     * status argument, which is 0 on success, does not affect the result.
     */
    @Override
    public void onLoadComplete(SoundPool soundPool, int i, int status) {
        if (i == 60) {
            flag = true;
            Log.d("MainActivity", "All sounds loaded");
        }
    }

    /**
     * No item is handled here; the call goes straight to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Dismisses the dialog if it is showing and drops the reference, so no showing dialog is
     * carried into the background; onResume creates a new one.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Fires for user drags and for setProgress calls from the previous and next buttons. The
     * scroll offset is progress times the unit: progress 58 with unit 19 gives x = 1102. It runs
     * on every step, so the keyboard follows a drag live.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        Log.d("ElectricPianoActivi", "Progress- " + progressSeekBar.getProgress());
        scrollView.scrollTo(seekBar.getProgress() * currentPage, 0);
    }

    /**
     * Resumes whatever pendingPermissionAction names once both requested permissions are granted.
     * The two request codes differ only in which storage permission sits at index 0; index 1 is
     * RECORD_AUDIO in both, as requestRecordPermissions builds them.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 100) {
            // An empty result array, which the system sends when the request is interrupted, is
            // ignored.
            if (grantResults.length > 0) {
                boolean readStorageGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean recordAudioGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                // Both permissions must be granted; a partial grant takes the denied path.
                if (readStorageGranted && recordAudioGranted) {
                    // 1 comes from onRecordClicked (record) and 2 from the play button (recordings
                    // list). The initial value 0 resumes nothing.
                    if (pendingPermissionAction == 1) {
                        toggleRecording();
                    } else if (pendingPermissionAction == 2) {
                        openRecordedFile();
                    }
                } else {
                    // shouldShowRequestPermissionRationale returns false for a permission the user
                    // blocked with "don't ask again". When it is false for both permissions, the
                    // user is sent to the settings dialog; otherwise the denial is only logged and
                    // the next tap asks again.
                    if (!(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO))) {
                        showPermissionDialog();
                    } else {
                        Log.d("A", "Permission");
                    }
                }
            }
        } else if (requestCode == 200) {
            // Request code 200 is used below API 30 and on API 32, with WRITE_EXTERNAL_STORAGE at
            // index 0.
            if (grantResults.length > 0) {
                boolean writeStorageGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean recordAudioGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                if (writeStorageGranted && recordAudioGranted) {
                    if (pendingPermissionAction == 1) {
                        toggleRecording();
                    } else if (pendingPermissionAction == 2) {
                        openRecordedFile();
                    }
                } else {
                    if (!(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO))) {
                        showPermissionDialog();
                    } else {
                        Log.d("A", "Permission");
                    }
                }
            }
        }
    }

    /**
     * Runs when the user returns to this stopped activity. If the piano-category branch released
     * the pool, a new one is built with the same 10 streams and listener, and all samples are
     * reloaded. Keys stay silent until their samples finish loading.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (soundsReleased) {
            soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
            soundPool.setOnLoadCompleteListener(this);
            loadSounds();
            soundsReleased = false;
        }
        // onStop may have dropped the dialog, so a new one keeps the field non-null.
        if (dialog == null) {
            dialog = new Dialog(this);
        }
    }

    /**
     * Recreates the dialog that onPause may have cleared.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (dialog == null) {
            dialog = new Dialog(this);
        }
    }

    /**
     * Runs every time the activity becomes visible, including right after onCreate, so this is
     * where the rating countdown is first scheduled. It rereads rateStatus and the unlock flag so
     * that values written while the activity was stopped are picked up.
     */
    @Override
    protected void onStart() {
        super.onStart();

        mainPrefs = this.getSharedPreferences("My Pref", Context.MODE_PRIVATE);
        rateStatus = mainPrefs.getInt("key", 0);
        // A countdown starts only when the rating isn't settled (status other than 3) and the
        // static field is empty. A running or finished timer still held in recordCountdown
        // prevents a second one.
        if (rateStatus != 3 && recordCountdown == null) {
            startRecordingCountdown();
        }

        // recordPrefs was opened in onCreate, so only the value is read again here.
        hasRecordUnlock = recordPrefs.getBoolean("record", false);

        if (dialog == null) {
            dialog = new Dialog(this);
        }
    }

    /**
     * Logs only; the scroll follows the drag through onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Log.d("ElectricPianoActivi", "Progress- " + progressSeekBar.getProgress());
        Log.d("ElectricPianoActivi", "Tracking on");
    }

    /**
     * Dismisses and drops the dialog if it is showing; onRestart or onStart create a new one.
     */
    @Override
    protected void onStop() {
        super.onStop();

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }

    }

    /**
     * Removes the drawable from each of the 110 key image views, so the views stop referencing the
     * key bitmaps.
     */
    @Override
    protected void onDestroy() {
        // super.onDestroy runs first. The view objects still exist afterwards, so the clears below
        // act on live objects.
        super.onDestroy();

        //Release the drawables of all the key images
        keyB2Side.setImageDrawable(null);
        keyB2Face.setImageDrawable(null);
        keyA2Part1.setImageDrawable(null);
        keyA2Part2.setImageDrawable(null);
        keyA2Face.setImageDrawable(null);
        keyG1Part1.setImageDrawable(null);
        keyG1Part2.setImageDrawable(null);
        keyG1Face.setImageDrawable(null);
        keyF1Side.setImageDrawable(null);
        keyF1Face.setImageDrawable(null);
        keyE1Side.setImageDrawable(null);
        keyE1Face.setImageDrawable(null);
        keyD1Part1.setImageDrawable(null);
        keyD1Part2.setImageDrawable(null);
        keyD1Face.setImageDrawable(null);
        keyC1Side.setImageDrawable(null);
        keyC1Face.setImageDrawable(null);
        keyASharp2.setImageDrawable(null);
        keyGSharp1.setImageDrawable(null);
        keyFSharp1.setImageDrawable(null);
        keyDSharp1.setImageDrawable(null);
        keyCSharp1.setImageDrawable(null);
        keyB3Side.setImageDrawable(null);
        keyB3Face.setImageDrawable(null);
        keyA3Part1.setImageDrawable(null);
        keyA3Part2.setImageDrawable(null);
        keyA3Face.setImageDrawable(null);
        keyG2Part1.setImageDrawable(null);
        keyG2Part2.setImageDrawable(null);
        keyG2Face.setImageDrawable(null);
        keyF2Side.setImageDrawable(null);
        keyF2Face.setImageDrawable(null);
        keyE2Side.setImageDrawable(null);
        keyE2Face.setImageDrawable(null);
        keyD2Part1.setImageDrawable(null);
        keyD2Part2.setImageDrawable(null);
        keyD2Face.setImageDrawable(null);
        keyC2Side.setImageDrawable(null);
        keyC2Face.setImageDrawable(null);
        keyASharp3.setImageDrawable(null);
        keyGSharp2.setImageDrawable(null);
        keyFSharp2.setImageDrawable(null);
        keyDSharp2.setImageDrawable(null);
        keyCSharp2.setImageDrawable(null);
        keyB4Side.setImageDrawable(null);
        keyB4Face.setImageDrawable(null);
        keyA4Part1.setImageDrawable(null);
        keyA4Part2.setImageDrawable(null);
        keyA4Face.setImageDrawable(null);
        keyG3Part1.setImageDrawable(null);
        keyG3Part2.setImageDrawable(null);
        keyG3Face.setImageDrawable(null);
        keyF3Side.setImageDrawable(null);
        keyF3Face.setImageDrawable(null);
        keyE3Side.setImageDrawable(null);
        keyE3Face.setImageDrawable(null);
        keyD3Part1.setImageDrawable(null);
        keyD3Part2.setImageDrawable(null);
        keyD3Face.setImageDrawable(null);
        keyC3Side.setImageDrawable(null);
        keyC3Face.setImageDrawable(null);
        keyASharp4.setImageDrawable(null);
        keyGSharp3.setImageDrawable(null);
        keyFSharp3.setImageDrawable(null);
        keyDSharp3.setImageDrawable(null);
        keyCSharp3.setImageDrawable(null);
        keyB5Side.setImageDrawable(null);
        keyB5Face.setImageDrawable(null);
        keyA5Part1.setImageDrawable(null);
        keyA5Part2.setImageDrawable(null);
        keyA5Face.setImageDrawable(null);
        keyG4Part1.setImageDrawable(null);
        keyG4Part2.setImageDrawable(null);
        keyG4Face.setImageDrawable(null);
        keyF4Side.setImageDrawable(null);
        keyF4Face.setImageDrawable(null);
        keyE4Side.setImageDrawable(null);
        keyE4Face.setImageDrawable(null);
        keyD4Part1.setImageDrawable(null);
        keyD4Part2.setImageDrawable(null);
        keyD4Face.setImageDrawable(null);
        keyC4Side.setImageDrawable(null);
        keyC4Face.setImageDrawable(null);
        keyASharp5.setImageDrawable(null);
        keyGSharp4.setImageDrawable(null);
        keyFSharp4.setImageDrawable(null);
        keyDSharp4.setImageDrawable(null);
        keyCSharp4.setImageDrawable(null);
        keyB6Side.setImageDrawable(null);
        keyB6Face.setImageDrawable(null);
        keyA6Part1.setImageDrawable(null);
        keyA6Part2.setImageDrawable(null);
        keyA6Face.setImageDrawable(null);
        keyG5Part1.setImageDrawable(null);
        keyG5Part2.setImageDrawable(null);
        keyG5Face.setImageDrawable(null);
        keyF5Side.setImageDrawable(null);
        keyF5Face.setImageDrawable(null);
        keyE5Side.setImageDrawable(null);
        keyE5Face.setImageDrawable(null);
        keyD5Part1.setImageDrawable(null);
        keyD5Part2.setImageDrawable(null);
        keyD5Face.setImageDrawable(null);
        keyC5Side.setImageDrawable(null);
        keyC5Face.setImageDrawable(null);
        keyASharp6.setImageDrawable(null);
        keyGSharp5.setImageDrawable(null);
        keyFSharp5.setImageDrawable(null);
        keyDSharp5.setImageDrawable(null);
        keyCSharp5.setImageDrawable(null);
    }

    /**
     * Applies the final position once more at the end of a drag, using the same progress times
     * unit rule; it matches the last value onProgressChanged applied.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Log.d("ElectricPianoActivi", "Progress- " + progressSeekBar.getProgress());
        Log.d("ElectricPianoActivi", "Tracking off");
        scrollView.scrollTo(seekBar.getProgress() * currentPage, 0);
    }

    ////////////////////Payment cycle///////////////////////////
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // 0: OK
        if (billingResult.getResponseCode() == 0){
            // Response 0: the stored unlock is written only when hasRecordUnlock is already true.
            // Every returned purchase is then passed to handlePurchase.
            if (hasRecordUnlock) {
                recordPrefs = this.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor recordEditor = recordPrefs.edit();
                recordEditor.putBoolean("record", true);
                recordEditor.apply();
                hasRecordUnlock = true;
            }

            // The purchase list may be null even on success, hence the check.
            if (list != null){
                for (Purchase purchase: list) {
                    handlePurchase(purchase);
                }
            }

        // 7: item already owned
        }else if (billingResult.getResponseCode() == 7) {
            // Code 7 repeats the guarded write from the OK branch; no purchase is consumed here.
            if (hasRecordUnlock) {
                recordPrefs = this.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor recordEditor = recordPrefs.edit();
                recordEditor.putBoolean("record", true);
                recordEditor.apply();
                hasRecordUnlock = true;
            }
        // 1: user canceled
        } else if (billingResult.getResponseCode() == 1) {
            // A cancel is only logged.
            Log.d("A", "Null");
        }
    }

    /**
     * Consumes a completed purchase, so the store counts it as used and allows it to be bought
     * again. When the consume reports OK, saveRecordUnlock gets to store the unlock. Purchases in
     * any other state, such as pending, are skipped.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // The purchase token identifies this purchase to the consume call.
            ConsumeParams consumeRequest = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            // consumeAsync goes through the client built by the latest launchPurchaseFlow call and
            // reports to saveRecordUnlock.
            billingClient.consumeAsync(consumeRequest, this::saveRecordUnlock);
        }
    }

    /**
     * Cleans up before the activity finishes. It stops a recording so its file is closed, stops
     * and releases mediaPlayer, and cancels the static countdown so it can't open the rating
     * dialog after this activity is gone. super.onBackPressed() then finishes the activity.
     */
    @Override
    public void onBackPressed() {
        stopRecordingIfActive();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // The cancel is skipped when rateStatus is 3, because onStart never starts a countdown in
        // that state. Setting recordCountdown to null lets the next instance schedule its own.
        if (rateStatus != 3 && recordCountdown != null) {
            recordCountdown.cancel();
            recordCountdown = null;
        }

        super.onBackPressed();
    }

    /**
     * One touch listener serves all 110 key views and every toolbar button except record. The
     * first switch turns the view ID into a key number from 1 to 60, or handles a toolbar button
     * and returns at once. The second switch, for keys only, swaps images and starts or stops the
     * note according to the action. Returning true keeps the rest of the gesture coming to this
     * view.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // map the touched view to a key number (1-60); buttons are handled directly
        int key = 0;
        // Keys are numbered in blocks of 12 per octave: white keys first (C=1, D=2, and so on up
        // to B=7), then sharps (C#=8 up to A#=12), with each later octave adding 12. Example:
        // c_hash_2 gives 8 + 12 = 20, and d5_3 gives 2 + 48 = 50.
        switch (v.getId()){
            // Every ImageView part of a white key falls through to the same number, so touching
            // any slice of the key plays it.
            case R.id.c1_1:
            case R.id.c1_2:
                key = 1;
                break;
            case R.id.c_hash_1:
                key = 8;
                break;
            case R.id.d1_1:
            case R.id.d1_2:
            case R.id.d1_3:
                key = 2;
                break;
            case R.id.d_hash_1:
                key = 9;
                break;
            case R.id.e1_1:
            case R.id.e1_2:
                key = 3;
                break;
            case R.id.f1_1:
            case R.id.f1_2:
                key = 4;
                break;
            case R.id.f_hash_1:
                key = 10;
                break;
            case R.id.g1_1:
            case R.id.g1_2:
            case R.id.g1_3:
                key = 5;
                break;
            case R.id.g_hash_1:
                key = 11;
                break;
            case R.id.a2_1:
            case R.id.a2_2:
            case R.id.a2_3:
                key = 6;
                break;
            case R.id.a_hash_2:
                key = 12;
                break;
            case R.id.b2_1:
            case R.id.b2_2:
                key = 7;
                break;
            case R.id.c2_1:
            case R.id.c2_2:
                key = 13;
                break;
            case R.id.d2_1:
            case R.id.d2_2:
            case R.id.d2_3:
                key = 14;
                break;
            case R.id.e2_1:
            case R.id.e2_2:
                key = 15;
                break;
            case R.id.f2_1:
            case R.id.f2_2:
                key = 16;
                break;
            case R.id.g2_1:
            case R.id.g2_2:
            case R.id.g2_3:
                key = 17;
                break;
            case R.id.a3_1:
            case R.id.a3_2:
            case R.id.a3_3:
                key = 18;
                break;
            case R.id.b3_1:
            case R.id.b3_2:
                key = 19;
                break;
            case R.id.c_hash_2:
                key = 20;
                break;
            case R.id.d_hash_2:
                key = 21;
                break;
            case R.id.f_hash_2:
                key = 22;
                break;
            case R.id.g_hash_2:
                key = 23;
                break;
            case R.id.a_hash_3:
                key = 24;
                break;
            case R.id.c3_1:
            case R.id.c3_2:
                key = 25;
                break;
            case R.id.d3_1:
            case R.id.d3_2:
            case R.id.d3_3:
                key = 26;
                break;
            case R.id.e3_1:
            case R.id.e3_2:
                key = 27;
                break;
            case R.id.f3_1:
            case R.id.f3_2:
                key = 28;
                break;
            case R.id.g3_1:
            case R.id.g3_2:
            case R.id.g3_3:
                key = 29;
                break;
            case R.id.a4_1:
            case R.id.a4_2:
            case R.id.a4_3:
                key = 30;
                break;
            case R.id.b4_1:
            case R.id.b4_2:
                key = 31;
                break;
            case R.id.c_hash_3:
                key = 32;
                break;
            case R.id.d_hash_3:
                key = 33;
                break;
            case R.id.f_hash_3:
                key = 34;
                break;
            case R.id.g_hash_3:
                key = 35;
                break;
            case R.id.a_hash_4:
                key = 36;
                break;
            case R.id.c4_1:
            case R.id.c4_2:
                key = 37;
                break;
            case R.id.d4_1:
            case R.id.d4_2:
            case R.id.d4_3:
                key = 38;
                break;
            case R.id.e4_1:
            case R.id.e4_2:
                key = 39;
                break;
            case R.id.f4_1:
            case R.id.f4_2:
                key = 40;
                break;
            case R.id.g4_1:
            case R.id.g4_2:
            case R.id.g4_3:
                key = 41;
                break;
            case R.id.a5_1:
            case R.id.a5_2:
            case R.id.a5_3:
                key = 42;
                break;
            case R.id.b5_1:
            case R.id.b5_2:
                key = 43;
                break;
            case R.id.c_hash_4:
                key = 44;
                break;
            case R.id.d_hash_4:
                key = 45;
                break;
            case R.id.f_hash_4:
                key = 46;
                break;
            case R.id.g_hash_4:
                key = 47;
                break;
            case R.id.a_hash_5:
                key = 48;
                break;
            case R.id.c5_1:
            case R.id.c5_2:
                key = 49;
                break;
            case R.id.d5_1:
            case R.id.d5_2:
            case R.id.d5_3:
                key = 50;
                break;
            case R.id.e5_1:
            case R.id.e5_2:
                key = 51;
                break;
            case R.id.f5_1:
            case R.id.f5_2:
                key = 52;
                break;
            case R.id.g5_1:
            case R.id.g5_2:
            case R.id.g5_3:
                key = 53;
                break;
            case R.id.a6_1:
            case R.id.a6_2:
            case R.id.a6_3:
                key = 54;
                break;
            case R.id.b6_1:
            case R.id.b6_2:
                key = 55;
                break;
            case R.id.c_hash_5:
                key = 56;
                break;
            case R.id.d_hash_5:
                key = 57;
                break;
            case R.id.f_hash_5:
                key = 58;
                break;
            case R.id.g_hash_5:
                key = 59;
                break;
            case R.id.a_hash_6:
                key = 60;
                break;
            // The toolbar cases act only on ACTION_DOWN but return true for every action, so the
            // rest of the gesture is consumed without repeating the action.
            case R.id.saveList_button:
                if(event.getActionMasked() == MotionEvent.ACTION_DOWN){
                    if(mediaPlayer != null){
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    }else{
                        try{
                            // listFiles returns null when the folder doesn't exist or can't be
                            // read, and an empty array when it holds nothing. Both cases show the
                            // same toast; only a non-empty folder opens UserSaveListActivity.
                            File filePath = new File(musicFolderPath);
                            File[] myFiles = filePath.listFiles();
                            if(myFiles != null){
                                String[] listFiles = new String[myFiles.length];
                                if(myFiles.length != 0){
                                    Intent intent = new Intent(this, UserSaveListActivity.class);
                                    startActivity(intent);
                                }else {
                                    Toast.makeText(getApplicationContext(), "No Sound File Saved Yet", Toast.LENGTH_LONG).show();
                                }
                            }else {
                                Toast.makeText(this, "No Sound File Saved Yet", Toast.LENGTH_LONG).show();
                            }
                        }catch (NullPointerException i){
                            i.printStackTrace();
                        }
                    }
                }
                return true;
            // Sets pendingPermissionAction to 2 before the check, so a grant in
            // onRequestPermissionsResult opens the recordings list rather than starting a
            // recording.
            case R.id.play_button:
                if(event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    pendingPermissionAction = 2;
                    if (!hasRecordPermissions()) {
                        requestRecordPermissions();
                    } else {
                        openRecordedFile();
                    }
                }
                return true;
            // Moves two scroll units left. Example with unit 19 at progress 56 (x = 1064): x
            // becomes 1026 and progress 54. The scroll from onProgressChanged then lands on 54 x
            // 19 = 1026 as well, so both moves agree.
            case R.id.previous_button:
                if(event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    int currentX = scrollView.getScrollX();
                    currentX = currentX - (currentPage * 2);
                    scrollView.scrollTo(currentX, scrollView.getScrollY());
                    int progress = progressSeekBar.getProgress();
                    progressSeekBar.setProgress(progress - 2);
                }
                return true;
            // Moves two units right: from progress 56 with unit 19, x goes from 1064 to 1102 and
            // progress to 58.
            case R.id.next_button:
                if(event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    int currentX = scrollView.getScrollX();
                    currentX = currentX + (currentPage * 2);
                    scrollView.scrollTo(currentX, scrollView.getScrollY());
                    int progress = progressSeekBar.getProgress();
                    progressSeekBar.setProgress(progress + 2);
                }
                return true;
            // A recording is stopped before mediaPlayer is checked, so it ends even when the gift
            // screen is then refused.
            case R.id.gift_button:
                if(event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopRecordingIfActive();
                    if (mediaPlayer != null) {
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    } else {
                        Intent intent = new Intent(context, GiftActivity.class);
                        startActivity(intent);
                    }
                }
                return true;
            // Unlike the gift and piano-category buttons, about opens AboutUs without checking
            // mediaPlayer.
            case R.id.about_button:
                if(event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopRecordingIfActive();
                    Intent intent = new Intent(this, AboutUs.class);
                    startActivity(intent);
                }
                return true;
            // Stops any recording, then releases the sound pool before leaving, which frees the
            // loaded samples while another screen is shown. soundsReleased tells onRestart to
            // rebuild the pool on return.
            case R.id.piano_category_button:
                if(event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopRecordingIfActive();
                    if (mediaPlayer != null) {
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            // A released pool can't play, so onRestart has to run before a key can
                            // sound again.
                            soundPool.release();
                            soundsReleased = true;
                            Intent intent = new Intent(this, PianoCategoryActivity.class);
                            startActivity(intent);
                        } catch (NullPointerException i) {
                            i.printStackTrace();
                        }
                    }
                }
                return true;
            // Any other view gives key 0, which skips the key handling and returns false.
            default:
                key = 0;
        }

        // Only a view that mapped to a key reaches the action switch; key 0 falls through to
        // return false.
        if (key >= 1 && key <= 60) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // pressed look: white keys always use the g_ images, black keys depend on screen size
                    int pressedBlackKey = screenDiagonal > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button;
                    switch (key) {
                        // Each white-key part keeps its shape role. For C and F, the side takes
                        // ..._2 and the face ..._02. D, G and A use ..._01, ..._3 and ..._02, and
                        // E and B use ..._01 and ..._1. The release cases below use the same
                        // suffixes with the xxx_ or plain prefix.
                        case 1:
                            keyC1Side.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC1Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 2:
                            keyD1Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD1Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD1Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 3:
                            keyE1Side.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE1Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 4:
                            keyF1Side.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF1Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 5:
                            keyG1Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG1Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG1Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 6:
                            keyA2Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA2Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA2Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 7:
                            keyB2Side.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB2Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        // Cases 8 to 12, and every later block of five, are black keys, and all of
                        // them use pressedBlackKey.
                        case 8:
                            keyCSharp1.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 9:
                            keyDSharp1.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 10:
                            keyFSharp1.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 11:
                            keyGSharp1.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 12:
                            keyASharp2.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 13:
                            keyC2Side.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC2Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 14:
                            keyD2Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD2Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD2Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 15:
                            keyE2Side.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE2Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 16:
                            keyF2Side.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF2Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 17:
                            keyG2Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG2Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG2Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 18:
                            keyA3Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA3Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA3Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 19:
                            keyB3Side.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB3Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 20:
                            keyCSharp2.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 21:
                            keyDSharp2.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 22:
                            keyFSharp2.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 23:
                            keyGSharp2.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 24:
                            keyASharp3.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 25:
                            keyC3Side.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC3Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 26:
                            keyD3Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD3Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD3Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 27:
                            keyE3Side.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE3Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 28:
                            keyF3Side.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF3Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 29:
                            keyG3Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG3Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG3Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 30:
                            keyA4Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA4Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA4Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 31:
                            keyB4Side.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB4Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 32:
                            keyCSharp3.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 33:
                            keyDSharp3.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 34:
                            keyFSharp3.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 35:
                            keyGSharp3.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 36:
                            keyASharp4.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 37:
                            keyC4Side.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC4Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 38:
                            keyD4Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD4Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD4Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 39:
                            keyE4Side.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE4Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 40:
                            keyF4Side.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF4Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 41:
                            keyG4Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG4Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG4Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 42:
                            keyA5Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA5Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA5Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 43:
                            keyB5Side.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB5Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 44:
                            keyCSharp4.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 45:
                            keyDSharp4.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 46:
                            keyFSharp4.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 47:
                            keyGSharp4.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 48:
                            keyASharp5.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 49:
                            keyC5Side.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC5Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 50:
                            keyD5Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD5Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD5Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 51:
                            keyE5Side.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE5Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 52:
                            keyF5Side.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF5Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 53:
                            keyG5Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG5Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG5Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 54:
                            keyA6Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA6Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA6Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 55:
                            keyB6Side.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB6Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 56:
                            keyCSharp5.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 57:
                            keyDSharp5.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 58:
                            keyFSharp5.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 59:
                            keyGSharp5.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 60:
                            keyASharp6.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        default:
                            break;
                    }
                    // The previous note stops first, so only one note sounds at a time, and a
                    // press on another key cuts off the note still ringing. The start value 0 of
                    // streamId is never a stream id from a successful SoundPool.play, so the
                    // first stop has no effect.
                    soundPool.stop(streamId);
                    // streamNote is updated before playSound, so it always names the key whose
                    // note streamId is about to hold.
                    streamNote = key;
                    // playSound stores the new stream ID in streamId. If the sample hasn't
                    // finished loading, SoundPool returns 0 and nothing sounds.
                    playSound(key);
                    break;
                // Only ACTION_UP and ACTION_CANCEL restore the key. A lift of one of several
                // fingers arrives as ACTION_POINTER_UP and goes to the default case.
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // The released image depends on screen size: diagonals above 7 in restore the
                    // xxx_ drawables, and smaller screens restore the plain ones.
                    if (screenDiagonal > 7) {
                        // Same key-to-view mapping as the pressed switch, with xxx_ drawables.
                        switch (key) {
                            case 1:
                                keyC1Side.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyC1Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 2:
                                keyD1Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyD1Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyD1Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 3:
                                keyE1Side.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyE1Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 4:
                                keyF1Side.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyF1Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 5:
                                keyG1Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyG1Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyG1Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 6:
                                keyA2Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyA2Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyA2Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 7:
                                keyB2Side.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyB2Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 8:
                                keyCSharp1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 9:
                                keyDSharp1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 10:
                                keyFSharp1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 11:
                                keyGSharp1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 12:
                                keyASharp2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 13:
                                keyC2Side.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyC2Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 14:
                                keyD2Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyD2Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyD2Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 15:
                                keyE2Side.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyE2Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 16:
                                keyF2Side.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyF2Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 17:
                                keyG2Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyG2Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyG2Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 18:
                                keyA3Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyA3Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyA3Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 19:
                                keyB3Side.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyB3Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 20:
                                keyCSharp2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 21:
                                keyDSharp2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 22:
                                keyFSharp2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 23:
                                keyGSharp2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 24:
                                keyASharp3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 25:
                                keyC3Side.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyC3Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 26:
                                keyD3Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyD3Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyD3Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 27:
                                keyE3Side.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyE3Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 28:
                                keyF3Side.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyF3Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 29:
                                keyG3Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyG3Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyG3Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 30:
                                keyA4Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyA4Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyA4Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 31:
                                keyB4Side.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyB4Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 32:
                                keyCSharp3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 33:
                                keyDSharp3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 34:
                                keyFSharp3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 35:
                                keyGSharp3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 36:
                                keyASharp4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 37:
                                keyC4Side.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyC4Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 38:
                                keyD4Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyD4Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyD4Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 39:
                                keyE4Side.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyE4Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 40:
                                keyF4Side.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyF4Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 41:
                                keyG4Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyG4Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyG4Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 42:
                                keyA5Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyA5Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyA5Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 43:
                                keyB5Side.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyB5Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 44:
                                keyCSharp4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 45:
                                keyDSharp4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 46:
                                keyFSharp4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 47:
                                keyGSharp4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 48:
                                keyASharp5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 49:
                                keyC5Side.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyC5Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 50:
                                keyD5Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyD5Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyD5Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 51:
                                keyE5Side.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyE5Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 52:
                                keyF5Side.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyF5Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 53:
                                keyG5Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyG5Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyG5Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 54:
                                keyA6Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyA6Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyA6Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 55:
                                keyB6Side.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyB6Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 56:
                                keyCSharp5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 57:
                                keyDSharp5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 58:
                                keyFSharp5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 59:
                                keyGSharp5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 60:
                                keyASharp6.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            default:
                                break;
                        }
                    } else {
                        // Same mapping with the plain drawables, for screens of 7 in or less.
                        switch (key) {
                            case 1:
                                keyC1Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC1Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 2:
                                keyD1Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD1Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD1Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 3:
                                keyE1Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE1Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 4:
                                keyF1Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF1Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 5:
                                keyG1Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG1Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG1Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 6:
                                keyA2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA2Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 7:
                                keyB2Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB2Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 8:
                                keyCSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 9:
                                keyDSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 10:
                                keyFSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 11:
                                keyGSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 12:
                                keyASharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 13:
                                keyC2Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC2Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 14:
                                keyD2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD2Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 15:
                                keyE2Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE2Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 16:
                                keyF2Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF2Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 17:
                                keyG2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG2Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 18:
                                keyA3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA3Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 19:
                                keyB3Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB3Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 20:
                                keyCSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 21:
                                keyDSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 22:
                                keyFSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 23:
                                keyGSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 24:
                                keyASharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 25:
                                keyC3Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC3Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 26:
                                keyD3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD3Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 27:
                                keyE3Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE3Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 28:
                                keyF3Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF3Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 29:
                                keyG3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG3Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 30:
                                keyA4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA4Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 31:
                                keyB4Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB4Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 32:
                                keyCSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 33:
                                keyDSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 34:
                                keyFSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 35:
                                keyGSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 36:
                                keyASharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 37:
                                keyC4Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC4Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 38:
                                keyD4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD4Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 39:
                                keyE4Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE4Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 40:
                                keyF4Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF4Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 41:
                                keyG4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG4Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 42:
                                keyA5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA5Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 43:
                                keyB5Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB5Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 44:
                                keyCSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 45:
                                keyDSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 46:
                                keyFSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 47:
                                keyGSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 48:
                                keyASharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 49:
                                keyC5Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC5Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 50:
                                keyD5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD5Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 51:
                                keyE5Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE5Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 52:
                                keyF5Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF5Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 53:
                                keyG5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG5Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 54:
                                keyA6Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA6Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA6Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 55:
                                keyB6Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB6Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 56:
                                keyCSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 57:
                                keyDSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 58:
                                keyFSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 59:
                                keyGSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 60:
                                keyASharp6.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            default:
                                break;
                        }
                    }
                    // This stops streamId only when this key started it.
                    if (key == streamNote) soundPool.stop(streamId);
                    // The break leads to return true, so the lift is consumed.
                    break;
                // A finger sliding within the gesture. While scrolling is disabled, which is how
                // onCreate leaves it, the move is not consumed and the key keeps its pressed image
                // and its note.
                case MotionEvent.ACTION_MOVE:
                    if(!scrollView.isScrollingEnabled())
                        return false;
                    // With scrolling enabled, a move puts the key's plain released drawables back.
                    // The note keeps sounding until ACTION_UP or ACTION_CANCEL.
                    switch (key) {
                        case 1:
                            keyC1Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyC1Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 2:
                            keyD1Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyD1Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyD1Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 3:
                            keyE1Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyE1Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 4:
                            keyF1Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyF1Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 5:
                            keyG1Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyG1Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyG1Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 6:
                            keyA2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyA2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyA2Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 7:
                            keyB2Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyB2Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 8:
                            keyCSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 9:
                            keyDSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 10:
                            keyFSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 11:
                            keyGSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 12:
                            keyASharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 13:
                            keyC2Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyC2Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 14:
                            keyD2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyD2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyD2Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 15:
                            keyE2Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyE2Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 16:
                            keyF2Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyF2Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 17:
                            keyG2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyG2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyG2Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 18:
                            keyA3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyA3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyA3Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 19:
                            keyB3Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyB3Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 20:
                            keyCSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 21:
                            keyDSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 22:
                            keyFSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 23:
                            keyGSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 24:
                            keyASharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 25:
                            keyC3Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyC3Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 26:
                            keyD3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyD3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyD3Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 27:
                            keyE3Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyE3Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 28:
                            keyF3Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyF3Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 29:
                            keyG3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyG3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyG3Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 30:
                            keyA4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyA4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyA4Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 31:
                            keyB4Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyB4Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 32:
                            keyCSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 33:
                            keyDSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 34:
                            keyFSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 35:
                            keyGSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 36:
                            keyASharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 37:
                            keyC4Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyC4Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 38:
                            keyD4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyD4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyD4Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 39:
                            keyE4Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyE4Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 40:
                            keyF4Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyF4Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 41:
                            keyG4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyG4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyG4Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 42:
                            keyA5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyA5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyA5Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 43:
                            keyB5Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyB5Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 44:
                            keyCSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 45:
                            keyDSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 46:
                            keyFSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 47:
                            keyGSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 48:
                            keyASharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 49:
                            keyC5Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyC5Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 50:
                            keyD5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyD5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyD5Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 51:
                            keyE5Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyE5Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 52:
                            keyF5Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyF5Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 53:
                            keyG5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyG5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyG5Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 54:
                            keyA6Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyA6Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyA6Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 55:
                            keyB6Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyB6Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 56:
                            keyCSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 57:
                            keyDSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 58:
                            keyFSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 59:
                            keyGSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 60:
                            keyASharp6.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    // The pointer actions end here without restoring the image
                    // or stopping the note.
                    return false;
            }
            // Down, up, cancel and handled moves on a key all return true.
            return true;
        }
        // Views that reached the default case are not consumed here.
        return false;
    }

    /**
     * This fills soundIds in the block layout described on the field. SoundPool loads
     * asynchronously: an ID comes back at once, but the sample can only sound after onLoadComplete
     * reports it. A key pressed right after this call may stay silent.
     */
    public void loadSounds() {
        // All 60 loads share one try. A null soundPool throws on the first load and leaves every
        // slot at its initial 0.
        try {

            // Each load returns a sample ID at once, and the final argument 1 is the load
            // priority. Slots 0 to 6 hold the first octave's white notes in C-to-B order.
            soundIds[0] = soundPool.load(this, R.raw.metal_c1_slow, 1);
            soundIds[1] = soundPool.load(this, R.raw.metal_d1_slow, 1);
            soundIds[2] = soundPool.load(this, R.raw.metal_e1_slow, 1);
            soundIds[3] = soundPool.load(this, R.raw.metal_f1_slow, 1);
            soundIds[4] = soundPool.load(this, R.raw.metal_g1_slow, 1);
            soundIds[5] = soundPool.load(this, R.raw.metal_a2_slow, 1);
            soundIds[6] = soundPool.load(this, R.raw.metal_b2_slow, 1);
            // Slots 7 to 11 hold that octave's five sharps, matching keys 8 to 12.
            soundIds[7] = soundPool.load(this, R.raw.metal_c1_hash_slow, 1);
            soundIds[8] = soundPool.load(this, R.raw.metal_d1_hash_slow, 1);
            soundIds[9] = soundPool.load(this, R.raw.metal_f1_hash_slow, 1);
            soundIds[10] = soundPool.load(this, R.raw.metal_g1_hash_slow, 1);
            soundIds[11] = soundPool.load(this, R.raw.metal_a2_hash_slow, 1);
            // Slot 12 starts the second octave block, and every octave repeats the order of 7
            // white notes followed by 5 sharps.
            soundIds[12] = soundPool.load(this, R.raw.metal_c2_slow, 1);
            soundIds[13] = soundPool.load(this, R.raw.metal_d2_slow, 1);
            soundIds[14] = soundPool.load(this, R.raw.metal_e2_slow, 1);
            soundIds[15] = soundPool.load(this, R.raw.metal_f2_slow, 1);
            soundIds[16] = soundPool.load(this, R.raw.metal_g2_slow, 1);
            soundIds[17] = soundPool.load(this, R.raw.metal_a3_slow, 1);
            soundIds[18] = soundPool.load(this, R.raw.metal_b3_slow, 1);
            soundIds[19] = soundPool.load(this, R.raw.metal_c2_hash_slow, 1);
            soundIds[20] = soundPool.load(this, R.raw.metal_d2_hash_slow, 1);
            soundIds[21] = soundPool.load(this, R.raw.metal_f2_hash_slow, 1);
            soundIds[22] = soundPool.load(this, R.raw.metal_g2_hash_slow, 1);
            soundIds[23] = soundPool.load(this, R.raw.metal_a3_hash_slow, 1);
            soundIds[24] = soundPool.load(this, R.raw.metal_c3_slow, 1);
            soundIds[25] = soundPool.load(this, R.raw.metal_d3_slow, 1);
            soundIds[26] = soundPool.load(this, R.raw.metal_e3_slow, 1);
            soundIds[27] = soundPool.load(this, R.raw.metal_f3_slow, 1);
            soundIds[28] = soundPool.load(this, R.raw.metal_g3_slow, 1);
            soundIds[29] = soundPool.load(this, R.raw.metal_a4_slow, 1);
            soundIds[30] = soundPool.load(this, R.raw.metal_b4_slow, 1);
            soundIds[31] = soundPool.load(this, R.raw.metal_c3_hash_slow, 1);
            soundIds[32] = soundPool.load(this, R.raw.metal_d3_hash_slow, 1);
            soundIds[33] = soundPool.load(this, R.raw.metal_f3_hash_slow, 1);
            soundIds[34] = soundPool.load(this, R.raw.metal_g3_hash_slow, 1);
            soundIds[35] = soundPool.load(this, R.raw.metal_a4_hash_slow, 1);
            soundIds[36] = soundPool.load(this, R.raw.metal_c4_slow, 1);
            soundIds[37] = soundPool.load(this, R.raw.metal_d4_slow, 1);
            soundIds[38] = soundPool.load(this, R.raw.metal_e4_slow, 1);
            soundIds[39] = soundPool.load(this, R.raw.metal_f4_slow, 1);
            soundIds[40] = soundPool.load(this, R.raw.metal_g4_slow, 1);
            soundIds[41] = soundPool.load(this, R.raw.metal_a5_slow, 1);
            soundIds[42] = soundPool.load(this, R.raw.metal_b5_slow, 1);
            soundIds[43] = soundPool.load(this, R.raw.metal_c4_hash_slow, 1);
            soundIds[44] = soundPool.load(this, R.raw.metal_d4_hash_slow, 1);
            soundIds[45] = soundPool.load(this, R.raw.metal_f4_hash_slow, 1);
            soundIds[46] = soundPool.load(this, R.raw.metal_g4_hash_slow, 1);
            soundIds[47] = soundPool.load(this, R.raw.metal_a5_hash_slow, 1);
            soundIds[48] = soundPool.load(this, R.raw.metal_c5_slow, 1);
            soundIds[49] = soundPool.load(this, R.raw.metal_d5_slow, 1);
            soundIds[50] = soundPool.load(this, R.raw.metal_e5_slow, 1);
            soundIds[51] = soundPool.load(this, R.raw.metal_f5_slow, 1);
            soundIds[52] = soundPool.load(this, R.raw.metal_g5_slow, 1);
            soundIds[53] = soundPool.load(this, R.raw.metal_a6_slow, 1);
            soundIds[54] = soundPool.load(this, R.raw.metal_b6_slow, 1);
            soundIds[55] = soundPool.load(this, R.raw.metal_c5_hash_slow, 1);
            soundIds[56] = soundPool.load(this, R.raw.metal_d5_hash_slow, 1);
            soundIds[57] = soundPool.load(this, R.raw.metal_f5_hash_slow, 1);
            soundIds[58] = soundPool.load(this, R.raw.metal_g5_hash_slow, 1);
            // Slot 59 is key 60, the last sharp.
            soundIds[59] = soundPool.load(this, R.raw.metal_a6_hash_slow, 1);

        } catch (NullPointerException e) {
            // A NullPointerException is printed; IDs loaded before it stay valid.
            e.printStackTrace();
        }
    }

    // Plays key 1..60 and remembers its stream id; other values are ignored.
    public void playSound(int soundId) {
        // Keys are numbered from 1, so case n reads soundIds[n - 1]. For example, key 13 plays
        // slot 12, metal_c2_slow, and key 60 plays slot 59, metal_a6_hash_slow. A value that
        // matches no case leaves streamId as it was.
        switch (soundId) {
            case 1:
                // The arguments are left and right volume 1 (full), priority 0, loop 0 (play once)
                // and rate 1 (normal speed). Every case passes the same values, so all keys sound
                // at the same level and speed. The stream ID that play returns is kept in
                // streamId, so a sounding note can be stopped later.
                streamId = soundPool.play(soundIds[0], 1, 1, 0, 0, 1);
                break;
            case 2:
                // Each remaining case is the same call with slot key - 1; for example, key 2 reads
                // slot 1, metal_d1_slow.
                streamId = soundPool.play(soundIds[1], 1, 1, 0, 0, 1);
                break;
            case 3:
                streamId = soundPool.play(soundIds[2], 1, 1, 0, 0, 1);
                break;
            case 4:
                streamId = soundPool.play(soundIds[3], 1, 1, 0, 0, 1);
                break;
            case 5:
                streamId = soundPool.play(soundIds[4], 1, 1, 0, 0, 1);
                break;
            case 6:
                streamId = soundPool.play(soundIds[5], 1, 1, 0, 0, 1);
                break;
            case 7:
                streamId = soundPool.play(soundIds[6], 1, 1, 0, 0, 1);
                break;
            case 8:
                streamId = soundPool.play(soundIds[7], 1, 1, 0, 0, 1);
                break;
            case 9:
                streamId = soundPool.play(soundIds[8], 1, 1, 0, 0, 1);
                break;
            case 10:
                streamId = soundPool.play(soundIds[9], 1, 1, 0, 0, 1);
                break;
            case 11:
                streamId = soundPool.play(soundIds[10], 1, 1, 0, 0, 1);
                break;
            case 12:
                streamId = soundPool.play(soundIds[11], 1, 1, 0, 0, 1);
                break;
            case 13:
                streamId = soundPool.play(soundIds[12], 1, 1, 0, 0, 1);
                break;
            case 14:
                streamId = soundPool.play(soundIds[13], 1, 1, 0, 0, 1);
                break;
            case 15:
                streamId = soundPool.play(soundIds[14], 1, 1, 0, 0, 1);
                break;
            case 16:
                streamId = soundPool.play(soundIds[15], 1, 1, 0, 0, 1);
                break;
            case 17:
                streamId = soundPool.play(soundIds[16], 1, 1, 0, 0, 1);
                break;
            case 18:
                streamId = soundPool.play(soundIds[17], 1, 1, 0, 0, 1);
                break;
            case 19:
                streamId = soundPool.play(soundIds[18], 1, 1, 0, 0, 1);
                break;
            case 20:
                streamId = soundPool.play(soundIds[19], 1, 1, 0, 0, 1);
                break;
            case 21:
                streamId = soundPool.play(soundIds[20], 1, 1, 0, 0, 1);
                break;
            case 22:
                streamId = soundPool.play(soundIds[21], 1, 1, 0, 0, 1);
                break;
            case 23:
                streamId = soundPool.play(soundIds[22], 1, 1, 0, 0, 1);
                break;
            case 24:
                streamId = soundPool.play(soundIds[23], 1, 1, 0, 0, 1);
                break;
            case 25:
                streamId = soundPool.play(soundIds[24], 1, 1, 0, 0, 1);
                break;
            case 26:
                streamId = soundPool.play(soundIds[25], 1, 1, 0, 0, 1);
                break;
            case 27:
                streamId = soundPool.play(soundIds[26], 1, 1, 0, 0, 1);
                break;
            case 28:
                streamId = soundPool.play(soundIds[27], 1, 1, 0, 0, 1);
                break;
            case 29:
                streamId = soundPool.play(soundIds[28], 1, 1, 0, 0, 1);
                break;
            case 30:
                streamId = soundPool.play(soundIds[29], 1, 1, 0, 0, 1);
                break;
            case 31:
                streamId = soundPool.play(soundIds[30], 1, 1, 0, 0, 1);
                break;
            case 32:
                streamId = soundPool.play(soundIds[31], 1, 1, 0, 0, 1);
                break;
            case 33:
                streamId = soundPool.play(soundIds[32], 1, 1, 0, 0, 1);
                break;
            case 34:
                streamId = soundPool.play(soundIds[33], 1, 1, 0, 0, 1);
                break;
            case 35:
                streamId = soundPool.play(soundIds[34], 1, 1, 0, 0, 1);
                break;
            case 36:
                streamId = soundPool.play(soundIds[35], 1, 1, 0, 0, 1);
                break;
            case 37:
                streamId = soundPool.play(soundIds[36], 1, 1, 0, 0, 1);
                break;
            case 38:
                streamId = soundPool.play(soundIds[37], 1, 1, 0, 0, 1);
                break;
            case 39:
                streamId = soundPool.play(soundIds[38], 1, 1, 0, 0, 1);
                break;
            case 40:
                streamId = soundPool.play(soundIds[39], 1, 1, 0, 0, 1);
                break;
            case 41:
                streamId = soundPool.play(soundIds[40], 1, 1, 0, 0, 1);
                break;
            case 42:
                streamId = soundPool.play(soundIds[41], 1, 1, 0, 0, 1);
                break;
            case 43:
                streamId = soundPool.play(soundIds[42], 1, 1, 0, 0, 1);
                break;
            case 44:
                streamId = soundPool.play(soundIds[43], 1, 1, 0, 0, 1);
                break;
            case 45:
                streamId = soundPool.play(soundIds[44], 1, 1, 0, 0, 1);
                break;
            case 46:
                streamId = soundPool.play(soundIds[45], 1, 1, 0, 0, 1);
                break;
            case 47:
                streamId = soundPool.play(soundIds[46], 1, 1, 0, 0, 1);
                break;
            case 48:
                streamId = soundPool.play(soundIds[47], 1, 1, 0, 0, 1);
                break;
            case 49:
                streamId = soundPool.play(soundIds[48], 1, 1, 0, 0, 1);
                break;
            case 50:
                streamId = soundPool.play(soundIds[49], 1, 1, 0, 0, 1);
                break;
            case 51:
                streamId = soundPool.play(soundIds[50], 1, 1, 0, 0, 1);
                break;
            case 52:
                streamId = soundPool.play(soundIds[51], 1, 1, 0, 0, 1);
                break;
            case 53:
                streamId = soundPool.play(soundIds[52], 1, 1, 0, 0, 1);
                break;
            case 54:
                streamId = soundPool.play(soundIds[53], 1, 1, 0, 0, 1);
                break;
            case 55:
                streamId = soundPool.play(soundIds[54], 1, 1, 0, 0, 1);
                break;
            case 56:
                streamId = soundPool.play(soundIds[55], 1, 1, 0, 0, 1);
                break;
            case 57:
                streamId = soundPool.play(soundIds[56], 1, 1, 0, 0, 1);
                break;
            case 58:
                streamId = soundPool.play(soundIds[57], 1, 1, 0, 0, 1);
                break;
            case 59:
                streamId = soundPool.play(soundIds[58], 1, 1, 0, 0, 1);
                break;
            case 60:
                // Key 60 reads slot 59, the last value the switch accepts. SoundPool.play returns
                // 0 when it fails, for example when the sample hasn't finished loading or the slot
                // still holds 0. streamId then becomes 0, and later stop calls on it do nothing.
                streamId = soundPool.play(soundIds[59], 1, 1, 0, 0, 1);
                break;
        }
    }

    /**
     * Shown when both rationale checks are false after a denial. It explains the permissions with
     * R.string.msg1 and offers a button to the app's settings page.
     */
    public void showPermissionDialog()
    {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // show() comes first so the dialog's window exists; setContentView then swaps in the
        // custom permission layout.
        alertDialog.show();
        alertDialog.setContentView(R.layout.permissiondialog);

        final TextView textView=alertDialog.findViewById(R.id.permissiontextview);
        final Button permissionButton=alertDialog.findViewById(R.id.permissionButton);

        // Html.fromHtml renders the simple HTML tags in the string resource as styled text.
        textView.setText(Html.fromHtml(getString(R.string.msg1)));
        // The dialog stays open until openAppSettings dismisses it. It keeps AlertDialog's default
        // cancelable setting, so back also closes it.
        permissionButton.setOnClickListener(view -> openAppSettings(alertDialog,view));
    }

    /**
     * Opens the list of recorded files.
     */
    public void openRecordedFile()
    {
        // stopRecordingIfActive runs first, so a file being recorded is closed before RecordedFile
        // opens. A NullPointerException is printed.
        try{
            stopRecordingIfActive();
            Intent voiceRecording = new Intent(this,RecordedFile.class);
            startActivity(voiceRecording);
        }catch(NullPointerException i)
        {i.printStackTrace();}

    }

    /**
     * Wires the listeners after initViews has bound the fields; LoadingTask runs the two in that
     * order. The lint suppression is there because onTouch handles touches without calling
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void bindKeyTouchListeners() {

        // One try covers everything. A null view stops the wiring at that point, and the remaining
        // views get no listener.
        try {

            // The record button alone uses a click listener, so it fires on release inside the
            // button rather than on ACTION_DOWN like the other toolbar buttons.
            pianoKeyP.setOnClickListener(v -> onRecordClicked(v));
            // The other toolbar buttons share onTouch, which switches on their IDs.
            aboutButton.setOnTouchListener(this);
            actionButton.setOnTouchListener(this);
            logoImage.setOnTouchListener(this);
            helpImage.setOnTouchListener(this);
            pianoKeyQ.setOnTouchListener(this);
            pianoKeyR.setOnTouchListener(this);
            pianoCategoryButton.setOnTouchListener(this);

            // Every part of every key gets the same listener; a part without it would be a dead
            // zone on its key.
            keyB2Side.setOnTouchListener(this);
            keyB2Face.setOnTouchListener(this);

            keyA2Part1.setOnTouchListener(this);
            keyA2Part2.setOnTouchListener(this);
            keyA2Face.setOnTouchListener(this);

            keyG1Part1.setOnTouchListener(this);
            keyG1Part2.setOnTouchListener(this);
            keyG1Face.setOnTouchListener(this);
            keyF1Side.setOnTouchListener(this);
            keyF1Face.setOnTouchListener(this);
            keyE1Side.setOnTouchListener(this);
            keyE1Face.setOnTouchListener(this);
            keyD1Part1.setOnTouchListener(this);
            keyD1Part2.setOnTouchListener(this);
            keyD1Face.setOnTouchListener(this);
            keyC1Side.setOnTouchListener(this);
            keyC1Face.setOnTouchListener(this);

            keyASharp2.setOnTouchListener(this);
            keyCSharp1.setOnTouchListener(this);
            keyDSharp1.setOnTouchListener(this);
            keyFSharp1.setOnTouchListener(this);
            keyGSharp1.setOnTouchListener(this);

            keyB3Side.setOnTouchListener(this);
            keyB3Face.setOnTouchListener(this);

            keyA3Part1.setOnTouchListener(this);
            keyA3Part2.setOnTouchListener(this);
            keyA3Face.setOnTouchListener(this);

            keyG2Part1.setOnTouchListener(this);
            keyG2Part2.setOnTouchListener(this);
            keyG2Face.setOnTouchListener(this);
            keyF2Side.setOnTouchListener(this);
            keyF2Face.setOnTouchListener(this);
            keyE2Side.setOnTouchListener(this);
            keyE2Face.setOnTouchListener(this);
            keyD2Part1.setOnTouchListener(this);
            keyD2Part2.setOnTouchListener(this);
            keyD2Face.setOnTouchListener(this);
            keyC2Side.setOnTouchListener(this);
            keyC2Face.setOnTouchListener(this);

            keyASharp3.setOnTouchListener(this);
            keyCSharp2.setOnTouchListener(this);
            keyDSharp2.setOnTouchListener(this);
            keyFSharp2.setOnTouchListener(this);
            keyGSharp2.setOnTouchListener(this);

            keyB4Side.setOnTouchListener(this);
            keyB4Face.setOnTouchListener(this);
            keyA4Part1.setOnTouchListener(this);
            keyA4Part2.setOnTouchListener(this);
            keyA4Face.setOnTouchListener(this);

            keyG3Part1.setOnTouchListener(this);
            keyG3Part2.setOnTouchListener(this);
            keyG3Face.setOnTouchListener(this);
            keyF3Side.setOnTouchListener(this);
            keyF3Face.setOnTouchListener(this);
            keyE3Side.setOnTouchListener(this);
            keyE3Face.setOnTouchListener(this);
            keyD3Part1.setOnTouchListener(this);
            keyD3Part2.setOnTouchListener(this);
            keyD3Face.setOnTouchListener(this);
            keyC3Side.setOnTouchListener(this);
            keyC3Face.setOnTouchListener(this);

            keyASharp4.setOnTouchListener(this);
            keyCSharp3.setOnTouchListener(this);
            keyDSharp3.setOnTouchListener(this);
            keyFSharp3.setOnTouchListener(this);
            keyGSharp3.setOnTouchListener(this);

            keyB5Side.setOnTouchListener(this);
            keyB5Face.setOnTouchListener(this);
            keyA5Part1.setOnTouchListener(this);
            keyA5Part2.setOnTouchListener(this);
            keyA5Face.setOnTouchListener(this);
            keyG4Part1.setOnTouchListener(this);
            keyG4Part2.setOnTouchListener(this);
            keyG4Face.setOnTouchListener(this);
            keyF4Side.setOnTouchListener(this);
            keyF4Face.setOnTouchListener(this);
            keyE4Side.setOnTouchListener(this);
            keyE4Face.setOnTouchListener(this);
            keyD4Part1.setOnTouchListener(this);
            keyD4Part2.setOnTouchListener(this);
            keyD4Face.setOnTouchListener(this);
            keyC4Side.setOnTouchListener(this);
            keyC4Face.setOnTouchListener(this);

            keyASharp5.setOnTouchListener(this);
            keyCSharp4.setOnTouchListener(this);
            keyDSharp4.setOnTouchListener(this);
            keyFSharp4.setOnTouchListener(this);
            keyGSharp4.setOnTouchListener(this);

            keyB6Side.setOnTouchListener(this);
            keyB6Face.setOnTouchListener(this);
            keyA6Part1.setOnTouchListener(this);
            keyA6Part2.setOnTouchListener(this);
            keyA6Face.setOnTouchListener(this);
            keyG5Part1.setOnTouchListener(this);
            keyG5Part2.setOnTouchListener(this);
            keyG5Face.setOnTouchListener(this);
            keyF5Side.setOnTouchListener(this);
            keyF5Face.setOnTouchListener(this);
            keyE5Side.setOnTouchListener(this);
            keyE5Face.setOnTouchListener(this);
            keyD5Part1.setOnTouchListener(this);
            keyD5Part2.setOnTouchListener(this);
            keyD5Face.setOnTouchListener(this);
            keyC5Side.setOnTouchListener(this);
            keyC5Face.setOnTouchListener(this);

            keyASharp6.setOnTouchListener(this);
            keyCSharp5.setOnTouchListener(this);
            keyDSharp5.setOnTouchListener(this);
            keyFSharp5.setOnTouchListener(this);
            keyGSharp5.setOnTouchListener(this);
        }catch (NullPointerException i)
        {i.printStackTrace();}


    }

    /**
     * Picks the scroll step from the screen width.
     */
    public void computeScrollUnit(){
        // The log tag is empty, and the line records only SDK_INT.
        Log.i("" , " name == "+Build.VERSION.SDK_INT);
                Display display = getWindowManager().getDefaultDisplay();
                Point point = new Point();
                // getSize reports, in pixels, the display area available to the app; only its
                // width is used.
                display.getSize(point);
                int width= point.x;
                Log.d("ElectricPianoActivi","if---------------------------------------= =>"+width);

                // The ranges are checked top down, and the first match wins. A width of exactly
                // 1920 fails the first two tests and takes the third.
                if(width>1920){
                    currentPage=33;
                    Log.d("ElectricPianoActivi","Unit Scroll Value = "+currentPage);
                }else if(width<1920&&width>=1836){
                    // 1836 to 1919 px: unit 52.
                    currentPage=52;
                    Log.d("ElectricPianoActivi","Unit Scroll Value = "+currentPage);
                }
                else if(width<=1920&&width>1280){
                    // 1281 to 1920 px outside the range above, that is 1281 to 1835 and exactly
                    // 1920: unit 35.
                    currentPage=35;
                    Log.d("ElectricPianoActivi","Unit Scroll Value = "+currentPage);
                }
                else if(width<=1280&&width>800){
                    // 801 to 1280 px: unit 19. Example: a width of 1280 gives 19, so the start
                    // position is 56 x 19 = 1064 px, and full progress of 100 reaches 1900 px.
                    currentPage=19;
                    Log.d("ElectricPianoActivi","Unit Scroll Value = "+currentPage);
                }else if(width<=800&&width>=400) {
                    // 400 to 800 px: unit 20.
                    currentPage = 20;
                    Log.d("ElectricPianoActivi","Unit Scroll Value = "+currentPage);
                }else {
                    // Below 400 px: unit 12.
                    currentPage = 12;
                    Log.d("ElectricPianoActivi","Unit Scroll Value = "+currentPage);
                }

    }

    /**
     * Shows a timed loading progress with a message for each step.
     */
    private class ProgressAnimationTask extends AsyncTask<Void, Integer, Void> {
        /**
         * View references looked up in onPreExecute, on the UI thread.
         */
        TextView progressText;
        ProgressBar progressBar;
        FrameLayout progressFrame;

        /**
         * After the last step, hides the frame that holds the progress text and bar, leaving the
         * keyboard visible.
         */
        @Override
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);

            progressFrame.setVisibility(View.GONE);
        }

        /**
         * Runs on the UI thread for each publishProgress call.
         */
        @Override
        protected void onProgressUpdate(Integer... values)
        {
            super.onProgressUpdate(values);

            // Progress goes 5, 10 and so on up to 100, and dividing by 5 gives indices 1 to 20.
            // loadingSteps therefore needs at least 21 entries, and entry 0 is never shown.
            // Example: progress 35 shows index 7, "Set 2nd octave".
            progressText.setText(""+loadingSteps.get(values[0]/5));
        }

        /**
         * The background part runs 20 steps of 500 ms each, about 10 seconds in all. It only waits
         * and reports progress; no loading happens here.
         */
        @Override
        protected Void doInBackground(Void... values) {
            int i = 0;
            while (i < 20) {
                try {
                    // The sleep runs off the UI thread, so the keyboard stays responsive while the
                    // overlay is up.
                    Thread.sleep(500);
                    // The pre-increment reports the finished step: after the first sleep it
                    // publishes 5, and after the twentieth it publishes 100.
                    publishProgress( 5 * ++i);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                    // An interrupt ends the loop early. doInBackground still returns normally, so
                    // onPostExecute still hides the overlay.
                    break;
                } catch (Exception e) {
                    Log.d("A", "Exception" + e);
                    e.printStackTrace();
                    // Any other exception also ends the loop after logging it.
                    break;
                }
            }
            return null;
        }

        /**
         * Looks up the overlay views and fills the message list before the background loop starts.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressText = findViewById(R.id.tvp);
            progressBar = findViewById(R.id.progressBar);
            progressFrame = findViewById(R.id.frame);

            // The frame and bar are shown here and hidden again in onPostExecute.
            progressFrame.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);

            // Adds 21 entries at indices 0 to 20; index 20 is the last one onProgressUpdate reads.
            loadingSteps.add("Intialize Graphics");
            loadingSteps.add("Loading Graphics");
            loadingSteps.add("Intialize Tone");
            loadingSteps.add("Loading Graphics");
            loadingSteps.add("Set Voice ");
            loadingSteps.add("Set 1st octave");
            loadingSteps.add("Set 2nd octave");
            loadingSteps.add("Set 3rd octave");
            loadingSteps.add("Set 4th octave");
            loadingSteps.add("Set 5th octave");
            loadingSteps.add("Load 1st octave tone");
            loadingSteps.add("Load 2nd octave tone");
            loadingSteps.add("Load 3rd octave tone");
            loadingSteps.add("Load 4th octave tone");
            loadingSteps.add("Load 5th octave tone");
            loadingSteps.add("Loading 1st Listener");
            loadingSteps.add("Loading 2nd Listener");
            loadingSteps.add("Loading 3rd Listener");
            loadingSteps.add("Loading 4th Listener");
            loadingSteps.add("Loading 5th Listener");
            loadingSteps.add("Loading 5th Listener");
        }
    }

    /**
     * Shows a non-cancelable spinner dialog, then runs initViews, loadSounds and
     * bindKeyTouchListeners. Those calls touch views, which only the UI thread may do, so
     * doInBackground only posts them to that thread and returns.
     */
    public class LoadingTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog;
        /**
         * The host activity, used to build the dialog.
         */
        Context context;

        /**
         * The caller passes the activity, as onCreate does.
         */
        public LoadingTask(Context context) {

            this.context = context;
        }

        /**
         * Order matters here: views must be bound before listeners are set on them, and loadSounds
         * starts the 60 asynchronous sample loads in between.
         */
        private void initializeKeyboard() {
            initViews();
            loadSounds();
            bindKeyTouchListeners();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // runOnUiThread, called from this worker thread, queues the lambda on the main thread
            // and returns at once.
            runOnUiThread(()-> initializeKeyboard());


            return null;
        }

        /**
         * Dismisses the spinner shown in onPreExecute.
         */
        @Override
        protected void onPostExecute(Void result) {

            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }

        /**
         * Runs on the UI thread as soon as execute() is called from onCreate, before
         * doInBackground starts.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d("ElectricPianoActivi","In onPreExecute");
            // Uses the MyDialog style. The context has to be the activity, because a dialog needs
            // an activity window.
            progressDialog = new ProgressDialog(context,R.style.MyDialog);
            progressDialog.setMessage("Loading....");
            progressDialog.setIndeterminate(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Not cancelable, so the spinner stays up until onPostExecute dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

    }

}
