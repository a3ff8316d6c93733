package j2;

import com.google.android.gms.internal.play_billing.p_2;

/**
 * Stand-in for Play Billing's usage logger: y logs a failure, z a call.
 */
public final class e_2 {
    public void y(String entry) {
        p_2.d("BillingLogger", entry);
    }

    public void z(String entry) {
        p_2.d("BillingLogger", entry);
    }
}
