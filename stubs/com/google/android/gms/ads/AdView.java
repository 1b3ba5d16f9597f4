package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the ads SDK's banner (no ad service here): an empty view that shows no ad. */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    /**
     * These setters store nothing, unlike the SDK's.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }
}
