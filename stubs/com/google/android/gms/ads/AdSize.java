package com.google.android.gms.ads;

/** Stand-in for the ads SDK's banner sizes (no ad service here). */
public class AdSize {
    /**
     * Sizeless here; the SDK's BANNER is 320x50 dp.
     */
    public static final AdSize BANNER = new AdSize();
    public static final AdSize LARGE_BANNER = new AdSize();
}
