// Stand-in for the ads SDK's banner view: no ad service here, it logs the request it is given.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import c.d.b.b.a.e_2;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the banner's ad request. */
    public void a(e_2 request) {
        Log.i("Ads", "banner requested");
    }
}
