package app.player.ui;

import com.google.android.gms.ads.AdListener;
import com.zallaren.FouadAbdulwahed.MainActivity;

/** On a failed native ad load, once the loader is done, lets the list take the ads that did come. */
public class NativeAdListener extends AdListener {
    private final MainActivity activity;

    public NativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (!activity.adLoader.isLoading()) activity.songsReady = true;
    }
}
