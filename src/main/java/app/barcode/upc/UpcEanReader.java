/*
 * Shared UPC/EAN row decoding: findStartGuard finds a start guard with a clear margin before it, a
 * subclass's decodeMiddle reads the digits, decodeEnd finds the closing guard, and decodeEanRow
 * checks the trailing margin, the length and the check digit. Guards and digits are matched by
 * comparing measured run widths with expected widths through LinearReader's variance test, and
 * scores of 0.48 or more are rejected. A passing row also gets any extension found after the end
 * guard and, for EAN-13 and UPC-A, a possible country.
 */
package app.barcode.upc;

import barcodebits.BitArray;
import barcodecore.BarcodeFormat;
import barcodecore.ChecksumException;
import barcodecore.DecodeHintType;
import barcodecore.FormatException;
import barcodecore.NotFoundException;
import barcodecore.ReaderException;
import barcodecore.ResultMetadataType;
import barcodecore.ResultPoint;
import barcodecore.ResultPointCallback;
import barcodecore.ScanResult;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public abstract class UpcEanReader extends LinearReader {

  public static final int[] startGuard = new int[] {1, 1, 1};
  public static final int[] middleGuard = new int[] {1, 1, 1, 1, 1};
  /**
   * Reused by every decodeEanRow call on this instance and cleared at its start, so the text is
   * copied out with toString before the result is built.
   */
  public final StringBuilder resultBuilder = new StringBuilder(20);
  public final ExtensionReader extensionReader = new ExtensionReader();
  public final androidx.appcompat.widget.m_2 countryCodes = new androidx.appcompat.widget.m_2(3);
  public static final int[][] lPatterns;
  public static final int[][] lAndGPatterns;

  static {
    // Bar and space widths of the digits 0-9
    lPatterns = new int[][] {
      {3, 2, 1, 1}, // 0
      {2, 2, 2, 1}, // 1
      {2, 1, 2, 2}, // 2
      {1, 4, 1, 1}, // 3
      {1, 1, 3, 2}, // 4
      {1, 2, 3, 1}, // 5
      {1, 1, 1, 4}, // 6
      {1, 3, 1, 2}, // 7
      {1, 2, 1, 3}, // 8
      {3, 1, 1, 2}, // 9
    };
    // Entries 10-19 hold the same digits with their widths reversed
    lAndGPatterns = new int[20][];
    // Indices 0-9 share the lPatterns arrays. Callers read index % 10 as the digit and index >= 10
    // as a reversed match.
    System.arraycopy(lPatterns, 0, lAndGPatterns, 0, 10);
    for (int i = 10; i < 20; i++) {
      int[] widths = lPatterns[i - 10];
      int[] reversedWidths = new int[widths.length];
      for (int j = 0; j < widths.length; j++) {
        reversedWidths[j] = widths[widths.length - j - 1];
      }
      lAndGPatterns[i] = reversedWidths;
    }
  }

  public static int decodeDigit(
      BitArray row, int[] counters, int rowOffset, int[][] patterns)
      throws NotFoundException {
    // Fills counters with the next run widths starting at rowOffset. The pattern with the smallest
    // variance under 0.48 wins, each single run is allowed 0.7, and the strict less-than keeps the
    // earlier index on a tie. If no pattern scores under 0.48, the digit is rejected.
    LinearReader.recordPattern(rowOffset, row, counters);
    int bestMatch = -1;
    int max = patterns.length;
    float bestVariance = 0.48F;
    for (int i = 0; i < max; i++) {
      int[] pattern = patterns[i];
      float variance = LinearReader.patternMatchVariance(counters, pattern, 0.7F);
      if (variance < bestVariance) {
        bestVariance = variance;
        bestMatch = i;
      }
    }
    if (bestMatch >= 0) {
      return bestMatch;
    } else {
      throw NotFoundException.INSTANCE;
    }
  }

  public static int[] findGuardPattern(
      BitArray row,
      int rowOffset,
      boolean whiteFirst,
      int[] pattern,
      int[] counters)
      throws NotFoundException {
    int width = row.size;
    // Skips to the first pixel of the colour the guard begins with: white when whiteFirst is set,
    // black otherwise.
    int rowOffset2 = whiteFirst ? row.getNextUnset(rowOffset) : row.getNextSet(rowOffset);
    int counterPosition = 0;
    int patternStart = rowOffset2;
    int patternLength = pattern.length;
    boolean isWhite = whiteFirst;
    for (int x = rowOffset2; x < width; x++) {
      if (row.get(x) != isWhite) {
        counters[counterPosition]++;
      } else {
        // When every run is filled, a match returns [patternStart, x]; otherwise the first two
        // runs are dropped and the search slides on. For a failed three-run guard with widths a, b
        // and c, patternStart advances by a+b, c moves to slot 0, and the new run starts in slot
        // 1.
        if (counterPosition == patternLength - 1) {
          if (LinearReader.patternMatchVariance(counters, pattern, 0.7F)
              < 0.48F) {
            return new int[] {patternStart, x};
          }
          patternStart += counters[0] + counters[1];
          System.arraycopy(
              counters, 2, counters, 0, counterPosition - 1);
          counters[counterPosition - 1] = 0;
          counters[counterPosition] = 0;
          counterPosition--;
        } else {
          counterPosition++;
        }
        counters[counterPosition] = 1;
        isWhite = !isWhite;
      }
    }
    // Reaching the row end counts as not found, even while a guard is in progress.
    throw NotFoundException.INSTANCE;
  }

  public static int[] findStartGuard(BitArray row)
      throws NotFoundException {
    boolean foundStart = false;
    int nextStart = 0;
    int[] startRange = null;
    int[] counters = new int[3];
    // Loops until a guard with a clear margin is found; findGuardPattern throws when none remains,
    // which ends the loop.
    while (!foundStart) {
      Arrays.fill(counters, 0, 3, 0);
      startRange = findGuardPattern(row, nextStart, false, startGuard, counters);
      int start = startRange[0]; // Actual start of start pattern
      nextStart = startRange[1];
      // Make sure there is a quiet zone at least as big as the start pattern before the barcode.
      // If this check would run off the left edge of the image, do not accept this barcode,
      // as it is very likely to be a false positive.
      int quietStart = start - (nextStart - start);
      if (quietStart >= 0) {
        foundStart = row.isRangeClear(quietStart, start);
      }
    }
    return startRange;
  }

  @Override
  public ScanResult decodeRow(int rowNumber, BitArray row, Map<DecodeHintType, ?> hints)
      throws ChecksumException, FormatException, NotFoundException {
    return decodeEanRow(rowNumber, row, findStartGuard(row), hints);
  }

  /**
   * Weights the data digits from the right as 3, 1, 3 and so on, and expects the check digit to
   * bring the total to a multiple of ten. For 036000291452, the weight-3 digits 5, 1, 2, 0, 6, 0
   * sum to 14, which gives 42, and the others add 16 for a total of 58, so (1000 - 58) % 10 = 2
   * matches. Empty input returns false, a non-digit data character throws FormatException, and a
   * non-digit check character gives -1, which never matches.
   */
  public boolean checkChecksum(String s) throws FormatException {
    int length = s.length();
    if (length == 0) {
      return false;
    } else {
      int check = Character.digit(s.charAt(length - 1), 10);
      CharSequence substring = s.subSequence(0, length - 1);
      int sum = 0;
      int i = length - 2;
      while (i >= 0) {
        int digit = substring.charAt(i) - 48;
        if (digit < 0 || digit > 9) {
          throw FormatException.getInstance();
        }
        sum += digit;
        i -= 2;
      }
      sum *= 3;
      i = length - 3;
      while (i >= 0) {
        int digit = substring.charAt(i) - 48;
        if (digit < 0 || digit > 9) {
          throw FormatException.getInstance();
        }
        sum += digit;
        i -= 2;
      }
      return (1000 - sum) % 10 == check;
    }
  }

  /**
   * The default closing guard is the same three runs as the start guard, beginning on black; UPC-E
   * overrides this.
   */
  public int[] decodeEnd(int rowOffset, BitArray row) throws NotFoundException {
    return findGuardPattern(row, rowOffset, false, startGuard, new int[3]);
  }

  public abstract int decodeMiddle(BitArray row, int[] startGuardRange, StringBuilder resultString) throws NotFoundException;

  public ScanResult decodeEanRow(int rowNumber, BitArray row, int[] startGuardRange, Map<DecodeHintType, ?> hints)
      throws ChecksumException, FormatException, NotFoundException {
        ResultPointCallback resultPointCallback = hints == null ? null : (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
        if (resultPointCallback != null) {
      int startLeft = startGuardRange[0];
      int startRight = startGuardRange[1];
      resultPointCallback.foundPossibleResultPoint();
    }
    StringBuilder result = resultBuilder;
    result.setLength(0);
    int endStart = decodeMiddle(row, startGuardRange, result);
    if (resultPointCallback != null) {
      resultPointCallback.foundPossibleResultPoint();
    }
    // Find end of data
    int[] endRange = decodeEnd(endStart, row);
    if (resultPointCallback != null) {
      int endLeft = endRange[0];
      int endRight = endRange[1];
      resultPointCallback.foundPossibleResultPoint();
    }

    // Make sure there is a quiet zone at least as big as the end pattern after the barcode.
    int end = endRange[1];
    int quietEnd = end + (end - endRange[0]);
    // The margin after the end guard must be as wide as the guard and lie inside the row;
    // otherwise the row is rejected.
    if (quietEnd >= row.size || !row.isRangeClear(end, quietEnd)) {
      throw NotFoundException.INSTANCE;
    }

    String resultString = result.toString();
    // UPC/EAN should never be less than 8 chars anyway
    if (resultString.length() < 8) {
      throw FormatException.getInstance();
    }

    if (!checkChecksum(resultString)) {
      throw ChecksumException.getInstance();
    }

    // Each result point is the midpoint of a guard, placed at this row's y coordinate.
    float left = (startGuardRange[1] + startGuardRange[0]) / 2.0F;
    float right = (endRange[1] + endRange[0]) / 2.0F;
    
    var barcodeFormat = getBarcodeFormat();
      ScanResult decodeResult =
        new ScanResult(
            resultString,
            null,
            new ResultPoint[] {
              new ResultPoint(left, (float) rowNumber),
              new ResultPoint(right, (float) rowNumber)
            },
            barcodeFormat);

    int extensionLength = 0;
    // The extension is optional. A ReaderException from it is swallowed, which leaves
    // extensionLength at 0 and the main result intact; extension points are appended after the two
    // guard points.
    try {
      var extensionResult = extensionReader.decodeExtension(rowNumber, endRange[1], row);
      decodeResult.putMetadata(ResultMetadataType.UPC_EAN_EXTENSION, extensionResult.text);
      decodeResult.putAllMetadata(extensionResult.metadata);
      var current = decodeResult.resultPoints;
      var extResultPoints = extensionResult.resultPoints;
      if (current == null) {
        decodeResult.resultPoints = extResultPoints;
      } else if (extResultPoints != null && extResultPoints.length > 0) {
        var combined = new ResultPoint[current.length + extResultPoints.length];
        System.arraycopy(current, 0, combined, 0, current.length);
        System.arraycopy(extResultPoints, 0, combined, current.length, extResultPoints.length);
        decodeResult.resultPoints = combined;
      }
        extensionLength = extensionResult.text.length();
    } catch (ReaderException ignored) {}

    int[] allowedExtensions = hints == null ? null : (int[]) hints.get(DecodeHintType.ALLOWED_EAN_EXTENSIONS);
    // When this hint is present, the extension length must be listed, and 0 must be listed for a
    // code without an extension to be accepted. With {2, 5} and no extension, the row is rejected.
    if (allowedExtensions != null) {
      boolean valid = false;

      for (int i = 0; i < allowedExtensions.length; i++) {
        int length = allowedExtensions[i];
        if (extensionLength == length) {
          valid = true;
          break;
        }
      }

      if (!valid) {
        throw NotFoundException.INSTANCE;
      }
    }

    if (barcodeFormat == BarcodeFormat.EAN_13 || barcodeFormat == BarcodeFormat.UPC_A) {
      androidx.appcompat.widget.m_2 countryCodes = this.countryCodes;
      countryCodes.k();
      // Ranges are sorted by start; the first one covering the three-digit prefix names the country
      int prefix = Integer.parseInt(resultString.substring(0, 3));
      String countryID = null;
      int size = ((List) countryCodes.b).size();
      for (int i = 0; i < size; i++) {
        int[] range = (int[]) ((List) countryCodes.b).get(i);
        int start = range[0];
        if (prefix < start) {
          break;
        }
        int rangeEnd = range.length == 1 ? start : range[1];
        if (prefix <= rangeEnd) {
          countryID = (String) ((List) countryCodes.c).get(i);
          break;
        }
      }
      if (countryID != null) {
        decodeResult.putMetadata(ResultMetadataType.POSSIBLE_COUNTRY, countryID);
      }
    }

    return decodeResult;
  }

  public abstract BarcodeFormat getBarcodeFormat();

}
