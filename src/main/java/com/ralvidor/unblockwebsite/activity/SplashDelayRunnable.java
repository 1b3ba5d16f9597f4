/*
 * Runs after the splash delay and chooses between showing the loaded interstitial and going
 * straight to MainActivity.
 */
package com.ralvidor.unblockwebsite.activity;

class SplashDelayRunnable implements Runnable {
    final SplashActivity splashActivity;

    SplashDelayRunnable(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void run() {

        if (splashActivity.interstitialAd.isLoaded()) {
            // MainActivity is started first and the ad is shown over it. Closing the ad then
            // finishes the splash and reveals MainActivity.
            splashActivity.startMainActivity(false);

            splashActivity.interstitialAd.show();
        } else {
            // With no ad loaded, the splash finishes right away, so back from MainActivity does
            // not return to it.
            splashActivity.startMainActivity(true);
        }
    }
}
