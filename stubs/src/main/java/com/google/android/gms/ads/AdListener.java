/* Stand-in for an ad SDK that can't be had here: it serves no ad, and only lets the app's code run. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
