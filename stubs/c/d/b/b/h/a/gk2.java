// Stand-in for the ads SDK's wrapper of an ad listener.
package c.d.b.b.h.a;

import c.d.b.b.a.c_2;

public class gk2 {
    public final c_2 a;

    public gk2(c_2 listener) {
        a = listener;
    }
}
