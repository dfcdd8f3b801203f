/*
 * About screen activity. onCreate inflates the layout, reads the "payment" and "MyPref"
 * preferences, and wires the click handlers. Three image buttons share the onClick switch; the
 * other views use lambdas that call private helpers to open activities, go back, open a web page
 * or compose a support email. A banner ad is requested only when the "stop_add" preference is
 * true, and onStart rereads that flag each time the activity becomes visible.
 */
package com.ralrenix;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ads.AdBannerHelper;

import com.Piano.Keyboard.Classic_Music.R;

public class AboutUs extends Activity implements Button.OnClickListener
{
	ImageView emailButton,buyNowButton,contactButton,learnPianoView,gopianoView,giftView;
	Intent emailIntent,contactIntent;
	String appName;
	SharedPreferences paymentPrefs;
	SharedPreferences notifPrefs;
	boolean notificationsEnabled;
	Button techSupportButton;
	boolean stopAds;
	
	/**
	 * Each helper takes the clicked view only to fit the listener lambdas; v is never read.
	 */
	private void openTechnicianActivity(View v) {
        Intent intent = new Intent(AboutUs.this, TechnicianActivity.class);
        startActivity(intent);
    }
	
	private void openGiftActivity(View v) {
        Intent intent = new Intent(this, GiftActivity.class);
        startActivity(intent);
    }
	
	private void openDocumentation(View v) {
        Intent intent = new Intent(this, Documentation.class);
        startActivity(intent);
    }
	
