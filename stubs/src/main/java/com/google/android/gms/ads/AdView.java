/* Stand-in for an ad SDK that can't be had here: it serves no ad, and only lets the app's code run. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** An empty banner view: it serves no ad, so it takes no room. */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
