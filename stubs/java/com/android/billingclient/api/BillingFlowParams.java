package com.android.billingclient.api;

import com.google.android.gms.internal.measurement.b2_2;

import java.util.ArrayList;

/**
 * Stand-in for Play Billing's BillingFlowParams: a the ProductDetailsParams list, b the update
 * params or null.
 */
public final class BillingFlowParams {
    public final ArrayList a;
    public final SubscriptionUpdateParams.Builder b;

    BillingFlowParams(ArrayList products, SubscriptionUpdateParams.Builder update) {
        a = products;
        b = update;
    }

    /**
     * Stand-in for Play Billing's BillingFlowParams builder: B the ProductDetailsParams list, D the
     * update params.
     */
    public static final class Builder {
        public ArrayList B;
        public SubscriptionUpdateParams.Builder D;

        public Builder(int unused) {
        }

        public BillingFlowParams a() {
            return new BillingFlowParams(B, D);
        }
    }

    /**
     * Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams: a product, b offer token.
     */
    public static final class ProductDetailsParams {
        public final ProductDetails a;
        public final String b;

        public ProductDetailsParams(Builder builder) {
            a = (ProductDetails) builder.z;
            b = builder.A;
        }

        /**
         * Stand-in for Play Billing's ProductDetailsParams builder: z product details, A offer token.
         */
        public static final class Builder {
            public Object z;
            public String A;

            public Builder(b2_2 unused) {
            }
        }
    }

    /**
     * Stand-in for Play Billing's SubscriptionUpdateParams, as its builder's fields a, b, d, e.
     */
    public static final class SubscriptionUpdateParams {
        public final String z;
        public final int A;
        public final Object B;
        public final Object C;

        public SubscriptionUpdateParams(String z, int A, Object B, Object C) {
            this.z = z;
            this.A = A;
            this.B = B;
            this.C = C;
        }

        /**
         * Stand-in for Play Billing's SubscriptionUpdateParams builder: d old purchase token,
         * b replacement mode, a and e the other ids; a() builds the params.
         */
        public static final class Builder {
            public String a;
            public int b;
            public String d;
            public String e;

            public Builder(int unused) {
            }

            public SubscriptionUpdateParams a() {
                return new SubscriptionUpdateParams(a, b, d, e);
            }
        }
    }
}
