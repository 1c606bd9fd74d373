// Stand-in for the ads SDK's interstitial ad: no ad service here, a load always succeeds and a
// shown ad is logged and closed at once, since there is nothing to show.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        Log.i("Ads", "interstitial loaded " + adUnitId);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad, once. */
    public void show() {
        if (!loaded) return;
        loaded = false;
        Log.i("Ads", "interstitial shown");
        if (listener != null) listener.onAdClosed();
    }
}
