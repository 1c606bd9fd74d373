// Stand-in for the ads SDK's native ad loader and its builder: no ad service here, it hands out
// as many native ads as its inventory holds and reports the rest as not filled.
package c.d.b.b.h.a;

import android.os.RemoteException;
import android.util.Log;

import c.d.b.b.a.u.k;

public class vl2 {
    /** How many native ads the stand-in's ad service has to give; a test may lower it. */
    public static int inventory = 5;
    public boolean loading;
    private o5 loadedListener;
    private gk2 adListener;

    public void n6(o5 listener) throws RemoteException {
        loadedListener = listener;
    }

    public void T5(gk2 listener) throws RemoteException {
        adListener = listener;
    }

    public vl2 C1() throws RemoteException {
        return this;
    }

    /** Loads count native ads. */
    public void P5(qn2 request, int count) throws RemoteException {
        int filled = Math.min(count, inventory);
        Log.i("Ads", "native ads: " + filled + " of " + count);
        for (int i = 1; i <= filled; i++) {
            loading = i < count;
            loadedListener.a.onAdLoaded(new k("Ad " + i));
        }
        if (filled < count) {
            loading = false;
            adListener.a.onAdFailedToLoad(3);
        }
    }
}
