/*
 * Decodes a compressed six-digit UPC row. Each digit matches either normal or reversed bar widths,
 * and the six-bit mask of reversed digits gives both the leading number-system digit and the
 * trailing check digit. Before the inherited check-digit test, checkChecksum expands the eight
 * characters to twelve.
 */
package app.barcode.upc;

import barcodebits.BitArray;
import barcodecore.BarcodeFormat;
import barcodecore.FormatException;
import barcodecore.NotFoundException;

public final class UpcEReader extends UpcEanReader {

  public static final int[] endGuard = new int[] {1, 1, 1, 1, 1, 1};
  public static final int[][] numSysAndCheckPatterns = {
    {0x38, 0x34, 0x32, 0x31, 0x2C, 0x26, 0x23, 0x2A, 0x29, 0x25},
    {0x07, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A},
  };

  /**
   * Scratch widths shared by every call on this instance, which is why they are zeroed at the
   * start of each call.
   */
  public final int[] counters = new int[4];

  @Override
  public final boolean checkChecksum(String s) throws FormatException {
    // Expand the code to its twelve-digit form before verifying the check digit
    char[] chars = new char[6];
    // This needs seven or more characters; decodeEanRow rejects results shorter than eight before
    // it calls this method.
    s.getChars(1, 7, chars, 0);
    StringBuilder buf = new StringBuilder(12);
    buf.append(s.charAt(0));
    // The last data digit decides where the zeros go. For example, 01234565 has data 123456, takes
    // the default branch and expands to 012345000065.
    switch (chars[5]) {
      case '0':
      case '1':
      case '2':
        buf.append(chars, 0, 2);
        buf.append(chars[5]);
        buf.append("0000");
        buf.append(chars, 2, 3);
        break;
      case '3':
        buf.append(chars, 0, 3);
        buf.append("00000");
        buf.append(chars, 3, 2);
        break;
      case '4':
        buf.append(chars, 0, 4);
        buf.append("00000");
        buf.append(chars[4]);
        break;
      default:
        buf.append(chars, 0, 5);
        buf.append("0000");
        buf.append(chars[5]);
        break;
    }
    if (s.length() >= 8) {
      buf.append(s.charAt(7));
    }
    return super.checkChecksum(buf.toString());
  }

  @Override
  public final int[] decodeEnd(int rowOffset, BitArray row) throws NotFoundException {
    return findGuardPattern(row, rowOffset, true, endGuard, new int[endGuard.length]);
  }

  @Override
  public final int decodeMiddle(
      BitArray row, int[] startGuardRange, StringBuilder result)
      throws NotFoundException {
    int[] counters = this.counters;
    counters[0] = 0;
    counters[1] = 0;
    counters[2] = 0;
    counters[3] = 0;
    int rowOffset = row.size;
    int x = startGuardRange[1];

    // One bit per digit, set where the digit matched a reversed pattern
    int lgPatternFound = 0;

    // If the row ends first, fewer digits are read, and the result then fails the eight-character
    // check in decodeEanRow.
    for (int index = 0; index < 6 && x < rowOffset; index++) {
      int bestMatch = decodeDigit(row, counters, x, lAndGPatterns);
      result.append((char) ('0' + bestMatch % 10));
      for (int counter : counters) {
        x += counter;
      }
      // A match in entries 10-19 sets this digit's bit, with the first digit on the highest bit.
      // If digits 0-2 are reversed, the mask is 0x38, which is row 0, column 0, so a 0 is put in
      // front and a 0 is appended.
      if (bestMatch >= 10) {
        lgPatternFound |= 1 << (5 - index);
      }
    }

    // The parity pattern gives the number system and the check digit
    for (int numSys = 0; numSys <= 1; numSys++) {
      for (int d = 0; d < 10; d++) {
        if (lgPatternFound == numSysAndCheckPatterns[numSys][d]) {
          result.insert(0, (char) ('0' + numSys));
          result.append((char) ('0' + d));
          return x;
        }
      }
    }
    throw NotFoundException.INSTANCE;
  }

  @Override
  public final BarcodeFormat getBarcodeFormat() {
    return BarcodeFormat.UPC_E;
  }
}
