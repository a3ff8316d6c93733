/*
 * A functional interface mapping one untyped object to another.
 */
package mapping;

public interface Mapper {
    Object apply(Object value);
}
