package com.ralrenix;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Piano.Keyboard.Classic_Music.R;

import touchinput.KeyTouchHandler;

/**
 * Keyboard screen for the coupled harpsichord sound. It loads 60 samples into a SoundPool and
 * plays one per key number, and it also takes touch and seek bar callbacks, holds the recording
 * controls and shows the permission dialog.
 */
public class CoupledHarpsichordPianoActivity extends AppCompatActivity implements
        SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener,KeyTouchHandler {

    SharedPreferences myPrefs;
    //Key Images
    private ImageView c3Key;
    private ImageView d3Key;
    private ImageView e3Key;
    private ImageView f3Key;
    private ImageView line;
    private ImageView recorderStart;
    private ImageView recorderStop;
    private ImageView recordedFiles;
    //Key Images

    //Recorder
    private MediaRecorder recorder;
    //Recorder

    //Sound resources
    SoundPool soundPool;
    /**
     * Holds the 60 sample IDs returned by SoundPool.load, indexed 0 to 59.
     */
    int[] noteCounts = new int[60];
    //Sound resources
    int currentKey = 0;

    /**
     * Each load returns a sound ID immediately while the sample decodes in the background. A play
     * call made before that sample has finished loading may produce no sound.
     */
    public void loadSounds() {

        // If soundPool is null, the first load throws. The catch only logs it, and every slot
        // keeps its default of 0.
        try {
            // The slot order is the key order that playNote relies on. Each block of 12 holds the
            // seven naturals c to b, then the five sharps c, d, f, g, a. For example, key 8 reads
            // slot 7, the c1 hash sound, and key 13 reads slot 12, the first sound of the next
            // block. Reordering these lines changes which key plays which sample.
            noteCounts[0] = soundPool.load(this, R.raw.coupled_c1_slow, 1);
            noteCounts[1] = soundPool.load(this, R.raw.coupled_d1_slow, 1);
            noteCounts[2] = soundPool.load(this, R.raw.coupled_e1_slow, 1);
            noteCounts[3] = soundPool.load(this, R.raw.coupled_f1_slow, 1);
            noteCounts[4] = soundPool.load(this, R.raw.coupled_g1_slow, 1);
            noteCounts[5] = soundPool.load(this, R.raw.coupled_a2_slow, 1);
            noteCounts[6] = soundPool.load(this, R.raw.coupled_b2_slow, 1);
            noteCounts[7] = soundPool.load(this, R.raw.coupled_c1_hash_slow, 1);
            noteCounts[8] = soundPool.load(this, R.raw.coupled_d1_hash_slow, 1);
            noteCounts[9] = soundPool.load(this, R.raw.coupled_f1_hash_slow, 1);
            noteCounts[10] = soundPool.load(this, R.raw.coupled_g1_hash_slow, 1);
            noteCounts[11] = soundPool.load(this, R.raw.coupled_a2_hash_slow, 1);
            noteCounts[12] = soundPool.load(this, R.raw.coupled_c2_slow, 1);
            noteCounts[13] = soundPool.load(this, R.raw.coupled_d2_slow, 1);
            noteCounts[14] = soundPool.load(this, R.raw.coupled_e2_slow, 1);
            noteCounts[15] = soundPool.load(this, R.raw.coupled_f2_slow, 1);
            noteCounts[16] = soundPool.load(this, R.raw.coupled_g2_slow, 1);
            noteCounts[17] = soundPool.load(this, R.raw.coupled_a3_slow, 1);
            noteCounts[18] = soundPool.load(this, R.raw.coupled_b3_slow, 1);
            noteCounts[19] = soundPool.load(this, R.raw.coupled_c2_hash_slow, 1);
            noteCounts[20] = soundPool.load(this, R.raw.coupled_d2_hash_slow, 1);
            noteCounts[21] = soundPool.load(this, R.raw.coupled_f2_hash_slow, 1);
            noteCounts[22] = soundPool.load(this, R.raw.coupled_g2_hash_slow, 1);
            noteCounts[23] = soundPool.load(this, R.raw.coupled_a3_hash_slow, 1);
            noteCounts[24] = soundPool.load(this, R.raw.coupled_c3_slow, 1);
            noteCounts[25] = soundPool.load(this, R.raw.coupled_d3_slow, 1);
            noteCounts[26] = soundPool.load(this, R.raw.coupled_e3_slow, 1);
            noteCounts[27] = soundPool.load(this, R.raw.coupled_f3_slow, 1);
            noteCounts[28] = soundPool.load(this, R.raw.coupled_g3_slow, 1);
            noteCounts[29] = soundPool.load(this, R.raw.coupled_a4_slow, 1);
            noteCounts[30] = soundPool.load(this, R.raw.coupled_b4_slow, 1);
            noteCounts[31] = soundPool.load(this, R.raw.coupled_c3_hash_slow, 1);
            noteCounts[32] = soundPool.load(this, R.raw.coupled_d3_hash_slow, 1);
            noteCounts[33] = soundPool.load(this, R.raw.coupled_f3_hash_slow, 1);
            noteCounts[34] = soundPool.load(this, R.raw.coupled_g3_hash_slow, 1);
            noteCounts[35] = soundPool.load(this, R.raw.coupled_a4_hash_slow, 1);
            noteCounts[36] = soundPool.load(this, R.raw.coupled_c4_slow, 1);
            noteCounts[37] = soundPool.load(this, R.raw.coupled_d4_slow, 1);
            noteCounts[38] = soundPool.load(this, R.raw.coupled_e4_slow, 1);
            noteCounts[39] = soundPool.load(this, R.raw.coupled_f4_slow, 1);
            noteCounts[40] = soundPool.load(this, R.raw.coupled_g4_slow, 1);
            noteCounts[41] = soundPool.load(this, R.raw.coupled_a5_slow, 1);
            noteCounts[42] = soundPool.load(this, R.raw.coupled_b5_slow, 1);
            noteCounts[43] = soundPool.load(this, R.raw.coupled_c4_hash_slow, 1);
            noteCounts[44] = soundPool.load(this, R.raw.coupled_d4_hash_slow, 1);
            noteCounts[45] = soundPool.load(this, R.raw.coupled_f4_hash_slow, 1);
            noteCounts[46] = soundPool.load(this, R.raw.coupled_g4_hash_slow, 1);
            noteCounts[47] = soundPool.load(this, R.raw.coupled_a5_hash_slow, 1);
            noteCounts[48] = soundPool.load(this, R.raw.coupled_c5_slow, 1);
            noteCounts[49] = soundPool.load(this, R.raw.coupled_d5_slow, 1);
            noteCounts[50] = soundPool.load(this, R.raw.coupled_e5_slow, 1);
            noteCounts[51] = soundPool.load(this, R.raw.coupled_f5_slow, 1);
            noteCounts[52] = soundPool.load(this, R.raw.coupled_g5_slow, 1);
            noteCounts[53] = soundPool.load(this, R.raw.coupled_a6_slow, 1);
            noteCounts[54] = soundPool.load(this, R.raw.coupled_b6_slow, 1);
            noteCounts[55] = soundPool.load(this, R.raw.coupled_c5_hash_slow, 1);
            noteCounts[56] = soundPool.load(this, R.raw.coupled_d5_hash_slow, 1);
            noteCounts[57] = soundPool.load(this, R.raw.coupled_f5_hash_slow, 1);
            noteCounts[58] = soundPool.load(this, R.raw.coupled_g5_hash_slow, 1);
            noteCounts[59] = soundPool.load(this, R.raw.coupled_a6_hash_slow, 1);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    // Keys 1 to 13 also remember the played sound in currentKey
    public void playNote(int key) {
        // Key n plays noteCounts[n - 1], so valid keys run from 1 to 60. Any other value matches
        // no case, plays nothing and leaves currentKey unchanged.
        switch (key) {
            case 1:
                // The arguments are left volume 1, right volume 1, priority 0, loop 0 (play once)
                // and rate 1 (normal speed).
                soundPool.play(noteCounts[0], 1, 1F, 0, 0, 1);
                // currentKey receives the sound ID from load, not the stream ID that play returns.
                currentKey = noteCounts[0];
                break;
            case 2:
                soundPool.play(noteCounts[1], 1, 1F, 0, 0, 1);
                currentKey = noteCounts[1];
                break;
            case 3:
                soundPool.play(noteCounts[2], 1, 1F, 0, 0, 1);
                currentKey = noteCounts[2];
                break;
            case 4:
                soundPool.play(noteCounts[3], 1, 1F, 0, 0, 1);
                currentKey = noteCounts[3];
                break;
            case 5:
                soundPool.play(noteCounts[4], 1, 1F, 0, 0, 1);
                currentKey = noteCounts[4];
                break;
            case 6:
                soundPool.play(noteCounts[5], 1, 1F, 0, 0, 1);
                currentKey = noteCounts[5];
                break;
            case 7:
                soundPool.play(noteCounts[6], 1, 1F, 0, 0, 1);
                currentKey = noteCounts[6];
                break;
            case 8:
                soundPool.play(noteCounts[7], 1, 1F, 0, 0, 1);
                currentKey = noteCounts[7];
                break;
            case 9:
                soundPool.play(noteCounts[8], 1, 1F, 0, 0, 1);
                currentKey = noteCounts[8];
                break;
            case 10:
                soundPool.play(noteCounts[9], 1, 1F, 0, 0, 1);
                currentKey = noteCounts[9];
                break;
            case 11:
                soundPool.play(noteCounts[10], 1, 1F, 0, 0, 1);
                currentKey = noteCounts[10];
                break;
            case 12:
                soundPool.play(noteCounts[11], 1, 1F, 0, 0, 1);
                currentKey = noteCounts[11];
                break;
            case 13:
                soundPool.play(noteCounts[12], 1, 1F, 0, 0, 1);
                currentKey = noteCounts[12];
                break;
            case 14:
                soundPool.play(noteCounts[13], 1, 1F, 0, 0, 1);
                break;
            case 15:
                soundPool.play(noteCounts[14], 1, 1F, 0, 0, 1);
                break;
            case 16:
                soundPool.play(noteCounts[15], 1, 1F, 0, 0, 1);
                break;
            case 17:
                soundPool.play(noteCounts[16], 1, 1F, 0, 0, 1);
                break;
            case 18:
                soundPool.play(noteCounts[17], 1, 1F, 0, 0, 1);
                break;
            case 19:
                soundPool.play(noteCounts[18], 1, 1F, 0, 0, 1);
                break;
            case 20:
                soundPool.play(noteCounts[19], 1, 1F, 0, 0, 1);
                break;
            case 21:
                soundPool.play(noteCounts[20], 1, 1F, 0, 0, 1);
                break;
            case 22:
                soundPool.play(noteCounts[21], 1, 1F, 0, 0, 1);
                break;
            case 23:
                soundPool.play(noteCounts[22], 1, 1F, 0, 0, 1);
                break;
            case 24:
                soundPool.play(noteCounts[23], 1, 1F, 0, 0, 1);
                break;
            case 25:
                soundPool.play(noteCounts[24], 1, 1F, 0, 0, 1);
                break;
            case 26:
                soundPool.play(noteCounts[25], 1, 1F, 0, 0, 1);
                break;
            case 27:
                soundPool.play(noteCounts[26], 1, 1F, 0, 0, 1);
                break;
            case 28:
                soundPool.play(noteCounts[27], 1, 1F, 0, 0, 1);
                break;
            case 29:
                soundPool.play(noteCounts[28], 1, 1F, 0, 0, 1);
                break;
            case 30:
                soundPool.play(noteCounts[29], 1, 1F, 0, 0, 1);
                break;
            case 31:
                soundPool.play(noteCounts[30], 1, 1F, 0, 0, 1);
                break;
            case 32:
                soundPool.play(noteCounts[31], 1, 1F, 0, 0, 1);
                break;
            case 33:
                soundPool.play(noteCounts[32], 1, 1F, 0, 0, 1);
                break;
            case 34:
                soundPool.play(noteCounts[33], 1, 1F, 0, 0, 1);
                break;
            case 35:
                soundPool.play(noteCounts[34], 1, 1F, 0, 0, 1);
                break;
            case 36:
                soundPool.play(noteCounts[35], 1, 1F, 0, 0, 1);
                break;
            case 37:
                soundPool.play(noteCounts[36], 1, 1F, 0, 0, 1);
                break;
            case 38:
                soundPool.play(noteCounts[37], 1, 1F, 0, 0, 1);
                break;
            case 39:
                soundPool.play(noteCounts[38], 1, 1F, 0, 0, 1);
                break;
            case 40:
                soundPool.play(noteCounts[39], 1, 1F, 0, 0, 1);
                break;
            case 41:
                soundPool.play(noteCounts[40], 1, 1F, 0, 0, 1);
                break;
            case 42:
                soundPool.play(noteCounts[41], 1, 1F, 0, 0, 1);
                break;
            case 43:
                soundPool.play(noteCounts[42], 1, 1F, 0, 0, 1);
                break;
            case 44:
                soundPool.play(noteCounts[43], 1, 1F, 0, 0, 1);
                break;
            case 45:
                soundPool.play(noteCounts[44], 1, 1F, 0, 0, 1);
                break;
            case 46:
                soundPool.play(noteCounts[45], 1, 1F, 0, 0, 1);
                break;
            case 47:
                soundPool.play(noteCounts[46], 1, 1F, 0, 0, 1);
                break;
            case 48:
                soundPool.play(noteCounts[47], 1, 1F, 0, 0, 1);
                break;
            case 49:
                soundPool.play(noteCounts[48], 1, 1F, 0, 0, 1);
                break;
            case 50:
                soundPool.play(noteCounts[49], 1, 1F, 0, 0, 1);
                break;
            case 51:
                soundPool.play(noteCounts[50], 1, 1F, 0, 0, 1);
                break;
            case 52:
                soundPool.play(noteCounts[51], 1, 1F, 0, 0, 1);
                break;
            case 53:
                soundPool.play(noteCounts[52], 1, 1F, 0, 0, 1);
                break;
            case 54:
                soundPool.play(noteCounts[53], 1, 1F, 0, 0, 1);
                break;
            case 55:
                soundPool.play(noteCounts[54], 1, 1F, 0, 0, 1);
                break;
            case 56:
                soundPool.play(noteCounts[55], 1, 1F, 0, 0, 1);
                break;
            case 57:
                soundPool.play(noteCounts[56], 1, 1F, 0, 0, 1);
                break;
            case 58:
                soundPool.play(noteCounts[57], 1, 1F, 0, 0, 1);
                break;
            case 59:
                soundPool.play(noteCounts[58], 1, 1F, 0, 0, 1);
                break;
            case 60:
                soundPool.play(noteCounts[59], 1, 1F, 0, 0, 1);
                break;
        }
    }


    public void showPermissionDialog() {
        final AlertDialog permissionAD = new AlertDialog.Builder(this).create();
        // The dialog is shown before setContentView because showing an AlertDialog runs its own
        // setup, which installs the default alert layout. Setting the view afterwards keeps the
        // custom layout in place.
        permissionAD.show();
        permissionAD.setContentView(R.layout.permissiondialog);

        // These lookups find the views only because setContentView has already inflated the custom
        // layout into the dialog.
        TextView permissionTextView = (TextView) permissionAD.findViewById(R.id.permissiontextview);
        Button ok = (Button) permissionAD.findViewById(R.id.permissionButton);

        permissionTextView.setText(Html.fromHtml(getString(R.string.msg1)));

        ok.setOnClickListener(view -> openAppSettings(permissionAD, view));
    }

    public void openRecordedFiles() {
        try {
            // Recording is stopped before the screen is left. A NullPointerException from
            // stopRecording or from the launch is only logged, and in that case RecordedFile is
            // not opened.
            stopRecording();
            Intent recordedItent = new Intent(this, RecordedFile.class);
            startActivity(recordedItent);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
