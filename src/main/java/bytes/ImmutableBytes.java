package bytes;

import encoding.ByteStrings;
import text.Strings;

import java.util.Arrays;

/**
 * Wrapper around a copy of a byte array.
 */
public final class ImmutableBytes {

    /**
     * The underlying data array.
     */
    public final byte[] data;

    /**
     * Helper constructor.
     *
     * @param bytes the source array
     * @param length the size of the array
     */
    public ImmutableBytes(final byte[] bytes, final int length) {
        // Copies only the first length bytes, so later writes to the source are not seen; a length
        // above bytes.length throws.
        this.data = new byte[length];
        System.arraycopy(bytes, 0, data, 0, length);
    }

    /**
     * Creates a copy of the given byte array.
     *
     * @param data the source array
     * @return the copy
     * @throws NullPointerException if {@code data} is null
     */
    public static ImmutableBytes of(final byte[] data) {
        if (data == null) {
            throw new NullPointerException("data must be non-null");
        }

        return new ImmutableBytes(data, data.length);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean equals(final Object o) {
        // Also rejects null, since null is never an instance.
        if (!(o instanceof ImmutableBytes)) {
            return false;
        }

        final byte[] data2 = ((ImmutableBytes) o).data;
        // Equality and hashCode both follow content, so equal bytes make equal map keys.
        return Arrays.equals(data2, data);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int hashCode() {
        return Arrays.hashCode(data);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String toString() {
        return Strings.builder("Bytes(")
                .append(ByteStrings.format(data))
                .append(")")
                .toString();
    }
}
