/*
 * Two-page support form. The first page takes an issue message; the second takes an order ID and a
 * yes/no purchase choice. A valid issue is saved to 'SHARED_PREFS1', and the 'Supportkey' value
 * from 'Support' then decides whether the order page appears (2 or 4) or SendAllDetails opens
 * directly. pageState records which page is showing, so the back key steps from the order page to
 * the issue page instead of closing the activity. Empty required input opens a dialog that only
 * its OK button can close, and a banner is loaded through AdBannerHelper when 'stop_add' allows
 * it.
 */
package com.ralrenix.contactus;

import ads.AdBannerHelper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.ralrenix.R;

public class Enquiry_message extends AppCompatActivity {
   EditText issueEdit, orderEdit;
   /**
    * Starts at 1 but onCreate overwrites it with the saved value, which is 0 if none was saved. A
    * submit stores 1 for yes or 2 for no.
    */
   int purchaseChoice = 1;
   boolean showAds;
   SharedPreferences textPrefs, yesNoPrefs, paymentPrefs, supportPrefs;
   RadioButton yesRadio, noRadio;
   RelativeLayout  orderSubmitLayout,issueSubmitLayout;
   RelativeLayout issueLayout, orderLayout;
   RelativeLayout headerBackLayout, yesNoDetailsLayout, clearOrderLayout,noDetailsLayout;
   int supportKey;
   String orderText, issueText;
   LinearLayout adLayout;
   NestedScrollView issueScroll, orderScroll;
   FrameLayout adContainer;
   /**
    * Stored as the order text when the user says no purchase was made, in place of an order ID.
    */
   String noPurchaseText = "No, I have not purchased yet.";
   /**
    * 2 means the order page is showing; 0 or 1 mean the issue page. Only 2 changes what back does.
    */
   int pageState = 0;

  @Override
public void onBackPressed()
  {
    // From the order page, back shows the issue page again and sets state 1. In any other state
    // the activity finishes.
    if (pageState == 2) {
      pageState = 1;
      orderSubmitLayout.setVisibility(View.GONE);
      issueSubmitLayout.setVisibility(View.VISIBLE);
    } else {
      finish();
    }
  }

