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

import callback.KeyTouchHandler;

/**
 * Piano screen that plays one sample per key, with 60 key slots loaded from raw resources into a
 * SoundPool.
 */
public class ClavisPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener,
        View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {
    private String title;

    SoundPool soundPool;
    /**
     * Holds SoundPool sound IDs, one per key. Indexes 0 to 59 follow the load order in loadSounds,
     * and playNote(n) reads index n - 1.
     */
    int[] soundIds = new int[60];

    /**
     * Stores the sound ID passed to play, not the stream ID that play returns.
     */
    int lastSoundId = 0;

    private ImageView helpImage;

    private ImageView backImage, muteImage;

    private ImageView recordImage, playImage, stopImage, settingsImage, shareImage;

    boolean adsDenied = false;

    /**
     * Fills soundIds in five blocks of 12: seven *_slow files at 12b to 12b+6, then five
     * *_hash_slow files at 12b+7 to 12b+11, for b from 0 to 4. For example, index 38 is
     * clavis_e4_slow and index 43 is clavis_c4_hash_slow. Reordering these lines changes which
     * sample each key number plays. SoundPool loads asynchronously, so an ID is returned before
     * its sample is ready to play.
     */
    public void loadSounds() {
        // If soundPool has not been created yet, the first load throws. The exception is printed,
        // and every entry keeps its default value of 0.
        try {
        soundIds[0] = soundPool.load(this, R.raw.clavis_c1_slow, 1);
        soundIds[1] = soundPool.load(this, R.raw.clavis_d1_slow, 1);
        soundIds[2] = soundPool.load(this, R.raw.clavis_e1_slow, 1);
        soundIds[3] = soundPool.load(this, R.raw.clavis_f1_slow, 1);
        soundIds[4] = soundPool.load(this, R.raw.clavis_g1_slow, 1);
        soundIds[5] = soundPool.load(this, R.raw.clavis_a2_slow, 1);
        soundIds[6] = soundPool.load(this, R.raw.clavis_b2_slow, 1);

        // The hash group covers c, d, f, g and a only, so each block holds 7 + 5 = 12 entries, not
        // 14.
        soundIds[7] = soundPool.load(this, R.raw.clavis_c1_hash_slow, 1);
        soundIds[8] = soundPool.load(this, R.raw.clavis_d1_hash_slow, 1);
        soundIds[9] = soundPool.load(this, R.raw.clavis_f1_hash_slow, 1);
        soundIds[10] = soundPool.load(this, R.raw.clavis_g1_hash_slow, 1);
        soundIds[11] = soundPool.load(this, R.raw.clavis_a2_hash_slow, 1);

        soundIds[12] = soundPool.load(this, R.raw.clavis_c2_slow, 1);
        soundIds[13] = soundPool.load(this, R.raw.clavis_d2_slow, 1);
        soundIds[14] = soundPool.load(this, R.raw.clavis_e2_slow, 1);
        soundIds[15] = soundPool.load(this, R.raw.clavis_f2_slow, 1);
        soundIds[16] = soundPool.load(this, R.raw.clavis_g2_slow, 1);
        soundIds[17] = soundPool.load(this, R.raw.clavis_a3_slow, 1);
        soundIds[18] = soundPool.load(this, R.raw.clavis_b3_slow, 1);

        soundIds[19] = soundPool.load(this, R.raw.clavis_c2_hash_slow, 1);
        soundIds[20] = soundPool.load(this, R.raw.clavis_d2_hash_slow, 1);
        soundIds[21] = soundPool.load(this, R.raw.clavis_f2_hash_slow, 1);
        soundIds[22] = soundPool.load(this, R.raw.clavis_g2_hash_slow, 1);
        soundIds[23] = soundPool.load(this, R.raw.clavis_a3_hash_slow, 1);

        soundIds[24] = soundPool.load(this, R.raw.clavis_c3_slow, 1);
        soundIds[25] = soundPool.load(this, R.raw.clavis_d3_slow, 1);
        soundIds[26] = soundPool.load(this, R.raw.clavis_e3_slow, 1);
        soundIds[27] = soundPool.load(this, R.raw.clavis_f3_slow, 1);
        soundIds[28] = soundPool.load(this, R.raw.clavis_g3_slow, 1);
        soundIds[29] = soundPool.load(this, R.raw.clavis_a4_slow, 1);
        soundIds[30] = soundPool.load(this, R.raw.clavis_b4_slow, 1);

        soundIds[31] = soundPool.load(this, R.raw.clavis_c3_hash_slow, 1);
        soundIds[32] = soundPool.load(this, R.raw.clavis_d3_hash_slow, 1);
        soundIds[33] = soundPool.load(this, R.raw.clavis_f3_hash_slow, 1);
        soundIds[34] = soundPool.load(this, R.raw.clavis_g3_hash_slow, 1);
        soundIds[35] = soundPool.load(this, R.raw.clavis_a4_hash_slow, 1);

        soundIds[36] = soundPool.load(this, R.raw.clavis_c4_slow, 1);
        soundIds[37] = soundPool.load(this, R.raw.clavis_d4_slow, 1);
        soundIds[38] = soundPool.load(this, R.raw.clavis_e4_slow, 1);
        soundIds[39] = soundPool.load(this, R.raw.clavis_f4_slow, 1);
        soundIds[40] = soundPool.load(this, R.raw.clavis_g4_slow, 1);
        soundIds[41] = soundPool.load(this, R.raw.clavis_a5_slow, 1);
        soundIds[42] = soundPool.load(this, R.raw.clavis_b5_slow, 1);

        soundIds[43] = soundPool.load(this, R.raw.clavis_c4_hash_slow, 1);
        soundIds[44] = soundPool.load(this, R.raw.clavis_d4_hash_slow, 1);
        soundIds[45] = soundPool.load(this, R.raw.clavis_f4_hash_slow, 1);
        soundIds[46] = soundPool.load(this, R.raw.clavis_g4_hash_slow, 1);
        soundIds[47] = soundPool.load(this, R.raw.clavis_a5_hash_slow, 1);

        soundIds[48] = soundPool.load(this, R.raw.clavis_c5_slow, 1);
        soundIds[49] = soundPool.load(this, R.raw.clavis_d5_slow, 1);
        soundIds[50] = soundPool.load(this, R.raw.clavis_e5_slow, 1);
        soundIds[51] = soundPool.load(this, R.raw.clavis_f5_slow, 1);
        soundIds[52] = soundPool.load(this, R.raw.clavis_g5_slow, 1);
        soundIds[53] = soundPool.load(this, R.raw.clavis_a6_slow, 1);
        soundIds[54] = soundPool.load(this, R.raw.clavis_b6_slow, 1);

        soundIds[55] = soundPool.load(this, R.raw.clavis_c5_hash_slow, 1);
        soundIds[56] = soundPool.load(this, R.raw.clavis_d5_hash_slow, 1);
        soundIds[57] = soundPool.load(this, R.raw.clavis_f5_hash_slow, 1);
        soundIds[58] = soundPool.load(this, R.raw.clavis_g5_hash_slow, 1);
        soundIds[59] = soundPool.load(this, R.raw.clavis_a6_hash_slow, 1);
    } catch (NullPointerException nullPointerException) {nullPointerException.printStackTrace();}
    }




    /**
     * Takes a 1-based key number from 1 to 60 and plays soundIds[note - 1]. For example, note 20
     * plays index 19, which is clavis_c2_hash_slow. Any other number matches no case and does
     * nothing. Each call plays at full left and right volume, priority 0, no loop and normal rate.
     */
    public void playNote(int note) {
        switch(note) {
            // Only cases 1 to 13 update lastSoundId. From case 14 onward the field keeps whatever
            // value it held before.
            case 1:
                soundPool.play(soundIds[0], 1, 1, 0, 0, 1);
                lastSoundId = soundIds[0];
                break;
            case 2:
                soundPool.play(soundIds[1], 1, 1, 0, 0, 1);
                lastSoundId = soundIds[1];
                break;
            case 3:
                soundPool.play(soundIds[2], 1, 1, 0, 0, 1);
                lastSoundId = soundIds[2];
                break;
            case 4:
                soundPool.play(soundIds[3], 1, 1, 0, 0, 1);
                lastSoundId = soundIds[3];
                break;
            case 5:
                soundPool.play(soundIds[4], 1, 1, 0, 0, 1);
                lastSoundId = soundIds[4];
                break;
            case 6:
                soundPool.play(soundIds[5], 1, 1, 0, 0, 1);
                lastSoundId = soundIds[5];
                break;
            case 7:
                soundPool.play(soundIds[6], 1, 1, 0, 0, 1);
                lastSoundId = soundIds[6];
                break;
            case 8:
                soundPool.play(soundIds[7], 1, 1, 0, 0, 1);
                lastSoundId = soundIds[7];
                break;
            case 9:
                soundPool.play(soundIds[8], 1, 1, 0, 0, 1);
                lastSoundId = soundIds[8];
                break;
            case 10:
                soundPool.play(soundIds[9], 1, 1, 0, 0, 1);
                lastSoundId = soundIds[9];
                break;
            case 11:
                soundPool.play(soundIds[10], 1, 1, 0, 0, 1);
                lastSoundId = soundIds[10];
                break;
            case 12:
                soundPool.play(soundIds[11], 1, 1, 0, 0, 1);
                lastSoundId = soundIds[11];
                break;
            case 13:
                soundPool.play(soundIds[12], 1, 1, 0, 0, 1);
                lastSoundId = soundIds[12];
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

    /**
     * Shows a dialog with a custom layout whose button leads to openAppSettings.
     */
    public void showPermissionDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        final AlertDialog dialog = builder.create();
        dialog.show();
        // On an AlertDialog this must come after show(). Showing the dialog installs its default
        // layout, which would replace content set any earlier.
        dialog.setContentView(R.layout.permissiondialog);

        // These lookups work only once the custom layout is in place. Called before setContentView
        // they would return null, and the next lines would throw.
        TextView textView = dialog.findViewById(R.id.permissiontextview);
        Button button = dialog.findViewById(R.id.permissionButton);

        // The string resource is parsed as HTML, so markup in msg1 is rendered instead of shown as
        // text.
        textView.setText(Html.fromHtml(getString(R.string.msg1)));

        // Passes the dialog along so openAppSettings receives it together with the clicked view.
        button.setOnClickListener(view1 -> openAppSettings(dialog, view1));
    }

    /**
     * A NullPointerException from stopping or launching is printed and swallowed, so the screen
     * stays open if either step throws.
     */
    public void openRecordedFiles() {
        try {
            // Stops any recording before RecordedFile opens, so the recording ends before the file
            // screen starts.
            stopRecording();
            Intent intent = new Intent(this, RecordedFile.class);
            startActivity(intent);
        } catch (NullPointerException nullPointerException) {nullPointerException.printStackTrace();}
    }

}
