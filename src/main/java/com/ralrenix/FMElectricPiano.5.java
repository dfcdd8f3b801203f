package com.ralrenix;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Piano.Keyboard.Classic_Music.R;

import listener.KeyTouchHandler;

/**
 * Electric Piano
 */
public class FMElectricPiano extends AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {
    // SoundPool is loading all the sample sounds and playing them
    SoundPool soundPool;
    //Sound pool list stores id for each note
    int[] soundIds = new int[60];
    // Sound id of the last note recorded by playNote
    int streamId = 0;
    //Shared preference
    SharedPreferences keyPrefs;
    //Key image views
    private ImageView altKeyFirst;
    private ImageView altKeySecond;
    private ImageView altKeyThird;
    private ImageView altKeyFourth;
    private ImageView altKeyFifth;
    private ImageView altKeySixth;


    ImageView imageView;

    //Function to load each note
    public void loadSounds() {
        // The layout is 60 entries in five blocks of 12. Each block holds the naturals C, D, E, F,
        // G, A, B at offsets 0 to 6, then the sharps C#, D#, F#, G#, A# at offsets 7 to 11. For
        // example, index 19 is block 1, offset 7, which is fm_c2_hash. playNote relies on this
        // order, so any change here must be matched there.
        try {
            // load returns a sound ID right away, but decoding finishes later and is reported
            // through onLoadComplete. A note played before its sample has loaded produces no
            // sound.
            soundIds[0] = soundPool.load(this, R.raw.fm_c1_slow_slow, 1);
            soundIds[1] = soundPool.load(this, R.raw.fm_d1_slow_slow, 1);
            soundIds[2] = soundPool.load(this, R.raw.fm_e1_slow_slow, 1);
            soundIds[3] = soundPool.load(this, R.raw.fm_f1_slow_slow, 1);
            soundIds[4] = soundPool.load(this, R.raw.fm_g1_slow_slow, 1);
            soundIds[5] = soundPool.load(this, R.raw.fm_a2_slow_slow, 1);
            soundIds[6] = soundPool.load(this, R.raw.fm_b2_slow_slow, 1);
            soundIds[7] = soundPool.load(this, R.raw.fm_c1_hash_slow_slow, 1);
            soundIds[8] = soundPool.load(this, R.raw.fm_d1_hash_slow_slow, 1);
            soundIds[9] = soundPool.load(this, R.raw.fm_f1_hash_slow_slow, 1);
            soundIds[10] = soundPool.load(this, R.raw.fm_g1_hash_slow_slow, 1);
            soundIds[11] = soundPool.load(this, R.raw.fm_a2_hash_slow_slow, 1);
            // Index 12 starts the second block, so the twelve entries above (0 to 11) make up one
            // full block.
            soundIds[12] = soundPool.load(this, R.raw.fm_c2_slow_slow, 1);

            // Block 1 (indices 12 to 23) follows the same natural-then-sharp order as block 0.
            soundIds[13] = soundPool.load(this, R.raw.fm_d2_slow_slow, 1);
            soundIds[14] = soundPool.load(this, R.raw.fm_e2_slow_slow, 1);
            soundIds[15] = soundPool.load(this, R.raw.fm_f2_slow_slow, 1);
            soundIds[16] = soundPool.load(this, R.raw.fm_g2_slow_slow, 1);
            soundIds[17] = soundPool.load(this, R.raw.fm_a3_slow_slow, 1);
            soundIds[18] = soundPool.load(this, R.raw.fm_b3_slow_slow, 1);
            soundIds[19] = soundPool.load(this, R.raw.fm_c2_hash_slow_slow, 1);
            soundIds[20] = soundPool.load(this, R.raw.fm_d2_hash_slow_slow, 1);
            soundIds[21] = soundPool.load(this, R.raw.fm_f2_hash_slow_slow, 1);
            soundIds[22] = soundPool.load(this, R.raw.fm_g2_hash_slow_slow, 1);
            soundIds[23] = soundPool.load(this, R.raw.fm_a3_hash_slow_slow, 1);


            // Block 2 covers indices 24 to 35.
            soundIds[24] = soundPool.load(this, R.raw.fm_c3_slow_slow, 1);
            soundIds[25] = soundPool.load(this, R.raw.fm_d3_slow_slow, 1);
            soundIds[26] = soundPool.load(this, R.raw.fm_e3_slow_slow, 1);
            soundIds[27] = soundPool.load(this, R.raw.fm_f3_slow_slow, 1);
            soundIds[28] = soundPool.load(this, R.raw.fm_g3_slow_slow, 1);
            soundIds[29] = soundPool.load(this, R.raw.fm_a4_slow_slow, 1);
            soundIds[30] = soundPool.load(this, R.raw.fm_b4_slow_slow, 1);
            soundIds[31] = soundPool.load(this, R.raw.fm_c3_hash_slow_slow, 1);

            soundIds[32] = soundPool.load(this, R.raw.fm_d3_hash_slow_slow, 1);
            soundIds[33] = soundPool.load(this, R.raw.fm_f3_hash_slow_slow, 1);
            soundIds[34] = soundPool.load(this, R.raw.fm_g3_hash_slow_slow, 1);
            soundIds[35] = soundPool.load(this, R.raw.fm_a4_hash_slow_slow, 1);

            // Block 3 covers indices 36 to 47.
            soundIds[36] = soundPool.load(this, R.raw.fm_c4_slow_slow, 1);
            soundIds[37] = soundPool.load(this, R.raw.fm_d4_slow_slow, 1);
            soundIds[38] = soundPool.load(this, R.raw.fm_e4_slow_slow, 1);
            soundIds[39] = soundPool.load(this, R.raw.fm_f4_slow_slow, 1);
            soundIds[40] = soundPool.load(this, R.raw.fm_g4_slow_slow, 1);
            soundIds[41] = soundPool.load(this, R.raw.fm_a5_slow_slow, 1);
            soundIds[42] = soundPool.load(this, R.raw.fm_b5_slow_slow, 1);
            soundIds[43] = soundPool.load(this, R.raw.fm_c4_hash_slow_slow, 1);

            soundIds[44] = soundPool.load(this, R.raw.fm_d4_hash_slow_slow, 1);
            soundIds[45] = soundPool.load(this, R.raw.fm_f4_hash_slow_slow, 1);
            soundIds[46] = soundPool.load(this, R.raw.fm_g4_hash_slow_slow, 1);
            soundIds[47] = soundPool.load(this, R.raw.fm_a5_hash_slow_slow, 1);

            // Block 4 covers indices 48 to 59, the last slot of the 60-entry array.
            soundIds[48] = soundPool.load(this, R.raw.fm_c5_slow_slow, 1);
            soundIds[49] = soundPool.load(this, R.raw.fm_d5_slow_slow, 1);
            soundIds[50] = soundPool.load(this, R.raw.fm_e5_slow_slow, 1);
            soundIds[51] = soundPool.load(this, R.raw.fm_f5_slow_slow, 1);
            soundIds[52] = soundPool.load(this, R.raw.fm_g5_slow_slow, 1);
            soundIds[53] = soundPool.load(this, R.raw.fm_a6_slow_slow, 1);
            soundIds[54] = soundPool.load(this, R.raw.fm_b6_slow_slow, 1);
            soundIds[55] = soundPool.load(this, R.raw.fm_c5_hash_slow_slow, 1);

            soundIds[56] = soundPool.load(this, R.raw.fm_d5_hash_slow_slow, 1);
            soundIds[57] = soundPool.load(this, R.raw.fm_f5_hash_slow_slow, 1);
            soundIds[58] = soundPool.load(this, R.raw.fm_g5_hash_slow_slow, 1);
            soundIds[59] = soundPool.load(this, R.raw.fm_a6_hash_slow_slow, 1);

        } catch (NullPointerException ignored) {
            // If soundPool is null, the first load throws and nothing after it runs. Every entry
            // from that point on keeps its default value of 0.
            ignored.printStackTrace();

        }
    }

