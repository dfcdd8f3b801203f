package com.ralrenix;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.SoundPool;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Piano.Keyboard.Classic_Music.R;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetailsParams;

import app.ads.interstitial.a_2;
import java.util.ArrayList;
import java.util.List;

import s1.l_2;

/**
 * Piano screen that plays 60 preloaded samples through one SoundPool. It also handles touch, seek
 * bar and load-complete events, the purchase query and the permission dialog.
 */
public class MainActivity extends AppCompatActivity implements View.OnTouchListener, SeekBar.OnSeekBarChangeListener, d1.f_2, SoundPool.OnLoadCompleteListener {
    private ImageView keyImageA0;
    private ImageView keyImageB0;
    private ImageView keyImageD0;
    private ImageView keyImageE0;
    private ImageView keyImageF0;
    private ImageView keyImageG0;
    private String textValue;
    a_2 consentForm;
    private ImageView c4KeyImage;
    BillingClient billingClient;
    private ImageView d4KeyImage;
    private ImageView g4KeyImage;
    private ImageView a3KeyImage;
    private ImageView f3KeyImage;
    SoundPool soundPool;
    private ImageView d3KeyImage;
    /**
     * One SoundPool sound ID per sample, filled by loadSounds. The index order there fixes which
     * note each playNote ID plays.
     */
    int[] sampleBuffer = new int[60];
    /**
     * Holds a sound ID copied from sampleBuffer, not the stream ID that play() returns. It stays 0
     * until a note from 1 to 13 is played.
     */
    int currentSoundId = 0;
    boolean isBusy = false;

    public void showInterstitialAd() {
        s1.f_2 adRequest = new s1.f_2.a_2().c();
        a_2.b(this, getString(R.string.interstitial_full_screen), adRequest,
                new c2.b_2() {
                    @Override
                    public void a(l_2 errCode) {
                        Log.i("MainActivity", errCode.c());
                        consentForm = null;
                    }

                    @Override
                    public void b(a_2 consentForm) {
                        // The parameter shadows the field of the same name, so the field must be
                        // reached through MainActivity.this here and in the callbacks below.
                        MainActivity.this.consentForm = consentForm;
                        s1.k_2 fullScreenContentCallback =
                                new s1.k_2() {
                                    @Override
                                    public void b() {
                                        // Once dismissed, the PrivacyPolicy screen opens and the
                                        // held reference is dropped.
                                        startActivity(new Intent(MainActivity.this, PrivacyPolicy.class));
                                        MainActivity.this.consentForm = null;
                                        Log.d("TAG", "The ad was dismissed.");
                                    }

                                    @Override
                                    public void c(s1.a_2 adError) {

                                        // Cleared here as well as on load error and on dismissal.
                                        // So the field is non-null only after a load succeeds and
                                        // before the instance is dismissed or fails to show.
                                        MainActivity.this.consentForm = null;
                                        Log.d("TAG", "The ad failed to show.");
                                    }

                                    @Override
                                    public void e() {
                                        Log.d("TAG", "The ad was shown.");
                                    }
                                };
                        consentForm.c(fullScreenContentCallback);


                    }

                });

    }

    /**
     * Asks billingClient, which must already be assigned, for the details of the one-time
     * ("inapp") product "unlock.recording". The result arrives later in setRecordClickListener,
     * not on return.
     */
    public void queryRecordingUnlock() {
        List<String> skuList = new ArrayList<>();
        skuList.add("unlock.recording");

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType("inapp");
        billingClient.querySkuDetailsAsync(params.build(), this::setRecordClickListener);
    }

