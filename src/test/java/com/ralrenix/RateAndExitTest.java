/*
 * Drives MainActivity to its rate dialog in two ways, by a back press and by running the main
 * looper clock past its reminder timer, and then taps a dialog button. Each test checks the
 * integer the tap stores under "key" in "My Pref", and checks that a later back press starts
 * PrivacyPolicy. The static MainActivity.countDownTimer is shared by both tests, so it is reset
 * before each one.
 */
package com.ralrenix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.Piano.Keyboard.Classic_Music.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rate dialog on back and after the timer, its stored answer, and the exit to PrivacyPolicy. */
@RunWith(RobolectricTestRunner.class)
public class RateAndExitTest {

    @Before
    public void freshTimer() {
        // Without this, a timer left from an earlier test could fire while the clock is advanced
        // here.
        MainActivity.countDownTimer = null;
    }

    private static int storedMode(Context c) {
        // -1 comes back when nothing is stored yet, so it cannot be mistaken for the 3 or the 0
        // that the two buttons leave.
        return c.getSharedPreferences("My Pref", Context.MODE_PRIVATE).getInt("key", -1);
    }

    @Test
    public void backShowsRateDialogRateNowOpensTheStoreThenBackLeadsToPrivacyPolicy() {
        MainActivity main = MainPianoTest.open();
        main.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());

        shadowOf(Looper.getMainLooper()).idle(); // the dialog is laid out, as on screen
        Controls.click(rate.findViewById(R.id.bawesome));
        assertFalse(rate.isShowing());
        assertEquals(3, storedMode(main));
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.Piano.Keyboard.Classic_Music", store.getDataString());

        // After the dialog is answered, back leads to PrivacyPolicy, whose close button must
        // finish it.
        main.onBackPressed();
        Intent exit = shadowOf(main).getNextStartedActivity();
        assertEquals(PrivacyPolicy.class.getName(), exit.getComponent().getClassName());
        Activity policy = Robolectric.buildActivity(PrivacyPolicy.class, exit).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Controls.click(policy.findViewById(R.id.privacy_close_button));
        assertTrue(policy.isFinishing());
    }

    @Test
    public void timerShowsRateDialogNeverIsStoredAndBackThenExits() {
        MainActivity main = MainPianoTest.open();
        // Five minutes and one second of looper time run the timer's due callbacks; the extra
        // second puts the clock beyond a deadline at exactly five minutes, not on it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5).plusSeconds(1));
        Dialog reminder = ShadowDialog.getLatestDialog();
        assertTrue(reminder.isShowing());
        assertTrue(reminder.findViewById(R.id.blater) != null);

        shadowOf(Looper.getMainLooper()).idle();
        Controls.click(reminder.findViewById(R.id.blater));
        assertFalse(reminder.isShowing());
        assertEquals(0, storedMode(main));

        // This time back both finishes main and starts PrivacyPolicy, and the static timer is left
        // null.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        Intent exit = shadowOf(main).getNextStartedActivity();
        assertEquals(PrivacyPolicy.class.getName(), exit.getComponent().getClassName());
        assertNull(MainActivity.countDownTimer);
    }
}
