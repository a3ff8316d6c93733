package enums;

/**
 * A request's mode.
 */
public enum Ids {
    ZERO, ONE, TWO, THREE, FOUR;

    /** The mode's position, -1 for no mode. */
    public static int ordinal(final Ids mode) {
        return mode == null ? -1 : mode.ordinal();
    }
}
