package j2;

import o2.i_2;

/**
 * Stand-in for Play Billing's log entry builders: y a failed call, I a call made.
 */
public final class f_2 {
    public static String y(int reason, int function, i_2 result) {
        return "function " + function + " failed, reason " + reason + ", code " + result.a;
    }

    public static String I(int function) {
        return "function " + function;
    }
}
