// Stand-in for Google's AdvertisingIdClient (play-services-ads-identifier, left out: it asks the
// Play services app, which Robolectric lacks). The id is the value that the run or test sets in
// advertisingId.
package com.google.android.gms.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {
    /** The advertising id that getAdvertisingIdInfo answers. */
    public static String advertisingId = "00000000-0000-0000-0000-000000000000";

    private AdvertisingIdClient() {
    }

    public static Info getAdvertisingIdInfo(Context context) {
        return new Info(advertisingId);
    }

    public static final class Info {
        private final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
