/*
 * Stand-in for the Google Mobile Ads SDK's AdvertisingIdClient (the SDK is not served here). It
 * answers as a device without an advertising id does: the zeroed id, with ad tracking limited.
 */
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public class AdvertisingIdClient {
    /**
     * Unlike the SDK, this also works on the main thread and never throws.
     */
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        return new Info("00000000-0000-0000-0000-000000000000", true);
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTracking;
        }
    }
}
