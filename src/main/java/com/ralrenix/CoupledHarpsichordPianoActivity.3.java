/*
 * Shows a piano keyboard built from many ImageView pieces per key, and also handles billing,
 * permission and lifecycle events for that screen. A purchase in the purchased state is
 * acknowledged through the billing client, and the outcome is passed on to onPurchaseAcknowledged.
 * A permission result resumes whichever action pendingAction recorded before the request, so
 * pendingAction has to be set before permissions are requested. When the screen stops, any open
 * dialog is dismissed. When it is destroyed, each key image is detached from its view, but only if
 * the views were bound.
 */
package com.ralrenix;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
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

import billing.AcknowledgeListener;
import billing.AcknowledgeParams;
import billing.KeyTouchHandler;
import compat.PermissionCompat;

import java.util.List;

/**
 * The activity is its own listener for sound loading, touches, seek bar changes and key touches,
 * so every callback reads and writes the same instance fields instead of going through separate
 * listener objects.
 */
public class CoupledHarpsichordPianoActivity extends AppCompatActivity
        implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {
    /**
     * Static, so a single timer is shared by every instance of this activity and outlives the
     * instance that assigned it.
     */
    public static CountDownTimer countDownTimer;
    /**
     * Derived from the class name, so the log tag follows the class if it is renamed.
     */
    public static final String TAG = CoupledHarpsichordPianoActivity.class.getSimpleName();
    String appName;
    Context context;
    Dialog dialog;
    /**
     * Boxed Boolean set to false at construction, so it stays non-null unless null is assigned to
     * it.
     */
    Boolean flagBoxed = false;
    MainActivity.LockableScrollView scrollView;
    double scaleFactor;
    SharedPreferences myPrefs;
    SharedPreferences recordPrefs;
    /**
     * Both flags start false and stay false until code elsewhere sets them.
     */
    boolean recordEnabled = false;
    boolean denyEnabled = false;
    MediaPlayer mediaPlayer;
    SharedPreferences paymentPrefs;
    boolean purchased;
    SharedPreferences prefs;
    SeekBar seekBar;
    ImageView pianoImage;
    ImageView learnPianoButton;
    /**
     * Used by handlePurchase without a null check, so it must be assigned before any purchase is
     * handled.
     */
    com.android.billingclient.api.b_2 billingClient;
    SharedPreferences pianoPrefs;
    SoundPool soundPool;
    int keyIndex = 0;
    /**
     * Records which action to resume after a permission request. A value of 1 leads to
     * toggleRecording and 2 to openRecordings. Any other value, including the initial 0, resumes
     * nothing.
     */
    int pendingAction = 0;
    private MediaRecorder mediaRecorder;
    private String recordDir;
    /**
     * Most keys are drawn from a whole-key view plus an upper part, and some also have a lower
     * part. The keyXHashN views are separate views. All of these are released in onDestroy.
     */
    private ImageView f1KeyUpperPart;
    private ImageView f1Key;
    private ImageView e1KeyUpperPart;
    private ImageView e1Key;
    private ImageView d1KeyUpperPart;
    private ImageView d1KeyLowerPart;
    private ImageView d1Key;
    private ImageView c1KeyUpperPart;
    private ImageView c1Key;
    private ImageView keyAHash2;
    private ImageView keyGHash1;
    private ImageView keyFHash1;
    private ImageView keyDHash1;
    private ImageView keyCHash1;
    private ImageView b3KeyUpperPart;
    private ImageView b3Key;
    /**
     * Note the trailing underscore on this name, unlike its siblings; onDestroy uses this exact
     * name.
     */
    private ImageView a3KeyUpperPart_;
    private ImageView a3KeyLowerPart;
    private ImageView a3Key;
    private ImageView g2KeyUpperPart;
    private ImageView g2KeyLowerPart;
    private ImageView g2Key;
    private ImageView f2KeyUpperPart;
    private ImageView f2Key;
    private ImageView e2KeyUpperPart;
    private ImageView e2Key;
    private ImageView d2KeyUpperPart;
    private ImageView d2KeyLowerPart;
    private ImageView d2Key;
    private ImageView c2KeyUpperPart;
    private ImageView c2Key;
    private ImageView keyAHash3;
    private ImageView keyGHash2;
    private ImageView keyFHash2;
    private ImageView keyDHash2;
    private ImageView keyCHash2;
    private ImageView b4KeyUpperPart;
    private ImageView b4Key;
    private ImageView a4KeyUpperPart;
    private ImageView a4KeyLowerPart;
    private ImageView a4Key;
    private ImageView g3KeyUpperPart;
    private ImageView g3KeyLowerPart;
    private ImageView g3Key;
    private ImageView f3KeyUpperPart;
    private ImageView f3Key;
    private ImageView e3KeyUpperPart;
    private ImageView e3Key;
    private ImageView d3KeyUpperPart;
    private ImageView d3KeyLowerPart;
    private ImageView d3Key;
    private ImageView c3KeyUpperPart;
    private ImageView c3Key;
    private ImageView keyAHash4;
    private ImageView keyGHash3;
    private ImageView keyFHash3;
    private ImageView keyDHash3;
    private ImageView keyCHash3;
    private ImageView b5KeyUpperPart;
    private ImageView b5Key;
    private ImageView a5KeyUpperPart;
    private ImageView a5KeyLowerPart;
    private ImageView a5Key;
    private ImageView g4KeyUpperPart;
    private ImageView g4KeyLowerPart;
    private ImageView g4Key;
    private ImageView f4KeyUpperPart;
    private ImageView f4Key;
    private ImageView e4KeyUpperPart;
    private ImageView e4Key;
    private ImageView d4KeyUpperPart;
    private ImageView d4KeyLowerPart;
    private ImageView d4Key;
    private ImageView c4KeyUpperPart;
    private ImageView c4Key;
    private ImageView keyAHash5;
    private ImageView keyGHash4;
    private ImageView keyFHash4;
    private ImageView keyDHash4;
    private ImageView keyCHash4;
    private ImageView b6KeyUpperPart;
    private ImageView b6Key;
    private ImageView a6KeyUpperPart;
    private ImageView a6KeyLowerPart;
    private ImageView a6Key;
    private ImageView g5KeyUpperPart;
    private ImageView g5KeyLowerPart;
    private ImageView g5Key;
    private ImageView f5KeyUpperPart;
    private ImageView f5Key;
    private ImageView e5KeyUpperPart;
    private ImageView e5Key;
    private ImageView d5KeyUpperPart;
    private ImageView d5KeyLowerPart;
    private ImageView d5Key;
    private ImageView c5KeyUpperPart;
    private ImageView c5Key;
    private ImageView keyAHash6;
    private ImageView keyGHash5;
    private ImageView keyFHash5;
    private ImageView keyDHash5;
    private ImageView keyCHash5;
    /**
     * The b2, a2 and g1 views are declared last but released first in onDestroy. b2KeyUpperPart
     * also acts as the marker that the views were bound.
     */
    private ImageView b2KeyUpperPart;
    private ImageView b2Key;
    private ImageView a2KeyUpperPart;
    private ImageView a2KeyLowerPart;
    private ImageView a2Key;
    private ImageView g1KeyUpperPart;
    private ImageView g1KeyLowerPart;
    private ImageView g1Key;


    // Purchase Handling //
    void handlePurchase(Purchase purchase) {
        // Purchase state 1 = purchased
        if (purchase.getPurchaseState() == 1) {
            // The purchase token tells the billing client which purchase is being acknowledged. A
            // purchase in any state other than 1 is ignored by this method.
            AcknowledgeParams acknowledgeParams = AcknowledgeParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            // The lambda only forwards both arguments, so everything that depends on the
            // acknowledgement outcome lives in onPurchaseAcknowledged.
            AcknowledgeListener acknowledgeListener = (billingResult, str) -> {
                onPurchaseAcknowledged(billingResult, str);
            };
            // The params and the listener are handed to billingClient.a. This call fails if
            // billingClient has not been assigned yet.
            billingClient.a(acknowledgeParams, acknowledgeListener);
        }
    }


    // Implements OnRequestPermissionsResultCallback
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request codes 100 and 200 follow the same flow. They differ only in which storage
        // permission's rationale is checked after a refusal.
        boolean readAllowed, writeAllowed;
        if (requestCode == 100) {
            // An empty result array ends the call with no action. Android delivers an empty array
            // when the request is interrupted.
            if (grantResults.length <= 0) {
                return;
            }
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED. Index 0 and index 1 follow
            // the order in which the permissions were requested.
            readAllowed = (grantResults[0] == 0);
            writeAllowed = (grantResults[1] == 0);
            if (readAllowed && writeAllowed) { // Both permissions granted
                // pendingAction is not reset here, so a later full grant runs the same action
                // again.
                if (pendingAction == 1) {
                    toggleRecording();
                } else if (pendingAction == 2) {
                    openRecordings();
                }
                return;
            }
            // Neither permission may be asked for again
            if (!PermissionCompat.shouldShowRationale(this, "android.permission.READ_EXTERNAL_STORAGE")
                    && !PermissionCompat.shouldShowRationale(this, "android.permission.RECORD_AUDIO")) {
                // Reached only when the rationale can be shown for neither permission, for example
                // after the user chose not to be asked again.
                onPermissionDenied();
                return;
            }
        } else if (requestCode == 200) {
            if (grantResults.length <= 0) {
                return;
            }
            readAllowed = (grantResults[0] == 0);
            writeAllowed = (grantResults[1] == 0);
            if (readAllowed && writeAllowed) {
                if (pendingAction == 1) {
                    toggleRecording();
                } else if (pendingAction == 2) {
                    openRecordings();
                }
                return;
            }
            // Same check as for code 100, except that WRITE_EXTERNAL_STORAGE replaces
            // READ_EXTERNAL_STORAGE.
            if (!PermissionCompat.shouldShowRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")
                    && !PermissionCompat.shouldShowRationale(this, "android.permission.RECORD_AUDIO")) {
                onPermissionDenied();
                return;
            }
        } else {
            // Results for any other request code are ignored, and no log line is written.
            return;
        }
        // Reached only when at least one permission was refused but a rationale can still be shown
        // for one of them. Nothing is resumed, and only a debug line is logged.
        Log.d("A", "B");
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing the dialog while the activity stops keeps its window from staying attached to
        // a stopped activity. Setting the field to null means any later dialog has to be created
        // anew.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The superclass teardown runs first, and the image cleanup follows it.
        super.onDestroy();
        // b2KeyUpperPart is the first view cleared below. If it is null, the views were never
        // looked up, so the whole cleanup is skipped instead of failing on the first call.
        if (b2KeyUpperPart == null) {
            return;
        }
        // Release the key images
        b2KeyUpperPart.setImageDrawable(null);
        b2Key.setImageDrawable(null);
        a2KeyUpperPart.setImageDrawable(null);
        a2KeyLowerPart.setImageDrawable(null);
        a2Key.setImageDrawable(null);
        g1KeyUpperPart.setImageDrawable(null);
        g1KeyLowerPart.setImageDrawable(null);
        g1Key.setImageDrawable(null);
        f1KeyUpperPart.setImageDrawable(null);
        f1Key.setImageDrawable(null);
        e1KeyUpperPart.setImageDrawable(null);
        e1Key.setImageDrawable(null);
        d1KeyUpperPart.setImageDrawable(null);
        d1KeyLowerPart.setImageDrawable(null);
        d1Key.setImageDrawable(null);
        c1KeyUpperPart.setImageDrawable(null);
        c1Key.setImageDrawable(null);
        // The keyXHashN views of each octave group are cleared in the same pass as that group's
        // key pieces.
        keyAHash2.setImageDrawable(null);
        keyGHash1.setImageDrawable(null);
        keyFHash1.setImageDrawable(null);
        keyDHash1.setImageDrawable(null);
        keyCHash1.setImageDrawable(null);
        b3KeyUpperPart.setImageDrawable(null);
        b3Key.setImageDrawable(null);
        a3KeyUpperPart_.setImageDrawable(null);
        a3KeyLowerPart.setImageDrawable(null);
        a3Key.setImageDrawable(null);
        g2KeyUpperPart.setImageDrawable(null);
        g2KeyLowerPart.setImageDrawable(null);
        g2Key.setImageDrawable(null);
        f2KeyUpperPart.setImageDrawable(null);
        f2Key.setImageDrawable(null);
        e2KeyUpperPart.setImageDrawable(null);
        e2Key.setImageDrawable(null);
        d2KeyUpperPart.setImageDrawable(null);
        d2KeyLowerPart.setImageDrawable(null);
        d2Key.setImageDrawable(null);
        c2KeyUpperPart.setImageDrawable(null);
        c2Key.setImageDrawable(null);
        keyAHash3.setImageDrawable(null);
        keyGHash2.setImageDrawable(null);
        keyFHash2.setImageDrawable(null);
        keyDHash2.setImageDrawable(null);
        keyCHash2.setImageDrawable(null);
        b4KeyUpperPart.setImageDrawable(null);
        b4Key.setImageDrawable(null);
        a4KeyUpperPart.setImageDrawable(null);
        a4KeyLowerPart.setImageDrawable(null);
        a4Key.setImageDrawable(null);
        g3KeyUpperPart.setImageDrawable(null);
        g3KeyLowerPart.setImageDrawable(null);
        g3Key.setImageDrawable(null);
        f3KeyUpperPart.setImageDrawable(null);
        f3Key.setImageDrawable(null);
        e3KeyUpperPart.setImageDrawable(null);
        e3Key.setImageDrawable(null);
        d3KeyUpperPart.setImageDrawable(null);
        d3KeyLowerPart.setImageDrawable(null);
        d3Key.setImageDrawable(null);
        c3KeyUpperPart.setImageDrawable(null);
        c3Key.setImageDrawable(null);
        keyAHash4.setImageDrawable(null);
        keyGHash3.setImageDrawable(null);
        keyFHash3.setImageDrawable(null);
        keyDHash3.setImageDrawable(null);
        keyCHash3.setImageDrawable(null);
        b5KeyUpperPart.setImageDrawable(null);
        b5Key.setImageDrawable(null);
        a5KeyUpperPart.setImageDrawable(null);
        a5KeyLowerPart.setImageDrawable(null);
        a5Key.setImageDrawable(null);
        g4KeyUpperPart.setImageDrawable(null);
        g4KeyLowerPart.setImageDrawable(null);
        g4Key.setImageDrawable(null);
        f4KeyUpperPart.setImageDrawable(null);
        f4Key.setImageDrawable(null);
        e4KeyUpperPart.setImageDrawable(null);
        e4Key.setImageDrawable(null);
        d4KeyUpperPart.setImageDrawable(null);
        d4KeyLowerPart.setImageDrawable(null);
        d4Key.setImageDrawable(null);
        c4KeyUpperPart.setImageDrawable(null);
        c4Key.setImageDrawable(null);
        keyAHash5.setImageDrawable(null);
        keyGHash4.setImageDrawable(null);
        keyFHash4.setImageDrawable(null);
        keyDHash4.setImageDrawable(null);
        keyCHash4.setImageDrawable(null);
        b6KeyUpperPart.setImageDrawable(null);
        b6Key.setImageDrawable(null);
        a6KeyUpperPart.setImageDrawable(null);
        a6KeyLowerPart.setImageDrawable(null);
        a6Key.setImageDrawable(null);
        g5KeyUpperPart.setImageDrawable(null);
        g5KeyLowerPart.setImageDrawable(null);
        g5Key.setImageDrawable(null);
        f5KeyUpperPart.setImageDrawable(null);
        f5Key.setImageDrawable(null);
        e5KeyUpperPart.setImageDrawable(null);
        e5Key.setImageDrawable(null);
        d5KeyUpperPart.setImageDrawable(null);
        d5KeyLowerPart.setImageDrawable(null);
        d5Key.setImageDrawable(null);
        c5KeyUpperPart.setImageDrawable(null);
        c5Key.setImageDrawable(null);
        keyAHash6.setImageDrawable(null);
        keyGHash5.setImageDrawable(null);
        keyFHash5.setImageDrawable(null);
        keyDHash5.setImageDrawable(null);
        // Only the drawables are detached; the fields still hold their view references after this
        // method returns.
        keyCHash5.setImageDrawable(null);
    }

}
