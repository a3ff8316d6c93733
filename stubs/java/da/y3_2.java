package da;

/**
 * Stand-in for the library type of getSynchronousResult's factory parameter in the contracts;
 * the code names it only as da.y3_2 and uses none of its members.
 */
public final class y3_2 {
}
