/*
 * Gives a piano-keyboard activity references to its toolbar controls and to the image views that
 * draw each key and its *Highlight view. bindViews fills those references from the current content
 * view, then sets every key and highlight image to FIT_XY. The keys come in five groups, each with
 * seven natural notes and five sharps. A natural note has either one key image or a left/right
 * pair, plus a highlight view. A sharp has only a highlight view. The fields are null until
 * bindViews runs, and stay null for any id the layout lacks.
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

/**
 * Declared as the listener for SoundPool load completion, view touches and seek-bar changes, and
 * as a KeyTouchHandler. The body shown here holds only the view references and the binding step.
 */
public class HarpsichordStringPianoActivity extends AppCompatActivity
        implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {
    /**
     * Key fields are private and start null. The B, C, E and F notes have one key image plus a
     * highlight. The A, D and G notes have a KeyLeft/KeyRight pair plus a highlight. Sharps have
     * only a highlight. The declaration order is unrelated to the order in which bindViews assigns
     * them.
     */
    private ImageView g2Highlight;
    private ImageView c4Key;
    private ImageView f2Key;
    private ImageView c4Highlight;
    private ImageView f2Highlight;
    private ImageView aSharp5Highlight;
    private ImageView e2KeyLeft;
    private ImageView gSharp4Highlight;
    private ImageView e2Highlight;
    private ImageView fSharp4Highlight;
    private ImageView d2KeyLeft;
    private ImageView dSharp4Highlight;
    private ImageView d2KeyRight;
    private ImageView cSharp4Highlight;
    private ImageView d2Highlight;
    private ImageView b6Key;
    private ImageView c2Key;
    private ImageView b6Highlight;
    private ImageView c2Highlight;
    private ImageView a6KeyLeft;
    private ImageView aSharp3Highlight;
    private ImageView a6KeyRight;
    private ImageView gSharp2Highlight;
    private ImageView a6Highlight;
    /**
     * Toolbar references have default (package) access, unlike the private key fields. bindViews
     * looks them up but leaves their scale type as the layout sets it.
     */
    ImageView aboutButton;
    /**
     * This is the only reference typed as Button. Its lookup casts to Button, so the view with
     * that id must be a Button or a subclass. Otherwise a ClassCastException escapes, because the
     * catch handles only NullPointerException.
     */
    Button gift_button;
    ImageView previousButton;
    ImageView nextButton;
    ImageView pianoCategoryButton;
    private ImageView fSharp2Highlight;
    private ImageView g5KeyLeft;
    private ImageView dSharp2Highlight;
    private ImageView g5KeyRight;
    private ImageView cSharp2Highlight;
    private ImageView g5Highlight;
    ImageView recordButton;
    private ImageView b4Key;
    private ImageView f5Key;
    ImageView playButton;
    private ImageView b4Highlight;
    private ImageView f5Highlight;
    ImageView saveListButton;
    private ImageView a4KeyLeft;
    private ImageView e5Key;
    private ImageView a4KeyRight;
    private ImageView e5Highlight;
    private ImageView a4Highlight;
    private ImageView d5KeyLeft;
    private ImageView g3KeyLeft;
    private ImageView d5KeyRight;
    private ImageView g3KeyRight;
    private ImageView d5Highlight;
    private ImageView g3Highlight;
    private ImageView c5Key;
    private ImageView b2Key;
    private ImageView f3Key;
    private ImageView c5Highlight;
    private ImageView b2Highlight;
    private ImageView f3Highlight;
    private ImageView aSharp6Highlight;
    private ImageView a2KeyLeft;
    private ImageView e3Key;
    private ImageView gSharp5Highlight;
    private ImageView a2KeyRight;
    private ImageView e3Highlight;
    private ImageView fSharp5Highlight;
    private ImageView a2Highlight;
    private ImageView d3KeyLeft;
    private ImageView dSharp5Highlight;
    private ImageView g1KeyLeft;
    private ImageView d3KeyRight;
    private ImageView cSharp5Highlight;
    private ImageView g1KeyRight;
    private ImageView d3Highlight;
    private ImageView g1Highlight;
    private ImageView c3Key;
    private ImageView f1Key;
    private ImageView c3Highlight;
    private ImageView f1Highlight;
    private ImageView aSharp4Highlight;
    private ImageView e1Key;
    private ImageView gSharp3Highlight;
    private ImageView e1Highlight;
    private ImageView fSharp3Highlight;
    private ImageView d1KeyLeft;
    private ImageView dSharp3Highlight;
    private ImageView d1KeyRight;
    private ImageView cSharp3Highlight;
    private ImageView d1Highlight;
    private ImageView b5Key;
    private ImageView c1Key;
    private ImageView b5Highlight;
    private ImageView c1Highlight;
    private ImageView a5KeyLeft;
    private ImageView aSharp2Highlight;
    private ImageView a5KeyRight;
    private ImageView gSharp1Highlight;
    private ImageView a5Highlight;
    private ImageView fSharp1Highlight;
    private ImageView g4KeyLeft;
    private ImageView dSharp1Highlight;
    private ImageView g4KeyRight;
    private ImageView cSharp1Highlight;
    private ImageView g4Highlight;
    private ImageView b3Key;
    private ImageView f4Key;
    private ImageView b3Highlight;
    private ImageView f4Highlight;
    private ImageView a3KeyLeft;
    private ImageView e4Key;
    private ImageView a3KeyRight;
    private ImageView e4Highlight;
    private ImageView a3Highlight;
    private ImageView d4KeyLeft;
    private ImageView g2KeyLeft;
    private ImageView d4KeyRight;
    private ImageView g2KeyRight;
    private ImageView d4Highlight;

    // Looks up the toolbar buttons and all key views; key images are stretched to fill their bounds.
    public void bindViews() {
        // One try covers both the lookup phase and the scaling phase, and only
        // NullPointerException is caught. findViewById returns null, rather than throwing, for an
        // id that is absent from the current view tree. So a missing view does not stop the
        // lookups. It surfaces later, at that view's first setScaleType call.
        try {
            // This must run after the activity's content view is set to a layout that defines
            // these ids. If it runs earlier, every lookup yields null and the very first
            // setScaleType call throws, so no key gets stretched.
            aboutButton = (ImageView) findViewById(R.id.about_button);
            gift_button = (Button) findViewById(R.id.gift_button);
            previousButton = (ImageView) findViewById(R.id.previous_button);
            nextButton = (ImageView) findViewById(R.id.next_button);
            recordButton = (ImageView) findViewById(R.id.record_button);
            playButton = (ImageView) findViewById(R.id.play_button);
            saveListButton = (ImageView) findViewById(R.id.saveList_button);
            pianoCategoryButton = (ImageView) findViewById(R.id.piano_category_button);
            // First group of seven natural notes: b2, a2, g1, f1, e1, d1, c1. Two-part keys map _1
            // and _2 to left and right and _3 to the highlight. Single keys map _1 to the key and
            // _2 to the highlight.
            b2Key = (ImageView) findViewById(R.id.b2_1);
            b2Highlight = (ImageView) findViewById(R.id.b2_2);
            a2KeyLeft = (ImageView) findViewById(R.id.a2_1);
            a2KeyRight = (ImageView) findViewById(R.id.a2_2);
            a2Highlight = (ImageView) findViewById(R.id.a2_3);
            // g1 follows the three-id pattern: g1_1 and g1_2 are the two key halves, and g1_3 is
            // the highlight.
            g1KeyLeft = (ImageView) findViewById(R.id.g1_1);
            g1KeyRight = (ImageView) findViewById(R.id.g1_2);
            g1Highlight = (ImageView) findViewById(R.id.g1_3);
            f1Key = (ImageView) findViewById(R.id.f1_1);
            f1Highlight = (ImageView) findViewById(R.id.f1_2);
            e1Key = (ImageView) findViewById(R.id.e1_1);
            e1Highlight = (ImageView) findViewById(R.id.e1_2);
            d1KeyLeft = (ImageView) findViewById(R.id.d1_1);
            d1KeyRight = (ImageView) findViewById(R.id.d1_2);
            d1Highlight = (ImageView) findViewById(R.id.d1_3);
            c1Key = (ImageView) findViewById(R.id.c1_1);
            c1Highlight = (ImageView) findViewById(R.id.c1_2);
            // Each group has five sharp highlights with a_hash_N style ids. The A sharp carries
            // the same number as the group's a and b keys (a_hash_2 here), while the C, D, F and G
            // sharps carry the lower number (1 here).
            aSharp2Highlight = (ImageView) findViewById(R.id.a_hash_2);
            gSharp1Highlight = (ImageView) findViewById(R.id.g_hash_1);
            fSharp1Highlight = (ImageView) findViewById(R.id.f_hash_1);
            dSharp1Highlight = (ImageView) findViewById(R.id.d_hash_1);
            cSharp1Highlight = (ImageView) findViewById(R.id.c_hash_1);
            // Groups two to five repeat the first group's pattern with every number raised by one
            // each time. That gives 35 natural notes and 25 sharp highlights overall.
            b3Key = (ImageView) findViewById(R.id.b3_1);
            b3Highlight = (ImageView) findViewById(R.id.b3_2);
            a3KeyLeft = (ImageView) findViewById(R.id.a3_1);
            a3KeyRight = (ImageView) findViewById(R.id.a3_2);
            a3Highlight = (ImageView) findViewById(R.id.a3_3);
            g2KeyLeft = (ImageView) findViewById(R.id.g2_1);
            g2KeyRight = (ImageView) findViewById(R.id.g2_2);
            g2Highlight = (ImageView) findViewById(R.id.g2_3);
            f2Key = (ImageView) findViewById(R.id.f2_1);
            f2Highlight = (ImageView) findViewById(R.id.f2_2);
            // e2 is bound through a field named KeyLeft, but it uses only e2_1 and e2_2. So it
            // follows the single-key pattern, like e1, e3, e4 and e5.
            e2KeyLeft = (ImageView) findViewById(R.id.e2_1);
            e2Highlight = (ImageView) findViewById(R.id.e2_2);
            d2KeyLeft = (ImageView) findViewById(R.id.d2_1);
            d2KeyRight = (ImageView) findViewById(R.id.d2_2);
            d2Highlight = (ImageView) findViewById(R.id.d2_3);
            c2Key = (ImageView) findViewById(R.id.c2_1);
            c2Highlight = (ImageView) findViewById(R.id.c2_2);
            aSharp3Highlight = (ImageView) findViewById(R.id.a_hash_3);
            gSharp2Highlight = (ImageView) findViewById(R.id.g_hash_2);
            fSharp2Highlight = (ImageView) findViewById(R.id.f_hash_2);
            dSharp2Highlight = (ImageView) findViewById(R.id.d_hash_2);
            cSharp2Highlight = (ImageView) findViewById(R.id.c_hash_2);
            // Third group: b4, a4, g3, f3, e3, d3, c3, then the sharps a_hash_4 and c_hash_3 to
            // g_hash_3.
            b4Key = (ImageView) findViewById(R.id.b4_1);
            b4Highlight = (ImageView) findViewById(R.id.b4_2);
            a4KeyLeft = (ImageView) findViewById(R.id.a4_1);
            a4KeyRight = (ImageView) findViewById(R.id.a4_2);
            a4Highlight = (ImageView) findViewById(R.id.a4_3);
            g3KeyLeft = (ImageView) findViewById(R.id.g3_1);
            g3KeyRight = (ImageView) findViewById(R.id.g3_2);
            g3Highlight = (ImageView) findViewById(R.id.g3_3);
            f3Key = (ImageView) findViewById(R.id.f3_1);
            f3Highlight = (ImageView) findViewById(R.id.f3_2);
            e3Key = (ImageView) findViewById(R.id.e3_1);
            e3Highlight = (ImageView) findViewById(R.id.e3_2);
            d3KeyLeft = (ImageView) findViewById(R.id.d3_1);
            d3KeyRight = (ImageView) findViewById(R.id.d3_2);
            d3Highlight = (ImageView) findViewById(R.id.d3_3);
            c3Key = (ImageView) findViewById(R.id.c3_1);
            c3Highlight = (ImageView) findViewById(R.id.c3_2);
            aSharp4Highlight = (ImageView) findViewById(R.id.a_hash_4);
            gSharp3Highlight = (ImageView) findViewById(R.id.g_hash_3);
            fSharp3Highlight = (ImageView) findViewById(R.id.f_hash_3);
            dSharp3Highlight = (ImageView) findViewById(R.id.d_hash_3);
            cSharp3Highlight = (ImageView) findViewById(R.id.c_hash_3);
            // Fourth group: b5, a5, g4, f4, e4, d4, c4, then the sharps a_hash_5 and c_hash_4 to
            // g_hash_4.
            b5Key = (ImageView) findViewById(R.id.b5_1);
            b5Highlight = (ImageView) findViewById(R.id.b5_2);
            a5KeyLeft = (ImageView) findViewById(R.id.a5_1);
            a5KeyRight = (ImageView) findViewById(R.id.a5_2);
            a5Highlight = (ImageView) findViewById(R.id.a5_3);
            g4KeyLeft = (ImageView) findViewById(R.id.g4_1);
            g4KeyRight = (ImageView) findViewById(R.id.g4_2);
            g4Highlight = (ImageView) findViewById(R.id.g4_3);
            f4Key = (ImageView) findViewById(R.id.f4_1);
            f4Highlight = (ImageView) findViewById(R.id.f4_2);
            e4Key = (ImageView) findViewById(R.id.e4_1);
            e4Highlight = (ImageView) findViewById(R.id.e4_2);
            d4KeyLeft = (ImageView) findViewById(R.id.d4_1);
            d4KeyRight = (ImageView) findViewById(R.id.d4_2);
            d4Highlight = (ImageView) findViewById(R.id.d4_3);
            c4Key = (ImageView) findViewById(R.id.c4_1);
            c4Highlight = (ImageView) findViewById(R.id.c4_2);
            aSharp5Highlight = (ImageView) findViewById(R.id.a_hash_5);
            gSharp4Highlight = (ImageView) findViewById(R.id.g_hash_4);
            fSharp4Highlight = (ImageView) findViewById(R.id.f_hash_4);
            dSharp4Highlight = (ImageView) findViewById(R.id.d_hash_4);
            cSharp4Highlight = (ImageView) findViewById(R.id.c_hash_4);
            // Fifth group: b6, a6, g5, f5, e5, d5, c5, then the sharps a_hash_6 and c_hash_5 to
            // g_hash_5.
            b6Key = (ImageView) findViewById(R.id.b6_1);
            b6Highlight = (ImageView) findViewById(R.id.b6_2);
            a6KeyLeft = (ImageView) findViewById(R.id.a6_1);
            a6KeyRight = (ImageView) findViewById(R.id.a6_2);
            a6Highlight = (ImageView) findViewById(R.id.a6_3);
            g5KeyLeft = (ImageView) findViewById(R.id.g5_1);
            g5KeyRight = (ImageView) findViewById(R.id.g5_2);
            g5Highlight = (ImageView) findViewById(R.id.g5_3);
            f5Key = (ImageView) findViewById(R.id.f5_1);
            f5Highlight = (ImageView) findViewById(R.id.f5_2);
            e5Key = (ImageView) findViewById(R.id.e5_1);
            e5Highlight = (ImageView) findViewById(R.id.e5_2);
            d5KeyLeft = (ImageView) findViewById(R.id.d5_1);
            d5KeyRight = (ImageView) findViewById(R.id.d5_2);
            d5Highlight = (ImageView) findViewById(R.id.d5_3);
            c5Key = (ImageView) findViewById(R.id.c5_1);
            c5Highlight = (ImageView) findViewById(R.id.c5_2);
            aSharp6Highlight = (ImageView) findViewById(R.id.a_hash_6);
            gSharp5Highlight = (ImageView) findViewById(R.id.g_hash_5);
            fSharp5Highlight = (ImageView) findViewById(R.id.f_hash_5);
            dSharp5Highlight = (ImageView) findViewById(R.id.d_hash_5);
            cSharp5Highlight = (ImageView) findViewById(R.id.c_hash_5);
            // The scaling phase runs group by group, in a fixed order. If a view is null, the
            // NullPointerException ends the sequence there. Views handled before it are stretched,
            // and views after it keep the layout's scale type. Example: if the layout lacks d3_1,
            // all lookups still finish, and the d3KeyLeft call throws. Groups one and two are then
            // stretched, along with b4, a4, g3, f3 and e3 of group three. The rest of group three
            // and all of groups four and five are not.
            c1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            c1Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            b2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            b2Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            a2KeyLeft.setScaleType(ImageView.ScaleType.FIT_XY);
            a2KeyRight.setScaleType(ImageView.ScaleType.FIT_XY);
            a2Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            g1KeyLeft.setScaleType(ImageView.ScaleType.FIT_XY);
            g1KeyRight.setScaleType(ImageView.ScaleType.FIT_XY);
            g1Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            f1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            f1Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            e1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            e1Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            d1KeyLeft.setScaleType(ImageView.ScaleType.FIT_XY);
            d1KeyRight.setScaleType(ImageView.ScaleType.FIT_XY);
            d1Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            // These two calls repeat the c1Key and c1Highlight calls made at the start of this
            // phase. Giving an ImageView the scale type it already has leaves it unchanged.
            c1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            c1Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            // Within each group the sharp highlights are stretched after the natural keys, in the
            // order a, c, d, f, g. A null sharp therefore leaves that whole group's naturals
            // already stretched.
            aSharp2Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            cSharp1Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            dSharp1Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            fSharp1Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            gSharp1Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            // Only key and highlight views are scaled here. None of the toolbar references appear
            // in this phase.
            b3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            b3Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            a3KeyLeft.setScaleType(ImageView.ScaleType.FIT_XY);
            a3KeyRight.setScaleType(ImageView.ScaleType.FIT_XY);
            a3Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            g2KeyLeft.setScaleType(ImageView.ScaleType.FIT_XY);
            g2KeyRight.setScaleType(ImageView.ScaleType.FIT_XY);
            g2Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            f2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            f2Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            e2KeyLeft.setScaleType(ImageView.ScaleType.FIT_XY);
            e2Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            d2KeyLeft.setScaleType(ImageView.ScaleType.FIT_XY);
            d2KeyRight.setScaleType(ImageView.ScaleType.FIT_XY);
            d2Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            c2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            c2Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            aSharp3Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            cSharp2Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            dSharp2Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            fSharp2Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            gSharp2Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            // Group three is scaled here, in the same per-note order its views were looked up.
            b4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            b4Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            a4KeyLeft.setScaleType(ImageView.ScaleType.FIT_XY);
            a4KeyRight.setScaleType(ImageView.ScaleType.FIT_XY);
            a4Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            g3KeyLeft.setScaleType(ImageView.ScaleType.FIT_XY);
            g3KeyRight.setScaleType(ImageView.ScaleType.FIT_XY);
            g3Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            f3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            f3Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            e3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            e3Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            d3KeyLeft.setScaleType(ImageView.ScaleType.FIT_XY);
            d3KeyRight.setScaleType(ImageView.ScaleType.FIT_XY);
            d3Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            c3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            c3Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            aSharp4Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            cSharp3Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            dSharp3Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            fSharp3Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            gSharp3Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            // Group four is scaled next. Each group covers 17 natural-key views and 5 sharp
            // highlights, so 22 calls per group.
            b5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            b5Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            a5KeyLeft.setScaleType(ImageView.ScaleType.FIT_XY);
            a5KeyRight.setScaleType(ImageView.ScaleType.FIT_XY);
            a5Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            g4KeyLeft.setScaleType(ImageView.ScaleType.FIT_XY);
            g4KeyRight.setScaleType(ImageView.ScaleType.FIT_XY);
            g4Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            f4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            f4Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            e4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            e4Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            d4KeyLeft.setScaleType(ImageView.ScaleType.FIT_XY);
            d4KeyRight.setScaleType(ImageView.ScaleType.FIT_XY);
            d4Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            c4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            c4Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            aSharp5Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            cSharp4Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            dSharp4Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            fSharp4Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            gSharp4Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            // Group five starts here.
            b6Key.setScaleType(ImageView.ScaleType.FIT_XY);
            b6Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            a6KeyLeft.setScaleType(ImageView.ScaleType.FIT_XY);
            a6KeyRight.setScaleType(ImageView.ScaleType.FIT_XY);
            a6Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            g5KeyLeft.setScaleType(ImageView.ScaleType.FIT_XY);
            g5KeyRight.setScaleType(ImageView.ScaleType.FIT_XY);
            g5Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            f5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            f5Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            e5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            e5Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            d5KeyLeft.setScaleType(ImageView.ScaleType.FIT_XY);
            d5KeyRight.setScaleType(ImageView.ScaleType.FIT_XY);
            d5Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            c5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            c5Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            // The last sharp highlights of the fifth group. Getting past this line without an
            // exception means all 110 key and highlight references (22 per group over five groups)
            // were non-null.
            aSharp6Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            cSharp5Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            dSharp5Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            fSharp5Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
            gSharp5Highlight.setScaleType(ImageView.ScaleType.FIT_XY);
        } catch (NullPointerException exception) {
            // The exception is only printed, and bindViews then returns normally. Callers cannot
            // tell that binding stopped partway. Any later code may still find null key fields, or
            // views left with the layout's scale type.
            exception.printStackTrace();
        }
    }
}