  @Override
   protected void onCreate (Bundle savedInstanceState){

    super.onCreate(savedInstanceState);
    setContentView(R.layout.enquiry_message);
    //find Views
    findViewById(R.id.header_back).setOnClickListener (view -> onBackClicked(view));
    issueSubmitLayout=findViewById(R.id.issueSubmitLayout);
    orderSubmitLayout=findViewById(R.id.orderSubmitLayout);
    issueLayout =findViewById(R.id.issue_detailsLayout);
    orderLayout =findViewById(R.id.orderDetailsLayout);
    issueEdit =findViewById(R.id.issueEdit);
    orderEdit =findViewById(R.id.orderEdit);
    clearOrderLayout =findViewById(R.id.clear_order_details);
    noDetailsLayout=findViewById(R.id.no_detailsLayout);
    issueScroll =findViewById(R.id.issueScroll);
    orderScroll =findViewById(R.id.orderScroll);
    yesRadio=findViewById(R.id.radioYes);
    noRadio=findViewById(R.id.radioNo);
    headerBackLayout=findViewById(R.id.header_backLayout);
    yesNoDetailsLayout=findViewById(R.id.yesno_detailsLayout);
    //pref's checkers
    textPrefs=getSharedPreferences("SHARED_PREFS1", Context.MODE_PRIVATE);
    issueText=textPrefs.getString("IssueTextKEY", "");
    orderText=textPrefs.getString("OrderTextKEY", "");
    yesNoPrefs=getSharedPreferences("yesNo", Context.MODE_PRIVATE);
    // Defaults to 0 when nothing was saved; saved values are 1 for yes and 2 for no.
    purchaseChoice=yesNoPrefs.getInt("yesNokey", 0);
    supportPrefs=getSharedPreferences("Support", Context.MODE_PRIVATE);
    supportKey=supportPrefs.getInt("Supportkey", 0);
    paymentPrefs=this.getSharedPreferences("payment", Context.MODE_PRIVATE);
    showAds=paymentPrefs.getBoolean("stop_add", true);
    //find Views set triggers
    issueScroll.setOnTouchListener((view, motionEvent) -> onIssueTouch(view,motionEvent));
    orderScroll.setOnTouchListener((view, motionEvent) -> onOrderTouch(view,motionEvent));
    headerBackLayout.setOnClickListener(view -> onHeaderBackClicked(view));
    // Tapping this layout runs the clear-order handler: it empties the order ID, hides the
    // keyboard and then goes back.
    yesNoDetailsLayout.setOnClickListener(view -> onClearOrderClicked(view));
    //issue main button
    issueLayout.setOnClickListener(view -> onIssueSubmitClicked(view));
    orderLayout.setOnClickListener(view -> onOrderSubmitClicked(view));
    //radio checker and clicked
    if(yesRadio.isChecked()){
      clearOrderLayout.setVisibility(View.VISIBLE);
      issueLayout.setVisibility(View.VISIBLE);}
    else{
      clearOrderLayout.setVisibility(View.GONE);
    }
    yesRadio.setOnClickListener(view -> onYesSelected(view));
    noRadio.setOnClickListener(view -> onNoSelected(view));

    //ads updation
    if (showAds) {
      adLayout= findViewById(R.id.ad_layout);
      adLayout.setVisibility(View.GONE);
      adContainer = findViewById(R.id.adView_container);
      AdBannerHelper.loadAd (this, adContainer, adLayout);
    }
  }
  //back button clicked
   private void onBackClicked(View view) {
    onBackPressed();

  }
  //Issue and order Details touched for edittext
  private boolean onIssueTouch(View view, MotionEvent motionEvent) {
    // Only ACTION_DOWN is consumed: it focuses the edit text and asks for the keyboard. Every
    // other event returns false and reaches the scroll view as usual.
    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
      issueEdit.requestFocus();
      InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.showSoftInput(issueEdit, InputMethodManager.SHOW_IMPLICIT);
      return true;
    }
    return false;
  }
  private boolean onOrderTouch(View view, MotionEvent motionEvent) {
    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
      orderEdit.requestFocus();
      InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.showSoftInput(orderEdit, InputMethodManager.SHOW_IMPLICIT);
      return true;
    }
    return false;
  }
  //header back layout clicked
  private void onHeaderBackClicked(View view) {
    onBackPressed();
  }
  //Clear order clicked
  private void onClearOrderClicked(View view) {
    // After clearing, onBackPressed returns to the issue page when the order page is showing, and
    // finishes the activity otherwise.
    orderEdit.setText("");
    orderEdit.requestFocus();
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(orderEdit.getWindowToken(), 0);
    onBackPressed();
  }
  //main button clicks
  private void onIssueSubmitClicked(View view) {
    issueEdit.requestFocus();
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(issueEdit.getWindowToken(), 0);
    // Only exactly empty text is rejected. A message of spaces alone passes and is saved.
    if (issueEdit.getText().toString().equals("")) {
      showIssueError();
    } else {
      issueText = String.valueOf(issueEdit.getText());
      textPrefs = getSharedPreferences("SHARED_PREFS1", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = textPrefs.edit();
      editor.putString("IssueTextKEY", issueText);
      editor.apply();
      //Have purchaseChoice
      switch (supportKey) {
        case 2:
        case 4:
          issueSubmitLayout.setVisibility(View.GONE);
          orderSubmitLayout.setVisibility(View.VISIBLE);
          pageState = 2;
          break;
        //Have not purchase Choice
        case 1:
        case 3:
        default:
          Intent intent2;
          intent2 = new Intent(this, SendAllDetails.class);
          startActivity(intent2);
          // After a return from SendAllDetails, state 0 makes back finish, since the order page
          // was never shown.
          pageState = 0;
          break;
      }
    }
  }
  private void onOrderSubmitClicked(View view) {
    // An order ID is required only when yes is checked. If neither radio is checked, the input is
    // treated as no and saved without an ID.
    if (yesRadio.isChecked()&&orderEdit.getText().toString().equals("")) {
      showOrderError();
    } else {
      if (yesRadio.isChecked()) {
        // Yes saves 1 with the typed ID; no saves 2 with noPurchaseText as the order text.
        purchaseChoice = 1;
        orderText =String.valueOf(orderEdit.getText());
      }
      else {
        purchaseChoice = 2;
        orderText = noPurchaseText.toString();
      }
      yesNoPrefs = getSharedPreferences("yesNo", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor= yesNoPrefs.edit();
      editor.putInt("yesNokey", purchaseChoice);
      editor.apply();
      // The state stays 2, so a back press after returning from SendAllDetails steps back to the
      // issue page.
      pageState = 2;
      textPrefs = getSharedPreferences("SHARED_PREFS1", Context.MODE_PRIVATE);
      editor = textPrefs.edit();
      editor.putString("OrderTextKEY", orderText);
      editor.apply();
      Intent intent2 = new Intent(this, SendAllDetails.class);
      startActivity(intent2);
    }
  }

  //radio change call

  private void onYesSelected(View view) {
    yesRadio.setChecked(true);
    clearOrderLayout.setVisibility(View.VISIBLE);
  }

  private void onNoSelected(View view) {
    noRadio.setChecked(true);
    clearOrderLayout.setVisibility(View.GONE);
  }

  //dialog popups
  private void onIssueDialogOk(Dialog dialog,View view) {
    issueEdit.getText();
    dialog.dismiss();
  }
  private void onOrderDialogOk(Dialog dialog,View view ) {
    orderEdit.getText();
    dialog.dismiss();
  }
/*
error dialogs for empty input
 */
  private void showIssueError() {
    Dialog dialog= new AlertDialog.Builder(this).create();
    // requestWindowFeature has to be called before the dialog shows. setContentView after show
    // replaces the alert's default content with the errorprompt layout, which is why the views are
    // looked up only afterward.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.show();
    dialog.setContentView(R.layout.errorprompt);
    // With cancel disabled, back and outside taps do nothing, so the OK button is the only way to
    // close the dialog.
    dialog.setCancelable(false);
    TextView mText = dialog.findViewById(R.id.error_msg);
    TextView mButton =dialog.findViewById(R.id.error_ok);
    mText.setText("Please type your message");
    mButton.setOnClickListener(view -> onIssueDialogOk(dialog,view));
  }
  private void showOrderError() {
    Dialog dialog= new AlertDialog.Builder(this).create();
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.show();
    dialog.setContentView(R.layout.errorprompt);
    dialog.setCancelable(false);
    TextView mText = dialog.findViewById(R.id.error_msg);
    TextView mButton =dialog.findViewById(R.id.error_ok);
    mText.setText("Please enter your Order ID");
    mButton.setOnClickListener(view -> onOrderDialogOk(dialog,view ));
  }

  @Override
  protected void onStart() {
    // Each start refreshes these fields from preferences. The edit texts and radios are not
    // refilled from them here.
    paymentPrefs=this.getSharedPreferences("payment", Context.MODE_PRIVATE);
    showAds=paymentPrefs.getBoolean("stop_add", true);
    textPrefs=this.getSharedPreferences("SHARED_PREFS1", Context.MODE_PRIVATE);
    issueText=textPrefs.getString("IssueTextKEY", "");
    orderText=textPrefs.getString("OrderTextKEY", "");
    yesNoPrefs=this.getSharedPreferences("yesNo", Context.MODE_PRIVATE);
    purchaseChoice=yesNoPrefs.getInt("yesNokey", 0);
    super.onStart();
  }

}
