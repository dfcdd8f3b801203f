/*
 * Turns touches on an on-screen keyboard of five twelve-note groups into note numbers, key images
 * and sound, and sends a handful of buttons to other screens or to recording. A single onTouch
 * handler first maps the touched view's id to a note number from 1 to 60, or handles a button on
 * ACTION_DOWN and returns early. For a key it then branches on the event's action: it swaps the
 * key's drawables, and either calls playNote or stops the SoundPool stream whose id is in
 * currentKey. The handler reads scaleFactor, mediaPlayer, scrollView, seekBar, keyIndex,
 * recordDir, context and currentKey but writes only pendingAction, so whatever those fields hold
 * when a touch arrives decides the outcome.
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

import listeners.KeyTouchHandler;

import java.io.File;

/**
 * Activity that serves as the touch listener for every key and button, routing each one through a
 * single onTouch by view id. White keys are made of two or three ImageView pieces, and the handler
 * accepts two or three layout ids for each white key (c1_1 and c1_2; d1_1 to d1_3), all resolving
 * to one note. A touch on any piece therefore plays the same key, and each branch redraws every
 * piece of that key together.
 */
public class CoupledHarpsichordPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {

    /**
     * Context passed to the Toasts in the gift, category and save-list branches and to the Intent
     * that opens GiftActivity. Other branches pass this or getApplicationContext() instead. The
     * touch handler only reads this field and never assigns it.
     */
    Context context;

    /**
     * The touch handler only compares this player with null. While it is non-null, the gift,
     * category and save-list buttons show a "Stop Playing Music" Toast and stay on this screen.
     * While it is null, they go ahead with navigation. Nothing in the handler creates, starts,
     * stops or clears it, so a player left non-null blocks those three buttons until some other
     * code resets the field.
     */
    MediaPlayer mediaPlayer;

    //Piano Control Var.
    double scaleFactor;
    /**
     * Stream id handed to soundPool.stop just before each new note on ACTION_DOWN, and again on
     * ACTION_UP. It starts at 0 and the touch handler never writes it, so the stream that gets
     * stopped is whichever id this field holds when the key goes down or up.
     */
    int currentKey = 0;
    /**
     * Pool the notes are played through and stopped through, using currentKey. The category button
     * releases it immediately before opening PianoCategoryActivity. If it is null at that point,
     * the release throws the NullPointerException that branch catches, and the new screen is not
     * opened.
     */
    SoundPool soundPool;

    //SeekBar Var.
    MainActivity.LockableScrollView scrollView;
    /**
     * Seek bar kept in step with the horizontal scroll. The next and previous buttons change its
     * progress by 2 at the same moment they move scrollView, declared just above, by keyIndex * 2.
     * scrollView is also asked on each ACTION_MOVE over a key whether scrolling is enabled, which
     * decides whether the key's images are reset during the drag.
     */
    SeekBar seekBar;
    /**
     * Records which action should follow the record-permission check. It starts at 0, and the play
     * button sets it to 2 before choosing between startRecording and requestRecordPermissions. No
     * other branch of the touch handler writes it, and the handler never reads it.
     */
    int pendingAction = 0;
    /**
     * Multiplier for the scroll step of the next and previous buttons, which move the keyboard by
     * keyIndex * 2 on the x axis. At its starting value of 0, scrollTo is called with the same
     * coordinates, so the view does not move while the seek bar still changes by 2. With keyIndex
     * = 150, one press on next adds 300 to the scroll x.
     */
    int keyIndex = 0;

    //Record Var.
    private String recordDir;

    //Key Variable
    private ImageView c1Key, d1Key, e1Key, f1Key, g1Key, a2Key, b2Key, c2Key, d2Key, e2Key, f2Key, g2Key, a3Key, b3Key, c3Key, d3Key, e3Key, f3Key, g3Key, a4Key, b4Key, c4Key, d4Key, e4Key, f4Key, g4Key, a5Key, b5Key, c5Key, d5Key, e5Key, f5Key, g5Key, a6Key, b6Key;

