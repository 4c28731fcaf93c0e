package app.dispute;

/**
 * The dispute reasons of the raise-dispute screen, held as ints: 1 to 4 in the screen's order
 * (0 is no reason). Each reason sends its complaint code.
 */
public final class DisputeReasons {
    private static final String[] NAMES = {"GOODS_NOT_RECEIVED", "CREDIT_NOT_PROCESSED",
            "CONFIRMATION_NOT_RECEIVED", "DUPLICATE_TRANSACTION"};
    private static final String[] CODES = {"C01", "C02", "C03", "C04"};

    private DisputeReasons() {
    }

    /** Fails when no reason is held. */
    public static void requireReason(int reason) {
        if (reason == 0) {
            throw new NullPointerException();
        }
    }

    /** The complaint code of a reason. */
    public static String complaintCode(int reason) {
        return CODES[reason - 1];
    }

    /** The name of a reason. */
    public static String name(int reason) {
        return NAMES[reason - 1];
    }
}
