package o2;

/**
 * Stand-in for Play Billing's BillingResult: a is the response code.
 */
public final class i_2 {
    public final int a;

    public i_2(int a) {
        this.a = a;
    }
}
