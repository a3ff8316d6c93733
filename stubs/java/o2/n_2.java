package o2;

/**
 * Stand-in for Play Billing's QueryProductDetailsParams.Product: a product id, b product type.
 */
public final class n_2 {
    public final String a;
    public final String b;

    public n_2(j2.c_2 builder) {
        a = builder.y;
        b = builder.z;
    }
}
