package com.google.ads.mediation.admob;

/** Stand-in for the ads SDK's mediation adapter (no ad service here): it names the extras' network. */
public class AdMobAdapter {
}
