package com.google.android.gms.ads.f;

/** Stand-in for the ads SDK's type that d names (no ad service here). */
public interface b_2 {
}
