// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK, not served here):
// an empty request, made only through its Builder.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        /**
         * Always builds an empty request; the SDK's Builder also accepts keywords.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
