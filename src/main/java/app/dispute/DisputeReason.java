package app.dispute;

/**
 * The four reasons a dispute can be raised for, in the order the screen lists them, with the
 * complaint code each one sends.
 */
public enum DisputeReason {
    GOODS_NOT_RECEIVED("C01"),
    CREDIT_NOT_PROCESSED("C02"),
    CONFIRMATION_NOT_RECEIVED("C03"),
    DUPLICATE_TRANSACTION("C04");

    public final String code;

    DisputeReason(String code) {
        this.code = code;
    }

    /**
     * The code of a reason as the screen stores it: 1 to 4 in the screen's order.
     */
    public static String codeOf(int reason) {
        return values()[reason - 1].code;
    }
}
