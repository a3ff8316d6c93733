package ca;

/**
 * Stand-in for the library type that the contracts' getSynchronousResult returns; the code
 * names it only as ca.p0_2 and uses none of its members.
 */
public final class p0_2 {
}
