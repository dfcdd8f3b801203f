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
 * Piano screen with 60 keys in five blocks plus control buttons, all handled by the single onTouch
 * below. A key press swaps drawables on the key's image views and plays through soundPool, one
 * note at a time: each new press and each release stops lastSoundId first.
 */
public class HeavyMetalPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {

    // octave 1
    private ImageView keyC1Side;
    private ImageView keyC1Face;
    /**
     * D, G and A are drawn from three views (two parts and a face), while C, E, F and B use two (a
     * side and a face). The pressed and released switches must set every view of a key, or parts
     * of it keep the old look.
     */
    private ImageView keyD1Part1;
    private ImageView keyD1Part2;
    private ImageView keyD1Face;
    private ImageView keyE1Side;
    private ImageView keyE1Face;
    private ImageView keyF1Side;
    private ImageView keyF1Face;
    private ImageView keyG1Part1;
    private ImageView keyG1Part2;
    private ImageView keyG1Face;
    /**
     * Within each block, A and B carry the next number: block 1 is C1 to G1, then A2 and B2,
     * matching the view ids a2_* and b2_*.
     */
    private ImageView keyA2Part1;
    private ImageView keyA2Part2;
    private ImageView keyA2Face;
    private ImageView keyB2Side;
    private ImageView keyB2Face;
    /**
     * Each black key is a single view and swaps one drawable when pressed.
     */
    private ImageView keyCSharp1;
    private ImageView keyDSharp1;
    private ImageView keyFSharp1;
    private ImageView keyGSharp1;
    private ImageView keyASharp2;
    // octave 2
    private ImageView keyC2Side;
    private ImageView keyC2Face;
    private ImageView keyD2Part1;
    private ImageView keyD2Part2;
    private ImageView keyD2Face;
    private ImageView keyE2Side;
    private ImageView keyE2Face;
    private ImageView keyF2Side;
    private ImageView keyF2Face;
    private ImageView keyG2Part1;
    private ImageView keyG2Part2;
    private ImageView keyG2Face;
    private ImageView keyA3Part1;
    private ImageView keyA3Part2;
    private ImageView keyA3Face;
    private ImageView keyB3Side;
    private ImageView keyB3Face;
    private ImageView keyCSharp2;
    private ImageView keyDSharp2;
    private ImageView keyFSharp2;
    private ImageView keyGSharp2;
    private ImageView keyASharp3;
    // octave 3
    private ImageView keyC3Side;
    private ImageView keyC3Face;
    private ImageView keyD3Part1;
    private ImageView keyD3Part2;
    private ImageView keyD3Face;
    private ImageView keyE3Side;
    private ImageView keyE3Face;
    private ImageView keyF3Side;
    private ImageView keyF3Face;
    private ImageView keyG3Part1;
    private ImageView keyG3Part2;
    private ImageView keyG3Face;
    private ImageView keyA4Part1;
    private ImageView keyA4Part2;
    private ImageView keyA4Face;
    private ImageView keyB4Side;
    private ImageView keyB4Face;
    private ImageView keyCSharp3;
    private ImageView keyDSharp3;
    private ImageView keyFSharp3;
    private ImageView keyGSharp3;
    private ImageView keyASharp4;
    // octave 4
    private ImageView keyC4Side;
    private ImageView keyC4Face;
    private ImageView keyD4Part1;
    private ImageView keyD4Part2;
    private ImageView keyD4Face;
    private ImageView keyE4Side;
    private ImageView keyE4Face;
    private ImageView keyF4Side;
    private ImageView keyF4Face;
    private ImageView keyG4Part1;
    private ImageView keyG4Part2;
    private ImageView keyG4Face;
    private ImageView keyA5Part1;
    private ImageView keyA5Part2;
    private ImageView keyA5Face;
    private ImageView keyB5Side;
    private ImageView keyB5Face;
    private ImageView keyCSharp4;
    private ImageView keyDSharp4;
    private ImageView keyFSharp4;
    private ImageView keyGSharp4;
    private ImageView keyASharp5;
    // octave 5
    private ImageView keyC5Side;
    private ImageView keyC5Face;
    private ImageView keyD5Part1;
    private ImageView keyD5Part2;
    private ImageView keyD5Face;
    private ImageView keyE5Side;
    private ImageView keyE5Face;
    private ImageView keyF5Side;
    private ImageView keyF5Face;
    private ImageView keyG5Part1;
    private ImageView keyG5Part2;
    private ImageView keyG5Face;
    private ImageView keyA6Part1;
    private ImageView keyA6Part2;
    private ImageView keyA6Face;
    private ImageView keyB6Side;
    private ImageView keyB6Face;
    private ImageView keyCSharp5;
    private ImageView keyDSharp5;
    private ImageView keyFSharp5;
    private ImageView keyGSharp5;
    private ImageView keyASharp6;