    //Function to play each note
    public void playNote(int n) {
        // n is 1-based: note n plays soundIds[n - 1], so n = 20 plays index 19. Any n outside 1 to
        // 60 matches no case and plays nothing.
        switch (n) {
            case 1:
                // The arguments are left and right volume at full (1), priority 0, loop 0 (play
                // once) and rate 1 (normal speed). The stream ID that play returns is not kept.
                soundPool.play(soundIds[0], 1, 1, 0, 0, 1);
                // This stores the sound ID from soundIds, not the value returned by play.
                streamId = soundIds[0];
                break;
            case 2:
                soundPool.play(soundIds[1], 1, 1, 0, 0, 1);
                streamId = soundIds[1];
                break;
            case 3:
                soundPool.play(soundIds[2], 1, 1, 0, 0, 1);
                streamId = soundIds[2];
                break;
            case 4:
                soundPool.play(soundIds[3], 1, 1, 0, 0, 1);
                streamId = soundIds[3];
                break;
            case 5:
                soundPool.play(soundIds[4], 1, 1, 0, 0, 1);
                streamId = soundIds[4];
                break;
            case 6:
                soundPool.play(soundIds[5], 1, 1, 0, 0, 1);
                streamId = soundIds[5];
                break;
            case 7:
                soundPool.play(soundIds[6], 1, 1, 0, 0, 1);
                streamId = soundIds[6];
                break;
            case 8:
                soundPool.play(soundIds[7], 1, 1, 0, 0, 1);
                streamId = soundIds[7];
                break;
            case 9:
                soundPool.play(soundIds[8], 1, 1, 0, 0, 1);
                streamId = soundIds[8];
                break;
            case 10:
                soundPool.play(soundIds[9], 1, 1, 0, 0, 1);
                streamId = soundIds[9];
                break;
            case 11:
                soundPool.play(soundIds[10], 1, 1, 0, 0, 1);
                streamId = soundIds[10];
                break;
            case 12:
                soundPool.play(soundIds[11], 1, 1, 0, 0, 1);
                streamId = soundIds[11];
                break;
            case 13:
                soundPool.play(soundIds[12], 1, 1, 0, 0, 1);
                streamId = soundIds[12];
                break;
            case 14:
                soundPool.play(soundIds[13], 1, 1, 0, 0, 1);
                break;
            case 15:
                soundPool.play(soundIds[14], 1, 1, 0, 0, 1);
                break;
            case 16:
                soundPool.play(soundIds[15], 1, 1, 0, 0, 1);
                break;
            case 17:
                soundPool.play(soundIds[16], 1, 1, 0, 0, 1);
                break;
            case 18:
                soundPool.play(soundIds[17], 1, 1, 0, 0, 1);
                break;
            case 19:
                soundPool.play(soundIds[18], 1, 1, 0, 0, 1);
                break;
            case 20:
                soundPool.play(soundIds[19], 1, 1, 0, 0, 1);
                break;
            case 21:
                soundPool.play(soundIds[20], 1, 1, 0, 0, 1);
                break;
            case 22:
                soundPool.play(soundIds[21], 1, 1, 0, 0, 1);
                break;
            case 23:
                soundPool.play(soundIds[22], 1, 1, 0, 0, 1);
                break;
            case 24:
                soundPool.play(soundIds[23], 1, 1, 0, 0, 1);
                break;
            case 25:
                soundPool.play(soundIds[24], 1, 1, 0, 0, 1);
                break;
            case 26:
                soundPool.play(soundIds[25], 1, 1, 0, 0, 1);
                break;
            case 27:
                soundPool.play(soundIds[26], 1, 1, 0, 0, 1);
                break;
            case 28:
                soundPool.play(soundIds[27], 1, 1, 0, 0, 1);
                break;
            case 29:
                soundPool.play(soundIds[28], 1, 1, 0, 0, 1);
                break;
            case 30:
                soundPool.play(soundIds[29], 1, 1, 0, 0, 1);
                break;
            case 31:
                soundPool.play(soundIds[30], 1, 1, 0, 0, 1);
                break;
            case 32:
                soundPool.play(soundIds[31], 1, 1, 0, 0, 1);
                break;
            case 33:
                soundPool.play(soundIds[32], 1, 1, 0, 0, 1);
                break;
            case 34:
                soundPool.play(soundIds[33], 1, 1, 0, 0, 1);
                break;
            case 35:
                soundPool.play(soundIds[34], 1, 1, 0, 0, 1);
                break;
            case 36:
                soundPool.play(soundIds[35], 1, 1, 0, 0, 1);
                break;
            case 37:
                soundPool.play(soundIds[36], 1, 1, 0, 0, 1);
                break;
            case 38:
                soundPool.play(soundIds[37], 1, 1, 0, 0, 1);
                break;
            case 39:
                soundPool.play(soundIds[38], 1, 1, 0, 0, 1);
                break;
            case 40:
                soundPool.play(soundIds[39], 1, 1, 0, 0, 1);
                break;
            case 41:
                soundPool.play(soundIds[40], 1, 1, 0, 0, 1);
                break;
            case 42:
                soundPool.play(soundIds[41], 1, 1, 0, 0, 1);
                break;
            case 43:
                soundPool.play(soundIds[42], 1, 1, 0, 0, 1);
                break;
            case 44:
                soundPool.play(soundIds[43], 1, 1, 0, 0, 1);
                break;
            case 45:
                soundPool.play(soundIds[44], 1, 1, 0, 0, 1);
                break;
            case 46:
                soundPool.play(soundIds[45], 1, 1, 0, 0, 1);
                break;
            case 47:
                soundPool.play(soundIds[46], 1, 1, 0, 0, 1);
                break;
            case 48:
                soundPool.play(soundIds[47], 1, 1, 0, 0, 1);
                break;
            case 49:
                soundPool.play(soundIds[48], 1, 1, 0, 0, 1);
                break;
            case 50:
                soundPool.play(soundIds[49], 1, 1, 0, 0, 1);
                break;
            case 51:
                soundPool.play(soundIds[50], 1, 1, 0, 0, 1);
                break;
            case 52:
                soundPool.play(soundIds[51], 1, 1, 0, 0, 1);
                break;
            case 53:
                soundPool.play(soundIds[52], 1, 1, 0, 0, 1);
                break;
            case 54:
                soundPool.play(soundIds[53], 1, 1, 0, 0, 1);
                break;
            case 55:
                soundPool.play(soundIds[54], 1, 1, 0, 0, 1);
                break;
            case 56:
                soundPool.play(soundIds[55], 1, 1, 0, 0, 1);
                break;
            case 57:
                soundPool.play(soundIds[56], 1, 1, 0, 0, 1);
                break;
            case 58:
                soundPool.play(soundIds[57], 1, 1, 0, 0, 1);
                break;
            case 59:
                soundPool.play(soundIds[58], 1, 1, 0, 0, 1);
                break;
            case 60:
                soundPool.play(soundIds[59], 1, 1, 0, 0, 1);
                break;
        }
    }

    // Dialog asking the user for a permission
    public void showPermissionDialog() {
        //Alert Dialogue for asking the user permission
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog is created from a builder with no title, message or buttons, because its
        // whole content comes from the custom layout set below.
        final AlertDialog dialog = builder.create();
        dialog.show();
        // setContentView must come after show(). AlertDialog installs its own layout when it is
        // first shown, and that would replace any view set earlier. The two findViewById calls
        // below only find their views once this layout is in place.
        dialog.setContentView(R.layout.permissiondialog);
        TextView infoText = dialog.findViewById(R.id.permissiontextview);
        Button permissionButton = dialog.findViewById(R.id.permissionButton);
        // R.string.msg1 is parsed as HTML, so markup inside that string resource is rendered as
        // formatting rather than shown as text.
        infoText.setText(Html.fromHtml(getString(R.string.msg1)));
        // The dialog is passed in along with the clicked view so openAppSettings can act on this
        // dialog instance.
        permissionButton.setOnClickListener(v -> openAppSettings(dialog, v));
    }
}
