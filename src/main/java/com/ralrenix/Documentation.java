/*
 * Shows a menu of piano help topics and fifteen numbered lessons, and starts the matching screen
 * when a row is tapped. onCreate inflates the layout, finds each row and thumbnail, sets the
 * thumbnail images and wires one click handler per row; it also reads two preference files and may
 * request a banner ad. onStart re-reads the same preferences. Every topic and lesson handler calls
 * incrementProgress before launching its screen, so the stored "key" counter in "My Pref" climbs
 * with the first taps and then holds. The gift row and the back button skip that counter.
 */
package com.ralrenix;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.Piano.Keyboard.Classic_Music.R;

import ads.AdBannerHelper;

public class Documentation extends AppCompatActivity {
    /**
     * prefs is the "My Pref" file that holds the counter and paymentPrefs is the "payment" file
     * that holds the "stop_add" flag; both are fetched again in onStart and prefs again inside
     * incrementProgress.
     */
    SharedPreferences prefs,paymentPrefs;
    LinearLayout  case2Row;
    LinearLayout caseOneRow,octavesRow,lesson1Row,lesson2Row,lesson3Row,lesson4Row,lesson5Row,lesson6Row,lesson7Row,lesson8Row,lesson9Row,lesson10Row,lesson11Row,lesson12Row,lesson13Row,lesson14Row,lesson15Row;
    ImageView backButton;
   Intent launchIntent;
    /**
     * In-memory copy of the stored "key" value. incrementProgress decides and writes from this
     * field, not from the file, so it must be loaded before any row is tapped.
     */
    int rateStatus;
    LinearLayout giftRow;
    ImageView thumbnail2,thumbnail3, thumbnail1,thumbnail4,thumbnail5,thumbnail6,thumbnail7,thumbnail8,thumbnail9,thumbnail10;
    ImageView thumbnail11,thumbnail12,thumbnail13,thumbnail14,thumbnail15,thumbnail16,thumbnail17,thumbnail18,thumbnail19;
    ListView lessonList;
    /**
     * A boxed Boolean that the if in onCreate unboxes; it is always assigned from getBoolean with
     * a non-null default just before that.
     */
    Boolean showAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup sits in one try, so any exception, such as a null view from a missing id, is
        // printed and the remaining listeners and the ad request are skipped without closing the
        // screen.
        try {
            setContentView(R.layout.activity_documentation);
            lessonList = findViewById(R.id.ll1);
            backButton = findViewById(R.id.back);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goBack(v);

                }
            });

            prefs = getSharedPreferences("My Pref", MODE_PRIVATE);
            // Defaults to 0 when the counter has never been written, which makes the first tracked
            // tap store 1.
            rateStatus = prefs.getInt("key", 0);

            paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
            // Defaults to true, so an ad is requested unless "stop_add" has been saved as false.
            showAds = paymentPrefs.getBoolean("stop_add", true);

            caseOneRow= findViewById(R.id.Linear1);
            octavesRow = findViewById(R.id.Linear2);
            case2Row = findViewById(R.id.Linear3);
            lesson1Row= findViewById(R.id.Linear4);
            lesson2Row= findViewById(R.id.Linear5);
            lesson3Row= findViewById(R.id.Linear6);
            lesson4Row= findViewById(R.id.Linear7);
            lesson5Row= findViewById(R.id.Linear8);
            lesson6Row= findViewById(R.id.Linear9);
            lesson7Row= findViewById(R.id.Linear10);
            lesson8Row= findViewById(R.id.Linear11);
            lesson9Row= findViewById(R.id.Linear12);
            lesson10Row= findViewById(R.id.Linear13);
            lesson11Row= findViewById(R.id.Linear14);
            lesson12Row= findViewById(R.id.Linear15);
            lesson13Row= findViewById(R.id.Linear16);
            lesson14Row= findViewById(R.id.Linear17);
            lesson15Row= findViewById(R.id.Linear18);
            giftRow = findViewById(R.id.Linear19);
            thumbnail1 = findViewById(R.id.customimg1);
            thumbnail2 = findViewById(R.id.customimg2);
            thumbnail3 = findViewById(R.id.customimg3);
            thumbnail4 = findViewById(R.id.customimg4);
            thumbnail5 = findViewById(R.id.customimg5);
            thumbnail6 = findViewById(R.id.customimg6);
            thumbnail7 = findViewById(R.id.customimg7);
            thumbnail8 = findViewById(R.id.customimg8);
            thumbnail9 = findViewById(R.id.customimg9);
            thumbnail10 = findViewById(R.id.customimg10);
            thumbnail11 = findViewById(R.id.customimg11);
            thumbnail12 = findViewById(R.id.customimg12);
            thumbnail13 = findViewById(R.id.customimg13);
            thumbnail14 = findViewById(R.id.customimg14);
            thumbnail15 = findViewById(R.id.customimg15);
            thumbnail16 = findViewById(R.id.customimg16);
            thumbnail17 = findViewById(R.id.customimg17);
            thumbnail18 = findViewById(R.id.customimg18);
            thumbnail19 = findViewById(R.id.customimg19);


            // The first three rows get their own images, the fifteen lesson rows all share the
            // lesson image, and the gift row's thumbnail uses the off image.
            thumbnail1.setBackgroundResource(R.drawable.understanding_key);
            thumbnail2.setBackgroundResource(R.drawable.octaves);
            thumbnail3.setBackgroundResource(R.drawable.controler);
            thumbnail4.setBackgroundResource(R.drawable.lesson);
            thumbnail5.setBackgroundResource(R.drawable.lesson);
            thumbnail6.setBackgroundResource(R.drawable.lesson);
            thumbnail7.setBackgroundResource(R.drawable.lesson);
            thumbnail8.setBackgroundResource(R.drawable.lesson);
            thumbnail9.setBackgroundResource(R.drawable.lesson);
            thumbnail10.setBackgroundResource(R.drawable.lesson);
            thumbnail11.setBackgroundResource(R.drawable.lesson);
            thumbnail12.setBackgroundResource(R.drawable.lesson);
            thumbnail13.setBackgroundResource(R.drawable.lesson);
            thumbnail14.setBackgroundResource(R.drawable.lesson);
            thumbnail15.setBackgroundResource(R.drawable.lesson);
            thumbnail16.setBackgroundResource(R.drawable.lesson);
            thumbnail17.setBackgroundResource(R.drawable.lesson);
            thumbnail18.setBackgroundResource(R.drawable.lesson);
            thumbnail19.setBackgroundResource(R.drawable.off);

            // Each row's listener passes the tapped view on, but the handlers ignore it and act
            // only on which handler was called.
            caseOneRow.setOnClickListener(v -> openCase1(v));
            octavesRow.setOnClickListener(v -> openOctaves(v));
            case2Row.setOnClickListener(v -> openCase2(v));
            // lesson1Row to lesson15Row are bound to Linear4 to Linear18, so a lesson's number is
            // its row id minus three.
            lesson1Row.setOnClickListener(v -> openLesson1(v));
            lesson2Row.setOnClickListener(v -> openLesson2(v));
            lesson3Row.setOnClickListener(v -> openLesson3(v));
            lesson4Row.setOnClickListener(v -> openLesson4(v));
            lesson5Row.setOnClickListener(v -> openLesson5(v));
            lesson6Row.setOnClickListener(v -> openLesson6(v));
            lesson7Row.setOnClickListener(v -> openLesson7(v));
            lesson8Row.setOnClickListener(v -> openLesson8(v));
            lesson9Row.setOnClickListener(v -> openLesson9(v));
            lesson10Row.setOnClickListener(v -> openLesson10(v));
            lesson11Row.setOnClickListener(v -> openLesson11(v));
            lesson12Row.setOnClickListener(v -> openLesson12(v));
            lesson13Row.setOnClickListener(v -> openLesson13(v));
            lesson14Row.setOnClickListener(v -> openLesson14(v));
            lesson15Row.setOnClickListener(v -> openLesson15(v));
            // The gift row is the only row whose handler does not call incrementProgress.
            giftRow.setOnClickListener(v -> openGift(v));

            LinearLayout adContainer=findViewById(R.id.linearads3);
            // The container is hidden before any ad request, so it stays hidden when showAds is
            // false or the request fails, and AdBannerHelper is handed both the container and the
            // placeholder frame.
            adContainer.setVisibility(View.GONE);
            FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder1);

            // The ad decision is made only here; the fresh showAds read in onStart does not
            // trigger a new request while this activity stays alive.
            if(showAds){
                AdBannerHelper.loadAd(this,frameLayout,adContainer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onStart() {
        // Re-reading on every start refreshes rateStatus and showAds after a launched screen
        // returns, so incrementProgress works from the latest stored counter rather than the value
        // seen in onCreate.
        prefs = getSharedPreferences("My Pref", MODE_PRIVATE);
        rateStatus = prefs.getInt("key", 0);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        showAds = paymentPrefs.getBoolean("stop_add", true);
        super.onStart();
    }
    /**
     * Closes this activity, which returns the user to whatever screen is beneath it on the back
     * stack.
     */
    private void goBack(View v){
        finish();
    }

    /**
     * The counter is advanced before startActivity, so the write is queued even if the launch
     * throws.
     */
    private void openCase1(View v){
            incrementProgress();
            launchIntent= new Intent(this,Case1.class);
            startActivity(launchIntent);
        }

    private void openOctaves(View v){
            incrementProgress();
            launchIntent= new Intent(this,Octaves.class);
            startActivity(launchIntent);
        }

    private void openCase2(View v){
            incrementProgress();
            launchIntent= new Intent(this,Case2.class);
            startActivity(launchIntent);
        }

    private void openLesson1(View v){
            incrementProgress();
            // One Lesson activity serves all fifteen lessons; the int extra "value", from 1 to 15,
            // is the only thing that differs between these handlers.
            launchIntent= new Intent(this,Lesson.class);
            launchIntent.putExtra("value",1);
            startActivity(launchIntent);
        }

    private void openLesson2(View v){
            incrementProgress();
            launchIntent= new Intent(this,Lesson.class);
            launchIntent.putExtra("value",2);
            startActivity(launchIntent);
        }

    private void openLesson3(View v){
            incrementProgress();
            launchIntent= new Intent(this,Lesson.class);
            launchIntent.putExtra("value",3);
            startActivity(launchIntent);
        }

    private void openLesson4(View v){
            incrementProgress();
            launchIntent= new Intent(this,Lesson.class);
            launchIntent.putExtra("value",4);
            startActivity(launchIntent);
        }

    private void openLesson5(View v){
            incrementProgress();
            launchIntent= new Intent(this,Lesson.class);
            launchIntent.putExtra("value",5);
            startActivity(launchIntent);
        }

    private void openLesson6(View v){
            incrementProgress();
            launchIntent= new Intent(this,Lesson.class);
            launchIntent.putExtra("value",6);
            startActivity(launchIntent);
        }

    private void openLesson7(View v){
            incrementProgress();
            launchIntent= new Intent(this,Lesson.class);
            launchIntent.putExtra("value",7);
            startActivity(launchIntent);
        }

    private void openLesson8(View v){
            incrementProgress();
            launchIntent= new Intent(this,Lesson.class);
            launchIntent.putExtra("value",8);
            startActivity(launchIntent);
        }

    private void openLesson9(View v){
            incrementProgress();
            launchIntent= new Intent(this,Lesson.class);
            launchIntent.putExtra("value",9);
            startActivity(launchIntent);
        }

    private void openLesson10(View v){
            incrementProgress();
            launchIntent= new Intent(this,Lesson.class);
            launchIntent.putExtra("value",10);
            startActivity(launchIntent);
        }

    private void openLesson11(View v){
            incrementProgress();
            launchIntent= new Intent(this,Lesson.class);
            launchIntent.putExtra("value",11);
            startActivity(launchIntent);
        }

    private void openLesson12(View v){
            incrementProgress();
            launchIntent= new Intent(this,Lesson.class);
            launchIntent.putExtra("value",12);
            startActivity(launchIntent);
        }

    private void openLesson13(View v){
            incrementProgress();
            launchIntent= new Intent(this,Lesson.class);
            launchIntent.putExtra("value",13);
            startActivity(launchIntent);
        }

    private void openLesson14(View v){
            incrementProgress();
            launchIntent= new Intent(this,Lesson.class);
            launchIntent.putExtra("value",14);
            startActivity(launchIntent);
        }
    private void openLesson15(View v){
            incrementProgress();
            launchIntent= new Intent(this,Lesson.class);
            launchIntent.putExtra("value",15);
            startActivity(launchIntent);
        }
    private void openGift(View v){
            // Starts GiftActivity with no extras and leaves the counter alone.
            launchIntent= new Intent(this,GiftActivity.class);
            startActivity(launchIntent);
        }
        // Advances the stored progress counter, stopping at 2
        private void incrementProgress(){
            // Trace: stored 0 becomes 1 on the first tracked tap, 1 becomes 2 on the second, and
            // from 2 on neither branch matches, so nothing is written. A negative or larger stored
            // value is likewise left unchanged.
            if(rateStatus==0){
                prefs = getSharedPreferences("My Pref", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // The field is raised before putInt, so the file and the field hold the same
                // number after the write.
                rateStatus +=1;
                editor.putInt("key",rateStatus);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background without reporting success, so the tap never waits on storage.
                editor.apply();
            }
            else if(rateStatus==1){
                // This branch repeats the first one step for step; only the value it starts from
                // differs.
                prefs = getSharedPreferences("My Pref", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                rateStatus +=1;
                editor.putInt("key",rateStatus);
                editor.apply();
            }
        }
    }
