package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's BillingResult: a is the response code.
 */
public final class BillingResult {
    public final int a;

    public BillingResult(int a) {
        this.a = a;
    }
}
