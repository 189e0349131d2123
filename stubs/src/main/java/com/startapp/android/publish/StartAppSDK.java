/* Stand-in for an ad SDK that can't be had here: it serves no ad, and only lets the app's code run. */
package com.startapp.android.publish;

import android.content.Context;

public final class StartAppSDK {
    private StartAppSDK() {
    }

    public static void init(Context context, String appId, boolean returnAds) {
    }

    public static void init(Context context, String developerId, String appId, boolean returnAds) {
    }
}
