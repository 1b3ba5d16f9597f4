package com.ralvidor.unblockwebsite.util;

public class AdConstants {
    public static String bannerAdUnitId = "banner-ad-unit";
    public static String nativeAdUnitId = "native-ad-unit";
    public static String splashInterstitialAdUnitId = "splash-interstitial-ad-unit";
    public static String adMobAppId = "ad-app-id";
    // true once the content rating is no longer asked of the ads (SplashActivity decides)
    public static boolean skipContentRating = false;
    public static String maxAdContentRating = "G";
}
