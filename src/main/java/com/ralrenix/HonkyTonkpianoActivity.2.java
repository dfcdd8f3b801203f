/*
 * Looks up the piano screen's views by id and sizes the key images for a five-group keyboard. Each
 * group has ten white-key images, seven hit images (one per note letter) and five sharp hit
 * images; each is held in its own field, and a set of control buttons sits above them. initViews
 * is the one method that fills these fields: it first resolves every view with findViewById and
 * then sets FIT_XY scaling on each key and hit image. It must run after the activity's layout is
 * set, because any id it cannot find leaves a null field and stops the scaling pass.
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

import handlers.KeyTouchHandler;

/**
 * The class signature declares the sound-load, touch, seek-bar and KeyTouchHandler callbacks.
 * Every view field below stays null until initViews assigns it, so code that reads these fields
 * must run after initViews.
 */
public class HonkyTonkpianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {

    /**
     * These control buttons have no access modifier, so other classes in com.ralrenix can read
     * them. Each is cast to ImageView in initViews, so the matching layout element must be an
     * ImageView.
     */
    ImageView pianoCategoryButton, recordButton,playButton,nextButton,previousButton,saveListButton;

    ImageView aboutButton;
    
    /**
     * giftButton is cast to Button rather than ImageView. If the layout element has another type,
     * the cast throws ClassCastException, which the NullPointerException handler in initViews does
     * not catch.
     */
    Button giftButton;

    /**
     * Group 1 begins here. Its B key uses a single image, which is read from id b2_1, not
     * b2-something-else numbered 1.
     */
    private ImageView b1KeyImage;
    
    /**
     * The A key is drawn with two images, an upper and a lower part. In group 1 they come from ids
     * a2_1 and a2_2, so A follows the same one-higher id numbering as B.
     */
    private ImageView a1KeyUpperImage, a1KeyLowerImage;

    /**
     * G keys are also split into upper and lower images, but their ids keep the group's own
     * number: group 1 reads g1_1 and g1_2.
     */
    private ImageView g1KeyUpperImage, g1KeyLowerImage;

    /**
     * F and E each use one image, while D is split into upper and lower parts like A and G. All
     * three use ids with the group's own number.
     */
    private ImageView f1KeyImage, e1KeyImage, d1KeyUpperImage, d1KeyLowerImage;

    private ImageView c1KeyImage;

    /**
     * Group 2 repeats the layout of group 1. Its B and A views come from ids numbered 3 (b3_1,
     * a3_1), and its C to G views come from ids numbered 2.
     */
    private ImageView b2KeyImage;

    private ImageView a2KeyUpperImage, a2KeyLowerImage;

    private ImageView g2KeyUpperImage, g2KeyLowerImage;

    private ImageView f2KeyImage, e2KeyImage, d2KeyUpperImage, d2KeyLowerImage;

    private ImageView c2KeyImage;

    /**
     * Group 3 reads its B and A ids from set 4 and its C to G ids from set 3.
     */
    private ImageView b3KeyImage;

    private ImageView a3KeyUpperImage, a3KeyLowerImage;

    private ImageView g3KeyUpperImage, g3KeyLowerImage;

    private ImageView f3KeyImage, e3KeyImage, d3KeyUpperImage, d3KeyLowerImage;

    private ImageView c3KeyImage;

    /**
     * In group 4, the B and A ids come from set 5 and the C to G ids come from set 4.
     */
    private ImageView b4KeyImage;

    private ImageView a4KeyUpperImage, a4KeyLowerImage;

    private ImageView g4KeyUpperImage, g4KeyLowerImage;

    private ImageView f4KeyImage, e4KeyImage, d4KeyUpperImage, d4KeyLowerImage;

    private ImageView c4KeyImage;

    /**
     * Group 5 is the last group, with B and A ids numbered 6 and C to G ids numbered 5.
     */
    private ImageView b5KeyImage;

    private ImageView a5KeyUpperImage, a5KeyLowerImage;

    private ImageView g5KeyUpperImage, g5KeyLowerImage;

    private ImageView f5KeyImage, e5KeyImage, d5KeyUpperImage, d5KeyLowerImage;

    private ImageView c5KeyImage;

    /**
     * Each note letter has one hit image apart from its key images. The hit image uses the last
     * suffix in that note's id set: _2 for single-image keys such as b2_2, and _3 for split keys
     * such as a2_3.
     */
    private ImageView b1HitImage;

