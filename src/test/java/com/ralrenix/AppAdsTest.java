/*
 * Exercises the real Application with ad and consent services that never return an ad. The first
 * test launches the app as a device would, then sends it to the background and brings it back so
 * the process observer asks for an app-open ad. The second test opens every screen that has a
 * banner slot, checks that each asked for one and kept it hidden, and then shows that a stored
 * purchase flag stops the request. AppStart supplies the launch and the settling of queued work.
 */
package com.ralrenix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.Piano.Keyboard.Classic_Music.R;
import com.google.android.gms.ads.AdView;
import com.ralrenix.contactus.Business_Enquiry;
import com.ralrenix.contactus.Choose_Bussiness_support;
import com.ralrenix.contactus.Enquiry_message;
import com.ralrenix.contactus.FeedBack;
import com.ralrenix.contactus.SendAllDetails;
import com.ralrenix.contactus.Support_Enquiry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Application: ads and consent go through stand-ins that never fill. */
@RunWith(RobolectricTestRunner.class)
public class AppAdsTest {

    /**
     * Every screen in the table gets the same Intent extra "value" of 1.
     */
    private static Activity start(Class<? extends Activity> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("value", 1);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void theApplicationStartsWithTheAppAndItsAdsNeverShow() {
        // launchScreen returns the controller rather than the activity, so the test can later
        // pause and stop the piano.
        ActivityController<? extends Activity> mainScreen = AppStart.launchScreen();
        MainActivity main = (MainActivity) mainScreen.get();
        // The Application class named in the manifest must be OpenAdsActivity.
        assertTrue(main.getApplication() instanceof OpenAdsActivity);
        // the interstitial asked for at start got no fill, so leaving goes straight to the policy page
        assertNull(main.consentForm);
        assertTrue(ShadowLog.getLogsForTag("AppOpenAdManager").isEmpty()); // no app-open ad on the piano

        // the privacy page comes in front; the app goes to the background and comes back to it:
        // the Application's process observer asks for the app-open ad, which gets no fill.
        ActivityController<PrivacyPolicy> privacy = Robolectric.buildActivity(PrivacyPolicy.class).setup();
        // Both activities are stopped, so no activity is started anymore and the process lifecycle
        // can move to the background.
        mainScreen.pause().stop();
        privacy.pause().stop();
        // The process owner reports the background only after a delay; settle advances the clock
        // past it before the return.
        AppStart.settle();
        // Restarting the privacy page brings the process back to the foreground. The Application's
        // observer then logs that no ad is ready and that the load failed, in that order.
        privacy.restart().start().resume();
        List<String> said = new ArrayList<>();
        ShadowLog.getLogsForTag("AppOpenAdManager").forEach(item -> said.add(item.msg));
        assertEquals(List.of("The app open ad is not ready yet.", "onAdFailedToLoad: No fill."), said);
        // A failed app-open ad must neither start another screen nor close the page the user
        // returned to.
        assertNull(shadowOf(privacy.get()).getNextStartedActivity());
        assertFalse(privacy.get().isFinishing());
    }

    @Test
    public void everyBannerSlotStaysHiddenAndPaidUsersAskForNone() {
        // Each row holds the screen class, the id of the row that shows the banner, and the id of
        // the container that receives it.
        Object[][] screens = {
                {Documentation.class, R.id.linearads3, R.id.fl_adplaceholder1},
                {Case1.class, R.id.linearads3, R.id.fl_adplaceholder1},
                {Octaves.class, R.id.linearads3, R.id.fl_adplaceholder1},
                {Case2.class, R.id.linearads3, R.id.fl_adplaceholder1},
                {Lesson.class, R.id.linearads3, R.id.fl_adplaceholder1},
                {Choose_Bussiness_support.class, R.id.ad_layout, R.id.adView_container},
                {Business_Enquiry.class, R.id.ad_layout, R.id.adView_container},
                {Enquiry_message.class, R.id.ad_layout, R.id.adView_container},
                {Support_Enquiry.class, R.id.ad_placeholder, R.id.refreshFrame},
                {FeedBack.class, R.id.ad_placeholder, R.id.refreshFrame},
                {SendAllDetails.class, R.id.ad_placeholder, R.id.refreshFrame},
        };
        for (Object[] row : screens) {
            Activity screen = start(((Class<?>) row[0]).asSubclass(Activity.class));
            // Lets the ad request run its course, so any load callback would have already changed
            // the row.
            AppStart.settle();
            String name = screen.getClass().getSimpleName();
            assertEquals(name, View.GONE, screen.findViewById((int) row[1]).getVisibility());
            ViewGroup container = screen.findViewById((int) row[2]);
            // Exactly one AdView child proves that a banner was requested; the hidden row proves
            // that none was shown.
            assertTrue(name + " asked for no banner", container.getChildCount() == 1 && container.getChildAt(0) instanceof AdView);
            View ownBanner = screen.findViewById(R.id.adView);
            // Screens whose layout has no view with this id pass.
            assertTrue(name, ownBanner == null || ownBanner.getVisibility() == View.GONE);
        }

        // "stop_add" false (as after a purchase): no banner is asked for at all
        RuntimeEnvironment.getApplication().getSharedPreferences("payment", Context.MODE_PRIVATE)
                .edit().putBoolean("stop_add", false).commit();
        // commit writes the flag synchronously, so Lesson reads false in its onCreate and adds no
        // banner to the container.
        Activity lesson = start(Lesson.class);
        assertEquals(View.GONE, lesson.findViewById(R.id.linearads3).getVisibility());
        assertEquals(0, ((ViewGroup) lesson.findViewById(R.id.fl_adplaceholder1)).getChildCount());
    }
}
