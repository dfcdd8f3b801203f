package com.ralrenix;

import android.content.SharedPreferences;
import android.media.SoundPool;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.Piano.Keyboard.Classic_Music.R;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.e_2;

import d1.c_2;
import d1.d_2;
import d1.f_2;
import java.util.List;

public class SoulOrganPianoActivity extends AppCompatActivity implements
        SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, f_2 {
    SoundPool soundPool;
    int[] keyVelocities = new int[60];
    int currentSoundId = 0;
    boolean audioPermissionGranted = false;
    com.android.billingclient.api.b_2 billingClient;
    SharedPreferences recordPrefs;
    void handlePurchase(Purchase purchases) {
        if (purchases.b() == 1) {
            c_2 acknowledgePurchaseParams =
                    c_2.b()
                            .b(purchases.c())
                            .a();
            d_2 acknowledgePurchaseResponseListener = (billingResult, s) -> {
                bhandleBillingResult(billingResult, s);
            };
            billingClient.a(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
        }
    }
    @Override
    public void g(e_2 billingResult, List<Purchase> purchases) {

        if (billingResult.b() == 0) {
            if (audioPermissionGranted) {

                recordPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);

                SharedPreferences.Editor editor = recordPrefs.edit();
                editor.putBoolean("record", true);
                editor.apply();
                audioPermissionGranted = true;
            }

            if (null != purchases) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            }
        } else if (billingResult.b() == 1) {
            Log.d("A", "Null");
        } else if (billingResult.b() == 7) {
            if (audioPermissionGranted) {
                recordPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);

                SharedPreferences.Editor editor = recordPrefs.edit();
                editor.putBoolean("record", true);
                editor.apply();
                audioPermissionGranted = true;
            }

        }
    }

    public void loadSounds() {
        try {
            keyVelocities[0] = soundPool.load(this, R.raw.soul_c1_slow, 1);
            keyVelocities[1] = soundPool.load(this, R.raw.soul_d1_slow, 1);
            keyVelocities[2] = soundPool.load(this, R.raw.soul_e1_slow, 1);
            keyVelocities[3] = soundPool.load(this, R.raw.soul_f1_slow, 1);
            keyVelocities[4] = soundPool.load(this, R.raw.soul_g1_slow, 1);
            keyVelocities[5] = soundPool.load(this, R.raw.soul_a2_slow, 1);
            keyVelocities[6] = soundPool.load(this, R.raw.soul_b2_slow, 1);

            keyVelocities[7] = soundPool.load(this, R.raw.soul_c1_hash_slow, 1);
            keyVelocities[8] = soundPool.load(this, R.raw.soul_d1_hash_slow, 1);
            keyVelocities[9] = soundPool.load(this, R.raw.soul_f1_hash_slow, 1);
            keyVelocities[10] = soundPool.load(this, R.raw.soul_g1_hash_slow, 1);
            keyVelocities[11] = soundPool.load(this, R.raw.soul_a2_hash_slow, 1);

            keyVelocities[12] = soundPool.load(this, R.raw.soul_c2_slow, 1);
            keyVelocities[13] = soundPool.load(this, R.raw.soul_d2_slow, 1);
            keyVelocities[14] = soundPool.load(this, R.raw.soul_e2_slow, 1);
            keyVelocities[15] = soundPool.load(this, R.raw.soul_f2_slow, 1);
            keyVelocities[16] = soundPool.load(this, R.raw.soul_g2_slow, 1);
            keyVelocities[17] = soundPool.load(this, R.raw.soul_a3_slow, 1);
            keyVelocities[18] = soundPool.load(this, R.raw.soul_b3_slow, 1);
            keyVelocities[19] = soundPool.load(this, R.raw.soul_c2_hash_slow, 1);
            keyVelocities[20] = soundPool.load(this, R.raw.soul_d2_hash_slow, 1);
            keyVelocities[21] = soundPool.load(this, R.raw.soul_f2_hash_slow, 1);
            keyVelocities[22] = soundPool.load(this, R.raw.soul_g2_hash_slow, 1);
            keyVelocities[23] = soundPool.load(this, R.raw.soul_a3_hash_slow, 1);
            keyVelocities[24] = soundPool.load(this, R.raw.soul_c3_slow, 1);
            keyVelocities[25] = soundPool.load(this, R.raw.soul_d3_slow, 1);
            keyVelocities[26] = soundPool.load(this, R.raw.soul_e3_slow, 1);
            keyVelocities[27] = soundPool.load(this, R.raw.soul_f3_slow, 1);
            keyVelocities[28] = soundPool.load(this, R.raw.soul_g3_slow, 1);
            keyVelocities[29] = soundPool.load(this, R.raw.soul_a4_slow, 1);
            keyVelocities[30] = soundPool.load(this, R.raw.soul_b4_slow, 1);
            keyVelocities[31] = soundPool.load(this, R.raw.soul_c3_hash_slow, 1);
            keyVelocities[32] = soundPool.load(this, R.raw.soul_d3_hash_slow, 1);
            keyVelocities[33] = soundPool.load(this, R.raw.soul_f3_hash_slow, 1);
            keyVelocities[34] = soundPool.load(this, R.raw.soul_g3_hash_slow, 1);
            keyVelocities[35] = soundPool.load(this, R.raw.soul_a4_hash_slow, 1);
            keyVelocities[36] = soundPool.load(this, R.raw.soul_c4_slow, 1);
            keyVelocities[37] = soundPool.load(this, R.raw.soul_d4_slow, 1);
            keyVelocities[38] = soundPool.load(this, R.raw.soul_e4_slow, 1);
            keyVelocities[39] = soundPool.load(this, R.raw.soul_f4_slow, 1);
            keyVelocities[40] = soundPool.load(this, R.raw.soul_g4_slow, 1);
            keyVelocities[41] = soundPool.load(this, R.raw.soul_a5_slow, 1);
            keyVelocities[42] = soundPool.load(this, R.raw.soul_b5_slow, 1);
            keyVelocities[43] = soundPool.load(this, R.raw.soul_c4_hash_slow, 1);
            keyVelocities[44] = soundPool.load(this, R.raw.soul_d4_hash_slow, 1);
            keyVelocities[45] = soundPool.load(this, R.raw.soul_f4_hash_slow, 1);
            keyVelocities[46] = soundPool.load(this, R.raw.soul_g4_hash_slow, 1);
            keyVelocities[47] = soundPool.load(this, R.raw.soul_a5_hash_slow, 1);
            keyVelocities[48] = soundPool.load(this, R.raw.soul_c5_slow, 1);
            keyVelocities[49] = soundPool.load(this, R.raw.soul_d5_slow, 1);
            keyVelocities[50] = soundPool.load(this, R.raw.soul_e5_slow, 1);
            keyVelocities[51] = soundPool.load(this, R.raw.soul_f5_slow, 1);
            keyVelocities[52] = soundPool.load(this, R.raw.soul_g5_slow, 1);
            keyVelocities[53] = soundPool.load(this, R.raw.soul_a6_slow, 1);
            keyVelocities[54] = soundPool.load(this, R.raw.soul_b6_slow, 1);
            keyVelocities[55] = soundPool.load(this, R.raw.soul_c5_hash_slow, 1);
            keyVelocities[56] = soundPool.load(this, R.raw.soul_d5_hash_slow, 1);
            keyVelocities[57] = soundPool.load(this, R.raw.soul_f5_hash_slow, 1);
            keyVelocities[58] = soundPool.load(this, R.raw.soul_g5_hash_slow, 1);
            keyVelocities[59] = soundPool.load(this, R.raw.soul_a6_hash_slow, 1);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
    }

    public void playSound(int keyVelocity) {
        switch (keyVelocity) {
            case 1:
                soundPool.play(keyVelocities[0], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[0];
                break;
            case 2:
                soundPool.play(keyVelocities[1], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[1];
                break;
            case 3:
                soundPool.play(keyVelocities[2], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[2];
                break;
            case 4:
                soundPool.play(keyVelocities[3], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[3];
                break;
            case 5:
                soundPool.play(keyVelocities[4], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[4];
                break;
            case 6:
                soundPool.play(keyVelocities[5], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[5];
                break;
            case 7:
                soundPool.play(keyVelocities[6], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[6];
                break;
            case 8:
                soundPool.play(keyVelocities[7], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[7];
                break;
            case 9:
                soundPool.play(keyVelocities[8], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[8];
                break;
            case 10:
                soundPool.play(keyVelocities[9], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[9];
                break;
            case 11:
                soundPool.play(keyVelocities[10], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[10];
                break;
            case 12:
                soundPool.play(keyVelocities[11], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[11];
                break;
            case 13:
                soundPool.play(keyVelocities[12], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[12];
                break;
            case 14:
                soundPool.play(keyVelocities[13], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[13];
                break;
            case 15:
                soundPool.play(keyVelocities[14], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[14];
                break;
            case 16:
                soundPool.play(keyVelocities[15], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[15];
                break;
            case 17:
                soundPool.play(keyVelocities[16], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[16];
                break;
            case 18:
                soundPool.play(keyVelocities[17], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[17];
                break;
            case 19:
                soundPool.play(keyVelocities[18], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[18];
                break;
            case 20:
                soundPool.play(keyVelocities[19], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[19];
                break;
            case 21:
                soundPool.play(keyVelocities[20], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[20];
                break;
            case 22:
                soundPool.play(keyVelocities[21], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[21];
                break;
            case 23:
                soundPool.play(keyVelocities[22], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[22];
                break;
            case 24:
                soundPool.play(keyVelocities[23], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[23];
                break;
            case 25:
                soundPool.play(keyVelocities[24], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[24];
                break;
            case 26:
                soundPool.play(keyVelocities[25], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[25];
                break;
            case 27:
                soundPool.play(keyVelocities[26], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[26];
                break;
            case 28:
                soundPool.play(keyVelocities[27], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[27];
                break;
            case 29:
                soundPool.play(keyVelocities[28], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[28];
                break;
            case 30:
                soundPool.play(keyVelocities[29], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[29];
                break;
            case 31:
                soundPool.play(keyVelocities[30], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[30];
                break;
            case 32:
                soundPool.play(keyVelocities[31], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[31];
                break;
            case 33:
                soundPool.play(keyVelocities[32], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[32];
                break;
            case 34:
                soundPool.play(keyVelocities[33], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[33];
                break;
            case 35:
                soundPool.play(keyVelocities[34], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[34];
                break;
            case 36:
                soundPool.play(keyVelocities[35], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[35];
                break;
            case 37:
                soundPool.play(keyVelocities[36], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[36];
                break;
            case 38:
                soundPool.play(keyVelocities[37], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[37];
                break;
            case 39:
                soundPool.play(keyVelocities[38], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[38];
                break;
            case 40:
                soundPool.play(keyVelocities[39], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[39];
                break;
            case 41:
                soundPool.play(keyVelocities[40], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[40];
                break;
            case 42:
                soundPool.play(keyVelocities[41], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[41];
                break;
            case 43:
                soundPool.play(keyVelocities[42], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[42];
                break;
            case 44:
                soundPool.play(keyVelocities[43], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[43];
                break;
            case 45:
                soundPool.play(keyVelocities[44], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[44];
                break;
            case 46:
                soundPool.play(keyVelocities[45], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[45];
                break;
            case 47:
                soundPool.play(keyVelocities[46], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[46];
                break;
            case 48:
                soundPool.play(keyVelocities[47], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[47];
                break;
            case 49:
                soundPool.play(keyVelocities[48], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[48];
                break;
            case 50:
                soundPool.play(keyVelocities[49], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[49];
                break;
            case 51:
                soundPool.play(keyVelocities[50], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[50];
                break;
            case 52:
                soundPool.play(keyVelocities[51], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[51];
                break;
            case 53:
                soundPool.play(keyVelocities[52], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[52];
                break;
            case 54:
                soundPool.play(keyVelocities[53], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[53];
                break;
            case 55:
                soundPool.play(keyVelocities[54], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[54];
                break;
            case 56:
                soundPool.play(keyVelocities[55], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[55];
                break;
            case 57:
                soundPool.play(keyVelocities[56], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[56];
                break;
            case 58:
                soundPool.play(keyVelocities[57], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[57];
                break;
            case 59:
                soundPool.play(keyVelocities[58], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[58];
                break;
            case 60:
                soundPool.play(keyVelocities[59], 1, 1, 0, 0, 1);
                currentSoundId = keyVelocities[59];
                break;
            default:
                return;
        }
    }

    private ImageView a2Left, b2Overlay, f1Overlay, e1Left, e3Key;

}
