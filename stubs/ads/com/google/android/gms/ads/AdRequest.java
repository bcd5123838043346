/*
 * Stand-in for the Google Mobile Ads SDK's AdRequest (the ads service can't be had here): a
 * request that the builder makes; the test devices it is given serve no ads here.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static class Builder {

        /**
         * The id is ignored in this stub, unlike the real builder, which records it so that device
         * is served test ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
