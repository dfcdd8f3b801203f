/*
 * Turns touches on a grid of key views into note numbers from 1 to 60, swaps each key's images
 * between pressed and resting states, and starts or stops note sounds through a SoundPool. Header
 * and footer buttons open other activities or scroll the keyboard. A single onTouch handler serves
 * every registered view. It first maps the view id to a note number, and button cases return
 * before any key handling, then it acts on the event type. The mediaPlayer, soundPool,
 * lastSoundId, scrollView, seekBar, scrollPage and screenDiagonal fields are shared across those
 * branches, and the sound pool stays in use until onDestroy releases it.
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
 * The activity is its own touch, seek-bar and sound-load listener, so one instance receives the
 * key touches and also owns the sound objects those touches drive. onTouch reaches the key
 * ImageView fields and helpers such as playNote, stopRecording, hasRecordPermissions and
 * openRecordings by name, so renaming any of them means changing the matching references in the
 * switch blocks below.
 */
public class SixtyElectricPiano extends AppCompatActivity  implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {

    /**
     * The header buttons treat this as the playback flag. Whenever it is non-null, the category,
     * gift and saved-list buttons show a "Stop Playing Music" toast instead of starting an
     * activity. The about button never looks at it and navigates in every case.
     */
    MediaPlayer mediaPlayer;
    /**
     * Plays the note sounds. onTouch calls stop on it for every key press and release, so it has
     * to be assigned before the first key touch, or those calls throw NullPointerException.
     * onDestroy releases it, and it must not be used after that.
     */
    SoundPool soundPool;
    /**
     * Compared against 7.0 to pick between the xxx_ drawables and the plain ones when a black key
     * is pressed and when any key is released. For example, 8.0 picks the xxx_ images, while 7.0
     * or 6.5 picks the plain images. Pressed white keys and the ACTION_MOVE reset do not read it.
     */
    double screenDiagonal;
    /**
     * Set when the instance is constructed and refers to the same object as this, so the toasts
     * and the gift intent built from it use the activity itself as their context.
     */
    Context context = this;
    /**
     * The directory whose listing decides whether the saved-list button opens
     * UserSaveListActivity. If it is null, new File(...) throws NullPointerException, which the
     * saved-list branch catches and prints without showing any toast.
     */
    private String savedSoundsPath;


    /**
     * The stream id that touch handling silences. It is stopped right before a new note starts and
     * again when a key is released. It starts at 0, which SoundPool never hands out as a playing
     * stream, so the first stop call has no effect.
     */
    int lastSoundId = 0;
    /**
     * The container that holds the keys. The next and previous buttons move it by 2 * scrollPage
     * pixels, and its isScrollingEnabled() flag decides whether ACTION_MOVE on a key resets that
     * key's images.
     */
    MainActivity.LockableScrollView scrollView;
    /**
     * The next and previous buttons keep this in step with scrollView, moving its progress by 2
     * each time they scroll by 2 * scrollPage pixels. SeekBar.setProgress clamps values outside
     * its range, so repeated presses at either end leave it at its minimum or maximum.
     */
    SeekBar seekBar;
    /**
     * The pixel distance per progress unit used by the next and previous buttons. Each press
     * scrolls 2 * scrollPage pixels, so 150 gives 300. While it is 0, the buttons change only the
     * seek bar, because the scroll target then equals the current offset.
     */
    int scrollPage = 0;
    /**
     * The play button sets this to 2 before its permission check. The value is therefore already
     * stored whether openRecordings() runs at once or requestRecordPermissions() is called
     * instead.
     */
    int pendingAction;

