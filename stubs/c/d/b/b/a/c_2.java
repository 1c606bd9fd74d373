// Stand-in for the ads SDK's ad listener.
package c.d.b.b.a;

public class c_2 {
    /** An ad was closed. */
    public void o() {
    }

    /** An ad failed to load. */
    public void onAdFailedToLoad(int errorCode) {
    }
}
