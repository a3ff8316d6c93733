package l4;

import android.util.Log;

/**
 * Stand-in for AdMob's client logger: h logs a warning.
 */
public final class i0_2 {
    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
