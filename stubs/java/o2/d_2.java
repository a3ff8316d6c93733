package o2;

import java.util.ArrayList;

/**
 * Stand-in for Play Billing's BillingFlowParams builder: B the e_2 list, D the update params.
 */
public final class d_2 {
    public ArrayList B;
    public f_2 D;

    public d_2(int unused) {
    }

    public g_2 a() {
        return new g_2(B, D);
    }
}
