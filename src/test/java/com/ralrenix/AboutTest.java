/*
 * Drives the About screen and its neighbours under Robolectric. Screens are opened from the main
 * piano or built directly, and each tapped button's started Intent is read back from the shadow
 * activity. start turns an Intent read this way into a running activity, and idle runs the posted
 * layout work before the next tap. The static timer on MainActivity is cleared before every test
 * because static state outlives a single test in the same JVM.
 */
package com.ralrenix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.Piano.Keyboard.Classic_Music.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** AboutUs from the main piano, its buttons, TechnicianActivity's checks, and the gift screen. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Before
    public void freshTimer() {
        // MainActivity keeps its timer in a static field; a timer left by an earlier test would
        // otherwise carry into this one.
        MainActivity.countDownTimer = null;
    }

    /**
     * The class to build is taken from the Intent's component, so the activity gets exactly the
     * Intent that the previous screen started. setup runs create, start and resume before the
     * looper is idled.
     */
    private static Activity start(Intent intent) {
        try {
            Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the main looper lay the screen out, as it would on a device. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getNextStartedActivity removes the Intent it returns, so each click reads only its own
     * start. It yields null when the click started nothing.
     */
    private static Intent clickAndRead(Activity a, int id) {
        Controls.click(a.findViewById(id));
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Mail buttons wrap their Intent in a chooser. This asserts that wrapper and returns the
     * Intent inside it.
     */
    private static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void aboutButtonOpensAboutUsWhoseButtonsOpenTheirScreensAndMails() {
        // The About screen is reached through the main piano's button, so the test also covers
        // that start.
        MainActivity main = MainPianoTest.open();
        MainPianoTest.press(main.findViewById(R.id.about_button));
        Activity about = start(shadowOf(main).getNextStartedActivity());
        assertTrue(about instanceof AboutUs);

        // Each in-app destination is checked by class name only; none of those screens is started
        // here.
        assertEquals(TechnicianActivity.class.getName(), clickAndRead(about, R.id.techSupport).getComponent().getClassName());
        assertEquals(GiftActivity.class.getName(), clickAndRead(about, R.id.drpu).getComponent().getClassName());
        assertEquals(Documentation.class.getName(), clickAndRead(about, R.id.learn_piano).getComponent().getClassName());
        // The website button must open a view Intent for the app maker's site.
        Intent web = clickAndRead(about, R.id.website);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.appmaker.example", web.getDataString());
        // The mail button goes through a chooser to a SENDTO Intent whose first recipient is the
        // support address.
        Intent mail = chosen(clickAndRead(about, R.id.mail));
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("support@appmaker.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        Intent contact = chosen(clickAndRead(about, R.id.buttonContact));
        // The contact mail's subject must end with the app name taken from resources.
        assertTrue(contact.getStringExtra(Intent.EXTRA_SUBJECT).endsWith(about.getString(R.string.app_name)));
        assertEquals("message/rfc822", chosen(clickAndRead(about, R.id.buttonEmail)).getType());
        assertEquals(Intent.ACTION_VIEW, clickAndRead(about, R.id.buttonBuyNow).getAction());

        // gopiano closes About rather than starting a new piano screen, which is why finishing is
        // checked.
        Controls.click(about.findViewById(R.id.gopiano));
        assertTrue(about.isFinishing());
    }

    @Test
    public void technicianRefusesAWrongCodeAndAWrongKey() {
        // The Application context is used at the end to read the preferences that a valid key
        // would have changed.
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // About is built directly here, since this test does not need the main piano.
        Activity about = Robolectric.buildActivity(AboutUs.class).setup().get();
        idle();
        Activity tech = start(clickAndRead(about, R.id.techSupport));

        ((EditText) tech.findViewById(R.id.code)).setText("1234567");
        // A rejected unlock code raises a dialog whose message is compared by its opening words
        // only.
        Controls.click(tech.findViewById(R.id.validate));
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(error.isShowing());
        assertTrue(shadowOf(error).getMessage().toString().startsWith("The unlock code that you entered is invalid"));
        idle();
        Controls.click(error.getButton(AlertDialog.BUTTON_POSITIVE));
        // After the error is dismissed, the code-entry row ll is still hidden.
        assertEquals(android.view.View.GONE, tech.findViewById(R.id.ll).getVisibility());

        // As a user does: the key row shows only after the right unlock code.
        ((EditText) tech.findViewById(R.id.code)).setText("6953832");
        // Right after a correct code, the key row ll1 is still hidden; it appears only after the
        // confirming dialog is dismissed and the looper idles.
        Controls.click(tech.findViewById(R.id.validate));
        assertEquals(android.view.View.GONE, tech.findViewById(R.id.ll1).getVisibility());
        idle();
        Controls.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        idle();
        ((EditText) Controls.shown(tech.findViewById(R.id.mail))).setText("AAAA0000BBBB");
        Controls.click(tech.findViewById(R.id.submit));
        error = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(error).getMessage().toString().startsWith("The key that you entered is invalid"));
        // A rejected key leaves the screen open, does not turn on "record", and leaves "stop_add"
        // at its default of true.
        assertFalse(tech.isFinishing());
        assertFalse(app.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getBoolean("record", false));
        assertTrue(app.getSharedPreferences("payment", Context.MODE_PRIVATE).getBoolean("stop_add", true));
    }

    @Test
    public void giftButtonOpensTheGiftScreenWhichCloses() {
        // The gift button on the main piano must start GiftActivity, and that screen's close
        // button must finish it.
        MainActivity main = MainPianoTest.open();
        MainPianoTest.press(main.findViewById(R.id.gift_button));
        Activity gift = start(shadowOf(main).getNextStartedActivity());
        assertTrue(gift instanceof GiftActivity);
        Controls.click(gift.findViewById(R.id.gift_close_button));
        assertTrue(gift.isFinishing());
    }
}
