package da;

/**
 * Stand-in for a library type the activity-result contracts name; nothing uses its members.
 */
public final class y3_2 {
}
