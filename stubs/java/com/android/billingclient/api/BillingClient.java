package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's BillingClient product type names.
 */
public interface BillingClient {
    interface SkuType {
        String SUBS = "subs";
    }
}
