package com.google.android.gms.internal.play_billing;

import android.util.Log;

/**
 * Stand-in for Play Billing's debug logging.
 */
public final class p_2 {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
