package c4;

/**
 * Stand-in for AdMob's AdSize: i the standard banner, k the invalid size, d the adaptive flag.
 */
public final class g_2 {
    public static final g_2 i = new g_2(320, 50);
    public static final g_2 k = new g_2(0, 0);
    public boolean d;

    public g_2(int width, int height) {
    }
}
