package transport;

import a1.t0_2;

public final class CodedException extends Exception {
    public int errorType;
    public String message;

    /**
     * The message is kept both in this field and as the exception message passed to super.
     */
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
        sb.append(t0_2.F(this.errorType));
        sb.append(". ");
        sb.append(this.message);
        return sb.toString();
    }
}
