package com.android.billingclient.api;

import android.app.Activity;

/**
 * Stand-in for Play Billing's BillingClient: feature support, readiness, purchase flow launch,
 * and the product type names.
 */
public abstract class BillingClient {
    public interface SkuType {
        String SUBS = "subs";
    }

    public abstract BillingResult a(String feature);

    public abstract boolean b();

    public abstract BillingResult c(Activity activity, BillingFlowParams params);
}
