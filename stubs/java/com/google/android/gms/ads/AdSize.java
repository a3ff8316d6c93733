package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's AdSize: i the standard banner, k the invalid size, d the adaptive flag.
 */
public final class AdSize {
    public static final AdSize i = new AdSize(320, 50);
    public static final AdSize k = new AdSize(0, 0);
    public boolean d;

    public AdSize(int width, int height) {
    }
}
