package util;

/**
 * Compacts an id: the pay screen's transaction id is "IDP" plus a UUID without its dashes.
 */
public final class IdUtil {
    private IdUtil() {
    }

    public static String removeDashes(String value) {
        return value.replace("-", "");
    }
}
