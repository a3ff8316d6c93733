package o2;

import java.util.List;

import f.v0_2;

/**
 * Stand-in for Play Billing's QueryProductDetailsParams: a the n_2 products.
 */
public final class o_2 {
    public final List a;

    public o_2(v0_2 builder) {
        a = builder.z;
    }
}
