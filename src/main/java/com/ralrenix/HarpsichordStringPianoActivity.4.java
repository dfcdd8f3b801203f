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

import callback.KeyTouchHandler;

import com.Piano.Keyboard.Classic_Music.R;

import java.io.File;

/**
 * Harpsichord string piano screen. Touching a key highlights its image parts and plays
 * the note; the buttons on the top scroll the keyboard, open the saved sound list,
 * the gift screen, the piano categories and the about screen.
 */

@SuppressWarnings("deprecation")
public class HarpsichordStringPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener,
        View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {

    /**
     * Plays the key notes. stop is called with currentKey on every key press and release. The pool
     * is released when the category screen is opened.
     */
    SoundPool soundPool;

    /**
     * Only its null state is checked here. While it is non-null, the gift, category and saved-list
     * buttons show the "Stop Playing Music" toast and open nothing.
     */
    MediaPlayer mediaPlayer;

    /**
     * Moved by 2 on every next or previous press, in step with the scroll view.
     */
    SeekBar seekBar;
    /**
     * Used as the context for the gift toast, the gift intent and the category toast. Other
     * branches pass this or the application context instead.
     */
    Context context;
    /**
     * Its isScrollingEnabled flag decides whether a finger moving on a key resets the key's image.
     */
    MainActivity.LockableScrollView scrollView;

    /**
     * This is the scroll step. The next and previous buttons move the keyboard by twice this many
     * pixels. It starts at 0, at which those buttons scroll nothing.
     */
    int scrollIndex = 0;

    // Image parts of the white keys, one field per touch area of a key
    private ImageView c1Key1, c1Key2, d1Key1, d1Key2, d1Key3, e1Key1, e1Key2,
            f1Key1, f1Key2, g1Key1, g1Key2, g1Key3, a2Key1, a2Key2, a2Key3, b2Key1, b2Key2;
    /**
     * Each declaration is one group of seven white keys: c to g of one number, then a and b of the
     * next. Example: c2..g2, a3 and b3 are notes 13 to 19. This matches the numbering in onTouch.
     */
    private ImageView c2Key1, c2Key2, d2Key1, d2Key2, d2Key3, e2Key1, e2Key2,
            f2Key1, f2Key2, g2Key1, g2Key2, g2Key3, a3Key1, a3Key2, a3Key3, b3Key1, b3Key2;
    private ImageView c3Key1, c3Key2, d3Key1, d3Key2, d3Key3, e3Key1, e3Key2,
            f3Key1, f3Key2, g3Key1, g3Key2, g3Key3, a4Key1, a4Key2, a4Key3, b4Key1, b4Key2;
    private ImageView c4Key1, c4Key2, d4Key1, d4Key2, d4Key3, e4Key1, e4Key2,
            f4Key1, f4Key2, g4Key1, g4Key2, g4Key3, a5Key1, a5Key2, a5Key3, b5Key1, b5Key2;
    private ImageView c5Key1, c5Key2, d5Key1, d5Key2, d5Key3, e5Key1, e5Key2,
            f5Key1, f5Key2, g5Key1, g5Key2, g5Key3, a6Key1, a6Key2, a6Key3, b6Key1, b6Key2;
    // Black keys
    private ImageView cSharp1Key, dSharp1Key, fSharp1Key, gSharp1Key, aSharp2Key,
            cSharp2Key, dSharp2Key, fSharp2Key, gSharp2Key, aSharp3Key,
            cSharp3Key, dSharp3Key, fSharp3Key, gSharp3Key, aSharp4Key,
            cSharp4Key, dSharp4Key, fSharp4Key, gSharp4Key, aSharp5Key,
            cSharp5Key, dSharp5Key, fSharp5Key, gSharp5Key, aSharp6Key;
    /**
     * The listing of this directory decides whether the saved list opens. A null value ends in the
     * caught NullPointerException.
     */
    private String recordDirectory;
    /**
     * This value is compared with 7 to choose between the larger xxx_ drawables and the plain
     * ones. A value of exactly 7 counts as the smaller size.
     */
    double screenDiagonal;

    /**
     * Set to 2 by the play button on ACTION_DOWN, before the permission check runs.
     */
    int pendingAction = 0;

    /**
     * It is passed to soundPool.stop, so it is used as a stream ID, not as a note number from
     * 1..60. It is 0 until something else stores a stream in it.
     */
    int currentKey = 0;

    /**
     * Handles touches for every key part and every top button. Buttons return true for every
     * action and do their work on ACTION_DOWN, apart from the gift check, which runs outside it.
     * Keys highlight and play on ACTION_DOWN, return to rest and stop on ACTION_UP, and return to
     * rest without stopping on ACTION_MOVE when scrolling is allowed.
     */
    @SuppressWarnings({"unused", "StatementWithEmptyBody"})
    @Override
    public boolean onTouch(View v, MotionEvent e) {
        // Note number 1..60 of the touched key, 0 for any other view
        int keyInHand = 0;
        // Note numbers come in groups of twelve: seven white keys, then five black ones. They do
        // not follow chromatic order. For group n (1..5) the base is 12*(n-1). Keys c, d, e, f and
        // g of number n are base+1..base+5. Keys a and b of number n+1 are base+6 and base+7. The
        // sharps c, d, f and g of n, and a of n+1, are base+8..base+12. Example: group 3 has base
        // 24, so c3 is 25, a4 is 30 and c_hash_3 is 32. Every ImageView part of one key maps to
        // the same number, so the highlight and the note do not depend on which part the finger
        // landed on.
        switch (v.getId()) {
            case R.id.c1_1:
            case R.id.c1_2:
                keyInHand = 1;
                break;
            case R.id.d1_1:
            case R.id.d1_2:
            case R.id.d1_3:
                keyInHand = 2;
                break;
            case R.id.e1_1:
            case R.id.e1_2:
                keyInHand = 3;
                break;
            case R.id.f1_1:
            case R.id.f1_2:
                keyInHand = 4;
                break;
            case R.id.g1_1:
            case R.id.g1_2:
            case R.id.g1_3:
                keyInHand = 5;
                break;
            // a6 and b6 are listed here, away from the rest of their group. The order of case
            // labels has no effect because each id maps to exactly one number. They are 54 and 55
            // because they close group 5 (base 48); they do not start a group of their own.
            case R.id.a6_1:
            case R.id.a6_2:
            case R.id.a6_3:
                keyInHand = 54;
                break;
            case R.id.b6_1:
            case R.id.b6_2:
                keyInHand = 55;
                break;
            case R.id.c2_1:
            case R.id.c2_2:
                keyInHand = 13;
                break;
            case R.id.d2_1:
            case R.id.d2_2:
            case R.id.d2_3:
                keyInHand = 14;
                break;
            case R.id.e2_1:
            case R.id.e2_2:
                keyInHand = 15;
                break;
            case R.id.f2_1:
            case R.id.f2_2:
                keyInHand = 16;
                break;
            case R.id.g2_1:
            case R.id.g2_2:
            case R.id.g2_3:
                keyInHand = 17;
                break;
            case R.id.a2_1:
            case R.id.a2_2:
            case R.id.a2_3:
                // a2 and b2 belong to the first group, so they are 6 and 7, not 18 and 19. The a
                // and b keys in the second group are a3 and b3.
                keyInHand = 6;
                break;
            case R.id.b2_1:
            case R.id.b2_2:
                keyInHand = 7;
                break;
            case R.id.c3_1:
            case R.id.c3_2:
                keyInHand = 25;
                break;
            case R.id.d3_1:
            case R.id.d3_2:
            case R.id.d3_3:
                keyInHand = 26;
                break;
            case R.id.e3_1:
            case R.id.e3_2:
                keyInHand = 27;
                break;
            case R.id.f3_1:
            case R.id.f3_2:
                keyInHand = 28;
                break;
            case R.id.g3_1:
            case R.id.g3_2:
            case R.id.g3_3:
                keyInHand = 29;
                break;
            case R.id.a3_1:
            case R.id.a3_2:
            case R.id.a3_3:
                keyInHand = 18;
                break;
            case R.id.b3_1:
            case R.id.b3_2:
                keyInHand = 19;
                break;
            case R.id.c4_1:
            case R.id.c4_2:
                keyInHand = 37;
                break;
            case R.id.d4_1:
            case R.id.d4_2:
            case R.id.d4_3:
                keyInHand = 38;
                break;
            case R.id.e4_1:
            case R.id.e4_2:
                keyInHand = 39;
                break;
            case R.id.f4_1:
            case R.id.f4_2:
                keyInHand = 40;
                break;
            case R.id.g4_1:
            case R.id.g4_2:
            case R.id.g4_3:
                keyInHand = 41;
                break;
            case R.id.a4_1:
            case R.id.a4_2:
            case R.id.a4_3:
                keyInHand = 30;
                break;
            case R.id.b4_1:
            case R.id.b4_2:
                keyInHand = 31;
                break;
            case R.id.c5_1:
            case R.id.c5_2:
                keyInHand = 49;
                break;
            case R.id.d5_1:
            case R.id.d5_2:
            case R.id.d5_3:
                keyInHand = 50;
                break;
            case R.id.e5_1:
            case R.id.e5_2:
                keyInHand = 51;
                break;
            case R.id.f5_1:
            case R.id.f5_2:
                keyInHand = 52;
                break;
            case R.id.g5_1:
            case R.id.g5_2:
            case R.id.g5_3:
                keyInHand = 53;
                break;
            case R.id.a5_1:
            case R.id.a5_2:
            case R.id.a5_3:
                keyInHand = 42;
                break;
            case R.id.b5_1:
            case R.id.b5_2:
                keyInHand = 43;
                break;
            // Sharps follow the group base: c_hash_n is 12*(n-1)+8, d_hash_n is +9, f_hash_n is
            // +10 and g_hash_n is +11. Example: f_hash_4 is 36+10 = 46 and g_hash_5 is 48+11 = 59.
            case R.id.c_hash_1:
                keyInHand = 8;
                break;
            case R.id.c_hash_2:
                keyInHand = 20;
                break;
            case R.id.c_hash_3:
                keyInHand = 32;
                break;
            case R.id.c_hash_4:
                keyInHand = 44;
                break;
            case R.id.c_hash_5:
                keyInHand = 56;
                break;
            case R.id.d_hash_1:
                keyInHand = 9;
                break;
            case R.id.d_hash_2:
                keyInHand = 21;
                break;
            case R.id.d_hash_3:
                keyInHand = 33;
                break;
            case R.id.d_hash_4:
                keyInHand = 45;
                break;
            case R.id.d_hash_5:
                keyInHand = 57;
                break;
            case R.id.f_hash_1:
                keyInHand = 10;
                break;
            case R.id.f_hash_2:
                keyInHand = 22;
                break;
            case R.id.f_hash_3:
                keyInHand = 34;
                break;
            case R.id.f_hash_4:
                keyInHand = 46;
                break;
            case R.id.f_hash_5:
                keyInHand = 58;
                break;
            case R.id.g_hash_1:
                keyInHand = 11;
                break;
            case R.id.g_hash_2:
                keyInHand = 23;
                break;
            case R.id.g_hash_3:
                keyInHand = 35;
                break;
            case R.id.g_hash_4:
                keyInHand = 47;
                break;
            case R.id.g_hash_5:
                keyInHand = 59;
                break;
            // The a sharps take the number of the group they close, so a_hash_k is 12*(k-1). For
            // example, a_hash_2 is 12 and a_hash_6 is 60, the highest note. There is no a_hash_1
            // case, so the lowest black key is c_hash_1 at 8.
            case R.id.a_hash_2:
                keyInHand = 12;
                break;
            case R.id.a_hash_3:
                keyInHand = 24;
                break;
            case R.id.a_hash_4:
                keyInHand = 36;
                break;
            case R.id.a_hash_5:
                keyInHand = 48;
                break;
            case R.id.a_hash_6:
                keyInHand = 60;
                break;
            // Button cases return before the key handling below. keyInHand stays 0 for them, so no
            // note sounds and no key image changes.
            case R.id.play_button:
                // Play acts only on ACTION_DOWN. The move and up events of the same tap are
                // consumed without effect.
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // pendingAction is set before the permission check, so it holds 2 on both
                    // paths. That includes the path where only the permission request is shown and
                    // openRecordedFile is not called on this tap.
                    pendingAction = 2;
                    // Without the audio permissions, this tap only triggers
                    // requestAudioPermissions and plays nothing.
                    if (!hasAudioPermissions()) {
                        requestAudioPermissions();
                    } else {
                        openRecordedFile();
                    }
                }
                return true;
            case R.id.about_button:
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // stopRecording runs before AboutUs is started, and only on ACTION_DOWN.
                    stopRecording();
                    Intent intentAbout = new Intent(this, AboutUs.class);
                    startActivity(intentAbout);
                }
                return true;
            case R.id.gift_button:
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopRecording();
                }

                // While mediaPlayer is non-null, the gift screen is not opened and a toast is
                // shown instead. The category and saved-list buttons use the same null test.
                if (mediaPlayer != null) {
                    Toast.makeText(context, "Stop Playing Music",
                            Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(
                            context,
                            GiftActivity.class);
                    startActivity(intent);
                }
                return true;
            case R.id.next_button:
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Each press moves the keyboard by scrollIndex * 2 pixels and the seek bar by
                    // 2, so one progress step stands for scrollIndex pixels. Example: with
                    // scrollIndex 40, one press scrolls 80 pixels to the right and raises the
                    // progress by 2. With scrollIndex at its initial 0, the keyboard stays where
                    // it is and only the seek bar moves.
                    scrollView.scrollTo(
                            scrollView.getScrollX() + (scrollIndex * 2),
                            scrollView.getScrollY());
                    // SeekBar.setProgress clamps to the range 0..max, so presses at the top end
                    // leave the progress at max.
                    seekBar.setProgress(seekBar.getProgress() + 2);
                }
                return true;
            case R.id.previous_button:
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // This mirrors the next button: the keyboard moves left by scrollIndex * 2
                    // pixels per press.
                    scrollView.scrollTo(
                            scrollView.getScrollX() - (scrollIndex * 2),
                            scrollView.getScrollY());
                    // Clamped at 0 by setProgress, so presses at the low end leave the progress at
                    // 0.
                    seekBar.setProgress(seekBar.getProgress() - 2);
                }
                return true;
            case R.id.piano_category_button:
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Recording is stopped before the mediaPlayer test, so it stops even when the
                    // toast keeps the current screen.
                    stopRecording();

                    if (mediaPlayer != null) {
                        Toast.makeText(context, "Stop Playing Music",
                                Toast.LENGTH_LONG).show();
                    } else {

                        try {
                            // release is the first call inside the try, so a null soundPool throws
                            // before startActivity and the category screen does not open. In that
                            // case the exception is only printed. Once released, this pool must
                            // not be used for playing again, and the key handlers below still call
                            // it.
                            soundPool.release();

                            Intent intent = new Intent(this, PianoCategoryActivity.class);
                            // The category screen is started only if release returned without
                            // throwing.
                            startActivity(intent);

                        } catch (NullPointerException ee) {
                            // The exception is only printed: no toast appears and the current
                            // screen stays.
                            ee.printStackTrace();
                        }
                    }
                }
                return true;
            case R.id.saveList_button:
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {

                    // Unlike the gift and category buttons, this branch does not call
                    // stopRecording.
                    if (mediaPlayer != null) {
                        Toast.makeText(context, "Stop Playing Music",
                                Toast.LENGTH_LONG).show();
                    } else {

                        try {
                            // recordDirectory may be null. new File(null) throws a
                            // NullPointerException, which the catch below turns into a printed
                            // stack trace with no toast and no screen change.
                            String path = recordDirectory;
                            File directory = new File(path);
                            // listFiles returns null when the path is not a directory or cannot be
                            // read. It returns an empty array when the directory exists but holds
                            // nothing. Both cases end in the same "No Sound File Saved Yet" toast.
                            File[] files = directory.listFiles();
                            String saveList[];

                            // A null listing means the directory could not be listed. The toast
                            // text is the same as for an empty directory.
                            if (files == null) {
                                Toast.makeText(this,
                                        "No Sound File Saved Yet",
                                        Toast.LENGTH_LONG).show();
                            } else {
                                // saveList is used only for its length, which equals files.length.
                                saveList = new String[files.length];

                                // Every entry counts, including subdirectories, because the
                                // listing is not filtered.
                                if (saveList.length == 0) {
                                    Toast.makeText(
                                            getApplicationContext(),
                                            "No Sound File Saved Yet",
                                            Toast.LENGTH_LONG).show();
                                } else {
                                    // UserSaveListActivity is started with no extras, so it gets
                                    // no file list from here.
                                    Intent saveIntent = new Intent(
                                            this,
                                            UserSaveListActivity.class);
                                    startActivity(saveIntent);
                                }
                            }

                        } catch (NullPointerException en) {
                            // A null directory path ends here without either toast.
                            en.printStackTrace();
                        }
                    }
                }
                return true;
        }

        // keyInHand stays 0 for every view without a case above. The upper bound of 60 matches
        // a_hash_6, the highest number assigned.
        if (keyInHand >= 1 && keyInHand <= 60) {
            // getActionMasked strips the pointer index. Second-finger pointer actions therefore
            // arrive as their own action codes and fall to the default case.
            switch (e.getActionMasked()) {
                // Order on press: show the pressed image, cut the previous note, then start this
                // one.
                case MotionEvent.ACTION_DOWN:
                    // One case per note number from 1 to 60. White keys set two or three parts,
                    // and each black key is a single ImageView.
                    switch (keyInHand) {
                        case 1:
                            // White keys use the same g_white drawables on every screen size; only
                            // the black keys choose a size by screenDiagonal when pressed. The
                            // parts of each key follow a fixed suffix pattern in all three
                            // branches: c and f use _2 and _02, e and b use _01 and _1, and d, g
                            // and a use _01, _3 and _02.
                            c1Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            c1Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 2:
                            d1Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            d1Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            d1Key3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 3:
                            e1Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            e1Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 4:
                            f1Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            f1Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 5:
                            g1Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            g1Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            g1Key3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 6:
                            a2Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            a2Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            a2Key3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 7:
                            b2Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            b2Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 8:
                            // The comparison is strictly greater than 7. A screenDiagonal of
                            // exactly 7 gets g_black_button and 7.1 gets g_xxx_black_button.
                            // ACTION_UP uses the same test with the same threshold to choose its
                            // resting image.
                            if (screenDiagonal > (double) 7) {
                                // Above 7 the larger pressed drawable is used for this black key.
                                cSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                cSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 9:
                            if (screenDiagonal > (double) 7) {
                                dSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                dSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 10:
                            if (screenDiagonal > (double) 7) {
                                fSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                fSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 11:
                            if (screenDiagonal > (double) 7) {
                                gSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                gSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 12:
                            if (screenDiagonal > (double) 7) {
                                aSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                aSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 13:
                            c2Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            c2Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 14:
                            d2Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            d2Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            d2Key3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 15:
                            e2Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            e2Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 16:
                            f2Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            f2Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 17:
                            g2Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            g2Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            g2Key3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 18:
                            a3Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            a3Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            a3Key3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 19:
                            b3Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            b3Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 20:
                            if (screenDiagonal > (double) 7) {
                                cSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                cSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 21:
                            if (screenDiagonal > (double) 7) {
                                dSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                dSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 22:
                            if (screenDiagonal > (double) 7) {
                                fSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                fSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 23:
                            if (screenDiagonal > (double) 7) {
                                gSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                gSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 24:
                            if (screenDiagonal > (double) 7) {
                                aSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                aSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 25:
                            c3Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            c3Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 26:
                            d3Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            d3Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            d3Key3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 27:
                            e3Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            e3Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 28:
                            f3Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            f3Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 29:
                            g3Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            g3Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            g3Key3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 30:
                            a4Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            a4Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            a4Key3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 31:
                            b4Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            b4Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 32:
                            if (screenDiagonal > (double) 7) {
                                cSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                cSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 33:
                            if (screenDiagonal > (double) 7) {
                                dSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                dSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 34:
                            if (screenDiagonal > (double) 7) {
                                fSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                fSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 35:
                            if (screenDiagonal > (double) 7) {
                                gSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                gSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 36:
                            if (screenDiagonal > (double) 7) {
                                aSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                aSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 37:
                            c4Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            c4Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 38:
                            d4Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            d4Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            d4Key3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 39:
                            e4Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            e4Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 40:
                            f4Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            f4Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 41:
                            g4Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            g4Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            g4Key3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 42:
                            a5Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            a5Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            a5Key3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 43:
                            b5Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            b5Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 44:
                            if (screenDiagonal > (double) 7) {
                                cSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                cSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 45:
                            if (screenDiagonal > (double) 7) {
                                dSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                dSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 46:
                            if (screenDiagonal > (double) 7) {
                                fSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                fSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 47:
                            if (screenDiagonal > (double) 7) {
                                gSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                gSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 48:
                            if (screenDiagonal > (double) 7) {
                                aSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                aSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 49:
                            c5Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            c5Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 50:
                            d5Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            d5Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            d5Key3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 51:
                            e5Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            e5Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 52:
                            f5Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            f5Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 53:
                            g5Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            g5Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            g5Key3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 54:
                            a6Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            a6Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            a6Key3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 55:
                            b6Key1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            b6Key2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 56:
                            if (screenDiagonal > (double) 7) {
                                cSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                cSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 57:
                            if (screenDiagonal > (double) 7) {
                                dSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                dSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 58:
                            if (screenDiagonal > (double) 7) {
                                fSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                fSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 59:
                            if (screenDiagonal > (double) 7) {
                                gSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                gSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                        case 60:
                            if (screenDiagonal > (double) 7) {
                                aSharp6Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            } else {
                                aSharp6Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            }
                            break;
                    }
                    // currentKey still holds the stream stored before this touch, so this stop
                    // cuts the earlier note. It has to stay ahead of playNote; calling it
                    // afterwards would stop whatever currentKey holds at that point.
                    // SoundPool.stop on a stream that has finished, or on 0 before any note has
                    // played, has no effect.
                    soundPool.stop(currentKey);
                    // playNote receives the note number 1..60 from the mapping above, not a view
                    // id.
                    playNote(keyInHand);
                    // Returning true for ACTION_DOWN makes this view the touch target for the rest
                    // of the gesture. The matching ACTION_MOVE and ACTION_UP come back here with
                    // the same view, so they resolve to the same keyInHand.
                    return true;
                case MotionEvent.ACTION_UP:
                    // These cases must cover the same numbers as the press switch. A number
                    // missing here would leave its key drawn as pressed after release, although
                    // the sound would still stop.
                    switch (keyInHand) {
                        case 1:
                            // Above 7 the xxx_ resting drawables are used, otherwise the plain
                            // ones. Each part keeps the same suffix it had while pressed.
                            if (screenDiagonal > (double) 7) {
                                c1Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                c1Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                c1Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                c1Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 2:
                            if (screenDiagonal > (double) 7) {
                                d1Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                d1Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                d1Key3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                d1Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                d1Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                d1Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 3:
                            if (screenDiagonal > (double) 7) {
                                e1Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                e1Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            } else {
                                e1Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                e1Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 4:
                            if (screenDiagonal > (double) 7) {
                                f1Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                f1Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                f1Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                f1Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 5:
                            if (screenDiagonal > (double) 7) {
                                g1Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                g1Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                g1Key3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                g1Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                g1Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                g1Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 6:
                            if (screenDiagonal > (double) 7) {
                                a2Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                a2Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                a2Key3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                a2Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                a2Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                a2Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 7:
                            if (screenDiagonal > (double) 7) {
                                b2Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                b2Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            } else {
                                b2Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                b2Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 8:
                            if (screenDiagonal > (double) 7) {
                                cSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                cSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 9:
                            if (screenDiagonal > (double) 7) {
                                dSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                dSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 10:
                            if (screenDiagonal > (double) 7) {
                                fSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                fSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 11:
                            if (screenDiagonal > (double) 7) {
                                gSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                gSharp1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 12:
                            if (screenDiagonal > (double) 7) {
                                aSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                aSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 13:
                            if (screenDiagonal > (double) 7) {
                                c2Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                c2Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                c2Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                c2Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 14:
                            if (screenDiagonal > (double) 7) {
                                d2Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                d2Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                d2Key3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                d2Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                d2Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                d2Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 15:
                            if (screenDiagonal > (double) 7) {
                                e2Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                e2Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            } else {
                                e2Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                e2Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 16:
                            if (screenDiagonal > (double) 7) {
                                f2Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                f2Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                f2Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                f2Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 17:
                            if (screenDiagonal > (double) 7) {
                                g2Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                g2Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                g2Key3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                g2Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                g2Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                g2Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 18:
                            if (screenDiagonal > (double) 7) {
                                a3Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                a3Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                a3Key3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                a3Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                a3Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                a3Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 19:
                            if (screenDiagonal > (double) 7) {
                                b3Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                b3Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            } else {
                                b3Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                b3Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 20:
                            if (screenDiagonal > (double) 7) {
                                cSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                cSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 21:
                            if (screenDiagonal > (double) 7) {
                                dSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                dSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 22:
                            if (screenDiagonal > (double) 7) {
                                fSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                fSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 23:
                            if (screenDiagonal > (double) 7) {
                                gSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                gSharp2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 24:
                            if (screenDiagonal > (double) 7) {
                                aSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                aSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 25:
                            if (screenDiagonal > (double) 7) {
                                c3Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                c3Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                c3Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                c3Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 26:
                            if (screenDiagonal > (double) 7) {
                                d3Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                d3Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                d3Key3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                d3Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                d3Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                d3Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 27:
                            if (screenDiagonal > (double) 7) {
                                e3Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                e3Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            } else {
                                e3Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                e3Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 28:
                            if (screenDiagonal > (double) 7) {
                                f3Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                f3Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                f3Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                f3Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 29:
                            if (screenDiagonal > (double) 7) {
                                g3Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                g3Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                g3Key3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                g3Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                g3Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                g3Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 30:
                            if (screenDiagonal > (double) 7) {
                                a4Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                a4Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                a4Key3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                a4Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                a4Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                a4Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 31:
                            if (screenDiagonal > (double) 7) {
                                b4Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                b4Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            } else {
                                b4Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                b4Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 32:
                            if (screenDiagonal > (double) 7) {
                                cSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                cSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 33:
                            if (screenDiagonal > (double) 7) {
                                dSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                dSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 34:
                            if (screenDiagonal > (double) 7) {
                                fSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                fSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 35:
                            if (screenDiagonal > (double) 7) {
                                gSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                gSharp3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 36:
                            if (screenDiagonal > (double) 7) {
                                aSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                aSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 37:
                            if (screenDiagonal > (double) 7) {
                                c4Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                c4Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                c4Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                c4Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 38:
                            if (screenDiagonal > (double) 7) {
                                d4Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                d4Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                d4Key3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                d4Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                d4Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                d4Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 39:
                            if (screenDiagonal > (double) 7) {
                                e4Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                e4Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            } else {
                                e4Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                e4Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 40:
                            if (screenDiagonal > (double) 7) {
                                f4Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                f4Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                f4Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                f4Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 41:
                            if (screenDiagonal > (double) 7) {
                                g4Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                g4Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                g4Key3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                g4Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                g4Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                g4Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 42:
                            if (screenDiagonal > (double) 7) {
                                a5Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                a5Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                a5Key3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                a5Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                a5Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                a5Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 43:
                            if (screenDiagonal > (double) 7) {
                                b5Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                b5Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            } else {
                                b5Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                b5Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 44:
                            if (screenDiagonal > (double) 7) {
                                cSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                cSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 45:
                            if (screenDiagonal > (double) 7) {
                                dSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                dSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 46:
                            if (screenDiagonal > (double) 7) {
                                fSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                fSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 47:
                            if (screenDiagonal > (double) 7) {
                                gSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                gSharp4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 48:
                            if (screenDiagonal > (double) 7) {
                                aSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                aSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 49:
                            if (screenDiagonal > (double) 7) {
                                c5Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                c5Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                c5Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                c5Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 50:
                            if (screenDiagonal > (double) 7) {
                                d5Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                d5Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                d5Key3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                d5Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                d5Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                d5Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 51:
                            if (screenDiagonal > (double) 7) {
                                e5Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                e5Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            } else {
                                e5Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                e5Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 52:
                            if (screenDiagonal > (double) 7) {
                                f5Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                f5Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                f5Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                f5Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 53:
                            if (screenDiagonal > (double) 7) {
                                g5Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                g5Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                g5Key3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                g5Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                g5Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                g5Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 54:
                            if (screenDiagonal > (double) 7) {
                                a6Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                a6Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                a6Key3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            } else {
                                a6Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                a6Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                a6Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 55:
                            if (screenDiagonal > (double) 7) {
                                b6Key1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                b6Key2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            } else {
                                b6Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                b6Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 56:
                            if (screenDiagonal > (double) 7) {
                                cSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                cSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 57:
                            if (screenDiagonal > (double) 7) {
                                dSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                dSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 58:
                            if (screenDiagonal > (double) 7) {
                                fSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                fSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 59:
                            if (screenDiagonal > (double) 7) {
                                gSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                gSharp5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                        case 60:
                            if (screenDiagonal > (double) 7) {
                                aSharp6Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            } else {
                                aSharp6Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            }
                            break;
                    }
                    // Releasing any key stops the stream held in currentKey. That one field serves
                    // every key, so the stop applies to whatever stream it holds at release time.
                    soundPool.stop(currentKey);
                    // Returning true consumes the release, so no other handler sees it for this
                    // view.
                    return true;
                // On ACTION_MOVE with the scroll view unlocked, any movement of the finger puts
                // the key back to its resting image. The note keeps sounding until ACTION_UP or
                // the next key's ACTION_DOWN, because this branch never calls soundPool.stop.
                case MotionEvent.ACTION_MOVE:
                    // While scrolling is locked, move events are ignored, and the pressed image
                    // and the sound stay as ACTION_DOWN left them until the finger lifts.
                    if (!scrollView.isScrollingEnabled()) {
                        // Returning false here leaves the highlight and the sound exactly as
                        // ACTION_DOWN set them.
                        return false;
                    }
                    // These cases mirror the ACTION_DOWN switch part for part, and only the
                    // drawables differ.
                    switch (keyInHand) {
                        case 1:
                            // This branch always uses the plain white_button and black_button
                            // drawables, whatever screenDiagonal is. The ACTION_UP branch picks
                            // between the xxx_ and plain sets instead, so on screens above 7 a
                            // move and a release leave different drawables on the key.
                            c1Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c1Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 2:
                            d1Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d1Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d1Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 3:
                            e1Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e1Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 4:
                            f1Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f1Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 5:
                            g1Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g1Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g1Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 6:
                            a2Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a2Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a2Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 7:
                            b2Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b2Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 8:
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
                        case 13:
                            c2Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c2Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 14:
                            d2Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d2Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d2Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 15:
                            e2Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e2Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 16:
                            f2Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f2Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 17:
                            g2Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g2Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g2Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 18:
                            a3Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a3Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a3Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 19:
                            b3Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b3Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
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
                            c3Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c3Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 26:
                            d3Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d3Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d3Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 27:
                            e3Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e3Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 28:
                            f3Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f3Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 29:
                            g3Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g3Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g3Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 30:
                            a4Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a4Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a4Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 31:
                            b4Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b4Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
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
                        case 37:
                            c4Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c4Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 38:
                            d4Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d4Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d4Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 39:
                            e4Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e4Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 40:
                            f4Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f4Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 41:
                            g4Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g4Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g4Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 42:
                            a5Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a5Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a5Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 43:
                            b5Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b5Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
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
                            c5Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c5Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 50:
                            d5Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d5Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d5Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 51:
                            e5Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e5Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 52:
                            f5Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f5Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 53:
                            g5Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g5Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g5Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 54:
                            a6Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a6Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a6Key3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 55:
                            b6Key1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b6Key2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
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
                        case 60:
                            aSharp6Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                    }
                    // Move events for any key number are consumed here even though the sound is
                    // left alone.
                    return true;
                // ACTION_CANCEL, ACTION_POINTER_DOWN, ACTION_POINTER_UP and any other action
                // return false and change neither the image nor the sound.
                default:
                    return false;
            }
        }
        // Only views with no case in the id switch get here. Every key number 1..60 returns inside
        // the inner switch, and every button returns inside its own case.
        return false;

    }
}
