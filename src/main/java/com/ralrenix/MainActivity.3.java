/*
 * An activity for a piano keyboard screen that routes every key, note and control image to itself
 * as their single touch listener, and records a purchase result in a preferences file.
 * setKeyTouchListeners needs all the view fields already assigned; if one is null, the views after
 * it in the list get no listener. The record button goes through a click lambda, not the touch
 * path. onPurchasesUpdated reads purchaseRecordPendingFlag to decide whether to store the "record"
 * flag in "MyPref". On a success code it then finishes the activity and starts it again with the
 * same intent.
 */
package com.ralrenix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Piano.Keyboard.Classic_Music.R;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import listeners.KeyTouchHandler;

/**
 * The class implements all the listener interfaces it needs, so `this` can be passed to every view
 * and to the sound pool without any helper objects.
 */
public class MainActivity extends AppCompatActivity implements KeyTouchHandler, SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {
    /**
     * The log tag is the simple class name, so it stays in step if the class is renamed.
     */
    public static final String TAG = MainActivity.class.getSimpleName();
    long recordingCounter;

    // 1 on small screens, 2 on screens of 6 inches or more
    int octave = 1;

    //inappBilling
    com.android.billingclient.api.b_2 billingClient;

    //music Player
    MediaPlayer mediaPlayer;

    /**
     * The recording fields are private, so only this class reads or changes them.
     */
    private String recordingFilePath;
    private String pianoFolderPath;
    private MediaRecorder mediaRecorder;

    Context context;

    // scroll unit chosen from the screen width
    int scrollUnit = 0;

    //bottomButtons
    Button actionButton;
    ImageView aboutButton, keyO, recordButton, playButton, stopButton, keyImageJ, keyImageK;
    private ImageView keyImageS, keyImageT, keyImageU, keyImageV;
    private ImageView keyImageW, keyImageX, keyImageY, keyImageZ;

    private ImageView keyImageA0, keyImageB0, keyImageC0, keyImageD0;
    private ImageView keyImageE0, keyImageF0, keyImageG0, keyImageH0;
    private ImageView keyImageI0, keyImageJ0, keyImageK0, keyImageL0;
    private ImageView keyImageM0, keyImageN0, keyImageO0, keyImageP0;

    private ImageView keyImageQ0, keyImageR0, keyImageS0, keyImageT0;
    private ImageView keyImageU0, keyImageV0, keyImageW0, keyImageX0;
    private ImageView keyImageY0, keyImageZ0;

    private ImageView noteImageA0, noteImageB0, noteImageC0, noteImageD0;
    private ImageView noteImageE0, noteImageF0, noteImageG0, noteImageH0;
    private ImageView noteImageI0, noteImageJ0, noteImageK0, noteImageL0;
    private ImageView noteImageM0, noteImageN0, noteImageO0, noteImageP0;
    private ImageView noteImageQ0, noteImageR0, noteImageS0, noteImageT0;
    private ImageView noteImageU0, noteImageV0, noteImageW0, noteImageX0;
    private ImageView noteImageY0, noteImageZ0;

    private ImageView keyImageA1, keyImageB1, keyImageD1;
    private ImageView keyImageE1, keyImageF1, keyImageG1, keyImageH1;
    private ImageView keyImageI1, keyImageJ1, keyImageK1, keyImageL1;
    private ImageView keyImageM1, keyImageN1, keyImageO1, keyImageP1;

    private ImageView keyImageQ1, keyImageR1, keyImageS1, keyImageT1;
    private ImageView keyImageU1, keyImageV1, keyImageW1, keyImageX1;
    private ImageView keyImageY1, keyImageZ1;

    private ImageView noteImageA1, noteImageB1, noteImageC1, noteImageD1;
    private ImageView noteImageE1, noteImageF1, noteImageG1, noteImageH1;
    private ImageView noteImageI1, noteImageJ1, noteImageK1, noteImageL1;
    private ImageView noteImageM1, noteImageN1, noteImageO1, noteImageP1;
    private ImageView noteImageQ1, noteImageR1, noteImageS1, noteImageT1;
    private ImageView noteImageU1, noteImageV1, noteImageW1, noteImageX1;

