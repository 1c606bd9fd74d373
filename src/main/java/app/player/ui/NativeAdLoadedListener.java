package app.player.ui;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.zallaren.FouadAbdulwahed.MainActivity;

/** Keeps each loaded native ad; once the loader is done, the list may take them. */
public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    private final MainActivity activity;

    public NativeAdLoadedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        activity.nativeAds.add(ad);
        if (!activity.adLoader.isLoading()) activity.songsReady = true;
    }
}
