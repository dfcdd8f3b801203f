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

import listeners.KeyTouchHandler;

import java.io.File;

/**
 * Piano screen whose keys are ImageViews that all share this activity as touch listener. onTouch
 * turns a view id into a note number from 1 to 60, swaps that key's drawables on press and
 * release, and stops streamId before each new note is played.
 */
public class FMElectricPiano  extends AppCompatActivity implements  SoundPool.OnLoadCompleteListener,  View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {
    /**
     * Released by the piano_category_button handler before the next screen starts. A null pool
     * there throws the NullPointerException that the handler catches.
     */
    SoundPool soundPool;
    /**
     * Used as the Toast and Intent context by the button handlers, so it must be set before any
     * button touch reaches onTouch.
     */
    Context context;
    /**
     * A non-null value is read as "music is playing". While it is set, the gift, category and
     * save-list buttons show a toast instead of navigating.
     */
    MediaPlayer mediaPlayer;
    MainActivity.LockableScrollView scrollView;

    /**
     * Compared against 7.00 to pick drawable sets. Above it, releases use the xxx_ drawables and
     * pressed black keys use g_xxx_black_button. Exactly 7.00 counts as the smaller set.
     */
    double screenDiagonal;
    /**
     * Moved by 2 on every previous or next tap, alongside the scroll view.
     */
    SeekBar progressBar;
    /**
     * Stopped before every new note and on every release. It starts at 0, which SoundPool.play
     * never returns for a started stream, so stopping it before any note has played has no effect.
     */
    int streamId = 0;

    /**
     * Each white key is split across two or three ImageView slices. D, G and A have three (_1, _2,
     * _3); C, E, F and B have two. Every slice of one key maps to the same note, and all of them
     * change drawable together.
     */
    private ImageView keyC1_1, keyC1_2, keyD1_1, keyD1_2, keyD1_3, keyE1_1, keyE1_2, keyF1_1, keyF1_2,
            keyG1_1, keyG1_2, keyG1_3;

    private ImageView keyA2_1, keyA2_2, keyA2_3, keyB2_1, keyB2_2, keyC2_1, keyC2_2, keyD2_1, keyD2_2,
            keyD2_3, keyE2_1, keyE2_2, keyF2_1, keyF2_2, keyG2_1, keyG2_2, keyG2_3;

    private ImageView keyA3_1, keyA3_2, keyA3_3, keyB3_1, keyB3_2, keyC3_1, keyC3_2, keyD3_1, keyD3_2,
            keyD3_3, keyE3_1, keyE3_2, keyF3_1, keyF3_2, keyG3_1, keyG3_2, keyG3_3;

    private ImageView keyA4_1, keyA4_2, keyA4_3, keyB4_1, keyB4_2, keyC4_1, keyC4_2, keyD4_1, keyD4_2,
            keyD4_3, keyE4_1, keyE4_2, keyF4_1, keyF4_2, keyG4_1, keyG4_2, keyG4_3;

    private ImageView keyA5_1, keyA5_2, keyA5_3, keyB5_1, keyB5_2, keyC5_1, keyC5_2, keyD5_1, keyD5_2,
            keyD5_3, keyE5_1, keyE5_2, keyF5_1, keyF5_2, keyG5_1, keyG5_2, keyG5_3;

    /**
     * Top of the white range: A6 and B6 only, notes 54 and 55.
     */
    private ImageView keyA6_1, keyA6_2, keyA6_3, keyB6_1, keyB6_2;

    /**
     * Black keys are single views. CHash1, DHash1, FHash1, GHash1 and AHash2 are notes 8 to 12,
     * and each later group of five adds 12, so CHash5 to AHash6 are 56 to 60.
     */
    private ImageView keyCHash1, keyDHash1, keyFHash1, keyGHash1, keyAHash2,
            keyCHash2, keyDHash2, keyFHash2, keyGHash2, keyAHash3,
            keyCHash3, keyDHash3, keyFHash3, keyGHash3, keyAHash4,
            keyCHash4, keyDHash4, keyFHash4, keyGHash4, keyAHash5,
            keyCHash5, keyDHash5, keyFHash5, keyGHash5, keyAHash6;

