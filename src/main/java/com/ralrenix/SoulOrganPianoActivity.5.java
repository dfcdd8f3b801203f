/*
 * Turns touches on a sixty-key organ keyboard and a row of control buttons into sounds, key
 * images, scrolling and screen changes. onTouch first maps the touched view's id either to a key
 * number from 1 to 60 or to one control button, which it handles on the spot and then returns. For
 * a key, the event's action picks the work: ACTION_DOWN shows the pressed images, stops the stream
 * held in currentSoundId and calls playSound; ACTION_UP restores the released images and stops
 * that stream; ACTION_MOVE only restores images, and only while the scroll view allows scrolling.
 * Touches share instance state: screenDiagonal picks the image set, scrollStep and the seek bar
 * follow the scroll position, and a non-null mediaPlayer keeps the user on this screen. onDestroy
 * releases the SoundPool, so no key can sound after that point.
 */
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
 * One instance is the touch listener for every key view and control button, and onTouch tells them
 * apart only by view id. Because currentSoundId is an instance field, the stream started by one
 * press is still known when the matching release arrives, and also when the next press comes in.
 */
public class SoulOrganPianoActivity extends AppCompatActivity implements
        SoundPool.OnLoadCompleteListener,
        View.OnTouchListener,
        SeekBar.OnSeekBarChangeListener,
        KeyTouchHandler {

    /**
     * Container whose horizontal offset the next and previous buttons shift. Only getScrollX
     * changes; the Y offset is passed back unchanged. Its isScrollable() result decides whether
     * ACTION_MOVE on a key does anything at all.
     */
    MainActivity.LockableScrollView scrollView;
    /**
     * Moves in step with scrollView: each next or previous press changes its progress by 2 while
     * the scroll offset changes by scrollStep * 2, so one unit of progress stands for scrollStep
     * pixels.
     */
    SeekBar seekBar;
    ImageView backgroundImage;
    /**
     * Folder that the save-list button lists. If it is null, new File(null) throws
     * NullPointerException, which the catch around the listing turns into the same "No Sound File
     * Saved Yet" toast that an empty folder gives.
     */
    private String recordDirectory;
    /**
     * Compared with 7 using a strict greater-than. For example, 10.1 selects the xxx_ images on
     * release and the g_xxx_black_button image on a black-key press, while exactly 7.0 selects the
     * plain images.
     */
    double screenDiagonal;
    /**
     * While this is non-null, the gift, piano-category and save-list buttons show a "Stop Playing
     * Music" toast and do not leave the screen. The about button does not check it.
     */
    MediaPlayer mediaPlayer;
    /**
     * Released when this screen is destroyed. After release it cannot play again, so this screen
     * must not produce sound from it afterwards.
     */
    SoundPool soundPool;
    /**
     * Context passed to the gift Intent and to the "Stop Playing Music" toasts. Other branches use
     * this or getApplicationContext() instead.
     */
    Context context;
    /**
     * Stream id that each key press stops before a new note starts, and that each key release
     * pauses and stops. SoundPool.stop and pause have no effect on an id that is not playing, so
     * calls made with an old id do nothing.
     */
    int currentSoundId = 0;
    /**
     * Pixel distance that matches one unit of seek-bar progress. For example, with scrollStep 150,
     * one tap on next moves the scroll view 300 px to the right and raises the progress by 2.
     */
    int scrollStep = 0;
    /**
     * Set to 2 by the play button just before the audio-permission check. It stays at 2 whether
     * openRecordings runs at once or a permission request is made, so code reading it later can
     * see which button asked.
     */
    int pendingActionCode = 0;

    /**
     * Handles every touch on keys and buttons and returns whether the event was consumed. It
     * returns true for all actions on control buttons and for key DOWN, UP and handled MOVE
     * events. It returns false for unknown ids, for MOVE while the scroll view is locked, and for
     * any other action. Returning false makes View.dispatchTouchEvent pass the event on to the
     * view's own onTouchEvent.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        // Starts at 0 so that any id not in the table fails the 1..60 range check below and the
        // touch is returned unhandled.
        int sound_id = 0;
        // Key numbers come in five blocks of twelve. Within block k (k = 0..4), the white keys C,
        // D, E, F, G, A, B are 12k+1 to 12k+7, and the black keys C#, D#, F#, G#, A# are 12k+8 to
        // 12k+12. White keys have two or three view ids that all give the same number; each black
        // key has one. Worked example: g2_3 lies in the second block (k = 1), and G is the fifth
        // white key, so it gives 12 + 5 = 17.
        switch (id) {
            // First block, numbers 1 to 12. The A and B ids carry the next number up, so a2_1 and
            // b2_1 belong to this block as 6 and 7, not to the block that starts with c2_1.
            case R.id.c1_1:
            case R.id.c1_2:
                sound_id = 1;
                break;
            // D, G and A each have three ids (the _1, _2 and _3 suffixes), and C, E, F and B have
            // two. Any of them gives the same key number, so touching any part of a key plays the
            // same note.
            case R.id.d1_1:
            case R.id.d1_2:
            case R.id.d1_3:
                sound_id = 2;
                break;
            case R.id.e1_1:
            case R.id.e1_2:
                sound_id = 3;
                break;
            case R.id.f1_1:
            case R.id.f1_2:
                sound_id = 4;
                break;
            case R.id.g1_1:
            case R.id.g1_2:
            case R.id.g1_3:
                sound_id = 5;
                break;
            case R.id.a2_1:
            case R.id.a2_2:
            case R.id.a2_3:
                sound_id = 6;
                break;
            case R.id.b2_1:
            case R.id.b2_2:
                sound_id = 7;
                break;
            // Black keys of the first block, 8 to 12, in the order C#, D#, F#, G#, A#. The A# id
            // again uses the next number, so a_hash_2 gives 12.
            case R.id.c_hash_1:
                sound_id = 8;
                break;
            case R.id.d_hash_1:
                sound_id = 9;
                break;
            case R.id.f_hash_1:
                sound_id = 10;
                break;
            case R.id.g_hash_1:
                sound_id = 11;
                break;
            case R.id.a_hash_2:
                sound_id = 12;
                break;

            // Second block, 13 to 24: every number is the first block's number plus 12. For
            // example, c2_1 gives 1 + 12 = 13 and b3_2 gives 7 + 12 = 19.
            case R.id.c2_1:
            case R.id.c2_2:
                sound_id = 13;
                break;
            case R.id.d2_1:
            case R.id.d2_2:
            case R.id.d2_3:
                sound_id = 14;
                break;
            case R.id.e2_1:
            case R.id.e2_2:
                sound_id = 15;
                break;
            case R.id.f2_1:
            case R.id.f2_2:
                sound_id = 16;
                break;
            case R.id.g2_1:
            case R.id.g2_2:
            case R.id.g2_3:
                sound_id = 17;
                break;
            case R.id.a3_1:
            case R.id.a3_2:
            case R.id.a3_3:
                sound_id = 18;
                break;
            case R.id.b3_1:
            case R.id.b3_2:
                sound_id = 19;
                break;
            // Second-block black keys 20 to 24. For example, f_hash_2 gives 10 + 12 = 22.
            case R.id.c_hash_2:
                sound_id = 20;
                break;
            case R.id.d_hash_2:
                sound_id = 21;
                break;
            case R.id.f_hash_2:
                sound_id = 22;
                break;
            case R.id.g_hash_2:
                sound_id = 23;
                break;
            case R.id.a_hash_3:
                sound_id = 24;
                break;

            // Third block, 25 to 36 (offset 24). For example, d_hash_3 gives 9 + 24 = 33 and a4_3
            // gives 6 + 24 = 30.
            case R.id.c3_1:
            case R.id.c3_2:
                sound_id = 25;
                break;
            case R.id.d3_1:
            case R.id.d3_2:
            case R.id.d3_3:
                sound_id = 26;
                break;
            case R.id.e3_1:
            case R.id.e3_2:
                sound_id = 27;
                break;
            case R.id.f3_1:
            case R.id.f3_2:
                sound_id = 28;
                break;
            case R.id.g3_1:
            case R.id.g3_2:
            case R.id.g3_3:
                sound_id = 29;
                break;
            case R.id.a4_1:
            case R.id.a4_2:
            case R.id.a4_3:
                sound_id = 30;
                break;
            case R.id.b4_1:
            case R.id.b4_2:
                sound_id = 31;
                break;
            case R.id.c_hash_3:
                sound_id = 32;
                break;
            case R.id.d_hash_3:
                sound_id = 33;
                break;
            case R.id.f_hash_3:
                sound_id = 34;
                break;
            case R.id.g_hash_3:
                sound_id = 35;
                break;
            case R.id.a_hash_4:
                sound_id = 36;
                break;

            // Fourth block, 37 to 48 (offset 36). For example, e4_2 gives 3 + 36 = 39 and g_hash_4
            // gives 11 + 36 = 47.
            case R.id.c4_1:
            case R.id.c4_2:
                sound_id = 37;
                break;
            case R.id.d4_1:
            case R.id.d4_2:
            case R.id.d4_3:
                sound_id = 38;
                break;
            case R.id.e4_1:
            case R.id.e4_2:
                sound_id = 39;
                break;
            case R.id.f4_1:
            case R.id.f4_2:
                sound_id = 40;
                break;
            case R.id.g4_1:
            case R.id.g4_2:
            case R.id.g4_3:
                sound_id = 41;
                break;
            case R.id.a5_1:
            case R.id.a5_2:
            case R.id.a5_3:
                sound_id = 42;
                break;
            case R.id.b5_1:
            case R.id.b5_2:
                sound_id = 43;
                break;
            case R.id.c_hash_4:
                sound_id = 44;
                break;
            case R.id.d_hash_4:
                sound_id = 45;
                break;
            case R.id.f_hash_4:
                sound_id = 46;
                break;
            case R.id.g_hash_4:
                sound_id = 47;
                break;
            case R.id.a_hash_5:
                sound_id = 48;
                break;

            // Fifth block, 49 to 60 (offset 48). Its last entry, a_hash_6, gives 12 + 48 = 60, the
            // top of the range that the guard after this switch accepts.
            case R.id.c5_1:
            case R.id.c5_2:
                sound_id = 49;
                break;
            case R.id.d5_1:
            case R.id.d5_2:
            case R.id.d5_3:
                sound_id = 50;
                break;
            case R.id.e5_1:
            case R.id.e5_2:
                sound_id = 51;
                break;
            case R.id.f5_1:
            case R.id.f5_2:
                sound_id = 52;
                break;
            case R.id.g5_1:
            case R.id.g5_2:
            case R.id.g5_3:
                sound_id = 53;
                break;
            case R.id.a6_1:
            case R.id.a6_2:
            case R.id.a6_3:
                sound_id = 54;
                break;
            case R.id.b6_1:
            case R.id.b6_2:
                sound_id = 55;
                break;
            case R.id.c_hash_5:
                sound_id = 56;
                break;
            case R.id.d_hash_5:
                sound_id = 57;
                break;
            case R.id.f_hash_5:
                sound_id = 58;
                break;
            case R.id.g_hash_5:
                sound_id = 59;
                break;
            case R.id.a_hash_6:
                sound_id = 60;
                break;

            // Acts on ACTION_DOWN only, so a single tap opens AboutUs once even though UP and any
            // MOVE events follow. stopRecording runs before the new screen starts. Unlike the
            // gift, category and save-list buttons, this one opens its screen even while
            // mediaPlayer is set.
            case R.id.about_button: {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopRecording();
                    Intent intent = new Intent(this, AboutUs.class);
                    startActivity(intent);
                }
            }
            // Returning true for every action, not only DOWN, keeps the rest of this button's
            // gesture in this listener and away from the view's own onTouchEvent.
            return true;

            // Recording is stopped first on every DOWN. The gift screen opens only when
            // mediaPlayer is null; otherwise a long toast is shown and the activity stays where it
            // is.
            case R.id.gift_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopRecording();

                    if (mediaPlayer != null) {
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    } else {
                        // Built from the context field rather than this, so that field must be set
                        // before this button can be used.
                        Intent intent = new Intent(context, GiftActivity.class);
                        startActivity(intent);
                    }
                }
                return true;

            // Shifts the view by two steps to the right and moves the seek bar forward by 2 in the
            // same tap. Recording is not stopped and mediaPlayer is not checked, so playback and
            // recording go on while the user scrolls.
            case R.id.next_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    scrollView.scrollTo(scrollView.getScrollX() + scrollStep * 2, scrollView.getScrollY());
                    // ProgressBar.setProgress clamps to the bar's range, so near the end the
                    // progress stops changing even though the scroll offset is still shifted by
                    // scrollStep * 2.
                    seekBar.setProgress(seekBar.getProgress() + 2);
                }
                return true;

            // Leaves for the category screen. The sound pool is kept so the keys still play on
            // return, and it is released in onDestroy.
            case R.id.piano_category_button:
                // Follows the same order as the gift button: stop recording, then leave only when
                // mediaPlayer is null.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopRecording();

                    if (mediaPlayer != null) {
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    } else {
                        // A NullPointerException while building or starting the Intent is printed
                        // and swallowed. The user stays on this screen and no message is shown.
                        try {
                            Intent intent = new Intent(SoulOrganPianoActivity.this, PianoCategoryActivity.class);
                            startActivity(intent);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return true;
            // Sets pendingActionCode before the permission check, so the value is already in place
            // when a permission request has to be made first. This button neither stops recording
            // nor checks mediaPlayer.
            case R.id.play_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    pendingActionCode = 2;
                    // With permission already granted, openRecordings runs during this DOWN event.
                    // Without it, only requestAudioPermissions is called here.
                    if (!hasAudioPermissions())
                        requestAudioPermissions();
                    else openRecordings();
                }
                return true;
            // Mirror of the next button: subtracts scrollStep * 2 from the X offset and 2 from the
            // progress. At progress 0 the bar is clamped and stays at 0 while the scroll call
            // still asks for a negative shift.
            case R.id.previous_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    scrollView.scrollTo(scrollView.getScrollX() - scrollStep * 2, scrollView.getScrollY());
                    seekBar.setProgress(seekBar.getProgress() - 2);
                }
                return true;

            // Opens the saved-list screen only when the recording folder lists at least one entry;
            // otherwise it shows "No Sound File Saved Yet". As with gift and category, recording
            // is stopped first and a set mediaPlayer blocks leaving.
            case R.id.saveList_button: {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopRecording();
                    if (mediaPlayer != null) {
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            // File.listFiles returns null when the path is not a directory or
                            // cannot be read, and it counts every entry, subdirectories included.
                            // A folder holding one subfolder and no recordings therefore still
                            // opens the list screen.
                            File[] sounds = new File(recordDirectory).listFiles();
                            if (sounds == null) {
                                Toast.makeText(SoulOrganPianoActivity.this, "No Sound File Saved Yet", Toast.LENGTH_LONG).show();
                            } else {
                                // Only the array's length is used: it equals the number of entries
                                // listed. For example, an empty folder gives length 0 and shows
                                // the toast, and three files give length 3 and open the list.
                                String names[] = new String[sounds.length];
                                if (names.length != 0) {
                                    Intent intent = new Intent(SoulOrganPianoActivity.this, UserSaveListActivity.class);
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(getApplicationContext(), "No Sound File Saved Yet", Toast.LENGTH_LONG).show();
                                }
                            }
                        } catch (NullPointerException e) {
                            e.getMessage();
                            e.printStackTrace();
                            Toast.makeText(SoulOrganPianoActivity.this, "No Sound File Saved Yet", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
            return true;

            // Ids not listed, such as a background view that uses this listener, end here and are
            // turned away by the range check.
            default:
                sound_id = 0;
        }

        // Only key numbers 1 to 60 go on. Returning false leaves the event to the view's own
        // handling and leaves the sound pool untouched.
        if (sound_id < 1 || sound_id > 60)
            return false;

        // screens with a diagonal above 7 inches use the xxx_ drawables
        switch (event.getActionMasked()) {
            // Press: white-key pieces get the g_white_button_* images whatever the screen size,
            // while black keys pick between g_xxx_black_button and g_black_button using
            // screenDiagonal. The images change before any sound call, so the pressed look is set
            // even if playSound fails.
            case MotionEvent.ACTION_DOWN:
                switch (sound_id) {
                    // Each white key is drawn from two or three ImageViews, and all of them change
                    // together whichever piece was touched. For C and F these are a Key view with
                    // image _2 and an Overlay view with image _02.
                    case 1:// C1
                        c1Key.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_2));
                        c1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    // D, G and A have three pieces: Left gets _01, Right gets _3 and Overlay gets
                    // _02. The same three images come back on every later D, G and A press.
                    case 2:// D1
                        d1Left.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        d1Right.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_3));
                        d1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    // E has only Left (_01) and Right (_1), with no overlay piece.
                    case 3:// E1
                        e1Left.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        e1Right.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 4:// F1
                        f1Key.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_2));
                        f1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 5:// G1
                        g1Left.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        g1Right.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_3));
                        g1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 6:// A2
                        a2Left.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        a2Right.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_3));
                        a2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    // B uses a Key view with _01 and an Overlay view with _1, so it matches E's
                    // image set, not C's.
                    case 7:// B2
                        b2Key.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        b2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    // Black keys have a single overlay view. The press image depends on screen
                    // size here, unlike the white keys above.
                    case 8:// C# 1
                        if (screenDiagonal > 7)
                            cSharp1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            cSharp1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 9:// D# 1
                        if (screenDiagonal > 7)
                            dSharp1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            dSharp1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 10:// F# 1
                        if (screenDiagonal > 7)
                            fSharp1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            fSharp1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 11:// G# 1
                        if (screenDiagonal > 7)
                            gSharp1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            gSharp1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 12:// A# 2
                        if (screenDiagonal > 7)
                            aSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            aSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    // The second block repeats the first block's images one for one: key n and key
                    // n + 12 get identical drawables and differ only in which ImageView fields are
                    // changed.
                    case 13:// C2
                        c2Key.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_2));
                        c2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 14:// D2
                        d2Left.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        d2Right.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_3));
                        d2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 15:// E2
                        e2Left.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        e2Right.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 16:// F2
                        f2Key.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_2));
                        f2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 17:// G2
                        g2Left.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        g2Right.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_3));
                        g2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 18:// A3
                        a3Left.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        a3Right.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_3));
                        a3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 19:// B3
                        b3Key.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        b3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    // Second-block black keys, 20 to 24. They use the same screenDiagonal > 7
                    // choice as 8 to 12.
                    case 20:// C# 2
                        if (screenDiagonal > 7)
                            cSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            cSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 21:// D# 2
                        if (screenDiagonal > 7)
                            dSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            dSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 22:// F# 2
                        if (screenDiagonal > 7)
                            fSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            fSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 23:// G# 2
                        if (screenDiagonal > 7)
                            gSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            gSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 24:// A# 3
                        if (screenDiagonal > 7)
                            aSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            aSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    // Third block, 25 to 36, with the same images as 1 to 12. For example, 26 (D3)
                    // sets d3Left, d3Right and d3Overlay to _01, _3 and _02.
                    case 25:// C3
                        c3Key.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_2));
                        c3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 26:// D3
                        d3Left.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        d3Right.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_3));
                        d3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 27:// E3
                        e3Left.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        e3Right.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 28:// F3
                        f3Key.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_2));
                        f3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 29:// G3
                        g3Left.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        g3Right.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_3));
                        g3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 30:// A4
                        a4Left.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        a4Right.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_3));
                        a4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 31:// B4
                        b4Key.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        b4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 32:// C# 3
                        if (screenDiagonal > 7)
                            cSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            cSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 33:// D# 3
                        if (screenDiagonal > 7)
                            dSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            dSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 34:// F# 3
                        if (screenDiagonal > 7)
                            fSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            fSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 35:// G# 3
                        if (screenDiagonal > 7)
                            gSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            gSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 36:// A# 4
                        if (screenDiagonal > 7)
                            aSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            aSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    // Fourth block, 37 to 48, again the first block's images shifted by 36.
                    case 37:// C4
                        c4Key.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_2));
                        c4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 38:// D4
                        d4Left.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        d4Right.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_3));
                        d4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 39:// E4
                        e4Left.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        e4Right.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 40:// F4
                        f4Key.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_2));
                        f4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 41:// G4
                        g4Left.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        g4Right.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_3));
                        g4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 42:// A5
                        a5Left.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        a5Right.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_3));
                        a5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 43:// B5
                        b5Key.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        b5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 44:// C# 4
                        if (screenDiagonal > 7)
                            cSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            cSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 45:// D# 4
                        if (screenDiagonal > 7)
                            dSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            dSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 46:// F# 4
                        if (screenDiagonal > 7)
                            fSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            fSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 47:// G# 4
                        if (screenDiagonal > 7)
                            gSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            gSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 48:// A# 5
                        if (screenDiagonal > 7)
                            aSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            aSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    // Fifth block, 49 to 60. Case 60 (A# 6) is the highest key this switch
                    // handles.
                    case 49:// C5
                        c5Key.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_2));
                        c5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 50:// D5
                        d5Left.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        d5Right.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_3));
                        d5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 51:// E5
                        e5Left.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        e5Right.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 52:// F5
                        f5Key.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_2));
                        f5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 53:// G5
                        g5Left.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        g5Right.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_3));
                        g5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 54:// A6
                        a6Left.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        a6Right.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_3));
                        a6Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 55:// B6
                        b6Key.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_01));
                        b6Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 56:// C# 5
                        if (screenDiagonal > 7)
                            cSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            cSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 57:// D# 5
                        if (screenDiagonal > 7)
                            dSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            dSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 58:// F# 5
                        if (screenDiagonal > 7)
                            fSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            fSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 59:// G# 5
                        if (screenDiagonal > 7)
                            gSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            gSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                    case 60:// A# 6
                        if (screenDiagonal > 7)
                            aSharp6Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_xxx_black_button));
                        else
                            aSharp6Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.g_black_button));
                        break;
                }
                // The stream still in currentSoundId is stopped before the new note is asked for,
                // so a quick second press cuts off the first note instead of sounding on top of
                // it. This call comes after the images change, so the pressed key shows even if
                // the stream id is no longer valid.
                soundPool.stop(currentSoundId);
                // Receives the key number 1..60 worked out by the id table above, not a SoundPool
                // sound id.
                playSound(sound_id);
                break;

            // Release: every key, white or black, gets its resting image from the xxx_ set or the
            // plain set, chosen with the same strict > 7 test. For example, a diagonal of 8.0 puts
            // xxx_white_button_2 on c1Key, and 6.5 puts white_button_2 there.
            case MotionEvent.ACTION_UP:
                switch (sound_id) {
                    // C and F return to _2 on the Key view and _02 on the Overlay view, the
                    // resting forms of the g_ images set on press.
                    case 1:// C1
                        if (screenDiagonal > 7) {
                            c1Key.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_2));
                            c1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            c1Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_2));
                            c1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    // D, G and A return Left, Right and Overlay to _01, _3 and _02 in the chosen
                    // set, matching the three pieces changed on press.
                    case 2:// D1
                        if (screenDiagonal > 7) {
                            d1Left.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            d1Right.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_3));
                            d1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            d1Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            d1Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                            d1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    // E restores only Left and Right, just as the press changed only those two.
                    case 3:// E1
                        if (screenDiagonal > 7) {
                            e1Left.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            e1Right.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            e1Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            e1Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 4:// F1
                        if (screenDiagonal > 7) {
                            f1Key.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_2));
                            f1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            f1Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_2));
                            f1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 5:// G1
                        if (screenDiagonal > 7) {
                            g1Left.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            g1Right.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_3));
                            g1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            g1Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            g1Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                            g1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 6:// A2
                        if (screenDiagonal > 7) {
                            a2Left.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            a2Right.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_3));
                            a2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            a2Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            a2Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                            a2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    // B returns its Key view to _01 and its Overlay view to _1.
                    case 7:// B2
                        if (screenDiagonal > 7) {
                            b2Key.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            b2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            b2Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            b2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    // Black keys return to xxx_black_button or black_button. For example, a
                    // 7.9-inch screen gets xxx_black_button.
                    case 8:// C# 1
                        if (screenDiagonal > 7)
                            cSharp1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            cSharp1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 9:// D# 1
                        if (screenDiagonal > 7)
                            dSharp1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            dSharp1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 10:// F# 1
                        if (screenDiagonal > 7)
                            fSharp1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            fSharp1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 11:// G# 1
                        if (screenDiagonal > 7)
                            gSharp1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            gSharp1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 12:// A# 2
                        if (screenDiagonal > 7)
                            aSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            aSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    // Second block, 13 to 24, mirrors the first block's release images one for
                    // one.
                    case 13:// C2
                        if (screenDiagonal > 7) {
                            c2Key.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_2));
                            c2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            c2Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_2));
                            c2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 14:// D2
                        if (screenDiagonal > 7) {
                            d2Left.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            d2Right.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_3));
                            d2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            d2Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            d2Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                            d2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 15:// E2
                        if (screenDiagonal > 7) {
                            e2Left.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            e2Right.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            e2Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            e2Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 16:// F2
                        if (screenDiagonal > 7) {
                            f2Key.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_2));
                            f2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            f2Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_2));
                            f2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 17:// G2
                        if (screenDiagonal > 7) {
                            g2Left.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            g2Right.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_3));
                            g2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            g2Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            g2Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                            g2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 18:// A3
                        if (screenDiagonal > 7) {
                            a3Left.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            a3Right.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_3));
                            a3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            a3Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            a3Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                            a3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 19:// B3
                        if (screenDiagonal > 7) {
                            b3Key.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            b3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            b3Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            b3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 20:// C# 2
                        if (screenDiagonal > 7)
                            cSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            cSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 21:// D# 2
                        if (screenDiagonal > 7)
                            dSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            dSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 22:// F# 2
                        if (screenDiagonal > 7)
                            fSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            fSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 23:// G# 2
                        if (screenDiagonal > 7)
                            gSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            gSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 24:// A# 3
                        if (screenDiagonal > 7)
                            aSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            aSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    // Third block, 25 to 36, same pattern. For example, 27 (E3) restores only
                    // e3Left and e3Right.
                    case 25:// C3
                        if (screenDiagonal > 7) {
                            c3Key.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_2));
                            c3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            c3Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_2));
                            c3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 26:// D3
                        if (screenDiagonal > 7) {
                            d3Left.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            d3Right.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_3));
                            d3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            d3Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            d3Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                            d3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 27:// E3
                        if (screenDiagonal > 7) {
                            e3Left.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            e3Right.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            e3Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            e3Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 28:// F3
                        if (screenDiagonal > 7) {
                            f3Key.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_2));
                            f3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            f3Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_2));
                            f3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 29:// G3
                        if (screenDiagonal > 7) {
                            g3Left.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            g3Right.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_3));
                            g3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            g3Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            g3Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                            g3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 30:// A4
                        if (screenDiagonal > 7) {
                            a4Left.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            a4Right.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_3));
                            a4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            a4Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            a4Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                            a4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 31:// B4
                        if (screenDiagonal > 7) {
                            b4Key.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            b4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            b4Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            b4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 32:// C# 3
                        if (screenDiagonal > 7)
                            cSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            cSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 33:// D# 3
                        if (screenDiagonal > 7)
                            dSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            dSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 34:// F# 3
                        if (screenDiagonal > 7)
                            fSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            fSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 35:// G# 3
                        if (screenDiagonal > 7)
                            gSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            gSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 36:// A# 4
                        if (screenDiagonal > 7)
                            aSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            aSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    // Fourth block, 37 to 48, same pattern. For example, 43 (B5) restores b5Key
                    // and b5Overlay.
                    case 37:// C4
                        if (screenDiagonal > 7) {
                            c4Key.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_2));
                            c4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            c4Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_2));
                            c4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 38:// D4
                        if (screenDiagonal > 7) {
                            d4Left.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            d4Right.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_3));
                            d4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            d4Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            d4Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                            d4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 39:// E4
                        if (screenDiagonal > 7) {
                            e4Left.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            e4Right.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            e4Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            e4Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 40:// F4
                        if (screenDiagonal > 7) {
                            f4Key.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_2));
                            f4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            f4Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_2));
                            f4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 41:// G4
                        if (screenDiagonal > 7) {
                            g4Left.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            g4Right.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_3));
                            g4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            g4Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            g4Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                            g4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 42:// A5
                        if (screenDiagonal > 7) {
                            a5Left.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            a5Right.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_3));
                            a5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            a5Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            a5Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                            a5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 43:// B5
                        if (screenDiagonal > 7) {
                            b5Key.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            b5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            b5Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            b5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 44:// C# 4
                        if (screenDiagonal > 7)
                            cSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            cSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 45:// D# 4
                        if (screenDiagonal > 7)
                            dSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            dSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 46:// F# 4
                        if (screenDiagonal > 7)
                            fSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            fSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 47:// G# 4
                        if (screenDiagonal > 7)
                            gSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            gSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 48:// A# 5
                        if (screenDiagonal > 7)
                            aSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            aSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    // Fifth block, 49 to 60, same pattern, through the top key 60 (A# 6).
                    case 49:// C5
                        if (screenDiagonal > 7) {
                            c5Key.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_2));
                            c5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            c5Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_2));
                            c5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 50:// D5
                        if (screenDiagonal > 7) {
                            d5Left.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            d5Right.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_3));
                            d5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            d5Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            d5Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                            d5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 51:// E5
                        if (screenDiagonal > 7) {
                            e5Left.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            e5Right.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            e5Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            e5Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 52:// F5
                        if (screenDiagonal > 7) {
                            f5Key.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_2));
                            f5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            f5Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_2));
                            f5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 53:// G5
                        if (screenDiagonal > 7) {
                            g5Left.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            g5Right.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_3));
                            g5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            g5Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            g5Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                            g5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 54:// A6
                        if (screenDiagonal > 7) {
                            a6Left.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            a6Right.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_3));
                            a6Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            a6Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            a6Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                            a6Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 55:// B6
                        if (screenDiagonal > 7) {
                            b6Key.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_01));
                            b6Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            b6Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                            b6Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 56:// C# 5
                        if (screenDiagonal > 7)
                            cSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            cSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 57:// D# 5
                        if (screenDiagonal > 7)
                            dSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            dSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 58:// F# 5
                        if (screenDiagonal > 7)
                            fSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            fSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 59:// G# 5
                        if (screenDiagonal > 7)
                            gSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            gSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 60:// A# 6
                        if (screenDiagonal > 7)
                            aSharp6Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.xxx_black_button));
                        else
                            aSharp6Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                }
                // Release pauses and then stops the stream from the last press. Both calls name
                // whichever stream currentSoundId holds at that moment, so lifting any key stops
                // the note of the most recent press.
                soundPool.pause(currentSoundId);
                soundPool.stop(currentSoundId);
                break;

            // Finger movement on a key. It is handled only while the scroll view reports that it
            // can scroll.
            case MotionEvent.ACTION_MOVE:
                // When scrolling is locked, the event is returned unhandled: the key keeps its
                // pressed image and its note until ACTION_UP arrives.
                boolean canScroll = scrollView.isScrollable();
                if (!canScroll)
                    return false;

                // When scrolling is allowed, each piece of the key is reset to its plain resting
                // image with no screenDiagonal test, so a large screen shows the plain image here
                // rather than the xxx_ one. No sound call is made, so the note goes on until
                // release.
                switch (sound_id) {
                    // Every MOVE event repeats these setImageDrawable calls, and each one loads
                    // the drawable from Resources again.
                    case 1:// C1
                        c1Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_2));
                        c1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 2:// D1
                        d1Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        d1Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                        d1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 3:// E1
                        e1Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        e1Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 4:// F1
                        f1Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_2));
                        f1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 5:// G1
                        g1Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        g1Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                        g1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 6:// A2
                        a2Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        a2Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                        a2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 7:// B2
                        b2Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        b2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    // Black keys go back to black_button here, where release on a large screen
                    // would use xxx_black_button.
                    case 8:// C# 1
                        cSharp1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 9:// D# 1
                        dSharp1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 10:// F# 1
                        fSharp1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 11:// G# 1
                        gSharp1Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 12:// A# 2
                        aSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    // Second block, 13 to 24, same plain reset as 1 to 12.
                    case 13:// C2
                        c2Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_2));
                        c2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 14:// D2
                        d2Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        d2Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                        d2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 15:// E2
                        e2Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        e2Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 16:// F2
                        f2Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_2));
                        f2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 17:// G2
                        g2Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        g2Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                        g2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 18:// A3
                        a3Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        a3Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                        a3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 19:// B3
                        b3Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        b3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 20:// C# 2
                        cSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 21:// D# 2
                        dSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 22:// F# 2
                        fSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 23:// G# 2
                        gSharp2Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 24:// A# 3
                        aSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    // Third block, 25 to 36, same plain reset. For example, 29 (G3) resets g3Left,
                    // g3Right and g3Overlay.
                    case 25:// C3
                        c3Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_2));
                        c3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 26:// D3
                        d3Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        d3Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                        d3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 27:// E3
                        e3Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        e3Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 28:// F3
                        f3Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_2));
                        f3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 29:// G3
                        g3Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        g3Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                        g3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 30:// A4
                        a4Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        a4Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                        a4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 31:// B4
                        b4Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        b4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 32:// C# 3
                        cSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 33:// D# 3
                        dSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 34:// F# 3
                        fSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 35:// G# 3
                        gSharp3Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 36:// A# 4
                        aSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    // Fourth block, 37 to 48, same plain reset.
                    case 37:// C4
                        c4Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_2));
                        c4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 38:// D4
                        d4Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        d4Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                        d4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 39:// E4
                        e4Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        e4Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 40:// F4
                        f4Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_2));
                        f4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 41:// G4
                        g4Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        g4Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                        g4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 42:// A5
                        a5Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        a5Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                        a5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 43:// B5
                        b5Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        b5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 44:// C# 4
                        cSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 45:// D# 4
                        dSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 46:// F# 4
                        fSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 47:// G# 4
                        gSharp4Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 48:// A# 5
                        aSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    // Fifth block, 49 to 60, same plain reset through A# 6.
                    case 49:// C5
                        c5Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_2));
                        c5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 50:// D5
                        d5Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        d5Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                        d5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 51:// E5
                        e5Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        e5Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 52:// F5
                        f5Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_2));
                        f5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 53:// G5
                        g5Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        g5Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                        g5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 54:// A6
                        a6Left.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        a6Right.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_3));
                        a6Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 55:// B6
                        b6Key.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_01));
                        b6Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 56:// C# 5
                        cSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 57:// D# 5
                        dSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 58:// F# 5
                        fSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 59:// G# 5
                        gSharp5Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 60:// A# 6
                        aSharp6Overlay.setImageDrawable(this.getResources().getDrawable(R.drawable.black_button));
                        break;
                    default:
                        return true;
                }
                // Falls through to the final return true, so this handled move is consumed.
                break;

            // Other actions, such as ACTION_CANCEL and the pointer down and up actions of extra
            // fingers, change no image and no stream, and are returned unhandled.
            default:
                return false;
        }
        // Reached after a handled DOWN, UP or scrollable MOVE on a key, and marks the event
        // consumed.
        return true;
    }

    /**
     * Frees the sound pool when the activity ends. The pool is kept through pauses and trips to
     * other screens and is freed only here.
     */
    @Override
    protected void onDestroy() {
        // The null check means destroy works even if the pool was never created.
        if (soundPool != null)
            soundPool.release();
        // super.onDestroy runs after the release, so the pool is freed before the activity's own
        // teardown.
        super.onDestroy();
    }
}
