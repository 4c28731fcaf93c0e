package payment;

/**
 * The pay screen keeps a field of this type that nothing sets or calls.
 */
public interface Callback {
}