    /**
     * Works in two stages. The first switch either turns the view id into a note number or handles
     * a button and returns. The second switch acts on the event type for notes 1 to 60. Returning
     * true for ACTION_DOWN makes the rest of the gesture come back to this listener, which is how
     * the release of a key reaches the restore code. Ids that match no case keep the note at 0 and
     * end in return false.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Retrieve int from each view
        // This int is used by playNote()
        int piano_note = 0;
        // Note numbers follow a fixed 12-step layout. Within each block, the seven multi-view
        // white keys take offsets 1 to 7, the five single-view black keys take 8 to 12, and each
        // later block adds 12. For example, d3 is in the third block, so it gives 24 + 2 = 26, and
        // a_hash_4 is offset 12 of that block, so it gives 24 + 12 = 36. Adjacent numbers
        // therefore do not always belong to adjacent keys on screen.
        switch (v.getId()) {

            // White keys are made of several views that share one note value
            case R.id.d1_1:
            case R.id.d1_2:
            case R.id.d1_3:
                // D, G and A keys are split into three touch views, and C, E, F and B keys into
                // two. These counts match the number of image parts each key swaps in the action
                // switches below.
                piano_note = 2;
                break;
            case R.id.e1_1:
            case R.id.e1_2:
                // E is offset 3 of the first block. Like B, it swaps a base view and a key view
                // when pressed.
                piano_note = 3;
                break;
            case R.id.f1_1:
            case R.id.f1_2:
                // F is offset 4 of the first block. Like C, it swaps a highlight view and a key
                // view.
                piano_note = 4;
                break;
            case R.id.g1_1:
            case R.id.g1_2:
            case R.id.g1_3:
                // G is offset 5. It is the last of the C-to-G ids that share their block's digit,
                // and the A and B ids that follow use the next digit up.
                piano_note = 5;
                break;

            // Second block. Every value here is its first-block value plus 12, so c2 gives 1 + 12
            // = 13 and g2 gives 5 + 12 = 17.
            case R.id.c2_1:
            case R.id.c2_2:
                piano_note = 13;
                break;
            case R.id.d2_1:
            case R.id.d2_2:
            case R.id.d2_3:
                piano_note = 14;
                break;
            case R.id.e2_1:
            case R.id.e2_2:
                piano_note = 15;
                break;
            case R.id.f2_1:
            case R.id.f2_2:
                piano_note = 16;
                break;
            case R.id.g2_1:
            case R.id.g2_2:
            case R.id.g2_3:
                piano_note = 17;
                break;

            // Third block, offset 24. c3 gives 25, running up to g3 at 29.
            case R.id.c3_1:
            case R.id.c3_2:
                piano_note = 25;
                break;
            case R.id.d3_1:
            case R.id.d3_2:
            case R.id.d3_3:
                piano_note = 26;
                break;
            case R.id.e3_1:
            case R.id.e3_2:
                piano_note = 27;
                break;
            case R.id.f3_1:
            case R.id.f3_2:
                piano_note = 28;
                break;
            case R.id.g3_1:
            case R.id.g3_2:
            case R.id.g3_3:
                piano_note = 29;
                break;

            // Fourth block, offset 36. c4 gives 37, running up to g4 at 41.
            case R.id.c4_1:
            case R.id.c4_2:
                piano_note = 37;
                break;
            case R.id.d4_1:
            case R.id.d4_2:
            case R.id.d4_3:
                piano_note = 38;
                break;
            case R.id.e4_1:
            case R.id.e4_2:
                piano_note = 39;
                break;
            case R.id.f4_1:
            case R.id.f4_2:
                piano_note = 40;
                break;
            case R.id.g4_1:
            case R.id.g4_2:
            case R.id.g4_3:
                piano_note = 41;
                break;

            // Fifth block, offset 48. g5 gives 53, and the block's A, B and black keys continue
            // from 54 up to 60.
            case R.id.c5_1:
            case R.id.c5_2:
                piano_note = 49;
                break;
            case R.id.d5_1:
            case R.id.d5_2:
            case R.id.d5_3:
                piano_note = 50;
                break;
            case R.id.e5_1:
            case R.id.e5_2:
                piano_note = 51;
                break;
            case R.id.f5_1:
            case R.id.f5_2:
                piano_note = 52;
                break;
            case R.id.g5_1:
            case R.id.g5_2:
            case R.id.g5_3:
                piano_note = 53;
                break;

            // The A ids carry a digit one above the C-to-G ids of the same block. So a2 is offset
            // 6 of the first block, and a6 is 48 + 6 = 54 in the fifth.
            case R.id.a2_1:
            case R.id.a2_2:
            case R.id.a2_3:
                piano_note = 6;
                break;
            case R.id.a3_1:
            case R.id.a3_2:
            case R.id.a3_3:
                piano_note = 18;
                break;
            case R.id.a4_1:
            case R.id.a4_2:
            case R.id.a4_3:
                piano_note = 30;
                break;
            case R.id.a5_1:
            case R.id.a5_2:
            case R.id.a5_3:
                piano_note = 42;
                break;
            case R.id.a6_1:
            case R.id.a6_2:
            case R.id.a6_3:
                piano_note = 54;
                break;

            // B ids follow the same shift. b2 gives 7, and b6 gives 48 + 7 = 55, the highest
            // white-key note.
            case R.id.b2_1:
            case R.id.b2_2:
                piano_note = 7;
                break;
            case R.id.b3_1:
            case R.id.b3_2:
                piano_note = 19;
                break;
            case R.id.b4_1:
            case R.id.b4_2:
                piano_note = 31;
                break;
            case R.id.b5_1:
            case R.id.b5_2:
                piano_note = 43;
                break;
            case R.id.b6_1:
            case R.id.b6_2:
                piano_note = 55;
                break;

            // c1 gives the lowest note, 1. The black keys that follow are single views, so each id
            // maps to one number. Like the A ids, the a_hash ids use the next digit: a_hash_2 is
            // offset 12 of the first block.
            case R.id.c1_1:
            case R.id.c1_2:
                piano_note = 1;
                break;
            case R.id.c_hash_1:
                piano_note = 8;
                break;
            case R.id.d_hash_1:
                piano_note = 9;
                break;
            case R.id.f_hash_1:
                piano_note = 10;
                break;
            case R.id.g_hash_1:
                piano_note = 11;
                break;
            case R.id.a_hash_2:
                piano_note = 12;
                break;
            // Second-block black keys run from 20 to 24. Each is its first-block value plus 12, so
            // c_hash_2 gives 8 + 12 = 20.
            case R.id.c_hash_2:
                piano_note = 20;
                break;
            case R.id.d_hash_2:
                piano_note = 21;
                break;
            case R.id.f_hash_2:
                piano_note = 22;
                break;
            case R.id.g_hash_2:
                piano_note = 23;
                break;
            case R.id.a_hash_3:
                piano_note = 24;
                break;
            case R.id.c_hash_3:
                piano_note = 32;
                break;
            case R.id.d_hash_3:
                piano_note = 33;
                break;
            case R.id.f_hash_3:
                piano_note = 34;
                break;
            case R.id.g_hash_3:
                piano_note = 35;
                break;
            case R.id.a_hash_4:
                piano_note = 36;
                break;
            case R.id.c_hash_4:
                piano_note = 44;
                break;
            case R.id.d_hash_4:
                piano_note = 45;
                break;
            case R.id.f_hash_4:
                piano_note = 46;
                break;
            case R.id.g_hash_4:
                piano_note = 47;
                break;
            case R.id.a_hash_5:
                piano_note = 48;
                break;
            case R.id.c_hash_5:
                piano_note = 56;
                break;
            case R.id.d_hash_5:
                piano_note = 57;
                break;
            case R.id.f_hash_5:
                piano_note = 58;
                break;
            case R.id.g_hash_5:
                piano_note = 59;
                break;
            // a_hash_6 gives 60, the top of the range the note test checks after this switch.
            case R.id.a_hash_6:
                piano_note = 60;
                break;

            // Header Buttons
            case R.id.piano_category_button:
                // Only ACTION_DOWN acts here. The later MOVE and UP events of the same touch also
                // reach this case and are consumed by the return true below with no effect, so one
                // press opens at most one activity.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // A non-null mediaPlayer blocks leaving the screen. The toast is the only
                    // response, and recording is not stopped on this path.
                    if (mediaPlayer != null)
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    else
                    {
                        try {
                            // The sound pool is kept while the next activity starts, so notes
                            // still play on return. It is released in onDestroy.
                            // Recording is stopped only when leaving this way, after the
                            // mediaPlayer check has passed.
                            stopRecording();
                            // The intent names PianoCategoryActivity explicitly. No finish() call
                            // follows here, so this button does not itself close the keyboard
                            // activity.
                            Intent piano_activity_intent = new Intent(SixtyElectricPiano.this,
                                    PianoCategoryActivity.class);
                            startActivity(piano_activity_intent);
                        }
                        catch (NullPointerException e) {
                            // Only a NullPointerException from stopRecording or the activity start
                            // is caught. It is printed, and the touch is still consumed by the
                            // return below.
                            e.printStackTrace();
                        }
                    }
                }
                // Returned for every event type, so no touch on this button falls through to the
                // key handling below.
                return true;
            case R.id.gift_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Unlike the category button, this one stops recording before the mediaPlayer
                    // check. A press during playback therefore stops recording even though it only
                    // shows the toast.
                    stopRecording();
                    if (mediaPlayer != null)
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    else {
                        // The intent is built from the context field, which is the activity
                        // itself, so it behaves the same as using this.
                        Intent giftIntent = new Intent(context, GiftActivity.class);
                        startActivity(giftIntent);
                    }
                }
                return true;
            case R.id.saveList_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Playback blocks the saved list the same way it blocks the category and gift
                    // buttons.
                    if (mediaPlayer != null)
                        Toast.makeText(context, "Stop Playing Music", Toast.LENGTH_LONG).show();
                    else {
                        try {
                            // new File throws NullPointerException when savedSoundsPath is null.
                            // The catch below turns that into a printed stack trace and shows no
                            // toast.
                            File saveFile = new File(savedSoundsPath);
                            // listFiles() returns null when the path is not a directory or cannot
                            // be read, and an empty array for an empty directory. Both cases end
                            // in the same "No Sound File Saved Yet" toast, through different
                            // branches.
                            File [] files = saveFile.listFiles();
                            if (files == null)
                                Toast.makeText(SixtyElectricPiano.this, "No Sound File Saved Yet", Toast.LENGTH_LONG).show();
                            else {
                                // The array's length equals files.length. For example, a directory
                                // with three entries gives 3, and the list activity opens.
                                String [] fileNames = new String[files.length];

                                // Zero entries take the else branch. That toast uses the
                                // application context, while the null-listing branch uses the
                                // activity.
                                if (fileNames.length != 0) {
                                    Intent piano_sound_list_activity_intent = new Intent(this,
                                            UserSaveListActivity.class);
                                    startActivity(piano_sound_list_activity_intent);
                                }
                                else
                                    Toast.makeText(getApplicationContext(), "No Sound File Saved Yet",
                                            Toast.LENGTH_LONG).show();
                            }
                        } catch (NullPointerException e) {
                            // Catches the NullPointerException from a null path. The touch is
                            // still consumed and no activity starts.
                            e.printStackTrace();
                        }
                    }
                }
                // Consumed for every event type, like the other header buttons, so repeated MOVE
                // or UP events on the button do nothing.
                return true;
            case R.id.about_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN){
                    // The about screen opens even during playback, because no mediaPlayer check
                    // guards it. Recording is stopped first on each press.
                    stopRecording();
                    Intent about_us_intent = new Intent(this,
                            AboutUs.class);
                    startActivity(about_us_intent);
                }
                // Consumed for all actions, so only the DOWN event of a touch on this button has
                // an effect.
                return true;

            // Footbar Buttons
            case R.id.play_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Stored before the permission check, so it is already set by the time either
                    // openRecordings or the permission request runs.
                    pendingAction = 2;
                    // With the permissions granted, the recordings open at once. Otherwise the
                    // request is made and nothing else happens in this handler for this press.
                    if (hasRecordPermissions()) {
                        openRecordings();
                    }
                    else {
                        requestRecordPermissions();
                    }
                }
                // Every event on the play button is consumed, so the touch never reaches the key
                // switch.
                return true;
            case R.id.next_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN){
                    // The horizontal offset moves right by 2 * scrollPage pixels, and the vertical
                    // offset is passed back unchanged. For example, at scrollX 600 with scrollPage
                    // 150, the target is 900.
                    scrollView.scrollTo(scrollView.getScrollX() + ((scrollPage * 2)), scrollView.getScrollY());
                    // Progress advances by the same 2 units, so the seek bar and the scroll
                    // position move together on each press.
                    seekBar.setProgress(seekBar.getProgress() + 2);
                }
                return true;
            case R.id.previous_button:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN){
                    // Mirror of the next button: the target scrollX is the current offset minus 2
                    // * scrollPage, for example 900 - 300 = 600.
                    scrollView.scrollTo(scrollView.getScrollX() - ((scrollPage * 2)), scrollView.getScrollY());
                    // Progress drops by 2. At a progress of 0 or 1, SeekBar clamps the result to
                    // its minimum.
                    seekBar.setProgress(seekBar.getProgress() - 2);
                }
                return true;
            // Any id not listed keeps piano_note at 0, so the range test below fails and the
            // method returns false.
            default:
                break;
        }

        // Only the note numbers 1 to 60 assigned above pass, because every button case has already
        // returned.
        if ((piano_note >= 1) && (piano_note <= 60)) {
            // Dispatches on getActionMasked() rather than getAction(), so the pointer-index bits
            // of multi-touch events do not hide the action. ACTION_POINTER_DOWN and
            // ACTION_POINTER_UP are separate masked actions and fall to the default branch.
            switch (event.getActionMasked()) {
                // A press shows the key down, then silences the stream in lastSoundId, then starts
                // the new note, in that order.
                case MotionEvent.ACTION_DOWN:

                    // Show the pressed key images
                    switch (piano_note) {
                        // C and F keys swap a highlight view and a key view. D, G and A keys swap
                        // two part views and a key view. E and B keys swap a base view and a key
                        // view. The pressed white images are the same at every screen size.
                        case 1:
                            c1Highlight.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            c1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        // The D layout uses g_white_button_01 and g_white_button_3 for the two
                        // part views and g_white_button_02 for the key view. G and A reuse it
                        // exactly.
                        case 2:
                            d1Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            d1Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            d1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        // The E layout gives its base view g_white_button_01 and its key view
                        // g_white_button_1. B repeats it in every block.
                        case 3:
                            e1Base.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            e1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 4:
                            f1Highlight.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            f1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 5:
                            g1Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            g1Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            g1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 6:
                            a2Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            a2Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            a2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 7:
                            b2Base.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            b2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 8:
                            // Black keys use one view. The pressed image is g_xxx_black_button
                            // above a 7.0 diagonal and g_black_button otherwise, so 8.0 picks the
                            // former and 7.0 the latter.
                            if (screenDiagonal > 7.0)
                                cs1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                cs1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case 9:
                            if (screenDiagonal > 7.0)
                                ds1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                ds1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case 10:
                            if (screenDiagonal > 7.0)
                                fs1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                fs1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case 11:
                            if (screenDiagonal > 7.0)
                                gs1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                gs1Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case 12:
                            if (screenDiagonal > 7.0)
                                as2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                as2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        // The image layout repeats every 12 notes: 13 swaps c2Highlight and c2Key
                        // exactly as 1 swaps the c1 views.
                        case 13:
                            c2Highlight.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            c2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 14:
                            d2Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            d2Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            d2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 15:
                            e2Base.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            e2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 16:
                            f2Highlight.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            f2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 17:
                            g2Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            g2Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            g2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 18:
                            a3Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            a3Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            a3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 19:
                            b3Base.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            b3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 20:
                            if (screenDiagonal > 7.0)
                                cs2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                cs2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case 21:
                            if (screenDiagonal > 7.0)
                                ds2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                ds2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case 22:
                            if (screenDiagonal > 7.0)
                                fs2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                fs2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case 23:
                            if (screenDiagonal > 7.0)
                                gs2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                gs2Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case 24:
                            if (screenDiagonal > 7.0)
                                as3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                as3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case 25:
                            c3Highlight.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            c3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 26:
                            d3Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            d3Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            d3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 27:
                            e3Base.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            e3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 28:
                            f3Highlight.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            f3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 29:
                            g3Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            g3Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            g3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 30:
                            a4Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            a4Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            a4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 31:
                            b4Base.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            b4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 32:
                            if (screenDiagonal > 7.0)
                                cs3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                cs3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case 33:
                            if (screenDiagonal > 7.0)
                                ds3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                ds3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case 34:
                            if (screenDiagonal > 7.0)
                                fs3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                fs3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case 35:
                            if (screenDiagonal > 7.0)
                                gs3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                gs3Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case 36:
                            if (screenDiagonal > 7.0)
                                as4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                as4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case 37:
                            c4Highlight.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            c4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 38:
                            d4Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            d4Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            d4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 39:
                            e4Base.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            e4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 40:
                            f4Highlight.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            f4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 41:
                            g4Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            g4Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            g4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 42:
                            a5Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            a5Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            a5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 43:
                            b5Base.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            b5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 44:
                            if (screenDiagonal > 7.0)
                                cs4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                cs4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case 45:
                            if (screenDiagonal > 7.0)
                                ds4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                ds4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case 46:
                            if (screenDiagonal > 7.0)
                                fs4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                fs4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case 47:
                            if (screenDiagonal > 7.0)
                                gs4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                gs4Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case 48:
                            if (screenDiagonal > 7.0)
                                as5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                as5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case 49:
                            c5Highlight.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            c5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 50:
                            d5Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            d5Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            d5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 51:
                            e5Base.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            e5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 52:
                            f5Highlight.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_2));
                            f5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 53:
                            g5Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            g5Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            g5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 54:
                            a6Part1.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            a6Part2.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_3));
                            a6Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_02));
                            break;
                        case 55:
                            b6Base.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_01));
                            b6Key.setImageDrawable(getResources().getDrawable(R.drawable.g_white_button_1));
                            break;
                        case 56:
                            if (screenDiagonal > 7.0)
                                cs5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                cs5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case 57:
                            if (screenDiagonal > 7.0)
                                ds5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                ds5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case 58:
                            if (screenDiagonal > 7.0)
                                fs5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                fs5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case 59:
                            if (screenDiagonal > 7.0)
                                gs5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                gs5Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        case 60:
                            if (screenDiagonal > 7.0)
                                as6Key.setImageDrawable(getResources().getDrawable(R.drawable.g_xxx_black_button));
                            else
                                as6Key.setImageDrawable(getResources().getDrawable(R.drawable.g_black_button));
                            break;
                        default:
                            break;
                    }

                    // Stops the previous stream before starting the new one, so pressing a second
                    // key while the first is held cuts the first sound off. SoundPool.stop has no
                    // effect on an id that is not playing, such as the initial 0.
                    soundPool.stop(lastSoundId);
                    // playNote receives the same 1-to-60 number that picked the images above. The
                    // id-to-note table at the top is therefore the one place that ties a view to
                    // its sound.
                    playNote(piano_note);
                    // Returning true for ACTION_DOWN makes this listener receive the rest of the
                    // gesture, which is how the UP branch later gets to restore this key.
                    return true;

                // A release restores the key's resting images and stops lastSoundId, without
                // checking which note that stream belongs to.
                case MotionEvent.ACTION_UP:

                    // Restore the key images and stop the note
                    switch (piano_note) {
                        // Released white keys use the xxx_ set above a 7.0 diagonal and the plain
                        // set otherwise. For example, 8.0 restores c1Highlight with
                        // xxx_white_button_2, and 6.0 restores it with white_button_2.
                        case 1:
                            if (screenDiagonal > 7.0) {
                                c1Highlight.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                c1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                c1Highlight.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                c1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        // Resting D-layout keys use white_button_01, white_button_3 and
                        // white_button_02, or their xxx_ versions. This pairs each pressed g_
                        // image with its resting counterpart.
                        case 2:
                            if (screenDiagonal > 7.0) {
                                d1Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                d1Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                d1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                d1Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                d1Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                d1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        // Resting E-layout keys use white_button_01 for the base view and
                        // white_button_1 for the key view, or the xxx_ versions on screens above
                        // 7.0.
                        case 3:
                            if (screenDiagonal > 7.0) {
                                e1Base.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                e1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            }
                            else {
                                e1Base.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                e1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 4:
                            if (screenDiagonal > 7.0) {
                                f1Highlight.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                f1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                f1Highlight.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                f1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 5:
                            if (screenDiagonal > 7.0) {
                                g1Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                g1Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                g1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                g1Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                g1Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                g1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 6:
                            if (screenDiagonal > 7.0) {
                                a2Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                a2Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                a2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                a2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                a2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                a2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 7:
                            if (screenDiagonal > 7.0) {
                                b2Base.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                b2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            }
                            else {
                                b2Base.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                b2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        // Released black keys return to xxx_black_button or black_button, using
                        // the same 7.0 test as the press.
                        case 8:
                            if (screenDiagonal > 7.0)
                                cs1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                cs1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 9:
                            if (screenDiagonal > 7.0)
                                ds1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                ds1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 10:
                            if (screenDiagonal > 7.0)
                                fs1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                fs1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 11:
                            if (screenDiagonal > 7.0)
                                gs1Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                gs1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 12:
                            if (screenDiagonal > 7.0)
                                as2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                as2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 13:
                            if (screenDiagonal > 7.0) {
                                c2Highlight.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                c2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                c2Highlight.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                c2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 14:
                            if (screenDiagonal > 7.0) {
                                d2Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                d2Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                d2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                d2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                d2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                d2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 15:
                            if (screenDiagonal > 7.0) {
                                e2Base.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                e2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            }
                            else {
                                e2Base.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                e2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 16:
                            if (screenDiagonal > 7.0) {
                                f2Highlight.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                f2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                f2Highlight.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                f2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 17:
                            if (screenDiagonal > 7.0) {
                                g2Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                g2Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                g2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                g2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                g2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                g2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 18:
                            if (screenDiagonal > 7.0) {
                                a3Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                a3Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                a3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                a3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                a3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                a3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 19:
                            if (screenDiagonal > 7.0) {
                                b3Base.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                b3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            }
                            else {
                                b3Base.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                b3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        // The second-block black keys repeat the first block's release logic on
                        // their own views, 20 to 24.
                        case 20:
                            if (screenDiagonal > 7.0)
                                cs2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                cs2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 21:
                            if (screenDiagonal > 7.0)
                                ds2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                ds2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 22:
                            if (screenDiagonal > 7.0)
                                fs2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                fs2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 23:
                            if (screenDiagonal > 7.0)
                                gs2Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                gs2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 24:
                            if (screenDiagonal > 7.0)
                                as3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                as3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 25:
                            if (screenDiagonal > 7.0) {
                                c3Highlight.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                c3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                c3Highlight.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                c3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 26:
                            if (screenDiagonal > 7.0) {
                                d3Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                d3Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                d3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                d3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                d3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                d3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 27:
                            if (screenDiagonal > 7.0) {
                                e3Base.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                e3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            }
                            else {
                                e3Base.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                e3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 28:
                            if (screenDiagonal > 7.0) {
                                f3Highlight.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                f3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                f3Highlight.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                f3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 29:
                            if (screenDiagonal > 7.0) {
                                g3Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                g3Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                g3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                g3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                g3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                g3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 30:
                            if (screenDiagonal > 7.0) {
                                a4Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                a4Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                a4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                a4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                a4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                a4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 31:
                            if (screenDiagonal > 7.0) {
                                b4Base.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                b4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            }
                            else {
                                b4Base.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                b4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 32:
                            if (screenDiagonal > 7.0)
                                cs3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                cs3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 33:
                            if (screenDiagonal > 7.0)
                                ds3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                ds3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 34:
                            if (screenDiagonal > 7.0)
                                fs3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                fs3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 35:
                            if (screenDiagonal > 7.0)
                                gs3Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                gs3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 36:
                            if (screenDiagonal > 7.0)
                                as4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                as4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 37:
                            if (screenDiagonal > 7.0) {
                                c4Highlight.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                c4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                c4Highlight.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                c4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 38:
                            if (screenDiagonal > 7.0) {
                                d4Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                d4Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                d4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                d4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                d4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                d4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 39:
                            if (screenDiagonal > 7.0) {
                                e4Base.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                e4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            }
                            else {
                                e4Base.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                e4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 40:
                            if (screenDiagonal > 7.0) {
                                f4Highlight.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                f4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                f4Highlight.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                f4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 41:
                            if (screenDiagonal > 7.0) {
                                g4Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                g4Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                g4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                g4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                g4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                g4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 42:
                            if (screenDiagonal > 7.0) {
                                a5Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                a5Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                a5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                a5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                a5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                a5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 43:
                            if (screenDiagonal > 7.0) {
                                b5Base.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                b5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            }
                            else {
                                b5Base.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                b5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 44:
                            if (screenDiagonal > 7.0)
                                cs4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                cs4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 45:
                            if (screenDiagonal > 7.0)
                                ds4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                ds4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 46:
                            if (screenDiagonal > 7.0)
                                fs4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                fs4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 47:
                            if (screenDiagonal > 7.0)
                                gs4Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                gs4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 48:
                            if (screenDiagonal > 7.0)
                                as5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                as5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 49:
                            if (screenDiagonal > 7.0) {
                                c5Highlight.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                c5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                c5Highlight.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                c5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 50:
                            if (screenDiagonal > 7.0) {
                                d5Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                d5Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                d5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                d5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                d5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                d5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 51:
                            if (screenDiagonal > 7.0) {
                                e5Base.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                e5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            }
                            else {
                                e5Base.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                e5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 52:
                            if (screenDiagonal > 7.0) {
                                f5Highlight.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_2));
                                f5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                f5Highlight.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                                f5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 53:
                            if (screenDiagonal > 7.0) {
                                g5Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                g5Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                g5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                g5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                g5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                g5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 54:
                            if (screenDiagonal > 7.0) {
                                a6Part1.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                a6Part2.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_3));
                                a6Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_02));
                            }
                            else {
                                a6Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                a6Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                                a6Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            }
                            break;
                        case 55:
                            if (screenDiagonal > 7.0) {
                                b6Base.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_01));
                                b6Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_white_button_1));
                            }
                            else {
                                b6Base.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                                b6Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            }
                            break;
                        case 56:
                            if (screenDiagonal > 7.0)
                                cs5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                cs5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 57:
                            if (screenDiagonal > 7.0)
                                ds5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                ds5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 58:
                            if (screenDiagonal > 7.0)
                                fs5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                fs5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 59:
                            if (screenDiagonal > 7.0)
                                gs5Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                gs5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 60:
                            if (screenDiagonal > 7.0)
                                as6Key.setImageDrawable(getResources().getDrawable(R.drawable.xxx_black_button));
                            else
                                as6Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        default:
                            break;
                    }

                    // Ends the sound as soon as the finger lifts. With two keys held, lifting
                    // either one stops whichever stream lastSoundId holds at that moment.
                    soundPool.stop(lastSoundId);
                    // Consumed, so the release does not go on to the view's own touch handling.
                    return true;

                // A drag over a key while the scroll view can scroll resets that key's images but
                // leaves its sound running until ACTION_UP stops it.
                case MotionEvent.ACTION_MOVE:

                    // When scrolling is locked, the move is not handled: the key keeps its pressed
                    // images, its sound keeps playing, and the method returns false.
                    if (!scrollView.isScrollingEnabled())
                        return false;

                    // Restore the key images while scrolling
                    switch (piano_note) {
                        // This branch restores the plain images whatever screenDiagonal is, so
                        // after a move the touched key shows the white_button or black_button
                        // drawables.
                        case 1:
                            c1Highlight.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 2:
                            d1Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d1Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 3:
                            e1Base.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 4:
                            f1Highlight.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 5:
                            g1Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g1Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g1Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 6:
                            a2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 7:
                            b2Base.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        // Each black key gets black_button back, the same image the release uses
                        // on screens of 7.0 or less.
                        case 8:
                            cs1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 9:
                            ds1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 10:
                            fs1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 11:
                            gs1Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 12:
                            as2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 13:
                            c2Highlight.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 14:
                            d2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 15:
                            e2Base.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 16:
                            f2Highlight.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 17:
                            g2Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g2Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g2Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 18:
                            a3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 19:
                            b3Base.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 20:
                            cs2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 21:
                            ds2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 22:
                            fs2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 23:
                            gs2Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 24:
                            as3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 25:
                            c3Highlight.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 26:
                            d3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 27:
                            e3Base.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 28:
                            f3Highlight.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 29:
                            g3Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g3Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g3Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 30:
                            a4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 31:
                            b4Base.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 32:
                            cs3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 33:
                            ds3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 34:
                            fs3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 35:
                            gs3Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 36:
                            as4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 37:
                            c4Highlight.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 38:
                            d4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 39:
                            e4Base.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 40:
                            f4Highlight.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 41:
                            g4Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g4Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g4Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 42:
                            a5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 43:
                            b5Base.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 44:
                            cs4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 45:
                            ds4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 46:
                            fs4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 47:
                            gs4Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 48:
                            as5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 49:
                            c5Highlight.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            c5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 50:
                            d5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            d5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            d5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 51:
                            e5Base.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            e5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 52:
                            f5Highlight.setImageDrawable(getResources().getDrawable(R.drawable.white_button_2));
                            f5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 53:
                            g5Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            g5Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            g5Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 54:
                            a6Part1.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            a6Part2.setImageDrawable(getResources().getDrawable(R.drawable.white_button_3));
                            a6Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_02));
                            break;
                        case 55:
                            b6Base.setImageDrawable(getResources().getDrawable(R.drawable.white_button_01));
                            b6Key.setImageDrawable(getResources().getDrawable(R.drawable.white_button_1));
                            break;
                        case 56:
                            cs5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 57:
                            ds5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 58:
                            fs5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 59:
                            gs5Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        case 60:
                            as6Key.setImageDrawable(getResources().getDrawable(R.drawable.black_button));
                            break;
                        default:
                            break;
                    }
                    // Consumes the move once the key's images are reset, so the gesture keeps
                    // coming to this listener and ACTION_UP can still stop the sound.
                    return true;

                // ACTION_CANCEL, pointer events and any other masked action are not handled and
                // change neither images nor sound.
                default:
                    return false;
            }
        }

        // Reached only for ids that matched no case in the first switch, because those leave
        // piano_note at 0.
        return false;
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy() runs before the pool is released. The null check covers a pool that
        // was never assigned, and after release the pool must not be touched again.
        super.onDestroy();
        if (soundPool != null)
            soundPool.release();
    }

}
