/*
 * Interstitial ad listener for ServerActivity that finishes the back navigation once the ad closes
 * and logs load failures.
 */
package com.ralvidor.unblockwebsite.activity;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class ServerAdListener extends AdListener {
    final ServerActivity serverActivity;

    ServerAdListener(ServerActivity serverActivity) {
        this.serverActivity = serverActivity;
    }

    @Override
    public void onAdClosed() {
        // This re-enters ServerActivity.onBackPressed, completing the back press that showed the
        // ad.
        serverActivity.onBackPressed();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        Log.e("AdError", "The code is " + i);
    }
}
