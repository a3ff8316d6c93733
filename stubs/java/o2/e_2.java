package o2;

import com.google.android.gms.internal.measurement.o4_2;

/**
 * Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams: a product, b offer token.
 */
public final class e_2 {
    public final m_2 a;
    public final String b;

    public e_2(o4_2 builder) {
        a = (m_2) builder.z;
        b = builder.A;
    }
}
