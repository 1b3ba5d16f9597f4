/*
 * Launch screen that prepares ad settings, loads a splash interstitial and, after three seconds,
 * opens MainActivity. It first blanks every ad ID in the static AdConstants when the package name
 * does not match a decoded constant. Then it uses a stored InstallDate to decide whether to clear
 * maxAdContentRating. Because AdConstants is static, these changes carry over to the ad requests
 * in the other activities. SplashDelayRunnable and SplashAdListener finish the flow: either the
 * splash closes at once, or it stays behind the ad until the ad is closed.
 */
package com.ralvidor.unblockwebsite.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.ralvidor.unblockwebsite.util.AdConstants;

public class SplashActivity extends AppCompatActivity {
    InterstitialAd interstitialAd;

    /**
     * Pass false when an ad is about to show over MainActivity. SplashAdListener then finishes
     * this activity when the ad closes.
     */
    void startMainActivity(boolean finish) {
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
        if (finish)
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        String base64_name = "Y29tLnBpbmsudnBuLmZyZWUucHJveHkudW5ibG9jay53ZWJzaXRlcw==";
        byte[] data = Base64.decode(base64_name, Base64.DEFAULT);
        String actual_name = new String(data);

        // On a mismatch the banner, native, splash interstitial and app IDs all become empty
        // strings for the rest of the process.
        if (!getPackageName().equals(actual_name)) {
            AdConstants.bannerAdUnitId = "";
            AdConstants.nativeAdUnitId = "";
            AdConstants.splashInterstitialAdUnitId = "";
            AdConstants.adMobAppId = "";
        }

        // The stored value has three states: 0 means not yet saved, 1927 is the marker written
        // below, and any other value is a saved timestamp in milliseconds.
        long InstallDate = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getLong("InstallDate", 0);
        if (InstallDate < 1) {  // If the installation date in the prefs is 0
            InstallDate = System.currentTimeMillis(); // save the current installation date
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor.putLong("InstallDate", InstallDate);
            editor.apply();

        } else if (InstallDate == 1927) {
            AdConstants.skipContentRating = true;

        } else {
            // Example: a timestamp saved 125 minutes ago gives 125 % 60 = 5, which is above 3, so
            // the marker is written. At 62 minutes the remainder is 2 and nothing changes. The
            // test uses the remainder, not the total.
            long DaysSinceInstall = (System.currentTimeMillis() - InstallDate) / (1000 * 60); // minutes since installation
            if (DaysSinceInstall % 60 > 3) // minute part of the elapsed time is above 3
            {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                // Overwriting the timestamp with the marker means later launches take the 1927
                // branch and skip this calculation.
                editor.putLong("InstallDate", 1927);
                editor.apply();

                AdConstants.skipContentRating = true;
            }
        }

        // Once the rating is empty, this request and the ones built in MainAdListener and
        // ServerActivity add no max_ad_content_rating extra.
        if (AdConstants.skipContentRating)
            AdConstants.maxAdContentRating = "";

        // Initialization runs after the ID checks above, so it receives the possibly blanked app
        // ID.
        MobileAds.initialize(this.getApplicationContext(), AdConstants.adMobAppId);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdConstants.splashInterstitialAdUnitId);  // Splash google ads advert screen code
        AdRequest.Builder builder = new AdRequest.Builder();
        if (AdConstants.maxAdContentRating.length() > 0) {
            Bundle extra = new Bundle();
            extra.putString("max_ad_content_rating", AdConstants.maxAdContentRating);
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extra);
        }
        AdRequest adRequest = builder.build();
        interstitialAd.setAdListener(new SplashAdListener(this));
        // The listener is set before loading, so a close is always routed to SplashAdListener.
        interstitialAd.loadAd(adRequest);

        // The handler is created on the main thread, so the runnable runs there after 3000 ms
        // whether or not the ad has loaded.
        new Handler().postDelayed(new SplashDelayRunnable(this), 3000);
    }
}
