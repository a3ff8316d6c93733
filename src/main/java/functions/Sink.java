/*
 * A functional interface that consumes one object and returns nothing.
 */
package functions;

public interface Sink {
    void accept(Object value);
}
