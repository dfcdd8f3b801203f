package com.ralrenix;

import android.media.SoundPool;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.Piano.Keyboard.Classic_Music.R;

import callback.KeyTouchHandler;

/**
 * The activity is its own listener for sample loading, touch, seek bar and key callbacks, so all
 * of them share one soundPool and one noteBuffer.
 */
public class HeavyMetalPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener,
        View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {
    private ImageView KeyFSharp1;
    private ImageView backgroundImage;

    /**
     * This must be created before loadSounds runs, because loadSounds and playSound both use it
     * without a null check.
     */
    SoundPool soundPool;

    /**
     * There is one slot per key, holding the sample ID that soundPool.load returned. The layout
     * repeats in five blocks of 12: seven naturals in c, d, e, f, g, a, b order, then five sharps
     * in c, d, f, g, a order. The slot is 12 * block + position. For example, slot 21 is in block
     * 1 (12..23) at position 9, the third sharp, which is metal_f2_hash_slow.
     */
    int[] noteBuffer = new int[60];

    /**
     * This holds the sample ID of the last key played, not the stream ID that play returns. It
     * stays 0 until a key in range is played.
     */
    int lastSoundId = 0;

    /**
     * This fills noteBuffer in the block layout described on the field. SoundPool loads
     * asynchronously: an ID comes back at once, but the sample can only sound after onLoadComplete
     * reports it. A key pressed right after this call may stay silent.
     */
    public void loadSounds() {
        try {

            // Block 0 uses slots 0..6 for naturals and 7..11 for sharps. Each later block starts
            // 12 slots further on, at 12, 24, 36 and 48. Keep that stride when adding or
            // reordering files, since playSound maps key n to slot n - 1.
            noteBuffer[0] = soundPool.load(this, R.raw.metal_c1_slow, 1);
            noteBuffer[1] = soundPool.load(this, R.raw.metal_d1_slow, 1);
            noteBuffer[2] = soundPool.load(this, R.raw.metal_e1_slow, 1);
            noteBuffer[3] = soundPool.load(this, R.raw.metal_f1_slow, 1);
            noteBuffer[4] = soundPool.load(this, R.raw.metal_g1_slow, 1);
            noteBuffer[5] = soundPool.load(this, R.raw.metal_a2_slow, 1);
            noteBuffer[6] = soundPool.load(this, R.raw.metal_b2_slow, 1);
            noteBuffer[7] = soundPool.load(this, R.raw.metal_c1_hash_slow, 1);
            noteBuffer[8] = soundPool.load(this, R.raw.metal_d1_hash_slow, 1);
            noteBuffer[9] = soundPool.load(this, R.raw.metal_f1_hash_slow, 1);
            noteBuffer[10] = soundPool.load(this, R.raw.metal_g1_hash_slow, 1);
            noteBuffer[11] = soundPool.load(this, R.raw.metal_a2_hash_slow, 1);
            // Block 1 starts here, at slot 12. Its naturals fill 12..18 and its sharps fill
            // 19..23.
            noteBuffer[12] = soundPool.load(this, R.raw.metal_c2_slow, 1);
            noteBuffer[13] = soundPool.load(this, R.raw.metal_d2_slow, 1);
            noteBuffer[14] = soundPool.load(this, R.raw.metal_e2_slow, 1);
            noteBuffer[15] = soundPool.load(this, R.raw.metal_f2_slow, 1);
            noteBuffer[16] = soundPool.load(this, R.raw.metal_g2_slow, 1);
            noteBuffer[17] = soundPool.load(this, R.raw.metal_a3_slow, 1);
            noteBuffer[18] = soundPool.load(this, R.raw.metal_b3_slow, 1);
            noteBuffer[19] = soundPool.load(this, R.raw.metal_c2_hash_slow, 1);
            noteBuffer[20] = soundPool.load(this, R.raw.metal_d2_hash_slow, 1);
            noteBuffer[21] = soundPool.load(this, R.raw.metal_f2_hash_slow, 1);
            noteBuffer[22] = soundPool.load(this, R.raw.metal_g2_hash_slow, 1);
            noteBuffer[23] = soundPool.load(this, R.raw.metal_a3_hash_slow, 1);
            // Block 2 starts here, at slot 24.
            noteBuffer[24] = soundPool.load(this, R.raw.metal_c3_slow, 1);
            noteBuffer[25] = soundPool.load(this, R.raw.metal_d3_slow, 1);
            noteBuffer[26] = soundPool.load(this, R.raw.metal_e3_slow, 1);
            noteBuffer[27] = soundPool.load(this, R.raw.metal_f3_slow, 1);
            noteBuffer[28] = soundPool.load(this, R.raw.metal_g3_slow, 1);
            noteBuffer[29] = soundPool.load(this, R.raw.metal_a4_slow, 1);
            noteBuffer[30] = soundPool.load(this, R.raw.metal_b4_slow, 1);
            noteBuffer[31] = soundPool.load(this, R.raw.metal_c3_hash_slow, 1);
            noteBuffer[32] = soundPool.load(this, R.raw.metal_d3_hash_slow, 1);
            noteBuffer[33] = soundPool.load(this, R.raw.metal_f3_hash_slow, 1);
            noteBuffer[34] = soundPool.load(this, R.raw.metal_g3_hash_slow, 1);
            noteBuffer[35] = soundPool.load(this, R.raw.metal_a4_hash_slow, 1);
            // Block 3 starts here, at slot 36.
            noteBuffer[36] = soundPool.load(this, R.raw.metal_c4_slow, 1);
            noteBuffer[37] = soundPool.load(this, R.raw.metal_d4_slow, 1);
            noteBuffer[38] = soundPool.load(this, R.raw.metal_e4_slow, 1);
            noteBuffer[39] = soundPool.load(this, R.raw.metal_f4_slow, 1);
            noteBuffer[40] = soundPool.load(this, R.raw.metal_g4_slow, 1);
            noteBuffer[41] = soundPool.load(this, R.raw.metal_a5_slow, 1);
            noteBuffer[42] = soundPool.load(this, R.raw.metal_b5_slow, 1);
            noteBuffer[43] = soundPool.load(this, R.raw.metal_c4_hash_slow, 1);
            noteBuffer[44] = soundPool.load(this, R.raw.metal_d4_hash_slow, 1);
            noteBuffer[45] = soundPool.load(this, R.raw.metal_f4_hash_slow, 1);
            noteBuffer[46] = soundPool.load(this, R.raw.metal_g4_hash_slow, 1);
            noteBuffer[47] = soundPool.load(this, R.raw.metal_a5_hash_slow, 1);
            // Block 4 starts here, at slot 48. It ends at 59, the last slot of the 60-entry array.
            noteBuffer[48] = soundPool.load(this, R.raw.metal_c5_slow, 1);
            noteBuffer[49] = soundPool.load(this, R.raw.metal_d5_slow, 1);
            noteBuffer[50] = soundPool.load(this, R.raw.metal_e5_slow, 1);
            noteBuffer[51] = soundPool.load(this, R.raw.metal_f5_slow, 1);
            noteBuffer[52] = soundPool.load(this, R.raw.metal_g5_slow, 1);
            noteBuffer[53] = soundPool.load(this, R.raw.metal_a6_slow, 1);
            noteBuffer[54] = soundPool.load(this, R.raw.metal_b6_slow, 1);
            noteBuffer[55] = soundPool.load(this, R.raw.metal_c5_hash_slow, 1);
            noteBuffer[56] = soundPool.load(this, R.raw.metal_d5_hash_slow, 1);
            noteBuffer[57] = soundPool.load(this, R.raw.metal_f5_hash_slow, 1);
            noteBuffer[58] = soundPool.load(this, R.raw.metal_g5_hash_slow, 1);
            noteBuffer[59] = soundPool.load(this, R.raw.metal_a6_hash_slow, 1);

        } catch (NullPointerException e) {
            // This is reached if soundPool is still null. The first load call throws, so no slot
            // is written and every entry keeps its default of 0.
            e.printStackTrace();
        }
    }

    // Plays key 1..60 and remembers its sound id; other values are ignored.
    public void playSound(int soundId) {
        // Keys are numbered from 1, so case n reads noteBuffer[n - 1]. For example, key 13 plays
        // slot 12, metal_c2_slow, and key 60 plays slot 59, metal_a6_hash_slow. A value that
        // matches no case leaves lastSoundId as it was.
        switch (soundId) {
            case 1:
                // The arguments are left and right volume 1 (full), priority 0, loop 0 (play once)
                // and rate 1 (normal speed). Every case passes the same values, so all keys sound
                // at the same level and speed. The stream ID that play returns is discarded, so a
                // sounding note cannot be stopped or adjusted from here.
                soundPool.play(noteBuffer[0], 1, 1, 0, 0, 1);
                // This records the loaded sample ID from noteBuffer, the same value passed to
                // play.
                lastSoundId = noteBuffer[0];
                break;
            case 2:
                soundPool.play(noteBuffer[1], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[1];
                break;
            case 3:
                soundPool.play(noteBuffer[2], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[2];
                break;
            case 4:
                soundPool.play(noteBuffer[3], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[3];
                break;
            case 5:
                soundPool.play(noteBuffer[4], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[4];
                break;
            case 6:
                soundPool.play(noteBuffer[5], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[5];
                break;
            case 7:
                soundPool.play(noteBuffer[6], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[6];
                break;
            case 8:
                soundPool.play(noteBuffer[7], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[7];
                break;
            case 9:
                soundPool.play(noteBuffer[8], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[8];
                break;
            case 10:
                soundPool.play(noteBuffer[9], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[9];
                break;
            case 11:
                soundPool.play(noteBuffer[10], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[10];
                break;
            case 12:
                soundPool.play(noteBuffer[11], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[11];
                break;
            case 13:
                soundPool.play(noteBuffer[12], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[12];
                break;
            case 14:
                soundPool.play(noteBuffer[13], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[13];
                break;
            case 15:
                soundPool.play(noteBuffer[14], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[14];
                break;
            case 16:
                soundPool.play(noteBuffer[15], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[15];
                break;
            case 17:
                soundPool.play(noteBuffer[16], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[16];
                break;
            case 18:
                soundPool.play(noteBuffer[17], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[17];
                break;
            case 19:
                soundPool.play(noteBuffer[18], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[18];
                break;
            case 20:
                soundPool.play(noteBuffer[19], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[19];
                break;
            case 21:
                soundPool.play(noteBuffer[20], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[20];
                break;
            case 22:
                soundPool.play(noteBuffer[21], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[21];
                break;
            case 23:
                soundPool.play(noteBuffer[22], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[22];
                break;
            case 24:
                soundPool.play(noteBuffer[23], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[23];
                break;
            case 25:
                soundPool.play(noteBuffer[24], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[24];
                break;
            case 26:
                soundPool.play(noteBuffer[25], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[25];
                break;
            case 27:
                soundPool.play(noteBuffer[26], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[26];
                break;
            case 28:
                soundPool.play(noteBuffer[27], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[27];
                break;
            case 29:
                soundPool.play(noteBuffer[28], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[28];
                break;
            case 30:
                soundPool.play(noteBuffer[29], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[29];
                break;
            case 31:
                soundPool.play(noteBuffer[30], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[30];
                break;
            case 32:
                soundPool.play(noteBuffer[31], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[31];
                break;
            case 33:
                soundPool.play(noteBuffer[32], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[32];
                break;
            case 34:
                soundPool.play(noteBuffer[33], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[33];
                break;
            case 35:
                soundPool.play(noteBuffer[34], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[34];
                break;
            case 36:
                soundPool.play(noteBuffer[35], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[35];
                break;
            case 37:
                soundPool.play(noteBuffer[36], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[36];
                break;
            case 38:
                soundPool.play(noteBuffer[37], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[37];
                break;
            case 39:
                soundPool.play(noteBuffer[38], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[38];
                break;
            case 40:
                soundPool.play(noteBuffer[39], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[39];
                break;
            case 41:
                soundPool.play(noteBuffer[40], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[40];
                break;
            case 42:
                soundPool.play(noteBuffer[41], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[41];
                break;
            case 43:
                soundPool.play(noteBuffer[42], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[42];
                break;
            case 44:
                soundPool.play(noteBuffer[43], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[43];
                break;
            case 45:
                soundPool.play(noteBuffer[44], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[44];
                break;
            case 46:
                soundPool.play(noteBuffer[45], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[45];
                break;
            case 47:
                soundPool.play(noteBuffer[46], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[46];
                break;
            case 48:
                soundPool.play(noteBuffer[47], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[47];
                break;
            case 49:
                soundPool.play(noteBuffer[48], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[48];
                break;
            case 50:
                soundPool.play(noteBuffer[49], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[49];
                break;
            case 51:
                soundPool.play(noteBuffer[50], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[50];
                break;
            case 52:
                soundPool.play(noteBuffer[51], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[51];
                break;
            case 53:
                soundPool.play(noteBuffer[52], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[52];
                break;
            case 54:
                soundPool.play(noteBuffer[53], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[53];
                break;
            case 55:
                soundPool.play(noteBuffer[54], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[54];
                break;
            case 56:
                soundPool.play(noteBuffer[55], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[55];
                break;
            case 57:
                soundPool.play(noteBuffer[56], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[56];
                break;
            case 58:
                soundPool.play(noteBuffer[57], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[57];
                break;
            case 59:
                soundPool.play(noteBuffer[58], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[58];
                break;
            case 60:
                soundPool.play(noteBuffer[59], 1, 1, 0, 0, 1);
                lastSoundId = noteBuffer[59];
                break;
        }
    }
}
