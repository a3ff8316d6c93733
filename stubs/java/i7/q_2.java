package i7;

/**
 * Stand-in for Play Billing's list-of-array factory: the first n elements.
 */
public final class q_2 {
    public static d0_2 s(int n, Object[] elements) {
        d0_2 list = new d0_2();
        for (int k = 0; k < n; k++) list.add(elements[k]);
        return list;
    }
}
