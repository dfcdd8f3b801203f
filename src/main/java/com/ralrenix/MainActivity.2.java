/*
 * Requests a full-screen item through a_2.b, keyed by the interstitial_full_screen string
 * resource, and reacts to the asynchronous result. A load failure logs the error and clears
 * consentForm. On success the returned object is kept in consentForm and given a content callback.
 * That callback starts PrivacyPolicy on dismissal, and clears consentForm on dismissal or on a
 * failure to show.
 */
package com.ralrenix;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.SoundPool;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Piano.Keyboard.Classic_Music.R;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetailsParams;

import app.ads.interstitial.a_2;
import java.util.ArrayList;
import java.util.List;

import s1.l_2;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener, SeekBar.OnSeekBarChangeListener, d1.f_2, SoundPool.OnLoadCompleteListener {
    private ImageView keyImageA0;
    private ImageView keyImageB0;
    private ImageView keyImageD0;
    private ImageView keyImageE0;
    private ImageView keyImageF0;
    private ImageView keyImageG0;
    /**
     * Holds the object handed to the success callback. It is null after a load failure, a
     * dismissal or a failure to show, so code reading it must expect null.
     */
    a_2 consentForm;
    private ImageView c4KeyImage;
    BillingClient billingClient;
    private ImageView d4KeyImage;
    private ImageView g4KeyImage;
    private ImageView a3KeyImage;
    private ImageView f3KeyImage;
    SoundPool soundPool;
    private ImageView d3KeyImage;
    int[] sampleBuffer = new int[60];
    int currentSoundId = 0;
    boolean isBusy = false;

    public void showInterstitialAd() {
        // Builds the request with no options set on the builder before c() is called.
        s1.f_2 adRequest = new s1.f_2.a_2().c();
        a_2.b(this, getString(R.string.interstitial_full_screen), adRequest,
                new c2.b_2() {
                    @Override
                    public void a(l_2 errCode) {
                        // The error's c() text is logged under the MainActivity tag before the
                        // reference is dropped.
                        Log.i("MainActivity", errCode.c());
                        consentForm = null;
                    }

                    @Override
                    public void b(a_2 consentForm) {
                        // The parameter shadows the field, so the outer-class qualifier is needed
                        // to store it.
                        MainActivity.this.consentForm = consentForm;
                        s1.k_2 fullScreenContentCallback =
                                new s1.k_2() {
                                    @Override
                                    public void b() {
                                        // PrivacyPolicy opens only from this dismissal handler, so
                                        // a load failure or a failure to show does not start it
                                        // here.
                                        startActivity(new Intent(MainActivity.this, PrivacyPolicy.class));
                                        MainActivity.this.consentForm = null;
                                        Log.d("TAG", "The ad was dismissed.");
                                    }

                                    @Override
                                    public void c(s1.a_2 adError) {

                                        MainActivity.this.consentForm = null;
                                        Log.d("TAG", "The ad failed to show.");
                                    }

                                    @Override
                                    public void e() {
                                        Log.d("TAG", "The ad was shown.");
                                    }
                                };
                        // The callback is attached after the reference is stored, so its handlers
                        // clear that same field.
                        consentForm.c(fullScreenContentCallback);


                    }

                });

    }








}
