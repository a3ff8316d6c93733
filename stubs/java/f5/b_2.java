package f5;

/**
 * Stand-in for Play services' ObjectWrapper: wraps the object handed to a remote call.
 */
public final class b_2 {
    public b_2(Object a) {
    }
}
