/*
 * A single-constant enum, so INSTANCE is its one shared value and compares by identity.
 */
package completion;

public enum Done {
    INSTANCE
}
