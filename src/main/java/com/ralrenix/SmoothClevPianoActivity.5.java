package com.ralrenix;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Piano.Keyboard.Classic_Music.R;

import handlers.KeyTouchHandler;

import java.io.File;

/**
 * Handles touches on this screen's control buttons and on its 60 piano keys. Each key view maps to
 * a number from 1 to 60 and is drawn in three states: pressed with the g_ images, released with
 * the plain or xxx_ images chosen by gainLevel, and plain again when a finger slides while
 * scrolling is enabled.
 */
public class SmoothClevPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener,
        KeyTouchHandler {

    /**
     * Used for toasts and intents, so it must be set before any control button is touched.
     */
    Context context;

    /**
     * While this is non-null, the gift, piano category and save list buttons refuse to open.
     */
    MediaPlayer mediaPlayer;
    SeekBar seekBar;
    /**
     * Its scroll position moves with the previous and next buttons. isScrollingEnabled decides
     * whether a finger slide repaints keys.
     */
    MainActivity.LockableScrollView scrollView;
    
    // For scrolling
    int scrollFactor = 0;
    
    // Plays and stops the key notes
    SoundPool soundPool;
    /**
     * Stream id stopped on every key press and release; it stays 0 until a stream id is stored.
     */
    int lastPlayedSoundId = 0;    
    
    int nextAction = 0;
    
    /**
     * Set to 2 when play is touched, before the permission check.
     */
    int pendingAction = 0;

    /**
     * Compared against 7 to choose the xxx_ release images and the pressed sharp image.
     */
    double gainLevel;

    // Folder of the saved sound files
    private String outputDir;

    // Keys Image Views
    private ImageView A1Key;
    /**
     * D, G and A keys have a PartA and a PartB; C, E, F and B have only a PartA; each sharp is a
     * single view. The digit in each name is the group, and the key number is (group - 1) * 12
     * plus the note slot; for example, E3 is 2*12 + 3 = 27.
     */
    private ImageView A1PartA;
    private ImageView A1PartB;
    private ImageView ASharp1Key;
    private ImageView B1Key;
    private ImageView B1PartA;
    private ImageView C1Key;
    private ImageView C1PartA;
    private ImageView CSharp1Key;
    private ImageView D1Key;
    private ImageView D1PartA;
    private ImageView D1PartB;
    private ImageView DSharp1Key;
    private ImageView E1Key;
    private ImageView E1PartA;
    private ImageView F1Key;
    private ImageView F1PartA;
    private ImageView FSharp1Key;
    private ImageView G1Key;
    private ImageView G1PartA;
    private ImageView G1PartB;
    private ImageView GSharp1Key;
    private ImageView A2Key;
    private ImageView A2PartA;
    private ImageView A2PartB;
    private ImageView ASharp2Key;
    private ImageView B2Key;
    private ImageView B2PartA;
    private ImageView C2Key;
    private ImageView C2PartA;
    private ImageView CSharp2Key;
    private ImageView D2Key;
    private ImageView D2PartA;
    private ImageView D2PartB;
    private ImageView DSharp2Key;
    private ImageView E2Key;
    private ImageView E2PartA;
    private ImageView F2Key;
    private ImageView F2PartA;
    private ImageView FSharp2Key;
    private ImageView G2Key;
    private ImageView G2PartA;
    private ImageView G2PartB;
    private ImageView GSharp2Key;
    private ImageView A3Key;
    private ImageView A3PartA;
    private ImageView A3PartB;
    private ImageView ASharp3Key;
    private ImageView B3Key;
    private ImageView B3PartA;
    private ImageView C3Key;
    private ImageView C3PartA;
    private ImageView CSharp3Key;
    private ImageView D3Key;
    private ImageView D3PartA;
    private ImageView D3PartB;
    private ImageView DSharp3Key;
    private ImageView E3Key;
    private ImageView E3PartA;
    private ImageView F3Key;
    private ImageView F3PartA;
    private ImageView FSharp3Key;
    private ImageView G3Key;
    private ImageView G3PartA;
    private ImageView G3PartB;
    private ImageView GSharp3Key;
    private ImageView A4Key;
    private ImageView A4PartA;
    private ImageView A4PartB;
    private ImageView ASharp4Key;
    private ImageView B4Key;
    private ImageView B4PartA;
    private ImageView C4Key;
    private ImageView C4PartA;
    private ImageView CSharp4Key;
    private ImageView D4Key;
    private ImageView D4PartA;
    private ImageView D4PartB;
    private ImageView DSharp4Key;
    private ImageView E4Key;
    private ImageView E4PartA;
    private ImageView F4Key;
    private ImageView F4PartA;
    private ImageView FSharp4Key;
    private ImageView G4Key;
    private ImageView G4PartA;
    private ImageView G4PartB;
    private ImageView GSharp4Key;
    private ImageView A5Key;
    private ImageView A5PartA;
    private ImageView A5PartB;
    private ImageView ASharp5Key;
    private ImageView B5Key;
    private ImageView B5PartA;
    private ImageView C5Key;
    private ImageView C5PartA;
    private ImageView CSharp5Key;
    private ImageView D5Key;
    private ImageView D5PartA;
    private ImageView D5PartB;
    private ImageView DSharp5Key;
    private ImageView E5Key;
    private ImageView E5PartA;
    private ImageView F5Key;
    private ImageView F5PartA;
    private ImageView FSharp5Key;
    private ImageView G5Key;
    private ImageView G5PartA;
    private ImageView G5PartB;
    private ImageView GSharp5Key;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        
        // 0 stands for a view that is not a key; the range check below rejects it.
        int key = 0;
        // Control buttons return from inside their own case. Key ids only set key and fall through
        // to the event switch below.
        switch(view.getId()) {
            // Every control case returns true for all actions, so its move and up events never
            // reach the key logic below. The work runs on ACTION_DOWN only.
            case R.id.about_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Recording is stopped before the about screen opens; the gift and category
                    // buttons do the same before their checks.
                    stopRecording();
                    Intent aboutIntent = new Intent(this, AboutUs.class);
                    startActivity(aboutIntent);
                }
                return true;

            case R.id.gift_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopRecording();
                    // While mediaPlayer is non-null, the gift, piano category and save list
                    // buttons only show a toast and stay on this screen.
                    if (mediaPlayer != null) {
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    } else {
                        Intent giftIntent = new Intent(context, GiftActivity.class);
                        startActivity(giftIntent);
                    }
                }
                return true;
                        
            case R.id.previous_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // previous and next move two steps at once: the scroll shifts by 2 *
                    // scrollFactor pixels and the seek bar by 2 units. For example, with
                    // scrollFactor 40 the view moves 80 pixels and the progress goes from 10 to 8.
                    // setProgress clamps the bar to 0..max.
                    scrollView.scrollTo(scrollView.getScrollX() - scrollFactor * 2, scrollView.getScrollY());
                    seekBar.setProgress(seekBar.getProgress() - 2);
                }
                return true;
                
            case R.id.next_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    scrollView.scrollTo(scrollView.getScrollX() + scrollFactor * 2, scrollView.getScrollY());
                    seekBar.setProgress(seekBar.getProgress() + 2);
                }
                return true;

            case R.id.piano_category_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopRecording( );
                    if (mediaPlayer != null) {
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            // The pool is released before the next activity starts, so this pool
                            // plays no more keys. If soundPool is null, the exception is caught
                            // here and startActivity, in the same try block, does not run.
                            soundPool.release();
                            Intent categoryIntent = new Intent(this, PianoCategoryActivity.class);
                            startActivity(categoryIntent);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return true;


            case R.id.play_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // pendingAction is stored before the permission check, so it already holds 2
                    // when the branch below returns early to request permission.
                    pendingAction = 2;
                    
                    // Without recording permission only the request is made. openRecordedFile runs
                    // only when permission is already held at the time of the touch.
                    if (!hasRecordingPermissions()) {
                        requestRecordingPermissions();
                        return true;
                    }
                    
                    openRecordedFile();
                }
                return true;

            case R.id.saveList_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {

                    if (mediaPlayer != null) {
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            // new File(null) throws NullPointerException. If outputDir has not
                            // been set, the catch below prints the trace, no toast appears and
                            // nothing opens.
                            File folder = new File(outputDir);
                            // listFiles returns null when outputDir is not a readable directory
                            // and an empty array when the folder is empty. Both cases end in the
                            // same toast.
                            File[] listOfFiles = folder.listFiles();

                            if (listOfFiles == null) {
                                Toast.makeText(this, "No Sound File Saved Yet", Toast.LENGTH_LONG).show();
                            } else {
                                int length = listOfFiles.length;
                                String[] listOfFileNames = new String[length];

                                // Only a folder holding at least one entry opens the save list.
                                if (length != 0) {
                                    Intent saveListIntent3 = new Intent(this, UserSaveListActivity.class);
                                    startActivity(saveListIntent3);
                                } else {
                                    Toast.makeText(getApplicationContext(), "No Sound File Saved Yet", Toast.LENGTH_LONG).show();
                                }
                            }
                        } catch (NullPointerException e) {
                            e.getMessage();
                            e.printStackTrace();
                        }
                    }
                }
                return true;

            // Key numbers follow one scheme. Within a group the white keys are C=1, D=2, E=3, F=4,
            // G=5, A=6, B=7 and the sharps are C#=8, D#=9, F#=10, G#=11, A#=12; each later group
            // adds 12. For example, 42 = 3*12 + 6 is the A of the fourth group and repaints the A4
            // views. The A view ids carry a number one higher than that group: a2_* gives 6 and
            // repaints the A1 views, and a6_* gives 54 and repaints the A5 views.
            case R.id.a2_1:
            case R.id.a2_2:
            case R.id.a2_3:
                key = 6;
                break;

            case R.id.a3_1:
            case R.id.a3_2:
            case R.id.a3_3:
                key = 18;
                break;

            case R.id.a4_1:
            case R.id.a4_2:
            case R.id.a4_3:
                key = 30;
                break;

            case R.id.a5_1:
            case R.id.a5_2:
            case R.id.a5_3:
                key = 42;
                break;

            case R.id.a6_1:
            case R.id.a6_2:
            case R.id.a6_3:
                key = 54;
                break;

            // a_hash_2..a_hash_6 give 12..60, the A# slot of groups one to five. a_hash_6 gives
            // 60, the highest key the range check accepts, and it repaints ASharp5Key.
            case R.id.a_hash_2:
                key = 12;
                break;

            case R.id.a_hash_3:
                key = 24;
                break;

            case R.id.a_hash_4:
                key = 36;
                break;

            case R.id.a_hash_5:
                key = 48;
                break;

            case R.id.a_hash_6:
                key = 60;
                break;

            // b2_*..b6_* give 7..55 in steps of 12. Like the A ids, they repaint the B1..B5 views,
            // one group below the id's number.
            case R.id.b2_1:
            case R.id.b2_2:
                key = 7;
                break;

            case R.id.b3_1:
            case R.id.b3_2:
                key = 19;
                break;

            case R.id.b4_1:
            case R.id.b4_2:
                key = 31;
                break;

            case R.id.b5_1:
            case R.id.b5_2:
                key = 43;
                break;

            case R.id.b6_1:
            case R.id.b6_2:
                key = 55;
                break;

            // C ids keep their own group number: c1_* gives 1 and c5_* gives 49 = 4*12 + 1.
            case R.id.c1_1:
            case R.id.c1_2:
                key = 1;
                break;

            case R.id.c2_1:
            case R.id.c2_2:
                key = 13;
                break;

            case R.id.c3_1:
            case R.id.c3_2:
                key = 25;
                break;

            case R.id.c4_1:
            case R.id.c4_2:
                key = 37;
                break;

            case R.id.c5_1:
            case R.id.c5_2:
                key = 49;
                break;

            // c_hash_1 is 8, not 2, because sharps are numbered after the seven white keys of
            // their group. For example, c_hash_5 = 4*12 + 8 = 56.
            case R.id.c_hash_1:
                key = 8;
                break;

            case R.id.c_hash_2:
                key = 20;
                break;

            case R.id.c_hash_3:
                key = 32;
                break;

            case R.id.c_hash_4:
                key = 44;
                break;

            case R.id.c_hash_5:
                key = 56;
                break;

            // Each D key has three views, like G and A. Any of d1_1..d1_3 yields key 2, so all
            // parts of the key press the same note.
            case R.id.d1_1:
            case R.id.d1_2:
            case R.id.d1_3:
                key = 2;
                break;

            case R.id.d2_1:
            case R.id.d2_2:
            case R.id.d2_3:
                key = 14;
                break;

            case R.id.d3_1:
            case R.id.d3_2:
            case R.id.d3_3:
                key = 26;
                break;

            case R.id.d4_1:
            case R.id.d4_2:
            case R.id.d4_3:
                key = 38;
                break;

            case R.id.d5_1:
            case R.id.d5_2:
            case R.id.d5_3:
                key = 50;
                break;

            // d_hash_n gives (n-1)*12 + 9; for example, d_hash_3 gives 33.
            case R.id.d_hash_1:
                key = 9;
                break;

            case R.id.d_hash_2:
                key = 21;
                break;

            case R.id.d_hash_3:
                key = 33;
                break;

            case R.id.d_hash_4:
                key = 45;
                break;

            case R.id.d_hash_5:
                key = 57;
                break;

            // e_n gives (n-1)*12 + 3, and E has two views per key.
            case R.id.e1_1:
            case R.id.e1_2:
                key = 3;
                break;

            case R.id.e2_1:
            case R.id.e2_2:
                key = 15;
                break;

            case R.id.e3_1:
            case R.id.e3_2:
                key = 27;
                break;

            case R.id.e4_1:
            case R.id.e4_2:
                key = 39;
                break;

            case R.id.e5_1:
            case R.id.e5_2:
                key = 51;
                break;

            // f_n gives (n-1)*12 + 4; for example, f5_* gives 52.
            case R.id.f1_1:
            case R.id.f1_2:
                key = 4;
                break;

            case R.id.f2_1:
            case R.id.f2_2:
                key = 16;
                break;

            case R.id.f3_1:
            case R.id.f3_2:
                key = 28;
                break;

            case R.id.f4_1:
            case R.id.f4_2:
                key = 40;
                break;

            case R.id.f5_1:
            case R.id.f5_2:
                key = 52;
                break;

            // f_hash_n gives (n-1)*12 + 10; for example, f_hash_5 gives 58.
            case R.id.f_hash_1:
                key = 10;
                break;

            case R.id.f_hash_2:
                key = 22;
                break;

            case R.id.f_hash_3:
                key = 34;
                break;

            case R.id.f_hash_4:
                key = 46;
                break;

            case R.id.f_hash_5:
                key = 58;
                break;

            // g_n gives (n-1)*12 + 5, with three views per key.
            case R.id.g1_1:
            case R.id.g1_2:
            case R.id.g1_3:
                key = 5;
                break;

            case R.id.g2_1:
            case R.id.g2_2:
            case R.id.g2_3:
                key = 17;
                break;

            case R.id.g3_1:
            case R.id.g3_2:
            case R.id.g3_3:
                key = 29;
                break;

            case R.id.g4_1:
            case R.id.g4_2:
            case R.id.g4_3:
                key = 41;
                break;

            case R.id.g5_1:
            case R.id.g5_2:
            case R.id.g5_3:
                key = 53;
                break;

            // g_hash_n gives (n-1)*12 + 11; for example, g_hash_4 gives 47.
            case R.id.g_hash_1:
                key = 11;
                break;

            case R.id.g_hash_2:
                key = 23;
                break;

            case R.id.g_hash_3:
                key = 35;
                break;

            case R.id.g_hash_4:
                key = 47;
                break;

            case R.id.g_hash_5:
                key = 59;
                break;
        }

        // Only the ids matched above set key. Any other view leaves it at 0, so this returns false
        // and the touch is not consumed here. Every value assigned above lies in 1..60, so the
        // upper bound matters only if a case is added outside that range.
        if (key < 1 || key > 60) return false;

        // Only ACTION_DOWN, ACTION_MOVE and ACTION_UP are handled. Pointer, cancel and other
        // masked actions fall to default.
        switch(event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE :
                // Finger slides over the key: show it released again
                if (!scrollView.isScrollingEnabled()) return false;

                switch (key) {

                    // A move always restores the plain images, whatever gainLevel is. The images
                    // follow each key's shape: C and F pair white_button_2 with white_button_02;
                    // D, G and A use white_button_01, white_button_3 and white_button_02; E and B
                    // pair white_button_01 with white_button_1; sharps use black_button.
                    case 1:
                        C1PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        C1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 13:
                        C2PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        C2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 25:
                        C3PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        C3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 37:
                        C4PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        C4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 49:
                        C5PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        C5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 2:
                        D1PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        D1PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        D1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 14:
                        D2PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        D2PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        D2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 26:
                        D3PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        D3PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        D3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 38:
                        D4PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        D4PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        D4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 50:
                        D5PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        D5PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        D5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 3:
                        E1PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        E1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;

                    case 15:
                        E2PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        E2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;

                    case 27:
                        E3PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        E3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;

                    case 39:
                        E4PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        E4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;

                    case 51:
                        E5PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        E5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;

                    case 4:
                        F1PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        F1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 16:
                        F2PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        F2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 28:
                        F3PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        F3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 40:
                        F4PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        F4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 52:
                        F5PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        F5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 5:
                        G1PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        G1PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        G1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 17:
                        G2PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        G2PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        G2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 29:
                        G3PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        G3PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        G3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 41:
                        G4PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        G4PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        G4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 53:
                        G5PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        G5PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        G5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 6:
                        A1PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        A1PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        A1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 18:
                        A2PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        A2PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        A2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 30:
                        A3PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        A3PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        A3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 42:
                        A4PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        A4PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        A4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 54:
                        A5PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        A5PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        A5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 7:
                        B1PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        B1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;

                    case 19:
                        B2PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        B2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;

                    case 31:
                        B3PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        B3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;

                    case 43:
                        B4PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        B4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;

                    case 55:
                        B5PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        B5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;

                    case 8:
                        CSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 20:
                        CSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 32:
                        CSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 44:
                        CSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 56:
                        CSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 9:
                        DSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 21:
                        DSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 33:
                        DSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 45:
                        DSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 57:
                        DSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 10:
                        FSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 22:
                        FSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 34:
                        FSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 46:
                        FSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 58:
                        FSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 11:
                        GSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 23:
                        GSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 35:
                        GSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 47:
                        GSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 59:
                        GSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 12:
                        ASharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 24:
                        ASharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 36:
                        ASharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 48:
                        ASharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;

                    case 60:
                        ASharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                }
                break;

            // Release first repaints the key for the current gainLevel, then stops the stream.
            case MotionEvent.ACTION_UP :
                // User releases the key
                switch (key) {

                    case 1:
                        // A gainLevel above 7 selects the xxx_ release images; 7 itself and
                        // anything lower keep the plain set. For example, 7.5 gives
                        // xxx_white_button_2 here, while 7.0 gives white_button_2.
                        if (gainLevel > 7) {
                            C1PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            C1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            C1PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            C1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 13:
                        if (gainLevel > 7) {
                            C2PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            C2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            C2PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            C2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 25:
                        if (gainLevel > 7) {
                            C3PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            C3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            C3PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            C3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 37:
                        if (gainLevel > 7) {
                            C4PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            C4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            C4PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            C4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 49:
                        if (gainLevel > 7) {
                            C5PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            C5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            C5PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            C5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 2:
                        if (gainLevel > 7) {
                            D1PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            D1PartB.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            D1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            D1PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            D1PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            D1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 14:
                        if (gainLevel > 7) {
                            D2PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            D2PartB.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            D2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            D2PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            D2PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            D2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 26:
                        if (gainLevel > 7) {
                            D3PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            D3PartB.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            D3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            D3PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            D3PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            D3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 38:
                        if (gainLevel > 7) {
                            D4PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            D4PartB.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            D4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            D4PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            D4PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            D4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 50:
                        if (gainLevel > 7) {
                            D5PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            D5PartB.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            D5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            D5PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            D5PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            D5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 3:
                        if (gainLevel > 7) {
                            E1PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            E1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        }
                        else {
                            E1PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            E1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;

                    case 15:
                        if (gainLevel > 7) {
                            E2PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            E2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        }
                        else {
                            E2PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            E2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;

                    case 27:
                        if (gainLevel > 7) {
                            E3PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            E3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        }
                        else {
                            E3PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            E3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;

                    case 39:
                        if (gainLevel > 7) {
                            E4PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            E4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        }
                        else {
                            E4PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            E4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;

                    case 51:
                        if (gainLevel > 7) {
                            E5PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            E5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        }
                        else {
                            E5PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            E5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;

                    case 4:
                        if (gainLevel > 7) {
                            F1PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            F1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            F1PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            F1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 16:
                        if (gainLevel > 7) {
                            F2PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            F2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            F2PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            F2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 28:
                        if (gainLevel > 7) {
                            F3PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            F3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            F3PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            F3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 40:
                        if (gainLevel > 7) {
                            F4PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            F4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            F4PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            F4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 52:
                        if (gainLevel > 7) {
                            F5PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            F5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            F5PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            F5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 5:
                        if (gainLevel > 7) {
                            G1PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            G1PartB.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            G1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            G1PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            G1PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            G1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 17:
                        if (gainLevel > 7) {
                            G2PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            G2PartB.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            G2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            G2PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            G2PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            G2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 29:
                        if (gainLevel > 7) {
                            G3PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            G3PartB.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            G3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            G3PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            G3PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            G3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 41:
                        if (gainLevel > 7) {
                            G4PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            G4PartB.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            G4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            G4PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            G4PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            G4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 53:
                        if (gainLevel > 7) {
                            G5PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            G5PartB.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            G5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            G5PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            G5PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            G5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 6:
                        if (gainLevel > 7) {
                            A1PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            A1PartB.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            A1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            A1PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            A1PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            A1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 18:
                        if (gainLevel > 7) {
                            A2PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            A2PartB.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            A2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            A2PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            A2PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            A2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 30:
                        if (gainLevel > 7) {
                            A3PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            A3PartB.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            A3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            A3PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            A3PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            A3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 42:
                        if (gainLevel > 7) {
                            A4PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            A4PartB.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            A4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            A4PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            A4PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            A4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 54:
                        if (gainLevel > 7) {
                            A5PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            A5PartB.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            A5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        }
                        else {
                            A5PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            A5PartB.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            A5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 7:
                        if (gainLevel > 7) {
                            B1PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            B1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        }
                        else {
                            B1PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            B1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;

                    case 19:
                        if (gainLevel > 7) {
                            B2PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            B2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        }
                        else {
                            B2PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            B2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;

                    case 31:
                        if (gainLevel > 7) {
                            B3PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            B3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        }
                        else {
                            B3PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            B3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;

                    case 43:
                        if (gainLevel > 7) {
                            B4PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            B4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        }
                        else {
                            B4PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            B4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;

                    case 55:
                        if (gainLevel > 7) {
                            B5PartA.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            B5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        }
                        else {
                            B5PartA.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            B5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;

                    // Released sharps get xxx_black_button above gainLevel 7 and black_button
                    // otherwise.
                    case 8:
                        if (gainLevel > 7) {
                            CSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            CSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 20:
                        if (gainLevel > 7) {
                            CSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            CSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 32:
                        if (gainLevel > 7) {
                            CSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            CSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 44:
                        if (gainLevel > 7) {
                            CSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            CSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 56:
                        if (gainLevel > 7) {
                            CSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            CSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 9:
                        if (gainLevel > 7) {
                            DSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            DSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 21:
                        if (gainLevel > 7) {
                            DSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            DSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 33:
                        if (gainLevel > 7) {
                            DSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            DSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 45:
                        if (gainLevel > 7) {
                            DSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            DSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 57:
                        if (gainLevel > 7) {
                            DSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            DSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 10:
                        if (gainLevel > 7) {
                            FSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            FSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 22:
                        if (gainLevel > 7) {
                            FSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            FSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 34:
                        if (gainLevel > 7) {
                            FSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            FSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 46:
                        if (gainLevel > 7) {
                            FSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            FSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 58:
                        if (gainLevel > 7) {
                            FSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            FSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 11:
                        if (gainLevel > 7) {
                            GSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            GSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 23:
                        if (gainLevel > 7) {
                            GSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            GSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 35:
                        if (gainLevel > 7) {
                            GSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            GSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 47:
                        if (gainLevel > 7) {
                            GSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            GSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 59:
                        if (gainLevel > 7) {
                            GSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            GSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 12:
                        if (gainLevel > 7) {
                            ASharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            ASharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 24:
                        if (gainLevel > 7) {
                            ASharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            ASharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 36:
                        if (gainLevel > 7) {
                            ASharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            ASharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 48:
                        if (gainLevel > 7) {
                            ASharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            ASharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;

                    case 60:
                        if (gainLevel > 7) {
                            ASharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        }
                        else {
                            ASharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                }

                // This stops the stream whose id is in lastPlayedSoundId, not one tied to key.
                // Releasing any key therefore stops that same stream.
                soundPool.stop(lastPlayedSoundId);
                break;

            // Press repaints the key, stops the previous stream and then plays this key's number.
            case MotionEvent.ACTION_DOWN :
                // User click on the key
                switch (key) {

                    // Pressed white keys always use the g_ images, whatever gainLevel is. Only the
                    // sharps further down choose between two pressed images.
                    case 1:
                        C1PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        C1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 13:
                        C2PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        C2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 25:
                        C3PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        C3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 37:
                        C4PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        C4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 49:
                        C5PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        C5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 2:
                        D1PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        D1PartB.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        D1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 14:
                        D2PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        D2PartB.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        D2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 26:
                        D3PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        D3PartB.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        D3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 38:
                        D4PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        D4PartB.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        D4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 50:
                        D5PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        D5PartB.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        D5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 3:
                        E1PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        E1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;

                    case 15:
                        E2PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        E2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;

                    case 27:
                        E3PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        E3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;

                    case 39:
                        E4PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        E4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;

                    case 51:
                        E5PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        E5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;

                    case 4:
                        F1PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        F1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 16:
                        F2PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        F2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 28:
                        F3PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        F3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 40:
                        F4PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        F4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 52:
                        F5PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        F5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 5:
                        G1PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        G1PartB.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        G1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 17:
                        G2PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        G2PartB.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        G2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 29:
                        G3PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        G3PartB.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        G3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 41:
                        G4PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        G4PartB.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        G4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 53:
                        G5PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        G5PartB.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        G5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 6:
                        A1PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        A1PartB.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        A1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 18:
                        A2PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        A2PartB.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        A2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 30:
                        A3PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        A3PartB.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        A3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 42:
                        A4PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        A4PartB.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        A4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 54:
                        A5PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        A5PartB.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        A5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 7:
                        B1PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        B1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;

                    case 19:
                        B2PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        B2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;

                    case 31:
                        B3PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        B3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;

                    case 43:
                        B4PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        B4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;

                    case 55:
                        B5PartA.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        B5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;

                    // Pressed sharps use g_xxx_black_button when gainLevel is above 7 and
                    // g_black_button otherwise, the same threshold as on release.
                    case 8:
                        if (gainLevel > 7) {
                            CSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            CSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 20:
                        if (gainLevel > 7) {
                            CSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            CSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 32:
                        if (gainLevel > 7) {
                            CSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            CSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 44:
                        if (gainLevel > 7) {
                            CSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            CSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 56:
                        if (gainLevel > 7) {
                            CSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            CSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 9:
                        if (gainLevel > 7) {
                            DSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            DSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 21:
                        if (gainLevel > 7) {
                            DSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            DSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 33:
                        if (gainLevel > 7) {
                            DSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            DSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 45:
                        if (gainLevel > 7) {
                            DSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            DSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 57:
                        if (gainLevel > 7) {
                            DSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            DSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 10:
                        if (gainLevel > 7) {
                            FSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            FSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 22:
                        if (gainLevel > 7) {
                            FSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            FSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 34:
                        if (gainLevel > 7) {
                            FSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            FSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 46:
                        if (gainLevel > 7) {
                            FSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            FSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 58:
                        if (gainLevel > 7) {
                            FSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            FSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 11:
                        if (gainLevel > 7) {
                            GSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            GSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 23:
                        if (gainLevel > 7) {
                            GSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            GSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 35:
                        if (gainLevel > 7) {
                            GSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            GSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 47:
                        if (gainLevel > 7) {
                            GSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            GSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 59:
                        if (gainLevel > 7) {
                            GSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            GSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 12:
                        if (gainLevel > 7) {
                            ASharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            ASharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 24:
                        if (gainLevel > 7) {
                            ASharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            ASharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 36:
                        if (gainLevel > 7) {
                            ASharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            ASharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 48:
                        if (gainLevel > 7) {
                            ASharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            ASharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;

                    case 60:
                        if (gainLevel > 7) {
                            ASharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        }
                        else {
                            ASharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                }

                // The previous stream is stopped before playSound runs, so a new press cuts off
                // whatever lastPlayedSoundId still refers to.
                soundPool.stop(lastPlayedSoundId);
                playSound(key);
                break;

            // Any other action returns false and leaves the key image as the last handled event
            // set it.
            default:
                return false;
        }
        
        // Returning true for a handled ACTION_DOWN is what keeps the later move and up events of
        // the same gesture coming to this listener.
        return true; // handled
    }
}