    /**
     * Its isScrollingEnabled decides how ACTION_MOVE on a key is handled. Previous and next scroll
     * it horizontally.
     */
    MainActivity.LockableScrollView scrollView;
    /**
     * While non-null, the save-list, gift and piano-category buttons refuse to navigate and show
     * "Stop Playing Music" instead.
     */
    MediaPlayer mediaPlayer;
    /**
     * Plays the key notes. It is released by the piano-category button before leaving, after which
     * it cannot play again.
     */
    SoundPool soundPool;
    /**
     * Used for the toasts and the gift intent.
     */
    Context context;
    /**
     * Stream id stopped before each new note and on every key release; 0 until a note has played.
     */
    int lastSoundId = 0;
    /**
     * Folder listed by the save-list button; a null value is caught there.
     */
    private String musicFolderPath;
    /**
     * Basis of the scroll step for previous and next: currentPage * 2 pixels per tap.
     */
    int currentPage = 0;
    /**
     * Set to 2 by the play button.
     */
    int pendingPermissionAction = 0;

    /**
     * Moves by 2 per previous or next tap, alongside the scroll.
     */
    SeekBar progressSeekBar;

    /**
     * Above 7, the xxx_ released images and the g_xxx_ pressed black-key image are used. At 7 or
     * below, the plain released images and the g_ pressed image are used.
     */
    double screenDiagonal;

