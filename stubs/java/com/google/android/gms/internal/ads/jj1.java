package com.google.android.gms.internal.ads;

/**
 * Stand-in for a library type the activity-result contracts name; nothing uses its members.
 */
public final class jj1 {
}
