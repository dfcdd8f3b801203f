/*
 * Declares an Android activity that keeps ImageView references for seven control icons and for
 * keyboard key images, arranged in five blocks. Within each block every lettered key has an
 * upper-part image and a whole-key image, and the a, g and d keys also have a lower-part image;
 * five Hash-named images for A, G, F, D and C close the block. No field has an initializer, so
 * each reference is null until something assigns it.
 */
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
 * Implementing SoundPool.OnLoadCompleteListener, View.OnTouchListener,
 * SeekBar.OnSeekBarChangeListener and KeyTouchHandler lets this single activity instance be passed
 * wherever any of those four listener types is expected.
 */
public class CoupledHarpsichordPianoActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener,
        View.OnTouchListener,  SeekBar.OnSeekBarChangeListener, KeyTouchHandler {

    /**
     * These control fields are package-private while every key field is private, so other code in
     * com.ralrenix can reach the controls but not the keys.
     */
    ImageView aboutButton;
    ImageView playImage;
    ImageView nextButton;
    ImageView recordButton;
    ImageView pauseImage;
    ImageView saveImage;
    ImageView pianoCategoryButton;

    /**
     * In this block the b and a fields carry the number 2 while g through c carry 1, and keyAHash2
     * likewise sits one above keyGHash1 and the other Hash fields; every later block keeps this
     * same one-step offset.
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
     * Each block has exactly five Hash fields, in the order A, G, F, D, C, with none for E or B.
     */
    private ImageView keyAHash2;
    private ImageView keyGHash1;
    private ImageView keyFHash1;
    private ImageView keyDHash1;
    private ImageView keyCHash1;

    /**
     * Second block, numbered 2 for the c to g keys and 3 for a, b and keyAHash3.
     */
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

    /**
     * Third block declares only the c through g keys, yet still includes keyAHash4 alongside
     * keyGHash3 to keyCHash3.
     */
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

    /**
     * Fourth block, numbered 4 for the c to g keys and 5 for a, b and keyAHash5.
     */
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

    /**
     * Fifth block, numbered 5 for the c to g keys and 6 for a, b and keyAHash6; its layout matches
     * the first block field for field.
     */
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


}
