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

import com.Piano.Keyboard.Classic_Music.R;

import listeners.KeyTouchHandler;

import java.io.File;

/**
 * Activity that shows an on-screen keyboard of 60 key numbers in five blocks of 12. onTouch turns
 * touches on the key images into pressed and released pictures and notes, and also handles the
 * scroll and menu buttons.
 */
public class WhirlyPianoActivity extends androidx.appcompat.app.AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {

    /**
     * Context used for the "Stop Playing Music" toasts and for building the gift screen intent.
     */
    Context appContext;
    /**
     * Directory whose listing decides whether the saved-list screen opens. A null path makes new
     * File throw, and the saveList branch catches that.
     */
    private String pianoDirectoryPath;
    /**
     * Must be set before any key is touched, because every key press and release calls stop on it
     * directly. It is released before the piano category screen opens.
     */
    SoundPool soundPool;
    /**
     * A non-null value is read as music playing: the category, saved-list and gift buttons then
     * show a toast instead of leaving.
     */
    MediaPlayer mediaPlayer;
    /**
     * Scrolled by the next/previous buttons. While its scrolling is disabled, ACTION_MOVE on a key
     * is ignored and not consumed.
     */
    MainActivity.LockableScrollView scrollView;
    /**
     * Moved by 2 on every next/previous press, the same factor the scroll uses.
     */
    SeekBar seekBar;

    /**
     * Compared against 7.0 when key images are picked. Only values above 7.0 select the xxx_ image
     * sets; exactly 7.0 and below use the plain ones.
     */
    double screenSizeInches;

    /**
     * Key numbers run from 1 to 60 in five blocks of 12. Within a block the white keys C, D, E, F,
     * G, A, B take offsets 1 to 7 and the black keys C#, D#, F#, G#, A# take 8 to 12, so a key's
     * number is 12 times (block minus 1) plus its offset. A, B and A# carry the next digit in
     * their names yet sit in the block of the C before them: A2 is 6 and B2 is 7, right after G1
     * at 5. Every number must stay inside 1..60, because onTouch drops anything outside that
     * range.
     */
    private static final int KEY_DOWN_A2 = 6;
    private static final int KEY_DOWN_B2 = 7;
    private static final int KEY_DOWN_C1 = 1;
    private static final int KEY_DOWN_D1 = 2;
    private static final int KEY_DOWN_E1 = 3;
    private static final int KEY_DOWN_F1 = 4;
    private static final int KEY_DOWN_G1 = 5;
    /**
     * Second block, offset 12: C2 is 12 + 1 = 13 and A3 is 12 + 6 = 18.
     */
    private static final int KEY_DOWN_A3 = 18;
    private static final int KEY_DOWN_B3 = 19;
    private static final int KEY_DOWN_C2 = 13;
    private static final int KEY_DOWN_D2 = 14;
    private static final int KEY_DOWN_E2 = 15;
    private static final int KEY_DOWN_F2 = 16;
    private static final int KEY_DOWN_G2 = 17;
    /**
     * Third block, offset 24: C3 is 24 + 1 = 25 and A4 is 24 + 6 = 30.
     */
    private static final int KEY_DOWN_A4 = 30;
    private static final int KEY_DOWN_B4 = 31;
    private static final int KEY_DOWN_C3 = 25;
    private static final int KEY_DOWN_D3 = 26;
    private static final int KEY_DOWN_E3 = 27;
    private static final int KEY_DOWN_F3 = 28;
    private static final int KEY_DOWN_G3 = 29;
    /**
     * Fourth block, offset 36: A5 is 36 + 6 = 42 and C4 is 36 + 1 = 37.
     */
    private static final int KEY_DOWN_A5 = 42;
    private static final int KEY_DOWN_B5 = 43;
    private static final int KEY_DOWN_C4 = 37;
    private static final int KEY_DOWN_D4 = 38;
    private static final int KEY_DOWN_E4 = 39;
    private static final int KEY_DOWN_F4 = 40;
    private static final int KEY_DOWN_G4 = 41;
    /**
     * Fifth block, offset 48: B6 is 48 + 7 = 55, the highest white key number.
     */
    private static final int KEY_DOWN_A6 = 54;
    private static final int KEY_DOWN_B6 = 55;
    private static final int KEY_DOWN_C5 = 49;
    private static final int KEY_DOWN_D5 = 50;
    private static final int KEY_DOWN_E5 = 51;
    private static final int KEY_DOWN_F5 = 52;
    private static final int KEY_DOWN_G5 = 53;
    /**
     * A_HASH_2 is 12, the last number of the first block, and each later A# adds 12, up to
     * A_HASH_6 at 60, the top of the accepted range. For C#, D#, F# and G# the digit matches the
     * block: G_HASH_4 is 36 + 11 = 47. Within a block the numbers do not follow pitch order, since
     * the black keys come after all the white ones.
     */
    private static final int KEY_DOWN_A_HASH_2 = 12;
    private static final int KEY_DOWN_C_HASH_1 = 8;
    private static final int KEY_DOWN_D_HASH_1 = 9;
    private static final int KEY_DOWN_F_HASH_1 = 10;
    private static final int KEY_DOWN_G_HASH_1 = 11;
    private static final int KEY_DOWN_A_HASH_3 = 24;
    private static final int KEY_DOWN_C_HASH_2 = 20;
    private static final int KEY_DOWN_D_HASH_2 = 21;
    private static final int KEY_DOWN_F_HASH_2 = 22;
    private static final int KEY_DOWN_G_HASH_2 = 23;
    private static final int KEY_DOWN_A_HASH_4 = 36;
    private static final int KEY_DOWN_C_HASH_3 = 32;
    private static final int KEY_DOWN_D_HASH_3 = 33;
    private static final int KEY_DOWN_F_HASH_3 = 34;
    private static final int KEY_DOWN_G_HASH_3 = 35;
    private static final int KEY_DOWN_A_HASH_5 = 48;
    private static final int KEY_DOWN_C_HASH_4 = 44;
    private static final int KEY_DOWN_D_HASH_4 = 45;
    private static final int KEY_DOWN_F_HASH_4 = 46;
    private static final int KEY_DOWN_G_HASH_4 = 47;
    private static final int KEY_DOWN_A_HASH_6 = 60;
    private static final int KEY_DOWN_C_HASH_5 = 56;
    private static final int KEY_DOWN_D_HASH_5 = 57;
    private static final int KEY_DOWN_F_HASH_5 = 58;
    private static final int KEY_DOWN_G_HASH_5 = 59;

