/*
 * Holds an array of SlotFilter subclasses with a size count and a next index.
 */
package flowimpl;

public abstract class SlotTable<S extends SlotFilter<?>> {

    public S[] slots;

    public int size;

    public int nextIndex;
}
