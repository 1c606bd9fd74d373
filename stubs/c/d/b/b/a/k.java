// Stand-in for the ads SDK's interstitial ad: no ad service here, a load always succeeds and a
// shown ad is logged and closed at once, since there is nothing to show.
package c.d.b.b.a;

import android.content.Context;
import android.util.Log;

public class k {
    private String unitId;
    private c_2 listener;
    private boolean loaded;

    public k(Context context) {
    }

    /** Sets the ad unit id. */
    public void d(String unitId) {
        this.unitId = unitId;
    }

    /** Sets the ad listener. */
    public void c(c_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad. */
    public void b(e_2 request) {
        loaded = true;
        Log.i("Ads", "interstitial loaded " + unitId);
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad, once. */
    public void f() {
        if (!loaded) return;
        loaded = false;
        Log.i("Ads", "interstitial shown");
        if (listener != null) listener.o();
    }
}
