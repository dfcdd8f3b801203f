/*
 * Routes every touch on the keyboard screen through one onTouch listener: the touched view's id is
 * first turned into a pitch index from 1 to 60, or handled on the spot when it belongs to a
 * control button. Control buttons act only on the press, and each one returns true so it consumes
 * the whole gesture; the buttons that leave the screen first check that mediaPlayer is null. For a
 * key, a press swaps in the pressed drawables, stops the stream held in lastSoundId and calls
 * playNote. A release restores idle drawables from one of two families picked by scaleFactor and
 * stops that same stream. A drag restores the idle look only while the keyboard scroll view allows
 * scrolling.
 */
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
 * Activity that is its own listener for sound loading, touch, seek bar changes and key touches, so
 * each view can point at the same instance. The shown touch path reads the fields below rather
 * than receiving them as arguments, so they must be set before the first touch arrives. Key image
 * views such as keyC1Image1 and keyCSharp1Image are swapped in place by onTouch, and it does not
 * create them.
 */
public class ClavisPianoActivity extends AppCompatActivity
        implements SoundPool.OnLoadCompleteListener, View.OnTouchListener,
        SeekBar.OnSeekBarChangeListener,
        KeyTouchHandler {

    /**
     * Horizontal keyboard container. The previous and next buttons move it by keyIndex * 2, and
     * its isScrollingEnabled() result decides whether a drag over a key resets that key's look.
     */
    MainActivity.LockableScrollView keyboardScrollView;
    /**
     * Kept in step with keyboardScrollView: each previous or next press changes its progress by 2
     * alongside the scroll.
     */
    SeekBar seekBar;
    /**
     * Directory listed by the saved-list button; when null, the File constructor throws
     * NullPointerException, which that branch catches and reports as nothing saved.
     */
    private String recordDirPath;
    /**
     * Compared against 7 in two places: on a press it picks the black-key pressed drawable, and on
     * a release it picks the whole idle drawable family. Values of 7 or less take the plain sets.
     */
    double scaleFactor;
    /**
     * Any non-null value blocks the saved-list, category and gift buttons with a toast, so
     * navigation from those three waits until this is cleared.
     */
    MediaPlayer mediaPlayer;
    /**
     * Stopped on every key press and release through lastSoundId, and released by the category
     * button before it leaves. After that release the pool can no longer play or stop streams.
     */
    SoundPool soundPool;
    /**
     * Used for the "Stop Playing Music" toasts and as the source of the gift screen's Intent;
     * other toasts use this activity or the application context instead.
     */
    Context context;
    /**
     * Stream id passed to soundPool.stop on each key press and release. onTouch never assigns it,
     * so its value comes from outside this method; 0 is its starting value, and SoundPool treats
     * stop on a stream that is not playing as having no effect.
     */
    int lastSoundId = 0;
    /**
     * Scroll step factor: each previous or next press moves the keyboard horizontally by keyIndex
     * * 2 pixels. With the starting value 0 those presses scroll nothing, though the seek bar
     * still moves by 2.
     */
    int keyIndex = 0;
    /**
     * Set to 2 by the play button before its permission check, so the value is in place whichever
     * branch runs. onTouch does not read it back.
     */
    int pendingAction = 0;

    /**
     * Turns one MotionEvent on one view into either a control action or a key action, and returns
     * whether the event was consumed. Returning true for a press makes this view receive the rest
     * of that gesture, which the release branch depends on to restore the key and stop its sound.
     * Returning false lets the view's own touch handling run instead.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        int id;
        int pitchIndex;
        // 0 means no key was recognised. Every key id below assigns a value from 1 to 60, so the
        // range check after the switch rejects exactly this starting value.
        pitchIndex = 0;
        // All keys and buttons share this listener, so the view id is the only thing that tells
        // them apart.
        id = v.getId();
        // Key cases only set pitchIndex and break, so handling continues below the switch. Button
        // cases do their work here and return at once, so they never reach the key handling.
        switch (id) {
            // Each white key is made of two or three image views, and every piece of one key maps
            // to the same index. In this way a touch on any part of the key plays and highlights
            // the whole key.
            case R.id.c1_1:
            case R.id.c1_2:
                pitchIndex = 1;
                break;
            // Three-piece white key: all three ids yield 2, so a touch on any of them lights all
            // three pieces in the drawable switches below.
            case R.id.d1_1:
            case R.id.d1_2:
            case R.id.d1_3:
                pitchIndex = 2;
                break;
            case R.id.e1_1:
            case R.id.e1_2:
                pitchIndex = 3;
                break;
            case R.id.f1_1:
            case R.id.f1_2:
                pitchIndex = 4;
                break;
            case R.id.g1_1:
            case R.id.g1_2:
            case R.id.g1_3:
                pitchIndex = 5;
                break;
            // These ids still fall in the first group of twelve (6 and 7), so the digit inside an
            // id does not by itself give the group. The index is what the drawable switches and
            // playNote receive.
            case R.id.a2_1:
            case R.id.a2_2:
            case R.id.a2_3:
                pitchIndex = 6;
                break;
            case R.id.b2_1:
            case R.id.b2_2:
                pitchIndex = 7;
                break;
            // Within each group of twelve, offsets 1 to 7 are the white keys and offsets 8 to 12
            // are the five single-image black keys. In this first group that gives 8 to 12.
            case R.id.c_hash_1:
                pitchIndex = 8;
                break;
            case R.id.d_hash_1:
                pitchIndex = 9;
                break;
            case R.id.f_hash_1:
                pitchIndex = 10;
                break;
            case R.id.g_hash_1:
                pitchIndex = 11;
                break;
            case R.id.a_hash_2:
                pitchIndex = 12;
                break;
            // The second group starts at 13 = 12 + 1. Each later group adds 12 to the same
            // offsets, for example d2 pieces at 12 + 2 = 14.
            case R.id.c2_1:
            case R.id.c2_2:
                pitchIndex = 13;
                break;
            case R.id.d2_1:
            case R.id.d2_2:
            case R.id.d2_3:
                pitchIndex = 14;
                break;
            case R.id.e2_1:
            case R.id.e2_2:
                pitchIndex = 15;
                break;
            case R.id.f2_1:
            case R.id.f2_2:
                pitchIndex = 16;
                break;
            case R.id.g2_1:
            case R.id.g2_2:
            case R.id.g2_3:
                pitchIndex = 17;
                break;
            case R.id.a3_1:
            case R.id.a3_2:
            case R.id.a3_3:
                pitchIndex = 18;
                break;
            case R.id.b3_1:
            case R.id.b3_2:
                pitchIndex = 19;
                break;
            // Black keys of the second group: 12 + 8 = 20 up to 12 + 12 = 24.
            case R.id.c_hash_2:
                pitchIndex = 20;
                break;
            case R.id.d_hash_2:
                pitchIndex = 21;
                break;
            case R.id.f_hash_2:
                pitchIndex = 22;
                break;
            case R.id.g_hash_2:
                pitchIndex = 23;
                break;
            case R.id.a_hash_3:
                pitchIndex = 24;
                break;
            // The third group starts at 25 = 24 + 1. For example the d3 pieces give 24 + 2 = 26
            // and the b3 pieces 24 + 7 = 31.
            case R.id.c3_1:
            case R.id.c3_2:
                pitchIndex = 25;
                break;
            case R.id.d3_1:
            case R.id.d3_2:
            case R.id.d3_3:
                pitchIndex = 26;
                break;
            case R.id.e3_1:
            case R.id.e3_2:
                pitchIndex = 27;
                break;
            case R.id.f3_1:
            case R.id.f3_2:
                pitchIndex = 28;
                break;
            case R.id.g3_1:
            case R.id.g3_2:
            case R.id.g3_3:
                pitchIndex = 29;
                break;
            case R.id.a4_1:
            case R.id.a4_2:
            case R.id.a4_3:
                pitchIndex = 30;
                break;
            case R.id.b4_1:
            case R.id.b4_2:
                pitchIndex = 31;
                break;
            // Black keys of the third group, 32 to 36, follow the same offsets 8 to 12 on top of
            // base 24.
            case R.id.c_hash_3:
                pitchIndex = 32;
                break;
            case R.id.d_hash_3:
                pitchIndex = 33;
                break;
            case R.id.f_hash_3:
                pitchIndex = 34;
                break;
            case R.id.g_hash_3:
                pitchIndex = 35;
                break;
            case R.id.a_hash_4:
                pitchIndex = 36;
                break;
            // The fourth group uses base 36: white keys at 37 to 43, and after them black keys at
            // 44 to 48.
            case R.id.c4_1:
            case R.id.c4_2:
                pitchIndex = 37;
                break;
            case R.id.d4_1:
            case R.id.d4_2:
            case R.id.d4_3:
                pitchIndex = 38;
                break;
            case R.id.e4_1:
            case R.id.e4_2:
                pitchIndex = 39;
                break;
            case R.id.f4_1:
            case R.id.f4_2:
                pitchIndex = 40;
                break;
            case R.id.g4_1:
            case R.id.g4_2:
            case R.id.g4_3:
                pitchIndex = 41;
                break;
            case R.id.a5_1:
            case R.id.a5_2:
            case R.id.a5_3:
                pitchIndex = 42;
                break;
            case R.id.b5_1:
            case R.id.b5_2:
                pitchIndex = 43;
                break;
            // Fourth-group black keys: 36 + 8 = 44 through 36 + 12 = 48.
            case R.id.c_hash_4:
                pitchIndex = 44;
                break;
            case R.id.d_hash_4:
                pitchIndex = 45;
                break;
            case R.id.f_hash_4:
                pitchIndex = 46;
                break;
            case R.id.g_hash_4:
                pitchIndex = 47;
                break;
            case R.id.a_hash_5:
                pitchIndex = 48;
                break;
            // The fifth and last group uses base 48: white keys 49 to 55, then black keys 56 to
            // 60. Five groups of twelve give the upper bound 60 used in the range check.
            case R.id.c5_1:
            case R.id.c5_2:
                pitchIndex = 49;
                break;
            case R.id.d5_1:
            case R.id.d5_2:
            case R.id.d5_3:
                pitchIndex = 50;
                break;
            case R.id.e5_1:
            case R.id.e5_2:
                pitchIndex = 51;
                break;
            case R.id.f5_1:
            case R.id.f5_2:
                pitchIndex = 52;
                break;
            case R.id.g5_1:
            case R.id.g5_2:
            case R.id.g5_3:
                pitchIndex = 53;
                break;
            case R.id.a6_1:
            case R.id.a6_2:
            case R.id.a6_3:
                pitchIndex = 54;
                break;
            case R.id.b6_1:
            case R.id.b6_2:
                pitchIndex = 55;
                break;
            // The last black keys end at 60, the highest index. A new key would need a value above
            // 60, and the range check below would have to widen with it.
            case R.id.c_hash_5:
                pitchIndex = 56;
                break;
            case R.id.d_hash_5:
                pitchIndex = 57;
                break;
            case R.id.f_hash_5:
                pitchIndex = 58;
                break;
            case R.id.g_hash_5:
                pitchIndex = 59;
                break;
            case R.id.a_hash_6:
                pitchIndex = 60;
                break;
            // The play button and the other buttons below return true for every action, which
            // consumes the gesture. Their work runs only on the initial press, so moves and the
            // release do nothing.
            case R.id.play_button:
                // getActionMasked strips the pointer index bits, so a multi-touch first press
                // still compares equal to ACTION_DOWN.
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    pendingAction = 2;
                    // When permissions are missing, the code requests them and does not open the
                    // recordings in this call. When they are held, the recordings open at once.
                    if (!hasAudioPermissions()) {
                        requestRecordPermissions();
                    } else {
                        openRecordedFiles();
                    }
                }
                return true;
            // Moves the keyboard one step back and the seek bar 2 units back. For example, with
            // keyIndex 50 and scrollX 400 the view goes to x = 300 at the same y, and progress 10
            // becomes 8.
            case R.id.previous_button:
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    keyboardScrollView.scrollTo(keyboardScrollView.getScrollX() - keyIndex * 2, keyboardScrollView.getScrollY());
                    // SeekBar.setProgress clamps to the bar's range, so at progress 0 or 1 this
                    // ends at the minimum rather than below it.
                    seekBar.setProgress(seekBar.getProgress() - 2);
                }
                return true;
            // Opens the saved-recordings list only when the recording directory exists and holds
            // at least one entry. Otherwise it shows a toast, and in every case it consumes the
            // gesture.
            case R.id.saveList_button:
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Checked first so the list cannot open while a MediaPlayer is still held. The
                    // directory is not read in that case.
                    if (mediaPlayer != null) {
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            // new File(null) throws NullPointerException, which the catch below
                            // turns into the same "No Sound File Saved Yet" toast.
                            File recordedDir = new File(recordDirPath);
                            // listFiles returns null when the path is not a directory or cannot be
                            // read, which is handled separately from an empty listing.
                            File[] fa = recordedDir.listFiles();
                            if (fa == null) {
                                Toast.makeText(this, "No Sound File Saved Yet", Toast.LENGTH_LONG).show();
                            } else {
                                String[] fileList = new String[fa.length];

                                // An empty directory gives a zero-length array, which takes the
                                // else branch and its toast. One or more entries of any kind start
                                // the list screen.
                                if (fa.length != 0) {
                                    Intent intent = new Intent(ClavisPianoActivity.this, UserSaveListActivity.class);
                                    startActivity(intent);
                                    // Returns straight after starting the activity. Both paths end
                                    // with true, so this return changes nothing about the result.
                                    return true;
                                } else {
                                    Toast.makeText(getApplicationContext(), "No Sound File Saved Yet", Toast.LENGTH_LONG).show();
                                }
                            }
                        } catch (NullPointerException e) {
                            // Reached when recordDirPath is null. The stack trace goes to the log
                            // and the user sees the same message as for an empty directory.
                            e.printStackTrace();
                            Toast.makeText(this, "No Sound File Saved Yet", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                return true;
            // Leaves for the category screen. Recording is stopped even when a playing MediaPlayer
            // then blocks the navigation.
            case R.id.piano_category_button:
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Runs before the mediaPlayer check, so the recording stops whichever branch
                    // follows.
                    stopRecording();
                    if (mediaPlayer != null) {
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            Intent intent;
                            // Released before the new screen starts, so the pool's loaded samples
                            // are freed while this activity is left behind. If soundPool is null,
                            // the NullPointerException skips the navigation and only logs.
                            soundPool.release();

                            intent = new Intent(ClavisPianoActivity.this, PianoCategoryActivity.class);
                            startActivity(intent);
                        } catch (NullPointerException e) {
                            // A NullPointerException here leaves the user on this screen with no
                            // toast, only a logged trace.
                            e.printStackTrace();
                        }
                    }
                }
                return true;
            // Stops any recording, then opens the gift screen unless a MediaPlayer is held; unlike
            // the category button, it leaves soundPool intact.
            case R.id.gift_button:
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopRecording();

                    if (mediaPlayer != null) {
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    } else {
                        // Built from the context field rather than from this activity, so that
                        // field must be non-null here.
                        Intent intent = new Intent(context, GiftActivity.class);
                        startActivity(intent);
                    }
                }
                return true;

            // Stops recording and opens the about screen without the mediaPlayer check that the
            // other navigation buttons make.
            case R.id.about_button:
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopRecording();
                    startActivity(new Intent(ClavisPianoActivity.this, AboutUs.class));
                }
                return true;
            // Mirror of the previous button: for example, keyIndex 50 and scrollX 400 scroll to
            // 500, and seek progress 10 becomes 12, clamped at the bar's maximum.
            case R.id.next_button:
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    keyboardScrollView.scrollTo(keyboardScrollView.getScrollX() + keyIndex * 2, keyboardScrollView.getScrollY());
                    seekBar.setProgress(seekBar.getProgress() + 2);
                }
                return true;
            // Ids that match no case leave pitchIndex at 0. The range check then fails, and the
            // method returns false so the view's own handling runs.
            default:
                break;
        }

        // Every key case sets a value from 1 to 60, so this test only filters out the 0 left by
        // unmatched ids.
        if (pitchIndex >= 1 && pitchIndex <= 60) {
            // Each branch below both updates the key images and returns. Only the press and
            // release touch the sound, and any other masked action, such as cancel or secondary
            // pointers, returns false without changes.
            switch (motionEvent.getActionMasked()) {
                // Drag handling: when the keyboard can scroll, a move over a key is treated as the
                // start of a scroll gesture. The key's idle look is put back, but its sound is not
                // stopped here.
                case MotionEvent.ACTION_MOVE:
                    // With scrolling locked, the move is not consumed and the key keeps its
                    // pressed look until the release branch restores it.
                    if (keyboardScrollView.isScrollingEnabled()) {
                        // Restores the plain idle drawables. Unlike the release branch, this one
                        // does not consult scaleFactor, so it sets the plain set even when
                        // scaleFactor is above 7.
                        switch (pitchIndex) {
                            // White keys
                            case 1:
                                // White keys whose offset is 1 or 4 in their group (for example 1,
                                // 4, 13, 16) have two pieces, taking the _2 and _02 drawables in
                                // that order.
                                keyC1Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC1Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 2:
                                // Offsets 2, 5 and 6 have three pieces: first _01, middle _3, last
                                // _02. The same piece-to-drawable layout repeats in all three
                                // drawable switches, changing only the prefix.
                                keyD1Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD1Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD1Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 3:
                                // Offsets 3 and 7 have two pieces taking _01 and _1. Every white
                                // key falls in one of these three layouts.
                                keyE1Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE1Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 4:
                                keyF1Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF1Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 5:
                                keyG1Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG1Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG1Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 6:
                                keyA2Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA2Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA2Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 7:
                                keyB2Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB2Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 13:
                                keyC2Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC2Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 14:
                                keyD2Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD2Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD2Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 15:
                                keyE2Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE2Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 16:
                                keyF2Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF2Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 17:
                                keyG2Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG2Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG2Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 18:
                                keyA3Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA3Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA3Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 19:
                                keyB3Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB3Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 25:
                                keyC3Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC3Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 26:
                                keyD3Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD3Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD3Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 27:
                                keyE3Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE3Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 28:
                                keyF3Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF3Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 29:
                                keyG3Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG3Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG3Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 30:
                                keyA4Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA4Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA4Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 31:
                                keyB4Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB4Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 37:
                                keyC4Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC4Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 38:
                                keyD4Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD4Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD4Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 39:
                                keyE4Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE4Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 40:
                                keyF4Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF4Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 41:
                                keyG4Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG4Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG4Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 42:
                                keyA5Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA5Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA5Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 43:
                                keyB5Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB5Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 49:
                                keyC5Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC5Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 50:
                                keyD5Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD5Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD5Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 51:
                                keyE5Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE5Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 52:
                                keyF5Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF5Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 53:
                                keyG5Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG5Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG5Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 54:
                                keyA6Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA6Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA6Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 55:
                                keyB6Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB6Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;

                            // Black keys
                            case 8:
                                // Black keys are single images, so each of the 25 black indices
                                // sets exactly one view to the plain black drawable.
                                keyCSharp1Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 9:
                                keyDSharp1Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 10:
                                keyFSharp1Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 11:
                                keyGSharp1Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 12:
                                keyASharp2Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 20:
                                keyCSharp2Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 21:
                                keyDSharp2Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 22:
                                keyFSharp2Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 23:
                                keyGSharp2Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 24:
                                keyASharp3Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 32:
                                keyCSharp3Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 33:
                                keyDSharp3Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 34:
                                keyFSharp3Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 35:
                                keyGSharp3Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 36:
                                keyASharp4Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 44:
                                keyCSharp4Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 45:
                                keyDSharp4Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 46:
                                keyFSharp4Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 47:
                                keyGSharp4Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 48:
                                keyASharp5Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 56:
                                keyCSharp5Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 57:
                                keyDSharp5Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 58:
                                keyFSharp5Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 59:
                                keyGSharp5Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 60:
                                keyASharp6Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                        }
                        // Consumes the move so the scroll handling does not also act on it through
                        // the view's own handler.
                        return true;
                    }
                    // Not consuming the move lets the view's default touch handling receive it
                    // while scrolling is locked.
                    return false;
                // Press: the key is drawn pressed, and the previous stream is stopped before the
                // new note starts.
                case MotionEvent.ACTION_DOWN:
                    // Pressed looks use the g_ drawables. White keys use the same piece layout as
                    // the idle switches, with the g_ prefix added.
                    switch (pitchIndex) {
                        // White keys
                        case 1:
                            // Same two-piece _2/_02 layout as the idle state, so press and release
                            // swap matching pieces one for one.
                            keyC1Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC1Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 2:
                            keyD1Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD1Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD1Image3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 3:
                            keyE1Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE1Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 4:
                            keyF1Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF1Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 5:
                            keyG1Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG1Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG1Image3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 6:
                            keyA2Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA2Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA2Image3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 7:
                            keyB2Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB2Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 13:
                            keyC2Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC2Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 14:
                            keyD2Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD2Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD2Image3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 15:
                            keyE2Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE2Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 16:
                            keyF2Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF2Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 17:
                            keyG2Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG2Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG2Image3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 18:
                            keyA3Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA3Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA3Image3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 19:
                            keyB3Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB3Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 25:
                            keyC3Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC3Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 26:
                            keyD3Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD3Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD3Image3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 27:
                            keyE3Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE3Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 28:
                            keyF3Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF3Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 29:
                            keyG3Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG3Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG3Image3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 30:
                            keyA4Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA4Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA4Image3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 31:
                            keyB4Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB4Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 37:
                            keyC4Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC4Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 38:
                            keyD4Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD4Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD4Image3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 39:
                            keyE4Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE4Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 40:
                            keyF4Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF4Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 41:
                            keyG4Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG4Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG4Image3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 42:
                            keyA5Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA5Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA5Image3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 43:
                            keyB5Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB5Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 49:
                            keyC5Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyC5Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 50:
                            keyD5Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyD5Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyD5Image3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 51:
                            keyE5Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyE5Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 52:
                            keyF5Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            keyF5Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 53:
                            keyG5Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyG5Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyG5Image3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 54:
                            keyA6Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyA6Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            keyA6Image3.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 55:
                            keyB6Image1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            keyB6Image2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;

                        // Black keys
                        case 8:
                            // Black pressed drawable depends on scaleFactor. For example, 7.0 is
                            // not above 7 and gives g_black_button, while 7.5 gives
                            // g_xxx_black_button. White keys have no such choice on press.
                            keyCSharp1Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 9:
                            keyDSharp1Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 10:
                            keyFSharp1Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 11:
                            keyGSharp1Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 12:
                            keyASharp2Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 20:
                            keyCSharp2Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 21:
                            keyDSharp2Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 22:
                            keyFSharp2Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 23:
                            keyGSharp2Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 24:
                            keyASharp3Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 32:
                            keyCSharp3Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 33:
                            keyDSharp3Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 34:
                            keyFSharp3Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 35:
                            keyGSharp3Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 36:
                            keyASharp4Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 44:
                            keyCSharp4Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 45:
                            keyDSharp4Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 46:
                            keyFSharp4Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 47:
                            keyGSharp4Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 48:
                            keyASharp5Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 56:
                            keyCSharp5Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 57:
                            keyDSharp5Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 58:
                            keyFSharp5Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 59:
                            keyGSharp5Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                        case 60:
                            keyASharp6Image.setImageDrawable(getResources().getDrawable(scaleFactor > 7 ? R.drawable.g_xxx_black_button : R.drawable.g_black_button));
                            break;
                    }

                    // Stopping first means a new press cuts off the note held in lastSoundId, so
                    // only one stream plays at a time.
                    soundPool.stop(lastSoundId);
                    // Receives the 1-to-60 index built above; the mapping from index to sample
                    // belongs to playNote.
                    playNote(pitchIndex);
                    // Consuming the press keeps this view as the gesture's target, so its move and
                    // release events come back here.
                    return true;
                // Release: restores the idle look from the family picked by scaleFactor, then
                // silences the stream.
                case MotionEvent.ACTION_UP:

                    // Above 7 the xxx_ family is used for both white and black keys. At 7 or
                    // below, the plain family is used, the same set the move branch restores.
                    if (scaleFactor > 7) {

                        switch (pitchIndex) {
                            // White keys
                            case 1:
                                // xxx_ white drawables keep the piece layout: _2/_02 for offsets 1
                                // and 4, _01/_3/_02 for offsets 2, 5 and 6, and _01/_1 for offsets
                                // 3 and 7.
                                keyC1Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyC1Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 2:
                                keyD1Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyD1Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyD1Image3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 3:
                                keyE1Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyE1Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 4:
                                keyF1Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyF1Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 5:
                                keyG1Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyG1Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyG1Image3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 6:
                                keyA2Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyA2Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyA2Image3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 7:
                                keyB2Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyB2Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 13:
                                keyC2Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyC2Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 14:
                                keyD2Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyD2Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyD2Image3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 15:
                                keyE2Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyE2Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 16:
                                keyF2Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyF2Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 17:
                                keyG2Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyG2Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyG2Image3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 18:
                                keyA3Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyA3Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyA3Image3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 19:
                                keyB3Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyB3Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 25:
                                keyC3Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyC3Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 26:
                                keyD3Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyD3Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyD3Image3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 27:
                                keyE3Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyE3Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 28:
                                keyF3Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyF3Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 29:
                                keyG3Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyG3Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyG3Image3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 30:
                                keyA4Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyA4Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyA4Image3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 31:
                                keyB4Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyB4Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 37:
                                keyC4Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyC4Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 38:
                                keyD4Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyD4Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyD4Image3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 39:
                                keyE4Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyE4Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 40:
                                keyF4Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyF4Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 41:
                                keyG4Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyG4Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyG4Image3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 42:
                                keyA5Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyA5Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyA5Image3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 43:
                                keyB5Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyB5Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 49:
                                keyC5Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyC5Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 50:
                                keyD5Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyD5Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyD5Image3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 51:
                                keyE5Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyE5Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;
                            case 52:
                                keyF5Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                keyF5Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 53:
                                keyG5Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyG5Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyG5Image3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 54:
                                keyA6Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyA6Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                keyA6Image3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                                break;
                            case 55:
                                keyB6Image1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                keyB6Image2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                                break;

                            // Black keys
                            case 8:
                                // Each black key returns to xxx_black_button in this family, which
                                // pairs with the g_xxx_black_button chosen on press under the same
                                // scaleFactor test.
                                keyCSharp1Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 9:
                                keyDSharp1Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 10:
                                keyFSharp1Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 11:
                                keyGSharp1Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 12:
                                keyASharp2Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 20:
                                keyCSharp2Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 21:
                                keyDSharp2Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 22:
                                keyFSharp2Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 23:
                                keyGSharp2Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 24:
                                keyASharp3Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 32:
                                keyCSharp3Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 33:
                                keyDSharp3Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 34:
                                keyFSharp3Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 35:
                                keyGSharp3Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 36:
                                keyASharp4Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 44:
                                keyCSharp4Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 45:
                                keyDSharp4Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 46:
                                keyFSharp4Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 47:
                                keyGSharp4Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 48:
                                keyASharp5Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 56:
                                keyCSharp5Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 57:
                                keyDSharp5Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 58:
                                keyFSharp5Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 59:
                                keyGSharp5Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                            case 60:
                                keyASharp6Image.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                                break;
                        }
                    } else {

                        // Plain family, used when scaleFactor is 7 or less, including its starting
                        // value 0.0. It matches the pieces and drawables of the move branch
                        // exactly.
                        switch (pitchIndex) {
                            // White keys
                            case 1:
                                // Two-piece key at offset 1 goes back to white_button_2 and
                                // white_button_02, undoing the g_ versions set on press.
                                keyC1Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC1Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 2:
                                keyD1Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD1Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD1Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 3:
                                keyE1Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE1Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 4:
                                keyF1Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF1Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 5:
                                keyG1Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG1Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG1Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 6:
                                keyA2Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA2Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA2Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 7:
                                keyB2Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB2Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 13:
                                keyC2Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC2Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 14:
                                keyD2Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD2Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD2Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 15:
                                keyE2Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE2Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 16:
                                keyF2Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF2Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 17:
                                keyG2Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG2Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG2Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 18:
                                keyA3Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA3Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA3Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 19:
                                keyB3Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB3Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 25:
                                keyC3Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC3Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 26:
                                keyD3Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD3Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD3Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 27:
                                keyE3Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE3Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 28:
                                keyF3Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF3Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 29:
                                keyG3Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG3Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG3Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 30:
                                keyA4Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA4Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA4Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 31:
                                keyB4Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB4Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 37:
                                keyC4Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC4Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 38:
                                keyD4Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD4Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD4Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 39:
                                keyE4Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE4Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 40:
                                keyF4Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF4Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 41:
                                keyG4Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG4Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG4Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 42:
                                keyA5Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA5Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA5Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 43:
                                keyB5Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB5Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 49:
                                keyC5Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyC5Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 50:
                                keyD5Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyD5Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyD5Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 51:
                                keyE5Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyE5Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;
                            case 52:
                                keyF5Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                keyF5Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 53:
                                keyG5Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyG5Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyG5Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 54:
                                keyA6Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyA6Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                keyA6Image3.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                                break;
                            case 55:
                                keyB6Image1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                keyB6Image2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                                break;

                            // Black keys
                            case 8:
                                // Restores the plain black_button, the counterpart of
                                // g_black_button set on press when scaleFactor is 7 or less.
                                keyCSharp1Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 9:
                                keyDSharp1Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 10:
                                keyFSharp1Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 11:
                                keyGSharp1Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 12:
                                keyASharp2Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 20:
                                keyCSharp2Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 21:
                                keyDSharp2Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 22:
                                keyFSharp2Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 23:
                                keyGSharp2Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 24:
                                keyASharp3Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 32:
                                keyCSharp3Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 33:
                                keyDSharp3Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 34:
                                keyFSharp3Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 35:
                                keyGSharp3Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 36:
                                keyASharp4Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 44:
                                keyCSharp4Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 45:
                                keyDSharp4Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 46:
                                keyFSharp4Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 47:
                                keyGSharp4Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 48:
                                keyASharp5Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 56:
                                keyCSharp5Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 57:
                                keyDSharp5Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 58:
                                keyFSharp5Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 59:
                                keyGSharp5Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                            case 60:
                                keyASharp6Image.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                                break;
                        }
                    }
                    // Stops the same stream the press path stops, so lifting the finger silences
                    // the note. This runs after the images are restored in either family.
                    soundPool.stop(lastSoundId);
                    // Returns true after the release so the view's default handling does not also
                    // act on it.
                    return true;
                // Cancel, pointer up and down for other fingers, and other actions fall here: no
                // image or sound change, and the event is left to the view.
                default:
                    return false;
            }
        }
        // Reached only when pitchIndex stayed 0. Button ids have returned already and every key id
        // sets 1 to 60, so this covers ids that match no case.
        return false;
    }
}
