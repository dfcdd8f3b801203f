package com.ralrenix;
import android.app.AlertDialog;
import android.media.SoundPool;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Piano.Keyboard.Classic_Music.R;

import callbacks.KeyTouchHandler;

/**
 * Activity that loads 60 electric piano samples into soundPool and plays them by 1-based key
 * number. It also listens for sample loading, touches, seek bar changes and key touches.
 */
public class SixtyElectricPiano extends AppCompatActivity implements
        SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {

    /**
     * Despite the name, each entry holds the sample ID that soundPool.load returned, not a pressed
     * flag. Entries stay 0 until loadSounds has run. The 60 slots cover key numbers 1 to 60
     * through index note - 1.
     */
    int[] keyPressedStates = new int[60];
    /**
     * Holds a sample ID taken from keyPressedStates, not the stream ID that play returns. It stays
     * 0 until one of keys 1 to 13 is played.
     */
    int                     lastSoundId = 0;
    SoundPool               soundPool;
    private ImageView       d4Part2;

    private ImageView       b5Key;

    boolean                 adsDenied;
    private String          text;
    private ImageView cs1Key;

    private ImageView blackKeysImage;

    private ImageView b3Base;
    private ImageView b3Key;

    /**
     * Fills keyPressedStates in five blocks of 12. In each block the seven plain notes come first,
     * then the five sharps, as the resource names show. Block g starts at index 12 * g. For
     * example, index 31 = 24 + 7 is the first sharp of block 2 (sixty_c3_hash_slow), and index 48
     * = 12 * 4 starts the last block (sixty_c5_slow). Reordering these lines changes which sample
     * every key number plays, so it must stay in step with playNote and the key layout.
     * SoundPool.load returns the ID at once and decodes in the background, so a key played right
     * after this call may stay silent until loading completes.
     */
    public void loadSounds() {
        try {
            keyPressedStates[0] = soundPool.load(this, R.raw.sixty_c1_slow, 1);
            keyPressedStates[1] = soundPool.load(this, R.raw.sixty_d1_slow, 1);
            keyPressedStates[2] = soundPool.load(this, R.raw.sixty_e1_slow, 1);
            keyPressedStates[3] = soundPool.load(this, R.raw.sixty_f1_slow, 1);
            keyPressedStates[4] = soundPool.load(this, R.raw.sixty_g1_slow, 1);
            keyPressedStates[5] = soundPool.load(this, R.raw.sixty_a2_slow, 1);
            keyPressedStates[6] = soundPool.load(this, R.raw.sixty_b2_slow, 1);
            keyPressedStates[7] = soundPool.load(this, R.raw.sixty_c1_hash_slow, 1);
            keyPressedStates[8] = soundPool.load(this, R.raw.sixty_d1_hash_slow, 1);
            keyPressedStates[9] = soundPool.load(this, R.raw.sixty_f1_hash_slow, 1);
            keyPressedStates[10] = soundPool.load(this, R.raw.sixty_g1_hash_slow, 1);
            keyPressedStates[11] = soundPool.load(this, R.raw.sixty_a2_hash_slow, 1);
            keyPressedStates[12] = soundPool.load(this, R.raw.sixty_c2_slow, 1);
            keyPressedStates[13] = soundPool.load(this, R.raw.sixty_d2_slow, 1);
            keyPressedStates[14] = soundPool.load(this, R.raw.sixty_e2_slow, 1);
            keyPressedStates[15] = soundPool.load(this, R.raw.sixty_f2_slow, 1);
            keyPressedStates[16] = soundPool.load(this, R.raw.sixty_g2_slow, 1);
            keyPressedStates[17] = soundPool.load(this, R.raw.sixty_a3_slow, 1);
            keyPressedStates[18] = soundPool.load(this, R.raw.sixty_b3_slow, 1);
            keyPressedStates[19] = soundPool.load(this, R.raw.sixty_c2_hash_slow, 1);
            keyPressedStates[20] = soundPool.load(this, R.raw.sixty_d2_hash_slow, 1);
            keyPressedStates[21] = soundPool.load(this, R.raw.sixty_f2_hash_slow, 1);
            keyPressedStates[22] = soundPool.load(this, R.raw.sixty_g2_hash_slow, 1);
            keyPressedStates[23] = soundPool.load(this, R.raw.sixty_a3_hash_slow, 1);
            keyPressedStates[24] = soundPool.load(this, R.raw.sixty_c3_slow, 1);
            keyPressedStates[25] = soundPool.load(this, R.raw.sixty_d3_slow, 1);
            keyPressedStates[26] = soundPool.load(this, R.raw.sixty_e3_slow, 1);
            keyPressedStates[27] = soundPool.load(this, R.raw.sixty_f3_slow, 1);
            keyPressedStates[28] = soundPool.load(this, R.raw.sixty_g3_slow, 1);
            keyPressedStates[29] = soundPool.load(this, R.raw.sixty_a4_slow, 1);
            keyPressedStates[30] = soundPool.load(this, R.raw.sixty_b4_slow, 1);
            keyPressedStates[31] = soundPool.load(this, R.raw.sixty_c3_hash_slow, 1);
            keyPressedStates[32] = soundPool.load(this, R.raw.sixty_d3_hash_slow, 1);
            keyPressedStates[33] = soundPool.load(this, R.raw.sixty_f3_hash_slow, 1);
            keyPressedStates[34] = soundPool.load(this, R.raw.sixty_g3_hash_slow, 1);
            keyPressedStates[35] = soundPool.load(this, R.raw.sixty_a4_hash_slow, 1);
            keyPressedStates[36] = soundPool.load(this, R.raw.sixty_c4_slow, 1);
            keyPressedStates[37] = soundPool.load(this, R.raw.sixty_d4_slow, 1);
            keyPressedStates[38] = soundPool.load(this, R.raw.sixty_e4_slow, 1);
            keyPressedStates[39] = soundPool.load(this, R.raw.sixty_f4_slow, 1);
            keyPressedStates[40] = soundPool.load(this, R.raw.sixty_g4_slow, 1);
            keyPressedStates[41] = soundPool.load(this, R.raw.sixty_a5_slow, 1);
            keyPressedStates[42] = soundPool.load(this, R.raw.sixty_b5_slow, 1);
            keyPressedStates[43] = soundPool.load(this, R.raw.sixty_c4_hash_slow, 1);
            keyPressedStates[44] = soundPool.load(this, R.raw.sixty_d4_hash_slow, 1);
            keyPressedStates[45] = soundPool.load(this, R.raw.sixty_f4_hash_slow, 1);
            keyPressedStates[46] = soundPool.load(this, R.raw.sixty_g4_hash_slow, 1);
            keyPressedStates[47] = soundPool.load(this, R.raw.sixty_a5_hash_slow, 1);
            keyPressedStates[48] = soundPool.load(this, R.raw.sixty_c5_slow, 1);
            keyPressedStates[49] = soundPool.load(this, R.raw.sixty_d5_slow, 1);
            keyPressedStates[50] = soundPool.load(this, R.raw.sixty_e5_slow, 1);
            keyPressedStates[51] = soundPool.load(this, R.raw.sixty_f5_slow, 1);
            keyPressedStates[52] = soundPool.load(this, R.raw.sixty_g5_slow, 1);
            keyPressedStates[53] = soundPool.load(this, R.raw.sixty_a6_slow, 1);
            keyPressedStates[54] = soundPool.load(this, R.raw.sixty_b6_slow, 1);
            keyPressedStates[55] = soundPool.load(this, R.raw.sixty_c5_hash_slow, 1);
            keyPressedStates[56] = soundPool.load(this, R.raw.sixty_d5_hash_slow, 1);
            keyPressedStates[57] = soundPool.load(this, R.raw.sixty_f5_hash_slow, 1);
            keyPressedStates[58] = soundPool.load(this, R.raw.sixty_g5_hash_slow, 1);
            keyPressedStates[59] = soundPool.load(this, R.raw.sixty_a6_hash_slow, 1);

        } catch (NullPointerException e) {
            // If soundPool is null, the first load throws. Nothing is assigned, so every entry
            // stays 0 and later plays have no sample to start.
            e.printStackTrace();
        }
    }

    // Plays the sample of the 1-based key number; only keys 1 to 13 update lastSoundId.
    public void playNote(int note) {

        // Key number n plays keyPressedStates[n - 1]. For example, 32 plays index 31, the first
        // sharp of block 2. Values outside 1 to 60, including 0 and negatives, match no case and
        // play nothing. The play arguments are full left and right volume, priority 0, loop 0 so
        // the sample sounds once, and rate 1 for normal pitch.
        switch (note) {
            case 1:
                soundPool.play(keyPressedStates[0], 1, 1, 0, 0, 1);
                lastSoundId = keyPressedStates[0];
                break;
            case 2:
                soundPool.play(keyPressedStates[1], 1, 1, 0, 0, 1);
                lastSoundId = keyPressedStates[1];
                break;
            case 3:
                soundPool.play(keyPressedStates[2], 1, 1, 0, 0, 1);
                lastSoundId = keyPressedStates[2];
                break;
            case 4:
                soundPool.play(keyPressedStates[3], 1, 1, 0, 0, 1);
                lastSoundId = keyPressedStates[3];
                break;
            case 5:
                soundPool.play(keyPressedStates[4], 1, 1, 0, 0, 1);
                lastSoundId = keyPressedStates[4];
                break;
            case 6:
                soundPool.play(keyPressedStates[5], 1, 1, 0, 0, 1);
                lastSoundId = keyPressedStates[5];
                break;
            case 7:
                soundPool.play(keyPressedStates[6], 1, 1, 0, 0, 1);
                lastSoundId = keyPressedStates[6];
                break;
            case 8:
                soundPool.play(keyPressedStates[7], 1, 1, 0, 0, 1);
                lastSoundId = keyPressedStates[7];
                break;
            case 9:
                soundPool.play(keyPressedStates[8], 1, 1, 0, 0, 1);
                lastSoundId = keyPressedStates[8];
                break;
            case 10:
                soundPool.play(keyPressedStates[9], 1, 1, 0, 0, 1);
                lastSoundId = keyPressedStates[9];
                break;
            case 11:
                soundPool.play(keyPressedStates[10], 1, 1, 0, 0, 1);
                lastSoundId = keyPressedStates[10];
                break;
            case 12:
                soundPool.play(keyPressedStates[11], 1, 1, 0, 0, 1);
                lastSoundId = keyPressedStates[10];
                break;
            case 13:
                soundPool.play(keyPressedStates[12], 1, 1, 0, 0, 1);
                lastSoundId = keyPressedStates[12];
                break;
            // From here on, lastSoundId keeps whatever it held before.
            case 14:
                soundPool.play(keyPressedStates[13], 1, 1, 0, 0, 1);
                break;
            case 15:
                soundPool.play(keyPressedStates[14], 1, 1, 0, 0, 1);
                break;
            case 16:
                soundPool.play(keyPressedStates[15], 1, 1, 0, 0, 1);
                break;
            case 17:
                soundPool.play(keyPressedStates[16], 1, 1, 0, 0, 1);
                break;
            case 18:
                soundPool.play(keyPressedStates[17], 1, 1, 0, 0, 1);
                break;
            case 19:
                soundPool.play(keyPressedStates[18], 1, 1, 0, 0, 1);
                break;
            case 20:
                soundPool.play(keyPressedStates[19], 1, 1, 0, 0, 1);
                break;
            case 21:
                soundPool.play(keyPressedStates[20], 1, 1, 0, 0, 1);
                break;
            case 22:
                soundPool.play(keyPressedStates[21], 1, 1, 0, 0, 1);
                break;
            case 23:
                soundPool.play(keyPressedStates[22], 1, 1, 0, 0, 1);
                break;
            case 24:
                soundPool.play(keyPressedStates[23], 1, 1, 0, 0, 1);
                break;
            case 25:
                soundPool.play(keyPressedStates[24], 1, 1, 0, 0, 1);
                break;
            case 26:
                soundPool.play(keyPressedStates[25], 1, 1, 0, 0, 1);
                break;
            case 27:
                soundPool.play(keyPressedStates[26], 1, 1, 0, 0, 1);
                break;
            case 28:
                soundPool.play(keyPressedStates[27], 1, 1, 0, 0, 1);
                break;
            case 29:
                soundPool.play(keyPressedStates[28], 1, 1, 0, 0, 1);
                break;
            case 30:
                soundPool.play(keyPressedStates[29], 1, 1, 0, 0, 1);
                break;
            case 31:
                soundPool.play(keyPressedStates[30], 1, 1, 0, 0, 1);
                break;
            case 32:
                soundPool.play(keyPressedStates[31], 1, 1, 0, 0, 1);
                break;
            case 33:
                soundPool.play(keyPressedStates[32], 1, 1, 0, 0, 1);
                break;
            case 34:
                soundPool.play(keyPressedStates[33], 1, 1, 0, 0, 1);
                break;
            case 35:
                soundPool.play(keyPressedStates[34], 1, 1, 0, 0, 1);
                break;
            case 36:
                soundPool.play(keyPressedStates[35], 1, 1, 0, 0, 1);
                break;
            case 37:
                soundPool.play(keyPressedStates[36], 1, 1, 0, 0, 1);
                break;
            case 38:
                soundPool.play(keyPressedStates[37], 1, 1, 0, 0, 1);
                break;
            case 39:
                soundPool.play(keyPressedStates[38], 1, 1, 0, 0, 1);
                break;
            case 40:
                soundPool.play(keyPressedStates[39], 1, 1, 0, 0, 1);
                break;
            case 41:
                soundPool.play(keyPressedStates[40], 1, 1, 0, 0, 1);
                break;
            case 42:
                soundPool.play(keyPressedStates[41], 1, 1, 0, 0, 1);
                break;
            case 43:
                soundPool.play(keyPressedStates[42], 1, 1, 0, 0, 1);
                break;
            case 44:
                soundPool.play(keyPressedStates[43], 1, 1, 0, 0, 1);
                break;
            case 45:
                soundPool.play(keyPressedStates[44], 1, 1, 0, 0, 1);
                break;
            case 46:
                soundPool.play(keyPressedStates[45], 1, 1, 0, 0, 1);
                break;
            case 47:
                soundPool.play(keyPressedStates[46], 1, 1, 0, 0, 1);
                break;
            case 48:
                soundPool.play(keyPressedStates[47], 1, 1, 0, 0, 1);
                break;
            case 49:
                soundPool.play(keyPressedStates[48], 1, 1, 0, 0, 1);
                break;
            case 50:
                soundPool.play(keyPressedStates[49], 1, 1, 0, 0, 1);
                break;
            case 51:
                soundPool.play(keyPressedStates[50], 1, 1, 0, 0, 1);
                break;
            case 52:
                soundPool.play(keyPressedStates[51], 1, 1, 0, 0, 1);
                break;
            case 53:
                soundPool.play(keyPressedStates[52], 1, 1, 0, 0, 1);
                break;
            case 54:
                soundPool.play(keyPressedStates[53], 1, 1, 0, 0, 1);
                break;
            case 55:
                soundPool.play(keyPressedStates[54], 1, 1, 0, 0, 1);
                break;
            case 56:
                soundPool.play(keyPressedStates[55], 1, 1, 0, 0, 1);
                break;
            case 57:
                soundPool.play(keyPressedStates[56], 1, 1, 0, 0, 1);
                break;
            case 58:
                soundPool.play(keyPressedStates[57], 1, 1, 0, 0, 1);
                break;
            case 59:
                soundPool.play(keyPressedStates[58], 1, 1, 0, 0, 1);
                break;
            case 60:
                soundPool.play(keyPressedStates[59], 1, 1, 0, 0, 1);
                break;
        }
    }

    /**
     * Shows a dialog built from R.layout.permissiondialog with the text from R.string.msg1.
     */
    public void showPermissionDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        // show() must come before setContentView. AlertDialog installs its own layout when it is
        // first shown, which would replace content set earlier. The two findViewById calls below
        // then return views of the custom layout only because it is already in place.
        dialog.show();
        dialog.setContentView(R.layout.permissiondialog);
        TextView textView = (TextView) dialog.findViewById(R.id.permissiontextview);
        Button permissionbutton = (Button) dialog.findViewById(R.id.permissionButton);
        String m = getString(R.string.msg1);
        // R.string.msg1 is treated as HTML, so its markup is rendered rather than shown as raw
        // text.
        textView.setText(Html.fromHtml(m));

        // The listener passes this dialog instance along with the clicked view to
        // onPermissionButtonClick.
        permissionbutton.setOnClickListener(v -> onPermissionButtonClick(dialog, v));


    }


}
