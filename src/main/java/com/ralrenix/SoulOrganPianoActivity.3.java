/*
 * Reacts to results delivered through g: when the result's b() is 0 it passes each purchase to
 * handlePurchase. That method builds c_2 parameters from the purchase's c() and hands them to
 * billingClient.a, with a callback that forwards to bhandleBillingResult. Results of 0 and 7 both
 * store a "record" flag in the "MyPref" preferences, but only when audioPermissionGranted is
 * already true. A result of 1 is only logged.
 */
package com.ralrenix;

import android.content.SharedPreferences;
import android.media.SoundPool;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.Piano.Keyboard.Classic_Music.R;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.e_2;

import d1.c_2;
import d1.d_2;
import d1.f_2;
import java.util.List;

public class SoulOrganPianoActivity extends AppCompatActivity implements
        SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, f_2 {
    SoundPool soundPool;
    int[] keyVelocities = new int[60];
    int currentSoundId = 0;
    boolean audioPermissionGranted = false;
    /**
     * Must be assigned before g passes a purchase to handlePurchase, which calls a on it without a
     * null check.
     */
    com.android.billingclient.api.b_2 billingClient;
    SharedPreferences recordPrefs;
    void handlePurchase(Purchase purchases) {
        // Purchases whose b() is anything but 1 are skipped, and no call reaches billingClient.
        if (purchases.b() == 1) {
            c_2 acknowledgePurchaseParams =
                    c_2.b()
                            .b(purchases.c())
                            .a();
            d_2 acknowledgePurchaseResponseListener = (billingResult, s) -> {
                bhandleBillingResult(billingResult, s);
            };
            billingClient.a(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
        }
    }
    @Override
    public void g(e_2 billingResult, List<Purchase> purchases) {

        if (billingResult.b() == 0) {
            if (audioPermissionGranted) {

                // apply writes asynchronously, so the flag may not be on disk yet when g returns.
                recordPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);

                SharedPreferences.Editor editor = recordPrefs.edit();
                editor.putBoolean("record", true);
                editor.apply();
                audioPermissionGranted = true;
            }

            // A null list is tolerated, and the flag write above has already happened by this
            // point.
            if (null != purchases) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            }
        } else if (billingResult.b() == 1) {
            Log.d("A", "Null");
        } else if (billingResult.b() == 7) {
            if (audioPermissionGranted) {
                recordPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);

                SharedPreferences.Editor editor = recordPrefs.edit();
                editor.putBoolean("record", true);
                editor.apply();
                audioPermissionGranted = true;
            }

        }
    }

    private ImageView a2Left, b2Overlay, f1Overlay, e1Left, e3Key;

}