    /**
     * Pixel step unit for previous and next: each tap scrolls pageIndex*2 pixels. While it is 0 a
     * tap scrolls nothing, but the SeekBar still moves by 2.
     */
    int pageIndex = 0;

    /**
     * Set to 2 by play_button before its permission check. 2 marks the open-recordings action.
     */
    int pendingPermissionAction = 0;
    /**
     * Directory listed by the save-list button. A null value makes new File throw a
     * NullPointerException, which that handler catches and only prints.
     */
    private String recordDir;



    /**
     * Maps the touched view's id either to a key note from 1 to 60 or to a control button. Control
     * buttons act only on ACTION_DOWN but return true for every action, so the whole gesture stays
     * with them. Keys return true for DOWN, UP and a handled MOVE. Unmapped views and any other
     * action return false.
     */
    @Override
    public boolean onTouch(View button, MotionEvent event) {
        // 0 means "not a key". It survives the switch only for ids not listed below, and those end
        // in return false.
        int note = 0;

        // Notes come in five groups of 12, whites first and then blacks. Group g (0 to 4) has
        // whites 12g+1 to 12g+7 and blacks 12g+8 to 12g+12, in C#, D#, F#, G#, A# order. For
        // example, g=2 gives whites C3 to B4 as 25 to 31 and blacks as 32 to 36. The numbers
        // follow this layout, not pitch order: C#1 is 8, after B2 at 7. The order of the cases
        // themselves does not matter.
        switch (button.getId()) {
            // Both slices of C1 share note 1, so a touch on either one presses the whole key.
            case R.id.c1_1:
                note = 1;
                break;
            case R.id.c1_2:
                note = 1;
                break;
            case  R.id.d1_1:
                note = 2;
                break;
            case  R.id.d1_2:
                note = 2;
                break;
            case R.id.d1_3:
                note = 2;
                break;
            case R.id.e1_1:
                note = 3;
                break;
            case R.id.e1_2:
                note = 3;
                break;
            case R.id.f1_1:
                note = 4;
                break;
            case R.id.f1_2:
                note = 4;
                break;
            case  R.id.g1_1:
                note = 5;
                break;
            case  R.id.g1_2:
                note = 5;
                break;
            case  R.id.g1_3:
                note = 5;
                break;
            // A and B of this group carry the next digit in their ids (a2, b2) but still belong to
            // notes 1 to 7.
            case R.id.a2_1:
                note = 6;
                break;
            case R.id.a2_2:
                note = 6;
                break;
            case R.id.a2_3:
                note = 6;
                break;
            case  R.id.b2_1:
                note = 7;
                break;
            case R.id.b2_2:
                note = 7;
                break;
            // First black group, 8 to 12.
            case  R.id.c_hash_1:
                note = 8;
                break;
            case  R.id.d_hash_1:
                note = 9;
                break;
            case  R.id.f_hash_1:
                note = 10;
                break;
            case  R.id.g_hash_1:
                note = 11;
                break;
            case  R.id.a_hash_2:
                note = 12;
                break;
            // Second white group, 13 to 19.
            case  R.id.c2_1:
                note = 13;
                break;
            case  R.id.c2_2:
                note = 13;
                break;
            case  R.id.d2_1:
                note = 14;
                break;
            case  R.id.d2_2:
                note = 14;
                break;
            case  R.id.d2_3:
                note = 14;
                break;
            case  R.id.e2_1:
                note = 15;
                break;
            case  R.id.e2_2:
                note = 15;
                break;
            case  R.id.f2_1:
                note = 16;
                break;
            case  R.id.f2_2:
                note = 16;
                break;
            case  R.id.g2_1:
                note = 17;
                break;
            case  R.id.g2_2:
                note = 17;
                break;
            case  R.id.g2_3:
                note = 17;
                break;
            case R.id.a3_1:
                note = 18;
                break;
            case R.id.a3_2:
                note = 18;
                break;
            case R.id.a3_3:
                note = 18;
                break;
            case R.id.b3_1:
                note = 19;
                break;
            case R.id.b3_2:
                note = 19;
                break;
            // a_hash_3 is listed here, out of order. Its value 24 closes the second black group,
            // whose other members (20 to 23) are listed further down.
            case R.id.a_hash_3:
                note = 24;
                break;
            case R.id.c3_1:
                note = 25;
                break;
            case R.id.c3_2:
                note = 25;
                break;
            case  R.id.d3_1:
                note = 26;
                break;
            case R.id.d3_2:
                note = 26;
                break;
            case R.id.d3_3:
                note = 26;
                break;
            case R.id.e3_1:
                note = 27;
                break;
            case R.id.e3_2:
                note = 27;
                break;
            case R.id.f3_1:
                note = 28;
                break;
            case R.id.f3_2:
                note = 28;
                break;
            case  R.id.g3_1:
                note = 29;
                break;
            case  R.id.g3_2:
                note = 29;
                break;
            case  R.id.g3_3:
                note = 29;
                break;
            case R.id.a4_1:
                note = 30;
                break;
            case R.id.a4_2:
                note = 30;
                break;
            case R.id.a4_3:
                note = 30;
                break;
            case R.id.b4_1:
                note = 31;
                break;
            case R.id.b4_2:
                note = 31;
                break;
            // Second black group, 20 to 23; its A# appears above as 24.
            case  R.id.c_hash_2:
                note = 20;
                break;
            case  R.id.d_hash_2:
                note = 21;
                break;
            case  R.id.f_hash_2:
                note = 22;
                break;
            case  R.id.g_hash_2:
                note = 23;
                break;
            // Fourth white group, 37 to 43; its black keys 44 to 48 come after it.
            case  R.id.c4_1:
                note = 37;
                break;
            case  R.id.c4_2:
                note = 37;
                break;
            case  R.id.d4_1:
                note = 38;
                break;
            case  R.id.d4_2:
                note = 38;
                break;
            case  R.id.d4_3:
                note = 38;
                break;
            case  R.id.e4_1:
                note = 39;
                break;
            case  R.id.e4_2:
                note = 39;
                break;
            case  R.id.f4_1:
                note = 40;
                break;
            case  R.id.f4_2:
                note = 40;
                break;
            case  R.id.g4_1:
                note = 41;
                break;
            case  R.id.g4_2:
                note = 41;
                break;
            case  R.id.g4_3:
                note = 41;
                break;
            case R.id.a5_1:
                note = 42;
                break;
            case R.id.a5_2:
                note = 42;
                break;
            case R.id.a5_3:
                note = 42;
                break;
            case R.id.b5_1:
                note = 43;
                break;
            case R.id.b5_2:
                note = 43;
                break;
            // Third black group, 32 to 36, belonging to the whites 25 to 31.
            case R.id.c_hash_3:
                note = 32;
                break;
            case R.id.d_hash_3:
                note = 33;
                break;
            case R.id.f_hash_3:
                note = 34;
                break;
            case R.id.g_hash_3:
                note = 35;
                break;
            case R.id.a_hash_4:
                note = 36;
                break;

            // Last white group, 49 to 55, ending at B6, the highest white key.
            case R.id.c5_1:
                note = 49;
                break;

            case R.id.c5_2:
                note = 49;
                break;
            case  R.id.d5_1:
                note = 50;
                break;
            case R.id.d5_2:
                note = 50;
                break;
            case R.id.d5_3:
                note = 50;
                break;
            case R.id.e5_1:
                note = 51;
                break;
            case R.id.e5_2:
                note = 51;
                break;
            case R.id.f5_1:
                note = 52;
                break;
            case R.id.f5_2:
                note = 52;
                break;
            case  R.id.g5_1:
                note = 53;
                break;
            case  R.id.g5_2:
                note = 53;
                break;
            case  R.id.g5_3:
                note = 53;
                break;
            case R.id.a6_1:
                note = 54;
                break;
            case R.id.a6_2:
                note = 54;
                break;
            case R.id.a6_3:
                note = 54;
                break;
            case R.id.b6_1:
                note = 55;
                break;
            case R.id.b6_2:
                note = 55;
                break;
            // Fourth black group, 44 to 48.
            case R.id.c_hash_4:
                note = 44;
                break;
            case R.id.d_hash_4:
                note = 45;
                break;
            case R.id.f_hash_4:
                note = 46;
                break;
            case R.id.g_hash_4:
                note = 47;
                break;
            case R.id.a_hash_5:
                note = 48;
                break;

            // Last black group, 56 to 60. 60 is the upper bound of the range checked below.
            case R.id.c_hash_5:
                note = 56;
                break;
            case R.id.d_hash_5:
                note = 57;
                break;
            case R.id.f_hash_5:
                note = 58;
                break;
            case R.id.g_hash_5:
                note = 59;
                break;
            case R.id.a_hash_6:
                note = 60;
                break;
            // The control buttons below return from onTouch directly and never reach the key code.
            // Each acts on ACTION_DOWN only and still consumes the MOVE and UP events that follow.
            case R.id.about_button:
                if(event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Recording is stopped before leaving for another screen.
                    stopRecording();

                    Intent i = new Intent(FMElectricPiano.this, AboutUs.class);
                    startActivity(i);
                }
                return true;
            case R.id.gift_button:
                if(event.getActionMasked() == MotionEvent.ACTION_DOWN){
                    // Recording stops before the playback check, so it stops even when the toast
                    // blocks navigation.
                    stopRecording();

                    // A non-null mediaPlayer blocks navigation: the user gets a toast and stays on
                    // this screen.
                    if (mediaPlayer != null) {
                        Toast.makeText(context,"Stop Playing Music", Toast.LENGTH_LONG).show();

                    }
                    else {
                        Intent j = new Intent(context, GiftActivity.class);
                        startActivity(j);
                    }

                }
                return true;

            case R.id.previous_button:
                if(event.getActionMasked() == MotionEvent.ACTION_DOWN ) {

                    // Previous and next both step by pageIndex*2 pixels and 2 SeekBar units so the
                    // bar follows the scroll. For example, pageIndex 150 moves 300 px per tap.
                    // setProgress clamps at the bar's ends.
                    scrollView.scrollTo(scrollView.getScrollX() - pageIndex*2, scrollView.getScrollY());
                    progressBar.setProgress(progressBar.getProgress() - 2);

                }

                return true;

            case R.id.next_button:
                if(event.getActionMasked() == MotionEvent.ACTION_DOWN) {

                    // Mirror of previous: the same pixel step and the same SeekBar step, in the
                    // other direction.
                    scrollView.scrollTo(scrollView.getScrollX() + pageIndex*2, scrollView.getScrollY());
                    progressBar.setProgress(progressBar.getProgress() + 2);

                }

                return true;

            case R.id.piano_category_button:
                if(event.getActionMasked() == MotionEvent.ACTION_DOWN) {

                    // As with the gift button, recording stops before the playback check, even if
                    // navigation is then refused.
                    stopRecording();
                    if (mediaPlayer != null) {
                        Toast.makeText(context,"Stop Playing Music", Toast.LENGTH_LONG).show();

                    }
                    else {

                        try {
                            // Released before the next screen starts so its loaded samples are
                            // freed. If soundPool is null, the exception skips startActivity and
                            // only a stack trace is printed.
                            soundPool.release();

                            Intent intent = new Intent(FMElectricPiano.this, PianoCategoryActivity.class);
                            startActivity(intent);
                        } catch (NullPointerException e) {
                            e.getMessage();
                            e.printStackTrace();
                        }
                    }

                }

                return true;

            case R.id.saveList_button:
                if(event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    if (mediaPlayer != null) {
                        Toast.makeText(context,"Stop Playing Music", Toast.LENGTH_LONG).show();

                    }
                    else {
                        try {

                            // listFiles returns null when recordDir is not a readable directory,
                            // and an empty array when it holds nothing. Both cases show the same
                            // toast; the list screen opens only when at least one entry exists.
                            File f = new File(recordDir);
                            File[] files = f.listFiles();
                            // Names only carries the entry count used in the check below.
                            String[] Names = new String[0];
                            if (files == null) {
                                Toast.makeText(this, "No Sound File Saved Yet", Toast.LENGTH_LONG).show();

                            }
                            else {
                                Names = new String[files.length];
                                if (Names.length == 0) {
                                    Toast.makeText(getApplicationContext(), "No Sound File Saved Yet", Toast.LENGTH_LONG).show();

                                }
                                else {
                                    Intent intent = new Intent(FMElectricPiano.this, UserSaveListActivity.class);
                                    startActivity(intent);
                                }
                            }
                        } catch (NullPointerException e) {
                            e.getMessage();
                            e.printStackTrace();
                        }
                    }

                }


                return true;

            case R.id.play_button:
                if(event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Set before branching, so it is already recorded whether permission is
                    // requested or the recordings open at once.
                    pendingPermissionAction = 2;
                    if (!hasRecordPermissions()) {
                        requestRecordPermissions();
                    } else {
                        openRecordings();
                    }
                }

                return true;
        }

        // Only key views reach here. A 0 from an unlisted id skips straight to return false.
        if (note >= 1 && note <=60) {
            // Returning true for ACTION_DOWN is what keeps the later MOVE and UP events of the
            // gesture coming to this view.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // black keys use a separate pressed drawable on larger screens
                    int pressedBlack = screenDiagonal > 7.00 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button;
                    switch (note) {
                        // Pressed white slices use the g_ drawables on every screen size; only
                        // black keys depend on pressedBlack. Each slice keeps its shape suffix:
                        // _2/_02 for C and F, _01/_3/_02 for D, G and A, _01/_1 for E and B. Both
                        // release branches must use the same suffix per slice.
                        case 1:
                            keyC1_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC1_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 2:
                            keyD1_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD1_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD1_3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 3:
                            keyE1_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE1_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 4:
                            keyF1_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF1_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 5:
                            keyG1_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG1_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG1_3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 6:
                            keyA2_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA2_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA2_3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 7:
                            keyB2_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB2_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 8:
                            keyCHash1.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 9:
                            keyDHash1.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 10:
                            keyFHash1.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 11:
                            keyGHash1.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 12:
                            keyAHash2.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 13:
                            keyC2_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC2_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 14:
                            keyD2_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD2_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD2_3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 15:
                            keyE2_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE2_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 16:
                            keyF2_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF2_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 17:
                            keyG2_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG2_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG2_3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 18:
                            keyA3_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA3_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA3_3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 19:
                            keyB3_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB3_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 20:
                            keyCHash2.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 21:
                            keyDHash2.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 22:
                            keyFHash2.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 23:
                            keyGHash2.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 24:
                            keyAHash3.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 25:
                            keyC3_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC3_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 26:
                            keyD3_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD3_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD3_3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 27:
                            keyE3_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE3_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 28:
                            keyF3_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF3_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 29:
                            keyG3_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG3_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG3_3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 30:
                            keyA4_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA4_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA4_3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 31:
                            keyB4_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB4_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 32:
                            keyCHash3.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 33:
                            keyDHash3.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 34:
                            keyFHash3.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 35:
                            keyGHash3.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 36:
                            keyAHash4.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 37:
                            keyC4_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC4_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 38:
                            keyD4_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD4_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD4_3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 39:
                            keyE4_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE4_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 40:
                            keyF4_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF4_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 41:
                            keyG4_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG4_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG4_3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 42:
                            keyA5_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA5_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA5_3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 43:
                            keyB5_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB5_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 44:
                            keyCHash4.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 45:
                            keyDHash4.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 46:
                            keyFHash4.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 47:
                            keyGHash4.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 48:
                            keyAHash5.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 49:
                            keyC5_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC5_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 50:
                            keyD5_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD5_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD5_3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 51:
                            keyE5_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE5_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 52:
                            keyF5_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF5_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 53:
                            keyG5_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG5_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG5_3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 54:
                            keyA6_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA6_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA6_3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 55:
                            keyB6_1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB6_2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 56:
                            keyCHash5.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 57:
                            keyDHash5.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 58:
                            keyFHash5.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 59:
                            keyGHash5.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                        case 60:
                            keyAHash6.setImageDrawable(getResources().getDrawable(pressedBlack));
                            break;
                    }

                    // The previous stream is stopped before the new note starts, so a fast second
                    // tap ends the earlier sound first.
                    soundPool.stop(streamId);
                    playNote(note);

                    break;
                case MotionEvent.ACTION_UP:
                    // The release branch picks the xxx_ drawables above 7.00 and the plain ones
                    // otherwise. The suffix of every slice matches the pressed branch.
                    if (screenDiagonal > 7.00)  {
                        // larger screens use the xxx_ drawables
                        switch (note) {
                            case 1:
                                keyC1_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyC1_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 2:
                                keyD1_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyD1_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyD1_3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 3:
                                keyE1_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyE1_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 4:
                                keyF1_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyF1_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 5:
                                keyG1_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyG1_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyG1_3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 6:
                                keyA2_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyA2_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyA2_3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 7:
                                keyB2_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyB2_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 8:
                                keyCHash1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 9:
                                keyDHash1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 10:
                                keyFHash1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 11:
                                keyGHash1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 12:
                                keyAHash2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 13:
                                keyC2_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyC2_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 14:
                                keyD2_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyD2_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyD2_3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 15:
                                keyE2_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyE2_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 16:
                                keyF2_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyF2_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 17:
                                keyG2_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyG2_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyG2_3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 18:
                                keyA3_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyA3_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyA3_3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 19:
                                keyB3_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyB3_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 20:
                                keyCHash2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 21:
                                keyDHash2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 22:
                                keyFHash2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 23:
                                keyGHash2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 24:
                                keyAHash3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 25:
                                keyC3_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyC3_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 26:
                                keyD3_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyD3_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyD3_3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 27:
                                keyE3_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyE3_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 28:
                                keyF3_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyF3_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 29:
                                keyG3_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyG3_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyG3_3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 30:
                                keyA4_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyA4_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyA4_3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 31:
                                keyB4_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyB4_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 32:
                                keyCHash3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 33:
                                keyDHash3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 34:
                                keyFHash3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 35:
                                keyGHash3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 36:
                                keyAHash4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 37:
                                keyC4_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyC4_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 38:
                                keyD4_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyD4_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyD4_3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 39:
                                keyE4_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyE4_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 40:
                                keyF4_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyF4_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 41:
                                keyG4_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyG4_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyG4_3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 42:
                                keyA5_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyA5_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyA5_3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 43:
                                keyB5_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyB5_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 44:
                                keyCHash4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 45:
                                keyDHash4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 46:
                                keyFHash4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 47:
                                keyGHash4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 48:
                                keyAHash5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 49:
                                keyC5_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyC5_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 50:
                                keyD5_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyD5_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyD5_3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 51:
                                keyE5_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyE5_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 52:
                                keyF5_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyF5_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 53:
                                keyG5_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyG5_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyG5_3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 54:
                                keyA6_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyA6_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyA6_3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 55:
                                keyB6_1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyB6_2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 56:
                                keyCHash5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 57:
                                keyDHash5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 58:
                                keyFHash5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 59:
                                keyGHash5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 60:
                                keyAHash6.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                        }

                    } else {
                        // Screens at or below 7.00 restore the plain white_button_ and
                        // black_button drawables.
                        switch (note) {
                            case 1:
                                keyC1_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC1_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 2:
                                keyD1_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD1_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD1_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 3:
                                keyE1_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE1_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 4:
                                keyF1_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF1_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 5:
                                keyG1_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG1_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG1_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 6:
                                keyA2_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA2_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA2_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 7:
                                keyB2_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB2_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 8:
                                keyCHash1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 9:
                                keyDHash1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 10:
                                keyFHash1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 11:
                                keyGHash1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 12:
                                keyAHash2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 13:
                                keyC2_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC2_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 14:
                                keyD2_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD2_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD2_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 15:
                                keyE2_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE2_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 16:
                                keyF2_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF2_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 17:
                                keyG2_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG2_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG2_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 18:
                                keyA3_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA3_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA3_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 19:
                                keyB3_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB3_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 20:
                                keyCHash2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 21:
                                keyDHash2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 22:
                                keyFHash2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 23:
                                keyGHash2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 24:
                                keyAHash3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 25:
                                keyC3_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC3_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 26:
                                keyD3_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD3_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD3_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 27:
                                keyE3_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE3_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 28:
                                keyF3_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF3_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 29:
                                keyG3_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG3_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG3_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 30:
                                keyA4_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA4_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA4_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 31:
                                keyB4_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB4_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 32:
                                keyCHash3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 33:
                                keyDHash3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 34:
                                keyFHash3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 35:
                                keyGHash3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 36:
                                keyAHash4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 37:
                                keyC4_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC4_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 38:
                                keyD4_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD4_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD4_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 39:
                                keyE4_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE4_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 40:
                                keyF4_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF4_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 41:
                                keyG4_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG4_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG4_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 42:
                                keyA5_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA5_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA5_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 43:
                                keyB5_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB5_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 44:
                                keyCHash4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 45:
                                keyDHash4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 46:
                                keyFHash4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 47:
                                keyGHash4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 48:
                                keyAHash5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 49:
                                keyC5_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC5_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 50:
                                keyD5_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD5_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD5_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 51:
                                keyE5_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE5_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 52:
                                keyF5_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF5_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 53:
                                keyG5_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG5_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG5_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 54:
                                keyA6_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA6_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA6_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 55:
                                keyB6_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB6_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 56:
                                keyCHash5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 57:
                                keyDHash5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 58:
                                keyFHash5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 59:
                                keyGHash5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 60:
                                keyAHash6.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                        }

                    }

                    // Release stops streamId as well. A note therefore lasts only while its key is
                    // held, as long as streamId holds the stream that was started for it.
                    soundPool.stop(streamId);

                    break;
                // Every ACTION_MOVE counts, including one that stays inside the key. With
                // scrolling disabled the event is returned unconsumed and the key keeps its
                // pressed drawable.
                case MotionEvent.ACTION_MOVE:
                    // a finger sliding off a key restores it while scrolling is enabled
                    if (!scrollView.isScrollingEnabled()) {
                        // Returning false leaves the move to the view's own handling; the sound
                        // keeps playing.
                        return false;
                    }
                    // Puts back the plain white_button_ and black_button drawables. The stream is
                    // not stopped here; it runs until ACTION_UP or the next ACTION_DOWN.
                    switch (note) {
                        case 1:
                            keyC1_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyC1_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 2:
                            keyD1_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyD1_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyD1_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 3:
                            keyE1_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyE1_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 4:
                            keyF1_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyF1_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 5:
                            keyG1_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyG1_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyG1_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 6:
                            keyA2_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyA2_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyA2_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 7:
                            keyB2_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyB2_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 8:
                            keyCHash1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 9:
                            keyDHash1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 10:
                            keyFHash1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 11:
                            keyGHash1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 12:
                            keyAHash2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 13:
                            keyC2_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyC2_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 14:
                            keyD2_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyD2_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyD2_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 15:
                            keyE2_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyE2_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 16:
                            keyF2_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyF2_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 17:
                            keyG2_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyG2_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyG2_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 18:
                            keyA3_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyA3_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyA3_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 19:
                            keyB3_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyB3_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 20:
                            keyCHash2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 21:
                            keyDHash2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 22:
                            keyFHash2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 23:
                            keyGHash2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 24:
                            keyAHash3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 25:
                            keyC3_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyC3_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 26:
                            keyD3_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyD3_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyD3_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 27:
                            keyE3_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyE3_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 28:
                            keyF3_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyF3_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 29:
                            keyG3_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyG3_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyG3_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 30:
                            keyA4_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyA4_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyA4_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 31:
                            keyB4_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyB4_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 32:
                            keyCHash3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 33:
                            keyDHash3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 34:
                            keyFHash3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 35:
                            keyGHash3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 36:
                            keyAHash4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 37:
                            keyC4_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyC4_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 38:
                            keyD4_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyD4_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyD4_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 39:
                            keyE4_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyE4_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 40:
                            keyF4_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyF4_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 41:
                            keyG4_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyG4_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyG4_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 42:
                            keyA5_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyA5_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyA5_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 43:
                            keyB5_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyB5_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 44:
                            keyCHash4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 45:
                            keyDHash4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 46:
                            keyFHash4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 47:
                            keyGHash4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 48:
                            keyAHash5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 49:
                            keyC5_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyC5_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 50:
                            keyD5_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyD5_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyD5_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 51:
                            keyE5_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyE5_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 52:
                            keyF5_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyF5_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 53:
                            keyG5_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyG5_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyG5_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 54:
                            keyA6_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyA6_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyA6_3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 55:
                            keyB6_1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyB6_2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 56:
                            keyCHash5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 57:
                            keyDHash5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 58:
                            keyFHash5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 59:
                            keyGHash5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 60:
                            keyAHash6.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                    }
                    break;
                // Any other action, ACTION_CANCEL included, is left unconsumed and changes neither
                // drawable nor sound.
                default:
                    return false;
            }

            // Consumed, so the view keeps receiving the rest of the gesture.
            return true;
        }

        // The id is outside the map, so the touch is left to the view's default handling.
        return false;
    }




}
