package o2;

import java.util.ArrayList;

/**
 * Stand-in for Play Billing's BillingFlowParams: a the e_2 list, b the update params or null.
 */
public final class g_2 {
    public final ArrayList a;
    public final f_2 b;

    g_2(ArrayList products, f_2 update) {
        a = products;
        b = update;
    }
}
