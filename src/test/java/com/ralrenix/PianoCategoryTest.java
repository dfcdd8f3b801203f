/*
 * Checks the path from MainActivity to PianoCategoryActivity and back: touching the category
 * button must start that screen, and clicking its first row, ll0, must finish it.
 */
package com.ralrenix;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.Piano.Keyboard.Classic_Music.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen opens the piano category list, whose first row goes back. */
@RunWith(RobolectricTestRunner.class)
public class PianoCategoryTest {

    @Test
    public void mainScreenOpensTheListAndItsBackRowCloses() {
        InstrumentScreensTest.runLoadingTasksAtOnce();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View categoryButton = main.findViewById(R.id.piano_category_button);
        // Only an ACTION_DOWN at (1, 1) is sent, with no up event, so the button has to start the
        // screen on the down touch alone.
        Controls.shown(categoryButton).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PianoCategoryActivity.class.getName(), intent.getComponent().getClassName());

        // The list is built from the recorded Intent, so it starts with whatever extras the main
        // screen put there.
        Activity list = Robolectric.buildActivity(PianoCategoryActivity.class, intent).setup().get();
        Controls.click(list.findViewById(R.id.ll0));
        assertTrue(list.isFinishing());
    }
}
