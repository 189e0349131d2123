/* Stand-in for an ad SDK that can't be had here: it serves no ad, and only lets the app's code run. */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
