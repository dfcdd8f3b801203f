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

import listeners.KeyTouchHandler;

/**
 * Activity for the honky-tonk keyboard; it also acts as the listener for sound loading, touches,
 * the seek bar and key touches, so those callbacks all share its fields.
 */
public class HonkyTonkpianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener , View.OnTouchListener , SeekBar.OnSeekBarChangeListener , KeyTouchHandler {
    private String currentText;
    private ImageView backgroundImage;
    private ImageView keyboardImage;
    private ImageView highlightImage;
    private ImageView pressedKeyImage;
    private ImageView shadowImage;
    private ImageView iconImage;
    private ImageView overlayImage;
    SoundPool soundPool;
    private ImageView frameImage;
    /**
     * One slot per note sample, filled by loadSounds. A slot stays 0 until its load call returns.
     */
    int[] soundIds = new int[60];
    /**
     * Holds a SoundPool sound id, not the stream id that play returns. It stays 0 until one of
     * notes 1 to 13 is played.
     */
    int lastSoundId = 0;
    int noteIndex = 0;


    /**
     * Fills all 60 slots with a fixed layout: each octave takes 12 slots, with the naturals C D E
     * F G A B first and then the sharps C# D# F# G# A#. Slot = octave block * 12 + position. For
     * example, soundIds[19] is the second block (12) plus the first sharp (7), which is
     * honky_c2_hash_slow. Reordering these lines changes which note every key plays.
     */
    public void loadSounds() {


        // If soundPool is null, the very first load throws, so no slot is filled and every entry
        // stays 0.
        try {


            // Loading is asynchronous and finishes later through the load-complete callback.
            // Playing a sound before that callback reports it done may produce no sound. The
            // priority argument 1 is not used by current platform versions.
            soundIds[0] = soundPool.load(this, R.raw.honky_c1_slow, 1);
            soundIds[1] = soundPool.load(this, R.raw.honky_d1_slow, 1);
            soundIds[2] = soundPool.load(this, R.raw.honky_e1_slow, 1);
            soundIds[3] = soundPool.load(this, R.raw.honky_f1_slow, 1);
            soundIds[4] = soundPool.load(this, R.raw.honky_g1_slow, 1);
            soundIds[5] = soundPool.load(this, R.raw.honky_a2_slow, 1);
            soundIds[6] = soundPool.load(this, R.raw.honky_b2_slow, 1);
            soundIds[7] = soundPool.load(this, R.raw.honky_c1_hash_slow, 1);
            soundIds[8] = soundPool.load(this, R.raw.honky_d1_hash_slow, 1);
            soundIds[9] = soundPool.load(this, R.raw.honky_f1_hash_slow, 1);
            soundIds[10] = soundPool.load(this, R.raw.honky_g1_hash_slow, 1);
            soundIds[11] = soundPool.load(this, R.raw.honky_a2_hash_slow, 1);
            soundIds[12] = soundPool.load(this, R.raw.honky_c2_slow, 1);
            soundIds[13] = soundPool.load(this, R.raw.honky_d2_slow, 1);
            soundIds[14] = soundPool.load(this, R.raw.honky_e2_slow, 1);
            soundIds[15] = soundPool.load(this, R.raw.honky_f2_slow, 1);
            soundIds[16] = soundPool.load(this, R.raw.honky_g2_slow, 1);
            soundIds[17] = soundPool.load(this, R.raw.honky_a3_slow, 1);
            soundIds[18] = soundPool.load(this, R.raw.honky_b3_slow, 1);
            soundIds[19] = soundPool.load(this, R.raw.honky_c2_hash_slow, 1);
            soundIds[20] = soundPool.load(this, R.raw.honky_d2_hash_slow, 1);
            soundIds[21] = soundPool.load(this, R.raw.honky_f2_hash_slow, 1);
            soundIds[22] = soundPool.load(this, R.raw.honky_g2_hash_slow, 1);
            soundIds[23] = soundPool.load(this, R.raw.honky_a3_hash_slow, 1);
            soundIds[24] = soundPool.load(this, R.raw.honky_c3_slow, 1);


            soundIds[25] = soundPool.load(this, R.raw.honky_d3_slow, 1);
            soundIds[26] = soundPool.load(this, R.raw.honky_e3_slow, 1);
            soundIds[27] = soundPool.load(this, R.raw.honky_f3_slow, 1);
            soundIds[28] = soundPool.load(this, R.raw.honky_g3_slow, 1);
            soundIds[29] = soundPool.load(this, R.raw.honky_a4_slow, 1);
            soundIds[30] = soundPool.load(this, R.raw.honky_b4_slow, 1);
            soundIds[31] = soundPool.load(this, R.raw.honky_c3_hash_slow, 1);
            soundIds[32] = soundPool.load(this, R.raw.honky_d3_hash_slow, 1);
            soundIds[33] = soundPool.load(this, R.raw.honky_f3_hash_slow, 1);
            soundIds[34] = soundPool.load(this, R.raw.honky_g3_hash_slow, 1);
            soundIds[35] = soundPool.load(this, R.raw.honky_a4_hash_slow, 1);


            soundIds[36] = soundPool.load(this, R.raw.honky_c4_slow, 1);
            soundIds[37] = soundPool.load(this, R.raw.honky_d4_slow, 1);
            soundIds[38] = soundPool.load(this, R.raw.honky_e4_slow, 1);
            soundIds[39] = soundPool.load(this, R.raw.honky_f4_slow, 1);
            soundIds[40] = soundPool.load(this, R.raw.honky_g4_slow, 1);
            soundIds[41] = soundPool.load(this, R.raw.honky_a5_slow, 1);
            soundIds[42] = soundPool.load(this, R.raw.honky_b5_slow, 1);
            soundIds[43] = soundPool.load(this, R.raw.honky_c4_hash_slow, 1);
            soundIds[44] = soundPool.load(this, R.raw.honky_d4_hash_slow, 1);
            soundIds[45] = soundPool.load(this, R.raw.honky_f4_hash_slow, 1);
            soundIds[46] = soundPool.load(this, R.raw.honky_g4_hash_slow, 1);
            soundIds[47] = soundPool.load(this, R.raw.honky_a5_hash_slow, 1);

            soundIds[48] = soundPool.load(this, R.raw.honky_c5_slow, 1);
            soundIds[49] = soundPool.load(this, R.raw.honky_d5_slow, 1);
            soundIds[50] = soundPool.load(this, R.raw.honky_e5_slow, 1);
            soundIds[51] = soundPool.load(this, R.raw.honky_f5_slow, 1);
            soundIds[52] = soundPool.load(this, R.raw.honky_g5_slow, 1);
            soundIds[53] = soundPool.load(this, R.raw.honky_a6_slow, 1);
            soundIds[54] = soundPool.load(this, R.raw.honky_b6_slow, 1);

            soundIds[55] = soundPool.load(this, R.raw.honky_c5_hash_slow, 1);
            soundIds[56] = soundPool.load(this, R.raw.honky_d5_hash_slow, 1);
            soundIds[57] = soundPool.load(this, R.raw.honky_f5_hash_slow, 1);
            soundIds[58] = soundPool.load(this, R.raw.honky_g5_hash_slow, 1);
            soundIds[59] = soundPool.load(this, R.raw.honky_a6_hash_slow, 1);

        } catch (NullPointerException e) {
            e.printStackTrace();
        }


    }

