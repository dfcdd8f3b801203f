/*
 * Runs a piano screen that plays sampled notes through a SoundPool and lays out its keys as many
 * separate image views, with the activity itself acting as the load, touch, seek-bar and key-touch
 * listener. The code here handles three lifecycle points. When a permission request returns, the
 * result either leads to toggleRecording or openRecordings, chosen by pendingAction, or to a
 * permission dialog. onStop dismisses any dialog held in currentDialog. onDestroy strips the
 * drawables from the key views. pendingAction and currentDialog are the state these steps share
 * with the rest of the activity.
 */
package com.ralrenix;

import android.Manifest;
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
import android.provider.Settings;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Piano.Keyboard.Classic_Music.R;

import handler.KeyTouchHandler;
import permission.PermissionHelper;

/**
 * The activity registers itself for four callback interfaces, so sample loading, touches, seek-bar
 * changes and key touches all arrive at this one object and share its fields.
 */
public class SoulOrganPianoActivity extends AppCompatActivity
        implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {
    /**
     * Tag for log output, taken from the simple class name of FMElectricPiano.
     */
    public static final String logTag = FMElectricPiano.class.getSimpleName();
    MainActivity.LockableScrollView scrollView;
    /**
     * Static, so one timer is shared by every instance of this activity and outlives any single
     * one; it stays null until something assigns it.
     */
    public static CountDownTimer countDownTimer = null;
    SeekBar seekBar;
    ImageView learnPianoButton;
    /**
     * Plays the note samples; SoundPool is used for short clips that must start quickly.
     */
    SoundPool soundPool;
    // Becomes true once the last sample has finished loading
    Boolean pedalDown = Boolean.FALSE;
    boolean isLoaded;
    SharedPreferences appPrefs;

    Context context;
    MediaPlayer mediaPlayer;
    SharedPreferences recordPrefs;
    int mode;

    double screenDiagonal;
    private String recordFilePath;
    private String recordDirectory;
    /**
     * Starts at 0 before any scrolling has been applied.
     */
    int scrollStep = 0;
    boolean audioPermissionGranted = false;
    boolean hasPendingPurchase = false;
    /**
     * Selects what runs after the requested permissions are all granted: 1 calls toggleRecording,
     * 2 calls openRecordings, and 0 or any other value runs nothing.
     */
    int pendingAction = 0;
    /**
     * The dialog currently on screen, if any; onStop dismisses it and resets this field to null.
     */
    Dialog currentDialog;
    String appName;
    SharedPreferences activityPrefs;
    ImageView backgroundImage;
    /**
     * Starts at 1 before any layout change.
     */
    int layoutMode = 1;
    SharedPreferences otherPrefs;
    SharedPreferences pianoPrefs;
    ImageView stopAdsButton;
    /**
     * Key and overlay views for the keyboard; onDestroy clears the drawable held by these views,
     * so a new key view field needs a matching line there.
     */
    private ImageView c1Key;
    private ImageView c1Overlay;
    private ImageView cSharp1Overlay;
    private ImageView dSharp1Overlay;
    private ImageView d1Overlay;
    private ImageView fSharp1Overlay;
    private ImageView gSharp1Overlay;
    private ImageView aSharp2Overlay;
    private ImageView b2Key;
    private ImageView b2Overlay;
    private ImageView c3Key;
    private ImageView c3Overlay;
    private ImageView cSharp3Overlay;
    private ImageView dSharp3Overlay;
    private ImageView d3Overlay;
    private ImageView e3Key;
    private ImageView e3Overlay;
    private ImageView fSharp3Overlay;
    private ImageView f3Key;
    private ImageView f3Overlay;
    private ImageView gSharp3Overlay;
    private ImageView g3Overlay;
    private ImageView a2Overlay;
    private ImageView b3Key;
    private ImageView b3Overlay;
    private ImageView keyImage1;
    private ImageView keyImage3;
    private ImageView keyImage5;
    private ImageView keyImage7;
    private ImageView keyImage9;
    private ImageView keyImage11;
    private ImageView keyImage13;
    private ImageView keyImage15;
    private ImageView keyImage17;
    private ImageView keyImage19;
    private ImageView keyImage21;
    private ImageView keyImage23;
    private ImageView keyImage25;
    private ImageView keyImage27;
    private ImageView keyImage29;
    private ImageView keyImage31;
    private ImageView keyImage33;
    private ImageView keyImage35;
    private ImageView keyImage37;
    private ImageView keyImage39;
    private ImageView keyImage41;
    private ImageView keyImage43;
    private ImageView keyImage45;
    private ImageView keyImage47;
    private ImageView keyImage49;
    private ImageView keyImage51;
    private ImageView g3Right;
    private ImageView d3Right;
    private ImageView d3Left;
    private ImageView a2Right;
    private ImageView a2Left;
    private ImageView g1Left;
    private ImageView g1Right;
    private ImageView g1Overlay;
    private ImageView f1Key;
    private ImageView f1Overlay;
    private ImageView e1Left;
    private ImageView e1Right;
    private ImageView d1Left;
    private ImageView d1Right;
    private ImageView aSharp4Overlay;
    private ImageView b5Key;
    private ImageView keyImage50;
    private ImageView keyImage52;
    private ImageView keyImage94;
    private ImageView a5Left;
    private ImageView a5Right;
    private ImageView a5Overlay;
    private ImageView g4Right;
    private ImageView g4Left;
    private ImageView g4Overlay;
    private ImageView f4Key;
    private ImageView f4Overlay;
    private ImageView keyImage2;
    private ImageView keyImage4;
    private ImageView keyImage6;
    private ImageView keyImage8;
    private ImageView keyImage10;
    private ImageView keyImage12;
    private ImageView keyImage14;
    private ImageView keyImage16;
    private ImageView keyImage18;
    private ImageView keyImage20;
    private ImageView keyImage22;
    private ImageView keyImage24;
    private ImageView keyImage26;
    private ImageView keyImage28;
    private ImageView keyImage30;
    private ImageView keyImage32;
    private ImageView keyImage34;
    private ImageView keyImage36;
    private ImageView keyImage38;
    private ImageView keyImage40;
    private ImageView keyImage42;
    private ImageView keyImage44;
    private ImageView keyImage46;
    private ImageView keyImage48;
    private ImageView d5Overlay;
    private ImageView c5Key;
    private ImageView c5Overlay;
    private ImageView aSharp6Overlay;
    private ImageView gSharp5Overlay;
    private ImageView fSharp5Overlay;
    private ImageView dSharp5Overlay;
    private ImageView cSharp5Overlay;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean storagePermissionGranted = false;
        boolean readPermissionGranted = false;
        boolean audioPermission = false;
        // Read-storage request: results arrive in the order the permissions were requested.
        if (requestCode == 100) {
            // Android delivers empty result arrays when the request is interrupted, so nothing is
            // decided and no action runs.
            if (grantResults.length <= 0) {
                return;
            }
            readPermissionGranted = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
            audioPermission = (grantResults[1] == PackageManager.PERMISSION_GRANTED);
            // A denial of either permission blocks the pending action; both must be granted for
            // the action to run.
            if (!readPermissionGranted || !audioPermission) {
                // If the helper reports a rationale for either permission, the method returns
                // silently. Only when neither reports one is showPermissionDialog shown. Example:
                // storage granted, audio denied with a rationale available, so the method returns
                // and no dialog opens.
                if (PermissionHelper.shouldShowRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) || PermissionHelper.shouldShowRationale(this, Manifest.permission.RECORD_AUDIO)) {
                    return;
                }
                showPermissionDialog();
            } else if (pendingAction == 1) {
                toggleRecording();
            } else if (pendingAction == 2) {
                openRecordings();
            }
        } else if (requestCode == 200) {
            if (grantResults.length <= 0) {
                return;
            }
            storagePermissionGranted = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
            audioPermission = (grantResults[1] == PackageManager.PERMISSION_GRANTED);
            // Either denial stops the pending action here too.
            if (!storagePermissionGranted || !audioPermission) {
                if (PermissionHelper.shouldShowRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) || PermissionHelper.shouldShowRationale(this, Manifest.permission.RECORD_AUDIO)) {
                    return;
                }
                showPermissionDialog();
            } else if (pendingAction == 1) {
                toggleRecording();
            } else if (pendingAction == 2) {
                openRecordings();
            }
        }
    }

    @Override
    protected void onStop() {
        // The superclass runs first; the dialog cleanup below does not depend on it.
        super.onStop();
        // isShowing guards against dismissing a dialog that is already closed. Nulling the field
        // afterwards keeps a later onStop from touching the same dialog again.
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
            currentDialog = null;
        }

    }

    @Override
    protected void onDestroy() {
        // The superclass call comes before the cleanup, which only touches this activity's own
        // view fields.
        super.onDestroy();
        // Key images are released once the activity is destroyed. Nothing is released when
        // the key images have not been assigned.
        if (this.b2Key == null) {
            return;
        }
        // setImageDrawable(null) removes each view's reference to its drawable, so key images are
        // no longer held through these views after destruction.
        this.b2Key.setImageDrawable(null);
        this.b2Overlay.setImageDrawable(null);

        // Clearing continues through the remaining key, left, right and overlay views of this
        // octave group, in the same way.
        this.a2Left.setImageDrawable(null);
        this.a2Right.setImageDrawable(null);
        this.a2Overlay.setImageDrawable(null);

        this.g1Left.setImageDrawable(null);
        this.g1Right.setImageDrawable(null);
        this.g1Overlay.setImageDrawable(null);
        this.f1Key.setImageDrawable(null);
        this.f1Overlay.setImageDrawable(null);
        this.e1Left.setImageDrawable(null);
        this.e1Right.setImageDrawable(null);

        this.d1Left.setImageDrawable(null);
        this.d1Right.setImageDrawable(null);
        this.d1Overlay.setImageDrawable(null);

        this.c1Key.setImageDrawable(null);
        this.c1Overlay.setImageDrawable(null);

        // Sharp-key overlays of the first group are cleared here.
        this.aSharp2Overlay.setImageDrawable(null);
        this.gSharp1Overlay.setImageDrawable(null);
        this.fSharp1Overlay.setImageDrawable(null);
        this.dSharp1Overlay.setImageDrawable(null);
        this.cSharp1Overlay.setImageDrawable(null);

        this.b3Key.setImageDrawable(null);
        this.b3Overlay.setImageDrawable(null);

        // Odd-numbered key images, from 1 to 51, are released here.
        this.keyImage1.setImageDrawable(null);
        this.keyImage3.setImageDrawable(null);
        this.keyImage5.setImageDrawable(null);
        this.keyImage7.setImageDrawable(null);
        this.keyImage9.setImageDrawable(null);
        this.keyImage11.setImageDrawable(null);
        this.keyImage13.setImageDrawable(null);
        this.keyImage15.setImageDrawable(null);
        this.keyImage17.setImageDrawable(null);
        this.keyImage19.setImageDrawable(null);
        this.keyImage21.setImageDrawable(null);
        this.keyImage23.setImageDrawable(null);
        this.keyImage25.setImageDrawable(null);
        this.keyImage27.setImageDrawable(null);
        this.keyImage29.setImageDrawable(null);
        this.keyImage31.setImageDrawable(null);
        this.keyImage33.setImageDrawable(null);
        this.keyImage35.setImageDrawable(null);
        this.keyImage37.setImageDrawable(null);
        this.keyImage39.setImageDrawable(null);
        this.keyImage41.setImageDrawable(null);
        this.keyImage43.setImageDrawable(null);
        this.keyImage45.setImageDrawable(null);
        this.keyImage47.setImageDrawable(null);
        this.keyImage49.setImageDrawable(null);
        this.keyImage51.setImageDrawable(null);

        // Key and overlay views of the next group are released here, same rule as above.
        this.g3Right.setImageDrawable(null);
        this.g3Overlay.setImageDrawable(null);

        this.f3Key.setImageDrawable(null);
        this.f3Overlay.setImageDrawable(null);

        this.e3Key.setImageDrawable(null);
        this.e3Overlay.setImageDrawable(null);

        this.d3Left.setImageDrawable(null);
        this.d3Right.setImageDrawable(null);
        this.d3Overlay.setImageDrawable(null);

        this.c3Key.setImageDrawable(null);
        this.c3Overlay.setImageDrawable(null);

        // Sharp-key overlays of this group are released here.
        this.aSharp4Overlay.setImageDrawable(null);
        this.gSharp3Overlay.setImageDrawable(null);
        this.fSharp3Overlay.setImageDrawable(null);
        this.dSharp3Overlay.setImageDrawable(null);
        this.cSharp3Overlay.setImageDrawable(null);

        // Key views of the upper group, including keyImage50, keyImage52 and keyImage94, are
        // released here.
        this.b5Key.setImageDrawable(null);
        this.keyImage50.setImageDrawable(null);
        this.keyImage52.setImageDrawable(null);
        this.keyImage94.setImageDrawable(null);
        this.a5Left.setImageDrawable(null);
        this.a5Right.setImageDrawable(null);
        this.a5Overlay.setImageDrawable(null);

        this.g4Left.setImageDrawable(null);
        this.g4Right.setImageDrawable(null);
        this.g4Overlay.setImageDrawable(null);
        this.f4Key.setImageDrawable(null);
        this.f4Overlay.setImageDrawable(null);

        // Even-numbered key images, from 2 to 48, are released here.
        this.keyImage2.setImageDrawable(null);
        this.keyImage4.setImageDrawable(null);
        this.keyImage6.setImageDrawable(null);
        this.keyImage8.setImageDrawable(null);
        this.keyImage10.setImageDrawable(null);
        this.keyImage12.setImageDrawable(null);
        this.keyImage14.setImageDrawable(null);
        this.keyImage16.setImageDrawable(null);
        this.keyImage18.setImageDrawable(null);
        this.keyImage20.setImageDrawable(null);
        this.keyImage22.setImageDrawable(null);
        this.keyImage24.setImageDrawable(null);
        this.keyImage26.setImageDrawable(null);
        this.keyImage28.setImageDrawable(null);
        this.keyImage30.setImageDrawable(null);
        this.keyImage32.setImageDrawable(null);
        this.keyImage34.setImageDrawable(null);
        this.keyImage36.setImageDrawable(null);
        this.keyImage38.setImageDrawable(null);
        this.keyImage40.setImageDrawable(null);
        this.keyImage42.setImageDrawable(null);
        this.keyImage44.setImageDrawable(null);
        this.keyImage46.setImageDrawable(null);
        this.keyImage48.setImageDrawable(null);

        // Last group of key and overlay views.
        this.d5Overlay.setImageDrawable(null);

        this.c5Key.setImageDrawable(null);
        this.c5Overlay.setImageDrawable(null);

        // The last sharp-key overlays are cleared; after this no key view in this list still holds
        // a drawable.
        this.aSharp6Overlay.setImageDrawable(null);
        this.gSharp5Overlay.setImageDrawable(null);
        this.fSharp5Overlay.setImageDrawable(null);
        this.dSharp5Overlay.setImageDrawable(null);
        this.cSharp5Overlay.setImageDrawable(null);

    }

}
