/*
 * Binds a piano screen's control buttons and five repeated groups of key images to fields by view
 * id, then sets every key image to stretch over its view bounds. Each group holds seven white
 * keys, drawn as one to three image pieces each, plus five sharp keys, which makes 22 views per
 * group and 110 in all. The declared interfaces let the same activity object be handed to sound
 * loading, touch, seek bar and key touch callbacks. bindViews reads from the activity's current
 * layout, so it finds these views only after that layout has been set, and every field stays null
 * until it runs.
 */
package com.ralrenix;
import android.media.SoundPool;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.Piano.Keyboard.Classic_Music.R;

import handlers.KeyTouchHandler;

/**
 * Implementing these listener interfaces lets one activity instance be passed as the callback
 * object to a SoundPool, to views for touches and to seek bars.
 */
public class SmoothClevPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener,
        View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {

    /**
     * Control buttons shown as images; bindViews only looks them up and never changes their scale
     * type.
     */
    ImageView aboutButton, previousButton, nextButton, recordButton, playButton, pianoCategoryButton, saveListButton;

    /**
     * The gift control is a Button, not an ImageView, so it is looked up by its own id but left
     * out of the image scaling steps.
     */
    Button giftButton;

    /**
     * First key group. White keys B, F, E and C each have one extra piece plus a Key view, while
     * A, G and D have two extra pieces plus a Key view, so a group has 2+3+3+2+2+3+2 = 17
     * white-key views.
     */
    private ImageView B1PartA, B1Key;
    private ImageView A1PartA, A1PartB, A1Key;
    private ImageView G1PartA, G1PartB, G1Key;
    private ImageView F1PartA, F1Key;
    private ImageView E1PartA, E1Key;
    private ImageView D1PartA, D1PartB, D1Key;
    private ImageView C1PartA, C1Key;
    /**
     * The five sharp keys are single views each, which brings the group to 17 + 5 = 22 views.
     */
    private ImageView ASharp1Key, GSharp1Key, FSharp1Key, DSharp1Key, CSharp1Key;

    /**
     * Second group, with the same pieces as the first; its ids carry numbers one higher than the
     * first group's ids.
     */
    private ImageView B2PartA, B2Key;
    private ImageView A2PartA, A2PartB, A2Key;
    private ImageView G2PartA, G2PartB, G2Key;
    private ImageView F2PartA, F2Key;
    private ImageView E2PartA, E2Key;
    private ImageView D2PartA, D2PartB, D2Key;
    private ImageView C2PartA, C2Key;
    private ImageView ASharp2Key, GSharp2Key, FSharp2Key, DSharp2Key, CSharp2Key;

    /**
     * Third group, bound from the b4_, a4_, g3_ to c3_, a_hash_4 and g_hash_3 ids.
     */
    private ImageView B3PartA, B3Key;
    private ImageView A3PartA, A3PartB, A3Key;
    private ImageView G3PartA, G3PartB, G3Key;
    private ImageView F3PartA, F3Key;
    private ImageView E3PartA, E3Key;
    private ImageView D3PartA, D3PartB, D3Key;
    private ImageView C3PartA, C3Key;
    private ImageView ASharp3Key, GSharp3Key, FSharp3Key, DSharp3Key, CSharp3Key;

    /**
     * Fourth group, bound from the b5_, a5_, g4_ to c4_, a_hash_5 and g_hash_4 ids.
     */
    private ImageView B4PartA, B4Key;
    private ImageView A4PartA, A4PartB, A4Key;
    private ImageView G4PartA, G4PartB, G4Key;
    private ImageView F4PartA, F4Key;
    private ImageView E4PartA, E4Key;
    private ImageView D4PartA, D4PartB, D4Key;
    private ImageView C4PartA, C4Key;
    private ImageView ASharp4Key, GSharp4Key, FSharp4Key, DSharp4Key, CSharp4Key;

    /**
     * Fifth group, bound from the highest ids, b6_, a6_ and a_hash_6, together with g5_ to c5_ and
     * g_hash_5.
     */
    private ImageView B5PartA, B5Key;
    private ImageView A5PartA, A5PartB, A5Key;
    private ImageView G5PartA, G5PartB, G5Key;
    private ImageView F5PartA, F5Key;
    private ImageView E5PartA, E5Key;
    private ImageView D5PartA, D5PartB, D5Key;
    private ImageView C5PartA, C5Key;
    private ImageView ASharp5Key, GSharp5Key, FSharp5Key, DSharp5Key, CSharp5Key;

    // Looks up the control buttons and all key views and stretches the key images to fit
    public void bindViews() {
        // One try block covers every lookup and every scale call. A missing id makes findViewById
        // return null, and the first setScaleType on that field throws. The catch then prints the
        // trace and skips every scale call after it. All lookups come before the first scale call,
        // so a missing id surfaces only at its scale call.
        try {
            // None of the control fields is dereferenced here, so a missing control id leaves its
            // field null without reaching the catch.
            aboutButton = findViewById(R.id.about_button);
            giftButton = findViewById(R.id.gift_button);
            previousButton = findViewById(R.id.previous_button);
            nextButton = findViewById(R.id.next_button);
            recordButton = findViewById(R.id.record_button);
            playButton = findViewById(R.id.play_button);
            saveListButton = findViewById(R.id.saveList_button);
            pianoCategoryButton = findViewById(R.id.piano_category_button);
            // In each group, B, A and A-sharp take ids numbered one above the group (b2_, a2_,
            // a_hash_2 here). G, F, E, D, C and their sharps use the group's own number (g1_ to
            // c1_, g_hash_1). For group 3 this gives b4_1, a4_1, g3_1, a_hash_4 and g_hash_3.
            B1PartA = findViewById(R.id.b2_1);
            B1Key = findViewById(R.id.b2_2);

            A1PartA = findViewById(R.id.a2_1);
            A1PartB = findViewById(R.id.a2_2);
            A1Key = findViewById(R.id.a2_3);

            // The suffixes _1, _2 and _3 follow the order PartA, PartB, Key. For keys with two
            // views, _1 is PartA and _2 is the Key.
            G1PartA = findViewById(R.id.g1_1);
            G1PartB = findViewById(R.id.g1_2);
            G1Key = findViewById(R.id.g1_3);

            F1PartA = findViewById(R.id.f1_1);
            F1Key = findViewById(R.id.f1_2);

            E1PartA = findViewById(R.id.e1_1);
            E1Key = findViewById(R.id.e1_2);

            D1PartA = findViewById(R.id.d1_1);
            D1PartB = findViewById(R.id.d1_2);
            D1Key = findViewById(R.id.d1_3);

            C1PartA = findViewById(R.id.c1_1);
            C1Key = findViewById(R.id.c1_2);

            // Group 1 sharps; only A-sharp uses the raised number a_hash_2, and the other four end
            // in _1.
            ASharp1Key = findViewById(R.id.a_hash_2);
            GSharp1Key = findViewById(R.id.g_hash_1);
            FSharp1Key = findViewById(R.id.f_hash_1);
            DSharp1Key = findViewById(R.id.d_hash_1);
            CSharp1Key = findViewById(R.id.c_hash_1);

            // Group 2 follows the same id pattern: b3_, a3_ and a_hash_3 alongside g2_ to c2_ and
            // g_hash_2.
            B2PartA = findViewById(R.id.b3_1);
            B2Key = findViewById(R.id.b3_2);

            A2PartA = findViewById(R.id.a3_1);
            A2PartB = findViewById(R.id.a3_2);
            A2Key = findViewById(R.id.a3_3);

            G2PartA = findViewById(R.id.g2_1);
            G2PartB = findViewById(R.id.g2_2);
            G2Key = findViewById(R.id.g2_3);

            F2PartA = findViewById(R.id.f2_1);
            F2Key = findViewById(R.id.f2_2);

            E2PartA = findViewById(R.id.e2_1);
            E2Key = findViewById(R.id.e2_2);

            D2PartA = findViewById(R.id.d2_1);
            D2PartB = findViewById(R.id.d2_2);
            D2Key = findViewById(R.id.d2_3);

            C2PartA = findViewById(R.id.c2_1);
            C2Key = findViewById(R.id.c2_2);

            // Like every group's sharp block, this binds A, G, F, D, C in that order, and only the
            // A-sharp id is numbered above the group.
            ASharp2Key = findViewById(R.id.a_hash_3);
            GSharp2Key = findViewById(R.id.g_hash_2);
            FSharp2Key = findViewById(R.id.f_hash_2);
            DSharp2Key = findViewById(R.id.d_hash_2);
            CSharp2Key = findViewById(R.id.c_hash_2);

            B3PartA = findViewById(R.id.b4_1);
            B3Key = findViewById(R.id.b4_2);

            A3PartA = findViewById(R.id.a4_1);
            A3PartB = findViewById(R.id.a4_2);
            A3Key = findViewById(R.id.a4_3);

            G3PartA = findViewById(R.id.g3_1);
            G3PartB = findViewById(R.id.g3_2);
            G3Key = findViewById(R.id.g3_3);

            F3PartA = findViewById(R.id.f3_1);
            F3Key = findViewById(R.id.f3_2);

            E3PartA = findViewById(R.id.e3_1);
            E3Key = findViewById(R.id.e3_2);

            D3PartA = findViewById(R.id.d3_1);
            D3PartB = findViewById(R.id.d3_2);
            D3Key = findViewById(R.id.d3_3);

            C3PartA = findViewById(R.id.c3_1);
            C3Key = findViewById(R.id.c3_2);

            ASharp3Key = findViewById(R.id.a_hash_4);
            GSharp3Key = findViewById(R.id.g_hash_3);
            FSharp3Key = findViewById(R.id.f_hash_3);
            DSharp3Key = findViewById(R.id.d_hash_3);
            CSharp3Key = findViewById(R.id.c_hash_3);

            B4PartA = findViewById(R.id.b5_1);
            B4Key = findViewById(R.id.b5_2);

            A4PartA = findViewById(R.id.a5_1);
            A4PartB = findViewById(R.id.a5_2);
            A4Key = findViewById(R.id.a5_3);

            G4PartA = findViewById(R.id.g4_1);
            G4PartB = findViewById(R.id.g4_2);
            G4Key = findViewById(R.id.g4_3);

            F4PartA = findViewById(R.id.f4_1);
            F4Key = findViewById(R.id.f4_2);

            E4PartA = findViewById(R.id.e4_1);
            E4Key = findViewById(R.id.e4_2);

            D4PartA = findViewById(R.id.d4_1);
            D4PartB = findViewById(R.id.d4_2);
            D4Key = findViewById(R.id.d4_3);

            C4PartA = findViewById(R.id.c4_1);
            C4Key = findViewById(R.id.c4_2);

            ASharp4Key = findViewById(R.id.a_hash_5);
            GSharp4Key = findViewById(R.id.g_hash_4);
            FSharp4Key = findViewById(R.id.f_hash_4);
            DSharp4Key = findViewById(R.id.d_hash_4);
            CSharp4Key = findViewById(R.id.c_hash_4);

            // A layout used with this activity must define every id down to this group, or the
            // matching fields stay null and the first scale call on one of them ends the scaling.
            B5PartA = findViewById(R.id.b6_1);
            B5Key = findViewById(R.id.b6_2);

            A5PartA = findViewById(R.id.a6_1);
            A5PartB = findViewById(R.id.a6_2);
            A5Key = findViewById(R.id.a6_3);

            G5PartA = findViewById(R.id.g5_1);
            G5PartB = findViewById(R.id.g5_2);
            G5Key = findViewById(R.id.g5_3);

            F5PartA = findViewById(R.id.f5_1);
            F5Key = findViewById(R.id.f5_2);

            E5PartA = findViewById(R.id.e5_1);
            E5Key = findViewById(R.id.e5_2);

            D5PartA = findViewById(R.id.d5_1);
            D5PartB = findViewById(R.id.d5_2);
            D5Key = findViewById(R.id.d5_3);

            C5PartA = findViewById(R.id.c5_1);
            C5Key = findViewById(R.id.c5_2);

            // These five lookups are the last assignments; from here on only scale types change.
            ASharp5Key = findViewById(R.id.a_hash_6);
            GSharp5Key = findViewById(R.id.g_hash_5);
            FSharp5Key = findViewById(R.id.f_hash_5);
            DSharp5Key = findViewById(R.id.d_hash_5);
            CSharp5Key = findViewById(R.id.c_hash_5);

            // FIT_XY scales each drawable to fill the view's width and height independently,
            // ignoring its aspect ratio, so a key image takes whatever size the layout gives its
            // view. The calls run group by group in a fixed order. If one of them throws, the
            // views after it keep the scale type they already had.
            C1PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            C1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            B1PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            B1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            A1PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            A1PartB.setScaleType(ImageView.ScaleType.FIT_XY);
            A1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            G1PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            G1PartB.setScaleType(ImageView.ScaleType.FIT_XY);
            G1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            F1PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            F1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            E1PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            E1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            D1PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            D1PartB.setScaleType(ImageView.ScaleType.FIT_XY);
            D1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            C1PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            C1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            // Sharps are scaled in the order A, C, D F, G, unlike the lookup order A, G, F, D, C.
            // This order decides which views stay unscaled when a null field throws partway.
            ASharp1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            CSharp1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            DSharp1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            FSharp1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            GSharp1Key.setScaleType(ImageView.ScaleType.FIT_XY);

            // Group 2 scaling covers every one of its 22 views, white-key pieces first and sharps
            // last.
            B2PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            B2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            A2PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            A2PartB.setScaleType(ImageView.ScaleType.FIT_XY);
            A2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            G2PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            G2PartB.setScaleType(ImageView.ScaleType.FIT_XY);
            G2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            F2PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            F2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            E2PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            E2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            D2PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            D2PartB.setScaleType(ImageView.ScaleType.FIT_XY);
            D2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            C2PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            C2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            ASharp2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            CSharp2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            DSharp2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            FSharp2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            GSharp2Key.setScaleType(ImageView.ScaleType.FIT_XY);

            // Group 3 scaling uses the same sequence as group 2.
            B3PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            B3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            A3PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            A3PartB.setScaleType(ImageView.ScaleType.FIT_XY);
            A3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            G3PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            G3PartB.setScaleType(ImageView.ScaleType.FIT_XY);
            G3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            F3PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            F3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            E3PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            E3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            D3PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            D3PartB.setScaleType(ImageView.ScaleType.FIT_XY);
            D3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            C3PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            C3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            ASharp3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            CSharp3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            DSharp3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            FSharp3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            GSharp3Key.setScaleType(ImageView.ScaleType.FIT_XY);

            // Group 4 scaling uses the same sequence, so a null field in group 4 leaves groups 4
            // and 5 partly unscaled.
            B4PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            B4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            A4PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            A4PartB.setScaleType(ImageView.ScaleType.FIT_XY);
            A4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            G4PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            G4PartB.setScaleType(ImageView.ScaleType.FIT_XY);
            G4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            F4PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            F4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            E4PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            E4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            D4PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            D4PartB.setScaleType(ImageView.ScaleType.FIT_XY);
            D4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            C4PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            C4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            ASharp4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            CSharp4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            DSharp4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            FSharp4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            GSharp4Key.setScaleType(ImageView.ScaleType.FIT_XY);

            // Group 5 scaling is last, so it is the one most likely to be skipped when an earlier
            // field is null.
            B5PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            B5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            A5PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            A5PartB.setScaleType(ImageView.ScaleType.FIT_XY);
            A5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            G5PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            G5PartB.setScaleType(ImageView.ScaleType.FIT_XY);
            G5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            F5PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            F5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            E5PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            E5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            D5PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            D5PartB.setScaleType(ImageView.ScaleType.FIT_XY);
            D5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            C5PartA.setScaleType(ImageView.ScaleType.FIT_XY);
            C5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            // If the final five sharp calls run, all 110 key views have been set to FIT_XY.
            ASharp5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            CSharp5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            DSharp5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            FSharp5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            GSharp5Key.setScaleType(ImageView.ScaleType.FIT_XY);

        } catch (NullPointerException e) {
            // Only NullPointerException is caught. After printing the trace the method returns
            // normally, so its caller cannot tell from the return whether binding and scaling
            // finished.
            e.printStackTrace();
        }
    }
}
