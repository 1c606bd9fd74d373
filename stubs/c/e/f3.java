// Stand-in for the push service's SDK: no push server here, it keeps and logs what it is given.
package c.e;

import android.content.Context;
import android.util.Log;

public class f3 {
    public static Context context;
    public static String appId;

    /** Starts the push service. */
    public static void A(Context c) {
        context = c;
        Log.i("Push", "started");
    }

    /** Sets the app id. */
    public static void P(String id) {
        appId = id;
        Log.i("Push", "app id " + id);
    }
}
