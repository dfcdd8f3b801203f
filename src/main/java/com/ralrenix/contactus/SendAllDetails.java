/*
 * Shows a summary of the user's enquiry and sends it as an email through a mail app the user
 * picks. The enquiry type, sub-type, message, issue text, order id and purchase answer are all
 * read from SharedPreferences written by earlier screens, such as TextKEY from FeedBack and
 * Supportkey from Support_Enquiry. onCreate fills the labels and hides rows that do not apply to
 * the chosen type. sendEmail later builds the mail body from the same fields plus the subject text
 * that onCreate placed in subjectView. onStart reloads the fields each time the screen becomes
 * visible.
 */
package com.ralrenix.contactus;

import ads.AdBannerHelper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class SendAllDetails extends AppCompatActivity {
    int choice;
    int supportChoice;
    int businessChoice;
    /**
     * Read from yesNokey; 1 makes the order row show the stored order id, and any other value
     * shows a not-purchased note instead.
     */
    int yesNoChoice;
    SharedPreferences choosePrefs;
    SharedPreferences supportPrefs;
    SharedPreferences businessPrefs;
    SharedPreferences yesNoPrefs;
    TextView subjectView;
    TextView orderIdView;
    TextView detailsView;
    RelativeLayout sendButton;
    RelativeLayout backButton;
    SharedPreferences textPrefs;
    SharedPreferences issuePrefs;
    SharedPreferences paymentPrefs;
    boolean stopAds;
    FrameLayout adContainer;
    LinearLayout adPlaceholder;
    String messageText;
    String issueText;
    String orderText;
    TextView enquiryForView;
    TextView orderLabelView;
    TextView detailsTitleView;
    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    private void onBackLayoutClick(View view) {
        onBackPressed();
    }

    private void sendEmail(View view) {
        // ACTION_SENDTO with a bare mailto: URI limits the choice to apps that handle mailto, with
        // the recipient and subject passed as extras.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App:" + getString(R.string.app_name));
        // The mail body depends on the enquiry type chosen on the previous screens
        if (choice==1 && businessChoice==1 ){
            intent.putExtra( Intent.EXTRA_TEXT,"Dear company.example Support Team,"
                    + " I downloaded your App "+ getString(R.string.app_name)+ " and I have following query:"+"\n\nSupport Request for:"+ subjectView.getText().toString()+ "\n\nEnquiry details:\n"
                    + messageText);}
        else if (choice==1 && businessChoice==2 ) {
            intent.putExtra(Intent.EXTRA_TEXT, "Dear company.example Support Team,"
                    + " I downloaded your App " + getString(R.string.app_name) + " and I have following query:" + "\n\nSupport Request for:" + subjectView.getText().toString()
                    + "\n\nEnquiry details:\n"
                    + messageText);
        }
       else if (choice==2 && (supportChoice==2 || supportChoice==4)) {
            intent.putExtra( Intent.EXTRA_TEXT,"Dear company.example Support Team,"
                    + " I downloaded your App "+ getString(R.string.app_name)+ " and I have following query:"+"\n\nSupport Request for:"+ subjectView.getText().toString()+ "\n\n Issue Details:\n"
                    + issueText +"\n\nOrder Id:"
                    +orderText);}
        else  if (choice==2) {
            intent.putExtra( Intent.EXTRA_TEXT,"Dear company.example Support Team,"
                    + " I downloaded your App "+ getString(R.string.app_name)+ " and I have following query:"+"\n\nSupport Request for:"+ subjectView.getText().toString()+ "\n\n Issue Details:\n"
                    + issueText +"\n\n");}
        else   if (choice==3){
            intent.putExtra( Intent.EXTRA_TEXT,"Dear company.example Support Team,"
                    + " I downloaded your App "+ getString(R.string.app_name)+ " and I have following query:" + "\n\nFeedback or suggestion:\n"
                    + messageText);}
        else   if (choice==1 && businessChoice==3){
            intent.putExtra( Intent.EXTRA_TEXT,"Dear company.example Support Team,"
                    + " I downloaded your App "+ getString(R.string.app_name)+ " and I have following query:" + "\n\n Enquiry details:\n"
                    + messageText);}

        // createChooser asks the user to pick an app; if none can take the intent, the exception
        // is caught and a short toast is shown instead of crashing.
        try {
            startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(SendAllDetails.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
        Log.e("Abc","Choose"+choice+"Yes No:-"+yesNoChoice+"intentNo"+supportChoice+"businessIntentNo"+businessChoice);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_send);

        backButton = findViewById(R.id.backButton);
        subjectView = findViewById(R.id.subjectText);
        orderIdView = findViewById(R.id.orderText);
        detailsView = findViewById(R.id.detailsText);
        enquiryForView = findViewById(R.id.enquiryTxt);
        orderLabelView = findViewById(R.id.orderTxt);
        detailsTitleView = findViewById(R.id.detailsTxt);
        findViewById(R.id.backIcon).setOnClickListener(view -> onBackButtonClick(view));
        sendButton = findViewById(R.id.sendButton);

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        stopAds = paymentPrefs.getBoolean("stop_add", true);
        choosePrefs = getSharedPreferences("Choose", MODE_PRIVATE);
        choice = choosePrefs.getInt("Choosekey", 0);
        supportPrefs = getSharedPreferences("Support", MODE_PRIVATE);
        supportChoice= supportPrefs.getInt("Supportkey", 0);
        businessPrefs = getSharedPreferences("Business", MODE_PRIVATE);
        businessChoice= businessPrefs.getInt("Businesskey", 0);
        textPrefs = getSharedPreferences("SHARED_PREFS", MODE_PRIVATE);
        messageText= textPrefs.getString("TextKEY", "");

        issuePrefs = getSharedPreferences("SHARED_PREFS1", MODE_PRIVATE);
        issueText= issuePrefs.getString("IssueTextKEY", "");
        orderText= issuePrefs.getString("OrderTextKEY", "");
        // yesNoChoice is used only for the order row below.
        yesNoPrefs = getSharedPreferences("yesNo", MODE_PRIVATE);
        yesNoChoice = yesNoPrefs.getInt("yesNokey", 0);
        TextView mEmailView = findViewById(R.id.email_me1);

        // The send_by_email string is parsed by fromHtml, so any HTML tags in it are shown as
        // styling.
        mEmailView.setText(Html.fromHtml(getResources().getString(R.string.send_by_email)));
        // choice 1 is a business enquiry, 2 a support request and 3 feedback; for any other value
        // none of these branches runs and the layout's default texts stay.
        if (choice==1) {
            if (businessChoice == 1) {
                enquiryForView.setText("Enquiry  For :");
                subjectView.setText(" Affiliated sign up Request");
            } else if (businessChoice == 2) {
                enquiryForView.setText("Enquiry  For :");
                subjectView.setText(" Reseller Partner Request");
            } else if (businessChoice == 3) {
                // For the other-enquiry case the subject row is hidden, though its texts are still
                // set.
                enquiryForView.setVisibility(View.GONE);
                subjectView.setVisibility(View.GONE);
                enquiryForView.setText("Other enquiry :");
                subjectView.setText(" Other enquiry");
            }
            detailsTitleView.setText("Enquiry details: ");
            detailsView.setText(messageText);
            orderLabelView.setVisibility(View.GONE);
            // Business enquiries never show the order row.
            orderIdView.setVisibility(View.GONE);
        }

        else if (choice==2 ) {
            if (supportChoice == 1) {
                enquiryForView.setText("Enquiry for:");
                subjectView.setText("Unable to use a Feature");
            } else if (supportChoice == 2) {
                enquiryForView.setText("Enquiry for:");
                subjectView.setText("Query related to Purchase");
            } else if (supportChoice == 3) {
                enquiryForView.setText(" Enquiry for");
                subjectView.setText("Reporting a Bug");
            } else if (supportChoice == 4) {
                enquiryForView.setText("Enquiry for");
                subjectView.setText("Technical Support");
            }
            detailsTitleView.setText("Issue Details: ");
            detailsView.setText(issueText);
            // Only purchase (2) and technical support (4) requests show the order row; feature (1)
            // and bug (3) requests hide it.
            if (supportChoice==1 || supportChoice==3) {
                orderLabelView.setVisibility(View.GONE);
                orderIdView.setVisibility(View.GONE);
            }
            else if(supportChoice==2 || supportChoice==4){
                // Example: supportChoice 2 with yesNoChoice 1 and orderText "A1" shows "Order ID:
                // A1", while yesNoChoice 0 shows the not-purchased note instead.
                if(yesNoChoice==1){
                    orderLabelView.setText("Order ID: ");
                    orderIdView.setText(orderText);
                }
                else {
                    orderLabelView.setText("Order ID: ");
                    orderIdView.setText("No, I have not purchased yet.");
                }

            }
        }
        else  if (choice==3 ) {
            // Feedback hides the subject row but leaves the order row as laid out, because no step
            // in this branch touches it.
            enquiryForView.setVisibility(View.GONE);
            subjectView.setVisibility(View.GONE);
            detailsTitleView.setText("Feedback or Suggestion: ");
            detailsView.setText(messageText);
        }
        backButton.setOnClickListener(vd -> onBackLayoutClick(vd));
        sendButton.setOnClickListener(vt -> sendEmail(vt));
        // As on the other screens, ads load only when stop_add is true, which is also its default.
        if(stopAds== true){
            adPlaceholder= findViewById(R.id.ad_placeholder);
                 adPlaceholder.setVisibility(View.GONE);

            AdBannerHelper.loadAd(this,adContainer= findViewById(R.id.refreshFrame),adPlaceholder);}


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads the stored values after super.onStart(). The labels set in onCreate are not
        // refreshed, but sendEmail reads messageText, issueText and orderText from these fields,
        // so the mail uses whatever was stored last.
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        stopAds = paymentPrefs.getBoolean("stop_add", true);
        choosePrefs = getSharedPreferences("Choose", MODE_PRIVATE);
        choice = choosePrefs.getInt("Choosekey", 0);
        supportPrefs = getSharedPreferences("Support", MODE_PRIVATE);
        supportChoice= supportPrefs.getInt("Supportkey", 0);
        businessPrefs = getSharedPreferences("Business", MODE_PRIVATE);
        businessChoice= businessPrefs.getInt("Businesskey", 0);
        textPrefs = getSharedPreferences("SHARED_PREFS", MODE_PRIVATE);
        messageText= textPrefs.getString("TextKEY", "");

        issuePrefs = getSharedPreferences("SHARED_PREFS1", MODE_PRIVATE);
        issueText= issuePrefs.getString("IssueTextKEY", "");
        orderText= issuePrefs.getString("OrderTextKEY", "");
        yesNoPrefs = getSharedPreferences("yesNo", MODE_PRIVATE);
        yesNoChoice = yesNoPrefs.getInt("yesNokey", 0);
        Log.e("Abc","Choose"+choice+"yes no:-"+yesNoChoice+"intentNo"+supportChoice+"businessIntentNo"+businessChoice);
    }
}
