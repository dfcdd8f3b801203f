package com.ralrenix;

import android.media.SoundPool;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.Piano.Keyboard.Classic_Music.R;

import callbacks.KeyTouchHandler;

/**
 * Activity that plays sixty "string" samples through one SoundPool. It registers as the pool's
 * load-complete listener, a touch listener, a seek bar listener and a KeyTouchHandler, so all of
 * those callbacks arrive on this one object.
 */
public class HarpsichordStringPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {

    private ImageView keyImageView;
    private ImageView pressedKeyImageView;

    /**
     * Must be created before loadSounds or playNote runs. loadSounds catches the
     * NullPointerException a missing pool causes, but playNote does not, so a null pool there
     * throws.
     */
    SoundPool soundPool;

    //Initialize an array of correct size to store each audio sample
    int[] noteScrollOffsets = new int[60];
    /**
     * Holds the SoundPool sound id of the last note played. It is not the 1-based note number and
     * not the stream id that play returns. It starts at 0 and keeps its value when playNote gets
     * an out-of-range number.
     */
    int currentKey = 0;

    /**
     * Fills all sixty slots with sound ids in a fixed order that playNote depends on.
     * SoundPool.load returns at once and decodes in the background, so a note played before its
     * onLoadComplete callback may stay silent.
     */
    public void loadSounds()
    {
        // The slots come in six blocks of twelve, each block holding seven natural-note files
        // followed by five sharp ("hash") files. Inserting or moving one line shifts every later
        // note. For example, slot 36 is the first entry of the fourth block (3 * 12 + 0),
        // string_c4_slow, which playNote reaches as note 37.
        try {
            // In practice the only null here is soundPool itself. If it is null, this first call
            // throws and the catch below skips every remaining line, so all sixty slots keep their
            // default of 0.
            noteScrollOffsets[0] = soundPool.load(this, R.raw.string_c1_slow, 1);
            noteScrollOffsets[1] = soundPool.load(this, R.raw.string_d1_slow, 1);
            noteScrollOffsets[2] = soundPool.load(this, R.raw.string_e1_slow, 1);
            noteScrollOffsets[3] = soundPool.load(this, R.raw.string_f1_slow, 1);
            noteScrollOffsets[4] = soundPool.load(this, R.raw.string_g1_slow, 1);
            noteScrollOffsets[5] = soundPool.load(this, R.raw.string_a2_slow, 1);
            noteScrollOffsets[6] = soundPool.load(this, R.raw.string_b2_slow, 1);
            // The sharps of this block start at slot 7, right after the seven naturals. Slots 7 to
            // 11 mirror slots 0, 1, 3, 4 and 5, because E and B have no sharp file.
            noteScrollOffsets[7] = soundPool.load(this, R.raw.string_c1_hash_slow, 1);
            noteScrollOffsets[8] = soundPool.load(this, R.raw.string_d1_hash_slow, 1);
            noteScrollOffsets[9] = soundPool.load(this, R.raw.string_f1_hash_slow, 1);
            noteScrollOffsets[10] = soundPool.load(this, R.raw.string_g1_hash_slow, 1);
            noteScrollOffsets[11] = soundPool.load(this, R.raw.string_a2_hash_slow, 1);
            // Second block. Every block repeats the first one's layout at an offset of 12, so slot
            // 12 + k matches slot k one step higher.
            noteScrollOffsets[12] = soundPool.load(this, R.raw.string_c2_slow, 1);
            noteScrollOffsets[13] = soundPool.load(this, R.raw.string_d2_slow, 1);
            noteScrollOffsets[14] = soundPool.load(this, R.raw.string_e2_slow, 1);
            noteScrollOffsets[15] = soundPool.load(this, R.raw.string_f2_slow, 1);
            noteScrollOffsets[16] = soundPool.load(this, R.raw.string_g2_slow, 1);
            noteScrollOffsets[17] = soundPool.load(this, R.raw.string_a3_slow, 1);
            noteScrollOffsets[18] = soundPool.load(this, R.raw.string_b3_slow, 1);
            noteScrollOffsets[19] = soundPool.load(this, R.raw.string_c2_hash_slow, 1);
            noteScrollOffsets[20] = soundPool.load(this, R.raw.string_d2_hash_slow, 1);
            noteScrollOffsets[21] = soundPool.load(this, R.raw.string_f2_hash_slow, 1);
            noteScrollOffsets[22] = soundPool.load(this, R.raw.string_g2_hash_slow, 1);
            noteScrollOffsets[23] = soundPool.load(this, R.raw.string_a3_hash_slow, 1);
            noteScrollOffsets[24] = soundPool.load(this, R.raw.string_c3_slow, 1);
            noteScrollOffsets[25] = soundPool.load(this, R.raw.string_d3_slow, 1);
            noteScrollOffsets[26] = soundPool.load(this, R.raw.string_e3_slow, 1);
            noteScrollOffsets[27] = soundPool.load(this, R.raw.string_f3_slow, 1);
            noteScrollOffsets[28] = soundPool.load(this, R.raw.string_g3_slow, 1);
            noteScrollOffsets[29] = soundPool.load(this, R.raw.string_a4_slow, 1);
            noteScrollOffsets[30] = soundPool.load(this, R.raw.string_b4_slow, 1);
            noteScrollOffsets[31] = soundPool.load(this, R.raw.string_c3_hash_slow, 1);
            noteScrollOffsets[32] = soundPool.load(this, R.raw.string_d3_hash_slow, 1);
            noteScrollOffsets[33] = soundPool.load(this, R.raw.string_f3_hash_slow, 1);
            noteScrollOffsets[34] = soundPool.load(this, R.raw.string_g3_hash_slow, 1);
            noteScrollOffsets[35] = soundPool.load(this, R.raw.string_a4_hash_slow, 1);
            noteScrollOffsets[36] = soundPool.load(this, R.raw.string_c4_slow, 1);
            noteScrollOffsets[37] = soundPool.load(this, R.raw.string_d4_slow, 1);
            noteScrollOffsets[38] = soundPool.load(this, R.raw.string_e4_slow, 1);
            noteScrollOffsets[39] = soundPool.load(this, R.raw.string_f4_slow, 1);
            noteScrollOffsets[40] = soundPool.load(this, R.raw.string_g4_slow, 1);
            noteScrollOffsets[41] = soundPool.load(this, R.raw.string_a5_slow, 1);
            noteScrollOffsets[42] = soundPool.load(this, R.raw.string_b5_slow, 1);
            noteScrollOffsets[43] = soundPool.load(this, R.raw.string_c4_hash_slow, 1);
            noteScrollOffsets[44] = soundPool.load(this, R.raw.string_d4_hash_slow, 1);
            noteScrollOffsets[45] = soundPool.load(this, R.raw.string_f4_hash_slow, 1);
            noteScrollOffsets[46] = soundPool.load(this, R.raw.string_g4_hash_slow, 1);
            noteScrollOffsets[47] = soundPool.load(this, R.raw.string_a5_hash_slow, 1);
            noteScrollOffsets[48] = soundPool.load(this, R.raw.string_c5_slow, 1);
            noteScrollOffsets[49] = soundPool.load(this, R.raw.string_d5_slow, 1);
            noteScrollOffsets[50] = soundPool.load(this, R.raw.string_e5_slow, 1);
            noteScrollOffsets[51] = soundPool.load(this, R.raw.string_f5_slow, 1);
            noteScrollOffsets[52] = soundPool.load(this, R.raw.string_g5_slow, 1);
            noteScrollOffsets[53] = soundPool.load(this, R.raw.string_a6_slow, 1);
            noteScrollOffsets[54] = soundPool.load(this, R.raw.string_b6_slow, 1);
            noteScrollOffsets[55] = soundPool.load(this, R.raw.string_c5_hash_slow, 1);
            noteScrollOffsets[56] = soundPool.load(this, R.raw.string_d5_hash_slow, 1);
            noteScrollOffsets[57] = soundPool.load(this, R.raw.string_f5_hash_slow, 1);
            noteScrollOffsets[58] = soundPool.load(this, R.raw.string_g5_hash_slow, 1);
            noteScrollOffsets[59] = soundPool.load(this, R.raw.string_a6_hash_slow, 1);
        }catch (NullPointerException ex){
            // The failure is only logged. The activity keeps running with unloaded slots, and
            // later plays pass sound id 0.
            ex.printStackTrace();
        }
    }