    /**
     * Only the A and G hit fields carry the Key infix in their names. They are handled exactly
     * like the other hit images.
     */
    private ImageView a1KeyHitImage;
    
    private ImageView g1KeyHitImage;

    private ImageView f1HitImage, e1HitImage, d1HitImage;
    
    private ImageView c1HitImage;

    private ImageView b2HitImage;

    private ImageView a2KeyHitImage;
    
    private ImageView g2KeyHitImage;

    private ImageView f2HitImage, e2HitImage, d2HitImage;
    
    private ImageView c2HitImage;

    private ImageView b3HitImage;

    private ImageView a3KeyHitImage;
    
    private ImageView g3KeyHitImage;

    private ImageView f3HitImage, e3HitImage, d3HitImage;
    
    private ImageView c3HitImage;

    private ImageView b4HitImage;

    private ImageView a4KeyHitImage;
    
    private ImageView g4KeyHitImage;

    private ImageView f4HitImage, e4HitImage, d4HitImage;
    
    private ImageView c4HitImage;

    private ImageView b5HitImage;

    private ImageView a5KeyHitImage;
    
    private ImageView g5KeyHitImage;

    private ImageView f5HitImage, e5HitImage, d5HitImage;
    
    private ImageView c5HitImage;
    
    /**
     * Each row holds the five sharp hit images of one group. The A-sharp index runs one above the
     * others in its row: aSharp2 sits with gSharp1, and they read a_hash_2 and g_hash_1.
     */
    private ImageView gSharp1HitImage, aSharp2HitImage, cSharp1HitImage, dSharp1HitImage, fSharp1HitImage;

    private ImageView gSharp2HitImage, aSharp3HitImage, cSharp2HitImage, dSharp2HitImage, fSharp2HitImage;

    private ImageView gSharp3HitImage, aSharp4HitImage, cSharp3HitImage, dSharp3HitImage, fSharp3HitImage;

    private ImageView gSharp4HitImage, aSharp5HitImage, cSharp4HitImage, dSharp4HitImage, fSharp4HitImage;

    /**
     * The last row pairs aSharp6 (id a_hash_6) with the group 5 sharps (ids ending in _5).
     */
    private ImageView gSharp5HitImage, aSharp6HitImage, cSharp5HitImage, dSharp5HitImage, fSharp5HitImage;


