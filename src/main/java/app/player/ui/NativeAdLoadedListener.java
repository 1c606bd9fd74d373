package app.player.ui;

import c.d.b.b.a.u.k;

import com.zallaren.FouadAbdulwahed.MainActivity;

/** Keeps each loaded native ad; once the loader is done, the list may take them. */
public class NativeAdLoadedListener implements k.a {
    private final MainActivity activity;

    public NativeAdLoadedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(k ad) {
        activity.nativeAds.add(ad);
        if (!activity.adLoader.isLoading()) activity.songsReady = true;
    }
}
