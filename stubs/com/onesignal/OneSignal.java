// Stand-in for the push service's SDK: no push server here, it keeps and logs what it is given.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {
    public static Context context;
    public static String appId;

    public static void initWithContext(Context c) {
        context = c;
        Log.i("Push", "started");
    }

    public static void setAppId(String id) {
        appId = id;
        Log.i("Push", "app id " + id);
    }
}
