/*
 * Walks the contact-us flow screen by screen. clickInto taps a control, checks which activity the
 * tap started and builds that activity from the same Intent, so extras pass along as they would on
 * a device. stored reads the choice keys each screen saves to shared preferences, and send unwraps
 * the final mail Intent. Empty messages are tested against each screen's error popup before valid
 * text is typed.
 */
package com.ralrenix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.Piano.Keyboard.Classic_Music.R;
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
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Contact us: Choose_Bussiness_support -> the three kinds of enquiry -> SendAllDetails -> mail. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

    /**
     * Returns -1 when the key was never written, so an unsaved choice cannot pass for a stored
     * number.
     */
    private static int stored(String file, String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE).getInt(key, -1);
    }

    /** Lets the screen lay out what it was just told to show, as it has before a user taps, then taps the view. */
    private static void click(View view) {
        // Running the looper first lets visibility changes from the previous step take effect
        // before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        Controls.click(view);
    }

    /** Clicks the view and starts the screen that the click asked for (it must ask for one). */
    private static <T extends Activity> T clickInto(Activity from, int id, Class<T> screen) {
        // Fails when the tap started nothing or started a different class.
        click(from.findViewById(id));
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // Building from the started Intent hands the next screen the extras that the previous
        // screen put there.
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Sends from SendAllDetails and returns the mail Intent inside the chooser. */
    private static Intent send(SendAllDetails details) {
        // Sending must open a chooser around a SENDTO Intent with "mailto:" data and a recipient
        // array.
        click(details.findViewById(R.id.sendButton));
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertNotNull(mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        return mail;
    }

    private static Choose_Bussiness_support choose() {
        // Each test starts from a fresh choice screen with no Intent extras.
        return Robolectric.buildActivity(Choose_Bussiness_support.class).setup().get();
    }

    @Test
    public void businessEnquiryMailsTheChosenRequestAndMessage() {
        // The business tile stores 1 under Choosekey; option2 then stores 2 under Businesskey.
        Business_Enquiry business = clickInto(choose(), R.id.bd_layout, Business_Enquiry.class);
        assertEquals(1, stored("Choose", "Choosekey"));
        FeedBack message = clickInto(business, R.id.option2, FeedBack.class);
        assertEquals(2, stored("Business", "Businesskey"));
        // Option 2's subtitle must equal the reseller-partnership sentence exactly.
        assertEquals("I am interested in Reseller partnership opportunities", text(message, R.id.subtitleText));

        ((EditText) message.findViewById(R.id.editText)).setText("We sell pianos");
        SendAllDetails details = clickInto(message, R.id.submitButeon, SendAllDetails.class);
        // The subject keeps its leading space; the comparison is exact.
        assertEquals(" Reseller Partner Request", text(details, R.id.subjectText));
        assertEquals("We sell pianos", text(details, R.id.detailsText));
        String body = send(details).getStringExtra(Intent.EXTRA_TEXT);
        // The body must contain the subject and end with the typed message.
        assertTrue(body, body.contains("Reseller Partner Request") && body.endsWith("We sell pianos"));
    }

    @Test
    public void supportEnquiryAsksForIssueThenOrderAndMailsBoth() {
        // Support stores 2 under Choosekey; option4 then stores 4 under Supportkey.
        Support_Enquiry support = clickInto(choose(), R.id.support_layout, Support_Enquiry.class);
        assertEquals(2, stored("Choose", "Choosekey"));
        Enquiry_message form = clickInto(support, R.id.option4, Enquiry_message.class);
        assertEquals(4, stored("Support", "Supportkey"));

        // an empty issue: the error popup, nothing sent
        click(form.findViewById(R.id.issue_detailsLayout));
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertEquals("Please type your message", ((TextView) error.findViewById(R.id.error_msg)).getText().toString());
        click(error.findViewById(R.id.error_ok));
        assertFalse(error.isShowing());
        assertNull(shadowOf(form).getNextStartedActivity());

        // option 4 (technical support) asks for the order next; back returns to the issue page
        ((EditText) form.findViewById(R.id.issueEdit)).setText("No sound");
        // With text present, option 4 replaces the issue section with the order section instead of
        // sending.
        click(form.findViewById(R.id.issue_detailsLayout));
        assertEquals(View.VISIBLE, form.findViewById(R.id.orderSubmitLayout).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.issueSubmitLayout).getVisibility());
        // Back on the order section returns to the issue section and leaves the activity open.
        form.onBackPressed();
        assertFalse(form.isFinishing());
        assertEquals(View.VISIBLE, form.findViewById(R.id.issueSubmitLayout).getVisibility());
        // Moves forward to the order section again before the purchase question.
        click(form.findViewById(R.id.issue_detailsLayout));

        // "yes, I bought it" needs an order id
        click(form.findViewById(R.id.radioYes));
        // Answering yes makes the order id required: an empty one gives its own error message.
        click(form.findViewById(R.id.orderDetailsLayout));
        assertEquals("Please enter your Order ID",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.error_msg)).getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.error_ok));
        ((EditText) form.findViewById(R.id.orderEdit)).setText("GPA.1234");
        // With an order id typed, the same button now starts SendAllDetails.
        SendAllDetails details = clickInto(form, R.id.orderDetailsLayout, SendAllDetails.class);
        assertEquals("Technical Support", text(details, R.id.subjectText));
        assertEquals("GPA.1234", text(details, R.id.orderText));
        String body = send(details).getStringExtra(Intent.EXTRA_TEXT);
        // The mail body must carry the subject and the issue, and end with the order line.
        assertTrue(body, body.contains("Technical Support") && body.contains("No sound") && body.endsWith("Order Id:GPA.1234"));
    }

    @Test
    public void supportWithoutPurchaseQuestionGoesStraightToSend() {
        Support_Enquiry support = clickInto(choose(), R.id.support_layout, Support_Enquiry.class);
        // Option 3 has no order step, so the issue button leads straight to SendAllDetails.
        Enquiry_message form = clickInto(support, R.id.option3, Enquiry_message.class);
        ((EditText) form.findViewById(R.id.issueEdit)).setText("It crashes");
        SendAllDetails details = clickInto(form, R.id.issue_detailsLayout, SendAllDetails.class);
        assertEquals("Reporting a Bug", text(details, R.id.subjectText));
        // Without an order, its field is hidden on the details screen.
        assertEquals(View.GONE, details.findViewById(R.id.orderText).getVisibility());
        String body = send(details).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains("Reporting a Bug") && body.contains("It crashes"));
    }

    @Test
    public void feedbackRefusesAnEmptyMessageAndMailsTheTypedOne() {
        // The feedback tile stores 3 under Choosekey.
        FeedBack feedback = clickInto(choose(), R.id.feedback_layout, FeedBack.class);
        assertEquals(3, stored("Choose", "Choosekey"));
        assertEquals("Feedback or suggestion", text(feedback, R.id.titleText));

        // This screen's popup uses the ids text and close rather than error_msg and error_ok.
        click(feedback.findViewById(R.id.submitButeon));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals("Please type your message", ((TextView) popup.findViewById(R.id.text)).getText().toString());
        click(popup.findViewById(R.id.close));
        assertFalse(popup.isShowing());
        assertNull(shadowOf(feedback).getNextStartedActivity());

        ((EditText) feedback.findViewById(R.id.editText)).setText("Nice app");
        SendAllDetails details = clickInto(feedback, R.id.submitButeon, SendAllDetails.class);
        String body = send(details).getStringExtra(Intent.EXTRA_TEXT);
        // The body ends with the title, a colon, a newline and the typed message.
        assertTrue(body, body.endsWith("Feedback or suggestion:\nNice app"));
    }
}