    //Sound stream stopped when a key is pressed or released
    int currentKey = 0;
    //Horizontal scroll step used by the next/previous buttons
    int scrollIndex = 0;

    /**
     * Each white key is drawn as several image pieces. C, E, F and B have First and Second, while
     * D, G and A also have Third. All pieces of a key are changed together, so a new piece view
     * has to appear in the id switch and in all three image switches of onTouch.
     */
    private ImageView keyC1First;
    private ImageView keyC1Second;
    private ImageView keyD1First;
    private ImageView keyD1Second;
    private ImageView keyD1Third;
    private ImageView keyE1First;
    private ImageView keyE1Second;
    private ImageView keyF1First;
    private ImageView keyF1Second;
    private ImageView keyG1First;
    private ImageView keyG1Second;
    private ImageView keyG1Third;
    private ImageView keyA2First;
    private ImageView keyA2Second;
    private ImageView keyA2Third;
    private ImageView keyB2First;
    private ImageView keyB2Second;
    /**
     * Black keys are one image each.
     */
    private ImageView keyCSharp1;
    private ImageView keyDSharp1;
    private ImageView keyFSharp1;
    private ImageView keyGSharp1;
    private ImageView keyASharp2;
    /**
     * Next block; the same piece pattern repeats for every block.
     */
    private ImageView keyC2First;
    private ImageView keyC2Second;
    private ImageView keyD2First;
    private ImageView keyD2Second;
    private ImageView keyD2Third;
    private ImageView keyE2First;
    private ImageView keyE2Second;
    private ImageView keyF2First;
    private ImageView keyF2Second;
    private ImageView keyG2First;
    private ImageView keyG2Second;
    private ImageView keyG2Third;
    private ImageView keyA3First;
    private ImageView keyA3Second;
    private ImageView keyA3Third;
    private ImageView keyB3First;
    private ImageView keyB3Second;
    private ImageView keyCSharp2;
    private ImageView keyDSharp2;
    private ImageView keyFSharp2;
    private ImageView keyGSharp2;
    private ImageView keyASharp3;
    private ImageView keyC3First;
    private ImageView keyC3Second;
    private ImageView keyD3First;
    private ImageView keyD3Second;
    private ImageView keyD3Third;
    private ImageView keyE3First;
    private ImageView keyE3Second;
    private ImageView keyF3First;
    private ImageView keyF3Second;
    private ImageView keyG3First;
    private ImageView keyG3Second;
    private ImageView keyG3Third;
    private ImageView keyA4First;
    private ImageView keyA4Second;
    private ImageView keyA4Third;
    private ImageView keyB4First;
    private ImageView keyB4Second;
    private ImageView keyCSharp3;
    private ImageView keyDSharp3;
    private ImageView keyFSharp3;
    private ImageView keyGSharp3;
    private ImageView keyASharp4;
    private ImageView keyC4First;
    private ImageView keyC4Second;
    private ImageView keyD4First;
    private ImageView keyD4Second;
    private ImageView keyD4Third;
    private ImageView keyE4First;
    private ImageView keyE4Second;
    private ImageView keyF4First;
    private ImageView keyF4Second;
    private ImageView keyG4First;
    private ImageView keyG4Second;
    private ImageView keyG4Third;
    private ImageView keyA5First;
    private ImageView keyA5Second;
    private ImageView keyA5Third;
    private ImageView keyB5First;
    private ImageView keyB5Second;
    private ImageView keyCSharp4;
    private ImageView keyDSharp4;
    private ImageView keyFSharp4;
    private ImageView keyGSharp4;
    private ImageView keyASharp5;
    private ImageView keyC5First;
    private ImageView keyC5Second;
    private ImageView keyD5First;
    private ImageView keyD5Second;
    private ImageView keyD5Third;
    private ImageView keyE5First;
    private ImageView keyE5Second;
    private ImageView keyF5First;
    private ImageView keyF5Second;
    private ImageView keyG5First;
    private ImageView keyG5Second;
    private ImageView keyG5Third;
    private ImageView keyA6First;
    private ImageView keyA6Second;
    private ImageView keyA6Third;
    private ImageView keyB6First;
    private ImageView keyB6Second;
    private ImageView keyCSharp5;
    private ImageView keyDSharp5;
    private ImageView keyFSharp5;
    private ImageView keyGSharp5;
    private ImageView keyASharp6;
    /**
     * Handles touches on the key pieces and on the scroll and menu buttons. It returns true when
     * the event is used and false when it is not. A view that returns false on ACTION_DOWN gets no
     * further events of that gesture.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int graphicPinNo = 0;        //this variable is used for playing sample note with touch
        // Maps the touched view to a key number. A view that matches no case leaves graphicPinNo
        // at 0, and the method then returns false.
        switch(v.getId()) {
            // All pieces of one white key map to the same number, so touching any part of the key
            // gives the same result.
            case R.id.c1_1:
            case R.id.c1_2:
                graphicPinNo = KEY_DOWN_C1;
                break;
            case R.id.d1_1:
            case R.id.d1_2:
            case R.id.d1_3:
                graphicPinNo = KEY_DOWN_D1;
                break;
            case R.id.e1_1:
            case R.id.e1_2:
                graphicPinNo = KEY_DOWN_E1;
                break;
            case R.id.f1_1:
            case R.id.f1_2:
                graphicPinNo = KEY_DOWN_F1;
                break;
            case R.id.g1_1:
            case R.id.g1_2:
            case R.id.g1_3:
                graphicPinNo = KEY_DOWN_G1;
                break;
            case R.id.a2_1:
            case R.id.a2_2:
            case R.id.a2_3:
                graphicPinNo = KEY_DOWN_A2;
                break;
            case R.id.b2_1:
            case R.id.b2_2:
                graphicPinNo = KEY_DOWN_B2;
                break;
            case R.id.c2_1:
            case R.id.c2_2:
                graphicPinNo = KEY_DOWN_C2;
                break;
            case R.id.d2_1:
            case R.id.d2_2:
            case R.id.d2_3:
                graphicPinNo = KEY_DOWN_D2;
                break;
            case R.id.e2_1:
            case R.id.e2_2:
                graphicPinNo = KEY_DOWN_E2;
                break;
            case R.id.f2_1:
            case R.id.f2_2:
                graphicPinNo = KEY_DOWN_F2;
                break;
            case R.id.g2_1:
            case R.id.g2_2:
            case R.id.g2_3:
                graphicPinNo = KEY_DOWN_G2;
                break;
            case R.id.a3_1:
            case R.id.a3_2:
            case R.id.a3_3:
                graphicPinNo = KEY_DOWN_A3;
                break;
            case R.id.b3_1:
            case R.id.b3_2:
                graphicPinNo = KEY_DOWN_B3;
                break;
            case R.id.c3_1:
            case R.id.c3_2:
                graphicPinNo = KEY_DOWN_C3;
                break;
            case R.id.d3_1:
            case R.id.d3_2:
            case R.id.d3_3:
                graphicPinNo = KEY_DOWN_D3;
                break;
            case R.id.e3_1:
            case R.id.e3_2:
                graphicPinNo = KEY_DOWN_E3;
                break;
            case R.id.f3_1:
            case R.id.f3_2:
                graphicPinNo = KEY_DOWN_F3;
                break;
            case R.id.g3_1:
            case R.id.g3_2:
            case R.id.g3_3:
                graphicPinNo = KEY_DOWN_G3;
                break;
            case R.id.a4_1:
            case R.id.a4_2:
            case R.id.a4_3:
                graphicPinNo = KEY_DOWN_A4;
                break;
            case R.id.b4_1:
            case R.id.b4_2:
                graphicPinNo = KEY_DOWN_B4;
                break;
            case R.id.c4_1:
            case R.id.c4_2:
                graphicPinNo = KEY_DOWN_C4;
                break;
            case R.id.d4_1:
            case R.id.d4_2:
            case R.id.d4_3:
                graphicPinNo = KEY_DOWN_D4;
                break;
            case R.id.e4_1:
            case R.id.e4_2:
                graphicPinNo = KEY_DOWN_E4;
                break;
            case R.id.f4_1:
            case R.id.f4_2:
                graphicPinNo = KEY_DOWN_F4;
                break;
            case R.id.g4_1:
            case R.id.g4_2:
            case R.id.g4_3:
                graphicPinNo = KEY_DOWN_G4;
                break;
            case R.id.a5_1:
            case R.id.a5_2:
            case R.id.a5_3:
                graphicPinNo = KEY_DOWN_A5;
                break;
            case R.id.b5_1:
            case R.id.b5_2:
                graphicPinNo = KEY_DOWN_B5;
                break;
            case R.id.c5_1:
            case R.id.c5_2:
                graphicPinNo = KEY_DOWN_C5;
                break;
            case R.id.d5_1:
            case R.id.d5_2:
            case R.id.d5_3:
                graphicPinNo = KEY_DOWN_D5;
                break;
            case R.id.e5_1:
            case R.id.e5_2:
                graphicPinNo = KEY_DOWN_E5;
                break;
            case R.id.f5_1:
            case R.id.f5_2:
                graphicPinNo = KEY_DOWN_F5;
                break;
            case R.id.g5_1:
            case R.id.g5_2:
            case R.id.g5_3:
                graphicPinNo = KEY_DOWN_G5;
                break;
            case R.id.a6_1:
            case R.id.a6_2:
            case R.id.a6_3:
                graphicPinNo = KEY_DOWN_A6;
                break;
            case R.id.b6_1:
            case R.id.b6_2:
                graphicPinNo = KEY_DOWN_B6;
                break;
            // Black keys have a single view each, hence one case per key.
            case R.id.a_hash_2:
                graphicPinNo = KEY_DOWN_A_HASH_2;
                break;
            case R.id.c_hash_1:
                graphicPinNo = KEY_DOWN_C_HASH_1;
                break;
            case R.id.d_hash_1:
                graphicPinNo = KEY_DOWN_D_HASH_1;
                break;
            case R.id.f_hash_1:
                graphicPinNo = KEY_DOWN_F_HASH_1;
                break;
            case R.id.g_hash_1:
                graphicPinNo = KEY_DOWN_G_HASH_1;
                break;
            case R.id.a_hash_3:
                graphicPinNo = KEY_DOWN_A_HASH_3;
                break;
            case R.id.c_hash_2:
                graphicPinNo = KEY_DOWN_C_HASH_2;
                break;
            case R.id.d_hash_2:
                graphicPinNo = KEY_DOWN_D_HASH_2;
                break;
            case R.id.f_hash_2:
                graphicPinNo = KEY_DOWN_F_HASH_2;
                break;
            case R.id.g_hash_2:
                graphicPinNo = KEY_DOWN_G_HASH_2;
                break;
            case R.id.a_hash_4:
                graphicPinNo = KEY_DOWN_A_HASH_4;
                break;
            case R.id.c_hash_3:
                graphicPinNo = KEY_DOWN_C_HASH_3;
                break;
            case R.id.d_hash_3:
                graphicPinNo = KEY_DOWN_D_HASH_3;
                break;
            case R.id.f_hash_3:
                graphicPinNo = KEY_DOWN_F_HASH_3;
                break;
            case R.id.g_hash_3:
                graphicPinNo = KEY_DOWN_G_HASH_3;
                break;
            case R.id.a_hash_5:
                graphicPinNo = KEY_DOWN_A_HASH_5;
                break;
            case R.id.c_hash_4:
                graphicPinNo = KEY_DOWN_C_HASH_4;
                break;
            case R.id.d_hash_4:
                graphicPinNo = KEY_DOWN_D_HASH_4;
                break;
            case R.id.f_hash_4:
                graphicPinNo = KEY_DOWN_F_HASH_4;
                break;
            case R.id.g_hash_4:
                graphicPinNo = KEY_DOWN_G_HASH_4;
                break;
            case R.id.a_hash_6:
                graphicPinNo = KEY_DOWN_A_HASH_6;
                break;
            case R.id.c_hash_5:
                graphicPinNo = KEY_DOWN_C_HASH_5;
                break;
            case R.id.d_hash_5:
                graphicPinNo = KEY_DOWN_D_HASH_5;
                break;
            case R.id.f_hash_5:
                graphicPinNo = KEY_DOWN_F_HASH_5;
                break;
            case R.id.g_hash_5:
                graphicPinNo = KEY_DOWN_G_HASH_5;
                break;

            // Menu and scroll buttons return from inside this switch and never reach the key
            // handling below. They act only on ACTION_DOWN but return true for every action, so
            // each press fires once and the rest of its gesture is swallowed.
            case R.id.next_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // This local scrollIndex hides the field of the same name; the field is
                    // reached as this.scrollIndex.
                    int scrollIndex = 2;
                    // Moves right by twice the field's step and keeps the vertical position; a
                    // step of 150 scrolls 300 pixels.
                    scrollView.scrollTo(scrollView.getScrollX() + (this.scrollIndex * scrollIndex), scrollView.getScrollY());
                    // Progress rises by the same factor 2. SeekBar keeps progress inside its own
                    // min and max, so repeated presses stop changing it at the ends.
                    seekBar.setProgress(seekBar.getProgress() + scrollIndex);
                }
                return true;

            case R.id.previous_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    int scrollIndex = 2;
                    // Same distance to the left; with a step of 150 the offset drops by 300.
                    scrollView.scrollTo(scrollView.getScrollX() - (this.scrollIndex * scrollIndex), scrollView.getScrollY());
                    // Progress falls by 2, and SeekBar stops it at its minimum.
                    seekBar.setProgress(seekBar.getProgress() - scrollIndex);
                }
                return true;

            // Leaves for the piano category screen, but only when no MediaPlayer is held.
            case R.id.piano_category_button:
                if(event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Runs before the mediaPlayer check, so recording stops even when leaving is
                    // refused.
                    stopRecording();
                    //While music is playing, ask the user to stop it first
                    if(mediaPlayer != null) {
                        Toast.makeText(appContext, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    } else {
                        // soundPool.release runs first inside this try. If soundPool is null, the
                        // exception also skips startActivity and the activity stays where it is.
                        try {
                            //Release the sound pool before leaving
                            soundPool.release();
                            //Then open the piano category screen
                            Intent pianoCategoryIntent = new Intent(WhirlyPianoActivity.this, PianoCategoryActivity.class);
                            // finish is not called, so this activity stays on the back stack with
                            // its sound pool already released.
                            startActivity(pianoCategoryIntent);
                        } catch (NullPointerException npe) {
                            npe.printStackTrace();
                        }
                    }
                }
                return true;

            // Opens the saved list only when the directory holds at least one entry, and only
            // while no MediaPlayer is held.
            case R.id.saveList_button:
                if(event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    //While music is playing, ask the user to stop it first
                    if(mediaPlayer != null) {
                        Toast.makeText(appContext, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            // A null pianoDirectoryPath makes this constructor throw
                            // NullPointerException, which is caught below. The button then does
                            // nothing.
                            File pianoDirectory =  new File(pianoDirectoryPath);
                            // listFiles returns null when the path is not a directory or cannot be
                            // read, and an empty array for an empty directory. Both cases end in
                            // the same toast, and the count includes subdirectories as well as
                            // files.
                            File[] pianoFiles = pianoDirectory.listFiles();
                            if(pianoFiles == null) {
                                Toast.makeText(this, "No Sound File Saved Yet", Toast.LENGTH_LONG).show();
                            } else if(new String[pianoFiles.length].length == 0) {
                                // Reached for an empty directory; the length test is the same as
                                // pianoFiles.length == 0.
                                Toast.makeText(getApplicationContext(), "No Sound File Saved Yet", Toast.LENGTH_LONG).show();
                            } else {
                                // One or more entries of any kind open the list screen.
                                Intent viewSaveListIntent = new Intent(WhirlyPianoActivity.this, UserSaveListActivity.class);
                                startActivity(viewSaveListIntent);
                            }
                        } catch (NullPointerException npe) {
                            //thrown when the directory path has not been set
                            npe.printStackTrace();
                        }

                    }
                }
                return true;

            // Opens the gift screen under the same rule as the category button: stop recording
            // first, then leave only when no MediaPlayer is held.
            case R.id.gift_button:
                if(event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopRecording();
                    //While music is playing, ask the user to stop it first
                    if(mediaPlayer != null) {
                        Toast.makeText(appContext, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    } else {
                        // This intent is built from appContext rather than from this activity.
                        Intent giftIntent = new Intent(appContext, GiftActivity.class);
                        startActivity(giftIntent);
                    }
                }
                return true;

            // The about screen opens even while music plays; only recording is stopped first.
            case R.id.about_button:
                if(event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopRecording();
                    Intent giftIntent = new Intent(WhirlyPianoActivity.this, AboutUs.class);
                    startActivity(giftIntent);
                }
                return true;
        }
        // Only key numbers 1 to 60 reach this block. The 0 left by an unmatched view falls through
        // to return false.
        if(graphicPinNo >= 1 && graphicPinNo <=60) {
            // getActionMasked strips the pointer index. A second finger's ACTION_POINTER_DOWN or
            // ACTION_POINTER_UP therefore arrives as its own value and ends in the final else.
            int actionMasked = event.getActionMasked();

            //Key released: show the normal key image and stop the sound
            if (actionMasked == MotionEvent.ACTION_UP) {
                // Restores the released key's images. White keys get the same piece names as on
                // ACTION_DOWN, without the g_ prefix.
                switch (graphicPinNo) {
                    case KEY_DOWN_B2:
                        // Above 7.0 inches the xxx_ set is used; at exactly 7.0 the plain set
                        // applies.
                        if(this.screenSizeInches > 7.0) {
                            keyB2First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyB2Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            keyB2First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyB2Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    // Piece image names follow the key shape. C and F use _2 then _02, E and B use
                    // _01 then _1, and D, G and A use _01, _3, _02. The same pattern holds in all
                    // three switches.
                    case KEY_DOWN_C1:
                        if(this.screenSizeInches > 7.0) {
                            keyC1First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            keyC1Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyC1First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyC1Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_D1:
                        if(this.screenSizeInches > 7.0) {
                            keyD1First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyD1Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            keyD1Third.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyD1First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyD1Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyD1Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_E1:
                        if(this.screenSizeInches > 7.0) {
                            keyE1First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyE1Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            keyE1First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyE1Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case KEY_DOWN_F1:
                        if(this.screenSizeInches > 7.0) {
                            keyF1First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            keyF1Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyF1First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyF1Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_G1:
                        if(this.screenSizeInches > 7.0) {
                            keyG1First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyG1Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            keyG1Third.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyG1First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyG1Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyG1Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_A2:
                        if(this.screenSizeInches > 7.0) {
                            keyA2First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyA2Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            keyA2Third.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyA2First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyA2Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyA2Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    // Black keys take xxx_black_button above 7.0 inches and black_button
                    // otherwise.
                    case KEY_DOWN_A_HASH_2:
                        if(this.screenSizeInches > 7.0) keyASharp2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyASharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_C_HASH_1:
                        if(this.screenSizeInches > 7.0) keyCSharp1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyCSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_D_HASH_1:
                        if(this.screenSizeInches > 7.0) keyDSharp1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyDSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_F_HASH_1:
                        if(this.screenSizeInches > 7.0) keyFSharp1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyFSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_G_HASH_1:
                        if(this.screenSizeInches > 7.0) keyGSharp1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyGSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_B3:
                        if(this.screenSizeInches > 7.0) {
                            keyB3First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyB3Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            keyB3First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyB3Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case KEY_DOWN_C2:
                        if(this.screenSizeInches > 7.0) {
                            keyC2First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            keyC2Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyC2First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyC2Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_D2:
                        if(this.screenSizeInches > 7.0) {
                            keyD2First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyD2Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            keyD2Third.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyD2First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyD2Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyD2Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_E2:
                        if(this.screenSizeInches > 7.0) {
                            keyE2First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyE2Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            keyE2First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyE2Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case KEY_DOWN_F2:
                        if(this.screenSizeInches > 7.0) {
                            keyF2First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            keyF2Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyF2First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyF2Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_G2:
                        if(this.screenSizeInches > 7.0) {
                            keyG2First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyG2Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            keyG2Third.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyG2First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyG2Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyG2Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_A3:
                        if(this.screenSizeInches > 7.0) {
                            keyA3First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyA3Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            keyA3Third.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyA3First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyA3Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyA3Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_A_HASH_3:
                        if(this.screenSizeInches > 7.0) keyASharp3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyASharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_C_HASH_2:
                        if(this.screenSizeInches > 7.0) keyCSharp2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyCSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_D_HASH_2:
                        if(this.screenSizeInches > 7.0) keyDSharp2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyDSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_F_HASH_2:
                        if(this.screenSizeInches > 7.0) keyFSharp2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyFSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_G_HASH_2:
                        if(this.screenSizeInches > 7.0) keyGSharp2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyGSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_A4:
                        if(this.screenSizeInches > 7.0) {
                            keyA4First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyA4Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            keyA4Third.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyA4First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyA4Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyA4Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_B4:
                        if(this.screenSizeInches > 7.0) {
                            keyB4First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyB4Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            keyB4First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyB4Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case KEY_DOWN_C3:
                        if(this.screenSizeInches > 7.0) {
                            keyC3First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            keyC3Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyC3First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyC3Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_D3:
                        if(this.screenSizeInches > 7.0) {
                            keyD3First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyD3Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            keyD3Third.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyD3First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyD3Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyD3Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_E3:
                        if(this.screenSizeInches > 7.0) {
                            keyE3First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyE3Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            keyE3First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyE3Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case KEY_DOWN_F3:
                        if(this.screenSizeInches > 7.0) {
                            keyF3First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            keyF3Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyF3First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyF3Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_G3:
                        if(this.screenSizeInches > 7.0) {
                            keyG3First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyG3Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            keyG3Third.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyG3First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyG3Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyG3Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_A_HASH_4:
                        if(this.screenSizeInches > 7.0) keyASharp4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyASharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_C_HASH_3:
                        if(this.screenSizeInches > 7.0) keyCSharp3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyCSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_D_HASH_3:
                        if(this.screenSizeInches > 7.0) keyDSharp3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyDSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_F_HASH_3:
                        if(this.screenSizeInches > 7.0) keyFSharp3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyFSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_G_HASH_3:
                        if(this.screenSizeInches > 7.0) keyGSharp3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyGSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_A5:
                        if(this.screenSizeInches > 7.0) {
                            keyA5First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyA5Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            keyA5Third.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyA5First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyA5Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyA5Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_B5:
                        if(this.screenSizeInches > 7.0) {
                            keyB5First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyB5Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            keyB5First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyB5Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case KEY_DOWN_C4:
                        if(this.screenSizeInches > 7.0) {
                            keyC4First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            keyC4Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyC4First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyC4Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_D4:
                        if(this.screenSizeInches > 7.0) {
                            keyD4First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyD4Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            keyD4Third.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyD4First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyD4Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyD4Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_E4:
                        if(this.screenSizeInches > 7.0) {
                            keyE4First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyE4Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            keyE4First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyE4Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case KEY_DOWN_F4:
                        if(this.screenSizeInches > 7.0) {
                            keyF4First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            keyF4Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyF4First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyF4Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_G4:
                        if(this.screenSizeInches > 7.0) {
                            keyG4First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyG4Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            keyG4Third.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyG4First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyG4Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyG4Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_A_HASH_5:
                        if(this.screenSizeInches > 7.0) keyASharp5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyASharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_C_HASH_4:
                        if(this.screenSizeInches > 7.0) keyCSharp4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyCSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_D_HASH_4:
                        if(this.screenSizeInches > 7.0) keyDSharp4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyDSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_F_HASH_4:
                        if(this.screenSizeInches > 7.0) keyFSharp4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyFSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_G_HASH_4:
                        if(this.screenSizeInches > 7.0) keyGSharp4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyGSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_A6:
                        if(this.screenSizeInches > 7.0) {
                            keyA6First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyA6Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            keyA6Third.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyA6First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyA6Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyA6Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_B6:
                        if(this.screenSizeInches > 7.0) {
                            keyB6First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyB6Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            keyB6First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyB6Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case KEY_DOWN_C5:
                        if(this.screenSizeInches > 7.0) {
                            keyC5First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            keyC5Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyC5First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyC5Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_D5:
                        if(this.screenSizeInches > 7.0) {
                            keyD5First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyD5Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            keyD5Third.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyD5First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyD5Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyD5Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_E5:
                        if(this.screenSizeInches > 7.0) {
                            keyE5First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyE5Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            keyE5First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyE5Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case KEY_DOWN_F5:
                        if(this.screenSizeInches > 7.0) {
                            keyF5First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            keyF5Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyF5First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            keyF5Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_G5:
                        if(this.screenSizeInches > 7.0) {
                            keyG5First.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            keyG5Second.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            keyG5Third.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            keyG5First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            keyG5Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            keyG5Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case KEY_DOWN_A_HASH_6:
                        if(this.screenSizeInches > 7.0) keyASharp6.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyASharp6.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_C_HASH_5:
                        if(this.screenSizeInches > 7.0) keyCSharp5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyCSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_D_HASH_5:
                        if(this.screenSizeInches > 7.0) keyDSharp5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyDSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_F_HASH_5:
                        if(this.screenSizeInches > 7.0) keyFSharp5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyFSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_G_HASH_5:
                        if(this.screenSizeInches > 7.0) keyGSharp5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        else keyGSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                }
                // Runs after the images are reset and stops the stream whose id is in currentKey.
                // That one field is shared by all keys, so the stream stopped is whichever one it
                // holds at this moment. SoundPool ignores stop on a stream that is not playing.
                soundPool.stop(currentKey);
            } else if(actionMasked == MotionEvent.ACTION_MOVE) {
                //Only reset the key image while the keyboard is being scrolled
                if(!scrollView.isScrollingEnabled()) {
                    // Not consumed, and the key images stay as they are.
                    return false;
                }
                // Picks the plain images with no screen-size check and leaves any sound playing.
                // After this switch the event counts as consumed.
                switch (graphicPinNo) {
                    case KEY_DOWN_C1:
                        keyC1First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        keyC1Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_D1:
                        keyD1First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyD1Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        keyD1Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_E1:
                        keyE1First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyE1Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case KEY_DOWN_F1:
                        keyF1First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        keyF1Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_G1:
                        keyG1First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyG1Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        keyG1Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_A2:
                        keyA2First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyA2Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        keyA2Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_B2:
                        keyB2First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyB2Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case KEY_DOWN_C2:
                        keyC2First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        keyC2Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_D2:
                        keyD2First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyD2Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        keyD2Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_E2:
                        keyE2First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyE2Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case KEY_DOWN_F2:
                        keyF2First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        keyF2Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_G2:
                        keyG2First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyG2Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        keyG2Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_A3:
                        keyA3First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyA3Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        keyA3Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_B3:
                        keyB3First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyB3Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case KEY_DOWN_C3:
                        keyC3First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        keyC3Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_D3:
                        keyD3First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyD3Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        keyD3Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_E3:
                        keyE3First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyE3Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case KEY_DOWN_F3:
                        keyF3First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        keyF3Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_G3:
                        keyG3First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyG3Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        keyG3Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_A4:
                        keyA4First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyA4Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        keyA4Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_B4:
                        keyB4First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyB4Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case KEY_DOWN_C4:
                        keyC4First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        keyC4Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_D4:
                        keyD4First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyD4Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        keyD4Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_E4:
                        keyE4First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyE4Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case KEY_DOWN_F4:
                        keyF4First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        keyF4Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_G4:
                        keyG4First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyG4Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        keyG4Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_A5:
                        keyA5First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyA5Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        keyA5Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_B5:
                        keyB5First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyB5Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case KEY_DOWN_C5:
                        keyC5First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        keyC5Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_D5:
                        keyD5First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyD5Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        keyD5Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_E5:
                        keyE5First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyE5Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case KEY_DOWN_F5:
                        keyF5First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        keyF5Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_G5:
                        keyG5First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyG5Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        keyG5Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_A6:
                        keyA6First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyA6Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        keyA6Third.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case KEY_DOWN_B6:
                        keyB6First.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        keyB6Second.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case KEY_DOWN_A_HASH_2:
                        keyASharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_C_HASH_1:
                        keyCSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_D_HASH_1:
                        keyDSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_F_HASH_1:
                        keyFSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_G_HASH_1:
                        keyGSharp1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_A_HASH_3:
                        keyASharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_C_HASH_2:
                        keyCSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_D_HASH_2:
                        keyDSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_F_HASH_2:
                        keyFSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_G_HASH_2:
                        keyGSharp2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_A_HASH_4:
                        keyASharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_C_HASH_3:
                        keyCSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_D_HASH_3:
                        keyDSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_F_HASH_3:
                        keyFSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_G_HASH_3:
                        keyGSharp3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_A_HASH_5:
                        keyASharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_C_HASH_4:
                        keyCSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_D_HASH_4:
                        keyDSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_F_HASH_4:
                        keyFSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_G_HASH_4:
                        keyGSharp4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_A_HASH_6:
                        keyASharp6.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_C_HASH_5:
                        keyCSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_D_HASH_5:
                        keyDSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_F_HASH_5:
                        keyFSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case KEY_DOWN_G_HASH_5:
                        keyGSharp5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                }
            } else if(actionMasked == MotionEvent.ACTION_DOWN) {
                    //Key pressed: show the pressed key image and play its note
                    switch(graphicPinNo) {
                        // Pressed images carry the g_ prefix with the same piece names as on
                        // release. White keys use this set with no screen-size check.
                        case KEY_DOWN_C1:
                            keyC1First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC1Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_D1:
                            keyD1First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD1Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD1Third.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_E1:
                            keyE1First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE1Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case KEY_DOWN_F1:
                            keyF1First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF1Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_G1:
                            keyG1First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG1Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG1Third.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_A2:
                            keyA2First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA2Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA2Third.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_B2:
                            keyB2First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB2Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case KEY_DOWN_C2:
                            keyC2First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC2Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_D2:
                            keyD2First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD2Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD2Third.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_E2:
                            keyE2First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE2Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case KEY_DOWN_F2:
                            keyF2First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF2Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_G2:
                            keyG2First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG2Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG2Third.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_A3:
                            keyA3First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA3Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA3Third.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_B3:
                            keyB3First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB3Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case KEY_DOWN_C3:
                            keyC3First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC3Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_D3:
                            keyD3First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD3Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD3Third.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_E3:
                            keyE3First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE3Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case KEY_DOWN_F3:
                            keyF3First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF3Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_G3:
                            keyG3First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG3Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG3Third.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_A4:
                            keyA4First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA4Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA4Third.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_B4:
                            keyB4First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB4Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case KEY_DOWN_C4:
                            keyC4First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC4Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_D4:
                            keyD4First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD4Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD4Third.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_E4:
                            keyE4First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE4Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case KEY_DOWN_F4:
                            keyF4First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF4Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_G4:
                            keyG4First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG4Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG4Third.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_A5:
                            keyA5First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA5Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA5Third.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_B5:
                            keyB5First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB5Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case KEY_DOWN_C5:
                            keyC5First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC5Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_D5:
                            keyD5First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD5Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD5Third.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_E5:
                            keyE5First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE5Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case KEY_DOWN_F5:
                            keyF5First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF5Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_G5:
                            keyG5First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG5Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG5Third.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_A6:
                            keyA6First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA6Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA6Third.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case KEY_DOWN_B6:
                            keyB6First.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB6Second.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        // Black keys switch to g_xxx_black_button above 7.0 inches and to
                        // g_black_button otherwise.
                        case KEY_DOWN_A_HASH_2:
                            if(this.screenSizeInches > 7.0) keyASharp2.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyASharp2.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_C_HASH_1:
                            if(this.screenSizeInches > 7.0) keyCSharp1.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyCSharp1.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_D_HASH_1:
                            if(this.screenSizeInches > 7.0) keyDSharp1.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyDSharp1.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_F_HASH_1:
                            if(this.screenSizeInches > 7.0) keyFSharp1.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyFSharp1.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_G_HASH_1:
                            if(this.screenSizeInches > 7.0) keyGSharp1.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyGSharp1.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_A_HASH_3:
                            if(this.screenSizeInches > 7.0) keyASharp3.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyASharp3.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_C_HASH_2:
                            if(this.screenSizeInches > 7.0) keyCSharp2.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyCSharp2.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_D_HASH_2:
                            if(this.screenSizeInches > 7.0) keyDSharp2.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyDSharp2.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_F_HASH_2:
                            if(this.screenSizeInches > 7.0) keyFSharp2.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyFSharp2.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_G_HASH_2:
                            if(this.screenSizeInches > 7.0) keyGSharp2.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyGSharp2.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_A_HASH_4:
                            if(this.screenSizeInches > 7.0) keyASharp4.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyASharp4.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_C_HASH_3:
                            if(this.screenSizeInches > 7.0) keyCSharp3.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyCSharp3.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_D_HASH_3:
                            if(this.screenSizeInches > 7.0) keyDSharp3.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyDSharp3.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_F_HASH_3:
                            if(this.screenSizeInches > 7.0) keyFSharp3.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyFSharp3.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_G_HASH_3:
                            if(this.screenSizeInches > 7.0) keyGSharp3.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyGSharp3.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_A_HASH_5:
                            if(this.screenSizeInches > 7.0) keyASharp5.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyASharp5.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_C_HASH_4:
                            if(this.screenSizeInches > 7.0) keyCSharp4.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyCSharp4.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_D_HASH_4:
                            if(this.screenSizeInches > 7.0) keyDSharp4.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyDSharp4.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_F_HASH_4:
                            if(this.screenSizeInches > 7.0) keyFSharp4.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyFSharp4.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_G_HASH_4:
                            if(this.screenSizeInches > 7.0) keyGSharp4.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyGSharp4.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_A_HASH_6:
                            if(this.screenSizeInches > 7.0) keyASharp6.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyASharp6.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_C_HASH_5:
                            if(this.screenSizeInches > 7.0) keyCSharp5.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyCSharp5.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_D_HASH_5:
                            if(this.screenSizeInches > 7.0) keyDSharp5.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyDSharp5.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_F_HASH_5:
                            if(this.screenSizeInches > 7.0) keyFSharp5.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyFSharp5.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case KEY_DOWN_G_HASH_5:
                            if(this.screenSizeInches > 7.0) keyGSharp5.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else keyGSharp5.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                    }
                    // Any stream still held in currentKey is stopped before the new note, so a
                    // fresh press cuts off the previous one.
                    soundPool.stop(currentKey);
                    // playNote receives the key number from 1 to 60, for example 33 for D_HASH_3.
                    this.playNote(graphicPinNo);

            } else {
                // Any other action, including ACTION_CANCEL and extra-pointer events, changes no
                // image, stops no sound and is not consumed.
                return false;
            }
            // UP, DOWN and, while scrolling is enabled, MOVE are consumed. Returning true on DOWN
            // is what keeps the later MOVE and UP events of the gesture coming to this view.
            return true;
        }
        // Touches on views with no case above are not consumed.
        return false;
    }
}
