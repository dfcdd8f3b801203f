/*
 * Binds an activity's toolbar and on-screen keyboard views. bindViews finds each view in the
 * inflated layout by resource ID, stores it in a field, and then sets every key image to stretch
 * over its view's bounds. The fields are the state this part of the class shares with the rest of
 * the activity. They stay null until bindViews runs, and bindViews only finds views after the
 * activity's content view has been set. Every lookup runs before any scale-type call, so a missing
 * ID leaves only its own field null, but the first null key stops the stretching step.
 */
package com.ralrenix;
import android.media.SoundPool;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.Piano.Keyboard.Classic_Music.R;

import listeners.KeyTouchHandler;

/**
 * An activity that also registers itself as a SoundPool load listener, touch listener, seek bar
 * listener and KeyTouchHandler. The shown part only declares the view fields and fills them in
 * bindViews, so code that reads these fields must run after bindViews.
 */
public class SixtyElectricPiano extends AppCompatActivity implements SoundPool.OnLoadCompleteListener,
        View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {
    /**
     * The key fields come in five groups of 22 views each. Each letter note has two or three
     * views, with suffixes _1 to _3 in their IDs, and each sharp note has one view. B, E, C and F
     * have two views each; A, D and G have three. A field is null until bindViews assigns it, and
     * it stays null if its ID is absent from the current layout.
     */
    private ImageView f2Key1;
    private ImageView c4Key2;
    private ImageView f2Key2;
    private ImageView aSharp5Key;
    private ImageView e2Key1;
    private ImageView gSharp4Key;
    private ImageView e2Key2;
    private ImageView fSharp4Key;
    private ImageView d2Key1;
    private ImageView dSharp4Key;
    private ImageView d2Key2;
    private ImageView cSharp4Key;
    private ImageView d2Key3;
    private ImageView b6Key1;
    private ImageView c2Key1;
    private ImageView b6Key2;
    /**
     * Unlike the private key fields, the toolbar fields are package-private, so other classes in
     * com.ralrenix can read or replace them.
     */
    Button actionButton;
    private ImageView c2Key2;
    private ImageView a6Key1;
    /**
     * Toolbar views other than actionButton are typed as ImageView. Any view class that extends
     * ImageView can fill them, and the lookup's generic cast accepts it.
     */
    ImageView aboutButton;
    private ImageView aSharp3Key;
    private ImageView a6Key2;
    private ImageView gSharp2Key;
    private ImageView a6Key3;
    private ImageView fSharp2Key;
    private ImageView g5Key1;
    ImageView recordButton;
    private ImageView dSharp2Key;
    private ImageView g5Key2;
    ImageView playButton;
    private ImageView cSharp2Key;
    private ImageView g5Key3;
    ImageView saveListButton;
    ImageView previousButton;
    ImageView nextButton;
    ImageView pianoCategoryButton;
    private ImageView b4Key1;
    private ImageView f5Key1;
    private ImageView b4Key2;
    private ImageView f5Key2;
    private ImageView a4Key1;
    private ImageView e5Key1;
    private ImageView a4Key2;
    private ImageView e5Key2;
    private ImageView a4Key3;
    private ImageView d5Key1;
    private ImageView g3Key1;
    private ImageView d5Key2;
    private ImageView g3Key2;
    private ImageView d5Key3;
    private ImageView g3Key3;
    private ImageView c5Key1;
    private ImageView b2Key1;
    private ImageView f3Key1;
    private ImageView c5Key2;
    private ImageView b2Key2;
    private ImageView f3Key2;
    private ImageView aSharp6Key;
    private ImageView a2Key1;
    private ImageView e3Key1;
    private ImageView gSharp5Key;
    private ImageView a2Key2;
    private ImageView e3Key2;
    private ImageView fSharp5Key;
    private ImageView a2Key3;
    private ImageView d3Key1;
    private ImageView dSharp5Key;
    private ImageView g1Key1;
    private ImageView d3Key2;
    private ImageView cSharp5Key;
    private ImageView g1Key2;
    private ImageView d3Key3;
    private ImageView g1Key3;
    private ImageView c3Key1;
    private ImageView f1Key1;
    private ImageView c3Key2;
    private ImageView f1Key2;
    private ImageView aSharp4Key;
    private ImageView e1Key1;
    private ImageView gSharp3Key;
    private ImageView e1Key2;
    private ImageView fSharp3Key;
    private ImageView d1Key1;
    private ImageView dSharp3Key;
    private ImageView d1Key2;
    private ImageView cSharp3Key;
    private ImageView d1Key3;
    private ImageView b5Key1;
    private ImageView c1Key1;
    private ImageView b5Key2;
    private ImageView c1Key2;
    private ImageView a5Key1;
    private ImageView aSharp2Key;
    private ImageView a5Key2;
    private ImageView gSharp1Key;
    private ImageView a5Key3;
    private ImageView fSharp1Key;
    private ImageView g4Key1;
    private ImageView dSharp1Key;
    private ImageView g4Key2;
    private ImageView cSharp1Key;
    private ImageView g4Key3;
    private ImageView b3Key1;
    private ImageView f4Key1;
    private ImageView b3Key2;
    private ImageView f4Key2;
    private ImageView a3Key1;
    private ImageView e4Key1;
    private ImageView a3Key2;
    private ImageView e4Key2;
    private ImageView a3Key3;
    private ImageView d4Key1;
    private ImageView g2Key1;
    private ImageView d4Key2;
    private ImageView g2Key2;
    private ImageView d4Key3;
    private ImageView g2Key3;
    private ImageView c4Key1;

    /**
     * Looks up the toolbar buttons and the piano key views, then stretches the key images to fill their bounds.
     */
    public void bindViews() {
        // The try covers both the lookup phase and the scale-type phase. Only NullPointerException
        // is caught, so any other exception thrown here reaches the caller.
        try {
            // The eight toolbar views are only looked up, never stretched. A null result here does
            // not throw inside this method. It only shows up later, when other code uses the
            // field.
            aboutButton = findViewById(R.id.about_button);
            // This field is bound to the gift_button ID, not an ID named after the field. Its
            // declared type is Button, so findViewById's generic result is cast at this
            // assignment. A view of another class under that ID throws ClassCastException, which
            // the catch below does not handle.
            actionButton = findViewById(R.id.gift_button);
            previousButton = findViewById(R.id.previous_button);
            nextButton = findViewById(R.id.next_button);
            recordButton = findViewById(R.id.record_button);
            playButton = findViewById(R.id.play_button);
            saveListButton = findViewById(R.id.saveList_button);
            pianoCategoryButton = findViewById(R.id.piano_category_button);

            // The first group pairs B, A and A sharp numbered 2 with G, F, E, D, C and the other
            // sharps numbered 1. Every later group repeats this offset: b3 goes with g2 through
            // c2, and so on up to b6 with g5. When adding a key, keep its ID in the group that
            // matches this pattern, so its field gets assigned and stretched with its neighbours.
            b2Key1 = findViewById(R.id.b2_1);
            b2Key2 = findViewById(R.id.b2_2);
            a2Key1 = findViewById(R.id.a2_1);
            a2Key2 = findViewById(R.id.a2_2);
            a2Key3 = findViewById(R.id.a2_3);
            g1Key1 = findViewById(R.id.g1_1);
            g1Key2 = findViewById(R.id.g1_2);
            g1Key3 = findViewById(R.id.g1_3);
            f1Key1 = findViewById(R.id.f1_1);
            f1Key2 = findViewById(R.id.f1_2);
            e1Key1 = findViewById(R.id.e1_1);
            e1Key2 = findViewById(R.id.e1_2);
            d1Key1 = findViewById(R.id.d1_1);
            d1Key2 = findViewById(R.id.d1_2);
            d1Key3 = findViewById(R.id.d1_3);
            c1Key1 = findViewById(R.id.c1_1);
            c1Key2 = findViewById(R.id.c1_2);
            // Sharp IDs use the a_hash_N, g_hash_N style rather than the letter-number-suffix
            // style of the other keys. A sharp key is a single view, so it has no _1 or _2 suffix.
            aSharp2Key = findViewById(R.id.a_hash_2);
            gSharp1Key = findViewById(R.id.g_hash_1);
            fSharp1Key = findViewById(R.id.f_hash_1);
            dSharp1Key = findViewById(R.id.d_hash_1);
            cSharp1Key = findViewById(R.id.c_hash_1);
            // The second group. Each group adds 22 fields: 17 letter-note views and 5 sharp views,
            // so the five groups fill 110 key fields.
            b3Key1 = findViewById(R.id.b3_1);
            b3Key2 = findViewById(R.id.b3_2);
            a3Key1 = findViewById(R.id.a3_1);
            a3Key2 = findViewById(R.id.a3_2);
            a3Key3 = findViewById(R.id.a3_3);
            g2Key1 = findViewById(R.id.g2_1);
            g2Key2 = findViewById(R.id.g2_2);
            g2Key3 = findViewById(R.id.g2_3);
            f2Key1 = findViewById(R.id.f2_1);
            f2Key2 = findViewById(R.id.f2_2);
            e2Key1 = findViewById(R.id.e2_1);
            e2Key2 = findViewById(R.id.e2_2);
            d2Key1 = findViewById(R.id.d2_1);
            d2Key2 = findViewById(R.id.d2_2);
            d2Key3 = findViewById(R.id.d2_3);
            c2Key1 = findViewById(R.id.c2_1);
            c2Key2 = findViewById(R.id.c2_2);
            aSharp3Key = findViewById(R.id.a_hash_3);
            gSharp2Key = findViewById(R.id.g_hash_2);
            fSharp2Key = findViewById(R.id.f_hash_2);
            dSharp2Key = findViewById(R.id.d_hash_2);
            cSharp2Key = findViewById(R.id.c_hash_2);
            b4Key1 = findViewById(R.id.b4_1);
            b4Key2 = findViewById(R.id.b4_2);
            a4Key1 = findViewById(R.id.a4_1);
            a4Key2 = findViewById(R.id.a4_2);
            a4Key3 = findViewById(R.id.a4_3);
            g3Key1 = findViewById(R.id.g3_1);
            g3Key2 = findViewById(R.id.g3_2);
            g3Key3 = findViewById(R.id.g3_3);
            f3Key1 = findViewById(R.id.f3_1);
            f3Key2 = findViewById(R.id.f3_2);
            e3Key1 = findViewById(R.id.e3_1);
            e3Key2 = findViewById(R.id.e3_2);
            d3Key1 = findViewById(R.id.d3_1);
            d3Key2 = findViewById(R.id.d3_2);
            d3Key3 = findViewById(R.id.d3_3);
            c3Key1 = findViewById(R.id.c3_1);
            c3Key2 = findViewById(R.id.c3_2);
            aSharp4Key = findViewById(R.id.a_hash_4);
            gSharp3Key = findViewById(R.id.g_hash_3);
            fSharp3Key = findViewById(R.id.f_hash_3);
            dSharp3Key = findViewById(R.id.d_hash_3);
            cSharp3Key = findViewById(R.id.c_hash_3);
            b5Key1 = findViewById(R.id.b5_1);
            b5Key2 = findViewById(R.id.b5_2);
            a5Key1 = findViewById(R.id.a5_1);
            a5Key2 = findViewById(R.id.a5_2);
            a5Key3 = findViewById(R.id.a5_3);
            g4Key1 = findViewById(R.id.g4_1);
            g4Key2 = findViewById(R.id.g4_2);
            g4Key3 = findViewById(R.id.g4_3);
            f4Key1 = findViewById(R.id.f4_1);
            f4Key2 = findViewById(R.id.f4_2);
            e4Key1 = findViewById(R.id.e4_1);
            e4Key2 = findViewById(R.id.e4_2);
            d4Key1 = findViewById(R.id.d4_1);
            d4Key2 = findViewById(R.id.d4_2);
            d4Key3 = findViewById(R.id.d4_3);
            c4Key1 = findViewById(R.id.c4_1);
            c4Key2 = findViewById(R.id.c4_2);
            aSharp5Key = findViewById(R.id.a_hash_5);
            gSharp4Key = findViewById(R.id.g_hash_4);
            fSharp4Key = findViewById(R.id.f_hash_4);
            dSharp4Key = findViewById(R.id.d_hash_4);
            cSharp4Key = findViewById(R.id.c_hash_4);
            // The last group. Its B and A views carry octave number 6 while its G to C views carry
            // 5, so this group includes the highest-numbered IDs the keyboard looks up.
            b6Key1 = findViewById(R.id.b6_1);
            b6Key2 = findViewById(R.id.b6_2);
            a6Key1 = findViewById(R.id.a6_1);
            a6Key2 = findViewById(R.id.a6_2);
            a6Key3 = findViewById(R.id.a6_3);
            g5Key1 = findViewById(R.id.g5_1);
            g5Key2 = findViewById(R.id.g5_2);
            g5Key3 = findViewById(R.id.g5_3);
            f5Key1 = findViewById(R.id.f5_1);
            f5Key2 = findViewById(R.id.f5_2);
            e5Key1 = findViewById(R.id.e5_1);
            e5Key2 = findViewById(R.id.e5_2);
            d5Key1 = findViewById(R.id.d5_1);
            d5Key2 = findViewById(R.id.d5_2);
            d5Key3 = findViewById(R.id.d5_3);
            c5Key1 = findViewById(R.id.c5_1);
            c5Key2 = findViewById(R.id.c5_2);
            aSharp6Key = findViewById(R.id.a_hash_6);
            gSharp5Key = findViewById(R.id.g_hash_5);
            fSharp5Key = findViewById(R.id.f_hash_5);
            dSharp5Key = findViewById(R.id.d_hash_5);
            cSharp5Key = findViewById(R.id.c_hash_5);

            // FIT_XY scales each drawable to the view's exact width and height without keeping its
            // aspect ratio, so a key image always covers its view's bounds. This phase
            // dereferences every key field in turn. If, for example, g3_2 is missing from the
            // layout, the lookup at g3Key2 stores null, and the call here on g3Key2 throws. The
            // catch block then takes over, and every key after it in this list keeps its default
            // scale type.
            c1Key1.setScaleType(ScaleType.FIT_XY);
            c1Key2.setScaleType(ScaleType.FIT_XY);
            b2Key1.setScaleType(ScaleType.FIT_XY);
            b2Key2.setScaleType(ScaleType.FIT_XY);
            a2Key1.setScaleType(ScaleType.FIT_XY);
            a2Key2.setScaleType(ScaleType.FIT_XY);
            a2Key3.setScaleType(ScaleType.FIT_XY);
            g1Key1.setScaleType(ScaleType.FIT_XY);
            g1Key2.setScaleType(ScaleType.FIT_XY);
            g1Key3.setScaleType(ScaleType.FIT_XY);
            f1Key1.setScaleType(ScaleType.FIT_XY);
            f1Key2.setScaleType(ScaleType.FIT_XY);
            e1Key1.setScaleType(ScaleType.FIT_XY);
            e1Key2.setScaleType(ScaleType.FIT_XY);
            d1Key1.setScaleType(ScaleType.FIT_XY);
            d1Key2.setScaleType(ScaleType.FIT_XY);
            d1Key3.setScaleType(ScaleType.FIT_XY);
            c1Key1.setScaleType(ScaleType.FIT_XY);
            c1Key2.setScaleType(ScaleType.FIT_XY);
            // Sharp keys get the same stretch as the letter-note views. Their order in this list
            // (a, c, d, f, g) differs from the lookup order (a, g, f, d, c). Only the order of
            // this phase decides which keys are left unstretched after a null.
            aSharp2Key.setScaleType(ScaleType.FIT_XY);
            cSharp1Key.setScaleType(ScaleType.FIT_XY);
            dSharp1Key.setScaleType(ScaleType.FIT_XY);
            fSharp1Key.setScaleType(ScaleType.FIT_XY);
            gSharp1Key.setScaleType(ScaleType.FIT_XY);
            b3Key1.setScaleType(ScaleType.FIT_XY);
            b3Key2.setScaleType(ScaleType.FIT_XY);
            a3Key1.setScaleType(ScaleType.FIT_XY);
            a3Key2.setScaleType(ScaleType.FIT_XY);
            a3Key3.setScaleType(ScaleType.FIT_XY);
            g2Key1.setScaleType(ScaleType.FIT_XY);
            g2Key2.setScaleType(ScaleType.FIT_XY);
            g2Key3.setScaleType(ScaleType.FIT_XY);
            f2Key1.setScaleType(ScaleType.FIT_XY);
            f2Key2.setScaleType(ScaleType.FIT_XY);
            e2Key1.setScaleType(ScaleType.FIT_XY);
            e2Key2.setScaleType(ScaleType.FIT_XY);
            d2Key1.setScaleType(ScaleType.FIT_XY);
            d2Key2.setScaleType(ScaleType.FIT_XY);
            d2Key3.setScaleType(ScaleType.FIT_XY);
            c2Key1.setScaleType(ScaleType.FIT_XY);
            c2Key2.setScaleType(ScaleType.FIT_XY);
            aSharp3Key.setScaleType(ScaleType.FIT_XY);
            cSharp2Key.setScaleType(ScaleType.FIT_XY);
            dSharp2Key.setScaleType(ScaleType.FIT_XY);
            fSharp2Key.setScaleType(ScaleType.FIT_XY);
            gSharp2Key.setScaleType(ScaleType.FIT_XY);
            b4Key1.setScaleType(ScaleType.FIT_XY);
            b4Key2.setScaleType(ScaleType.FIT_XY);
            a4Key1.setScaleType(ScaleType.FIT_XY);
            a4Key2.setScaleType(ScaleType.FIT_XY);
            a4Key3.setScaleType(ScaleType.FIT_XY);
            g3Key1.setScaleType(ScaleType.FIT_XY);
            g3Key2.setScaleType(ScaleType.FIT_XY);
            g3Key3.setScaleType(ScaleType.FIT_XY);
            f3Key1.setScaleType(ScaleType.FIT_XY);
            f3Key2.setScaleType(ScaleType.FIT_XY);
            e3Key1.setScaleType(ScaleType.FIT_XY);
            e3Key2.setScaleType(ScaleType.FIT_XY);
            d3Key1.setScaleType(ScaleType.FIT_XY);
            d3Key2.setScaleType(ScaleType.FIT_XY);
            d3Key3.setScaleType(ScaleType.FIT_XY);
            c3Key1.setScaleType(ScaleType.FIT_XY);
            c3Key2.setScaleType(ScaleType.FIT_XY);
            aSharp4Key.setScaleType(ScaleType.FIT_XY);
            cSharp3Key.setScaleType(ScaleType.FIT_XY);
            dSharp3Key.setScaleType(ScaleType.FIT_XY);
            fSharp3Key.setScaleType(ScaleType.FIT_XY);
            gSharp3Key.setScaleType(ScaleType.FIT_XY);
            // Order within this phase matters only when a key is null. Keys earlier in the list
            // are already stretched when the exception is thrown, and keys later in the list are
            // not.
            b5Key1.setScaleType(ScaleType.FIT_XY);
            b5Key2.setScaleType(ScaleType.FIT_XY);
            a5Key1.setScaleType(ScaleType.FIT_XY);
            a5Key2.setScaleType(ScaleType.FIT_XY);
            a5Key3.setScaleType(ScaleType.FIT_XY);
            g4Key1.setScaleType(ScaleType.FIT_XY);
            g4Key2.setScaleType(ScaleType.FIT_XY);
            g4Key3.setScaleType(ScaleType.FIT_XY);
            f4Key1.setScaleType(ScaleType.FIT_XY);
            f4Key2.setScaleType(ScaleType.FIT_XY);
            e4Key1.setScaleType(ScaleType.FIT_XY);
            e4Key2.setScaleType(ScaleType.FIT_XY);
            d4Key1.setScaleType(ScaleType.FIT_XY);
            d4Key2.setScaleType(ScaleType.FIT_XY);
            d4Key3.setScaleType(ScaleType.FIT_XY);
            c4Key1.setScaleType(ScaleType.FIT_XY);
            c4Key2.setScaleType(ScaleType.FIT_XY);
            aSharp5Key.setScaleType(ScaleType.FIT_XY);
            cSharp4Key.setScaleType(ScaleType.FIT_XY);
            dSharp4Key.setScaleType(ScaleType.FIT_XY);
            fSharp4Key.setScaleType(ScaleType.FIT_XY);
            gSharp4Key.setScaleType(ScaleType.FIT_XY);
            b6Key1.setScaleType(ScaleType.FIT_XY);
            b6Key2.setScaleType(ScaleType.FIT_XY);
            a6Key1.setScaleType(ScaleType.FIT_XY);
            a6Key2.setScaleType(ScaleType.FIT_XY);
            a6Key3.setScaleType(ScaleType.FIT_XY);
            g5Key1.setScaleType(ScaleType.FIT_XY);
            g5Key2.setScaleType(ScaleType.FIT_XY);
            g5Key3.setScaleType(ScaleType.FIT_XY);
            f5Key1.setScaleType(ScaleType.FIT_XY);
            f5Key2.setScaleType(ScaleType.FIT_XY);
            e5Key1.setScaleType(ScaleType.FIT_XY);
            e5Key2.setScaleType(ScaleType.FIT_XY);
            d5Key1.setScaleType(ScaleType.FIT_XY);
            d5Key2.setScaleType(ScaleType.FIT_XY);
            d5Key3.setScaleType(ScaleType.FIT_XY);
            c5Key1.setScaleType(ScaleType.FIT_XY);
            c5Key2.setScaleType(ScaleType.FIT_XY);
            aSharp6Key.setScaleType(ScaleType.FIT_XY);
            cSharp5Key.setScaleType(ScaleType.FIT_XY);
            dSharp5Key.setScaleType(ScaleType.FIT_XY);
            fSharp5Key.setScaleType(ScaleType.FIT_XY);
            gSharp5Key.setScaleType(ScaleType.FIT_XY);
        } catch (NullPointerException e) {
            // The method prints the trace and returns normally, so the caller cannot tell that
            // binding stopped partway. Every field assigned before the failure keeps its view, and
            // any field assigned after a missing one still holds whatever the lookup returned,
            // null or not.
            e.printStackTrace();
        }
    }
}
