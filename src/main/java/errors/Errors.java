package errors;

/**
 * Branches that have no result end here.
 */
public final class Errors {
    public static void fail() {
        throw new UnsupportedOperationException("not supported for this code");
    }

    public static String failString() {
        throw new UnsupportedOperationException("no consumer for this code");
    }
}
