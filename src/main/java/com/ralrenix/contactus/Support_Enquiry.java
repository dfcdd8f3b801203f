/*
 * Lets the user pick one of four support request types and records the pick for the screens that
 * follow. Each option handler stores its number, 1 to 4, under Supportkey in the Support
 * preferences and then opens Enquiry_message. SendAllDetails later reads that key to choose the
 * subject text and whether the order id row and order line appear. onCreate also writes
 * Businesskey, and onStart reloads the stored values whenever the screen becomes visible.
 */
package com.ralrenix.contactus;

import ads.AdBannerHelper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class Support_Enquiry extends AppCompatActivity {
    /**
     * Last recorded support type, 1 to 4, or 0 before any option has been picked.
     */
    int supportChoice;
    int chooseChoice;
    int businessChoice;
    LinearLayout option1Layout;
    LinearLayout option2Layout;
    LinearLayout option3Layout;
    LinearLayout option4Layout;
    SharedPreferences supportPrefs;
    SharedPreferences choosePrefs;
    SharedPreferences businessPrefs;
    SharedPreferences paymentPrefs;
    boolean stopAds;
    FrameLayout adContainer;
    LinearLayout adPlaceholder;
    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    /**
     * The four option handlers differ only in the number they store; the value is written before
     * startActivity so the screens that follow read the new pick.
     */
    private void onOption1Click(View view) {
        supportChoice=1;
        supportPrefs = getSharedPreferences("Support", MODE_PRIVATE);
        SharedPreferences.Editor editor = supportPrefs.edit();
        // apply() updates the in-memory preferences at once, so later screens in the same process
        // read the new value even before the disk write finishes.
        editor.putInt("Supportkey", supportChoice);
        editor.apply();
        Intent intent = new Intent(Support_Enquiry.this, Enquiry_message.class);
        startActivity(intent);
    }
    private void onOption2Click(View view) {
        supportChoice=2;
        supportPrefs = getSharedPreferences("Support", MODE_PRIVATE);
        SharedPreferences.Editor editor = supportPrefs.edit();
        editor.putInt("Supportkey", supportChoice);
        editor.apply();
        Intent intent = new Intent(Support_Enquiry.this, Enquiry_message.class);
        startActivity(intent);
    }
    private void onOption3Click(View view) {
        supportChoice=3;
        supportPrefs = getSharedPreferences("Support", MODE_PRIVATE);
        SharedPreferences.Editor editor = supportPrefs.edit();
        editor.putInt("Supportkey", supportChoice);
        editor.apply();
        Intent intent = new Intent(Support_Enquiry.this, Enquiry_message.class);
        startActivity(intent);
    }

    private void onOption4Click(View view) {
        supportChoice=4;
        supportPrefs = getSharedPreferences("Support", MODE_PRIVATE);
        SharedPreferences.Editor editor = supportPrefs.edit();
        editor.putInt("Supportkey", supportChoice);
        editor.apply();
        Intent intent = new Intent(Support_Enquiry.this, Enquiry_message.class);
        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_support);
        findViewById(R.id.backIcon).setOnClickListener(view -> onBackButtonClick(view));
       option1Layout = findViewById(R.id.option1);
       option2Layout = findViewById(R.id.option2);
       option3Layout = findViewById(R.id.option3);
       option4Layout = findViewById(R.id.option4);

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        stopAds = paymentPrefs.getBoolean("stop_add", true);
        choosePrefs= getSharedPreferences("Choose", MODE_PRIVATE);
        chooseChoice= choosePrefs.getInt("Choosekey", 0);
        supportPrefs = getSharedPreferences("Support", MODE_PRIVATE);
        supportChoice= supportPrefs.getInt("Supportkey", 0);
        businessPrefs = getSharedPreferences("Business", MODE_PRIVATE);
        businessChoice= businessPrefs.getInt("Businesskey", 0);
        // A support enquiry clears any earlier business enquiry choice
        if(businessChoice!=0) {
            businessChoice=0;
            businessPrefs = getSharedPreferences("Business", MODE_PRIVATE);
            SharedPreferences.Editor editor = businessPrefs.edit();
            editor.putInt("Businesskey", businessChoice);
            editor.apply();
        }
        option1Layout.setOnClickListener(vd -> onOption1Click(vd));
        option2Layout.setOnClickListener(vd -> onOption2Click(vd));
        option3Layout.setOnClickListener(vd -> onOption3Click(vd));
        option4Layout.setOnClickListener(vd -> onOption4Click(vd));
        // The banner loads only when stop_add is true, which is also its default when the key has
        // never been written.
        if(stopAds== true){
            adPlaceholder= findViewById(R.id.ad_placeholder);
            adPlaceholder.setVisibility(View.GONE);
            AdBannerHelper.loadAd(this,adContainer= findViewById(R.id.refreshFrame),adPlaceholder);}

    }

    @Override
    protected void onStart() {
        // Refreshes the fields each time the screen becomes visible, for example after returning
        // from Enquiry_message; the option listeners do not depend on these values.
        choosePrefs= getSharedPreferences("Choose", MODE_PRIVATE);
        chooseChoice= choosePrefs.getInt("Choosekey", 0);
        supportPrefs = getSharedPreferences("Support", MODE_PRIVATE);
        supportChoice= supportPrefs.getInt("Supportkey", 0);
        businessPrefs = getSharedPreferences("Business", MODE_PRIVATE);
        businessChoice= businessPrefs.getInt("Businesskey", 0);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        stopAds = paymentPrefs.getBoolean("stop_add", true);
        super.onStart();
    }
}
