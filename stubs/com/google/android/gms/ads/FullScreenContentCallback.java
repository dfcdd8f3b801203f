// Stand-in for com.google.android.gms.ads.FullScreenContentCallback (Google Mobile Ads SDK, not
// served here). The stand-in never shows anything, so nothing calls these.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