    /**
     * initViews resolves every view first and then sets scale types. Because of this order, a
     * missing id does not fail at lookup time: it fails at the first setScaleType call on the null
     * field. It calls findViewById on the activity, so it needs the layout that defines all these
     * ids to be already set as the content view.
     */
    public void initViews(){
        // findViewById returns null for an id that is not in the current content view. The
        // resulting NullPointerException lands in the catch below. Every scaling call after the
        // failing one is then skipped, and the views already scaled keep their settings.
        try {

            // The buttons are only looked up here. No scale type is set on them, so they keep
            // whatever scaling the layout gives them.
            aboutButton = (ImageView) findViewById(R.id.about_button);
            giftButton = (Button) findViewById(R.id.gift_button);
            previousButton = (ImageView) findViewById(R.id.previous_button);
            nextButton = (ImageView) findViewById(R.id.next_button);
            recordButton = (ImageView) findViewById(R.id.record_button);
            playButton = (ImageView) findViewById(R.id.play_button);
            saveListButton = (ImageView) findViewById(R.id.saveList_button);
            pianoCategoryButton = (ImageView) findViewById(R.id.piano_category_button);

            // Lookups go group by group, from B down to C, then the group's sharps. For example,
            // group 1 reads b2_1, b2_2, a2_1..a2_3, g1_1..g1_3, f1_1, f1_2, e1_1, e1_2,
            // d1_1..d1_3, c1_1 and c1_2, which is seventeen ids, and then the five hash ids.
            b1KeyImage = (ImageView) findViewById(R.id.b2_1);
            b1HitImage = (ImageView) findViewById(R.id.b2_2);
            a1KeyUpperImage = (ImageView) findViewById(R.id.a2_1);
            a1KeyLowerImage = (ImageView) findViewById(R.id.a2_2);
            a1KeyHitImage = (ImageView) findViewById(R.id.a2_3);
            g1KeyUpperImage = (ImageView) findViewById(R.id.g1_1);
            g1KeyLowerImage = (ImageView) findViewById(R.id.g1_2);
            g1KeyHitImage = (ImageView) findViewById(R.id.g1_3);
            f1KeyImage = (ImageView) findViewById(R.id.f1_1);
            f1HitImage = (ImageView) findViewById(R.id.f1_2);
            e1KeyImage = (ImageView) findViewById(R.id.e1_1);
            e1HitImage = (ImageView) findViewById(R.id.e1_2);
            d1KeyUpperImage = (ImageView) findViewById(R.id.d1_1);
            d1KeyLowerImage = (ImageView) findViewById(R.id.d1_2);
            d1HitImage = (ImageView) findViewById(R.id.d1_3);
            c1KeyImage = (ImageView) findViewById(R.id.c1_1);
            c1HitImage = (ImageView) findViewById(R.id.c1_2);
            // Group 1's sharps are read in the order A, G, F, D, C. The A-sharp id comes from set
            // 2 and the other four come from set 1.
            aSharp2HitImage = (ImageView) findViewById(R.id.a_hash_2);
            gSharp1HitImage = (ImageView) findViewById(R.id.g_hash_1);
            fSharp1HitImage = (ImageView) findViewById(R.id.f_hash_1);
            dSharp1HitImage = (ImageView) findViewById(R.id.d_hash_1);
            cSharp1HitImage = (ImageView) findViewById(R.id.c_hash_1);
            // Group 2 lookups start here, with the same pattern shifted up by one set number.
            b2KeyImage = (ImageView) findViewById(R.id.b3_1);
            b2HitImage = (ImageView) findViewById(R.id.b3_2);
            a2KeyUpperImage = (ImageView) findViewById(R.id.a3_1);
            a2KeyLowerImage = (ImageView) findViewById(R.id.a3_2);
            a2KeyHitImage = (ImageView) findViewById(R.id.a3_3);
            g2KeyUpperImage = (ImageView) findViewById(R.id.g2_1);
            g2KeyLowerImage = (ImageView) findViewById(R.id.g2_2);
            g2KeyHitImage = (ImageView) findViewById(R.id.g2_3);
            f2KeyImage = (ImageView) findViewById(R.id.f2_1);
            f2HitImage = (ImageView) findViewById(R.id.f2_2);
            e2KeyImage = (ImageView) findViewById(R.id.e2_1);
            e2HitImage = (ImageView) findViewById(R.id.e2_2);
            d2KeyUpperImage = (ImageView) findViewById(R.id.d2_1);
            d2KeyLowerImage = (ImageView) findViewById(R.id.d2_2);
            d2HitImage = (ImageView) findViewById(R.id.d2_3);
            c2KeyImage = (ImageView) findViewById(R.id.c2_1);
            c2HitImage = (ImageView) findViewById(R.id.c2_2);
            aSharp3HitImage = (ImageView) findViewById(R.id.a_hash_3);
            gSharp2HitImage = (ImageView) findViewById(R.id.g_hash_2);
            fSharp2HitImage = (ImageView) findViewById(R.id.f_hash_2);
            dSharp2HitImage = (ImageView) findViewById(R.id.d_hash_2);
            cSharp2HitImage = (ImageView) findViewById(R.id.c_hash_2);
            b3KeyImage = (ImageView) findViewById(R.id.b4_1);
            b3HitImage = (ImageView) findViewById(R.id.b4_2);
            a3KeyUpperImage = (ImageView) findViewById(R.id.a4_1);
            a3KeyLowerImage = (ImageView) findViewById(R.id.a4_2);
            a3KeyHitImage = (ImageView) findViewById(R.id.a4_3);
            g3KeyUpperImage = (ImageView) findViewById(R.id.g3_1);
            g3KeyLowerImage = (ImageView) findViewById(R.id.g3_2);
            g3KeyHitImage = (ImageView) findViewById(R.id.g3_3);
            f3KeyImage = (ImageView) findViewById(R.id.f3_1);
            f3HitImage = (ImageView) findViewById(R.id.f3_2);
            e3KeyImage = (ImageView) findViewById(R.id.e3_1);
            e3HitImage = (ImageView) findViewById(R.id.e3_2);
            d3KeyUpperImage = (ImageView) findViewById(R.id.d3_1);
            d3KeyLowerImage = (ImageView) findViewById(R.id.d3_2);
            d3HitImage = (ImageView) findViewById(R.id.d3_3);
            c3KeyImage = (ImageView) findViewById(R.id.c3_1);
            c3HitImage = (ImageView) findViewById(R.id.c3_2);
            aSharp4HitImage = (ImageView) findViewById(R.id.a_hash_4);
            gSharp3HitImage = (ImageView) findViewById(R.id.g_hash_3);
            fSharp3HitImage = (ImageView) findViewById(R.id.f_hash_3);
            dSharp3HitImage = (ImageView) findViewById(R.id.d_hash_3);
            cSharp3HitImage = (ImageView) findViewById(R.id.c_hash_3);
            b4KeyImage = (ImageView) findViewById(R.id.b5_1);
            b4HitImage = (ImageView) findViewById(R.id.b5_2);
            a4KeyUpperImage = (ImageView) findViewById(R.id.a5_1);
            a4KeyLowerImage = (ImageView) findViewById(R.id.a5_2);
            a4KeyHitImage = (ImageView) findViewById(R.id.a5_3);
            g4KeyUpperImage = (ImageView) findViewById(R.id.g4_1);
            g4KeyLowerImage = (ImageView) findViewById(R.id.g4_2);
            g4KeyHitImage = (ImageView) findViewById(R.id.g4_3);
            f4KeyImage = (ImageView) findViewById(R.id.f4_1);
            f4HitImage = (ImageView) findViewById(R.id.f4_2);
            e4KeyImage = (ImageView) findViewById(R.id.e4_1);
            e4HitImage = (ImageView) findViewById(R.id.e4_2);
            d4KeyUpperImage = (ImageView) findViewById(R.id.d4_1);
            d4KeyLowerImage = (ImageView) findViewById(R.id.d4_2);
            d4HitImage = (ImageView) findViewById(R.id.d4_3);
            c4KeyImage = (ImageView) findViewById(R.id.c4_1);
            c4HitImage = (ImageView) findViewById(R.id.c4_2);
            aSharp5HitImage = (ImageView) findViewById(R.id.a_hash_5);
            gSharp4HitImage = (ImageView) findViewById(R.id.g_hash_4);
            fSharp4HitImage = (ImageView) findViewById(R.id.f_hash_4);
            dSharp4HitImage = (ImageView) findViewById(R.id.d_hash_4);
            cSharp4HitImage = (ImageView) findViewById(R.id.c_hash_4);
            b5KeyImage = (ImageView) findViewById(R.id.b6_1);
            b5HitImage = (ImageView) findViewById(R.id.b6_2);
            a5KeyUpperImage = (ImageView) findViewById(R.id.a6_1);
            a5KeyLowerImage = (ImageView) findViewById(R.id.a6_2);
            a5KeyHitImage = (ImageView) findViewById(R.id.a6_3);
            g5KeyUpperImage = (ImageView) findViewById(R.id.g5_1);
            g5KeyLowerImage = (ImageView) findViewById(R.id.g5_2);
            g5KeyHitImage = (ImageView) findViewById(R.id.g5_3);
            f5KeyImage = (ImageView) findViewById(R.id.f5_1);
            f5HitImage = (ImageView) findViewById(R.id.f5_2);
            e5KeyImage = (ImageView) findViewById(R.id.e5_1);
            e5HitImage = (ImageView) findViewById(R.id.e5_2);
            d5KeyUpperImage = (ImageView) findViewById(R.id.d5_1);
            d5KeyLowerImage = (ImageView) findViewById(R.id.d5_2);
            d5HitImage = (ImageView) findViewById(R.id.d5_3);
            c5KeyImage = (ImageView) findViewById(R.id.c5_1);
            c5HitImage = (ImageView) findViewById(R.id.c5_2);
            aSharp6HitImage = (ImageView) findViewById(R.id.a_hash_6);
            gSharp5HitImage = (ImageView) findViewById(R.id.g_hash_5);
            fSharp5HitImage = (ImageView) findViewById(R.id.f_hash_5);
            dSharp5HitImage = (ImageView) findViewById(R.id.d_hash_5);
            cSharp5HitImage = (ImageView) findViewById(R.id.c_hash_5);

            // FIT_XY stretches each drawable to fill its view's bounds in both directions on its
            // own, so the aspect ratio is not kept. Key art therefore follows whatever size the
            // layout gives each view. If c1_1 is missing from the layout, this first call is where
            // the exception is raised, and no image gets scaled.
            c1KeyImage.setScaleType(ScaleType.FIT_XY);
            c1HitImage.setScaleType(ScaleType.FIT_XY);
            b1KeyImage.setScaleType(ScaleType.FIT_XY);
            b1HitImage.setScaleType(ScaleType.FIT_XY);
            a1KeyUpperImage.setScaleType(ScaleType.FIT_XY);
            a1KeyLowerImage.setScaleType(ScaleType.FIT_XY);
            a1KeyHitImage.setScaleType(ScaleType.FIT_XY);
            g1KeyUpperImage.setScaleType(ScaleType.FIT_XY);
            g1KeyLowerImage.setScaleType(ScaleType.FIT_XY);
            g1KeyHitImage.setScaleType(ScaleType.FIT_XY);
            f1KeyImage.setScaleType(ScaleType.FIT_XY);
            f1HitImage.setScaleType(ScaleType.FIT_XY);
            e1KeyImage.setScaleType(ScaleType.FIT_XY);
            e1HitImage.setScaleType(ScaleType.FIT_XY);
            d1KeyUpperImage.setScaleType(ScaleType.FIT_XY);
            d1KeyLowerImage.setScaleType(ScaleType.FIT_XY);
            d1HitImage.setScaleType(ScaleType.FIT_XY);
            c1KeyImage.setScaleType(ScaleType.FIT_XY);
            c1HitImage.setScaleType(ScaleType.FIT_XY);
            // The sharp hit images are scaled in the order A, C, D, F, G. This order differs from
            // the lookup order, but every sharp field is still covered once per group.
            aSharp2HitImage.setScaleType(ScaleType.FIT_XY);
            cSharp1HitImage.setScaleType(ScaleType.FIT_XY);
            dSharp1HitImage.setScaleType(ScaleType.FIT_XY);
            fSharp1HitImage.setScaleType(ScaleType.FIT_XY);
            gSharp1HitImage.setScaleType(ScaleType.FIT_XY);
            b2KeyImage.setScaleType(ScaleType.FIT_XY);
            b2HitImage.setScaleType(ScaleType.FIT_XY);
            a2KeyUpperImage.setScaleType(ScaleType.FIT_XY);
            a2KeyLowerImage.setScaleType(ScaleType.FIT_XY);
            a2KeyHitImage.setScaleType(ScaleType.FIT_XY);
            g2KeyUpperImage.setScaleType(ScaleType.FIT_XY);
            g2KeyLowerImage.setScaleType(ScaleType.FIT_XY);
            g2KeyHitImage.setScaleType(ScaleType.FIT_XY);
            f2KeyImage.setScaleType(ScaleType.FIT_XY);
            f2HitImage.setScaleType(ScaleType.FIT_XY);
            e2KeyImage.setScaleType(ScaleType.FIT_XY);
            e2HitImage.setScaleType(ScaleType.FIT_XY);
            d2KeyUpperImage.setScaleType(ScaleType.FIT_XY);
            d2KeyLowerImage.setScaleType(ScaleType.FIT_XY);
            d2HitImage.setScaleType(ScaleType.FIT_XY);
            c2KeyImage.setScaleType(ScaleType.FIT_XY);
            c2HitImage.setScaleType(ScaleType.FIT_XY);
            aSharp3HitImage.setScaleType(ScaleType.FIT_XY);
            cSharp2HitImage.setScaleType(ScaleType.FIT_XY);
            dSharp2HitImage.setScaleType(ScaleType.FIT_XY);
            fSharp2HitImage.setScaleType(ScaleType.FIT_XY);
            gSharp2HitImage.setScaleType(ScaleType.FIT_XY);
            // Group 3 scaling starts here. It covers the same twenty-two views per group as the
            // groups before it.
            b3KeyImage.setScaleType(ScaleType.FIT_XY);
            b3HitImage.setScaleType(ScaleType.FIT_XY);
            a3KeyUpperImage.setScaleType(ScaleType.FIT_XY);
            a3KeyLowerImage.setScaleType(ScaleType.FIT_XY);
            a3KeyHitImage.setScaleType(ScaleType.FIT_XY);
            g3KeyUpperImage.setScaleType(ScaleType.FIT_XY);
            g3KeyLowerImage.setScaleType(ScaleType.FIT_XY);
            g3KeyHitImage.setScaleType(ScaleType.FIT_XY);
            f3KeyImage.setScaleType(ScaleType.FIT_XY);
            f3HitImage.setScaleType(ScaleType.FIT_XY);
            e3KeyImage.setScaleType(ScaleType.FIT_XY);
            e3HitImage.setScaleType(ScaleType.FIT_XY);
            d3KeyUpperImage.setScaleType(ScaleType.FIT_XY);
            d3KeyLowerImage.setScaleType(ScaleType.FIT_XY);
            d3HitImage.setScaleType(ScaleType.FIT_XY);
            c3KeyImage.setScaleType(ScaleType.FIT_XY);
            c3HitImage.setScaleType(ScaleType.FIT_XY);
            aSharp4HitImage.setScaleType(ScaleType.FIT_XY);
            cSharp3HitImage.setScaleType(ScaleType.FIT_XY);
            dSharp3HitImage.setScaleType(ScaleType.FIT_XY);
            fSharp3HitImage.setScaleType(ScaleType.FIT_XY);
            gSharp3HitImage.setScaleType(ScaleType.FIT_XY);
            b4KeyImage.setScaleType(ScaleType.FIT_XY);
            b4HitImage.setScaleType(ScaleType.FIT_XY);
            a4KeyUpperImage.setScaleType(ScaleType.FIT_XY);
            a4KeyLowerImage.setScaleType(ScaleType.FIT_XY);
            a4KeyHitImage.setScaleType(ScaleType.FIT_XY);
            g4KeyUpperImage.setScaleType(ScaleType.FIT_XY);
            g4KeyLowerImage.setScaleType(ScaleType.FIT_XY);
            g4KeyHitImage.setScaleType(ScaleType.FIT_XY);
            f4KeyImage.setScaleType(ScaleType.FIT_XY);
            f4HitImage.setScaleType(ScaleType.FIT_XY);
            e4KeyImage.setScaleType(ScaleType.FIT_XY);
            e4HitImage.setScaleType(ScaleType.FIT_XY);
            d4KeyUpperImage.setScaleType(ScaleType.FIT_XY);
            d4KeyLowerImage.setScaleType(ScaleType.FIT_XY);
            d4HitImage.setScaleType(ScaleType.FIT_XY);
            c4KeyImage.setScaleType(ScaleType.FIT_XY);
            c4HitImage.setScaleType(ScaleType.FIT_XY);
            aSharp5HitImage.setScaleType(ScaleType.FIT_XY);
            cSharp4HitImage.setScaleType(ScaleType.FIT_XY);
            dSharp4HitImage.setScaleType(ScaleType.FIT_XY);
            fSharp4HitImage.setScaleType(ScaleType.FIT_XY);
            gSharp4HitImage.setScaleType(ScaleType.FIT_XY);
            // Group 5 scaling starts here and runs to the end of the try block. Only after this
            // block finishes are all key, hit and sharp images set to FIT_XY.
            b5KeyImage.setScaleType(ScaleType.FIT_XY);
            b5HitImage.setScaleType(ScaleType.FIT_XY);
            a5KeyUpperImage.setScaleType(ScaleType.FIT_XY);
            a5KeyLowerImage.setScaleType(ScaleType.FIT_XY);
            a5KeyHitImage.setScaleType(ScaleType.FIT_XY);
            g5KeyUpperImage.setScaleType(ScaleType.FIT_XY);
            g5KeyLowerImage.setScaleType(ScaleType.FIT_XY);
            g5KeyHitImage.setScaleType(ScaleType.FIT_XY);
            f5KeyImage.setScaleType(ScaleType.FIT_XY);
            f5HitImage.setScaleType(ScaleType.FIT_XY);
            e5KeyImage.setScaleType(ScaleType.FIT_XY);
            e5HitImage.setScaleType(ScaleType.FIT_XY);
            d5KeyUpperImage.setScaleType(ScaleType.FIT_XY);
            d5KeyLowerImage.setScaleType(ScaleType.FIT_XY);
            d5HitImage.setScaleType(ScaleType.FIT_XY);
            c5KeyImage.setScaleType(ScaleType.FIT_XY);
            c5HitImage.setScaleType(ScaleType.FIT_XY);
            aSharp6HitImage.setScaleType(ScaleType.FIT_XY);
            cSharp5HitImage.setScaleType(ScaleType.FIT_XY);
            dSharp5HitImage.setScaleType(ScaleType.FIT_XY);
            fSharp5HitImage.setScaleType(ScaleType.FIT_XY);
            gSharp5HitImage.setScaleType(ScaleType.FIT_XY);

        }catch (NullPointerException e) {
            // The stack trace is printed and the method returns normally. The activity goes on
            // with some fields possibly null and some images unscaled, so later code that touches
            // those fields can fail again.
            e.printStackTrace();
        }

    }

}
