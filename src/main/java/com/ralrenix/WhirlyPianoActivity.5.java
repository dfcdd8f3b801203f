package com.ralrenix;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.SoundPool;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.KeyTouchHandler;
import com.Piano.Keyboard.Classic_Music.R;
import java.util.ArrayList;

/**
 * Screen for the whirly sound set. It receives sound-load, touch, seek-bar and key-touch callbacks
 * directly instead of through separate listener objects.
 */
public class WhirlyPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener,
        SeekBar.OnSeekBarChangeListener, KeyTouchHandler {

    private ImageView keyA3First;
    private ImageView keyB3First;
    private ImageView keyD4First;
    private ImageView keyCSharp1;
    private ImageView keyD1Third;
    ImageView keyImage;
    private ImageView keyImageY;
    private ImageView keyB5Second;
    private ImageView keyB3Second;


    SoundPool soundPool;
    /**
     * Holds the SoundPool sound IDs returned by loadSounds, 60 slots in five blocks of 12. Each
     * block has seven naturals followed by five sharps, so slot 12 holds whirly_c2_slow and slot
     * 19 holds whirly_c2_hash_slow.
     */
    int[] keyStates = new int[60];
    /**
     * Stores a SoundPool sound ID copied from keyStates, not the keyIndex passed to playNote.
     */
    int currentKey = 0;
    ArrayList<String> loadingSteps = new ArrayList<>();


    /**
     * Fills keyStates in the block order described at its declaration. soundPool must already
     * exist. SoundPool loads asynchronously, so the returned IDs can arrive before their sounds
     * are ready to play.
     */
    public void loadSounds() {
        /*
         Load 60 different keyboard sounds.
       */
        try {
            // If soundPool is null, this first load throws and every slot keeps its default 0. A
            // later failure leaves the slots filled before it holding valid IDs.
            keyStates[0] = (soundPool.load(this, R.raw.whirly_c1_slow, 1));
            keyStates[1] = (soundPool.load(this, R.raw.whirly_d1_slow, 1));
            keyStates[2] = (soundPool.load(this, R.raw.whirly_e1_slow, 1));
            keyStates[3] = (soundPool.load(this, R.raw.whirly_f1_slow, 1));
            keyStates[4] = (soundPool.load(this, R.raw.whirly_g1_slow, 1));
            keyStates[5] = (soundPool.load(this, R.raw.whirly_a2_slow, 1));
            keyStates[6] = (soundPool.load(this, R.raw.whirly_b2_slow, 1));

            keyStates[7] = (soundPool.load(this, R.raw.whirly_c1_hash_slow, 1));
            keyStates[8] = (soundPool.load(this, R.raw.whirly_d1_hash_slow, 1));
            keyStates[9] = (soundPool.load(this, R.raw.whirly_f1_hash_slow, 1));
            keyStates[10] = (soundPool.load(this, R.raw.whirly_g1_hash_slow, 1));
            keyStates[11] = (soundPool.load(this, R.raw.whirly_a2_hash_slow, 1));

            keyStates[12] = (soundPool.load(this, R.raw.whirly_c2_slow, 1));
            keyStates[13] = (soundPool.load(this, R.raw.whirly_d2_slow, 1));
            keyStates[14] = (soundPool.load(this, R.raw.whirly_e2_slow, 1));
            keyStates[15] = (soundPool.load(this, R.raw.whirly_f2_slow, 1));
            keyStates[16] = (soundPool.load(this, R.raw.whirly_g2_slow, 1));
            keyStates[17] = (soundPool.load(this, R.raw.whirly_a3_slow, 1));
            keyStates[18] = (soundPool.load(this, R.raw.whirly_b3_slow, 1));

            keyStates[19] = (soundPool.load(this, R.raw.whirly_c2_hash_slow, 1));
            keyStates[20] = (soundPool.load(this, R.raw.whirly_d2_hash_slow, 1));
            keyStates[21] = (soundPool.load(this, R.raw.whirly_f2_hash_slow, 1));
            keyStates[22] = (soundPool.load(this, R.raw.whirly_g2_hash_slow, 1));
            keyStates[23] = (soundPool.load(this, R.raw.whirly_a3_hash_slow, 1));

            keyStates[24] = (soundPool.load(this, R.raw.whirly_c3_slow, 1));
            keyStates[25] = (soundPool.load(this, R.raw.whirly_d3_slow, 1));
            keyStates[26] = (soundPool.load(this, R.raw.whirly_e3_slow, 1));
            keyStates[27] = (soundPool.load(this, R.raw.whirly_f3_slow, 1));
            keyStates[28] = (soundPool.load(this, R.raw.whirly_g3_slow, 1));
            keyStates[29] = (soundPool.load(this, R.raw.whirly_a4_slow, 1));
            keyStates[30] = (soundPool.load(this, R.raw.whirly_b4_slow, 1));

            keyStates[31] = (soundPool.load(this, R.raw.whirly_c3_hash_slow, 1));
            keyStates[32] = (soundPool.load(this, R.raw.whirly_d3_hash_slow, 1));
            keyStates[33] = (soundPool.load(this, R.raw.whirly_f3_hash_slow, 1));
            keyStates[34] = (soundPool.load(this, R.raw.whirly_g3_hash_slow, 1));
            keyStates[35] = (soundPool.load(this, R.raw.whirly_a4_hash_slow, 1));

            keyStates[36] = (soundPool.load(this, R.raw.whirly_c4_slow, 1));
            keyStates[37] = (soundPool.load(this, R.raw.whirly_d4_slow, 1));
            keyStates[38] = (soundPool.load(this, R.raw.whirly_e4_slow, 1));
            keyStates[39] = (soundPool.load(this, R.raw.whirly_f4_slow, 1));
            keyStates[40] = (soundPool.load(this, R.raw.whirly_g4_slow, 1));
            keyStates[41] = (soundPool.load(this, R.raw.whirly_a5_slow, 1));
            keyStates[42] = (soundPool.load(this, R.raw.whirly_b5_slow, 1));

            keyStates[43] = (soundPool.load(this, R.raw.whirly_c4_hash_slow, 1));
            keyStates[44] = (soundPool.load(this, R.raw.whirly_d4_hash_slow, 1));
            keyStates[45] = (soundPool.load(this, R.raw.whirly_f4_hash_slow, 1));
            keyStates[46] = (soundPool.load(this, R.raw.whirly_g4_hash_slow, 1));
            keyStates[47] = (soundPool.load(this, R.raw.whirly_a5_hash_slow, 1));

            keyStates[48] = (soundPool.load(this, R.raw.whirly_c5_slow, 1));
            keyStates[49] = (soundPool.load(this, R.raw.whirly_d5_slow, 1));
            keyStates[50] = (soundPool.load(this, R.raw.whirly_e5_slow, 1));
            keyStates[51] = (soundPool.load(this, R.raw.whirly_f5_slow, 1));
            keyStates[52] = (soundPool.load(this, R.raw.whirly_g5_slow, 1));
            keyStates[53] = (soundPool.load(this, R.raw.whirly_a6_slow, 1));
            keyStates[54] = (soundPool.load(this, R.raw.whirly_b6_slow, 1));

            keyStates[55] = (soundPool.load(this, R.raw.whirly_c5_hash_slow, 1));
            keyStates[56] = (soundPool.load(this, R.raw.whirly_d5_hash_slow, 1));
            keyStates[57] = (soundPool.load(this, R.raw.whirly_f5_hash_slow, 1));
            keyStates[58] = (soundPool.load(this, R.raw.whirly_g5_hash_slow, 1));
            keyStates[59] = (soundPool.load(this, R.raw.whirly_a6_hash_slow, 1));
        } catch (NullPointerException np) {
            // Only the stack trace is printed. The method returns normally and callers are not
            // told that loading stopped.
            np.printStackTrace();
        }
    }

    /**
     * Plays a single note once per call and does not stop earlier streams, so repeated taps
     * overlap.
     */
    public void playNote(int keyIndex) {
        // keyIndex is 1-based: case n plays keyStates[n - 1]. For example, 13 plays slot 12
        // (whirly_c2_slow) and 8 plays slot 7 (whirly_c1_hash_slow).
        switch (keyIndex) {
            case 1:
                // Full volume on both channels, priority 0, no looping (loop 0) and normal
                // playback rate (1).
                soundPool.play(keyStates[0], 1, 1, 0, 0, 1);
                currentKey = keyStates[0];
                break;
            case 2:
                soundPool.play(keyStates[1], 1, 1, 0, 0, 1);
                currentKey = keyStates[1];
                break;
            case 3:
                soundPool.play(keyStates[2], 1, 1, 0, 0, 1);
                currentKey = keyStates[2];
                break;
            case 4:
                soundPool.play(keyStates[3], 1, 1, 0, 0, 1);
                currentKey = keyStates[3];
                break;
            case 5:
                soundPool.play(keyStates[4], 1, 1, 0, 0, 1);
                currentKey = keyStates[4];
                break;
            case 6:
                soundPool.play(keyStates[5], 1, 1, 0, 0, 1);
                currentKey = keyStates[5];
                break;
            case 7:
                soundPool.play(keyStates[6], 1, 1, 0, 0, 1);
                currentKey = keyStates[6];
                break;
            case 8:
                soundPool.play(keyStates[7], 1, 1, 0, 0, 1);
                currentKey = keyStates[7];
                break;
            case 9:
                soundPool.play(keyStates[8], 1, 1, 0, 0, 1);
                currentKey = keyStates[8];
                break;
            case 10:
                soundPool.play(keyStates[9], 1, 1, 0, 0, 1);
                currentKey = keyStates[9];
                break;
            case 11:
                soundPool.play(keyStates[10], 1, 1, 0, 0, 1);
                currentKey = keyStates[10];
                break;
            case 12:
                soundPool.play(keyStates[11], 1, 1, 0, 0, 1);
                currentKey = keyStates[11];
                break;
            case 13:
                soundPool.play(keyStates[12], 1, 1, 0, 0, 1);
                currentKey = keyStates[12];
                break;
            case 14:
                soundPool.play(keyStates[13], 1, 1, 0, 0, 1);
                break;
            case 15:
                soundPool.play(keyStates[14], 1, 1, 0, 0, 1);
                break;
            case 16:
                soundPool.play(keyStates[15], 1, 1, 0, 0, 1);
                break;
            case 17:
                soundPool.play(keyStates[16], 1, 1, 0, 0, 1);
                break;
            case 18:
                soundPool.play(keyStates[17], 1, 1, 0, 0, 1);
                break;
            case 19:
                soundPool.play(keyStates[18], 1, 1, 0, 0, 1);
                break;
            case 20:
                soundPool.play(keyStates[19], 1, 1, 0, 0, 1);
                break;
            case 21:
                soundPool.play(keyStates[20], 1, 1, 0, 0, 1);
                break;
            case 22:
                soundPool.play(keyStates[21], 1, 1, 0, 0, 1);
                break;
            case 23:
                soundPool.play(keyStates[22], 1, 1, 0, 0, 1);
                break;

            case 24:
                soundPool.play(keyStates[23], 1, 1, 0, 0, 1);
                break;

            case 25:
                soundPool.play(keyStates[24], 1, 1, 0, 0, 1);
                break;
            case 26:
                soundPool.play(keyStates[25], 1, 1, 0, 0, 1);
                break;
            case 27:
                soundPool.play(keyStates[26], 1, 1, 0, 0, 1);
                break;
            case 28:
                soundPool.play(keyStates[27], 1, 1, 0, 0, 1);
                break;
            case 29:
                soundPool.play(keyStates[28], 1, 1, 0, 0, 1);
                break;
            case 30:
                soundPool.play(keyStates[29], 1, 1, 0, 0, 1);
                break;
            case 31:
                soundPool.play(keyStates[30], 1, 1, 0, 0, 1);
                break;
            case 32:
                soundPool.play(keyStates[31], 1, 1, 0, 0, 1);
                break;
            case 33:
                soundPool.play(keyStates[32], 1, 1, 0, 0, 1);
                break;
            case 34:
                soundPool.play(keyStates[33], 1, 1, 0, 0, 1);
                break;
            case 35:
                soundPool.play(keyStates[34], 1, 1, 0, 0, 1);
                break;
            case 36:
                soundPool.play(keyStates[35], 1, 1, 0, 0, 1);
                break;
            case 37:
                soundPool.play(keyStates[36], 1, 1, 0, 0, 1);
                break;
            case 38:
                soundPool.play(keyStates[37], 1, 1, 0, 0, 1);
                break;
            case 39:
                soundPool.play(keyStates[38], 1, 1, 0, 0, 1);
                break;
            case 40:
                soundPool.play(keyStates[39], 1, 1, 0, 0, 1);
                break;
            case 41:
                soundPool.play(keyStates[40], 1, 1, 0, 0, 1);
                break;
            case 42:
                soundPool.play(keyStates[41], 1, 1, 0, 0, 1);
                break;
            case 43:
                soundPool.play(keyStates[42], 1, 1, 0, 0, 1);
                break;
            case 44:
                soundPool.play(keyStates[43], 1, 1, 0, 0, 1);
                break;
            case 45:
                soundPool.play(keyStates[44], 1, 1, 0, 0, 1);
                break;
            case 46:
                soundPool.play(keyStates[45], 1, 1, 0, 0, 1);
                break;
            case 47:
                soundPool.play(keyStates[46], 1, 1, 0, 0, 1);
                break;
            case 48:
                soundPool.play(keyStates[47], 1, 1, 0, 0, 1);
                break;

            case 49:
                soundPool.play(keyStates[48], 1, 1, 0, 0, 1);
                break;

            case 50:
                soundPool.play(keyStates[49], 1, 1, 0, 0, 1);
                break;

            case 51:
                soundPool.play(keyStates[50], 1, 1, 0, 0, 1);
                break;


            case 52:
                soundPool.play(keyStates[51], 1, 1, 0, 0, 1);
                break;


            case 53:
                soundPool.play(keyStates[52], 1, 1, 0, 0, 1);
                break;


            case 54:
                soundPool.play(keyStates[53], 1, 1, 0, 0, 1);
                break;

            case 55:
                soundPool.play(keyStates[54], 1, 1, 0, 0, 1);
                break;

            case 56:
                soundPool.play(keyStates[55], 1, 1, 0, 0, 1);
                break;

            case 57:
                soundPool.play(keyStates[56], 1, 1, 0, 0, 1);
                break;
            case 58:
                soundPool.play(keyStates[57], 1, 1, 0, 0, 1);
                break;
            case 59:
                soundPool.play(keyStates[58], 1, 1, 0, 0, 1);
                break;
            case 60:
                soundPool.play(keyStates[59], 1, 1, 0, 0, 1);
                break;
            // Values outside 1 to 60, including 0 and negatives, play nothing and leave currentKey
            // unchanged.
            default:
                break;
        }
    }

    public void showPermissionDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before its content view is set because AlertDialog installs its own
        // layout when first shown, which would replace a layout set any earlier.
        dialog.show();
        dialog.setContentView(R.layout.permissiondialog);
        // These lookups must follow setContentView, because before it the dialog does not contain
        // these views.
        TextView bodyTextView = (TextView) dialog.findViewById(R.id.permissiontextview);
        Button settingButton = (Button) dialog.findViewById(R.id.permissionButton);
        // Html.fromHtml renders markup in the string resource, so msg1 can contain HTML tags.
        bodyTextView.setText(Html.fromHtml(getString(R.string.msg1)));
        // The click handler receives both the dialog and the clicked view, and this method keeps
        // no reference to the dialog after it returns.
        settingButton.setOnClickListener(view -> WhirlyPianoActivity.this.openAppSettings(dialog, view));

    }

    /**
     * Only NullPointerException is caught. Any other exception from stopRecording or startActivity
     * propagates to the caller.
     */
    public void openRecordings() {
        // Operation for open the folder where recorded files are saved.
        try {
            // Recording is stopped before the recordings screen opens. If stopRecording throws a
            // NullPointerException, that screen is not started.
            stopRecording(); // stop recording method call.
            Intent recordIntent = new Intent(this, RecordedFile.class);
            startActivity(recordIntent);
        } catch (NullPointerException np) {
            np.printStackTrace();
        }
    }

}
