package o2;

/**
 * Stand-in for Play Billing's PricingPhase: a formatted price, b billing period (ISO 8601).
 */
public final class k_2 {
    public final String a;
    public final String b;

    public k_2(String formattedPrice, String billingPeriod) {
        a = formattedPrice;
        b = billingPeriod;
    }
}
