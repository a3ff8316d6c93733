package o7;

/**
 * Stand-in for Play Billing's check that the first n array elements are not null.
 */
public final class b_2 {
    public static void a(int n, Object[] elements) {
        for (int k = 0; k < n; k++) {
            if (elements[k] == null) throw new NullPointerException("at index " + k);
        }
    }
}
