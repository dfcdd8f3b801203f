package com.ralrenix;

import android.media.SoundPool;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.Piano.Keyboard.Classic_Music.R;

import callbacks.KeyTouchHandler;

/**
 * The key fields cover five groups, each holding seven white keys and five sharps. bindViews fills
 * and scales them. The class implements SoundPool load completion, view touch, seek bar changes
 * and KeyTouchHandler.
 */
public class CoupledHarpsichordPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener,
        View.OnTouchListener,  SeekBar.OnSeekBarChangeListener, KeyTouchHandler {

    /**
     * These control fields are package-private while every key field is private, so other code in
     * com.ralrenix can reach the controls but not the keys.
     */
    ImageView aboutButton;
    /**
     * This is the only Button among the controls. Its cast in bindViews requires gift_button in
     * the layout to be a Button or a subclass, while the other controls are cast to ImageView.
     */
    Button giftButton;
    ImageView playImage;
    ImageView nextButton;
    ImageView recordButton;
    ImageView pauseImage;
    ImageView saveImage;
    ImageView pianoCategoryButton;

    /**
     * Keys a, g and d have three image parts, with ids ending _1, _2 and _3: an upper part, a
     * lower part and the key field. Keys b, f, e and c have two, ending _1 and _2: an upper part
     * and the key field. The field named ...Key always holds the last part of its key.
     */
    private ImageView b2KeyUpperPart;
    private ImageView b2Key;
    private ImageView a2KeyUpperPart;
    private ImageView a2KeyLowerPart;
    private ImageView a2Key;
    private ImageView g1KeyUpperPart;
    private ImageView g1KeyLowerPart;
    private ImageView g1Key;
    private ImageView f1KeyUpperPart;
    private ImageView f1Key;
    private ImageView e1KeyUpperPart;
    private ImageView e1Key;
    private ImageView d1KeyUpperPart;
    private ImageView d1KeyLowerPart;
    private ImageView d1Key;
    private ImageView c1KeyUpperPart;
    private ImageView c1Key;

    /**
     * The keyXHashN fields are the sharp keys. In every group the a sharp carries a number one
     * higher than the c, d, f and g sharps.
     */
    private ImageView keyAHash2;
    private ImageView keyGHash1;
    private ImageView keyFHash1;
    private ImageView keyDHash1;
    private ImageView keyCHash1;

    private ImageView b3KeyUpperPart;
    private ImageView b3Key;
    private ImageView a3KeyUpperPart;
    private ImageView a3KeyLowerPart;
    private ImageView a3Key;
    private ImageView g2KeyUpperPart;
    private ImageView g2KeyLowerPart;
    private ImageView g2Key;
    private ImageView f2KeyUpperPart;
    private ImageView f2Key;
    private ImageView e2KeyUpperPart;
    private ImageView e2Key;
    private ImageView d2KeyUpperPart;
    private ImageView d2KeyLowerPart;
    private ImageView d2Key;
    private ImageView c2KeyUpperPart;
    private ImageView c2Key;
    private ImageView keyAHash3;
    private ImageView keyGHash2;
    private ImageView keyFHash2;
    private ImageView keyDHash2;
    private ImageView keyCHash2;

    private ImageView b4KeyUpperPart;
    private ImageView b4Key;
    private ImageView a4KeyUpperPart;
    private ImageView a4KeyLowerPart;
    private ImageView a4Key;
    private ImageView g3KeyUpperPart;
    private ImageView g3KeyLowerPart;
    private ImageView g3Key;
    private ImageView f3KeyUpperPart;
    private ImageView f3Key;
    private ImageView e3KeyUpperPart;
    private ImageView e3Key;
    private ImageView d3KeyUpperPart;
    private ImageView d3KeyLowerPart;
    private ImageView d3Key;
    private ImageView c3KeyUpperPart;
    private ImageView c3Key;
    private ImageView keyAHash4;
    private ImageView keyGHash3;
    private ImageView keyFHash3;
    private ImageView keyDHash3;
    private ImageView keyCHash3;

    private ImageView b5KeyUpperPart;
    private ImageView b5Key;
    private ImageView a5KeyUpperPart;
    private ImageView a5KeyLowerPart;
    private ImageView a5Key;
    private ImageView g4KeyUpperPart;
    private ImageView g4KeyLowerPart;
    private ImageView g4Key;
    private ImageView f4KeyUpperPart;
    private ImageView f4Key;
    private ImageView e4KeyUpperPart;
    private ImageView e4Key;
    private ImageView d4KeyUpperPart;
    private ImageView d4KeyLowerPart;
    private ImageView d4Key;
    private ImageView c4KeyUpperPart;
    private ImageView c4Key;
    private ImageView keyAHash5;
    private ImageView keyGHash4;
    private ImageView keyFHash4;
    private ImageView keyDHash4;
    private ImageView keyCHash4;

    private ImageView b6KeyUpperPart;
    private ImageView b6Key;
    private ImageView a6KeyUpperPart;
    private ImageView a6KeyLowerPart;
    private ImageView a6Key;
    private ImageView g5KeyUpperPart;
    private ImageView g5KeyLowerPart;
    private ImageView g5Key;
    private ImageView f5KeyUpperPart;
    private ImageView f5Key;
    private ImageView e5KeyUpperPart;
    private ImageView e5Key;
    private ImageView d5KeyUpperPart;
    private ImageView d5KeyLowerPart;
    private ImageView d5Key;
    private ImageView c5KeyUpperPart;
    private ImageView c5Key;
    private ImageView keyAHash6;
    private ImageView keyGHash5;
    private ImageView keyFHash5;
    private ImageView keyDHash5;
    private ImageView keyCHash5;

    /**
     * Call this only after the activity's content view is set. findViewById searches that view
     * hierarchy and returns null for every id before it exists. Calling it again repeats the same
     * lookups and scale settings.
     */
    public void bindViews() {
        // Only NullPointerException is caught. If a layout view's type does not match its cast,
        // the ClassCastException leaves this method and reaches the caller.
        try {
            aboutButton = (ImageView) findViewById(R.id.about_button);
            giftButton = (Button) findViewById(R.id.gift_button);
            playImage = (ImageView) findViewById(R.id.previous_button);
            nextButton = (ImageView) findViewById(R.id.next_button);
            recordButton = (ImageView) findViewById(R.id.record_button);
            pauseImage = (ImageView) findViewById(R.id.play_button);
            saveImage = (ImageView) findViewById(R.id.saveList_button);
            pianoCategoryButton = (ImageView) findViewById(R.id.piano_category_button);
            // Each group of keys uses a number n: b(n+1) and a(n+1), then g down to c with n. This
            // first group has n = 1, so b2 and a2 sit with g1, f1, e1, d1 and c1. The last group
            // has n = 5, giving b6 and a6 with g5 to c5.
            b2KeyUpperPart = (ImageView) findViewById(R.id.b2_1);
            b2Key = (ImageView) findViewById(R.id.b2_2);
            a2KeyUpperPart = (ImageView) findViewById(R.id.a2_1);
            a2KeyLowerPart = (ImageView) findViewById(R.id.a2_2);
            a2Key = (ImageView) findViewById(R.id.a2_3);
            g1KeyUpperPart = (ImageView) findViewById(R.id.g1_1);
            g1KeyLowerPart = (ImageView) findViewById(R.id.g1_2);
            g1Key = (ImageView) findViewById(R.id.g1_3);
            f1KeyUpperPart = (ImageView) findViewById(R.id.f1_1);
            f1Key = (ImageView) findViewById(R.id.f1_2);
            e1KeyUpperPart = (ImageView) findViewById(R.id.e1_1);
            e1Key = (ImageView) findViewById(R.id.e1_2);
            d1KeyUpperPart = (ImageView) findViewById(R.id.d1_1);
            d1KeyLowerPart = (ImageView) findViewById(R.id.d1_2);
            d1Key = (ImageView) findViewById(R.id.d1_3);
            c1KeyUpperPart = (ImageView) findViewById(R.id.c1_1);
            c1Key = (ImageView) findViewById(R.id.c1_2);
            // The sharps split the same way: a_hash takes n+1 and the other four take n. So this
            // group reads a_hash_2 with g_hash_1, f_hash_1, d_hash_1 and c_hash_1.
            keyAHash2 = (ImageView) findViewById(R.id.a_hash_2);
            keyGHash1 = (ImageView) findViewById(R.id.g_hash_1);
            keyFHash1 = (ImageView) findViewById(R.id.f_hash_1);
            keyDHash1 = (ImageView) findViewById(R.id.d_hash_1);
            keyCHash1 = (ImageView) findViewById(R.id.c_hash_1);
            // This is the second group, n = 2. Every group binds seventeen white-key parts (b 2, a
            // 3, g 3, f 2, e 2, d 3, c 2) and five sharps. With the eight controls above, that
            // makes 5 × 22 + 8 = 118 lookups.
            b3KeyUpperPart = (ImageView) findViewById(R.id.b3_1);
            b3Key = (ImageView) findViewById(R.id.b3_2);
            a3KeyUpperPart = (ImageView) findViewById(R.id.a3_1);
            a3KeyLowerPart = (ImageView) findViewById(R.id.a3_2);
            a3Key = (ImageView) findViewById(R.id.a3_3);
            g2KeyUpperPart = (ImageView) findViewById(R.id.g2_1);
            g2KeyLowerPart = (ImageView) findViewById(R.id.g2_2);
            g2Key = (ImageView) findViewById(R.id.g2_3);
            f2KeyUpperPart = (ImageView) findViewById(R.id.f2_1);
            f2Key = (ImageView) findViewById(R.id.f2_2);
            e2KeyUpperPart = (ImageView) findViewById(R.id.e2_1);
            e2Key = (ImageView) findViewById(R.id.e2_2);
            d2KeyUpperPart = (ImageView) findViewById(R.id.d2_1);
            d2KeyLowerPart = (ImageView) findViewById(R.id.d2_2);
            d2Key = (ImageView) findViewById(R.id.d2_3);
            c2KeyUpperPart = (ImageView) findViewById(R.id.c2_1);
            c2Key = (ImageView) findViewById(R.id.c2_2);
            keyAHash3 = (ImageView) findViewById(R.id.a_hash_3);
            keyGHash2 = (ImageView) findViewById(R.id.g_hash_2);
            keyFHash2 = (ImageView) findViewById(R.id.f_hash_2);
            keyDHash2 = (ImageView) findViewById(R.id.d_hash_2);
            keyCHash2 = (ImageView) findViewById(R.id.c_hash_2);
            b4KeyUpperPart = (ImageView) findViewById(R.id.b4_1);
            b4Key = (ImageView) findViewById(R.id.b4_2);
            a4KeyUpperPart = (ImageView) findViewById(R.id.a4_1);
            a4KeyLowerPart = (ImageView) findViewById(R.id.a4_2);
            a4Key = (ImageView) findViewById(R.id.a4_3);
            g3KeyUpperPart = (ImageView) findViewById(R.id.g3_1);
            g3KeyLowerPart = (ImageView) findViewById(R.id.g3_2);
            g3Key = (ImageView) findViewById(R.id.g3_3);
            f3KeyUpperPart = (ImageView) findViewById(R.id.f3_1);
            f3Key = (ImageView) findViewById(R.id.f3_2);
            e3KeyUpperPart = (ImageView) findViewById(R.id.e3_1);
            e3Key = (ImageView) findViewById(R.id.e3_2);
            d3KeyUpperPart = (ImageView) findViewById(R.id.d3_1);
            d3KeyLowerPart = (ImageView) findViewById(R.id.d3_2);
            d3Key = (ImageView) findViewById(R.id.d3_3);
            c3KeyUpperPart = (ImageView) findViewById(R.id.c3_1);
            c3Key = (ImageView) findViewById(R.id.c3_2);
            keyAHash4 = (ImageView) findViewById(R.id.a_hash_4);
            keyGHash3 = (ImageView) findViewById(R.id.g_hash_3);
            keyFHash3 = (ImageView) findViewById(R.id.f_hash_3);
            keyDHash3 = (ImageView) findViewById(R.id.d_hash_3);
            keyCHash3 = (ImageView) findViewById(R.id.c_hash_3);
            b5KeyUpperPart = (ImageView) findViewById(R.id.b5_1);
            b5Key = (ImageView) findViewById(R.id.b5_2);
            a5KeyUpperPart = (ImageView) findViewById(R.id.a5_1);
            a5KeyLowerPart = (ImageView) findViewById(R.id.a5_2);
            a5Key = (ImageView) findViewById(R.id.a5_3);
            g4KeyUpperPart = (ImageView) findViewById(R.id.g4_1);
            g4KeyLowerPart = (ImageView) findViewById(R.id.g4_2);
            g4Key = (ImageView) findViewById(R.id.g4_3);
            f4KeyUpperPart = (ImageView) findViewById(R.id.f4_1);
            f4Key = (ImageView) findViewById(R.id.f4_2);
            e4KeyUpperPart = (ImageView) findViewById(R.id.e4_1);
            e4Key = (ImageView) findViewById(R.id.e4_2);
            d4KeyUpperPart = (ImageView) findViewById(R.id.d4_1);
            d4KeyLowerPart = (ImageView) findViewById(R.id.d4_2);
            d4Key = (ImageView) findViewById(R.id.d4_3);
            c4KeyUpperPart = (ImageView) findViewById(R.id.c4_1);
            c4Key = (ImageView) findViewById(R.id.c4_2);
            keyAHash5 = (ImageView) findViewById(R.id.a_hash_5);
            keyGHash4 = (ImageView) findViewById(R.id.g_hash_4);
            keyFHash4 = (ImageView) findViewById(R.id.f_hash_4);
            keyDHash4 = (ImageView) findViewById(R.id.d_hash_4);
            keyCHash4 = (ImageView) findViewById(R.id.c_hash_4);
            b6KeyUpperPart = (ImageView) findViewById(R.id.b6_1);
            b6Key = (ImageView) findViewById(R.id.b6_2);
            a6KeyUpperPart = (ImageView) findViewById(R.id.a6_1);
            a6KeyLowerPart = (ImageView) findViewById(R.id.a6_2);
            a6Key = (ImageView) findViewById(R.id.a6_3);
            g5KeyUpperPart = (ImageView) findViewById(R.id.g5_1);
            g5KeyLowerPart = (ImageView) findViewById(R.id.g5_2);
            g5Key = (ImageView) findViewById(R.id.g5_3);
            f5KeyUpperPart = (ImageView) findViewById(R.id.f5_1);
            f5Key = (ImageView) findViewById(R.id.f5_2);
            e5KeyUpperPart = (ImageView) findViewById(R.id.e5_1);
            e5Key = (ImageView) findViewById(R.id.e5_2);
            d5KeyUpperPart = (ImageView) findViewById(R.id.d5_1);
            d5KeyLowerPart = (ImageView) findViewById(R.id.d5_2);
            d5Key = (ImageView) findViewById(R.id.d5_3);
            c5KeyUpperPart = (ImageView) findViewById(R.id.c5_1);
            c5Key = (ImageView) findViewById(R.id.c5_2);
            keyAHash6 = (ImageView) findViewById(R.id.a_hash_6);
            keyGHash5 = (ImageView) findViewById(R.id.g_hash_5);
            keyFHash5 = (ImageView) findViewById(R.id.f_hash_5);
            keyDHash5 = (ImageView) findViewById(R.id.d_hash_5);
            keyCHash5 = (ImageView) findViewById(R.id.c_hash_5);
            // FIT_XY stretches each drawable to its view's bounds without keeping the aspect
            // ratio, so key images fill whatever size the layout gives each key part. Scaling
            // starts only after every lookup has run.
            c1KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            c1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            b2KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            b2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            a2KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            a2KeyLowerPart.setScaleType(ImageView.ScaleType.FIT_XY);
            a2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            g1KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            g1KeyLowerPart.setScaleType(ImageView.ScaleType.FIT_XY);
            g1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            f1KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            f1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            e1KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            e1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            d1KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            d1KeyLowerPart.setScaleType(ImageView.ScaleType.FIT_XY);
            d1Key.setScaleType(ImageView.ScaleType.FIT_XY);


            c1KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            c1Key.setScaleType(ImageView.ScaleType.FIT_XY);
            // Within each group the sharps are scaled in the order a, c, d, f, g, not the g-to-c
            // order used for their lookups. The order only decides which views were already scaled
            // if a null field stops the run.
            keyAHash2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyCHash1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyDHash1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyFHash1.setScaleType(ImageView.ScaleType.FIT_XY);
            keyGHash1.setScaleType(ImageView.ScaleType.FIT_XY);

            // Scaling for the second group starts here and follows the same white-key order as its
            // lookups, from b down to c.
            b3KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            b3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            a3KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            a3KeyLowerPart.setScaleType(ImageView.ScaleType.FIT_XY);
            a3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            g2KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            g2KeyLowerPart.setScaleType(ImageView.ScaleType.FIT_XY);
            g2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            f2KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            f2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            e2KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            e2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            d2KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            d2KeyLowerPart.setScaleType(ImageView.ScaleType.FIT_XY);
            d2Key.setScaleType(ImageView.ScaleType.FIT_XY);
            c2KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            c2Key.setScaleType(ImageView.ScaleType.FIT_XY);

            keyAHash3.setScaleType(ImageView.ScaleType.FIT_XY);
            keyCHash2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyDHash2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyFHash2.setScaleType(ImageView.ScaleType.FIT_XY);
            keyGHash2.setScaleType(ImageView.ScaleType.FIT_XY);

            b4KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            b4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            a4KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            a4KeyLowerPart.setScaleType(ImageView.ScaleType.FIT_XY);
            a4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            g3KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            g3KeyLowerPart.setScaleType(ImageView.ScaleType.FIT_XY);
            g3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            f3KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            f3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            e3KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            e3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            d3KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            d3KeyLowerPart.setScaleType(ImageView.ScaleType.FIT_XY);
            d3Key.setScaleType(ImageView.ScaleType.FIT_XY);
            c3KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            c3Key.setScaleType(ImageView.ScaleType.FIT_XY);

            keyAHash4.setScaleType(ImageView.ScaleType.FIT_XY);
            keyCHash3.setScaleType(ImageView.ScaleType.FIT_XY);
            keyDHash3.setScaleType(ImageView.ScaleType.FIT_XY);
            keyFHash3.setScaleType(ImageView.ScaleType.FIT_XY);
            keyGHash3.setScaleType(ImageView.ScaleType.FIT_XY);

            b5KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            b5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            a5KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            a5KeyLowerPart.setScaleType(ImageView.ScaleType.FIT_XY);
            a5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            g4KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            g4KeyLowerPart.setScaleType(ImageView.ScaleType.FIT_XY);
            g4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            f4KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            f4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            e4KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            e4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            d4KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            d4KeyLowerPart.setScaleType(ImageView.ScaleType.FIT_XY);
            d4Key.setScaleType(ImageView.ScaleType.FIT_XY);
            c4KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            c4Key.setScaleType(ImageView.ScaleType.FIT_XY);

            keyAHash5.setScaleType(ImageView.ScaleType.FIT_XY);
            keyCHash4.setScaleType(ImageView.ScaleType.FIT_XY);
            keyDHash4.setScaleType(ImageView.ScaleType.FIT_XY);
            keyFHash4.setScaleType(ImageView.ScaleType.FIT_XY);
            keyGHash4.setScaleType(ImageView.ScaleType.FIT_XY);

            b6KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            b6Key.setScaleType(ImageView.ScaleType.FIT_XY);
            a6KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            a6KeyLowerPart.setScaleType(ImageView.ScaleType.FIT_XY);
            a6Key.setScaleType(ImageView.ScaleType.FIT_XY);
            g5KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            g5KeyLowerPart.setScaleType(ImageView.ScaleType.FIT_XY);
            g5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            f5KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            f5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            e5KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            e5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            d5KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            d5KeyLowerPart.setScaleType(ImageView.ScaleType.FIT_XY);
            d5Key.setScaleType(ImageView.ScaleType.FIT_XY);
            c5KeyUpperPart.setScaleType(ImageView.ScaleType.FIT_XY);
            c5Key.setScaleType(ImageView.ScaleType.FIT_XY);

            keyAHash6.setScaleType(ImageView.ScaleType.FIT_XY);
            keyCHash5.setScaleType(ImageView.ScaleType.FIT_XY);
            keyDHash5.setScaleType(ImageView.ScaleType.FIT_XY);
            keyFHash5.setScaleType(ImageView.ScaleType.FIT_XY);
            keyGHash5.setScaleType(ImageView.ScaleType.FIT_XY);

        } catch (NullPointerException exception) {
            // A missing id does not fail at lookup, because findViewById returns null and casting
            // null succeeds. The throw comes at the first setScaleType call on a null field. This
            // handler then logs the trace and returns, so every later scale call is skipped. All
            // fields are already assigned, and views scaled before the failure keep FIT_XY.
            exception.printStackTrace();
        }

    }

}
