/*
 * Entry menu of the contact section. The three layouts store a choice under 'Choosekey' in the
 * 'Choose' preferences (1 business, 2 support, 3 feedback) and open Business_Enquiry,
 * Support_Enquiry or FeedBack. A separate button opens AboutUs without storing anything. The
 * Choose, Support, Business and payment values are read into fields on create and again in each
 * onStart. When 'stop_add' allows it, AdBannerHelper is given the hidden ad layout and its
 * container.
 */
package com.ralrenix.contactus;

import ads.AdBannerHelper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrenix.AboutUs;
import com.ralrenix.R;

public class Choose_Bussiness_support extends AppCompatActivity {
   int chooseKey,supportKey,businessKey;
   SharedPreferences chooseSettings, supportSettings, businessSettings, paymentSettings;
   LinearLayout businessLayout, supportLayout, feedbackLayout,adLayout;
   FrameLayout adContainer;
   /**
    * Static, so every instance of this class shares one value: whichever instance read the flag
    * most recently.
    */
   static  Boolean showAds;

  @Override
   protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.choose_bussines_support);
    businessLayout=findViewById(R.id.bd_layout);
    supportLayout=findViewById(R.id.support_layout);
    feedbackLayout=findViewById(R.id.feedback_layout);
    //back button
    findViewById(R.id.header_back).setOnClickListener(view -> onBackClicked(view));
    //About Button
    findViewById(R.id.about_us).setOnClickListener(view -> onAboutClicked(view));
    // pref checker
    chooseSettings=getSharedPreferences("Choose", Context.MODE_PRIVATE);
    chooseKey=chooseSettings.getInt("Choosekey",0);
    supportSettings=getSharedPreferences("Support", Context.MODE_PRIVATE);
    supportKey=supportSettings.getInt("Supportkey",0);
    businessSettings=getSharedPreferences("Business", Context.MODE_PRIVATE);
    businessKey=businessSettings.getInt("Businesskey",0);
    paymentSettings=getSharedPreferences("payment",Context.MODE_PRIVATE);
    // The default is true, so the banner is requested unless 'stop_add' has been saved as false.
    showAds=paymentSettings.getBoolean("stop_add",true);
    //choose options
    supportLayout.setOnClickListener(view -> onSupportClicked(view));
    businessLayout.setOnClickListener(view -> onBusinessClicked(view));
    feedbackLayout.setOnClickListener(view -> onFeedbackClicked(view));
    //ads updation from pref
    if(showAds ){
      // The ad layout is hidden before AdBannerHelper is given it.
      adLayout = findViewById(R.id.ad_layout);
      adLayout.setVisibility(View.GONE);
      adContainer = findViewById(R.id.adView_container);
      AdBannerHelper.loadAd(this, adContainer, adLayout);
    }

  }

  //back button Clicked

  private void onBackClicked(View view) {
    onBackPressed();
  }

  // about
  private void onAboutClicked(View view) {
    // Opening AboutUs leaves every preference untouched, unlike the three option handlers.
    Intent intent=new Intent(this, AboutUs.class);
    startActivity(intent);
  }

  //option layouts clicked
  private void onSupportClicked(View view) {
    // Support is stored as 2. The handlers map 1 to business and 3 to feedback, matching the
    // activity each one starts.
    chooseKey = 2;
    chooseSettings = getSharedPreferences("Choose", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = chooseSettings.edit();
    editor.putInt("Choosekey", chooseKey);
    // apply updates the in-memory preferences immediately, so the started activity sees the new
    // Choosekey even before the disk write finishes.
    editor.apply();
    Intent intent=new Intent(this, Support_Enquiry.class);
    startActivity(intent);
  }

  private void onBusinessClicked(View view) {
    chooseKey = 1;
    chooseSettings = getSharedPreferences("Choose", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = chooseSettings.edit();
    editor.putInt("Choosekey", chooseKey);
    editor.apply();
    Intent intent=new Intent(this, Business_Enquiry.class);
    startActivity(intent);
  }

  private void onFeedbackClicked(View view) {
    chooseKey = 3;
    chooseSettings = getSharedPreferences("Choose", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = chooseSettings.edit();
    editor.putInt("Choosekey", chooseKey);
    editor.apply();
    Intent intent=new Intent(this, FeedBack.class);
    startActivity(intent);
  }

  @Override
  protected void onStart() {

    // Re-reading on each start, including a return from a child screen, picks up keys those
    // screens changed. Only the fields change here; the banner setup in onCreate does not run
    // again.
    chooseSettings=getSharedPreferences("Choose", Context.MODE_PRIVATE);
    chooseKey=chooseSettings.getInt("Choosekey",0);
    supportSettings=getSharedPreferences("Support", Context.MODE_PRIVATE);
    supportKey=supportSettings.getInt("Supportkey",0);
    businessSettings=getSharedPreferences("Business", Context.MODE_PRIVATE);
    businessKey=businessSettings.getInt("Businesskey",0);
    paymentSettings=getSharedPreferences("payment",Context.MODE_PRIVATE);
    showAds=paymentSettings.getBoolean("stop_add",true);
    super.onStart();

  }

}
