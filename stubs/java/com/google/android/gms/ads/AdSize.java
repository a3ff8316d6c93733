package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's AdSize: k the invalid size, d the adaptive flag.
 */
public final class AdSize {
    public static final AdSize k = new AdSize(0, 0);
    public boolean d;

    public AdSize(int width, int height) {
    }
}
