/*
 * Wraps the User Messaging Platform's consent information in one process-wide instance. Callers
 * ask it whether an ad request is allowed.
 */
package com.ralrenix;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * The one holder of the app's consent state (User Messaging Platform): tells whether ads may be
 * requested.
 */
public class AdsConsentManager {
    /**
     * Created on the first getInstance call from that call's Context. Every later call returns
     * this same object, and the Context passed to those later calls is not used.
     */
    private static AdsConsentManager instance;
    private final ConsentInformation consentInformation;

    private AdsConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public static AdsConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdsConsentManager(context);
        }
        return instance;
    }

    /**
     * Delegates each time to the consent information, so the answer follows that information's
     * current state rather than a value cached here.
     */
    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }
}
