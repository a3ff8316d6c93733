package tagging;

/**
 * Marks the dispatcher classes.
 */
public interface Tagged {
}
