/*
 * Holds references to the views of a piano keyboard screen, and findViews binds them to their
 * layout ids. findViews first assigns every field from findViewById and only then sets a scale
 * type on the key views, all inside one handler for NullPointerException. It must run after the
 * activity's content view holding these ids is set, because findViewById searches only the current
 * view hierarchy and returns null for an id it cannot find. The class also implements the
 * SoundPool load, touch, seek bar and KeyTouchHandler interfaces, so the activity itself can be
 * registered as each of those listeners.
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
 * As a SoundPool.OnLoadCompleteListener, View.OnTouchListener and SeekBar.OnSeekBarChangeListener,
 * an instance can be handed directly to a SoundPool, to the key views and to a seek bar as their
 * callback target. The view fields below are null until findViews runs.
 */
public class ElectricPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, KeyTouchHandler {

    /**
     * actionButton has package access, so other classes in com.ralrenix can reach it. It is bound
     * to R.id.gift_button.
     */
    Button actionButton;

    /**
     * aboutButton and keyImage2 to keyImage7 have package access and hold the about view and the
     * six control ids bound first in findViews. None of them is in the FIT_XY pass, so each keeps
     * the scale type given by the layout.
     */
    ImageView aboutButton,
            keyImage2,
            keyImage3,
            keyImage4,
            keyImage5,
            keyImage6,
            keyImage7;

    /**
     * Private key views. Some names do not match what they hold: headerImage holds g1_1, helpImage
     * holds c4_2 and blackKeyImage holds a5_3, and findViews treats all three like any other key
     * view. Field numbers do not follow keyboard order either, so look up each id in findViews
     * before relying on a field.
     */
    private ImageView headerImage,
            helpImage,
            keyImage8,
            keyImage9,
            keyImage10,
            keyImage11,
            keyImage12,
            keyImage14,
            keyImage15,
            keyImage16,
            keyImage17,
            keyImage18,
            keyImage19,
            keyImage20,
            keyImage21,
            keyImage22,
            keyImage23,
            keyImage24,
            keyImage25,
            keyImage26,
            keyImage27,
            keyImage28,
            keyImage29,
            keyImage30,
            keyImage31,
            keyImage32,
            keyImage33,
            keyImage34,
            keyImage35,
            keyImage36,
            keyImage37,
            keyImage38,
            blackKeyImage,
            keyImage39,
            keyImage40,
            keyImage41,
            keyImage42,
            keyImage43,
            keyImage44,
            keyImage45,
            keyImage46,
            keyImage47,
            keyImage48,
            keyImage49,
            keyImage50,
            keyImage51,
            keyImage52,
            keyImage53,
            keyImage54,
            keyImage55,
            keyImage56,
            keyImage57,
            keyImage58,
            keyImage59,
            keyImage60,
            keyImage61,
            keyImage63,
            keyImage64,
            keyImage65,
            keyImage66,
            keyImage67,
            keyImage69,
            keyImage71,
            keyImage73,
            keyImage75,
            keyImage77,
            keyImage79,
            keyImage81,
            keyImage83,
            keyImage84,
            keyImage85,
            keyImage86,
            keyImage87,
            keyImage88,
            keyImage89,
            keyImage90,
            keyImage91,
            keyImage92,
            keyImage93,
            keyImage94,
            keyImage95,
            keyImage96,
            keyImage97,
            keyImage98,
            keyImage99,
            keyImage100,
            keyImage101,
            keyImage102,
            keyImage103,
            keyImage104,
            keyImage105,
            keyImage106,
            keyImage107,
            keyImage108,
            keyImage109,
            keyImage110,
            keyImage111,
            keyImage112,
            keyImage113,
            keyImage114,
            keyImage115,
            keyImage116,
            keyImage117,
            keyImage118,
            keyImage119,
            keyImage120,
            keyImage121,
            keyImage122,
            keyImage123,
            keyImage124;

