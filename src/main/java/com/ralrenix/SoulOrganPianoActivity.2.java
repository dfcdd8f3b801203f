/*
 * Looks up the screen's control buttons and five groups of piano key images by resource id,
 * storing each in a field, then gives every key image FIT_XY scaling so its drawable stretches to
 * the view's bounds on both axes. bindViews has to run after a content view holding these ids is
 * in place, because before that findViewById returns null and the first setScaleType call on a key
 * field throws. That NullPointerException is caught and printed, so keys after the failing one
 * keep their default scale type and the method still returns normally. The fields stay as instance
 * state for the rest of the class.
 */
package com.ralrenix;

import android.media.SoundPool;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.Piano.Keyboard.Classic_Music.R;

import listeners.KeyTouchHandler;

public class SoulOrganPianoActivity extends AppCompatActivity
        implements android.media.SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {
    /**
     * White key views for the first group, in which A and B carry the next number. c1 through g1
     * sit with a2 and b2. Most notes are split into two or three images. Id suffixes _1, _2 and _3
     * map to Left, Right and Overlay, or _1 and _2 map to Key and Overlay. E has no overlay field
     * in this group.
     */
    private ImageView c1Key, c1Overlay, d1Left, d1Right, d1Overlay, e1Left, e1Right, f1Key, f1Overlay, g1Left, g1Right, g1Overlay, a2Left, a2Right, a2Overlay, b2Key, b2Overlay;
    /**
     * Black key views for the first group, one image each. The A sharp is numbered with the
     * following A, so aSharp2Overlay belongs with c1 to b2, not with a1.
     */
    private ImageView cSharp1Overlay, dSharp1Overlay, fSharp1Overlay, gSharp1Overlay, aSharp2Overlay;
    private ImageView c2Key, c2Overlay, d2Left, d2Right, d2Overlay, e2Left, e2Right, f2Key, f2Overlay, g2Left, g2Right, g2Overlay, a3Left, a3Right, a3Overlay, b3Key, b3Overlay;
    private ImageView cSharp2Overlay, dSharp2Overlay, fSharp2Overlay, gSharp2Overlay, aSharp3Overlay;
    /**
     * This group differs from the other four: E is a Key and Overlay pair (e3_1, e3_2) rather than
     * a Left and Right pair. Code that treats every E as two halves must special-case e3.
     */
    private ImageView c3Key, c3Overlay, d3Left, d3Right, d3Overlay, e3Key, e3Overlay, f3Key, f3Overlay, g3Left, g3Right, g3Overlay, a4Left, a4Right, a4Overlay, b4Key, b4Overlay;
    private ImageView cSharp3Overlay, dSharp3Overlay, fSharp3Overlay, gSharp3Overlay, aSharp4Overlay;
    private ImageView c4Key, c4Overlay, d4Left, d4Right, d4Overlay, e4Left, e4Right, f4Key, f4Overlay, g4Left, g4Right, g4Overlay, a5Left, a5Right, a5Overlay, b5Key, b5Overlay;
    private ImageView cSharp4Overlay, dSharp4Overlay, fSharp4Overlay, gSharp4Overlay, aSharp5Overlay;
    private ImageView c5Key, c5Overlay, d5Left, d5Right, d5Overlay, e5Left, e5Right, f5Key, f5Overlay, g5Left, g5Right, g5Overlay, a6Left, a6Right, a6Overlay, b6Key, b6Overlay;
    private ImageView cSharp5Overlay, dSharp5Overlay, fSharp5Overlay, gSharp5Overlay, aSharp6Overlay;
    /**
     * Held as a Button, unlike the other controls, which are ImageViews. Its id must resolve to a
     * Button or the cast fails.
     */
    Button giftButton;
    /**
     * Control views bound by id. They never receive a scale type here, so a null among them does
     * not trigger the catch below.
     */
    ImageView aboutButton, previousButton, nextButton, recordButton, playButton, saveListButton, pianoCategoryButton;

    /**
     * Fills every view field from the current layout, then sets scaling on the key images only.
     * All lookups finish before any setScaleType call, so a missing id leaves that one field null
     * without stopping the other lookups. A view of the wrong type under one of these ids throws
     * ClassCastException at its cast. The catch clause does not cover that, so it propagates to
     * the caller. Calling the method again re-reads all fields from the current layout.
     */
    public void bindViews() {
        // The try covers only NullPointerException, which in this block can come only from calling
        // setScaleType on a key field whose lookup returned null.
        try {
            // Controls are bound first and are independent of the keys. A null here does not stop
            // the key lookups that follow.
            aboutButton = (ImageView) this.findViewById(R.id.about_button);
            giftButton = (Button) this.findViewById(R.id.gift_button);
            previousButton = (ImageView) this.findViewById(R.id.previous_button);
            nextButton = (ImageView) this.findViewById(R.id.next_button);
            recordButton = (ImageView) this.findViewById(R.id.record_button);
            playButton = (ImageView) this.findViewById(R.id.play_button);
            saveListButton = (ImageView) this.findViewById(R.id.saveList_button);
            pianoCategoryButton = (ImageView) this.findViewById(R.id.piano_category_button);
            // First group, bound from B down to C, then its black keys. For B the pattern is b2_1
            // to b2Key and b2_2 to b2Overlay. A three-part note like a2 uses a2_1, a2_2 and a2_3
            // for Left, Right and Overlay.
            b2Key = (ImageView) findViewById(R.id.b2_1);
            b2Overlay = (ImageView) findViewById(R.id.b2_2);
            a2Left = (ImageView) findViewById(R.id.a2_1);
            a2Right = (ImageView) findViewById(R.id.a2_2);
            a2Overlay = (ImageView) findViewById(R.id.a2_3);
            g1Left = (ImageView) findViewById(R.id.g1_1);
            g1Right = (ImageView) findViewById(R.id.g1_2);
            g1Overlay = (ImageView) findViewById(R.id. g1_3);
            f1Key = (ImageView) findViewById(R.id.f1_1);
            f1Overlay = (ImageView) findViewById(R.id.f1_2);
            e1Left = (ImageView) findViewById(R.id.e1_1);
            e1Right = (ImageView) findViewById(R.id.e1_2);
            d1Left = (ImageView) findViewById(R.id.d1_1);
            d1Right = (ImageView) findViewById(R.id.d1_2);
            d1Overlay = (ImageView) findViewById(R.id.d1_3);
            c1Key = (ImageView) findViewById(R.id.c1_1);
            c1Overlay = (ImageView) findViewById(R.id.c1_2);
            // Black keys use ids of the form x_hash_N. N follows the same numbering as the fields,
            // so a_hash_2 feeds aSharp2Overlay.
            aSharp2Overlay = (ImageView) findViewById(R.id.a_hash_2);
            gSharp1Overlay = (ImageView) findViewById(R.id.g_hash_1);
            fSharp1Overlay = (ImageView) findViewById(R.id.f_hash_1);
            dSharp1Overlay = (ImageView) findViewById(R.id.d_hash_1);
            cSharp1Overlay = (ImageView) findViewById(R.id.c_hash_1);
            // Second group, same order and suffix pattern as the first: b3 and a3 with g2 down to
            // c2, then the black keys.
            b3Key = (ImageView) findViewById(R.id.b3_1);
            b3Overlay = (ImageView) findViewById(R.id.b3_2);
            a3Left = (ImageView) findViewById(R.id.a3_1);
            a3Right = (ImageView) findViewById(R.id.a3_2);
            a3Overlay = (ImageView) findViewById(R.id.a3_3);
            g2Left = (ImageView) findViewById(R.id.g2_1);
            g2Right = (ImageView) findViewById(R.id.g2_2);
            g2Overlay = (ImageView) findViewById(R.id.g2_3);
            f2Key = (ImageView) findViewById(R.id.f2_1);
            f2Overlay = (ImageView) findViewById(R.id.f2_2);
            e2Left = (ImageView) findViewById(R.id.e2_1);
            e2Right = (ImageView) findViewById(R.id.e2_2);
            d2Left = (ImageView) findViewById(R.id.d2_1);
            d2Right = (ImageView) findViewById(R.id.d2_2);
            d2Overlay = (ImageView) findViewById(R.id.d2_3);
            c2Key = (ImageView) findViewById(R.id.c2_1);
            c2Overlay = (ImageView) findViewById(R.id.c2_2);
            aSharp3Overlay = (ImageView) findViewById(R.id.a_hash_3);
            gSharp2Overlay = (ImageView) findViewById(R.id.g_hash_2);
            fSharp2Overlay = (ImageView) findViewById(R.id.f_hash_2);
            dSharp2Overlay = (ImageView) findViewById(R.id.d_hash_2);
            cSharp2Overlay = (ImageView) findViewById(R.id.c_hash_2);
            // Third group. It follows the same pattern except for E below.
            b4Key = (ImageView) findViewById(R.id.b4_1);
            b4Overlay = (ImageView) findViewById(R.id.b4_2);
            a4Left = (ImageView) findViewById(R.id.a4_1);
            a4Right = (ImageView) findViewById(R.id.a4_2);
            a4Overlay = (ImageView) findViewById(R.id.a4_3);
            g3Left = (ImageView) findViewById(R.id.g3_1);
            g3Right = (ImageView) findViewById(R.id.g3_2);
            g3Overlay = (ImageView) findViewById(R.id.g3_3);
            f3Key = (ImageView) findViewById(R.id.f3_1);
            f3Overlay = (ImageView) findViewById(R.id.f3_2);
            // Here e3_1 and e3_2 are read as Key and Overlay. The other groups read their e*_1 and
            // e*_2 ids as Left and Right. Keep the layout ids and these fields in step when
            // editing.
            e3Key = (ImageView) findViewById(R.id.e3_1);
            e3Overlay = (ImageView) findViewById(R.id.e3_2);
            d3Left = (ImageView) findViewById(R.id.d3_1);
            d3Right = (ImageView) findViewById(R.id.d3_2);
            d3Overlay = (ImageView) findViewById(R.id.d3_3);
            c3Key = (ImageView) findViewById(R.id.c3_1);
            c3Overlay = (ImageView) findViewById(R.id.c3_2);
            aSharp4Overlay = (ImageView) findViewById(R.id.a_hash_4);
            gSharp3Overlay = (ImageView) findViewById(R.id.g_hash_3);
            fSharp3Overlay = (ImageView) findViewById(R.id.f_hash_3);
            dSharp3Overlay = (ImageView) findViewById(R.id.d_hash_3);
            cSharp3Overlay = (ImageView) findViewById(R.id.c_hash_3);
            // Fourth group, same two- and three-part pattern as the first and second.
            b5Key = (ImageView) findViewById(R.id.b5_1);
            b5Overlay = (ImageView) findViewById(R.id.b5_2);
            a5Left = (ImageView) findViewById(R.id.a5_1);
            a5Right = (ImageView) findViewById(R.id.a5_2);
            a5Overlay = (ImageView) findViewById(R.id.a5_3);
            g4Left = (ImageView) findViewById(R.id.g4_1);
            g4Right = (ImageView) findViewById(R.id.g4_2);
            g4Overlay = (ImageView) findViewById(R.id.g4_3);
            f4Key = (ImageView) findViewById(R.id.f4_1);
            f4Overlay = (ImageView) findViewById(R.id.f4_2);
            e4Left = (ImageView) findViewById(R.id.e4_1);
            e4Right = (ImageView) findViewById(R.id.e4_2);
            d4Left = (ImageView) findViewById(R.id.d4_1);
            d4Right = (ImageView) findViewById(R.id.d4_2);
            d4Overlay = (ImageView) findViewById(R.id.d4_3);
            c4Key = (ImageView) findViewById(R.id.c4_1);
            c4Overlay = (ImageView) findViewById(R.id.c4_2);
            aSharp5Overlay = (ImageView) findViewById(R.id.a_hash_5);
            gSharp4Overlay = (ImageView) findViewById(R.id.g_hash_4);
            fSharp4Overlay = (ImageView) findViewById(R.id.f_hash_4);
            dSharp4Overlay = (ImageView) findViewById(R.id.d_hash_4);
            cSharp4Overlay = (ImageView) findViewById(R.id.c_hash_4);
            // Fifth and last group. The last lookup of the method is cSharp5Overlay.
            b6Key = (ImageView) findViewById(R.id.b6_1);
            b6Overlay = (ImageView) findViewById(R.id.b6_2);
            a6Left = (ImageView) findViewById(R.id.a6_1);
            a6Right = (ImageView) findViewById(R.id.a6_2);
            a6Overlay = (ImageView) findViewById(R.id.a6_3);
            g5Left = (ImageView) findViewById(R.id.g5_1);
            g5Right = (ImageView) findViewById(R.id.g5_2);
            g5Overlay = (ImageView) findViewById(R.id.g5_3);
            f5Key = (ImageView) findViewById(R.id.f5_1);
            f5Overlay = (ImageView) findViewById(R.id.f5_2);
            e5Left = (ImageView) findViewById(R.id.e5_1);
            e5Right = (ImageView) findViewById(R.id.e5_2);
            d5Left = (ImageView) findViewById(R.id.d5_1);
            d5Right = (ImageView) findViewById(R.id.d5_2);
            d5Overlay = (ImageView) findViewById(R.id.d5_3);
            c5Key = (ImageView) findViewById(R.id.c5_1);
            c5Overlay = (ImageView) findViewById(R.id.c5_2);
            aSharp6Overlay = (ImageView) findViewById(R.id.a_hash_6);
            gSharp5Overlay = (ImageView) findViewById(R.id.g_hash_5);
            fSharp5Overlay = (ImageView) findViewById(R.id.f_hash_5);
            dSharp5Overlay = (ImageView) findViewById(R.id.d_hash_5);
            cSharp5Overlay = (ImageView) findViewById(R.id.c_hash_5);

            // FIT_XY stretches each drawable independently on width and height to the view's
            // bounds, ignoring aspect ratio. Key slices therefore line up edge to edge whatever
            // size the layout gives them. The first null key field reached in this sequence throws
            // and ends the block. Example: if b2_1 were absent, c1Key and c1Overlay get FIT_XY,
            // then b2Key throws, and every later key keeps its default.
            c1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            c1Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            b2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            b2Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            a2Left.setScaleType(ImageView.ScaleType.FIT_XY);
            a2Right.setScaleType(ImageView.ScaleType.FIT_XY);
            a2Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            g1Left.setScaleType(ImageView.ScaleType.FIT_XY);
            g1Right.setScaleType(ImageView.ScaleType.FIT_XY);
            g1Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            f1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            f1Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            e1Left.setScaleType(ImageView.ScaleType.FIT_XY);
            e1Right.setScaleType(ImageView.ScaleType.FIT_XY);
            d1Left.setScaleType(ImageView.ScaleType.FIT_XY);
            d1Right.setScaleType(ImageView.ScaleType.FIT_XY);
            d1Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            // c1Key and c1Overlay were already set to FIT_XY at the top of this block. This second
            // call leaves them unchanged.
            c1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            c1Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            // Black keys of each group are scaled right after its white keys, in the order A
            // sharp, C sharp, D sharp, F sharp, G sharp. This order decides which of them are
            // already set if one throws.
            aSharp2Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            cSharp1Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            dSharp1Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            fSharp1Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            gSharp1Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            // Second group, scaled in the same B-down-to-C order as its lookups.
            b3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            b3Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            a3Left.setScaleType(ImageView.ScaleType.FIT_XY);
            a3Right.setScaleType(ImageView.ScaleType.FIT_XY);
            a3Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            g2Left.setScaleType(ImageView.ScaleType.FIT_XY);
            g2Right.setScaleType(ImageView.ScaleType.FIT_XY);
            g2Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            f2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            f2Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            e2Left.setScaleType(ImageView.ScaleType.FIT_XY);
            e2Right.setScaleType(ImageView.ScaleType.FIT_XY);
            d2Left.setScaleType(ImageView.ScaleType.FIT_XY);
            d2Right.setScaleType(ImageView.ScaleType.FIT_XY);
            d2Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            c2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            c2Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            aSharp3Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            cSharp2Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            dSharp2Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            fSharp2Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            gSharp2Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            // Third group, scaled the same way.
            b4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            b4Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            a4Left.setScaleType(ImageView.ScaleType.FIT_XY);
            a4Right.setScaleType(ImageView.ScaleType.FIT_XY);
            a4Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            g3Left.setScaleType(ImageView.ScaleType.FIT_XY);
            g3Right.setScaleType(ImageView.ScaleType.FIT_XY);
            g3Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            f3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            f3Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            // The third group's E is scaled as its Key and Overlay pair, matching how it was bound
            // above.
            e3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            e3Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            d3Left.setScaleType(ImageView.ScaleType.FIT_XY);
            d3Right.setScaleType(ImageView.ScaleType.FIT_XY);
            d3Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            c3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            c3Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            aSharp4Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            cSharp3Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            dSharp3Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            fSharp3Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            gSharp3Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            // Fourth group, same order.
            b5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            b5Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            a5Left.setScaleType(ImageView.ScaleType.FIT_XY);
            a5Right.setScaleType(ImageView.ScaleType.FIT_XY);
            a5Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            g4Left.setScaleType(ImageView.ScaleType.FIT_XY);
            g4Right.setScaleType(ImageView.ScaleType.FIT_XY);
            g4Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            f4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            f4Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            e4Left.setScaleType(ImageView.ScaleType.FIT_XY);
            e4Right.setScaleType(ImageView.ScaleType.FIT_XY);
            d4Left.setScaleType(ImageView.ScaleType.FIT_XY);
            d4Right.setScaleType(ImageView.ScaleType.FIT_XY);
            d4Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            c4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            c4Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            aSharp5Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            cSharp4Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            dSharp4Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            fSharp4Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            gSharp4Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            // Fifth group. Once this runs to its last line without a null, every key image has
            // FIT_XY.
            b6Key.setScaleType(ImageView.ScaleType.FIT_XY);
            b6Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            a6Left.setScaleType(ImageView.ScaleType.FIT_XY);
            a6Right.setScaleType(ImageView.ScaleType.FIT_XY);
            a6Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            g5Left.setScaleType(ImageView.ScaleType.FIT_XY);
            g5Right.setScaleType(ImageView.ScaleType.FIT_XY);
            g5Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            f5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            f5Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            e5Left.setScaleType(ImageView.ScaleType.FIT_XY);
            e5Right.setScaleType(ImageView.ScaleType.FIT_XY);
            d5Left.setScaleType(ImageView.ScaleType.FIT_XY);
            d5Right.setScaleType(ImageView.ScaleType.FIT_XY);
            d5Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            c5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            c5Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            aSharp6Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            cSharp5Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            dSharp5Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            fSharp5Overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            gSharp5Overlay.setScaleType(ImageView.ScaleType.FIT_XY);

        } catch (NullPointerException e) {
            // The failure is only printed. The method returns with the fields bound so far, and
            // all lookups have already run by then. Callers get no signal that some keys kept
            // their default scaling.
            e.printStackTrace();
        }

    }


}
