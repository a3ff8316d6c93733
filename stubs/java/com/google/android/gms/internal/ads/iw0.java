package com.google.android.gms.internal.ads;

/**
 * Stand-in for AdMob's internal ads state.
 */
public final class iw0 {
}
