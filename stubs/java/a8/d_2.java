package a8;

/**
 * Stand-in for a Firebase component that another component depends on.
 */
public final class d_2 {
}
