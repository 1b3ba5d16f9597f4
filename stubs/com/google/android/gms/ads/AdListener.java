package com.google.android.gms.ads;

/** Stand-in for the ads SDK's listener (no ad service here): onAdClosed() is called when an ad closes. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
