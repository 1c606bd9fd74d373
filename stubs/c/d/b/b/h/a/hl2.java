// Stand-in for the ads SDK's native ad loader builder factory.
package c.d.b.b.h.a;

import android.content.Context;

public class hl2 {
    public hl2(zk2 client, Context context, String adUnitId, ya adapterCreator) {
    }

    public vl2 b(Context context, boolean unused) {
        return new vl2();
    }
}
