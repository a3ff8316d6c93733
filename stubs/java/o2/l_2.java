package o2;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stand-in for Play Billing's SubscriptionOfferDetails: a base plan id, b offer token, c pricing
 * phases.
 */
public final class l_2 {
    public final String a;
    public final String b;
    public final j_2 c;

    public l_2(String basePlanId, String offerToken, k_2... pricingPhases) {
        a = basePlanId;
        b = offerToken;
        c = new j_2(new ArrayList<>(Arrays.asList(pricingPhases)));
    }
}
