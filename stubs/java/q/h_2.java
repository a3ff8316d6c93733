package q;

/**
 * Stand-in for a library type the activity-result contracts name; nothing uses its members.
 */
public final class h_2 {
}