    //bottom   background image
    private ImageView bottomImage;
    /**
     * purchasePrefs is assigned inside onPurchasesUpdated, so it stays null until a purchase
     * result with the pending flag set has been handled.
     */
    SharedPreferences defaultPrefs, purchasePrefs;
    /**
     * purchaseRecordPendingFlag starts false, so a purchase result writes nothing to preferences
     * unless other code has set it to true first.
     */
    boolean isRecording = false, purchaseRecordPendingFlag = false;


    /**
     * The lint suppression is needed because touch listeners are attached without performClick
     * handling, which lint flags for accessibility.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setKeyTouchListeners() {
        // A single try wraps every call, so the first null field stops the method there and the
        // views listed after it stay without a listener.
        try {

            /**key touch handeler*/
            aboutButton.setOnTouchListener(this);
            actionButton.setOnTouchListener(this);
            keyImageJ.setOnTouchListener(this);
            keyImageK.setOnTouchListener(this);

            playButton.setOnTouchListener(this);
            stopButton.setOnTouchListener(this);

            keyO.setOnTouchListener(this);
            keyImageS.setOnTouchListener(this);
            keyImageT.setOnTouchListener(this);
            keyImageU.setOnTouchListener(this);
            keyImageV.setOnTouchListener(this);
            keyImageW.setOnTouchListener(this);
            keyImageX.setOnTouchListener(this);
            keyImageY.setOnTouchListener(this);
            keyImageZ.setOnTouchListener(this);

            // Grand Piano Notes
            keyImageA0.setOnTouchListener(this);
            keyImageB0.setOnTouchListener(this);
            keyImageC0.setOnTouchListener(this);
            keyImageD0.setOnTouchListener(this);

            keyImageE0.setOnTouchListener(this);
            keyImageF0.setOnTouchListener(this);
            keyImageG0.setOnTouchListener(this);
            keyImageH0.setOnTouchListener(this);
            keyImageI0.setOnTouchListener(this);
            keyImageJ0.setOnTouchListener(this);

            keyImageN0.setOnTouchListener(this);
            keyImageM0.setOnTouchListener(this);
            keyImageL0.setOnTouchListener(this);
            keyImageK0.setOnTouchListener(this);
            keyImageO0.setOnTouchListener(this);
            keyImageP0.setOnTouchListener(this);

            keyImageQ0.setOnTouchListener(this);
            keyImageR0.setOnTouchListener(this);
            keyImageS0.setOnTouchListener(this);
            keyImageT0.setOnTouchListener(this);
            keyImageU0.setOnTouchListener(this);
            keyImageV0.setOnTouchListener(this);
            keyImageW0.setOnTouchListener(this);
            keyImageX0.setOnTouchListener(this);
            keyImageY0.setOnTouchListener(this);
            keyImageZ0.setOnTouchListener(this);

            // The note images get the same handler as the keys, so a touch on a note image reaches
            // the same code path as a key touch.
            noteImageA0.setOnTouchListener(this);
            noteImageB0.setOnTouchListener(this);
            noteImageC0.setOnTouchListener(this);
            noteImageD0.setOnTouchListener(this);
            noteImageE0.setOnTouchListener(this);
            noteImageF0.setOnTouchListener(this);
            noteImageJ0.setOnTouchListener(this);
            noteImageI0.setOnTouchListener(this);
            noteImageH0.setOnTouchListener(this);
            noteImageG0.setOnTouchListener(this);
            noteImageK0.setOnTouchListener(this);
            noteImageL0.setOnTouchListener(this);
            noteImageM0.setOnTouchListener(this);
            noteImageN0.setOnTouchListener(this);
            noteImageO0.setOnTouchListener(this);
            noteImageP0.setOnTouchListener(this);
            noteImageQ0.setOnTouchListener(this);
            noteImageR0.setOnTouchListener(this);
            noteImageS0.setOnTouchListener(this);
            noteImageT0.setOnTouchListener(this);
            noteImageU0.setOnTouchListener(this);
            noteImageV0.setOnTouchListener(this);
            noteImageW0.setOnTouchListener(this);
            noteImageX0.setOnTouchListener(this);
            noteImageY0.setOnTouchListener(this);
            noteImageZ0.setOnTouchListener(this);

            keyImageA1.setOnTouchListener(this);
            keyImageB1.setOnTouchListener(this);
            keyImageF1.setOnTouchListener(this);
            keyImageE1.setOnTouchListener(this);
            keyImageD1.setOnTouchListener(this);
            // bottomImage gets the touch listener too, so touches on the background image also
            // reach the shared handler.
            bottomImage.setOnTouchListener(this);

