package com.ralrenix;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Piano.Keyboard.Classic_Music.R;

import java.io.File;

import listeners.KeyTouchHandler;

/**
 * Keyboard screen. onTouch dispatches on view id, so one listener instance can serve every key
 * slice and every navigation button.
 */
public class MainActivity extends AppCompatActivity implements KeyTouchHandler, SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {

    // White keys are drawn from two or three image slices; the last slice is the key's target view
    private ImageView c1KeyPart1, c1KeyTarget;
    /**
     * D, G and A keys also have a middle slice, Part2; their press and release cases set all three
     * images.
     */
    private ImageView d1KeyPart1, d1KeyPart2, d1KeyTarget;
    private ImageView e1KeyPart1, e1KeyTarget;
    private ImageView f1KeyPart1, f1KeyTarget;
    private ImageView g1KeyPart1, g1KeyPart2, g1KeyTarget;
    private ImageView a2KeyPart1, a2KeyPart2, a2KeyTarget;
    private ImageView b2KeyPart1, b2KeyTarget;

    /**
     * Second block of keys, ids 13 to 24 in onTouch, with the same slice layout as the first.
     */
    private ImageView c2KeyPart1, c2KeyTarget;
    private ImageView d2KeyPart1, d2KeyPart2, d2KeyTarget;
    private ImageView e2KeyPart1, e2KeyTarget;
    private ImageView f2KeyPart1, f2KeyTarget;
    private ImageView g2KeyPart1, g2KeyPart2, g2KeyTarget;
    private ImageView a3KeyPart1, a3KeyPart2, a3KeyTarget;
    private ImageView b3KeyPart1, b3KeyTarget;

    /**
     * Third block, ids 25 to 36.
     */
    private ImageView c3KeyPart1, c3KeyTarget;
    private ImageView d3KeyPart1, d3KeyPart2, d3KeyTarget;
    private ImageView e3KeyPart1, e3KeyTarget;
    private ImageView f3KeyPart1, f3KeyTarget;
    private ImageView g3KeyPart1, g3KeyPart2, g3KeyTarget;
    private ImageView a4KeyPart1, a4KeyPart2, a4KeyTarget;
    private ImageView b4KeyPart1, b4KeyTarget;

    /**
     * Fourth block, ids 37 to 48.
     */
    private ImageView c4KeyPart1, c4KeyTarget;
    private ImageView d4KeyPart1, d4KeyPart2, d4KeyTarget;
    private ImageView e4KeyPart1, e4KeyTarget;
    private ImageView f4KeyPart1, f4KeyTarget;
    private ImageView g4KeyPart1, g4KeyPart2, g4KeyTarget;
    private ImageView a5KeyPart1, a5KeyPart2, a5KeyTarget;
    private ImageView b5KeyPart1, b5KeyTarget;

    /**
     * Fifth block, ids 49 to 60.
     */
    private ImageView c5KeyPart1, c5KeyTarget;
    private ImageView d5KeyPart1, d5KeyPart2, d5KeyTarget;
    private ImageView e5KeyPart1, e5KeyTarget;
    private ImageView f5KeyPart1, f5KeyTarget;
    private ImageView g5KeyPart1, g5KeyPart2, g5KeyTarget;
    private ImageView a6KeyPart1, a6KeyPart2, a6KeyTarget;
    private ImageView b6KeyPart1, b6KeyTarget;

    /**
     * Sharps are one view each, so press and release change only the target image.
     */
    private ImageView cSharp1KeyTarget;
    private ImageView dSharp1KeyTarget;
    private ImageView fSharp1KeyTarget;
    private ImageView gSharp1KeyTarget;
    private ImageView aSharp2KeyTarget;
    private ImageView cSharp2KeyTarget;
    private ImageView dSharp2KeyTarget;
    private ImageView fSharp2KeyTarget;
    private ImageView gSharp2KeyTarget;
    private ImageView aSharp3KeyTarget;
    private ImageView cSharp3KeyTarget;
    private ImageView dSharp3KeyTarget;
    private ImageView fSharp3KeyTarget;
    private ImageView gSharp3KeyTarget;
    private ImageView aSharp4KeyTarget;
    private ImageView cSharp4KeyTarget;
    private ImageView dSharp4KeyTarget;
    private ImageView fSharp4KeyTarget;
    private ImageView gSharp4KeyTarget;
    private ImageView aSharp5KeyTarget;
    private ImageView cSharp5KeyTarget;
    private ImageView dSharp5KeyTarget;
    private ImageView fSharp5KeyTarget;
    private ImageView gSharp5KeyTarget;
    private ImageView aSharp6KeyTarget;

