/*
 * Abstract test that subclasses implement to decide whether a value matches.
 */
package flowimpl;

public abstract class SlotFilter<F> {

    public abstract boolean matches(F flow);
}
