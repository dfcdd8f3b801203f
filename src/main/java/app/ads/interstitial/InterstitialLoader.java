/*
 * Runs an interstitial ad load as a Runnable. run builds a t80 from the stored context and ad unit
 * id, then calls f with the holder's internal request and the listener.
 */
package app.ads.interstitial;

import android.content.Context;

import com.google.android.gms.internal.ads.eg0;
import com.google.android.gms.internal.ads.t80;

import request.AdRequestHolder;

/** 
 * Loads an interstitial ad when run.
 */
public final class InterstitialLoader implements Runnable {

  public final Context context;
  public final String adUnitId;
  public final AdRequestHolder request;
  public final InterstitialListener listener;

  public InterstitialLoader(
      Context context,
      String adUnitId,
      AdRequestHolder request,
      InterstitialListener listener) {
    this.context = context;
    this.adUnitId = adUnitId;
    this.request = request;
    this.listener = listener;
  }
  
  @Override
  public final void run() {
    try {
      new t80(context, adUnitId).f(
          request.getInternalRequest(), listener);
    } catch (IllegalStateException e) {
      // Only IllegalStateException is caught and passed, labelled "InterstitialAd.load", to the
      // object eg0.c(context) returns; any other exception leaves run.
      eg0.c(context).a(e, "InterstitialAd.load");
    }
  }
}
