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

import com.Piano.Keyboard.Classic_Music.R;

import input.KeyTouchHandler;

/**
 * Screen that plays 60 electric piano samples through one SoundPool and reacts to touches, seek
 * bar changes and sample load completion.
 */
public class ElectricPianoActivity extends AppCompatActivity implements
        SoundPool.OnLoadCompleteListener,
        View.OnTouchListener,
        SeekBar.OnSeekBarChangeListener,
        KeyTouchHandler {


    ImageView keyImage120;
    private ImageView keyImage49;
    private ImageView keyImage51;
    private ImageView keyImage53;
    private ImageView keyImage55;
    private ImageView keyImage37;
    private ImageView blackKeyImage;
    private ImageView helpImage;
    private ImageView headerImage;
    private String message;


    SoundPool soundPool;
    /**
     * Holds a SoundPool sound id, not a key number, so it can be passed back to SoundPool as it
     * is; 0 until a tracked key has been played.
     */
    int lastKey = 0;

    // sound ids returned by SoundPool.load, one per key
    int[] keyStates = new int[60];


    /**
     * Fills keyStates with one sound id per sample. The index order is fixed: each block of 12
     * holds seven naturals (C D E F G A B) and then five sharps (C# D# F# G# A#). For example,
     * slot 7 is the first C sharp and slot 19 (12 + 7) is the next C sharp. playNote depends on
     * this order, so adding, removing or reordering samples must keep both methods in step.
     */
    public void loadSounds() {
        // soundPool must be created before this runs. If it is null, the first load throws, no
        // slot is assigned and all 60 stay 0.
        try {
            // Priority 1 is passed to every load. Loading is asynchronous, so a slot holds its id
            // at once but the sample may not be playable until the load completes.
            keyStates[0] = soundPool.load(this, R.raw.electric_c1_slow, 1);
            keyStates[1] = soundPool.load(this, R.raw.electric_d1_slow, 1);
            keyStates[2] = soundPool.load(this, R.raw.electric_e1_slow, 1);
            keyStates[3] = soundPool.load(this, R.raw.electric_f1_slow, 1);
            keyStates[4] = soundPool.load(this, R.raw.electric_g1_slow, 1);
            keyStates[5] = soundPool.load(this, R.raw.electric_a2_slow, 1);
            keyStates[6] = soundPool.load(this, R.raw.electric_b2_slow, 1);
            keyStates[7] = soundPool.load(this, R.raw.electric_c1_hash_slow, 1);
            keyStates[8] = soundPool.load(this, R.raw.electric_d1_hash_slow, 1);
            keyStates[9] = soundPool.load(this, R.raw.electric_f1_hash_slow, 1);
            keyStates[10] = soundPool.load(this, R.raw.electric_g1_hash_slow, 1);
            keyStates[11] = soundPool.load(this, R.raw.electric_a2_hash_slow, 1);
            keyStates[12] = soundPool.load(this, R.raw.electric_c2_slow, 1);
            keyStates[13] = soundPool.load(this, R.raw.electric_d2_slow, 1);
            keyStates[14] = soundPool.load(this, R.raw.electric_e2_slow, 1);
            keyStates[15] = soundPool.load(this, R.raw.electric_f2_slow, 1);
            keyStates[16] = soundPool.load(this, R.raw.electric_g2_slow, 1);
            keyStates[17] = soundPool.load(this, R.raw.electric_a3_slow, 1);
            keyStates[18] = soundPool.load(this, R.raw.electric_b3_slow, 1);
            keyStates[19] = soundPool.load(this, R.raw.electric_c2_hash_slow, 1);
            keyStates[20] = soundPool.load(this, R.raw.electric_d2_hash_slow, 1);
            keyStates[21] = soundPool.load(this, R.raw.electric_f2_hash_slow, 1);
            keyStates[22] = soundPool.load(this, R.raw.electric_g2_hash_slow, 1);
            keyStates[23] = soundPool.load(this, R.raw.electric_a3_hash_slow, 1);
            keyStates[24] = soundPool.load(this, R.raw.electric_c3_slow, 1);
            keyStates[25] = soundPool.load(this, R.raw.electric_d3_slow, 1);
            keyStates[26] = soundPool.load(this, R.raw.electric_e3_slow, 1);
            keyStates[27] = soundPool.load(this, R.raw.electric_f3_slow, 1);
            keyStates[28] = soundPool.load(this, R.raw.electric_g3_slow, 1);
            keyStates[29] = soundPool.load(this, R.raw.electric_a4_slow, 1);
            keyStates[30] = soundPool.load(this, R.raw.electric_b4_slow, 1);
            keyStates[31] = soundPool.load(this, R.raw.electric_c3_hash_slow, 1);
            keyStates[32] = soundPool.load(this, R.raw.electric_d3_hash_slow, 1);
            keyStates[33] = soundPool.load(this, R.raw.electric_f3_hash_slow, 1);
            keyStates[34] = soundPool.load(this, R.raw.electric_g3_hash_slow, 1);
            keyStates[35] = soundPool.load(this, R.raw.electric_a4_hash_slow, 1);
            keyStates[36] = soundPool.load(this, R.raw.electric_c4_slow, 1);
            keyStates[37] = soundPool.load(this, R.raw.electric_d4_slow, 1);
            keyStates[38] = soundPool.load(this, R.raw.electric_e4_slow, 1);
            keyStates[39] = soundPool.load(this, R.raw.electric_f4_slow, 1);
            keyStates[40] = soundPool.load(this, R.raw.electric_g4_slow, 1);
            keyStates[41] = soundPool.load(this, R.raw.electric_a5_slow, 1);
            keyStates[42] = soundPool.load(this, R.raw.electric_b5_slow, 1);
            keyStates[43] = soundPool.load(this, R.raw.electric_c4_hash_slow, 1);
            keyStates[44] = soundPool.load(this, R.raw.electric_d4_hash_slow, 1);
            keyStates[45] = soundPool.load(this, R.raw.electric_f4_hash_slow, 1);
            keyStates[46] = soundPool.load(this, R.raw.electric_g4_hash_slow, 1);
            keyStates[47] = soundPool.load(this, R.raw.electric_a5_hash_slow, 1);
            keyStates[48] = soundPool.load(this, R.raw.electric_c5_slow, 1);
            keyStates[49] = soundPool.load(this, R.raw.electric_d5_slow, 1);
            keyStates[50] = soundPool.load(this, R.raw.electric_e5_slow, 1);
            keyStates[51] = soundPool.load(this, R.raw.electric_f5_slow, 1);
            keyStates[52] = soundPool.load(this, R.raw.electric_g5_slow, 1);
            keyStates[53] = soundPool.load(this, R.raw.electric_a6_slow, 1);
            keyStates[54] = soundPool.load(this, R.raw.electric_b6_slow, 1);
            keyStates[55] = soundPool.load(this, R.raw.electric_c5_hash_slow, 1);
            keyStates[56] = soundPool.load(this, R.raw.electric_d5_hash_slow, 1);
            keyStates[57] = soundPool.load(this, R.raw.electric_f5_hash_slow, 1);
            keyStates[58] = soundPool.load(this, R.raw.electric_g5_hash_slow, 1);
            keyStates[59] = soundPool.load(this, R.raw.electric_a6_hash_slow, 1);



        } catch (NullPointerException e) {
            // The stack trace is the only trace of a failed load. Callers get no signal, and
            // playNote later uses whatever ids were stored.
            e.printStackTrace();
        }
    }

    // plays the key numbered 1..60; only keys 1..13 update lastKey
    public void playNote(int note) {
        // Key n plays keyStates[n - 1]. With the layout from loadSounds, key 8 plays slot 7, the
        // first C sharp, and key 13 plays slot 12, the second C.
        switch (note) {
            case 1:
                // Arguments are left and right volume at full, priority 0, loop 0 (play once) and
                // rate 1 (normal speed). Each call starts a new stream, so repeated presses can
                // overlap until SoundPool's stream limit is reached.
                soundPool.play(keyStates[0], 1f, 1f, 0, 0, 1);
                lastKey = keyStates[0];
                break;
            case 2:
                soundPool.play(keyStates[1], 1f, 1f, 0, 0, 1);
                lastKey = keyStates[1];
                break;
            case 3:
                soundPool.play(keyStates[2], 1f, 1f, 0, 0, 1);
                lastKey = keyStates[2];
                break;
            case 4:
                soundPool.play(keyStates[3], 1f, 1f, 0, 0, 1);
                lastKey = keyStates[3];
                break;
            case 5:
                soundPool.play(keyStates[4], 1f, 1f, 0, 0, 1);
                lastKey = keyStates[4];
                break;
            case 6:
                soundPool.play(keyStates[5], 1f, 1f, 0, 0, 1);
                lastKey = keyStates[5];
                break;
            case 7:
                soundPool.play(keyStates[6], 1f, 1f, 0, 0, 1);
                lastKey = keyStates[6];
                break;
            case 8:
                soundPool.play(keyStates[7], 1f, 1f, 0, 0, 1);
                lastKey = keyStates[7];
                break;
            case 9:
                soundPool.play(keyStates[8], 1f, 1f, 0, 0, 1);
                lastKey = keyStates[8];
                break;
            case 10:
                soundPool.play(keyStates[9], 1f, 1f, 0, 0, 1);
                lastKey = keyStates[9];
                break;
            case 11:
                soundPool.play(keyStates[10], 1f, 1f, 0, 0, 1);
                lastKey = keyStates[10];
                break;
            case 12:
                soundPool.play(keyStates[11], 1f, 1f, 0, 0, 1);
                lastKey = keyStates[10];
                break;
            case 13:
                soundPool.play(keyStates[12], 1f, 1f, 0, 0, 1);
                lastKey = keyStates[12];
                break;
            case 14:
                soundPool.play(keyStates[13], 1f, 1f, 0, 0, 1);

                break;
            case 15:
                soundPool.play(keyStates[14], 1f, 1f, 0, 0, 1);
                break;
            case 16:
                soundPool.play(keyStates[15], 1f, 1f, 0, 0, 1);
                break;
            case 17:
                soundPool.play(keyStates[16], 1f, 1f, 0, 0, 1);
                break;
            case 18:
                soundPool.play(keyStates[17], 1f, 1f, 0, 0, 1);
                break;
            case 19:
                soundPool.play(keyStates[18], 1f, 1f, 0, 0, 1);
                break;
            case 20:
                soundPool.play(keyStates[19], 1f, 1f, 0, 0, 1);
                break;
            case 21:
                soundPool.play(keyStates[20], 1f, 1f, 0, 0, 1);
                break;
            case 22:
                soundPool.play(keyStates[21], 1f, 1f, 0, 0, 1);
                break;
            case 23:
                soundPool.play(keyStates[22], 1f, 1f, 0, 0, 1);
                break;
            case 24:
                soundPool.play(keyStates[23], 1f, 1f, 0, 0, 1);
                break;
            case 25:
                soundPool.play(keyStates[24], 1f, 1f, 0, 0, 1);
                break;
            case 26:
                soundPool.play(keyStates[25], 1f, 1f, 0, 0, 1);
                break;
            case 27:
                soundPool.play(keyStates[26], 1f, 1f, 0, 0, 1);
                break;
            case 28:
                soundPool.play(keyStates[27], 1f, 1f, 0, 0, 1);
                break;
            case 29:
                soundPool.play(keyStates[28], 1f, 1f, 0, 0, 1);
                break;
            case 30:
                soundPool.play(keyStates[29], 1f, 1f, 0, 0, 1);
                break;
            case 31:
                soundPool.play(keyStates[30], 1f, 1f, 0, 0, 1);
                break;
            case 32:
                soundPool.play(keyStates[31], 1f, 1f, 0, 0, 1);
                break;
            case 33:
                soundPool.play(keyStates[32], 1f, 1f, 0, 0, 1);
                break;
            case 34:
                soundPool.play(keyStates[33], 1f, 1f, 0, 0, 1);
                break;
            case 35:
                soundPool.play(keyStates[34], 1f, 1f, 0, 0, 1);
                break;
            case 36:
                soundPool.play(keyStates[35], 1f, 1f, 0, 0, 1);
                break;
            case 37:
                soundPool.play(keyStates[36], 1f, 1f, 0, 0, 1);
                break;
            case 38:
                soundPool.play(keyStates[37], 1f, 1f, 0, 0, 1);
                break;
            case 39:
                soundPool.play(keyStates[38], 1f, 1f, 0, 0, 1);
                break;
            case 40:
                soundPool.play(keyStates[39], 1f, 1f, 0, 0, 1);
                break;
            case 41:
                soundPool.play(keyStates[40], 1f, 1f, 0, 0, 1);
                break;
            case 42:
                soundPool.play(keyStates[41], 1f, 1f, 0, 0, 1);
                break;
            case 43:
                soundPool.play(keyStates[42], 1f, 1f, 0, 0, 1);
                break;

            case 44:
                soundPool.play(keyStates[43], 1f, 1f, 0, 0, 1);
                break;
            case 45:
                soundPool.play(keyStates[44], 1f, 1f, 0, 0, 1);
                break;
            case 46:
                soundPool.play(keyStates[45], 1f, 1f, 0, 0, 1);
                break;
            case 47:
                soundPool.play(keyStates[46], 1f, 1f, 0, 0, 1);
                break;
            case 48:
                soundPool.play(keyStates[47], 1f, 1f, 0, 0, 1);
                break;
            case 49:
                soundPool.play(keyStates[48], 1f, 1f, 0, 0, 1);
                break;
            case 50:
                soundPool.play(keyStates[49], 1f, 1f, 0, 0, 1);
                break;
            case 51:
                soundPool.play(keyStates[50], 1f, 1f, 0, 0, 1);
                break;
            case 52:
                soundPool.play(keyStates[51], 1f, 1f, 0, 0, 1);
                break;
            case 53:
                soundPool.play(keyStates[52], 1f, 1f, 0, 0, 1);
                break;
            case 54:
                soundPool.play(keyStates[53], 1f, 1f, 0, 0, 1);
                break;
            case 55:
                soundPool.play(keyStates[54], 1f, 1f, 0, 0, 1);
                break;
            case 56:
                soundPool.play(keyStates[55], 1f, 1f, 0, 0, 1);
                break;
            case 57:
                soundPool.play(keyStates[56], 1f, 1f, 0, 0, 1);
                break;
            case 58:
                soundPool.play(keyStates[57], 1f, 1f, 0, 0, 1);
                break;
            case 59:
                soundPool.play(keyStates[58], 1f, 1f, 0, 0, 1);
                break;
            case 60:
                soundPool.play(keyStates[59], 1f, 1f, 0, 0, 1);
                break;

            // Any number outside 1..60 plays nothing and leaves lastKey unchanged.
            default:
                // do nothing
        }
    }

    /**
     * Builds the dialog from a custom layout. Its OK button hands the dialog and the clicked view
     * to openAppSettings.
     */
    public void showPermissionDialog() {
        final AlertDialog permissionAlertDialog = new AlertDialog.Builder(this).create();
        // show() comes before setContentView. The AlertDialog sets up its own content when it is
        // first shown, which would replace a layout set earlier.
        permissionAlertDialog.show();
        permissionAlertDialog.setContentView(R.layout.permissiondialog);

        // These lookups only find the views because setContentView has already run. Before that,
        // both would be null and the setText and listener calls below would throw.
        final TextView permissiontextview = (TextView) permissionAlertDialog.findViewById(R.id.permissiontextview);
        final Button permissionOkbtn = (Button) permissionAlertDialog.findViewById(R.id.permissionButton);

        // The msg1 string is parsed as HTML, so markup in the resource is shown as formatting
        // rather than as literal tags.
        permissiontextview.setText(Html.fromHtml(getString(R.string.msg1)));


        permissionOkbtn.setOnClickListener(v -> openAppSettings(permissionAlertDialog, v));

    }
    /**
     * Stops any recording and then opens the RecordedFile screen.
     */
    public void openRecordedFiles() {
        try {
            // stopRecording runs before the new screen is launched. If it throws a
            // NullPointerException, the launch is skipped and only a stack trace is printed.
            stopRecording();
            Intent recordedFileIntent = new Intent(ElectricPianoActivity.this, RecordedFile.class);
            startActivity(recordedFileIntent);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

}
