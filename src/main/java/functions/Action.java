/*
 * A Runnable under its own name; it adds no methods.
 */
package functions;

public interface Action extends Runnable {
}
