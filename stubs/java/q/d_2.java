package q;

/**
 * Stand-in for the library type of canHandleCallback's two last parameters in the contracts;
 * the code names it only as q.d_2 and uses none of its members.
 */
public final class d_2 {
}