    /**
     * Extra pieces of the white keys, drawn alongside the single key images declared above. C, E,
     * F and B keys have only an upper part, while D, G and A keys have both an upper and a lower
     * part. This matches the three layout ids accepted for those keys against two for the rest.
     * Each press, move and release case swaps every listed piece of one key, so a key never shows
     * a mix of pressed and plain images.
     */
    private ImageView c1KeyUpperPart, d1KeyUpperPart, d1KeyLowerPart, e1KeyUpperPart, f1KeyUpperPart, g1KeyUpperPart, g1KeyLowerPart, a2KeyUpperPart, a2KeyLowerPart, b2KeyUpperPart,
            c2KeyUpperPart, d2KeyUpperPart, d2KeyLowerPart, e2KeyUpperPart, f2KeyUpperPart, g2KeyUpperPart, g2KeyLowerPart, a3KeyUpperPart, a3KeyLowerPart, b3KeyUpperPart,
            c3KeyUpperPart, d3KeyUpperPart, d3KeyLowerPart, e3KeyUpperPart, f3KeyUpperPart, g3KeyUpperPart, g3KeyLowerPart, a4KeyUpperPart, a4KeyLowerPart, b4KeyUpperPart,
            c4KeyUpperPart, d4KeyUpperPart, d4KeyLowerPart, e4KeyUpperPart, f4KeyUpperPart, g4KeyUpperPart, g4KeyLowerPart, a5KeyUpperPart, a5KeyLowerPart, b5KeyUpperPart,
            c5KeyUpperPart, d5KeyUpperPart, d5KeyLowerPart, e5KeyUpperPart, f5KeyUpperPart, g5KeyUpperPart, g5KeyLowerPart, a6KeyUpperPart, a6KeyLowerPart, b6KeyUpperPart;

    /**
     * Black keys, one ImageView each and five per group, named after the white key below them with
     * the same digit shift at A (the first group's last black key is keyAHash2). As note numbers
     * they are base + 8 to base + 12, where base is 12 times the zero-based group index. So
     * keyCHash1 is 8, keyAHash2 is 12, keyCHash2 is 20, and keyAHash6 is 60.
     */
    private ImageView keyAHash2, keyCHash1, keyDHash1, keyFHash1, keyGHash1, keyAHash3, keyCHash2, keyDHash2, keyFHash2, keyGHash2, keyAHash4, keyCHash3, keyDHash3, keyFHash3, keyGHash3, keyAHash5, keyCHash4, keyDHash4, keyFHash4, keyGHash4, keyAHash6, keyCHash5, keyDHash5, keyFHash5, keyGHash5;