	private void goBack(View v) {
        // Delegates to onBackPressed, so tapping the view behaves like the system back key.
        onBackPressed();
    }
	private void openWebsite(View v) {
        Uri webpage = Uri.parse("https://www.appmaker.example");
        // ACTION_VIEW on a web URI lets the system pick an app that can show it.
        Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
        startActivity(webIntent);
    }
	private void sendSupportEmail(View v) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO); 
        // ACTION_SENDTO with a bare mailto: URI restricts handlers to email apps. The recipients
        // are passed as a String array, as EXTRA_EMAIL expects.
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL,new String[]{ "support@appmaker.example"});
        // The subject and body embed the app name from resources at the time of the click.
        emailIntent.putExtra(Intent.EXTRA_SUBJECT,"User Enquiry from App: " + this.getResources().getString(R.string.app_name));
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear appmaker.example Technical Support" + "\n" +"I downloaded your App "+ this.getResources().getString(R.string.app_name)+ " and have following Query:");
        try {
            // The chooser lets the user pick a mail app; if none can handle the intent, a toast
            // reports it instead of crashing.
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(AboutUs.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v)
	{
		// Dispatches on the clicked view's id; an id not listed here falls through and does
		// nothing.
		switch (v.getId())
		{
		case R.id.buttonEmail:

			emailIntent = new Intent(android.content.Intent.ACTION_SEND);	
			// The MIME type message/rfc822 narrows ACTION_SEND to apps that handle mail messages.
			emailIntent.setType("message/rfc822");
			emailIntent.putExtra(Intent.EXTRA_EMAIL, "");
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, "How to send SMS using Acme Bulk SMS Software");
			emailIntent.putExtra(Intent.EXTRA_TEXT, "Acme Bulk SMS Software works the same way as you are sending messages from your Phone. You can send messages to any type of mobile device. Software can be used from anywhere and you can send messages to any location.\n \nAcme Bulk SMS software also support Excel (XLS, XLSX) import, text file import, copy-paste as well as manual input for mobile Numbers and SMS Texts data entry. Besides this software also has many excel based advanced features. You can use dynamic SMS feature of Acme Bulk SMS software that picks names and other personalized details automatically from your excel and sends personalized SMS to each recipients.\n \nSoftware is available for Windows as well as for Mac based computers. Here are the steps for sending SMS using Acme Bulk SMS Software:\n \n1.       Download Acme Bulk SMS Software in your computer,\n2.       Connect your mobile Device using USB Cable,\n3.       Run Acme Bulk SMS Software and select your mobile Device,\n4.       Enter Mobile numbers from Excel or TEXT File or Copy Paste or Manually and Send SMS.\n \nProduct\u2019s Price written on website is one time charge. Once installed, software never expires. You can order Acme Bulk SMS Software from following website:\n \nhttps://www.textsoft.example\n \nYou can choose any transaction currency on order form. Once your transaction is completed, you'll get FULL version download link instantly. You can find all Payment option on order from.\n \nIf you require any further assistance, please feel free to Support team at: support@textsoft.example\n \nRegards");

			startActivity(Intent.createChooser(emailIntent, "send mail"));			
			break;

		case R.id.buttonBuyNow:
			try {
				// Opens the order page in an app that can view web URIs.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.textsoft.example/bulk-sms/order-bulk-sms-software-android-mobilephone.html")));
			} catch (ActivityNotFoundException e) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.textsoft.example/bulk-sms/order-bulk-sms-software-android-mobilephone.html")));
			}

			break;

			case R.id.buttonContact:
				contactIntent = new Intent(android.content.Intent.ACTION_SENDTO);	
				contactIntent.setData(Uri.parse("mailto:"));
				contactIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{ "support@textsoft.example"});
				// appName is assigned in onCreate before any listener is attached, so concat has a
				// non-null value by the time a click arrives.
				contactIntent.putExtra(Intent.EXTRA_SUBJECT,"User Enquiry from App: ".concat(appName));
				contactIntent.putExtra(Intent.EXTRA_TEXT, "Dear textsoft.example Team" + "\n" +"I read about Acme Bulk SMS software from ".concat(appName).concat(" and I have following Query:"));

				try {
					startActivity(Intent.createChooser(contactIntent, "Send mail..."));
				} catch (android.content.ActivityNotFoundException ex) {
					Toast.makeText(AboutUs.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom);
		// Cached here for the contact email subject and body built in onClick.
		appName=getResources().getString(R.string.app_name);
		paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
		// With no stored value the default is true. Example: on a fresh install "stop_add" is
		// absent, stopAds is true, and the banner load below runs.
		stopAds = paymentPrefs.getBoolean("stop_add", true);
		
		 techSupportButton = findViewById(R.id.techSupport);
		    
		    // Set the click listener directly in the activity
		    techSupportButton.setOnClickListener(v -> openTechnicianActivity(v));
		notifPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		// Reads the "noti" flag from MyPref, defaulting to true when no value is stored.
		notificationsEnabled = notifPrefs.getBoolean("noti", true);
		emailButton = findViewById(R.id.buttonEmail);
		buyNowButton = findViewById(R.id.buttonBuyNow);
		contactButton = findViewById(R.id.buttonContact);
		// These three buttons share this activity's onClick, which tells them apart by view id.
		emailButton.setOnClickListener(this);
		buyNowButton.setOnClickListener(this);
		contactButton.setOnClickListener(this);
		learnPianoView = findViewById(R.id.learn_piano);
		gopianoView = findViewById(R.id.gopiano);
		giftView = findViewById(R.id.drpu);
		TextView emailTextView = findViewById(R.id.mail);
		TextView websiteTextView = findViewById(R.id.website);
		// Fills the email and website labels from string resources before they are made clickable.
		emailTextView.setText(getString(R.string.support));
		websiteTextView.setText(getString(R.string.website));
		giftView.setOnClickListener(v -> openGiftActivity(v));
		learnPianoView.setOnClickListener(v -> openDocumentation(v));
		gopianoView.setOnClickListener(v -> goBack(v));
		websiteTextView.setOnClickListener(v -> openWebsite(v));
		emailTextView.setOnClickListener(v -> sendSupportEmail(v));
		LinearLayout adsLayout1= findViewById(R.id.linearads3);
		// The ad container is hidden before any load is attempted, so when stop_add is false it
		// stays gone.
		adsLayout1.setVisibility(View.GONE);
		FrameLayout adPlaceholder1 = findViewById(R.id.fl_adplaceholder1);
		if (stopAds == true) {
			   
			   // Receives both the placeholder frame and its hidden parent layout for the banner.
			   AdBannerHelper.loadAd(this,adPlaceholder1,adsLayout1);
		   } 
	}
	
	@Override
	protected void onStart() {
	
		// Rereads the preference on every start, so a value written while the activity was stopped
		// is reflected in stopAds.
		paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
		stopAds = paymentPrefs.getBoolean("stop_add", true);
		super.onStart();
	}
}
