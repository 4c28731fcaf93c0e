package transport;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;

/**
 * A copy of libphonenumber's NumberFormat (one number format of the phone metadata).
 * Fields are written and read in the same order, so writeExternal and readExternal must change
 * together.
 */
public final class Snapshot implements Externalizable {

    public boolean hasNationalPrefixFormattingRule;
    public boolean hasDomesticCarrierCodeFormattingRule;
    public boolean nationalPrefixOptionalWhenFormatting = false;
    public String pattern = "";
    public String format;
    public ArrayList<String> leadingDigitsPattern = new ArrayList();
    public String nationalPrefixFormattingRule = "";
    public String domesticCarrierCodeFormattingRule = "";

    /**
     * Externalizable needs this public no-arg constructor to create an instance before
     * readExternal.
     */
    public Snapshot (){
        format = "";
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        this.pattern = in.readUTF();
        this.format = in.readUTF();
        int patternCount = in.readInt();
        // Patterns are appended, not replaced, so reading into a filled instance keeps its earlier
        // items.
        for (int i = 0; i < patternCount; i++)
            leadingDigitsPattern.add(in.readUTF());
        // Optional values are preceded by a presence flag
        boolean hasRule = in.readBoolean();
        if (hasRule) {
            this.nationalPrefixFormattingRule = in.readUTF();
            hasNationalPrefixFormattingRule = true;
        }
        boolean hasCarrierRule = in.readBoolean();
        if (hasCarrierRule) {
            this.domesticCarrierCodeFormattingRule = in.readUTF();
            hasDomesticCarrierCodeFormattingRule = true;
        }
        nationalPrefixOptionalWhenFormatting = in.readBoolean();
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeUTF(this.pattern);
        out.writeUTF(this.format);
        out.writeInt(leadingDigitsPattern.size());
        for (String leadingDigits : leadingDigitsPattern) {
            out.writeUTF(leadingDigits);
        }
        // The national prefix rule is written only when hasNationalPrefixFormattingRule is set.
        // Otherwise it is dropped.
        out.writeBoolean(hasNationalPrefixFormattingRule);
        if (hasNationalPrefixFormattingRule) {
            out.writeUTF(nationalPrefixFormattingRule);
        }

        out.writeBoolean(hasDomesticCarrierCodeFormattingRule);
        if (hasDomesticCarrierCodeFormattingRule) {
            out.writeUTF(domesticCarrierCodeFormattingRule);
        }
        out.writeBoolean(nationalPrefixOptionalWhenFormatting);
    }
}
