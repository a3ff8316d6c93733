package f;

/**
 * Stand-in for AppCompat's delegate holder: y is the default delegate.
 */
public final class r_2 {
    public static r0_2 y;
}
