package o2;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Play Billing's main-thread handler; G() drops its pending results and timeouts.
 */
public final class h_2 extends Handler {
    public h_2() {
        super(Looper.getMainLooper());
    }

    public void G() {
        removeCallbacksAndMessages(null);
    }
}
