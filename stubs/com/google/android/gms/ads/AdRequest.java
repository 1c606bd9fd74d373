// Stand-in for the ads SDK's ad request and its builder. With no ad service here, a test device id
// changes nothing, so the builder does not keep it.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
