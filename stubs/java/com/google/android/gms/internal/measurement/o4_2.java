package com.google.android.gms.internal.measurement;

/**
 * Stand-in for Play Billing's ProductDetailsParams builder: z product details, A offer token.
 */
public final class o4_2 {
    public Object z;
    public String A;

    public o4_2(b2_2 unused) {
    }
}
