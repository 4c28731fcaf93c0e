/*
 * Builds exponent and logarithm tables for a binary field of the given size, reducing by the given
 * primitive value. multiply and inverse then work by table lookups rather than polynomial
 * arithmetic. Six fields are shared as static instances, and two of them are also exposed as the
 * default and alternate fields.
 */
package app.math.galois;

import androidx.appcompat.widget.m_2;

public final class GaloisField {
    public static final GaloisField field4201 = new GaloisField(4201, 4096, 1);
    public static final GaloisField field1033 = new GaloisField(1033, 1024, 1);
    public static final GaloisField field67 = new GaloisField(67, 64, 1);
    public static final GaloisField field19 = new GaloisField(19, 16, 1);
    public static final GaloisField field285 = new GaloisField(285, 256, 0);
    public static final GaloisField field301 = new GaloisField(301, 256, 1);

    public static final GaloisField defaultField = GaloisField.field301;
    public static final GaloisField alternateField = GaloisField.field67;

    public final int[] expTable;
    public final int[] logTable;
    public final m_2 onePoly;
    public final int primitive;
    public final int size;
    public final int generatorBase;
    public final m_2 zeroPoly;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;

        expTable = new int[size];
        logTable = new int[size];

        // Each step doubles the previous power and reduces it once it reaches size. For field19
        // the run is 1, 2, 4, 8, and then 16 becomes (16 ^ 19) & 15 = 3.
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            this.expTable[i2] = i;
            i <<= 1;
            if (i >= size) {
                i = (i ^ primitive) & (size - 1);
            }
        }
        // Only the first size - 1 powers are indexed, and logTable[0] stays 0, which is why
        // multiply and inverse test for zero first.
        for (int i3 = 0; i3 < size - 1; i3++) {
            this.logTable[this.expTable[i3]] = i3;
        }
        this.zeroPoly = new m_2(this, new int[]{0});
        this.onePoly = new m_2(this, new int[]{1});
    }

    public final int inverse(int i) {
        if (i == 0) {
            throw new ArithmeticException();
        }
        // The inverse is the power with exponent size - 1 - log(i). In field19, log(2) is 1, which
        // gives expTable[14] = 9, and 2 times 9 reduces to 1.
        return this.expTable[(this.size - this.logTable[i]) - 1];
    }

    public final int multiply(int i, int i2) {
        if (i == 0 || i2 == 0) {
            return 0;
        }
        // Logs add modulo size - 1. In field19, 8 times 3 adds exponents 3 and 4 to give
        // expTable[7] = 11.
        return this.expTable[(this.logTable[i] + this.logTable[i2]) % (this.size - 1)];
    }

    @Override
    public final String toString() {
        return "GF(0x" + Integer.toHexString(this.primitive) + "," + this.size + ")";
    }
}
