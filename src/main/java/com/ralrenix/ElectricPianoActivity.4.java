package com.ralrenix;

import android.annotation.SuppressLint;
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
 * Screen with a keyboard of 60 keys and a toolbar, all driven by the single onTouch below. The
 * keys form five groups of 12 note indexes: seven white keys, then five sharps. Group g (1-5)
 * covers 12g-11 to 12g; group 4, for example, is 37 to 48.
 */
public class ElectricPianoActivity extends AppCompatActivity
        implements SoundPool.OnLoadCompleteListener,
        View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {
    /**
     * Directory whose entries the save-list button counts. It must name a listable directory for
     * that button to open the list.
     */
    private String recordingPath;

    /**
     * A white key is drawn from two or three ImageViews, and each part has its own id mapped to
     * the same note index. C, E, F and B have two parts; D, G and A have three. This first group
     * covers indexes 1-12.
     */
    private ImageView keyC1Part1, keyC1Part2;
    private ImageView keyD1Part1, keyD1Part2, keyD1Part3;
    private ImageView keyE1Part1, keyE1Part2;
    private ImageView keyF1Part1, keyF1Part2;
    private ImageView keyG1Part1, keyG1Part2, keyG1Part3;
    private ImageView keyA2Part1, keyA2Part2, keyA2Part3;
    private ImageView keyB2Part1, keyB2Part2;
    /**
     * A sharp is one view. In this group sharps take indexes 8-12, after the seven white keys.
     */
    private ImageView keyCSharp1, keyDSharp1, keyFSharp1, keyGSharp1, keyASharp2;

    /**
     * Second group, indexes 13-24. Each index is 12 above the matching first-group one, so D here
     * is 2 + 12 = 14.
     */
    private ImageView keyC2Part1, keyC2Part2;
    private ImageView keyD2Part1, keyD2Part2, keyD2Part3;
    private ImageView keyE2Part1, keyE2Part2;
    private ImageView keyF2Part1, keyF2Part2;
    private ImageView keyG2Part1, keyG2Part2, keyG2Part3;
    private ImageView keyA3Part1, keyA3Part2, keyA3Part3;
    private ImageView keyB3Part1, keyB3Part2;
    private ImageView keyCSharp2, keyDSharp2, keyFSharp2, keyGSharp2, keyASharp3;

    /**
     * Third group, indexes 25-36. C sits at 25 = 1 + 2 × 12.
     */
    private ImageView keyC3Part1, keyC3Part2;
    private ImageView keyD3Part1, keyD3Part2, keyD3Part3;
    private ImageView keyE3Part1, keyE3Part2;
    private ImageView keyF3Part1, keyF3Part2;
    private ImageView keyG3Part1, keyG3Part2, keyG3Part3;
    private ImageView keyA4Part1, keyA4Part2, keyA4Part3;
    private ImageView keyB4Part1, keyB4Part2;
    private ImageView keyCSharp3, keyDSharp3, keyFSharp3, keyGSharp3, keyASharp4;

    /**
     * Fourth group, indexes 37-48. C sits at 37 = 1 + 3 × 12.
     */
    private ImageView keyC4Part1, keyC4Part2;
    private ImageView keyD4Part1, keyD4Part2, keyD4Part3;
    private ImageView keyE4Part1, keyE4Part2;
    private ImageView keyF4Part1, keyF4Part2;
    private ImageView keyG4Part1, keyG4Part2, keyG4Part3;
    private ImageView keyA5Part1, keyA5Part2, keyA5Part3;
    private ImageView keyB5Part1, keyB5Part2;
    private ImageView keyCSharp4, keyDSharp4, keyFSharp4, keyGSharp4, keyASharp5;

    /**
     * Fifth group, indexes 49-60. The last sharp here is 60, the top of the range accepted in
     * onTouch.
     */
    private ImageView keyC5Part1, keyC5Part2;
    private ImageView keyD5Part1, keyD5Part2, keyD5Part3;
    private ImageView keyE5Part1, keyE5Part2;
    private ImageView keyF5Part1, keyF5Part2;
    private ImageView keyG5Part1, keyG5Part2, keyG5Part3;
    private ImageView keyA6Part1, keyA6Part2, keyA6Part3;
    private ImageView keyB6Part1, keyB6Part2;
    private ImageView keyCSharp5, keyDSharp5, keyFSharp5, keyGSharp5, keyASharp6;

    /**
     * Moved two steps per next/previous press, in step with the scroll view. SeekBar.setProgress
     * clamps to the bar's range, so at either end the progress stays put while scrollTo is still
     * called.
     */
    SeekBar seekBar;
    /**
     * Used as the Context for several toasts and for the gift screen's Intent, so it has to be set
     * before those buttons are touched.
     */
    Context context;
    /**
     * Every note press and release calls stop on this pool with lastKey. The category button
     * releases it before leaving this screen.
     */
    SoundPool soundPool;
    /**
     * Only tested for null. While it is non-null, the category, save-list and gift buttons show
     * "Stop Playing Music" instead of opening a screen.
     */
    MediaPlayer mediaPlayer;
    /**
     * Compared with 7 by a strict greater-than. At 7.0 the plain images are kept. At 7.5, pressed
     * sharps use g_xxx_black_button and released keys use the xxx_ set.
     */
    double sensitivity;
    /**
     * Its isScrollingEnabled() decides whether ACTION_MOVE on a key is consumed and resets the key
     * image.
     */
    MainActivity.LockableScrollView scrollView;
    /**
     * Stream id passed to soundPool.stop on every press and release. SoundPool.stop has no effect
     * on an id that is not playing, so the initial 0 stops nothing on the first press.
     */
    int lastKey = 0;
    /**
     * Scroll step factor. Next and previous move by keyIndex × 2 pixels, so 40 gives 80. While it
     * is 0 the scroll position stays where it is and only the seek bar changes.
     */
    int keyIndex = 0;
    /**
     * Set to 2 by the play button before its permission check, whichever branch follows.
     */
    int pendingAction = 0;

    /**
     * One handler for every key part and toolbar button. Toolbar ids act on ACTION_DOWN only, but
     * return true for every action, so the UP and MOVE of the same gesture are consumed without
     * acting again. Key ids only set noteIndex and continue to the action switch further down. Any
     * other id leaves noteIndex at 0 and the method returns false.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent event) {
        int note_Id = view.getId();
        // 0 marks a view that is not a key. The 1-60 range check after the switch relies on this
        // to skip the note handling.
        int noteIndex = 0;
        // Keys map to note indexes 1-60; the remaining ids are toolbar buttons.
        switch (note_Id) {
            // First group. Every part id of a white key gives the same index, so a press on any of
            // its views plays the same note.
            case R.id.c1_1:
            case R.id.c1_2:
                noteIndex = 1;
                break;
            case R.id.d1_1:
            case R.id.d1_2:
            case R.id.d1_3:
                noteIndex = 2;
                break;
            case R.id.e1_1:
            case R.id.e1_2:
                noteIndex = 3;
                break;
            case R.id.f1_1:
            case R.id.f1_2:
                noteIndex = 4;
                break;
            case R.id.g1_1:
            case R.id.g1_2:
            case R.id.g1_3:
                noteIndex = 5;
                break;
            case R.id.a2_1:
            case R.id.a2_2:
            case R.id.a2_3:
                noteIndex = 6;
                break;
            case R.id.b2_1:
            case R.id.b2_2:
                noteIndex = 7;
                break;
            // Sharps follow the whites. c_hash_1 takes 8, right after b2 at 7, and a_hash_2 closes
            // the group at 12.
            case R.id.c_hash_1:
                noteIndex = 8;
                break;
            case R.id.d_hash_1:
                noteIndex = 9;
                break;
            case R.id.f_hash_1:
                noteIndex = 10;
                break;
            case R.id.g_hash_1:
                noteIndex = 11;
                break;
            case R.id.a_hash_2:
                noteIndex = 12;
                break;
            // Second group starts at 13. Every index here is the first-group index plus 12.
            case R.id.c2_1:
            case R.id.c2_2:
                noteIndex = 13;
                break;
            case R.id.d2_1:
            case R.id.d2_2:
            case R.id.d2_3:
                noteIndex = 14;
                break;
            case R.id.e2_1:
            case R.id.e2_2:
                noteIndex = 15;
                break;
            case R.id.f2_1:
            case R.id.f2_2:
                noteIndex = 16;
                break;
            case R.id.g2_1:
            case R.id.g2_2:
            case R.id.g2_3:
                noteIndex = 17;
                break;
            case R.id.a3_1:
            case R.id.a3_2:
            case R.id.a3_3:
                noteIndex = 18;
                break;
            case R.id.b3_1:
            case R.id.b3_2:
                noteIndex = 19;
                break;
            // Sharps of the second group, 20-24.
            case R.id.c_hash_2:
                noteIndex = 20;
                break;
            case R.id.d_hash_2:
                noteIndex = 21;
                break;
            case R.id.f_hash_2:
                noteIndex = 22;
                break;
            case R.id.g_hash_2:
                noteIndex = 23;
                break;
            case R.id.a_hash_3:
                noteIndex = 24;
                break;
            // Third group, 25-36. Each index is the first-group index plus 24.
            case R.id.c3_1:
            case R.id.c3_2:
                noteIndex = 25;
                break;
            case R.id.d3_1:
            case R.id.d3_2:
            case R.id.d3_3:
                noteIndex = 26;
                break;
            case R.id.e3_1:
            case R.id.e3_2:
                noteIndex = 27;
                break;
            case R.id.f3_1:
            case R.id.f3_2:
                noteIndex = 28;
                break;
            case R.id.g3_1:
            case R.id.g3_2:
            case R.id.g3_3:
                noteIndex = 29;
                break;
            case R.id.a4_1:
            case R.id.a4_2:
            case R.id.a4_3:
                noteIndex = 30;
                break;
            case R.id.b4_1:
            case R.id.b4_2:
                noteIndex = 31;
                break;
            // Sharps of the third group, 32-36.
            case R.id.c_hash_3:
                noteIndex = 32;
                break;
            case R.id.d_hash_3:
                noteIndex = 33;
                break;
            case R.id.f_hash_3:
                noteIndex = 34;
                break;
            case R.id.g_hash_3:
                noteIndex = 35;
                break;
            case R.id.a_hash_4:
                noteIndex = 36;
                break;
            // Fourth group, 37-48. Each index is the first-group index plus 36.
            case R.id.c4_1:
            case R.id.c4_2:
                noteIndex = 37;
                break;
            case R.id.d4_1:
            case R.id.d4_2:
            case R.id.d4_3:
                noteIndex = 38;
                break;
            case R.id.e4_1:
            case R.id.e4_2:
                noteIndex = 39;
                break;
            case R.id.f4_1:
            case R.id.f4_2:
                noteIndex = 40;
                break;
            case R.id.g4_1:
            case R.id.g4_2:
            case R.id.g4_3:
                noteIndex = 41;
                break;
            case R.id.a5_1:
            case R.id.a5_2:
            case R.id.a5_3:
                noteIndex = 42;
                break;
            case R.id.b5_1:
            case R.id.b5_2:
                noteIndex = 43;
                break;
            // Sharps of the fourth group, 44-48.
            case R.id.c_hash_4:
                noteIndex = 44;
                break;
            case R.id.d_hash_4:
                noteIndex = 45;
                break;
            case R.id.f_hash_4:
                noteIndex = 46;
                break;
            case R.id.g_hash_4:
                noteIndex = 47;
                break;
            case R.id.a_hash_5:
                noteIndex = 48;
                break;
            // Fifth group, 49-60. Each index is the first-group index plus 48.
            case R.id.c5_1:
            case R.id.c5_2:
                noteIndex = 49;
                break;
            case R.id.d5_1:
            case R.id.d5_2:
            case R.id.d5_3:
                noteIndex = 50;
                break;
            case R.id.e5_1:
            case R.id.e5_2:
                noteIndex = 51;
                break;
            case R.id.f5_1:
            case R.id.f5_2:
                noteIndex = 52;
                break;
            case R.id.g5_1:
            case R.id.g5_2:
            case R.id.g5_3:
                noteIndex = 53;
                break;
            case R.id.a6_1:
            case R.id.a6_2:
            case R.id.a6_3:
                noteIndex = 54;
                break;
            case R.id.b6_1:
            case R.id.b6_2:
                noteIndex = 55;
                break;
            case R.id.c_hash_5:
                noteIndex = 56;
                break;
            case R.id.d_hash_5:
                noteIndex = 57;
                break;
            case R.id.f_hash_5:
                noteIndex = 58;
                break;
            case R.id.g_hash_5:
                noteIndex = 59;
                break;
            // a_hash_6 is 60, the highest index. A key beyond it would also need the range check
            // below widened.
            case R.id.a_hash_6:
                noteIndex = 60;
                break;


            case R.id.next_button:
                // getActionMasked drops the pointer-index bits, so this compares the bare action.
                // Only the first touch-down acts.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Moves right by keyIndex × 2 pixels; keyIndex 25 shifts the view by 50. The
                    // vertical position is passed through unchanged.
                    scrollView.scrollTo(scrollView.getScrollX() + (keyIndex * 2), scrollView.getScrollY());
                    seekBar.setProgress(seekBar.getProgress() + 2);

                }

                // True for every action, so the rest of the gesture stays with this button and
                // only DOWN does anything.
                return true;


            // Mirror of next_button: same keyIndex × 2 distance and the same 2-step seek change,
            // to the left.
            case R.id.previous_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    scrollView.scrollTo(scrollView.getScrollX() - keyIndex * 2, scrollView.getScrollY());
                    seekBar.setProgress(seekBar.getProgress() - 2);
                }

                return true;


            // stopRecording() runs before the About screen starts. The category and gift buttons
            // keep the same order. This button has no mediaPlayer test, so About opens even while
            // mediaPlayer is set.
            case R.id.about_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {

                    stopRecording();

                    startActivity(new Intent(ElectricPianoActivity.this, AboutUs.class));
                }
                return true;


            // Stops recording first, then either shows a toast (mediaPlayer set) or releases
            // soundPool and opens the category screen.
            case R.id.piano_category_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopRecording();
                    // A non-null mediaPlayer blocks leaving with a toast. Recording has already
                    // been stopped by this point.
                    if (mediaPlayer != null) {

                        Toast.makeText(context, "Stop Playing Music",
                                Toast.LENGTH_LONG).show();
                    } else {


                        // release() runs before startActivity. If soundPool is null, the
                        // NullPointerException skips startActivity, so the category screen does
                        // not open and the trace is only printed. Once released, the pool plays
                        // nothing further.
                        try {
                            soundPool.release();
                            startActivity(new Intent(ElectricPianoActivity.this, PianoCategoryActivity.class));
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Consumed on every action like the other toolbar buttons, including when the
                // toast keeps the user on this screen.
                return true;


            // pendingAction is set to 2 before the permission test. It holds the same value
            // whether the files open now or only a permission request is made.
            case R.id.play_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    pendingAction = 2;
                    // With permission, the recorded files open on this touch. Without it, only the
                    // request is made and nothing opens yet.
                    if (!hasRecordPermission()) {
                        requestRecordPermission();
                    } else {
                        openRecordedFiles();
                    }
                }


                return true;
            // Opens the save list only when recordingPath holds at least one entry, and only while
            // mediaPlayer is null.
            case R.id.saveList_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    if (mediaPlayer != null) {

                        Toast.makeText(context, "Stop Playing Music",
                                Toast.LENGTH_LONG).show();
                    } else {


                        try {

                            // A null recordingPath makes this constructor throw
                            // NullPointerException. The catch below takes it, so no toast appears
                            // and nothing opens.
                            File direct = new File(recordingPath);

                            // listFiles() returns null when the path is not a readable directory,
                            // and an empty array for an empty directory. Both end in the same "No
                            // Sound File Saved Yet" toast, through different branches.
                            File[] file = direct.listFiles();
                            if (file == null) {
                                Toast.makeText(ElectricPianoActivity.this, "No Sound File Saved Yet", Toast.LENGTH_LONG).show();
                            } else {

                                // Sized to the number of directory entries. Only that size is
                                // tested below, so any single entry, file or subdirectory, is
                                // enough to open the list.
                                String dir[] = new String[file.length];


                                if (dir.length != 0) {
                                    startActivity(new Intent(ElectricPianoActivity.this, UserSaveListActivity.class));
                                } else {

                                    Toast.makeText(getApplicationContext(), "No Sound File Saved Yet", Toast.LENGTH_LONG).show();

                                }
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return true;

            case R.id.gift_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopRecording();
                    // As with the category button, recording is stopped even when the toast then
                    // keeps the user here.
                    if (mediaPlayer != null) {

                        Toast.makeText(context, "Stop Playing Music",
                                Toast.LENGTH_LONG).show();
                    } else {
                        startActivity(new Intent(context, GiftActivity.class));
                    }
                }
                return true;


            // Any other id leaves the switch with noteIndex still 0 and ends at the final return
            // false.
            default:
                break;

        }

        // Only key ids get here, and 1 to 60 are exactly the indexes assigned above. Adding a key
        // means editing the id switch and all three image switches (press, release, move) with the
        // same index.
        if (noteIndex >= 1 && noteIndex <= 60) {
            // Every branch of this switch returns, so no action case runs into the next one.
            switch (event.getActionMasked()) {
                // Returning true on DOWN keeps the later MOVE and UP of the gesture coming to this
                // listener for the same key.
                case MotionEvent.ACTION_DOWN:
                    // Show the pressed key, then play its note.
                    switch (noteIndex) {
                        // Pressed white keys use the same g_white_button_ images at any
                        // sensitivity. Only the pressed sharps below depend on sensitivity > 7.
                        case 1:
                            keyC1Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC1Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 2:
                            keyD1Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD1Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD1Part3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 3:
                            keyE1Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE1Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 4:
                            keyF1Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF1Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 5:
                            keyG1Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG1Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG1Part3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 6:
                            keyA2Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA2Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA2Part3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 7:
                            keyB2Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB2Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        // A pressed sharp gets g_xxx_black_button above 7 and g_black_button
                        // otherwise. All 25 sharp cases repeat this test.
                        case 8:
                            if (sensitivity > 7) {
                                keyCSharp1.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyCSharp1.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 9:
                            if (sensitivity > 7) {
                                keyDSharp1.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyDSharp1.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 10:
                            if (sensitivity > 7) {
                                keyFSharp1.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyFSharp1.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 11:
                            if (sensitivity > 7) {
                                keyGSharp1.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyGSharp1.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 12:
                            if (sensitivity > 7) {
                                keyASharp2.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyASharp2.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 13:
                            keyC2Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC2Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 14:
                            keyD2Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD2Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD2Part3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 15:
                            keyE2Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE2Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 16:
                            keyF2Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF2Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 17:
                            keyG2Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG2Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG2Part3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 18:
                            keyA3Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA3Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA3Part3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 19:
                            keyB3Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB3Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 20:
                            if (sensitivity > 7) {
                                keyCSharp2.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyCSharp2.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 21:
                            if (sensitivity > 7) {
                                keyDSharp2.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyDSharp2.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 22:
                            if (sensitivity > 7) {
                                keyFSharp2.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyFSharp2.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 23:
                            if (sensitivity > 7) {
                                keyGSharp2.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyGSharp2.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 24:
                            if (sensitivity > 7) {
                                keyASharp3.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyASharp3.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 25:
                            keyC3Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC3Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 26:
                            keyD3Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD3Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD3Part3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 27:
                            keyE3Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE3Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 28:
                            keyF3Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF3Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 29:
                            keyG3Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG3Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG3Part3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 30:
                            keyA4Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA4Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA4Part3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 31:
                            keyB4Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB4Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 32:
                            if (sensitivity > 7) {
                                keyCSharp3.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyCSharp3.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 33:
                            if (sensitivity > 7) {
                                keyDSharp3.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyDSharp3.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 34:
                            if (sensitivity > 7) {
                                keyFSharp3.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyFSharp3.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 35:
                            if (sensitivity > 7) {
                                keyGSharp3.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyGSharp3.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 36:
                            if (sensitivity > 7) {
                                keyASharp4.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyASharp4.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 37:
                            keyC4Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC4Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 38:
                            keyD4Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD4Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD4Part3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 39:
                            keyE4Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE4Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 40:
                            keyF4Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF4Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 41:
                            keyG4Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG4Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG4Part3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 42:
                            keyA5Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA5Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA5Part3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 43:
                            keyB5Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB5Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 44:
                            if (sensitivity > 7) {
                                keyCSharp4.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyCSharp4.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 45:
                            if (sensitivity > 7) {
                                keyDSharp4.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyDSharp4.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 46:
                            if (sensitivity > 7) {
                                keyFSharp4.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyFSharp4.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 47:
                            if (sensitivity > 7) {
                                keyGSharp4.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyGSharp4.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 48:
                            if (sensitivity > 7) {
                                keyASharp5.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyASharp5.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 49:
                            keyC5Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC5Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 50:
                            keyD5Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD5Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD5Part3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 51:
                            keyE5Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE5Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 52:
                            keyF5Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF5Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 53:
                            keyG5Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG5Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG5Part3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 54:
                            keyA6Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA6Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA6Part3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 55:
                            keyB6Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB6Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 56:
                            if (sensitivity > 7) {
                                keyCSharp5.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyCSharp5.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 57:
                            if (sensitivity > 7) {
                                keyDSharp5.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyDSharp5.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 58:
                            if (sensitivity > 7) {
                                keyFSharp5.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyFSharp5.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 59:
                            if (sensitivity > 7) {
                                keyGSharp5.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyGSharp5.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 60:
                            if (sensitivity > 7) {
                                keyASharp6.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                keyASharp6.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        default:
                            break;
                    }

                    // The stream in lastKey is stopped before playNote starts the next note. A new
                    // press therefore cuts off the earlier sound instead of layering on it, as
                    // long as lastKey holds that earlier stream id.
                    this.soundPool.stop(this.lastKey);
                    // noteIndex is between 1 and 60 here, because of the range check above.
                    playNote(noteIndex);
                    return true;
                case MotionEvent.ACTION_UP:
                    // Restore the released key; the xxx_ images are used above a sensitivity of 7.
                    switch (noteIndex) {
                        // Resting images come in two sets: xxx_ names above sensitivity 7, plain
                        // names at 7 or below. Each set keeps the same suffixes as the pressed
                        // images: _2/_02 for C and F, _01/_3/_02 for D, G and A, _01/_1 for E and
                        // B. A key's parts must keep matching suffixes across the press, release
                        // and move switches.
                        case 1:
                            if (sensitivity > 7) {
                                keyC1Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyC1Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyC1Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC1Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 2:
                            if (sensitivity > 7) {
                                keyD1Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyD1Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyD1Part3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyD1Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD1Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD1Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 3:
                            if (sensitivity > 7) {
                                keyE1Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyE1Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            } else {
                                keyE1Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE1Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 4:
                            if (sensitivity > 7) {
                                keyF1Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyF1Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyF1Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF1Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 5:
                            if (sensitivity > 7) {
                                keyG1Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyG1Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyG1Part3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyG1Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG1Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG1Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 6:
                            if (sensitivity > 7) {
                                keyA2Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyA2Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyA2Part3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyA2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA2Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 7:
                            if (sensitivity > 7) {
                                keyB2Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyB2Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            } else {
                                keyB2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        // A released sharp goes to xxx_black_button above 7 and black_button at 7
                        // or below, by the same threshold as the white keys.
                        case 8:
                            if (sensitivity > 7) {
                                keyCSharp1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyCSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 9:
                            if (sensitivity > 7) {
                                keyDSharp1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyDSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 10:
                            if (sensitivity > 7) {
                                keyFSharp1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyFSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 11:
                            if (sensitivity > 7) {
                                keyGSharp1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyGSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 12:
                            if (sensitivity > 7) {
                                keyASharp2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyASharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 13:
                            if (sensitivity > 7) {
                                keyC2Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyC2Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyC2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 14:
                            if (sensitivity > 7) {
                                keyD2Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyD2Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyD2Part3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyD2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD2Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 15:
                            if (sensitivity > 7) {
                                keyE2Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyE2Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            } else {
                                keyE2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 16:
                            if (sensitivity > 7) {
                                keyF2Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyF2Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyF2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 17:
                            if (sensitivity > 7) {
                                keyG2Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyG2Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyG2Part3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyG2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG2Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 18:
                            if (sensitivity > 7) {
                                keyA3Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyA3Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyA3Part3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyA3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA3Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 19:
                            if (sensitivity > 7) {
                                keyB3Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyB3Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            } else {
                                keyB3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 20:
                            if (sensitivity > 7) {
                                keyCSharp2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyCSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 21:
                            if (sensitivity > 7) {
                                keyDSharp2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyDSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 22:
                            if (sensitivity > 7) {
                                keyFSharp2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyFSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 23:
                            if (sensitivity > 7) {
                                keyGSharp2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyGSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 24:
                            if (sensitivity > 7) {
                                keyASharp3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyASharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 25:
                            if (sensitivity > 7) {
                                keyC3Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyC3Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyC3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 26:
                            if (sensitivity > 7) {
                                keyD3Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyD3Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyD3Part3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyD3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD3Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 27:
                            if (sensitivity > 7) {
                                keyE3Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyE3Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            } else {
                                keyE3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 28:
                            if (sensitivity > 7) {
                                keyF3Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyF3Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyF3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 29:
                            if (sensitivity > 7) {
                                keyG3Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyG3Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyG3Part3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyG3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG3Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 30:
                            if (sensitivity > 7) {
                                keyA4Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyA4Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyA4Part3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyA4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA4Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 31:
                            if (sensitivity > 7) {
                                keyB4Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyB4Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            } else {
                                keyB4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 32:
                            if (sensitivity > 7) {
                                keyCSharp3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyCSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 33:
                            if (sensitivity > 7) {
                                keyDSharp3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyDSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 34:
                            if (sensitivity > 7) {
                                keyFSharp3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyFSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 35:
                            if (sensitivity > 7) {
                                keyGSharp3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyGSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 36:
                            if (sensitivity > 7) {
                                keyASharp4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyASharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 37:
                            if (sensitivity > 7) {
                                keyC4Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyC4Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyC4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 38:
                            if (sensitivity > 7) {
                                keyD4Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyD4Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyD4Part3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyD4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD4Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 39:
                            if (sensitivity > 7) {
                                keyE4Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyE4Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            } else {
                                keyE4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 40:
                            if (sensitivity > 7) {
                                keyF4Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyF4Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyF4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 41:
                            if (sensitivity > 7) {
                                keyG4Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyG4Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyG4Part3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyG4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG4Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 42:
                            if (sensitivity > 7) {
                                keyA5Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyA5Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyA5Part3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyA5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA5Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 43:
                            if (sensitivity > 7) {
                                keyB5Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyB5Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            } else {
                                keyB5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 44:
                            if (sensitivity > 7) {
                                keyCSharp4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyCSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 45:
                            if (sensitivity > 7) {
                                keyDSharp4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyDSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 46:
                            if (sensitivity > 7) {
                                keyFSharp4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyFSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 47:
                            if (sensitivity > 7) {
                                keyGSharp4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyGSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 48:
                            if (sensitivity > 7) {
                                keyASharp5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyASharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 49:
                            if (sensitivity > 7) {
                                keyC5Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyC5Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyC5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 50:
                            if (sensitivity > 7) {
                                keyD5Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyD5Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyD5Part3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyD5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD5Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 51:
                            if (sensitivity > 7) {
                                keyE5Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyE5Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            } else {
                                keyE5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 52:
                            if (sensitivity > 7) {
                                keyF5Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyF5Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyF5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 53:
                            if (sensitivity > 7) {
                                keyG5Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyG5Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyG5Part3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyG5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG5Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 54:
                            if (sensitivity > 7) {
                                keyA6Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyA6Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyA6Part3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                keyA6Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA6Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA6Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 55:
                            if (sensitivity > 7) {
                                keyB6Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyB6Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            } else {
                                keyB6Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB6Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 56:
                            if (sensitivity > 7) {
                                keyCSharp5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyCSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 57:
                            if (sensitivity > 7) {
                                keyDSharp5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyDSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 58:
                            if (sensitivity > 7) {
                                keyFSharp5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyFSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 59:
                            if (sensitivity > 7) {
                                keyGSharp5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyGSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 60:
                            if (sensitivity > 7) {
                                keyASharp6.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                keyASharp6.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        default:
                            break;
                    }

                    // Releasing any key stops the stream whose id is in lastKey, whichever key
                    // started it. No other stream is stopped here.
                    this.soundPool.stop(this.lastKey);
                    return true;
                // Moves count only while the scroll view allows scrolling. Returning false
                // otherwise leaves the event unconsumed and keeps the pressed image.
                case MotionEvent.ACTION_MOVE:
                    if (!scrollView.isScrollingEnabled())
                        return false;

                    // Sets the key back to its resting look, so a drag that turns into a scroll
                    // does not leave it drawn pressed. The sound is not stopped on this path.
                    // These are always the plain white_button_/black_button images, never the xxx_
                    // ones, at any sensitivity.
                    switch (noteIndex) {
                        case 1:
                            keyC1Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyC1Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 2:
                            keyD1Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyD1Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyD1Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 3:
                            keyE1Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyE1Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 4:
                            keyF1Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyF1Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 5:
                            keyG1Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyG1Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyG1Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 6:
                            keyA2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyA2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyA2Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 7:
                            keyB2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyB2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        // Sharps reset to plain black_button on a move as well, regardless of
                        // sensitivity.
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
                            keyC2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyC2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 14:
                            keyD2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyD2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyD2Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 15:
                            keyE2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyE2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 16:
                            keyF2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyF2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 17:
                            keyG2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyG2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyG2Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 18:
                            keyA3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyA3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyA3Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 19:
                            keyB3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyB3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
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
                            keyC3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyC3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 26:
                            keyD3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyD3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyD3Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 27:
                            keyE3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyE3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 28:
                            keyF3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyF3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 29:
                            keyG3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyG3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyG3Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 30:
                            keyA4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyA4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyA4Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 31:
                            keyB4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyB4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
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
                            keyC4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyC4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 38:
                            keyD4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyD4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyD4Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 39:
                            keyE4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyE4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 40:
                            keyF4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyF4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 41:
                            keyG4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyG4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyG4Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 42:
                            keyA5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyA5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyA5Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 43:
                            keyB5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyB5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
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
                            keyC5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyC5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 50:
                            keyD5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyD5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyD5Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 51:
                            keyE5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyE5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 52:
                            keyF5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyF5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 53:
                            keyG5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyG5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyG5Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 54:
                            keyA6Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyA6Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyA6Part3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 55:
                            keyB6Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyB6Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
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

                    // Consuming the move keeps the gesture with this key, so its ACTION_UP still
                    // arrives and stops the sound.
                    return true;
                // ACTION_CANCEL, ACTION_POINTER_DOWN, ACTION_POINTER_UP and any other action
                // return false without changing images or sound.
                default:
                    return false;
            }
        }
        // Reached only for views that are neither a key nor a toolbar button.
        return false;
    }

}
