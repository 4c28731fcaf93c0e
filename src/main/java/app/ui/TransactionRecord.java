/*
 * Holds the fields of one transaction and renders them as a reference string: a fixed prefix
 * followed by up to eight tagged fields in index order 0 to 7. Each field is written as its index,
 * a two-digit length and the value. The timestamp is formatted in UTC with millisecond precision.
 * equals, hashCode and toString all work over the same eight data fields and ignore the formatter.
 */
package app.ui;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class TransactionRecord {
    /**
     * SimpleDateFormat is not thread-safe, so buildReference should not run on two threads at once
     * for the same record.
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
        this.dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    // Non-empty values are written as index, padded length and the value itself
    public static String appendField(int index, String value) {
        // Empty values are returned unchanged and add nothing. For example, index 3 with ABC gives
        // 3, then 03, then ABC, i.e. 303ABC. A value of 100 or more characters gets a three-digit
        // length, because leftPad only pads and never truncates.
        return StringUtils.isEmpty(value) ? value : new StringBuilder().append(index).append(StringUtils.leftPad(new StringBuilder("").append(value != null ? value.length() : 0).toString(), 2, "0")).append(value).toString();
    }

    public final String buildReference() {
        // For four-digit years the formatted date is 18 characters, so field 1 starts with 118.
        String dateText = this.dateFormat.format(this.date);
        BigDecimal amount = this.amount;
        // setScale(2) is called without a rounding mode. An amount of 10 becomes 10.00, giving the
        // field 40510.00, while 1.234 throws ArithmeticException because it would need rounding.
        String amountText = amount != null ? amount.setScale(2).toString() : "";
        String mobile = this.mobileNumber;
        // A null mobile number, new PIN or PIN becomes empty, so its field is left out entirely.
        String mobileText = mobile == null ? "" : mobile;
        String newPin = this.newPin;
        String newPinText = newPin == null ? "" : newPin;
        String pin = this.pin;
        String pinText = pin != null ? pin : "";
        return new StringBuilder("ACME.G20.PPI.").append(appendField(0, this.txnId)).append(appendField(1, dateText)).append(appendField(2, this.profile)).append(appendField(3, this.type)).append(appendField(4, amountText)).append(appendField(5, pinText)).append(appendField(6, newPinText)).append(appendField(7, mobileText)).toString();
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
        // BigDecimal is compared with equals, which is scale-sensitive, so amounts 10.0 and 10.00
        // make two records unequal.
        EqualsBuilder checker = new EqualsBuilder();
        checker.append(this.txnId, record.txnId);
        checker.append(this.date, record.date);
        checker.append(this.profile, record.profile);
        checker.append(this.type, record.type);
        checker.append(this.amount, record.amount);
        checker.append(this.pin, record.pin);
        checker.append(this.newPin, record.newPin);
        checker.append(this.mobileNumber, record.mobileNumber);
        return checker.isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields as equals, so equal records get equal hash codes.
        HashCodeBuilder accumulator = new HashCodeBuilder();
        accumulator.append(this.txnId);
        accumulator.append(this.date);
        accumulator.append(this.profile);
        accumulator.append(this.type);
        accumulator.append(this.amount);
        accumulator.append(this.pin);
        accumulator.append(this.newPin);
        accumulator.append(this.mobileNumber);
        return accumulator.toHashCode();
    }

    @Override
    public String toString() {
        ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        builder.append("txnId", this.txnId);
        builder.append("date", this.date);
        // A null date is written as null; it is written twice, once by the builder and once as epoch
        // milliseconds.
        Long time = this.date != null ? this.date.getTime() : null;
        builder.append("date", time);
        builder.append("profile", this.profile);
        builder.append("type", this.type);
        BigDecimal bigDecimal = this.amount;
        // toPlainString keeps the amount free of exponent notation.
        builder.append("amount", bigDecimal != null ? bigDecimal.toPlainString() : null);
        builder.append("pin", this.pin);
        builder.append("newPin", this.newPin);
        builder.append("mobileNumber", this.mobileNumber);
        return builder.toString();
    }
}
