/*
 * A functional interface giving a yes-or-no check on any object.
 */
package functions;

public interface Filter {
    boolean test(Object value);
}
