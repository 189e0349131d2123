/* Stand-in for an ad SDK that can't be had here: it serves no ad, and only lets the app's code run. */
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
