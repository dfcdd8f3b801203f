/*
 * Binds an activity's on-screen piano keyboard to fields: the toolbar controls, plus the image
 * slices that make up five groups of white and sharp keys. initViews first looks up every view by
 * resource id, and only then switches the key slices to FIT_XY scaling, so the activity's layout
 * must be set before it runs. A lookup that finds nothing leaves its field null, and the first
 * null reached in the scaling phase throws a NullPointerException that the method catches and
 * prints. The class also declares itself a SoundPool load listener, a touch listener, a seek bar
 * listener and a KeyTouchHandler, so it can be passed wherever those callbacks are expected.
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

import callbacks.KeyTouchHandler;

public class HeavyMetalPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {

    /**
     * Declared as Button, so the view behind R.id.gift_button must be a Button or a subclass. The
     * generic findViewById casts on assignment, and a mismatch throws ClassCastException, which
     * the NullPointerException handler below does not catch.
     */
    Button actionButton;
    /**
     * These fields have package access, unlike the private key views below, so other classes in
     * com.ralrenix can reach them directly.
     */
    ImageView aboutButton, previousButton, nextButton, recordButton, playButton, saveListButton, pianoCategoryButton;
    /**
     * Names follow note letter plus group number. B, F, E and C use two fields (Side, Face) and A,
     * G and D use three (Part1, Part2, Face), so each group of seven white keys spans 17 fields,
     * and its five sharps add 5 more. Within one group, B and A carry a number one higher than G
     * through C: B2 and A2 sit with G1 to C1, and A sharp 2 sits with G sharp 1 to C sharp 1. The
     * fields hold views from whatever layout was current when initViews ran.
     */
    private ImageView keyB2Side, keyB2Face, keyA2Part1, keyA2Part2, keyA2Face, keyG1Part1, keyG1Part2, keyG1Face,
            keyF1Side, keyF1Face, keyE1Side, keyE1Face, keyD1Part1, keyD1Part2, keyD1Face,
            keyC1Side, keyC1Face, keyB3Side, keyB3Face, keyA3Part1, keyA3Part2, keyA3Face, keyG2Part1,
            keyG2Part2, keyG2Face, keyF2Side, keyF2Face, keyE2Side, keyE2Face, keyD2Part1,
            keyD2Part2, keyD2Face, keyC2Side, keyC2Face, keyB4Side, keyB4Face, keyA4Part1,
            keyA4Part2, keyA4Face, keyG3Part1, keyG3Part2, keyG3Face, keyF3Side, keyF3Face,
            keyE3Side, keyE3Face, keyD3Part1, keyD3Part2, keyD3Face, keyC3Side, keyC3Face,
            keyB5Side, keyB5Face, keyA5Part1, keyA5Part2, keyA5Face, keyG4Part1, keyG4Part2, keyG4Face,
            keyF4Side, keyF4Face, keyE4Side, keyE4Face, keyD4Part1, keyD4Part2, keyD4Face,
            keyC4Side, keyC4Face, keyB6Side, keyB6Face, keyA6Part1, keyA6Part2, keyA6Face, keyG5Part1,
            keyG5Part2, keyG5Face, keyF5Side, keyF5Face, keyE5Side, keyE5Face, keyD5Part1,
            keyD5Part2, keyD5Face, keyC5Side, keyC5Face,
            keyASharp2, keyGSharp1, keyFSharp1, keyDSharp1, keyCSharp1, keyASharp3, keyGSharp2, keyFSharp2,
            keyDSharp2, keyCSharp2, keyASharp4, keyGSharp3, keyFSharp3, keyDSharp3, keyCSharp3,
            keyASharp5, keyGSharp4, keyFSharp4, keyDSharp4, keyCSharp4, keyASharp6, keyGSharp5, keyFSharp5, keyDSharp5, keyCSharp5;

    // Binds the toolbar buttons and key views, then stretches the key images to fill their bounds.
    public void initViews() {
        // One try block spans both the lookup phase and the scaling phase, so a single handler
        // covers a null from any of the scale calls.
        try {

            // Toolbar controls are bound first and are never rescaled below, so they keep whatever
            // scale type the layout gives them.
            aboutButton = findViewById(R.id.about_button);
            // The Button field is filled from the gift_button id; any view type mismatch surfaces
            // here as a ClassCastException rather than a null.
            actionButton = findViewById(R.id.gift_button);
            previousButton = findViewById(R.id.previous_button);
            nextButton = findViewById(R.id.next_button);
            recordButton = findViewById(R.id.record_button);
            playButton = findViewById(R.id.play_button);
            saveListButton = findViewById(R.id.saveList_button);
            pianoCategoryButton = findViewById(R.id.piano_category_button);
            // Group 1 of five. Ids combine note letter and group number with a slice suffix, so
            // b2_1 and b2_2 back the two B2 fields, while a2_1 to a2_3 back the three A2 fields.
            // An absent id does not throw here; it stores null.
            keyB2Side = findViewById(R.id.b2_1);
            keyB2Face = findViewById(R.id.b2_2);
            keyA2Part1 = findViewById(R.id.a2_1);
            keyA2Part2 = findViewById(R.id.a2_2);
            keyA2Face = findViewById(R.id.a2_3);
            keyG1Part1 = findViewById(R.id.g1_1);
            keyG1Part2 = findViewById(R.id.g1_2);
            keyG1Face = findViewById(R.id.g1_3);
            keyF1Side = findViewById(R.id.f1_1);
            keyF1Face = findViewById(R.id.f1_2);
            keyE1Side = findViewById(R.id.e1_1);
            keyE1Face = findViewById(R.id.e1_2);
            keyD1Part1 = findViewById(R.id.d1_1);
            keyD1Part2 = findViewById(R.id.d1_2);
            keyD1Face = findViewById(R.id.d1_3);
            keyC1Side = findViewById(R.id.c1_1);
            keyC1Face = findViewById(R.id.c1_2);
            // Sharp keys are single views with ids in the a_hash_N form; A sharp takes the higher
            // group number, the same as B and A above.
            keyASharp2 = findViewById(R.id.a_hash_2);
            keyGSharp1 = findViewById(R.id.g_hash_1);
            keyFSharp1 = findViewById(R.id.f_hash_1);
            keyDSharp1 = findViewById(R.id.d_hash_1);
            keyCSharp1 = findViewById(R.id.c_hash_1);
            // Group 2 repeats group 1's pattern with every index raised by one (b3_*, a3_*, g2_*
            // down to c2_*, then a_hash_3 and g_hash_2 to c_hash_2). Groups 3 to 5 below do the
            // same.
            keyB3Side = findViewById(R.id.b3_1);
            keyB3Face = findViewById(R.id.b3_2);
            keyA3Part1 = findViewById(R.id.a3_1);
            keyA3Part2 = findViewById(R.id.a3_2);
            keyA3Face = findViewById(R.id.a3_3);
            keyG2Part1 = findViewById(R.id.g2_1);
            keyG2Part2 = findViewById(R.id.g2_2);
            keyG2Face = findViewById(R.id.g2_3);
            keyF2Side = findViewById(R.id.f2_1);
            keyF2Face = findViewById(R.id.f2_2);
            keyE2Side = findViewById(R.id.e2_1);
            keyE2Face = findViewById(R.id.e2_2);
            keyD2Part1 = findViewById(R.id.d2_1);
            keyD2Part2 = findViewById(R.id.d2_2);
            keyD2Face = findViewById(R.id.d2_3);
            keyC2Side = findViewById(R.id.c2_1);
            keyC2Face = findViewById(R.id.c2_2);
            keyASharp3 = findViewById(R.id.a_hash_3);
            keyGSharp2 = findViewById(R.id.g_hash_2);
            keyFSharp2 = findViewById(R.id.f_hash_2);
            keyDSharp2 = findViewById(R.id.d_hash_2);
            keyCSharp2 = findViewById(R.id.c_hash_2);
            keyB4Side = findViewById(R.id.b4_1);
            keyB4Face = findViewById(R.id.b4_2);
            keyA4Part1 = findViewById(R.id.a4_1);
            keyA4Part2 = findViewById(R.id.a4_2);
            keyA4Face = findViewById(R.id.a4_3);
            keyG3Part1 = findViewById(R.id.g3_1);
            keyG3Part2 = findViewById(R.id.g3_2);
            keyG3Face = findViewById(R.id.g3_3);
            keyF3Side = findViewById(R.id.f3_1);
            keyF3Face = findViewById(R.id.f3_2);
            keyE3Side = findViewById(R.id.e3_1);
            keyE3Face = findViewById(R.id.e3_2);
            keyD3Part1 = findViewById(R.id.d3_1);
            keyD3Part2 = findViewById(R.id.d3_2);
            keyD3Face = findViewById(R.id.d3_3);
            keyC3Side = findViewById(R.id.c3_1);
            keyC3Face = findViewById(R.id.c3_2);
            keyASharp4 = findViewById(R.id.a_hash_4);
            keyGSharp3 = findViewById(R.id.g_hash_3);
            keyFSharp3 = findViewById(R.id.f_hash_3);
            keyDSharp3 = findViewById(R.id.d_hash_3);
            keyCSharp3 = findViewById(R.id.c_hash_3);
            keyB5Side = findViewById(R.id.b5_1);
            keyB5Face = findViewById(R.id.b5_2);
            keyA5Part1 = findViewById(R.id.a5_1);
            keyA5Part2 = findViewById(R.id.a5_2);
            keyA5Face = findViewById(R.id.a5_3);
            keyG4Part1 = findViewById(R.id.g4_1);
            keyG4Part2 = findViewById(R.id.g4_2);
            keyG4Face = findViewById(R.id.g4_3);
            keyF4Side = findViewById(R.id.f4_1);
            keyF4Face = findViewById(R.id.f4_2);
            keyE4Side = findViewById(R.id.e4_1);
            keyE4Face = findViewById(R.id.e4_2);
            keyD4Part1 = findViewById(R.id.d4_1);
            keyD4Part2 = findViewById(R.id.d4_2);
            keyD4Face = findViewById(R.id.d4_3);
            keyC4Side = findViewById(R.id.c4_1);
            keyC4Face = findViewById(R.id.c4_2);
            keyASharp5 = findViewById(R.id.a_hash_5);
            keyGSharp4 = findViewById(R.id.g_hash_4);
            keyFSharp4 = findViewById(R.id.f_hash_4);
            keyDSharp4 = findViewById(R.id.d_hash_4);
            keyCSharp4 = findViewById(R.id.c_hash_4);
            // Last group, ending at c5_2 and c_hash_5. After it, every key field has been
            // assigned, null or not, before any of them is dereferenced.
            keyB6Side = findViewById(R.id.b6_1);
            keyB6Face = findViewById(R.id.b6_2);
            keyA6Part1 = findViewById(R.id.a6_1);
            keyA6Part2 = findViewById(R.id.a6_2);
            keyA6Face = findViewById(R.id.a6_3);
            keyG5Part1 = findViewById(R.id.g5_1);
            keyG5Part2 = findViewById(R.id.g5_2);
            keyG5Face = findViewById(R.id.g5_3);
            keyF5Side = findViewById(R.id.f5_1);
            keyF5Face = findViewById(R.id.f5_2);
            keyE5Side = findViewById(R.id.e5_1);
            keyE5Face = findViewById(R.id.e5_2);
            keyD5Part1 = findViewById(R.id.d5_1);
            keyD5Part2 = findViewById(R.id.d5_2);
            keyD5Face = findViewById(R.id.d5_3);
            keyC5Side = findViewById(R.id.c5_1);
            keyC5Face = findViewById(R.id.c5_2);
            keyASharp6 = findViewById(R.id.a_hash_6);
            keyGSharp5 = findViewById(R.id.g_hash_5);
            keyFSharp5 = findViewById(R.id.f_hash_5);
            keyDSharp5 = findViewById(R.id.d_hash_5);
            keyCSharp5 = findViewById(R.id.c_hash_5);
            // Scaling starts only after every lookup, so a missing id cannot keep other fields
            // from being bound; it can only cut this phase short at the first null receiver.
            // FIT_XY stretches each drawable on both axes to its view's bounds without keeping the
            // aspect ratio, so each slice fills its view whatever that view's proportions.
            keyC1Side.setScaleType(ScaleType.FIT_XY);
            keyC1Face.setScaleType(ScaleType.FIT_XY);
            keyB2Side.setScaleType(ScaleType.FIT_XY);
            keyB2Face.setScaleType(ScaleType.FIT_XY);
            keyA2Part1.setScaleType(ScaleType.FIT_XY);
            keyA2Part2.setScaleType(ScaleType.FIT_XY);
            keyA2Face.setScaleType(ScaleType.FIT_XY);
            keyG1Part1.setScaleType(ScaleType.FIT_XY);
            keyG1Part2.setScaleType(ScaleType.FIT_XY);
            keyG1Face.setScaleType(ScaleType.FIT_XY);
            keyF1Side.setScaleType(ScaleType.FIT_XY);
            keyF1Face.setScaleType(ScaleType.FIT_XY);
            keyE1Side.setScaleType(ScaleType.FIT_XY);
            keyE1Face.setScaleType(ScaleType.FIT_XY);
            keyD1Part1.setScaleType(ScaleType.FIT_XY);
            keyD1Part2.setScaleType(ScaleType.FIT_XY);
            keyD1Face.setScaleType(ScaleType.FIT_XY);
            keyC1Side.setScaleType(ScaleType.FIT_XY);
            keyC1Face.setScaleType(ScaleType.FIT_XY);
            // Sharps are scaled in A, C, D, F, G order rather than binding order; this order only
            // decides which calls are skipped if one of these views is null.
            keyASharp2.setScaleType(ScaleType.FIT_XY);
            keyCSharp1.setScaleType(ScaleType.FIT_XY);
            keyDSharp1.setScaleType(ScaleType.FIT_XY);
            keyFSharp1.setScaleType(ScaleType.FIT_XY);
            keyGSharp1.setScaleType(ScaleType.FIT_XY);
            // Group 2 follows the same pattern: B3 through C2 slices, then its five sharps. The
            // next blocks cover groups 3, 4 and 5 in turn.
            keyB3Side.setScaleType(ScaleType.FIT_XY);
            keyB3Face.setScaleType(ScaleType.FIT_XY);
            keyA3Part1.setScaleType(ScaleType.FIT_XY);
            keyA3Part2.setScaleType(ScaleType.FIT_XY);
            keyA3Face.setScaleType(ScaleType.FIT_XY);
            keyG2Part1.setScaleType(ScaleType.FIT_XY);
            keyG2Part2.setScaleType(ScaleType.FIT_XY);
            keyG2Face.setScaleType(ScaleType.FIT_XY);
            keyF2Side.setScaleType(ScaleType.FIT_XY);
            keyF2Face.setScaleType(ScaleType.FIT_XY);
            keyE2Side.setScaleType(ScaleType.FIT_XY);
            keyE2Face.setScaleType(ScaleType.FIT_XY);
            keyD2Part1.setScaleType(ScaleType.FIT_XY);
            keyD2Part2.setScaleType(ScaleType.FIT_XY);
            keyD2Face.setScaleType(ScaleType.FIT_XY);
            keyC2Side.setScaleType(ScaleType.FIT_XY);
            keyC2Face.setScaleType(ScaleType.FIT_XY);
            keyASharp3.setScaleType(ScaleType.FIT_XY);
            keyCSharp2.setScaleType(ScaleType.FIT_XY);
            keyDSharp2.setScaleType(ScaleType.FIT_XY);
            keyFSharp2.setScaleType(ScaleType.FIT_XY);
            keyGSharp2.setScaleType(ScaleType.FIT_XY);
            keyB4Side.setScaleType(ScaleType.FIT_XY);
            keyB4Face.setScaleType(ScaleType.FIT_XY);
            keyA4Part1.setScaleType(ScaleType.FIT_XY);
            keyA4Part2.setScaleType(ScaleType.FIT_XY);
            keyA4Face.setScaleType(ScaleType.FIT_XY);
            keyG3Part1.setScaleType(ScaleType.FIT_XY);
            keyG3Part2.setScaleType(ScaleType.FIT_XY);
            keyG3Face.setScaleType(ScaleType.FIT_XY);
            keyF3Side.setScaleType(ScaleType.FIT_XY);
            keyF3Face.setScaleType(ScaleType.FIT_XY);
            keyE3Side.setScaleType(ScaleType.FIT_XY);
            keyE3Face.setScaleType(ScaleType.FIT_XY);
            keyD3Part1.setScaleType(ScaleType.FIT_XY);
            keyD3Part2.setScaleType(ScaleType.FIT_XY);
            keyD3Face.setScaleType(ScaleType.FIT_XY);
            keyC3Side.setScaleType(ScaleType.FIT_XY);
            keyC3Face.setScaleType(ScaleType.FIT_XY);
            keyASharp4.setScaleType(ScaleType.FIT_XY);
            keyCSharp3.setScaleType(ScaleType.FIT_XY);
            keyDSharp3.setScaleType(ScaleType.FIT_XY);
            keyFSharp3.setScaleType(ScaleType.FIT_XY);
            keyGSharp3.setScaleType(ScaleType.FIT_XY);
            // Group 4, from B5 down to C4, then sharps A sharp 5 and C sharp 4 to G sharp 4.
            keyB5Side.setScaleType(ScaleType.FIT_XY);
            keyB5Face.setScaleType(ScaleType.FIT_XY);
            keyA5Part1.setScaleType(ScaleType.FIT_XY);
            keyA5Part2.setScaleType(ScaleType.FIT_XY);
            keyA5Face.setScaleType(ScaleType.FIT_XY);
            keyG4Part1.setScaleType(ScaleType.FIT_XY);
            keyG4Part2.setScaleType(ScaleType.FIT_XY);
            keyG4Face.setScaleType(ScaleType.FIT_XY);
            keyF4Side.setScaleType(ScaleType.FIT_XY);
            keyF4Face.setScaleType(ScaleType.FIT_XY);
            keyE4Side.setScaleType(ScaleType.FIT_XY);
            keyE4Face.setScaleType(ScaleType.FIT_XY);
            keyD4Part1.setScaleType(ScaleType.FIT_XY);
            keyD4Part2.setScaleType(ScaleType.FIT_XY);
            keyD4Face.setScaleType(ScaleType.FIT_XY);
            keyC4Side.setScaleType(ScaleType.FIT_XY);
            keyC4Face.setScaleType(ScaleType.FIT_XY);
            keyASharp5.setScaleType(ScaleType.FIT_XY);
            keyCSharp4.setScaleType(ScaleType.FIT_XY);
            keyDSharp4.setScaleType(ScaleType.FIT_XY);
            keyFSharp4.setScaleType(ScaleType.FIT_XY);
            keyGSharp4.setScaleType(ScaleType.FIT_XY);
            // Group 5, from B6 down to C5. After its sharps, every key field bound above has been
            // set to FIT_XY, provided none was null.
            keyB6Side.setScaleType(ScaleType.FIT_XY);
            keyB6Face.setScaleType(ScaleType.FIT_XY);
            keyA6Part1.setScaleType(ScaleType.FIT_XY);
            keyA6Part2.setScaleType(ScaleType.FIT_XY);
            keyA6Face.setScaleType(ScaleType.FIT_XY);
            keyG5Part1.setScaleType(ScaleType.FIT_XY);
            keyG5Part2.setScaleType(ScaleType.FIT_XY);
            keyG5Face.setScaleType(ScaleType.FIT_XY);
            keyF5Side.setScaleType(ScaleType.FIT_XY);
            keyF5Face.setScaleType(ScaleType.FIT_XY);
            keyE5Side.setScaleType(ScaleType.FIT_XY);
            keyE5Face.setScaleType(ScaleType.FIT_XY);
            keyD5Part1.setScaleType(ScaleType.FIT_XY);
            keyD5Part2.setScaleType(ScaleType.FIT_XY);
            keyD5Face.setScaleType(ScaleType.FIT_XY);
            keyC5Side.setScaleType(ScaleType.FIT_XY);
            keyC5Face.setScaleType(ScaleType.FIT_XY);
            keyASharp6.setScaleType(ScaleType.FIT_XY);
            keyCSharp5.setScaleType(ScaleType.FIT_XY);
            keyDSharp5.setScaleType(ScaleType.FIT_XY);
            keyFSharp5.setScaleType(ScaleType.FIT_XY);
            keyGSharp5.setScaleType(ScaleType.FIT_XY);
        } catch (NullPointerException n) {
            // Writes the trace to the standard error stream; the field that was null is not
            // recorded anywhere else.
            n.printStackTrace();
        }
    }

}
