package androidx.activity.result;

/**
 * Stand-in for Play Billing's SubscriptionUpdateParams, as f_2's fields a, b, d, e.
 */
public final class h_2 {
    public final String z;
    public final int A;
    public final Object B;
    public final Object C;

    public h_2(String z, int A, Object B, Object C) {
        this.z = z;
        this.A = A;
        this.B = B;
        this.C = C;
    }
}