    /**
     * Each block of 12 indices holds seven naturals from C to B, then the sharps of C, D, F, G and
     * A. Block k therefore starts at 12 * k. For example, index 43 = 36 + 7 is the c4 hash sample.
     * Within a block the resource number steps up at A and B, so a2 and b2 follow c1 to g1.
     */
    public void loadSounds() {
        try {
            // load() returns a sound ID at once while decoding continues, and readiness is
            // reported through onLoadComplete.
            sampleBuffer[0] = soundPool.load(this, R.raw.c1_slow_slow, 1);
            sampleBuffer[1] = soundPool.load(this, R.raw.d1_slow_slow, 1);
            sampleBuffer[2] = soundPool.load(this, R.raw.e1_slow_slow, 1);
            sampleBuffer[3] = soundPool.load(this, R.raw.f1_slow_slow, 1);
            sampleBuffer[4] = soundPool.load(this, R.raw.g1_slow_slow, 1);
            sampleBuffer[5] = soundPool.load(this, R.raw.a2_slow_slow, 1);
            sampleBuffer[6] = soundPool.load(this, R.raw.b2_slow_slow, 1);
            sampleBuffer[7] = soundPool.load(this, R.raw.c1_hash_slow_slow, 1);
            sampleBuffer[8] = soundPool.load(this, R.raw.d1_hash_slow_slow, 1);
            sampleBuffer[9] = soundPool.load(this, R.raw.f1_hash_slow_slow, 1);
            sampleBuffer[10] = soundPool.load(this, R.raw.g1_hash_slow_slow, 1);
            sampleBuffer[11] = soundPool.load(this, R.raw.a2_hash_slow_slow, 1);
            sampleBuffer[12] = soundPool.load(this, R.raw.c2_slow_slow, 1);
            sampleBuffer[13] = soundPool.load(this, R.raw.d2_slow_slow, 1);
            sampleBuffer[14] = soundPool.load(this, R.raw.e2_slow_slow, 1);
            sampleBuffer[15] = soundPool.load(this, R.raw.f2_slow_slow, 1);
            sampleBuffer[16] = soundPool.load(this, R.raw.g2_slow_slow, 1);
            sampleBuffer[17] = soundPool.load(this, R.raw.a3_slow_slow, 1);
            sampleBuffer[18] = soundPool.load(this, R.raw.b3_slow_slow, 1);
            sampleBuffer[19] = soundPool.load(this, R.raw.c2_hash_slow_slow, 1);
            sampleBuffer[20] = soundPool.load(this, R.raw.d2_hash_slow_slow, 1);
            sampleBuffer[21] = soundPool.load(this, R.raw.f2_hash_slow_slow, 1);
            sampleBuffer[22] = soundPool.load(this, R.raw.g2_hash_slow_slow, 1);
            sampleBuffer[23] = soundPool.load(this, R.raw.a3_hash_slow_slow, 1);
            sampleBuffer[24] = soundPool.load(this, R.raw.c3_slow_slow, 1);
            sampleBuffer[25] = soundPool.load(this, R.raw.d3_slow_slow, 1);
            sampleBuffer[26] = soundPool.load(this, R.raw.e3_slow_slow, 1);
            sampleBuffer[27] = soundPool.load(this, R.raw.f3_slow_slow, 1);
            sampleBuffer[28] = soundPool.load(this, R.raw.g3_slow_slow, 1);
            sampleBuffer[29] = soundPool.load(this, R.raw.a4_slow_slow, 1);
            sampleBuffer[30] = soundPool.load(this, R.raw.b4_slow_slow, 1);
            sampleBuffer[31] = soundPool.load(this, R.raw.c3_hash_slow_slow, 1);
            sampleBuffer[32] = soundPool.load(this, R.raw.d3_hash_slow_slow, 1);
            sampleBuffer[33] = soundPool.load(this, R.raw.f3_hash_slow_slow, 1);
            sampleBuffer[34] = soundPool.load(this, R.raw.g3_hash_slow_slow, 1);
            sampleBuffer[35] = soundPool.load(this, R.raw.a4_hash_slow_slow, 1);
            sampleBuffer[36] = soundPool.load(this, R.raw.c4_slow_slow, 1);
            sampleBuffer[37] = soundPool.load(this, R.raw.d4_slow_slow, 1);
            sampleBuffer[38] = soundPool.load(this, R.raw.e4_slow_slow, 1);
            sampleBuffer[39] = soundPool.load(this, R.raw.f4_slow_slow, 1);
            sampleBuffer[40] = soundPool.load(this, R.raw.g4_slow_slow, 1);
            sampleBuffer[41] = soundPool.load(this, R.raw.a5_slow_slow, 1);
            sampleBuffer[42] = soundPool.load(this, R.raw.b5_slow_slow, 1);
            sampleBuffer[43] = soundPool.load(this, R.raw.c4_hash_slow_slow, 1);
            sampleBuffer[44] = soundPool.load(this, R.raw.d4_hash_slow_slow, 1);
            sampleBuffer[45] = soundPool.load(this, R.raw.f4_hash_slow_slow, 1);
            sampleBuffer[46] = soundPool.load(this, R.raw.g4_hash_slow_slow, 1);
            sampleBuffer[47] = soundPool.load(this, R.raw.a5_hash_slow_slow, 1);
            sampleBuffer[48] = soundPool.load(this, R.raw.c5_slow_slow, 1);
            sampleBuffer[49] = soundPool.load(this, R.raw.d5_slow_slow, 1);
            sampleBuffer[50] = soundPool.load(this, R.raw.e5_slow_slow, 1);
            sampleBuffer[51] = soundPool.load(this, R.raw.f5_slow_slow, 1);
            sampleBuffer[52] = soundPool.load(this, R.raw.g5_slow_slow, 1);
            sampleBuffer[53] = soundPool.load(this, R.raw.a6_slow_slow, 1);
            sampleBuffer[54] = soundPool.load(this, R.raw.b6_slow_slow, 1);
            sampleBuffer[55] = soundPool.load(this, R.raw.c5_hash_slow_slow, 1);
            sampleBuffer[56] = soundPool.load(this, R.raw.d5_hash_slow_slow, 1);
            sampleBuffer[57] = soundPool.load(this, R.raw.f5_hash_slow_slow, 1);
            sampleBuffer[58] = soundPool.load(this, R.raw.g5_hash_slow_slow, 1);
            sampleBuffer[59] = soundPool.load(this, R.raw.a6_hash_slow_slow, 1);


        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        }

    }


