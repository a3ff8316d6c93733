package com.android.billingclient.api;

import com.google.android.gms.internal.measurement.b2_2;

import java.util.List;

/**
 * Stand-in for Play Billing's QueryProductDetailsParams: a the Product list.
 */
public final class QueryProductDetailsParams {
    public final List a;

    public QueryProductDetailsParams(Builder builder) {
        a = builder.z;
    }

    /**
     * Stand-in for Play Billing's QueryProductDetailsParams builder: z the product list.
     */
    public static final class Builder {
        public List z;

        public Builder(Object unused) {
        }
    }

    /**
     * Stand-in for Play Billing's QueryProductDetailsParams.Product: a product id, b product type.
     */
    public static final class Product {
        public final String a;
        public final String b;

        public Product(Builder builder) {
            a = builder.y;
            b = builder.z;
        }

        /**
         * Stand-in for Play Billing's QueryProductDetailsParams.Product builder: y product id,
         * z type.
         */
        public static final class Builder {
            public String y;
            public String z;

            public Builder(b2_2 unused) {
            }
        }
    }
}
