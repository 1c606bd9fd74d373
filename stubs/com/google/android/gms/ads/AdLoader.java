// Stand-in for the ads SDK's native ad loader and its builder: no ad service here, it hands out
// as many native ads as its inventory holds and reports the rest as not filled.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    /** How many native ads the stand-in's ad service has to give; a test may lower it. */
    public static int inventory = 5;
    private final Builder builder;
    private boolean loading;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadAds(AdRequest request, int count) {
        int filled = Math.min(count, inventory);
        Log.i("Ads", "native ads: " + filled + " of " + count);
        for (int i = 1; i <= filled; i++) {
            loading = i < count;
            builder.loadedListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd("Ad " + i));
        }
        if (filled < count) {
            loading = false;
            builder.adListener.onAdFailedToLoad(3);
        }
    }

    public static class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            loadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
