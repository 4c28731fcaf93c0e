/*
 * Holds settings for an RSA-based encryption step: a padding name mapped to a cipher
 * transformation, plus the session key, initialization vector and flags that callers fill in. The
 * key and IV getters throw until their fields are assigned. The nested ArrayUtils joins two
 * arrays, and Version holds two constants, with the default version of 1 equal to PPI.
 */
package app.storage;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Array;

public abstract class CipherConfig {
    public boolean base64SessionKey;
    public String label;
    public boolean prependIv;
    public byte[] initVector;
    public String apiName;
    public byte[] sessionKey;
    /**
     * Default padding, which getTransformation maps to ECB with PKCS1 padding.
     */
    public String padding = "NONE";
    public int keySize = 16;
    public int version = 1;

    public final String getTransformation() {
        // A switch on a null String throws NullPointerException, so padding must be set. Example:
        // "SHA256" and "SHA-256" both give OAEP with SHA-256, while "MD5" throws "Invalid RSA
        // Algorithm MD5".
        switch (padding) {
            case "NONE":
                return "RSA/ECB/PKCS1Padding";
            case "BASIC":
                return "RSA/None/PKCS1Padding";
            case "SHA-256":
            case "SHA256":
                return "RSA/ECB/OAEPWithSHA-256AndMGF1Padding";
            case "SHA1":
                return "RSA/NONE/OAEPWithSHA1AndMGF1Padding";
            case "SOM":
                return "RSA/ECB/OAEPWithSHA1AndMGF1Padding";
            default:
                throw new RuntimeException("Invalid RSA Algorithm " + padding);
        }
    }

    public final byte[] getInitVector() {
        byte[] value = initVector;
        if (value != null) {
            return value;
        }
        Intrinsics.throwUninitializedPropertyAccessException("initVector");
        throw null;
    }

    public final byte[] getSessionKey() {
        byte[] value = sessionKey;
        if (value != null) {
            return value;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sessionKey");
        throw null;
    }


    /**
     * How the IV travels: PPI sends it in Base64, PPI_V020 encrypts it with the server's key.
     */
    public static final class Version {
        public static final int PPI = 1;
        public static final int PPI_V020 = 2;
    }

    public static final class ArrayUtils {

        // Joins two arrays into a new array of the more general component type.
        public static Object concat(Object a, Object b) {
            boolean bothArrays;
            // A null a fails here on getClass, and a null b fails in checkNotNull.
            if (a.getClass().isArray()) {
                Intrinsics.checkNotNull(b);
                bothArrays = b.getClass().isArray();
            } else {
                bothArrays = false;
            }
            if (!bothArrays) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            Class<?> type = a.getClass().getComponentType();
            Intrinsics.checkNotNullExpressionValue(type, "a!!::class.java.componentType");
            Intrinsics.checkNotNull(b);
            Class<?> elementType = b.getClass().getComponentType();
            Intrinsics.checkNotNullExpressionValue(elementType, "b!!::class.java.componentType");
            // The wider component type wins. Example: a String[] of 2 and an Object[] of 1 give an
            // Object[] of 3, while int[] with long[] throws, since neither primitive type is
            // assignable from the other.
            if (!type.isAssignableFrom(elementType)) {
                if (!elementType.isAssignableFrom(type)) {
                    throw new IllegalArgumentException();
                }
                type = elementType;
            }
            final int lenA = Array.getLength(a);
            final int lenB = Array.getLength(b);
            Object result = Array.newInstance(type, lenA + lenB);
            // Copies a into slots 0 to lenA-1 and b right after it, so the order of elements is
            // kept.
            System.arraycopy(a, 0, result, 0, lenA);
            System.arraycopy(b, 0, result, lenA, lenB);
            return result;
        }
    }
}
