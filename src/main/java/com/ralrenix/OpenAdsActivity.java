/*
 * Shows an app-open ad when the app as a whole comes to the foreground, as long as the 'stop_add'
 * flag in the 'payment' preferences allows it. onCreate reads that flag into showAds, registers
 * this object for per-activity callbacks and as a process-lifecycle observer, and builds the inner
 * AppOpenAdManager. onActivityStarted records the foreground activity, and the process onStart
 * re-reads the flag before asking the manager to show. The manager caches one loaded ad with its
 * load time and uses loading and showing flags to guard its calls. When a show finds no usable ad,
 * or when a shown ad ends, it starts a fresh load so a later show has an ad ready.
 */
package com.ralrenix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class OpenAdsActivity extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
   /**
    * Holds 'stop_add' from the 'payment' preferences, which is true when the key was never
    * written. It is refreshed in onCreate and in each process onStart, and the manager checks it
    * again before every reload.
    */
   boolean showAds;
   private AppOpenAdManager appOpenAdManager;
   /**
    * Holds the most recently started activity. It is not updated while an ad is showing, so an
    * activity that starts during the ad does not replace it.
    */
   private Activity currentActivity;
   SharedPreferences sharedPreferences;

   @Override
   public void onStart(@NonNull LifecycleOwner owner) {
      // The flag is re-read on each return to the foreground, so a value written to 'payment'
      // since the last start takes effect here.
      sharedPreferences=getSharedPreferences("payment",MODE_PRIVATE);
      showAds=sharedPreferences.getBoolean("stop_add",true);
      Activity activity=currentActivity;
      // A show needs both the flag and that the last started activity is a PrivacyPolicy. If
      // either is missing, nothing happens and no load is started from this path.
      if(showAds&&activity instanceof PrivacyPolicy)
         { DefaultLifecycleObserver.super.onStart(owner);
         appOpenAdManager.showAdIfAvailable(currentActivity);}
   }

  /**
   * Fired once the ad flow is over: at once when no ad is ready, or after a shown ad is dismissed
   * or fails to show.
   */
  public interface AdCompleteCallback {

    void onComplete();
  }
  private class AppOpenAdManager{
     /**
      * Field initializers run when onCreate constructs the manager after super.onCreate, so
      * getString and the consent-manager lookup already have a working application context.
      */
     private final String adUnitId = getString(R.string.admob_app_open_unit_id);
     private final AdsConsentManager consentManager = AdsConsentManager.getInstance(OpenAdsActivity.this.getApplicationContext());
     /**
      * Holds at most one loaded ad. It is set only by a successful load and cleared after the ad
      * is dismissed or fails to show.
      */
     private AppOpenAd appOpenAd = null;
     private boolean isLoadingAd = false;
     private boolean isShowingAd = false;
     /**
      * Wall-clock milliseconds of the last successful load; the value 0 means no ad has loaded
      * yet.
      */
     private long loadTime = 0L;

     public AppOpenAdManager() {
     }

     // An ad counts as available for four hours after it was loaded.
     private boolean isAdAvailable( ) {
        // 3600000 ms is one hour, so the window is 14,400,000 ms. An ad loaded at time T stops
        // being available at T plus four hours. While loadTime is still 0 the ad reference is also
        // null, so the method returns false.
        boolean _boolean=((new Date().getTime() - this.loadTime) < (3600000L * 4L));
        return appOpenAd != null && _boolean;
     }

    private void loadAd( Context context) {
        // Do not load ad if there is an unused ad or one is already loading.
        if (isLoadingAd || isAdAvailable()) {
            return;
        }
        // The flag is set before the asynchronous load so that calls made during it return early.
        // Both callbacks clear it, so a failed load can be retried on the next call.
        isLoadingAd = true;
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load (context, adUnitId, request, new AppOpenAd.AppOpenAdLoadCallback() {
             @Override
             public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                isLoadingAd = false;
                Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
             }

             @Override
             public void onAdLoaded(@NonNull AppOpenAd ad) {

                appOpenAd = ad;
                isLoadingAd = false;
                // Stamping the time here starts the four-hour availability window checked by
                // isAdAvailable.
                loadTime = new Date().getTime();
                Log.d("AppOpenAdManager", "onAdLoaded.");
             }
          });
    }

    /**
     * Overload with an empty completion callback, used by the process onStart path, which has
     * nothing to resume afterward.
     */
    private void showAdIfAvailable( Activity activity) {
        showAdIfAvailable(activity,
            () -> {
            });
    }

    private void showAdIfAvailable( final Activity activity, AdCompleteCallback onComplete) {
        // If the app open ad is already showing, do not show the ad again.
        if (isShowingAd) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
            return;
        }

        // If the app open ad is not available yet, invoke the callback then load the ad.
        if (!isAdAvailable()) {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            // The callback runs before any load starts, so the caller never waits on the network.
            // The load only fills the cache for a later show.
            onComplete.onComplete();
            if (consentManager.canRequestAds()&&showAds) {
                loadAd(activity);
            }
            return;
        }

        Log.d("AppOpenAdManager", "Will show ad.");
        // The content callback is attached before show so that every outcome, including a failure
        // to display, is observed.
        appOpenAd.setFullScreenContentCallback(
            new FullScreenContentCallback() {
              @Override
              public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                // Dropping the ad on failure makes the next check treat it as unavailable, which
                // lets a new load begin.
                appOpenAd = null;
                isShowingAd = false;
                Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                onComplete.onComplete();
                if (consentManager.canRequestAds()&&showAds) {
                  loadAd(activity);
                }
              }

              @Override
              public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                // Set the ad reference to null so you don't show the ad a second time.
                Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
                appOpenAd = null;
                isShowingAd = false;
                onComplete.onComplete();
                if (consentManager.canRequestAds()&&showAds) {
                  loadAd(activity);
                }
              }

              @Override
              public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
              }
            });
        // The flag is set before show, so an activity started while the ad is up does not
        // overwrite currentActivity.
        isShowingAd = true;
        appOpenAd.show(activity);
    }
  }

  @Override
   public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

   }

   @Override
   public void onActivityDestroyed(@NonNull Activity activity) {

   }

   @Override
   public void onActivityPaused(@NonNull Activity activity) {

   }

   @Override
   public void onActivityResumed(@NonNull Activity activity) {

   }

   @Override
   public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

   }

   @Override
   public void onActivityStarted(@NonNull Activity activity) {
      if (!appOpenAdManager.isShowingAd) {
         currentActivity = activity;

      }
   }

   @Override
   public void onActivityStopped(@NonNull Activity activity) {

   }

   @Override
   public void onCreate() {
      super.onCreate();
      // After this registration, every activity start from launch onward passes through
      // onActivityStarted.
      registerActivityLifecycleCallbacks( this);
      sharedPreferences=getSharedPreferences("payment",MODE_PRIVATE);
      showAds=sharedPreferences.getBoolean("stop_add",true);
      // Process-level start events reach onStart above once per return of the whole app to the
      // foreground, not once per activity.
      ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
      appOpenAdManager = new AppOpenAdManager();
   }

   public void loadAd(Activity activity) {
      // Uses showAds as last read, in onCreate or in onStart.
      if(showAds){
         appOpenAdManager.loadAd(activity);}
   }
   /**
    * Public entry for activities that need their own completion callback. Unlike loadAd, it does
    * not check showAds before showing, though the manager checks it before reloading.
    */
   public void showAdIfAvailable( Activity activity, AdCompleteCallback onShowAdCompleteListener) {
      appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener);
   }
}
