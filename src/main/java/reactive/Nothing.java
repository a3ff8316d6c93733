/*
 * A single-constant enum; EMPTY is its one value, compared by identity.
 */
package reactive;

public enum Nothing {
    EMPTY
}
