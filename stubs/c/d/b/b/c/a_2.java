// Stand-in for the ads SDK's logger.
package c.d.b.b.c;

import android.util.Log;

public class a_2 {
    public static void W1(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void S1(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