    SoundPool soundPool;
    /**
     * Stream id given to soundPool.stop on every key press and release.
     */
    int currentSoundId = 0;

    SharedPreferences purchasePrefs;

    /**
     * While non-null, the category, save list and gift buttons show "Stop Playing Music" instead
     * of opening.
     */
    MediaPlayer mediaPlayer;
    Context context;
    /**
     * Folder listed by the save list button; a null value ends in the NullPointerException catch
     * there.
     */
    private String pianoFolderPath;

    // Above 7 the xxx_ key drawables are used
    double playbackPosition;

    /**
     * Pixel width of one seek bar step; previous and next scroll by twice this, and at 0 they move
     * only the seek bar.
     */
    int scrollUnit = 0;

    /**
     * Set to 2 by the play button before the record permission check.
     */
    int pendingAction = 0;

    /**
     * Its isScrollingEnabled flag decides whether a drag over a key redraws it as released.
     */
    LockableScrollView scrollView;

    /**
     * Moved two steps per press of previous or next, together with the scroll offset.
     */
    SeekBar seekBar;

    /**
     * Buttons act on ACTION_DOWN and always return true. For keys, ACTION_DOWN shows pressed
     * images, stops the current stream and plays the key's id; ACTION_UP shows released images and
     * stops the stream; ACTION_MOVE may show released images. Unknown views and any other masked
     * action return false.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Key ids run in blocks of twelve, one block per run of seven white keys: whites take
        // 12g+1 to 12g+7 and the five sharps take 12g+8 to 12g+12. For block 2, c3 is 25 and b4 is
        // 31, while c_hash_3 is 32 and a_hash_4 is 36. The same number is passed to playNote, so
        // renumbering a key changes what playNote receives as well as which views are redrawn.
        int imageId;
        switch (v.getId()) {
            //BUTTONS
            case R.id.piano_category_button:
                // Only ACTION_DOWN acts, but the button returns true for every action, so its MOVE
                // and UP are consumed here and never reach the key handling below.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Recording is stopped before the playback check, so this button ends a
                    // recording even when the toast keeps the user on this screen.
                    stopRecording();
                    // A non-null mediaPlayer blocks leaving for the category screen; the save list
                    // and gift buttons have the same check, the about button does not.
                    if (mediaPlayer != null) {
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            Intent categoryIntent = new Intent(this, PianoCategoryActivity.class);
                            startActivity(categoryIntent);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return true;
            case R.id.saveList_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopRecording();
                    if (mediaPlayer != null) {
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            // new File throws NullPointerException when pianoFolderPath is null;
                            // that is caught below and no toast is shown.
                            File pianoDirectory = new File(pianoFolderPath);
                            // listFiles returns null when the path is not a directory or cannot be
                            // read, and an empty array for an empty folder; both cases end in the
                            // same "No Sound File Saved Yet" toast.
                            File[] savedFiles = pianoDirectory.listFiles();

                            if (savedFiles == null) {
                                Toast.makeText(this, "No Sound File Saved Yet", Toast.LENGTH_LONG).show();

                            } else {
                                // Its length equals savedFiles.length, so the test below passes
                                // exactly when the folder holds at least one entry, subfolders
                                // included.
                                String[] filesNames = new String[savedFiles.length];
                                if (filesNames.length != 0) {
                                    Intent userSaveList = new Intent(this, UserSaveListActivity.class);
                                    startActivity(userSaveList);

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
                    if (mediaPlayer != null) {
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    } else {
                        startActivity(new Intent(context, GiftActivity.class));
                    }
                }
                return true;

            // About opens even while mediaPlayer is set, since this branch has no playback check.
            case R.id.about_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopRecording();
                    Intent aboutUs = new Intent(this, AboutUs.class);
                    startActivity(aboutUs);
                }
                return true;
            case R.id.play_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopRecording();
                    // pendingAction becomes 2 before the permission branch, so it already holds 2
                    // whether openRecordedFiles runs now or requestAudioPermissions is called.
                    pendingAction = 2;
                    if (!hasRecordPermissions()) {
                        requestAudioPermissions();
                    } else {
                        openRecordedFiles();
                    }
                }
                return true;
            case R.id.previous_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Previous and next move the scroll view by two units and the seek bar by two
                    // steps together, so if progress p matches scrollX p * scrollUnit before the
                    // press it still matches after. With scrollUnit 120, previous from scrollX 480
                    // and progress 4 gives scrollX 240 and progress 2. setProgress clamps to the
                    // bar's range, so at either end the bar stops while the scroll offset is still
                    // shifted by the full amount.
                    scrollView.scrollTo(scrollView.getScrollX() - (scrollUnit * 2), scrollView.getScrollY());
                    seekBar.setProgress(seekBar.getProgress() - 2);
                }
                return true;
            case R.id.next_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    scrollView.scrollTo(scrollView.getScrollX() + (scrollUnit * 2), scrollView.getScrollY());
                    seekBar.setProgress(seekBar.getProgress() + 2);
                }
                return true;
            //WHITE KEYS
            case R.id.c1_1:
            case R.id.c1_2:
                imageId = 1;
                break;
            case R.id.d1_1:
            case R.id.d1_2:
            case R.id.d1_3:
                imageId = 2;
                break;
            case R.id.e1_1:
            case R.id.e1_2:
                imageId = 3;
                break;
            case R.id.f1_1:
            case R.id.f1_2:
                imageId = 4;
                break;
            case R.id.g1_1:
            case R.id.g1_2:
            case R.id.g1_3:
                imageId = 5;
                break;
            case R.id.a2_1:
            case R.id.a2_2:
            case R.id.a2_3:
                imageId = 6;
                break;
            case R.id.b2_1:
            case R.id.b2_2:
                imageId = 7;
                break;
            // Ids jump from 7 to 13 here because 8 to 12 belong to the block 0 sharps listed
            // further down.
            case R.id.c2_1:
            case R.id.c2_2:
                imageId = 13;
                break;
            case R.id.d2_1:
            case R.id.d2_2:
            case R.id.d2_3:
                imageId = 14;
                break;
            case R.id.e2_1:
            case R.id.e2_2:
                imageId = 15;
                break;
            case R.id.f2_1:
            case R.id.f2_2:
                imageId = 16;
                break;
            case R.id.g2_1:
            case R.id.g2_2:
            case R.id.g2_3:
                imageId = 17;
                break;
            case R.id.a3_1:
            case R.id.a3_2:
            case R.id.a3_3:
                imageId = 18;
                break;
            case R.id.b3_1:
            case R.id.b3_2:
                imageId = 19;
                break;
            // Block 2 whites start at 25, which is 12 * 2 + 1.
            case R.id.c3_1:
            case R.id.c3_2:
                imageId = 25;
                break;
            case R.id.d3_1:
            case R.id.d3_2:
            case R.id.d3_3:
                imageId = 26;
                break;
            case R.id.e3_1:
            case R.id.e3_2:
                imageId = 27;
                break;
            case R.id.f3_1:
            case R.id.f3_2:
                imageId = 28;
                break;
            case R.id.g3_1:
            case R.id.g3_2:
            case R.id.g3_3:
                imageId = 29;
                break;
            case R.id.a4_1:
            case R.id.a4_2:
            case R.id.a4_3:
                imageId = 30;
                break;
            case R.id.b4_1:
            case R.id.b4_2:
                imageId = 31;
                break;
            // Block 3 whites start at 37, which is 12 * 3 + 1.
            case R.id.c4_1:
            case R.id.c4_2:
                imageId = 37;
                break;
            case R.id.d4_1:
            case R.id.d4_2:
            case R.id.d4_3:
                imageId = 38;
                break;
            case R.id.e4_1:
            case R.id.e4_2:
                imageId = 39;
                break;
            case R.id.f4_1:
            case R.id.f4_2:
                imageId = 40;
                break;
            case R.id.g4_1:
            case R.id.g4_2:
            case R.id.g4_3:
                imageId = 41;
                break;
            case R.id.a5_1:
            case R.id.a5_2:
            case R.id.a5_3:
                imageId = 42;
                break;
            case R.id.b5_1:
            case R.id.b5_2:
                imageId = 43;
                break;
            // Block 4 whites start at 49, which is 12 * 4 + 1; the last block ends at 60 with
            // a_hash_6.
            case R.id.c5_1:
            case R.id.c5_2:
                imageId = 49;
                break;
            case R.id.d5_1:
            case R.id.d5_2:
            case R.id.d5_3:
                imageId = 50;
                break;
            case R.id.e5_1:
            case R.id.e5_2:
                imageId = 51;
                break;
            case R.id.f5_1:
            case R.id.f5_2:
                imageId = 52;
                break;
            case R.id.g5_1:
            case R.id.g5_2:
            case R.id.g5_3:
                imageId = 53;
                break;
            case R.id.a6_1:
            case R.id.a6_2:
            case R.id.a6_3:
                imageId = 54;
                break;
            case R.id.b6_1:
            case R.id.b6_2:
                imageId = 55;
                break;
            //BLACK KEYS
            case R.id.c_hash_1:
                imageId = 8;
                break;
            case R.id.d_hash_1:
                imageId = 9;
                break;
            case R.id.f_hash_1:
                imageId = 10;
                break;
            case R.id.g_hash_1:
                imageId = 11;
                break;
            case R.id.a_hash_2:
                imageId = 12;
                break;
            case R.id.c_hash_2:
                imageId = 20;
                break;
            case R.id.d_hash_2:
                imageId = 21;
                break;
            case R.id.f_hash_2:
                imageId = 22;
                break;
            case R.id.g_hash_2:
                imageId = 23;
                break;
            case R.id.a_hash_3:
                imageId = 24;
                break;
            case R.id.c_hash_3:
                imageId = 32;
                break;
            case R.id.d_hash_3:
                imageId = 33;
                break;
            case R.id.f_hash_3:
                imageId = 34;
                break;
            case R.id.g_hash_3:
                imageId = 35;
                break;
            case R.id.a_hash_4:
                imageId = 36;
                break;
            case R.id.c_hash_4:
                imageId = 44;
                break;
            case R.id.d_hash_4:
                imageId = 45;
                break;
            case R.id.f_hash_4:
                imageId = 46;
                break;
            case R.id.g_hash_4:
                imageId = 47;
                break;
            case R.id.a_hash_5:
                imageId = 48;
                break;
            case R.id.c_hash_5:
                imageId = 56;
                break;
            case R.id.d_hash_5:
                imageId = 57;
                break;
            case R.id.f_hash_5:
                imageId = 58;
                break;
            case R.id.g_hash_5:
                imageId = 59;
                break;
            case R.id.a_hash_6:
                imageId = 60;
                break;
            // 0 is outside 1 to 60, so the range check below rejects every view not listed.
            default:
                imageId = 0;
        }

        // imageId is 0 only through the default branch, so any view id not listed above returns
        // false here and is not consumed; the view's own onTouchEvent then gets the event. A new
        // key needs a case in the id switch and a case in each of the three image switches below,
        // or it is either ignored or redrawn with nothing.
        if (imageId < 1 || imageId > 60) {
            return false;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // On press, white keys switch to the g_ slices at any playbackPosition; only the
                // sharps choose between g_xxx_black_button and g_black_button by the threshold on
                // playbackPosition. Each white case sets exactly the slices its key has: C and F
                // use _2 over _02, D, G and A use _01, _3 and _02, E and B use _01 over _1. The
                // pattern repeats every block, so the case for id n uses the same drawables as id
                // n + 12.
                switch (imageId) {
                    // Block 0 whites, ids 1 to 7: c1, d1, e1, f1, g1, a2, b2.
                    case 1:
                        c1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        c1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 2:
                        d1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        d1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        d1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 3:
                        e1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        e1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 4:
                        f1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        f1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 5:
                        g1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        g1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        g1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 6:
                        a2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        a2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        a2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 7:
                        b2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        b2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    // Block 0 sharps, ids 8 to 12: C, D, F, G and A sharp, the last named
                    // a_hash_2.
                    case 8:
                        if (playbackPosition > 7) {
                            cSharp1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            cSharp1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 9:
                        if (playbackPosition > 7) {
                            dSharp1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            dSharp1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 10:
                        if (playbackPosition > 7) {
                            fSharp1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            fSharp1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 11:
                        if (playbackPosition > 7) {
                            gSharp1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            gSharp1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 12:
                        if (playbackPosition > 7) {
                            aSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            aSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    // Block 1 whites, ids 13 to 19, that is 12 + 1 to 12 + 7: c2 to b3.
                    case 13:
                        c2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        c2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 14:
                        d2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        d2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        d2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 15:
                        e2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        e2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 16:
                        f2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        f2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 17:
                        g2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        g2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        g2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 18:
                        a3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        a3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        a3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 19:
                        b3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        b3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    // Block 1 sharps, ids 20 to 24.
                    case 20:
                        if (playbackPosition > 7) {
                            cSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            cSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 21:
                        if (playbackPosition > 7) {
                            dSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            dSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 22:
                        if (playbackPosition > 7) {
                            fSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            fSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 23:
                        if (playbackPosition > 7) {
                            gSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            gSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 24:
                        if (playbackPosition > 7) {
                            aSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            aSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    // Block 2 whites, ids 25 to 31: c3 to b4.
                    case 25:
                        c3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        c3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 26:
                        d3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        d3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        d3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 27:
                        e3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        e3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 28:
                        f3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        f3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 29:
                        g3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        g3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        g3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 30:
                        a4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        a4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        a4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 31:
                        b4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        b4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    // Block 2 sharps, ids 32 to 36.
                    case 32:
                        if (playbackPosition > 7) {
                            cSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            cSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 33:
                        if (playbackPosition > 7) {
                            dSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            dSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 34:
                        if (playbackPosition > 7) {
                            fSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            fSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 35:
                        if (playbackPosition > 7) {
                            gSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            gSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 36:
                        if (playbackPosition > 7) {
                            aSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            aSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    // Block 3 whites, ids 37 to 43: c4 to b5.
                    case 37:
                        c4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        c4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 38:
                        d4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        d4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        d4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 39:
                        e4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        e4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 40:
                        f4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        f4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 41:
                        g4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        g4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        g4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 42:
                        a5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        a5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        a5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 43:
                        b5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        b5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    // Block 3 sharps, ids 44 to 48.
                    case 44:
                        if (playbackPosition > 7) {
                            cSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            cSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 45:
                        if (playbackPosition > 7) {
                            dSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            dSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 46:
                        if (playbackPosition > 7) {
                            fSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            fSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 47:
                        if (playbackPosition > 7) {
                            gSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            gSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 48:
                        if (playbackPosition > 7) {
                            aSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            aSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    // Block 4 whites, ids 49 to 55: c5 to b6.
                    case 49:
                        c5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        c5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 50:
                        d5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        d5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        d5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 51:
                        e5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        e5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    case 52:
                        f5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        f5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 53:
                        g5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        g5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        g5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 54:
                        a6KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        a6KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        a6KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;
                    case 55:
                        b6KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        b6KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;
                    // Block 4 sharps, ids 56 to 60, ending at the upper bound of the range check.
                    case 56:
                        if (playbackPosition > 7) {
                            cSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            cSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 57:
                        if (playbackPosition > 7) {
                            dSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            dSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 58:
                        if (playbackPosition > 7) {
                            fSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            fSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 59:
                        if (playbackPosition > 7) {
                            gSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            gSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 60:
                        if (playbackPosition > 7) {
                            aSharp6KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            aSharp6KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                }
                // stop runs before playNote, so the stream whose id is in currentSoundId is cut
                // off before the new note is requested; keep the two calls in this order.
                soundPool.stop(currentSoundId);
                playNote(imageId);
                break;
            case MotionEvent.ACTION_UP:
                // On release each key returns to its unpressed images, taking the xxx_ set when
                // playbackPosition is above 7 and the plain set otherwise. The names follow the
                // pressed ones without the g_ prefix, so g_white_button_01 becomes
                // xxx_white_button_01 or white_button_01.
                switch (imageId) {
                    case 1:
                        // Each release case sets the same views as its press case; a slice left
                        // out here would keep its pressed image after the finger lifts.
                        if (playbackPosition > 7) {
                            c1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            c1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            c1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 2:
                        if (playbackPosition > 7) {
                            d1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            d1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            d1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            d1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 3:
                        if (playbackPosition > 7) {
                            e1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            e1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            e1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 4:
                        if (playbackPosition > 7) {
                            f1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            f1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            f1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 5:
                        if (playbackPosition > 7) {
                            g1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            g1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            g1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            g1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 6:
                        if (playbackPosition > 7) {
                            a2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            a2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            a2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            a2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 7:
                        if (playbackPosition > 7) {
                            b2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            b2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            b2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 8:
                        // Sharps on release take xxx_black_button above 7 and black_button
                        // otherwise, the unprefixed forms of their pressed images.
                        if (playbackPosition > 7) {
                            cSharp1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            cSharp1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 9:
                        if (playbackPosition > 7) {
                            dSharp1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            dSharp1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 10:
                        if (playbackPosition > 7) {
                            fSharp1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            fSharp1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 11:
                        if (playbackPosition > 7) {
                            gSharp1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            gSharp1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 12:
                        if (playbackPosition > 7) {
                            aSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            aSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 13:
                        if (playbackPosition > 7) {
                            c2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            c2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            c2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 14:
                        if (playbackPosition > 7) {
                            d2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            d2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            d2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            d2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 15:
                        if (playbackPosition > 7) {
                            e2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            e2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            e2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 16:
                        if (playbackPosition > 7) {
                            f2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            f2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            f2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 17:
                        if (playbackPosition > 7) {
                            g2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            g2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            g2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            g2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 18:
                        if (playbackPosition > 7) {
                            a3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            a3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            a3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            a3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 19:
                        if (playbackPosition > 7) {
                            b3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            b3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            b3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 20:
                        if (playbackPosition > 7) {
                            cSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            cSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 21:
                        if (playbackPosition > 7) {
                            dSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            dSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 22:
                        if (playbackPosition > 7) {
                            fSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            fSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 23:
                        if (playbackPosition > 7) {
                            gSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            gSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 24:
                        if (playbackPosition > 7) {
                            aSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            aSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 25:
                        if (playbackPosition > 7) {
                            c3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            c3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            c3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 26:
                        if (playbackPosition > 7) {
                            d3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            d3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            d3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            d3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 27:
                        if (playbackPosition > 7) {
                            e3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            e3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            e3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 28:
                        if (playbackPosition > 7) {
                            f3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            f3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            f3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 29:
                        if (playbackPosition > 7) {
                            g3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            g3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            g3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            g3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 30:
                        if (playbackPosition > 7) {
                            a4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            a4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            a4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            a4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 31:
                        if (playbackPosition > 7) {
                            b4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            b4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            b4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 32:
                        if (playbackPosition > 7) {
                            cSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            cSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 33:
                        if (playbackPosition > 7) {
                            dSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            dSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 34:
                        if (playbackPosition > 7) {
                            fSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            fSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 35:
                        if (playbackPosition > 7) {
                            gSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            gSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 36:
                        if (playbackPosition > 7) {
                            aSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            aSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 37:
                        if (playbackPosition > 7) {
                            c4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            c4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            c4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 38:
                        if (playbackPosition > 7) {
                            d4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            d4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            d4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            d4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 39:
                        if (playbackPosition > 7) {
                            e4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            e4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            e4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 40:
                        if (playbackPosition > 7) {
                            f4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            f4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            f4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 41:
                        if (playbackPosition > 7) {
                            g4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            g4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            g4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            g4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 42:
                        if (playbackPosition > 7) {
                            a5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            a5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            a5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            a5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 43:
                        if (playbackPosition > 7) {
                            b5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            b5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            b5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 44:
                        if (playbackPosition > 7) {
                            cSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            cSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 45:
                        if (playbackPosition > 7) {
                            dSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            dSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 46:
                        if (playbackPosition > 7) {
                            fSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            fSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 47:
                        if (playbackPosition > 7) {
                            gSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            gSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 48:
                        if (playbackPosition > 7) {
                            aSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            aSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 49:
                        if (playbackPosition > 7) {
                            c5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            c5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            c5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 50:
                        if (playbackPosition > 7) {
                            d5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            d5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            d5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            d5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 51:
                        if (playbackPosition > 7) {
                            e5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            e5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            e5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 52:
                        if (playbackPosition > 7) {
                            f5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            f5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            f5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 53:
                        if (playbackPosition > 7) {
                            g5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            g5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            g5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            g5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 54:
                        if (playbackPosition > 7) {
                            a6KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            a6KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            a6KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            a6KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a6KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a6KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;
                    case 55:
                        if (playbackPosition > 7) {
                            b6KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            b6KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            b6KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b6KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;
                    case 56:
                        if (playbackPosition > 7) {
                            cSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            cSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 57:
                        if (playbackPosition > 7) {
                            dSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            dSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 58:
                        if (playbackPosition > 7) {
                            fSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            fSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 59:
                        if (playbackPosition > 7) {
                            gSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            gSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 60:
                        if (playbackPosition > 7) {
                            aSharp6KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            aSharp6KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                }
                // Release stops the stream held in currentSoundId whichever key is lifted; the id
                // of the lifted key is not passed to the sound pool here.
                soundPool.stop(currentSoundId);
                break;
            case MotionEvent.ACTION_MOVE:
                // While the scroll view is locked, a move returns false and the key keeps its
                // pressed images and its sound. While scrolling is enabled, each move redraws the
                // key in released images, but the sound is not stopped here, only on ACTION_UP.
                if (!scrollView.isScrollingEnabled()) {
                    return false;
                }
                // These are always the plain drawables, whatever playbackPosition is, whereas
                // ACTION_UP picks the xxx_ set above 7.
                switch (imageId) {
                    case 1:
                        c1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        c1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 2:
                        d1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        d1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        d1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 3:
                        e1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        e1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 4:
                        f1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        f1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 5:
                        g1KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        g1KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        g1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 6:
                        a2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        a2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        a2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 7:
                        b2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        b2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    // Sharps go back to black_button on a move at any playbackPosition.
                    case 8:
                        cSharp1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 9:
                        dSharp1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 10:
                        fSharp1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 11:
                        gSharp1KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 12:
                        aSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 13:
                        c2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        c2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 14:
                        d2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        d2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        d2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 15:
                        e2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        e2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 16:
                        f2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        f2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 17:
                        g2KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        g2KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        g2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 18:
                        a3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        a3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        a3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 19:
                        b3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        b3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 20:
                        cSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 21:
                        dSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 22:
                        fSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 23:
                        gSharp2KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 24:
                        aSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 25:
                        c3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        c3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 26:
                        d3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        d3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        d3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 27:
                        e3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        e3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 28:
                        f3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        f3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 29:
                        g3KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        g3KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        g3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 30:
                        a4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        a4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        a4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 31:
                        b4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        b4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 32:
                        cSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 33:
                        dSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 34:
                        fSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 35:
                        gSharp3KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 36:
                        aSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 37:
                        c4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        c4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 38:
                        d4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        d4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        d4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 39:
                        e4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        e4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 40:
                        f4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        f4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 41:
                        g4KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        g4KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        g4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 42:
                        a5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        a5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        a5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 43:
                        b5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        b5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 44:
                        cSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 45:
                        dSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 46:
                        fSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 47:
                        gSharp4KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 48:
                        aSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 49:
                        c5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        c5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 50:
                        d5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        d5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        d5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 51:
                        e5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        e5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 52:
                        f5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        f5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 53:
                        g5KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        g5KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        g5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 54:
                        a6KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        a6KeyPart2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        a6KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;
                    case 55:
                        b6KeyPart1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        b6KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;
                    case 56:
                        cSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 57:
                        dSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 58:
                        fSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 59:
                        gSharp5KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                    case 60:
                        aSharp6KeyTarget.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        break;
                }
                break;
            // ACTION_CANCEL, ACTION_POINTER_DOWN, ACTION_POINTER_UP and every other masked action
            // land here and return false without changing any image or stopping any sound.
            default:
                return false;
        }
        // True is returned for ACTION_DOWN, ACTION_UP and handled moves of a key. If ACTION_DOWN
        // returned false instead, the later MOVE and UP of that gesture would reach this listener
        // only if the view's own onTouchEvent consumed the down.
        return true;
    }
}
