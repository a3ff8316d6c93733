package o2;

import androidx.activity.result.h_2;

/**
 * Stand-in for Play Billing's SubscriptionUpdateParams builder: d old purchase token,
 * b replacement mode, a and e the other ids; a() builds the params.
 */
public final class f_2 {
    public String a;
    public int b;
    public String d;
    public String e;

    public f_2(int unused) {
    }

    public h_2 a() {
        return new h_2(a, b, d, e);
    }
}