            keyImageG1.setOnTouchListener(this);
            keyImageH1.setOnTouchListener(this);
            keyImageI1.setOnTouchListener(this);
            keyImageJ1.setOnTouchListener(this);
            keyImageK1.setOnTouchListener(this);
            keyImageL1.setOnTouchListener(this);
            keyImageM1.setOnTouchListener(this);
            keyImageN1.setOnTouchListener(this);
            keyImageO1.setOnTouchListener(this);
            keyImageP1.setOnTouchListener(this);
            keyImageQ1.setOnTouchListener(this);
            keyImageR1.setOnTouchListener(this);
            keyImageS1.setOnTouchListener(this);
            keyImageT1.setOnTouchListener(this);
            keyImageU1.setOnTouchListener(this);
            keyImageV1.setOnTouchListener(this);
            keyImageW1.setOnTouchListener(this);
            keyImageX1.setOnTouchListener(this);
            noteImageB1.setOnTouchListener(this);
            noteImageA1.setOnTouchListener(this);
            keyImageZ1.setOnTouchListener(this);
            keyImageY1.setOnTouchListener(this);
            noteImageC1.setOnTouchListener(this);
            noteImageD1.setOnTouchListener(this);
            noteImageE1.setOnTouchListener(this);
            noteImageF1.setOnTouchListener(this);
            noteImageG1.setOnTouchListener(this);
            noteImageH1.setOnTouchListener(this);
            noteImageI1.setOnTouchListener(this);
            noteImageJ1.setOnTouchListener(this);
            noteImageK1.setOnTouchListener(this);
            noteImageL1.setOnTouchListener(this);
            noteImageM1.setOnTouchListener(this);
            noteImageN1.setOnTouchListener(this);
            noteImageO1.setOnTouchListener(this);
            noteImageP1.setOnTouchListener(this);
            noteImageQ1.setOnTouchListener(this);
            noteImageR1.setOnTouchListener(this);
            noteImageS1.setOnTouchListener(this);
            noteImageT1.setOnTouchListener(this);
            noteImageX1.setOnTouchListener(this);
            noteImageW1.setOnTouchListener(this);
            noteImageV1.setOnTouchListener(this);
            noteImageU1.setOnTouchListener(this);


            // The record button uses a click listener instead of a touch listener, so
            // onRecordButtonClick runs once per full tap, not on each touch event.
            recordButton.setOnClickListener((view) -> {
                onRecordButtonClick(view);
            });
        } catch (NullPointerException e) {
            // The exception is only printed and not rethrown, so the activity keeps running with
            // some views unwired.
            e.printStackTrace();
        }
    }






    /**
     * Both success-type branches write to the same "MyPref" file under the same "record" key, so
     * any code that checks the record purchase must use that file name and key.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // 0 = OK, 1 = user canceled, 7 = item already owned
        if (billingResult.getResponseCode() == 0) {
            {
                // The "record" entry is written only when a record purchase was flagged as pending
                // before this callback; a successful purchase without the flag writes nothing.
                if (purchaseRecordPendingFlag) {
                    // MODE_PRIVATE limits the preferences file to this app.
                    purchasePrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = purchasePrefs.edit();
                    editor.putBoolean("record", true);
                    // apply changes the in-memory preferences at once and writes to disk in the
                    // background, so the restarted activity can read the new value straight away.
                    editor.apply();
                    purchaseRecordPendingFlag = true;
                }
            }
            // finish followed by startActivity with the same intent rebuilds the screen so it can
            // pick up the stored purchase state; finish does not end this method, so the loop
            // below still runs.
            finish();
            startActivity(getIntent());
            // purchases can be null even on a success code, so it is checked before the loop; an
            // empty list simply skips handlePurchase.
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            }
        } else if (billingResult.getResponseCode() == 1) {
            // A cancelled purchase only logs; the pending flag keeps its value and nothing is
            // stored.
            Log.d("A","Null");
        } else if(billingResult.getResponseCode() == 7)
        {
            // For an item the user already owns, the flag is stored in the same way as on success,
            // but the activity is not restarted and handlePurchase is not called. Response codes
            // other than 0, 1 and 7 fall through all branches and do nothing.
            if (purchaseRecordPendingFlag) {
                purchasePrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor = purchasePrefs.edit();
                editor.putBoolean("record", true);
                editor.apply();
                purchaseRecordPendingFlag = true;
            }
        }
    }

}
