// Stand-in for com.google.android.gms.ads.AdSize (Google Mobile Ads SDK, not served here): the
// standard banner size that the app asks for.
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * Has no dimensions, unlike the SDK's BANNER, which is 320 by 50 dp.
     */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
