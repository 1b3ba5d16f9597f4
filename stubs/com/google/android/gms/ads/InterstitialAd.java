package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's interstitial (no ad service here): an ad with a unit id "loads" at
 * once, an empty id fails; showing it (show()) displays nothing and closes it at once.
 */
public class InterstitialAd {
    private String adUnitId = "";
    private AdListener listener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Decides at once and never calls onAdLoaded; the SDK loads asynchronously and reports
        // through the listener.
        loaded = adUnitId.length() > 0;
        if (!loaded)
            listener.onAdFailedToLoad(1);
    }

    /** Whether an ad is loaded. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad. */
    public void show() {
        if (loaded) {
            loaded = false;
            listener.onAdClosed();
        }
    }
}
