// Stand-in for the ads SDK's ad loader: holds the context and the loader that loads native ads.
package c.d.b.b.a;

import android.content.Context;

import c.d.b.b.h.a.vl2;

public class d_2 {
    public final Context a;
    public final vl2 b;

    public d_2(Context context, vl2 loader) {
        a = context;
        b = loader;
    }

    public boolean isLoading() {
        return b.loading;
    }
}
