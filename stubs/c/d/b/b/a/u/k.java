// Stand-in for the ads SDK's native ad: it holds the headline an ad row shows.
package c.d.b.b.a.u;

public class k {
    public final String headline;

    public k(String headline) {
        this.headline = headline;
    }

    /** Is told of each native ad that is loaded. */
    public interface a {
        void onAdLoaded(k ad);
    }
}
