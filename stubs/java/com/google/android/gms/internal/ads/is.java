package com.google.android.gms.internal.ads;

/**
 * Stand-in for AdMob's internal ads state holder (b).
 */
public final class is {
    public static final iw0 b = new iw0();
}
