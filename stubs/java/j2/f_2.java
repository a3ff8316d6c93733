package j2;

import com.android.billingclient.api.BillingResult;

/**
 * Stand-in for Play Billing's log entry builders: y a failed call, I a call made.
 */
public final class f_2 {
    public static String y(int reason, int function, BillingResult result) {
        return "function " + function + " failed, reason " + reason + ", code " + result.a;
    }

    public static String I(int function) {
        return "function " + function;
    }
}
