package q;

/**
 * Stand-in for the library state type of the contracts' onThreadChanged, isCompatibleState and
 * onStateChanged; the code names it only as q.g_2 and uses none of its members.
 */
public final class g_2 {
}
