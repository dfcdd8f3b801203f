/*
 * Handles the billing, permission and lifecycle callbacks of a piano activity that also serves as
 * its own sound-load, touch, seek bar and key-touch listener. When a purchase update reports code
 * 0, each returned purchase goes to processPurchase. processPurchase acknowledges a purchase
 * through billingClient when its b() is 1, and routes the reply to handleBillingResult. When both
 * requested permissions come back granted, the permission callback runs whichever action
 * pendingPermissionAction holds. onStop dismisses a showing dialog, and onDestroy strips the
 * drawables from the key image views, skipping this only when keyB2_1 is null.
 */
package com.ralrenix;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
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
import com.android.billingclient.api.Purchase;

import billing.AcknowledgeListener;
import billing.AcknowledgeParams;
import billing.KeyTouchHandler;

import compat.PermissionHelper;

import java.util.List;

/**
 * Because the activity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener,
 * SeekBar.OnSeekBarChangeListener and KeyTouchHandler itself, those callbacks land on this
 * instance and can reach its fields directly.
 */
public class FMElectricPiano extends AppCompatActivity implements SoundPool.OnLoadCompleteListener,
        View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {

    /**
     * Taken from the class's simple name when the class loads, so renaming the class changes the
     * log tag as well.
     */
    public static final String TAG = FMElectricPiano.class.getSimpleName();
    int appStatus;
    Context context;
    /**
     * Static, so one timer is shared by every instance of this activity and stays referenced after
     * any single instance is destroyed.
     */
    public static CountDownTimer rateTimer;

    private String recordDir;

    MainActivity.LockableScrollView scrollView;
    MediaPlayer mediaPlayer;

    SoundPool soundPool;

    double screenDiagonal;

    /**
     * Boxed Boolean that starts as false rather than null, so unboxing it is safe until something
     * assigns null.
     */
    Boolean soundsLoaded = false;

    ImageView headerImage;
    ImageView footerImage;
    SharedPreferences recordPrefs;
    SharedPreferences pianoPrefs;
    SharedPreferences paymentPrefs;
    SharedPreferences keyPrefs, preferences;

    /**
     * Starts at 1 for every new activity instance.
     */
    int playMode = 1;
    String appName;

    int pageIndex = 0;
    SeekBar progressBar;
    /**
     * Starts false and is read by onPurchasesUpdated, where the record preference is written only
     * while this is already true.
     */
    boolean purchased = false;
    /**
     * onStop dismisses this dialog and clears the reference, but only when it is showing at that
     * moment.
     */
    Dialog dialog;
    boolean adsDenied = false;
    boolean adsStopped;

    /**
     * Must be assigned before processPurchase runs, because processPurchase calls it without a
     * null check.
     */
    com.android.billingclient.api.b_2 billingClient;

    // Key images, cleared in onStop()
    private ImageView keyB2_1;
    private ImageView keyB2_2;
    private ImageView keyA2_1;
    private ImageView keyA2_2;
    private ImageView keyA2_3;
    private ImageView altKeyA0;
    private ImageView altKeyB0;
    private ImageView altKeyC0;
    private ImageView altKeyD0;
    private ImageView altKeyE0;
    private ImageView altKeyF0;
    private ImageView altKeyG0;
    private ImageView altKeyH0;
    private ImageView altKeyI0;
    private ImageView altKeyJ0;
    private ImageView altKeyK0;
    private ImageView altKeyL0;
    private ImageView altKeyM0;
    private ImageView altKeyN0;
    private ImageView altKeyO0;
    private ImageView altKeyP0;
    private ImageView altKeyQ0;
    private ImageView altKeyR0;
    private ImageView altKeyS0;
    private ImageView altKeyT0;
    private ImageView altKeyU0;
    private ImageView altKeyV0;
    private ImageView altKeyW0;
    private ImageView altKeyX0;
    private ImageView altKeyY0;
    private ImageView altKeyZ0;
    private ImageView keyA0;
    private ImageView keyB0;
    private ImageView keyC0;
    private ImageView keyD0;
    private ImageView keyD2_2;
    private ImageView keyD2_3;
    private ImageView keyC2_1;
    private ImageView keyC2_2;
    private ImageView keyAHash3;
    private ImageView keyGHash2;
    private ImageView keyFHash2;
    private ImageView keyDHash2;
    private ImageView keyCHash2;
    private ImageView keyB4_1;
    private ImageView keyB4_2;
    private ImageView keyA4_1;
    private ImageView keyA4_2;
    private ImageView keyA4_3;
    private ImageView keyG3_1;
    private ImageView keyG3_2;
    private ImageView keyG3_3;
    private ImageView keyF3_1;
    private ImageView keyF3_2;
    private ImageView keyE3_1;
    private ImageView keyE3_2;
    private ImageView keyD3_1;
    private ImageView altKeyA1;
    private ImageView altKeyB1;
    private ImageView altKeyC1;
    private ImageView altKeyD1Variant;
    private ImageView altKeyE1;
    private ImageView altKeyF1;
    private ImageView altKeyG1;
    private ImageView altKeyH1;
    private ImageView altKeyI1;
    private ImageView altKeyJ1;
    private ImageView altKeyK1;
    private ImageView altKeyL1;
    private ImageView altKeyM1;
    private ImageView altKeyN1;
    private ImageView altKeyO1;
    private ImageView altKeyP1;
    private ImageView altKeyQ1;
    private ImageView altKeyR1;
    private ImageView altKeyS1;
    private ImageView altKeyT1;
    private ImageView altKeyU1;
    private ImageView altKeyV1;
    private ImageView altKeyW1;
    private ImageView altKeyX1;
    private ImageView altKeyY1;
    private ImageView altKeyZ1;
    private ImageView keyA1;
    private ImageView keyB1;
    private ImageView keyC1;
    private ImageView keyD1;
    private ImageView keyCHash4;
    private ImageView keyB6_1;
    private ImageView keyB6_2;
    private ImageView keyA6_1;
    private ImageView keyA6_2;
    private ImageView keyA6_3;
    private ImageView keyG5_1;
    private ImageView keyG5_2;
    private ImageView keyG5_3;
    private ImageView keyF5_1;
    private ImageView keyF5_2;
    private ImageView keyE5_1;
    private ImageView keyE5_2;
    private ImageView keyD5_1;
    private ImageView keyD5_2;
    private ImageView keyD5_3;
    private ImageView keyC5_1;
    private ImageView keyC5_2;
    private ImageView keyAHash6;
    private ImageView keyGHash5;
    private ImageView keyFHash5;
    private ImageView keyDHash5;
    private ImageView altKeyA2;

    /**
     * Only purchases whose b() returns 1 are acknowledged; for any other value the method returns
     * without contacting billingClient.
     */
    void processPurchase(Purchase purchase) {
        if (purchase.b() == 1) {
            // The acknowledge request carries the value of c() as its purchase token and holds no
            // other field.
            AcknowledgeParams params = AcknowledgeParams.newBuilder()
                    .setPurchaseToken(purchase.c())
                    .build();

            // Both values delivered to the listener are forwarded unchanged to
            // handleBillingResult, so that method decides how the acknowledgement outcome is
            // handled.
            AcknowledgeListener listener = (result, message) -> handleBillingResult(result, message);

            billingClient.a(params, listener);
        }
    }

    /**
     * Branches on result.b(): 0 may write the record flag and then processes the purchases, 1 only
     * logs, and 7 may write the record flag without processing purchases. Every other code is
     * ignored.
     */
    @Override
    public void onPurchasesUpdated(com.android.billingclient.api.e_2 result, List<Purchase> purchases) {
        if (result.b() == 0) {
            // Saves record=true in the private MyPref preferences only when purchased is already
            // true. apply() writes asynchronously, and setting purchased to true again leaves it
            // unchanged.
            if (purchased) {
                recordPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor = recordPrefs.edit();
                editor.putBoolean("record", true);
                editor.apply();
                purchased = true;
            }
            // A null purchase list is skipped. Otherwise purchases are handed to processPurchase
            // one at a time, in list order.
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    processPurchase(purchase);
                }
            }
        } else if (result.b() == 1) {
            // Code 1 only produces a debug log and changes no state.
            Log.d("A", "Null");
        } else if (result.b() == 7) {
            if (purchased) {
                recordPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor = recordPrefs.edit();
                editor.putBoolean("record", true);
                editor.apply();
                purchased = true;
            }
        }
    }


    /**
     * Read only when permission results arrive. Any value other than 1 or 2, including the initial
     * 0, means a full grant triggers no follow-up action.
     */
    int pendingPermissionAction = 0; // 1 = toggleRecording(), 2 = openRecordings()


    /**
     * The two request codes are handled the same way. They differ only in which storage permission
     * the rationale check uses: WRITE_EXTERNAL_STORAGE for the first code and
     * READ_EXTERNAL_STORAGE for the second. Any other request code is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_BOTH_RECORD_AUDIO) {
            // An empty result array, as delivered when the request is interrupted, skips all
            // handling. Otherwise index 0 and index 1 are read as the storage and audio results,
            // in the order the permissions were requested.
            if (grantResults.length > 0) {
                boolean readGranted = grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED;
                boolean recordGranted = grantResults[1] == android.content.pm.PackageManager.PERMISSION_GRANTED;

                // Both entries must be granted. For example, results {GRANTED, DENIED} fall
                // through to the else branch even though storage was allowed.
                if (readGranted && recordGranted) {
                    if (pendingPermissionAction == 1) toggleRecording();
                    else if (pendingPermissionAction == 2) openRecordings();
                }
                else {
                    // Show dialog explaining manual permission if permanently denied
                    if (!PermissionHelper.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE") &&
                            !PermissionHelper.shouldShowRequestPermissionRationale(this, "android.permission.RECORD_AUDIO")) {
                        showPermissionDialog();
                    }
                    else {
                        // When the system would still show a rationale for at least one
                        // permission, nothing is shown to the user and only a debug log is
                        // written.
                        Log.d("A", "B");
                    }
                }
            }
        } else if (requestCode == MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE) {
            if (grantResults.length > 0) {
                boolean readGranted = grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED;
                boolean recordGranted = grantResults[1] == android.content.pm.PackageManager.PERMISSION_GRANTED;

                // With pendingPermissionAction at 1, a full grant calls toggleRecording; at 2 it
                // calls openRecordings.
                if (readGranted && recordGranted) {
                    if (pendingPermissionAction == 1) {
                        toggleRecording();
                    } else if (pendingPermissionAction == 2) {
                        openRecordings();
                    }
                } else {
                    // Show dialog explaining manual permission if permanently denied
                    if (!PermissionHelper.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE") &&
                            !PermissionHelper.shouldShowRequestPermissionRationale(this, "android.permission.RECORD_AUDIO")) {
                        // Reached only when neither READ_EXTERNAL_STORAGE nor RECORD_AUDIO would
                        // show a rationale.
                        showPermissionDialog();
                    }
                    else {
                        Log.d("A", "B");
                    }
                }
            }
        }
    }


    /**
     * The parent's onStop runs first. A dialog that exists but is not showing keeps its reference
     * and is not dismissed here.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }

    /**
     * The parent's onDestroy runs before the drawables are cleared.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every key drawable so the images are not held once the activity is destroyed.
        if (keyB2_1 == null) return;
        // A null keyB2_1 stands for all the views, so it is the only one checked. Once past that
        // check, each of the following fields must be non-null, or the NullPointerException stops
        // the clearing at that view.
        keyB2_1.setImageDrawable(null);
        keyB2_2.setImageDrawable(null);
        keyA2_1.setImageDrawable(null);
        keyA2_2.setImageDrawable(null);
        keyA2_3.setImageDrawable(null);
        altKeyA0.setImageDrawable(null);
        altKeyB0.setImageDrawable(null);
        altKeyC0.setImageDrawable(null);
        altKeyD0.setImageDrawable(null);
        altKeyE0.setImageDrawable(null);
        altKeyF0.setImageDrawable(null);
        altKeyG0.setImageDrawable(null);
        altKeyH0.setImageDrawable(null);
        altKeyI0.setImageDrawable(null);
        altKeyJ0.setImageDrawable(null);
        altKeyK0.setImageDrawable(null);
        altKeyL0.setImageDrawable(null);
        altKeyM0.setImageDrawable(null);
        altKeyN0.setImageDrawable(null);
        altKeyO0.setImageDrawable(null);
        altKeyP0.setImageDrawable(null);
        altKeyQ0.setImageDrawable(null);
        altKeyR0.setImageDrawable(null);
        altKeyS0.setImageDrawable(null);
        altKeyT0.setImageDrawable(null);
        altKeyU0.setImageDrawable(null);
        altKeyV0.setImageDrawable(null);
        altKeyW0.setImageDrawable(null);
        altKeyX0.setImageDrawable(null);
        altKeyY0.setImageDrawable(null);
        altKeyZ0.setImageDrawable(null);
        keyA0.setImageDrawable(null);
        keyB0.setImageDrawable(null);
        keyC0.setImageDrawable(null);
        keyD0.setImageDrawable(null);
        keyD2_2.setImageDrawable(null);
        keyD2_3.setImageDrawable(null);
        keyC2_1.setImageDrawable(null);
        keyC2_2.setImageDrawable(null);
        keyAHash3.setImageDrawable(null);
        keyGHash2.setImageDrawable(null);
        keyFHash2.setImageDrawable(null);
        keyDHash2.setImageDrawable(null);
        keyCHash2.setImageDrawable(null);
        keyB4_1.setImageDrawable(null);
        keyB4_2.setImageDrawable(null);
        keyA4_1.setImageDrawable(null);
        keyA4_2.setImageDrawable(null);
        keyA4_3.setImageDrawable(null);
        keyG3_1.setImageDrawable(null);
        keyG3_2.setImageDrawable(null);
        keyG3_3.setImageDrawable(null);
        keyF3_1.setImageDrawable(null);
        keyF3_2.setImageDrawable(null);
        keyE3_1.setImageDrawable(null);
        keyE3_2.setImageDrawable(null);
        keyD3_1.setImageDrawable(null);
        altKeyA1.setImageDrawable(null);
        altKeyB1.setImageDrawable(null);
        altKeyC1.setImageDrawable(null);
        altKeyD1Variant.setImageDrawable(null);
        altKeyE1.setImageDrawable(null);
        altKeyF1.setImageDrawable(null);
        altKeyG1.setImageDrawable(null);
        altKeyH1.setImageDrawable(null);
        altKeyI1.setImageDrawable(null);
        altKeyJ1.setImageDrawable(null);
        altKeyK1.setImageDrawable(null);
        altKeyL1.setImageDrawable(null);
        altKeyM1.setImageDrawable(null);
        altKeyN1.setImageDrawable(null);
        altKeyO1.setImageDrawable(null);
        altKeyP1.setImageDrawable(null);
        altKeyQ1.setImageDrawable(null);
        altKeyR1.setImageDrawable(null);
        altKeyS1.setImageDrawable(null);
        altKeyT1.setImageDrawable(null);
        altKeyU1.setImageDrawable(null);
        altKeyV1.setImageDrawable(null);
        altKeyW1.setImageDrawable(null);
        altKeyX1.setImageDrawable(null);
        altKeyY1.setImageDrawable(null);
        altKeyZ1.setImageDrawable(null);
        keyA1.setImageDrawable(null);
        keyB1.setImageDrawable(null);
        keyC1.setImageDrawable(null);
        keyD1.setImageDrawable(null);
        keyCHash4.setImageDrawable(null);
        keyB6_1.setImageDrawable(null);
        keyB6_2.setImageDrawable(null);
        keyA6_1.setImageDrawable(null);
        keyA6_2.setImageDrawable(null);
        keyA6_3.setImageDrawable(null);
        keyG5_1.setImageDrawable(null);
        keyG5_2.setImageDrawable(null);
        keyG5_3.setImageDrawable(null);
        keyF5_1.setImageDrawable(null);
        keyF5_2.setImageDrawable(null);
        keyE5_1.setImageDrawable(null);
        keyE5_2.setImageDrawable(null);
        keyD5_1.setImageDrawable(null);
        keyD5_2.setImageDrawable(null);
        keyD5_3.setImageDrawable(null);
        keyC5_1.setImageDrawable(null);
        keyC5_2.setImageDrawable(null);
        keyAHash6.setImageDrawable(null);
        keyGHash5.setImageDrawable(null);
        keyFHash5.setImageDrawable(null);
        keyDHash5.setImageDrawable(null);
        // Clearing follows field declaration order, and this is the last view, so a new key field
        // must also get a line here to have its drawable released.
        altKeyA2.setImageDrawable(null);
    }

}
