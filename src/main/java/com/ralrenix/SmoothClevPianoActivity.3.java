package com.ralrenix;

import android.content.SharedPreferences;
import android.media.SoundPool;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.Piano.Keyboard.Classic_Music.R;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.e_2;

import d1.f_2;
import java.util.List;

public class SmoothClevPianoActivity extends androidx.appcompat.app.c_2 implements SoundPool.OnLoadCompleteListener,
        View.OnTouchListener, SeekBar.OnSeekBarChangeListener, f_2 {
    SoundPool soundPool;
    com.android.billingclient.api.b_2 billingClient;
    int[] noteStreams = new int[60];
    int lastPlayedSoundId = 0;
    boolean recordEnabled = false;
    private ImageView DSharp3Key;
    private ImageView D1PartA;
    private ImageView D1PartB;
    private ImageView D3PartB;
    private ImageView G1PartA;
    private ImageView E4PartA;
    private ImageView A1Key;
    SharedPreferences myPrefs;


    @Override
    public void g(e_2 e_2, List<Purchase> list) {
        if (e_2.b() == 0) {
            if (recordEnabled) {
                myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor = myPrefs.edit();
                editor.putBoolean("record", true);
                editor.apply();
                recordEnabled = true;
            }
            if (list != null) {
                for (Purchase purchase : list) {
                    consumePurchase(purchase);
                }
            }
        } else if (e_2.b() == 1) {
            Log.d("A", "Null");
        } else if (e_2.b() == 7) {
            if (recordEnabled) {
                myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor = myPrefs.edit();
                editor.putBoolean("record", true);
                editor.apply();
                recordEnabled = true;

            }

        }
    }
    void consumePurchase(Purchase i_purchase) {
        if (i_purchase.b() == 1) {
            d1.c_2 acknowledgePurchaseParams = d1.c_2.b()
                    .b(i_purchase.c())
                    .a();

            d1.d_2 ackPurchase = (i_billingResult, message) -> onPurchaseResult(i_billingResult, message);
            billingClient.a(acknowledgePurchaseParams, ackPurchase);

        }
    }
    public void loadSounds() {
        try {
            noteStreams[0] = soundPool.load(this, R.raw.smooth_c1_slow, 1);
            noteStreams[1] = soundPool.load(this, R.raw.smooth_d1_slow, 1);
            noteStreams[2] = soundPool.load(this, R.raw.smooth_e1_slow, 1);
            noteStreams[3] = soundPool.load(this, R.raw.smooth_f1_slow, 1);
            noteStreams[4] = soundPool.load(this, R.raw.smooth_g1_slow, 1);
            noteStreams[5] = soundPool.load(this, R.raw.smooth_a2_slow, 1);
            noteStreams[6] = soundPool.load(this, R.raw.smooth_b2_slow, 1);
            noteStreams[7] = soundPool.load(this, R.raw.smooth_c1_hash_slow, 1);
            noteStreams[8] = soundPool.load(this, R.raw.smooth_d1_hash_slow, 1);
            noteStreams[9] = soundPool.load(this, R.raw.smooth_f1_hash_slow, 1);
            noteStreams[10] = soundPool.load(this, R.raw.smooth_g1_hash_slow, 1);
            noteStreams[11] = soundPool.load(this, R.raw.smooth_a2_hash_slow, 1);
            noteStreams[12] = soundPool.load(this, R.raw.smooth_c2_slow, 1);
            noteStreams[13] = soundPool.load(this, R.raw.smooth_d2_slow, 1);
            noteStreams[14] = soundPool.load(this, R.raw.smooth_e2_slow, 1);
            noteStreams[15] = soundPool.load(this, R.raw.smooth_f2_slow, 1);
            noteStreams[16] = soundPool.load(this, R.raw.smooth_g2_slow, 1);
            noteStreams[17] = soundPool.load(this, R.raw.smooth_a3_slow, 1);
            noteStreams[18] = soundPool.load(this, R.raw.smooth_b3_slow, 1);
            noteStreams[19] = soundPool.load(this, R.raw.smooth_c2_hash_slow, 1);
            noteStreams[20] = soundPool.load(this, R.raw.smooth_d2_hash_slow, 1);
            noteStreams[21] = soundPool.load(this, R.raw.smooth_f2_hash_slow, 1);
            noteStreams[22] = soundPool.load(this, R.raw.smooth_g2_hash_slow, 1);
            noteStreams[23] = soundPool.load(this, R.raw.smooth_a3_hash_slow, 1);
            noteStreams[24] = soundPool.load(this, R.raw.smooth_c3_slow, 1);
            noteStreams[25] = soundPool.load(this, R.raw.smooth_d3_slow, 1);
            noteStreams[26] = soundPool.load(this, R.raw.smooth_e3_slow, 1);
            noteStreams[27] = soundPool.load(this, R.raw.smooth_f3_slow, 1);
            noteStreams[28] = soundPool.load(this, R.raw.smooth_g3_slow, 1);
            noteStreams[29] = soundPool.load(this, R.raw.smooth_a4_slow, 1);
            noteStreams[30] = soundPool.load(this, R.raw.smooth_b4_slow, 1);
            noteStreams[31] = soundPool.load(this, R.raw.smooth_c3_hash_slow, 1);
            noteStreams[32] = soundPool.load(this, R.raw.smooth_d3_hash_slow, 1);
            noteStreams[33] = soundPool.load(this, R.raw.smooth_f3_hash_slow, 1);
            noteStreams[34] = soundPool.load(this, R.raw.smooth_g3_hash_slow, 1);
            noteStreams[35] = soundPool.load(this, R.raw.smooth_a4_hash_slow, 1);
            noteStreams[36] = soundPool.load(this, R.raw.smooth_c4_slow, 1);
            noteStreams[37] = soundPool.load(this, R.raw.smooth_d4_slow, 1);
            noteStreams[38] = soundPool.load(this, R.raw.smooth_e4_slow, 1);
            noteStreams[39] = soundPool.load(this, R.raw.smooth_f4_slow, 1);
            noteStreams[40] = soundPool.load(this, R.raw.smooth_g4_slow, 1);
            noteStreams[41] = soundPool.load(this, R.raw.smooth_a5_slow, 1);
            noteStreams[42] = soundPool.load(this, R.raw.smooth_b5_slow, 1);
            noteStreams[43] = soundPool.load(this, R.raw.smooth_c4_hash_slow, 1);
            noteStreams[44] = soundPool.load(this, R.raw.smooth_d4_hash_slow, 1);
            noteStreams[45] = soundPool.load(this, R.raw.smooth_f4_hash_slow, 1);
            noteStreams[46] = soundPool.load(this, R.raw.smooth_g4_hash_slow, 1);
            noteStreams[47] = soundPool.load(this, R.raw.smooth_a5_hash_slow, 1);
            noteStreams[48] = soundPool.load(this, R.raw.smooth_c5_slow, 1);
            noteStreams[49] = soundPool.load(this, R.raw.smooth_d5_slow, 1);
            noteStreams[50] = soundPool.load(this, R.raw.smooth_e5_slow, 1);
            noteStreams[51] = soundPool.load(this, R.raw.smooth_f5_slow, 1);
            noteStreams[52] = soundPool.load(this, R.raw.smooth_g5_slow, 1);
            noteStreams[53] = soundPool.load(this, R.raw.smooth_a6_slow, 1);
            noteStreams[54] = soundPool.load(this, R.raw.smooth_b6_slow, 1);
            noteStreams[55] = soundPool.load(this, R.raw.smooth_c5_hash_slow, 1);
            noteStreams[56] = soundPool.load(this, R.raw.smooth_d5_hash_slow, 1);
            noteStreams[57] = soundPool.load(this, R.raw.smooth_f5_hash_slow, 1);
            noteStreams[58] = soundPool.load(this, R.raw.smooth_g5_hash_slow, 1);
            noteStreams[59] = soundPool.load(this, R.raw.smooth_a6_hash_slow, 1);

        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }

    }

    public void playSound(int keyPressed) {
        switch (keyPressed) {
            case 1:
                soundPool.play(noteStreams[0], 1, 1, 0, 0, 1);
                lastPlayedSoundId = noteStreams[0];
                break;
            case 2:
                soundPool.play(noteStreams[1], 1, 1, 0, 0, 1);
                lastPlayedSoundId = noteStreams[1];
                break;
            case 3:
                soundPool.play(noteStreams[2], 1, 1, 0, 0, 1);
                lastPlayedSoundId = noteStreams[2];
                break;
            case 4:
                soundPool.play(noteStreams[3], 1, 1, 0, 0, 1);
                lastPlayedSoundId = noteStreams[3];
                break;
            case 5:
                soundPool.play(noteStreams[4], 1, 1, 0, 0, 1);
                lastPlayedSoundId = noteStreams[4];
                break;
            case 6:
                soundPool.play(noteStreams[5], 1, 1, 0, 0, 1);
                lastPlayedSoundId = noteStreams[5];
                break;
            case 7:
                soundPool.play(noteStreams[6], 1, 1, 0, 0, 1);
                lastPlayedSoundId = noteStreams[6];
                break;
            case 8:
                soundPool.play(noteStreams[7], 1, 1, 0, 0, 1);
                lastPlayedSoundId = noteStreams[7];
                break;
            case 9:
                soundPool.play(noteStreams[8], 1, 1, 0, 0, 1);
                lastPlayedSoundId = noteStreams[8];
                break;
            case 10:
                soundPool.play(noteStreams[9], 1, 1, 0, 0, 1);
                lastPlayedSoundId = noteStreams[9];
                break;
            case 11:
                soundPool.play(noteStreams[10], 1, 1, 0, 0, 1);
                lastPlayedSoundId = noteStreams[10];
                break;
            case 12:
                soundPool.play(noteStreams[11], 1, 1, 0, 0, 1);
                lastPlayedSoundId = noteStreams[10];
                break;
            case 13:
                soundPool.play(noteStreams[12], 1, 1, 0, 0, 1);
                lastPlayedSoundId = noteStreams[12];
                break;
            case 14:
                soundPool.play(noteStreams[13], 1, 1, 0, 0, 1);
                break;
            case 15:
                soundPool.play(noteStreams[14], 1, 1, 0, 0, 1);
                break;
            case 16:
                soundPool.play(noteStreams[15], 1, 1, 0, 0, 1);
                break;
            case 17:
                soundPool.play(noteStreams[16], 1, 1, 0, 0, 1);
                break;
            case 18:
                soundPool.play(noteStreams[17], 1, 1, 0, 0, 1);
                break;
            case 19:
                soundPool.play(noteStreams[18], 1, 1, 0, 0, 1);
                break;
            case 20:
                soundPool.play(noteStreams[19], 1, 1, 0, 0, 1);
                break;
            case 21:
                soundPool.play(noteStreams[20], 1, 1, 0, 0, 1);
                break;
            case 22:
                soundPool.play(noteStreams[21], 1, 1, 0, 0, 1);
                break;
            case 23:
                soundPool.play(noteStreams[22], 1, 1, 0, 0, 1);
                break;
            case 24:
                soundPool.play(noteStreams[23], 1, 1, 0, 0, 1);
                break;
            case 25:
                soundPool.play(noteStreams[24], 1, 1, 0, 0, 1);
                break;
            case 26:
                soundPool.play(noteStreams[25], 1, 1, 0, 0, 1);
                break;
            case 27:
                soundPool.play(noteStreams[26], 1, 1, 0, 0, 1);
                break;
            case 28:
                soundPool.play(noteStreams[27], 1, 1, 0, 0, 1);
                break;
            case 29:
                soundPool.play(noteStreams[28], 1, 1, 0, 0, 1);
                break;
            case 30:
                soundPool.play(noteStreams[29], 1, 1, 0, 0, 1);
                break;
            case 31:
                soundPool.play(noteStreams[30], 1, 1, 0, 0, 1);
                break;
            case 32:
                soundPool.play(noteStreams[31], 1, 1, 0, 0, 1);
                break;
            case 33:
                soundPool.play(noteStreams[32], 1, 1, 0, 0, 1);
                break;
            case 34:
                soundPool.play(noteStreams[33], 1, 1, 0, 0, 1);
                break;
            case 35:
                soundPool.play(noteStreams[34], 1, 1, 0, 0, 1);
                break;
            case 36:
                soundPool.play(noteStreams[35], 1, 1, 0, 0, 1);
                break;
            case 37:
                soundPool.play(noteStreams[36], 1, 1, 0, 0, 1);
                break;
            case 38:
                soundPool.play(noteStreams[37], 1, 1, 0, 0, 1);
                break;
            case 39:
                soundPool.play(noteStreams[38], 1, 1, 0, 0, 1);
                break;
            case 40:
                soundPool.play(noteStreams[39], 1, 1, 0, 0, 1);
                break;
            case 41:
                soundPool.play(noteStreams[40], 1, 1, 0, 0, 1);
                break;
            case 42:
                soundPool.play(noteStreams[41], 1, 1, 0, 0, 1);
                break;
            case 43:
                soundPool.play(noteStreams[42], 1, 1, 0, 0, 1);
                break;
            case 44:
                soundPool.play(noteStreams[43], 1, 1, 0, 0, 1);
                break;
            case 45:
                soundPool.play(noteStreams[44], 1, 1, 0, 0, 1);
                break;
            case 46:
                soundPool.play(noteStreams[45], 1, 1, 0, 0, 1);
                break;
            case 47:
                soundPool.play(noteStreams[46], 1, 1, 0, 0, 1);
                break;
            case 48:
                soundPool.play(noteStreams[47], 1, 1, 0, 0, 1);
                break;
            case 49:
                soundPool.play(noteStreams[48], 1, 1, 0, 0, 1);
                break;
            case 50:
                soundPool.play(noteStreams[49], 1, 1, 0, 0, 1);
                break;
            case 51:
                soundPool.play(noteStreams[50], 1, 1, 0, 0, 1);
                break;
            case 52:
                soundPool.play(noteStreams[51], 1, 1, 0, 0, 1);
                break;
            case 53:
                soundPool.play(noteStreams[52], 1, 1, 0, 0, 1);
                break;
            case 54:
                soundPool.play(noteStreams[53], 1, 1, 0, 0, 1);
                break;
            case 55:
                soundPool.play(noteStreams[54], 1, 1, 0, 0, 1);
                break;
            case 56:
                soundPool.play(noteStreams[55], 1, 1, 0, 0, 1);
                break;
            case 57:
                soundPool.play(noteStreams[56], 1, 1, 0, 0, 1);
                break;
            case 58:
                soundPool.play(noteStreams[57], 1, 1, 0, 0, 1);
                break;
            case 59:
                soundPool.play(noteStreams[58], 1, 1, 0, 0, 1);
                break;
            case 60:
                soundPool.play(noteStreams[59], 1, 1, 0, 0, 1);
                break;
        }

    }

}