    // Binds the control buttons and key views, then stretches the key images to fill their bounds.
    public void findViews() {
        // A single try covers both the binding pass and the scaling pass, so one missing view ends
        // the method early instead of crashing the activity.
        try {
            // Casting null succeeds, so an id absent from the layout leaves its field null with no
            // error here. A view of another class throws ClassCastException, which the
            // NullPointerException handler does not catch.
            aboutButton = (ImageView) findViewById(R.id.about_button);
            actionButton = (Button) findViewById(R.id.gift_button);
            // Binds the previous, next, record, play, save-list and piano category ids to
            // keyImage2 through keyImage7. These are not keys and are left out of the scaling
            // pass.
            keyImage2 = (ImageView) findViewById(R.id.previous_button);
            keyImage3 = (ImageView) findViewById(R.id.next_button);
            keyImage4 = (ImageView) findViewById(R.id.record_button);
            keyImage5 = (ImageView) findViewById(R.id.play_button);
            keyImage6 = (ImageView) findViewById(R.id.saveList_button);
            keyImage7 = (ImageView) findViewById(R.id.piano_category_button);
            // First white-key block. Each letter is split into several views: b, f, e and c into
            // two, and a, g and d into three, which gives seventeen views per block. The b and a
            // ids carry a number one higher than g to c in the same block, so b2 and a2 sit with
            // g1 to c1.
            keyImage8 = (ImageView) findViewById(R.id.b2_1);
            keyImage9 = (ImageView) findViewById(R.id.b2_2);
            keyImage10 = (ImageView) findViewById(R.id.a2_1);
            keyImage11 = (ImageView) findViewById(R.id.a2_2);
            keyImage12 = (ImageView) findViewById(R.id.a2_3);
            // headerImage is bound to a key segment, the first of the three g views in this block.
            headerImage = (ImageView) findViewById(R.id.g1_1);
            keyImage14 = (ImageView) findViewById(R.id.g1_2);
            keyImage15 = (ImageView) findViewById(R.id.g1_3);
            keyImage17 = (ImageView) findViewById(R.id.f1_1);
            keyImage19 = (ImageView) findViewById(R.id.f1_2);
            keyImage21 = (ImageView) findViewById(R.id.e1_1);
            keyImage23 = (ImageView) findViewById(R.id.e1_2);
            keyImage25 = (ImageView) findViewById(R.id.d1_1);
            keyImage27 = (ImageView) findViewById(R.id.d1_2);
            keyImage29 = (ImageView) findViewById(R.id.d1_3);
            keyImage31 = (ImageView) findViewById(R.id.c1_1);
            keyImage33 = (ImageView) findViewById(R.id.c1_2);

            // Black keys come in blocks of five sharps: a, g, f, d and c, with no b or e sharp. As
            // with the white keys, a_hash takes the higher number, so a_hash_2 goes with g_hash_1.
            keyImage35 = (ImageView) findViewById(R.id.a_hash_2);
            keyImage37 = (ImageView) findViewById(R.id.g_hash_1);
            keyImage39 = (ImageView) findViewById(R.id.f_hash_1);
            keyImage41 = (ImageView) findViewById(R.id.d_hash_1);
            keyImage43 = (ImageView) findViewById(R.id.c_hash_1);
            // Second white-key block, b3 to c2, stored in the odd fields 45 to 77 in keyboard
            // order.
            keyImage45 = (ImageView) findViewById(R.id.b3_1);
            keyImage47 = (ImageView) findViewById(R.id.b3_2);
            keyImage49 = (ImageView) findViewById(R.id.a3_1);
            keyImage51 = (ImageView) findViewById(R.id.a3_2);
            keyImage53 = (ImageView) findViewById(R.id.a3_3);
            keyImage55 = (ImageView) findViewById(R.id.g2_1);
            keyImage57 = (ImageView) findViewById(R.id.g2_2);
            keyImage59 = (ImageView) findViewById(R.id.g2_3);
            keyImage61 = (ImageView) findViewById(R.id.f2_1);
            keyImage63 = (ImageView) findViewById(R.id.f2_2);
            keyImage65 = (ImageView) findViewById(R.id.e2_1);
            keyImage67 = (ImageView) findViewById(R.id.e2_2);
            keyImage69 = (ImageView) findViewById(R.id.d2_1);
            keyImage71 = (ImageView) findViewById(R.id.d2_2);
            keyImage73 = (ImageView) findViewById(R.id.d2_3);
            keyImage75 = (ImageView) findViewById(R.id.c2_1);
            keyImage77 = (ImageView) findViewById(R.id.c2_2);

            // Second black-key block, a_hash_3 with g_hash_2 to c_hash_2, stored in the odd fields
            // 79 to 87.
            keyImage79 = (ImageView) findViewById(R.id.a_hash_3);
            keyImage81 = (ImageView) findViewById(R.id.g_hash_2);
            keyImage83 = (ImageView) findViewById(R.id.f_hash_2);
            keyImage85 = (ImageView) findViewById(R.id.d_hash_2);
            keyImage87 = (ImageView) findViewById(R.id.c_hash_2);
            // Third white-key block, b4 to c3. b4 to d3 continue the odd fields from 89 to 117.
            keyImage89 = (ImageView) findViewById(R.id.b4_1);
            keyImage91 = (ImageView) findViewById(R.id.b4_2);
            keyImage93 = (ImageView) findViewById(R.id.a4_1);
            keyImage95 = (ImageView) findViewById(R.id.a4_2);
            keyImage97 = (ImageView) findViewById(R.id.a4_3);
            keyImage99 = (ImageView) findViewById(R.id.g3_1);
            keyImage101 = (ImageView) findViewById(R.id.g3_2);
            keyImage103 = (ImageView) findViewById(R.id.g3_3);
            keyImage105 = (ImageView) findViewById(R.id.f3_1);
            keyImage107 = (ImageView) findViewById(R.id.f3_2);
            keyImage109 = (ImageView) findViewById(R.id.e3_1);
            keyImage111 = (ImageView) findViewById(R.id.e3_2);
            keyImage113 = (ImageView) findViewById(R.id.d3_1);
            keyImage115 = (ImageView) findViewById(R.id.d3_2);
            keyImage117 = (ImageView) findViewById(R.id.d3_3);
            // The two c3 views close the third block but are stored in keyImage16 and keyImage18,
            // where even field numbers begin.
            keyImage16 = (ImageView) findViewById(R.id.c3_1);
            keyImage18 = (ImageView) findViewById(R.id.c3_2);

            // Third black-key block, a_hash_4 with g_hash_3 to c_hash_3, in the even fields 20 to
            // 28.
            keyImage20 = (ImageView) findViewById(R.id.a_hash_4);
            keyImage22 = (ImageView) findViewById(R.id.g_hash_3);
            keyImage24 = (ImageView) findViewById(R.id.f_hash_3);
            keyImage26 = (ImageView) findViewById(R.id.d_hash_3);
            keyImage28 = (ImageView) findViewById(R.id.c_hash_3);
            keyImage30 = (ImageView) findViewById(R.id.b5_1);
            keyImage32 = (ImageView) findViewById(R.id.b5_2);
            keyImage34 = (ImageView) findViewById(R.id.a5_1);
            keyImage36 = (ImageView) findViewById(R.id.a5_2);
            // blackKeyImage holds a5_3, the last of the three a views in the fourth white block,
            // not a sharp.
            blackKeyImage = (ImageView) findViewById(R.id.a5_3);
            keyImage40 = (ImageView) findViewById(R.id.g4_1);
            keyImage42 = (ImageView) findViewById(R.id.g4_2);
            keyImage44 = (ImageView) findViewById(R.id.g4_3);
            keyImage46 = (ImageView) findViewById(R.id.f4_1);
            keyImage48 = (ImageView) findViewById(R.id.f4_2);
            keyImage50 = (ImageView) findViewById(R.id.e4_1);
            keyImage52 = (ImageView) findViewById(R.id.e4_2);
            keyImage54 = (ImageView) findViewById(R.id.d4_1);
            keyImage56 = (ImageView) findViewById(R.id.d4_2);
            keyImage58 = (ImageView) findViewById(R.id.d4_3);
            keyImage60 = (ImageView) findViewById(R.id.c4_1);
            // helpImage holds c4_2, the last view of the fourth white block.
            helpImage = (ImageView) findViewById(R.id.c4_2);

            keyImage64 = (ImageView) findViewById(R.id.a_hash_5);
            keyImage66 = (ImageView) findViewById(R.id.g_hash_4);
            // keyImage38 holds f_hash_4, outside the even run of this block. The d and c sharps go
            // to keyImage84 and keyImage86.
            keyImage38 = (ImageView) findViewById(R.id.f_hash_4);
            keyImage84 = (ImageView) findViewById(R.id.d_hash_4);
            keyImage86 = (ImageView) findViewById(R.id.c_hash_4);
            keyImage88 = (ImageView) findViewById(R.id.b6_1);
            keyImage90 = (ImageView) findViewById(R.id.b6_2);
            keyImage92 = (ImageView) findViewById(R.id.a6_1);
            keyImage94 = (ImageView) findViewById(R.id.a6_2);
            keyImage96 = (ImageView) findViewById(R.id.a6_3);
            // Fifth white-key block, b6 to c5, in the even fields 88 to 118 plus keyImage119 for
            // c5_2.
            keyImage98= (ImageView) findViewById(R.id.g5_1);
            keyImage100 = (ImageView) findViewById(R.id.g5_2);
            keyImage102 = (ImageView) findViewById(R.id.g5_3);
            keyImage104 = (ImageView) findViewById(R.id.f5_1);
            keyImage106 = (ImageView) findViewById(R.id.f5_2);
            keyImage108 = (ImageView) findViewById(R.id.e5_1);
            keyImage110 = (ImageView) findViewById(R.id.e5_2);
            keyImage112 = (ImageView) findViewById(R.id.d5_1);
            keyImage114 = (ImageView) findViewById(R.id.d5_2);
            keyImage116 = (ImageView) findViewById(R.id.d5_3);
            keyImage118= (ImageView) findViewById(R.id.c5_1);
            keyImage119 = (ImageView) findViewById(R.id.c5_2);


            // The last black-key block, a_hash_6 with g_hash_5 to c_hash_5, stored in keyImage120
            // to keyImage124 in that order. No white block follows it.
            keyImage120 = (ImageView) findViewById(R.id.a_hash_6);
            keyImage121 = (ImageView) findViewById(R.id.g_hash_5);
            keyImage122 = (ImageView) findViewById(R.id.f_hash_5);
            keyImage123 = (ImageView) findViewById(R.id.d_hash_5);
            keyImage124 = (ImageView) findViewById(R.id.c_hash_5);

            // Scaling pass. FIT_XY stretches each drawable on both axes to the view's bounds
            // without keeping its aspect ratio, so the key art fills every split segment whatever
            // its layout size. Each of the one hundred ten key views bound above is set here, and
            // none of the control views is. Because binding has already finished, a missing id
            // first shows up as a NullPointerException on that view's line. For example, if c1_1
            // is absent from the layout, keyImage31 is null and this first call throws, so no key
            // view is set.
            keyImage31.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage33.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage8.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage9.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage10.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage11.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage12.setScaleType(ImageView.ScaleType.FIT_XY);
            headerImage.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage14.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage15.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage17.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage19.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage21.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage23.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage25.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage27.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage29.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage31.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage33.setScaleType(ImageView.ScaleType.FIT_XY);


            // Black keys in each block are scaled in the order a, c, d, f, g, which differs from
            // the binding order. The order only matters when a view is null, because it decides
            // which views were already set before the throw.
            keyImage35.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage43.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage41.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage39.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage37.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage45.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage47.setScaleType(ImageView.ScaleType.FIT_XY);

            keyImage49.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage51.setScaleType(ImageView.ScaleType.FIT_XY);

            keyImage53.setScaleType(ImageView.ScaleType.FIT_XY);

            keyImage55.setScaleType(ImageView.ScaleType.FIT_XY);

            keyImage57.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage59.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage61.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage63.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage65.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage67.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage69.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage71.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage73.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage75.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage77.setScaleType(ImageView.ScaleType.FIT_XY);

            // Second black-key block, then the third white block in the same order as its binding.
            keyImage79.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage87.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage85.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage83.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage81.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage89.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage91.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage93.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage95.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage97.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage99.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage101.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage103.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage105.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage107.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage109.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage111.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage113.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage115.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage117.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage16.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage18.setScaleType(ImageView.ScaleType.FIT_XY);


            // Third black-key block, then the fourth white block including blackKeyImage and
            // helpImage.
            keyImage20.setScaleType(ImageView.ScaleType.FIT_XY);

            keyImage28.setScaleType(ImageView.ScaleType.FIT_XY);

            keyImage26.setScaleType(ImageView.ScaleType.FIT_XY);

            keyImage24.setScaleType(ImageView.ScaleType.FIT_XY);

            keyImage22.setScaleType(ImageView.ScaleType.FIT_XY);

            keyImage30.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage32.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage34.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage36.setScaleType(ImageView.ScaleType.FIT_XY);
            blackKeyImage.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage40.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage42.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage44.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage46.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage48.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage50.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage52.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage54.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage56.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage58.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage60.setScaleType(ImageView.ScaleType.FIT_XY);
            helpImage.setScaleType(ImageView.ScaleType.FIT_XY);


            // Fourth black-key block, with keyImage38 among them, then the fifth white block.
            keyImage64.setScaleType(ImageView.ScaleType.FIT_XY);

            keyImage86.setScaleType(ImageView.ScaleType.FIT_XY);

            keyImage84.setScaleType(ImageView.ScaleType.FIT_XY);

            keyImage38.setScaleType(ImageView.ScaleType.FIT_XY);

            keyImage66.setScaleType(ImageView.ScaleType.FIT_XY);

            keyImage88.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage90.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage92.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage94.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage96.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage98.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage100.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage102.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage104.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage106.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage108.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage110.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage112.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage114.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage116.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage118.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage119.setScaleType(ImageView.ScaleType.FIT_XY);

            // Last black-key block. Once this line passes, every key view has FIT_XY.
            keyImage120.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage124.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage123.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage122.setScaleType(ImageView.ScaleType.FIT_XY);
            keyImage121.setScaleType(ImageView.ScaleType.FIT_XY);


        }
        catch (NullPointerException e) {
            // Only prints the trace and returns normally, so the caller gets no signal. Views
            // scaled before the failing line keep FIT_XY, later ones keep the layout's scale type,
            // and all field assignments from the binding pass remain.
            e.printStackTrace();
        }
    }

}
