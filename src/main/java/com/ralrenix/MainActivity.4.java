/*
 * Looks up the screen's control buttons and sixty piano-key views from the inflated layout, stores
 * them in fields, and sets every key view to stretch to its bounds. Callers must run initViews2
 * after the activity's content view is set, because findViewById searches only the current view
 * hierarchy and returns null for an id it cannot find. The keys come in five groups of twelve:
 * seven natural notes plus five sharps. The activity registers itself as a sound-load, touch and
 * seek-bar listener type, but the callbacks shown here do nothing.
 */
package com.ralrenix;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.Piano.Keyboard.Classic_Music.R;

import listener.ActivityListener;

/**
 * The activity is its own listener for SoundPool load completion, view touches and seek-bar
 * changes, so it can be passed directly wherever one of those listener types is expected. The
 * overrides at the end of the class are empty or return a fixed value.
 */
public class MainActivity extends AppCompatActivity implements ActivityListener, SoundPool.OnLoadCompleteListener,
        View.OnTouchListener, SeekBar.OnSeekBarChangeListener {
    /**
     * These fields have package access, unlike the key views below, so other classes in
     * com.ralrenix can reach them directly.
     */
    ImageView stopButton, playButton, recordButton, aboutButton, previousButton, nextButton, pianoCategoryButton;
    /**
     * Key fields follow the layout id pattern: for notes b, c, e and f, KeyImage holds the id
     * ending _1 and KeyTarget the id ending _2. Notes a, g and d have a third view, so KeyImage is
     * _1, KeyImageB is _2 and KeyTarget is _3. A sharp key has only a KeyTarget, bound to an id
     * such as a_hash_2.
     */
    private ImageView b2KeyImage, b2KeyTarget, a2KeyImage, a2KeyImageB, a2KeyTarget, g1KeyImage, g1KeyImageB, g1KeyTarget;
    private ImageView f1KeyImage, f1KeyTarget, e1KeyImage;
    /**
     * Declaration order here does not match the grouping used in initViews2; the lookups, not
     * these lines, show which keys belong together.
     */
    private ImageView e1KeyTarget, d1KeyImage, d1KeyImageB, d1KeyTarget, c1KeyImage, c1KeyTarget, b5KeyImage, b5KeyTarget, a5KeyImage;
    private ImageView a5KeyImageB, a5KeyTarget, g4KeyImage, g4KeyImageB, g4KeyTarget, f4KeyImage, f4KeyTarget, e4KeyImage, e4KeyTarget, d4KeyImage;
    private ImageView d4KeyImageB, d4KeyTarget, c4KeyImage, c4KeyTarget, b3KeyImage, b3KeyTarget, a3KeyImage, a3KeyImageB, a3KeyTarget, g2KeyImage;
    private ImageView g2KeyImageB, g2KeyTarget, f2KeyImage, f2KeyTarget, e2KeyImage, e2KeyTarget, aSharp2KeyTarget, gSharp1KeyTarget, fSharp1KeyTarget;
    private ImageView dSharp1KeyTarget, cSharp1KeyTarget;
    /**
     * Within one group the a and b notes carry a number one higher than c through g. For example,
     * the group headed by c2 also holds a3, b3 and aSharp3.
     */
    private ImageView d2KeyImage, d2KeyImageB, d2KeyTarget, c2KeyImage, c2KeyTarget, aSharp3KeyTarget, gSharp2KeyTarget, fSharp2KeyTarget,
            dSharp2KeyTarget, cSharp2KeyTarget;
    private ImageView b4KeyImage, b4KeyTarget, a4KeyImage, a4KeyImageB, a4KeyTarget, g3KeyImage, g3KeyImageB, g3KeyTarget, f3KeyImage, f3KeyTarget,
            e3KeyImage, e3KeyTarget, d3KeyImage, d3KeyImageB, d3KeyTarget, c3KeyImage;
    private ImageView aSharp4KeyTarget, c3KeyTarget, aSharp5KeyTarget, gSharp4KeyTarget, fSharp4KeyTarget, cSharp3KeyTarget, dSharp3KeyTarget, fSharp3KeyTarget;
    private ImageView gSharp3KeyTarget, dSharp4KeyTarget, cSharp4KeyTarget;
    private ImageView b6KeyImage, b6KeyTarget, a6KeyImage, a6KeyImageB, a6KeyTarget, g5KeyImage, g5KeyImageB, g5KeyTarget, f5KeyImage, f5KeyTarget,
            e5KeyImage, e5KeyTarget, d5KeyImage, d5KeyImageB, d5KeyTarget, c5KeyImage, c5KeyTarget;
    private ImageView aSharp6KeyTarget, gSharp5KeyTarget, fSharp5KeyTarget, dSharp5KeyTarget, cSharp5KeyTarget;
    /**
     * Unlike the ImageView buttons, this field is cast to Button. If the layout element with id
     * gift_button is not a Button, the cast in initViews2 throws ClassCastException.
     */
    Button actionButton;

    /**
     * Assigns every field from the layout in one pass and then applies FIT_XY scaling to every key
     * view. No lookup depends on a setScaleType call, so every field is assigned before any
     * scaling runs. A null lookup ends the method at the first setScaleType call on that field and
     * skips the scaling still to come. The method returns normally in that case, so a caller
     * cannot tell whether every key was scaled.
     */
    public void initViews2() {
        try {
            // The casts take effect only at runtime. A view with a matching id but an incompatible
            // class throws ClassCastException, which the catch clause below does not handle.
            aboutButton = (ImageView) findViewById(R.id.about_button);
            actionButton = (Button) findViewById(R.id.gift_button);
            previousButton = (ImageView) findViewById(R.id.previous_button);
            nextButton = (ImageView) findViewById(R.id.next_button);
            recordButton = (ImageView) findViewById(R.id.record_button);
            playButton = (ImageView) findViewById(R.id.play_button);
            // The field stopButton holds the view whose id is saveList_button. Code that needs
            // that id's view should read stopButton rather than look the view up again.
            stopButton = (ImageView) findViewById(R.id.saveList_button);
            // This is the last of the eight control views; all key lookups follow, grouped by
            // number.
            pianoCategoryButton = (ImageView) findViewById(R.id.piano_category_button);
            // First key group: the naturals c1, d1, e1, f1, g1, a2 and b2, with their sharps on
            // the lines after c1.
            b2KeyImage = (ImageView) findViewById(R.id.b2_1);
            b2KeyTarget = (ImageView) findViewById(R.id.b2_2);
            a2KeyImage = (ImageView) findViewById(R.id.a2_1);
            a2KeyImageB = (ImageView) findViewById(R.id.a2_2);
            a2KeyTarget = (ImageView) findViewById(R.id.a2_3);
            g1KeyImage = (ImageView) findViewById(R.id.g1_1);
            g1KeyImageB = (ImageView) findViewById(R.id.g1_2);
            g1KeyTarget = (ImageView) findViewById(R.id.g1_3);
            f1KeyImage = (ImageView) findViewById(R.id.f1_1);
            f1KeyTarget = (ImageView) findViewById(R.id.f1_2);
            e1KeyImage = (ImageView) findViewById(R.id.e1_1);
            e1KeyTarget = (ImageView) findViewById(R.id.e1_2);
            d1KeyImage = (ImageView) findViewById(R.id.d1_1);
            d1KeyImageB = (ImageView) findViewById(R.id.d1_2);
            d1KeyTarget = (ImageView) findViewById(R.id.d1_3);
            c1KeyImage = (ImageView) findViewById(R.id.c1_1);
            c1KeyTarget = (ImageView) findViewById(R.id.c1_2);
            // Each sharp key has one view, so a sharp has no separate image and target pair as the
            // naturals do.
            aSharp2KeyTarget = (ImageView) findViewById(R.id.a_hash_2);
            gSharp1KeyTarget = (ImageView) findViewById(R.id.g_hash_1);
            fSharp1KeyTarget = (ImageView) findViewById(R.id.f_hash_1);
            dSharp1KeyTarget = (ImageView) findViewById(R.id.d_hash_1);
            cSharp1KeyTarget = (ImageView) findViewById(R.id.c_hash_1);
            // Second group, c2 through g2 plus a3 and b3, looked up in the same order as the first
            // group: naturals from b down to c, then the five sharps.
            b3KeyImage = (ImageView) findViewById(R.id.b3_1);
            b3KeyTarget = (ImageView) findViewById(R.id.b3_2);
            a3KeyImage = (ImageView) findViewById(R.id.a3_1);
            a3KeyImageB = (ImageView) findViewById(R.id.a3_2);
            a3KeyTarget = (ImageView) findViewById(R.id.a3_3);
            g2KeyImage = (ImageView) findViewById(R.id.g2_1);
            g2KeyImageB = (ImageView) findViewById(R.id.g2_2);
            g2KeyTarget = (ImageView) findViewById(R.id.g2_3);
            f2KeyImage = (ImageView) findViewById(R.id.f2_1);
            f2KeyTarget = (ImageView) findViewById(R.id.f2_2);
            e2KeyImage = (ImageView) findViewById(R.id.e2_1);
            e2KeyTarget = (ImageView) findViewById(R.id.e2_2);
            d2KeyImage = (ImageView) findViewById(R.id.d2_1);
            d2KeyImageB = (ImageView) findViewById(R.id.d2_2);
            d2KeyTarget = (ImageView) findViewById(R.id.d2_3);
            c2KeyImage = (ImageView) findViewById(R.id.c2_1);
            c2KeyTarget = (ImageView) findViewById(R.id.c2_2);
            aSharp3KeyTarget = (ImageView) findViewById(R.id.a_hash_3);
            gSharp2KeyTarget = (ImageView) findViewById(R.id.g_hash_2);
            fSharp2KeyTarget = (ImageView) findViewById(R.id.f_hash_2);
            dSharp2KeyTarget = (ImageView) findViewById(R.id.d_hash_2);
            cSharp2KeyTarget = (ImageView) findViewById(R.id.c_hash_2);
            // Third group, c3 through g3 plus a4 and b4. Adding a group means adding its twelve
            // fields, twelve lookups and twelve scale calls together, or the new views keep their
            // layout scale type.
            b4KeyImage = (ImageView) findViewById(R.id.b4_1);
            b4KeyTarget = (ImageView) findViewById(R.id.b4_2);
            a4KeyImage = (ImageView) findViewById(R.id.a4_1);
            a4KeyImageB = (ImageView) findViewById(R.id.a4_2);
            a4KeyTarget = (ImageView) findViewById(R.id.a4_3);
            g3KeyImage = (ImageView) findViewById(R.id.g3_1);
            g3KeyImageB = (ImageView) findViewById(R.id.g3_2);
            g3KeyTarget = (ImageView) findViewById(R.id.g3_3);
            f3KeyImage = (ImageView) findViewById(R.id.f3_1);
            f3KeyTarget = (ImageView) findViewById(R.id.f3_2);
            e3KeyImage = (ImageView) findViewById(R.id.e3_1);
            e3KeyTarget = (ImageView) findViewById(R.id.e3_2);
            d3KeyImage = (ImageView) findViewById(R.id.d3_1);
            d3KeyImageB = (ImageView) findViewById(R.id.d3_2);
            d3KeyTarget = (ImageView) findViewById(R.id.d3_3);
            c3KeyImage = (ImageView) findViewById(R.id.c3_1);
            c3KeyTarget = (ImageView) findViewById(R.id.c3_2);
            aSharp4KeyTarget = (ImageView) findViewById(R.id.a_hash_4);
            gSharp3KeyTarget = (ImageView) findViewById(R.id.g_hash_3);
            fSharp3KeyTarget = (ImageView) findViewById(R.id.f_hash_3);
            dSharp3KeyTarget = (ImageView) findViewById(R.id.d_hash_3);
            cSharp3KeyTarget = (ImageView) findViewById(R.id.c_hash_3);
            // Fourth group, c4 through g4 plus a5 and b5, with sharps a_hash_5 and c_hash_4
            // through g_hash_4.
            b5KeyImage = (ImageView) findViewById(R.id.b5_1);
            b5KeyTarget = (ImageView) findViewById(R.id.b5_2);
            a5KeyImage = (ImageView) findViewById(R.id.a5_1);
            a5KeyImageB = (ImageView) findViewById(R.id.a5_2);
            a5KeyTarget = (ImageView) findViewById(R.id.a5_3);
            g4KeyImage = (ImageView) findViewById(R.id.g4_1);
            g4KeyImageB = (ImageView) findViewById(R.id.g4_2);
            g4KeyTarget = (ImageView) findViewById(R.id.g4_3);
            f4KeyImage = (ImageView) findViewById(R.id.f4_1);
            f4KeyTarget = (ImageView) findViewById(R.id.f4_2);
            e4KeyImage = (ImageView) findViewById(R.id.e4_1);
            e4KeyTarget = (ImageView) findViewById(R.id.e4_2);
            d4KeyImage = (ImageView) findViewById(R.id.d4_1);
            d4KeyImageB = (ImageView) findViewById(R.id.d4_2);
            d4KeyTarget = (ImageView) findViewById(R.id.d4_3);
            c4KeyImage = (ImageView) findViewById(R.id.c4_1);
            c4KeyTarget = (ImageView) findViewById(R.id.c4_2);
            aSharp5KeyTarget = (ImageView) findViewById(R.id.a_hash_5);
            gSharp4KeyTarget = (ImageView) findViewById(R.id.g_hash_4);
            fSharp4KeyTarget = (ImageView) findViewById(R.id.f_hash_4);
            dSharp4KeyTarget = (ImageView) findViewById(R.id.d_hash_4);
            cSharp4KeyTarget = (ImageView) findViewById(R.id.c_hash_4);
            // Fifth and last group, c5 through g5 plus a6 and b6. It ends with cSharp5KeyTarget,
            // the last field that initViews2 assigns.
            b6KeyImage = (ImageView) findViewById(R.id.b6_1);
            b6KeyTarget = (ImageView) findViewById(R.id.b6_2);
            a6KeyImage = (ImageView) findViewById(R.id.a6_1);
            a6KeyImageB = (ImageView) findViewById(R.id.a6_2);
            a6KeyTarget = (ImageView) findViewById(R.id.a6_3);
            g5KeyImage = (ImageView) findViewById(R.id.g5_1);
            g5KeyImageB = (ImageView) findViewById(R.id.g5_2);
            g5KeyTarget = (ImageView) findViewById(R.id.g5_3);
            f5KeyImage = (ImageView) findViewById(R.id.f5_1);
            f5KeyTarget = (ImageView) findViewById(R.id.f5_2);
            e5KeyImage = (ImageView) findViewById(R.id.e5_1);
            e5KeyTarget = (ImageView) findViewById(R.id.e5_2);
            d5KeyImage = (ImageView) findViewById(R.id.d5_1);
            d5KeyImageB = (ImageView) findViewById(R.id.d5_2);
            d5KeyTarget = (ImageView) findViewById(R.id.d5_3);
            c5KeyImage = (ImageView) findViewById(R.id.c5_1);
            c5KeyTarget = (ImageView) findViewById(R.id.c5_2);
            aSharp6KeyTarget = (ImageView) findViewById(R.id.a_hash_6);
            gSharp5KeyTarget = (ImageView) findViewById(R.id.g_hash_5);
            fSharp5KeyTarget = (ImageView) findViewById(R.id.f_hash_5);
            dSharp5KeyTarget = (ImageView) findViewById(R.id.d_hash_5);
            cSharp5KeyTarget = (ImageView) findViewById(R.id.c_hash_5);

            // Stretch every key image to fill its view bounds
            c1KeyImage.setScaleType(ImageView.ScaleType.FIT_XY);
            // FIT_XY scales width and height independently, so a key drawable fills the whole view
            // even when the view's proportions differ from the image's. The key then matches the
            // size the layout gives it.
            c1KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            b2KeyImage.setScaleType(ImageView.ScaleType.FIT_XY);
            b2KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            a2KeyImage.setScaleType(ImageView.ScaleType.FIT_XY);
            a2KeyImageB.setScaleType(ImageView.ScaleType.FIT_XY);
            a2KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            g1KeyImage.setScaleType(ImageView.ScaleType.FIT_XY);
            g1KeyImageB.setScaleType(ImageView.ScaleType.FIT_XY);
            g1KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            f1KeyImage.setScaleType(ImageView.ScaleType.FIT_XY);
            f1KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            e1KeyImage.setScaleType(ImageView.ScaleType.FIT_XY);
            e1KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            d1KeyImage.setScaleType(ImageView.ScaleType.FIT_XY);
            d1KeyImageB.setScaleType(ImageView.ScaleType.FIT_XY);
            d1KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            c1KeyImage.setScaleType(ImageView.ScaleType.FIT_XY);
            c1KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            // Sharp targets are scaled after the naturals of the same group, in the order a, c, d,
            // f, g. This differs from the lookup order, but each call affects only its own view.
            aSharp2KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            cSharp1KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            dSharp1KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            fSharp1KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            gSharp1KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            // Scaling for the second group. Its calls follow the same pattern as the first: b, a,
            // g, f, e, d, c with their extra views, then the sharps.
            b3KeyImage.setScaleType(ImageView.ScaleType.FIT_XY);
            b3KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            a3KeyImage.setScaleType(ImageView.ScaleType.FIT_XY);
            a3KeyImageB.setScaleType(ImageView.ScaleType.FIT_XY);
            a3KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            g2KeyImage.setScaleType(ImageView.ScaleType.FIT_XY);
            g2KeyImageB.setScaleType(ImageView.ScaleType.FIT_XY);
            g2KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            f2KeyImage.setScaleType(ImageView.ScaleType.FIT_XY);
            f2KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            e2KeyImage.setScaleType(ImageView.ScaleType.FIT_XY);
            e2KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            d2KeyImage.setScaleType(ImageView.ScaleType.FIT_XY);
            d2KeyImageB.setScaleType(ImageView.ScaleType.FIT_XY);
            d2KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            c2KeyImage.setScaleType(ImageView.ScaleType.FIT_XY);
            c2KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            aSharp3KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            cSharp2KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            dSharp2KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            fSharp2KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            gSharp2KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            // Scaling for the third group. The extra KeyImageB views for a, g and d are scaled
            // too, so every view of a three-part key stretches the same way.
            b4KeyImage.setScaleType(ImageView.ScaleType.FIT_XY);
            b4KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            a4KeyImage.setScaleType(ImageView.ScaleType.FIT_XY);
            a4KeyImageB.setScaleType(ImageView.ScaleType.FIT_XY);
            a4KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            g3KeyImage.setScaleType(ImageView.ScaleType.FIT_XY);
            g3KeyImageB.setScaleType(ImageView.ScaleType.FIT_XY);
            g3KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            f3KeyImage.setScaleType(ImageView.ScaleType.FIT_XY);
            f3KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            e3KeyImage.setScaleType(ImageView.ScaleType.FIT_XY);
            e3KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            d3KeyImage.setScaleType(ImageView.ScaleType.FIT_XY);
            d3KeyImageB.setScaleType(ImageView.ScaleType.FIT_XY);
            d3KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            c3KeyImage.setScaleType(ImageView.ScaleType.FIT_XY);
            c3KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            aSharp4KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            cSharp3KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            dSharp3KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            fSharp3KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            gSharp3KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            // Scaling for the fourth group.
            b5KeyImage.setScaleType(ImageView.ScaleType.FIT_XY);
            b5KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            a5KeyImage.setScaleType(ImageView.ScaleType.FIT_XY);
            a5KeyImageB.setScaleType(ImageView.ScaleType.FIT_XY);
            a5KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            g4KeyImage.setScaleType(ImageView.ScaleType.FIT_XY);
            g4KeyImageB.setScaleType(ImageView.ScaleType.FIT_XY);
            g4KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            f4KeyImage.setScaleType(ImageView.ScaleType.FIT_XY);
            f4KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            e4KeyImage.setScaleType(ImageView.ScaleType.FIT_XY);
            e4KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            d4KeyImage.setScaleType(ImageView.ScaleType.FIT_XY);
            d4KeyImageB.setScaleType(ImageView.ScaleType.FIT_XY);
            d4KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            c4KeyImage.setScaleType(ImageView.ScaleType.FIT_XY);
            c4KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            aSharp5KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            cSharp4KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            dSharp4KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            fSharp4KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            gSharp4KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            // Scaling for the fifth group. Once these calls finish, every one of the 110 key views
            // uses FIT_XY, provided no lookup returned null.
            b6KeyImage.setScaleType(ImageView.ScaleType.FIT_XY);
            b6KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            a6KeyImage.setScaleType(ImageView.ScaleType.FIT_XY);
            a6KeyImageB.setScaleType(ImageView.ScaleType.FIT_XY);
            a6KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            g5KeyImage.setScaleType(ImageView.ScaleType.FIT_XY);
            g5KeyImageB.setScaleType(ImageView.ScaleType.FIT_XY);
            g5KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            f5KeyImage.setScaleType(ImageView.ScaleType.FIT_XY);
            f5KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            e5KeyImage.setScaleType(ImageView.ScaleType.FIT_XY);
            e5KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            d5KeyImage.setScaleType(ImageView.ScaleType.FIT_XY);
            d5KeyImageB.setScaleType(ImageView.ScaleType.FIT_XY);
            d5KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            c5KeyImage.setScaleType(ImageView.ScaleType.FIT_XY);
            c5KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            aSharp6KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            cSharp5KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            dSharp5KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            fSharp5KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
            gSharp5KeyTarget.setScaleType(ImageView.ScaleType.FIT_XY);
        } catch (NullPointerException e) {
            // The stack trace is printed and the exception goes no further. Later code that uses a
            // null key field will fail at that point instead.
            e.printStackTrace();
        }
    }

    /**
     * When a SoundPool using this activity as its listener finishes loading a sample, this
     * callback receives the sample id and status. No action is taken here on either success or
     * failure.
     */
    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
    }

    /**
     * Returning false means the listener does not consume the event. Android then passes the touch
     * to the view's own onTouchEvent handling, such as click handling on a clickable view.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Progress changes are ignored, whether they come from the user or from code, as the fromUser
     * flag would tell.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    /**
     * Starting a drag on a seek bar that uses this listener triggers no action.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Releasing a seek bar likewise triggers no action, so the bar's final position is acted on
     * only by code outside these callbacks.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
