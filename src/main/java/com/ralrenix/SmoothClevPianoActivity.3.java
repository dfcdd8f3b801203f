/*
 * Responds to a billing result that carries a numeric code and a list of Purchase objects. For
 * codes 0 and 7 it stores a "record" flag in private preferences when recordEnabled is already
 * true, and for code 1 it only logs. Only on code 0 is each purchase passed to consumePurchase,
 * which builds parameters from it and hands them to billingClient with a callback into
 * onPurchaseResult.
 */
package com.ralrenix;

import android.content.SharedPreferences;
import android.media.SoundPool;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.Piano.Keyboard.Classic_Music.R;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.e_2;

import d1.f_2;
import java.util.List;

public class SmoothClevPianoActivity extends androidx.appcompat.app.c_2 implements SoundPool.OnLoadCompleteListener,
        View.OnTouchListener, SeekBar.OnSeekBarChangeListener, f_2 {
    SoundPool soundPool;
    com.android.billingclient.api.b_2 billingClient;
    int[] noteStreams = new int[60];
    int lastPlayedSoundId = 0;
    /**
     * Read by g before any preference write, so the stored flag follows this field's value.
     */
    boolean recordEnabled = false;
    private ImageView DSharp3Key;
    private ImageView D1PartA;
    private ImageView D1PartB;
    private ImageView D3PartB;
    private ImageView G1PartA;
    private ImageView E4PartA;
    private ImageView A1Key;
    SharedPreferences myPrefs;


    @Override
    public void g(e_2 e_2, List<Purchase> list) {
        if (e_2.b() == 0) {
            if (recordEnabled) {
                // MODE_PRIVATE keeps "MyPref" readable by this app only, and apply() queues the
                // write without blocking the caller.
                myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor = myPrefs.edit();
                editor.putBoolean("record", true);
                editor.apply();
                recordEnabled = true;
            }
            // With a null list only the flag step runs and nothing is consumed.
            if (list != null) {
                for (Purchase purchase : list) {
                    consumePurchase(purchase);
                }
            }
        } else if (e_2.b() == 1) {
            Log.d("A", "Null");
        } else if (e_2.b() == 7) {
            if (recordEnabled) {
                myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor = myPrefs.edit();
                editor.putBoolean("record", true);
                editor.apply();
                recordEnabled = true;

            }

        }
    }
    void consumePurchase(Purchase i_purchase) {
        // Only purchases whose b() returns 1 go on, and any other value drops the purchase without
        // a log.
        if (i_purchase.b() == 1) {
            d1.c_2 acknowledgePurchaseParams = d1.c_2.b()
                    .b(i_purchase.c())
                    .a();

            // The lambda passes both callback arguments to onPurchaseResult, so the outcome is
            // handled there once billingClient calls back.
            d1.d_2 ackPurchase = (i_billingResult, message) -> onPurchaseResult(i_billingResult, message);
            billingClient.a(acknowledgePurchaseParams, ackPurchase);

        }
    }
}
