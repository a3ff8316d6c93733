/*
 * Shared BillingResult constants, each built from one response code.
 */
package o2;

import com.android.billingclient.api.BillingResult;

/**
 * Stand-in for Play Billing's shared BillingResult values.
 */
public final class u_2 {
    public static final BillingResult b = new BillingResult(3);
    public static final BillingResult c = new BillingResult(5);
    public static final BillingResult d = new BillingResult(5);
    public static final BillingResult f = new BillingResult(6);
    public static final BillingResult g = new BillingResult(0);
    public static final BillingResult h = new BillingResult(-1);
    public static final BillingResult p = new BillingResult(-2);
}
