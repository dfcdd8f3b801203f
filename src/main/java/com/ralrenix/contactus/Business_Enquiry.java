/*
 * Menu screen with three options. Each click stores 1, 2 or 3 under 'Businesskey' in the
 * 'Business' preferences and then opens FeedBack, so the choice stays in preferences for later
 * screens. Opening the screen also resets a nonzero 'Supportkey' in 'Support' to 0. If the
 * 'payment' flag 'stop_add' (true by default) allows ads, the screen hands its ad views to
 * AdBannerHelper. onStart re-reads all four stored values into fields each time the screen becomes
 * visible.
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

import com.ralrenix.R;

public class Business_Enquiry extends AppCompatActivity {
   int chooseKey;
   int supportKey;
   int businessKey;
   SharedPreferences chooseSettings;
   SharedPreferences supportSettings;
   SharedPreferences businessSettings;
   SharedPreferences paymentSettings;
   LinearLayout businessLayout,adLayout;
   LinearLayout supportLayout,feedbackLayout;
   FrameLayout adContainer;
   Boolean showAds;

  @Override
   protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.business_enquiry);
    businessLayout=findViewById(2131230722);
    supportLayout=findViewById(2131230804);
    feedbackLayout=findViewById(2131230800);
    paymentSettings=getSharedPreferences("payment",Context.MODE_PRIVATE);
    // The default is true, so ads appear until 'stop_add' is explicitly saved as false.
    showAds=paymentSettings.getBoolean("stop_add",true);

    chooseSettings=getSharedPreferences("Choose", Context.MODE_PRIVATE);
    chooseKey=chooseSettings.getInt("Choosekey",0);
    supportSettings=getSharedPreferences("Support", Context.MODE_PRIVATE);
    supportKey=supportSettings.getInt("Supportkey",0);
    businessSettings=getSharedPreferences("Business", Context.MODE_PRIVATE);
    businessKey=businessSettings.getInt("Businesskey",0);
    //back button
    findViewById(R.id.header_back).setOnClickListener(view -> onBackClicked(view));
    //Support key
    if (supportKey != 0) {
      // Any nonzero Supportkey is written back as 0 when this screen opens, so later readers of
      // 'Support' see 0. A value that is already 0 is left alone, which avoids a needless write.
      supportKey = 0;
      supportSettings = getSharedPreferences("Support", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = supportSettings.edit();
      editor.putInt("Supportkey", supportKey);
      editor.apply();
    }
    //option Buttons
    businessLayout.setOnClickListener(view -> onOptionOneClicked(view));
    supportLayout.setOnClickListener(view -> onOptionTwoClicked(view));
    feedbackLayout.setOnClickListener(view -> onOptionThreeClicked(view));
    //ads
    if(showAds ){
      // The ad layout is hidden before AdBannerHelper is given it together with the container.
      adLayout = findViewById(R.id.ad_layout);
      adLayout.setVisibility(View.GONE);
      adContainer = findViewById(R.id.adView_container);
      AdBannerHelper.loadAd(this, adContainer, adLayout);
    }

  }
  //back button
  private void onBackClicked(View view) {
    onBackPressed();
  }
  //option Buttons click
  private void onOptionOneClicked(View view) {
    // Option one stores 1. The other two handlers differ only in storing 2 and 3.
    businessKey = 1;
    businessSettings = getSharedPreferences("Business", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = businessSettings.edit();
    editor.putInt("Businesskey", businessKey);
    // apply writes to disk asynchronously but updates the in-memory preferences at once, so
    // FeedBack, which starts right after, can already read the new value.
    editor.apply();
    Intent intent=new Intent(this, FeedBack.class);
    startActivity(intent);
  }

  private void onOptionTwoClicked(View view) {
    businessKey = 2;
    businessSettings = getSharedPreferences("Business", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = businessSettings.edit();
    editor.putInt("Businesskey", businessKey);
    editor.apply();
    Intent intent=new Intent(this, FeedBack.class);
    startActivity(intent);
  }

  private void onOptionThreeClicked(View view) {
    businessKey = 3;
    businessSettings = getSharedPreferences("Business", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = businessSettings.edit();
    editor.putInt("Businesskey", businessKey);
    editor.apply();
    Intent intent=new Intent(this, FeedBack.class);
    startActivity(intent);
  }

  @Override
  protected void onStart() {
    // Values are re-read on every start, including a return from FeedBack, so the fields track
    // writes made elsewhere. The ad block in onCreate does not run again, so a changed flag
    // affects the banner only when the activity is recreated.
    paymentSettings=getSharedPreferences("payment",Context.MODE_PRIVATE);
    showAds=paymentSettings.getBoolean("stop_add",true);

    chooseSettings=getSharedPreferences("Choose", Context.MODE_PRIVATE);
    chooseKey=chooseSettings.getInt("Choosekey",0);
    supportSettings=getSharedPreferences("Support", Context.MODE_PRIVATE);
    supportKey=supportSettings.getInt("Supportkey",0);
    businessSettings=getSharedPreferences("Business", Context.MODE_PRIVATE);
    businessKey=businessSettings.getInt("Businesskey",0);
    super.onStart();

  }
}
