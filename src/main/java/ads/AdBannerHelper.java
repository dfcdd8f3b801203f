/*
 * Builds a standard-size banner for the ad unit id kept in the app's string resources and makes it
 * the only child of the given container. It then starts one load. The ad row changes only from the
 * load callback: when no banner arrives, the row keeps whatever visibility the layout gave it.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.Piano.Keyboard.Classic_Music.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * The one ad slot of the screens: loads a banner into the container and shows the ad row only
 * once a banner has loaded.
 */
public class AdBannerHelper {

    /**
     * The container must be empty of other ad views to be reused. Clearing it first means a second
     * call leaves exactly one banner rather than two stacked ones.
     */
    public static void loadAd(Activity activity, FrameLayout container, LinearLayout adRow) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));
        container.removeAllViews();
        container.addView(adView);
        // The listener is set before loadAd is called, so a load that completes quickly still
        // reaches onAdLoaded. A failed load has no handler here, so it changes nothing on screen.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adRow.setVisibility(View.VISIBLE);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }
}
