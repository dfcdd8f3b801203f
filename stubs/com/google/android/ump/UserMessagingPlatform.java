// Stand-in for com.google.android.ump.UserMessagingPlatform (User Messaging Platform, not served
// here): no consent form is ever gathered; the answer is that ads may be requested (they never fill).
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        // Always true; the SDK's answer depends on the consent that has been gathered.
        return () -> true;
    }
}
