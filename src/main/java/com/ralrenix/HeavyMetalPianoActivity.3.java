/*
 * Hosts a piano keyboard screen built from many key image views, with a sound pool for notes, a
 * background media player, a seek bar tied to scrolling, and recording and purchase state kept in
 * shared preferences. Permission results for request codes 100 and 200 resume whatever action was
 * stored in pendingPermissionAction before the request, so that field must be set before
 * permissions are asked for. A denial with no rationale available leads to showPermissionDialog
 * instead. A purchase in the purchased state becomes a consume request, handed to the billing
 * client with saveRecordUnlock as its callback.
 */
package com.ralrenix;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.Piano.Keyboard.Classic_Music.R;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import billing.ConsumeRequest;
import billing.PurchasesListener;
import compat.PermissionHelper;

import java.io.File;
import java.util.List;

public class HeavyMetalPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener,
        View.OnTouchListener, SeekBar.OnSeekBarChangeListener, PurchasesListener {

    //Sound Pool object to load music
    @SuppressWarnings("deprecation")
    SoundPool soundPool;

    SharedPreferences recordPrefs;
    boolean hasRecordUnlock, denied;

    String appName;

    //Background music player
    MediaPlayer mediaPlayer;

    //Path of the Piano folder in external storage
    private String musicFolderPath;

    //Scroll view holding the keyboard
    MainActivity.LockableScrollView scrollView;

    //Learn piano and stop ads buttons
    ImageView keyImage71, keyImage90;

    //Scale factor of the keyboard layout
    int scaleFactor = 1;

    //Scroll unit multiplied by the seek bar progress
    int currentPage = 0;
    Dialog dialog;
    SharedPreferences pianoPrefs, pianoPrefs2;
    SharedPreferences mainPrefs;
    Context context;

    boolean ratingShown;
    SharedPreferences paymentPrefs;

    /**
     * Each white key is drawn from several images (a side or two parts plus a face), grouped by
     * note letter and octave number, while each sharp is a single image.
     */
    private ImageView keyB2Side, keyB2Face, keyA2Part1, keyA2Part2, keyA2Face, keyG1Part1, keyG1Part2, keyG1Face;
    private ImageView keyF1Side, keyF1Face, keyE1Side, keyE1Face, keyD1Part1, keyD1Part2, keyD1Face, keyC1Side,
            keyC1Face;
    private ImageView keyASharp2, keyGSharp1, keyFSharp1, keyDSharp1, keyCSharp1;
    private ImageView keyB3Side, keyB3Face, keyA3Part1, keyA3Part2, keyA3Face, keyG2Part1, keyG2Part2, keyG2Face;
    private ImageView keyF2Side, keyF2Face, keyE2Side, keyE2Face, keyD2Part1, keyD2Part2, keyD2Face, keyC2Side,
            keyC2Face;
    private ImageView keyASharp3, keyGSharp2, keyFSharp2, keyDSharp2, keyCSharp2;
    private ImageView keyB4Side, keyB4Face, keyA4Part1, keyA4Part2, keyA4Face, keyG3Part1, keyG3Part2, keyG3Face;
    private ImageView keyF3Side, keyF3Face, keyE3Side, keyE3Face, keyD3Part1, keyD3Part2, keyD3Face, keyC3Side,
            keyC3Face;
    private ImageView keyASharp4, keyGSharp3, keyFSharp3, keyDSharp3, keyCSharp3;
    private ImageView keyB5Side, keyB5Face, keyA5Part1, keyA5Part2, keyA5Face, keyG4Part1, keyG4Part2, keyG4Face;
    private ImageView keyF4Side, keyF4Face, keyE4Side, keyE4Face, keyD4Part1, keyD4Part2, keyD4Face, keyC4Side,
            keyC4Face;
    private ImageView keyASharp5, keyGSharp4, keyFSharp4, keyDSharp4, keyCSharp4;
    private ImageView keyB6Side, keyB6Face, keyA6Part1, keyA6Part2, keyA6Face, keyG5Part1, keyG5Part2, keyG5Face;
    private ImageView keyF5Side, keyF5Face, keyE5Side, keyE5Face, keyD5Part1, keyD5Part2, keyD5Face, keyC5Side,
            keyC5Face;
    private ImageView keyASharp6, keyGSharp5, keyFSharp5, keyDSharp5, keyCSharp5;

    int selectedOption;
    /**
     * 0 means nothing to resume, 1 resumes toggleRecording and 2 resumes openRecordedFile once
     * permissions are granted; any other value makes a grant do nothing.
     */
    int pendingPermissionAction = 0;

    /**
     * Being static, this timer belongs to the class rather than to one activity instance, so it
     * outlives a recreated activity.
     */
    public static CountDownTimer recordCountdown;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 100 pairs read storage with record audio, code 200 pairs write storage with record
        // audio; the two branches otherwise run the same steps.
        if (requestCode == 100) {
            // An empty result array, as when the request is interrupted, falls through without
            // resuming or prompting.
            if (grantResults.length > 0) {
                boolean readStorageGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                // Index 0 is taken as the storage permission and index 1 as audio, so the request
                // must list them in that order.
                boolean recordAudioGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                // Both permissions must be granted; a single grant is treated the same as a full
                // denial.
                if (readStorageGranted && recordAudioGranted) {
                    if (pendingPermissionAction == 1) {
                        toggleRecording();
                    } else if (pendingPermissionAction == 2) {
                        openRecordedFile();
                    }
                } else {
                    // Only when neither permission reports a rationale does the app show its own
                    // dialog; otherwise it just logs and waits for the next request.
                    if (!(PermissionHelper.shouldShowRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            || PermissionHelper.shouldShowRationale(this, Manifest.permission.RECORD_AUDIO))) {
                        showPermissionDialog();
                    } else {
                        Log.d("A", "Permission");
                    }
                }
            }
        } else if (requestCode == 200) {
            if (grantResults.length > 0) {
                boolean writeStorageGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                // Same index order as the code 100 branch: storage first, record audio second.
                boolean recordAudioGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                if (writeStorageGranted && recordAudioGranted) {
                    if (pendingPermissionAction == 1) {
                        toggleRecording();
                    } else if (pendingPermissionAction == 2) {
                        openRecordedFile();
                    }
                } else {
                    // The check uses write storage here, matching the permission this request code
                    // asked for.
                    if (!(PermissionHelper.shouldShowRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            || PermissionHelper.shouldShowRationale(this, Manifest.permission.RECORD_AUDIO))) {
                        showPermissionDialog();
                    } else {
                        Log.d("A", "Permission");
                    }
                }
            }
        }
    }

    double screenDiagonal;
    SeekBar progressSeekBar;
    Boolean flag = false;

    com.android.billingclient.api.b_2 billingClient;

    void handlePurchase(Purchase purchase) {
        // Purchases in any other state, such as pending, are skipped, so no consume request is
        // built for them here.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            ConsumeRequest consumeRequest = ConsumeRequest.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            // The consume request carries only the purchase token; saveRecordUnlock is passed as a
            // method reference to receive the outcome.
            billingClient.a(consumeRequest, this::saveRecordUnlock);
        }
    }
}
