package o2;

/**
 * Stand-in for Play Billing's shared BillingResult values.
 */
public final class u_2 {
    public static final i_2 b = new i_2(3);
    public static final i_2 c = new i_2(5);
    public static final i_2 d = new i_2(5);
    public static final i_2 f = new i_2(6);
    public static final i_2 g = new i_2(0);
    public static final i_2 h = new i_2(-1);
    public static final i_2 p = new i_2(-2);
}
