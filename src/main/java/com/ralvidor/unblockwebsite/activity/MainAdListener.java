/*
 * Ad listener for MainActivity's interstitial ad. It requests a fresh ad each time one is closed
 * and logs the error code when a load fails.
 */
package com.ralvidor.unblockwebsite.activity;

import android.os.Bundle;
import android.util.Log;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.ralvidor.unblockwebsite.util.AdConstants;

class MainAdListener extends AdListener {
    final MainActivity mainActivity;

    MainAdListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAdClosed() {
        // Loading again right after close means an ad can be ready for the next show.
        AdRequest.Builder builder = new AdRequest.Builder();
        // maxAdContentRating can be cleared by SplashActivity. When it is empty, no rating extra
        // is attached and the request carries no rating cap.
        if (AdConstants.maxAdContentRating.length() > 0) {
            Bundle extras = new Bundle();
            extras.putString("max_ad_content_rating", AdConstants.maxAdContentRating);
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        AdRequest adRequest = builder.build();
        mainActivity.interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onAdFailedToLoad(int i) {
        // A failed load is only logged, so no retry happens until the next close.
        Log.e("AdError", "The code is " + i);
    }
}