    // Plays the note numbered 1..60; only notes 1..13 remember their sound id.
    public void playNote(int noteValue) {

        // The sample is at index noteValue - 1, so key 1 uses soundIds[0] and key 60 uses
        // soundIds[59]. Any value outside 1 to 60 matches no case and plays nothing.
        switch (noteValue) {
            case 1:
                // The arguments are full left and right volume, stream priority 0, no looping (0)
                // and normal playback rate (1).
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
            // From this case on, the call only plays the note; lastSoundId keeps whatever value an
            // earlier note set.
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


    public void showPermissionDialog() {
        // A bare AlertDialog is used so that its whole content can be replaced by the custom
        // layout below.
        final AlertDialog permissionDialog = new AlertDialog.Builder(this).create();
        // show() must come first. AlertDialog installs its default layout when it is first shown,
        // which would overwrite a content view set earlier.
        permissionDialog.show();

        permissionDialog.setContentView(R.layout.permissiondialog);


        // These lookups only work after setContentView; before that the ids are not in the
        // dialog's view tree.
        TextView msg1TextView = (TextView) permissionDialog.findViewById(R.id.permissiontextview);
        Button closeButton = (Button) permissionDialog.findViewById(R.id.permissionButton);

        // The string resource contains HTML markup, so it is parsed into styled text rather than
        // shown as raw tags.
        msg1TextView.setText(Html.fromHtml(getString(R.string.msg1)));

        // The handler receives the dialog so it can act on this instance, for example to close it
        // when the button is pressed.
        closeButton.setOnClickListener(c -> onOpenSettingsClick(permissionDialog, c));

    }

    public void openRecordedFile() {
        try {
            // Recording is stopped before the recorded-file screen opens. If stopRecording throws
            // a NullPointerException, the activity is not started, because the launch is in the
            // same try block.
            stopRecording();
            Intent startGame = new Intent(HonkyTonkpianoActivity.this, RecordedFile.class);
            startActivity(startGame);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

}
