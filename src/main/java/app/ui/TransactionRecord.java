package app.ui;

import builders.EqualityChecker;
import builders.FieldStringBuilder;
import builders.FieldStyle;
import builders.HashAccumulator;
import strings.StringBuilders;
import text.StringHelper;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Transaction fields that are serialised into a reference string and used for equality.
 */
public final class TransactionRecord {
    /**
     * Eighteen characters: fourteen digits down to seconds, a dot, then three millisecond digits.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss.SSS");
    public BigDecimal amount;
    public Date date;
    public String mobileNumber;
    public String newPin;
    public String pin;
    public String profile;
    public String txnId;
    public String type;

    public TransactionRecord() {
        // UTC keeps the reference independent of the device's time zone.
        this.dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    // Non-empty values are written as index, padded length and the value itself
    public static String appendField(int index, String value) {
        // For index 2 and "ABC" the result is 2, then 3 left-padded with zeros, then ABC.
        return StringHelper.isEmpty(value) ? value : new StringBuilder().append(index).append(StringHelper.leftPad(StringBuilders.of("").append(value != null ? value.length() : 0).toString(), "0")).append(value).toString();
    }

    public final String buildReference() {
        // date must be set, or format throws NullPointerException.
        String dateText = this.dateFormat.format(this.date);
        BigDecimal amount = this.amount;
        // setScale(2) without a rounding mode throws ArithmeticException for more than two
        // decimals: 10.5 gives "10.50", 10.555 throws.
        String amountText = amount != null ? amount.setScale(2).toString() : "";
        String mobile = this.mobileNumber;
        // Null optional fields become empty, and appendField leaves empty values out of the
        // reference.
        String mobileText = mobile == null ? "" : mobile;
        String newPin = this.newPin;
        String newPinText = newPin == null ? "" : newPin;
        String pin = this.pin;
        String pinText = pin != null ? pin : "";
        // Fields follow the prefix in fixed index order 0 to 7, so their order must not change.
        return StringBuilders.of("ACME.G20.PPI.").append(appendField(0, this.txnId)).append(appendField(1, dateText)).append(appendField(2, this.profile)).append(appendField(3, this.type)).append(appendField(4, amountText)).append(appendField(5, pinText)).append(appendField(6, newPinText)).append(appendField(7, mobileText)).toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        TransactionRecord record = (TransactionRecord) other;
        EqualityChecker checker = new EqualityChecker();
        checker.append(this.txnId, record.txnId);
        checker.append(this.date, record.date);
        checker.append(this.profile, record.profile);
        checker.append(this.type, record.type);
        checker.append(this.amount, record.amount);
        checker.append(this.pin, record.pin);
        checker.append(this.newPin, record.newPin);
        checker.append(this.mobileNumber, record.mobileNumber);
        return checker.isEqual;
    }

    @Override
    public int hashCode() {
        HashAccumulator accumulator = new HashAccumulator();
        accumulator.append(this.txnId);
        accumulator.append(this.date);
        accumulator.append(this.profile);
        accumulator.append(this.type);
        accumulator.append(this.amount);
        accumulator.append(this.pin);
        accumulator.append(this.newPin);
        accumulator.append(this.mobileNumber);
        return accumulator.total;
    }

    @Override
    public String toString() {
        FieldStringBuilder builder = new FieldStringBuilder(this, FieldStyle.STANDARD);
        builder.append(this.txnId, "txnId");
        builder.append(this.date, "date");
        // date must be non-null here; it is written twice, once by the builder and once as epoch
        // milliseconds.
        long time = this.date.getTime();
        FieldStyle style = builder.style;
        StringBuffer buffer = builder.buffer;
        style.appendFieldStart(buffer, "date");
        buffer.append(time).append(style.fieldSeparator);
        builder.append(this.profile, "profile");
        builder.append(this.type, "type");
        BigDecimal bigDecimal = this.amount;
        // Plain form avoids exponent notation, so 1E+3 prints as "1000".
        builder.append(bigDecimal != null ? bigDecimal.toPlainString() : null, "amount");
        builder.append(this.pin, "pin");
        builder.append(this.newPin, "newPin");
        builder.append(this.mobileNumber, "mobileNumber");
        return builder.toString();
    }
}