    // Plays the sample for a 1-based note number and remembers its sound id; other numbers are ignored.
    public void playNote(int note)
    {
        // Note n plays slot n - 1, so the valid range is 1 to 60. For example, note 1 plays slot 0
        // (string_c1_slow) and note 60 plays slot 59 (string_a6_hash_slow). A 0-based caller would
        // be off by one and could never reach the last sample.
        switch(note)
        {
            case   1:
                // Full volume on both channels (1.0f, 1.0f), priority 0, loop 0 (play once) and
                // rate 1.0f (original pitch). The stream id this returns is not kept, so this
                // method cannot stop the sound later.
                soundPool.play(noteScrollOffsets[0], 1.0f, 1.0f, 0, 0, 1.0f);
                // Updated after the play call, whether or not the sample has finished loading.
                currentKey = noteScrollOffsets[0];
                break;

            case   2:
                soundPool.play(noteScrollOffsets[1], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[1];
                break;

            case   3:
                soundPool.play(noteScrollOffsets[2], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[2];
                break;

            case   4:
                soundPool.play(noteScrollOffsets[3], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[3];
                break;

            case   5:
                soundPool.play(noteScrollOffsets[4], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[4];
                break;

            case   6:
                soundPool.play(noteScrollOffsets[5], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[5];
                break;

            case   7:
                soundPool.play(noteScrollOffsets[6], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[6];
                break;

            case   8:
                soundPool.play(noteScrollOffsets[7], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[7];
                break;

            case   9:
                soundPool.play(noteScrollOffsets[8], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[8];
                break;

            case  10:
                soundPool.play(noteScrollOffsets[9], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[9];
                break;

            case  11:
                soundPool.play(noteScrollOffsets[10], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[10];
                break;

            case  12:
                soundPool.play(noteScrollOffsets[11], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[11];
                break;

            case  13:
                soundPool.play(noteScrollOffsets[12], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[12];
                break;

            case  14:
                soundPool.play(noteScrollOffsets[13], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[13];
                break;

            case  15:
                soundPool.play(noteScrollOffsets[14], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[14];
                break;

            case  16:
                soundPool.play(noteScrollOffsets[15], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[15];
                break;

            case  17:
                soundPool.play(noteScrollOffsets[16], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[16];
                break;

            case  18:
                soundPool.play(noteScrollOffsets[17], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[17];
                break;

            case  19:
                soundPool.play(noteScrollOffsets[18], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[18];
                break;

            case  20:
                soundPool.play(noteScrollOffsets[19], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[19];
                break;

            case  21:
                soundPool.play(noteScrollOffsets[20], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[20];
                break;

            case  22:
                soundPool.play(noteScrollOffsets[21], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[21];
                break;

            case  23:
                soundPool.play(noteScrollOffsets[22], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[22];
                break;

            case  24:
                soundPool.play(noteScrollOffsets[23], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[23];
                break;

            case  25:
                soundPool.play(noteScrollOffsets[24], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[24];
                break;

            case  26:
                soundPool.play(noteScrollOffsets[25], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[25];
                break;

            case  27:
                soundPool.play(noteScrollOffsets[26], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[26];
                break;

            case  28:
                soundPool.play(noteScrollOffsets[27], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[27];
                break;

            case  29:
                soundPool.play(noteScrollOffsets[28], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[28];
                break;

            case  30:
                soundPool.play(noteScrollOffsets[29], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[29];
                break;

            case  31:
                soundPool.play(noteScrollOffsets[30], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[30];
                break;

            case  32:
                soundPool.play(noteScrollOffsets[31], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[31];
                break;

            case  33:
                soundPool.play(noteScrollOffsets[32], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[32];
                break;

            case  34:
                soundPool.play(noteScrollOffsets[33], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[33];
                break;

            case  35:
                soundPool.play(noteScrollOffsets[34], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[34];
                break;

            case  36:
                soundPool.play(noteScrollOffsets[35], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[35];
                break;

            case  37:
                soundPool.play(noteScrollOffsets[36], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[36];
                break;

            case  38:
                soundPool.play(noteScrollOffsets[37], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[37];
                break;

            case  39:
                soundPool.play(noteScrollOffsets[38], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[38];
                break;

            case  40:
                soundPool.play(noteScrollOffsets[39], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[39];
                break;

            case  41:
                soundPool.play(noteScrollOffsets[40], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[40];
                break;

            case  42:
                soundPool.play(noteScrollOffsets[41], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[41];
                break;

            case  43:
                soundPool.play(noteScrollOffsets[42], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[42];
                break;

            case  44:
                soundPool.play(noteScrollOffsets[43], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[43];
                break;

            case  45:
                soundPool.play(noteScrollOffsets[44], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[44];
                break;

            case  46:
                soundPool.play(noteScrollOffsets[45], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[45];
                break;

            case  47:
                soundPool.play(noteScrollOffsets[46], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[46];
                break;

            case  48:
                soundPool.play(noteScrollOffsets[47], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[47];
                break;

            case  49:
                soundPool.play(noteScrollOffsets[48], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[48];
                break;

            case  50:
                soundPool.play(noteScrollOffsets[49], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[49];
                break;

            case  51:
                soundPool.play(noteScrollOffsets[50], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[50];
                break;

            case  52:
                soundPool.play(noteScrollOffsets[51], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[51];
                break;

            case  53:
                soundPool.play(noteScrollOffsets[52], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[52];
                break;

            case  54:
                soundPool.play(noteScrollOffsets[53], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[53];
                break;

            case  55:
                soundPool.play(noteScrollOffsets[54], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[54];
                break;

            case  56:
                soundPool.play(noteScrollOffsets[55], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[55];
                break;

            case  57:
                soundPool.play(noteScrollOffsets[56], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[56];
                break;

            case  58:
                soundPool.play(noteScrollOffsets[57], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[57];
                break;

            case  59:
                soundPool.play(noteScrollOffsets[58], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[58];
                break;

            case  60:
                soundPool.play(noteScrollOffsets[59], 1.0f, 1.0f, 0, 0, 1.0f);
                currentKey = noteScrollOffsets[59];
                break;

            // Numbers outside 1..60, including 0 and negatives, play nothing and leave currentKey
            // unchanged rather than indexing outside the array.
            default:
                return;
        }

    }

}
