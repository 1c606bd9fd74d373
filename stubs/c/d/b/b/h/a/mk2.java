// Stand-in for the ads SDK's request converter: the stand-in loader takes the request as it is.
package c.d.b.b.h.a;

import android.content.Context;

public class mk2 {
    public static qn2 a(Context context, qn2 request) {
        return request;
    }
}
