package q;

/**
 * Stand-in for the library type of the first parameter of the contracts' canHandleCallback,
 * isEquivalentResult and isCompatibleState; the code names it only as q.h_2 and uses none of its
 * members.
 */
public final class h_2 {
}