    /**
     * Single touch handler for every key view and control button. Control buttons act on
     * ACTION_DOWN only and consume the whole gesture. Key views are first mapped to a number from
     * 1 to 60. On ACTION_DOWN the key shows its pressed image and its note plays. On ACTION_UP the
     * released image comes back and the note stops. Views that map to no key return false and are
     * left to normal handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // map the touched view to a key number (1-60); buttons are handled directly
        int key = 0;
        switch (v.getId()){
            // Numbering rule: block n covers (n-1)*12 + 1 to (n-1)*12 + 12. The whites C to B come
            // first as +1 to +7, then C#, D#, F#, G# and A# as +8 to +12. Numbers are therefore
            // not in pitch order: key 8 (C#) sits between keys 1 and 2. Example: g_hash_3 is in
            // block 3 and G# is the fourth sharp, so 24 + 8 + 3 = 35.
            case R.id.c1_1:
            case R.id.c1_2:
                key = 1;
                break;
            // Block 1 lists each sharp next to its white neighbour, while later blocks list all
            // sharps after the whites. The numbers follow the same rule either way.
            case R.id.c_hash_1:
                key = 8;
                break;
            // D, G and A have three view ids and the other whites have two. All ids of one key
            // share its number, so a touch on any part presses the whole key.
            case R.id.d1_1:
            case R.id.d1_2:
            case R.id.d1_3:
                key = 2;
                break;
            case R.id.d_hash_1:
                key = 9;
                break;
            case R.id.e1_1:
            case R.id.e1_2:
                key = 3;
                break;
            case R.id.f1_1:
            case R.id.f1_2:
                key = 4;
                break;
            case R.id.f_hash_1:
                key = 10;
                break;
            case R.id.g1_1:
            case R.id.g1_2:
            case R.id.g1_3:
                key = 5;
                break;
            case R.id.g_hash_1:
                key = 11;
                break;
            // The A and B ids of each block carry the next block's number: block 1 ends with a2_*
            // and b2_*, which still map to 6 and 7.
            case R.id.a2_1:
            case R.id.a2_2:
            case R.id.a2_3:
                key = 6;
                break;
            case R.id.a_hash_2:
                key = 12;
                break;
            case R.id.b2_1:
            case R.id.b2_2:
                key = 7;
                break;
            // Block 2 starts at 12: whites are 13 to 19 and sharps are 20 to 24.
            case R.id.c2_1:
            case R.id.c2_2:
                key = 13;
                break;
            case R.id.d2_1:
            case R.id.d2_2:
            case R.id.d2_3:
                key = 14;
                break;
            case R.id.e2_1:
            case R.id.e2_2:
                key = 15;
                break;
            case R.id.f2_1:
            case R.id.f2_2:
                key = 16;
                break;
            case R.id.g2_1:
            case R.id.g2_2:
            case R.id.g2_3:
                key = 17;
                break;
            case R.id.a3_1:
            case R.id.a3_2:
            case R.id.a3_3:
                key = 18;
                break;
            case R.id.b3_1:
            case R.id.b3_2:
                key = 19;
                break;
            case R.id.c_hash_2:
                key = 20;
                break;
            case R.id.d_hash_2:
                key = 21;
                break;
            case R.id.f_hash_2:
                key = 22;
                break;
            case R.id.g_hash_2:
                key = 23;
                break;
            case R.id.a_hash_3:
                key = 24;
                break;
            // Block 3: whites are 25 to 31 and sharps are 32 to 36.
            case R.id.c3_1:
            case R.id.c3_2:
                key = 25;
                break;
            case R.id.d3_1:
            case R.id.d3_2:
            case R.id.d3_3:
                key = 26;
                break;
            case R.id.e3_1:
            case R.id.e3_2:
                key = 27;
                break;
            case R.id.f3_1:
            case R.id.f3_2:
                key = 28;
                break;
            case R.id.g3_1:
            case R.id.g3_2:
            case R.id.g3_3:
                key = 29;
                break;
            case R.id.a4_1:
            case R.id.a4_2:
            case R.id.a4_3:
                key = 30;
                break;
            case R.id.b4_1:
            case R.id.b4_2:
                key = 31;
                break;
            case R.id.c_hash_3:
                key = 32;
                break;
            case R.id.d_hash_3:
                key = 33;
                break;
            case R.id.f_hash_3:
                key = 34;
                break;
            case R.id.g_hash_3:
                key = 35;
                break;
            case R.id.a_hash_4:
                key = 36;
                break;
            // Block 4: whites are 37 to 43 and sharps are 44 to 48.
            case R.id.c4_1:
            case R.id.c4_2:
                key = 37;
                break;
            case R.id.d4_1:
            case R.id.d4_2:
            case R.id.d4_3:
                key = 38;
                break;
            case R.id.e4_1:
            case R.id.e4_2:
                key = 39;
                break;
            case R.id.f4_1:
            case R.id.f4_2:
                key = 40;
                break;
            case R.id.g4_1:
            case R.id.g4_2:
            case R.id.g4_3:
                key = 41;
                break;
            case R.id.a5_1:
            case R.id.a5_2:
            case R.id.a5_3:
                key = 42;
                break;
            case R.id.b5_1:
            case R.id.b5_2:
                key = 43;
                break;
            case R.id.c_hash_4:
                key = 44;
                break;
            case R.id.d_hash_4:
                key = 45;
                break;
            case R.id.f_hash_4:
                key = 46;
                break;
            case R.id.g_hash_4:
                key = 47;
                break;
            case R.id.a_hash_5:
                key = 48;
                break;
            // Block 5: whites are 49 to 55 and sharps are 56 to 60. 60 is the upper bound checked
            // below, so a new key would need that bound raised too.
            case R.id.c5_1:
            case R.id.c5_2:
                key = 49;
                break;
            case R.id.d5_1:
            case R.id.d5_2:
            case R.id.d5_3:
                key = 50;
                break;
            case R.id.e5_1:
            case R.id.e5_2:
                key = 51;
                break;
            case R.id.f5_1:
            case R.id.f5_2:
                key = 52;
                break;
            case R.id.g5_1:
            case R.id.g5_2:
            case R.id.g5_3:
                key = 53;
                break;
            case R.id.a6_1:
            case R.id.a6_2:
            case R.id.a6_3:
                key = 54;
                break;
            case R.id.b6_1:
            case R.id.b6_2:
                key = 55;
                break;
            case R.id.c_hash_5:
                key = 56;
                break;
            case R.id.d_hash_5:
                key = 57;
                break;
            case R.id.f_hash_5:
                key = 58;
                break;
            case R.id.g_hash_5:
                key = 59;
                break;
            case R.id.a_hash_6:
                key = 60;
                break;
            // The control buttons return true for every action and consume the gesture. As a
            // result, the view's own onTouchEvent, with its pressed state and click listeners,
            // never runs for them. Their work happens on ACTION_DOWN only, and the later MOVE and
            // UP events are swallowed without effect.
            case R.id.saveList_button:
                if(event.getActionMasked() == MotionEvent.ACTION_DOWN){
                    // Opening the saved list is refused while music plays.
                    if(mediaPlayer != null){
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    }else{
                        try{
                            File filePath = new File(musicFolderPath);
                            // listFiles returns null when the path is not a readable directory.
                            // That case gets the same toast as an empty folder.
                            File[] myFiles = filePath.listFiles();
                            if(myFiles != null){
                                String[] listFiles = new String[myFiles.length];
                                // Any entry counts, files and subfolders alike. The list screen
                                // opens only when there is at least one.
                                if(myFiles.length != 0){
                                    // Only the target screen is named; the folder contents are not
                                    // passed along in the intent.
                                    Intent intent = new Intent(this, UserSaveListActivity.class);
                                    startActivity(intent);
                                }else {
                                    Toast.makeText(getApplicationContext(), "No Sound File Saved Yet", Toast.LENGTH_LONG).show();
                                }
                            }else {
                                Toast.makeText(this, "No Sound File Saved Yet", Toast.LENGTH_LONG).show();
                            }
                        }catch (NullPointerException i){
                            i.printStackTrace();
                        }
                    }
                }
                return true;
            case R.id.play_button:
                if(event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Stored before the permission check, so the value is already in place whether
                    // a request is made or the file is opened directly.
                    pendingPermissionAction = 2;
                    if (!hasRecordPermissions()) {
                        requestRecordPermissions();
                    } else {
                        openRecordedFile();
                    }
                }
                return true;
            case R.id.previous_button:
                if(event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Only X changes; the current vertical scroll is passed back unchanged.
                    int currentX = scrollView.getScrollX();
                    // The step is currentPage * 2 pixels. For example, currentPage 360 moves a
                    // scroll of 1000 to 280. At currentPage 0 the keyboard stays put while the
                    // seek bar still moves.
                    currentX = currentX - (currentPage * 2);
                    scrollView.scrollTo(currentX, scrollView.getScrollY());
                    int progress = progressSeekBar.getProgress();
                    // setProgress clamps to the bar's range, so progress 1 becomes 0, not -1.
                    progressSeekBar.setProgress(progress - 2);
                }
                return true;
            case R.id.next_button:
                if(event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    int currentX = scrollView.getScrollX();
                    // Same step as previous, in the other direction.
                    currentX = currentX + (currentPage * 2);
                    scrollView.scrollTo(currentX, scrollView.getScrollY());
                    int progress = progressSeekBar.getProgress();
                    // Clamped at the bar's maximum in the same way as previous clamps at its
                    // minimum.
                    progressSeekBar.setProgress(progress + 2);
                }
                return true;
            case R.id.gift_button:
                if(event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Recording stops before the music check, even when navigation is then
                    // refused.
                    stopRecordingIfActive();
                    if (mediaPlayer != null) {
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    } else {
                        // Uses the context field, so it must be set before this button can be
                        // touched.
                        Intent intent = new Intent(context, GiftActivity.class);
                        startActivity(intent);
                    }
                }
                return true;
            case R.id.about_button:
                if(event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Unlike gift and piano-category, this opens whether or not music plays.
                    stopRecordingIfActive();
                    Intent intent = new Intent(this, AboutUs.class);
                    startActivity(intent);
                }
                return true;
            case R.id.piano_category_button:
                if(event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopRecordingIfActive();
                    if (mediaPlayer != null) {
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            // The pool is released only when no music plays, just before leaving.
                            // If soundPool is null, the NullPointerException skips startActivity
                            // and this screen stays open. After release, soundPool must be rebuilt
                            // before any key can play again.
                            soundPool.release();
                            Intent intent = new Intent(this, PianoCategoryActivity.class);
                            startActivity(intent);
                        } catch (NullPointerException i) {
                            i.printStackTrace();
                        }
                    }
                }
                return true;
            default:
                // Unknown views get 0 and fall through to return false at the end.
                key = 0;
        }

        // Only key views reach this block; the 0 from the default case skips it.
        if (key >= 1 && key <= 60) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // pressed look: white keys always use the g_ images, black keys depend on screen size
                    int pressedBlackKey = screenDiagonal > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button;
                    switch (key) {
                        // Pressed images use the g_ prefix with the same suffix per part as the
                        // released sets. C and F use side _2 and face _02. D, G and A use parts
                        // _01 and _3 with face _02. E and B use side _01 and face _1. A key added
                        // here must use its shape's suffixes in all four image switches.
                        case 1:
                            keyC1Side.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC1Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 2:
                            keyD1Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD1Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD1Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 3:
                            keyE1Side.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE1Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 4:
                            keyF1Side.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF1Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 5:
                            keyG1Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG1Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG1Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 6:
                            keyA2Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA2Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA2Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 7:
                            keyB2Side.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB2Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 8:
                            // Every black key takes the one pressed image chosen above.
                            keyCSharp1.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 9:
                            keyDSharp1.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 10:
                            keyFSharp1.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 11:
                            keyGSharp1.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 12:
                            keyASharp2.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        // Cases 13 to 60 repeat the block-1 layout with the views of blocks 2 to
                        // 5.
                        case 13:
                            keyC2Side.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC2Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 14:
                            keyD2Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD2Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD2Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 15:
                            keyE2Side.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE2Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 16:
                            keyF2Side.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF2Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 17:
                            keyG2Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG2Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG2Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 18:
                            keyA3Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA3Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA3Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 19:
                            keyB3Side.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB3Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 20:
                            keyCSharp2.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 21:
                            keyDSharp2.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 22:
                            keyFSharp2.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 23:
                            keyGSharp2.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 24:
                            keyASharp3.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 25:
                            keyC3Side.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC3Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 26:
                            keyD3Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD3Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD3Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 27:
                            keyE3Side.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE3Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 28:
                            keyF3Side.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF3Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 29:
                            keyG3Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG3Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG3Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 30:
                            keyA4Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA4Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA4Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 31:
                            keyB4Side.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB4Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 32:
                            keyCSharp3.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 33:
                            keyDSharp3.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 34:
                            keyFSharp3.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 35:
                            keyGSharp3.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 36:
                            keyASharp4.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 37:
                            keyC4Side.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC4Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 38:
                            keyD4Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD4Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD4Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 39:
                            keyE4Side.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE4Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 40:
                            keyF4Side.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF4Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 41:
                            keyG4Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG4Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG4Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 42:
                            keyA5Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA5Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA5Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 43:
                            keyB5Side.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB5Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 44:
                            keyCSharp4.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 45:
                            keyDSharp4.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 46:
                            keyFSharp4.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 47:
                            keyGSharp4.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 48:
                            keyASharp5.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 49:
                            keyC5Side.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC5Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 50:
                            keyD5Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD5Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD5Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 51:
                            keyE5Side.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE5Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 52:
                            keyF5Side.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF5Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 53:
                            keyG5Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG5Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG5Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 54:
                            keyA6Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA6Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA6Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 55:
                            keyB6Side.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB6Face.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 56:
                            keyCSharp5.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 57:
                            keyDSharp5.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 58:
                            keyFSharp5.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 59:
                            keyGSharp5.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        case 60:
                            keyASharp6.setImageDrawable(getResources().getDrawable(pressedBlackKey));
                            break;
                        default:
                            break;
                    }
                    // The previous note stops first, so only one note sounds at a time, and a
                    // press on another key cuts off the note still ringing. The start value 0 of
                    // lastSoundId is never a stream id from a successful SoundPool.play, so the
                    // first stop has no effect.
                    soundPool.stop(lastSoundId);
                    // playSound receives the key number in the 1 to 60 scheme above, not a
                    // position in pitch order.
                    playSound(key);
                    break;
                // Only ACTION_UP restores the key. A lift of one of several fingers arrives as
                // ACTION_POINTER_UP and goes to the default case.
                case MotionEvent.ACTION_UP:
                    // The released look depends on screen size for both colours, while the pressed
                    // look varies only for black keys.
                    if (screenDiagonal > 7) {
                        switch (key) {
                            // Above 7 the xxx_ set is used, with the same per-part suffixes as the
                            // pressed g_ images.
                            case 1:
                                keyC1Side.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyC1Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 2:
                                keyD1Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyD1Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyD1Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 3:
                                keyE1Side.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyE1Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 4:
                                keyF1Side.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyF1Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 5:
                                keyG1Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyG1Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyG1Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 6:
                                keyA2Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyA2Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyA2Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 7:
                                keyB2Side.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyB2Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 8:
                                // Black keys go back to the single xxx_ black image.
                                keyCSharp1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 9:
                                keyDSharp1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 10:
                                keyFSharp1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 11:
                                keyGSharp1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 12:
                                keyASharp2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 13:
                                keyC2Side.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyC2Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 14:
                                keyD2Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyD2Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyD2Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 15:
                                keyE2Side.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyE2Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 16:
                                keyF2Side.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyF2Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 17:
                                keyG2Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyG2Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyG2Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 18:
                                keyA3Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyA3Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyA3Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 19:
                                keyB3Side.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyB3Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 20:
                                keyCSharp2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 21:
                                keyDSharp2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 22:
                                keyFSharp2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 23:
                                keyGSharp2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 24:
                                keyASharp3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 25:
                                keyC3Side.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyC3Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 26:
                                keyD3Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyD3Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyD3Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 27:
                                keyE3Side.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyE3Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 28:
                                keyF3Side.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyF3Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 29:
                                keyG3Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyG3Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyG3Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 30:
                                keyA4Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyA4Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyA4Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 31:
                                keyB4Side.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyB4Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 32:
                                keyCSharp3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 33:
                                keyDSharp3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 34:
                                keyFSharp3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 35:
                                keyGSharp3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 36:
                                keyASharp4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 37:
                                keyC4Side.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyC4Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 38:
                                keyD4Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyD4Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyD4Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 39:
                                keyE4Side.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyE4Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 40:
                                keyF4Side.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyF4Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 41:
                                keyG4Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyG4Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyG4Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 42:
                                keyA5Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyA5Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyA5Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 43:
                                keyB5Side.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyB5Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 44:
                                keyCSharp4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 45:
                                keyDSharp4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 46:
                                keyFSharp4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 47:
                                keyGSharp4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 48:
                                keyASharp5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 49:
                                keyC5Side.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyC5Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 50:
                                keyD5Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyD5Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyD5Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 51:
                                keyE5Side.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyE5Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 52:
                                keyF5Side.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyF5Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 53:
                                keyG5Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyG5Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyG5Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 54:
                                keyA6Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyA6Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyA6Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 55:
                                keyB6Side.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyB6Face.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 56:
                                keyCSharp5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 57:
                                keyDSharp5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 58:
                                keyFSharp5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 59:
                                keyGSharp5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 60:
                                keyASharp6.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            default:
                                break;
                        }
                    } else {
                        switch (key) {
                            // At 7 or below the plain set is used, with the same per-part
                            // suffixes.
                            case 1:
                                keyC1Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC1Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 2:
                                keyD1Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD1Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD1Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 3:
                                keyE1Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE1Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 4:
                                keyF1Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF1Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 5:
                                keyG1Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG1Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG1Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 6:
                                keyA2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA2Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 7:
                                keyB2Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB2Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 8:
                                keyCSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 9:
                                keyDSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 10:
                                keyFSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 11:
                                keyGSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 12:
                                keyASharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 13:
                                keyC2Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC2Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 14:
                                keyD2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD2Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 15:
                                keyE2Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE2Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 16:
                                keyF2Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF2Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 17:
                                keyG2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG2Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 18:
                                keyA3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA3Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 19:
                                keyB3Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB3Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 20:
                                keyCSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 21:
                                keyDSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 22:
                                keyFSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 23:
                                keyGSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 24:
                                keyASharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 25:
                                keyC3Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC3Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 26:
                                keyD3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD3Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 27:
                                keyE3Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE3Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 28:
                                keyF3Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF3Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 29:
                                keyG3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG3Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 30:
                                keyA4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA4Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 31:
                                keyB4Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB4Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 32:
                                keyCSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 33:
                                keyDSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 34:
                                keyFSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 35:
                                keyGSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 36:
                                keyASharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 37:
                                keyC4Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC4Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 38:
                                keyD4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD4Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 39:
                                keyE4Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE4Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 40:
                                keyF4Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF4Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 41:
                                keyG4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG4Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 42:
                                keyA5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA5Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 43:
                                keyB5Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB5Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 44:
                                keyCSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 45:
                                keyDSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 46:
                                keyFSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 47:
                                keyGSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 48:
                                keyASharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 49:
                                keyC5Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC5Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 50:
                                keyD5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD5Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 51:
                                keyE5Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE5Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 52:
                                keyF5Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF5Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 53:
                                keyG5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG5Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 54:
                                keyA6Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA6Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA6Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 55:
                                keyB6Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB6Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 56:
                                keyCSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 57:
                                keyDSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 58:
                                keyFSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 59:
                                keyGSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 60:
                                keyASharp6.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            default:
                                break;
                        }
                    }
                    // This stops lastSoundId, not a stream tied to this particular key.
                    soundPool.stop(lastSoundId);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // While scrolling is disabled, a move is not consumed and the key keeps its
                    // pressed image.
                    if(!scrollView.isScrollingEnabled())
                        return false;
                    // With scrolling enabled, a drag shows the released image from the plain set
                    // whatever screenDiagonal is. The note keeps sounding until ACTION_UP.
                    switch (key) {
                        case 1:
                            keyC1Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyC1Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 2:
                            keyD1Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyD1Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyD1Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 3:
                            keyE1Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyE1Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 4:
                            keyF1Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyF1Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 5:
                            keyG1Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyG1Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyG1Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 6:
                            keyA2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyA2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyA2Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 7:
                            keyB2Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyB2Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 8:
                            keyCSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 9:
                            keyDSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 10:
                            keyFSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 11:
                            keyGSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 12:
                            keyASharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 13:
                            keyC2Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyC2Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 14:
                            keyD2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyD2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyD2Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 15:
                            keyE2Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyE2Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 16:
                            keyF2Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyF2Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 17:
                            keyG2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyG2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyG2Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 18:
                            keyA3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyA3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyA3Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 19:
                            keyB3Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyB3Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 20:
                            keyCSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 21:
                            keyDSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 22:
                            keyFSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 23:
                            keyGSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 24:
                            keyASharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 25:
                            keyC3Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyC3Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 26:
                            keyD3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyD3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyD3Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 27:
                            keyE3Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyE3Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 28:
                            keyF3Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyF3Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 29:
                            keyG3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyG3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyG3Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 30:
                            keyA4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyA4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyA4Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 31:
                            keyB4Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyB4Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 32:
                            keyCSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 33:
                            keyDSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 34:
                            keyFSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 35:
                            keyGSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 36:
                            keyASharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 37:
                            keyC4Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyC4Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 38:
                            keyD4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyD4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyD4Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 39:
                            keyE4Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyE4Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 40:
                            keyF4Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyF4Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 41:
                            keyG4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyG4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyG4Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 42:
                            keyA5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyA5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyA5Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 43:
                            keyB5Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyB5Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 44:
                            keyCSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 45:
                            keyDSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 46:
                            keyFSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 47:
                            keyGSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 48:
                            keyASharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 49:
                            keyC5Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyC5Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 50:
                            keyD5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyD5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyD5Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 51:
                            keyE5Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyE5Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 52:
                            keyF5Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyF5Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 53:
                            keyG5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyG5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyG5Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 54:
                            keyA6Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyA6Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyA6Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 55:
                            keyB6Side.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyB6Face.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 56:
                            keyCSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 57:
                            keyDSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 58:
                            keyFSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 59:
                            keyGSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 60:
                            keyASharp6.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    // ACTION_CANCEL and the pointer actions end here without restoring the image
                    // or stopping the note.
                    return false;
            }
            // Consuming ACTION_DOWN is what lets this view receive the later MOVE and UP events of
            // the gesture. Returning false for it would leave the key looking pressed and its note
            // sounding.
            return true;
        }
        // Reached only for views that mapped to 0.
        return false;
    }
}
