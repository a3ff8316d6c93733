package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the unused marker argument of Play Billing's builders.
 */
public final class b2_2 {
}
