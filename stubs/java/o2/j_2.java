package o2;

import java.util.ArrayList;

/**
 * Stand-in for Play Billing's PricingPhases: a the phases in order.
 */
public final class j_2 {
    public final ArrayList<k_2> a;

    j_2(ArrayList<k_2> phases) {
        a = phases;
    }
}
