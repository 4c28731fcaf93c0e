/*
 * Checked exception carrying a numeric error type with its message. toString treats the type as a
 * one-based index into libphonenumber's NumberParseException.ErrorType, so type 1 prints the first
 * constant.
 */
package transport;

import io.michaelrocks.libphonenumber.android.NumberParseException;

public final class CodedException extends Exception {
    public int errorType;
    public String message;

    public CodedException(int errorType, String message) {
        super(message);
        this.message = message;
        this.errorType = errorType;
    }

    @SuppressWarnings({"all"})
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Error type: ");
        sb.append(NumberParseException.ErrorType.values()[this.errorType - 1]);
        sb.append(". ");
        sb.append(this.message);
        return sb.toString();
    }
}
