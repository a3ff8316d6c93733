package o2;

import android.app.Activity;

/**
 * Stand-in for Play Billing's BillingClient: feature support, readiness, purchase flow launch.
 */
public abstract class a_2 {
    public abstract i_2 a(String feature);

    public abstract boolean b();

    public abstract i_2 c(Activity activity, g_2 params);
}
