/*
 * A functional interface whose stream returns an untyped object.
 */
package sources;

public interface Streamable {
    Object stream();
}