    /**
     * Maps noteID n to sampleBuffer[n - 1], so valid IDs run from 1 to 60. Any other value plays
     * nothing and changes no state. For example, noteID 20 plays index 19, the c2 hash sample.
     */
    public void playNote(int noteID) {
        // only notes 1..13 record the last played sound id
        switch (noteID) {
            case 1:
                // The arguments are left and right volume 1.0, priority 0, loop 0 (play once) and
                // rate 1.0 (normal speed). A sample that is still loading when its key is pressed
                // may not sound.
                soundPool.play(sampleBuffer[0], 1, 1, 0, 0, 1);
                currentSoundId = sampleBuffer[0];
                break;
            case 2:
                soundPool.play(sampleBuffer[1], 1, 1, 0, 0, 1);
                currentSoundId = sampleBuffer[1];
                break;
            case 3:
                soundPool.play(sampleBuffer[2], 1, 1, 0, 0, 1);
                currentSoundId = sampleBuffer[2];
                break;
            case 4:
                soundPool.play(sampleBuffer[3], 1, 1, 0, 0, 1);
                currentSoundId = sampleBuffer[3];
                break;
            case 5:
                soundPool.play(sampleBuffer[4], 1, 1, 0, 0, 1);
                currentSoundId = sampleBuffer[4];
                break;
            case 6:
                soundPool.play(sampleBuffer[5], 1, 1, 0, 0, 1);
                currentSoundId = sampleBuffer[5];
                break;
            case 7:
                soundPool.play(sampleBuffer[6], 1, 1, 0, 0, 1);
                currentSoundId = sampleBuffer[6];
                break;

            case 8:
                soundPool.play(sampleBuffer[7], 1, 1, 0, 0, 1);
                currentSoundId = sampleBuffer[7];
                break;
            case 9:
                soundPool.play(sampleBuffer[8], 1, 1, 0, 0, 1);
                currentSoundId = sampleBuffer[8];
                break;
            case 10:
                soundPool.play(sampleBuffer[9], 1, 1, 0, 0, 1);
                currentSoundId = sampleBuffer[9];
                break;
            case 11:
                soundPool.play(sampleBuffer[10], 1, 1, 0, 0, 1);
                currentSoundId = sampleBuffer[10];
                break;
            case 12:
                soundPool.play(sampleBuffer[11], 1, 1, 0, 0, 1);
                currentSoundId = sampleBuffer[11];
                break;

            case 13:
                soundPool.play(sampleBuffer[12], 1, 1, 0, 0, 1);
                currentSoundId = sampleBuffer[12];
                break;
            case 14:
                soundPool.play(sampleBuffer[13], 1, 1, 0, 0, 1);
                break;
            case 15:
                soundPool.play(sampleBuffer[14], 1, 1, 0, 0, 1);
                break;
            case 16:
                soundPool.play(sampleBuffer[15], 1, 1, 0, 0, 1);
                break;

            case 17:
                soundPool.play(sampleBuffer[16], 1, 1, 0, 0, 1);
                break;
            case 18:
                soundPool.play(sampleBuffer[17], 1, 1, 0, 0, 1);
                break;
            case 19:
                soundPool.play(sampleBuffer[18], 1, 1, 0, 0, 1);
                break;

            case 20:
                soundPool.play(sampleBuffer[19], 1, 1, 0, 0, 1);
                break;
            case 21:
                soundPool.play(sampleBuffer[20], 1, 1, 0, 0, 1);
                break;
            case 22:
                soundPool.play(sampleBuffer[21], 1, 1, 0, 0, 1);
                break;
            case 23:
                soundPool.play(sampleBuffer[22], 1, 1, 0, 0, 1);
                break;

            case 24:
                soundPool.play(sampleBuffer[23], 1, 1, 0, 0, 1);
                break;
            case 25:
                soundPool.play(sampleBuffer[24], 1, 1, 0, 0, 1);
                break;
            case 26:
                soundPool.play(sampleBuffer[25], 1, 1, 0, 0, 1);
                break;

            case 27:
                soundPool.play(sampleBuffer[26], 1, 1, 0, 0, 1);
                break;
            case 28:
                soundPool.play(sampleBuffer[27], 1, 1, 0, 0, 1);
                break;
            case 29:
                soundPool.play(sampleBuffer[28], 1, 1, 0, 0, 1);
                break;
            case 30:
                soundPool.play(sampleBuffer[29], 1, 1, 0, 0, 1);
                break;

            case 31:
                soundPool.play(sampleBuffer[30], 1, 1, 0, 0, 1);
                break;
            case 32:
                soundPool.play(sampleBuffer[31], 1, 1, 0, 0, 1);
                break;
            case 33:
                soundPool.play(sampleBuffer[32], 1, 1, 0, 0, 1);
                break;

            case 34:
                soundPool.play(sampleBuffer[33], 1, 1, 0, 0, 1);
                break;
            case 35:
                soundPool.play(sampleBuffer[34], 1, 1, 0, 0, 1);
                break;
            case 36:
                soundPool.play(sampleBuffer[35], 1, 1, 0, 0, 1);
                break;
            case 37:
                soundPool.play(sampleBuffer[36], 1, 1, 0, 0, 1);
                break;

            case 38:
                soundPool.play(sampleBuffer[37], 1, 1, 0, 0, 1);
                break;
            case 39:
                soundPool.play(sampleBuffer[38], 1, 1, 0, 0, 1);
                break;
            case 40:
                soundPool.play(sampleBuffer[39], 1, 1, 0, 0, 1);
                break;

            case 41:
                soundPool.play(sampleBuffer[40], 1, 1, 0, 0, 1);
                break;
            case 42:
                soundPool.play(sampleBuffer[41], 1, 1, 0, 0, 1);
                break;
            case 43:
                soundPool.play(sampleBuffer[42], 1, 1, 0, 0, 1);
                break;
            case 44:
                soundPool.play(sampleBuffer[43], 1, 1, 0, 0, 1);
                break;

            case 45:
                soundPool.play(sampleBuffer[44], 1, 1, 0, 0, 1);
                break;
            case 46:
                soundPool.play(sampleBuffer[45], 1, 1, 0, 0, 1);
                break;
            case 47:
                soundPool.play(sampleBuffer[46], 1, 1, 0, 0, 1);
                break;

            case 48:
                soundPool.play(sampleBuffer[47], 1, 1, 0, 0, 1);
                break;
            case 49:
                soundPool.play(sampleBuffer[48], 1, 1, 0, 0, 1);
                break;
            case 50:
                soundPool.play(sampleBuffer[49], 1, 1, 0, 0, 1);
                break;
            case 51:
                soundPool.play(sampleBuffer[50], 1, 1, 0, 0, 1);
                break;

            case 52:
                soundPool.play(sampleBuffer[51], 1, 1, 0, 0, 1);
                break;
            case 53:
                soundPool.play(sampleBuffer[52], 1, 1, 0, 0, 1);
                break;
            case 54:
                soundPool.play(sampleBuffer[53], 1, 1, 0, 0, 1);
                break;
            case 55:
                soundPool.play(sampleBuffer[54], 1, 1, 0, 0, 1);
                break;
            case 56:
                soundPool.play(sampleBuffer[55], 1, 1, 0, 0, 1);
                break;
            case 57:
                soundPool.play(sampleBuffer[56], 1, 1, 0, 0, 1);
                break;

            case 58:
                soundPool.play(sampleBuffer[57], 1, 1, 0, 0, 1);
                break;
            case 59:
                soundPool.play(sampleBuffer[58], 1, 1, 0, 0, 1);
                break;
            case 60:
                soundPool.play(sampleBuffer[59], 1, 1, 0, 0, 1);
                break;
        }

    }

    public void showPermissionDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        // AlertDialog builds its own layout when it is first shown, so the custom layout is set
        // only after show(). Set earlier, it would be replaced, and the findViewById calls below
        // would return null.
        dialog.setContentView(R.layout.permissiondialog);

        TextView textView = dialog.findViewById(R.id.permissiontextview);
        Button permissionButton = dialog.findViewById(R.id.permissionButton);
        String msg = getString(R.string.msg1);
        // msg1 holds HTML markup, which fromHtml turns into styled text instead of showing the
        // tags.
        textView.setText(Html.fromHtml(msg));

        // The lambda parameter named View is the clicked view, not the View class. It is passed on
        // together with the dialog.
        permissionButton.setOnClickListener(View -> openAppSettings(dialog, View));

    }

    public void openRecordedFiles() {
        try {
            Intent recordedFile_intent = new Intent(this, RecordedFile.class);
            startActivity(recordedFile_intent);
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        }

    }


}
