package com.ralvidor.unblockwebsite.util;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

public class AppUtils {
    /** Puts a banner into the layout, a large one when asked. */
    public static void loadBannerAd(Activity activity, LinearLayout layout, boolean large) {
        AdView adView = new AdView(activity);
        adView.setAdSize(large ? AdSize.LARGE_BANNER : AdSize.BANNER);
        adView.setAdUnitId(AdConstants.bannerAdUnitId);
        layout.addView(adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        if (AdConstants.maxAdContentRating.length() > 0) {
            Bundle extra = new Bundle();
            extra.putString("max_ad_content_rating", AdConstants.maxAdContentRating);
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extra);
        }
        adView.loadAd(builder.build());
    }

    /** A size in bytes as B, KB, MB..., or, for a speed, bits per second as bps, Kbps, Mbps... */
    public static String formatSize(long size, boolean speed) {
        int unit = speed ? 1000 : 1024;
        String[] units = speed ? new String[]{"bps", "Kbps", "Mbps", "Gbps", "Tbps"} : new String[]{"B", "KB", "MB", "GB", "TB"};
        int exp = 0;
        double value = size;
        while (value >= unit && exp < units.length - 1) {
            value /= unit;
            exp++;
        }
        return exp == 0 ? size + " " + units[0] : String.format(Locale.US, "%.2f %s", value, units[exp]);
    }
}