    /**
     * Handles every touch routed here. It resolves the view id, then either runs a button on
     * ACTION_DOWN and consumes the gesture, or swaps a key's drawables and drives the sound by
     * action. Returning true keeps the rest of the gesture coming to this listener. Returning
     * false on ACTION_DOWN, as happens for an id that matches nothing, means Android delivers the
     * gesture's later events elsewhere. Keys react only to ACTION_DOWN, ACTION_MOVE and ACTION_UP.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Stays 0 when the id matches neither a key nor a button. The range check after the switch
        // then rejects 0 and the event is declined with false.
        int noteNum = 0;

        // Id-to-note table. Notes are numbered in twelve-note groups with base = 12 * (group - 1).
        // The seven white keys of a group are base + 1 to base + 7 in the order C, D, E, F, G, A,
        // B, and the five black keys are base + 8 to base + 12 in the order C, D, F, G, A. For
        // example, c_hash_3 is in group 3, so base = 24 and the note is 24 + 8 = 32. Button ids
        // share this switch but return before the range check.
        switch (v.getId()){
            // Both ids of the lowest C give note 1, so a touch on either piece behaves the same.
            // Note 1 is the smallest value the range check accepts.
            case R.id.c1_1:
            case R.id.c1_2:
                noteNum = 1;
                break;

            // First black key, base 0 + 8. Each black key has a single id because each is a single
            // ImageView.
            case R.id.c_hash_1:
                noteNum = 8;
                break;

            // D, G and A keys list three ids, matching the three image fields each of those keys
            // has, and all three give the same note; this D is 0 + 2.
            case R.id.d1_1:
            case R.id.d1_2:
            case R.id.d1_3:
                noteNum = 2;
                break;

            case R.id.d_hash_1:
                noteNum = 9;
                break;

            // E, like C, F and B, has two ids, and is 0 + 3.
            case R.id.e1_1:
            case R.id.e1_2:
                noteNum = 3;
                break;

            case R.id.f1_1:
            case R.id.f1_2:
                noteNum = 4;
                break;
            // Black keys are numbered one after another although there is none between E and F:
            // f_hash_1 is 10, straight after d_hash_1 at 9, and g_hash_1 follows at 11.
            case R.id.f_hash_1:
                noteNum = 10;
                break;

            // G is the fifth white key, 0 + 5, with three ids like D and A.
            case R.id.g1_1:
            case R.id.g1_2:
            case R.id.g1_3:
                noteNum = 5;
                break;

            case R.id.g_hash_1:
                noteNum = 11;
                break;

            // The first group's A and B carry the digit 2 in their ids (a2_*, b2_*) but still
            // belong to the first group, giving 6 and 7. The digit changes at A rather than at C,
            // while group boundaries fall between b2 and c2.
            case R.id.a2_1:
            case R.id.a2_2:
            case R.id.a2_3:
                noteNum = 6;
                break;

            // a_hash_2 closes the first group at 0 + 12, the largest black-key offset in a group.
            case R.id.a_hash_2:
                noteNum = 12;
                break;

            // B is the seventh and last white key of a group, 0 + 7; the next white key, c2,
            // starts a new group.
            case R.id.b2_1:
            case R.id.b2_2:
                noteNum = 7;
                break;

            // Second group, base = 12: c2 is 12 + 1 = 13, and the white keys run 13 to 19 up to
            // b3.
            case R.id.c2_1:
            case R.id.c2_2:
                noteNum = 13;
                break;

            // 12 + 8 = 20. The second group's black keys fill 20 to 24 and end with a_hash_3 at
            // 24.
            case R.id.c_hash_2:
                noteNum = 20;
                break;

            // 12 + 2 = 14, with the same three-id layout as d1.
            case R.id.d2_1:
            case R.id.d2_2:
            case R.id.d2_3:
                noteNum = 14;
                break;

            case R.id.d_hash_2:
                noteNum = 21;
                break;

            case R.id.e2_1:
            case R.id.e2_2:
                noteNum = 15;
                break;

            case R.id.f2_1:
            case R.id.f2_2:
                noteNum = 16;
                break;

            // f_hash_2 is 12 + 10 = 22, again directly after d_hash_2 at 21.
            case R.id.f_hash_2:
                noteNum = 22;
                break;

            case R.id.g2_1:
            case R.id.g2_2:
            case R.id.g2_3:
                noteNum = 17;
                break;

            case R.id.g_hash_2:
                noteNum = 23;
                break;

            // a3 belongs to the second group despite its digit 3, giving 12 + 6 = 18.
            case R.id.a3_1:
            case R.id.a3_2:
            case R.id.a3_3:
                noteNum = 18;
                break;

            case R.id.a_hash_3:
                noteNum = 24;
                break;

            case R.id.b3_1:
            case R.id.b3_2:
                noteNum = 19;
                break;

            // Third group, base = 24: whites 25 to 31 from c3 to b4, blacks 32 to 36 from c_hash_3
            // to a_hash_4.
            case R.id.c3_1:
            case R.id.c3_2:
                noteNum = 25;
                break;

            case R.id.c_hash_3:
                noteNum = 32;
                break;

            case R.id.d3_1:
            case R.id.d3_2:
            case R.id.d3_3:
                noteNum = 26;
                break;

            case R.id.d_hash_3:
                noteNum = 33;
                break;

            case R.id.e3_1:
            case R.id.e3_2:
                noteNum = 27;
                break;

            case R.id.f3_1:
            case R.id.f3_2:
                noteNum = 28;
                break;

            case R.id.f_hash_3:
                noteNum = 34;
                break;

            case R.id.g3_1:
            case R.id.g3_2:
            case R.id.g3_3:
                noteNum = 29;
                break;

            case R.id.g_hash_3:
                noteNum = 35;
                break;

            // 24 + 6 = 30; the digit in a4 has moved ahead of the group, as with a2 and a3.
            case R.id.a4_1:
            case R.id.a4_2:
            case R.id.a4_3:
                noteNum = 30;
                break;

            case R.id.a_hash_4:
                noteNum = 36;
                break;

            case R.id.b4_1:
            case R.id.b4_2:
                noteNum = 31;
                break;

            // Fourth group, base = 36: c4 is 37, the whites end at b5 = 43, and the blacks run 44
            // to 48.
            case R.id.c4_1:
            case R.id.c4_2:
                noteNum = 37;
                break;

            case R.id.c_hash_4:
                noteNum = 44;
                break;

            case R.id.d4_1:
            case R.id.d4_2:
            case R.id.d4_3:
                noteNum = 38;
                break;

            case R.id.d_hash_4:
                noteNum = 45;
                break;

            case R.id.e4_1:
            case R.id.e4_2:
                noteNum = 39;
                break;

            case R.id.f4_1:
            case R.id.f4_2:
                noteNum = 40;
                break;

            case R.id.f_hash_4:
                noteNum = 46;
                break;

            case R.id.g4_1:
            case R.id.g4_2:
            case R.id.g4_3:
                noteNum = 41;
                break;

            case R.id.g_hash_4:
                noteNum = 47;
                break;

            case R.id.a5_1:
            case R.id.a5_2:
            case R.id.a5_3:
                noteNum = 42;
                break;

            case R.id.a_hash_5:
                noteNum = 48;
                break;

            case R.id.b5_1:
            case R.id.b5_2:
                noteNum = 43;
                break;

            // Fifth and last group, base = 48: whites 49 to 55 and blacks 56 to 60, where 60 is
            // the top of the accepted range.
            case R.id.c5_1:
            case R.id.c5_2:
                noteNum = 49;
                break;

            case R.id.c_hash_5:
                noteNum = 56;
                break;

            case R.id.d5_1:
            case R.id.d5_2:
            case R.id.d5_3:
                noteNum = 50;
                break;
            case R.id.d_hash_5:
                noteNum = 57;
                break;

            case R.id.e5_1:
            case R.id.e5_2:
                noteNum = 51;
                break;

            case R.id.f5_1:
            case R.id.f5_2:
                noteNum = 52;
                break;

            case R.id.f_hash_5:
                noteNum = 58;
                break;

            case R.id.g5_1:
            case R.id.g5_2:
            case R.id.g5_3:
                noteNum = 53;
                break;

            case R.id.g_hash_5:
                noteNum = 59;
                break;

            case R.id.a6_1:
            case R.id.a6_2:
            case R.id.a6_3:
                noteNum = 54;
                break;

            // a_hash_6 is 48 + 12 = 60, the largest note number the range check lets through.
            case R.id.a_hash_6:
                noteNum = 60;
                break;

            // b6 is 48 + 7 = 55, the highest white key. It follows a_hash_6 in the source, but a
            // switch matches by value, so the order of cases has no effect.
            case R.id.b6_1:
            case R.id.b6_2:
                noteNum = 55;
                break;

            // Buttons act only on ACTION_DOWN, and for every action they return true, so their
            // MOVE and UP events never reach the note code below. The gift button calls
            // stopRecording first. It then opens GiftActivity only when mediaPlayer is null;
            // otherwise it shows a Toast and stays on this screen.
            case R.id.gift_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopRecording();
                    if (mediaPlayer != null){
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    }else {
                        startActivity(new Intent(context, GiftActivity.class));
                    }
                }
                // Returning true here, rather than falling to the range check where noteNum 0
                // would give false, keeps the rest of the button's gesture delivered to this
                // listener.
                return true;

            // The about screen opens right after stopRecording, with no mediaPlayer test. It is
            // started with this as its context, not the context field.
            case R.id.about_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopRecording();
                    startActivity(new Intent(this, AboutUs.class));
                }
                return true;

            // On ACTION_DOWN the category button calls stopRecording. Then, if mediaPlayer is
            // null, it releases soundPool and opens PianoCategoryActivity; otherwise it only shows
            // the Toast.
            case R.id.piano_category_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopRecording();
                    if (mediaPlayer != null){
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    }else {
                        try {
                            // The release comes before startActivity, so a null soundPool raises
                            // the NullPointerException first and the new screen is never opened;
                            // the catch only prints the trace. After a successful release this
                            // activity's pool no longer plays, and nothing in the touch handler
                            // rebuilds it.
                            soundPool.release();
                            startActivity(new Intent(this, PianoCategoryActivity.class));
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return true;

            // The save-list button does not call stopRecording. When mediaPlayer is null, it opens
            // UserSaveListActivity only if recordDir lists at least one entry.
            case R.id.saveList_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    if (mediaPlayer != null){
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    }else {
                        try {
                            // A null recordDir makes this File constructor throw
                            // NullPointerException. The catch below absorbs it, so the button then
                            // shows nothing and opens nothing.
                            File f = new File(recordDir);
                            // listFiles returns null when the path is not a directory or cannot be
                            // read, and an empty array for an empty directory. Both cases end in
                            // the same "No Sound File Saved Yet" Toast, through different branches
                            // below.
                            File file[] = f.listFiles();
                            if (file == null){
                                Toast.makeText(this, "No Sound File Saved Yet", Toast.LENGTH_LONG).show();
                            }else {
                                // Only the length of this array is used. It has one slot per
                                // directory entry, files and subdirectories alike, so three
                                // entries give length 3 and open the list screen, while an empty
                                // directory gives 0 and shows the Toast.
                                String[] mySaveFile = new String[file.length];
                                if (mySaveFile.length != 0){
                                    startActivity(new Intent(this, UserSaveListActivity.class));
                                }else {
                                    // This Toast uses the application context, while the null
                                    // branch above uses the activity; both show the same text.
                                    Toast.makeText(getApplicationContext(), "No Sound File Saved Yet", Toast.LENGTH_LONG).show();
                                }
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return true;

            // Next and previous move the keyboard by the same step in opposite directions and
            // nudge the seek bar by 2 to match. With keyIndex = 100, scroll x 400 and progress 8,
            // next gives x 600 and progress 10. Previous from there returns to x 400 and progress
            // 8.
            case R.id.next_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    scrollView.scrollTo(scrollView.getScrollX() + keyIndex * 2, scrollView.getScrollY());
                    // setProgress keeps the value inside the bar's range, so at the upper end the
                    // progress stops rising while scrollTo is still called with a larger x.
                    seekBar.setProgress(seekBar.getProgress() + 2);
                }
                return true;

            // Mirror of next: it subtracts keyIndex * 2 from the scroll x and 2 from the progress.
            // A progress of 1 becomes the bar's minimum rather than going below it.
            case R.id.previous_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    scrollView.scrollTo(scrollView.getScrollX() - keyIndex * 2, scrollView.getScrollY());
                    seekBar.setProgress(seekBar.getProgress() - 2);
                }
                return true;

            // On ACTION_DOWN the play button starts recording when hasRecordPermissions passes,
            // and otherwise calls requestRecordPermissions.
            case R.id.play_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Set before the permission test, so pendingAction already reads 2 in either
                    // branch; this handler does nothing further with it.
                    pendingAction = 2;
                    if (hasRecordPermissions())
                        startRecording();
                    else
                        requestRecordPermissions();
                }
                return true;
        }

        // Only key ids reach this point with a number from 1 to 60. A view id that matched no case
        // keeps 0 and is declined with false, so its events go on to other handlers. Every button
        // case has already returned, so no button arrives here.
        if (noteNum < 1 || noteNum > 60)
            return false;

        // The key's behaviour depends on the action. ACTION_DOWN shows pressed images and plays.
        // ACTION_MOVE may reset the plain images. ACTION_UP restores the images for the current
        // scaleFactor and stops the stream.
        switch (event.getActionMasked()){
            // Key pressed: show the pressed images and play the note
            case MotionEvent.ACTION_DOWN:
                // White keys always take their pressed images from the g_white_button_* set,
                // whatever scaleFactor is; only the black keys below test scaleFactor here. Each
                // case sets every piece of one key, and the cases are matched by value, not by
                // their order in the source.
                switch (noteNum){
                    case 1:
                        // C and F keys, such as note 1, use drawable 2 on the upper part and 02 on
                        // the main image. E and B use 01 with 1. D, G and A use 01 on the upper
                        // part, 3 on the lower part and 02 on the main image. The same pairing
                        // recurs in every group and in the press, move and release branches.
                        c1KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        c1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 2:
                        // D has three pieces, so three images change. If one were left out, that
                        // piece would keep its previous drawable while the rest of the key shows
                        // pressed.
                        d1KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        d1KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        d1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 3:
                        e1KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        e1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;

                    case 4:
                        f1KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        f1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 5:
                        g1KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        g1KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        g1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 6:
                        a2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        a2KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        a2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    // Second group's white keys, 13 to 19, reuse the first group's drawable
                    // pairing on their own ImageViews.
                    case 13:
                        c2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        c2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 14:
                        d2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        d2KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        d2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 15:
                        e2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        e2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;

                    case 16:
                        f2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        f2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 17:
                        g2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        g2KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        g2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 18:
                        a3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        a3KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        a3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 19:
                        b3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        b3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;

                    // Third group's white keys, 25 to 31, with the same pairing: c3 and f3 use 2
                    // with 02, e3 and b4 use 01 with 1.
                    case 25:
                        c3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        c3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 26:
                        d3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        d3KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        d3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 27:
                        e3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        e3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;

                    case 28:
                        f3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        f3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 29:
                        g3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        g3KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        g3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 30:
                        a4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        a4KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        a4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 31:
                        b4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        b4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;

                    // Fourth group's white keys, 37 to 43.
                    case 37:
                        c4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        c4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 38:
                        d4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        d4KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        d4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 39:
                        e4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        e4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;

                    case 40:
                        f4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        f4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 41:
                        g4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        g4KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        g4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 42:
                        a5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        a5KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        a5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 43:
                        b5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        b5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;

                    // Fifth group's white keys, 49 to 55, the highest on the keyboard.
                    case 49:
                        c5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        c5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 50:
                        d5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        d5KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        d5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 51:
                        e5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        e5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;

                    case 52:
                        f5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                        f5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 53:
                        g5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        g5KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        g5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 54:
                        a6KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        a6KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                        a6Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                        break;

                    case 55:
                        b6KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        b6Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;

                    // b2, note 7, is matched here after the fifth group's keys. Order has no
                    // effect in a switch, so it behaves like the other B keys, with 01 on the
                    // upper part and 1 on the main image.
                    case 7:
                        b2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                        b2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                        break;

                    //Black Keys
                    case 8:
                        // Black keys choose between two pressed drawables by scaleFactor: above
                        // 7.0, g_xxx_black_button; at 7.0 or below, g_black_button. With
                        // scaleFactor exactly 7.0 the test is false and the plain image is used,
                        // while 7.5 picks the xxx one. The release branch uses the same test and
                        // the same 7.0 boundary.
                        if (scaleFactor > 7.0) {
                            keyCHash1.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyCHash1.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 9:
                        if (scaleFactor > 7.0) {
                            keyDHash1.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyDHash1.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 10:
                        if (scaleFactor > 7.0) {
                            keyFHash1.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyFHash1.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 11:
                        if (scaleFactor > 7.0) {
                            keyGHash1.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyGHash1.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 12:
                        if (scaleFactor > 7.0) {
                            keyAHash2.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyAHash2.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    // Second group's black keys, 20 to 24, with the same scaleFactor test on their
                    // own ImageViews.
                    case 20:
                        if (scaleFactor > 7.0) {
                            keyCHash2.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyCHash2.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 21:
                        if (scaleFactor > 7.0) {
                            keyDHash2.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyDHash2.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 22:
                        if (scaleFactor > 7.0) {
                            keyFHash2.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyFHash2.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 23:
                        if (scaleFactor > 7.0) {
                            keyGHash2.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyGHash2.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 24:
                        if (scaleFactor > 7.0) {
                            keyAHash3.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyAHash3.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    // Third group's black keys, 32 to 36.
                    case 32:
                        if (scaleFactor > 7.0) {
                            keyCHash3.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyCHash3.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 33:
                        if (scaleFactor > 7.0) {
                            keyDHash3.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyDHash3.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 34:
                        if (scaleFactor > 7.0) {
                            keyFHash3.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyFHash3.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 35:
                        if (scaleFactor > 7.0) {
                            keyGHash3.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyGHash3.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 36:
                        if (scaleFactor > 7.0) {
                            keyAHash4.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyAHash4.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    // Fourth group's black keys, 44 to 48.
                    case 44:
                        if (scaleFactor > 7.0) {
                            keyCHash4.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyCHash4.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 45:
                        if (scaleFactor > 7.0) {
                            keyDHash4.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyDHash4.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 46:
                        if (scaleFactor > 7.0) {
                            keyFHash4.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyFHash4.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 47:
                        if (scaleFactor > 7.0) {
                            keyGHash4.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyGHash4.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 48:
                        if (scaleFactor > 7.0) {
                            keyAHash5.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyAHash5.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    // Fifth group's black keys, 56 to 60, ending at the top of the range.
                    case 56:
                        if (scaleFactor > 7.0) {
                            keyCHash5.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyCHash5.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 57:
                        if (scaleFactor > 7.0) {
                            keyDHash5.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyDHash5.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 58:
                        if (scaleFactor > 7.0) {
                            keyFHash5.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyFHash5.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 59:
                        if (scaleFactor > 7.0) {
                            keyGHash5.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyGHash5.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                    case 60:
                        if (scaleFactor > 7.0) {
                            keyAHash6.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                        } else {
                            keyAHash6.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                        }
                        break;
                }
                // Stops the stream id held in currentKey before the new note starts. This runs for
                // every key, white or black, after its images have been set.
                soundPool.stop(currentKey);
                // The note number from 1 to 60 goes straight to playNote. The images were swapped
                // first, so the key already looks pressed when the note is requested.
                playNote(noteNum);
                break;

            // Finger slides while scrolling is enabled: restore the normal images
            case MotionEvent.ACTION_MOVE:
                // If the scroll view reports scrolling disabled, moves over a key are declined
                // with false, and the key keeps its pressed images until ACTION_UP. If scrolling
                // is enabled, the images are reset below, but nothing in this branch stops the
                // stream.
                if (!scrollView.isScrollingEnabled())
                    return false;
                switch (noteNum){
                    case 1:
                        // The reset always uses the plain white_button_* set, with the same
                        // piece-to-drawable pairing as the press branch and no scaleFactor test.
                        // With scaleFactor above 7.0, the key therefore shows the plain set until
                        // the ACTION_UP branch applies the xxx set.
                        c1KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        c1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 2:
                        d1KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        d1KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        d1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 3:
                        e1KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        e1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;

                    case 4:
                        f1KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        f1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 5:
                        g1KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        g1KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        g1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 6:
                        a2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        a2KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        a2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 13:
                        c2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        c2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 14:
                        d2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        d2KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        d2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 15:
                        e2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        e2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;

                    case 16:
                        f2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        f2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 17:
                        g2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        g2KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        g2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 18:
                        a3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        a3KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        a3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 19:
                        b3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        b3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;

                    case 25:
                        c3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        c3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 26:
                        d3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        d3KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        d3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 27:
                        e3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        e3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;

                    case 28:
                        f3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        f3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 29:
                        g3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        g3KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        g3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 30:
                        a4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        a4KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        a4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 31:
                        b4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        b4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;

                    case 37:
                        c4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        c4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 38:
                        d4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        d4KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        d4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 39:
                        e4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        e4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;

                    case 40:
                        f4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        f4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 41:
                        g4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        g4KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        g4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 42:
                        a5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        a5KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        a5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 43:
                        b5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        b5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;

                    case 49:
                        c5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        c5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 50:
                        d5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        d5KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        d5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 51:
                        e5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        e5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;

                    case 52:
                        f5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                        f5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 53:
                        g5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        g5KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        g5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 54:
                        a6KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        a6KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                        a6Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        break;

                    case 55:
                        b6KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        b6Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;

                    // b2 is again matched after b6; it takes 01 on the upper part and 1 on the
                    // main image, like every B key.
                    case 7:
                        b2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                        b2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        break;

                    //Black Keys
                    case 8:
                        // Black keys are reset to black_button on a move, with no scaleFactor
                        // test, unlike the press and release branches.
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
                // The move branch ends without any soundPool call, so only images change during a
                // drag.
                break;

            // Key released: restore the normal images for the current scale and stop the sound
            case MotionEvent.ACTION_UP:
                // Released key: the images go back to the plain set, or to the xxx_white_button_*
                // or xxx_black_button set when scaleFactor is above 7.0. After the images, the
                // stream in currentKey is stopped.
                switch (noteNum){
                    case 1:
                        // Same 7.0 boundary as the black keys' press images: 7.0 itself selects
                        // white_button_*, and anything larger selects xxx_white_button_*. Both
                        // pieces of the C key change together, so no piece is left showing its g_
                        // press image.
                        if (scaleFactor > 7.0) {
                            c1KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            c1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            c1KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 2:
                        if (scaleFactor > 7.0) {
                            // All three pieces of a D key switch to one set. Leaving the lower
                            // part out would keep it showing g_white_button_3 after the finger
                            // lifts.
                            d1KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            d1KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            d1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            d1KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d1KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 3:
                        if (scaleFactor > 7.0) {
                            e1KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            e1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            e1KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;

                    case 4:
                        if (scaleFactor > 7.0) {
                            f1KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            f1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            f1KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 5:
                        if (scaleFactor > 7.0) {
                            g1KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            g1KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            g1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            g1KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g1KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 6:
                        if (scaleFactor > 7.0) {
                            a2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            a2KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            a2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            a2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a2KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    // Second group's release images, 13 to 19, with the same scaleFactor test and
                    // pairing.
                    case 13:
                        if (scaleFactor > 7.0) {
                            c2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            c2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            c2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 14:
                        if (scaleFactor > 7.0) {
                            d2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            d2KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            d2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            d2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d2KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 15:
                        if (scaleFactor > 7.0) {
                            e2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            e2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            e2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;

                    case 16:
                        if (scaleFactor > 7.0) {
                            f2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            f2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            f2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 17:
                        if (scaleFactor > 7.0) {
                            g2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            g2KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            g2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            g2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g2KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 18:
                        if (scaleFactor > 7.0) {
                            a3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            a3KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            a3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            a3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a3KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 19:
                        if (scaleFactor > 7.0) {
                            b3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            b3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            b3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;

                    // Third group's release images, 25 to 31.
                    case 25:
                        if (scaleFactor > 7.0) {
                            c3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            c3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            c3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 26:
                        if (scaleFactor > 7.0) {
                            d3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            d3KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            d3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            d3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d3KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 27:
                        if (scaleFactor > 7.0) {
                            e3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            e3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            e3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;

                    case 28:
                        if (scaleFactor > 7.0) {
                            f3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            f3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            f3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 29:
                        if (scaleFactor > 7.0) {
                            g3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            g3KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            g3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            g3KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g3KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 30:
                        if (scaleFactor > 7.0) {
                            a4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            a4KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            a4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            a4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a4KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 31:
                        if (scaleFactor > 7.0) {
                            b4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            b4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            b4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;

                    // Fourth group's release images, 37 to 43.
                    case 37:
                        if (scaleFactor > 7.0) {
                            c4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            c4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            c4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 38:
                        if (scaleFactor > 7.0) {
                            d4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            d4KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            d4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            d4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d4KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 39:
                        if (scaleFactor > 7.0) {
                            e4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            e4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            e4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;

                    case 40:
                        if (scaleFactor > 7.0) {
                            f4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            f4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            f4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 41:
                        if (scaleFactor > 7.0) {
                            g4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            g4KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            g4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            g4KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g4KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 42:
                        if (scaleFactor > 7.0) {
                            a5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            a5KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            a5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            a5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a5KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 43:
                        if (scaleFactor > 7.0) {
                            b5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            b5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            b5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;

                    // Fifth group's release images, 49 to 55.
                    case 49:
                        if (scaleFactor > 7.0) {
                            c5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            c5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            c5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 50:
                        if (scaleFactor > 7.0) {
                            d5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            d5KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            d5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            d5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d5KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 51:
                        if (scaleFactor > 7.0) {
                            e5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            e5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            e5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;

                    case 52:
                        if (scaleFactor > 7.0) {
                            f5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                            f5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            f5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 53:
                        if (scaleFactor > 7.0) {
                            g5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            g5KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            g5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            g5KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g5KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 54:
                        if (scaleFactor > 7.0) {
                            a6KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            a6KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                            a6Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                        } else {
                            a6KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a6KeyLowerPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a6Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                        }
                        break;

                    case 55:
                        if (scaleFactor > 7.0) {
                            b6KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            b6Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            b6KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b6Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;

                    // b2 is handled after b6 here too; the switch matches by value, so its place
                    // in the list does not matter.
                    case 7:
                        if (scaleFactor > 7.0) {
                            b2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                            b2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                        } else {
                            b2KeyUpperPart.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                        }
                        break;

                    //Black Keys
                    case 8:
                        // Released black keys use xxx_black_button above 7.0 and black_button
                        // otherwise. black_button is also the image the move branch sets, so after
                        // a drag and a release at 7.0 or below the key ends in the same image
                        // either way.
                        if (scaleFactor > 7.0) {
                            keyCHash1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyCHash1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 9:
                        if (scaleFactor > 7.0) {
                            keyDHash1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyDHash1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 10:
                        if (scaleFactor > 7.0) {
                            keyFHash1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyFHash1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 11:
                        if (scaleFactor > 7.0) {
                            keyGHash1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyGHash1.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 12:
                        if (scaleFactor > 7.0) {
                            keyAHash2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyAHash2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 20:
                        if (scaleFactor > 7.0) {
                            keyCHash2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyCHash2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 21:
                        if (scaleFactor > 7.0) {
                            keyDHash2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyDHash2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 22:
                        if (scaleFactor > 7.0) {
                            keyFHash2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyFHash2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 23:
                        if (scaleFactor > 7.0) {
                            keyGHash2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyGHash2.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 24:
                        if (scaleFactor > 7.0) {
                            keyAHash3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyAHash3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 32:
                        if (scaleFactor > 7.0) {
                            keyCHash3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyCHash3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 33:
                        if (scaleFactor > 7.0) {
                            keyDHash3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyDHash3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 34:
                        if (scaleFactor > 7.0) {
                            keyFHash3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyFHash3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 35:
                        if (scaleFactor > 7.0) {
                            keyGHash3.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyGHash3.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 36:
                        if (scaleFactor > 7.0) {
                            keyAHash4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyAHash4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 44:
                        if (scaleFactor > 7.0) {
                            keyCHash4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyCHash4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 45:
                        if (scaleFactor > 7.0) {
                            keyDHash4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyDHash4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 46:
                        if (scaleFactor > 7.0) {
                            keyFHash4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyFHash4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 47:
                        if (scaleFactor > 7.0) {
                            keyGHash4.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyGHash4.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 48:
                        if (scaleFactor > 7.0) {
                            keyAHash5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyAHash5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 56:
                        if (scaleFactor > 7.0) {
                            keyCHash5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyCHash5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 57:
                        if (scaleFactor > 7.0) {
                            keyDHash5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyDHash5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 58:
                        if (scaleFactor > 7.0) {
                            keyFHash5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyFHash5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 59:
                        if (scaleFactor > 7.0) {
                            keyGHash5.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyGHash5.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                    case 60:
                        if (scaleFactor > 7.0) {
                            keyAHash6.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                        } else {
                            keyAHash6.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                        }
                        break;
                }
                // Stops whichever stream currentKey holds when the finger lifts. The released
                // key's images were restored first, in the switch above.
                soundPool.stop(currentKey);
                break;

            // Any action other than down, move and up, such as ACTION_CANCEL, is declined with
            // false and leaves the key's images and sound as they were.
            default:
                return false;
        }

        // Reached after a handled down, an up, or a move while scrolling is enabled. Returning
        // true keeps the gesture's remaining events coming to this listener.
        return true;
    }
}
