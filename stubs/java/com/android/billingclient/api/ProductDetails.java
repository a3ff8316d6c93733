package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for Play Billing's ProductDetails: c product id, e title, f description, i the
 * subscription offers.
 */
public final class ProductDetails {
    public final String c;
    public final String e;
    public final String f;
    public final List<SubscriptionOfferDetails> i;

    public ProductDetails(String productId, String title, String description,
            SubscriptionOfferDetails... offers) {
        c = productId;
        e = title;
        f = description;
        i = Arrays.asList(offers);
    }

    /** The one-time purchase offer; a subscription has none. */
    public PricingPhase a() {
        return null;
    }

    /**
     * Stand-in for Play Billing's SubscriptionOfferDetails: a base plan id, b offer token, c pricing
     * phases.
     */
    public static final class SubscriptionOfferDetails {
        public final String a;
        public final String b;
        public final PricingPhases c;

        public SubscriptionOfferDetails(String basePlanId, String offerToken,
                PricingPhase... pricingPhases) {
            a = basePlanId;
            b = offerToken;
            c = new PricingPhases(new ArrayList<>(Arrays.asList(pricingPhases)));
        }
    }

    /**
     * Stand-in for Play Billing's PricingPhases: a the phases in order.
     */
    public static final class PricingPhases {
        public final ArrayList<PricingPhase> a;

        PricingPhases(ArrayList<PricingPhase> phases) {
            a = phases;
        }
    }

    /**
     * Stand-in for Play Billing's PricingPhase: a formatted price, b billing period (ISO 8601).
     */
    public static final class PricingPhase {
        public final String a;
        public final String b;

        public PricingPhase(String formattedPrice, String billingPeriod) {
            a = formattedPrice;
            b = billingPeriod;
        }
    }
}
