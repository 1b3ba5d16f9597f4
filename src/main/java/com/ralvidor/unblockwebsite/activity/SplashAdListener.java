/*
 * Splash interstitial listener that finishes SplashActivity once the user closes the ad.
 */
package com.ralvidor.unblockwebsite.activity;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener {
    final SplashActivity splashActivity;

    SplashAdListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onAdClosed() {
        // This is the only place the splash is finished when the ad path was taken.
        splashActivity.finish();
    }
}
