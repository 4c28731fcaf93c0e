package util;

/**
 * Compacts an id: the pay screen's transaction id is "IDP" plus a UUID without its dashes.
 */
public final class HashUtil {
    private HashUtil() {
    }

    public static String hash(String value) {
        return value.replace("-", "");
    }
}
