/*
 * Turns touches on a five-block on-screen piano keyboard and on its menu buttons into key images,
 * note playback and navigation. onTouch first maps the touched view's id to a key index from 1 to
 * 60. A menu button is instead handled on the spot, and the method returns at once. A key index
 * then drives a press, release or move branch that swaps the key's drawables. A press stops the
 * stream held in lastSoundId, records the key in lastNoteIndex and calls playNote; a release stops
 * that stream only for the key recorded last. The gift, piano-category and saved-list buttons
 * refuse with a toast while mediaPlayer is non-null.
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

import handlers.KeyTouchHandler;

import java.io.File;

/**
 * Handles touches for every key part and menu button in one onTouch method. Because all keys go
 * through the same fields, the whole keyboard shares a single lastSoundId and a single
 * lastNoteIndex, and so at most one tracked stream.
 */
public class HonkyTonkpianoActivity extends AppCompatActivity implements
        SoundPool.OnLoadCompleteListener, View.OnTouchListener,
        SeekBar.OnSeekBarChangeListener, KeyTouchHandler {

    /**
     * Image parts for indexes 1 to 12. Each white key is drawn from several ImageViews: C, E, F
     * and B have two parts, while D, G and A have three. Each sharp is a single view. This row
     * therefore holds 7 white keys in 2+3+2+2+3+3+2 = 17 parts plus 5 sharps, 22 views in all.
     * Touching any part of a key yields the same index, so all parts of that key change image
     * together.
     */
    ImageView c1KeyPart1, c1KeyPart2, d1KeyPart1, d1KeyPart2, d1KeyPart3, e1KeyPart1, e1KeyPart2,
            f1KeyPart1, f1KeyPart2, g1KeyPart1, g1KeyPart2, g1KeyPart3, a2KeyPart1, a2KeyPart2,
            a2KeyPart3, b2KeyPart1, b2KeyPart2, cSharp1Key, dSharp1Key, fSharp1Key, gSharp1Key,
            aSharp2Key;
    /**
     * Indexes 13 to 24, laid out like the row above. The index is 12 plus the key's position
     * within the row, so d2 (second white key) is 14 and cSharp2Key (first sharp) is 12 + 8 = 20.
     */
    ImageView c2KeyPart1, c2KeyPart2, d2KeyPart1, d2KeyPart2, d2KeyPart3, e2KeyPart1, e2KeyPart2,
            f2KeyPart1, f2KeyPart2, g2KeyPart1, g2KeyPart2, g2KeyPart3, a3KeyPart1, a3KeyPart2,
            a3KeyPart3, b3KeyPart1, b3KeyPart2, cSharp2Key, dSharp2Key, fSharp2Key, gSharp2Key,
            aSharp3Key;
    /**
     * Indexes 25 to 36. Example: g3 is the fifth white key, so 24 + 5 = 29. aSharp4Key is the
     * fifth sharp, so 24 + 12 = 36.
     */
    ImageView c3KeyPart1, c3KeyPart2, d3KeyPart1, d3KeyPart2, d3KeyPart3, e3KeyPart1, e3KeyPart2,
            f3KeyPart1, f3KeyPart2, g3KeyPart1, g3KeyPart2, g3KeyPart3, a4KeyPart1, a4KeyPart2,
            a4KeyPart3, b4KeyPart1, b4KeyPart2, cSharp3Key, dSharp3Key, fSharp3Key, gSharp3Key,
            aSharp4Key;
    /**
     * Indexes 37 to 48. Example: the first white key c4 is 37, and fSharp4Key, the third sharp, is
     * 36 + 10 = 46.
     */
    ImageView c4KeyPart1, c4KeyPart2, d4KeyPart1, d4KeyPart2, d4KeyPart3, e4KeyPart1, e4KeyPart2,
            f4KeyPart1, f4KeyPart2, g4KeyPart1, g4KeyPart2, g4KeyPart3, a5KeyPart1, a5KeyPart2,
            a5KeyPart3, b5KeyPart1, b5KeyPart2, cSharp4Key, dSharp4Key, fSharp4Key, gSharp4Key,
            aSharp5Key;
    /**
     * Indexes 49 to 60. aSharp6Key is 60, the highest index the range check in onTouch accepts.
     * Its A and B fields are a6 and b6 at 54 and 55.
     */
    ImageView c5KeyPart1, c5KeyPart2, d5KeyPart1, d5KeyPart2, d5KeyPart3, e5KeyPart1, e5KeyPart2,
            f5KeyPart1, f5KeyPart2, g5KeyPart1, g5KeyPart2, g5KeyPart3, a6KeyPart1, a6KeyPart2,
            a6KeyPart3, b6KeyPart1, b6KeyPart2, cSharp5Key, dSharp5Key, fSharp5Key, gSharp5Key,
            aSharp6Key;
    /**
     * The next and previous buttons read and set its horizontal scroll position. Its isLocked()
     * result decides whether a move over a key is handled at all or returned as unconsumed.
     */
    MainActivity.LockableScrollView scrollView;
    /**
     * Kept roughly in step with the scroll position. Each next or previous press shifts its
     * progress by 2, in the same direction as the scroll, without reading the scroll amount.
     */
    SeekBar progressSeekBar;
    /**
     * Directory whose entries the saved-list button counts; only the entry count is used here. If
     * it is null, the File constructor throws NullPointerException, and that branch catches it.
     */
    private String savedSoundsPath;
    /**
     * Compared against 7.0 with a strict greater-than. A value of 7.0 itself therefore still gets
     * the smaller, non-xxx drawables. It is read when a sharp is pressed and on every release, but
     * not when a white key is pressed and not on move.
     */
    double screenDiagonalInches;
    /**
     * Only checked for null here. While it is non-null, the gift, piano-category and saved-list
     * buttons show a "Stop Playing Music" toast and do nothing else. The about and play buttons
     * ignore it.
     */
    MediaPlayer mediaPlayer;
    /**
     * onTouch calls stop on it for every key press and for the release of the last-pressed key.
     * The piano-category button releases it before opening that screen.
     */
    SoundPool soundPool;
    /**
     * Used as the Context for the "Stop Playing Music" toasts and for the gift Intent. The other
     * intents and toasts use this or getApplicationContext() instead.
     */
    Context context;
    /**
     * Stream id passed to soundPool.stop. It starts at 0, and no statement in onTouch assigns it,
     * so its value comes from whatever sets it outside this method.
     */
    int lastSoundId = 0;
    /**
     * Index of the key whose press started the stream in lastSoundId. It is 0 until a key is pressed.
     */
    int lastNoteIndex = 0;
    /**
     * Pixel distance for one scroll step; next and previous move by twice this value. At its
     * initial 0 those buttons leave the scroll position where it is but still move the progress
     * bar by 2.
     */
    int keyScrollStep = 0;
    /**
     * Set to 2 by the play button before the permission check. The value is therefore already in
     * place on both branches, whether runPendingAction runs at once or permissions are requested
     * first.
     */
    int pendingPermissionAction = 0;

    /**
     * Handles each touch on a key part or menu button; the return value tells Android whether the
     * event was consumed. The first switch either turns the view id into index or fully handles a
     * menu button and returns true. For indexes 1 to 60 the masked action picks the branch. Down
     * shows the pressed image and plays the note. Up or cancel restores the image and may stop the
     * sound. Move restores the image only while scrolling is locked.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {

        // Stays 0 for any id the switch below does not list. Because 0 lies outside 1..60, it is
        // what makes the range check return false.
        int index = 0;
        // The case labels are R.id values, so they must be compile-time constants wherever this
        // compiles. Several ids share a case because each key is split into part views. The
        // numbering runs in blocks of 12, seven white keys and then five sharps, so index = 12 *
        // (block - 1) + position. Example: e3 is block 3, position 3, giving 24 + 3 = 27, which is
        // what its case sets.
        switch (view.getId()) {
            // Index 1 is the first white key of block 1. Both of its part views, c1_1 and c1_2,
            // land on the same index, so whichever part is touched, both parts change image.
            case R.id.c1_1:
            case R.id.c1_2:
                index = 1;
                break;
            // A three-part key: touching d1_1, d1_2 or d1_3 gives index 2. The press, release and
            // move branches then update all three d1 fields.
            case R.id.d1_1:
            case R.id.d1_2:
            case R.id.d1_3:
                index = 2;
                break;
            case R.id.e1_1:
            case R.id.e1_2:
                index = 3;
                break;
            case R.id.f1_1:
            case R.id.f1_2:
                index = 4;
                break;
            case R.id.g1_1:
            case R.id.g1_2:
            case R.id.g1_3:
                index = 5;
                break;
            // Block 1's sixth white key uses the ids a2_1 to a2_3 but gets index 6. The index
            // follows the key's position in its block, not the digit in the id.
            case R.id.a2_1:
            case R.id.a2_2:
            case R.id.a2_3:
                index = 6;
                break;
            case R.id.b2_1:
            case R.id.b2_2:
                index = 7;
                break;
            // Sharps come after the seven white keys, so block 1's sharps run from c_hash_1 at 8
            // to a_hash_2 at 12. Each sharp is one view, so it has a single case label.
            case R.id.c_hash_1:
                index = 8;
                break;
            case R.id.d_hash_1:
                index = 9;
                break;
            case R.id.f_hash_1:
                index = 10;
                break;
            case R.id.g_hash_1:
                index = 11;
                break;
            case R.id.a_hash_2:
                index = 12;
                break;
            // Block 2 begins here at 12 + 1 = 13. The pattern of two- and three-part keys repeats
            // exactly as in block 1.
            case R.id.c2_1:
            case R.id.c2_2:
                index = 13;
                break;
            case R.id.d2_1:
            case R.id.d2_2:
            case R.id.d2_3:
                index = 14;
                break;
            case R.id.e2_1:
            case R.id.e2_2:
                index = 15;
                break;
            case R.id.f2_1:
            case R.id.f2_2:
                index = 16;
                break;
            case R.id.g2_1:
            case R.id.g2_2:
            case R.id.g2_3:
                index = 17;
                break;
            case R.id.a3_1:
            case R.id.a3_2:
            case R.id.a3_3:
                index = 18;
                break;
            case R.id.b3_1:
            case R.id.b3_2:
                index = 19;
                break;
            case R.id.c_hash_2:
                index = 20;
                break;
            case R.id.d_hash_2:
                index = 21;
                break;
            case R.id.f_hash_2:
                index = 22;
                break;
            case R.id.g_hash_2:
                index = 23;
                break;
            case R.id.a_hash_3:
                index = 24;
                break;
            // Block 3 begins at 25. Its A and B ids, a4 and b4, map to 30 and 31.
            case R.id.c3_1:
            case R.id.c3_2:
                index = 25;
                break;
            case R.id.d3_1:
            case R.id.d3_2:
            case R.id.d3_3:
                index = 26;
                break;
            case R.id.e3_1:
            case R.id.e3_2:
                index = 27;
                break;
            case R.id.f3_1:
            case R.id.f3_2:
                index = 28;
                break;
            case R.id.g3_1:
            case R.id.g3_2:
            case R.id.g3_3:
                index = 29;
                break;
            case R.id.a4_1:
            case R.id.a4_2:
            case R.id.a4_3:
                index = 30;
                break;
            case R.id.b4_1:
            case R.id.b4_2:
                index = 31;
                break;
            case R.id.c_hash_3:
                index = 32;
                break;
            case R.id.d_hash_3:
                index = 33;
                break;
            case R.id.f_hash_3:
                index = 34;
                break;
            case R.id.g_hash_3:
                index = 35;
                break;
            case R.id.a_hash_4:
                index = 36;
                break;
            // Block 4 begins at 37 and runs to a_hash_5 at 48.
            case R.id.c4_1:
            case R.id.c4_2:
                index = 37;
                break;
            case R.id.d4_1:
            case R.id.d4_2:
            case R.id.d4_3:
                index = 38;
                break;
            case R.id.e4_1:
            case R.id.e4_2:
                index = 39;
                break;
            case R.id.f4_1:
            case R.id.f4_2:
                index = 40;
                break;
            case R.id.g4_1:
            case R.id.g4_2:
            case R.id.g4_3:
                index = 41;
                break;
            case R.id.a5_1:
            case R.id.a5_2:
            case R.id.a5_3:
                index = 42;
                break;
            case R.id.b5_1:
            case R.id.b5_2:
                index = 43;
                break;
            case R.id.c_hash_4:
                index = 44;
                break;
            case R.id.d_hash_4:
                index = 45;
                break;
            case R.id.f_hash_4:
                index = 46;
                break;
            case R.id.g_hash_4:
                index = 47;
                break;
            case R.id.a_hash_5:
                index = 48;
                break;
            // Block 5 begins at 49 and ends with a_hash_6 at 60.
            case R.id.c5_1:
            case R.id.c5_2:
                index = 49;
                break;
            case R.id.d5_1:
            case R.id.d5_2:
            case R.id.d5_3:
                index = 50;
                break;
            case R.id.e5_1:
            case R.id.e5_2:
                index = 51;
                break;
            case R.id.f5_1:
            case R.id.f5_2:
                index = 52;
                break;
            case R.id.g5_1:
            case R.id.g5_2:
            case R.id.g5_3:
                index = 53;
                break;
            case R.id.a6_1:
            case R.id.a6_2:
            case R.id.a6_3:
                index = 54;
                break;
            case R.id.b6_1:
            case R.id.b6_2:
                index = 55;
                break;
            case R.id.c_hash_5:
                index = 56;
                break;
            case R.id.d_hash_5:
                index = 57;
                break;
            case R.id.f_hash_5:
                index = 58;
                break;
            case R.id.g_hash_5:
                index = 59;
                break;
            case R.id.a_hash_6:
                index = 60;
                break;

            // Menu buttons act only on ACTION_DOWN but return true for every action. The whole
            // gesture is therefore consumed and never reaches the key logic below. The about
            // button opens its screen without checking mediaPlayer.
            case R.id.about_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // onMenuButtonPressed runs before the new activity is started, on every about
                    // press.
                    onMenuButtonPressed();
                    startActivity(new Intent(this, AboutUs.class));
                }
                return true;
            // The gift button also calls onMenuButtonPressed before it checks mediaPlayer. The
            // call is made even when the toast is shown and no screen opens.
            case R.id.gift_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    onMenuButtonPressed();
                    if (mediaPlayer != null) {
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    } else {
                        startActivity(new Intent(context, GiftActivity.class));
                    }
                }
                return true;
            // Example: with scrollX 400 and keyScrollStep 150, the target is 400 + 300 = 700 and
            // the vertical position stays the same. Progress 10 becomes 12.
            case R.id.next_button:
                // Scroll the keyboard two steps to the right and move the progress bar along
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    scrollView.scrollTo(scrollView.getScrollX() + keyScrollStep * 2, scrollView.getScrollY());
                    progressSeekBar.setProgress(progressSeekBar.getProgress() + 2);
                }
                return true;
            // The piano-category button calls onMenuButtonPressed first. It then needs a null
            // mediaPlayer before it releases soundPool and opens the category screen.
            case R.id.piano_category_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    onMenuButtonPressed();
                    if (mediaPlayer != null) {
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            // release is the first statement in the try. If soundPool is null, it
                            // throws NullPointerException there and startActivity is skipped. The
                            // catch only prints the stack trace, so the press changes nothing on
                            // screen, yet it still returns true.
                            soundPool.release();
                            startActivity(new Intent(this, PianoCategoryActivity.class));
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return true;
            // The play button neither calls onMenuButtonPressed nor checks mediaPlayer. It only
            // chooses the pending action and then goes through the permission check.
            case R.id.play_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    pendingPermissionAction = 2;
                    // hasRequiredPermissions picks the path. False leads to a permission request,
                    // and true runs the pending action, 2, straight away.
                    if (!hasRequiredPermissions()) {
                        requestRequiredPermissions();
                    } else {
                        runPendingAction();
                    }
                }
                return true;
            // Mirror of next. Example: scrollX 700 and keyScrollStep 150 give 700 - 300 = 400, and
            // progress 12 becomes 10. At progress 0 or 1 the seek bar clamps the negative value to
            // its minimum.
            case R.id.previous_button:
                // Scroll the keyboard two steps to the left and move the progress bar along
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    scrollView.scrollTo(scrollView.getScrollX() - keyScrollStep * 2, scrollView.getScrollY());
                    progressSeekBar.setProgress(progressSeekBar.getProgress() - 2);
                }
                return true;
            // Blocked while mediaPlayer is non-null. Otherwise it opens the saved list only when
            // the directory has at least one entry, and shows "No Sound File Saved Yet" in every
            // other case.
            case R.id.saveList_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    if (mediaPlayer != null) {
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            // listFiles returns null when the path is not a directory or cannot be
                            // read, and an empty array for an empty directory. Both cases end in
                            // the same message. A null savedSoundsPath makes the File constructor
                            // throw NullPointerException, which the catch below takes.
                            File[] files = new File(savedSoundsPath).listFiles();
                            Toast toast;
                            // A null listing means there is nothing to show. The toast is built
                            // with this as its Context and displayed after the if-else.
                            if (files == null) {
                                toast = Toast.makeText(this, "No Sound File Saved Yet", Toast.LENGTH_LONG);
                            } else {
                                // Every entry counts, subdirectories included, since listFiles
                                // returns all of them. Example: 3 entries give length 3, and the
                                // list screen opens.
                                int length = files.length;
                                String[] fileNames = new String[length];
                                if (length != 0) {
                                    startActivity(new Intent(this, UserSaveListActivity.class));
                                    // Returns at once so that the toast below is neither built nor
                                    // shown when the list screen opens.
                                    return true;
                                }
                                // Reached only when the directory exists but is empty, length 0.
                                // This toast uses the application context rather than the
                                // activity.
                                toast = Toast.makeText(getApplicationContext(), "No Sound File Saved Yet", Toast.LENGTH_LONG);
                            }
                            // Shows whichever of the two toasts the branches above built. It runs
                            // only on the null and empty paths, because the non-empty path has
                            // already returned.
                            toast.show();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Reached for every action on this button, including moves, ups and the
                // caught-exception path. The gesture is always consumed.
                return true;
        }
        // Views with index 0 leave here returning false. For an ACTION_DOWN that means the view
        // receives no later events of that gesture.
        if (!(index >= 1 && index <= 60))
            return false;

        // getActionMasked strips the pointer-index bits, so a plain down, up, cancel or move is
        // recognised. Secondary-finger ACTION_POINTER_DOWN and ACTION_POINTER_UP still fall to
        // default.
        switch (event.getActionMasked()) {

            // Press: first swap in the pressed drawables, then handle the sound. White keys always
            // get the g_white_button set, whatever screenDiagonalInches is. Sharps choose between
            // g_xxx_black_button above 7.0 and g_black_button otherwise.
            case MotionEvent.ACTION_DOWN: // Press
                switch (index) {
                    case 1:
                        // Part images follow fixed suffixes. C and F use _2 and _02; D, G and A
                        // use _01, _3 and _02; E and B use _01 and _1. The release and move
                        // branches give each part the same suffix and change only the prefix, so a
                        // new key must keep that mapping in all three switches.
                        c1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        c1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 2:
                        d1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        d1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        d1KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 3:
                        e1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        e1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 4:
                        f1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        f1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 5:
                        g1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        g1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        g1KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 6:
                        a2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        a2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        a2KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 7:
                        b2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        b2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 8:
                        // Example: a diagonal of 10.1 sets g_xxx_black_button, while 6.5 or
                        // exactly 7.0 set g_black_button.
                        if (screenDiagonalInches > 7.0) {
                            cSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            cSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 9:
                        if (screenDiagonalInches > 7.0) {
                            dSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            dSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 10:
                        if (screenDiagonalInches > 7.0) {
                            fSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            fSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 11:
                        if (screenDiagonalInches > 7.0) {
                            gSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            gSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 12:
                        if (screenDiagonalInches > 7.0) {
                            aSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            aSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    // Index 13 starts block 2. The c2 fields get the same g_white_button_2 and
                    // g_white_button_02 pair as index 1.
                    case 13:
                        c2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        c2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 14:
                        d2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        d2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        d2KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 15:
                        e2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        e2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 16:
                        f2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        f2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 17:
                        g2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        g2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        g2KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 18:
                        a3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        a3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        a3KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 19:
                        b3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        b3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 20:
                        if (screenDiagonalInches > 7.0) {
                            cSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            cSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 21:
                        if (screenDiagonalInches > 7.0) {
                            dSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            dSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 22:
                        if (screenDiagonalInches > 7.0) {
                            fSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            fSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 23:
                        if (screenDiagonalInches > 7.0) {
                            gSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            gSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 24:
                        if (screenDiagonalInches > 7.0) {
                            aSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            aSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    // Index 25, first key of block 3. Like every C key, it has only two part
                    // fields to update.
                    case 25:
                        c3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        c3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 26:
                        d3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        d3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        d3KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 27:
                        e3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        e3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 28:
                        f3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        f3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 29:
                        g3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        g3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        g3KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 30:
                        a4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        a4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        a4KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 31:
                        b4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        b4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 32:
                        if (screenDiagonalInches > 7.0) {
                            cSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            cSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 33:
                        if (screenDiagonalInches > 7.0) {
                            dSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            dSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 34:
                        if (screenDiagonalInches > 7.0) {
                            fSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            fSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 35:
                        if (screenDiagonalInches > 7.0) {
                            gSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            gSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 36:
                        if (screenDiagonalInches > 7.0) {
                            aSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            aSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    // Index 37, first key of block 4. Its press images match those of indexes 1,
                    // 13, 25 and 49.
                    case 37:
                        c4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        c4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 38:
                        d4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        d4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        d4KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 39:
                        e4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        e4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 40:
                        f4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        f4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 41:
                        g4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        g4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        g4KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 42:
                        a5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        a5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        a5KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 43:
                        b5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        b5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 44:
                        if (screenDiagonalInches > 7.0) {
                            cSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            cSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 45:
                        if (screenDiagonalInches > 7.0) {
                            dSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            dSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 46:
                        if (screenDiagonalInches > 7.0) {
                            fSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            fSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 47:
                        if (screenDiagonalInches > 7.0) {
                            gSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            gSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 48:
                        if (screenDiagonalInches > 7.0) {
                            aSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            aSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    // Index 49, first key of block 5. From here down the cases use the c5 to b6
                    // fields and the block 5 sharps.
                    case 49:
                        c5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        c5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 50:
                        d5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        d5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        d5KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 51:
                        e5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        e5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 52:
                        f5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        f5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 53:
                        g5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        g5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        g5KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 54:
                        a6KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        a6KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        a6KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 55:
                        b6KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        b6KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 56:
                        if (screenDiagonalInches > 7.0) {
                            cSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            cSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 57:
                        if (screenDiagonalInches > 7.0) {
                            dSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            dSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 58:
                        if (screenDiagonalInches > 7.0) {
                            fSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            fSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 59:
                        if (screenDiagonalInches > 7.0) {
                            gSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            gSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    // The last sharp and the last index. Nothing above 60 can reach this switch
                    // because of the range check.
                    case 60:
                        if (screenDiagonalInches > 7.0) {
                            aSharp6Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            aSharp6Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                }
                // Stops the previous stream before the new note starts. A fresh press therefore
                // cuts off the earlier sound even while that earlier key is still held. On the
                // very first press lastSoundId still holds its initial 0.
                soundPool.stop(lastSoundId);
                // Recorded before playNote so that the release branch can compare indexes.
                // Example: press index 5, then index 17 with another finger. lastNoteIndex becomes
                // 17, so lifting 5 leaves the sound alone and lifting 17 stops it.
                lastNoteIndex = index;
                // playNote receives the same 1-based index used for the images. Any sound lookup
                // keyed on it has to follow the block-of-12 numbering from the id switch.
                playNote(index);
                // Returning true on the down makes this view the target for the rest of the
                // gesture. That is how the up, cancel and move branches below get called for this
                // key.
                return true;

            // Cancel shares the release path. A key whose gesture is taken over by a parent view,
            // for example when the keyboard scrolls, still gets its normal image back and may
            // still have its sound stopped.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: // Release
                // Release images depend on screenDiagonalInches for white and black keys alike.
                // Above 7.0 the xxx_ drawables are used, otherwise the plain ones.
                switch (index) {
                    case 1:
                        // Example: a diagonal of 8.0 restores c1 with xxx_white_button_2 and
                        // xxx_white_button_02. A diagonal of 5.5 gives white_button_2 and
                        // white_button_02.
                        if (screenDiagonalInches > 7.0) {
                            c1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            c1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            c1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 2:
                        // Three-part D key: all three fields change together, with suffixes _01,
                        // _3 and _02 in either size set.
                        if (screenDiagonalInches > 7.0) {
                            d1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            d1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            d1KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            d1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d1KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 3:
                        if (screenDiagonalInches > 7.0) {
                            e1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            e1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            e1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 4:
                        if (screenDiagonalInches > 7.0) {
                            f1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            f1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            f1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 5:
                        if (screenDiagonalInches > 7.0) {
                            g1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            g1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            g1KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            g1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g1KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 6:
                        if (screenDiagonalInches > 7.0) {
                            a2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            a2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            a2KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            a2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a2KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 7:
                        if (screenDiagonalInches > 7.0) {
                            b2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            b2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            b2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    // Sharps go back to xxx_black_button or black_button, the unpressed
                    // counterparts of the g_ drawables set on press, chosen by the same 7.0 test.
                    case 8:
                        if (screenDiagonalInches > 7.0) {
                            cSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            cSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 9:
                        if (screenDiagonalInches > 7.0) {
                            dSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            dSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 10:
                        if (screenDiagonalInches > 7.0) {
                            fSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            fSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 11:
                        if (screenDiagonalInches > 7.0) {
                            gSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            gSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 12:
                        if (screenDiagonalInches > 7.0) {
                            aSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            aSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    // Index 13, block 2's C, restored with the same size rule and suffixes as
                    // index 1.
                    case 13:
                        if (screenDiagonalInches > 7.0) {
                            c2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            c2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            c2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 14:
                        if (screenDiagonalInches > 7.0) {
                            d2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            d2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            d2KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            d2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d2KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 15:
                        if (screenDiagonalInches > 7.0) {
                            e2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            e2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            e2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 16:
                        if (screenDiagonalInches > 7.0) {
                            f2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            f2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            f2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 17:
                        if (screenDiagonalInches > 7.0) {
                            g2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            g2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            g2KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            g2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g2KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 18:
                        if (screenDiagonalInches > 7.0) {
                            a3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            a3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            a3KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            a3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a3KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 19:
                        if (screenDiagonalInches > 7.0) {
                            b3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            b3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            b3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    // Block 2's sharps, indexes 20 to 24. Each one swaps a single view between
                    // xxx_black_button and black_button.
                    case 20:
                        if (screenDiagonalInches > 7.0) {
                            cSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            cSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 21:
                        if (screenDiagonalInches > 7.0) {
                            dSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            dSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 22:
                        if (screenDiagonalInches > 7.0) {
                            fSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            fSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 23:
                        if (screenDiagonalInches > 7.0) {
                            gSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            gSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 24:
                        if (screenDiagonalInches > 7.0) {
                            aSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            aSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    // Index 25, block 3's C. Example: on a 7.0 screen it gets white_button_2 and
                    // white_button_02, because 7.0 is not above 7.0.
                    case 25:
                        if (screenDiagonalInches > 7.0) {
                            c3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            c3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            c3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 26:
                        if (screenDiagonalInches > 7.0) {
                            d3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            d3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            d3KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            d3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d3KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 27:
                        if (screenDiagonalInches > 7.0) {
                            e3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            e3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            e3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 28:
                        if (screenDiagonalInches > 7.0) {
                            f3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            f3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            f3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 29:
                        if (screenDiagonalInches > 7.0) {
                            g3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            g3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            g3KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            g3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g3KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 30:
                        if (screenDiagonalInches > 7.0) {
                            a4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            a4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            a4KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            a4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a4KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 31:
                        if (screenDiagonalInches > 7.0) {
                            b4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            b4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            b4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    // Block 3's sharps, indexes 32 to 36, restored the same way as block 1's.
                    case 32:
                        if (screenDiagonalInches > 7.0) {
                            cSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            cSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 33:
                        if (screenDiagonalInches > 7.0) {
                            dSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            dSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 34:
                        if (screenDiagonalInches > 7.0) {
                            fSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            fSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 35:
                        if (screenDiagonalInches > 7.0) {
                            gSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            gSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 36:
                        if (screenDiagonalInches > 7.0) {
                            aSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            aSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    // Index 37, block 4's C. From here to 48 the c4 to b5 fields and the block 4
                    // sharps are restored.
                    case 37:
                        if (screenDiagonalInches > 7.0) {
                            c4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            c4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            c4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 38:
                        if (screenDiagonalInches > 7.0) {
                            d4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            d4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            d4KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            d4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d4KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 39:
                        if (screenDiagonalInches > 7.0) {
                            e4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            e4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            e4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 40:
                        if (screenDiagonalInches > 7.0) {
                            f4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            f4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            f4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 41:
                        if (screenDiagonalInches > 7.0) {
                            g4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            g4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            g4KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            g4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g4KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 42:
                        if (screenDiagonalInches > 7.0) {
                            a5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            a5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            a5KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            a5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a5KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 43:
                        if (screenDiagonalInches > 7.0) {
                            b5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            b5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            b5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    // Block 4's sharps, indexes 44 to 48. Each checks screenDiagonalInches again
                    // instead of reusing the result of an earlier check.
                    case 44:
                        if (screenDiagonalInches > 7.0) {
                            cSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            cSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 45:
                        if (screenDiagonalInches > 7.0) {
                            dSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            dSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 46:
                        if (screenDiagonalInches > 7.0) {
                            fSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            fSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 47:
                        if (screenDiagonalInches > 7.0) {
                            gSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            gSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 48:
                        if (screenDiagonalInches > 7.0) {
                            aSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            aSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    // Index 49, block 5's C, is the first of the last twelve release cases.
                    case 49:
                        if (screenDiagonalInches > 7.0) {
                            c5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            c5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            c5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 50:
                        if (screenDiagonalInches > 7.0) {
                            d5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            d5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            d5KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            d5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d5KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 51:
                        if (screenDiagonalInches > 7.0) {
                            e5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            e5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            e5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 52:
                        if (screenDiagonalInches > 7.0) {
                            f5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            f5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            f5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 53:
                        if (screenDiagonalInches > 7.0) {
                            g5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            g5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            g5KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            g5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g5KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 54:
                        if (screenDiagonalInches > 7.0) {
                            a6KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            a6KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            a6KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            a6KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a6KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a6KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 55:
                        if (screenDiagonalInches > 7.0) {
                            b6KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            b6KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            b6KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b6KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    // Block 5's sharps, indexes 56 to 60, end the release switch.
                    case 56:
                        if (screenDiagonalInches > 7.0) {
                            cSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            cSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 57:
                        if (screenDiagonalInches > 7.0) {
                            dSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            dSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 58:
                        if (screenDiagonalInches > 7.0) {
                            fSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            fSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 59:
                        if (screenDiagonalInches > 7.0) {
                            gSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            gSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 60:
                        if (screenDiagonalInches > 7.0) {
                            aSharp6Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            aSharp6Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                }
                // The stream in lastSoundId is stopped only when this key started it, so lifting
                // a key after another key has been pressed leaves the later note playing. Stopping
                // on release is what ends a note when the finger comes up;
                // without it the sample would play to its end.
                if (index == lastNoteIndex)
                    soundPool.stop(lastSoundId);
                // The up or cancel is consumed whether or not the sound was stopped.
                return true;

            // A gesture can deliver many moves. While the lock is on, each one reloads the touched
            // key's drawables, so the pressed look lasts only until the first move.
            case MotionEvent.ACTION_MOVE:
                // Only handled while scrolling is locked; the key then gets its normal look back
                if (!scrollView.isLocked()) {
                    // Returning false from a move does not end the gesture. The later up or cancel
                    // still arrives, because the down was consumed, and that restores the key with
                    // the size-aware images.
                    return false;
                }
                // Unlike release, this branch always uses the plain white_button and black_button
                // drawables, whatever screenDiagonalInches is. It does not touch soundPool, so the
                // note keeps playing until the up or cancel.
                switch (index) {
                    case 1:
                        // Same _2 and _02 suffixes as on release, but without the xxx_ prefix.
                        c1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        c1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 2:
                        d1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        d1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        d1KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 3:
                        e1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        e1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 4:
                        f1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        f1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 5:
                        g1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        g1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        g1KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 6:
                        a2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        a2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        a2KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 7:
                        b2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        b2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 8:
                        // Example: a move on index 8 with the scroll locked sets cSharp1Key to
                        // black_button. A later up on a 9-inch screen then replaces it with
                        // xxx_black_button.
                        cSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 9:
                        dSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 10:
                        fSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 11:
                        gSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 12:
                        aSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    // Index 13, block 2's C, restored with white_button_2 and white_button_02.
                    case 13:
                        c2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        c2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 14:
                        d2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        d2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        d2KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 15:
                        e2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        e2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 16:
                        f2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        f2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 17:
                        g2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        g2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        g2KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 18:
                        a3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        a3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        a3KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 19:
                        b3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        b3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 20:
                        cSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 21:
                        dSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 22:
                        fSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 23:
                        gSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 24:
                        aSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 25:
                        c3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        c3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 26:
                        d3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        d3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        d3KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 27:
                        e3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        e3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 28:
                        f3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        f3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 29:
                        g3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        g3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        g3KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 30:
                        a4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        a4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        a4KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 31:
                        b4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        b4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 32:
                        cSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 33:
                        dSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 34:
                        fSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 35:
                        gSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 36:
                        aSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    // Index 37, block 4's C, restored the same way, with only the plain images.
                    case 37:
                        c4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        c4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 38:
                        d4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        d4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        d4KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 39:
                        e4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        e4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 40:
                        f4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        f4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 41:
                        g4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        g4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        g4KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 42:
                        a5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        a5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        a5KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 43:
                        b5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        b5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 44:
                        cSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 45:
                        dSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 46:
                        fSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 47:
                        gSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 48:
                        aSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 49:
                        c5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        c5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 50:
                        d5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        d5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        d5KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 51:
                        e5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        e5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 52:
                        f5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        f5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 53:
                        g5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        g5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        g5KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 54:
                        a6KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        a6KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        a6KeyPart3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 55:
                        b6KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        b6KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 56:
                        cSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 57:
                        dSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 58:
                        fSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 59:
                        gSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    // Index 60, the last case. Any index reaching here lies in 1..60, so every one
                    // has a matching case.
                    case 60:
                        aSharp6Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                }
                // A move is consumed only when the lock is on and the key's images have been
                // reset.
                return true;

            // Every other action returns false and changes nothing. This includes
            // the pointer up and down of extra fingers on the same view. The key keeps
            // whatever image it last had, and lastSoundId is not stopped.
            default:
                return false;
        }
    }

}
