// Stand-in for the ads SDK's wrapper of a native-ad-loaded listener.
package c.d.b.b.h.a;

import c.d.b.b.a.u.k;

public class o5 {
    public final k.a a;

    public o5(k.a listener) {
        a = listener;
    }
}
