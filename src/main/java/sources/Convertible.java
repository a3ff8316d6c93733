/*
 * A functional interface whose toObservable returns an untyped object.
 */
package sources;

public interface Convertible {
    Object toObservable();
}
