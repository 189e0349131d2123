package com.sm.batterycharger.solar;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The screens' ads: a banner strip that the caller adds to its layout, and an interstitial that
 * is shown as soon as it has loaded.
 */
public class AdClass {
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private AdView adView;

    public LinearLayout layout_strip(Activity activity) {
        LinearLayout strip = new LinearLayout(activity);
        adView = new AdView(activity);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AD_UNIT_ID);
        strip.addView(adView);
        return strip;
    }

    /** Loads the banner of the strip made last by layout_strip. */
    public void AdMobBanner() {
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void AdMobInterstitial(Activity activity) {
        final InterstitialAd interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(activity.getString(R.string.admob_interstitial));
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitial.show();
            }
        });
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    public void AdMobInterstitial1(Activity activity) {
        AdMobInterstitial(activity);
    }
}
